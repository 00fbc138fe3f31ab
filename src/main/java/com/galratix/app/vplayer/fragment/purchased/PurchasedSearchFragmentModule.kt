/*
 * Dagger module that generates an AndroidInjector subcomponent so PurchasedSearchFragment can have
 * its dependencies injected.
 */
package com.galratix.app.vplayer.fragment.purchased

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class PurchasedSearchFragmentModule {
    @ContributesAndroidInjector
    abstract fun purchasedSearchFragment(): PurchasedSearchFragment
}
