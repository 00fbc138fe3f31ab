/*
 * Connectivity states that NetworkStatusLiveData publishes: Wi-Fi, cellular or none.
 */
package com.galratix.app.digital.player.ui.streaming

enum class NetworkStatus {
    WIFI, MOBILE, OFFLINE
}
