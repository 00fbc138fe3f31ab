/*
 * Builds ChromeCastConnectionLiveData from a shared CastContext and the two host services;
 * isSample defaults to false, giving live cast tracking.
 */
package com.galratix.app.digital.chromecast.ui.mediarouter

import com.galratix.app.digital.chromecast.hostservice.MediaRouterAreDevicesNearByHostService
import com.galratix.app.digital.chromecast.hostservice.MediaRouterIsDeviceConnectedHostService
import com.google.android.gms.cast.framework.CastContext

internal class ChromeCastLiveDataFactory(
    private val castContext: CastContext?,
    private val isDeviceConnectedUseCase: MediaRouterIsDeviceConnectedHostService,
    private val areDevicesNearByUseCase: MediaRouterAreDevicesNearByHostService,
    private val isSample: Boolean = false
    //trueにするとChromecastを使わない
) {
    /**
     * Returns a new LiveData per call; the LiveData constructor takes the nearby service before
     * the connected one.
     */
    fun create(): ChromeCastConnectionLiveData =
        ChromeCastConnectionLiveData(castContext, isSample, areDevicesNearByUseCase, isDeviceConnectedUseCase)
}
