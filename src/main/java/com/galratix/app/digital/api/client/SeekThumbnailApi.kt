/*
 * Declares the seek-thumbnail lookup for a content id, type and part. The Origin header defaults
 * to a fixed host unless the caller passes one.
 */
package com.galratix.app.digital.api.client

import com.galratix.app.movieplayer.entity.connection.player.GetVideoThumbnailEntity
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface SeekThumbnailApi {
    @GET("/v2/thumbnail/content/{content_id}")
    suspend fun getVideoThumbnail(
        @Path("content_id") contentId: String,
        @Query("type") type: String,
        @Query("part") part: Int,
        @Header("Origin") host: String = "http://www.shop-jp.example",
    ): GetVideoThumbnailEntity
}
