/*
 * Dagger module that generates an Android injector subcomponent, so PlayerFragment can receive its
 * dependencies through dagger-android injection.
 */
package com.galratix.app.digital.player.ui

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * PlayerFragmentのDiモジュール。
 */
@Module
abstract class PlayerFragmentModule {
    @ContributesAndroidInjector
    abstract fun playerFragment(): PlayerFragment
}
