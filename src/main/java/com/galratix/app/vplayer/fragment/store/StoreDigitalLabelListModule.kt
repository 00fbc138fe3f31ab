/*
 * Dagger module generating the AndroidInjector subcomponent through which StoreDigitalLabelList
 * receives its injected fields.
 */
package com.galratix.app.vplayer.fragment.store

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class StoreDigitalLabelListModule {
    @ContributesAndroidInjector
    abstract fun storeDigitalLabelList(): StoreDigitalLabelList
}
