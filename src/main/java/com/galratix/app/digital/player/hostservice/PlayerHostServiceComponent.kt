/*
 * Declares a Dagger subcomponent whose three accessors hand out the host services bound by
 * HostServiceModule.
 */
package com.galratix.app.digital.player.hostservice

import dagger.Subcomponent

@Subcomponent(modules = [HostServiceModule::class])
interface PlayerHostServiceComponent {
    fun deleteseekthumbnailhostservice(): DeleteSeekThumbnailCacheHostService
    fun savePlaybackPositionHostService(): SavePlaybackPositionHostService
    fun fetchSeekThumbnailHostService(): FetchSeekThumbnailHostService
}
