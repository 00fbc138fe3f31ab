/*
 * Adapts the common FetchAllPurchasedService interface onto the movieplayer purchase service by
 * forwarding each startService overload, with its context, action and toast flag, unchanged.
 */
package com.galratix.app.digital.hostservice.impl

import android.content.Context
import com.galratix.app.common.purchased.FetchAllPurchasedService

class FetchAllPurchasedServiceImpl : FetchAllPurchasedService {
    override fun startService(context: Context, action: String) {
        com.galratix.app.movieplayer.service.purchase.FetchAllPurchasedService.startService(context, action)
    }

    /**
     * The toast flag is passed straight through; the two-argument overload leaves that choice to
     * the movieplayer service.
     */
    override fun startService(context: Context, action: String, isShowToast: Boolean) {
        com.galratix.app.movieplayer.service.purchase.FetchAllPurchasedService
            .startService(context, action, isShowToast)
    }
}
