/*
 * Turns a purchased product and the current server time into the detail screen's binding model,
 * with dates, times and expiry terms rendered as display strings. convert is the entry point: it
 * calls getHqThumbnail to rewrite the package URL and parseViewingTerm to build the expiry text,
 * which formats each term through convertExpireToText. Both formatter fields are object-wide and
 * shared by every call.
 */
package com.galratix.app.digital.purchased.ui.detail

import com.galratix.app.digital.purchased.domain.Expiration
import com.galratix.app.digital.purchased.domain.ExpirationSet
import com.galratix.app.digital.purchased.domain.PurchasedProduct
import com.galratix.app.domain.ServerTime
import java.text.SimpleDateFormat

object PurchasedDetailBindingModelConverter {
    val expireFormat = SimpleDateFormat("yyyy年MM月dd日")
    val timeFormat = SimpleDateFormat("HH時mm分")

    fun convert(
            model: PurchasedProduct,
            serverTime: ServerTime,
            isAlreadyShow4kPopUp: Boolean
    ): PurchasedDetailBindingModel {
        // The streaming list is enabled only while server time is strictly after gateOpen and
        // before gateClose. Without live content it is false, and gateOpen and liveStart are empty
        // strings. The 4K popup shows only for 4K content when it has not already been shown.
        return PurchasedDetailBindingModel(
                myLibraryId = model.myLibraryId,
                productId = model.productId,
                parentProductId = model.parentProductId,
                shopName = model.shopName,
                title = model.title,
                packageUrl = model.packageUrl,
                hqThumbnailUrl = getHqThumbnail(model.packageUrl),
                largePackageUrl = model.largePackageUrl,
                isFavorite = model.favorite.isMarking,
                isLiveContent = model.isLive,
                isPack = model.isPack,
                isAksContent = model.isAksContent,
                isStageLive = model.isStageLive,
                isEnableStreamingList = model.liveContent?.run { serverTime.currentTime.after(gateOpen) && serverTime.currentTime.before(gateClose) } ?: false,
                isStreamPast = model.isStreamPast,
                isDownloadPast = model.isDownloadPast,
                isShow4kPopup = (model.dmmContent?.is4k ?: false) && !isAlreadyShow4kPopUp,
                recordingTime = model.recodingTime.minutes.toString(),
                viewingTerm = parseViewingTerm(model.expiration),
                gateOpen = model.liveContent?.let { timeFormat.format(it.gateOpen.time) } ?: "",
                liveStart = model.liveContent?.let { timeFormat.format(it.liveStart.time) } ?: "",
                dmmContent = model.dmmContent,
                contentId = model.contentId
        )
    }

    private fun getHqThumbnail(packageUrl: String): String {
        return when {
            // Only the first matching rule applies: a URL containing "pt." has every occurrence
            // replaced, and the "js." rule is then never checked.
            packageUrl.contains("pt.") -> packageUrl.replace("pt.", "ps.")
            packageUrl.contains("js.") -> packageUrl.replace("js.", "jp.")
            else -> packageUrl
        }
    }


    private fun parseViewingTerm(expirationSet: ExpirationSet): String {

        val shortLabel = "ストリーミング期限"
        val downloadLabel = "ダウンロード期限"
        val longLabel = "視聴期限"

        val (streamExpire, downloadExpire, licenseExpire) = with(expirationSet) {
            Triple(
                    streamingExpire.let { shortLabel to it },
                    downloadExpire.let { downloadLabel to it },
                    licenseExpire.let { longLabel to it }
            )
        }

        // Drops absent terms and keeps the order streaming, download, viewing.
        var stList = listOf(streamExpire, downloadExpire, licenseExpire).mapNotNull { (label, value) ->
            value?.let { label to it }
        }
        // Throws IllegalStateException when all three terms are null.
        if (stList.isEmpty()) error("ST/DL/視聴期限のいずれかに期限が必須")

        // Collapses duplicates into one viewing-term line. For example, if streaming and license
        // are equal under == and download is null, two entries become one license line.
        if (stList.size == 1) {
            stList = listOf(longLabel to stList.first().second)
        } else if (stList.size == 2 && (expirationSet.streamingExpire == expirationSet.licenseExpire || expirationSet.downloadExpire == expirationSet.licenseExpire)) {
            stList = listOf(longLabel to expirationSet.licenseExpire!!)
        } else if (stList.size == 3 && expirationSet.streamingExpire == expirationSet.downloadExpire && expirationSet.downloadExpire == expirationSet.licenseExpire) {
            stList = listOf(longLabel to expirationSet.licenseExpire!!)
        }

        // Produces one "label：date" line per entry, using a full-width colon.
        val displayExpire = stList.joinToString(separator = "\n") { (label, value) ->
            "$label：${convertExpireToText(value)}"
        }
        return displayExpire
    }

    private fun convertExpireToText(expire: Expiration): String {
        return when (expire) {
            is Expiration.Limited -> expireFormat.format(expire.expireDate.time)
            is Expiration.Unlimited -> "無期限"
        }
    }
}
