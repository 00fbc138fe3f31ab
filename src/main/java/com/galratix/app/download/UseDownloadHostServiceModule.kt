/*
 * Exposes four host services to the Dagger graph by forwarding each provider to an accessor on
 * DownloadHostServiceComponent, so consumers inject the services directly. The providers are
 * unscoped, so every injection calls the accessor again.
 */
package com.galratix.app.download

import com.galratix.app.download.hostservice.DownloadHostServiceComponent
import com.galratix.app.download.hostservice.DownloadRelatedHostService
import com.galratix.app.download.hostservice.GetDownloadFileHostService
import com.galratix.app.download.hostservice.GetDownloadRecordHostService
import com.galratix.app.download.hostservice.WriteDownloadRecordHostService
import dagger.Module
import dagger.Provides

/**
 * A DownloadHostServiceComponent must be bound elsewhere in the graph for any of these providers
 * to resolve.
 */
@Module
class UseDownloadHostServiceModule {
    @Provides
    fun provideDownloadRelatedHostService(component: DownloadHostServiceComponent):
            DownloadRelatedHostService = component.downloadRelatedHostService()

    @Provides
    fun provideWriteDownloadRecordHostService(component: DownloadHostServiceComponent):
            WriteDownloadRecordHostService = component.writeDownloadRecordHostService()

    @Provides
    fun provideGetDownloadFileHostService(component: DownloadHostServiceComponent):
            GetDownloadFileHostService = component.getDownloadFileHostService()

    @Provides
    fun provideGetDownloadRecordHostService(component: DownloadHostServiceComponent):
            GetDownloadRecordHostService = component.getDownloadRecordHostService()
}
