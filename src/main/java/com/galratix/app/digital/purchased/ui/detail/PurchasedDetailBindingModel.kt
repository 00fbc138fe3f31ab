/*
 * Holds the data for a purchased item's detail screen and derives display values from it. Text for
 * times, dates and part titles comes from Android string resources. Grid span counts depend on
 * whether the item is a pack. Streaming quality lists are built from the optional content's stream
 * rate list. When the content or its lists are absent, most derived values fall back to false, 0,
 * an empty string or an empty list.
 */
package com.galratix.app.digital.purchased.ui.detail

import android.content.Context
import com.galratix.app.digital.domain.ContentId
import com.galratix.app.digital.domain.ProductId
import com.galratix.app.digital.purchased.R
import com.galratix.app.digital.purchased.domain.DmmContent
import com.galratix.app.digital.purchased.domain.MyLibraryId
import com.galratix.app.digital.purchased.ui.dialog.bindingmodel.QualityBindingModel
import com.galratix.app.digital.purchased.ui.dialog.bindingmodel.QualityBindingModelFactory
import com.galratix.app.movieplayer.entity.connection.GetPurchasedDetailEntity
import com.galratix.app.parts.StreamingBindingModel

data class PurchasedDetailBindingModel(
    val myLibraryId: MyLibraryId,
    val productId: ProductId,
    val parentProductId: ProductId?,
    val shopName: String,
    val title: String,
    val packageUrl: String,
    val hqThumbnailUrl: String?,
    val largePackageUrl: String?,
    val isFavorite: Boolean,
    val isLiveContent: Boolean,
    val isPack: Boolean,
    val isAksContent: Boolean,
    val isStageLive: Boolean,
    val isEnableStreamingList: Boolean,
    val isStreamPast: Boolean,
    val isDownloadPast: Boolean,
    var isShow4kPopup : Boolean,
    val contentId: ContentId,
    private val recordingTime: String,
    private val viewingTerm: String,
    private val gateOpen: String,
    private val liveStart: String,
    val dmmContent: DmmContent?
) {
    /**
     * Built once from dmmContent and reassignable later. As a body property it is left out of the
     * data class's equals, hashCode and copy, so a copy starts again from the factory value.
     */
    var selectedQuality: QualityBindingModel = QualityBindingModelFactory.create(dmmContent)

    companion object {
        private const val SPAN_COUNT_PACK = 1
        private const val SPAN_COUNT_NORMAL = 3
    }

    /**
     * True when either the stream or the download is HD; false without content.
     */
    val isHd: Boolean get() = dmmContent != null && (dmmContent.isHdStream || dmmContent.isHdDownload)

    val is4k: Boolean get() = dmmContent?.is4k ?: false

    // Shop names of non-adult shops start with "g"
    val isAdult: Boolean get() = shopName.startsWith("g").not()

    /**
     * Live items show the gate-open time and other items show the recording duration; a null
     * context yields an empty string.
     */
    fun getTimeText(context: Context?): String = if (isLiveContent) {
        context?.getString(R.string.gate_open, gateOpen) ?: ""
    } else {
        context?.getString(R.string.duration, recordingTime) ?: ""
    }

    /**
     * For non-live items the viewing term is returned as is, so it is shown even when the context
     * is null.
     */
    fun getDateText(context: Context?): String = if (isLiveContent) {
        context?.getString(R.string.start_time, liveStart) ?: ""
    } else {
        viewingTerm
    }

    fun getPartTitle(context: Context?): String = if (isPack) {
        context?.getString(R.string.stream_pack_title) ?: ""
    } else {
        context?.getString(R.string.stream_part_title) ?: ""
    }

    /**
     * Packs are laid out one per row and other items three per row.
     */
    fun getSpanCount(): Int = if (isPack) {
        SPAN_COUNT_PACK
    } else {
        SPAN_COUNT_NORMAL
    }

    val totalPart: Int get() = dmmContent?.totalPart ?: 0

    val streamPart: Int get() = dmmContent?.streamPart ?: 0

    val downloadRateList: List<DmmContent.Rate>? get() = dmmContent?.androidContent?.downloadRateList

    fun getStreamRateList(): List<DmmContent.Rate>? = dmmContent?.androidContent?.streamRateList

    /**
     * Returns the liveRange of the first stream rate whose bitrate matches exactly. A missing
     * list, no match or a null range gives "". For example, with bitrates [0, 3000] and bitrate
     * 3000, position 1 is used.
     */
    fun getLiveRange(bitrate: Int): String {
        getStreamRateList()?.let { rateList ->
            val position = rateList.indexOfFirst { it.value.bitrate == bitrate }
            val range = if (position != -1) getStreamRateList()?.get(position)?.liveRange else ""
            return range ?: ""
        }
        return ""
    }

    /**
     * Only the first stream rate's product id is used; with no rates the result is an empty
     * ProductId.
     */
    val streamProductId: ProductId get() = dmmContent?.androidContent?.streamRateList?.firstOrNull()?.productId ?: ProductId("")

    fun getDownloadProductId(bitrate: Int): ProductId = dmmContent?.androidContent?.downloadRateList?.find { it.value?.bitrate == bitrate }?.productId ?: ProductId("")

    /**
     * Builds one part-1 model per stream rate. Bitrate 0 is labelled auto and other bitrates are
     * formatted into the quality string. Every entry is enabled or disabled together by
     * isEnableStreamingList.
     */
    fun getAksLiveData(context: Context?): List<StreamingBindingModel> =
        getStreamRateList()?.map { rate ->
            val quality = if (rate.value.bitrate == 0) {
                context?.getString(R.string.auto)
            } else {
                context?.getString(R.string.quality, rate.value.bitrate)
            }
            StreamingBindingModel(
                partNumber = 1,
                bitrate = rate.value.bitrate,
                bitrateText = quality,
                isEnabled = isEnableStreamingList
            )
        } ?: emptyList()

    /**
     * Uses the same labels as the live list but sets no enabled flag, then trims the result.
     */
    fun getAksArchiveData(context: Context?): List<StreamingBindingModel> =
        getStreamRateList()?.map { rate ->
            val quality = if (rate.value.bitrate == 0) {
                context?.getString(R.string.auto)
            } else {
                context?.getString(R.string.quality, rate.value.bitrate)
            }
            StreamingBindingModel(
                partNumber = 1,
                bitrate = rate.value.bitrate,
                bitrateText = quality
            )
        }?.let(::trimUnnecessaryBitrate) ?: emptyList()

    /**
     * Keeps up to three entries: the first bitrate-0 entry, the first non-zero entry, and the last
     * non-zero entry whose bitrate differs from that first one. For example, [0, 500, 1000, 3000]
     * becomes [0, 500, 3000], while [500, 500] becomes [500].
     */
    private fun trimUnnecessaryBitrate(models: List<StreamingBindingModel>): List<StreamingBindingModel> {
        return if (models.isNotEmpty()) {
            listOfNotNull(
                models.find { it.bitrate == 0 },
                models.find { it.bitrate != 0 },
                models.findLast { it.bitrate != 0 && it.bitrate != (models.find { bitrate -> bitrate.bitrate != 0 }?.bitrate ?: 0) }
            )
        } else {
            models
        }
    }

    /**
     * Stage live items always get a single auto entry, whatever rates exist.
     */
    fun getStageLiveData(): List<StreamingBindingModel> =
        listOf(
            StreamingBindingModel(
                partNumber = 1,
                bitrate = 0,
                isEnabled = isEnableStreamingList
            ),
        )

    fun getPackageImageUrl(): String =  largePackageUrl ?: packageUrl

    val isStreamOnly: Boolean get() = dmmContent?.isStreamOnly ?: false

    fun isDownloadOnly(): Boolean = dmmContent?.isDownloadOnly ?: false

    fun isAksLiveContent(): Boolean = isAksContent && isLiveContent

    /**
     * Matches the download rate whose bitrate equals the currently selected download quality; null
     * when nothing matches.
     */
    val partInfo: List<GetPurchasedDetailEntity.Contents.DeliveryContentInfo.Device.DeliveryContent.FileSize>? get() =
        dmmContent?.androidContent?.downloadRateList?.find { it.value?.bitrate == selectedQuality.downloadQuality }?.partInfo
}
