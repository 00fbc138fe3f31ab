/*
 * Dagger module whose ContributesAndroidInjector method generates an injector subcomponent for
 * StoreMonthlyChannelList.
 */
package com.galratix.app.vplayer.fragment.store

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class StoreMonthlyChannelListModule {

    @ContributesAndroidInjector
    abstract fun storeMonthlyChannelList() : StoreMonthlyChannelList
}
