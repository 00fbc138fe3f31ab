/*
 * Turns the joined-channel response into two lists of Content entries, one adult and one general.
 * Gson stores the raw data value as an untyped Object, and getData builds a new Data from it by
 * hand on each call, reading each entry's keys one by one. Data's getters then shield callers from
 * null lists.
 */
package com.galratix.app.movieplayer.entity.connection;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 加入済みチャンネルのAPIレスポンスを格納
 */
public class GetMonthlyJoiningChannelListEntity extends ApiResult implements Serializable {

    private static final long serialVersionUID = 8622198796005363860L;

    /** データ */
    private Object data;

    /**
     * データを取得する
     *
     * @return result データ
     */
    public Data getData() {
        // Each call builds a fresh Data; when data is not a Map, for example null or a JSON array,
        // both lists stay null and only the Data getters give callers empty lists.
        Data result = new Data();

        if (data instanceof Map) {
            List<Content> adultList = new ArrayList<>();
            List<Content> generalList = new ArrayList<>();

            // The adult and general values are expected to be JSON arrays of objects; a missing
            // key simply leaves that list empty.
            List<Map> adultDataMapList = (List<Map>)(((Map) data).get("adult"));
            if (adultDataMapList != null) {
                for(Map adultDataMap: adultDataMapList) {
                    Content content = new Content();
                    content.mName = (String) adultDataMap.get("service_name_ja");
                    content.mNavi2 = (String) adultDataMap.get("service_name_en");
                    // A missing or null navi3 becomes false, because only Boolean.TRUE matches.
                    content.isDream = Boolean.TRUE.equals((Boolean) adultDataMap.get("navi3"));
                    content.mShop = (String) adultDataMap.get("shop");
                    content.mNavi1 = (String) adultDataMap.get("navi1");
                    // The adult flag comes from which array the entry was in, not from any key
                    // inside it.
                    content.isAdult = true;

                    adultList.add(content);
                }
            }

            List<Map> generalDataMapList = (List<Map>)(((Map) data).get("general"));
            if (generalDataMapList != null) {
                for (Map generalDataMap : generalDataMapList) {
                    Content content = new Content();
                    content.mName = (String) generalDataMap.get("service_name_ja");
                    content.mNavi2 = (String) generalDataMap.get("service_name_en");
                    content.isDream = Boolean.TRUE.equals((Boolean) generalDataMap.get("navi3"));
                    content.mShop = (String) generalDataMap.get("shop");
                    content.mNavi1 = (String) generalDataMap.get("navi1");
                    // isHeader is never set by getData, so every entry built here has it false.
                    content.isAdult = false;

                    generalList.add(content);
                }
            }

            result.adultList = adultList;
            result.generalList = generalList;
        }

        return result;
    }

    public class Data implements Serializable {

        private static final long serialVersionUID = -6827977892177681699L;

        /** 成人向け */
        @SerializedName("adult")
        public List<Content> adultList;

        /** 一般 */
        @SerializedName("general")
        public List<Content> generalList;

        /**
         * Returns the stored list itself when present, so changes made by the caller show up in
         * this Data; a null list gives a new empty list on each call.
         */
        public List<Content> getAdultList() {
            List<Content> result = new ArrayList<>();

            if (adultList != null) {
                result = adultList;
            }

            return result;
        }

        public List<Content> getGeneralList() {
            List<Content> result = new ArrayList<>();

            if (generalList != null) {
                result = generalList;
            }

            return result;
        }
    }

    /**
     * Declared static so getData can create it with new Content() without an enclosing instance;
     * its SerializedName keys matter only when Gson maps entries directly, since getData copies
     * the same keys by hand.
     */
    public static class Content implements Serializable {

        private static final long serialVersionUID = -7744911033888408008L;

        /** サービス名称（和名） */
        @SerializedName("service_name_ja")
        public String mName;

        /** サービス名称（英名） */
        @SerializedName("service_name_en")
        public String mNavi2;

        /** ドリームチケットフラグ */
        @SerializedName("navi3")
        public boolean isDream;

        /** ショップ名 */
        @SerializedName("shop")
        public String mShop;

        /** ショップ詳細 */
        @SerializedName("navi1")
        public String mNavi1;

        /** 成人フラグ */
        public boolean isAdult;

        /** ヘッダーフラグ */
        public boolean isHeader;
    }
}
