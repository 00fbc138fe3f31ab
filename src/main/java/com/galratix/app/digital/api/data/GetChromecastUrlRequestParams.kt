/*
 * Parameters for the ChromeCastUrl getURL call; the class passes that method name to
 * BaseRequestParams, and optional fields fall back to null or false.
 */
package com.galratix.app.digital.api.data

import com.google.gson.annotations.SerializedName

data class GetChromecastUrlRequestParams(
    @SerializedName("exploit_id") val exploitId: String,
    @SerializedName("product_id") val productId: String,
    @SerializedName("part") val part: Int,
    @SerializedName("quality") val bitrate: Int? = null,
    @SerializedName("mylibrary_id") val mylibraryId: Int,
    @SerializedName("past") val past: String? = null,
    @SerializedName("is_live") val isLive: Boolean = false
) : BaseRequestParams("Digital_Api_ChromeCastUrl.getURL")
