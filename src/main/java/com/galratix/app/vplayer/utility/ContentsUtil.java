/*
 * Builds the expiry, reservation and live-date labels shown for purchased contents, and also fills
 * list-request parameters, stores a dialog preference and builds resume records for playback.
 * getDigitalPlayExpire is the main path: it asks getExpireInfo for a map of derived dates and
 * flags, which getExpireInfo builds with getExpireDate, isEnableExpire and isWatchable. It then
 * picks, in order, a discontinued label, a reservation date, a live date, a delivery date or an
 * expiry label refined by transfer type and shop. The code's own formatters write dates as
 * "yyyy-MM-dd" or "yyyy-MM-dd HH:mm:ss" strings, and parsing goes through DmmDate.convertDate. The
 * only state kept between calls is the shared preference written by setDlgShowagainMiracast.
 */
package com.galratix.app.vplayer.utility;

import android.content.Context;
import android.content.SharedPreferences;

import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.common.DmmDate;
import com.galratix.app.download.entity.DownloadContentEntity;
import com.galratix.app.player.common.Define;
import com.galratix.app.player.resume.entity.ResumeContentsEntity;
import com.galratix.app.vplayer.connection.CategoryFilterType;
import com.galratix.app.vplayer.connection.GetListConnection;
import com.galratix.app.vplayer.entity.connection.GetListEntityContents;
import com.galratix.app.vplayer.entity.connection.GetPackEntityDetailContents;
import com.galratix.app.vplayer.fragment.purchased.bindingmodel.PurchasedBindingModel;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Holds only static members, and the private constructor below keeps it from being instantiated.
 */
public final class ContentsUtil {

    /**
     * Marker for "no limit": getExpireDate returns it, isWatchable treats it as watchable at any
     * time, and convertDLDateStr passes it through without appending a time.
     */
    public static final String INDEFINITE_FLG = "999";
    /**
     * An expire equal to this date counts as open-ended: getExpireInfo skips the license-day
     * calculation for it, and getExpireDate returns the marker when a per-type limit is also set.
     */
    public static final String INDEFINITE_DATE = "2038-01-01";
    /**
     * Threshold between finite and open-ended product end dates, used by getExpireDate's "999"
     * branch and by the package and streaming branches of getDigitalPlayExpire.
     */
    public static final String INDEFINITE_DATETIME = "2038-01-01 10:00:00";
    private static final String LINE_FEED_CODE_STR = "\n";

    /**
     * Keys of the map that getExpireInfo builds and getDigitalPlayExpire reads; the two flag
     * entries hold "true" or "false" strings.
     */
    private static final String KEY_LICENSE_EXPIRE_ON_PURCHASE = "license_expire_on_purchase";
    private static final String KEY_EXPIRE_INFO_LIVE_BEGIN_INFO = "live_begin";
    private static final String KEY_EXPIRE_INFO_LIVE_EXPIRE = "live_expire";
    private static final String KEY_EXPIRE_INFO_DOWNLOAD_EXPIRE = "download_expire";
    private static final String KEY_EXPIRE_INFO_STREAM_EXPIRE = "stream_expire";
    private static final String KEY_EXPIRE_INFO_WATCHABLE_FLAG = "watchable_flag";
    private static final String KEY_EXPIRE_INFO_UN_PRODUCT_FLAG = "un_product_flag";
    private static final String KEY_EXPIRE_INFO_DELIVERY_BEGIN = "delivery_begin";

    /**
     * End-of-day time appended to date-only limits, so a limit day stays valid until its last
     * second, e.g. "yyyy-MM-dd" becomes "yyyy-MM-dd 23:59:59".
     */
    private static final int[] LIMIT_HOUR = {23, 59, 59};
    /**
     * Separator used by getExpireLimitDate to split a date into year, month and day parts.
     */
    private static final String DAY_POS = "-";

    /**
     * 視聴期限文言の表記を定義
     */
    private static final String EXPIRE_TITLE = "\u8996\u8074\u671f\u9650";
    private static final String EXPIRE_TITLE_DL = "\u30c0\u30a6\u30f3\u30ed\u30fc\u30c9\u671f\u9650";
    private static final String EXPIRE_TITLE_ST = "\u30b9\u30c8\u30ea\u30fc\u30df\u30f3\u30b0\u671f\u9650";
    private static final String EXPIRE_TITLE_IS_UN_PRODUCT = "\u5546\u54c1\u53d6\u308a\u6271\u3044\u7d42\u4e86";
    /**
     * The format strings below join a label with a separator and the substituted value; the
     * reservation formats take an already formatted date.
     */
    private static final String EXPIRE_TITLE_DL_FMT = EXPIRE_TITLE_DL + "\uff1a%s";
    private static final String EXPIRE_TITLE_ST_FMT = EXPIRE_TITLE_ST + "\uff1a%s";
    private static final String EXPIRE_TITLE_FMT = EXPIRE_TITLE + "\uff1a%s";
    private static final String EXPIRE_TITLE_LIVE_FMT = "\u30e9\u30a4\u30d6\u914d\u4fe1\u65e5 %s";
    private static final String EXPIRE_TITLE_RSV_FMT = "%s \uff5e \u914d\u4fe1\u4e88\u5b9a";
    private static final String EXPIRE_TITLE_RSV_ORIGINAL_FMT = "%s" + "\u914d\u4fe1\u4e88\u5b9a";
    /**
     * Substituted into EXPIRE_TITLE_FMT where the limit is open-ended, while EXPIRED is used once
     * the limit or the live end has passed.
     */
    private static final String EXPIRE_INDEFINITE = "\u7121\u671f\u9650";
    private static final String EXPIRED = "\u671f\u9650\u5207\u308c";

    /** ミラキャスト説明ダイアログの「次から表示しない」の保存先 */
    private static final String PREF_MIRACAST = "miracast_dialog";
    /**
     * Key under the PREF_MIRACAST preference file; the stored value is read back as-is by
     * getDlgShowagainMiracast.
     */
    private static final String KEY_DLG_SHOWAGAIN_MIRACAST = "dlg_showagain_miracast";

    /** 購入済み一覧の並び順の位置: 新しい順、古い順 */
    private static final int SORT_POSITION_DESC = 0;
    private static final int SORT_POSITION_ASC = 1;

    /**
     * Private so the class is used only through its static methods.
     */
    private ContentsUtil() {
    }

    /**
     * ミラキャスト説明ダイアログの「次から表示しない」状態 ("checked" / "notchecked")。未保存は ""。
     */
    public static String getDlgShowagainMiracast(Context context) {
        return context.getSharedPreferences(PREF_MIRACAST, Context.MODE_PRIVATE)
                .getString(KEY_DLG_SHOWAGAIN_MIRACAST, "");
    }

    public static void setDlgShowagainMiracast(Context context, String value) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a later getDlgShowagainMiracast call sees the new value.
        SharedPreferences.Editor editor = context.getSharedPreferences(PREF_MIRACAST, Context.MODE_PRIVATE).edit();
        editor.putString(KEY_DLG_SHOWAGAIN_MIRACAST, value).apply();
    }

    /**
     * 購入済み一覧の絞り込みカテゴリを getList のパラメータに入れる。位置は CategoryFilterType の並び
     * (0 = すべて: shop_name を送らない)。
     */
    public static void setConditionCategory(int position, Map<String, Object> params) {
        // The position indexes CategoryFilterType.values() in declaration order; a position
        // outside that range throws ArrayIndexOutOfBoundsException before params is touched.
        CategoryFilterType type = CategoryFilterType.values()[position];
        if (type != CategoryFilterType.ALL) {
            params.put(GetListConnection.API_KEY_SHOP_NAME, type.getRefineValue());
        }
    }

    /**
     * 購入済み一覧の並び順を getList のパラメータに入れる (0 = desc, 1 = asc; 視聴履歴順は送らない)。
     */
    public static void setConditionSort(int position, Map<String, Object> params) {
        // Any position other than these two leaves the sort key out of params.
        if (position == SORT_POSITION_DESC) {
            params.put(GetListConnection.API_KEY_SORT, GetListConnection.SORT_DESC);
        } else if (position == SORT_POSITION_ASC) {
            params.put(GetListConnection.API_KEY_SORT, GetListConnection.SORT_ASC);
        }
    }

    /**
     * LiveのOpen判定
     */
    public static boolean isLiveOpen(String playBegin, String now) {
        final Calendar calPlayBegin = convertDate(playBegin);
        final Calendar calNow = convertDate(now);

        // Inclusive: the live counts as open exactly at its begin instant.
        return calNow.compareTo(calPlayBegin) >= 0;
    }

    /**
     * LiveのClose判定
     */
    public static boolean isLiveClose(String liveEnd, String now) {
        final Calendar calLiveEnd = convertDate(liveEnd);
        final Calendar calNow = convertDate(now);

        // Strict: at the exact end instant the live is not yet closed.
        return calNow.compareTo(calLiveEnd) > 0;
    }

    /**
     * コンテンツが配信期限を迎えているか判定.
     */
    public static boolean isDistributionExpire(final PurchasedBindingModel contents, final String now) {
        return isDistributionExpire(contents.getEnd(), now);
    }

    /**
     * 配信終了日付が表す日時を過ぎているか判定します。
     */
    public static boolean isDistributionExpire(final String strEnd, final String target) {
        // The target is parsed once here, then compared by the private overload below.
        Calendar targetDate = DmmDate.convertDate(target);

        return isDistributionExpire(strEnd, targetDate);
    }

    private static boolean isDistributionExpire(final String strEnd, final Calendar targetDate) {
        Calendar endDate = DmmDate.convertDate(strEnd);

        // If either date cannot be converted, the content is reported as not expired rather than
        // failing.
        if (endDate == null || targetDate == null) {
            return false;
        }

        // Strictly after: at the exact end instant the content is not yet expired.
        return targetDate.compareTo(endDate) > 0;
    }

    /**
     * ライブの再生時間前（開始前）の判定
     */
    private static boolean isBeforeLive(String playBegin, Calendar now) {
        Calendar calPlayBegin = convertDate(playBegin);
        // before() is strict, so at the begin instant the live is no longer "before".
        return now.before(calPlayBegin);
    }

    public static boolean isContentPlayBegin(PurchasedBindingModel contents, Calendar now) {
        // Live contents are judged only by play begin; the other start dates are ignored for them.
        if (contents.getContentType().equals(Define.PlayType.live.toString())) {
            return !isBeforeLive(contents.getPlayBegin(), now);
        }

        // 再生開始日を取得
        Calendar playBeginDate = convertDate(contents.getPlayBegin());
        // For other types the latest-priority field that is present wins, not the earliest date:
        // with playBegin, stBegin and deliveryBegin all set, only deliveryBegin is compared, even
        // if it is earlier than the others.
        Calendar playStartDate;

        // ストリーム開始日がある場合、playBeginよりも優先される
        playStartDate = (!DmmCommonUtil.isEmpty(contents.getStBegin())) ? convertDate(contents.getStBegin()) : playBeginDate;

        // 配信開始日がある場合、playBegin/ストリーム開始日よりも優先される
        playStartDate = (!DmmCommonUtil.isEmpty(contents.getDeliveryBegin())) ? convertDate(contents.getDeliveryBegin()) : playStartDate;

        // 現在の日付が再生開始日よりも前でないかチェック
        return !now.before(playStartDate);
    }

    /**
     * コンテンツの有効期限が過ぎているか
     *
     * @param content PurchasedBindingModel
     * @param now     現在の時間
     * @return boolean
     */
    public static boolean isExpire(PurchasedBindingModel content, String now) {

        Calendar currentDate = DmmDate.convertDate(now);
        // The expire date is padded to 23:59:59 by convertDLDateStr, so a purchase stays valid
        // through its whole last day.
        Calendar expireDate = convertDate(convertDLDateStr(content.getExpire()));
        // Download purchases from shops outside the exclusion list that have no license-days value
        // are never reported as expired; every other case compares now against the padded expire
        // date.
        if (content.getTransType().equals("download") && !isGetExceptExpireFloor(content.getShopName())) {
            if (DmmCommonUtil.isEmpty(content.getLicenseExpireOnPurchase())) {
                return false;
            }
        }

        return currentDate.after(expireDate);
    }

    /**
     * 期限表記取得
     *
     * @param content PurchasedBindingModel
     * @param now     現在の時間
     * @return 期限文言
     */
    public static String getDigitalPlayExpire(PurchasedBindingModel content, Calendar now) {
        // A reserved item with an approximate release date is labelled before the null check on
        // now, so this label is returned even when now is null.
        if (content.isReserveFlag() && !DmmCommonUtil.isEmpty(content.getApproxReleaseDate())) {
            return String.format(EXPIRE_TITLE_RSV_ORIGINAL_FMT, content.getApproxReleaseDate());
        }

        // With no current time there is nothing to compare, so the caller gets no label.
        if (now == null) {
            return null;
        }

        // Flags come back as strings written by Boolean.toString and are parsed again with
        // Boolean.valueOf.
        HashMap<String, String> expireInfo = getExpireInfo(content, now);

        final boolean isUnProductFlag = expireInfo.containsKey(KEY_EXPIRE_INFO_UN_PRODUCT_FLAG)
            ? Boolean.valueOf(expireInfo.get(KEY_EXPIRE_INFO_UN_PRODUCT_FLAG)) : false;
        final boolean isWatchableFlag = expireInfo.containsKey(KEY_EXPIRE_INFO_WATCHABLE_FLAG)
            ? Boolean.valueOf(expireInfo.get(KEY_EXPIRE_INFO_WATCHABLE_FLAG)) : false;
        final String liveExpireDate = expireInfo.containsKey(KEY_EXPIRE_INFO_LIVE_EXPIRE)
            ? expireInfo.get(KEY_EXPIRE_INFO_LIVE_EXPIRE) : null;
        final String liveBeginDate = expireInfo.containsKey(KEY_EXPIRE_INFO_LIVE_BEGIN_INFO)
            ? expireInfo.get(KEY_EXPIRE_INFO_LIVE_BEGIN_INFO) : null;
        // Unlike the entries above, an empty delivery begin is treated the same as a missing one.
        final String deliveryBeginDate = !DmmCommonUtil.isEmpty(expireInfo.get(KEY_EXPIRE_INFO_DELIVERY_BEGIN))
            ? expireInfo.get(KEY_EXPIRE_INFO_DELIVERY_BEGIN) : null;

        // 商品取り扱い終了&&視聴不可の場合
        if (isUnProductFlag && !isWatchableFlag) {
            // Shown only when the product is outside its handling period and no download, stream
            // or purchase limit still allows viewing; live contents are marked watchable in
            // getExpireInfo, so they never reach this label.
            return EXPIRE_TITLE_IS_UN_PRODUCT;
        }

        // Reservation means the reserve flag is set and isContentPlayBegin says the start time has
        // not yet been reached.
        if (isReserveContent(content, now)) {
            // 配信日取得
            String playBegin;
            // The delivery date shown prefers live begin, then delivery begin, then play begin.
            if (!DmmCommonUtil.isEmpty(liveBeginDate)) {
                playBegin = liveBeginDate;
            } else if (!DmmCommonUtil.isEmpty(deliveryBeginDate)) {
                playBegin = deliveryBeginDate;
            } else {
                playBegin = content.getPlayBegin();
            }

            if (!DmmCommonUtil.isEmpty(playBegin)) {
                // 配信日取得
                playBegin = convertExpireDateToJpFormat(convertDate(playBegin));
                // 配信日文言取得
                if (!DmmCommonUtil.isEmpty(playBegin)) {
                    // The reservation label shows the date with hours and minutes, as formatted by
                    // convertExpireDateToJpFormat.
                    return String.format(EXPIRE_TITLE_RSV_FMT, playBegin);
                }
            }

            // A reservation with no usable start date gets no label at all.
            return null;

        } else {
            // 配信期限の表示を「ライブ配信日」表記に
            if (!DmmCommonUtil.isEmpty(liveExpireDate)) {
                String expire;
                // Live expire is present only for stage-live or live-type contents; past the live
                // end the label says expired, otherwise it shows the live begin converted by
                // TimeUtil.dateConvertSlashFormat.
                if (now.after(convertDate(liveExpireDate))) {
                    // 期限切れ
                    expire = EXPIRED;
                } else {
                    expire = TimeUtil.dateConvertSlashFormat(content.getLiveBegin());
                }
                // 配信日文言取得
                if (!DmmCommonUtil.isEmpty(expire)) {
                    return String.format(EXPIRE_TITLE_LIVE_FMT, expire);
                }
            }

            // A future delivery begin gets the reservation label, with the stored string inserted
            // as-is rather than reformatted as on the reservation path above.
            if (!DmmCommonUtil.isEmpty(deliveryBeginDate) && now.before(convertDate(deliveryBeginDate))) {
                // 配信日文言取得
                return String.format(EXPIRE_TITLE_RSV_FMT, deliveryBeginDate);
            }

            // Despite its name this holds the content's expire date at 23:59:59, not the current
            // time; it is both the default label value and a comparison point below.
            Calendar currentDate = convertDate(convertDLDateStr(content.getExpire()));
            String title = String.format(EXPIRE_TITLE_FMT, convertExpireDateToJpFormat(currentDate));

            // Product ids ending in "rp" keep the plain dated label and skip the download and
            // streaming refinements.
            if (content.getProductId().endsWith("rp")) {
                return title;
            }

            // Download purchases from shops outside the exclusion list are split by whether a
            // license-days value exists.
            if (content.getTransType().equals("download") && !isGetExceptExpireFloor(content.getShopName())) {
                // With no license days: if the end is before the open-ended threshold and after
                // the expire date, three lines are built (streaming limit, download limit,
                // open-ended viewing), otherwise a single open-ended line is used.
                if (DmmCommonUtil.isEmpty(content.getLicenseExpireOnPurchase())) {
                    // パッケージ
                    if (convertDate(INDEFINITE_DATETIME).after(convertDate(content.getEnd()))
                        && convertDate(content.getEnd()).after(currentDate)) {
                        title = String.format(EXPIRE_TITLE_ST_FMT, convertExpireDateToJpFormat(convertDate(content.getEnd())));
                        // The lines are joined with "\n", so the view showing this label has to
                        // allow multiple lines.
                        title += LINE_FEED_CODE_STR;
                        title += String.format(EXPIRE_TITLE_DL_FMT, convertExpireDateToJpFormat(convertDate(content.getEnd())));
                        title += LINE_FEED_CODE_STR;
                        title += String.format(EXPIRE_TITLE_FMT, EXPIRE_INDEFINITE);

                    } else {
                        title = String.format(EXPIRE_TITLE_FMT, EXPIRE_INDEFINITE);
                    }

                } else {
                    // 個別
                    if (now.after(currentDate)) {
                        // Individual purchase: once now is past the expire day the label switches
                        // to expired, otherwise the dated label is kept.
                        title = String.format(EXPIRE_TITLE_FMT, EXPIRED);
                    }
                }

            } else {
                // ストリーミング
                if ((convertDate(content.getEnd()).after(convertDate(INDEFINITE_DATETIME))
                    || convertDate(content.getEnd()).equals(convertDate(INDEFINITE_DATETIME)))
                    && (currentDate.after(convertDate(content.getEnd()))
                    || convertDate(content.getEnd()).equals(currentDate))) {

                    // Reached when the end is at or after the open-ended threshold and the expire
                    // date is at or after the end; e.g. end = INDEFINITE_DATETIME with expire =
                    // INDEFINITE_DATE (padded to 23:59:59) is later than the end, so the label
                    // reads open-ended.
                    title = String.format(EXPIRE_TITLE_FMT, EXPIRE_INDEFINITE);
                }
            }
            return title;
        }
    }

    /**
     * Expire情報を返却
     */
    private static HashMap<String, String> getExpireInfo(PurchasedBindingModel content, Calendar now) {

        // A fresh map is built on each call; optional keys are added only when their source field
        // is non-empty.
        HashMap<String, String> expireInfo = new HashMap<>();

        // A live end counts as a limit only for stage-live contents or live content types.
        if (content.isStageLiveContentFlag() || Define.PlayType.live.toString().equals(content.getContentType())) {
            if (!DmmCommonUtil.isEmpty(content.getLiveEnd())) {
                expireInfo.put(KEY_EXPIRE_INFO_LIVE_EXPIRE, content.getLiveEnd());
            }
        }

        if (!DmmCommonUtil.isEmpty(content.getLiveBegin())) {
            expireInfo.put(KEY_EXPIRE_INFO_LIVE_BEGIN_INFO, content.getLiveBegin());
        }

        // 無期限でないDL購入の場合、再生開始日（購入日より前なら購入日）にライセンス日数を加えて期限を算出する
        String dlExpire = content.getExpire();
        // For finite download purchases that are not stream packs, the limit is recomputed as
        // start date plus license days; the start is the play begin, or the purchase date when
        // play begin is missing or earlier, e.g. license "7" with an earlier play begin gives
        // purchase date + 7 days.
        if (!INDEFINITE_DATE.equals(dlExpire) && content.getTransType().equals(Define.PlayType.download.toString()) && !content.isStreamPack()) {
            Calendar startPlay = null;
            if (!DmmCommonUtil.isEmpty(content.getPlayBegin())) {
                startPlay = convertDate(content.getPlayBegin());
            }

            Calendar purchaseDate = convertDate(content.getPurchasedDate());

            // 購入日よりstartPlayが前の日付の場合は購入日を使う
            if (DmmCommonUtil.isEmpty(startPlay) || startPlay.before(purchaseDate)) {
                startPlay = purchaseDate;
            }

            if (!DmmCommonUtil.isEmpty(content.getLicenseExpireOnPurchase())) {
                // parseInt throws NumberFormatException on a non-numeric license value;
                // Calendar.add carries the day overflow into month and year.
                startPlay.add(Calendar.DAY_OF_MONTH, Integer.parseInt(content.getLicenseExpireOnPurchase()));
            }

            // Only the date part is kept, so the time of day of the start is dropped before
            // padding.
            dlExpire = convertExpireDate(startPlay);
        }

        // 購入日からn日後の期限
        String dlExpireOfPurchase = getExpireDate(content.getLicenseExpireOnPurchase(), dlExpire, content.getEnd(), now);
        // The result is padded to 23:59:59 unless it is the "999" marker.
        if (!DmmCommonUtil.isEmpty(dlExpireOfPurchase)) {
            dlExpireOfPurchase = convertDLDateStr(dlExpireOfPurchase);
            expireInfo.put(KEY_LICENSE_EXPIRE_ON_PURCHASE, dlExpireOfPurchase);
        }

        // DL期限
        String dlExpire2 = getExpireDate(content.getDownloadExpire(), content.getExpire(), content.getEnd(), now);
        // Download and stream limits are derived from the stored expire, not from the recomputed
        // license limit above.
        if (!DmmCommonUtil.isEmpty(dlExpire2)) {
            dlExpire2 = convertDLDateStr(dlExpire2);
            expireInfo.put(KEY_EXPIRE_INFO_DOWNLOAD_EXPIRE, dlExpire2);
        }

        // Stream期限
        String stExpire = getExpireDate(content.getStreamExpire(), content.getExpire(), content.getEnd(), now);
        if (!DmmCommonUtil.isEmpty(stExpire)) {
            stExpire = convertDLDateStr(stExpire);
            expireInfo.put(KEY_EXPIRE_INFO_STREAM_EXPIRE, stExpire);
        }

        // 商品取り扱い期限終了有無
        if (!isEnableExpire(content.getBegin(), content.getEnd(), now)) {
            // isEnableExpire treats a missing begin or end as outside the handling period, so
            // either gap sets this flag to true.
            expireInfo.put(KEY_EXPIRE_INFO_UN_PRODUCT_FLAG, Boolean.toString(true));
        } else {
            expireInfo.put(KEY_EXPIRE_INFO_UN_PRODUCT_FLAG, Boolean.toString(false));
        }

        // 視聴可能チェック
        boolean watchableFlag = isWatchable(dlExpire2, now)
            || isWatchable(stExpire, now)
            || isWatchable(dlExpireOfPurchase, now)
            || Define.PlayType.live.toString().equals(content.getContentType());
        // Watchable when any of the three limits is "999" or still in the future, or when the
        // content type is live.
        expireInfo.put(KEY_EXPIRE_INFO_WATCHABLE_FLAG, Boolean.toString(watchableFlag));

        if (!DmmCommonUtil.isEmpty(content.getDeliveryBegin())) {
            expireInfo.put(KEY_EXPIRE_INFO_DELIVERY_BEGIN, content.getDeliveryBegin());
        }

        return expireInfo;
    }

    /**
     * Returns the "999" marker, a formatted limit string, or null when there is no limit to show;
     * currentDate is used only when end is empty.
     */
    public static String getExpireDate(String downloadExpire, String expire, String end, Calendar currentDate) {
        // This default survives only in the "999" branch when the target date is at or after the
        // open-ended threshold.
        String expireDate = INDEFINITE_FLG;

        // A per-type limit combined with the open-ended expire date is open-ended at once.
        if (!DmmCommonUtil.isEmpty(downloadExpire) && INDEFINITE_DATE.equals(expire)) {
            return INDEFINITE_FLG;
        }
        // 999無期限のケース.
        if (!DmmCommonUtil.isEmpty(downloadExpire) && downloadExpire.equals(INDEFINITE_FLG)) {
            Calendar limitDate = convertDate(INDEFINITE_DATETIME);
            Calendar targetDate;
            if (DmmCommonUtil.isEmpty(end)) {
                targetDate = convertDate(convertExpireDateWithTime(currentDate));
            } else {
                // The target is the product end, or the current time when no end is given.
                targetDate = convertDate(end);
            }

            // Only a target before the threshold yields a dated limit: the expire day's end when
            // it falls after the target, otherwise the target itself.
            if (limitDate.after(targetDate)) {
                Calendar date = getExpireLimitDate(expire);
                if (!DmmCommonUtil.isEmpty(date) && targetDate.before(date)) {
                    expireDate = String.format("%s %s:%s:%s", convertExpireDateWithTime(date), LIMIT_HOUR[0], LIMIT_HOUR[1], LIMIT_HOUR[2]);
                } else {
                    expireDate = convertExpireDateWithTime(targetDate);
                }
            }
        } else if (!DmmCommonUtil.isEmpty(downloadExpire) && downloadExpire.equals("0")) {
            // A limit value of "0" yields null, so no map entry is made and isWatchable reports
            // false for it.
            return null;
        } else {
            expireDate = null;
            if (!DmmCommonUtil.isEmpty(downloadExpire)) {
                // Any other non-empty value yields the expire day at 23:59:59; an empty value
                // leaves null.
                Calendar date = getExpireLimitDate(expire);
                if (!DmmCommonUtil.isEmpty(date)) {
                    expireDate = convertExpireDateWithTime(date);
                }
            }
        }

        return expireDate;
    }

    /**
     * 期限が有効か否かの判定.
     */
    public static boolean isWatchable(String expire, Calendar now) {
        // The open-ended marker is watchable without parsing it as a date.
        if (INDEFINITE_FLG.equals(expire)) {
            return true;
        }

        if (!DmmCommonUtil.isEmpty(expire)) {
            Calendar date = convertDate(expire);
            // Strict comparison: at the exact limit instant the content is no longer watchable.
            if (now.before(date)) {
                return true;
            }
            return now.before(now);
        }

        // A null or empty limit is never watchable.
        return false;
    }

    /**
     * 期限日(yyyy-MM-dd)の23:59:59を表すCalendarを取得
     */
    private static Calendar getExpireLimitDate(String expiredDate) {
        // Returns null for an empty date instead of failing on the split below.
        if (DmmCommonUtil.isEmpty(expiredDate)) {
            return null;
        }

        int[] limit = {0, 0, 0};
        // Only the first three parts are read; a missing or non-numeric part throws, e.g. a day
        // part that still carries a time.
        String[] array = expiredDate.split(DAY_POS);

        int year = Integer.parseInt(array[0]);
        int month = Integer.parseInt(array[1]);
        int date = Integer.parseInt(array[2]);

        limit[0] = LIMIT_HOUR[0];
        limit[1] = LIMIT_HOUR[1];
        limit[2] = LIMIT_HOUR[2];

        // Calendar.getInstance uses the default time zone and the current instant; set() does not
        // reset milliseconds, so they keep the current value.
        Calendar d = Calendar.getInstance();
        // Calendar months are zero-based, hence month - 1.
        d.set(year, month - 1, date, limit[0], limit[1], limit[2]);

        return d;
    }

    /**
     * Calendar > 日本語表記へ変換
     *
     * @param targetDate date
     * @return formated date
     */
    public static String convertExpireStr(Calendar targetDate) {
        // A null Calendar gives a null string; the output holds year, month and day only.
        String expire = null;

        if (targetDate != null) {
            expire = String.format(Locale.JAPANESE, "%02d\u5e74%02d\u6708%02d\u65e5",
                targetDate.get(Calendar.YEAR), (targetDate.get(Calendar.MONTH) + 1), targetDate.get(Calendar.DAY_OF_MONTH));
        }

        return expire;
    }

    /**
     * Calendar > 日本語表記へ変換
     *
     * @param targetDate date
     * @return formated date
     */
    private static String convertExpireDateToJpFormat(Calendar targetDate) {
        // Like convertExpireStr but adds hours and minutes and drops seconds; this is the form
        // used in the labels.
        String date = null;

        if (targetDate != null) {
            date = String.format(Locale.JAPANESE, "%02d\u5e74%02d\u6708%02d\u65e5 %02d:%02d",
                targetDate.get(Calendar.YEAR), (targetDate.get(Calendar.MONTH) + 1), targetDate.get(Calendar.DAY_OF_MONTH),
                targetDate.get(Calendar.HOUR_OF_DAY), targetDate.get(Calendar.MINUTE));
        }

        return date;
    }

    /**
     * date型からyyyy-MM-ddのフォーマットへ
     */
    public static String convertExpireDate(Calendar targetDate) {
        // Produces the date-only form that getExpireInfo stores and convertDLDateStr later pads
        // with a time.
        String expire = null;

        if (targetDate != null) {
            expire = String.format(Locale.JAPANESE,
                "%02d-%02d-%02d", targetDate.get(Calendar.YEAR), targetDate.get(Calendar.MONTH) + 1, targetDate.get(Calendar.DAY_OF_MONTH));
        }

        return expire;
    }

    /**
     * Calendar > yyyy-MM-dd HH:mm:ss フォーマットへ変換する
     *
     * @param targetDate date
     * @return formated date
     */
    private static String convertExpireDateWithTime(Calendar targetDate) {
        // Full date-time form used by getExpireDate; month, day and time fields are zero-padded to
        // two digits.
        String expire = null;

        if (targetDate != null) {
            expire = String.format(Locale.JAPANESE, "%02d-%02d-%02d %02d:%02d:%02d",
                targetDate.get(Calendar.YEAR), targetDate.get(Calendar.MONTH) + 1, targetDate.get(Calendar.DAY_OF_MONTH),
                targetDate.get(Calendar.HOUR_OF_DAY), targetDate.get(Calendar.MINUTE), targetDate.get(Calendar.SECOND));
        }

        return expire;
    }

    /**
     * 商品期限終了の取得
     *
     * @param begin          商品取り扱い開始日
     * @param end            商品取り扱い終了日
     * @param currentDate    比較したい日付
     * @return 期限終了の場合はfalse そうでない場合はtrue
     */
    public static Boolean isEnableExpire(String begin, String end, Calendar currentDate) {

        // Both bounds are exclusive: at the exact begin or end instant the product is outside its
        // handling period.
        Calendar begin_date;
        // An empty begin or end is replaced by currentDate itself, which makes the strict
        // comparison below false, so missing bounds count as outside the period.
        if (DmmCommonUtil.isEmpty(begin)) {
            begin_date = currentDate;
        } else {
            begin_date = convertDate(begin);
        }

        Calendar end_date;
        if (DmmCommonUtil.isEmpty(end)) {
            end_date = currentDate;
        } else {
            end_date = convertDate(end);
        }

        return (begin_date.before(currentDate) && currentDate.before(end_date));
    }

    /**
     * DmmDate.convertDateを呼ぶためのProxy
     *
     * @param targetDate 日付(文字列)
     * @return 日付型（Calendar型）
     */
    public static Calendar convertDate(String targetDate) {
        // Every string-to-Calendar conversion in this class goes through here or DmmDate directly,
        // so any format rules come from DmmDate.
        return DmmDate.convertDate(targetDate);
    }

    private static String convertDLDateStr(String date) {
        // Needs a non-null date, since equals is called on it; the "999" marker is returned
        // unchanged and anything else gets " 23:59:59" appended.
        if (!date.equals(INDEFINITE_FLG)) {
            date = String.format("%s %s:%s:%s", date, LIMIT_HOUR[0], LIMIT_HOUR[1], LIMIT_HOUR[2]);
        }
        return date;
    }

    private static Boolean isGetExceptExpireFloor(String shop) {
        // DL期限の判定から除外するショップ
        List<String> exceptFloor = Arrays.asList("gtoaster", "toaster", "gbandai", "gtod", "gakb48", "gske48",
            "gnmb48", "ghkt48", "gngt48", "gstu48", "videoig", "gvideoi", "gvideoia", "videoi", "videoia");
        // An exact, case-sensitive match against the fixed list; a null shop is not in the list.
        return exceptFloor.contains(shop);
    }

    private static boolean isReserveContent(PurchasedBindingModel content, Calendar now) {
        // True only for a reserved item whose start time, as chosen by isContentPlayBegin, is
        // still ahead of now.
        return content.isReserveFlag() && !isContentPlayBegin(content, now);
    }

    /**
     * DownloadContentEntity To ResumeContentsEntity
     * ダウンロード再生時、ResumeContentsEntityにDownloadContentEntityのデータをコピーする
     *
     * @param dlContentEntity DownloadContentEntity
     */
    public static ResumeContentsEntity getResumeContentsEntity(DownloadContentEntity dlContentEntity) {
        // Builds the resume record for a downloaded item from its stored fields, with play type
        // fixed to download.
        ResumeContentsEntity resumeContentsEntity = new ResumeContentsEntity();
        resumeContentsEntity.setProductId(dlContentEntity.productId);
        resumeContentsEntity.setContentId(dlContentEntity.contentId);
        resumeContentsEntity.setBitrate(dlContentEntity.bitrate);
        resumeContentsEntity.setPartNo(dlContentEntity.part);
        resumeContentsEntity.setTitle(dlContentEntity.title);
        resumeContentsEntity.setShop(dlContentEntity.shopName);
        resumeContentsEntity.setPlayType(Define.PlayType.download.toString());
        return resumeContentsEntity;
    }


    /**
     * ストリーミング再生するマイライブラリの動画のレジューム情報. rateInfo の product_id と rate を使う
     */
    public static ResumeContentsEntity getResumeContentsEntity(GetListEntityContents contents, int partNo,
                                                               Map<String, String> rateInfo) {
        // Content id, title and shop come from the list entry, while product id and bitrate come
        // from rateInfo.
        return getStreamingResumeContentsEntity(contents.getContents().contentId, contents.getContents().title,
                contents.getContents().shopName, partNo, rateInfo);
    }

    /**
     * ストリーミング再生するパックの動画のレジューム情報
     */
    public static ResumeContentsEntity getResumeContentsEntity(GetPackEntityDetailContents contents, int partNo,
                                                               Map<String, String> rateInfo) {
        // Same as the list variant but reads fields directly from the pack detail entry.
        return getStreamingResumeContentsEntity(contents.contentId, contents.title, contents.shopName, partNo, rateInfo);
    }

    private static ResumeContentsEntity getStreamingResumeContentsEntity(String contentId, String title, String shop,
                                                                        int partNo, Map<String, String> rateInfo) {
        ResumeContentsEntity resumeContentsEntity = new ResumeContentsEntity();
        // Missing "product_id" or "rate" keys leave these values null; play type is fixed to
        // streaming.
        resumeContentsEntity.setProductId(rateInfo.get("product_id"));
        resumeContentsEntity.setContentId(contentId);
        resumeContentsEntity.setBitrate(rateInfo.get("rate"));
        resumeContentsEntity.setPartNo(partNo);
        resumeContentsEntity.setTitle(title);
        resumeContentsEntity.setShop(shop);
        resumeContentsEntity.setPlayType(Define.PlayType.streaming.toString());
        return resumeContentsEntity;
    }
}
