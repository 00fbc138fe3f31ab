/*
 * Maps the label-list response into a list of DigitalLabel entries from "labels". Each entry keeps
 * every field as the raw string from the JSON, including both an "id" and a "label_id" value, a
 * label name and description, a logo image URL and an actress image URL with its alt text. Nothing
 * is derived or validated here; callers read the fields directly.
 */
package com.galratix.app.vplayer.entity.connection.store;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetDigitalLabelByRubyEntity extends ApiResult implements Serializable {

    private static final long serialVersionUID = -5237454894823768682L;

    public Data               data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public class Data {

        @SerializedName("labels")
        public List<DigitalLabel> mLabelList;
    }

    public class DigitalLabel {

        @SerializedName("id")
        public String mId;

        @SerializedName("label_id")
        public String mLabelId;

        @SerializedName("label")
        public String mLabel;

        @SerializedName("name")
        public String mName;

        @SerializedName("label_description")
        public String mLabelDescription;

        @SerializedName("label_logo_image_url")
        public String mLabelLogoImageUrl;

        @SerializedName("actress_image_url")
        public String mActressImageUrl;

        @SerializedName("actress_alt")
        public String mActressAlt;
    }
}
