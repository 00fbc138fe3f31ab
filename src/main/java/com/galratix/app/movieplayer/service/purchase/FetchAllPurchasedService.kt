/*
 * Runs as an Android service that pages through the user's purchased products from the repository,
 * 50 per request, and records the caching state, fetch time and total in preferences. Each start
 * intent is routed by its action to one of four paths: a full fetch that clears the cache first, a
 * retry fetch that keeps it, a cancel, or a manual cancel. The fetch loop launches one coroutine
 * per page and relaunches itself until the returned offset reaches the total, broadcasting
 * package-scoped progress and updating a notification along the way. It then runs a one-time
 * removal of the old cache and marks the fetch DONE. Failures mark it FAIL, reset the view type
 * and raise notifications, while a manual cancel marks it NONE; isWorking and job are shared so
 * that stopping the service also halts the loop.
 */
package com.galratix.app.movieplayer.service.purchase

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.IBinder
import com.galratix.app.digital.auth.hostservice.DMMAuthHostService
import com.galratix.app.digital.purchased.R
import com.galratix.app.digital.purchased.domain.repository.PurchasedRepository
import com.galratix.app.movieplayer.data.room.purchased.PurchasedCacheMigrationStatus
import com.galratix.app.movieplayer.data.room.purchased.PurchasedCachePreferenceEntity
import com.galratix.app.movieplayer.data.room.purchased.PurchasedCachingStatus
import com.galratix.app.movieplayer.notification.purchase.FetchAllPurchasedNotificationManager
import com.galratix.app.movieplayer.utility.AppBackgroundDetector
import com.galratix.app.movieplayer.utility.preference.FetchPurchasedFailNotifyUtil
import com.galratix.app.movieplayer.utility.preference.PurchasedContentTotalUtil
import com.galratix.app.movieplayer.utility.preference.PurchasedViewSwitcherUtil
import com.galratix.app.util2.NetworkUtil
import com.galratix.app.util.ToastUtil
import dagger.android.DaggerService
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Suppress("TooManyFunctions")
class FetchAllPurchasedService : DaggerService() {

    companion object {
        const val ACTION_FETCH_ALL_PURCHASED = "fetch_all_purchased_content"
        const val ACTION_FETCH_ALL_PURCHASED_RETRY = "fetch_all_purchased_content_retry"
        const val ACTION_FETCH_ALL_PURCHASED_CANCEL = "fetch_all_purchased_content_cancel"
        const val ACTION_FETCH_ALL_PURCHASED_MANUAL_CANCEL = "fetch_all_purchased_content_manual_cancel"
        const val FETCH_ALL_PURCHASED_BROADCAST_ACTION_START = "fetch_start"
        const val FETCH_ALL_PURCHASED_BROADCAST_ACTION_PROGRESS = "fetch_progress"
        const val FETCH_ALL_PURCHASED_BROADCAST_ACTION_DONE = "fetch_done"
        const val FETCH_ALL_PURCHASED_BROADCAST_ACTION_FAIL = "fetch_fail"
        const val FETCH_ALL_PURCHASED_BROADCAST_ACTION_CANCEL = "fetch_cancel"
        /**
         * Passed as the limit on every page request made by fetchAll.
         */
        const val PURCHASED_FETCH_ALL_LIMIT = 50
        const val EXTRA_PROGRESS = "progress"
        const val EXTRA_IS_SHOW_TOAST = "is_show_toast"

        /**
         * Same as the three-argument form with isShowToast set to true.
         */
        @JvmStatic
        fun startService(context: Context, action: String?) {
            startService(context, action, true)
        }

        @JvmStatic
        fun startService(context: Context, action: String?, isShowToast: Boolean) {
            val intent = Intent(context, FetchAllPurchasedService::class.java).apply {
                this.action = action
                putExtra(EXTRA_IS_SHOW_TOAST, isShowToast)
            }
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> context.startForegroundService(intent)
                else -> context.startService(intent)
            }
        }
    }

    /**
     * Set to true by every handled intent and cleared only by stopService. fetchAll requests
     * another page only while this is true.
     */
    private val isWorking = AtomicBoolean(false)
    /**
     * Set by the retry action. cancel saves the current view type only when this is false, and
     * finish restores the previous view type only when it is true. Every terminal path resets it.
     */
    private var isRetry = false
    /**
     * Holds the coroutine for the latest page only, because each fetchAll call overwrites it. The
     * cache-clearing coroutine is never stored here.
     */
    private var job: Job? = null

    @Inject
    internal lateinit var purchasedRepository: PurchasedRepository

    @Inject
    internal lateinit var dmmAuthHostService: DMMAuthHostService

    /**
     * Created lazily on first use in onCreate, when the service context is ready.
     */
    private val fetchAllPurchasedNotificationManager by lazy {
        FetchAllPurchasedNotificationManager(this)
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        fetchAllPurchasedNotificationManager.notifyStart(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        onHandleIntent(intent)
        // With START_STICKY the system may restart the service with a null intent, which
        // onHandleIntent treats as a retry.
        return Service.START_STICKY
    }

    private fun onHandleIntent(intent: Intent?) {
        // Read before any handler changes it, so the cancel handlers see the status as it was when
        // the intent arrived.
        val status = PurchasedCachePreferenceEntity.getStatus(application)
        // Ignore a retry while a fetch is already running.
        if (isWorking.getAndSet(true)) {
            // The flag is set to true on every path. A non-retry intent, or a retry when the
            // status is not FETCHING, still falls through and is handled even if a fetch is
            // running.
            if (status == PurchasedCachingStatus.FETCHING) {
                if (intent != null && ACTION_FETCH_ALL_PURCHASED_RETRY == intent.action) {
                    return
                }
            }
        }

        // A null intent becomes a retry with no extras, so its toast flag reads as false.
        val currentIntent = intent ?: Intent(ACTION_FETCH_ALL_PURCHASED_RETRY)
        // Defaults to false, so intents built without startService never show toasts.
        val shouldFetchInSilent = currentIntent.getBooleanExtra(EXTRA_IS_SHOW_TOAST, false)

        // Returns early when toasts are enabled and the user is logged out. As a result, the
        // logged-out branch below is reached only when the flag is false.
        if (shouldFetchInSilent && !dmmAuthHostService.isLogin()) {
            showToastMsgWith(R.string.fetch_all_not_login_message)
            stopService()
            return
        }

        val action = currentIntent.action ?: run {
            cancel()
            return
        }
        // Both branches dispatch the same actions the same way. The login state is passed on so
        // that the handlers decide whether to fetch.
        when (val isLogin = dmmAuthHostService.isLogin()) {
            true -> when (action) {
                ACTION_FETCH_ALL_PURCHASED ->
                    handleActionFetchAll(
                        isClear = true,
                        isLogin = isLogin,
                        shouldFetchInSilent = shouldFetchInSilent
                    )

                ACTION_FETCH_ALL_PURCHASED_RETRY -> {
                    isRetry = true
                    handleActionFetchAll(
                        isClear = false,
                        isLogin = isLogin,
                        shouldFetchInSilent = shouldFetchInSilent
                    )
                }

                ACTION_FETCH_ALL_PURCHASED_CANCEL -> handleActionFetchCancel(status, isLogin)
                ACTION_FETCH_ALL_PURCHASED_MANUAL_CANCEL -> handleActionFetchManualCancel(status)
                else -> cancel()
            }
            false -> when (action) {
                ACTION_FETCH_ALL_PURCHASED ->
                    handleActionFetchAll(
                        isClear = true,
                        isLogin = isLogin,
                        shouldFetchInSilent = shouldFetchInSilent
                    )

                ACTION_FETCH_ALL_PURCHASED_RETRY -> {
                    isRetry = true
                    handleActionFetchAll(
                        isClear = false,
                        isLogin = isLogin,
                        shouldFetchInSilent = shouldFetchInSilent
                    )
                }

                ACTION_FETCH_ALL_PURCHASED_CANCEL -> handleActionFetchCancel(status, isLogin)
                ACTION_FETCH_ALL_PURCHASED_MANUAL_CANCEL -> handleActionFetchManualCancel(status)
                else -> cancel()
            }
        }
    }

    /**
     * With isClear, the repository is cleared in a Main-dispatched coroutine before fetching. If
     * the clear or the start throws, a failure toast is shown and cancel marks the status FAIL.
     * When logged out, nothing is fetched, and the service stops with a toast only if
     * shouldFetchInSilent is true.
     */
    private fun handleActionFetchAll(
        isClear: Boolean,
        isLogin: Boolean,
        shouldFetchInSilent: Boolean
    ) {
        if (isClear) {
            CoroutineScope(Dispatchers.Main + Job()).launch {
                kotlin.runCatching {
                    purchasedRepository.clear()
                }.onSuccess {
                    runCatching {
                        when {
                            isLogin -> fetchStart()
                            /* WARNING:
                             * Do not fetch data here when app is NOT logged in.
                             */
                            shouldFetchInSilent -> {
                                showToastMsgWith(R.string.fetch_all_not_login_message)
                                stopService()
                            }
                        }
                    }.onFailure {
                        showToastMsgWith(R.string.fetch_all_purchased_failed_message)
                        cancel()
                    }
                }.onFailure {
                    showToastMsgWith(R.string.fetch_all_purchased_failed_message)
                    cancel()
                }
            }
        } else {
            when (isLogin) {
                true -> fetchStart()
                /* WARNING:
                 * Do not fetch data here when app is NOT logged in.
                 */
                else -> if (shouldFetchInSilent) {
                    showToastMsgWith(R.string.fetch_all_not_login_message)
                    stopService()
                }
            }
        }
    }

    /**
     * A logged-in user with status FAIL may get a deferred failure notification. Status FETCHING
     * is turned into a failed cancel. Any other combination does nothing here.
     */
    private fun handleActionFetchCancel(cachingStatus: PurchasedCachingStatus, isLogin: Boolean) {
        when {
            isLogin && cachingStatus == PurchasedCachingStatus.FAIL -> {
                consumeFailureNotifyIfPossible()
            }

            cachingStatus == PurchasedCachingStatus.FETCHING -> cancel()
        }
    }

    /**
     * Acts only while a fetch is running. It ends with status NONE instead of FAIL and raises no
     * failure notification.
     */
    private fun handleActionFetchManualCancel(cachingStatus: PurchasedCachingStatus) {
        when (cachingStatus) {
            PurchasedCachingStatus.FETCHING -> manualCancel()
            else -> Unit
        }
    }

    /**
     * fetchAll only launches a coroutine, so the stored total is reset to the default before the
     * first page saves the real total.
     */
    private fun fetchStart() {
        start()
        fetchAll()
        PurchasedContentTotalUtil.setPrefFilePurchasedContentTotal(
            applicationContext,
            PurchasedContentTotalUtil.DEFAULT_VALUE
        )
    }

    /**
     * Each call fetches one page and receives the offset reached and the total count. For example,
     * a result of (50, 120) broadcasts "50/120", saves 120 as the total and calls fetchAll again.
     * A result of (120, 120), or isWorking being false, ends the loop through migration and
     * finish.
     */
    private fun fetchAll() {
        job = CoroutineScope(Dispatchers.Main + Job()).launch {
            kotlin.runCatching {
                val (offset, totalCount) =
                    purchasedRepository.fetchAllPurchasedProduct(PURCHASED_FETCH_ALL_LIMIT)
                when {
                    offset < totalCount && isWorking.get() -> {
                        sendProgress(offset, totalCount)
                        PurchasedContentTotalUtil.setPrefFilePurchasedContentTotal(
                            applicationContext,
                            totalCount
                        )
                        fetchAll()
                    }

                    else -> {
                        migratePurchasedDataIfNeeded()
                        finish()
                    }
                }
            }.onFailure { throwable ->
                when (throwable) {
                    is CancellationException -> return@launch
                    else -> cancel()
                }
            }
        }
    }

    /**
     * Posting to the main looper lets the toast be shown from any calling thread.
     */
    private fun showToastMsgWith(id: Int) {
        Handler(mainLooper).post {
            ToastUtil(applicationContext).showToast(id)
        }
    }

    /**
     * Marks the status FETCHING, stamps the time and broadcasts the start before any page is
     * requested.
     */
    private fun start() {
        PurchasedCachePreferenceEntity.putStatus(application, PurchasedCachingStatus.FETCHING)
        PurchasedCachePreferenceEntity.putLatestFetchDate(application, getCurrentDate())
        sendStart()
    }

    /**
     * Stops the service and the page coroutine, then records FAIL with a timestamp. The current
     * view type is saved only on a first attempt, not on a retry, before the view type is forced
     * to 0. Listeners and notifications are then told of the failure.
     */
    private fun cancel() {
        stopService()
        job?.cancel()
        PurchasedCachePreferenceEntity.putStatus(application, PurchasedCachingStatus.FAIL)
        PurchasedCachePreferenceEntity.putLatestFetchDate(application, getCurrentDate())
        if (!isRetry) {
            PurchasedViewSwitcherUtil.saveCurrentViewType(this)
        }
        // View type 0 is set on every failure, whether or not the previous type was saved.
        PurchasedViewSwitcherUtil.setViewType(
            this,
            0
        )
        notifyFail()
        isRetry = false
    }

    /**
     * Like cancel, but it records NONE and leaves the view type untouched.
     */
    private fun manualCancel() {
        stopService()
        job?.cancel()
        PurchasedCachePreferenceEntity.putStatus(application, PurchasedCachingStatus.NONE)
        PurchasedCachePreferenceEntity.putLatestFetchDate(application, getCurrentDate())
        notifyCancel()
        isRetry = false
    }

    private fun notifyCancel() {
        sendCancel()
    }

    /**
     * Always broadcasts the failure and updates the service notification. If the app is in the
     * background, the user-facing failure notice is deferred through a flag for
     * consumeFailureNotifyIfPossible. Otherwise it is raised now, with an OFFLINE or DEFAULT cause
     * chosen by connectivity.
     */
    private fun notifyFail() {
        sendFail()
        when {
            AppBackgroundDetector.isInBackground() -> {
                FetchPurchasedFailNotifyUtil.setNotifyFailureNextTime(
                    applicationContext,
                    true
                )
            }

            NetworkUtil.isOnline(applicationContext) -> {
                FetchPurchasedFailNotifyUtil.notifyFailure(
                    applicationContext,
                    FetchPurchasedFailNotifyUtil.Cause.DEFAULT
                )
            }

            else -> {
                FetchPurchasedFailNotifyUtil.notifyFailure(
                    applicationContext,
                    FetchPurchasedFailNotifyUtil.Cause.OFFLINE
                )
            }
        }
    }

    /**
     * Always stops the service. A deferred notice is shown only if one is pending and the app is
     * in the foreground, and the flag is cleared first so the notice is shown once.
     */
    private fun consumeFailureNotifyIfPossible() {
        stopService()
        if (FetchPurchasedFailNotifyUtil.isNeedToNotifyFailure(applicationContext) &&
            !AppBackgroundDetector.isInBackground()
        ) {
            FetchPurchasedFailNotifyUtil.setNotifyFailureNextTime(applicationContext, false)
            when {
                NetworkUtil.isOnline(applicationContext) -> {
                    FetchPurchasedFailNotifyUtil.notifyFailure(
                        applicationContext,
                        FetchPurchasedFailNotifyUtil.Cause.DEFAULT
                    )
                }

                else -> {
                    FetchPurchasedFailNotifyUtil.notifyFailure(
                        applicationContext,
                        FetchPurchasedFailNotifyUtil.Cause.OFFLINE
                    )
                }
            }
        }
    }

    /**
     * Records DONE and broadcasts it. After a retry, it restores the view type that cancel saved
     * earlier.
     */
    private fun finish() {
        stopService()
        PurchasedCachePreferenceEntity.putStatus(application, PurchasedCachingStatus.DONE)
        PurchasedCachePreferenceEntity.putLatestFetchDate(application, getCurrentDate())
        if (isRetry) {
            PurchasedViewSwitcherUtil.restorePrevViewType(this)
        }
        sendDone()
        isRetry = false
    }

    private fun sendStart() {
        val inStart = Intent().apply {
            action = FETCH_ALL_PURCHASED_BROADCAST_ACTION_START
            `package` = applicationInfo.packageName
        }
        sendBroadcast(inStart)
    }

    /**
     * Formats progress as "offset/total" in the default locale, for example "50/120", and sends
     * the same numbers to the notification.
     */
    private fun sendProgress(offset: Int, totalCount: Int) {
        val inStart = Intent().apply {
            action = FETCH_ALL_PURCHASED_BROADCAST_ACTION_PROGRESS
            val data = String.format(Locale.getDefault(), "%d/%d", offset, totalCount)
            putExtra(EXTRA_PROGRESS, data)
            `package` = applicationInfo.packageName
        }
        sendBroadcast(inStart)
        fetchAllPurchasedNotificationManager.notifyProgress(offset, totalCount)
    }

    private fun sendDone() {
        val inStart = Intent().apply {
            action = FETCH_ALL_PURCHASED_BROADCAST_ACTION_DONE
            `package` = applicationInfo.packageName
        }

        sendBroadcast(inStart)
        fetchAllPurchasedNotificationManager.notifySuccess()
    }

    private fun sendFail() {
        val inStart = Intent().apply {
            action = FETCH_ALL_PURCHASED_BROADCAST_ACTION_FAIL
            `package` = applicationInfo.packageName
        }

        sendBroadcast(inStart)
        val isOnline = NetworkUtil.isOnline(applicationContext)
        fetchAllPurchasedNotificationManager.notifyFailure(isOnline)
    }

    private fun sendCancel() {
        val inStart = Intent().apply {
            action = FETCH_ALL_PURCHASED_BROADCAST_ACTION_CANCEL
            `package` = applicationInfo.packageName
        }

        sendBroadcast(inStart)
    }

    /**
     * Gives minute precision in the device's default time zone and locale. Every terminal path and
     * start stores this value as the latest fetch date.
     */
    private fun getCurrentDate(): String {
        val c = Calendar.getInstance()
        val format = "yyyy/MM/dd HH:mm"
        val sdf = SimpleDateFormat(format, Locale.getDefault())
        return sdf.format(c.time)
    }

    /**
     * Clearing isWorking stops fetchAll from requesting another page, and cancelling job stops the
     * one in flight. stopForeground(true) also removes the notification.
     */
    private fun stopService() {
        isWorking.set(false)
        job?.cancel()
        stopSelf()
        stopForeground(true)
    }

    /**
     * Skipped once the status is MIGRATED. A failure records FAILED, which is not skipped, so the
     * old cache is tried again after the next successful fetch.
     */
    private suspend fun migratePurchasedDataIfNeeded() {
        val status = PurchasedCachePreferenceEntity.getMigrationStatus(application)
        if (status == PurchasedCacheMigrationStatus.MIGRATED) return
        runCatching {
            purchasedRepository.clearOldPurchasedCache()
            PurchasedCachePreferenceEntity.putMigrationStatus(
                application,
                PurchasedCacheMigrationStatus.MIGRATED
            )
        }.onFailure {
            PurchasedCachePreferenceEntity.putMigrationStatus(
                application,
                PurchasedCacheMigrationStatus.FAILED
            )
        }
    }
}
