/*
 * Loads the navigation list through NavigationApi on the IO dispatcher. NavigationConverter then
 * wraps the Retrofit response, so callers get Success or Failure instead of a raw Response.
 */
package com.galratix.app.vplayer.repository

import com.galratix.app.digital.api.client.NavigationApi
import com.galratix.app.digital.api.data.FetchNavigationItemResponse
import com.galratix.app.digital.api.data.NavigationApiResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NavigationRepositoryImpl @Inject constructor(
    private val navigationApi: NavigationApi
) : NavigationRepository {

    override suspend fun fetch(): NavigationApiResponse<FetchNavigationItemResponse> =
        withContext(Dispatchers.IO) {
            // The same fixed argument is sent on every call.
            val result = navigationApi.fetchNavigationList("r18")
            NavigationConverter.convert(result)
        }
}
