/*
 * Maps the series list response: Data carries a series_total count, the page number and the series
 * array. Each element is a MonthlySeries with id, name, comment and package image URL. getData and
 * setData read and replace the whole Data.
 */
package com.galratix.app.movieplayer.entity.connection.store;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * シリーズ一覧API エンティティ
 */
public class GetMonthlySeriesEntity extends ApiResult implements Serializable {

    private static final long serialVersionUID = 4327306606553445108L;

    public Data data;

    public Data getData() {
        return this.data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public class MonthlySeries implements Serializable {

        private static final long serialVersionUID = 3825992689414758065L;

        @SerializedName("series_id")
        public String mSeriesId;

        @SerializedName("series")
        public String mSeries;

        @SerializedName("series_comment")
        public String mSeriesComment;

        @SerializedName("package_image_url")
        public String mPackageImageUrl;
    }

    public class Data implements Serializable {

        private static final long serialVersionUID = -9140673594428083749L;

        /**
         * Both counts are ints, so absent keys read as 0 and cannot be told apart from a real
         * zero.
         */
        @SerializedName("series_total")
        public int mSeriesTotal;

        @SerializedName("page")
        public int mPage;

        @SerializedName("series")
        public List<MonthlySeries> mSeriesList;
    }
}
