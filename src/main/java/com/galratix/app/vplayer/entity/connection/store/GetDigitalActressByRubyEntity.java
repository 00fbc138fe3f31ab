/*
 * Maps an actress-list response into a total and a list of DigitalActress entries read from
 * "actress", each an id, a name and an image URL string.
 */
package com.galratix.app.vplayer.entity.connection.store;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetDigitalActressByRubyEntity extends ApiResult implements Serializable {

    private static final long serialVersionUID = 7726355253700644774L;

    public Data               data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public class Data {

        /**
         * A primitive int, so it reads as 0 when the JSON omits "total", not null.
         */
        @SerializedName("total")
        public int                  mTotal;

        @SerializedName("actress")
        public List<DigitalActress> mAactressList;
    }

    public class DigitalActress {

        @SerializedName("actress_id")
        public String mActressId;

        @SerializedName("actress")
        public String mActress;

        @SerializedName("actress_image_url")
        public String mActressImageUrl;
    }
}
