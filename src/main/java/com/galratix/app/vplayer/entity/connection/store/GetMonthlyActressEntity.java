/*
 * Maps the actress list response for Gson: data holds a total count, an actress list and a
 * recommendation list. Recommendation records repeat the actress record's five fields and add
 * recoStamp, and the accessors only read and replace data.
 */
package com.galratix.app.vplayer.entity.connection.store;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetMonthlyActressEntity extends ApiResult implements Serializable
{
    private static final long serialVersionUID = 5241513447606862016L;

    public Data data;

    public Data getData()
    {
        return this.data;
    }

    public void setData(Data data)
    {
        this.data = data;
    }
    public class MonthlyActress
    {

        @SerializedName("actress_id")
        public String mActressId;

        @SerializedName("actress")
        public String mActress;

        /**
         * Receives the actress_ruby value; the JSON key, not the field name, decides what fills
         * it.
         */
        @SerializedName("actress_ruby")
        public String mActressRudy;

        @SerializedName("actress_image_url")
        public String mActressImageUrl;

        @SerializedName("product_count")
        public int mProductCount;
    }


    public class RecommendActress
    {

        @SerializedName("actress_id")
        public String mActressId;

        @SerializedName("actress")
        public String mActress;

        @SerializedName("actress_ruby")
        public String mActressRudy;

        @SerializedName("actress_image_url")
        public String mActressImageUrl;

        @SerializedName("product_count")
        public int mProductCount;

        /**
         * recoStamp is a camelCase key, unlike the snake_case keys around it.
         */
        @SerializedName("recoStamp")
        public String mRecoStamp;
    }

    public class Data
    {

        /**
         * Stays 0 when total is absent and is not checked against the list sizes.
         */
        @SerializedName("total")
        public int mTotal;


        @SerializedName("actress")
        public List<MonthlyActress> mAactressList;

        @SerializedName("recommend")
        public List<RecommendActress> mRecommendList;
    }
}
