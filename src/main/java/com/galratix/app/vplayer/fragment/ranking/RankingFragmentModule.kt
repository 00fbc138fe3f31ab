/*
 * Dagger module generating the AndroidInjector subcomponent through which RankingFragment receives
 * its injected fields.
 */
package com.galratix.app.vplayer.fragment.ranking

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class RankingFragmentModule {
    @ContributesAndroidInjector
    abstract fun rankingFragment(): RankingFragment
}
