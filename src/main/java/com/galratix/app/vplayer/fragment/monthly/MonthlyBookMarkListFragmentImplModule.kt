/*
 * Dagger module that generates an AndroidInjector subcomponent so MonthlyBookMarkListFragmentImpl
 * can have its dependencies injected at attach time.
 */
package com.galratix.app.vplayer.fragment.monthly

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class MonthlyBookMarkListFragmentImplModule {
    @ContributesAndroidInjector abstract fun monthlyBookMarkListFragmentImpl(): MonthlyBookMarkListFragmentImpl
}
