/*
 * Holds the monthly label listing. getData returns Data, whose single list carries each label's
 * ID, name, description and two image URLs.
 */
package com.galratix.app.movieplayer.entity.connection.store;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetMonthlyLabelEntity extends ApiResult implements Serializable {

    private static final long serialVersionUID = 5165383924120314344L;

    public GetMonthlyLabelEntity.Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public class Data implements Serializable {

        private static final long              serialVersionUID   = 5960062964768322059L;
        /**
         * Null when label_list is absent, so callers must check before iterating.
         */
        @SerializedName("label_list")
        public List<MonthlyLabel>                  mLabelList;

    }

    /**
     * Every field is a String taken as-is from the JSON, and any field whose key is missing stays
     * null.
     */
    public class MonthlyLabel implements Serializable {

        private static final long serialVersionUID = 2637679820490430619L;

        @SerializedName("label_id")
        public String             mLabelId;
        @SerializedName("label")
        public String             mLabel;
        @SerializedName("label_description")
        public String             mLabelDescription;
        @SerializedName("actress_image_url")
        public String             mActressImageUrl;
        @SerializedName("label_logo_image_url")
        public String             mLabelLogoImageUrl;

    }

}
