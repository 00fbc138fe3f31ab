/*
 * Lets another Dagger graph inject the three update services by pulling each one out of an
 * UpdateNotifyHostServiceComponent, which that graph must be able to provide.
 */
package com.galratix.app.updatenotify

import com.galratix.app.updatenotify.hostservice.DownloadApkService
import com.galratix.app.updatenotify.hostservice.FetchAppUpdateDataService
import com.galratix.app.updatenotify.hostservice.IgnoreUpdateVersionService
import com.galratix.app.updatenotify.hostservice.UpdateNotifyHostServiceComponent
import dagger.Module
import dagger.Provides

@Module
class UseUpdateNotifyHostServiceModule {

    @Provides
    fun provideFetchAppUpdateDataService(
        component: UpdateNotifyHostServiceComponent
    ): FetchAppUpdateDataService {
        // These providers are unscoped, so every injection asks the subcomponent again and gets
        // whatever it creates.
        return component.provideFetchAppUpdateDataService()
    }

    @Provides
    fun provideIgnoreUpdateVersionService(
        component: UpdateNotifyHostServiceComponent
    ): IgnoreUpdateVersionService {
        return component.provideIgnoreUpdateVersionService()
    }

    @Provides
    fun provideDownloadApkService(
        component: UpdateNotifyHostServiceComponent
    ): DownloadApkService {
        return component.provideDownloadApkService()
    }
}
