/*
 * Holds the parameters for a call to Digital_Api_Proxy.getURLPast, with the method name passed up
 * to BaseRequestParams. Each property is written under the key in its SerializedName, so a renamed
 * property keeps its key.
 */
package com.galratix.app.digital.api.data

import com.google.gson.annotations.SerializedName

/**
 * Only the first ten arguments must be given. The rest default: transfer_type to "stream", service
 * to "digital", smartphone_access to true, and the DRM, secure-URL and Chromecast flags to false.
 * The nullable parentProductId, pid and partNo have no default, so a caller must still pass them,
 * possibly as null.
 */
data class GetUrlPastRequestParams(
    @SerializedName("HTTP_USER_AGENT")
    val userAgent: String,
    @SerializedName("exploit_id")
    val exploitId: String,
    @SerializedName("licenseUID")
    val licenseUid: String,
    @SerializedName("product_id")
    val productId: String,
    @SerializedName("parent_product_id")
    val parentProductId: String?,
    @SerializedName("pid")
    val pid: String?,
    @SerializedName("shop")
    val shopName: String,
    @SerializedName("bitrate")
    val bitrate: Int,
    @SerializedName("part")
    val partNo: String?,
    @SerializedName("isTablet")
    val isTablet: Boolean,
    @SerializedName("transfer_type")
    val transType: String = "stream",
    @SerializedName("android_drm")
    val androidDrm: Boolean = false,
    @SerializedName("drm")
    val drm: Boolean = false,
    @SerializedName("secure_url_flag")
    val secureUrlFlg: Boolean = false,
    @SerializedName("service")
    val service: String = "digital",
    @SerializedName("smartphone_access")
    val smartPhoneAccess: Boolean = true,
    @SerializedName("chrome_cast")
    val isChromeCast: Boolean = false
) : BaseRequestParams("Digital_Api_Proxy.getURLPast")
