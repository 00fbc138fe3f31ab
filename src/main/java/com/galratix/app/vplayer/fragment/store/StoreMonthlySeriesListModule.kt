/*
 * Dagger module; dagger-android generates a member injector for StoreMonthlySeriesList through the
 * annotated method.
 */
package com.galratix.app.vplayer.fragment.store

import dagger.android.ContributesAndroidInjector

/**
 * [StoreMonthlySeriesList]
 */
@dagger.Module
abstract class StoreMonthlySeriesListModule {
    @ContributesAndroidInjector
    abstract fun storeMonthlySeriesList(): StoreMonthlySeriesList
}
