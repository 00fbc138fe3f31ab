/*
 * Dagger module that generates an Android injector subcomponent for MainActivity.
 */
package com.galratix.app.vplayer.activity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class MainActivityModule {

    @ContributesAndroidInjector abstract fun mainActivity(): MainActivity
}
