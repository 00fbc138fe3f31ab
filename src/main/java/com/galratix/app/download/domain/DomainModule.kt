/*
 * Binds three domain repository interfaces to their implementation classes for Dagger, so any
 * class that injects an interface receives the matching Impl. The methods are abstract and Dagger
 * generates the wiring, so each Impl must itself be obtainable from the graph.
 */
package com.galratix.app.download.domain

import com.galratix.app.download.domain.repository.GetDownloadFileRepository
import com.galratix.app.download.domain.repository.GetDownloadRecordRepository
import com.galratix.app.download.domain.repository.WriteDownloadRecordRepository
import com.galratix.app.download.infra.impl.domain.repository.GetDownloadFileRepositoryImpl
import com.galratix.app.download.infra.impl.domain.repository.GetDownloadRecordRepositoryImpl
import com.galratix.app.download.infra.impl.domain.repository.WriteDownloadRecordRepositoryImpl
import dagger.Binds
import dagger.Module

@Module
internal abstract class DomainModule {
    /**
     * A binding adds no instance of its own; scope and construction come from the Impl's own
     * binding.
     */
    @Binds
    abstract fun provideGetDownloadFileRepository(impl: GetDownloadFileRepositoryImpl): GetDownloadFileRepository

    @Binds
    abstract fun provideGetDownloadRecordRepository(impl: GetDownloadRecordRepositoryImpl): GetDownloadRecordRepository

    @Binds
    abstract fun provideWriteDownloadRecordRepository(impl: WriteDownloadRecordRepositoryImpl): WriteDownloadRecordRepository
}
