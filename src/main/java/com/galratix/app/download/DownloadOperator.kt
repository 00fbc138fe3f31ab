/*
 * Runs downloads through WorkManager one request at a time. A new request starts a worker only
 * when no running entry is recorded; otherwise it waits in a queue, and that queue is saved as
 * JSON in the default SharedPreferences after every change. Each started worker's UUID and its
 * product/bitrate/part key are kept in runningItemDeque. Its WorkInfo LiveData is observed through
 * a private lifecycle owner, and doProcess reacts to each state: on success it starts the next
 * queued item, and on failure it clears everything. On construction, tagged work still known to
 * WorkManager and the saved queue are restored, and a connectivity receiver cancels all work when
 * Wi-Fi-only downloading is set and the network is mobile.
 */
package com.galratix.app.download

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Environment
import androidx.lifecycle.Observer
import androidx.preference.PreferenceManager
import androidx.work.Data
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.galratix.app.broadcast.PurchasedDownloadStatusBroadcastUtil
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService
import com.galratix.app.digital.settings.hostservice.GetIsDownloadWithWiFiOnlyHostService
import com.galratix.app.download.domain.DownloadUrlCollection
import com.galratix.app.download.domain.ProxyUrlProduct
import com.galratix.app.download.domain.repository.DownloadProxyUrlRepository
import com.galratix.app.error.ErrorLiveData
import com.galratix.app.kpi.util.NetworkUtil
import com.galratix.app.util.ToastUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.util.ArrayDeque
import java.util.Deque
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * ダウンロード処理を動かすためのクラス
 * チェインするWorkRequestを動かすため、処理したタスクは記録しておく
 */
class DownloadOperator(
    private val context: Context,
    private val errorLiveData: ErrorLiveData,
    internal val downloadProxyUrlRepository: DownloadProxyUrlRepository,
    private val getIsDownloadWithWiFiOnlyHostService: GetIsDownloadWithWiFiOnlyHostService,
    private val userSecretsHostService: UserSecretsHostService
) {

    /**
     * Receives the success, progress, failure and cancel callbacks from doProcess; when null, no
     * one is notified.
     */
    private var listener: OnDownloadStateListener? = null

    /**
     * Entries are added by enqueue only when this is empty, by next only after callers see it
     * empty, and by the startup restore, so these paths keep it to one entry at most.
     */
    private val runningItemDeque: Deque<Pair<UUID, RequestContent>> = ArrayDeque()
    /**
     * Waiting requests in FIFO order; push, pop, cancel and cancelAll each rewrite the stored JSON
     * after changing it.
     */
    private val itemDeque: Deque<DownloadParams> = ArrayDeque()

    /**
     * Owner passed to every WorkInfo observe call; the operator calls onResume before observing
     * and onStop when nothing is left to run.
     */
    private val lifecycleOwner = DownloadLifeCycleOwner()

    private fun getProductId(data: Data): String? = data.getString("productId")
    /**
     * A missing or empty reason yields null; any other string must exactly match a FailureReason
     * constant name, because valueOf throws IllegalArgumentException otherwise.
     */
    private fun getFailureReason(
        data: Data
    ): PurchasedDownloadStatusBroadcastUtil.FailureReason? {
        return data.getString("failureReason")?.takeIf { it.isNotEmpty() }?.run {
            PurchasedDownloadStatusBroadcastUtil.FailureReason.valueOf(this)
        }
    }

    /**
     * The running task is restored before the saved queue so that the check below starts a queued
     * item only when no worker survived from an earlier process.
     */
    init {
        // ネットワーク切替を検知する
        context.registerReceiver(
            object : BroadcastReceiver() {
                // The toast appears only while a download is running, but cancelAll runs whenever
                // the Wi-Fi-only setting is on and the network is mobile, so waiting requests are
                // discarded as well.
                override fun onReceive(context: Context, intent: Intent) {
                    // 通信量で制限があるかつモバイル通信である場合は
                    // ダウンロードが実行中であれば通知をだしてキャンセルする
                    if (getIsDownloadWithWiFiOnlyHostService.get() && NetworkUtil.is3g(context)) {
                        if (isRunning()) {
                            ToastUtil(context).showToast(R.string.download_change_mobile_network)
                        }
                        cancelAll()
                    }
                }
            },
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )
        // ダウンロード中タスクがないか
        if (restoreRunningItemIfNeeded()) {
            // あれば復元し LifecycleOwner を復帰 LiveData 監視開始
            lifecycleOwner.onResume()
            // restoreRunningItemIfNeeded returns true only after adding an entry, so first is
            // present here.
            registryObserver(runningItemDeque.first.first)
        } else {
            lifecycleOwner.onCreate()
        }
        // 順番待ちがないか
        restoreQueuingItemListIfNeeded()
        // Example: if no worker survived and the saved queue is [A, B], A is started here and B
        // keeps waiting.
        if (runningItemDeque.isEmpty() && itemDeque.isNotEmpty()) {
            pop()?.let { next(it) }
        }
    }

    // API より URL を取得しキューへ追加する
    suspend fun startDownload(collection: DownloadUrlCollection, path: String?) =
        GlobalScope.launch(Dispatchers.Main) {
            with(errorLiveData) {
                catchIfThrow(this@launch) {
                    // The URL is fetched before the path is checked, so a null path still calls
                    // the repository but queues nothing.
                    val proxyUrlProduct = downloadProxyUrlRepository.getDownloadUrl(
                        collection = collection
                    )
                    if (path != null) {
                        proxyUrlProduct.let {
                            enqueue(
                                params = createDownloadParams(
                                    download = collection,
                                    proxyUrlProduct = it,
                                    path = path
                                )
                            )
                        }
                    }
                }
            }
        }

    private fun createDownloadParams(
        download: DownloadUrlCollection,
        proxyUrlProduct: ProxyUrlProduct,
        path: String
    ): DownloadParams {
        // When a parent id exists, it replaces the product's own id in both the file name and
        // productId; a part whose parent is P is therefore keyed and cancelled with P.
        val parentId = proxyUrlProduct.parentProductId?.id ?: proxyUrlProduct.productId.id
        // isAdult is true for any shopName not starting with "g"; userId is fetched while the
        // params are built.
        return DownloadParams(
            url = proxyUrlProduct.redirectUrl,
            shopName = proxyUrlProduct.shopName,
            fileName = DownloadFileName(
                productId = parentId,
                bitrate = proxyUrlProduct.bitrate,
                partNo = proxyUrlProduct.part,
                isDrm = proxyUrlProduct.isDrm
            ),
            path = path,
            isRemovable = Environment.isExternalStorageRemovable(File(path)),
            contentTitle = proxyUrlProduct.title,
            part = proxyUrlProduct.part,
            myLibraryId = proxyUrlProduct.myLibraryId,
            contentId = proxyUrlProduct.contentId.id,
            productId = parentId,
            bitrate = proxyUrlProduct.bitrate,
            thumbnailUrl = proxyUrlProduct.thumbnailUrl,
            isAdult = !proxyUrlProduct.shopName.startsWith("g"),
            // UI への表示用途でのファイルのサイズ文字列
            qualityName = download.qualityName,
            userId = userSecretsHostService.fetchUserSecrets().userId
        )
    }

    // Worker を起動する
    fun enqueue(params: DownloadParams) {
        // onResume runs before the busy check, so a request that is only queued also resumes the
        // owner, and so does one whose worker returns a null UUID.
        lifecycleOwner.onResume()
        // While an entry is recorded, the request waits in itemDeque; doProcess or cancel starts
        // it later.
        if (runningItemDeque.isNotEmpty()) {
            push(params)
            return
        }
        // ワーカーの起動をかける
        val uuid = DownloadWorker.enqueue(context, params) ?: return
        // 登録
        runningItemDeque.addLast(
            Pair(
                uuid,
                RequestContent(
                    params.productId,
                    params.bitrate,
                    params.part
                )
            )
        )
        // ダウンロード処理状態への監視開始
        registryObserver(uuid)
    }

    // 指定のWorkerを停止する 対象無ければ待機を削除する
    fun cancel(productId: String, bitrate: Int, part: Int) {
        // キューイング処理から対象がないか検索
        val cacheWorkRequest = runningItemDeque.firstOrNull {
            it.second.productId == productId &&
                it.second.bitrate == bitrate &&
                it.second.part == part
        }?.first
        // cancelTask drops the head of runningItemDeque, which is the matched entry while the
        // deque holds one entry.
        cacheWorkRequest?.let { cancelTask(it) }
        // キューから対象が無いか検索
        val downloadParams = itemDeque.firstOrNull {
            it.productId == productId &&
                it.bitrate == bitrate &&
                it.part == part
        }
        // The queue is searched even after a running match, but only its first matching entry is
        // removed.
        if (downloadParams != null) {
            itemDeque.remove(downloadParams)
            storeQueuingItemList()
        }
        // Example: with (A, 128, 1) running and [B] queued, cancelling A empties the running
        // deque, so B is popped and started; cancelling B only drops it from the queue, because A
        // is still running.
        if (runningItemDeque.isEmpty()) {
            val next = pop()
            if (next != null) {
                next(next)
            } else {
                lifecycleOwner.onStop()
            }
        }
    }

    /**
     * Also cancels WorkManager jobs tagged worker_tag that are not tracked here; it is reached
     * from the network receiver and from a FAILED state.
     */
    private fun cancelAll() {
        runningItemDeque.clear()
        itemDeque.clear()
        storeQueuingItemList()
        WorkManager.getInstance(context).cancelAllWorkByTag("worker_tag")
        lifecycleOwner.onStop()
    }

    fun setListener(listener: OnDownloadStateListener?) {
        this.listener = listener
    }

    fun isRunning(): Boolean = runningItemDeque.isNotEmpty()
    fun getRunningItemSize(): Int = runningItemDeque.size
    fun getQueuingItemSize(): Int = itemDeque.size
    /**
     * Returns the internal deque itself, so changes made through it alter the operator's state
     * without rewriting the stored queue.
     */
    fun getRunningItem() = runningItemDeque
    fun getQueuingItem() = itemDeque

    /**
     * Every WorkInfo update for this UUID is routed to doProcess; each call attaches a new
     * observer.
     */
    private fun registryObserver(uuid: UUID) {
        lifecycleOwner.onResume()
        WorkManager.getInstance(context).getWorkInfoByIdLiveData(uuid)
            .observe(lifecycleOwner, Observer { doProcess(it) })
    }

    /**
     * Does the same start-and-record steps as enqueue, without the busy check; on a null UUID it
     * returns, and the params already popped are not put back.
     */
    private fun next(downloadParams: DownloadParams) {
        // ワーカーの起動をかける
        val uuid = DownloadWorker.enqueue(context, downloadParams) ?: return
        // 登録
        runningItemDeque.addLast(
            Pair(
                uuid,
                RequestContent(
                    downloadParams.productId,
                    downloadParams.bitrate,
                    downloadParams.part
                )
            )
        )
        registryObserver(uuid)
    }

    private fun cancelTask(uuid: UUID) {
        // 進捗データから実際のファイルパスを取得する
        val workerInfo = WorkManager.getInstance(context).getWorkInfoById(uuid).get()
        val path = workerInfo.progress.getString("path")
        WorkManager.getInstance(context).cancelWorkById(uuid)
        // ファイルキャッシュの掃除
        path?.let {
            // Deletes the partial file at the reported path; a null path leaves the files
            // untouched.
            File(path).delete()
        }
        // タスク削除
        runningItemDeque.remove()
    }

    private fun push(params: DownloadParams) {
        itemDeque.addLast(params)
        storeQueuingItemList()
    }

    /**
     * poll returns null on an empty queue, and an empty list is still stored.
     */
    private fun pop(): DownloadParams? {
        val params = itemDeque.poll()
        storeQueuingItemList()
        return params
    }

    private fun popRunningItem(): Pair<UUID, RequestContent>? {
        return runningItemDeque.poll()
    }

    private fun doProcess(workInfo: WorkInfo?) {
        if (workInfo == null) return
        when (workInfo.state) {
            // The finished entry is removed before the next queued item starts, and the listener
            // hears of the success only after that start.
            WorkInfo.State.SUCCEEDED -> {
                // 終了したデータはクリアする
                popRunningItem()
                // 次のポップ
                val next = pop()
                if (next == null) {
                    lifecycleOwner.onStop()
                } else {
                    // タスク起動
                    next(next)
                }
                listener?.onSuccess(workInfo.outputData)
            }
            WorkInfo.State.RUNNING -> {
                val data = workInfo.progress
                listener?.onProgress(data)
            }
            // Any failure stops the whole queue: cancelAll drops waiting requests, then a FAILURE
            // broadcast carries the product id and reason from the output data, and either may be
            // null.
            WorkInfo.State.FAILED -> {
                cancelAll()
                PurchasedDownloadStatusBroadcastUtil.broadcastDownloadEvent(
                    context,
                    getProductId(workInfo.outputData),
                    PurchasedDownloadStatusBroadcastUtil.Progress.FAILURE,
                    getFailureReason(workInfo.outputData)
                )
                listener?.onFailed(workInfo.outputData)
            }
            WorkInfo.State.CANCELLED -> {
                // Only the listener is notified here; the deques are left as they are.
                listener?.onCancel(workInfo.outputData)
            }
            else -> {
                // WorkInfo.State.BLOCKED
                // WorkInfo.State.ENQUEUED
            }
        }
    }

    private fun restoreRunningItemIfNeeded(): Boolean {
        // アプリの起動時に過去タスクの復帰
        val workInfoList =
            WorkManager.getInstance(context).getWorkInfosByTag("worker_tag").get()
        // Restores only when nothing is tracked yet and WorkManager still holds tagged work; only
        // the first RUNNING or ENQUEUED job is taken.
        if (runningItemDeque.isEmpty() && workInfoList.isNotEmpty()) {
            // 稼働中のIDを復元
            val workInfo = workInfoList.firstOrNull {
                it.state == WorkInfo.State.RUNNING || it.state == WorkInfo.State.ENQUEUED
            } ?: return false
            // Missing progress keys fall back to an empty productId, bitrate 0 and part 1, so a
            // job that has reported no progress is keyed ("", 0, 1) and cancel cannot match it
            // with a real product id.
            runningItemDeque.add(
                Pair(
                    workInfo.id,
                    RequestContent(
                        workInfo.progress.getString("productId") ?: "",
                        workInfo.progress.getInt("bitrate", 0),
                        workInfo.progress.getInt("part", 1)
                    )
                )
            )
            return true
        }
        return false
    }

    private fun restoreQueuingItemListIfNeeded() {
        // 待機中の項目があれば復元
        val json = PreferenceManager.getDefaultSharedPreferences(context).getString(
            DOWNLOAD_QUEUING_ITEM_KEY,
            null
        )

        // With no saved key the queue stays empty; restored items are appended in their saved
        // order.
        json?.let {
            val type = object : TypeToken<ArrayList<DownloadParams>>() {}.type
            val list: ArrayList<DownloadParams>? = Gson().fromJson(it, type)
            list?.let {
                it.forEach { params ->
                    itemDeque.addLast(params)
                }
            }
        }
    }

    private fun storeQueuingItemList() {
        // The whole queue is written as one JSON array each time, and apply() saves it
        // asynchronously.
        val json: String = Gson().toJson(itemDeque.toList())
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString(DOWNLOAD_QUEUING_ITEM_KEY, json)
            .apply()
    }

    companion object {
        const val DOWNLOAD_QUEUING_ITEM_KEY = "download_queuing_item_list"
    }
}
