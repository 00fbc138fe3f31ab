/*
 * Dagger module that tells the graph which concrete class to supply for each settings host-service
 * interface, with five reader bindings and four writer bindings and no writer for the VR flag.
 * Each @Binds method only aliases an implementation type to its interface, so Dagger must be able
 * to build that implementation elsewhere in the graph, or the component fails to compile.
 * SettingsHostServiceComponent installs this module, and these bindings satisfy its provision
 * methods.
 */
package com.galratix.app.digital.settings.hostservice

import com.galratix.app.digital.settings.hostservice.impl.GetIsAdultContentInvisibleHostServiceImpl
import com.galratix.app.digital.settings.hostservice.impl.GetIsAlreadyShow4kPopupHostServiceImpl
import com.galratix.app.digital.settings.hostservice.impl.GetIsDownloadWithWiFiOnlyHostServiceImpl
import com.galratix.app.digital.settings.hostservice.impl.GetIsStreamingWithWiFiOnlyHostServiceImpl
import com.galratix.app.digital.settings.hostservice.impl.GetIsVrContentInvisibleHostServiceImpl
import com.galratix.app.digital.settings.hostservice.impl.UpdateIsAdultContentInvisibleHostServiceImpl
import com.galratix.app.digital.settings.hostservice.impl.UpdateIsAlreadyShow4kPopupHostServiceImpl
import com.galratix.app.digital.settings.hostservice.impl.UpdateIsDownloadWithWiFiOnlyHostServiceImpl
import com.galratix.app.digital.settings.hostservice.impl.UpdateIsStreamingWithWiFiOnlyHostServiceImpl

import dagger.Binds
import dagger.Module

@Module
abstract class HostServiceModule {

    /**
     * The parameter type is the implementation and the return type is the interface, so changing
     * either changes which binding Dagger resolves for that interface.
     */
    @Binds
    abstract fun provideGetIsAdultContentInvisibleHostService(
        impl: GetIsAdultContentInvisibleHostServiceImpl
    ): GetIsAdultContentInvisibleHostService

    @Binds
    abstract fun provideGetIsAlreadyShow4kPopupHostService(
        impl: GetIsAlreadyShow4kPopupHostServiceImpl
    ): GetIsAlreadyShow4kPopupHostService

    @Binds
    abstract fun provideGetIsDownloadWithWiFiOnlyHostService(
        impl: GetIsDownloadWithWiFiOnlyHostServiceImpl
    ): GetIsDownloadWithWiFiOnlyHostService

    @Binds
    abstract fun provideGetIsStreamingWithWiFiOnlyHostService(
        impl: GetIsStreamingWithWiFiOnlyHostServiceImpl
    ): GetIsStreamingWithWiFiOnlyHostService

    @Binds
    abstract fun provideGetIsVrContentInvisibleHostService(
        impl: GetIsVrContentInvisibleHostServiceImpl
    ): GetIsVrContentInvisibleHostService

    /**
     * Writer bindings start here; each pairs with a reader above except the VR flag, which has
     * only a reader.
     */
    @Binds
    abstract fun provideUpdateIsAdultContentInvisibleHostService(
        impl: UpdateIsAdultContentInvisibleHostServiceImpl
    ): UpdateIsAdultContentInvisibleHostService

    @Binds
    abstract fun provideUpdateIsAlreadyShow4kPopupHostService(
        impl: UpdateIsAlreadyShow4kPopupHostServiceImpl
    ): UpdateIsAlreadyShow4kPopupHostService

    @Binds
    abstract fun provideUpdateIsDownloadWithWiFiOnlyHostService(
        impl: UpdateIsDownloadWithWiFiOnlyHostServiceImpl
    ): UpdateIsDownloadWithWiFiOnlyHostService

    @Binds
    abstract fun provideUpdateIsStreamingWithWiFiOnlyHostService(
        impl: UpdateIsStreamingWithWiFiOnlyHostServiceImpl
    ): UpdateIsStreamingWithWiFiOnlyHostService
}
