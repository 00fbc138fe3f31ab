/*
 * Dagger module that contributes an Android injector, so StoreFragment can have its members
 * injected by dagger-android.
 */
package com.galratix.app.vplayer.activity

import com.galratix.app.vplayer.fragment.store.StoreFragment
import dagger.android.ContributesAndroidInjector

@dagger.Module
abstract class StoreFragmentModule {
    @Suppress("unused")
    @ContributesAndroidInjector
    abstract fun storeFragment(): StoreFragment
}
