/*
 * Dagger module; dagger-android generates a member injector for StoreMonthlyLabelList through the
 * annotated method.
 */
package com.galratix.app.vplayer.fragment.store

import dagger.android.ContributesAndroidInjector

/**
 * [StoreMonthlyLabelList]
 */
@dagger.Module
abstract class StoreMonthlyLabelListModule {
    @ContributesAndroidInjector
    abstract fun storeMonthlyLabelList(): StoreMonthlyLabelList
}
