/*
 * Dagger module; dagger-android generates a member injector for StoreMonthlyPremiumChannelList
 * fragments through the annotated abstract method.
 */
package com.galratix.app.vplayer.fragment.store

import dagger.android.ContributesAndroidInjector

/**
 * [StoreMonthlyPremiumChannelList]
 */
@dagger.Module
abstract class StoreMonthlyPremiumChannelListModule {
    @ContributesAndroidInjector
    abstract fun storeMonthlyPremiumChannelList(): StoreMonthlyPremiumChannelList
}
