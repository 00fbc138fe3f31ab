/*
 * Has Dagger generate a subcomponent and an injector factory so that BasketConfirmActivity
 * instances can be member-injected.
 */
package com.galratix.app.vplayer.activity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class BasketConfirmActivityModule {
    @ContributesAndroidInjector
    abstract fun basketConfirmActivity(): BasketConfirmActivity
}
