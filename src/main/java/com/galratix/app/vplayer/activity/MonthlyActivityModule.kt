package com.galratix.app.vplayer.activity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class MonthlyActivityModule {
    /**
     * Dagger generates a subcomponent so that MonthlyActivity can be injected.
     */
    @ContributesAndroidInjector
    abstract fun monthlyActivity(): MonthlyActivity
}
