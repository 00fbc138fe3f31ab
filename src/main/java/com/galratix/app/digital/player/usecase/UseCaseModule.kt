/*
 * Tells Dagger which implementation to inject for each use-case interface; each @Binds method maps
 * one class to its interface.
 */
package com.galratix.app.digital.player.usecase

import com.galratix.app.digital.player.usecase.impl.UpdateWindowOrientationUseCaseImpl
import dagger.Binds
import dagger.Module

@Module
abstract class UseCaseModule {

    /**
     * No scope is given here or on the class, so each injection gets its own instance. prepare and
     * fetch must be called on the same one.
     */
    @Binds
    abstract fun getThumbnailUseCase(impl: FetchSeekThumbnailUseCaseImpl): FetchSeekThumbnailUseCase
    
    @Binds
    abstract fun loadPartThumbnailUseCase(impl: LoadPartThumbnailUseCaseImpl): LoadPartThumbnailUseCase

    @Binds
    abstract fun savePlaybackPositionUseCase(impl: SavePlaybackPositionUseCaseImpl): SavePlaybackPositionUseCase

    @Binds
    abstract fun getSavePartDurationUseCase(impl: SavePartDurationUseCaseImpl): SavePartDurationUseCase

    @Binds
    abstract fun getProxyUrlUseCase(impl: GetProxyUrlUseCaseImpl): GetProxyUrlUseCase

    @Binds
    abstract fun updateWindowOrientationUseCase(impl: UpdateWindowOrientationUseCaseImpl): UpdateWindowOrientationUseCase
}
