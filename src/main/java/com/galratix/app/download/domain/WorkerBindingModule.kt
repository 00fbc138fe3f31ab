/*
 * Registers DownloadWorker's factory in a Dagger map of ChildWorkerFactory keyed by worker class.
 */
package com.galratix.app.download.domain

import com.galratix.app.download.ChildWorkerFactory
import com.galratix.app.download.DownloadWorker
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
internal interface WorkerBindingModule {

    /**
     * A second binding with the same key class fails Dagger's duplicate-key check.
     */
    @Binds
    @IntoMap
    @WorkerKey(DownloadWorker::class)
    fun bindDownloadWorker(factory: DownloadWorker.Factory): ChildWorkerFactory
}
