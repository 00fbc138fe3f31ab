/*
 * Dagger module that generates an AndroidInjector subcomponent so DreamChannelFragmentImpl can
 * have its dependencies injected.
 */
package com.galratix.app.vplayer.fragment.monthly

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class DreamChannelFragmentImplModule {
    @ContributesAndroidInjector abstract fun dreamChannelFragmentImpl(): DreamChannelFragmentImpl
}
