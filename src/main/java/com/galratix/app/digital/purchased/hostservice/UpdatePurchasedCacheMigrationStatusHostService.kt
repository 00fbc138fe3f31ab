/*
 * Declares a synchronous update call that takes a PurchasedCacheMigrationStatus value.
 */
package com.galratix.app.digital.purchased.hostservice

import com.galratix.app.movieplayer.data.room.purchased.PurchasedCacheMigrationStatus

interface UpdatePurchasedCacheMigrationStatusHostService {
    fun update(status: PurchasedCacheMigrationStatus)
}
