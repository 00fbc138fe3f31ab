/*
 * Immutable snapshot of cast state that ChromeCastConnectionLiveData emits to observers.
 */
package com.galratix.app.digital.chromecast.ui.mediarouter

data class ChromeCastBindingModel(val isConnected: Boolean, val areDevicesNearBy: Boolean)
