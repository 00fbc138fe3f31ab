/*
 * Dagger module that generates an AndroidInjector subcomponent so StoreDigitalVideoaActressList
 * can have its dependencies injected.
 */
package com.galratix.app.vplayer.fragment.store

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class StoreDigitalVideoaActressListModule {
    @ContributesAndroidInjector
    abstract fun storeDigitalVideoaActressList(): StoreDigitalVideoaActressList
}
