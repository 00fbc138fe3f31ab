/*
 * Dagger module whose ContributesAndroidInjector method generates an injector subcomponent for
 * StoreMonthlyActressList.
 */
package com.galratix.app.vplayer.fragment.store

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class StoreMonthlyActressListModule {

    @ContributesAndroidInjector
    abstract fun storeMonthlyActressList() : StoreMonthlyActressList
}
