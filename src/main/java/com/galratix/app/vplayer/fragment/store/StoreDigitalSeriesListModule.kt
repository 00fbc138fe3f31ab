/*
 * Dagger module generating the AndroidInjector subcomponent through which StoreDigitalSeriesList
 * receives its injected fields.
 */
package com.galratix.app.vplayer.fragment.store

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class StoreDigitalSeriesListModule {
    @ContributesAndroidInjector
    abstract fun storeDigitalSeriesList(): StoreDigitalSeriesList
}
