/*
 * Registers AutoDownloadApkWorker's assisted factory in the Dagger map of ChildWorkerFactory keyed
 * by worker class, which AutoDownloadApkWorkerFactory searches.
 */
package com.galratix.app.vplayer.parts.autodownload

import com.galratix.app.download.ChildWorkerFactory
import com.galratix.app.download.domain.WorkerKey

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * ワーカー生成クラスを登録するモジュール
 */
@Module
interface AutoDownloadApkWorkerModule {

    @Binds
    @WorkerKey(AutoDownloadApkWorker::class)
    @IntoMap
    fun bindAutoDownloadApkWorker(factory: AutoDownloadApkWorker.Factory): ChildWorkerFactory
}
