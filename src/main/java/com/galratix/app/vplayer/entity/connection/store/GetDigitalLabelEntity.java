/*
 * Maps a label response where "labels" is a JSON object rather than an array, so entries arrive as
 * a map from the object's property names to DigitalLabel values. Each value holds an id, a name, a
 * description and a logo image URL string, all as sent.
 */
package com.galratix.app.vplayer.entity.connection.store;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public class GetDigitalLabelEntity extends ApiResult implements Serializable {

    private static final long serialVersionUID = 2600269412682332276L;

    public Data               data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public class Data {

        @SerializedName("labels")
        public Map<String, DigitalLabel> mLabelList;
    }

    public class DigitalLabel {

        @SerializedName("label_id")
        public String mLabelId;

        @SerializedName("label")
        public String mLabel;

        @SerializedName("label_description")
        public String mLabelDescription;

        @SerializedName("label_logo_image_url")
        public String mLabelLogoImageUrl;
    }
}
