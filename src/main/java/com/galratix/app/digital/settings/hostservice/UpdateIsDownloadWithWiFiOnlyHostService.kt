/*
 * Single-method write of the download-on-WiFi-only flag; returns nothing.
 */
package com.galratix.app.digital.settings.hostservice

interface UpdateIsDownloadWithWiFiOnlyHostService {
    fun update(isDlWithWiFiOnly: Boolean)
}
