/*
 * Has Dagger Android generate an injector subcomponent for DownloadPlayerActivity from this
 * abstract method.
 */
package com.galratix.app.digital.player.ui.download

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class DownloadPlayerActivityModule {
    @ContributesAndroidInjector
    abstract fun downloadPlayerActivity(): DownloadPlayerActivity
}
