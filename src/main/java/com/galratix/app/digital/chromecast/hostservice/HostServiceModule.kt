/*
 * Binds each host service interface to its internal implementation, so consumers depend only on
 * the interfaces while Dagger builds the implementations through their injected constructors.
 */
package com.galratix.app.digital.chromecast.hostservice

import com.galratix.app.digital.chromecast.hostservice.impl.MediaRouterAreDevicesNearByHostServiceImpl
import com.galratix.app.digital.chromecast.hostservice.impl.MediaRouterIsDeviceConnectedHostServiceImpl
import dagger.Binds
import dagger.Module

@Module
abstract class HostServiceModule {

    @Binds
    internal abstract fun provideMediaRouterAreDeviceNearByHostService(impl: MediaRouterAreDevicesNearByHostServiceImpl): MediaRouterAreDevicesNearByHostService

    @Binds
    internal abstract fun provideMediaRouterIsDeviceConnectedHostService(impl: MediaRouterIsDeviceConnectedHostServiceImpl): MediaRouterIsDeviceConnectedHostService
}
