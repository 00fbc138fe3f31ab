/*
 * Maps an actress-list response whose data holds only the "actresses" array; unlike the by-ruby
 * actress entities there is no total field. Each DigitalActresses entry carries an id, a name and
 * an image URL string, all kept as sent.
 */
package com.galratix.app.vplayer.entity.connection.store;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetDigitalActressEntity extends ApiResult implements Serializable {

    private static final long       serialVersionUID = -4571184335062209137L;

    public Data                     data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public class Data {
        @SerializedName("actresses")
        public List<DigitalActresses> mActressesList;
    }

    public class DigitalActresses {
        @SerializedName("actress_id")
        public String mActressId;

        @SerializedName("actress")
        public String mActress;

        @SerializedName("actress_image_url")
        public String mActressImageUrl;
    }
}
