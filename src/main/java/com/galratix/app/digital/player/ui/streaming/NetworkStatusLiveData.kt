/*
 * Publishes whether the device is on Wi-Fi, on cellular or offline, but only while it has active
 * observers. Two NetworkCallbacks, one per transport, each flip a flag on onAvailable and onLost.
 * Every change recomputes a single status, and Wi-Fi takes precedence over cellular. Callbacks are
 * registered in onActive and removed in onInactive, so no events are tracked while nothing
 * observes. Below Lollipop the requests and callbacks are null and nothing is registered. Below
 * Marshmallow no initial status is computed when observation starts.
 */
package com.galratix.app.digital.player.ui.streaming

import android.content.Context
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import androidx.lifecycle.MutableLiveData
import com.galratix.app.digital.player.ui.streaming.NetworkStatus.MOBILE
import com.galratix.app.digital.player.ui.streaming.NetworkStatus.OFFLINE
import com.galratix.app.digital.player.ui.streaming.NetworkStatus.WIFI

class NetworkStatusLiveData constructor(context: Context) : MutableLiveData<NetworkStatus>() {

    private val connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Null before Lollipop, where NetworkRequest is unavailable, and the null checks in onActive
     * and onInactive then skip registration.
     */
    private val cellularNetworkRequest = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()
    } else {
        null
    }

    private val wifiNetworkRequest = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .build()
    } else {
        null
    }

    private val cellularNetworkCallback = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        object : NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                setMobileNetworkConnected(true)
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                setMobileNetworkConnected(false)
            }
        }
    } else {
        null
    }

    private val wifiNetworkCallback = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        object : NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                setWifiNetworkConnected(true)
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                setWifiNetworkConnected(false)
            }
        }
    } else {
        null
    }

    /**
     * Each flag reflects only the latest onAvailable or onLost call for its transport since the
     * last activation.
     */
    private var isMobileNetworkConnected: Boolean = false
    private var isWifiNetworkConnected: Boolean = false

    private fun setMobileNetworkConnected(value: Boolean) {
        isMobileNetworkConnected = value
        updateLiveData()
    }

    private fun setWifiNetworkConnected(value: Boolean) {
        isWifiNetworkConnected = value
        updateLiveData()
    }

    /**
     * Example: with Wi-Fi and cellular both up the status is WIFI, losing Wi-Fi then gives MOBILE,
     * and losing cellular as well gives OFFLINE. postValue lets this run from the
     * ConnectivityManager callback thread, and several quick posts may collapse into the last one.
     */
    private fun updateLiveData() {
        when {
            isWifiNetworkConnected -> {
                postValue(WIFI)
            }
            isMobileNetworkConnected -> {
                postValue(MOBILE)
            }
            else -> {
                postValue(OFFLINE)
            }
        }
    }

    /**
     * The flags start from the active network, and registering makes ConnectivityManager report
     * networks that are already available, so the flags are refreshed on each activation.
     */
    override fun onActive() {
        super.onActive()
        // Below Marshmallow the flags keep whatever the callbacks last set, which may come from an
        // earlier activation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // activeNetwork can be null when offline. Then capabilities is null, both flags become
            // false and OFFLINE is posted.
            val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            isMobileNetworkConnected = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
            isWifiNetworkConnected = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
            updateLiveData()
        }
        if (cellularNetworkRequest != null && cellularNetworkCallback != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                connectivityManager.registerNetworkCallback(cellularNetworkRequest, cellularNetworkCallback)
            }
        }
        if (wifiNetworkRequest != null && wifiNetworkCallback != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                connectivityManager.registerNetworkCallback(wifiNetworkRequest, wifiNetworkCallback)
            }
        }
    }

    /**
     * Unregisters both callbacks before calling super, so no flag changes are posted after the
     * last observer leaves. The flags themselves keep their values.
     */
    override fun onInactive() {
        if (cellularNetworkCallback != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                connectivityManager.unregisterNetworkCallback(cellularNetworkCallback)
            }
        }
        if (wifiNetworkCallback != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                connectivityManager.unregisterNetworkCallback(wifiNetworkCallback)
            }
        }

        super.onInactive()
    }
}
