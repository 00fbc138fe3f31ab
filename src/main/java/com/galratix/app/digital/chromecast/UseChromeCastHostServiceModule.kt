/*
 * Exposes the two host services of a ChromeCastHostServiceComponent to the including Dagger graph
 * by reading the component's properties, so callers get them without seeing the implementation
 * classes.
 */
package com.galratix.app.digital.chromecast

import com.galratix.app.digital.chromecast.hostservice.ChromeCastHostServiceComponent
import com.galratix.app.digital.chromecast.hostservice.MediaRouterAreDevicesNearByHostService
import com.galratix.app.digital.chromecast.hostservice.MediaRouterIsDeviceConnectedHostService
import dagger.Module
import dagger.Provides

@Module
class UseChromeCastHostServiceModule {

    /**
     * Resolving these needs a ChromeCastHostServiceComponent binding in the including graph.
     */
    @Provides
    fun provideMediaRouterAreDevicesNearByHostService(component: ChromeCastHostServiceComponent): MediaRouterAreDevicesNearByHostService {
        return component.mediaRouterAreDevicesNearByHostService
    }

    @Provides
    fun provideMediaRouterIsDeviceConnectedHostService(component: ChromeCastHostServiceComponent): MediaRouterIsDeviceConnectedHostService {
        return component.mediaRouterIsDeviceConnectedHostService
    }
}
