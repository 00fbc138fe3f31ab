/*
 * Dagger module that generates an AndroidInjector subcomponent so MonthlySearchListFragmentImpl
 * can have its dependencies injected.
 */
package com.galratix.app.vplayer.fragment.monthly

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class MonthlySearchListFragmentImplModule {
    @ContributesAndroidInjector abstract fun monthlySearchListFragmentImpl(): MonthlySearchListFragmentImpl
}
