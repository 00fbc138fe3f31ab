/*
 * Keeps the reply of the joined monthly channel list as an untyped Object, and getData converts it
 * into a fresh Data object on each call. The conversion reads the adult and general arrays out of
 * the map structure, copies each entry's string fields and navi3 flag into a new Content, and
 * leaves both lists null when data is not a map. Callers then use Data's getters, which turn a
 * null list into an empty one.
 */
package com.galratix.app.vplayer.entity.connection;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** 加入中の月額チャンネル一覧 */
public class GetMonthlyJoiningChannelListEntity extends ApiResult implements Serializable {

    private static final long serialVersionUID = 8622198796005363860L;
    /**
     * Declared Object, so Gson stores the raw tree here instead of a Data instance.
     */
    private Object data;

    public Data getData() {
        Data res = new Data();

        // Anything that is not a map, including null, skips conversion and leaves both lists null
        // in the returned Data.
        if (data instanceof Map) {
            List<Content> adultList = new ArrayList<Content>();
            List<Content> generalList = new ArrayList<Content>();

            // adultをセット
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> adultMaps =
                    (List<Map<String, Object>>) ((Map<String, Object>) data).get("adult");

            if (adultMaps != null) {
                // Each value is cast directly, so a non-string service name, shop or navi1, or a
                // non-boolean navi3, throws ClassCastException.
                for (Map<String, Object> map : adultMaps) {
                    Content content = new Content();
                    content.mName = (String) map.get("service_name_ja");
                    content.mNavi2 = (String) map.get("service_name_en");
                    // A missing or null navi3 reads as false.
                    content.isDream = Boolean.TRUE.equals((Boolean) map.get("navi3"));
                    content.mShop = (String) map.get("shop");
                    content.mNavi1 = (String) map.get("navi1");
                    adultList.add(content);
                }
            }

            // generalをセット
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> generalMaps =
                    (List<Map<String, Object>>) ((Map<String, Object>) data).get("general");

            if (generalMaps != null) {
                for (Map<String, Object> map : generalMaps) {
                    Content content = new Content();
                    content.mName = (String) map.get("service_name_ja");
                    content.mNavi2 = (String) map.get("service_name_en");
                    content.isDream = Boolean.TRUE.equals((Boolean) map.get("navi3"));
                    content.mShop = (String) map.get("shop");
                    content.mNavi1 = (String) map.get("navi1");
                    generalList.add(content);
                }
            }

            res.adultList = adultList;
            res.generalList = generalList;
        }

        return res;
    }

    public class Data {

        @SerializedName("adult")
        public List<Content> adultList;

        @SerializedName("general")
        public List<Content> generalList;

        /**
         * Returns the stored list itself, not a copy, when present; only a null list is replaced
         * by a new empty one.
         */
        public List<Content> getAdultList() {
            List<Content> dataList = new ArrayList<>();
            if (adultList != null) {
                dataList = adultList;
            }

            return dataList;
        }

        public List<Content> getGeneralList() {
            List<Content> dataList = new ArrayList<>();
            if (generalList != null) {
                dataList = generalList;
            }
            return dataList;
        }
    }

    /**
     * A static nested class, so getData can create instances without an outer object.
     */
    public static class Content {

        @SerializedName("service_name_ja")
        public String mName;

        @SerializedName("service_name_en")
        public String mNavi2;

        @SerializedName("shop")
        public String mShop;

        @SerializedName("navi3")
        public boolean isDream;

        @SerializedName("navi1")
        public String mNavi1;
    }
}
