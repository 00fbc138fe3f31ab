/*
 * Clears the old purchased-content cache table through the DAO, then records the migration outcome
 * through the status update service. Success is recorded as MIGRATED and any throwable as FAILED,
 * so callers see a status rather than an exception.
 */
package com.galratix.app.digital.purchased.hostservice.impl

import com.galratix.app.digital.purchased.hostservice.ClearOldPurchasedCacheForMigrationHostService
import com.galratix.app.digital.purchased.hostservice.UpdatePurchasedCacheMigrationStatusHostService
import com.galratix.app.movieplayer.data.room.purchased.PurchasedCacheMigrationStatus
import com.galratix.app.movieplayer.data.room.purchased.PurchasedContentDao
import javax.inject.Inject

class ClearOldPurchasedCacheForMigrationHostServiceImpl
@Inject
constructor(
    private val purchasedContentDao: PurchasedContentDao,
    private val updatePurchasedCacheMigrationStatusHostService: UpdatePurchasedCacheMigrationStatusHostService,
) : ClearOldPurchasedCacheForMigrationHostService {
    override suspend fun execute() {
        try {
            purchasedContentDao.suspendClear()
            // This is reached only if the clear returned normally, so MIGRATED is never written
            // while the clear failed.
            updatePurchasedCacheMigrationStatusHostService.update(PurchasedCacheMigrationStatus.MIGRATED)
        } catch (throwable: Throwable) {
            // A throw from the MIGRATED write also lands here, so the status ends as FAILED.
            updatePurchasedCacheMigrationStatusHostService.update(PurchasedCacheMigrationStatus.FAILED)
        }
    }
}
