/*
 * Exposes a mutable LiveData of a four-value caching status and a method that takes a new status
 * to publish.
 */
package com.galratix.app.ui

import androidx.lifecycle.MutableLiveData

interface PurchasedCachingStatusNotifier {
    enum class PurchasedCachingStatusDto {
        NONE,
        DONE,
        FETCHING,
        FAIL
    }

    val liveData: MutableLiveData<PurchasedCachingStatusDto>

    fun notifyPurchasedCachingStatus(state: PurchasedCachingStatusDto)
}
