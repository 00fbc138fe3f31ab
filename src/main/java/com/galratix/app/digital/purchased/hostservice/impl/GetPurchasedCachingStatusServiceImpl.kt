/*
 * Reports the purchased-content caching status by reading it from PurchasedCachePreferenceEntity
 * with the Application context. It uses getStatus, a separate getter from the migration status
 * read by the sibling service.
 */
package com.galratix.app.digital.purchased.hostservice.impl

import android.app.Application
import com.galratix.app.digital.purchased.hostservice.GetPurchasedCachingStatusService
import com.galratix.app.movieplayer.data.room.purchased.PurchasedCachePreferenceEntity
import com.galratix.app.movieplayer.data.room.purchased.PurchasedCachingStatus
import javax.inject.Inject

class GetPurchasedCachingStatusServiceImpl
@Inject
constructor(private val application: Application) : GetPurchasedCachingStatusService {
    override fun get(): PurchasedCachingStatus {
        return PurchasedCachePreferenceEntity.getStatus(application)
    }
}
