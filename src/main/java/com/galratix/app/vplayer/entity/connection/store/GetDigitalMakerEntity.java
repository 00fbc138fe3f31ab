/*
 * Maps the maker API response for Gson: data holds makers, and makers holds top_maker, an object
 * whose entries become a string-keyed map of maker records. Each record carries an id, name,
 * description, logo image URL and maker_dokusen_flag, and the getter and setter only read and
 * replace data.
 */
package com.galratix.app.vplayer.entity.connection.store;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

/**
 * デジタルメーカーAPIのレスポンス
 */
public class GetDigitalMakerEntity extends ApiResult implements Serializable
{

    private static final long serialVersionUID = 1743063231685454782L;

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

        @SerializedName("makers")
        public DigitalMaker mMakers;
    }

    public class DigitalMaker
    {

        @SerializedName("top_maker")
        public Map<String, DigitalTopMaker> mTopMakerList;
    }

    public class DigitalTopMaker
    {

        @SerializedName("maker_id")
        public String mMakerId;

        @SerializedName("maker")
        public String mMaker;

        @SerializedName("maker_description")
        public String mMakerDescription;

        @SerializedName("maker_logo_image_url")
        public String mMakerLogoImageUrl;

        /**
         * A primitive, so an absent maker_dokusen_flag leaves it false.
         */
        @SerializedName("maker_dokusen_flag")
        public boolean mMakerDokusenFlag;
    }
}
