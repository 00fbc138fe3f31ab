/*
 * Lets WorkManager build workers through an injected map of worker class keys to
 * ChildWorkerFactory providers.
 */
package com.galratix.app.download

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import javax.inject.Inject
import javax.inject.Provider

class DownloadWorkerFactory @Inject constructor(
    private val workerFactories: Map<Class<out ListenableWorker?>,
            @JvmSuppressWildcards Provider<ChildWorkerFactory>>
) : WorkerFactory() {
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        // Picks the first key equal to or a subclass of the named class, so with several matches
        // the map's iteration order decides.
        val factoryEntry = workerFactories.entries.firstOrNull { (k, _) ->
            Class.forName(workerClassName).isAssignableFrom(k)
        }

        // Returns null when nothing matches, so WorkManager falls back to its default factory.
        return factoryEntry?.value
            ?.get()
            ?.create(appContext, workerParameters)
    }
}
