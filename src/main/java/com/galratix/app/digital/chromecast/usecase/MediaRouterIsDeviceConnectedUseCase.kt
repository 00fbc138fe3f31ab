/*
 * Declares a single check that answers whether a cast device is currently connected.
 */
package com.galratix.app.digital.chromecast.usecase

interface MediaRouterIsDeviceConnectedUseCase {
    fun execute(): Boolean
}
