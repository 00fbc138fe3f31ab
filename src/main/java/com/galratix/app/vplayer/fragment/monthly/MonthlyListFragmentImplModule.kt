/*
 * Dagger module generating the AndroidInjector subcomponent through which MonthlyListFragmentImpl
 * receives its injected fields.
 */
package com.galratix.app.vplayer.fragment.monthly

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class MonthlyListFragmentImplModule {
    @ContributesAndroidInjector abstract fun monthlyListFragmentImpl(): MonthlyListFragmentImpl
}
