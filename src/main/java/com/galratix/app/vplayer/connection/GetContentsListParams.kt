/*
 * Builds request parameter maps for the proxy content-list API. The first builder turns floor
 * data, list-entity filters and paging into a list query. The second is a fixed ranking query. The
 * third looks up specific content ids. Each call fills a new HashMap and shares only the
 * constants. Values mix String, Boolean, Int and List, so the caller must serialize `Any` values.
 */
package com.galratix.app.vplayer.connection

import com.galratix.app.common.DmmCommonUtil
import com.galratix.app.vplayer.entity.ContentListEntity
import com.galratix.app.vplayer.parts.store.FloorData

object GetContentsListParams {
    /** リクエストパラメータ：limit */
    const val LIMIT = 30

    /** リクエストパラメータ：limit（ランキング） */
    private const val GET_RANKING_DATA_LIMIT = 10

    /** リクエストパラメータの区切り文字 */
    private const val SEPARATOR = ","

    /**
     * プロキシコンテンツリストAPI用 コンテンツ取得リクエストパラメータ.
     *
     * @param data フロアデータ
     * @param listEntity リストデータ
     * @param foreignFlag 海外フラグ
     * @param page ページ番号
     * @return パラメータマップ
     */
    @JvmStatic
    fun getProxyParameterWithFloorDataAndListData(
        data: FloorData,
        listEntity: ContentListEntity,
        foreignFlag: Boolean,
        page: Int
    ): Map<String, Any> {
        val parmMap = HashMap<String, Any>()
        parmMap["navi1"] = data.navi1
        parmMap["navi2"] = data.navi2
        parmMap["limit"] = LIMIT.toString()
        parmMap["debug"] = "1"
        // デバイス設定が"video"の場合はvideoaのときのみvideo、他はandroidを設定する
        parmMap["device"] =
            if (listEntity.device == "video" && data.navi2 == "videoa") listEntity.device
            else "android"
        parmMap["sort"] = listEntity.sort
        parmMap["play_begin"] = listEntity.playBegin
        parmMap["delivery_flag"] = listEntity.deliveryFlag

        // Price, transfer type and reserve are put in only when they are neither null nor empty,
        // so those keys are then left out; sort, play_begin and the other plain fields are put in
        // unconditionally.
        if (!listEntity.priceMin.isNullOrEmpty()) {
            parmMap["price_min"] = listEntity.priceMin
        }
        if (!listEntity.priceMax.isNullOrEmpty()) {
            parmMap["price_max"] = listEntity.priceMax
        }
        if (!listEntity.transferType.isNullOrEmpty()) {
            parmMap["transfer_type"] = listEntity.transferType
        }
        if (!listEntity.reserve.isNullOrEmpty()) {
            parmMap["reserve"] = listEntity.reserve
        }
        parmMap["enable_flag"] = "1"
        // The foreign flag is stored as a Boolean, while adult_flag is turned into "1" or "0" from
        // the floor data.
        parmMap["foreign_flag"] = foreignFlag
        parmMap["adult_flag"] = if (data.isAdult) "1" else "0"
        // The site depends only on playBegin: an empty play start gives "android", and any value
        // such as a date string gives "pc".
        parmMap["site"] = if (DmmCommonUtil.isEmpty(listEntity.playBegin)) "android" else "pc"
        parmMap["list_flag"] = "1"
        parmMap["more_info_flag"] = "1"
        // The subdevice carries the entity's device unchanged, even when the device key above was
        // replaced; for example, device "video" with navi2 "videoc" sends device "android" and
        // subdevice "video".
        parmMap["subdevice"] = listEntity.device
        parmMap["page"] = page.toString()
        parmMap["searchstr"] = listEntity.searchstr
        parmMap["release"] = listEntity.release
        // Each filter list is joined with commas, for example ["a", "b"] → "a,b". An empty list
        // gives an empty string, so these keys are always present.
        parmMap["keyword"] = listEntity.keyword.joinToString(separator = SEPARATOR) { it }
        parmMap["actress"] = listEntity.actress.joinToString(separator = SEPARATOR) { it }
        parmMap["histrion"] = listEntity.histrion.joinToString(separator = SEPARATOR) { it }
        parmMap["maker"] = listEntity.maker.joinToString(separator = SEPARATOR) { it }
        parmMap["label"] = listEntity.label.joinToString(separator = SEPARATOR) { it }
        parmMap["series"] = listEntity.series.joinToString(separator = SEPARATOR) { it }
        parmMap["director"] = listEntity.director.joinToString(separator = SEPARATOR) { it }
        parmMap["author"] = listEntity.author.joinToString(separator = SEPARATOR) { it }
        parmMap["campaign"] = listEntity.campaign

        return parmMap
    }

    /**
     * プロキシコンテンツリストAPI用 人気動画取得リクエストパラメータ.
     *
     * @param floorData フロアデータ
     * @param foreignFlag 海外フラグ
     * @return パラメータマップ
     */
    @JvmStatic
    fun getProxyParameterForRankingData(
        floorData: FloorData,
        foreignFlag: Boolean
    ): Map<String, Any> {
        val parameter = HashMap<String, Any>()
        // This limit is stored as the Int 10, while the list builder sends its limit of 30 as a
        // String.
        parameter["limit"] = GET_RANKING_DATA_LIMIT
        parameter["sort"] = "ranking"
        parameter["device"] = "android"
        parameter["site"] = "android"
        // The adult flag is fixed at "1" here and does not follow floorData.isAdult as it does in
        // the list builder.
        parameter["adult_flag"] = "1"
        parameter["page"] = "1"
        parameter["delivery_flag"] = "0"
        parameter["navi1"] = floorData.navi1
        parameter["navi2"] = floorData.navi2
        parameter["debug"] = "1"
        parameter["enable_flag"] = "1"
        parameter["more_info_flag"] = "1"
        parameter["list_flag"] = "1"
        parameter["foreign_flag"] = foreignFlag
        parameter["subdevice"] = ""
        parameter["searchstr"] = ""
        parameter["reserve"] = ""
        parameter["release"] = ""
        parameter["play_begin"] = ""
        return parameter
    }

    /**
     * Builds a minimal map for fetching specific contents by id, with only the ids, the adult flag
     * and the site.
     */
    @JvmStatic
    fun getProxyParameterWithContentIds(
        contentIds: List<String>,
        isAdult: Boolean,
    ): Map<String, Any> {
        val parmMap = HashMap<String, Any>()
        // The id list is stored as a List and is not comma-joined like the filter lists.
        parmMap["select_content_ids"] = contentIds
        parmMap["adult_flag"] = if (isAdult) "1" else "0"
        parmMap["site"] = "android"
        return parmMap
    }
}
