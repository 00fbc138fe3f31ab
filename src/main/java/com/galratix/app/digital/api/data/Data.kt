/*
 * Models a content entry read from JSON by Gson: title, image URLs, play time, live flags and
 * nested content.
 */
package com.galratix.app.digital.api.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Of all the fields, only liveInfo is declared nullable.
 */
internal data class Data(
    val isLiveContent: Boolean,
    val isFreeLive: Boolean,
    @SerializedName("live_info_m") val liveInfo: LiveInfo?,
    val isLiveMaintenance: Boolean,
    val title: String,
    @SerializedName("package_image_url") val packageImageUrl: String,
    @SerializedName("ogp_image_url") val ogpImageUrl: String,
    @SerializedName("play_time") val playTime: Int,
    val content: Content
): Serializable
