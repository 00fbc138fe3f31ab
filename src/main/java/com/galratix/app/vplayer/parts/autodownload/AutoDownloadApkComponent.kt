/*
 * Declares the Dagger component for the APK auto-download worker. It installs Android support
 * injection, the update-notify and analytics modules, and the worker module. It exposes the
 * WorkerFactory that builds workers from the bound worker map. The builder takes the update-notify
 * and analytics host service components as bound instances, which makes them available to the
 * installed modules.
 */
package com.galratix.app.vplayer.parts.autodownload

import com.galratix.app.di.ModuleHasDispatchingAndroidInjector
import com.galratix.app.digital.analytics.UseAnalyticsHostServiceModule
import com.galratix.app.digital.analytics.hostservice.AnalyticsHostServiceComponent
import com.galratix.app.updatenotify.UseUpdateNotifyHostServiceModule
import com.galratix.app.updatenotify.hostservice.UpdateNotifyHostServiceComponent

import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule

/**
 * APK自動ダウンロード用のDIコンポーネント
 */
@Component(
    modules = [
        AndroidSupportInjectionModule::class,
        UseUpdateNotifyHostServiceModule::class,
        UseAnalyticsHostServiceModule::class,
        AutoDownloadApkWorkerModule::class
    ]
)
interface AutoDownloadApkComponent: AndroidInjector<ModuleHasDispatchingAndroidInjector> {

    fun factory(): AutoDownloadApkWorkerFactory

    @Component.Builder
    interface Builder {

        fun build(): AutoDownloadApkComponent

        /**
         * Both components must be supplied before build(), because Dagger's generated builder
         * rejects a missing bound instance.
         */
        @BindsInstance
        fun updateNotifyHostServiceComponent(component: UpdateNotifyHostServiceComponent): Builder

        @BindsInstance
        fun analyticsHostServiceComponent(component: AnalyticsHostServiceComponent): Builder
    }
}
