/*
 * Schedules a daily WorkManager job, held back while battery is low, that logs an analytics event
 * and downloads the APK when online and not on 3G. The companion object schedules, cancels and
 * inspects the job under one unique name. Assisted injection supplies the context and parameters
 * from WorkManager and the services from the graph.
 */
package com.galratix.app.vplayer.parts.autodownload

import android.content.Context

import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import com.galratix.app.digital.analytics.hostservice.SendEventHostService
import com.galratix.app.download.ChildWorkerFactory
import com.galratix.app.updatenotify.hostservice.DownloadApkService
import com.galratix.app.kpi.util.NetworkUtil
import com.galratix.app.vplayer.R

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * APKを定期的にダウンロードするワーカー
 */
class AutoDownloadApkWorker @AssistedInject constructor(
    @Assisted private val context: Context,
    @Assisted private val params: WorkerParameters,
    private val downloadApkService: DownloadApkService,
    private val sendEventHostService: SendEventHostService
) : CoroutineWorker(context, params) {

    companion object {

        /** ワーカーの一意な名前 */
        private const val DOWNLOAD_APK_WORKER_TAG = "download_apk_worker"

        /** 実行間隔(時間) */
        private const val EXECUTE_INTERVAL = 24L

        /** APKダウンロード実行を開始する */
        @JvmStatic
        fun enqueue(context: Context) {
            // バッテリーが少ないときは無効にする
            val constraints = Constraints.Builder()
                .setRequiresBatteryNotLow(true)
                .build()
            val builder = PeriodicWorkRequest.Builder(
                AutoDownloadApkWorker::class.java,
                EXECUTE_INTERVAL, TimeUnit.HOURS)
            builder.setConstraints(constraints)
            // The first run is delayed by a full interval, so enqueueing does not download at
            // once; with 24 the first attempt comes about a day later.
            builder.setInitialDelay(EXECUTE_INTERVAL, TimeUnit.HOURS)

            val workManager = WorkManager.getInstance(context)

            // 既存のワーカーをキャンセルする
            workManager.cancelUniqueWork(DOWNLOAD_APK_WORKER_TAG)

            // REPLACE restarts the schedule on each call, so repeated enqueue calls keep one job
            // and reset its delay.
            workManager.enqueueUniquePeriodicWork(
                DOWNLOAD_APK_WORKER_TAG,
                ExistingPeriodicWorkPolicy.REPLACE,
                builder.build())
        }

        /** APKダウンロード実行をキャンセルする */
        @JvmStatic
        fun cancelEnqueue(context: Context) {
            WorkManager.getInstance(context).cancelUniqueWork(DOWNLOAD_APK_WORKER_TAG)
        }

        /** APKダウンロード実行中かを返す */
        fun isExecuting(context: Context): Boolean {
            // get() blocks the caller until WorkManager answers the query.
            val workInfos = WorkManager.getInstance(context)
                .getWorkInfosForUniqueWork(DOWNLOAD_APK_WORKER_TAG).get()
            // Only the first record is checked. No record gives false, and any state other than
            // RUNNING, such as ENQUEUED between runs, also gives false.
            return workInfos?.takeIf { it.isNotEmpty() }
                ?.firstOrNull()
                ?.let { it.state == WorkInfo.State.RUNNING } ?: false
        }
    }

    @AssistedFactory
    interface Factory : ChildWorkerFactory {
        override fun create(appContext: Context, params: WorkerParameters): AutoDownloadApkWorker
    }

    override suspend fun doWork(): Result {
        sendEventHostService.execute(context.getString(R.string.setting_auto_download_worker_start))

        return checkVersion()
    }

    private suspend fun checkVersion() =
        withContext(Dispatchers.IO) {
            // When offline or on 3G the download is skipped, but the run still reports success, so
            // the periodic schedule continues unchanged.
            if (NetworkUtil.isOnline(context) && !NetworkUtil.is3g(context)) {
                downloadApkService.download()
            }

            Result.success()
        }
}
