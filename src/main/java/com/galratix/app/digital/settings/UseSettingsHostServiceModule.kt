/*
 * Splits a SettingsHostServiceComponent into single settings host services so that classes in
 * another graph can inject them directly. A graph that installs this module must be able to
 * provide SettingsHostServiceComponent itself, for instance through a builder binding, because
 * each provider only forwards to the matching accessor on it. Five read services cover adult
 * content, Wi-Fi-only download, Wi-Fi-only streaming, the 4K popup and VR content. Four update
 * services are offered, with none for VR content.
 */
package com.galratix.app.digital.settings

import com.galratix.app.digital.settings.hostservice.GetIsAdultContentInvisibleHostService
import com.galratix.app.digital.settings.hostservice.GetIsAlreadyShow4kPopupHostService
import com.galratix.app.digital.settings.hostservice.GetIsDownloadWithWiFiOnlyHostService
import com.galratix.app.digital.settings.hostservice.GetIsStreamingWithWiFiOnlyHostService
import com.galratix.app.digital.settings.hostservice.GetIsVrContentInvisibleHostService
import com.galratix.app.digital.settings.hostservice.SettingsHostServiceComponent
import com.galratix.app.digital.settings.hostservice.UpdateIsAdultContentInvisibleHostService
import com.galratix.app.digital.settings.hostservice.UpdateIsAlreadyShow4kPopupHostService
import com.galratix.app.digital.settings.hostservice.UpdateIsDownloadWithWiFiOnlyHostService
import com.galratix.app.digital.settings.hostservice.UpdateIsStreamingWithWiFiOnlyHostService
import dagger.Module
import dagger.Provides

/**
 * Neither this module nor any of its providers has a scope annotation, so each injection calls the
 * accessor again, and whether an instance is reused depends on SettingsHostServiceComponent.
 */
@Module
class UseSettingsHostServiceModule {

    @Provides
    fun provideGetIsAdultContentInvisibleHostService(component: SettingsHostServiceComponent): GetIsAdultContentInvisibleHostService {
        return component.getIsAdultContentInvisibleHostService()
    }

    @Provides
    fun provideGetIsDownloadWithWiFiOnlyHostService(component: SettingsHostServiceComponent): GetIsDownloadWithWiFiOnlyHostService {
        return component.getIsDownloadWithWiFiOnlyHostService()
    }

    @Provides
    fun provideGetIsStreamingWithWiFiOnlyHostService(component: SettingsHostServiceComponent): GetIsStreamingWithWiFiOnlyHostService {
        return component.getIsStreamingWithWiFiOnlyHostService()
    }

    @Provides
    fun provideGetIsAlreadyShow4kPopupHostService(component: SettingsHostServiceComponent): GetIsAlreadyShow4kPopupHostService {
        // Calls getIsAlreadyShow4kPopupUpHostService, the accessor as the component names it, and
        // hands its result out as GetIsAlreadyShow4kPopupHostService.
        return component.getIsAlreadyShow4kPopupUpHostService()
    }

    @Provides
    fun provideGetIsVrContentInvisibleHostService(component: SettingsHostServiceComponent): GetIsVrContentInvisibleHostService {
        return component.getIsVrContentInvisibleHostService()
    }

    @Provides
    fun provideUpdateIsAdultContentInvisibleHostService(component: SettingsHostServiceComponent): UpdateIsAdultContentInvisibleHostService {
        return component.updateIsAdultContentInvisibleHostService()
    }

    @Provides
    fun provideUpdateIsDownloadWithWiFiOnlyHostService(component: SettingsHostServiceComponent): UpdateIsDownloadWithWiFiOnlyHostService {
        return component.updateIsDownloadWithWiFiOnlyHostService()
    }

    @Provides
    fun provideUpdateIsStreamingWithWiFiOnlyHostService(component: SettingsHostServiceComponent): UpdateIsStreamingWithWiFiOnlyHostService {
        return component.updateIsStreamingWithWiFiOnlyHostService()
    }

    @Provides
    fun provideUpdateIsAlreadyShow4kPopupHostService(component: SettingsHostServiceComponent): UpdateIsAlreadyShow4kPopupHostService {
        return component.updateIsAlreadyShow4kPopupHostService()
    }
}
