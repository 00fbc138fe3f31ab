/*
 * Dagger module generating the AndroidInjector subcomponent through which PurchasedListFragment
 * receives its injected fields.
 */
package com.galratix.app.vplayer.fragment.purchased

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class PurchasedListFragmentModule {
    @ContributesAndroidInjector abstract fun purchasedListFragment(): PurchasedListFragment
}
