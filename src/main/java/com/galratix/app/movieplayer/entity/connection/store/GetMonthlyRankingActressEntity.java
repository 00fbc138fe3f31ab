/*
 * Maps the monthly actress ranking response: Data carries a stamp string and the rankings array.
 * Each element is a RankingActress with id, name, image URL, a new content id and two int fields.
 * getData and setData read and replace the whole Data.
 */
package com.galratix.app.movieplayer.entity.connection.store;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 月額 女優ランキングAPI レスポンスエンティティ
 */
public class GetMonthlyRankingActressEntity extends ApiResult implements Serializable {

    private static final long serialVersionUID = -4740863757319911689L;

    public Data data;

    public Data getData() {
        return this.data;
    }

    public void setData(final Data data) {
        this.data = data;
    }

    public class RankingActress implements Serializable {

        private static final long serialVersionUID = 3993107056192694303L;

        @SerializedName("actress_id")
        public String mActressId;

        @SerializedName("actress")
        public String mActress;

        @SerializedName("actress_image_url")
        public String mActressImageUrl;

        /**
         * real_rank and product_count are ints, so a missing key reads as 0 rather than null, and
         * an absent rank cannot be told apart from rank 0.
         */
        @SerializedName("real_rank")
        public int mRealRank;

        @SerializedName("new_content_id")
        public String mNewCotentId;

        @SerializedName("product_count")
        public int mProductCount;
    }

    public class Data implements Serializable {

        private static final long serialVersionUID = -5086831262818753695L;

        @SerializedName("stamp")
        public String mStamp;

        @SerializedName("rankings")
        public List<RankingActress> mRankingList;
    }
}
