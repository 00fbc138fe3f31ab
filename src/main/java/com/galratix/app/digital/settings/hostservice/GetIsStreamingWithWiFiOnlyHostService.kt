/*
 * Single-method read of the streaming-on-WiFi-only flag as a Boolean.
 */
package com.galratix.app.digital.settings.hostservice

interface GetIsStreamingWithWiFiOnlyHostService {
    fun get(): Boolean
}
