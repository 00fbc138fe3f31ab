/*
 * Turns a purchased-item detail response into an ExpirationSet holding streaming, download and
 * license expirations. convertExpire parses the server's current time once. It derives streaming
 * and download availability from delivery info or rate patterns. It then sends each expiration
 * through parseExpireDate, which maps a raw expression plus expire and end strings to Unlimited,
 * Limited or null. Download and license share parseDownloadExpireExpression. A null result means
 * that kind of expiration does not apply.
 */
package com.galratix.app.digital.purchased.infra.impl.domain.converter

import com.galratix.app.digital.purchased.domain.Expiration
import com.galratix.app.digital.purchased.domain.ExpirationSet
import com.galratix.app.domain.Aks
import com.galratix.app.movieplayer.entity.connection.GetListEntityContents
import com.galratix.app.movieplayer.entity.connection.GetPurchasedDetailEntity
import com.galratix.app.common.DmmDate
import java.util.Calendar

internal object ExpirationConverter {

    /**
     * Sentinels compared against response strings: the date and datetime mark no expiry, and
     * INDEFINITE_FLG is the expression standing for an indefinite term.
     */
    private const val INDEFINITE_DATE = "2038-01-01"
    private const val INDEFINITE_DATETIME = "2038-01-01 10:00:00"
    private const val INDEFINITE_FLG = "999"

    fun convertExpire(detail: GetPurchasedDetailEntity): ExpirationSet {
        val currentDate =
                DmmDate.convertDate(detail.contents.currentTime)

        val transType = parseTransType(detail)

        val streamExpire = convertStreamExpire(
                transType.isStreaming,
                detail.contents.streamExpire,
                detail.contents.expire,
                detail.contents.end,
                currentDate)

        val downloadExpire = convertDownloadExpire(
                detail.contents.shopName,
                transType.isDownload,
                detail.contents.licenseExpireOnPurchase,
                detail.contents.downloadExpire,
                detail.contents.expire,
                detail.contents.end,
                currentDate)

        val licenseExpire = convertLicenseExpire(
                detail.contents.shopName,
                transType.isDownload,
                detail.contents.licenseExpireOnPurchase,
                detail.contents.downloadExpire,
                detail.contents.contentType,
                detail.contents.transType,
                detail.contents.playBegin,
                detail.contents.purchaseDate,
                detail.contents.isStreamPack,
                detail.contents.expire,
                detail.contents.end,
                currentDate)

        return ExpirationSet(
                streamingExpire = streamExpire,
                downloadExpire = downloadExpire,
                licenseExpire = licenseExpire)
    }

    /**
     * VR items with delivery info take their flags straight from androidVr, with null counting as
     * false. Otherwise the DRM pattern is preferred over the plain Android pattern, and with
     * neither pattern both flags are false.
     */
    private fun parseTransType(detail: GetPurchasedDetailEntity): TransType {
        val playPattern: GetListEntityContents.Contents.RatePattern.Pattern?
        if (detail.contents.contentType == "vr"
                && detail.contents.deliveryInfo != null) {
            val deliveryInfo = detail.contents.deliveryInfo.androidVr
            return TransType(
                    isStreaming = deliveryInfo?.stream ?: false,
                    isDownload = deliveryInfo?.download ?: false)
        } else if (detail.contents.ratePattern?.androidDrmPattern != null) {
            playPattern = detail
                    .contents
                    .ratePattern
                    .androidDrmPattern
        } else if (detail.contents.ratePattern?.androidPattern != null) {
            playPattern = detail
                    .contents
                    .ratePattern
                    .androidPattern
        } else {
            return TransType(isStreaming = false, isDownload = false)
        }
        // Collects the non-null st, dl, dl6 and dl7 entries. Streaming holds if any entry has st,
        // and download holds if any entry has dl or dl6.
        val rate = listOfNotNull(
                playPattern.st, playPattern.dl, playPattern.dl6, playPattern.dl7)
        val isStreaming = rate.any { it.st != null }
        val isDownload = rate.any { it.dl != null || it.dl6 != null }

        return TransType(isStreaming = isStreaming, isDownload = isDownload)
    }

    private fun convertStreamExpire(
            isStreaming: Boolean,
            streamExpire: String?,
            expire: String?,
            end: String?,
            current: Calendar): Expiration? {
        // Without streaming the expression is null, so parseExpireDate returns null before looking
        // at any dates.
        val exp = if (isStreaming) streamExpire else null

        return parseExpireDate(exp, expire, end, current)
    }

    private fun convertDownloadExpire(
            shopName: String,
            isDownload: Boolean,
            licenseExpireOnPurchase: String?,
            downloadExpire: String?,
            expire: String?,
            end: String?,
            current: Calendar): Expiration? {

        val exp = parseDownloadExpireExpression(
                shopName, isDownload, licenseExpireOnPurchase, downloadExpire)

        return parseExpireDate(exp, expire, end, current)
    }

    /**
     * Returns null when download is unavailable and the license term when one was given. With no
     * term it returns downloadExpire for a shop listed in Aks and INDEFINITE_FLG for any other
     * shop.
     */
    private fun parseDownloadExpireExpression(
            shopName: String,
            isDownload: Boolean,
            licenseExpireOnPurchase: String?,
            downloadExpire: String?): String? {

        return if (!isDownload) {
            null
        } else {
            if (licenseExpireOnPurchase.isNullOrEmpty()) {
                val hasShopName = Aks.values().any { v -> v.shopName == shopName }
                if (hasShopName) downloadExpire else INDEFINITE_FLG
            } else {
                licenseExpireOnPurchase
            }
        }
    }

    private fun convertLicenseExpire(
            shopName: String,
            isDownload: Boolean,
            licenseExpireOnPurchase: String?,
            downloadExpire: String?,
            contentType: String,
            transType: String,
            playBegin: String?,
            purchaseDate: String,
            isStreamPack: Boolean,
            expire: String?,
            end: String?,
            current: Calendar): Expiration? {

        val exp = parseDownloadExpireExpression(
                shopName, isDownload, licenseExpireOnPurchase, downloadExpire)

        // A non-empty expression with no license term came from downloadExpire or INDEFINITE_FLG,
        // and is Unlimited here without date checks. With a term, the computed end date takes the
        // place of expire in parseExpireDate.
        return if (!exp.isNullOrEmpty()) {
            if (licenseExpireOnPurchase.isNullOrEmpty()) {
                Expiration.Unlimited
            } else {
                val expForLicenseExpire = parseExpireForLicenseExpire(
                        expire,
                        transType,
                        playBegin,
                        purchaseDate,
                        licenseExpireOnPurchase,
                        isStreamPack)

                parseExpireDate(
                        licenseExpireOnPurchase, expForLicenseExpire, end, current)
            }
        } else if (contentType == "vr" && downloadExpire != null && !exp.isNullOrEmpty()) {
            Expiration.Limited(DmmDate.convertDate(exp))
        } else null
    }

    private fun parseExpireForLicenseExpire(
            expire: String?,
            transType: String,
            playBegin: String?,
            purchaseDate: String,
            licenseExpireOnPurchase: String?,
            isStreamPack: Boolean): String? {

        // The end is recomputed only for downloads whose expire is not indefinite and that are not
        // stream packs. The base is playBegin when the purchase is on or before it, otherwise
        // purchaseDate, and the term is added in days. For example, a purchase, then play starting
        // three days later, with term "7" gives play start plus 7 days. licenseExpireOnPurchase
        // must be an integer string here, or toInt throws.
        return if (expire != INDEFINITE_DATE && transType == "download" && !isStreamPack) {
            val v1 =
                    if (playBegin.isNullOrEmpty()) null else DmmDate.convertDate(playBegin)
            val v2 = DmmDate.convertDate(purchaseDate)
            val base = if (v1 != null && !v2.after(v1)) v1 else v2

            base.add(Calendar.DATE, licenseExpireOnPurchase!!.toInt())

            DmmDate.convertDate(base)
        } else expire
    }

    private fun parseExpireDate(
            expression: String?,
            expire: String?,
            end: String?,
            current: Calendar): Expiration? {
        // Checks run in order, so an empty expression beats everything, and an indefinite expire
        // date beats whatever the expression holds.
        return when {
            expression.isNullOrEmpty() -> {
                null
            }
            expire != null && expire == INDEFINITE_DATE -> {
                Expiration.Unlimited
            }
            expression == INDEFINITE_FLG -> {
                if (end != null && end == INDEFINITE_DATETIME) {
                    Expiration.Unlimited
                } else {
                    // For the indefinite flag, an item end (or the current time when end is null)
                    // later than the indefinite datetime gives Unlimited. Otherwise the result is
                    // Limited at the item end if expire is missing, malformed or its day ends
                    // before the item end, and Unlimited if not.
                    val immutable = DmmDate.convertDate(INDEFINITE_DATETIME)
                    val itemEnd = if (end != null) {
                        DmmDate.convertDate(end)
                    } else {
                        current
                    }
                    if (itemEnd.after(immutable)) {
                        Expiration.Unlimited
                    } else {
                        if (expire.isNullOrEmpty() || !DmmDate.checkFormat(expire)) {
                            Expiration.Limited(itemEnd)
                        } else {
                            val limit = convertExpireLimitDate(expire)
                            if (itemEnd.after(limit)) {
                                Expiration.Limited(itemEnd)
                            } else {
                                Expiration.Unlimited
                            }
                        }
                    }
                }
            }
            // A zero expression means this kind of expiration does not exist.
            expression == "0" -> {
                null
            }
            else -> {
                // Any other expression is not itself parsed. The limit comes from expire at
                // 23:59:59, and an empty expire gives null.
                if (expire.isNullOrEmpty()) {
                    null
                } else {
                    val exp = convertExpireLimitDate(expire)
                    Expiration.Limited(exp)
                }
            }
        }
    }

    /**
     * Parses with the fixed time values 23, 59, 59, and the result serves as the inclusive limit
     * in parseExpireDate.
     */
    private fun convertExpireLimitDate(dateExpression: String) =
            DmmDate.convertDate(dateExpression, 23, 59, 59)

    /**
     * Availability flags derived by parseTransType that gate which expirations are computed.
     */
    private data class TransType(
            val isStreaming: Boolean,
            val isDownload: Boolean
    )
}
