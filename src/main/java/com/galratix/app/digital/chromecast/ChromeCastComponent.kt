/*
 * Declares the singleton Dagger component for the Chromecast feature, built from the support
 * injection, analytics host service and Chromecast modules. Its builder takes the application,
 * several host services, the pass code wrapper and the CastContext as bound instances. Once built,
 * the component injects ModuleHasDispatchingAndroidInjector and hands out the Chromecast host
 * service component.
 */
package com.galratix.app.digital.chromecast

import android.app.Application

import com.galratix.app.common.player.FetchSeekThumbnailHostService
import com.galratix.app.di.ModuleHasDispatchingAndroidInjector
import com.galratix.app.digital.analytics.UseAnalyticsHostServiceModule
import com.galratix.app.digital.analytics.hostservice.AnalyticsHostServiceComponent
import com.galratix.app.digital.chromecast.hostservice.ChromeCastHostServiceComponent
import com.galratix.app.digital.passcode.PassCodeLibraryWrapper
import com.google.android.gms.cast.framework.CastContext

import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule

import javax.inject.Singleton

@Singleton
@Component(modules = [AndroidSupportInjectionModule::class, UseAnalyticsHostServiceModule::class, ChromeCastModule::class])
interface ChromeCastComponent : AndroidInjector<ModuleHasDispatchingAndroidInjector> {
    fun hostServiceComponent(): ChromeCastHostServiceComponent

    @Component.Builder
    interface Builder {
        /**
         * Each setter binds its argument directly into the graph, so Dagger's generated build
         * fails if any one of them is left unset.
         */
        @BindsInstance
        fun application(app: Application): Builder

        @BindsInstance
        fun analyticsHostServiceComponent(component: AnalyticsHostServiceComponent): Builder

        @BindsInstance
        fun passCodeLibrary(passCodeLibrary: PassCodeLibraryWrapper): Builder

        @BindsInstance
        fun castContext(castContext: CastContext): Builder

        @BindsInstance
        fun fetchSeekThumbnailHostService(hostService: FetchSeekThumbnailHostService): Builder

        fun build(): ChromeCastComponent
    }
}
