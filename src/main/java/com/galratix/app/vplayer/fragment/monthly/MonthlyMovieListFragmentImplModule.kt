/*
 * Dagger module that generates an AndroidInjector subcomponent so MonthlyMovieListFragmentImpl can
 * have its dependencies injected.
 */
package com.galratix.app.vplayer.fragment.monthly

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class MonthlyMovieListFragmentImplModule {
    @ContributesAndroidInjector abstract fun monthlyMovieListFragmentImpl(): MonthlyMovieListFragmentImpl
}
