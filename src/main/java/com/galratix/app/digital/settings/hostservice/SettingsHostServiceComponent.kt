/*
 * Dagger subcomponent that exposes the nine settings host services bound in HostServiceModule. A
 * parent component creates it, and callers fetch each reader or writer through these provision
 * methods.
 */
package com.galratix.app.digital.settings.hostservice

import dagger.Subcomponent

@Subcomponent(modules = [HostServiceModule::class])
interface SettingsHostServiceComponent {

    fun getIsAdultContentInvisibleHostService(): GetIsAdultContentInvisibleHostService

    fun getIsDownloadWithWiFiOnlyHostService(): GetIsDownloadWithWiFiOnlyHostService

    fun getIsStreamingWithWiFiOnlyHostService(): GetIsStreamingWithWiFiOnlyHostService

    fun getIsAlreadyShow4kPopupUpHostService(): GetIsAlreadyShow4kPopupHostService

    fun getIsVrContentInvisibleHostService(): GetIsVrContentInvisibleHostService

    /**
     * Each provision method needs a matching binding in HostServiceModule, or Dagger reports a
     * missing binding at build time.
     */
    fun updateIsAdultContentInvisibleHostService(): UpdateIsAdultContentInvisibleHostService

    fun updateIsDownloadWithWiFiOnlyHostService(): UpdateIsDownloadWithWiFiOnlyHostService

    fun updateIsStreamingWithWiFiOnlyHostService(): UpdateIsStreamingWithWiFiOnlyHostService

    fun updateIsAlreadyShow4kPopupHostService(): UpdateIsAlreadyShow4kPopupHostService
}
