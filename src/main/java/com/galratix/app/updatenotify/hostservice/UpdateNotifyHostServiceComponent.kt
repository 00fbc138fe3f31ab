/*
 * Child graph that hands out the three services bound in HostServiceModule; none is scoped, so
 * each call builds a new one.
 */
package com.galratix.app.updatenotify.hostservice

import dagger.Subcomponent

@Subcomponent(
    modules = [
        HostServiceModule::class
    ]
)
interface UpdateNotifyHostServiceComponent {

    fun provideFetchAppUpdateDataService(): FetchAppUpdateDataService

    fun provideIgnoreUpdateVersionService(): IgnoreUpdateVersionService

    fun provideDownloadApkService(): DownloadApkService
}
