/*
 * Dagger module; dagger-android generates a member injector for StoreSearchListFragment through
 * the annotated abstract method.
 */
package com.galratix.app.vplayer.fragment.store

import dagger.android.ContributesAndroidInjector

/**
 * [StoreSearchListFragment]
 */
@dagger.Module
abstract class StoreSearchListFragmentModule {
    @ContributesAndroidInjector
    abstract fun storeSearchListFragment(): StoreSearchListFragment
}
