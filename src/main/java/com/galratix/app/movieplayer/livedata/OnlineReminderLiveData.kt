/*
 * Posts Unit to observers when a cellular or Wi-Fi network becomes available, but only while the
 * LiveData has active observers. onActive registers a system network callback, and onInactive
 * removes it. With oneTime, the first availability event also removes the callback. An atomic
 * registration state lets both paths call unregister while the callback is removed only once.
 * Below Lollipop the request and callback are null, so nothing is registered and no value is ever
 * posted.
 */
package com.galratix.app.movieplayer.livedata

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build

import androidx.lifecycle.MutableLiveData

import java.util.concurrent.atomic.AtomicReference

//ネットワークが有効になったことを通知する
class OnlineReminderLiveData(context: Context, val oneTime: Boolean = true) :
    MutableLiveData<Unit>() {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    //接続可のリクエスト
    private val onlineRequest =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) null
        else NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR) //モバイル
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI) //Wi-Fi
            .build()

    /**
     * Null below Lollipop, matching onlineRequest, so the two are null together.
     */
    private val onlineCallback =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) null
        else object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                // postValue rather than setValue, because the callback may run on a
                // ConnectivityManager thread instead of the main thread.
                postValue(Unit)
                // After the first notification the callback is dropped, so with oneTime observers
                // get at most one value per registration.
                if (oneTime) unregister()
            }

            /**
             * Losing a network posts nothing; only availability is reported.
             */
            override fun onLost(network: Network) {
                super.onLost(network)
            }
        }

    override fun onActive() {
        super.onActive()
        if (onlineRequest != null && onlineCallback != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            connectivityManager.registerNetworkCallback(onlineRequest, onlineCallback)
            // Recorded after registering so unregister knows there is a callback to remove.
            registerState.set(RegisterState.REGISTERED)
        }
    }

    override fun onInactive() {
        unregister()
        super.onInactive()
    }

    private var registerState = AtomicReference(RegisterState.UNREGISTERED)
    private fun unregister() {
        // Only the caller that flips REGISTERED to UNREGISTERED unregisters. If oneTime already
        // unregistered in onAvailable, the later call from onInactive finds UNREGISTERED and does
        // nothing.
        if (registerState.compareAndSet(RegisterState.REGISTERED, RegisterState.UNREGISTERED)) {
            onlineCallback?.let {
                connectivityManager.unregisterNetworkCallback(it)
            }
        }
    }

    private enum class RegisterState {
        REGISTERED, UNREGISTERED
    }
}
