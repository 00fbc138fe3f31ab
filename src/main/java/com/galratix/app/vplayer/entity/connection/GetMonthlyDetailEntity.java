/*
 * Gson-mapped reply of a monthly-plan detail call: the ApiResult envelope holds a Data block with
 * the title, period, per-platform play patterns, the content and product sections, and device
 * data. Play availability comes from Pattern objects, whose DL, DL6 and ST blocks carry Info
 * records with bitrates, pattern IDs, play times, DRM names and host IDs. onlyPc checks those
 * patterns, and Detail.getDeliveryBegin pulls streaming start values out of a loosely typed JSON
 * object.
 */
package com.galratix.app.vplayer.entity.connection;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetMonthlyDetailEntity extends ApiResult implements Serializable {

    // クラス一意ID
    // ************************//
    private static final long serialVersionUID = -6756686528104665817L;

    // データ部
    // ************************//
    public Data data;

    // コンストラクタ
    // **********************************************************************************//
    public GetMonthlyDetailEntity() {}

    public class Data implements Serializable {

        public String title;

        @SerializedName("begin")
        public String begin;

        @SerializedName("end")
        public String end;

        @SerializedName("file_type")
        private Map<String, String> fileType;

        @SerializedName("android_pattern")
        public Pattern androidPattern;

        @SerializedName("android_drm_pattern")
        public Pattern androidDrmPattern;

        @SerializedName("iphone_pattern")
        public Pattern iphonePattern;

        @SerializedName("actvila_pattern")
        public Pattern actvilaPattern;

        @SerializedName("content")
        public Content content;

        @SerializedName("products")
        public Products products;

        @SerializedName("device_data")
        public AKSPattern aksPattern;

        // パッケージ画像URL
        @SerializedName("package_image_url")
        public String packageImageUrl;

        /**
         * True only when the android and iphone patterns both exist and neither has an ST block; a
         * missing pattern gives false, and the DRM and actvila patterns play no part. Example:
         * androidPattern with only DL and iphonePattern null give false, while both present with
         * only DL give true.
         */
        public boolean onlyPc() {
            return androidPattern != null
                    && androidPattern.st == null
                    && iphonePattern != null
                    && iphonePattern.st == null;
        }

        /**
         * 再生パターンクラス
         */
        public class Pattern implements Serializable {
            private static final long serialVersionUID = -8364280491037198189L;

            /**
             * ST block: besides its dl and st Info entries, it may carry a d object, mapped to
             * degital, whose presence marks a digest.
             */
            public class St implements Serializable {

                private static final long serialVersionUID = -7783347518561659100L;

                @SerializedName("d")
                public Degital degital;

                public Info dl;

                public Info st;

                // ダイジェストがあるか
                // **********************************************************************************//
                public boolean hasDigest() {
                    // Only presence matters, so a degital whose bitrate list is empty still counts
                    // as a digest.
                    return degital != null;
                }

                public class Degital implements Serializable {
                    @SerializedName("bitrate")
                    public List<Map<String, String>> bitrates;
                }
            }

            public class Dl6 implements Serializable {

                private static final long serialVersionUID = 34581429620131394L;

                public Info dl;

                public Info st;
            }

            /**
             * Per-pattern play data, with every scalar value kept as a String and bitrate and
             * host_ids kept as raw maps.
             */
            public class Info implements Serializable {

                private static final long serialVersionUID = 6146153556981446907L;

                public Map<String, Map<String, String>> bitrate;

                // 再生パターンID
                @SerializedName("pattern_id")
                public String patternId;

                // 再生時間
                public String playtime;

                // 停止時間
                public String suspend;

                // 3D
                @SerializedName("3d")
                public String threeD;

                // メインDRM
                @SerializedName("main_drm")
                public String mainDrm;

                @SerializedName("iphone_main_drm")
                public String iphoneMainDrm;

                @SerializedName("host_ids")
                public Map<String, String> hostIds;
            }

            /**
             * DL and DL6 share the Dl shape of dl and st Info entries, while ST uses the richer St
             * shape.
             */
            @SerializedName("DL")
            public Dl dl;

            public class Dl implements Serializable {

                private static final long serialVersionUID = -3488182984167111834L;

                public Info dl;
                public Info st;
            }

            @SerializedName("DL6")
            public Dl dl6;

            @SerializedName("ST")
            public St st;
        }

        public class Detail implements Serializable {

            public String title;

            @SerializedName("content_id")
            public String contentId;

            @SerializedName("product_id")
            public String productId;

            public String begin;

            public String end;

            /**
             * Typed Object so Gson accepts any JSON shape; getDeliveryBegin pulls out the nested
             * stream values.
             */
            @SerializedName("delivery_begin")
            public Object deliveryBegin;

            public String grade;

            /**
             * Walks deliveryBegin.stream.sp and copies only the hd and sd entries into a fresh
             * map. A missing level, or a deliveryBegin that is not a map, gives an empty map,
             * never null. Example: {stream: {sp: {hd: a, pc: b}}} yields {hd: a}.
             */
            @SuppressWarnings("unchecked")
            public Map<String, String> getDeliveryBegin() {
                Map<String, String> dlb = new HashMap<String, String>();
                if (deliveryBegin != null
                        && deliveryBegin instanceof Map
                        && ((Map<String, Object>) deliveryBegin).containsKey("stream")) {
                    Map<String, Object> stream;
                    stream = (Map<String, Object>) ((Map<String, Object>) deliveryBegin).get("stream");
                    if (stream != null && stream instanceof Map && stream.containsKey("sp")) {
                        Map<String, String> sp = (Map<String, String>) stream.get("sp");
                        if (sp != null && sp instanceof Map) {
                            if (sp.containsKey("hd")) {
                                dlb.put("hd", sp.get("hd"));
                            }
                            if (sp.containsKey("sd")) {
                                dlb.put("sd", sp.get("sd"));
                            }
                        }
                    }
                }
                return dlb;
            }
        }

        /**
         * Monthly section reused by products, content and device_data; its rate.android entry has
         * the same Pattern shape as the top-level platform patterns.
         */
        public class Monthly implements Serializable {
            @SerializedName("rate")
            public Rate rate;

            @SerializedName("content_id")
            public String contentId;

            public Detail detail;

            @SerializedName("product_id")
            public String productId;

            public class Rate implements Serializable {
                @SerializedName("android")
                public Pattern pattern;
            }
        }

        public class Products implements Serializable {
            @SerializedName("monthly")
            public Monthly monthly;
        }

        public class Content implements Serializable {

            @SerializedName("monthly")
            public Monthly monthly;

            @SerializedName("detail")
            public Detail detail;

            @SerializedName("fanzatv_plus_limited_flag")
            public boolean fanzatvPlusLimitedFlag;

            @SerializedName("shop")
            public String shopName;
        }

        /**
         * Filled from the device_data key and only wraps another Monthly section.
         */
        public class AKSPattern implements Serializable {

            @SerializedName("monthly")
            public Monthly monthly;
        }
    }
}
