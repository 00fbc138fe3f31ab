/*
 * Holds the monthly actress listing. Data carries a total count, the main actress list and a
 * recommended list. RecommendActress repeats every MonthlyActress field and adds only the
 * recommendation stamp text.
 */
package com.galratix.app.movieplayer.entity.connection.store;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetMonthlyActressEntity extends ApiResult implements Serializable {

    private static final long serialVersionUID = 5241513447606862016L;

    public GetMonthlyActressEntity.Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public class Data implements Serializable {

        private static final long                  serialVersionUID  = 7322810551911856704L;
        /**
         * Read from its own key rather than from either list's size, and a primitive, so it reads
         * 0 when absent.
         */
        @SerializedName("total")
        public int                 mTotal;
        /**
         * Null when the actress key is missing; Gson does not substitute an empty list.
         */
        @SerializedName("actress")
        public List<MonthlyActress>              mAactressList;
        @SerializedName("recommend")
        public List<RecommendActress>  mRecommendList;

    }

    /**
     * The actress_image_url field alone has no inline note; mProductCount is a primitive and reads
     * 0 when its key is absent.
     */
    public class MonthlyActress implements Serializable {

        private static final long  serialVersionUID = 7395198508677947737L;
        @SerializedName("actress_id")
        public String              mActressId;      // ID
        @SerializedName("actress")
        public String              mActress;        // 名前
        @SerializedName("actress_ruby")
        public String              mActressRudy;    // 読み
        @SerializedName("product_count")
        public int                 mProductCount;   // 商品数
        @SerializedName("actress_image_url")
        public String              mActressImageUrl;

    }

    /**
     * Parsed from the recommend array with the same keys as MonthlyActress, plus recoStamp.
     */
    public class RecommendActress implements Serializable {

        private static final long  serialVersionUID = -1316202452989667203L;

        @SerializedName("actress_id")
        public String              mActressId;      // ID
        @SerializedName("actress")
        public String              mActress;        // 名前
        @SerializedName("actress_ruby")
        public String              mActressRudy;    // 読み
        @SerializedName("product_count")
        public int                 mProductCount;   // 商品数
        @SerializedName("actress_image_url")
        public String              mActressImageUrl;
        /**
         * Camel-case key, unlike the snake_case keys used elsewhere in this response, so it must
         * be matched exactly as written.
         */
        @SerializedName("recoStamp")
        public String              mRecoStamp;      // おすすめスタンプ文言

    }

}
