/*
 * Carries the parameters of a getURL request: the method name given to BaseRequestParams names the
 * remote call, and Gson writes each property under the key in its SerializedName annotation.
 * Callers supply the per-title values, and the defaults fill in fixed delivery settings.
 */
package com.galratix.app.digital.api.data

import com.google.gson.annotations.SerializedName

/**
 * Only the first ten properties must be given. The rest default to a stream transfer for the
 * digital service from a smartphone, with every DRM, secure-URL and cast flag off. category has no
 * annotation, so its key is its own name.
 */
data class GetUrlRequestParams(
    /** ユーザーエージェント */
    @SerializedName("HTTP_USER_AGENT")
    val userAgent: String,
    /** 取引情報ID */
    @SerializedName("exploit_id")
    val exploitId: String,
    /** ライセンスID */
    @SerializedName("licenseUID")
    val licenseUid: String,
    /** 商品ID */
    @SerializedName("product_id")
    val productId: String,
    /** 親商品ID */
    @SerializedName("parent_product_id")
    val parentProductId: String?,
    /** pid */
    @SerializedName("pid")
    val pid: String?,
    /** shop */
    @SerializedName("shop")
    val shopName: String,
    /** ビットレート */
    @SerializedName("bitrate")
    val bitrate: Int,
    /** パート番号 */
    @SerializedName("part")
    val partNo: String?,
    /** タブレットかどうか */
    @SerializedName("isTablet")
    val isTablet: Boolean,
    /** transfer_type */
    @SerializedName("transfer_type")
    val transType: String = "stream",
    /** android_drm */
    @SerializedName("android_drm")
    val androidDrm: Boolean = false,
    /** drm */
    @SerializedName("drm")
    val drm: Boolean = false,
    /** secure_url_flag */
    @SerializedName("secure_url_flag")
    val secureUrlFlg: Boolean = false,
    /** サービス種類 */
    @SerializedName("service")
    val service: String = "digital",
    /** スマートフォンフラグ */
    @SerializedName("smartphone_access")
    val smartPhoneAccess: Boolean = true,
    /** キャストフラグ */
    @SerializedName("chrome_cast")
    val isChromeCast: Boolean = false,
    /** カテゴリ */
    val category: String? = null
) : BaseRequestParams("Digital_Api_Proxy.getURL")
