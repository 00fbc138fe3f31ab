/*
 * Dagger module; dagger-android generates a member injector for StoreTopR18Fragment instances
 * through the annotated abstract method.
 */
package com.galratix.app.vplayer.fragment.store

import dagger.android.ContributesAndroidInjector

/**
 * [com.galratix.app.vplayer.fragment.store.StoreTopR18Fragment]
 */
@dagger.Module
abstract class StoreTopR18FragmentModule {
    @ContributesAndroidInjector
    abstract fun storeTopR18Fragment(): StoreTopR18Fragment
}
