/*
 * Dagger module whose ContributesAndroidInjector method generates an injector subcomponent for
 * StoreMonthlyDreamChannel.
 */
package com.galratix.app.vplayer.fragment.store

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class StoreMonthlyDreamChannelModule {

    @ContributesAndroidInjector
    abstract fun storeMonthlyDreamChannel() : StoreMonthlyDreamChannel
}
