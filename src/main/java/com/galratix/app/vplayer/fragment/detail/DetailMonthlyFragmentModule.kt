/*
 * Dagger module generating the AndroidInjector subcomponent through which DetailMonthlyFragment
 * receives its injected fields.
 */
package com.galratix.app.vplayer.fragment.detail

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class DetailMonthlyFragmentModule {
    @ContributesAndroidInjector abstract fun detailMonthlyFragment(): DetailMonthlyFragment
}
