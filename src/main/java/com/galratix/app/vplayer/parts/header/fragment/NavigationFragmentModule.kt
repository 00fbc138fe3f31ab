/*
 * Dagger module whose contributed injector lets dagger-android inject dependencies into
 * NavigationFragment instances.
 */
package com.galratix.app.vplayer.parts.header.fragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class NavigationFragmentModule {
    @ContributesAndroidInjector
    abstract fun navigationFragment(): NavigationFragment
}
