package com.galratix.app.vplayer.activity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class PurchasedActivityModule {
    /**
     * Dagger generates a subcomponent so that PurchasedActivity can be injected.
     */
    @ContributesAndroidInjector
    abstract fun purchasedActivity(): PurchasedActivity
}
