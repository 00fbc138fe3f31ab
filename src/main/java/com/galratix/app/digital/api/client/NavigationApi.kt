/*
 * Declares the navigation GET endpoint. It returns a Retrofit Response so callers can check the
 * HTTP status as well as the FetchNavigationItemResponse body.
 */
package com.galratix.app.digital.api.client

import com.galratix.app.digital.api.data.FetchNavigationItemResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface NavigationApi {
    @Headers("Referer: https://www.shop.example/digital/")
    @GET("header/global")
    suspend fun fetchNavigationList(@Query("site_type") siteType: String): Response<FetchNavigationItemResponse>
}
