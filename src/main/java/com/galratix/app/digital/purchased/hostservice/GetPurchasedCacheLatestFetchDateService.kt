/*
 * Declares a synchronous getter that returns the latest fetch date as a String.
 */
package com.galratix.app.digital.purchased.hostservice

interface GetPurchasedCacheLatestFetchDateService {
    fun get(): String
}
