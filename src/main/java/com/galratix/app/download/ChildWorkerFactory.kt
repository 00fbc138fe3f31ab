/*
 * Builds a ListenableWorker from a context and WorkManager parameters, so workers can be created
 * with injected dependencies.
 */
package com.galratix.app.download

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

/**
 * Worker の DI のためのインターフェース
 */
interface ChildWorkerFactory {
    fun create(appContext: Context, params: WorkerParameters): ListenableWorker
}
