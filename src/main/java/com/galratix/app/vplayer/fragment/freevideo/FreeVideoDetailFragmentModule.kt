/*
 * Dagger module that generates an AndroidInjector subcomponent so FreeVideoDetailFragment can have
 * its dependencies injected.
 */
package com.galratix.app.vplayer.fragment.freevideo

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class FreeVideoDetailFragmentModule {
    @ContributesAndroidInjector
    abstract fun freeVideoDetailFragment(): FreeVideoDetailFragment
}
