/*
 * Dagger module generating the AndroidInjector subcomponent through which ContentsListFragment
 * receives its injected fields.
 */
package com.galratix.app.vplayer.fragment.store

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ContentsListFragmentModule {
    @ContributesAndroidInjector abstract fun contentsListFragment(): ContentsListFragment
}
