package com.galratix.app.digital.player.hostservice

import com.galratix.app.digital.player.hostservice.impl.DeleteSeekThumbnailCacheHostServiceImpl
import com.galratix.app.digital.player.hostservice.impl.FetchSeekThumbnailHostServiceImpl
import com.galratix.app.digital.player.hostservice.impl.SavePlaybackPositionHostServiceImpl
import dagger.Binds
import dagger.Module

/**
 * Binds each host service interface to its internal implementation for PlayerHostServiceComponent.
 */
@Module
internal abstract class HostServiceModule {
    @Binds
    abstract fun delete(impl: DeleteSeekThumbnailCacheHostServiceImpl): DeleteSeekThumbnailCacheHostService
    @Binds
    abstract fun fetch(impl: FetchSeekThumbnailHostServiceImpl): FetchSeekThumbnailHostService
    @Binds
    abstract fun savePosition(impl: SavePlaybackPositionHostServiceImpl): SavePlaybackPositionHostService
}
