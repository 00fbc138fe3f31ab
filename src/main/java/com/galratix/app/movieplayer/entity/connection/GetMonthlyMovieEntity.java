/*
 * Holds the Gson-mapped response for a monthly video listing and adds a few helpers for reading
 * it. The outer entity carries the shared ApiResult fields plus a Data object. Data groups a paged
 * content list (OutPut with its Contents items and sort options), a map of lite video entries, the
 * live event under now_live and the list under next_live. Contents and Live both implement
 * ContentsInterface, so listing code can read title, image, review, grade and shop name from
 * either; Live answers null or an empty string for the interface values it does not carry.
 * getAverageRatingWithReview turns a review code string into a half-step star value and reads no
 * field of the entity. The nested Actress, Actors, MonthlyActressInfo and MonthlyMeasurements
 * types give the shapes for the performer lists and profile on each Contents item.
 */
package com.galratix.app.movieplayer.entity.connection;

import com.galratix.app.connection.core.ApiResult;
import com.galratix.app.movieplayer.connection.ContentsInterface;
import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.LinkedTreeMap;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 月額動画エンティティ
 */
public class GetMonthlyMovieEntity extends ApiResult implements Serializable {


    /**
     * serialVersionUID.
     */
    private static final long serialVersionUID = 1640699372951657773L;


    /** Data. */
    public Data data;


    /**
     * 评价数据
     *
     * @param rviewNumber {string} 評価
     * @return {float} 評価
     */
    public float getAverageRatingWithReview(String rviewNumber) {
        int rateStar = 0;
        int rateTenFlag = 0;
        int slideRateTen = 0;
        // Only the second and third characters are read, so at least three characters are needed
        // and the first one is skipped; null or shorter input falls through to 0.
        if (rviewNumber != null && rviewNumber.length() >= 3) {
            // Both digits go through Integer.valueOf, so a non-digit at either position throws
            // NumberFormatException instead of returning 0.
            rateStar = Integer.valueOf(rviewNumber.substring(1, 2));
            rateTenFlag = Integer.valueOf(rviewNumber.substring(2, 3));

            // The tenths digit is rounded to a half step: 8 or 9 moves up to the next whole star,
            // 3 to 7 adds a half, and 0 to 2 is dropped. For example second and third characters 3
            // and 8 give 4.0, 3 and 6 give 3.5, and 3 and 2 give 3.0.
            if (rateTenFlag >= 8) {
                rateStar = rateStar + 1;
            } else if (rateTenFlag >= 3) {
                slideRateTen = 5;
            }
            // slideRateTen is only 0 or 5, so the added part is 0.0 or 0.5, which a float holds
            // exactly.
            return (float) (rateStar + (slideRateTen * 0.1));
        }
        // Returned for null or too-short input, so a missing review and a zero rating look the
        // same to the caller.
        return 0f;
    }


    /**
     * Payload under the response's data key; each field stays null when the server leaves its key
     * out, since Gson leaves unmatched fields at their defaults.
     */
    public class Data implements Serializable {

        /**
         * serialVersionUID.
         */
        private static final long serialVersionUID = -2275404302580416059L;

        /** Output. */
        @SerializedName("output")
        public OutPut output;

        /** Litevideo Info. */
        @SerializedName("litevideo_info")
        public Map<String, String> liteVideoList;

        /** Now Live. */
        @SerializedName("now_live")
        public Live live;

        /** Live List. */
        @SerializedName("next_live")
        public List<Live> nextLive;


        /**
         * Paged listing block: count and total_page are private and read-only, while contents is
         * public and also reachable through a getter and a setter that all share the same list
         * reference.
         */
        public class OutPut implements Serializable {

            /**
             * serialVersionUID.
             */
            private static final long serialVersionUID = -4297625975990862358L;


            /** Count. */
            @SerializedName("count")
            private int maxCount;

            /** total_page. */
            @SerializedName("total_page")
            private int totalPage;

            /** Category Name. */
            @SerializedName("category_name")
            public String categoryName;

            /** Sort List. */
            @SerializedName("sort_list")
            public SortList sortList;

            /** Contents. */
            @SerializedName("contents")
            public List<Contents> contents;

            /**
             * Stores the given list reference as is, so later changes to that list show through
             * getContent and the public field.
             */
            public void setContents(List<Contents> contents) {
                this.contents = contents;
            }

            /**
             * Returns the same list held in the public contents field, or null when the response
             * had no contents key.
             */
            public List<Contents> getContent() {
                return this.contents;

            }

            /**
             * Item count from the count key; 0 when the key is absent, since the primitive keeps
             * its default.
             */
            public int getMaxCount() {
                return maxCount;
            }

            /**
             * Page count from total_page, also 0 when the key is absent.
             */
            public int getTotalPage() {
                return totalPage;
            }

            /**
             * Sort options: the selected value, the FQL string and the choices in list, whose Gson
             * LinkedTreeMap keeps keys in the order they appeared in the JSON.
             */
            public class SortList implements Serializable {

                /**
                 * serialVersionUID.
                 */
                private static final long serialVersionUID = -8355619103361302452L;


                /** Select. */
                @SerializedName("select")
                public String select;

                /** FQL. */
                @SerializedName("FQL")
                public String fql;

                /** List. */
                @SerializedName("list")
                public LinkedTreeMap<String, String> list;

            }


            /**
             * Contents.
             *
             * @see ContentsInterface
             * @see Serializable
             */
            public class Contents implements ContentsInterface, Serializable {
                /**
                 * serialVersionUID.
                 */
                private static final long serialVersionUID = 8100082485565626250L;

                /** Package Image Url. */
                @SerializedName("package_image_url")
                private String imageUrl;

                /** Title. */
                @SerializedName("title")
                private String title;


                /** Sub Info. */
                @SerializedName("subinfo")
                private List<String> subinfo;

                /** Content Id. */
                @SerializedName("content_id")
                private String contentId;

                /** Review. */
                @SerializedName("review")
                private String review;

                /** Category Type. */
                @SerializedName("content_category")
                private String shopName;

                /** Grade. */
                @SerializedName("grade")
                private String grade;

                /** Group Name. */
                @SerializedName("group_name")
                public String groupName;

                /** View Status. */
                @SerializedName("view_status")
                public String viewStatus;

                /** Category Name. */
                @SerializedName("content_category_name")
                public String contentCategoryName;


                /** end date. */
                @SerializedName("end")
                public String end;

                /** date. */
                @SerializedName("date")
                public String date;

                /** Delivery Begin. */
                @SerializedName("delivery_begin")
                public Object deliveryBegin;

                /** 日付. */
                @SerializedName("stream_begin_dete")
                public String streamBeginDate;

                /** Is Stream. */
                @SerializedName("is_stream")
                private boolean isStream;


                /** monthly content type. */
                @SerializedName("content_dream_type")
                public String contentDreamType;


                /** actors. */
                @SerializedName("actors")
                public List<Actors> mActors;


                /** actresses. */
                @SerializedName("actresses")
                public List<Actress> mActresses;

                /** Sample movie high movie URL. */
                @SerializedName("sample_movie_high_movie_url")
                public String sampleMovieHighMovieUrl;

                /** sp sample movie flag. */
                @SerializedName("sp_sample_movie_flag")
                public boolean spSampleMovieFlag;

                /** FANZA TV PLUS limited flag. */
                @SerializedName("fanzatv_plus_limited_flag")
                public boolean fanzatvPlusLimitedFlag;


                /** 女优资料. */
                @SerializedName("actress_info")
                public MonthlyActressInfo mActressInfo;

                /**
                 * The plain getters here hand back the deserialized fields directly, with no
                 * copying or defaulting, so each can return null when its key is missing.
                 */
                @Override
                public List<String> getSubinfo() {
                    return subinfo;
                }

                @Override
                public String getReview() {
                    return review;
                }

                @Override
                public String getTitle() {
                    return title;
                }

                @Override
                public String getImageUrl() {
                    return imageUrl;
                }

                @Override
                public String getContentId() {
                    return contentId;
                }

                /**
                 * Derives the shop name from the content_category value by cutting everything up
                 * to and including the first "monthly_": "monthly_abc" gives "abc", "abc" is
                 * returned unchanged, and null stays null.
                 */
                @Override
                public String getShopName() {
                    String shopName = this.shopName;
                    // indexOf finds the marker anywhere, not only at the start, so "x_monthly_abc"
                    // also yields "abc".
                    if (shopName != null && shopName.indexOf("monthly_") > -1) {
                        // Adding the marker's length, 8, starts the result right after the marker.
                        shopName = this.shopName.substring(this.shopName.indexOf("monthly_") + "monthly_".length());
                    }
                    return shopName;
                }

                @Override
                public String getGrade() {
                    return grade;
                }

                /**
                 * This item type has no begin value, so the interface getter always gives null.
                 */
                @Override
                public String getBegin(){
                    return null;
                }

                /**
                 * Returns the raw end string as sent; nothing here parses it.
                 */
                @Override
                public String getEnd(){
                    return end;
                }

                @Override
                public String getGroupName() {
                    return groupName;
                }

                /**
                 * Returns the value bound from the stream_begin_dete key, spelled as in the JSON.
                 */
                public String getStreamBeginDete() {
                    return streamBeginDate;
                }

                /**
                 * deliveryBegin is typed Object, so Gson's default handling stores a JSON object
                 * there as a Map. The method walks stream, then sp, and copies the hd and sd
                 * entries into a new HashMap, so callers get a non-null map. For
                 * {"stream":{"sp":{"hd":"A"}}} the result is {hd=A}; if delivery_begin is missing
                 * or not an object, or has no stream or sp key, the map is empty.
                 */
                public Map<String, String> getDeliveryBegin() {
                    Map<String, String> delivery_begin = new HashMap<String, String>();
                    if (this.deliveryBegin != null && this.deliveryBegin instanceof Map && ((Map) this.deliveryBegin).containsKey("stream")) {
                        Map stream = (Map) ((Map) this.deliveryBegin).get("stream");
                        if (stream != null && stream instanceof Map && stream.containsKey("sp")) {
                            Map stream_sp = (Map) stream.get("sp");
                            if (stream_sp != null && stream_sp instanceof Map) {
                                if (stream_sp.containsKey("hd")) {
                                    // Values are cast to String, so a number or object stored
                                    // under hd or sd throws ClassCastException.
                                    String value = (String) stream_sp.get("hd");
                                    delivery_begin.put("hd", value);
                                }
                                if (stream_sp.containsKey("sd")) {
                                    String value = (String) stream_sp.get("sd");
                                    delivery_begin.put("sd", value);
                                }
                            }
                        }
                    }
                    // A fresh map is built on every call, so edits made by a caller do not reach
                    // the entity.
                    return delivery_begin;
                }
            }


        }


        /**
         * A live event entry, mapped from now_live and from each next_live element. It fills
         * ContentsInterface from its own fields but answers getBegin and getEnd with null and
         * getGroupName with an empty string; its live_begin, live_end and gate_open times are read
         * through separate getters and used by the isStarted and isEnded checks.
         */
        public class Live implements ContentsInterface {

            /** content id. */
            @SerializedName("content_id")
            private String contentId;

            /** begin date. */
            @SerializedName("live_begin")
            private String beginDate;

            /** end date. */
            @SerializedName("live_end")
            private String endDate;

            /** gate open. */
            @SerializedName("gate_open")
            private String gateOpen;

            /** Package Image Url. */
            @SerializedName("package_image_url")
            private String imageUrl;

            /** Title. */
            @SerializedName("title")
            private String title;


            /** Sub Info. */
            @SerializedName("subinfo")
            private List<String> subinfo;

            /** Review. */
            @SerializedName("review")
            private String review;

            /** Category Type. */
            @SerializedName("content_category")
            private String shopName;

            /** Grade. */
            @SerializedName("grade")
            private String grade;

            /** Is Stream. */
            @SerializedName("is_stream")
            private boolean isStream;


            /** 日付. */
            @SerializedName("stream_begin_dete")
            public String streamBeginDate;

            /**
             * As in Contents, these getters return the fields unchanged and may return null.
             */
            @Override
            public List<String> getSubinfo() {
                return subinfo;
            }

            @Override
            public String getReview() {
                return review;
            }

            @Override
            public String getTitle() {
                return title;
            }

            @Override
            public String getImageUrl() {
                return imageUrl;
            }

            @Override
            public String getContentId() {
                return contentId;
            }

            /**
             * Raw live_begin string; the time checks in this class do not use it.
             */
            public String getBeginDate() {
                return beginDate;
            }

            public String getEndDate() {
                return endDate;
            }

            /**
             * Raw gate_open string; both isStarted overloads parse it with the pattern yyyy-MM-dd
             * HH:mm.
             */
            public String getGateOpen() {
                return gateOpen;
            }

            /**
             * Same stripping of everything through the first "monthly_" as in
             * Contents.getShopName.
             */
            @Override
            public String getShopName() {
                String shopName = this.shopName;
                if (shopName != null && shopName.indexOf("monthly_") > -1) {
                    shopName = this.shopName.substring(this.shopName.indexOf("monthly_") + "monthly_".length());
                }
                return shopName;
            }

            @Override
            public String getGrade() {
                return grade;
            }


            /**
             * isStarted
             *
             * @throws ParseException .
             */
            public boolean isStarted(String dateStr) throws ParseException {
                boolean billing = false;
                // A new SimpleDateFormat per call avoids sharing one instance across threads,
                // which that class does not support. Both strings are parsed in the same default
                // time zone, so the zone does not change their order.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                // dateStr must begin in the yyyy-MM-dd HH:mm form or ParseException is thrown;
                // trailing text such as seconds is ignored by parse.
                Date currentTime = sdf.parse(dateStr);
                Date purchaseTime = sdf.parse(gateOpen);
                int resultNumber = currentTime.compareTo(purchaseTime);
                // compareTo is 0 when both fall in the same minute, so the gate counts as open
                // from its exact minute on; a current time ten minutes after gate_open gives a
                // positive result and true.
                if (resultNumber >= 0) {
                    billing = true;
                }
                return billing;
            }

            /**
             * isStarted
             *
             * @throws ParseException .
             */
            public boolean isStarted(Date currentTimeDate) throws ParseException {
                boolean billing = false;
                // Only gate_open is parsed here; the passed Date is used as is, seconds and
                // milliseconds included.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date currentTime = currentTimeDate;
                Date endTime = sdf.parse(gateOpen);
                // gate_open carries no seconds, so a current time 30 seconds into the gate-open
                // minute already compares greater and returns true.
                int resultNumber = currentTime.compareTo(endTime);
                if (resultNumber >= 0) {
                    billing = true;
                }
                return billing;
            }

            /**
             * isEnded
             *
             * @throws ParseException .
             */
            public boolean isEnded(Date currentTimeDate) throws ParseException {
                boolean billing = false;
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date currentTime = currentTimeDate;
                // live_end is parsed with the same pattern, so a malformed value throws
                // ParseException before any comparison.
                Date endTime = sdf.parse(endDate);
                int resultNumber = currentTime.compareTo(endTime);
                // At or after the end minute counts as ended, so from that minute on isStarted and
                // isEnded both return true.
                if (resultNumber >= 0) {
                    billing = true;
                }
                return billing;
            }

            /**
             * Live keeps its times in its own fields, so the interface begin and end getters
             * always return null here.
             */
            @Override
            public String getBegin() {
                return null;
            }

            @Override
            public String getEnd() {
                return null;
            }

            /**
             * Returns an empty string rather than null, unlike the other interface values this
             * class does not carry.
             */
            @Override
            public String getGroupName(){
                return "";
            }
        }

    }


    /**
     * <pre>
     * 演员
     * </pre>
     */
    public class Actress implements Serializable {


        /**
         * serialVersionUID.
         */
        private static final long serialVersionUID = -3486883024848392396L;

        /** 名称. */
        @SerializedName("actress")
        public String name;

        /** id. */
        @SerializedName("actress_id")
        public String id;

    }


    /**
     * <pre>
     * 月度女优资料
     * </pre>
     */
    public class MonthlyActressInfo implements Serializable {


        /**
         * serialVersionUID.
         */
        private static final long serialVersionUID = 8641988517135787146L;

        /** 年龄. */
        @SerializedName("age")
        public String mAge;

        /** 三维尺寸. */
        @SerializedName("measurements")
        public MonthlyMeasurements mMeasurements;

    }

    /**
     * <pre>
     * 三维尺寸
     * </pre>
     */
    public class MonthlyMeasurements implements Serializable {


        /**
         * serialVersionUID.
         */
        private static final long serialVersionUID = 1228256080666699965L;

        /** 上胸围. */
        @SerializedName("bust_top")
        public String mBustTop;

        /** 胸围. */
        @SerializedName("bust")
        public String mBust;

        /** 腰围. */
        @SerializedName("waist")
        public String mWaist;

        /** 臀围. */
        @SerializedName("hip")
        public String mHip;

        /** 身高. */
        @SerializedName("height")
        public String mHeight;

    }


    /**
     * <pre>
     * 演员
     * </pre>
     */
    public class Actors implements Serializable {


        /**
         * serialVersionUID.
         */
        private static final long serialVersionUID = -6928592585509428458L;

        /** 名称. */
        @SerializedName("actor")
        public String name;

        /** id. */
        @SerializedName("actor_id")
        public String id;

    }

}
