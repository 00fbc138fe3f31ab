/*
 * Facade for running downloads: enqueue takes DownloadParams, and startDownload suspends, then
 * returns the coroutine Job for a download to a path. Product ID, bitrate and part together name
 * one task for cancelling and for the running and queued checks; the listener setter accepts null.
 */
package com.galratix.app.download.hostservice

import com.galratix.app.download.DownloadParams
import com.galratix.app.download.OnDownloadStateListener
import com.galratix.app.download.domain.DownloadUrlCollection
import kotlinx.coroutines.Job

interface DownloadRelatedHostService {

    fun enqueue(params: DownloadParams)

    suspend fun startDownload(collection: DownloadUrlCollection, path: String): Job

    fun cancelDownload(productId: String, bitrate: Int, part: Int)

    fun isRunningTask(productId: String, bitrate: Int, part: Int): Boolean

    fun hasEnqueueTask(productId: String, bitrate: Int, part: Int): Boolean

    fun setDownloadStateListener(listener: OnDownloadStateListener?)
}
