/*
 * Maps the recommendation response. data holds a list of recommended contents, each with id, link,
 * image URL and title, plus a pickup block whose entries also carry a Recommend record. Recommend
 * keeps its raw flag private, so the pickup state can be read only through isPickup.
 */
package com.galratix.app.vplayer.entity.connection.store;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * レコメンデーションデータ
 */
public class GetRecommendItemEntity extends ApiResult implements Serializable {

    /** use serial id */
    private static final long serialVersionUID = -669103896069595704L;

    /** data such as recommendation */
    public Data data;

    /** recommendation data */
    public class Data {
        /** recommend_contents */
        @SerializedName("recommend_contents")
        public List<Content> contents;

        /** pickup contents */
        @SerializedName("pickup_contents")
        public PickupContents pickupcontents;
    }

    /** pickup contents */
    public class PickupContents {
        /** list of recommended content data */
        @SerializedName("contents")
        public List<PickupContent> contents;
    }

    /** pickup content */
    public class PickupContent {
        /** 	Content ID */
        @SerializedName("content_id")
        public String contentId;

        /** Image URL */
        @SerializedName("package_image_url")
        public String url;

        /** title */
        @SerializedName("title")
        public String title;

        /** recommend */
        @SerializedName("recommend")
        public Recommend recommend;
    }

    /** content */
    public class Content {
        /** 	Content ID */
        @SerializedName("content_id")
        public String contentId;

        /** url */
        @SerializedName("url")
        public String url;

        /** 	Image URL */
        @SerializedName("package_image_url")
        public String imageUrl;

        /** title */
        public String title;
    }

    /** recommend */
    public class Recommend {
        /** comment */
        @SerializedName("comment")
        public String comment;

        /** flag of recommend (1 = recommend) */
        @SerializedName("recommend")
        private String mRecommend;

        /**
         * Returns true only when the raw recommend string is exactly "1". Values such as "0", "
         * 1", "true" or "01" all give false.
         */
        public boolean isPickup() {
            // Null and empty are rejected first, so equals is never called on a missing flag.
            if (mRecommend != null && mRecommend.length() > 0) {
                if (mRecommend.equals("1")) {
                    return true;
                }
            }

            // Reached for a null, empty or non-matching flag, which is treated as not picked up.
            return false;
        }
    }
}
