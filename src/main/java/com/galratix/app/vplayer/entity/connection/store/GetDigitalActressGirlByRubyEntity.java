/*
 * Maps an actress-list response into a total and a list of DigitalActress entries from
 * "actresses", each with a content id, actress id, name, image URL and age.
 */
package com.galratix.app.vplayer.entity.connection.store;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetDigitalActressGirlByRubyEntity extends ApiResult implements Serializable {

    private static final long serialVersionUID = 6690473204600232815L;

    public Data               data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public class Data {

        /**
         * A primitive int, so a missing total reads as 0.
         */
        @SerializedName("total")
        public int        mTotal;

        @SerializedName("actresses")
        public List<DigitalActress> mAactressList;
    }

    public class DigitalActress {

        @SerializedName("content_id")
        public String mContentId;

        @SerializedName("actress_id")
        public String mActressId;

        @SerializedName("actress")
        public String mActress;

        @SerializedName("actress_image_url")
        public String mActressImageUrl;

        /**
         * Kept as the string sent, with no numeric conversion.
         */
        @SerializedName("age")
        public String mAge;
    }
}
