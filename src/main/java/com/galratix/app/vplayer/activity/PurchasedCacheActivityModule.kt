/*
 * Has dagger.android generate an injector subcomponent for PurchasedCacheActivity.
 */
package com.galratix.app.vplayer.activity

import dagger.android.ContributesAndroidInjector

@dagger.Module
abstract class PurchasedCacheActivityModule {

    @ContributesAndroidInjector
    abstract fun purchasedCacheActivity(): PurchasedCacheActivity
}
