/*
 * Holds the Gson-parsed genre definition response: data carries three string-keyed maps, topini of
 * name and url pairs, inidata of nested string maps, and category of genre entries. The classes
 * have no behavior, so callers read the public fields after parsing.
 */
package com.galratix.app.vplayer.entity.connection.freevideo;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.LinkedHashMap;

/**
 * GetFreeGenreDefinitionApiから帰ってくるEntity<br>
 * ジャンル一覧を取得
 */
public class GetFreeGenreDefinitionEntity extends ApiResult implements Serializable {

    private static final long serialVersionUID = -2910041734034332992L;

    public Data data;

    public class Data {

        /**
         * LinkedHashMap keeps the entries in the order Gson read them from the JSON.
         */
        @SerializedName("topini")
        public LinkedHashMap<String, TopIni> topini;

        @SerializedName("inidata")
        public LinkedHashMap<String, LinkedHashMap<String, String>> inidata;

        @SerializedName("category")
        public LinkedHashMap<String, Category> category;

    }

    public class TopIni {

        @SerializedName("name")
        public String name;

        @SerializedName("url")
        public String url;

    }

    /** ジャンル */
    public class Category {

        @SerializedName("name")
        public String name;

        /**
         * Filled from the JSON key "limit".
         */
        @SerializedName("limit")
        public String url;

        @SerializedName("subname")
        public String subname;

    }

}
