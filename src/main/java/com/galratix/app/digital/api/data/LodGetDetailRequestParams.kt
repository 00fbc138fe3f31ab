/*
 * Parameters for the getDetail call. The defaults set pod_flag false and android_flag true, and
 * isSmartphone, having no annotation, is keyed by its own name.
 */
package com.galratix.app.digital.api.data

import com.google.gson.annotations.SerializedName

data class LodGetDetailRequestParams(
    @SerializedName("content_id")
    val contentId: String,
    @SerializedName("shop_name")
    val shopName: String,
    @SerializedName("member_id")
    val exploitId: String,
    @SerializedName("pod_flag")
    val isIphone: Boolean = false,
    @SerializedName("android_flag")
    val isAndroid: Boolean = true,
    val isSmartphone: Boolean = true
) : BaseRequestParams("Lod_Api_Detail.getDetail")
