/*
 * Lets any graph that holds PurchasedHostServiceComponent inject PurchasedContentHostService
 * directly; the provider is unscoped, so each injection asks the component again.
 */
package com.galratix.app.digital.purchased

import com.galratix.app.digital.purchased.hostservice.PurchasedContentHostService
import com.galratix.app.digital.purchased.hostservice.PurchasedHostServiceComponent

import dagger.Module
import dagger.Provides

@Module
class PurchasedContentHostServiceModule {

    @Provides
    fun providePurchasedContentHostService(
        component: PurchasedHostServiceComponent
    ): PurchasedContentHostService {
        return component.getPurchasedContentHostService()
    }
}
