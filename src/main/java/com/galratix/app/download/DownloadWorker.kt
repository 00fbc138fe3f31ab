/*
 * Downloads one file per WorkManager job as a foreground worker, resuming from a partial file on
 * disk with an HTTP Range request and reporting progress through an ongoing notification,
 * WorkManager progress data and status broadcasts. The companion's enqueue hands an entity to
 * DownloadListAction.saveDownLoadedListWith and enqueues unique work named after the file, passing
 * every parameter as input Data. doWork reads those keys back, shows the foreground notification,
 * runs downloadFile and, on success, stores the entity through DownloadContentsDao. downloadFile
 * streams the body into the file and maps each outcome to success, retry or a failure whose output
 * names a FailureReason. initNotification must run before createForegroundInfo and
 * ProgressUpdater, because both use the lateinit builder and notification it sets.
 */
package com.galratix.app.download

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.preference.PreferenceManager
import androidx.work.BackoffPolicy
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.galratix.app.broadcast.PurchasedDownloadStatusBroadcastUtil
import com.galratix.app.digital.perf.PerformanceMonitor
import com.galratix.app.download.database.DownloadContentsDao
import com.galratix.app.download.entity.DownloadContentEntity
import com.galratix.app.common.FileUtil
import com.galratix.app.util2.NetworkUtil
import com.galratix.app.util.StorageUtil
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.io.File
import java.io.IOException
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLException
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.BufferedSink
import okio.BufferedSource
import okio.appendingSink
import okio.buffer
import okio.sink

/**
 * WorkManager supplies context and params through the assisted factory; Dagger injects
 * defaultOkHttpClient, which is used only as the base of okHttpClient.
 */
class DownloadWorker @AssistedInject constructor(
    @Assisted internal val context: Context,
    @Assisted params: WorkerParameters,
    private val defaultOkHttpClient: OkHttpClient
) : CoroutineWorker(context, params) {
    /**
     * Channel id shared by every notification this worker posts, and by createChannel and the
     * channel deletion in the SSLException branch.
     */
    private val channelId = applicationContext.getString(R.string.download_notification_channel)
    private val notificationManager =
        NotificationManagerCompat.from(context)
    /**
     * Copies the injected client's setup but uses 30 s connect and read timeouts; it is built
     * lazily on the first request in downloadFile or getCompleteFileSizeFromServer.
     */
    private val okHttpClient by lazy {
        defaultOkHttpClient.newBuilder()
            .connectTimeout(TIMEOUT_SECOND, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECOND, TimeUnit.SECONDS)
            .build()
    }

    /**
     * Set by initNotification and reused by ProgressUpdater, so progress updates keep the title,
     * icons and content intent; reading it before initNotification throws.
     */
    private lateinit var builder: NotificationCompat.Builder
    /**
     * Replaced by initNotification, ProgressUpdater, notifySuccess and fail; createForegroundInfo
     * uses whichever instance was built last.
     */
    @Suppress("LateinitUsage")
    private lateinit var notification: Notification
    /**
     * Decoded once when the worker is constructed and shared by all of its notifications.
     */
    private val largeIcon: Bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.ic_launcher)
    private val notificationTitle: String = applicationContext.getString(R.string.app_name)
    /**
     * Example: title "Movie" with part 2 gives "Movie Part.2"; a missing title leaves " Part.2".
     */
    private val contentTitle: String by lazy {
        inputData.getString(KEY_DOWNLOAD_CONTENT_TITLE).orEmpty() + " Part." + partNo
    }
    /**
     * Assigned in doWork before any notification is posted. The success notification uses this id
     * + 1 and the failure one + 2, so neither replaces the progress notification.
     */
    private var notificationId = 0
    /**
     * These getters read inputData again on each access and fall back to 0 or an empty string when
     * the key is absent.
     */
    private val myLibraryId: Int get() = inputData.getInt(KEY_DOWNLOAD_MY_LIBRARY_ID, 0)
    private val parentProductId: String get() = inputData.getString(KEY_DOWNLOAD_PRODUCT_ID).orEmpty()
    private val bitrate: Int get() = inputData.getInt(KEY_DOWNLOAD_BITRATE, 0)
    private val partNo: Int get() = inputData.getInt(KEY_DOWNLOAD_PART_NO, 0)

    companion object {
        const val TAG_WORKER = "worker_tag"
        // Upper limit of bytes asked for in each source.read call.
        private const val BUFFER_SIZE = 8192L
        // Decimal megabyte: progress and max are counted in units of 1,000,000 bytes.
        private const val MEGA_BYTE = 1000000
        private const val TIMEOUT_SECOND = 30L

        // Input keys are written by enqueue and read by doWork, insertData and traceDownload;
        // renaming only one side makes the read return its default.
        const val KEY_DOWNLOAD_URL = "key_download_url"
        const val KEY_DOWNLOAD_FILE_NAME = "key_download_file_name"
        const val KEY_DOWNLOAD_SAVE_PATH = "key_download_save_path"
        const val KEY_DOWNLOAD_IS_REMOVABLE = "key_download_is_removable"
        const val KEY_DOWNLOAD_CONTENT_TITLE = "key_download_content_title"
        const val KEY_DOWNLOAD_MY_LIBRARY_ID = "key_download_my_library_id"
        const val KEY_DOWNLOAD_THUMBNAIL_URL = "key_download_thumbnail_url"
        const val KEY_DOWNLOAD_PART_NO = "key_download_part_no"
        const val KEY_DOWNLOAD_CONTENT_ID = "key_download_content_id"
        const val KEY_DOWNLOAD_PRODUCT_ID = "key_download_product_id"
        const val KEY_DOWNLOAD_BITRATE = "key_download_bitrate"
        const val KEY_DOWNLOAD_SHOP_NAME = "key_download_shop_name"
        const val KEY_DOWNLOAD_IS_ADULT = "key_download_is_adult"
        const val KEY_DOWNLOAD_QUALITY_NAME = "key_download_quality_name"

        // Output keys for setProgress and Result data; the same id fields appear in progress,
        // success and failure data so observers can tell which part the data belongs to.
        const val OUTPUT_KEY_MAX_PROGRESS = "max_progress"

        const val OUTPUT_KEY_MY_LIBRARY_ID = "myLibraryId"
        const val OUTPUT_KEY_PRODUCT_ID = "productId"
        const val OUTPUT_KEY_BITRATE = "bitrate"
        const val OUTPUT_KEY_PART = "part"
        const val OUTPUT_KEY_PROGRESS = "progress"
        const val OUTPUT_KEY_PATH = "path"
        const val OUTPUT_KEY_DOWNLOAD_SIZE = "downloadSize"
        const val OUTPUT_KEY_FAILURE_REASON = "failureReason"

        private const val IS_OFFICIAL = false

        // Returns the work id, or null without saving anything when work tagged with the same file
        // name is already enqueued or running. getWorkInfosByTag(...).get() blocks the calling
        // thread until WorkManager answers.
        fun enqueue(context: Context, params: DownloadParams): UUID? {
            // The generated file name is both the unique work name and a tag, so requests for the
            // same file name share one slot.
            val workName = params.fileName.create()

            // Crashlytics breadcrumbs, attached to later crash or non-fatal reports from this
            // process.
            FirebaseCrashlytics.getInstance().log("download_url: ${params.url}")
            FirebaseCrashlytics.getInstance().log("download_filename: ${params.fileName.create()}")
            FirebaseCrashlytics.getInstance().log("download_path: ${params.path}")
            FirebaseCrashlytics.getInstance().log("product_id: ${params.productId}")
            FirebaseCrashlytics.getInstance().log("part_number: ${params.part}")
            FirebaseCrashlytics.getInstance().log("bitrate: ${params.bitrate}")

            // 同じキーで実行されているものがあったら enqueue しない
            val workInfoList = WorkManager.getInstance(context).getWorkInfosByTag(workName).get()
            // Finished work (succeeded, failed or cancelled) under the tag does not block a new
            // request; only ENQUEUED or RUNNING states do.
            if (workInfoList.isNotEmpty() &&
                workInfoList.any { it.state == WorkInfo.State.ENQUEUED || it.state == WorkInfo.State.RUNNING }) {
                return null
            }
            // The exponential backoff starts at 5 s and applies whenever doWork returns
            // Result.retry(), e.g. after an exception during the request or an SSLException while
            // streaming.
            val oneTimeWorkRequest = OneTimeWorkRequestBuilder<DownloadWorker>()
                .setInputData(
                        workDataOf(
                                KEY_DOWNLOAD_URL to params.url,
                                KEY_DOWNLOAD_FILE_NAME to params.fileName.create(),
                                KEY_DOWNLOAD_SAVE_PATH to params.path,
                                KEY_DOWNLOAD_IS_REMOVABLE to params.isRemovable,
                                KEY_DOWNLOAD_CONTENT_TITLE to params.contentTitle,
                                KEY_DOWNLOAD_THUMBNAIL_URL to params.thumbnailUrl,
                                KEY_DOWNLOAD_PART_NO to params.part,
                                KEY_DOWNLOAD_MY_LIBRARY_ID to params.myLibraryId,
                                KEY_DOWNLOAD_CONTENT_ID to params.contentId,
                                KEY_DOWNLOAD_PRODUCT_ID to params.productId,
                                KEY_DOWNLOAD_BITRATE to params.bitrate,
                                KEY_DOWNLOAD_SHOP_NAME to params.shopName,
                                KEY_DOWNLOAD_IS_ADULT to params.isAdult,
                                KEY_DOWNLOAD_QUALITY_NAME to params.qualityName
                        )
                )
                .addTag(TAG_WORKER)
                .addTag(workName)
                .setBackoffCriteria(
                    BackoffPolicy.EXPONENTIAL,
                    5L,
                    TimeUnit.SECONDS
                )
                .build()

            // The entity is saved before the work is enqueued, so the list holds the item while it
            // is still pending.
            DownloadListAction.saveDownLoadedListWith(
                context,
                params.userId,
                createDownloadContentEntity(params)
            )
            // With KEEP, WorkManager keeps any unfinished work already registered under this name
            // instead of replacing it.
            WorkManager.getInstance(context)
                    .enqueueUniqueWork(workName, ExistingWorkPolicy.KEEP, oneTimeWorkRequest)
            return oneTimeWorkRequest.id
        }

        // Carries the same fields that insertData later reads from input Data; adultFlg stores the
        // boolean as 1 or 0.
        private fun createDownloadContentEntity(params: DownloadParams): DownloadContentEntity {
            return DownloadContentEntity().apply {
                contentId = params.contentId
                productId = params.productId
                title = params.contentTitle
                fileName = params.fileName.create()
                thumbnailUrl = params.thumbnailUrl
                dirPath = params.path
                bitrate = params.bitrate
                part = params.part
                adultFlg = if (params.isAdult) 1 else 0
                qualityName = params.qualityName
            }
        }
    }

    /**
     * Dagger assisted injection: the factory takes context and params at creation time and
     * supplies the OkHttpClient from the graph.
     */
    @AssistedFactory
    interface Factory : ChildWorkerFactory {
        override fun create(appContext: Context, params: WorkerParameters): DownloadWorker
    }

    /**
     * A missing url, file name or path fails at once with reason UNSPECIFIED, before any
     * notification or foreground state.
     */
    override suspend fun doWork(): Result = coroutineScope {
        val url = inputData.getString(KEY_DOWNLOAD_URL) ?: return@coroutineScope Result.failure(
            createUnspecifiedFailureOutput()
        )

        val fileName = inputData.getString(KEY_DOWNLOAD_FILE_NAME) ?: return@coroutineScope Result.failure(
            createUnspecifiedFailureOutput()
        )
        val path =
            inputData.getString(KEY_DOWNLOAD_SAVE_PATH) ?: return@coroutineScope Result.failure(
                createUnspecifiedFailureOutput()
            )
        // Example: product id "A" (hashCode 65), bitrate 128 and part 1 give id 194, so each
        // product, bitrate and part combination usually gets its own notification slot.
        notificationId = parentProductId.hashCode() + bitrate + partNo
        log("runAttemptCount: $runAttemptCount")

        // initNotification builds the notification that createForegroundInfo passes to
        // setForeground, which runs the worker as a data-sync foreground service.
        initNotification()
        setForeground(createForegroundInfo())

        // Only the result of downloadFile reaches WorkManager. insertData and the SUCCESS
        // broadcast run only for Result.Success, including the case where a 416 showed the file
        // was already complete.
        val result = downloadFile(url, fileName, path)

        if (result is Result.Success) {
            insertData(fileName, path)
            sendDownloadStatusBroadcast(PurchasedDownloadStatusBroadcastUtil.Progress.SUCCESS)
        }
        result
    }

    /**
     * The Type picks which DownloadBroadcaster pending intent the notification opens: DOWNLOADING,
     * DONE or FAIL.
     */
    private fun createMainActivityPendingIntent(type: DownloadBroadcaster.Type): PendingIntent
        = DownloadBroadcaster.createPendingIntentOfContentClick(context, type)

    /**
     * The bar stays indeterminate until ProgressUpdater first reports a value; setOngoing keeps
     * the user from swiping it away.
     */
    private fun initNotification() {
        builder = NotificationCompat.Builder(applicationContext, channelId)
        notification = builder
            .setContentTitle(contentTitle)
            .setTicker(notificationTitle)
            .setSmallIcon(android.R.drawable.stat_sys_download)
            .setLargeIcon(largeIcon)
            .setOngoing(true)
            // Issue the initial notification with indeterminate progress bar.
            .setProgress(0, 0, true)
            .setContentIntent(createMainActivityPendingIntent(DownloadBroadcaster.Type.DOWNLOADING))
            .build()
    }

    /**
     * On API 26 and later the channel must exist before the foreground notification is shown, so
     * it is created here when absent.
     */
    private fun createForegroundInfo(): ForegroundInfo {
        if (SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(channelId)
        }

        return ForegroundInfo(
            notificationId,
            notification,
            FOREGROUND_SERVICE_TYPE_DATA_SYNC
        )
    }

    /**
     * Pushes determinate progress into the ongoing notification; max and progress are in decimal
     * megabytes from convertToMb.
     */
    inner class ProgressUpdater(private val max: Int) {
        private var progress = 0

        /**
         * A repeated value is ignored, so at most one notify call is made per distinct megabyte
         * count.
         */
        fun update(newProgress: Int) {
            if (progress != newProgress) {
                progress = newProgress
                updateNotification()
            }
        }

        /**
         * Reuses the shared builder, so this only works after initNotification and keeps the
         * original title, icons and intent.
         */
        private fun updateNotification() {
            notification = builder
                .setProgress(max, progress, false)
                .build()
            notificationManager.notify(notificationId, notification)
        }
    }

    /**
     * Rebuilds the downloaded entity from input Data and writes it through DownloadContentsDao;
     * called only after a successful download.
     */
    private fun insertData(fileName: String, path: String) {
        val downloadedList = DownloadContentEntity().apply {
            contentId = inputData.getString(KEY_DOWNLOAD_CONTENT_ID).orEmpty()
            productId = parentProductId
            title = inputData.getString(KEY_DOWNLOAD_CONTENT_TITLE).orEmpty()
            this.fileName = fileName
            thumbnailUrl = inputData.getString(KEY_DOWNLOAD_THUMBNAIL_URL).orEmpty()
            dirPath = path
            bitrate = this@DownloadWorker.bitrate
            part = partNo
            adultFlg = if (inputData.getBoolean(KEY_DOWNLOAD_IS_ADULT, false)) 1 else 0
            qualityName = inputData.getString(KEY_DOWNLOAD_QUALITY_NAME).orEmpty()
        }
        DownloadContentsDao(context).insert(downloadedList)
        // Clears the same preference key that fail clears, so the key is removed on both success
        // and failure.
        PreferenceManager
            .getDefaultSharedPreferences(context)
            .edit()
            .remove("download_product_id")
            .apply()
    }

    /**
     * Wraps a download in a PerformanceMonitor trace and records content id, quality, storage
     * type, bandwidth and the size from the result's output data.
     */
    private suspend fun traceDownload(downloadWork: suspend () -> Result): Result {
        val contentId = inputData.getString(KEY_DOWNLOAD_CONTENT_ID) ?: ""
        val qualityName = inputData.getString(KEY_DOWNLOAD_QUALITY_NAME) ?: ""
        // The removable flag chooses the storage label that is sent as storageType.value.
        val storageType = if (inputData.getBoolean(KEY_DOWNLOAD_IS_REMOVABLE, false)) StorageType.External else StorageType.Internal
        val networkBandWidth = NetworkUtil.getNetworkBandWidth(context)

        PerformanceMonitor.startTraceDownload()

        // runCatching catches every Throwable, cancellation included, and turns it into a bare
        // Result.failure() with no output, so the size read below falls back to 0.
        val result = runCatching {
            downloadWork()
        }.getOrElse { Result.failure() }

        PerformanceMonitor.setDownloadCompletedProperty(
            contentId = contentId,
            quality = qualityName,
            size = result.outputData.getLong(OUTPUT_KEY_DOWNLOAD_SIZE, 0),
            storageType = storageType.value,
            networkSpeed = networkBandWidth.toLong()
        )
        PerformanceMonitor.stopTraceDownload()
        return result
    }

    /**
     * Runs on the IO dispatcher. A file already on disk with content is resumed with a Range
     * request, a 416 is checked against the server's full size, and each outcome is mapped to a
     * Result.
     */
    private suspend fun downloadFile(url: String, fileName: String, path: String): Result = withContext(IO) {
        // Assigned only after every early-return check has passed, so the finally block that calls
        // cleanup always sees them initialised.
        lateinit var source: BufferedSource
        lateinit var sink: BufferedSink

        // Example: 5,000,000 bytes already on disk make totalBufSize 5,000,000; an empty or
        // missing file starts from 0.
        val downloadFile = File(path, fileName)
        var totalBufSize: Long =
            if (downloadFile.exists() && downloadFile.length() > 0) {
                log("downloadFile is already existed")
                downloadFile.length()
            } else {
                0L
            }
        val downloadFilePath = downloadFile.path
        log("downloadFile path: $downloadFilePath")
        log("totalBufSize: $totalBufSize")

        // With 5,000,000 bytes saved, the header is "Range: bytes=5000000-", asking only for the
        // rest.
        val request = if (totalBufSize > 0) {
            val headers = Headers.Builder()
                .add("Range", "bytes=$totalBufSize-")
                .build()
            log("RequestHeaders: $headers")

            Request.Builder()
                .url(url)
                .headers(headers)
                .build()
        } else {
            Request.Builder()
                .url(url)
                .build()
        }

        // The call is executed through FirebasePerfOkHttpClient so Firebase Performance traces it;
        // an exception here reaches the outer onFailure, which returns Result.retry().
        runCatching {
            FirebasePerfOkHttpClient.execute(okHttpClient.newCall(request))
        }.fold(
            onSuccess = { response ->
                if (!response.isSuccessful) {
                    // A 416 to a Range request can mean the saved file already holds every byte,
                    // so the full size is fetched to compare.
                    if (response.code == 416 && totalBufSize > 0) {
                        val completeFileSizeFromServer = getCompleteFileSizeFromServer(url)
                        // Example: 20,000,000 bytes on disk and a full size of 20,000,000 mean
                        // nothing is left to fetch; -1 from a failed lookup never matches a
                        // positive size.
                        if (completeFileSizeFromServer == totalBufSize) {
                            // Size 0 is reported because this run transferred no bytes.
                            val result = createSuccessResult(0)

                            logSuccess(downloadFile)
                            notifySuccess()

                            return@withContext result
                        } else {
                            // 不足している範囲のリクエストでエラーが返ってくる場合、すでに保存しているファイルを破棄する
                            deleteFile(path, fileName)
                        }
                    }

                    // Reached for every other non-2xx code and for a 416 whose size did not match;
                    // it posts the failure notification and returns REQUEST_FAILURE.
                    logFailure(Exception("failure response: $response"))

                    fail()
                    return@withContext Result.failure(
                        createFailureOutputWith(
                            downloadFile,
                            PurchasedDownloadStatusBroadcastUtil.FailureReason.REQUEST_FAILURE
                        )
                    )
                }

                // A full 200 response to a Range request rewrites the file from the start.
                if (response.code != 206) {
                    // The full body replaces the file, so progress and the final size check count
                    // from zero.
                    totalBufSize = 0L
                }

                val downloadSize = response.body?.contentLength()
                    ?: return@withContext Result.failure(
                        createUnspecifiedFailureOutput()
                    )

                val totalDownloadSize = downloadSize + totalBufSize

                val isRemovable = inputData.getBoolean(KEY_DOWNLOAD_IS_REMOVABLE, false)
                log("downloadSize: $downloadSize")
                log("totalDownloadSize: $totalDownloadSize")
                log("storage is removable: $isRemovable")

                if (isRemovable && !StorageUtil.isSdxcNecessary(context, totalDownloadSize)) {
                    // Applies only to removable storage: when StorageUtil.isSdxcNecessary returns
                    // false for the total size, NOT_SDXC is returned without posting the failure
                    // notification.
                    logFailure(Exception("failure: cannot save to external storage"))
                    return@withContext Result.failure(
                        createFailureOutputWith(
                            downloadFile,
                            PurchasedDownloadStatusBroadcastUtil.FailureReason.NOT_SDXC
                        )
                    )
                }

                if (FileUtil.isFreeSpaceExceeded(path, totalDownloadSize)) {
                    // The size checked includes bytes already on disk, e.g. 5,000,000 saved plus
                    // 15,000,000 remaining checks 20,000,000.
                    logFailure(Exception("failure: the file size is over, cannot save to external storage"))
                    return@withContext Result.failure(
                        createFailureOutputWith(
                            downloadFile,
                            PurchasedDownloadStatusBroadcastUtil.FailureReason.SIZE_OVER
                        )
                    )
                }

                source = response.body?.source() ?: return@withContext Result.failure(
                    createUnspecifiedFailureOutput()
                )
                sink = if (totalBufSize > 0) {
                    // A 206 keeps totalBufSize above 0, so new bytes are appended after the saved
                    // ones.
                    downloadFile.appendingSink().buffer()
                } else {
                    // A fresh or 200 download uses a truncating sink, which throws away any
                    // partial bytes already in the file.
                    downloadFile.sink().buffer()
                }
                val buffer = sink.buffer

                val outputData = workDataOf(
                        OUTPUT_KEY_MY_LIBRARY_ID to myLibraryId
                )
                setProgress(outputData)
                sendDownloadStatusBroadcast(PurchasedDownloadStatusBroadcastUtil.Progress.DOWNLOADING)

                // null の場合は後続で成功扱いにする
                val result = try {
                    // Every exception from streaming is caught here and mapped by type in
                    // onFailure; a null value means the download counts as complete.
                    runCatching {
                        if (!downloadFile.exists()) {
                            log("create new file")
                            downloadFile.createNewFile()
                        }

                        // Example: a total of 20,000,000 bytes gives max 20; totals under
                        // 1,000,000 give 0.
                        val max = totalDownloadSize.convertToMb()
                        val progressUpdater = ProgressUpdater(max)
                        var bufferSize = 0L
                        // Starts at 0, so a resumed download at 5 MB publishes progress 5 on the
                        // first pass.
                        var oldProgress = 0

                        // Each pass first counts the previous read and then reads again;
                        // source.read returns -1 at end of stream, which ends the loop without
                        // being added.
                        while (bufferSize != -1L) {
                            totalBufSize += bufferSize
                            val progress: Int = totalBufSize.convertToMb()

                            // Progress data and notifications are sent only when the
                            // whole-megabyte count changes, not on every 8192-byte read.
                            if (progress != oldProgress) {
                                progressUpdater.update(progress)

                                val downloadProgressData = workDataOf(
                                        OUTPUT_KEY_MAX_PROGRESS to max,
                                        OUTPUT_KEY_PROGRESS to progress,
                                        OUTPUT_KEY_MY_LIBRARY_ID to myLibraryId,
                                        OUTPUT_KEY_PRODUCT_ID to parentProductId,
                                        OUTPUT_KEY_BITRATE to bitrate,
                                        OUTPUT_KEY_PART to partNo,
                                        OUTPUT_KEY_PATH to downloadFile.absolutePath
                                )
                                // setProgress suspends, so a cancelled job throws
                                // CancellationException here and lands in the CANCEL branch.
                                setProgress(downloadProgressData)
                                oldProgress = progress
                            }

                            // Reads straight into the sink's own buffer, so bytes go from the
                            // response to the file without an extra copy.
                            bufferSize = source.read(buffer, BUFFER_SIZE)
                            // emit writes the buffered bytes to the file on each pass, so memory
                            // use stays about one read in size.
                            sink.emit()
                        }
                        log("final totalBufSize: $totalBufSize")

                        // Example: 5,000,000 saved plus a 15,000,000-byte body must end at
                        // 20,000,000; a body cut short leaves a smaller count and fails.
                        if (totalDownloadSize == totalBufSize) {
                            null
                        } else {
                            logFailure(Exception("mismatch totalDownloadSize with totalBufSize"))
                            fail()
                            // The mismatched file is deleted, so the next download of it starts
                            // with a full request and no Range header.
                            deleteFile(path, fileName)

                            Result.failure(
                                createFailureOutputWith(
                                    downloadFile,
                                    PurchasedDownloadStatusBroadcastUtil.FailureReason.SIZE_DIFFERENCE
                                )
                            )
                        }

                    }.fold(
                        onSuccess = {
                            it
                        },
                        onFailure = { exception ->
                            when (exception) {
                                is CancellationException -> {
                                    // java.util.concurrent.CancellationException is the JVM type
                                    // behind coroutine cancellation, so stopping the work arrives
                                    // here.
                                    logCancel(exception)
                                    // Removes only the ongoing progress notification; no failure
                                    // notification is posted for a cancel.
                                    cancel()
                                    sendDownloadStatusBroadcast(PurchasedDownloadStatusBroadcastUtil.Progress.CANCEL)

                                    Result.failure(
                                        createFailureOutputWith(
                                            downloadFile,
                                            PurchasedDownloadStatusBroadcastUtil.FailureReason.CANCEL
                                        )
                                    )
                                }

                                is SSLException -> {
                                    // SSLException extends IOException, so this branch must stay
                                    // above the IOException one. createChannel recreates the
                                    // channel on the next run, since it checks only whether the
                                    // channel exists.
                                    notificationManager.deleteNotificationChannel(channelId)
                                    logFailure(exception)

                                    // Retry with backoff; the partial file is kept, so the next
                                    // run resumes with a Range request from its length.
                                    Result.retry()
                                }

                                is IOException -> {
                                    // The partial file is left on disk, so a later run for the
                                    // same path resumes from it.
                                    logFailure(exception)

                                    fail()
                                    Result.failure(
                                        createFailureOutputWith(
                                            downloadFile,
                                            PurchasedDownloadStatusBroadcastUtil.FailureReason.IO_EXCEPTION
                                        )
                                    )
                                }

                                is Exception -> {
                                    // 上記以外の例外は成功扱いにする
                                    null
                                }

                                else -> throw exception
                            }
                        }
                    )
                } finally {
                    // Flushes and closes the file and response streams on every way out of the
                    // streaming block, including rethrown errors.
                    cleanup(sink, source)
                }

                result ?: run {
                    // Runs when the result is null: a clean completion or the generic-Exception
                    // branch.
                    logSuccess(downloadFile)
                    notifySuccess()
                    // Reports the full file size, i.e. saved bytes plus the body length.
                    createSuccessResult(totalDownloadSize)
                }
            },
            onFailure = {
                if (it !is Exception) throw it
                logFailure(it)

                // リクエストの時点で例外が発生した場合はリトライする
                Result.retry()
            }
        )
    }

    /**
     * Records a non-fatal "Download Completed" exception so that successful downloads also show up
     * in Crashlytics.
     */
    private fun logSuccess(downloadFile: File) {
        log("success download")
        log("downloadFile length: ${downloadFile.length()}")
        log("downloadFile is readable: ${downloadFile.canRead()}")
        FirebaseCrashlytics.getInstance().recordException(Exception("Download Completed"))
    }

    /**
     * Logs a breadcrumb and records the exception as a non-fatal report.
     */
    private fun logFailure(exception: Exception) {
        log("failed download")
        FirebaseCrashlytics.getInstance().recordException(exception)
    }

    /**
     * Same as logFailure, but logs a cancel breadcrumb.
     */
    private fun logCancel(exception: Exception) {
        log("cancel download")
        FirebaseCrashlytics.getInstance().recordException(exception)
    }

    /**
     * Success output carries the part identifiers and the size; doWork adds the DB insert and
     * broadcast for it.
     */
    private fun createSuccessResult(downloadSize: Long): Result {
        val downloadResultData = workDataOf(
                OUTPUT_KEY_MY_LIBRARY_ID to myLibraryId,
                OUTPUT_KEY_PRODUCT_ID to parentProductId,
                OUTPUT_KEY_BITRATE to bitrate,
                OUTPUT_KEY_PART to partNo,
                OUTPUT_KEY_DOWNLOAD_SIZE to downloadSize
        )
        return Result.success(downloadResultData)
    }

    /**
     * Sends a plain GET with no Range header and returns its Content-Length, or -1 on a non-2xx
     * code, a missing body or an exception.
     */
    private suspend fun getCompleteFileSizeFromServer(url: String): Long = withContext(IO) {
        val downloadRequest = Request.Builder()
            .url(url)
            .build()

        runCatching {
            FirebasePerfOkHttpClient.execute(okHttpClient.newCall(downloadRequest))
        }.fold(
            onSuccess = { response ->
                if (response.isSuccessful) {
                    // OkHttp reports -1 when the response length is unknown.
                    response.body?.contentLength() ?: -1
                } else {
                    -1
                }
            },
            onFailure = {
                if (it !is Exception) throw it
                logFailure(it)
                -1
            }
        )
    }

    /**
     * Used when required input or the response body is missing; it has no path entry, unlike
     * createFailureOutputWith.
     */
    private fun createUnspecifiedFailureOutput(): Data {
        return workDataOf(
                OUTPUT_KEY_MY_LIBRARY_ID to myLibraryId,
                OUTPUT_KEY_PRODUCT_ID to parentProductId,
                OUTPUT_KEY_BITRATE to bitrate,
                OUTPUT_KEY_PART to partNo,
                OUTPUT_KEY_FAILURE_REASON to PurchasedDownloadStatusBroadcastUtil.FailureReason.UNSPECIFIED.name
        )
    }

    /**
     * The failure reason is stored as the enum's name string, together with the target file's
     * absolute path.
     */
    private fun createFailureOutputWith(
        file: File,
        failureReason: PurchasedDownloadStatusBroadcastUtil.FailureReason
    ): Data {
        return workDataOf(
                OUTPUT_KEY_MY_LIBRARY_ID to myLibraryId,
                OUTPUT_KEY_PRODUCT_ID to parentProductId,
                OUTPUT_KEY_BITRATE to bitrate,
                OUTPUT_KEY_PART to partNo,
                OUTPUT_KEY_PATH to file.absolutePath,
                OUTPUT_KEY_FAILURE_REASON to failureReason.name
        )
    }

    /**
     * The sink is flushed before it is closed so buffered bytes reach the file; an IOException
     * from one step does not stop the next.
     */
    private fun cleanup(sink: BufferedSink?, source: BufferedSource?) {
        sink?.let {
            ignoreIoException { sink.flush() }
            ignoreIoException { sink.close() }
        }
        ignoreIoException { source?.close() }
    }

    /**
     * Only IOException is swallowed; any other exception still propagates to the caller.
     */
    private fun ignoreIoException(task: () -> Unit) {
        try {
            task()
        } catch (ignored: IOException) {
        }
    }

    /**
     * Integer division truncates, e.g. 2,999,999 bytes give 2.
     */
    private fun Long.convertToMb(): Int {
        return (this / MEGA_BYTE).toInt()
    }

    /**
     * IMPORTANCE_LOW is used, and the channel is only created when none exists under this id.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun createChannel(channelId: String) {
        // Create the notification channel only if it does not exist yet
        if (notificationManager.getNotificationChannel(channelId) == null) {
            val channel = NotificationChannel(
                channelId, context.getString(R.string.download_notification_category),
                NotificationManager.IMPORTANCE_LOW
            )
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Posted under notificationId + 1 with a new builder, so it is dismissible and separate from
     * the ongoing progress notification.
     */
    private fun notifySuccess() {
        notification = NotificationCompat.Builder(applicationContext, channelId)
            .setContentTitle(contentTitle)
            .setContentText("ダウンロードが完了しました。")
            .setTicker(notificationTitle)
            .setOngoing(false)
            .setAutoCancel(true)
            .setSmallIcon(android.R.drawable.stat_sys_download_done)
            .setLargeIcon(largeIcon)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(createMainActivityPendingIntent(DownloadBroadcaster.Type.DONE))
            .build()

        notificationManager.notify(notificationId + 1, notification)
    }

    /**
     * Cancels only the progress notification id; the success and failure notifications use other
     * ids.
     */
    private fun cancel() {
        notificationManager.cancel(notificationId)
    }

    /**
     * Posted under notificationId + 2 with a warning icon and the FAIL content intent.
     */
    private fun fail() {
        notification = NotificationCompat.Builder(applicationContext, channelId)
            .setContentTitle(contentTitle)
            .setContentText("ダウンロードが失敗しました。")
            .setTicker(notificationTitle)
            .setOngoing(false)
            .setAutoCancel(true)
            .setSmallIcon(android.R.drawable.stat_sys_warning)
            .setLargeIcon(largeIcon)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(createMainActivityPendingIntent(DownloadBroadcaster.Type.FAIL))
            .build()

        notificationManager.notify(notificationId + 2, notification)
        // プリファレンスから downloadProductId を消す
        PreferenceManager
            .getDefaultSharedPreferences(context)
            .edit()
            .remove("download_product_id")
            .apply()
    }

    /**
     * The return value of delete is ignored, so a missing file or a failed delete passes silently.
     */
    private fun deleteFile(path: String?, fileName: String?) {
        val downloadFile = File(path, fileName)
        downloadFile.delete()
    }

    /**
     * Crashlytics breadcrumb only; nothing is written to logcat.
     */
    private fun log(message: String) {
        FirebaseCrashlytics.getInstance().log(message)
    }

    /**
     * Broadcasts are keyed by parent product id, not by part, so receivers get the same id for
     * every part.
     */
    private fun sendDownloadStatusBroadcast(progress: PurchasedDownloadStatusBroadcastUtil.Progress) {
        PurchasedDownloadStatusBroadcastUtil.broadcastDownloadEvent(
            context,
            parentProductId,
            progress
        )
    }

    /**
     * value is the label sent to PerformanceMonitor as the storage type.
     */
    private enum class StorageType(val value: String) {
        Internal("internal"),
        External("external")
    }
}
