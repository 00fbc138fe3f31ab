/*
 * Implements DownloadRelatedHostService as one scoped instance that forwards every call to a
 * single DownloadOperator it builds itself. Because the operator is created in the constructor
 * rather than injected, its queue, running items and listener last as long as this singleton, and
 * all callers share them. The status checks search the operator's running and queued items for a
 * matching product ID, bitrate and part.
 */
package com.galratix.app.download.hostservice

import android.app.Application
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService
import com.galratix.app.digital.settings.hostservice.GetIsDownloadWithWiFiOnlyHostService
import com.galratix.app.download.DownloadOperator
import com.galratix.app.download.DownloadParams
import com.galratix.app.download.OnDownloadStateListener
import com.galratix.app.download.domain.DownloadUrlCollection
import com.galratix.app.download.domain.repository.DownloadProxyUrlRepository
import com.galratix.app.error.ErrorHandler
import com.galratix.app.error.ErrorLiveData
import kotlinx.coroutines.Job
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DownloadRelatedHostServiceImpl @Inject constructor(
    application: Application,
    errorHandler: ErrorHandler,
    downloadProxyUrlRepository: DownloadProxyUrlRepository,
    getIsDownloadWithWiFiOnlyHostService: GetIsDownloadWithWiFiOnlyHostService,
    userSecretsHostService: UserSecretsHostService
) : DownloadRelatedHostService {

    /**
     * The operator gets a new ErrorLiveData wrapping the injected ErrorHandler; the other
     * dependencies are passed through unchanged.
     */
    private val operator = DownloadOperator(
        application,
        ErrorLiveData(errorHandler),
        downloadProxyUrlRepository,
        getIsDownloadWithWiFiOnlyHostService,
        userSecretsHostService
    )

    override fun enqueue(params: DownloadParams) {
        operator.enqueue(params)
    }

    override suspend fun startDownload(collection: DownloadUrlCollection, path: String): Job {
        return operator.startDownload(collection, path)
    }

    override fun cancelDownload(productId: String, bitrate: Int, part: Int) {
        operator.cancel(productId, bitrate, part)
    }

    /**
     * Running items are pairs whose second element carries the task's keys; this is true if any
     * pair matches all three, and false when nothing is running.
     */
    override fun isRunningTask(productId: String, bitrate: Int, part: Int): Boolean {
        return operator.getRunningItem().any {
            (it.second.productId == productId) && (it.second.bitrate == bitrate) && (it.second.part == part)
        }
    }

    /**
     * Queued items carry the keys themselves, unlike the running pairs; an empty queue yields
     * false.
     */
    override fun hasEnqueueTask(productId: String, bitrate: Int, part: Int): Boolean {
        return operator.getQueuingItem().any {
            (it.productId == productId) && (it.bitrate == bitrate) && (it.part == part)
        }
    }

    override fun setDownloadStateListener(listener: OnDownloadStateListener?) {
        operator.setListener(listener)
    }
}
