/*
 * Dagger module generating the AndroidInjector subcomponent through which FreeVideoListFragment
 * receives its injected fields.
 */
package com.galratix.app.vplayer.fragment.freevideo

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class FreeVideoListFragmentModule {
    @ContributesAndroidInjector
    abstract fun freeVideoListFragment(): FreeVideoListFragment
}
