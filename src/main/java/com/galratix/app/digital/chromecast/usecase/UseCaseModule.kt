/*
 * Dagger module that binds each use-case interface to its implementation, so anything injecting
 * the interface receives the Impl that Dagger builds from its own @Inject constructor.
 */
package com.galratix.app.digital.chromecast.usecase

import com.galratix.app.digital.chromecast.usecase.impl.MediaRouterAreDevicesNearByUseCaseImpl
import com.galratix.app.digital.chromecast.usecase.impl.MediaRouterIsDeviceConnectedUseCaseImpl
import dagger.Binds
import dagger.Module

@Module
abstract class UseCaseModule {

    @Binds
    abstract fun proviceMediaRouterAreDevicesNearByUseCase(
        impl: MediaRouterAreDevicesNearByUseCaseImpl
    ): MediaRouterAreDevicesNearByUseCase

    @Binds
    abstract fun provideMediaRouterIsDeviceConnectedUseCase(
        impl: MediaRouterIsDeviceConnectedUseCaseImpl
    ): MediaRouterIsDeviceConnectedUseCase
}
