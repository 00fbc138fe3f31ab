/*
 * Dagger module that binds each host-service interface to its Impl class with @Binds, so the
 * component's four accessors resolve to those classes. Only DownloadRelatedHostServiceImpl is
 * marked @Singleton, while the other three are unscoped and may be created anew for each request.
 */
package com.galratix.app.download.hostservice

import dagger.Binds
import dagger.Module

@Module
abstract class HostServiceModule {

    @Binds
    abstract fun provideDownloadRelatedHostService(impl: DownloadRelatedHostServiceImpl): DownloadRelatedHostService

    @Binds
    abstract fun provideGetDownloadRecordService(impl: GetDownloadRecordHostServiceImpl): GetDownloadRecordHostService

    @Binds
    abstract fun provideWriteDownloadRecordService(impl: WriteDownloadRecordHostServiceImpl): WriteDownloadRecordHostService

    @Binds
    abstract fun provideGetDownloadFileService(impl: GetDownloadFileHostServiceImpl): GetDownloadFileHostService
}
