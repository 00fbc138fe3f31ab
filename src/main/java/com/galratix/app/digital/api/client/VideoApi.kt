/*
 * Declares the video service endpoints as suspend Retrofit GET calls, so callers must invoke them
 * from a coroutine. Each parameter becomes a query parameter, and each JSON body is decoded into
 * the declared response type. VideoApiFactory supplies the implementation, along with the base
 * address, extra headers and timeouts.
 */
package com.galratix.app.digital.api.client

import com.galratix.app.digital.api.data.FloorListResponse
import com.galratix.app.digital.api.data.GetContentResponse
import com.galratix.app.digital.api.data.GetMonthlyDetailFanzaTvResponse
import com.galratix.app.digital.api.data.GetMonthlyDetailGeneralResponse
import com.galratix.app.digital.api.data.GetMonthlyDetailLiveLodResponse
import com.galratix.app.digital.api.data.GetMonthlyDetailLodArchiveResponse
import com.galratix.app.digital.api.data.GetPurchasedListTextResponse
import com.galratix.app.digital.api.data.PurchasedListAllResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface VideoApi {
    @GET("purchased/list/all")
    suspend fun mylibraryGetAll(
        @Query("latest_mylibrary_id") latestMylibraryId: Int,
        @Query("limit") limit: Int?,
        @Query("page") page: Int?,
    ): PurchasedListAllResponse

    /**
     * order and hidden_filter are required and are sent as given. limit and page are dropped when
     * null, as in mylibraryGetAll.
     */
    @GET("purchased/list/text")
    suspend fun myLibraryGetList(
        @Query("limit") limit: Int?,
        @Query("page") page: Int?,
        @Query("order") order: String,
        @Query("hidden_filter") hiddenFilter: String
    ): GetPurchasedListTextResponse

    /**
     * Takes the same parameters and returns the same response type as myLibraryGetList, but calls
     * the favorite list path.
     */
    @GET("purchased/favorite/list/text")
    suspend fun mylibraryGetFavoriteList(
        @Query("limit") limit: Int?,
        @Query("page") page: Int?,
        @Query("order") order: String,
        @Query("hidden_filter") hiddenFilter: String
    ): GetPurchasedListTextResponse

    @GET("floor")
    suspend fun floorList(): FloorListResponse

    /**
     * The general, lod and live lod detail calls all need both channel_name and content_id. Only
     * their path and response type differ.
     */
    @GET("monthly/detail/general")
    suspend fun monthlyGetDetail(
        @Query("channel_name") channel: String,
        @Query("content_id") contentId: String
    ): GetMonthlyDetailGeneralResponse

    @GET("monthly/detail/lod")
    suspend fun monthlyLodArchiveDetail(
        @Query("channel_name") channel: String,
        @Query("content_id") contentId: String
    ): GetMonthlyDetailLodArchiveResponse

    @GET("monthly/detail/live/lod")
    suspend fun monthlyLodLiveDetail(
        @Query("channel_name") channel: String,
        @Query("content_id") contentId: String
    ): GetMonthlyDetailLiveLodResponse

    /**
     * Takes no channel_name, unlike the lod calls, but decodes into the same lod archive response
     * type.
     */
    @GET("monthly/detail/rod")
    suspend fun monthlyRodDetail(
        @Query("content_id") contentId: String
    ): GetMonthlyDetailLodArchiveResponse

    @GET("monthly/detail/fanzatv")
    suspend fun monthlyFanzaTvDetail(
        @Query("content_id") contentId: String
    ): GetMonthlyDetailFanzaTvResponse

    @GET("content/2d")
    suspend fun getContent(
        @Query("product_id") productId: String,
        @Query("quality") quality: Int
    ): GetContentResponse

}
