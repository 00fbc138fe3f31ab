/*
 * Dagger module generating the AndroidInjector subcomponent through which DetailNormalFragment
 * receives its injected fields.
 */
package com.galratix.app.vplayer.fragment.detail

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class DetailNormalFragmentModule {
    @ContributesAndroidInjector abstract fun detailNormalFragment(): DetailNormalFragment
}
