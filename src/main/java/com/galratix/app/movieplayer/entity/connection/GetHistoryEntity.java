/*
 * Maps the viewing history API reply: Data carries the total count and the list of History
 * entries. Each History keeps its fields private and exposes them through ContentsInterface
 * getters, so history rows can be handled through the same interface type as bookmarks. Members
 * with no data behind them return fixed values.
 */
package com.galratix.app.movieplayer.entity.connection;

import com.galratix.app.connection.core.ApiResult;
import com.galratix.app.movieplayer.connection.ContentsInterface;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 履歴管理API
 *
 */
public class GetHistoryEntity extends ApiResult implements Serializable {

    private static final long serialVersionUID = -748467122852161971L;

    public Data data;

    public class Data implements Serializable {

        private static final long serialVersionUID = 5022748099660283960L;

        /**
         * history_total is the total reported by the server and need not equal the size of the
         * history list; it stays 0 when the key is absent.
         */
        @SerializedName("history_total")
        public int maxCount;

        /**
         * The key must stay historys to match the reply.
         */
        @SerializedName("historys")
        public List<History> history;

        public class History implements ContentsInterface, Serializable {

            private static final long serialVersionUID = -8897751149383078786L;

            /**
             * This is the only public field of History; every other value is read through a
             * getter.
             */
            @SerializedName("fanzatv_plus_limited_flag")
            public boolean fanzatvPlusLimitedFlag;
            @SerializedName("package_image_url")
            private String imageUrl;
            @SerializedName("title")
            private String title;
            @SerializedName("content_id")
            private String contentId;
            @SerializedName("shop_name")
            private String shopName;
            @SerializedName("grade")
            private String grade;
            @SerializedName("begin")
            private String begin;
            @SerializedName("end")
            private String end;

            @Override
            public String getImageUrl() {
                return imageUrl;
            }

            @Override
            public String getTitle() {
                return title;
            }

            @Override
            public String getContentId() {
                return contentId;
            }

            @Override
            public String getShopName() {
                return shopName;
            }

            /**
             * Returns a new empty list on each call.
             */
            @Override
            public List<String> getSubinfo() {
                return new ArrayList<>();
            }

            @Override
            public String getGrade() {
                return grade;
            }

            @Override
            public String getBegin() {
                return begin;
            }

            @Override
            public String getEnd() {
                return end;
            }

            /**
             * Returns an empty string, never null.
             */
            @Override
            public String getGroupName() {
                return "";
            }

            /**
             * Always returns null, so callers of getReview on history entries need a null check.
             */
            @Override
            public String getReview() {
                return null;
            }
        }
    }

}
