/*
 * Tells Dagger to generate an Android injector that supplies dependencies to the StoreMonthlyTop
 * fragment.
 */
package com.galratix.app.vplayer.activity.store

import com.galratix.app.vplayer.fragment.store.StoreMonthlyTop
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class StoreMonthlyTopModule {
    @ContributesAndroidInjector
    abstract fun storeMonthlyTop(): StoreMonthlyTop
}
