/*
 * Maps a content-list API response onto Serializable objects through Gson field annotations and
 * derives which play modes, download and streaming, the content allows. The wrapper holds one
 * Contents object, which nests rate-pattern, device-flag, device-delivery and delivery-info
 * structures that mirror the JSON. getTargetTransType is the only method that combines them: it
 * picks device flags first, then rate patterns, and hands the chosen part to one of the
 * createTransType overloads. Every result map starts from the all-false baseline and has a
 * download key and a streaming key, both named by Define.PlayType.
 */
package com.galratix.app.movieplayer.entity.connection;

import com.galratix.app.movieplayer.define.Define;
import com.galratix.app.common.DmmCommonUtil;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class GetListEntityContents implements Serializable {
    private static final long serialVersionUID = 2880463038781301808L;
    /**
     * コンテンツ情報
     */
    public Contents contents;

    /**
     * Contents is a non-static inner class, so each instance refers to an enclosing
     * GetListEntityContents, and Java serialization of a Contents also writes that enclosing
     * object, which is why the wrapper must stay Serializable too.
     */
    public class Contents implements Serializable {

        private static final long serialVersionUID = 3391647873108224597L;

        /** アダルトコンテンツかどうか */
        @SerializedName("is_adult")
        public boolean isAdult;

        @SerializedName("approx_release_date")
        public String approxReleaseDate;

        public String begin;

        public String end;

        /** 配信開始時間 */
        @SerializedName("delivery_begin")
        public String deliveryBegin;

        /** ライブ配信開始時間 */
        @SerializedName("live_begin")
        public String liveBegin;

        /** ライブ配信終了時間 */
        @SerializedName("live_end")
        public String liveEnd;

        /** コンテンツID */
        @SerializedName("content_id")
        public String contentId;

        /** コンテンツタイプ */
        @SerializedName("content_type")
        public String contentType;

        /** パッケージ画像URL */
        @SerializedName("package_image_url")
        public String packageImageUrl;

        /** 商品ID */
        @SerializedName("product_id")
        public String productId;

        /** タイトル */
        public String title;

        /** コピーライト */
        public String copyright;

        /** 再生開始日時 */
        @SerializedName("play_begin")
        public String playBegin;

        /** 再生終了日時 */
        public String expire;

        /** 再生終了が近づいた際に表示する日時 */
        public String expireScreenView;

        /** viewer_management用 再生終了日時 */
        @SerializedName("licence_expire_date")
        public String licenceExpireDate;

        /** 取引ID */
        @SerializedName("mylibrary_id")
        public int mylibraryId;

        /** 取引日 */
        @SerializedName("purchase_date")
        public String purchaseDate;

        /** ダウンロード期限 */
        @SerializedName("download_expire")
        public String downloadExpire;

        /** ストリーム期限 */
        @SerializedName("stream_expire")
        public String streamExpire;

        /** 商品名 */
        @SerializedName("shop_name")
        public String shopName;

        /** アダルトフラグ */
        @SerializedName("marking")
        public String marking;

        /** 商品の種類 */
        @SerializedName("trans_type")
        public String transType;

        /** レンタル時、買い切り時、レンタル月額契約時の場合 */
        @SerializedName("license_expire_on_purchase")
        public String licenseExpireOnPurchase;

        /** 親商品ID 月額契約DLのコンテンツIDの場合は親商品ID */
        @SerializedName("parent_product_id")
        public String parentProductId;

        /** 友人から購入した動画ダウンロードフラグ */
        @SerializedName("past_dl_flag")
        public boolean pastDlFlag;

        /** 友人から購入した動画ストリームフラグ */
        @SerializedName("past_st_flag")
        public boolean pastStFlag;

        /** Grade */
        @SerializedName("grade")
        public Object grade;

        /** HD圧縮レート コンテンツ */
        @SerializedName("iphone_dl_begin")
        public String iphoneDlBegin;

        /** HD圧縮レート ストリーム */
        @SerializedName("iphone_st_begin")
        public String iPhoneStBegin;

        /** 低圧縮レート コンテンツ */
        public String dlRate;

        /**
         * grade is typed Object because its JSON value is not pinned to one type, so getGrade
         * turns whatever Gson produced into text.
         */
        public String dlPartNo;

        /** Grade */
        public String getGrade() {
            // Under an Object target Gson reads a JSON number as a Double, so a grade of 3 comes
            // back as "3.0", while a JSON string comes back unchanged.
            if (grade != null) {
                return String.valueOf(grade);
            }

            // A missing grade yields an empty string, so callers can treat the result as non-null.
            return "";
        }

        /** 配信開始時間の取得 */
        public String getDeliveryBegin(){
            // Returns the raw delivery_begin text, or an empty string when the key was absent, so
            // the result is never null.
            if(deliveryBegin != null){
                return deliveryBegin;
            }
            return "";
        }

        @SerializedName("is_stream_pack")
        public boolean isStreamPack;

        /**
         * The SerializedName must match the server's key spelling exactly as written, or this flag
         * silently stays false.
         */
        @SerializedName("vm_unlimited_delibary")
        public boolean vmUnlimitedDelivery;

        @SerializedName("vm_expire_date")
        public String vmExpireDate;

        @SerializedName("delivery_info")
        public DeliveryInfo deliveryInfo;

        /**
         * Package-private and read through isIsilon, which boxes it into a Boolean that is never
         * null.
         */
        @SerializedName("isilon_flag")
        boolean isilonFlag;

        @SerializedName("is_stage_live_content_flag")
        boolean isStageLiveContentFlag;

        @SerializedName("device_flag")
        public DeviceFlag deviceFlag;

        @SerializedName("device_delivery_flag")
        public DeviceDelivery deviceDelivery;

        @SerializedName("rate_pattern")
        public RatePattern ratePattern;

        /**
         * Stays false when the response omits reserve_flag.
         */
        @SerializedName("reserve_flag")
        public boolean reserveFlag = false;

        /**
         * ライブコンテンツか?
         *
         * @return true : ライブコンテンツ
         */
        public boolean isLiveContent() {
            // Requires contentType to be non-null, since equals is called on it, and the match is
            // exact and case-sensitive.
            return contentType.equals("live");
        }

        /**
         * ステージライブコンテンツか?
         *
         * @return true : ステージライブコンテンツ
         */
        public boolean isStageLiveContent() {
            // Both conditions must hold: a stage-live flag on non-live content still yields false.
            return isLiveContent() && isStageLiveContentFlag;
        }

        /**
         * AKSから取得した配信コンテンツか?
         *
         * @return true: AKS配信コンテンツ
         */
        public boolean isAksArchiveContent() {
            // Decided only by whether iphone_st_begin was present in the response, whatever its
            // value.
            return (iPhoneStBegin != null);
        }

        /**
         * ダウンロードがISILONサーバー経由か?
         * @return true : ISILONサーバー経由
         */
        public Boolean isIsilon(){
            return isilonFlag;
        }

        /**
         * Groups one Pattern per platform variant; getTargetTransType reads the Android, DRM and
         * VR patterns only.
         */
        public class RatePattern implements Serializable {
            private static final long serialVersionUID = -5065937006595715130L;

            @SerializedName("is_sp_hdst")
            public boolean spHdst;
            @SerializedName("is_sp_hddl")
            public boolean spHddl;

            @SerializedName("android_pattern")
            public Pattern androidPattern;

            @SerializedName("android_drm_pattern")
            public Pattern androidDrmPattern;

            @SerializedName("android_vr_pattern")
            public Pattern androidVrPattern;

            @SerializedName("iphone_pattern")
            public Pattern iphonePattern;

            /**
             * Each key ST, DL, DL6 and DL7 maps to the same Dl shape, which itself splits into dl,
             * dl6 and st entries.
             */
            public class Pattern implements Serializable{

                private static final long serialVersionUID = 8496593842029139163L;

                @SerializedName("ST")
                public Dl st;
                @SerializedName("DL")
                public Dl dl;
                @SerializedName("DL6")
                public Dl dl6;
                @SerializedName("DL7")
                public Dl dl7;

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
                     * Nested bitrate table kept as raw string maps; nothing in this class
                     * interprets its keys.
                     */
                    public Map<String, Map<String, String>> bitrate;

                    @SerializedName("host_ids")
                    public Map<String, String> hostIds;
                }
            }
        }

        /**
         * Precedence runs deviceFlag, then ratePattern, then the all-false default; for example,
         * VR content whose device flags give android_vr_flag true returns download true and
         * streaming true, even if a rate pattern is also present. contentType must be non-null
         * here as well.
         */
        public HashMap<String, Boolean> getTargetTransType() {

            boolean isVr = contentType.equals("vr");

            // デバイスパターンがある場合
            if (!DmmCommonUtil.isEmpty(deviceFlag)) {
                // VR content uses only the single boolean flag, so download and streaming are
                // always equal for it.
                if(isVr) {
                    return createTransType(deviceFlag.androidVr);
                }
                // The DRM variant replaces the plain Android info whenever DmmCommonUtil.isEmpty
                // does not report it empty.
                if (!DmmCommonUtil.isEmpty(deviceFlag.androidDrm)) {
                    return createTransType(deviceFlag.androidDrm);
                }
                return createTransType(deviceFlag.android);
            }

            // ビットレートパターンがある場合
            else if(!DmmCommonUtil.isEmpty(ratePattern)) {
                // For VR the Android VR pattern is used alone; if it is empty the result is all
                // false, and the DRM or plain patterns are not tried.
                if (isVr) {
                    return createTransType(ratePattern.androidVrPattern);
                }
                if(!DmmCommonUtil.isEmpty(ratePattern.androidDrmPattern)){
                    return createTransType(ratePattern.androidDrmPattern);
                }
                return createTransType(ratePattern.androidPattern);

            }
            // With neither device flags nor rate patterns, neither play mode is allowed.
            return createTransType();
        }

        /**
         * Only the first non-empty branch among DL, DL6 and ST is examined; for example, a pattern
         * whose DL holds only st and whose DL6 holds dl gives streaming true and download false,
         * because DL6 is never reached. DL7 is not consulted.
         */
        private HashMap<String, Boolean> createTransType(final RatePattern.Pattern androidPattern) {
            HashMap<String, Boolean> hashMap = createTransType();
            if (DmmCommonUtil.isEmpty(androidPattern)) {
                return hashMap;
            }
            if (!DmmCommonUtil.isEmpty(androidPattern.dl)) {
                // ダウンロード再生
                if (!DmmCommonUtil.isEmpty(androidPattern.dl.dl)) {
                    hashMap.put(Define.PlayType.download.toString(), true);
                }
                // ストリーミング再生
                if (!DmmCommonUtil.isEmpty(androidPattern.dl.st)) {
                    hashMap.put(Define.PlayType.streaming.toString(), true);
                }
            }
            // DL6の場合
            else if (!DmmCommonUtil.isEmpty(androidPattern.dl6)) {
                // ダウンロード再生
                if (!DmmCommonUtil.isEmpty(androidPattern.dl6.dl)) {
                    // Under DL6 both the dl and dl6 entries mean the same thing, download play, so
                    // either one sets the same key.
                    hashMap.put(Define.PlayType.download.toString(), true);
                }
                // DL6
                if (!DmmCommonUtil.isEmpty(androidPattern.dl6.dl6)) {
                    hashMap.put(Define.PlayType.download.toString(), true);
                }
                // ストリーミング再生
                if (!DmmCommonUtil.isEmpty(androidPattern.dl6.st)) {
                    hashMap.put(Define.PlayType.streaming.toString(), true);
                }
            }
            // DL,DL6どちらもない場合
            else if (!DmmCommonUtil.isEmpty(androidPattern.st)) {
                // ストリーミング再生
                hashMap.put(Define.PlayType.streaming.toString(), true);
            }
            return hashMap;
        }

        /**
         * Device flags are copied straight into the map, so a non-empty info can also set both
         * modes to false.
         */
        private HashMap<String, Boolean> createTransType(final DeviceFlag.Info info) {
            HashMap<String, Boolean> hashMap = createTransType();
            if (DmmCommonUtil.isEmpty(info)) {
                return hashMap;
            }
            hashMap.put(Define.PlayType.download.toString(), info.dlFrag);
            hashMap.put(Define.PlayType.streaming.toString(), info.stFlag);
            return hashMap;
        }

        /**
         * Baseline shared by the other overloads: both keys present and false, so callers can look
         * up either key without a null check.
         */
        private HashMap<String, Boolean> createTransType() {
            HashMap<String, Boolean> map = new HashMap<>();
            map.put(Define.PlayType.download.toString(), false);
            map.put(Define.PlayType.streaming.toString(), false);
            return map;
        }
        /**
         * Used for VR device flags, where one boolean governs both play modes.
         */
        private HashMap<String, Boolean> createTransType(boolean flag) {
            HashMap<String, Boolean> map = new HashMap<>();
            map.put(Define.PlayType.download.toString(), flag);
            map.put(Define.PlayType.streaming.toString(), flag);
            return map;
        }

        /**
         * Per-platform play permissions; androidVr is a plain boolean, while the DRM and plain
         * Android entries carry separate stream and download flags.
         */
        public class DeviceFlag implements Serializable {
            private static final long serialVersionUID = -3951518098545548555L;

            @SerializedName("android_vr_flag")
            public boolean androidVr;

            @SerializedName("android_drm")
            public Info androidDrm;

            @SerializedName("android")
            public Info android;

            public class Info implements Serializable {
                private static final long serialVersionUID = -6657594272902548130L;

                @SerializedName("st_flag")
                public boolean stFlag;

                @SerializedName("dl_flag")
                public boolean dlFrag;
            }
        }

        /**
         * No serialVersionUID is declared here, so Java computes one from the class shape, and
         * changing its fields changes the id that stored instances must match.
         */
        public class DeviceDelivery implements Serializable {

            @SerializedName("chromecast_4k")
            public Device chromecast4k;

            public class Device implements Serializable {
                @SerializedName("hd")
                public boolean isHD;

                @SerializedName("4k")
                public boolean is4k;
            }
        }
        public class DeliveryInfo implements Serializable{
            private static final long serialVersionUID = 3149597106566273720L;

            @SerializedName("content")
            public DevicePattern content;

            @SerializedName("android_vr")
            public DevicePattern androidVr;

            public class DevicePattern implements Serializable {
                private static final long serialVersionUID = -5187133351451612803L;

                public boolean download;

                @SerializedName("stream_high_quality")
                public boolean streamHighQuality;

                @SerializedName("download_high_quality")
                public boolean downloadHighQuality;

                @SerializedName("high_quality")
                public boolean highQuality;

                public boolean stream;
            }
        }
    }
}
