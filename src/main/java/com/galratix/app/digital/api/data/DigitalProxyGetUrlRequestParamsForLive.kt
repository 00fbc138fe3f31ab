package com.galratix.app.digital.api.data

import com.google.gson.annotations.SerializedName

/**
 * 再生URLを取得するためのリクエストパラメータ
 *
 * @property exploitId
 * @property productId
 * @property isAdult
 * @property bitrate
 * @property shopName
 * @property transferType
 */
data class DigitalProxyGetUrlRequestParamsForLive(
    @SerializedName("exploit_id") val exploitId: String,
    @SerializedName("product_id") val liveRange: String,
    @SerializedName("pid") val productId: String,
    @SerializedName("adult_flag") val isAdult: String,
    val bitrate: String,
    @SerializedName("shop") val shopName: String,
    val category: String,
    @SerializedName("HTTP_USER_AGENT") val userAgent: String,
    @SerializedName("transfer_type") val transferType: String = "stream"
) : BaseRequestParams(method = "Digital_Api_Proxy.getURL")
