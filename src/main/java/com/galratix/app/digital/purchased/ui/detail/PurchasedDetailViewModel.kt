/*
 * Backs the screen for one purchased title: favourite marking, fetching a stream URL, and
 * starting, cancelling, replaying and re-downloading offline copies. Results are published through
 * LiveData fields, and one-shot outcomes go through SingleLiveEvent fields that the screen
 * observes. A tap on a download row goes through onClickDownloadPlayButton, which takes one of
 * three paths: it plays a finished file (getAndPlayDownloaded, then getDownloadRecord, then
 * playDownloadedContent), it asks for cancellation, or it runs checkAndDownload's checks before
 * startDownload. The screen must assign parentFragmentManager and switcher before onClose or
 * openImagePager can do anything. The deep-link fields schemePartNo, schemePartTotal and
 * schemeQuality are consumed once by playSchemeStreamIfNeeded.
 */
package com.galratix.app.digital.purchased.ui.detail

import android.app.Activity
import android.content.Context
import android.os.Environment
import android.preference.PreferenceManager
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galratix.app.digital.analytics.hostservice.FirebaseEvent
import com.galratix.app.digital.analytics.hostservice.SendEventHostService
import com.galratix.app.digital.analytics.hostservice.SendScreenNameHostService
import com.galratix.app.digital.domain.ProductId
import com.galratix.app.digital.perf.PerformanceMonitor
import com.galratix.app.digital.purchased.R
import com.galratix.app.digital.purchased.domain.GetUrlCollection
import com.galratix.app.digital.purchased.domain.MyLibraryId
import com.galratix.app.digital.purchased.domain.ProxyUrlProduct
import com.galratix.app.digital.purchased.domain.repository.StreamProxyUrlRepository
import com.galratix.app.digital.purchased.usecase.PlayDownloadedFileUseCase
import com.galratix.app.digital.purchased.usecase.UpdateMarkingUseCase
import com.galratix.app.digital.result.SingleLiveEvent
import com.galratix.app.digital.settings.domain.entity.DownloadSettingEntity
import com.galratix.app.digital.settings.hostservice.GetIsDownloadWithWiFiOnlyHostService
import com.galratix.app.download.DownloadFileMarker
import com.galratix.app.download.isDownloadFileMarker
import com.galratix.app.download.OnDownloadStateListener
import com.galratix.app.download.domain.DownloadUrlCollection
import com.galratix.app.download.entity.DownloadContentEntity
import com.galratix.app.download.hostservice.DownloadRelatedHostService
import com.galratix.app.download.hostservice.GetDownloadFileHostService
import com.galratix.app.download.hostservice.GetDownloadRecordHostService
import com.galratix.app.download.hostservice.WriteDownloadRecordHostService
import com.galratix.app.error.ErrorLiveData
import com.galratix.app.parts.DownloadBindingModel
import com.galratix.app.ui.FragmentSwitcher
import com.galratix.app.ui.ImagePagerFragment
import com.galratix.app.util2.DeviceUtil
import com.galratix.app.common.DmmCommonUtil
import com.galratix.app.kpi.util.NetworkUtil
import com.galratix.app.util.StorageUtil
import java.io.File
import kotlinx.coroutines.launch

/**
 * The scheme values come from the constructor. schemePartNo is mutable so it can be cleared after
 * its stream is requested. Marking and streaming failures go to errorLiveData, and downloaded-file
 * playback failures go to dlPlayErrorLiveData.
 */
internal class PurchasedDetailViewModel(
    val myLibraryId: MyLibraryId,
    private val productId: ProductId,
    private val shopName: String,
    private var schemeStoryId: String?,
    var schemePartNo: String?,
    var schemePartTotal: String?,
    val schemeQuality: Int?,
    purchasedDetailLiveDataFactory: PurchasedDetailLiveDataFactory,
    private val updateMarkingUseCase: UpdateMarkingUseCase,
    private val streamProxyUrlRepository: StreamProxyUrlRepository,
    private val downloadFileHostService: GetDownloadFileHostService,
    private val downloadRecordHostService: GetDownloadRecordHostService,
    private val writeDownloadRecordHostService: WriteDownloadRecordHostService,
    private val getIsDownloadWithWiFiOnlyHostService: GetIsDownloadWithWiFiOnlyHostService,
    private val downloadRelatedHostService: DownloadRelatedHostService,
    private val playDownloadedFileUseCase: PlayDownloadedFileUseCase,
    private val sendEventHostService: SendEventHostService,
    private val sendScreenNameHostService: SendScreenNameHostService,
    val errorLiveData: ErrorLiveData,
    val dlPlayErrorLiveData: ErrorLiveData,
) : ViewModel() {
    /**
     * Created once by the injected factory. getChromeCastThumbnailUrl reads the package image URL
     * from its current value.
     */
    val purchasedDetailLiveData =
        purchasedDetailLiveDataFactory.create()
    /**
     * Replaced after each updateMarking call whose use case returns without throwing.
     */
    val purchasedFavoriteLiveData = MutableLiveData<PurchasedFavoriteBindingModel>()
    /**
     * Set by getStreamUrl with the proxy product for the chosen quality and part.
     */
    val proxyUrlLiveData = MutableLiveData<ProxyUrlProduct>()
    /**
     * Holds exactly what findAllWith returns for a product and bitrate, including null.
     */
    val downloadRecordListLiveData =
        MutableLiveData<List<DownloadContentEntity>?>()

    /** ダウンロード履歴削除 */
    val downloadRecordDeletionLiveEvent = SingleLiveEvent<Unit>()

    /** ダウンロード開始前にネットワークがオフライン */
    val offlineLiveEvent = SingleLiveEvent<Unit>()

    /** 3G通信状態 */
    val networkSettingNotSatisfiedLiveEvent = SingleLiveEvent<Unit>()

    /** SDカードがマウントされていない */
    val sdCardNotInsertedLiveEvent = SingleLiveEvent<Unit>()

    /** 再ダウンロードの説明エラー */
    val downloadedSdCardNotInsertedLiveEvent = SingleLiveEvent<DownloadRecordExtendSet>()

    /** 再ダウンロードの説明エラー */
    val downloadedFileNotFoundLiveEvent = SingleLiveEvent<DownloadRecordExtendSet>()

    /** ダウンロードを開始した */
    val downloadStartedLiveEvent = SingleLiveEvent<DownloadBindingModelSet>()

    /** 既存ダウンロードをキャンセルする */
    val downloadCancelRequiredLiveEvent = SingleLiveEvent<DownloadBindingModelSet>()

    /**
     * Set by the hosting screen. While it is null, onClose does nothing.
     */
    var parentFragmentManager: FragmentManager? = null
    /**
     * While it is null, openImagePager builds the pager fragment but shows nothing.
     */
    var switcher: FragmentSwitcher? = null

    /**
     * マーキング更新
     *
     * @param flippedIsMarking 変更後のマーキング状態
     * @param isGetResult 更新後の情報をとるか
     */
    fun updateMarking(flippedIsMarking: Boolean, isGetResult: Boolean = true) =
        viewModelScope.launch {
            // The use case call and the LiveData update share one block run through
            // errorLiveData.catchIfThrow. If execute throws, the assignment below is skipped and
            // the previous favourite state remains.
            errorLiveData.catchIfThrow(this) {
                val purchased = updateMarkingUseCase.execute(
                    myLibraryId,
                    productId,
                    flippedIsMarking,
                    isGetResult
                )

                // viewModelScope dispatches on the main thread, so setting value directly is
                // allowed here.
                purchasedFavoriteLiveData.value = PurchasedFavoriteBindingModelConverter.convert(
                    purchased
                )
            }
        }

    /**
     * 配信URL取得
     */
    fun getStreamUrl(
        context: Context,
        model: PurchasedDetailBindingModel,
        quality: Int,
        part: String?,
    ) =
        viewModelScope.launch {
            errorLiveData.catchIfThrow(this) {
                // For streaming, the id is streamProductId and the total part count is streamPart.
                // DRM is always off and no thumbnail is sent. Tablet detection uses the user-agent
                // check, unlike startDownload, which uses a boolean resource.
                val product = streamProxyUrlRepository.getStreamUrl(
                    GetUrlCollection(
                        userAgent = DmmCommonUtil.getUserAgent(
                            context.getString(R.string.app_user_agent),
                            context
                        ),
                        title = model.title,
                        myLibraryId = model.myLibraryId,
                        productId = model.streamProductId,
                        liveRange = model.getLiveRange(quality),
                        parentProductId = model.parentProductId,
                        shopName = shopName,
                        bitrate = quality,
                        part = part,
                        totalPart = model.streamPart,
                        thumbnailUrl = null,
                        isLive = model.isLiveContent,
                        isPast = model.isStreamPast,
                        isTablet = DeviceUtil.isTabletUAgent(context),
                        isDrm = false,
                        contentId = model.contentId
                    )
                )
                proxyUrlLiveData.value = product
                // The latency trace is stopped only after the proxy URL has been published. A
                // failing request leaves it running.
                PerformanceMonitor.stopTraceLatencyGetStreamUrl()
            }
        }

    /**
     * ダウンロードを開始する
     */
    private fun startDownload(
        context: Context,
        detailModel: PurchasedDetailBindingModel,
        quality: Int,
        partNo: String?,
        isDrm: Boolean,
    ) =
        viewModelScope.launch {
            // The analytics event carrying the start status is sent before the download is
            // requested. It is sent even if the download service later refuses the request.
            val eventName =
                context.getString(R.string.purchased_detail_download)
            val param = mapOf(
                "bitrate_select" to detailModel.selectedQuality.displayedQuality,
                "dl_status" to "開始"
            )
            sendEvent(eventName, param)

            // The context is non-null here, so the path comes from the saved external or internal
            // storage setting.
            val destinationPath = context.getDownloadDestinationPath()!!
            // Unlike the stream request, this uses the per-quality download product id. The parent
            // product id falls back to the product id, the package image is the thumbnail, and
            // isDownloadPast replaces isStreamPast.
            downloadRelatedHostService.startDownload(
                DownloadUrlCollection(
                    userAgent = DmmCommonUtil.getUserAgent(
                        context.getString(R.string.app_user_agent),
                        context
                    ),
                    title = detailModel.title,
                    myLibraryId = detailModel.myLibraryId.id,
                    productId = detailModel.getDownloadProductId(quality),
                    liveRange = detailModel.getLiveRange(quality),
                    contentId = detailModel.contentId,
                    parentProductId = detailModel.parentProductId ?: detailModel.productId,
                    shopName = shopName,
                    bitrate = quality,
                    part = partNo,
                    thumbnailUrl = detailModel.packageUrl,
                    isLive = detailModel.isLiveContent,
                    isPast = detailModel.isDownloadPast,
                    isTablet = context.resources.getBoolean(R.bool.isTablet),
                    isDrm = isDrm,
                    qualityName = detailModel.selectedQuality.displayedQuality
                ),
                destinationPath
            )
        }

    /**
     * Checks if the app is destined for storage card or not.
     */
    private fun isDestinationStorageReadyToDownload(context: Context?): Boolean {
        // With no context, storage is treated as not ready, and checkAndDownload then emits
        // sdCardNotInsertedLiveEvent.
        if (context == null) {
            return false
        }

        // Checks for storage card and storage card is mounted state.
        if (DownloadSettingEntity.getInstance(context).getSavePathState() == DownloadSettingEntity.SAVE_PATH_EXTERNAL) {
            // Only the external save setting needs a mount check. Internal storage is treated as
            // always ready.
            val mediaDir = File(
                context.getDownloadDestinationPath()!!
            )
            // Compares the state of the volume holding the destination path with MEDIA_MOUNTED.
            // For example, a removed card gives a different state, so the result is false.
            return Environment.MEDIA_MOUNTED ==
                Environment.getExternalStorageState(mediaDir)
        }
        return true
    }

    /**
     * ダウンロードが終わっているか
     */
    fun isDownloadDone(productId: ProductId, bitrate: Int, part: Int): Boolean {
        // True when the product, bitrate and part triple is neither running nor queued. This also
        // holds for a download that was never started.
        return !downloadRelatedHostService.isRunningTask(
            productId.id,
            bitrate,
            part
        ) && !downloadRelatedHostService.hasEnqueueTask(
            productId.id,
            bitrate,
            part
        )
    }

    /**
     * ダウンロードキャンセル
     */
    fun cancelDownload(
        context: Context,
        model: PurchasedDetailBindingModel,
        productId: ProductId,
        bitrate: Int,
        part: Int,
    ) {
        // Cancellation is requested first. The cancel-status analytics event is then sent whether
        // or not a task existed.
        downloadRelatedHostService.cancelDownload(
            productId.id,
            bitrate,
            part
        )

        val eventName =
            context.getString(R.string.purchased_detail_download)
        val param = mapOf(
            "bitrate_select" to model.selectedQuality.displayedQuality,
            "dl_status" to "キャンセル"
        )
        sendEvent(eventName, param)
    }

    /**
     * スキームで動画画像再生
     */
    fun playSchemeStreamIfNeeded(context: Context, model: PurchasedDetailBindingModel) {
        // Runs only while schemePartNo is set. It is nulled afterwards so later calls do not
        // request the stream again.
        schemePartNo?.let {
            // A missing total counts as 0, and a non-numeric total makes toInt throw. For example,
            // total "3" passes schemePartNo as the part, while total "1" or null passes null.
            // Quality falls back to 0.
            val partCount = schemePartTotal?.toInt() ?: 0
            getStreamUrl(
                context,
                model,
                schemeQuality ?: 0,
                if (partCount > 1) schemePartNo else null
            )
            schemePartNo = null
        }
    }

    /**
     * 再生履歴更新
     */
    fun saveViewingHistory(listener: PurchasedDetailFragment.OnPlayStreamingListener) {
        // Only forwards the library id string to the listener. Nothing is stored here.
        listener.onPlayStreaming(myLibraryId.id)
    }

    /**
     * ダウンロード履歴問い合わせ
     *
     * @param downloadBindingModelSet ダウンロード事前処理に必要なもの
     * @return ダウンロード履歴
     */
    private suspend fun getDownloadRecord(
        downloadBindingModelSet: DownloadBindingModelSet,
    ): DownloadContentEntity? {
        // The record key is the parent product id, or the product id when there is none, plus the
        // download quality and part number. The parent-id fallback matches the one startDownload
        // sends.
        val productId = downloadBindingModelSet.detailBindingModel.parentProductId
            ?: downloadBindingModelSet.detailBindingModel.productId
        val quality = downloadBindingModelSet.detailBindingModel.selectedQuality.downloadQuality
        val part = downloadBindingModelSet.downloadBindingModel.partNumber
        return downloadRecordHostService.findBy(productId.id, quality, part)
    }

    /**
     * ダウンロード履歴問い合わせ
     *
     * @param dlProductId プロダクトID
     * @param bitrate ビットレート
     */
    fun getDownloadRecordList(
        dlProductId: ProductId,
        bitrate: Int,
    ) {
        viewModelScope.launch {
            // Returns the records for every part of this product and bitrate, published on the
            // main thread once the suspend call returns.
            val list = downloadRecordHostService.findAllWith(
                dlProductId.id,
                bitrate
            )
            downloadRecordListLiveData.value = list
        }
    }

    /**
     * ダウンロードファイル問い合わせ
     *
     * @param entity ダウンロード履歴
     */
    fun getDownloadFile(entity: DownloadContentEntity): File? {
        // Looks the file up by the record's stored full path. The result may be a marker file
        // rather than real content, which playDownloadedContent checks.
        return downloadFileHostService.findBy(entity.fullPath)
    }

    /**
     * ダウンロード履歴変更
     *
     * @param fileName ファイル名
     * @param dirPath ディレクトリパス
     */
    fun updateDownloadRecord(
        fileName: String,
        dirPath: String,
    ) {
        // Rewrites the stored location so that later lookups use the new name and directory.
        writeDownloadRecordHostService.update(fileName, dirPath)
    }

    /**
     * ダウンロード再生
     *
     * @param context アプリケーションコンテキスト
     * @param downloadFile ダウンロードファイル
     */
    fun playDownloadedFile(
        context: Context,
        downloadFile: File,
        title: String,
        productId: String,
        shopName: String,
        bitrate: Int,
        partNumber: Int,
        contentId: String,
        isAdult: Boolean,
    ) =
        viewModelScope.launch {
            // Both the analytics event and the playback call run under dlPlayErrorLiveData, kept
            // separate from errorLiveData.
            dlPlayErrorLiveData.catchIfThrow(this) {
                val eventName =
                    context.getString(R.string.purchased_detail_play_dl)
                sendEvent(eventName)

                playDownloadedFileUseCase.execute(
                    context,
                    downloadFile,
                    title,
                    productId,
                    shopName,
                    bitrate,
                    partNumber,
                    contentId,
                    isAdult
                )
            }
        }

    /**
     * ダウンロード保存先取得
     */
    private fun Context?.getDownloadDestinationPath(): String? {
        // A null context gives no path. Otherwise the saved setting picks external or internal
        // storage.
        return if (this == null) {
            null
        } else if (DownloadSettingEntity.getInstance(this).getSavePathState() == DownloadSettingEntity.SAVE_PATH_EXTERNAL) {
            StorageUtil.getExternalStoragePath(this)
        } else {
            StorageUtil.getInternalStoragePath(this)
        }
    }

    /**
     * Chromecast用サムネイルURL取得
     */
    fun getChromeCastThumbnailUrl(): String {
        // Only the first matching rule applies, and "pt." is checked first. replace changes every
        // occurrence, so "a/pt.jpg" becomes "a/ps.jpg". A missing detail value or package URL
        // gives an empty string.
        return purchasedDetailLiveData.value?.packageUrl?.let {
            when {
                it.contains("pt.") -> { it.replace("pt.", "ps.") }
                it.contains("js.") -> { it.replace("js.", "jp.") }
                else -> { it }
            }
        }.orEmpty()
    }

    fun onClose() {
        // Pops the top back-stack entry of the assigned manager.
        parentFragmentManager?.popBackStack()
    }

    fun openImagePager(packageUrl: String, sharedElement: View? = null) {
        // The pager is given a one-item list holding just this package image.
        val imagePager =
            ImagePagerFragment.newInstance(arrayListOf(packageUrl))
        switcher?.switchDetailFragment(imagePager, sharedElement)
    }

    /**
     * Outcome of trying to play a downloaded copy. getAndPlayDownloaded maps both SD failures to
     * the same event.
     */
    enum class PlayDownloadResult {
        SUCCESS, FILE_NOT_FOUND_FAILURE, SD_UNMOUNTED_FAILURE, SD_DIFFERENT_FAILURE
    }

    private fun playDownloadedContent(
        context: Context,
        detailModel: PurchasedDetailBindingModel,
        downloadRecord: DownloadContentEntity?,
    ): PlayDownloadResult {
        // With no download record, there is nothing to look up, so the file counts as not found.
        if (downloadRecord == null) {
            return PlayDownloadResult.FILE_NOT_FOUND_FAILURE
        }

        val downloadFile = getDownloadFile(downloadRecord)
            ?: return PlayDownloadResult.FILE_NOT_FOUND_FAILURE

        // Marker files stand for states rather than content. Only the two SD markers get their own
        // results, and any other marker counts as not found.
        if (downloadFile.isDownloadFileMarker) {
            return when (downloadFile) {
                DownloadFileMarker.SD_UNMOUNTED -> PlayDownloadResult.SD_UNMOUNTED_FAILURE
                DownloadFileMarker.SD_DIFFERENT -> PlayDownloadResult.SD_DIFFERENT_FAILURE
                else -> PlayDownloadResult.FILE_NOT_FOUND_FAILURE
            }
        }

        // When the file was found at a path other than the recorded one, the record is updated to
        // the new name and parent directory before playback. A file with no parent skips the
        // update.
        if (downloadRecord.fullPath != downloadFile.absolutePath) {
            val parentPath = downloadFile.parent
            if (parentPath != null) {
                val fileName = downloadFile.name
                updateDownloadRecord(fileName, parentPath)
            }
        }

        // Playback runs in its own coroutine. SUCCESS means only that it was launched, and any
        // failure surfaces later through dlPlayErrorLiveData.
        playDownloadedFile(
            context,
            downloadFile,
            detailModel.title,
            detailModel.productId.id,
            detailModel.shopName,
            detailModel.selectedQuality.downloadQuality,
            downloadRecord.part,
            detailModel.contentId.id,
            detailModel.isAdult
        )
        return PlayDownloadResult.SUCCESS
    }

    /**
     * The checks run in a fixed order: online, storage ready, then Wi-Fi-only setting. The first
     * failing check emits its event and stops, so only one reason is reported per tap.
     */
    private fun checkAndDownload(
        context: Context,
        downloadBindingModelSet: DownloadBindingModelSet,
    ) {
        // オフラインチェック
        if (!NetworkUtil.isOnline(context)) {
            offlineLiveEvent.value = Unit
            return
        }

        // SDカードチェック
        if (!isDestinationStorageReadyToDownload(context)) {
            sdCardNotInsertedLiveEvent.value = Unit
            return
        }

        // 環境設定ダウンロード設定取得
        // Wi-Fi限定設定で3G通信が行われている場合には制限する
        val isDownloadWithWiFiOnly = getIsDownloadWithWiFiOnlyHostService.get()
        // Blocks only when the Wi-Fi-only setting is on and the connection is 3G. Other connection
        // types pass.
        if (isDownloadWithWiFiOnly && NetworkUtil.is3g(context)) {
            networkSettingNotSatisfiedLiveEvent.value = Unit
            return
        }

        // A part number is sent only for multi-part titles. For example, totalPart 1 gives null,
        // while totalPart 4 with partNumber 2 gives "2".
        startDownload(
            context,
            downloadBindingModelSet.detailBindingModel,
            downloadBindingModelSet.detailBindingModel.selectedQuality.downloadQuality,
            if (downloadBindingModelSet.detailBindingModel.totalPart > 1) {
                downloadBindingModelSet.downloadBindingModel.partNumber.toString()
            } else {
                null
            },
            isDrm = false
        )

        // 商品IDを保存
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString("download_product_id", downloadBindingModelSet.detailBindingModel.productId.id)
            .apply()

        // A copy with progress 0 and isEnqueued true is emitted so the row can show a queued state
        // at once. The position is kept so the screen can find the row.
        downloadStartedLiveEvent.value = DownloadBindingModelSet(
            detailBindingModel = downloadBindingModelSet.detailBindingModel,
            downloadBindingModel = downloadBindingModelSet.downloadBindingModel.copy(
                progress = 0,
                isEnqueued = true,
            ),
            position = downloadBindingModelSet.position
        )
    }

    fun onClickDownloadPlayButton(
        context: Context,
        downloadBindingModelSet: DownloadBindingModelSet,
    ) {
        // The branch follows the row's state: a finished file is played, a running or queued
        // download needs cancel confirmation, and anything else starts a download.
        if (downloadBindingModelSet.downloadBindingModel.isSuccess) {
            getAndPlayDownloaded(context, downloadBindingModelSet)
        } else if (downloadBindingModelSet.downloadBindingModel.isDownloading || downloadBindingModelSet.downloadBindingModel.isEnqueued) {
            downloadCancelRequiredLiveEvent.value = downloadBindingModelSet
        } else {
            checkAndDownload(context, downloadBindingModelSet)
        }
    }

    private fun getAndPlayDownloaded(
        context: Context,
        downloadBindingModelSet: DownloadBindingModelSet,
    ) {
        // Runs in a coroutine because the record lookup is a suspend call.
        viewModelScope.launch {
            // ダウンロード履歴取得
            val podEntity = getDownloadRecord(downloadBindingModelSet)
            when (playDownloadedContent(
                context,
                downloadBindingModelSet.detailBindingModel,
                podEntity
            )) {
                // Either SD failure comes only from a non-null record. The record is emitted
                // together with the row so the screen can offer reDownload.
                PlayDownloadResult.SD_UNMOUNTED_FAILURE, PlayDownloadResult.SD_DIFFERENT_FAILURE -> {
                    downloadedSdCardNotInsertedLiveEvent.value =
                        DownloadRecordExtendSet(
                            podEntity,
                            downloadBindingModelSet
                        )
                    return@launch
                }
                // This outcome can carry a null record when no download record was found.
                PlayDownloadResult.FILE_NOT_FOUND_FAILURE -> {
                    downloadedFileNotFoundLiveEvent.value =
                        DownloadRecordExtendSet(
                            podEntity,
                            downloadBindingModelSet
                        )
                    return@launch
                }
                else -> {
                }
            }
        }
    }

    /**
     * The stale record is deleted and awaited before the checks run again, so a new download never
     * meets the old entry.
     */
    fun reDownload(context: Context, downloadRecordExtendSet: DownloadRecordExtendSet) {
        viewModelScope.launch {
            deleteDownloadRecord(downloadRecordExtendSet.downloadContentEntity)
            checkAndDownload(context, downloadRecordExtendSet.downloadBindingModelSet)
        }
    }

    private suspend fun deleteDownloadRecord(downloadContentEntity: DownloadContentEntity?) {
        // A null record means there is nothing to delete, and no event is emitted.
        if (downloadContentEntity == null) {
            return
        }
        // The deletion event fires only when delete reports true.
        if (writeDownloadRecordHostService.delete(
                downloadContentEntity.productId,
                downloadContentEntity.bitrate,
                downloadContentEntity.part)
        ) {
            downloadRecordDeletionLiveEvent.value = Unit
        }
    }

    /**
     * Passes the product, bitrate and part triple straight to the download service.
     */
    fun isRunningTask(productId: String, bitrate: Int, part: Int): Boolean {
        return downloadRelatedHostService.isRunningTask(productId,
            bitrate,
            part)
    }

    /**
     * Passes the same triple to the service's queue check.
     */
    fun hasEnqueueTask(productId: String, bitrate: Int, part: Int): Boolean {
        return downloadRelatedHostService.hasEnqueueTask(productId,
            bitrate,
            part)
    }

    /**
     * Params are optional, and null is passed through inside the event unchanged.
     */
    fun sendEvent(eventName: String, params: Map<String, Any>? = null) {
        sendEventHostService.execute(
            FirebaseEvent(
                eventName,
                params
            )
        )
    }

    fun sendScreenName(
        activity: Activity,
        screenName: String?,
        screenClassOverride: String?,
    ) {
        // Forwards the activity and names to the screen-name service unchanged.
        sendScreenNameHostService.execute(activity, screenName, screenClassOverride)
    }

    fun setDownloadStateListener(listener: OnDownloadStateListener?) {
        // Forwards the listener to the download service unchanged.
        downloadRelatedHostService.setDownloadStateListener(listener)
    }

    /**
     * Bundles a detail model with one download row and that row's list position. The position is
     * carried into the started event.
     */
    data class DownloadBindingModelSet(
        val detailBindingModel: PurchasedDetailBindingModel,
        val downloadBindingModel: DownloadBindingModel,
        val position: Int,
    )

    /**
     * Pairs a possibly null download record with the row it came from, for the playback failure
     * events and reDownload.
     */
    data class DownloadRecordExtendSet(
        val downloadContentEntity: DownloadContentEntity?,
        val downloadBindingModelSet: DownloadBindingModelSet,
    )
}
