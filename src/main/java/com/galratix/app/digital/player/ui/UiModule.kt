/*
 * A Dagger module that includes the streaming, download, AcquireRightsL8Activity and fragment
 * modules, so including it brings in all of their bindings.
 */
package com.galratix.app.digital.player.ui

import com.galratix.app.digital.player.ui.download.AcquireRightsL8ActivityModule
import com.galratix.app.digital.player.ui.download.DownloadPlayerActivityModule
import com.galratix.app.digital.player.ui.streaming.StreamingPlayerActivityModule

import dagger.Module

@Module(includes = [StreamingPlayerActivityModule::class, DownloadPlayerActivityModule::class, AcquireRightsL8ActivityModule::class, PlayerFragmentModule::class])
class UiModule {
}
