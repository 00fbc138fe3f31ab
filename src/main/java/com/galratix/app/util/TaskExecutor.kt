/*
 * Runs background work on one shared fixed-size thread pool and can hand the result back to the
 * main thread through a Handler. Callers get the single instance and pass a WorkerTask, plus an
 * optional UiTask that receives the worker's return value, which may be null.
 */
package com.galratix.app.util

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.max
import kotlin.math.min

class TaskExecutor private constructor() {
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Pool size is clamped to 2..4: with 8 cores min(7, 4) gives 4; with 2 cores min(1, 4) gives
     * 1, which is raised to 2.
     */
    private val executorService: ExecutorService =
        Executors.newFixedThreadPool(
            (max(2, min(Runtime.getRuntime().availableProcessors() - 1, 4)))
        )

    fun <T> runTask(
        workerTask: WorkerTask<T?>,
        callbackUiTask: UiTask<T?>?
    ) {
        // The work runs on a pool thread and the callback is posted to the main looper. An
        // exception from the work is printed, and the callback is not posted.
        executorService.execute {
            val result = try {
                workerTask.execute()
            } catch (e: Exception) {
                e.printStackTrace()
                return@execute
            }
            if (callbackUiTask != null) {
                handler.post { callbackUiTask.execute(result) }
            }
        }
    }

    fun <T> runTask(workerTask: WorkerTask<T?>) {
        runTask(workerTask, null)
    }

    companion object {
        @Volatile
        private var INSTANCE: TaskExecutor? = null

        @JvmStatic
        val instance: TaskExecutor
            get() {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating a pool; the volatile field makes the unlocked read see a finished
                // instance.
                if (INSTANCE == null) {
                    synchronized(this) {
                        if (INSTANCE == null) {
                            INSTANCE = TaskExecutor()
                        }
                    }
                }
                return INSTANCE!!
            }
    }
}
