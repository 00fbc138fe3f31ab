/*
 * Persists a purchased-cache migration status through PurchasedCachePreferenceEntity using the
 * Application context. The clear and fetch services call it to record FETCHED, MIGRATED or FAILED.
 */
package com.galratix.app.digital.purchased.hostservice.impl

import android.app.Application
import com.galratix.app.digital.purchased.hostservice.UpdatePurchasedCacheMigrationStatusHostService
import com.galratix.app.movieplayer.data.room.purchased.PurchasedCacheMigrationStatus
import com.galratix.app.movieplayer.data.room.purchased.PurchasedCachePreferenceEntity
import javax.inject.Inject

class UpdatePurchasedCacheMigrationStatusHostServiceImpl
@Inject
constructor(
    private val application: Application,
) : UpdatePurchasedCacheMigrationStatusHostService {
    override fun update(status: PurchasedCacheMigrationStatus) {
        // valueOf on the argument's own name returns that same enum constant, so the stored value
        // equals the status passed in.
        PurchasedCachePreferenceEntity.putMigrationStatus(
            application,
            PurchasedCacheMigrationStatus.valueOf(status.name),
        )
    }
}
