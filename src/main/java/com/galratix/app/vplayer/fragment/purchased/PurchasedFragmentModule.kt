/*
 * Dagger module generating the AndroidInjector subcomponent through which PurchasedFragment
 * receives its injected fields.
 */
package com.galratix.app.vplayer.fragment.purchased

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class PurchasedFragmentModule {
    @ContributesAndroidInjector abstract fun purchasedFragment(): PurchasedFragment
}
