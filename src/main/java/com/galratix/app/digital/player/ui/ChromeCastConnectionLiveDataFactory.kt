/*
 * Holds a possibly null cast context, a sample flag and two media-router host services. Each
 * create() call builds a new ChromeCastConnectionLiveData from them.
 */
package com.galratix.app.digital.player.ui

import com.galratix.app.digital.chromecast.hostservice.MediaRouterAreDevicesNearByHostService
import com.galratix.app.digital.chromecast.hostservice.MediaRouterIsDeviceConnectedHostService
import com.galratix.app.digital.chromecast.ui.mediarouter.ChromeCastConnectionLiveData
import com.google.android.gms.cast.framework.CastContext

class ChromeCastConnectionLiveDataFactory(
    private val castContext: CastContext?,
    private val isSample: Boolean,
    private val isDeviceConnectedUseCase: MediaRouterIsDeviceConnectedHostService,
    private val areDevicesNearByUseCase: MediaRouterAreDevicesNearByHostService,
) {
    /**
     * The arguments go in a different order than this class declares them. The two services have
     * distinct types, so the compiler checks each slot.
     */
    fun create(): ChromeCastConnectionLiveData =
        ChromeCastConnectionLiveData(
            castContext,
            isSample,
            areDevicesNearByUseCase,
            isDeviceConnectedUseCase,
        )
}
