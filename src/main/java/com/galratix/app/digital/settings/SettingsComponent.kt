/*
 * Defines the singleton Dagger graph for the settings feature, which injects into
 * ModuleHasDispatchingAndroidInjector as an AndroidInjector. Its builder takes everything the
 * feature does not create itself: the Application, the API client, the error handler, three host
 * service components of other features and three purchased-content services. SettingsModule adds
 * the feature's own infra and UI bindings. The graph then exposes SettingsHostServiceComponent so
 * that other features can reach the settings host services.
 */
package com.galratix.app.digital.settings

import android.app.Application
import com.galratix.app.app_notice.UseAppNoticeHostServiceModule
import com.galratix.app.app_notice.hostservice.AppNoticeHostServiceComponent
import com.galratix.app.common.purchased.FetchAllPurchasedService
import com.galratix.app.common.purchased.GetPurchasedCacheLatestFetchDateService
import com.galratix.app.common.purchased.GetPurchasedCachingStatusService
import com.galratix.app.di.ModuleHasDispatchingAndroidInjector
import com.galratix.app.digital.api.client.DigitalApi
import com.galratix.app.digital.auth.UseAuthHostServiceModule
import com.galratix.app.digital.auth.hostservice.AuthHostServiceComponent
import com.galratix.app.digital.settings.hostservice.SettingsHostServiceComponent
import com.galratix.app.error.ErrorHandler
import com.galratix.app.updatenotify.UseUpdateNotifyHostServiceModule
import com.galratix.app.updatenotify.hostservice.UpdateNotifyHostServiceComponent
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        AndroidSupportInjectionModule::class,
        SettingsModule::class,
        UseUpdateNotifyHostServiceModule::class,
        UseAppNoticeHostServiceModule::class,
        UseAuthHostServiceModule::class,
    ]
)
interface SettingsComponent :
    AndroidInjector<ModuleHasDispatchingAndroidInjector> {

    @Component.Builder
    interface Builder {

        @BindsInstance
        fun application(application: Application): Builder

        @BindsInstance
        fun digitalApi(digitalApi: DigitalApi): Builder

        @BindsInstance
        fun errorHandler(errorHandler: ErrorHandler): Builder

        /**
         * These components are passed in already built, so the graph binds exactly the objects
         * handed to the builder instead of constructing its own.
         */
        @BindsInstance
        fun updateNotifyHostServiceComponent(component: UpdateNotifyHostServiceComponent): Builder

        @BindsInstance
        fun appNoticeHostServiceComponent(component: AppNoticeHostServiceComponent): Builder

        @BindsInstance
        fun authHostServiceComponent(component: AuthHostServiceComponent): Builder

        @BindsInstance
        fun fetchAllPurchasedService(fetchAllPurchasedService: FetchAllPurchasedService): Builder

        @BindsInstance
        fun getPurchasedCachingStatusService(getPurchasedCachingStatusService: GetPurchasedCachingStatusService): Builder

        @BindsInstance
        fun getPurchasedCacheLatestFetchDateService(getPurchasedCacheLatestFetchDateService: GetPurchasedCacheLatestFetchDateService): Builder

        fun build(): SettingsComponent
    }

    /**
     * Provision method through which callers outside this graph get the settings host service
     * component, which UseSettingsHostServiceModule then splits into single services.
     */
    fun hostServiceComponent(): SettingsHostServiceComponent
}
