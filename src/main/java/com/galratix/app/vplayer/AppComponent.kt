/*
 * Defines the Dagger root component for the app. It gathers the activity, fragment, service,
 * receiver and host-service modules into one graph and uses that graph to inject a
 * ModuleHasDispatchingAndroidInjector. The caller builds it through the nested Builder, handing in
 * the Application, one component per host service, a CastContext and an ErrorHandler. Each of
 * those values becomes a binding that the listed modules can depend on. Because AppComponent
 * extends AndroidInjector, a single inject call on the built component fills in that target's
 * members.
 */
package com.galratix.app.vplayer

import android.app.Application

import com.galratix.app.app_notice.UseAppNoticeHostServiceModule
import com.galratix.app.app_notice.hostservice.AppNoticeHostServiceComponent
import com.galratix.app.di.ModuleHasDispatchingAndroidInjector
import com.galratix.app.digital.analytics.UseAnalyticsHostServiceModule
import com.galratix.app.digital.analytics.hostservice.AnalyticsHostServiceComponent
import com.galratix.app.digital.auth.UseAuthHostServiceModule
import com.galratix.app.digital.auth.hostservice.AuthHostServiceComponent
import com.galratix.app.digital.chromecast.UseChromeCastHostServiceModule
import com.galratix.app.digital.chromecast.hostservice.ChromeCastHostServiceComponent
import com.galratix.app.digital.player.UsePlayerHostServiceModule
import com.galratix.app.digital.player.hostservice.PlayerHostServiceComponent
import com.galratix.app.digital.settings.UseSettingsHostServiceModule
import com.galratix.app.digital.settings.hostservice.SettingsHostServiceComponent
import com.galratix.app.download.UseDownloadHostServiceModule
import com.galratix.app.download.hostservice.DownloadHostServiceComponent
import com.galratix.app.error.ErrorHandler
import com.galratix.app.updatenotify.UseUpdateNotifyHostServiceModule
import com.galratix.app.updatenotify.hostservice.UpdateNotifyHostServiceComponent
import com.galratix.app.vplayer.activity.BasketActivityModule
import com.galratix.app.vplayer.activity.MonthlyActivityModule
import com.galratix.app.vplayer.activity.PurchasedActivityModule
import com.galratix.app.vplayer.activity.BasketConfirmActivityModule
import com.galratix.app.vplayer.activity.DigitalBookMarkListActivityModule
import com.galratix.app.vplayer.activity.IntentReceiverActivityModule
import com.galratix.app.vplayer.activity.MainActivityModule
import com.galratix.app.vplayer.activity.PurchasedCacheActivityModule
import com.galratix.app.vplayer.activity.ResumeLoginActivityModule
import com.galratix.app.vplayer.activity.preference.SettingPreferenceActivityModule
import com.google.android.gms.cast.framework.CastContext

import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjectionModule
import dagger.android.AndroidInjector

/**
 * Each listed module adds its bindings to this one graph. AndroidInjectionModule supplies the
 * empty injector-factory maps that dagger.android needs, so the graph still builds when some kind
 * of Android class has no contributed injector.
 */
@Component(
    modules = [
        AndroidInjectionModule::class,
        MainActivityModule::class,
        SettingPreferenceActivityModule::class,
        UsePlayerHostServiceModule::class,
        UseUpdateNotifyHostServiceModule::class,
        UseAppNoticeHostServiceModule::class,
        IntentReceiverActivityModule::class,
        UseDownloadHostServiceModule::class,
        UseSettingsHostServiceModule::class,
        UseChromeCastHostServiceModule::class,
        UseAnalyticsHostServiceModule::class,
        UseAuthHostServiceModule::class,
        BasketActivityModule::class,
        DigitalBookMarkListActivityModule::class,
        BasketConfirmActivityModule::class,
        PurchasedCacheActivityModule::class,
        ResumeLoginActivityModule::class,
        PurchasedActivityModule::class,
        MonthlyActivityModule::class,
        FragmentModule::class,
        ServiceModule::class,
        ReceiverModule::class
    ]
)
/**
 * Inheriting AndroidInjector gives the component an inject method for
 * ModuleHasDispatchingAndroidInjector, and no other entry point is declared.
 */
interface AppComponent : AndroidInjector<ModuleHasDispatchingAndroidInjector> {
    /**
     * Dagger generates the implementation of this builder. The generated build throws an
     * IllegalStateException if any setter below was never called, because none of the bound
     * instances is marked nullable.
     */
    @Component.Builder
    interface Builder {
        /**
         * The Application is bound under the type Application, so dependents must request
         * Application rather than a subclass.
         */
        @BindsInstance
        fun application(app: Application): Builder

        /**
         * The host service components are passed in from outside rather than built here, so the
         * graph uses exactly the instance the caller supplies.
         */
        @BindsInstance
        fun playerHostServiceComponent(component: PlayerHostServiceComponent): Builder

        @BindsInstance
        fun updateNotifyHostServiceComponent(component: UpdateNotifyHostServiceComponent): Builder

        @BindsInstance
        fun appNoticeHostServiceComponent(component: AppNoticeHostServiceComponent): Builder

        @BindsInstance
        fun downloadHostServiceComponent(hostService: DownloadHostServiceComponent): Builder

        @BindsInstance
        fun settingHostServiceComponent(hostService: SettingsHostServiceComponent): Builder

        @BindsInstance
        fun chromeCastHostServiceComponent(hostService: ChromeCastHostServiceComponent): Builder

        @BindsInstance
        fun analyticsHostServiceComponent(component: AnalyticsHostServiceComponent): Builder

        @BindsInstance
        fun authHostServiceComponent(hostService: AuthHostServiceComponent): Builder

        /**
         * Binding the caller's CastContext means that cast code in the graph works with the same
         * instance the caller obtained.
         */
        @BindsInstance
        fun castContext(castContext: CastContext): Builder

        /**
         * If a setter is called twice, the generated builder keeps the last value.
         */
        @BindsInstance
        fun errorHandler(errorHandler: ErrorHandler): Builder

        /**
         * Call this only after all eleven setters. Each call creates a separate graph.
         */
        fun build(): AppComponent
    }
}
