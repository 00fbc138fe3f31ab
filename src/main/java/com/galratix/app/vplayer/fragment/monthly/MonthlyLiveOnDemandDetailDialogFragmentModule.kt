/*
 * Dagger module that generates an AndroidInjector subcomponent so the
 * MonthlyLiveOnDemandDetailDialogFragment dialog can have its dependencies injected when shown.
 */
package com.galratix.app.vplayer.fragment.monthly

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class MonthlyLiveOnDemandDetailDialogFragmentModule {
    @ContributesAndroidInjector abstract fun monthlyLiveOnDemandDetailDialogFragment(): MonthlyLiveOnDemandDetailDialogFragment
}
