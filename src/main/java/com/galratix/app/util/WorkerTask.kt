/*
 * Unit of background work whose return value TaskExecutor passes to the UI callback.
 */
package com.galratix.app.util

interface WorkerTask<T> {
    fun execute(): T
}
