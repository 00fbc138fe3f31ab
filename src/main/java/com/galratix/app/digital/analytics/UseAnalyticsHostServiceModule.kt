/*
 * Re-exposes the three analytics senders from an AnalyticsHostServiceComponent to another Dagger
 * graph, which must itself bind that component.
 */
package com.galratix.app.digital.analytics

import com.galratix.app.digital.analytics.hostservice.AnalyticsHostServiceComponent
import com.galratix.app.digital.analytics.hostservice.SendEventHostService
import com.galratix.app.digital.analytics.hostservice.SendScreenNameHostService
import com.galratix.app.digital.analytics.hostservice.SendUserIdHostService
import dagger.Module
import dagger.Provides

@Module
class UseAnalyticsHostServiceModule {

    /**
     * These providers are unscoped, so each injection asks the component again; the instance
     * returned depends on the component's own bindings.
     */
    @Provides
    fun provideSendEventHostService(component: AnalyticsHostServiceComponent): SendEventHostService =
        component.provideSendEventHostService()

    @Provides
    fun provideSendScreenNameHostService(component: AnalyticsHostServiceComponent): SendScreenNameHostService =
        component.provideSendScreenNameHostService()

    @Provides
    fun provideSendUserIdHostService(component: AnalyticsHostServiceComponent): SendUserIdHostService =
        component.provideSendUserIdHostService()
}
