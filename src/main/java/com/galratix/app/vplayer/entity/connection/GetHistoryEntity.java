/*
 * Gson target for a viewing history reply: data carries a total count and one list of History
 * rows. Each History keeps its JSON fields private and exposes them through ContentsInterface, so
 * a row can be passed wherever that interface is expected. The interface methods with no backing
 * data return fixed empty values.
 */
package com.galratix.app.vplayer.entity.connection;

import com.galratix.app.connection.core.ApiResult;
import com.galratix.app.vplayer.connection.ContentsInterface;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetHistoryEntity extends ApiResult implements Serializable {

    private static final long serialVersionUID = -748467122852161971L;

    public Data data;

    public class Data {

        /**
         * Taken from history_total and kept separately from the size of the history list.
         */
        @SerializedName("history_total")
        public int maxCount;

        @SerializedName("historys")
        public List<History> history;

        public class History implements ContentsInterface {

            @SerializedName("shop_name")
            private String shopName;

            @SerializedName("title")
            private String title;

            @SerializedName("content_id")
            private String contentId;

            @SerializedName("package_image_url")
            private String imageUrl;

            @SerializedName("end")
            private String end;

            @SerializedName("grade")
            private String grade;

            /**
             * The only public field of History, read directly rather than through the interface.
             */
            @SerializedName("fanzatv_plus_limited_flag")
            public boolean fanzatvPlusLimitedFlag;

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

            @Override
            public List<String> getSubinfo() {
                // Returns a new empty list on every call, because history rows carry no sub-info;
                // getGroupName and getReview likewise return empty strings.
                return new ArrayList<>();
            }

            @Override
            public String getGrade() {
                return grade;
            }

            @Override
            public String getEnd() {
                return end;
            }

            @Override
            public String getGroupName() {
                return "";
            }

            @Override
            public String getReview() {
                return "";
            }

        }
    }
}
