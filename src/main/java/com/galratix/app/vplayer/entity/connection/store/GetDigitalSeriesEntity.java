/*
 * Maps the series API response for Gson: data carries the page number, the total series count and
 * a list of series records, each with an id, name, comment and package image URL, and the
 * accessors only read and replace data.
 */
package com.galratix.app.vplayer.entity.connection.store;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * デジタルシリーズAPIのレスポンス
 */
public class GetDigitalSeriesEntity extends ApiResult implements Serializable
{

    private static final long serialVersionUID = -4543045527268755887L;

    public Data data;

    public Data getData()
    {
        return this.data;
    }

    public void setData(Data data)
    {
        this.data = data;
    }
    public class Data
    {

        @SerializedName("page")
        public int mPage;

        /**
         * Both ints stay 0 when their keys are absent, the same as a real zero.
         */
        @SerializedName("series_total")
        public int mSeriesTotal;

        @SerializedName("series")
        public List<DigitalSeries> mSeriesList;
    }

    public class DigitalSeries
    {

        @SerializedName("series_id")
        public String mSeriesId;

        @SerializedName("series")
        public String mSeries;

        @SerializedName("series_comment")
        public String mSeriesComment;

        @SerializedName("package_image_url")
        public String mPackageImageUrl;
    }
}
