/*
 * Single-method write of the streaming-on-WiFi-only flag; returns nothing.
 */
package com.galratix.app.digital.settings.hostservice

interface UpdateIsStreamingWithWiFiOnlyHostService {
    fun update(isStWithWiFiOnly: Boolean)
}
