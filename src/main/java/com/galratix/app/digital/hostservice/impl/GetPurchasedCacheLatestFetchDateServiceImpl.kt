/*
 * Bridges the common fetch-date lookup to the digital.purchased host service, which must be
 * injected into the lateinit field before get is called, or access throws.
 */
package com.galratix.app.digital.hostservice.impl

import com.galratix.app.common.purchased.GetPurchasedCacheLatestFetchDateService
import javax.inject.Inject

class GetPurchasedCacheLatestFetchDateServiceImpl : GetPurchasedCacheLatestFetchDateService {

    @Inject
    lateinit var getPurchasedCacheLatestFetchDateService: com.galratix.app.digital.purchased.hostservice
        .GetPurchasedCacheLatestFetchDateService

    override fun get(): String = getPurchasedCacheLatestFetchDateService.get()
}
