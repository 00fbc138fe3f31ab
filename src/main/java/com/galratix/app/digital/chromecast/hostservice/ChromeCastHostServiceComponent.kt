/*
 * Dagger subcomponent whose two properties hand out the host services bound in HostServiceModule.
 */
package com.galratix.app.digital.chromecast.hostservice

import dagger.Subcomponent

@Subcomponent(modules = [HostServiceModule::class])
interface ChromeCastHostServiceComponent {
    val mediaRouterAreDevicesNearByHostService: MediaRouterAreDevicesNearByHostService
    val mediaRouterIsDeviceConnectedHostService: MediaRouterIsDeviceConnectedHostService
}
