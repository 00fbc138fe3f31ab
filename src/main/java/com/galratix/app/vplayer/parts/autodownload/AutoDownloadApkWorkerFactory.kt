/*
 * Builds workers for WorkManager from a Dagger map of worker classes to factories. It uses the
 * first entry whose class is the requested class or a subclass of it, and returns null when none
 * matches.
 */
package com.galratix.app.vplayer.parts.autodownload

import android.content.Context

import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters

import com.galratix.app.download.ChildWorkerFactory

import javax.inject.Inject
import javax.inject.Provider

/**
 * ハッシュマップからインスタンスを取得する
 */
class AutoDownloadApkWorkerFactory @Inject constructor(
    private val workerFactories: Map<Class<out ListenableWorker>, @JvmSuppressWildcards Provider<ChildWorkerFactory>>
): WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        // An unknown class name makes Class.forName throw rather than return null.
        return workerFactories.entries
            .firstOrNull { Class.forName(workerClassName).isAssignableFrom(it.key) }
            ?.let { it.value.get()?.create(appContext, workerParameters) }
    }
}
