/*
 * Dagger module that generates the Android injector AndroidSupportInjection.inject uses to fill
 * PurchasedDetailFragment's injected fields.
 */
package com.galratix.app.digital.purchased.ui.detail

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class PurchasedDetailFragmentModule {

    @ContributesAndroidInjector
    abstract fun purchasedDetail(): PurchasedDetailFragment
}
