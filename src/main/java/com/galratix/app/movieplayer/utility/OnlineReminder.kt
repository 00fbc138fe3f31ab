/*
 * Tells a listener when a cellular or Wi-Fi network becomes available. The caller drives the
 * lifecycle itself: set onRemindListener, call start to register the system network callback, and
 * call dispose to remove it. With oneTime, the first availability event disposes automatically. An
 * atomic registration state makes dispose act only while a callback is registered. Below Lollipop
 * start does nothing and the listener is never called.
 */
package com.galratix.app.movieplayer.utility

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build

import java.util.concurrent.atomic.AtomicReference

//ネットワークが有効になったことを通知する
class OnlineReminder(context: Context, val oneTime: Boolean = true) {

    interface OnRemindListener {
        fun onRemind()
    }

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    //接続可のリクエスト
    private val onlineRequest =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) null
        else NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR) //モバイル
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI) //Wi-Fi
            .build()

    private val onlineCallback =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) null
        else object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                // Runs on the callback's thread, not necessarily the main thread. If no listener
                // is set yet, the event is dropped.
                onRemindListener?.onRemind()
                // Automatic dispose after the first reminder, so a later manual dispose is a
                // no-op.
                if (oneTime) dispose()
            }

            override fun onLost(network: Network) {
                super.onLost(network)
            }
        }

    var onRemindListener: OnRemindListener? = null

    fun start() {
        if (onlineRequest != null && onlineCallback != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            connectivityManager.registerNetworkCallback(onlineRequest, onlineCallback)
            // Set only after a successful register call, so dispose never unregisters a callback
            // that was not registered.
            registerState.set(RegisterState.REGISTERED)
        }
    }

    fun dispose() {
        // compareAndSet lets only one of the competing dispose calls reach
        // unregisterNetworkCallback, for example oneTime inside onAvailable and the owner's own
        // call.
        if (registerState.compareAndSet(RegisterState.REGISTERED, RegisterState.UNREGISTERED)) {
            onlineCallback?.let {
                connectivityManager.unregisterNetworkCallback(it)
            }
        }
    }

    private var registerState = AtomicReference(RegisterState.UNREGISTERED)

    private enum class RegisterState {
        REGISTERED, UNREGISTERED
    }
}
