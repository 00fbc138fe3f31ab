/*
 * Declares a synchronous getter for the current PurchasedCacheMigrationStatus from the Room
 * purchased package.
 */
package com.galratix.app.digital.purchased.hostservice

import com.galratix.app.movieplayer.data.room.purchased.PurchasedCacheMigrationStatus

interface GetPurchasedCacheMigrationStatusHostService {
    fun get(): PurchasedCacheMigrationStatus
}
