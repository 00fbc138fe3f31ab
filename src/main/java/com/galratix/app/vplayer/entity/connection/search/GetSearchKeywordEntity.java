/*
 * Maps the search-keyword response, nested as data, then search_data, then a list of Keyword
 * entries of view text and url.
 */
package com.galratix.app.vplayer.entity.connection.search;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetSearchKeywordEntity extends ApiResult implements Serializable {


    private static final long serialVersionUID = 4280598271263417406L;

    public Data               data;

    public class Data {
        @SerializedName("search_data")
        public SearchData searchData;
    }

    public class SearchData {
        @SerializedName("keyword")
        public List<Keyword> keywords;
    }


    /**
     * Static with field initialisers, so Gson builds it through its no-argument constructor and a
     * key missing from the JSON leaves that field as an empty string rather than null.
     */
    public static class Keyword {
        @SerializedName("view")
        public String view = "";

        @SerializedName("url")
        public String url = "";
    }
}
