/*
 * Has Dagger generate a subcomponent and an injector factory so that BasketActivity instances can
 * be member-injected.
 */
package com.galratix.app.vplayer.activity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class BasketActivityModule {
    @ContributesAndroidInjector
    abstract fun basketActivity(): BasketActivity
}
