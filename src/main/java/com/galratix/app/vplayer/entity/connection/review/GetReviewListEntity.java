/*
 * Holds the parsed review-list response: an envelope inherited from ApiResult whose data carries
 * the review totals as strings plus one ListItem per review. Data turns those strings into numbers
 * only when a getter is called, through StringUtil, so a malformed value surfaces at read time
 * rather than at parse time.
 */
package com.galratix.app.vplayer.entity.connection.review;

import com.galratix.app.connection.core.ApiResult;
import com.galratix.app.vplayer.utility.StringUtil;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetReviewListEntity extends ApiResult implements Serializable {

    private static final long serialVersionUID = -6025402753417579609L;

    /**
     * Filled by the JSON mapping from the "data" key and stays null when the response lacks it.
     */
    private Data              data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public class Data {
        @SerializedName("avg_review_count")
        public String      avgReviewCount;

        @SerializedName("count")
        public String      count;

        @SerializedName("avg")
        public String      avg;

        @SerializedName("content_id")
        public String      contentId;

        @SerializedName("list")
        public List<ListItem> listItems;


        public int getTotalReviewCount(){
            return StringUtil.string2int(count);
        }

        public float getReviewAverage(){
            return StringUtil.string2float(avg);
        }

        /**
         * Returns count minus avgReviewCount, and 0 unless both pass StringUtil.isNumber; for
         * example count "12" and avgReviewCount "9" give 3.
         */
        public int getCommentCount(){
            if(!StringUtil.isNumber(count)) return 0;
            if(!StringUtil.isNumber(avgReviewCount)) return 0;
            return StringUtil.string2int(count) - StringUtil.string2int(avgReviewCount);
        }
    }

    /**
     * One review row; every field keeps the raw string from the JSON, counts and value included,
     * with no conversion.
     */
    public class ListItem {
        @SerializedName("category")
        public String category;
        @SerializedName("evaluate_count")
        public String evaluateCount;
        @SerializedName("exposure")
        public String exposure;
        @SerializedName("nickname")
        public String nickname;
        @SerializedName("release_date")
        public String releaseDate;
        @SerializedName("reviewer_id")
        public String reviewerId;
        @SerializedName("text")
        public String text;
        @SerializedName("title")
        public String title;
        @SerializedName("value")
        public String value;
        @SerializedName("yes_count")
        public String yesCount;
    }
}
