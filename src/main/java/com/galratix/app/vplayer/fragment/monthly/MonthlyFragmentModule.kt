/*
 * Dagger module generating the AndroidInjector subcomponent that injects MonthlyFragment's fields.
 */
package com.galratix.app.vplayer.fragment.monthly

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class MonthlyFragmentModule {
    @ContributesAndroidInjector abstract fun monthlyFragment(): MonthlyFragment
}
