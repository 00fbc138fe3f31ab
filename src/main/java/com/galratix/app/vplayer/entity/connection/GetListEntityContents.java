/*
 * Gson-mapped model of one content-list entry. Besides plain fields, it decides whether the entry
 * can be streamed now and which play types, download and streaming, the Android client may use.
 * getTargetTransType picks one source: the deviceFlag block if present, else ratePattern, else
 * nothing. It hands that source to a createTransType overload, which returns a map keyed by
 * Define.PlayType names. canStreamingArchive compares the iphone_st_begin string with a
 * caller-supplied time through TimeUtil, and the nested classes mirror the nested JSON objects
 * under rate_pattern, device_flag, device_delivery_flag and delivery_info.
 */
package com.galratix.app.vplayer.entity.connection;

import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.player.common.Define;
import com.galratix.app.vplayer.utility.TimeUtil;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class GetListEntityContents implements Serializable {
    // クラス一意ID
    // ************************//
    private static final long serialVersionUID = 2880463038781301808L;

    // データ部
    // ************************//
    public Contents contents;

    // コンストラクタ
    // **********************************************************************************//
    public GetListEntityContents() {}

    public Contents getContents() {
        return contents;
    }

    /**
     * アーカイブをストリーミング再生できるかどうか
     *
     * @param currentTime 現在時刻
     * @return true: iPhoneストリーミング開始日時が未設定、または現在時刻より前 false: 上記以外
     */
    public boolean canStreamingArchive(final Calendar currentTime) {
        // Reads contents with no null check, so the entry must already be filled. A missing start
        // time allows streaming; otherwise the parsed start must be strictly earlier than
        // currentTime, so a start equal to currentTime gives false.
        boolean iPhoneStBeginNull = contents.iPhoneStBegin == null;
        return iPhoneStBeginNull
                || TimeUtil.convertString2Calendar(contents.iPhoneStBegin).compareTo(currentTime) < 0;
    }

    /**
     * A non-static inner class, so each Contents belongs to a GetListEntityContents;
     * delivery_begin and grade are typed Object so Gson accepts any JSON shape, and they are read
     * back as text through the getters below.
     */
    public class Contents implements Serializable {
        private static final long serialVersionUID = 3391647873108224597L;
        public String title;
        @SerializedName("content_id")
        public String contentId;
        @SerializedName("product_id")
        public String productId;
        @SerializedName("delivery_begin")
        public Object deliveryBegin;
        @SerializedName("grade")
        public Object grade;

        @SerializedName("marking")
        public String marking;

        /**
         * Turns whatever value Gson stored into text with String.valueOf; a missing grade yields
         * an empty string, not null.
         */
        public String getGrade() {
            return (grade != null) ? String.valueOf(grade) : "";
        }

        /**
         * Same rule as getGrade: null becomes an empty string, and anything else becomes its
         * String.valueOf text.
         */
        public String getDeliveryBegin() {
            return (deliveryBegin != null) ? String.valueOf(deliveryBegin) : "";
        }

        @SerializedName("content_type")
        public String contentType;
        @SerializedName("is_adult")
        public boolean isAdult;
        public String begin;
        public String end;

        @SerializedName("iphone_st_begin")
        public String iPhoneStBegin;

        @SerializedName("iphone_dl_begin")
        public String iphoneDlBegin;

        @SerializedName("approx_release_date")
        public String approxReleaseDate;

        public boolean isLive = false;

        @SerializedName("live_begin")
        public String liveBegin;

        @SerializedName("live_end")
        public String liveEnd;

        // 予約フラグ
        @SerializedName("reserve_flag")
        public boolean reserveFlag = false;

        @SerializedName("play_begin")
        public String playBegin;

        // 有効期限
        public String expire;
        // DL有効期限
        @SerializedName("download_expire")
        public String downloadExpire;
        // 配信有効期限
        @SerializedName("stream_expire")
        public String streamExpire;

        public String expireScreenView;

        // マイライブラリID
        @SerializedName("mylibrary_id")
        public int mylibraryId;
        // ダウンロード期限切れフラグ
        @SerializedName("past_dl_flag")
        public boolean pastDlFlag;
        // ストリーミング期限切れフラグ
        @SerializedName("past_st_flag")
        public boolean pastStFlag;
        // ショップ名
        @SerializedName("shop_name")
        public String shopName;
        @SerializedName("is_stream_pack")
        public boolean isStreamPack;
        public String qualityDisplayName;
        // パッケージ画像URL
        @SerializedName("package_image_url")
        public String packageImageUrl;

        @SerializedName("delivery_info")
        public DeliveryInfo deliveryInfo;

        @SerializedName("device_flag")
        public DeviceFlag deviceFlag;

        @SerializedName("device_delivery_flag")
        public DeviceDeliveryFlag deviceDeliveryFlag;

        @SerializedName("rate_pattern")
        public RatePattern ratePattern;

        public String copyright;
        public String dlRate;
        public String dlPartNo;
        @SerializedName("trans_type")
        public String transType;
        @SerializedName("parent_product_id")
        public String parentProductId;

        // 購入日
        @SerializedName("purchase_date")
        public String purchaseDate;
        // VMライセンス有効期限(数字)
        @SerializedName("licence_expire_date")
        public String licenceExpireDate;
        // 購入時ライセンス有効期限
        @SerializedName("license_expire_on_purchase")
        public String licenseExpireOnPurchase;
        // VMライセンス有効期限
        @SerializedName("vm_expire_date")
        public String vmExpireDate;
        // VM無期限ライセンス
        @SerializedName("vm_unlimited_delibary")
        public boolean vmUnlimitedDelivery;

        /**
         * Package-private and read through isStageLiveContent, which also requires contentType
         * live.
         */
        @SerializedName("is_stage_live_content_flag")
        boolean isStageLiveContentFlag;

        // ライブコンテンツか
        public boolean isLiveContent() {
            // Calls equals on contentType, so a null content type throws NullPointerException; the
            // match is case-sensitive, so Live does not count.
            return contentType.equals("live");
        }
        // ステージライブコンテンツか
        public boolean isStageLiveContent() {
            return contentType.equals("live") && isStageLiveContentFlag;
        }
        // AKSアーカイブか
        public boolean isAksArchiveContent() {
            // Only the presence of iphone_st_begin matters here; unlike canStreamingArchive, the
            // string is neither parsed nor compared with the current time.
            return iPhoneStBegin != null;
        }

        @SerializedName("isilon_flag")
        boolean isilonFlag;

        /**
         * Boxes the primitive flag, so the result is never null, and a missing isilon_flag reads
         * as false.
         */
        public Boolean isIsilon() {
            return isilonFlag;
        }

        // 再生方式(ダウンロード/ストリーミング)ごとの可否を取得
        public HashMap<String, Boolean> getTargetTransType() {
            // Sources are tried in a fixed order: deviceFlag first, then ratePattern, then
            // neither, which means all play types are off. Inside either source, a vr content type
            // picks the VR entry; otherwise the DRM entry is used when present, and the plain
            // android entry after that. contentType is compared with equals, so it must not be
            // null. Example: deviceFlag present, contentType vr and android_vr_flag true give
            // download true and streaming true, because the boolean overload sets both keys to
            // that one flag.
            boolean isVR = this.contentType.equals("vr");
            HashMap<String, Boolean> playTypeMap = new HashMap<String, Boolean>();
            // Emptiness is judged by DmmCommonUtil.isEmpty; once deviceFlag passes, ratePattern is
            // never consulted, even if it holds more detail.
            if (!DmmCommonUtil.isEmpty(this.deviceFlag)) {
                if (isVR) {
                    playTypeMap = createTransType(this.deviceFlag.androidVr);
                } else if (!DmmCommonUtil.isEmpty(this.deviceFlag.androidDrm)) {
                    playTypeMap = createTransType(this.deviceFlag.androidDrm);
                } else {
                    playTypeMap = createTransType(this.deviceFlag.android);
                }
            } else if (!DmmCommonUtil.isEmpty(ratePattern)) {
                // For vr, the VR pattern is taken with no emptiness check, unlike the DRM pattern;
                // the Pattern overload then applies DmmCommonUtil.isEmpty to it.
                RatePattern.Pattern pattern;
                if (isVR) {
                    pattern = this.ratePattern.androidVrPattern;
                } else if (!DmmCommonUtil.isEmpty(ratePattern.androidDrmPattern)) {
                    pattern = this.ratePattern.androidDrmPattern;
                } else {
                    pattern = this.ratePattern.androidPattern;
                }
                playTypeMap = createTransType(pattern);
            } else {
                /**
                 * 情報が未設定の場合は再生不可
                 */
                playTypeMap = createTransType();
            }
            return playTypeMap;
        }
        /**
         * Starts with both keys false and only ever switches a key to true. Only the first block
         * that isEmpty judges non-empty, among DL, DL6 and ST in that order, is examined, so a
         * non-empty DL block ends the check even if ST exists. Example: DL absent and DL6 holding
         * only a dl6 entry give download true and streaming false.
         */
        private HashMap<String, Boolean> createTransType(final RatePattern.Pattern pattern) {
            HashMap<String, Boolean> transMap = createTransType();
            if (DmmCommonUtil.isEmpty(pattern)) {
                return transMap;
            }
            if (!DmmCommonUtil.isEmpty(pattern.dl)) {
                if (!DmmCommonUtil.isEmpty(pattern.dl.dl)) {
                    transMap.put(Define.PlayType.download.toString(), true);
                }
                if (!DmmCommonUtil.isEmpty(pattern.dl.st)) {
                    transMap.put(Define.PlayType.streaming.toString(), true);
                }
            } else if (!DmmCommonUtil.isEmpty(pattern.dl6)) {
                if (!DmmCommonUtil.isEmpty(pattern.dl6.dl)) {
                    transMap.put(Define.PlayType.download.toString(), true);
                }
                // The dl and dl6 inner entries both enable the same download key; either one is
                // enough.
                if (!DmmCommonUtil.isEmpty(pattern.dl6.dl6)) {
                    transMap.put(Define.PlayType.download.toString(), true);
                }
                if (!DmmCommonUtil.isEmpty(pattern.dl6.st)) {
                    transMap.put(Define.PlayType.streaming.toString(), true);
                }
            } else if (!DmmCommonUtil.isEmpty(pattern.st)) {
                transMap.put(Define.PlayType.streaming.toString(), true);
            }
            return transMap;
        }
        /**
         * Copies dl_flag and st_flag straight across, so false values stay false; an Info that
         * isEmpty rejects leaves the all-false baseline.
         */
        private HashMap<String, Boolean> createTransType(final DeviceFlag.Info pattern) {
            HashMap<String, Boolean> transMap = createTransType();
            if (DmmCommonUtil.isEmpty(pattern)) {
                return transMap;
            }
            transMap.put(Define.PlayType.download.toString(), pattern.dlFrag);
            transMap.put(Define.PlayType.streaming.toString(), pattern.stFlag);
            return transMap;
        }
        /**
         * Baseline map with both play-type keys set to false; every path in getTargetTransType
         * returns a map holding both keys, so callers can read either key without a null check.
         */
        private HashMap<String, Boolean> createTransType() {
            HashMap<String, Boolean> transMap = new HashMap<String, Boolean>();
            transMap.put(Define.PlayType.download.toString(), false);
            transMap.put(Define.PlayType.streaming.toString(), false);
            return transMap;
        }
        /**
         * Used for the VR device flag, which is a single boolean, so download and streaming always
         * share one value.
         */
        private HashMap<String, Boolean> createTransType(final boolean isAvailable) {
            HashMap<String, Boolean> transMap = new HashMap<>();
            transMap.put(Define.PlayType.download.toString(), isAvailable);
            transMap.put(Define.PlayType.streaming.toString(), isAvailable);
            return transMap;
        }

        /**
         * Per-platform play patterns mapped from rate_pattern; getTargetTransType reads the
         * android, android DRM and android VR entries.
         */
        public class RatePattern implements Serializable {
            private static final long serialVersionUID = -5065937006595715130L;

            @SerializedName("android_pattern")
            public Pattern androidPattern;

            @SerializedName("android_drm_pattern")
            public Pattern androidDrmPattern;

            @SerializedName("android_vr_pattern")
            public Pattern androidVrPattern;

            @SerializedName("iphone_pattern")
            public Pattern iphonePattern;

            @SerializedName("is_sp_hddl")
            public boolean spHddl;

            @SerializedName("is_sp_hdst")
            public boolean spHdst;

            /**
             * Maps the upper-case JSON keys DL, DL6, DL7 and ST, and all of them use the Dl shape,
             * so even ST content sits under inner dl, dl6 or st entries.
             */
            public class Pattern implements Serializable {
                private static final long serialVersionUID = 8496593842029139163L;

                @SerializedName("DL")
                public Dl dl;

                @SerializedName("DL6")
                public Dl dl6;

                @SerializedName("DL7")
                public Dl dl7;

                @SerializedName("ST")
                public Dl st;

                public class Dl implements Serializable {

                    private static final long serialVersionUID = 2556860897594315911L;

                    @SerializedName("dl")
                    public Info dl;

                    @SerializedName("dl6")
                    public Info dl6;

                    @SerializedName("st")
                    public Info st;
                }

                public class Info implements Serializable {

                    private static final long serialVersionUID = 8931172073643979721L;

                    /**
                     * Kept as the raw two-level string map from the response; no keys are
                     * interpreted here.
                     */
                    public Map<String, Map<String, String>> bitrate;

                    @SerializedName("host_ids")
                    public Map<String, String> hostIds;
                }
            }
        }

        /**
         * Unlike android and android_drm, the VR entry is a bare boolean, not an Info with
         * separate download and streaming flags.
         */
        public class DeviceFlag implements Serializable {
            private static final long serialVersionUID = -3951518098545548555L;

            @SerializedName("android")
            public Info android;

            @SerializedName("android_vr_flag")
            public boolean androidVr;

            @SerializedName("android_drm")
            public Info androidDrm;

            public class Info implements Serializable {
                private static final long serialVersionUID = -6657594272902548130L;

                // ダウンロードフラグ
                @SerializedName("dl_flag")
                public boolean dlFrag;
                // ストリーミングフラグ
                @SerializedName("st_flag")
                public boolean stFlag;
            }
        }

        public class DeviceDeliveryFlag implements Serializable {
            private static final long serialVersionUID = 6890528923684450614L;

            @SerializedName("android")
            public DeviceFlagPattern android;

            @SerializedName("chromecast_4k")
            public DeviceFlagPattern chromeCast4k;

            public class DeviceFlagPattern implements Serializable {
                private static final long serialVersionUID = -6603274155526536078L;

                /**
                 * The JSON key 4k is not a valid Java identifier, so it is mapped onto is4k.
                 */
                @SerializedName("4k")
                public boolean is4k;
            }
        }

        public class DeliveryInfo implements Serializable {
            private static final long serialVersionUID = -1524159284760882083L;

            @SerializedName("android_vr")
            public DevicePattern androidVr;

            /**
             * One shape shared by the android_vr and content entries of delivery_info; its
             * 8kvr_quality key also needs a mapped Java name because it starts with a digit.
             */
            public class DevicePattern implements Serializable {
                private static final long serialVersionUID = -1906708470091816156L;

                @SerializedName("8kvr_quality")
                public boolean vr8kQuality;

                @SerializedName("high_quality")
                public boolean highQuality;
            }

            @SerializedName("content")
            public DevicePattern content;
        }
    }
}
