/*
 * Singleton Dagger component that injects into ModuleHasDispatchingAndroidInjector. It combines
 * Android support injection, the repository binding, the navigation fragment module and the auth
 * host service module. Its builder binds a NavigationApi, an ErrorHandler, an
 * AuthHostServiceComponent and an Application as instances, so each of them must be given before
 * build().
 */
package com.galratix.app.vplayer.repository

import android.app.Application
import com.galratix.app.di.ModuleHasDispatchingAndroidInjector
import com.galratix.app.digital.api.client.NavigationApi
import com.galratix.app.digital.auth.UseAuthHostServiceModule
import com.galratix.app.digital.auth.hostservice.AuthHostServiceComponent
import com.galratix.app.error.ErrorHandler
import com.galratix.app.vplayer.parts.header.fragment.NavigationFragmentModule
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        AndroidSupportInjectionModule::class,
        InfraModule::class,
        NavigationFragmentModule::class,
        UseAuthHostServiceModule::class,
    ]
)
interface NavigationComponent : AndroidInjector<ModuleHasDispatchingAndroidInjector> {

    @Component.Builder
    interface Builder {

        fun build(): NavigationComponent
        /**
         * This bound instance is what NavigationRepositoryImpl receives through its injected
         * constructor.
         */
        @BindsInstance
        fun navigationApi(navigationApi: NavigationApi): Builder

        @BindsInstance
        fun errorHandler(errorHandler: ErrorHandler): Builder

        @BindsInstance
        fun authHostServiceComponent(component: AuthHostServiceComponent): Builder

        @BindsInstance
        fun application(application: Application): Builder
    }
}
