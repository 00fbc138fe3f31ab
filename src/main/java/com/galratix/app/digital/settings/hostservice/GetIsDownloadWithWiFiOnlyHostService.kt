/*
 * Single-method read of the download-on-WiFi-only flag as a Boolean.
 */
package com.galratix.app.digital.settings.hostservice

interface GetIsDownloadWithWiFiOnlyHostService {
    fun get(): Boolean
}
