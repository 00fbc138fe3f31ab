/*
 * Holds the Gson-parsed search data response: data.searchDataList pairs each content ID with its
 * attribute list, and each ContentAttribute carries name, attribute, id and ruby values. Unlike
 * the other entities, it is not Serializable.
 */
package com.galratix.app.vplayer.entity.connection.purchase;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetSearchDataEntity extends ApiResult {

    public Data data;

    public class Data {

        @SerializedName("search_data")
        public List<SearchData> searchDataList;
    }

    public class SearchData {

        @SerializedName("content_id")
        public String contentId;

        @SerializedName("content_attributes")
        public List<ContentAttribute> contentAttributeList;
    }

    public class ContentAttribute {

        @SerializedName("name")
        public String name;

        @SerializedName("attribute")
        public String attribute;

        /**
         * id is an int, so a missing id key leaves 0.
         */
        @SerializedName("id")
        public int id;

        @SerializedName("ruby")
        public String ruby;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }
}
