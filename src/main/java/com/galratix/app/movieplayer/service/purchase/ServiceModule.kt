/*
 * Dagger module that generates an Android injector so FetchAllPurchasedService can receive member
 * injection.
 */
package com.galratix.app.movieplayer.service.purchase

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ServiceModule {

    @ContributesAndroidInjector
    abstract fun fetchAllPurchasedService(): FetchAllPurchasedService
}
