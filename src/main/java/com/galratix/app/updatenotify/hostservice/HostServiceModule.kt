/*
 * Maps each host-service interface to its implementation for the subcomponent. The implementations
 * are built by constructor injection and take their repositories from the parent graph.
 */
package com.galratix.app.updatenotify.hostservice

import com.galratix.app.updatenotify.hostservice.impl.DownloadApkServiceImpl
import com.galratix.app.updatenotify.hostservice.impl.FetchAppUpdateDataServiceImpl
import com.galratix.app.updatenotify.hostservice.impl.IgnoreUpdateVersionServiceImpl
import dagger.Binds
import dagger.Module

@Module
abstract class HostServiceModule {

    /**
     * Dagger never calls these methods; it reads only their parameter and return types.
     */
    @Binds
    abstract fun provideFetchAppUpdateDataService(
        impl: FetchAppUpdateDataServiceImpl
    ): FetchAppUpdateDataService

    @Binds
    abstract fun provideIgnoreUpdateVersionService(
        impl: IgnoreUpdateVersionServiceImpl
    ): IgnoreUpdateVersionService

    @Binds
    abstract fun provideDownloadApkService(
        impl: DownloadApkServiceImpl
    ): DownloadApkService
}
