/*
 * Singleton Dagger graph for the auth feature, built from UseAnalyticsHostServiceModule and
 * AuthModule. Callers get the auth host services through hostServiceComponent().
 */
package com.galratix.app.digital.auth

import android.app.Application
import com.galratix.app.digital.analytics.UseAnalyticsHostServiceModule
import com.galratix.app.digital.analytics.hostservice.AnalyticsHostServiceComponent
import com.galratix.app.digital.auth.hostservice.AuthHostServiceComponent
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(
        modules = [
            UseAnalyticsHostServiceModule::class,
            AuthModule::class
        ]
)
interface AuthComponent {
    fun hostServiceComponent(): AuthHostServiceComponent

    @Component.Builder
    interface Builder {
        /**
         * Both bound instances come from the caller, not from a module, so build() fails unless
         * each one has been set.
         */
        @BindsInstance
        fun applicationContext(application: Application): Builder

        @BindsInstance
        fun analyticsHostServiceComponent(component: AnalyticsHostServiceComponent): Builder

        fun build(): AuthComponent
    }
}
