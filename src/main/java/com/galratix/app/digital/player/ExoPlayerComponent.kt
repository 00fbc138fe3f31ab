/*
 * Declares the Dagger singleton graph for the player feature, built from the support-injection
 * module, the player's own module and four modules that draw on other features' host-service
 * components. Everything the graph can't create itself, such as the application, the cast context,
 * the APIs, the DAOs, the log manager, the HTTP client and the other features' host-service
 * components, has to be handed in through the builder before build() is called. The built
 * component injects a ModuleHasDispatchingAndroidInjector. It also hands out this feature's
 * PlayerHostServiceComponent, so other features can reach the player's host services.
 */
package com.galratix.app.digital.player

import android.app.Application

import com.galratix.app.di.ModuleHasDispatchingAndroidInjector
import com.galratix.app.digital.analytics.UseAnalyticsHostServiceModule
import com.galratix.app.digital.analytics.hostservice.AnalyticsHostServiceComponent
import com.galratix.app.digital.api.client.DigitalApi
import com.galratix.app.digital.api.client.SeekThumbnailApi
import com.galratix.app.digital.api.client.SimultaneousWatchApi
import com.galratix.app.digital.api.client.UserAgentGenerator
import com.galratix.app.digital.auth.UseAuthHostServiceModule
import com.galratix.app.digital.auth.hostservice.AuthHostServiceComponent
import com.galratix.app.digital.chromecast.UseChromeCastHostServiceModule
import com.galratix.app.digital.chromecast.hostservice.ChromeCastHostServiceComponent
import com.galratix.app.digital.data.dao.PurchasedContentViewsDao
import com.galratix.app.digital.passcode.PassCodeLibraryWrapper
import com.galratix.app.digital.player.hostservice.PlayerHostServiceComponent
import com.galratix.app.digital.player.infra.dao.AccessTimeOfSeekThumbnailCacheDao
import com.galratix.app.digital.player.infra.dao.ResumePositionDaoWrapper
import com.galratix.app.digital.settings.UseSettingsHostServiceModule
import com.galratix.app.digital.settings.hostservice.SettingsHostServiceComponent
import com.galratix.app.error.ErrorHandler
import com.galratix.app.playerlog.PlayerLogManager
import com.google.android.gms.cast.framework.CastContext

import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.OkHttpClient

@Component(
    modules = [AndroidSupportInjectionModule::class,
        ExoPlayerModule::class,
        UseSettingsHostServiceModule::class,
        UseAnalyticsHostServiceModule::class,
        UseChromeCastHostServiceModule::class,
        UseAuthHostServiceModule::class
    ]
)
/**
 * Scoped bindings in the included modules live once per built component, not once per process;
 * building a second component gives a second set of them.
 */
@Singleton
interface ExoPlayerComponent : AndroidInjector<ModuleHasDispatchingAndroidInjector> {

    /**
     * Gives access to the player's host-service component, which UsePlayerHostServiceModule takes
     * as the source for DeleteSeekThumbnailCacheHostService.
     */
    fun hostServiceComponent(): PlayerHostServiceComponent

    @Component.Builder
    interface Builder {
        @BindsInstance fun application(application: Application): Builder
        @BindsInstance fun castContext(castContext: CastContext): Builder
        @BindsInstance fun seekThumbnailApi(api: SeekThumbnailApi): Builder
        @BindsInstance fun digitalApi(digitalApi: DigitalApi): Builder
        @BindsInstance fun simultaneousWatchApi(simultaneousWatchApi: SimultaneousWatchApi): Builder
        @BindsInstance fun purchasedContentViewsDao(purchasedContentViewsDao: PurchasedContentViewsDao): Builder
        /**
         * The binding is keyed by the type ResumePositionDaoWrapper, not by the method name, so
         * injection sites must ask for that wrapper type.
         */
        @BindsInstance fun resumeContentsDao(wrapper: ResumePositionDaoWrapper): Builder
        @BindsInstance fun accessTimeOfSeekThumbnailCacheDao(accessTimeOfSeekThumbnailCacheDao: AccessTimeOfSeekThumbnailCacheDao): Builder
        @BindsInstance fun passCodeLibrary(passCodeLibrary: PassCodeLibraryWrapper): Builder
        @BindsInstance fun analyticsHostServiceComponent(component: AnalyticsHostServiceComponent): Builder
        @BindsInstance fun settingHostServiceComponent(component: SettingsHostServiceComponent): Builder

        @BindsInstance fun chromeCastHostServiceComponent(hostService: ChromeCastHostServiceComponent): Builder
        @BindsInstance fun playerLogManager(
            playerLogManager: PlayerLogManager
        ): Builder
        @BindsInstance fun okHttpClient(@Named("default") okHttpClient: OkHttpClient): Builder
        @BindsInstance fun userAgentGenerator(userAgentGenerator: UserAgentGenerator): Builder
        @BindsInstance fun errorHandler(errorHandler: ErrorHandler): Builder
        @BindsInstance fun authHostServiceComponent(component: AuthHostServiceComponent): Builder

        fun build(): ExoPlayerComponent
    }
}
