/*
 * Declares calls that register, query and release a watch slot under a blocking id. One set is for
 * video on demand and one for live streams, which also put a stream name in the path. Register
 * calls POST SimultaneousWatchParams as JSON, and release calls return Response<Unit> so callers
 * read only the HTTP status.
 */
package com.galratix.app.digital.api.client

import com.galratix.app.digital.api.data.SimultaneousLiveWatchResponse
import com.galratix.app.digital.api.data.SimultaneousWatchParams
import com.galratix.app.digital.api.data.SimultaneousWatchResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface SimultaneousWatchApi {
    @Headers("Content-Type: application/json")
    @POST("vod/{blocking_id}")
    suspend fun registerWatching(
        @Path("blocking_id") blockingId: String,
        @Body body: SimultaneousWatchParams
    ): SimultaneousWatchResponse

    @GET("vod/{blocking_id}")
    suspend fun getWatching(
        @Path("blocking_id") blockingId: String
    ): SimultaneousWatchResponse

    @DELETE("vod/{blocking_id}")
    suspend fun releaseWatching(
        @Path("blocking_id") blockingId: String
    ): Response<Unit>

    // ライブストリーミング用
    @Headers("Content-Type: application/json")
    @POST("live/{blocking_id}/streams/{streamName}")
    suspend fun registerLiveWatching(
        @Path("blocking_id") uid: String,
        @Path("streamName") streamName: String,
        @Body body: SimultaneousWatchParams
    ): SimultaneousLiveWatchResponse

    /**
     * Unlike the live register and release calls, this lookup uses only the blocking id, with no
     * stream name.
     */
    @GET("live/{blocking_id}")
    suspend fun getLiveWatching(
        @Path("blocking_id") uid: String
    ): SimultaneousLiveWatchResponse

    /**
     * Mirrors the live registration path, so it takes the same blocking id and stream name.
     */
    @DELETE("live/{blocking_id}/streams/{streamName}")
    suspend fun releaseLiveWatching(
        @Path("blocking_id") uid: String,
        @Path("streamName") streamName: String
    ): Response<Unit>
}
