/*
 * Dagger bindings that satisfy requests for the notice-fetching service with its implementation
 * class, which Dagger builds through its injected constructor.
 */
package com.galratix.app.app_notice.hostservice

import com.galratix.app.app_notice.hostservice.impl.FetchAppNoticeHostServiceImpl
import dagger.Binds
import dagger.Module

@Module
abstract class HostServiceModule {

    @Binds
    abstract fun provideFetchAppNoticeHostService(impl: FetchAppNoticeHostServiceImpl): FetchAppNoticeHostService

}
