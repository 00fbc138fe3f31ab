/*
 * Dagger module generating the AndroidInjector subcomponent through which DownloadedListFragment
 * receives its injected fields.
 */
package com.galratix.app.vplayer.fragment.downloaded

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class DownloadedListFragmentModule {
    @ContributesAndroidInjector abstract fun downloadedListFragment(): DownloadedListFragment
}
