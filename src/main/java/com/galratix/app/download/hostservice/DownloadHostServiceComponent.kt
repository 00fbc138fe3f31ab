/*
 * Dagger subcomponent built from HostServiceModule that exposes the four download host services,
 * so code holding it can fetch each one by its interface type.
 */
package com.galratix.app.download.hostservice

import dagger.Subcomponent

@Subcomponent(modules = [(HostServiceModule::class)])
interface DownloadHostServiceComponent {

    fun downloadRelatedHostService(): DownloadRelatedHostService
    fun getDownloadRecordHostService(): GetDownloadRecordHostService
    fun writeDownloadRecordHostService(): WriteDownloadRecordHostService
    fun getDownloadFileHostService(): GetDownloadFileHostService
}
