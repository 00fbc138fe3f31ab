/*
 * Declares a get that returns one of four caching statuses: NONE, DONE, FETCHING or FAIL.
 */
package com.galratix.app.common.purchased

interface GetPurchasedCachingStatusService {
    fun get(): PurchasedCachingStatusDto

    enum class PurchasedCachingStatusDto {
        NONE, DONE, FETCHING, FAIL
    }
}
