/*
 * Declares the singleton Dagger graph for update notification. A caller supplies a context, an
 * HTTP client and an analytics component through the builder, then reaches the update services
 * through the host-service subcomponent.
 */
package com.galratix.app.updatenotify

import android.content.Context
import com.galratix.app.digital.analytics.UseAnalyticsHostServiceModule
import com.galratix.app.digital.analytics.hostservice.AnalyticsHostServiceComponent
import com.galratix.app.updatenotify.hostservice.UpdateNotifyHostServiceComponent
import dagger.BindsInstance
import dagger.Component
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Singleton
import okhttp3.OkHttpClient

@Singleton
@Component(
    modules = [
        AndroidSupportInjectionModule::class,
        UpdateNotifyModule::class,
        UseAnalyticsHostServiceModule::class
    ]
)
interface UpdateNotifyComponent {

    /**
     * Every bound instance must be set before build(); Dagger's generated builder rejects a
     * missing one.
     */
    @Component.Builder
    interface Builder {

        @BindsInstance
        fun context(context: Context): Builder

        @BindsInstance
        fun okHttpClient(okHttpClient: OkHttpClient): Builder

        @BindsInstance
        fun analyticsHostServiceComponent(
            component: AnalyticsHostServiceComponent
        ): Builder

        fun build(): UpdateNotifyComponent
    }

    /**
     * Each call creates a new subcomponent instance.
     */
    fun hostServiceComponent(): UpdateNotifyHostServiceComponent
}
