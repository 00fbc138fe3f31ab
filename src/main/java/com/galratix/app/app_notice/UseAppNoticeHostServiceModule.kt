/*
 * Dagger module that supplies the notice-fetching service to any graph that can provide the
 * host-service subcomponent, by asking that subcomponent for it.
 */
package com.galratix.app.app_notice

import com.galratix.app.app_notice.hostservice.AppNoticeHostServiceComponent
import com.galratix.app.app_notice.hostservice.FetchAppNoticeHostService
import dagger.Module
import dagger.Provides

@Module
class UseAppNoticeHostServiceModule {

    @Provides
    fun provideFetchAppNoticeHostService(component: AppNoticeHostServiceComponent): FetchAppNoticeHostService {
        return component.provideFetchAppNoticeHostService()
    }

}
