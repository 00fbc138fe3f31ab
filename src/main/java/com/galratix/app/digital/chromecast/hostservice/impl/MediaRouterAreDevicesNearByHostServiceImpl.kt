/*
 * Implements the nearby-devices host service by forwarding each call straight to
 * MediaRouterAreDevicesNearByUseCase and returning its result unchanged, with Dagger supplying the
 * use case.
 */
package com.galratix.app.digital.chromecast.hostservice.impl

import com.galratix.app.digital.chromecast.hostservice.MediaRouterAreDevicesNearByHostService
import com.galratix.app.digital.chromecast.usecase.MediaRouterAreDevicesNearByUseCase
import javax.inject.Inject

internal class MediaRouterAreDevicesNearByHostServiceImpl @Inject constructor(
    private val useCase: MediaRouterAreDevicesNearByUseCase
) : MediaRouterAreDevicesNearByHostService {

    override fun execute(): Boolean {
        return useCase.execute()
    }
}
