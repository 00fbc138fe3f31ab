/*
 * Builds the viewing-period text shown for a purchased item, from three record shapes: the Room
 * PurchasedContent row, the list entity and the detail entity. Each getViewingText overload asks
 * the matching getExpireInfo overload for a HashMap of string values keyed by the KEY_* constants,
 * then picks one message: an approximate release date, an out-of-sale notice, a reservation or
 * live date, or stream/download/license deadline lines joined by newlines. getExpireInfo derives
 * those deadlines through getDownloadExpire/getStreamExpire, getExpireDate and getExpireLimitDate,
 * and the Calendar/String converters near the end. The object keeps no fields that change, but
 * getTargetDevice can write into the list entity's targetTransType map, and getExpireLimitDate
 * starts from Calendar.getInstance().
 */
package com.galratix.app.movieplayer.utility

import android.util.Pair
import com.galratix.app.movieplayer.data.room.purchased.PurchasedContent
import com.galratix.app.movieplayer.define.Define
import com.galratix.app.movieplayer.entity.connection.GetListEntityContents
import com.galratix.app.movieplayer.entity.connection.GetPurchasedDetailEntity
import com.galratix.app.common.DmmCommonUtil.isEmpty
import com.galratix.app.common.DmmDate
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

object PurchasedContentsUtil {

    //期限文言セパレータ
    private const val LINE_FEED_CODE_STR = "\n"
    /**
     * These separators are what getExpireLimitDate and getDisplayFormatDate split on: '-' between
     * year, month and day, one space between date and time, and ':' between hour, minute and
     * second.
     */
    private const val DAY_POS = "-" //日付
    private const val DATE_POS = " " //日付時間
    private const val TIME_POS = ":" //時間

    //期限の時間デフォルト(23:59:59)
    private val LIMIT_HOUR = intArrayOf(23, 59, 59)

    //末尾配信日
    private const val INDEFINITE_DATE = "2038-01-01"
    /**
     * getExpireDate parses this datetime and compares it with the product end date to decide
     * whether an indefinite period is capped by that end date.
     */
    private const val INDEFINITE_DATETIME = "$INDEFINITE_DATE 10:00:00"
    /**
     * Sentinel meaning no deadline; getExpireDate and getDownloadExpire return it,
     * convertDLDateStr leaves it unchanged, isWatchable treats it as watchable, and the stream,
     * download and license branches test for it before any date parsing so it never reaches
     * convertDate.
     */
    private const val INDEFINITE_FLG = "999"

    //ライセンス購入期限
    private const val KEY_LICENSE_EXPIRE_ON_PURCHASE = "license_expire_on_purchase"

    /**
     * Map key for deliveryBegin, stored by getExpireInfo only when that field is non-empty;
     * getViewingText uses it both as a fallback reservation start and as a future-delivery check.
     */
    private const val KEY_EXPIRE_INFO_DELIVERY_BEGIN = "delivery_begin"

    private const val EXPIRE_TITLE = "視聴期限"
    private const val EXPIRE_TITLE_LIVE = "ライブ配信日"
    private const val EXPIRE_TITLE_ST = "ストリーミング期限"
    private const val EXPIRE_TITLE_DL = "ダウンロード期限"
    /**
     * Each *_FMT string takes a single %s; EXPIRE_TITLE_RSV_FMT receives a Japanese-formatted
     * date, a live-date text or a raw delivery string depending on which branch of getViewingText
     * reaches it.
     */
    private const val EXPIRE_TITLE_RSV_ORIGINAL_FMT = "%s配信予定"
    private const val EXPIRE_TITLE_RSV_FMT = "%s ～ 配信予定"
    private const val EXPIRE_TITLE_FMT = "視聴期限：%s"
    private const val EXPIRE_TITLE_LIVE_FMT = "ライブ配信日 %s"
    private const val EXPIRE_TITLE_ST_FMT = "ストリーミング期限：%s"
    private const val EXPIRE_TITLE_DL_FMT = "ダウンロード期限：%s"

    // 期限情報Key
    private const val KEY_EXPIRE_INFO_LIVE_EXPIRE = "live_expire"
    /**
     * The values under these keys are always Strings; a key whose source field is empty is left
     * out of the map rather than stored empty, so readers see null.
     */
    private const val KEY_EXPIRE_INFO_LIVE_BEGIN_INFO = "live_begin"
    private const val KEY_EXPIRE_INFO_DOWNLOAD_EXPIRE = "download_expire"
    private const val KEY_EXPIRE_INFO_STREAM_EXPIRE = "stream_expire"
    /**
     * Both flag keys hold Boolean.toString() output and are read back with String?.toBoolean(), so
     * a missing key reads as false and only a case-insensitive 'true' reads as true.
     */
    private const val KEY_EXPIRE_INFO_UN_PRODUCT_FLAG = "un_product_flag"
    private const val KEY_EXPIRE_INFO_WATCHABLE_FLAG = "watchable_flag"

    // 期限切れ
    private const val EXPIRED = "期限切れ"

    // 無期限
    private const val EXPIRE_INDEFINITE = "無期限"

    /**
     * 開始開始日/終了開始日とCalender日付と比較してライブ配信期間内かどうかを判断する.
     * @param playBegin 開始日時(ゼロ補正なし) (yyyy-M-d H:m:s)
     * @param liveEnd 終了日時(ゼロ補正あり) (yyyy-M-d H:m:s)
     * @param currentTime Calenderの日付
     * @return boolean trueなら期間内
     */
    @JvmStatic
    fun isLiveOpen(playBegin: String?, liveEnd: String?, currentTime: String?): Boolean {
        // All three strings are parsed by DmmDate.convertDate and compared as Calendars, so the
        // precision of the check is whatever that parser keeps.
        val crrDate = DmmDate.convertDate(currentTime)
        val playBeginDate = DmmDate.convertDate(playBegin)
        val liveEndDate = DmmDate.convertDate(liveEnd)
        // isBefore is true once current is at or after playBegin, and isAfter is true only when
        // current is strictly later than liveEnd; both boundaries therefore count as inside the
        // window, e.g. current equal to liveEnd returns true.
        val isBefore = crrDate.compareTo(playBeginDate) >= 0
        val isAfter = crrDate.compareTo(liveEndDate) > 0
        return isBefore && !isAfter
    }

    /**
     * 配信日と現在日を比較して、現在日を超えているかどうかを判定.
     * @param playBegin 開始日時(ゼロ補正なし) (yyyy-M-d)
     * @param currentTime Calenderの日付 (yyyy-M-d HH:mm:ss)
     * @return boolean trueなら期間内
     */
    @JvmStatic
    fun isLiveOpenAfterToday(playBegin: String?, currentTime: String?): Boolean {
        // Starts as true so that a ParseException from either string leaves the result as inside
        // the period.
        var ret = true
        try {
            // parse reads only the leading date and ignores trailing text such as ' HH:mm:ss', and
            // it accepts unpadded numbers, so only the calendar day is compared; e.g. current
            // '2020-5-3 01:00:00' and playBegin '2020-5-3' compare equal and give true.
            val fmt = "yyyy-MM-dd"
            val format = SimpleDateFormat(fmt, Locale.JAPAN)
            val crrDate = format.parse(currentTime)
            val playBeginDate = format.parse(playBegin)
            ret = crrDate!!.compareTo(playBeginDate) >= 0
        } catch (e: ParseException) {
            // 変換できない場合は期間内とする
        }

        return ret
    }

    /**
     * 終了開始日と現在日を比較して、現在日を超えているかどうかを判定.
     * @param liveEnd 終了日時(ゼロ補正あり) (yyyy-M-d H:m:s)
     * @param currentTime Calenderの日付
     * @return boolean trueなら期間内
     */
    @JvmStatic
    fun isLiveClose(liveEnd: String?, currentTime: String?): Boolean {
        // True only when current is strictly later than liveEnd; an equal instant counts as not
        // closed.
        val crrDate = DmmDate.convertDate(currentTime)
        val liveEndDate = DmmDate.convertDate(liveEnd)
        return crrDate.compareTo(liveEndDate) > 0
    }

    /**
     * 開始日が現在日よりも後ならtrue
     * arg1 startDate ... yyyy-M-d H:m:s
     * arg2 Calenderクラス
     * return boolean
     */
    @JvmStatic
    private fun isBeforeLive(playBegin: String, currentTime: Calendar): Boolean {
        // Goes through this object's convertDate wrapper; Calendar.before is strict, so a current
        // time equal to playBegin counts as already started.
        val startDate = convertDate(playBegin)
        return currentTime.before(startDate)
    }

    /**
     * 権利開始フラグ取得
     * @param entity 商品情報
     * @param currentTime 現在の時間
     * @return boolean 判定結果
     */
    @JvmStatic
    private fun isContentPlayBegin(entity: GetListEntityContents, currentTime: Calendar): Boolean {
        // Live content is gated only on playBegin; any other type is gated on deliveryBegin when
        // that is non-empty, else on playBegin, and false is returned while currentTime is
        // strictly earlier than the chosen start.
        if (Define.PlayType.live.toString() == entity.contents.contentType) {
            val playBegin = entity.contents.playBegin
            if (isBeforeLive(playBegin, currentTime)) {
                return false
            }
        } else {
            // playBeginD is computed before the deliveryBegin check, so playBegin is parsed on
            // every non-live call even when deliveryBegin decides the result.
            val playBeginD = convertDate(entity.contents.playBegin)
            val deliDate = if (!isEmpty(entity.contents.deliveryBegin)) {
                convertDate(entity.contents.deliveryBegin)
            } else {
                playBeginD
            }
            if (currentTime.before(deliDate)) {
                return false
            }
        }

        return true
    }

    /**
     * 権利開始フラグ取得
     * @param entity 商品情報
     * @param currentTime 現在の時間
     * @return boolean 判定結果
     */
    @JvmStatic
    private fun isContentPlayBegin(entity: PurchasedContent, currentTime: Calendar): Boolean {
        // Same rules as the list-entity overload, read from the Room row's own fields.
        if (Define.PlayType.live.toString() == entity.contentType) {
            val playBegin = entity.playBegin
            if (isBeforeLive(playBegin, currentTime)) {
                return false
            }
        } else {
            val playBeginD = convertDate(entity.playBegin)
            val deliDate = if (!isEmpty(entity.deliveryBegin)) {
                convertDate(entity.deliveryBegin)
            } else {
                playBeginD
            }
            if (currentTime.before(deliDate)) {
                return false
            }
        }

        return true
    }

    /**
     * 権利開始フラグ取得
     * @param entity 商品情報
     * @param currentTime 現在の時間
     * @return boolean 判定結果
     */
    @JvmStatic
    private fun isContentPlayBegin(entity: GetPurchasedDetailEntity, currentTime: Calendar): Boolean {
        // Same rules as the list-entity overload, read from entity.contents.
        if (Define.PlayType.live.toString() == entity.contents.contentType) {
            val playBegin = entity.contents.playBegin
            if (isBeforeLive(playBegin, currentTime)) {
                return false
            }
        } else {
            val playBeginD = convertDate(entity.contents.playBegin)
            val deliDate = if (!isEmpty(entity.contents.deliveryBegin)) {
                convertDate(entity.contents.deliveryBegin)
            } else {
                playBeginD
            }
            if (currentTime.before(deliDate)) {
                return false
            }
        }

        return true
    }

    /**
     * 視聴期限表示文言取得
     * @param entity 購入済みコンテンツDB情報
     * @param currentTime 現在日時
     * @return 視聴期限情報
     */
    @JvmStatic
    fun getViewingText(entity: PurchasedContent, currentTime: Calendar?): String {
        // The approximate-release text wins over every other rule, even a null currentTime; a
        // reserve flag with approxReleaseDate X returns X followed by 配信予定, with X not
        // reformatted.
        if (entity.isReserveFlag
            && !isEmpty(entity.approxReleaseDate)
        ) {
            return String.format(EXPIRE_TITLE_RSV_ORIGINAL_FMT, entity.approxReleaseDate)
        }

        // Without a current time no deadline can be evaluated, so an empty string is returned, but
        // only after the release-date case above.
        if (currentTime == null) {
            return ""
        }

        // Every later decision reads this map; keys it left out read as null and are handled as
        // absent deadlines.
        val expireInfo = getExpireInfo(entity, currentTime)

        // 返金対象商品、または視聴期限情報の取得
        val unProductFlag = expireInfo[KEY_EXPIRE_INFO_UN_PRODUCT_FLAG].toBoolean()
        // The out-of-sale message below needs both flags: the sale period is over and none of the
        // download, stream or license deadlines nor the live rule allows viewing.
        val isWatchable = expireInfo[KEY_EXPIRE_INFO_WATCHABLE_FLAG].toBoolean()
        val expireDownloadDate = expireInfo[KEY_EXPIRE_INFO_DOWNLOAD_EXPIRE]
        val expireStreamDate = expireInfo[KEY_EXPIRE_INFO_STREAM_EXPIRE]
        var expireLiveDate = expireInfo[KEY_EXPIRE_INFO_LIVE_EXPIRE]
        var liveBeginInfo = expireInfo[KEY_EXPIRE_INFO_LIVE_BEGIN_INFO]
        val deliBeginInfo = expireInfo[KEY_EXPIRE_INFO_DELIVERY_BEGIN]

        // 期間外商品の場合
        if (unProductFlag && !isWatchable) {
            // Returned before any reservation or live handling, so an ended, unwatchable product
            // never shows its dates.
            return "商品取り扱い終了のため、ご利用できません。"
        }

        // 視聴期限文言セット
        if (isReserveContent(entity, currentTime)) {
            // For a reserved item whose start has not been reached, the start shown is live_begin,
            // else delivery_begin, else the row's playBegin, in that order.
            if (isEmpty(liveBeginInfo)) {
                liveBeginInfo = if (!isEmpty(deliBeginInfo)) {
                    deliBeginInfo
                } else {
                    entity.playBegin
                }
            }
            // The chosen start is parsed and written as yyyy年MM月dd日 HH:mm; e.g. a Calendar for 5
            // March 2021 09:00 becomes '2021年03月05日 09:00'.
            val liveBegin = convertExpireDateToJpFormat(convertDate(liveBeginInfo))
            // liveBegin is null only when convertExpireDateToJpFormat gets a null Calendar; the
            // elvis then yields the reservation title with an empty date.
            return String.format(EXPIRE_TITLE_RSV_FMT, liveBegin ?: "")
        }
        // live_expire exists only for live or stage-live items with a liveEnd (see getExpireInfo),
        // so only those reach this block.
        if (!isEmpty(expireLiveDate)) {
            // ライブ配信アイテムだっらライブ視聴期限の表示を優先する
            val playBeginD = convertDate(entity.playBegin)
            // liveBeginD is the parsed live_expire value, i.e. liveEnd; once current is past it
            // the text becomes 期限切れ, otherwise the row's liveBegin is formatted by
            // TimeUtil.dateConvertLiveFormat.
            val liveBeginD = convertDate(expireLiveDate)
            if (currentTime.after(liveBeginD)) {
                // 期限切れ
                expireLiveDate = EXPIRED
            } else {
                expireLiveDate = TimeUtil.dateConvertLiveFormat(entity.liveBegin)
            }
            // Strictly between playBegin and liveEnd the live-date title is shown; before
            // playBegin the reservation title; otherwise, including either boundary, the
            // viewing-deadline title, e.g. '視聴期限：期限切れ' after liveEnd. If the live text is empty
            // the method falls through to the delivery and deadline checks.
            if (!isEmpty(expireLiveDate)) {
                if (currentTime.after(playBeginD) && currentTime.before(liveBeginD)) {
                    return String.format(EXPIRE_TITLE_LIVE_FMT, expireLiveDate)
                }
                return if (currentTime.before(playBeginD)) {
                    String.format(EXPIRE_TITLE_RSV_FMT, expireLiveDate)
                } else String.format(EXPIRE_TITLE_FMT, expireLiveDate)
            }
        }
        // Reached for non-live items or live items whose live text was empty; a future
        // delivery_begin is shown as stored, e.g. '2022-1-1' gives '2022-1-1 ～ 配信予定' without
        // reformatting.
        if (!isEmpty(deliBeginInfo)) {
            val deliBeginD = convertDate(deliBeginInfo!!)
            // 現在日が配信予定日より前であれば
            if (currentTime.before(deliBeginD)) {
                return String.format(EXPIRE_TITLE_RSV_FMT, deliBeginInfo)
            }
        }
        // Stream, download and license each end up as null (no such deadline), 無期限, 期限切れ or a
        // display date; txtBuf collects the stream line and then the download line, separated by a
        // newline.
        val expireDownload: String?
        val expireStream: String?
        val expireLicense: String?
        val txtBuf = StringBuilder()
        if (!isEmpty(expireStreamDate)) {
            expireStream = when {
                // The sentinel is tested before convertDate so '999' is never parsed as a date.
                INDEFINITE_FLG == expireStreamDate -> {
                    EXPIRE_INDEFINITE
                }
                // A deadline exactly equal to current is not after it, so the date is still shown
                // rather than 期限切れ.
                currentTime.after(convertDate(expireStreamDate)) -> {
                    EXPIRED
                }
                else -> {
                    // getDisplayFormatDate returns null for a string DmmDate.checkFormat rejects;
                    // then no stream line is appended and expireStream is null, which the
                    // single-line rules below treat like an absent stream.
                    getDisplayFormatDate(expireStreamDate)
                }
            }
            if (!isEmpty(expireStream)) {
                if (txtBuf.isNotEmpty()) {
                    txtBuf.append(LINE_FEED_CODE_STR)
                }
                txtBuf.append(String.format(EXPIRE_TITLE_ST_FMT, expireStream))
            }
        } else {
            expireStream = null
        }
        // Download is handled exactly like stream and appended after it, so the stream line always
        // comes first when both exist.
        if (!isEmpty(expireDownloadDate)) {
            expireDownload = when {
                INDEFINITE_FLG == expireDownloadDate -> {
                    EXPIRE_INDEFINITE
                }
                currentTime.after(convertDate(expireDownloadDate)) -> {
                    EXPIRED
                }
                else -> {
                    getDisplayFormatDate(expireDownloadDate)
                }
            }
            if (!isEmpty(expireDownload)) {
                if (txtBuf.isNotEmpty()) {
                    txtBuf.append(LINE_FEED_CODE_STR)
                }
                txtBuf.append(String.format(EXPIRE_TITLE_DL_FMT, expireDownload))
            }
        } else {
            expireDownload = null
        }

        // For vr content the license value mirrors the download value, so whenever stream is null
        // the first single-line rule below applies.
        if (entity.contentType == "vr") {
            // VRの場合は、ストリームとダウンロードの期限切れは同時
            expireLicense = expireDownload
        } else if (!isEmpty(expireDownload) && expireInfo.containsKey(KEY_LICENSE_EXPIRE_ON_PURCHASE)) {
            // Only consulted when a download deadline exists and getExpireInfo stored the license
            // key; getExpireInfo stores INDEFINITE_FLG there for download rows without
            // licenseExpireOnPurchase unless the shop name contains '48'.
            val licenseDate = expireInfo[KEY_LICENSE_EXPIRE_ON_PURCHASE]
            expireLicense = if (isEmpty(licenseDate)) {
                null
            } else if (INDEFINITE_FLG == licenseDate) {
                EXPIRE_INDEFINITE
            } else {
                // licenseDate.before(current) is the same test as current.after(...) used for
                // stream and download, so an equal instant counts as not expired in all three.
                if (convertDate(licenseDate).before(currentTime)) {
                    EXPIRED
                } else {
                    getDisplayFormatDate(licenseDate)
                }
            }
        } else {
            expireLicense = null
        }

        // These five rules collapse equal values into one '視聴期限：…' line, checked in order; e.g.
        // stream null with download and license both 無期限 matches the first rule and returns
        // '視聴期限：無期限'.
        return if (expireStream == null && expireDownload == expireLicense) {
            // sp用にviewing_periodに同じ項目がある場合は1行で返却
            String.format(EXPIRE_TITLE_FMT, expireDownload)
        } else if (expireDownload == null && expireStream == expireLicense) {
            // sp用にviewing_periodに同じ項目がある場合は1行で返却
            String.format(EXPIRE_TITLE_FMT, expireStream)
        } else if (expireLicense == null && expireStream == expireDownload) {
            // sp用にviewing_periodに同じ項目がある場合は1行で返却
            String.format(EXPIRE_TITLE_FMT, expireStream)
        } else if (expireStream == expireDownload && expireStream == expireLicense) {
            // sp用にviewing_periodに同じ項目がある場合は1行で返却
            String.format(EXPIRE_TITLE_FMT, expireStream)
        } else if (expireStream != null && expireDownload == null && expireLicense == null) {
            // sp用にviewing_periodに同じ項目がある場合は1行で返却
            String.format(EXPIRE_TITLE_FMT, expireStream)
        } else {
            // When no rule matched, the separate stream and download lines already in txtBuf are
            // kept and a license line, when present, is appended last.
            if (!isEmpty(expireLicense)) {
                // ライセンス購入期限がある場合は追加する
                if (txtBuf.isNotEmpty()) {
                    txtBuf.append(LINE_FEED_CODE_STR)
                }
                txtBuf.append(String.format(EXPIRE_TITLE_FMT, expireLicense))
            }

            txtBuf.toString()
        }
    }

    /**
     * 視聴期限表示文言取得
     * @param entity 購入済みコンテンツ情報
     * @param currentTime 現在日時
     * @return 視聴期限情報
     */
    @JvmStatic
    fun getViewingText(entity: GetPurchasedDetailEntity, currentTime: Calendar?): String {
        // Same decision order as the PurchasedContent overload, reading entity.contents; the two
        // differ only in where fields come from and in how streaming and download availability is
        // decided.
        if (entity.contents.reserveFlag
            && !isEmpty(entity.contents.approxReleaseDate)
        ) {
            return String.format(EXPIRE_TITLE_RSV_ORIGINAL_FMT, entity.contents.approxReleaseDate)
        }

        if (currentTime == null) {
            return ""
        }

        // The detail overload of getExpireInfo decides streaming and download availability from
        // the rate pattern through getTransTypeFlag.
        val expireInfo = getExpireInfo(entity, currentTime)

        // 返金対象商品、または視聴期限情報の取得
        val unProductFlag = expireInfo[KEY_EXPIRE_INFO_UN_PRODUCT_FLAG].toBoolean()
        val isWatchable = expireInfo[KEY_EXPIRE_INFO_WATCHABLE_FLAG].toBoolean()
        val expireDownloadDate = expireInfo[KEY_EXPIRE_INFO_DOWNLOAD_EXPIRE]
        val expireStreamDate = expireInfo[KEY_EXPIRE_INFO_STREAM_EXPIRE]
        var expireLiveDate = expireInfo[KEY_EXPIRE_INFO_LIVE_EXPIRE]
        var liveBeginInfo = expireInfo[KEY_EXPIRE_INFO_LIVE_BEGIN_INFO]
        val deliBeginInfo = expireInfo[KEY_EXPIRE_INFO_DELIVERY_BEGIN]

        // 期間外商品の場合
        if (unProductFlag && !isWatchable) {
            return "商品取り扱い終了のため、ご利用できません。"
        }

        // 視聴期限文言セット
        if (isReserveContent(entity, currentTime)) {
            if (isEmpty(liveBeginInfo)) {
                liveBeginInfo = if (!isEmpty(deliBeginInfo)) {
                    deliBeginInfo
                } else {
                    entity.contents.playBegin
                }
            }
            val liveBegin = convertExpireDateToJpFormat(convertDate(liveBeginInfo))
            return String.format(EXPIRE_TITLE_RSV_FMT, liveBegin ?: "")
        }
        // Same live rules as the PurchasedContent overload: between playBegin and liveEnd the live
        // title, before playBegin the reservation title, otherwise the deadline title.
        if (!isEmpty(expireLiveDate)) {
            // ライブ配信アイテムだっらライブ視聴期限の表示を優先する
            val playBeginD = convertDate(entity.contents.playBegin)
            val liveBeginD = convertDate(expireLiveDate)
            if (currentTime.after(liveBeginD)) {
                // 期限切れ
                expireLiveDate = EXPIRED
            } else {
                // The live date is formatted with TimeUtil.dateConvertLiveFormat here as well; the
                // list overload uses TimeUtil.dateConvertSlashFormat instead.
                expireLiveDate = TimeUtil.dateConvertLiveFormat(entity.contents.liveBegin)
            }
            if (!isEmpty(expireLiveDate)) {
                if (currentTime.after(playBeginD) && currentTime.before(liveBeginD)) {
                    return String.format(EXPIRE_TITLE_LIVE_FMT, expireLiveDate)
                }
                return if (currentTime.before(playBeginD)) {
                    String.format(EXPIRE_TITLE_RSV_FMT, expireLiveDate)
                } else String.format(EXPIRE_TITLE_FMT, expireLiveDate)
            }
        }
        if (!isEmpty(deliBeginInfo)) {
            val deliBeginD = convertDate(deliBeginInfo!!)
            // 現在日が配信予定日より前であれば
            if (currentTime.before(deliBeginD)) {
                return String.format(EXPIRE_TITLE_RSV_FMT, deliBeginInfo)
            }
        }
        val expireDownload: String?
        val expireStream: String?
        val expireLicense: String?
        val txtBuf = StringBuilder()
        if (!isEmpty(expireStreamDate)) {
            expireStream = when {
                INDEFINITE_FLG == expireStreamDate -> {
                    EXPIRE_INDEFINITE
                }
                currentTime.after(convertDate(expireStreamDate)) -> {
                    EXPIRED
                }
                else -> {
                    getDisplayFormatDate(expireStreamDate)
                }
            }
            if (!isEmpty(expireStream)) {
                if (txtBuf.isNotEmpty()) {
                    txtBuf.append(LINE_FEED_CODE_STR)
                }
                txtBuf.append(String.format(EXPIRE_TITLE_ST_FMT, expireStream))
            }
        } else {
            expireStream = null
        }
        if (!isEmpty(expireDownloadDate)) {
            expireDownload = when {
                INDEFINITE_FLG == expireDownloadDate -> {
                    EXPIRE_INDEFINITE
                }
                currentTime.after(convertDate(expireDownloadDate)) -> {
                    EXPIRED
                }
                else -> {
                    getDisplayFormatDate(expireDownloadDate)
                }
            }
            if (!isEmpty(expireDownload)) {
                if (txtBuf.isNotEmpty()) {
                    txtBuf.append(LINE_FEED_CODE_STR)
                }
                txtBuf.append(String.format(EXPIRE_TITLE_DL_FMT, expireDownload))
            }
        } else {
            expireDownload = null
        }

        if (entity.contents.contentType == "vr") {
            // VRの場合は、ストリームとダウンロードの期限切れは同時
            expireLicense = expireDownload
        } else if (!isEmpty(expireDownload) && expireInfo.containsKey(KEY_LICENSE_EXPIRE_ON_PURCHASE)) {
            val licenseDate = expireInfo[KEY_LICENSE_EXPIRE_ON_PURCHASE]
            expireLicense = if (isEmpty(licenseDate)) {
                null
            } else if (INDEFINITE_FLG == licenseDate) {
                EXPIRE_INDEFINITE
            } else {
                if (convertDate(licenseDate).before(currentTime)) {
                    EXPIRED
                } else {
                    getDisplayFormatDate(licenseDate)
                }
            }
        } else {
            expireLicense = null
        }

        // Same five single-line rules as the PurchasedContent overload, compared on the display
        // values.
        return if (expireStream == null && expireDownload == expireLicense) {
            // sp用にviewing_periodに同じ項目がある場合は1行で返却
            String.format(EXPIRE_TITLE_FMT, expireDownload)
        } else if (expireDownload == null && expireStream == expireLicense) {
            // sp用にviewing_periodに同じ項目がある場合は1行で返却
            String.format(EXPIRE_TITLE_FMT, expireStream)
        } else if (expireLicense == null && expireStream == expireDownload) {
            // sp用にviewing_periodに同じ項目がある場合は1行で返却
            String.format(EXPIRE_TITLE_FMT, expireStream)
        } else if (expireStream == expireDownload && expireStream == expireLicense) {
            // sp用にviewing_periodに同じ項目がある場合は1行で返却
            String.format(EXPIRE_TITLE_FMT, expireStream)
        } else if (expireStream != null && expireDownload == null && expireLicense == null) {
            // sp用にviewing_periodに同じ項目がある場合は1行で返却
            String.format(EXPIRE_TITLE_FMT, expireStream)
        } else {
            if (!isEmpty(expireLicense)) {
                // ライセンス購入期限がある場合は追加する
                if (txtBuf.isNotEmpty()) {
                    txtBuf.append(LINE_FEED_CODE_STR)
                }
                txtBuf.append(String.format(EXPIRE_TITLE_FMT, expireLicense))
            }

            txtBuf.toString()
        }
    }

    /**
     * 視聴期限表示文言取得
     * @param entity 購入済みコンテンツ情報
     * @param currentTime 現在日時
     * @return 視聴期限情報
     */
    @JvmStatic
    fun getViewingText(entity: GetListEntityContents, currentTime: Calendar?): String {
        // Follows the same steps as the other two overloads up to the live branch; the live branch
        // and the final join differ.
        if (entity.contents.reserveFlag
            && !isEmpty(entity.contents.approxReleaseDate)
        ) {
            return String.format(EXPIRE_TITLE_RSV_ORIGINAL_FMT, entity.contents.approxReleaseDate)
        }

        if (currentTime == null) {
            return ""
        }

        val expireInfo = getExpireInfo(entity, currentTime)

        // 返金対象商品、または視聴期限情報の取得
        val unProductFlag = expireInfo[KEY_EXPIRE_INFO_UN_PRODUCT_FLAG].toBoolean()
        val isWatchable = expireInfo[KEY_EXPIRE_INFO_WATCHABLE_FLAG].toBoolean()
        val expireDownloadDate = expireInfo[KEY_EXPIRE_INFO_DOWNLOAD_EXPIRE]
        val expireStreamDate = expireInfo[KEY_EXPIRE_INFO_STREAM_EXPIRE]
        var expireLiveDate = expireInfo[KEY_EXPIRE_INFO_LIVE_EXPIRE]
        var liveBeginInfo = expireInfo[KEY_EXPIRE_INFO_LIVE_BEGIN_INFO]
        val deliBeginInfo = expireInfo[KEY_EXPIRE_INFO_DELIVERY_BEGIN]

        // 期間外商品の場合
        if (unProductFlag && !isWatchable) {
            return "商品取り扱い終了のため、ご利用できません。"
        }

        // 視聴期限文言セット
        if (isReserveContent(entity, currentTime)) {
            if (isEmpty(liveBeginInfo)) {
                liveBeginInfo = if (!isEmpty(deliBeginInfo)) {
                    deliBeginInfo
                } else {
                    entity.contents.playBegin
                }
            }
            val liveBegin = convertExpireDateToJpFormat(convertDate(liveBeginInfo))
            return String.format(EXPIRE_TITLE_RSV_FMT, liveBegin ?: "")
        }
        // No playBegin comparison is made here: any non-empty live text, including 期限切れ, is
        // returned with the reservation title, e.g. '期限切れ ～ 配信予定' once liveEnd has passed, and the
        // date is formatted by TimeUtil.dateConvertSlashFormat.
        if (!isEmpty(expireLiveDate)) {
            // ライブ配信アイテムだっらライブ視聴期限の表示を優先する
            val liveBeginD = convertDate(expireLiveDate)
            if (currentTime.after(liveBeginD)) {
                // 期限切れ
                expireLiveDate = EXPIRED
            } else {
                expireLiveDate = TimeUtil.dateConvertSlashFormat(entity.contents.liveBegin)
            }
            if (!isEmpty(expireLiveDate)) {
                return String.format(EXPIRE_TITLE_RSV_FMT, expireLiveDate)
            }
        }
        // A delivery start still in the future returns the reservation title with the stored
        // delivery string, unchanged.
        if (!isEmpty(deliBeginInfo)) {
            val deliBeginD = convertDate(deliBeginInfo!!)
            // 配信日前
            if (currentTime.before(deliBeginD)) {
                return String.format(EXPIRE_TITLE_RSV_FMT, deliBeginInfo!!)
            }
        }
        val expireDownload: String?
        val expireStream: String?
        val expireLicense: String?
        val txtBuf = StringBuilder()
        if (!isEmpty(expireStreamDate)) {
            expireStream = when {
                INDEFINITE_FLG == expireStreamDate -> {
                    EXPIRE_INDEFINITE
                }
                currentTime.after(convertDate(expireStreamDate)) -> {
                    EXPIRED
                }
                else -> {
                    getDisplayFormatDate(expireStreamDate)
                }
            }
            if (!isEmpty(expireStream)) {
                if (txtBuf.isNotEmpty()) {
                    txtBuf.append(LINE_FEED_CODE_STR)
                }
                txtBuf.append(String.format(EXPIRE_TITLE_ST_FMT, expireStream))
            }
        } else {
            expireStream = null
        }
        if (!isEmpty(expireDownloadDate)) {
            expireDownload = when {
                INDEFINITE_FLG == expireDownloadDate -> {
                    EXPIRE_INDEFINITE
                }
                currentTime.after(convertDate(expireDownloadDate)) -> {
                    EXPIRED
                }
                else -> {
                    getDisplayFormatDate(expireDownloadDate)
                }
            }
            if (!isEmpty(expireDownload)) {
                if (txtBuf.isNotEmpty()) {
                    txtBuf.append(LINE_FEED_CODE_STR)
                }
                txtBuf.append(String.format(EXPIRE_TITLE_DL_FMT, expireDownload))
            }
        } else {
            expireDownload = null
        }

        if (entity.contents.contentType == "vr") {
            // VRの場合は、ストリームとダウンロードの期限切れは同時
            expireLicense = expireDownload
        } else if (!isEmpty(expireDownload) && expireInfo.containsKey(KEY_LICENSE_EXPIRE_ON_PURCHASE)) {
            val licenseDate = expireInfo[KEY_LICENSE_EXPIRE_ON_PURCHASE]
            expireLicense = if (isEmpty(licenseDate)) {
                null
            } else if (INDEFINITE_FLG == licenseDate) {
                EXPIRE_INDEFINITE
            } else {
                if (convertDate(licenseDate).before(currentTime)) {
                    EXPIRED
                } else {
                    getDisplayFormatDate(licenseDate)
                }
            }
        } else {
            expireLicense = null
        }

        // Only one collapse rule exists here, and it compares the raw map strings expireStreamDate
        // and expireDownloadDate with the display-form expireLicense, unlike the other overloads,
        // which compare display values only.
        return if (expireStreamDate == expireDownloadDate && expireStreamDate == expireLicense) {
            String.format(EXPIRE_TITLE_FMT, expireStreamDate)
        } else {

            // Otherwise the license line follows the stream and download lines already collected.
            if (!isEmpty(expireLicense)) {
                // ライセンス購入期限がある場合は追加する
                if (txtBuf.isNotEmpty()) {
                    txtBuf.append(LINE_FEED_CODE_STR)
                }
                txtBuf.append(String.format(EXPIRE_TITLE_FMT, expireLicense))
            }

            txtBuf.toString()
        }
    }

    /**
     * エントリーからコンテンツ視聴・購入に関する情報を取得する.
     * @param content 購入済みコンテンツ情報
     * @param current 現在日時
     * @return 視聴・購入に関する情報
     */
    @JvmStatic
    fun getExpireInfo(content: GetListEntityContents, current: Calendar): HashMap<String, String> {
        // A fresh map is built on every call; the two flag keys are always set, and every other
        // key is present only when its value is non-empty.
        val map = HashMap<String, String>()

        // 配信終了日取得
        if ((content.contents.isStageLiveContent ||
                    Define.PlayType.live.toString() == content.contents.contentType)
            && !isEmpty(content.contents.liveEnd)
        ) {
            // live_expire holds liveEnd and is set only for stage-live or live items.
            map[KEY_EXPIRE_INFO_LIVE_EXPIRE] = content.contents.liveEnd
        }

        // ライブ配信日取得
        if (!isEmpty(content.contents.liveBegin)) {
            // live_begin is stored for any content type with a liveBegin, while live_expire above
            // needs a live or stage-live item.
            map[KEY_EXPIRE_INFO_LIVE_BEGIN_INFO] = content.contents.liveBegin
        }

        // GBandaiフラグ取得
        val gBandaiFlag = "gbandai" == content.contents.shopName

        // ライセンス購入期限取得
        var licenseExpireDate: String? = null
        // The license deadline is computed only when licenseExpireOnPurchase is set; gBandaiFlag,
        // true only for an exact shopName match, makes getExpireLimitDate take the time of day
        // from purchaseDate.
        if (!isEmpty(content.contents.licenseExpireOnPurchase)) {
            // 視聴期限取得
            var expire = content.contents.expire
            // For a download-type item that is not a stream pack and whose expire is not
            // INDEFINITE_DATE, expire is replaced by the later of playBegin and purchaseDate plus
            // licenseExpireOnPurchase days, as yyyy-MM-dd; e.g. playBegin 2021-1-10, purchase
            // 2021-1-15 and 7 days give '2021-01-22'.
            if (INDEFINITE_DATE != expire &&
                Define.PlayType.download.toString() == content.contents.transType &&
                !content.contents.isStreamPack
            ) {
                // Download期限
                var downloadExpire: Calendar?
                // 開始日+ライセンス購入期限
                downloadExpire = if (!isEmpty(content.contents.playBegin)) {
                    convertDate(content.contents.playBegin)
                } else {
                    null
                }

                // purchaseDate is parsed on this path whether or not playBegin exists, since it is
                // either the fallback start or the value compared against.
                val purchasedDate = convertDate(content.contents.purchaseDate)
                if (!isEmpty(downloadExpire)) {
                    // 購入日とDL期間計算済み日付で後なほうを使用
                    if (downloadExpire!!.before(purchasedDate)) {
                        downloadExpire = purchasedDate
                    }
                } else {
                    downloadExpire = purchasedDate
                }
                // 可能な日数が入っている場合は期限を設定
                if (!isEmpty(content.contents.licenseExpireOnPurchase)) {
                    // toInt throws NumberFormatException for a non-integer string; a non-empty but
                    // non-numeric licenseExpireOnPurchase stops the whole map build here.
                    val days = content.contents.licenseExpireOnPurchase.toInt()
                    // add changes the Calendar in place and rolls over months and years, e.g. 25
                    // January plus 10 days gives 4 February.
                    downloadExpire!!.add(Calendar.DAY_OF_MONTH, days)
                }
                // 期限化
                expire = convertExpireDate(downloadExpire)
            }

            // ライセンス購入期限取得
            licenseExpireDate = getExpireDate(
                content.contents.licenseExpireOnPurchase,
                content.contents.purchaseDate,
                expire,
                content.contents.end,
                gBandaiFlag,
                current
            )
            // convertDLDateStr appends ' 23:59:59' when the result has no time and leaves
            // INDEFINITE_FLG unchanged, so the stored value is either the sentinel or a full
            // datetime.
            if (!isEmpty(licenseExpireDate)) {
                licenseExpireDate = convertDLDateStr(licenseExpireDate!!)
                map[KEY_LICENSE_EXPIRE_ON_PURCHASE] = licenseExpireDate
            }
        }

        // DL期限取得
        val downloadStr = getDownloadExpire(content)
        // Download and stream deadlines pass the item's own expire, not the license-adjusted
        // expire computed above, which only feeds the license deadline.
        var downloadExpire = getExpireDate(
            downloadStr,
            content.contents.purchaseDate,
            content.contents.expire,
            content.contents.end,
            gBandaiFlag,
            current
        )
        if (!isEmpty(downloadExpire)) {
            downloadExpire = convertDLDateStr(downloadExpire!!)
            map[KEY_EXPIRE_INFO_DOWNLOAD_EXPIRE] = downloadExpire
        }
        // ST期限取得
        val streamingStr = getStreamExpire(content)
        var streamingExpire = getExpireDate(
            streamingStr,
            content.contents.purchaseDate,
            content.contents.expire,
            content.contents.end,
            gBandaiFlag,
            current
        )
        if (!isEmpty(streamingExpire)) {
            streamingExpire = convertDLDateStr(streamingExpire!!)
            map[KEY_EXPIRE_INFO_STREAM_EXPIRE] = streamingExpire
        }

        // 商品取り扱い期間取得
        val isEnableExpire = isEnableExpire(content.contents.begin, content.contents.end, current)
        // un_product_flag is the negation of isEnableExpire: 'true' means current lies outside
        // begin..end.
        map[KEY_EXPIRE_INFO_UN_PRODUCT_FLAG] = (!isEnableExpire).toString()
        // 視聴可否取得
        val isWatchable = isWatchable(downloadExpire, current) || isWatchable(streamingExpire, current) || isWatchable(
            licenseExpireDate,
            current
        ) || Define.PlayType.live.toString() == content.contents.contentType
        // Watchable when any of the three deadlines is INDEFINITE_FLG or strictly in the future,
        // or the item is live whatever its dates.
        map[KEY_EXPIRE_INFO_WATCHABLE_FLAG] = isWatchable.toString()
        // delivery_begin is copied without parsing; getViewingText parses it only when it checks
        // for a future delivery.
        if (!isEmpty(content.contents.deliveryBegin)) {
            map[KEY_EXPIRE_INFO_DELIVERY_BEGIN] = content.contents.deliveryBegin
        }

        return map
    }

    /**
     * エントリーからコンテンツ視聴・購入に関する情報を取得する.
     * @param entity 購入済みコンテンツ情報
     * @param current 現在日時
     * @return 視聴・購入に関する情報
     */
    @JvmStatic
    fun getExpireInfo(entity: PurchasedContent, current: Calendar): HashMap<String, String> {
        // Same derivation as the list overload, with one extra rule in the else branch for rows
        // without licenseExpireOnPurchase.
        val map = HashMap<String, String>()

        // 配信終了日取得
        if ((entity.isStageLiveContentFlag ||
                    Define.PlayType.live.toString() == entity.contentType)
            && !isEmpty(entity.liveEnd)
        ) {
            map[KEY_EXPIRE_INFO_LIVE_EXPIRE] = entity.liveEnd
        }

        // ライブ配信日取得
        if (!isEmpty(entity.liveBegin)) {
            map[KEY_EXPIRE_INFO_LIVE_BEGIN_INFO] = entity.liveBegin
        }

        // GBandaiフラグ取得
        val gBandaiFlag = "gbandai" == entity.shopName

        // ライセンス購入期限取得
        var licenseExpireDate: String? = null
        if (!isEmpty(entity.licenseExpireOnPurchase)) {
            // 視聴期限取得
            var expire = entity.expire
            // The adjusted expire uses the same steps as the list overload: the later of playBegin
            // and purchaseDate, plus the license day count, as yyyy-MM-dd.
            if (INDEFINITE_DATE != expire &&
                    Define.PlayType.download.toString() == entity.transType &&
                    !entity.isStreamPack) {
                // Download期限
                var downloadExpire: Calendar?
                // 開始日+ライセンス購入期限
                downloadExpire = if (!isEmpty(entity.playBegin)) {
                    convertDate(entity.playBegin)
                } else {
                    null
                }

                val purchasedDate = convertDate(entity.purchaseDate)
                if (!isEmpty(downloadExpire)) {
                    // 購入日とDL期間計算済み日付で後なほうを使用
                    if (downloadExpire!!.before(purchasedDate)) {
                        downloadExpire = purchasedDate
                    }
                } else {
                    downloadExpire = purchasedDate
                }
                // 可能な日数が入っている場合は期限を設定
                if (!isEmpty(entity.licenseExpireOnPurchase)) {
                    val days = entity.licenseExpireOnPurchase!!.toInt()
                    downloadExpire!!.add(Calendar.DAY_OF_MONTH, days)
                }
                // 期限化
                expire = convertExpireDate(downloadExpire)
            }

            // ライセンス購入期限取得
            licenseExpireDate = getExpireDate(
                entity.licenseExpireOnPurchase,
                entity.purchaseDate,
                expire,
                entity.end,
                gBandaiFlag,
                current
            )
            if (!isEmpty(licenseExpireDate)) {
                licenseExpireDate = convertDLDateStr(licenseExpireDate!!)
                map[KEY_LICENSE_EXPIRE_ON_PURCHASE] = licenseExpireDate
            }
        }
        else{
            // licenseExpireOnPurchaseがEmptyの場合
            if(entity.licenseExpireOnPurchase.isNullOrEmpty() &&
                Define.PlayType.download.toString() == entity.transType) {
                // For a download-type row with no licenseExpireOnPurchase, the license key is set
                // to INDEFINITE_FLG; licenseExpireDate stays null, so the watchable check below
                // does not use this entry.
                val shopName = entity.shopName
                // contains is a plain substring test, so any shop name containing '48' anywhere is
                // excluded.
                if(!shopName.contains("48")) {
                    // 48系ショップ名を除き、無期限にする
                    map[KEY_LICENSE_EXPIRE_ON_PURCHASE] = INDEFINITE_FLG
                }
            }
        }

        // DL期限取得
        val downloadStr = getDownloadExpire(entity)
        var downloadExpire = getExpireDate(
            downloadStr,
            entity.purchaseDate,
            entity.expire,
            entity.end,
            gBandaiFlag,
            current
        )
        if (!isEmpty(downloadExpire)) {
            downloadExpire = convertDLDateStr(downloadExpire!!)
            map[KEY_EXPIRE_INFO_DOWNLOAD_EXPIRE] = downloadExpire
        }
        // ST期限取得
        val streamingStr = getStreamExpire(entity)
        var streamingExpire = getExpireDate(
            streamingStr,
            entity.purchaseDate,
            entity.expire,
            entity.end,
            gBandaiFlag,
            current
        )
        if (!isEmpty(streamingExpire)) {
            streamingExpire = convertDLDateStr(streamingExpire!!)
            map[KEY_EXPIRE_INFO_STREAM_EXPIRE] = streamingExpire
        }

        // 商品取り扱い期間取得
        val isEnableExpire = isEnableExpire(entity.begin, entity.end, current)
        map[KEY_EXPIRE_INFO_UN_PRODUCT_FLAG] = (!isEnableExpire).toString()
        // 視聴可否取得
        val isWatchable = isWatchable(downloadExpire, current) || isWatchable(streamingExpire, current) || isWatchable(
            licenseExpireDate,
            current
        ) || Define.PlayType.live.toString() == entity.contentType
        map[KEY_EXPIRE_INFO_WATCHABLE_FLAG] = isWatchable.toString()
        if (!isEmpty(entity.deliveryBegin)) {
            map[KEY_EXPIRE_INFO_DELIVERY_BEGIN] = entity.deliveryBegin
        }

        return map
    }

    /**
     * エントリーからコンテンツ視聴・購入に関する情報を取得する.
     * @param entity 購入済みコンテンツ情報
     * @param current 現在日時
     * @return 視聴・購入に関する情報
     */
    @JvmStatic
    fun getExpireInfo(entity: GetPurchasedDetailEntity, current: Calendar): HashMap<String, String> {
        // Same as the PurchasedContent overload, reading entity.contents, including the '48' shop
        // rule for rows without licenseExpireOnPurchase.
        val map = HashMap<String, String>()

        // 配信終了日取得
        if ((entity.contents.isStageLiveContentFlag ||
                    Define.PlayType.live.toString() == entity.contents.contentType)
            && !isEmpty(entity.contents.liveEnd)
        ) {
            map[KEY_EXPIRE_INFO_LIVE_EXPIRE] = entity.contents.liveEnd
        }

        // ライブ配信日取得
        if (!isEmpty(entity.contents.liveBegin)) {
            map[KEY_EXPIRE_INFO_LIVE_BEGIN_INFO] = entity.contents.liveBegin
        }

        // GBandaiフラグ取得
        val gBandaiFlag = "gbandai" == entity.contents.shopName

        // ライセンス購入期限取得
        var licenseExpireDate: String? = null
        // The adjusted expire and the license deadline follow the same steps as the other
        // overloads.
        if (!isEmpty(entity.contents.licenseExpireOnPurchase)) {

            // 視聴期限取得
            var expire = entity.contents.expire
            if (INDEFINITE_DATE != expire &&
                    Define.PlayType.download.toString() == entity.contents.transType &&
                    !entity.contents.isStreamPack) {

                // Download期限
                var downloadExpire: Calendar?
                // 開始日+ライセンス購入期限
                downloadExpire = if (!isEmpty(entity.contents.playBegin)) {
                    convertDate(entity.contents.playBegin)
                } else {
                    null
                }

                val purchasedDate = convertDate(entity.contents.purchaseDate)
                if (!isEmpty(downloadExpire)) {
                    // 購入日とDL期間計算済み日付で後なほうを使用
                    if (downloadExpire!!.before(purchasedDate)) {
                        downloadExpire = purchasedDate
                    }
                } else {
                    downloadExpire = purchasedDate
                }
                // 可能な日数が入っている場合は期限を設定
                if (!isEmpty(entity.contents.licenseExpireOnPurchase)) {
                    val licenseExpireOnPurchase = entity.contents.licenseExpireOnPurchase!!.toInt()
                    downloadExpire!!.add(Calendar.DAY_OF_MONTH, licenseExpireOnPurchase)
                }
                // 期限化
                expire = convertExpireDate(downloadExpire)
            }

            // ライセンス購入期限取得
            licenseExpireDate = getExpireDate(
                entity.contents.licenseExpireOnPurchase,
                entity.contents.purchaseDate,
                expire,
                entity.contents.end,
                gBandaiFlag,
                current
            )
            if (!isEmpty(licenseExpireDate)) {
                licenseExpireDate = convertDLDateStr(licenseExpireDate!!)
                map[KEY_LICENSE_EXPIRE_ON_PURCHASE] = licenseExpireDate
            }
        }
        else{
            // licenseExpireOnPurchaseがEmptyの場合
            if(entity.contents.licenseExpireOnPurchase.isNullOrEmpty() &&
                    Define.PlayType.download.toString() == entity.contents.transType) {
                val shopName = entity.contents.shopName
                if(!shopName.contains("48")) {
                    // 48系ショップ名を除き、無期限にする
                    map[KEY_LICENSE_EXPIRE_ON_PURCHASE] = INDEFINITE_FLG
                }
            }
        }

        // DL期限取得
        val downloadStr = getDownloadExpire(entity)
        // The download and stream inputs come from overloads that decide availability from the
        // rate pattern rather than a target-device map or row flags.
        var downloadExpire = getExpireDate(
            downloadStr,
            entity.contents.purchaseDate,
            entity.contents.expire,
            entity.contents.end,
            gBandaiFlag,
            current
        )
        if (!isEmpty(downloadExpire)) {
            downloadExpire = convertDLDateStr(downloadExpire!!)
            map[KEY_EXPIRE_INFO_DOWNLOAD_EXPIRE] = downloadExpire
        }
        // ST期限取得
        val streamingStr = getStreamExpire(entity)
        var streamingExpire = getExpireDate(
            streamingStr,
            entity.contents.purchaseDate,
            entity.contents.expire,
            entity.contents.end,
            gBandaiFlag,
            current
        )
        if (!isEmpty(streamingExpire)) {
            streamingExpire = convertDLDateStr(streamingExpire!!)
            map[KEY_EXPIRE_INFO_STREAM_EXPIRE] = streamingExpire
        }

        // 商品取り扱い期間取得
        val isEnableExpire = isEnableExpire(entity.contents.begin, entity.contents.end, current)
        map[KEY_EXPIRE_INFO_UN_PRODUCT_FLAG] = (!isEnableExpire).toString()
        // 視聴可否取得
        val isWatchable = isWatchable(downloadExpire, current) || isWatchable(streamingExpire, current) || isWatchable(
            licenseExpireDate,
            current
        ) || Define.PlayType.live.toString() == entity.contents.contentType
        map[KEY_EXPIRE_INFO_WATCHABLE_FLAG] = isWatchable.toString()
        if (!isEmpty(entity.contents.deliveryBegin)) {
            map[KEY_EXPIRE_INFO_DELIVERY_BEGIN] = entity.contents.deliveryBegin
        }

        return map
    }

    /**
     * 期限文言取得処理.
     * @param expireTxt Expire文言
     * @param purchasedDate 購入日
     * @param expire 視聴期限
     * @param end 商品終了日
     * @param bandaiFlag バンダイフラグ
     * @param current 現在時刻
     * @return 期限文言
     */
    @JvmStatic
    fun getExpireDate(expireTxt: String?, purchasedDate: String, expire: String?, end: String?, bandaiFlag: Boolean,
                      current: Calendar?): String? {
        // A non-empty expireTxt with expire equal to INDEFINITE_DATE returns INDEFINITE_FLG before
        // any date is parsed.
        if (!isEmpty(expireTxt) && INDEFINITE_DATE == expire) {
            return INDEFINITE_FLG
        }

        // expireTxt selects the mode: INDEFINITE_FLG means no deadline of its own, bounded only by
        // the product end date; any other non-empty value except '0' means a finite deadline taken
        // from expire.
        val startDate: String?
        if (!isEmpty(expireTxt) && expireTxt == INDEFINITE_FLG) {
            // 無期限の場合、配信終了日とデフォルト終了日から短い日付を抜き出す
            val defaultEndDate = convertDate(INDEFINITE_DATETIME)
            // Without an end date, the current time stands in for it, passed through the
            // yyyy-MM-dd HH:mm:ss text and parsed again.
            val liveEndDate = if (isEmpty(end)) {
                convertDate(convertExpireDateWithTime(current))
            } else {
                convertDate(end)
            }
            // When INDEFINITE_DATETIME is after the end date, the result is the expire limit if
            // that limit is later than the end date, else the end date itself; otherwise
            // expireTxt, the sentinel, is returned unchanged. bandaiFlag is forced false here, so
            // the limit time is always 23:59:59.
            startDate = if (defaultEndDate.after(liveEndDate)) {
                val limitDate = getExpireLimitDate(purchasedDate, expire, false)
                if (!isEmpty(limitDate) && liveEndDate.before(limitDate)) {
                    // 配信終了日より視聴期限が後の場合は視聴期限を使用
                    String.format(
                            "%s %s:%s:%s",
                            convertExpireDateWithTime(limitDate), LIMIT_HOUR[0], LIMIT_HOUR[1], LIMIT_HOUR[2]
                    )
                } else {
                    // 配信終了日を使用
                    convertExpireDateWithTime(liveEndDate)
                }
            } else {
                expireTxt
            }
        } else {
            // Empty and '0' both mean there is no deadline of this type, and null makes
            // getExpireInfo leave the key out.
            if (isEmpty(expireTxt) || "0" == expireTxt) {
                // 期限がなければ終了
                return null
            }
            // 有期限あり
            val limitDate = getExpireLimitDate(purchasedDate, expire, bandaiFlag)
            // For a finite deadline the date comes only from expire and the time from purchaseDate
            // or 23:59:59; expireTxt is not used as a day count here. E.g. expire '2021-4-1'
            // without bandaiFlag gives '2021-04-01 23:59:59'.
            startDate = if (!isEmpty(limitDate)) {
                convertExpireDateWithTime(limitDate)
            } else {
                return null
            }
        }

        return startDate
    }

    /**
     * 視聴可否判定処理.
     * @param expire 期限
     * @param current 現在時刻
     * @return 視聴可否 可能:true 不可能:false
     */
    @JvmStatic
    fun isWatchable(expire: String?, current: Calendar): Boolean {
        // 無期限の場合
        if (INDEFINITE_FLG == expire) {
            // The sentinel is tested first so it never reaches convertDate.
            return true
        }
        // Null or empty expire means not watchable, and since before is strict a deadline equal to
        // current is not watchable either.
        if (!isEmpty(expire)) {
            val expireDate = convertDate(expire)
            // 期限内
            if (current.before(expireDate)) {
                return true
            }
            if (current.before(current)) {
                return true
            }
        }
        return false
    }

    /**
     * 購入期限がある場合に対象のCalendarへ変換.
     * @param purchaseDate 購入日時
     * @param expire 視聴期限日時
     * @param bandaiFlag GBandaiかどうか
     * @return 期限日時<br></br>
     * 期限なしもしくは購入日がない場合はnullを返す
     */
    @JvmStatic
    private fun getExpireLimitDate(purchaseDate: String?, expire: String?, bandaiFlag: Boolean): Calendar? {
        // Null is returned for a missing expire, or when bandaiFlag needs a purchase time that is
        // missing.
        if (isEmpty(expire)) {
            return null
        } else if (bandaiFlag && isEmpty(purchaseDate)) {
            return null
        }
        val limitHour = intArrayOf(0, 0, 0)
        // expire must be year-month-day with nothing after the day: each part goes to
        // Integer.parseInt, which throws NumberFormatException on extra text such as a time, and
        // fewer than three parts cause an ArrayIndexOutOfBoundsException.
        val expireArray = expire!!.split(DAY_POS).toTypedArray()
        val year = Integer.parseInt(expireArray[0])
        val month = Integer.parseInt(expireArray[1])
        val day = Integer.parseInt(expireArray[2])
        if (bandaiFlag) {
            // With bandaiFlag the time is copied from purchaseDate's 'date H:m:s' text; e.g.
            // purchase '2021-3-1 14:05:30' with expire '2021-3-31' gives 31 March 14:05:30.
            val purchasedDateArray = purchaseDate!!.split(DATE_POS).toTypedArray()
            val purchaseTimeArray = purchasedDateArray[1].split(TIME_POS).toTypedArray()
            limitHour[0] = Integer.parseInt(purchaseTimeArray[0])
            limitHour[1] = Integer.parseInt(purchaseTimeArray[1])
            limitHour[2] = Integer.parseInt(purchaseTimeArray[2])
        } else {
            limitHour[0] = LIMIT_HOUR[0]
            limitHour[1] = LIMIT_HOUR[1]
            limitHour[2] = LIMIT_HOUR[2]
        }

        // getInstance starts from the current instant in the default time zone; set overwrites
        // year through second but keeps that instant's MILLISECOND.
        val limitDate = Calendar.getInstance()
        // Calendar months are zero-based, so month 4 from the string is stored as 3.
        limitDate.set(year, month - 1, day, limitHour[0], limitHour[1], limitHour[2])

        return limitDate
    }

    /**
     * Calendarを文字列(yyyy年MM月dd日 HH:mm)へ変換します.
     * @param cal Calendarクラス
     * @return 文字列
     */
    @JvmStatic
    private fun convertExpireDateToJpFormat(cal: Calendar?): String? {
        if (cal == null) {
            return null
        }
        // %02d only pads to at least two digits, so a four-digit year prints in full; the month is
        // shifted by +1 because Calendar.MONTH is zero-based.
        val fmt = "%02d年%02d月%02d日 %02d:%02d"   // yyyy年MM月dd日 HH:mm

        return String.format(Locale.JAPANESE, fmt, cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DATE),
                cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE)
        )
    }

    /**
     * Calendarを文字列(yyyy-MM-dd)へ変換します.
     * @param cal Calendarクラス
     * @return 文字列
     */
    @JvmStatic
    private fun convertExpireDate(cal: Calendar?): String? {
        if (cal == null) {
            return null
        }

        // E.g. 22 January 2021 gives '2021-01-22'; getExpireInfo stores this as the adjusted
        // expire, which getExpireLimitDate later splits on '-'.
        return String.format(Locale.JAPANESE, "%02d-%02d-%02d", cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DATE)
        )
    }

    /**
     * Calendarを文字列(yyyy-MM-dd HH:mm:ss)へ変換します.
     * @param cal Calendarクラス
     * @return 文字列
     */
    @JvmStatic
    private fun convertExpireDateWithTime(cal: Calendar?): String? {
        if (cal == null) {
            return null
        }
        // Produces the zero-padded form, e.g. '2021-04-01 23:59:59'; getExpireDate returns this
        // text and also parses it again with convertDate.
        val fmt = "%02d-%02d-%02d %02d:%02d:%02d"   // yyyy-MM-dd HH:mm:ss

        return String.format(Locale.JAPANESE, fmt, cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DATE),
                cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE),
                cal.get(Calendar.SECOND)
        )
    }

    /**
     * ダウンロード期限({@value INDEFINITE_FLG})が入っているか。
     * 入っていなければライセンス期限か、ライセンス期限が入っていなければnullを返す.
     * @param content 購入情報
     * @return 期限
     */
    @JvmStatic
    private fun getDownloadExpire(content: GetListEntityContents): String? {
        // Download availability comes from the target-device map, which getTargetDevice may change
        // before it is read here.
        val targetDevice = getTargetDevice(content)

        var downloadExpire: String? = null
        if (targetDevice != null) {
            // The !! requires the map to contain a download entry whenever the map itself is
            // non-null.
            val isDliDevice = targetDevice[Define.PlayType.download.toString()]!!

            // nullのままであれば無期限とする
            if (isDliDevice) {
                // 基本はライセンス期限
                val licenseExpire = content.contents.licenseExpireOnPurchase
                // Priority: licenseExpireOnPurchase, replaced by the item's downloadExpire for
                // shops in isGetExceptExpireFloor's list, then INDEFINITE_FLG when both leave it
                // null. An empty but non-null downloadExpire from such a shop is returned as is,
                // and getExpireDate turns it into no deadline.
                if (!isEmpty(licenseExpire)) {
                    downloadExpire = licenseExpire
                }
                // ライセンス期限を上書きするショップがある場合は、download_expireで期限セット.
                if (isGetExceptExpireFloor(content.contents.shopName)) {
                    downloadExpire = content.contents.downloadExpire
                }
                if (downloadExpire == null) {
                    // 無期限セット
                    downloadExpire = INDEFINITE_FLG
                }
            }
        }

        return downloadExpire
    }

    /**
     * ダウンロード期限({@value INDEFINITE_FLG})が入っているか。
     * 入っていなければライセンス期限か、ライセンス期限が入っていなければnullを返す.
     * @param entity 購入情報
     * @return 期限
     */
    @JvmStatic
    private fun getDownloadExpire(entity: PurchasedContent): String? {
        // Availability comes from the row's isDownload flag; null here means no download deadline
        // at all, which differs from INDEFINITE_FLG.
        if (!entity.isDownload) {
            return null
        }

        var downloadExpire: String? = null
        // 基本はライセンス期限
        val licenseExpire = entity.licenseExpireOnPurchase
        if (!isEmpty(licenseExpire)) {
            downloadExpire = licenseExpire
        }
        // ライセンス期限を上書きするショップがある場合は、download_expireで期限セット.
        if (isGetExceptExpireFloor(entity.shopName)) {
            downloadExpire = entity.downloadExpire
        }
        if (downloadExpire == null) {
            // 無期限セット
            downloadExpire = INDEFINITE_FLG
        }

        return downloadExpire
    }

    /**
     * ダウンロード期限({@value INDEFINITE_FLG})が入っているか。
     * 入っていなければライセンス期限か、ライセンス期限が入っていなければnullを返す.
     * @param entity 購入情報
     * @return 期限
     */
    @JvmStatic
    private fun getDownloadExpire(entity: GetPurchasedDetailEntity): String? {
        // Availability is derived from the rate pattern by getTransTypeFlag; the priority rules
        // below match the other overloads.
        if (!isContentDownloadable(entity)) {
            return null
        }
        var downloadExpire: String? = null
        // 基本はライセンス期限
        val licenseExpire = entity.contents.licenseExpireOnPurchase
        if (!isEmpty(licenseExpire)) {
            downloadExpire = licenseExpire
        }
        // ライセンス期限を上書きするショップがある場合は、download_expireで期限セット.
        if (isGetExceptExpireFloor(entity.contents.shopName)) {
            downloadExpire = entity.contents.downloadExpire
        }
        if (downloadExpire == null) {
            // 無期限セット
            downloadExpire = INDEFINITE_FLG
        }

        return downloadExpire
    }

    /**
     * 購入情報のratePatternでストリーミング・ダウンロードが可能かを判断.
     * @param content 購入情報
     * @return ストリーミング・ダウンロード可能状態の真偽値のペア
     */
    private fun getTransTypeFlag(content: GetPurchasedDetailEntity): Pair<Boolean, Boolean> {
        // androidPattern is preferred; androidDrmPattern is used only when androidPattern, or the
        // whole ratePattern, is null.
        val ratePattern = content.contents.ratePattern
        val pattern = ratePattern?.androidPattern ?: ratePattern?.androidDrmPattern
        // Streaming counts as available whenever the chosen pattern has any st value.
        val isST = pattern?.st != null
        val isDL = pattern?.dl ?: pattern?.dl6 ?: pattern?.dl7 !== null
        // android.util.Pair carries the two flags: first is streaming, second is download.
        return Pair(isST, isDL)
    }

    /**
     * コンテンツがストリーミング可能かを判断.
     * @param content 購入情報
     * @return 真偽値
     */
    private fun isContentStreaming(content: GetPurchasedDetailEntity): Boolean {
        // Each call recomputes the pattern pair, so getStreamExpire and getDownloadExpire read the
        // rate pattern separately.
        val transTypes = getTransTypeFlag(content)
        return transTypes.first
    }

    /**
     * コンテンツがダウンロード可能かを判断.
     * @param content 購入情報
     * @return 真偽値
     */
    private fun isContentDownloadable(content: GetPurchasedDetailEntity): Boolean {
        val transTypes = getTransTypeFlag(content)
        return transTypes.second
    }

    /**
     * ストリーム期限({@value INDEFINITE_FLG})が入っているか。
     * 入っていなければライセンス期限か、ライセンス期限が入っていなければnullを返す.
     * @param content 購入情報
     * @return 期限
     */
    @JvmStatic
    private fun getStreamExpire(content: GetListEntityContents): String? {
        // Null is returned when the map is null or streaming is off; the !! requires a streaming
        // entry whenever the map is non-null.
        val targetDevice = getTargetDevice(content)

        var streamingExpire: String? = null
        if (targetDevice != null) {
            val streamingDevice = targetDevice[Define.PlayType.streaming.toString()]!!

            if (streamingDevice) {
                // HAKE用ショップの場合、stream_expireで期限セット
                if (isGetExceptExpireFloor(content.contents.shopName) ||
                    "anime" == content.contents.shopName) {
                    // Only listed shops and 'anime' take streamExpire first; for other shops
                    // streamingExpire is still null, so the branches below fall to INDEFINITE_FLG,
                    // then licenceExpireDate, then streamExpire.
                    streamingExpire = content.contents.streamExpire
                }
                // A listed shop's own non-empty streamExpire wins outright, and if that is
                // INDEFINITE_FLG the same sentinel is returned.
                if (!isEmpty(streamingExpire)) {
                    // 期限あり
                    return streamingExpire
                } else if (INDEFINITE_FLG == content.contents.streamExpire) {
                    // 無期限
                    return INDEFINITE_FLG
                } else if (!isEmpty(content.contents.licenceExpireDate)) {
                    streamingExpire = content.contents.licenceExpireDate
                    return streamingExpire
                } else {
                    // For unlisted shops the licence date takes precedence over a dated
                    // streamExpire; streamExpire is the last fallback and may be null or empty,
                    // which getExpireDate turns into null.
                    streamingExpire = content.contents.streamExpire
                    return streamingExpire
                }
            }
        }
        // 非対象ショップの場合nullで返す
        return null
    }

    /**
     * ストリーム期限({@value INDEFINITE_FLG})が入っているか。
     * 入っていなければライセンス期限か、ライセンス期限が入っていなければnullを返す.
     * @param entity 購入情報
     * @return 期限
     */
    @JvmStatic
    private fun getStreamExpire(entity: PurchasedContent): String? {
        // Availability comes from the row's isStreaming flag; the remaining rules match the list
        // overload, with licenseExpireDate as the fallback field.
        if (!entity.isStreaming) {
            return null
        }
        var streamingExpire: String? = null
        // HAKE用ショップの場合、stream_expireで期限セット
        if (isGetExceptExpireFloor(entity.shopName) ||
            "anime" == entity.shopName) {
            streamingExpire = entity.streamExpire
        }
        if (!isEmpty(streamingExpire)) {
            // 期限あり
            return streamingExpire
        } else if (INDEFINITE_FLG == entity.streamExpire) {
            // 無期限
            return INDEFINITE_FLG
        } else if (!isEmpty(entity.licenseExpireDate)) {
            streamingExpire = entity.licenseExpireDate
            return streamingExpire
        } else {
            streamingExpire = entity.streamExpire
            return streamingExpire
        }
    }

    /**
     * ストリーム期限({@value INDEFINITE_FLG})が入っているか。
     * 入っていなければライセンス期限か、ライセンス期限が入っていなければnullを返す.
     * @param entity 購入情報
     * @return 期限
     */
    @JvmStatic
    private fun getStreamExpire(entity: GetPurchasedDetailEntity): String? {
        // Availability comes from the rate pattern via isContentStreaming; the remaining rules
        // match the other overloads.
        if (!isContentStreaming(entity)) {
            return null
        }
        var streamingExpire: String? = null
        // HAKE用ショップの場合、stream_expireで期限セット
        if (isGetExceptExpireFloor(entity.contents.shopName) ||
            "anime" == entity.contents.shopName) {
            streamingExpire = entity.contents.streamExpire
        }
        if (!isEmpty(streamingExpire)) {
            // 期限あり
            return streamingExpire
        } else if (INDEFINITE_FLG == entity.contents.streamExpire) {
            // 無期限
            return INDEFINITE_FLG
        } else if (!isEmpty(entity.contents.licenceExpireDate)) {
            streamingExpire = entity.contents.licenceExpireDate
            return streamingExpire
        } else {
            streamingExpire = entity.contents.streamExpire
            return streamingExpire
        }
    }

    /**
     * 対象商品が取り扱い期間か。
     * @param begin 取り扱い期間開始
     * @param end 取り扱い期間終了
     * @param currentTime 現在時刻
     * @return true: 期間内 / false: 期間外
     */
    @JvmStatic
    fun isEnableExpire(begin: String?, end: String?, currentTime: Calendar): Boolean {
        // A missing begin or end is replaced by currentTime itself, and since both comparisons are
        // strict a missing bound makes the result false; e.g. an empty begin gives
        // currentTime.before(currentTime), which is false.
        val startData = if (isEmpty(begin)) {
            currentTime
        } else {
            convertDate(begin)
        }
        val endData = if (isEmpty(end)) {
            currentTime
        } else {
            convertDate(end)
        }

        // 開始日時が現在時刻より前、かつ現在時刻が終了日時より前の場合はtrueを返す
        return startData.before(currentTime) && currentTime.before(endData)
    }

    /**
     * 日付コンバート処理(ゼロ埋め補正アリ).
     * @param targetDate 変換対象日付文字列(yyyy-M-d H:m:s)
     * @return Calender
     */
    @JvmStatic
    fun convertDate(targetDate: String?): Calendar {
        // Most string-to-Calendar parsing here goes through this wrapper; isLiveOpen and
        // isLiveClose call DmmDate.convertDate directly, isLiveOpenAfterToday uses
        // SimpleDateFormat, and getExpireLimitDate builds its Calendar by hand.
        return DmmDate.convertDate(targetDate)
    }

    /**
     * ダウンロード期限終了日に時刻がない場合時刻を追加.
     * @param dateStr 終了日
     * @return 終了日時
     */
    @JvmStatic
    private fun convertDLDateStr(dateStr: String): String {
        var dlExpireStr = dateStr

        // ダウンロード用期限は無期限文字を時刻なしで返却しているので、変換しない.
        if (INDEFINITE_FLG == dateStr) {
            return dlExpireStr
        }
        // A string without ':' is treated as date-only and gets ' 23:59:59' appended, e.g.
        // '2021-4-1' becomes '2021-4-1 23:59:59'; any string containing ':' is returned unchanged.
        if (!dateStr.contains(TIME_POS)) {
            dlExpireStr = String.format(
                "%s %s%s%s%s%s", dateStr,
                LIMIT_HOUR[0], TIME_POS, LIMIT_HOUR[1], TIME_POS, LIMIT_HOUR[2]
            )
        }

        return dlExpireStr
    }

    /**
     * コンテンツ毎の購入タイプをDL・STどちらが可能なのかを取得.
     * @param content 購入コンテンツ情報
     * @return ターゲットデバイス
     */
    @JvmStatic
    private fun getTargetDevice(content: GetListEntityContents): HashMap<String, Boolean>? {
        // The map read here is the entity's targetTransType; isDLTransType is true only when that
        // map exists and its download entry is true.
        val targetDevice = content.contents.targetTransType

        // targetTransTypeが空、もしくはDLに対応していない
        var isDLTransType = targetDevice != null && targetDevice.containsKey(Define.PlayType.download.toString()) &&
                targetDevice[Define.PlayType.download.toString()]!!
        val shopName = content.contents.shopName
        // isIsilonがnullの場合、falseとする
        val isIsilon = content.contents.isIsilon ?: false

        // 【特殊対応】TODOIにDLが付与されていないが、DLが可能であるので付与する.
        if ((shopName == "gvideoi" || shopName == "gvideoia") && isDLTransType && isIsilon) {
            // This branch runs only when download is already true, so its effect is to set
            // streaming to true as well, for the two named shops when isIsilon is set; the write
            // goes into the map taken from the entity.
            isDLTransType = true
            targetDevice!![Define.PlayType.download.toString()] = isDLTransType
            targetDevice[Define.PlayType.streaming.toString()] = isDLTransType
        }

        return targetDevice
    }

    /**
     * 商品にDL期限が存在するショップのリスト.
     * @param shop ショップ名
     * @return DL期限がある場合はtrue
     */
    @JvmStatic
    private fun isGetExceptExpireFloor(shop: String): Boolean {
        var ret = false

        // The list is rebuilt on every call, and matching is exact and case-sensitive, so a name
        // that differs only in case does not match.
        val targetShopList = listOf(
            "gtoaster", "toaster", "gbandai", "gtod", "gakb48", "gske48",
            "gnmb48", "ghkt48", "gngt48", "stu48", "videoig",
            "gvideoi", "gvideoia", "videoi", "videoia"
        )
        when (shop) {
            in targetShopList -> {
                ret = true
            }
            else -> {
            }
        }

        return ret
    }

    /**
     * Reserved means reserveFlag is set and isContentPlayBegin reports the start has not been
     * reached; once the start passes, the item is treated as normal even with the flag still set.
     */
    @JvmStatic
    private fun isReserveContent(entity: GetListEntityContents, currentTime: Calendar): Boolean {
        if (entity.contents.reserveFlag
            && !isContentPlayBegin(entity, currentTime)
        ) {
            return true
        }
        return false
    }

    /**
     * Same rule, using the Room row's isReserveFlag.
     */
    @JvmStatic
    private fun isReserveContent(entity: PurchasedContent, currentTime: Calendar): Boolean {
        if (entity.isReserveFlag
            && !isContentPlayBegin(entity, currentTime)
        ) {
            return true
        }
        return false
    }

    /**
     * Same rule, using the detail entity's reserveFlag.
     */
    @JvmStatic
    private fun isReserveContent(entity: GetPurchasedDetailEntity, currentTime: Calendar): Boolean {
        if (entity.contents.reserveFlag
            && !isContentPlayBegin(entity, currentTime)
        ) {
            return true
        }
        return false
    }

    /**
     * 日付から日付部分だけ抜き出し表示期限情報に変換.
     * @param date 元の日付文字列
     * @param fmt 表示フォーマット
     * @return 変換後日付文字列
     */
    @JvmStatic
    private fun getDisplayFormatDate(date: String?, fmt: String? = null): String? {
        // Only the part before the first space is kept, so the time of day is dropped; callers in
        // this object never pass fmt, so the default format with a fixed 23:59 is always used.
        var dateStr: String? = null
        if (isEmpty(date)) {
            return null
        }
        var tempDate: String = date!!
        if (tempDate.contains(DATE_POS)) {
            tempDate = tempDate.split(DATE_POS)[0]
        }
        // A date DmmDate.checkFormat rejects gives null, which getViewingText then treats as an
        // absent line.
        if (!DmmDate.checkFormat(tempDate)) {
            return dateStr
        }

        val split = tempDate.split(DAY_POS)
        // The parts are inserted as they are, without zero padding; e.g. '2021-4-1 23:59:59' gives
        // '2021年4月1日 23:59'.
        if (split.size > 2) {
            if (fmt != null && !isEmpty(fmt)) {
                dateStr = String.format(Locale.JAPANESE, fmt, split[0], split[1], split[2])
            } else {
                dateStr = String.format(Locale.JAPANESE,  "%s年%s月%s日 23:59", split[0], split[1], split[2])
            }
        }

        return dateStr
    }
}
