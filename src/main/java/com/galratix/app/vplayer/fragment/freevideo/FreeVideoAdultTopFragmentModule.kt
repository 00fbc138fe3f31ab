/*
 * Dagger module that generates an AndroidInjector subcomponent so FreeVideoAdultTopFragment can
 * have its dependencies injected.
 */
package com.galratix.app.vplayer.fragment.freevideo

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class FreeVideoAdultTopFragmentModule {
    @ContributesAndroidInjector
    abstract fun freeVideoAdultTopFragment(): FreeVideoAdultTopFragment
}
