package com.galratix.app.digital.api.data

import com.google.gson.annotations.SerializedName

/**
 * 月額 Proxy の URL 取得
 */
data class MonthlyProxyGetUrlRequestParams(
    @SerializedName(value = "exploit_id")
    val exploitId: String,

    @SerializedName(value = "product_id")
    val productId: String,

    @SerializedName(value = "licenseUID")
    val licenseUid: String,

    @SerializedName(value = "adult_flag")
    val isAdult: String,

    val bitrate: String,

    @SerializedName(value = "shop")
    val shopName: String,

    @SerializedName(value = "part")
    val partNumber: Int?,

    val category: String,

    @SerializedName(value = "HTTP_USER_AGENT")
    val userAgent: String,

    val service: String = "monthly",

    @SerializedName(value = "transfer_type")
    val transferType: String = "stream",

    @SerializedName(value = "smartphone_access")
    val mobileAccess: String = "1",

    @SerializedName(value = "chrome_cast")
    val isChromecast: String? = null,
) : BaseRequestParams(apiName = "Monthly_Api_Proxy.getURL")
