/*
 * Implements the connection host service by forwarding each call straight to
 * MediaRouterIsDeviceConnectedUseCase and returning its result unchanged, with Dagger supplying
 * the use case.
 */
package com.galratix.app.digital.chromecast.hostservice.impl

import com.galratix.app.digital.chromecast.hostservice.MediaRouterIsDeviceConnectedHostService
import com.galratix.app.digital.chromecast.usecase.MediaRouterIsDeviceConnectedUseCase
import javax.inject.Inject

internal class MediaRouterIsDeviceConnectedHostServiceImpl @Inject constructor(
    private val useCase: MediaRouterIsDeviceConnectedUseCase
) : MediaRouterIsDeviceConnectedHostService {
    override fun execute(): Boolean {
        return useCase.execute()
    }
}
