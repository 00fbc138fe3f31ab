/*
 * Reads the latest purchased-cache fetch date as a string from PurchasedCachePreferenceEntity,
 * using the injected Application as context, with no parsing or caching of its own.
 */
package com.galratix.app.digital.purchased.hostservice.impl

import android.app.Application
import com.galratix.app.digital.purchased.hostservice.GetPurchasedCacheLatestFetchDateService
import com.galratix.app.movieplayer.data.room.purchased.PurchasedCachePreferenceEntity
import javax.inject.Inject

class GetPurchasedCacheLatestFetchDateServiceImpl
@Inject
constructor(private val application: Application) : GetPurchasedCacheLatestFetchDateService {
    override fun get(): String {
        return PurchasedCachePreferenceEntity.getLatestFetchDate(application)
    }
}
