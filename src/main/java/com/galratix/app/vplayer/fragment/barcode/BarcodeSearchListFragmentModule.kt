/*
 * Dagger module that generates an AndroidInjector subcomponent so BarcodeSearchListFragment can
 * have its dependencies injected.
 */
package com.galratix.app.vplayer.fragment.barcode

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class BarcodeSearchListFragmentModule {
    @ContributesAndroidInjector
    abstract fun barcodeSearchListFragment(): BarcodeSearchListFragment
}
