/*
 * Declares a synchronous getter that returns the current PurchasedCachingStatus value.
 */
package com.galratix.app.digital.purchased.hostservice

import com.galratix.app.movieplayer.data.room.purchased.PurchasedCachingStatus

interface GetPurchasedCachingStatusService {
    fun get(): PurchasedCachingStatus
}
