/*
 * Dagger module generating the AndroidInjector subcomponent through which StoreDigitalActorList
 * receives its injected fields.
 */
package com.galratix.app.vplayer.fragment.store

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class StoreDigitalActorListModule {
    @ContributesAndroidInjector
    abstract fun storeDigitalActorList(): StoreDigitalActorList
}
