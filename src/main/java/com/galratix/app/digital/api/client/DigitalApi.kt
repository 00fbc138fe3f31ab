/*
 * Declares a Retrofit service in which every call is an HTTP POST of a request object to a URL
 * passed per call, defaulting to URL_COM. Because all methods share that default URL, the body
 * type is what tells one call apart from another. Most calls also send an Authorization header
 * built from an AuthorizationBearerHeader value, while checkCsam and getServerTime send none. The
 * two CSAM calls return a Response wrapper. The rest return the parsed entity directly, so a
 * non-2xx reply makes the suspend call throw instead of returning.
 */
package com.galratix.app.digital.api.client

import com.galratix.app.digital.api.data.AuthorizationBearerHeader
import com.galratix.app.digital.api.data.DigitalProxyGetUrlRequestParamsForLive
import com.galratix.app.digital.api.data.FetchCSAMCodeRequestParams
import com.galratix.app.digital.api.data.FetchCSAMCodeResponse
import com.galratix.app.digital.api.data.FetchCSAMReliefStatusRequest
import com.galratix.app.digital.api.data.FetchCSAMReliefStatusResponse
import com.galratix.app.digital.api.data.GetChromecastUrlRequestParams
import com.galratix.app.digital.api.data.GetContentRatePatternListRequestParams
import com.galratix.app.digital.api.data.GetCurrentServerTimeRequestParams
import com.galratix.app.digital.api.data.GetMarkingRequestParams
import com.galratix.app.digital.api.data.GetUrlPastRequestParams
import com.galratix.app.digital.api.data.GetUrlRequestParams
import com.galratix.app.digital.api.data.LodGetDetailRequestParams
import com.galratix.app.digital.api.data.LodGetDetailResponse
import com.galratix.app.digital.api.data.LodGetLiveSpRequestParams
import com.galratix.app.digital.api.data.LodGetSelectBasketRequestParams
import com.galratix.app.digital.api.data.MonthlyAddBookmarkRequestParams
import com.galratix.app.digital.api.data.MonthlyChannelGetJoiningChannelListRequestParams
import com.galratix.app.digital.api.data.MonthlyDeleteBookmarkRequestParams
import com.galratix.app.digital.api.data.MonthlyGetBasicFloorListRequestParams
import com.galratix.app.digital.api.data.MonthlyGetBookmarkListRequestParams
import com.galratix.app.digital.api.data.MonthlyGetListRequestParams
import com.galratix.app.digital.api.data.MonthlyIsBookmarkContentRequestParams
import com.galratix.app.digital.api.data.MonthlyProxyGetUrlRequestParams
import com.galratix.app.digital.api.data.MyLibraryGetDetailRequestParams
import com.galratix.app.digital.api.data.MyLibraryGetListRequestParams
import com.galratix.app.digital.api.data.MyLibraryGetSearchDataRequestParams
import com.galratix.app.digital.api.data.UpdateMarkingRequestParams
import com.galratix.app.entity.GetUrlEntity
import com.galratix.app.movieplayer.entity.connection.AddBookmarkEntity
import com.galratix.app.movieplayer.entity.connection.DeleteBookmarkEntity
import com.galratix.app.movieplayer.entity.connection.GetChromecastUrlEntity
import com.galratix.app.movieplayer.entity.connection.GetListEntity
import com.galratix.app.movieplayer.entity.connection.GetLiveOnDemandDetailEntity2
import com.galratix.app.movieplayer.entity.connection.GetMarkingEntity
import com.galratix.app.movieplayer.entity.connection.GetMonthlyDetailEntity
import com.galratix.app.movieplayer.entity.connection.GetMonthlyJoiningChannelListEntity
import com.galratix.app.movieplayer.entity.connection.GetMonthlyMovieEntity
import com.galratix.app.movieplayer.entity.connection.GetPurchasedDetailEntity
import com.galratix.app.movieplayer.entity.connection.GetServerTimeEntity
import com.galratix.app.movieplayer.entity.connection.UpdateMarkingEntity
import com.galratix.app.movieplayer.entity.connection.monthly.GetMonthlyBasicFloorListEntity
import com.galratix.app.movieplayer.entity.connection.monthly.GetMonthlyGetBookmarkAppOnlyEntity
import com.galratix.app.movieplayer.entity.connection.monthly.GetMonthlyIsBookmarkContentEntity
import com.galratix.app.movieplayer.entity.connection.player.GetContentRatePatternListEntity
import com.galratix.app.movieplayer.entity.connection.purchase.GetSearchDataEntity

import com.galratix.app.connection.core.ServerSetting
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface DigitalApi {

    /**
     * The default body is referenced as a value, so it is a single shared instance. Wrapping the
     * result in Response lets the caller inspect the status code and error body without catching
     * an exception.
     */
    @POST
    suspend fun checkCsam(
        @Body params: FetchCSAMCodeRequestParams = FetchCSAMCodeRequestParams,
        @Url url: String = URL_COM,
    ): Response<FetchCSAMCodeResponse>

    /**
     * Retrofit writes the header from the token object's string form, using toString() unless a
     * registered converter supplies another. The result is also a Response, so failure statuses
     * come back as values rather than exceptions.
     */
    @POST
    suspend fun checkCsamUser(
        @Header("Authorization") token: AuthorizationBearerHeader,
        @Body params: FetchCSAMReliefStatusRequest,
        @Url url: String = URL_COM,
    ): Response<FetchCSAMReliefStatusResponse>

    /**
     * Four methods here share GetUrlEntity as their result type: this one, getUrl, getUrlPast and
     * monthlyProxyGetUrl. Callers can therefore handle their replies with the same code.
     */
    @POST
    suspend fun digitalProxyGetUrlForLive(
        @Header("Authorization") token: AuthorizationBearerHeader,
        @Body params: DigitalProxyGetUrlRequestParamsForLive,
        @Url url: String = URL_COM,
    ): GetUrlEntity

    /**
     * Returns the entity directly, so an HTTP error or a body that cannot be parsed surfaces as a
     * thrown exception in the calling coroutine.
     */
    @POST
    suspend fun getChromecastUrl(
        @Header("Authorization") token: AuthorizationBearerHeader,
        @Body params: GetChromecastUrlRequestParams,
        @Url url: String = URL_COM,
    ): GetChromecastUrlEntity

    @POST
    suspend fun getContentRatePatternList(
        @Header("Authorization") token: AuthorizationBearerHeader,
        @Body params: GetContentRatePatternListRequestParams,
        @Url url: String = URL_COM,
    ): GetContentRatePatternListEntity

    /**
     * Pairs by type with updateMarking below, which posts UpdateMarkingRequestParams to the same
     * default URL and returns UpdateMarkingEntity.
     */
    @POST
    suspend fun getMarking(
        @Header("Authorization") token: AuthorizationBearerHeader,
        @Body params: GetMarkingRequestParams,
        @Url url: String = URL_COM,
    ): GetMarkingEntity

    /**
     * Like checkCsam, it sends no Authorization header and defaults to a shared body instance. It
     * can therefore be called with no arguments, but unlike checkCsam it returns the entity rather
     * than a Response.
     */
    @POST
    suspend fun getServerTime(
        @Body params: GetCurrentServerTimeRequestParams = GetCurrentServerTimeRequestParams,
        @Url url: String = URL_COM,
    ): GetServerTimeEntity

    /**
     * Differs from getUrlPast only in the body type, since both take the same header and URL and
     * return GetUrlEntity.
     */
    @POST
    suspend fun getUrl(
        @Header("Authorization") token: AuthorizationBearerHeader,
        @Body params: GetUrlRequestParams,
        @Url url: String = URL_COM,
    ): GetUrlEntity

    @POST
    suspend fun getUrlPast(
        @Header("Authorization") token: AuthorizationBearerHeader,
        @Body params: GetUrlPastRequestParams,
        @Url url: String = URL_COM,
    ): GetUrlEntity

    /**
     * Returns LodGetDetailResponse as the parsed body, not a retrofit2.Response, so errors still
     * throw despite the name.
     */
    @POST
    suspend fun lodGetDetail(
        @Header("Authorization") token: AuthorizationBearerHeader,
        @Body params: LodGetDetailRequestParams,
        @Url url: String = URL_COM,
    ): LodGetDetailResponse

    @POST
    suspend fun lodGetLiveSp(
        @Header("Authorization") token: AuthorizationBearerHeader,
        @Body params: LodGetLiveSpRequestParams,
        @Url url: String = URL_COM,
    ): GetLiveOnDemandDetailEntity2

    /**
     * The result type is GetMonthlyDetailEntity, not a type named after this method. Callers must
     * read it with that entity's fields.
     */
    @POST
    suspend fun lodGetSelectBasket(
        @Header("Authorization") token: AuthorizationBearerHeader,
        @Body params: LodGetSelectBasketRequestParams,
        @Url url: String = URL_COM,
    ): GetMonthlyDetailEntity

    /**
     * Pairs by type with monthlyDeleteBookmark, monthlyGetBookmarkList and
     * monthlyIsBookmarkContent, which each take their own request type and return their own
     * entity.
     */
    @POST
    suspend fun monthlyAddBookmark(
        @Header("Authorization") token: AuthorizationBearerHeader,
        @Body params: MonthlyAddBookmarkRequestParams,
        @Url url: String = URL_COM,
    ): AddBookmarkEntity

    @POST
    suspend fun monthlyChannelGetJoiningChannelList(
        @Header("Authorization") token: AuthorizationBearerHeader,
        @Body params: MonthlyChannelGetJoiningChannelListRequestParams,
        @Url url: String = URL_COM,
    ): GetMonthlyJoiningChannelListEntity

    @POST
    suspend fun monthlyDeleteBookmark(
        @Header("Authorization") token: AuthorizationBearerHeader,
        @Body params: MonthlyDeleteBookmarkRequestParams,
        @Url url: String = URL_COM,
    ): DeleteBookmarkEntity

    /**
     * The body has a shared default instance, but the Authorization header has no default. A
     * caller may omit the body yet must always pass a token.
     */
    @POST
    suspend fun monthlyGetBasicFloorList(
        @Header("Authorization") token: AuthorizationBearerHeader,
        @Body params: MonthlyGetBasicFloorListRequestParams = MonthlyGetBasicFloorListRequestParams,
        @Url url: String = URL_COM,
    ): GetMonthlyBasicFloorListEntity

    @POST
    suspend fun monthlyGetBookmarkList(
        @Header("Authorization") token: AuthorizationBearerHeader,
        @Body params: MonthlyGetBookmarkListRequestParams,
        @Url url: String = URL_COM,
    ): GetMonthlyGetBookmarkAppOnlyEntity

    @POST
    suspend fun monthlyGetList(
        @Header("Authorization") token: AuthorizationBearerHeader,
        @Body params: MonthlyGetListRequestParams,
        @Url url: String = URL_COM,
    ): GetMonthlyMovieEntity

    @POST
    suspend fun monthlyIsBookmarkContent(
        @Header("Authorization") token: AuthorizationBearerHeader,
        @Body params: MonthlyIsBookmarkContentRequestParams,
        @Url url: String = URL_COM,
    ): GetMonthlyIsBookmarkContentEntity

    /**
     * Returns GetUrlEntity like getUrl, although its request type is
     * MonthlyProxyGetUrlRequestParams.
     */
    @POST
    suspend fun monthlyProxyGetUrl(
        @Header("Authorization") token: AuthorizationBearerHeader,
        @Body params: MonthlyProxyGetUrlRequestParams,
        @Url url: String = URL_COM,
    ): GetUrlEntity

    /**
     * The three myLibrary calls below share the header and URL pattern and differ only in their
     * request and result types.
     */
    @POST
    suspend fun myLibraryGetDetail(
        @Header("Authorization") token: AuthorizationBearerHeader,
        @Body params: MyLibraryGetDetailRequestParams,
        @Url url: String = URL_COM,
    ): GetPurchasedDetailEntity

    @POST
    suspend fun myLibraryGetList(
        @Header("Authorization") token: AuthorizationBearerHeader,
        @Body params: MyLibraryGetListRequestParams,
        @Url url: String = URL_COM,
    ): GetListEntity

    @POST
    suspend fun myLibraryGetSearchData(
        @Header("Authorization") token: AuthorizationBearerHeader,
        @Body params: MyLibraryGetSearchDataRequestParams,
        @Url url: String = URL_COM,
    ): GetSearchDataEntity

    /**
     * Any of these methods may be given another url argument. That address is then used as-is in
     * place of URL_COM.
     */
    @POST
    suspend fun updateMarking(
        @Header("Authorization") token: AuthorizationBearerHeader,
        @Body params: UpdateMarkingRequestParams,
        @Url url: String = URL_COM,
    ): UpdateMarkingEntity

    /**
     * Holds the single endpoint address that every method above uses by default.
     */
    companion object {
        /**
         * Declared with a getter and not a stored value, so ServerSetting.rebase runs again on
         * each access. Kotlin also evaluates a default argument at each call, so every request
         * uses whatever rebase returns at that moment rather than a value fixed once.
         */
        val URL_COM get() = ServerSetting.rebase("https://www.digitalservice.example/service/digitalapi/-/json/=/method=AndroidApp")
    }
}
