/*
 * Dagger module that generates an AndroidInjector subcomponent so StoreDigitalNikkatsuActressList
 * can have its dependencies injected at attach time.
 */
package com.galratix.app.vplayer.fragment.store

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class StoreDigitalNikkatsuActressListModule {
    @ContributesAndroidInjector
    abstract fun storeDigitalNikkatsuActressList(): StoreDigitalNikkatsuActressList
}
