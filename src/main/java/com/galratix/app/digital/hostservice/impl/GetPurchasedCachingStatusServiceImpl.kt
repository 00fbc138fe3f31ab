/*
 * Converts the caching status from the digital.purchased host service into the common DTO enum;
 * the injected field must be set before get runs.
 */
package com.galratix.app.digital.hostservice.impl

import com.galratix.app.common.purchased.GetPurchasedCachingStatusService
import javax.inject.Inject

class GetPurchasedCachingStatusServiceImpl : GetPurchasedCachingStatusService {

    @Inject
    lateinit var getPurchasedCachingStatusService: com.galratix.app.digital.purchased.hostservice
        .GetPurchasedCachingStatusService

    override fun get(): GetPurchasedCachingStatusService.PurchasedCachingStatusDto {
        // Matches by ordinal, not by name, so both enums must keep their constants in the same
        // order; an ordinal with no DTO counterpart falls back to NONE. The source get() is called
        // once for each DTO constant checked.
        return GetPurchasedCachingStatusService.PurchasedCachingStatusDto.values().firstOrNull { purchased ->
            purchased.ordinal == getPurchasedCachingStatusService.get().ordinal
        } ?: GetPurchasedCachingStatusService.PurchasedCachingStatusDto.NONE
    }
}
