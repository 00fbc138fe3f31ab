/*
 * Maps the purchased-detail response: the data key is bound to Contents, which holds identifiers,
 * rate pattern, purchase, license and live times, image URLs and per-device delivery data.
 * DeliveryContentInfo lists, for each device entry, the download and stream items by quality with
 * the size of each part, while DeviceDelivery holds 4k and hd flags per device. A few getters
 * normalize values: grade, playBegin and deliveryBegin come back as empty strings instead of null,
 * and isLiveContent tests the content type. All times stay raw strings and are not parsed here.
 */
package com.galratix.app.movieplayer.entity.connection;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 購入済み詳細取得Entity.
 */
public class GetPurchasedDetailEntity extends ApiResult implements Serializable {

    /**
     * serialVersionUID.
     */
    private static final long serialVersionUID = -4090181308677751527L;

    /** Data. */
    @SerializedName("data")
    public Contents contents;


    /**
     * 購入済み詳細取得Entityから取得されるContents.
     */
    public class Contents implements Serializable {

        /**
         * serialVersionUID.
         */
        private static final long serialVersionUID = -930129165594129607L;

        /** 品番. */
        @SerializedName("content_id")
        public String contentId;

        /** 購入済み詳細の商品ID. */
        @SerializedName("product_id")
        public String productId;

        /** デリバリー情報.
         * @see GetListEntityContents.Contents.DeliveryInfo */
        @SerializedName("delivery_info")
        public GetListEntityContents.Contents.DeliveryInfo deliveryInfo;

        /** デリバリー情報.
         * @see DeliveryContentInfo */
        @SerializedName("delivery_content_info")
        public DeliveryContentInfo deliveryContentInfo;

        /** device_delivery_flag情報.
         * @see DeviceDelivery */
        @SerializedName("device_delivery_flag")
        public DeviceDelivery deviceDelivery;

        /** 購入済み詳細の商品名（パッケージタイトル）. */
        @SerializedName("title")
        public String title;

        /** コンテンツタイプ. */
        @SerializedName("content_type")
        public String contentType;

        /** 配信方式. */
        @SerializedName("rate_pattern")
        public GetListEntityContents.Contents.RatePattern ratePattern;

        /** 現在時刻. */
        @SerializedName("current_time")
        public String currentTime;

        /** 権利表記. */
        public String copyright;

        /** 購入日時. */
        @SerializedName("purchase_date")
        public String purchaseDate;

        /** 有効期限. */
        public String expire;

        /** ストリーミング再生開始日時. */
        @SerializedName("play_begin")
        public String playBegin;

        /** ダウンロード可能開始日時. */
        public String begin;

        /** ダウンロード可能終了日時. */
        public String end;

        /** パッケージ画像URL. */
        @SerializedName("package_image_url")
        public String packageImageUrl;

        /** ライブ開始時間. */
        @SerializedName("live_begin")
        public String liveBegin;

        /** ライブ終了時間. */
        @SerializedName("live_end")
        public String liveEnd;

        /** parentproductid. */
        @SerializedName("parent_product_id")
        public String parentProductId;

        /** reserve_flag. */
        @SerializedName("reserve_flag")
        public boolean reserveFlag = false;

        /** shop_name. */
        @SerializedName("shop_name")
        public String shopName;

        /** stream_expire. */
        @SerializedName("stream_expire")
        public String streamExpire;

        /** stream_product_id. */
        @SerializedName("stream_product_id")
        public String streamProductId;

        /** past_dl_flag. */
        @SerializedName("past_dl_flag")
        public boolean pastDlFlag;

        /** past_st_flag. */
        @SerializedName("past_st_flag")
        public boolean pastStFlag;

        /** download_expire. */
        @SerializedName("download_expire")
        public String downloadExpire;

        /** iphone_dl_begin. */
        @SerializedName("iphone_dl_begin")
        public String iphoneDlBegin;

        /** iphone_st_begin. */
        @SerializedName("iphone_st_begin")
        public String iPhoneStBegin;

        /** isilon_flag. */
        @SerializedName("isilon_flag")
        public boolean isilonFlag;

        /** marking. */
        @SerializedName("marking")
        public String marking;

        /** license_expire_on_purchase. */
        @SerializedName("license_expire_on_purchase")
        public String licenseExpireOnPurchase;

        /** is_stage_live_content_flag. */
        @SerializedName("is_stage_live_content_flag")
        public boolean isStageLiveContentFlag;

        /** licence_expire_date. */
        @SerializedName("licence_expire_date")
        public String licenceExpireDate;

        /** 詳細情報. */
        @SerializedName("large_package_image_url")
        public String largePackageImageUrl;

        /** 詳細情報. */
        @SerializedName("trans_type")
        public String transType;

        /** 詳細情報. */
        @SerializedName("play_time")
        public int playTime;

        /** 詳細情報. */
        @SerializedName("approx_release_date")
        public String approxReleaseDate;

        /** vm_unlimited_delibary. */
        @SerializedName("vm_unlimited_delibary")
        public boolean vmUnlimitedDelivery;

        /** 詳細情報. */
        @SerializedName("vm_expire_date")
        public String vmExpireDate;

        /** 詳細情報. */
        @SerializedName("is_stream_pack")
        public boolean isStreamPack;

        /** 配信開始日時. */
        @SerializedName("delivery_begin")
        public String deliveryBegin;


        /**
         * 詳細取得した中のデリバリー情報.
         */
        public class DeliveryContentInfo implements Serializable {

            /** 詳細情報. */
            @SerializedName("android")
            public Device android;
            /**
             * Second device entry, read from its own JSON key, with the same Device shape as
             * android.
             */
            @SerializedName("chromecast_4k")
            public Device chromeCast4k;



            /**
             * For one device, separate lists of deliverable items for download and for stream;
             * either is null when its key is missing.
             */
            public class Device implements Serializable {


                @SerializedName("download")
                public List<DeliveryContent> download;

                @SerializedName("stream")
                public List<DeliveryContent> stream;



                /**
                 * One deliverable item at one quality: its product id, the size of each part, and
                 * the quality code with its group, display names and recommended viewing type.
                 */
                public class DeliveryContent implements Serializable {

                    /** 品番. */
                    @SerializedName("product_id")
                    public String productId;

                    /** パート情報. */
                    @SerializedName("part_info")
                    public List<FileSize> partInfo;

                    /**
                     * quality and the quality fields after it are kept as plain strings; no method
                     * here reads or compares them.
                     */
                    @SerializedName("quality")
                    public String quality;

                    @SerializedName("quality_group")
                    public String qualityGroup;

                    @SerializedName("quality_display_name_en")
                    public String qualityDisplayNameEn;

                    @SerializedName("quality_display_name")
                    public String qualityDisplayName;

                    @SerializedName("quality_short_display_name")
                    public String qualityShortDisplayName;

                    @SerializedName("recommended_viewing_type")
                    public String recommendedViewingType;

                    /**
                     * Size of one part, read from file_size.
                     */
                    public class FileSize implements Serializable {

                        /**
                         * An int field, so a file_size above 2147483647 makes Gson throw
                         * JsonSyntaxException and the whole response fails to parse.
                         */
                        @SerializedName("file_size")
                        public int fileSize;

                    }

                }
            }

        }


        /**
         * 詳細取得した中のデバイス情報.
         */
        public class DeviceDelivery implements Serializable {

            /** 詳細情報. */
            @SerializedName("android")
            public Device android;

            /**
             * Second device entry with the same two flags as android.
             */
            @SerializedName("chromecast_4k")
            public Device chromeCast4k;


            /**
             * Two flags per device; a missing key leaves its flag false.
             */
            public class Device implements Serializable {

                /**
                 * The key 4k cannot be a Java field name, so the annotation maps it to is4k.
                 */
                @SerializedName("4k")
                public boolean is4k;

                @SerializedName("hd")
                public boolean isHD;

            }

        }

        /**
         * grade is held as Object, so the JSON may send a string or a number. With Gson's default
         * handling a number arrives as Double, so 18 becomes "18.0", a string passes through
         * unchanged, and null becomes an empty string.
         */
        public String getGrade() {
            if (grade != null) {
                return String.valueOf(grade);
            } else {
                return "";
            }
        }

        /**
         *
         * コンテンツ種別の判定
         *
         * @return コンテンツ種別
         */
        public boolean isLiveContent() {
            // contentType must be non-null or equals throws NullPointerException; only the exact
            // lowercase "live" returns true.
            if (contentType.equals("live")) {
                return true;
            } else {
                return false;
            }
        }


        /**
         * Gives an empty string when play_begin was absent, so callers can test for empty instead
         * of null.
         */
        public String getPlayBegin() {

            if (playBegin != null)
                return playBegin;

            return "";
        }

        
        /**
         * Here delivery_begin is a plain string, unlike the nested object in the monthly entity;
         * absence gives an empty string.
         */
        public String getDeliveryBegin() {

            if (deliveryBegin != null)
                return deliveryBegin;

            return "";
        }


        /** Grade. */
        @SerializedName("grade")
        private Object grade;


    }
}
