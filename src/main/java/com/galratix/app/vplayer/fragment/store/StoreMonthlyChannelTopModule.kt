/*
 * Dagger module whose ContributesAndroidInjector method generates an injector for
 * StoreMonthlyChannelTop.
 */
package com.galratix.app.vplayer.fragment.store

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class StoreMonthlyChannelTopModule {

    @ContributesAndroidInjector
    abstract fun storeMonthlyChannelTop() : StoreMonthlyChannelTop
}
