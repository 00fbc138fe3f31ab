/*
 * Lets a graph that holds a PlayerHostServiceComponent inject DeleteSeekThumbnailCacheHostService,
 * which it gets by asking that component each time it is requested.
 */
package com.galratix.app.digital.player

import com.galratix.app.digital.player.hostservice.DeleteSeekThumbnailCacheHostService
import com.galratix.app.digital.player.hostservice.PlayerHostServiceComponent

import dagger.Module
import dagger.Provides

@Module
class UsePlayerHostServiceModule {
    @Provides
    fun provideDeleteSeekThumbnailCacheHostService(
        component: PlayerHostServiceComponent
    ): DeleteSeekThumbnailCacheHostService = component.deleteseekthumbnailhostservice()
}
