/*
 * Declares a parameterless get that returns the purchased cache's latest fetch date as a String.
 */
package com.galratix.app.common.purchased

interface GetPurchasedCacheLatestFetchDateService {
    fun get(): String
}
