/*
 * Dagger subcomponent, reached from AnalyticsComponent, that hands out the three sender services
 * bound in HostServiceModule.
 */
package com.galratix.app.digital.analytics.hostservice

import dagger.Subcomponent

@Subcomponent(
    modules = [HostServiceModule::class]
)
interface AnalyticsHostServiceComponent {
    fun provideSendEventHostService(): SendEventHostService
    fun provideSendScreenNameHostService(): SendScreenNameHostService
    fun provideSendUserIdHostService(): SendUserIdHostService
}
