/*
 * Response model for video thumbnail metadata, which Gson reads from top-level JSON keys rather
 * than from a nested data object.
 */
package com.galratix.app.movieplayer.entity.connection.player

import com.galratix.app.connection.core.ApiResult
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GetVideoThumbnailEntity(
    @SerializedName("uri")
    val concatenatedImgeUrlList: List<String>,
    @SerializedName("number")
    val numberOfImages: Int,
    @SerializedName("span")
    val timeSpan: Int,
    @SerializedName("concat")
    val concat: Int,
    @SerializedName("width")
    val width: Int,
    @SerializedName("height")
    val height: Int,
    @SerializedName("creation_time")
    val createdAt: String
) : ApiResult(), Serializable
