/*
 * Registers PurchasedCacheFragment with Dagger Android, which lets AndroidSupportInjection build
 * its subcomponent and inject its fields.
 */
package com.galratix.app.digital.settings.ui.settings.purchasedcache

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class PurchasedCacheFragmentModule {
    @ContributesAndroidInjector
    abstract fun purchasedCacheFragment(): PurchasedCacheFragment
}
