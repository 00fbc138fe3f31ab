/*
 * Holds the parameters of the Lod_Api_Detail.getSelectBasket call, each sent under the Gson key
 * named by its @SerializedName.
 */
package com.galratix.app.digital.api.data

import com.google.gson.annotations.SerializedName

/**
 * Only contentId, shopName and isAdult are required; the defaults describe an Android smartphone
 * client, with isIpad and isVita false and vLimit 1.
 */
data class LodGetSelectBasketRequestParams(
    @SerializedName("content_id")
    val contentId: String,
    @SerializedName("shop_name")
    val shopName: String,
    @SerializedName("is_adult")
    val isAdult: Boolean,
    @SerializedName("v_limit")
    val vLimit: Int = 1,
    @SerializedName("is_androidapp")
    val isAndroidApp: Boolean = true,
    @SerializedName("is_smartphone")
    val isSmartphone: Boolean = true,
    @SerializedName("is_ipad")
    val isIpad: Boolean = false,
    @SerializedName("is_vita")
    val isVita: Boolean = false
) : BaseRequestParams(
    act = "Lod_Api_Detail.getSelectBasket"
) {
}
