/*
 * Turns a Retrofit navigation response into a NavigationApiResponse: Success with the body,
 * Failure with a message parsed from the JSON error body, or Failure with an empty message.
 */
package com.galratix.app.vplayer.repository

import com.galratix.app.digital.api.data.FetchNavigationItemErrorResponse
import com.galratix.app.digital.api.data.FetchNavigationItemResponse
import com.galratix.app.digital.api.data.NavigationApiResponse
import com.google.gson.Gson
import retrofit2.Response

class NavigationConverter {

    companion object {

        fun convert(result: Response<FetchNavigationItemResponse>): NavigationApiResponse<FetchNavigationItemResponse> {
            val response = result.body()
            return when {
                result.isSuccessful && response != null -> NavigationApiResponse.Success(response)
                // Reached for non-2xx replies. string() consumes the error body, so it is read
                // only once here.
                result.errorBody() != null -> {
                    val message = Gson().fromJson(
                        result.errorBody()!!.string(),
                        FetchNavigationItemErrorResponse::class.java
                    ).message
                    NavigationApiResponse.Failure(message)
                }
                else -> NavigationApiResponse.Failure("")
            }
        }
    }
}
