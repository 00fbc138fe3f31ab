/*
 * Turns server responses into objects the player and Chromecast sender use. The two convertFor
 * methods each build a ChromecastPlayable, taking the stream URI and a JSON payload for the
 * receiver from a different response type: monthly payloads carry bitrate and license fields,
 * while purchased payloads also carry every content URL and a nested event options block. convert
 * maps a bitrate label response into quality choices. getSidFromPlayingUrl picks an id out of
 * fixed path positions. The object holds only constants, so all calls are independent.
 */
package com.galratix.app.digital.player.domain

import android.app.Application
import com.galratix.app.digital.auth.domain.UserSecrets
import com.galratix.app.digital.domain.ProductId
import com.galratix.app.entity.GetUrlEntity
import com.galratix.app.movieplayer.entity.connection.GetChromecastUrlEntity
import com.galratix.app.movieplayer.entity.connection.player.GetContentRatePatternListEntity
import com.galratix.app.playerlog.PlayerLog
import com.galratix.app.util2.NetworkUtil
import org.json.JSONObject

object PlayerConverter {
    private const val JSON_PARAM_VAL_ANDROID = "android"
    private const val JSON_PARAM_VAL_GENERAL = "general"
    private const val JSON_PARAM_VAL_ADULT = "adult"
    private const val JSON_PARAM_VAL_SERVICE = "digital"
    private const val JSON_PARAM_VAL_ST = "st"

    private const val JSON_PARAM_KEY_CONTENT_URLS = "content_urls"
    private const val JSON_PARAM_KEY_CONTENT_TYPE = "content_type"

    private const val JSON_PARAM_KEY_LICENSE_DATA = "license_data"
    private const val JSON_PARAM_KEY_LICENSE_URL = "license_url"

    private const val JSON_PARAM_KEY_PRODUCT_ID = "product_id"
    private const val JSON_PARAM_KEY_BITRATE = "bitrate"
    private const val JSON_PARAM_KEY_PART = "part"
    private const val JSON_PARAM_KEY_EVENT_OPTIONS = "event_options"
    private const val JSON_PARAM_KEY_FILE_ID = "file_id"
    private const val JSON_PARAM_KEY_SHOP = "shop"
    private const val JSON_PARAM_KEY_OPEN_ID = "open_id"
    private const val JSON_PARAM_KEY_SITE_TYPE = "site_type"
    private const val JSON_PARAM_KEY_VIEW_TYPE = "view_type"
    private const val JSON_PARAM_KEY_TRANS_TYPE = "trans_type"
    private const val JSON_PARAM_KEY_NETWORK_SPEED = "network_speed"
    private const val JSON_PARAM_KEY_SERVICE_ID = "service_id"

    /**
     * The URI comes from the redirect field of the response, and isMonthly is fixed to true;
     * bitrate and part go into the payload as strings.
     */
    fun convertForMonthly(
        productId: String,
        title: String,
        bitrate: Int,
        partNumber: Int,
        position: Long,
        response: GetUrlEntity,
    ): ChromecastPlayable {
        return ChromecastPlayable(
            productId = ProductId(productId),
            part = partNumber.toString(),
            uri = response.data.redirect,
            title = title,
            isMonthly = true,
            customJsonData = createCustomJsonDataForMonthly(productId, bitrate.toString(), partNumber.toString(), response.data),
            position = position,
        )
    }

    /**
     * The URI is the first entry of urlList, so an empty list makes this throw, while the whole
     * list still goes into the payload under content_urls.
     */
    fun convertForPurchased(
        application: Application,
        userInfo: UserSecrets,
        productId: String,
        title: String,
        partNumber: Int,
        isLive: Boolean,
        position: Long,
        response: GetChromecastUrlEntity,
    ): ChromecastPlayable {
        return ChromecastPlayable(
            productId = ProductId(productId),
            part = partNumber.toString(),
            uri = response.data.urlList[0],
            title = title,
            isMonthly = false,
            customJsonData = createCustomJsonDataForPurchased(application, userInfo, productId, partNumber, isLive, response.data),
            position = position,
        )
    }

    /** 月額ビデオ/ライブ用のChromecast受信側で使用するjsonデータを生成する */
    private fun createCustomJsonDataForMonthly(
        productId: String,
        bitrate: String,
        partNumber: String,
        responseData: GetUrlEntity.Data,
    ): JSONObject {
        // Values are nullable because the license URL and license data are copied straight from
        // the response.
        val jsonMap: MutableMap<String, Any?> = HashMap()
        jsonMap[JSON_PARAM_KEY_PRODUCT_ID] = productId
        // Bitrate and part are stored as strings here, unlike the purchased payload, which stores
        // part as an Int.
        jsonMap[JSON_PARAM_KEY_BITRATE] = bitrate
        jsonMap[JSON_PARAM_KEY_PART] = partNumber
        jsonMap[JSON_PARAM_KEY_LICENSE_URL] = responseData.licenseUrl
        jsonMap[JSON_PARAM_KEY_LICENSE_DATA] = responseData.licenseData
        return JSONObject(jsonMap)
    }

    /** VOD/Live用のChromecast受信側で使用するjsonデータを生成する */
    private fun createCustomJsonDataForPurchased(
        application: Application,
        userInfo: UserSecrets,
        productId: String,
        partNumber: Int,
        isLive: Boolean,
        responseData: GetChromecastUrlEntity.Data,
    ): JSONObject {
        val jsonMap: MutableMap<String, Any?> = HashMap()
        jsonMap[JSON_PARAM_KEY_CONTENT_URLS] = responseData.urlList
        // The receiver tells live from on-demand content by this string.
        jsonMap[JSON_PARAM_KEY_CONTENT_TYPE] = if (isLive) "live" else "vod"
        jsonMap[JSON_PARAM_KEY_PRODUCT_ID] = productId
        jsonMap[JSON_PARAM_KEY_PART] = partNumber
        jsonMap[JSON_PARAM_KEY_LICENSE_DATA] = responseData.licenseData

        // This map becomes a nested object under event_options in the final JSON.
        val eventOptionsMap: MutableMap<String, Any> = HashMap()
        eventOptionsMap[JSON_PARAM_KEY_FILE_ID] = responseData.fileId
        eventOptionsMap[JSON_PARAM_KEY_SHOP] = responseData.shop
        // open_id is filled with the signed-in user's id.
        eventOptionsMap[JSON_PARAM_KEY_OPEN_ID] = userInfo.userId
        // site_type follows the response's adult flag, not a caller argument.
        eventOptionsMap[JSON_PARAM_KEY_SITE_TYPE] = if (responseData.isAdult) JSON_PARAM_VAL_ADULT else JSON_PARAM_VAL_GENERAL
        eventOptionsMap[JSON_PARAM_KEY_VIEW_TYPE] = JSON_PARAM_VAL_ANDROID
        eventOptionsMap[JSON_PARAM_KEY_TRANS_TYPE] = JSON_PARAM_VAL_ST
        // Bandwidth is read when the payload is built, so it reflects the network at cast time.
        eventOptionsMap[JSON_PARAM_KEY_NETWORK_SPEED] = NetworkUtil.getNetworkBandWidth(application)
        eventOptionsMap[JSON_PARAM_KEY_SERVICE_ID] = JSON_PARAM_VAL_SERVICE
        jsonMap[JSON_PARAM_KEY_EVENT_OPTIONS] = eventOptionsMap

        return JSONObject(jsonMap)
    }

    /** 取得したデータを、画質選択用の画質ラベルリストに変換する。 */
    fun convert(response: GetContentRatePatternListEntity): List<VideoQualityLabel> {
        // A null label list yields an empty list instead of null.
        return response.data.bitrateLabelList?.map {
            VideoQualityLabel(
                bitrateKbps = it.bitrate,
                displayText = it.qualityDisplayName,
            )
        } ?: listOf()
    }

    /**
     * 再生URLからコンテンツIDと想定されるsidを取得する。
     * URLのパス位置に依存するため、URLの形式が変わると取得できない可能性がある。
     */
    fun getSidFromPlayingUrl(url: String, contentType: PlayerLog.ContentType): String? {
        // Only IndexOutOfBoundsException is caught, which covers URLs with too few segments and a
        // live segment without a colon; both return null.
        return try {
            when (contentType) {
                PlayerLog.ContentType.VOD -> url.split("/")[5]
                PlayerLog.ContentType.LIVE -> url.split("/")[4] + "-" + url.split("/")[5].split(":")[1]
            }
        } catch (e: IndexOutOfBoundsException) {
            null
        }
    }
}
