/*
 * Maps the monthly ranking response: Data.mRankingList holds one MonthlyRanking per element of the
 * rankings array. Each entry mixes a work's ids and title with maker, series, label, actress and
 * actor names and ids, the actress's age and figures, and one boolean flag. Values other than
 * real_rank are kept as strings, so product_count and the figure fields hold whatever text the
 * JSON sends.
 */
package com.galratix.app.movieplayer.entity.connection.store;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 月額 ランキングAPI レスポンスエンティティ
 */
public class GetMonthlyRankingEntity extends ApiResult implements Serializable {

    private static final long serialVersionUID = -2940086367551970054L;

    public Data data;

    public Data getData() {
        return this.data;
    }

    public void setData(final Data data) {
        this.data = data;
    }

    public class MonthlyRanking implements Serializable {

        private static final long serialVersionUID = 2394484376032498360L;

        /**
         * This is the only int field in the entry, so a missing real_rank key leaves 0.
         */
        @SerializedName("real_rank")
        public int mRealRank;

        @SerializedName("content_id")
        public String mContentId;

        @SerializedName("title")
        public String mTitle;

        @SerializedName("new_product")
        public String mNewProduct;

        @SerializedName("new_content_id")
        public String mNewContentId;

        /**
         * Typed String here, although GetMonthlyRankingActressEntity reads the same key as an int,
         * so code handling both entities must convert between them.
         */
        @SerializedName("product_count")
        public String mProductCount;

        @SerializedName("maker_id")
        public String mMakerId;

        @SerializedName("maker")
        public String mMaker;

        @SerializedName("series_id")
        public String mSeriesId;

        @SerializedName("series")
        public String mSeries;

        @SerializedName("series_image_url")
        public String mSeriesImageUrl;

        @SerializedName("actress_id")
        public String mActressId;

        @SerializedName("actress")
        public String mActress;

        @SerializedName("actor_id")
        public String mActorId;

        @SerializedName("actor")
        public String mActor;

        @SerializedName("package_image_url")
        public String mPackageImageUrl;

        @SerializedName("label_id")
        public String mLabelId;

        @SerializedName("label")
        public String mLabel;

        @SerializedName("age")
        public String mAge;

        @SerializedName("bust")
        public String mBust;

        @SerializedName("waist")
        public String mWaist;

        @SerializedName("hip")
        public String mHip;

        @SerializedName("height")
        public String mHeight;

        /**
         * Defaults to false when the key is missing from the JSON.
         */
        @SerializedName("fanzatv_plus_limited_flag")
        public boolean fanzatvPlusLimitedFlag;
    }

    public class Data implements Serializable {

        private static final long serialVersionUID = -4883071949874804708L;

        @SerializedName("rankings")
        public List<MonthlyRanking> mRankingList;
    }
}
