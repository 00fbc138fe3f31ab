/*
 * Dagger module that lets the Android injector supply dependencies to FetchAllPurchasedService.
 */
package com.galratix.app.vplayer.service

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class FetchAllPurchasedServiceModule {

    @ContributesAndroidInjector
    abstract fun fetchAllPurchasedService(): FetchAllPurchasedService
}
