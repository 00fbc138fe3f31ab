/*
 * Dagger singleton component that injects into a ModuleHasDispatchingAndroidInjector. It combines
 * Android support injection, the RemoteControlReceiver injector and the auth host service module.
 * Its builder takes the Application and an existing AuthHostServiceComponent as bound instances,
 * and both must be set before build().
 */
package com.galratix.app.player.chromecast

import android.app.Application
import com.galratix.app.di.ModuleHasDispatchingAndroidInjector
import com.galratix.app.digital.auth.UseAuthHostServiceModule
import com.galratix.app.digital.auth.hostservice.AuthHostServiceComponent
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Singleton

@Component(
    modules = [
        AndroidSupportInjectionModule::class,
        RemoteControlReceiverModule::class,
        UseAuthHostServiceModule::class
    ]
)
@Singleton
interface PlayerComponent : AndroidInjector<ModuleHasDispatchingAndroidInjector> {

    @Component.Builder
    interface Builder {

        @BindsInstance
        fun application(application: Application): Builder

        @BindsInstance
        fun authHostServiceComponent(useAuthHostServiceComponent: AuthHostServiceComponent): Builder

        fun build(): PlayerComponent
    }
}
