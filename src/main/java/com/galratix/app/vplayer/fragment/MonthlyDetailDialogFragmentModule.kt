/*
 * Dagger module that generates an Android injector for MonthlyDetailDialogFragment, so that it can
 * receive injected dependencies.
 */
package com.galratix.app.vplayer.fragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class MonthlyDetailDialogFragmentModule {
    @ContributesAndroidInjector
    abstract fun monthlyDetailDialogFragment(): MonthlyDetailDialogFragment
}
