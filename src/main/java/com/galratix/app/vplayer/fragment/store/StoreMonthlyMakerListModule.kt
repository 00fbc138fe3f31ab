/*
 * Dagger module; dagger-android generates a member injector for StoreMonthlyMakerList through the
 * annotated method.
 */
package com.galratix.app.vplayer.fragment.store

import dagger.android.ContributesAndroidInjector

/**
 * [StoreMonthlyMakerList]
 */
@dagger.Module
abstract class StoreMonthlyMakerListModule {
    @ContributesAndroidInjector
    abstract fun storeMonthlyMakerList(): StoreMonthlyMakerList
}
