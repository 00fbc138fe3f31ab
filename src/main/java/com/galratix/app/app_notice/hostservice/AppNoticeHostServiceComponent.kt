/*
 * Dagger subcomponent that uses the host-service bindings to build the notice-fetching service.
 */
package com.galratix.app.app_notice.hostservice

import dagger.Subcomponent

@Subcomponent(
    modules = [HostServiceModule::class]
)
interface AppNoticeHostServiceComponent {
    fun provideFetchAppNoticeHostService(): FetchAppNoticeHostService
}
