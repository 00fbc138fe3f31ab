/*
 * Root singleton Dagger graph for analytics, combining Android support injection with
 * AnalyticsModule and exposing the host-service subcomponent. The Application is bound through the
 * builder and must be set before build is called.
 */
package com.galratix.app.digital.analytics

import android.app.Application
import com.galratix.app.digital.analytics.hostservice.AnalyticsHostServiceComponent
import dagger.BindsInstance
import dagger.Component
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Singleton

@Component(
    modules = [
        AndroidSupportInjectionModule::class,
        AnalyticsModule::class
    ]
)
@Singleton
interface AnalyticsComponent {

    fun hostServiceComponent(): AnalyticsHostServiceComponent

    @Component.Builder
    interface Builder {

        @BindsInstance
        fun applicationContext(application: Application): Builder

        fun build(): AnalyticsComponent
    }
}
