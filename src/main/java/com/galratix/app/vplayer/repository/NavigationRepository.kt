/*
 * Contract for loading navigation items wrapped as success or failure.
 */
package com.galratix.app.vplayer.repository

import com.galratix.app.digital.api.data.FetchNavigationItemResponse
import com.galratix.app.digital.api.data.NavigationApiResponse

interface NavigationRepository {

    suspend fun fetch(): NavigationApiResponse<FetchNavigationItemResponse>
}
