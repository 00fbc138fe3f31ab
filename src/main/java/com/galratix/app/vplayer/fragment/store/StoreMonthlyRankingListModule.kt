/*
 * Dagger module; dagger-android generates a member injector for StoreMonthlyRankingList through
 * the annotated abstract method.
 */
package com.galratix.app.vplayer.fragment.store

import dagger.android.ContributesAndroidInjector

/**
 * [StoreMonthlyRankingList]
 */
@dagger.Module
abstract class StoreMonthlyRankingListModule {
    @ContributesAndroidInjector
    abstract fun storeMonthlyRankingList(): StoreMonthlyRankingList
}
