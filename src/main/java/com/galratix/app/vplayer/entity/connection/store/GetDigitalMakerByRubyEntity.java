/*
 * Maps the maker-list response into a list of DigitalMaker entries from "makers", each with an id,
 * a name, a description, a logo image URL string and one boolean flag.
 */
package com.galratix.app.vplayer.entity.connection.store;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetDigitalMakerByRubyEntity extends ApiResult implements Serializable {

    private static final long serialVersionUID = -1363681705806522562L;

    public Data               data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public class Data {

        @SerializedName("makers")
        public List<DigitalMaker> mMakerList;
    }

    public class DigitalMaker {

        @SerializedName("maker_id")
        public String  mMakerId;

        @SerializedName("maker")
        public String  mMaker;

        @SerializedName("maker_description")
        public String  mMakerDescription;

        @SerializedName("maker_logo_image_url")
        public String  mMakerLogoImageUrl;

        /**
         * A primitive boolean, unlike the string-typed values elsewhere in these entities, so a
         * key missing from the JSON reads as false.
         */
        @SerializedName("maker_dokusen_flag")
        public boolean mMakerDokusenFlag;
    }
}
