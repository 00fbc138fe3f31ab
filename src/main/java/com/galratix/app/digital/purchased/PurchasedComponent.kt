/*
 * Defines the Dagger singleton graph for the purchased-content feature. Callers pass in the
 * application, the APIs, the error handler, the Room DAOs, the cast context and other features'
 * host-service components through the Builder. Those instances join the bindings from
 * PurchasedModule and the Use*HostServiceModule modules. Because the component extends
 * AndroidInjector<ModuleHasDispatchingAndroidInjector>, it can inject that type, and
 * AndroidSupportInjectionModule supplies the dagger.android injection maps. Every Builder setter
 * must be called before build(), and hostServiceComponent() is read from the finished component.
 */
package com.galratix.app.digital.purchased

import android.app.Application

import com.galratix.app.di.ModuleHasDispatchingAndroidInjector
import com.galratix.app.digital.analytics.UseAnalyticsHostServiceModule
import com.galratix.app.digital.analytics.hostservice.AnalyticsHostServiceComponent
import com.galratix.app.digital.api.client.DigitalApi
import com.galratix.app.digital.api.client.VideoApi
import com.galratix.app.digital.auth.UseAuthHostServiceModule
import com.galratix.app.digital.auth.hostservice.AuthHostServiceComponent
import com.galratix.app.digital.chromecast.UseChromeCastHostServiceModule
import com.galratix.app.digital.chromecast.hostservice.ChromeCastHostServiceComponent
import com.galratix.app.digital.data.dao.PurchasedContentViewsDao
import com.galratix.app.digital.purchased.hostservice.PurchasedHostServiceComponent
import com.galratix.app.digital.settings.UseSettingsHostServiceModule
import com.galratix.app.digital.settings.hostservice.SettingsHostServiceComponent
import com.galratix.app.download.UseDownloadHostServiceModule
import com.galratix.app.download.hostservice.DownloadHostServiceComponent
import com.galratix.app.error.ErrorHandler
import com.galratix.app.movieplayer.data.room.purchased.PurchasedContentDao
import com.galratix.app.movieplayer.data.room.purchased.PurchasedContentDao_v2
import com.galratix.app.movieplayer.data.room.purchased.PurchasedItemInfoDao
import com.galratix.app.movieplayer.data.room.purchased.PurchasedSearchInfoDao
import com.galratix.app.movieplayer.data.room.purchased.PurchasedSearchViewItemDao
import com.google.android.gms.cast.framework.CastContext

import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule

import javax.inject.Singleton

@Singleton
@Component(modules = [
    AndroidSupportInjectionModule::class,
    PurchasedModule::class,
    UseChromeCastHostServiceModule::class,
    UseDownloadHostServiceModule::class,
    UseSettingsHostServiceModule::class,
    UseAnalyticsHostServiceModule::class,
    UseAuthHostServiceModule::class
])
interface PurchasedComponent: AndroidInjector<ModuleHasDispatchingAndroidInjector> {

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun application(application: Application): Builder
        @BindsInstance
        fun downloadHostServiceComponent(component: DownloadHostServiceComponent): Builder
        @BindsInstance
        fun analyticsHostServiceComponent(component: AnalyticsHostServiceComponent): Builder
        @BindsInstance
        fun authHostServiceComponent(component: AuthHostServiceComponent): Builder
        @BindsInstance
        fun digitalApi(digitalApi: DigitalApi): Builder
        @BindsInstance
        fun videoApi(videoApi: VideoApi): Builder
        @BindsInstance
        fun errorHandler(errorHandler: ErrorHandler): Builder
        @BindsInstance
        fun purchasedContentDao(purchasedContentDao: PurchasedContentDao): Builder
        @BindsInstance
        fun purchasedItemInfoDao(purchasedItemInfoDao: PurchasedItemInfoDao): Builder
        @BindsInstance
        fun purchasedSearchViewItemDao(purchasedSearchViewItemDao: PurchasedSearchViewItemDao): Builder
        @BindsInstance
        fun purchasedSearchInfoDao(purchasedSearchInfoDao: PurchasedSearchInfoDao): Builder
        /**
         * PurchasedContentDao_v2 is a different type from PurchasedContentDao, so both can be
         * bound side by side without a duplicate-binding error.
         */
        @BindsInstance
        fun purchasedContentDaoV2(purchasedContentDaoV2: PurchasedContentDao_v2): Builder
        @BindsInstance
        fun purchasedContentViewsDao(purchasedContentViewsDao: PurchasedContentViewsDao): Builder
        @BindsInstance
        fun castContext(castContext: CastContext): Builder
        @BindsInstance
        fun chromeCastHostServiceComponent(hostService: ChromeCastHostServiceComponent): Builder
        @BindsInstance
        fun settingHostServiceComponent(component: SettingsHostServiceComponent): Builder
        /**
         * None of the bound parameters is nullable, so the generated builder throws
         * IllegalStateException here if any setter above was not called.
         */
        fun build(): PurchasedComponent
    }

    fun hostServiceComponent(): PurchasedHostServiceComponent
}
