/*
 * Synchronous Boolean check read as isConnected by ChromeCastConnectionLiveData.
 */
package com.galratix.app.digital.chromecast.hostservice

interface MediaRouterIsDeviceConnectedHostService {
    fun execute(): Boolean
}
