/*
 * Returns the purchased-cache migration status held in PurchasedCachePreferenceEntity and reads it
 * afresh on each call. The update service writes through the same entity with putMigrationStatus,
 * so a status it stores is what this reports.
 */
package com.galratix.app.digital.purchased.hostservice.impl

import android.app.Application
import com.galratix.app.digital.purchased.hostservice.GetPurchasedCacheMigrationStatusHostService
import com.galratix.app.movieplayer.data.room.purchased.PurchasedCacheMigrationStatus
import com.galratix.app.movieplayer.data.room.purchased.PurchasedCachePreferenceEntity
import javax.inject.Inject

class GetPurchasedCacheMigrationStatusHostServiceImpl
@Inject
constructor(private val application: Application) : GetPurchasedCacheMigrationStatusHostService {
    override fun get(): PurchasedCacheMigrationStatus {
        return PurchasedCachePreferenceEntity.getMigrationStatus(application)
    }
}
