/*
 * Pages through all purchased products from the repository in batches of 50 and saves the returned
 * offset to preferences after each batch. It marks the migration FETCHED once the returned total
 * is not below the offset, or FAILED if any step throws. Each page is fetched by a recursive call,
 * so pages run strictly one after another.
 */
package com.galratix.app.digital.purchased.hostservice.impl

import android.app.Application
import com.galratix.app.digital.purchased.domain.repository.PurchasedRepository
import com.galratix.app.digital.purchased.hostservice.FetchAllPurchasedForMigrationHostService
import com.galratix.app.digital.purchased.hostservice.UpdatePurchasedCacheMigrationStatusHostService
import com.galratix.app.movieplayer.data.room.purchased.PurchasedCacheMigrationStatus
import com.galratix.app.movieplayer.utility.preference.PurchasedContentTotalUtil
import javax.inject.Inject

class FetchAllPurchasedForMigrationHostServiceImpl
@Inject
constructor(
    private val applicationContext: Application,
    private val purchasedRepository: PurchasedRepository,
    private val updatePurchasedCacheMigrationStatusHostService: UpdatePurchasedCacheMigrationStatusHostService,
) : FetchAllPurchasedForMigrationHostService {
    override suspend fun execute() {
        fetchAll()
    }

    private suspend fun fetchAll() {
        try {
            val pair = purchasedRepository
                .fetchAllPurchasedProduct(PURCHASED_FETCH_ALL_LIMIT)

            val purchasedContentTotal = pair.first
            val offset = pair.second

            // For example, a total of 120 with offset 50 passes this check and stops here. The
            // loop continues only while the offset exceeds the total.
            if (purchasedContentTotal >= offset) {
                updatePurchasedCacheMigrationStatusHostService
                    .update(PurchasedCacheMigrationStatus.FETCHED)
                return
            }

            // The offset is saved before the next round starts.
            PurchasedContentTotalUtil.setPrefFilePurchasedContentTotal(applicationContext, offset)

            // Each nested call has its own try, so a failure deeper down writes FAILED there and
            // returns normally to this level.
            fetchAll()
        } catch (throwable: Throwable) {
            updatePurchasedCacheMigrationStatusHostService
                .update(PurchasedCacheMigrationStatus.FAILED)
        }
    }

    companion object {
        /**
         * The page size passed on every repository fetch.
         */
        private const val PURCHASED_FETCH_ALL_LIMIT = 50
    }
}
