/*
 * Maps the label API response for Gson: data holds label_list, whose records give a label id,
 * name, description, logo image URL and an actress image URL, and the accessors only read and
 * replace data.
 */
package com.galratix.app.vplayer.entity.connection.store;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 月額レーベルAPIのレスポンス
 */
public class GetMonthlyLabelEntity extends ApiResult implements Serializable
{

    private static final long serialVersionUID = 5165383924120314344L;

    public Data data;

    public Data getData()
    {
        return this.data;
    }

    public void setData(Data data)
    {
        this.data = data;
    }
    public class MonthlyLabel
    {

        @SerializedName("label_id")
        public String mLabelId;

        @SerializedName("label")
        public String mLabel;

        @SerializedName("label_description")
        public String mLabelDescription;

        @SerializedName("label_logo_image_url")
        public String mLabelLogoImageUrl;

        /**
         * An actress image URL carried on each label record, beside the label's own logo.
         */
        @SerializedName("actress_image_url")
        public String mActressImageUrl;
    }

    public class Data
    {

        @SerializedName("label_list")
        public List<MonthlyLabel> mLabelList;
    }
}
