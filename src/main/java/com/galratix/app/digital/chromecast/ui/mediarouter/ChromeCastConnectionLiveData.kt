/*
 * LiveData that publishes cast connection and nearby-device state while it has active observers.
 * On activation it takes a snapshot from the two host services and registers a CastStateListener
 * that retakes it on every cast state change, and on deactivation it removes that listener. In
 * sample mode, or when no CastContext exists, it emits a fixed all-false snapshot instead.
 */
package com.galratix.app.digital.chromecast.ui.mediarouter

import androidx.lifecycle.MutableLiveData
import com.galratix.app.digital.chromecast.hostservice.MediaRouterAreDevicesNearByHostService
import com.galratix.app.digital.chromecast.hostservice.MediaRouterIsDeviceConnectedHostService
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastStateListener

class ChromeCastConnectionLiveData(
    private val castContext: CastContext?, //nullの場合もあるので。
    private val isSample: Boolean,
    private val areDevicesNearByUseCase: MediaRouterAreDevicesNearByHostService,
    private val isDeviceConnectedUseCase: MediaRouterIsDeviceConnectedHostService
) : MutableLiveData<ChromeCastBindingModel>() {
    /**
     * Held as a single instance so removeCastStateListener receives the same object that was
     * added.
     */
    private val listener = CastStateListener { update() }

    private fun update() {
        val state = areDevicesNearByUseCase.execute()
        val isConnected = isDeviceConnectedUseCase.execute()
        value = ChromeCastBindingModel(
            isConnected = isConnected,
            areDevicesNearBy = state
        )
    }

    override fun onActive() {
        super.onActive()
        if (!isSample && castContext != null) {
            update()
            castContext.addCastStateListener(listener)
        } else {
            value = ChromeCastBindingModel(false, false)
        }
    }

    override fun onInactive() {
        castContext?.removeCastStateListener(listener)
        super.onInactive()
    }
}
