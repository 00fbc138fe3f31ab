/*
 * Maps a monthly-plan detail response onto nested Serializable classes through Gson annotations.
 * Data holds title, period, the content and product blocks, and several per-platform Pattern
 * objects. Content, Products and AKSPattern all reuse the same Monthly type, which in turn reuses
 * Detail and Pattern. Two methods derive values: Detail.getDeliveryBegin digs start times out of a
 * loosely typed JSON value, and Data.onlyPc tests the Android and iPhone patterns for missing
 * streaming entries.
 */
package com.galratix.app.movieplayer.entity.connection;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetMonthlyDetailEntity extends ApiResult implements Serializable {
    private static final long serialVersionUID = -6756686528104665817L;

    public Data data;

    public class Data implements Serializable {
        private static final long serialVersionUID = 4811007312054685282L;

        @SerializedName("title")
        public String title;

        @SerializedName("package_image_url")
        public String packageImageUrl;

        @SerializedName("begin")
        public String begin;

        @SerializedName("end")
        public String end;

        @SerializedName("content")
        public Content content;

        @SerializedName("products")
        public Products products;

        @SerializedName("actvila_pattern")
        public Pattern actvilaPattern;

        @SerializedName("iphone_pattern")
        public Pattern iphonePattern;

        @SerializedName("android_pattern")
        public Pattern androidPattern;

        @SerializedName("android_drm_pattern")
        public Pattern androidDrmPattern;

        /**
         * Filled from the device_data key, holding the monthly block in the AKS pattern shape.
         */
        @SerializedName("device_data")
        public AKSPattern aksPattern;

        @SerializedName("file_type")
        private Map<String, String> fileType;

        public class Content implements Serializable {
            private static final long serialVersionUID = -4535966314269540580L;

            @SerializedName("detail")
            public Detail detail;

            @SerializedName("shop")
            public String shopName;

            @SerializedName("monthly")
            public Monthly monthly;
        }

        public class Detail implements Serializable {
            private static final long serialVersionUID = 2892547275911416361L;

            /**
             * Receives the JSON content_type value, whatever the field name suggests.
             */
            @SerializedName("content_type")
            public String contentId;

            @SerializedName("title")
            public String title;

            /**
             * Kept as Object because its JSON shape varies; read it through getDeliveryBegin
             * instead of directly.
             */
            @SerializedName("delivery_begin")
            public Object deliveryBegin;

            @SerializedName("begin")
            public String begin;

            @SerializedName("end")
            public String end;

            @SerializedName("grade")
            public String grade;

            @SerializedName("product_id")
            public String productId;

            /**
             * Walks deliveryBegin, then stream, then sp, and copies only the hd and sd entries;
             * for example {"stream":{"sp":{"hd":"A"}}} yields {"hd":"A"}. Any other shape yields
             * an empty map, never null, and a fresh map is returned on each call.
             */
            public Map<String, String> getDeliveryBegin() {
                Map<String,String> rtnBegin = new HashMap<>();
                if (this.deliveryBegin != null && ( this.deliveryBegin instanceof Map ) &&
                        ( ( Map ) this.deliveryBegin).containsKey( "stream" ) ) {

                    // The value under stream is expected to be a JSON object, since it is cast to
                    // a map before it is tested.
                    Map<String, Object> stream = ( Map<String, Object> )
                            ( ( Map<String, Object> ) this.deliveryBegin ).get( "stream" );

                    if ( stream != null && ( stream instanceof Map ) &&
                            stream.containsKey( "sp" ) ) {

                        // The value under sp is expected to be a JSON object too; its hd and sd
                        // entries are passed on exactly as Gson stored them.
                        Map<String,String> spVal = ( Map<String, String> ) stream.get( "sp" );

                        if ( spVal != null && ( spVal instanceof Map ) ) {

                            if ( spVal.containsKey( "hd" ) ) {
                                rtnBegin.put( "hd", spVal.get( "hd" ) );
                            }
                            if ( spVal.containsKey( "sd" ) ) {
                                rtnBegin.put( "sd", spVal.get( "sd" ));
                            }
                        }
                    }
                }

                return rtnBegin;
            }
        }

        /**
         * Shared by Content, Products and AKSPattern, so a field change here alters all three
         * mappings.
         */
        public class Monthly implements Serializable {
            private static final long serialVersionUID = 4943541041417675031L;

            @SerializedName("product_id")
            public String productId;

            @SerializedName("content_id")
            public String contentId;

            @SerializedName("detail")
            public Detail detail;

            @SerializedName("rate")
            public Rate rate;

            /**
             * No serialVersionUID is declared here, so the computed id changes whenever Rate's
             * fields change.
             */
            public class Rate implements Serializable {
                @SerializedName("android")
                public Pattern pattern;
            }
        }

        public class Products implements Serializable {

            private static final long serialVersionUID = 9038632561387184061L;

            @SerializedName("monthly")
            public Monthly monthly;
        }

        public class AKSPattern implements Serializable {
            private static final long serialVersionUID = -3124302010955712365L;

            @SerializedName("monthly")
            public Monthly monthly;
        }

        /**
         * Both DL and DL6 use the Dl shape, and ST uses St, which adds the optional d block of
         * bitrate lists.
         */
        public class Pattern implements Serializable{

            private static final long serialVersionUID = -8364280491037198189L;

            @SerializedName("ST")
            public St st;

            @SerializedName("DL")
            public Dl dl;

            @SerializedName("DL6")
            public Dl dl6;

            public class St implements Serializable {
                private static final long serialVersionUID = -7783347518561659100L;

                /**
                 * True as soon as the d key was present, even if its bitrate list is empty.
                 */
                public boolean hasDigest(){
                    return (degital != null);
                }

                public Info st;
                public Info dl;

                @SerializedName("d")
                public Degital degital;

                public class Degital implements Serializable {

                    @SerializedName("bitrate")
                    public List<Map<String,String>> bitrates;
                }
            }
            public class Dl implements Serializable {
                private static final long serialVersionUID = -3488182984167111834L;

                public Info dl;
                public Info st;
            }
            public class Dl6 implements Serializable {
                private static final long serialVersionUID = 34581429620131394L;

                public Info dl;
                public Info st;
            }

            /**
             * Leaf of every pattern path: raw bitrate and host tables plus DRM and play-time
             * strings, none of them parsed here.
             */
            public class Info implements Serializable {
                private static final long serialVersionUID = 6146153556981446907L;

                public Map<String, Map<String, String>> bitrate;

                @SerializedName("host_ids")
                public Map<String, String> hostIds;

                @SerializedName("3d")
                public String threeD;

                public String playtime;

                public String suspend;

                @SerializedName("iphone_main_drm")
                public String iphoneMainDrm;

                @SerializedName("main_drm")
                public String mainDrm;

                @SerializedName("pattern_id")
                public String patternId;
            }
        }

        /**
         * PCストリーム再生のみか
         *
         * @return true : PCストリーム再生のみ
         */
        public boolean onlyPc(){
            // Both patterns must be present and both must lack ST; for example, Android and iPhone
            // patterns that each hold only DL give true, while a null iPhone pattern gives false.
            return androidPattern != null && androidPattern.st == null && iphonePattern != null && iphonePattern.st == null;
        }

    }
}
