/*
 * Holds the latest-info purchase response, reached through getData and then Data.latestInfo, which
 * carries counts, two boundary library IDs and four ID lists. The lists are private and exposed
 * only through getters that return the very list instances Gson built, so a caller that modifies
 * one modifies the entity's list. Each list stays null when its key is missing from the JSON.
 */
package com.galratix.app.movieplayer.entity.connection.purchase;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetLatestInfoEntity extends ApiResult implements Serializable {

    private static final long serialVersionUID = 7035124506351024153L;

    /**
     * Private and reached through getData and setData, unlike the public data field the other
     * entities here expose.
     */
    private Data data;

    public enum ContentType {

        DISABLE,

        EXPIRED;
    }

    public class LatestInfo implements Serializable {

        /**
         * latestMylibraryId and firstMylibraryId are primitive ints, so a missing key reads as 0
         * rather than null and cannot be told apart from a real ID of 0.
         */
        @SerializedName("latest_mylibrary_id")
        public int           latestMylibraryId;

        /**
         * allCount and displayCount arrive as separate keys; nothing in this class derives either
         * one from the other or from the ID lists.
         */
        @SerializedName("all_count")
        public int           allCount;

        @SerializedName("display_count")
        public int           displayCount;

        /**
         * Reached only through getMarkedMylibraryIds, which returns this same list object rather
         * than a copy.
         */
        @SerializedName("marked_mylibrary_ids")
        private List<Integer> markedMylibraryIds;

        @SerializedName("first_mylibrary_id")
        public int           firstMylibraryId;

        // 配信停止
        @SerializedName("disable_mylibrary_ids")
        private List<Integer> disableMylibraryIds;

        // 期限切れ
        @SerializedName("expired_mylibrary_ids")
        private List<Integer> expiredMylibraryIds;

        // 非表示
        @SerializedName("no_display_mylibrary_ids")
        private List<Integer> noDisplayMylibraryIds;

        /**
         * 配信停止IDリスト取得
         * 
         * @return
         */
        public List<Integer> getDisableMylibraryIds() {
            return disableMylibraryIds;
        }

        /**
         * 期限切れIDリスト取得
         * 
         * @return
         */
        public List<Integer> getExpiredMylibraryIds() {
            return expiredMylibraryIds;
        }

        /**
         * 非表示IDリスト取得
         * 
         * @return
         */
        public List<Integer> getNoDisplayMylibraryIds() {
            return noDisplayMylibraryIds;
        }

        /**
         * マーク設定IDリスト取得
         * 
         * @return
         */
        public List<Integer> getMarkedMylibraryIds() {
            return markedMylibraryIds;
        }
    }

    public class Data implements Serializable {

        /**
         * Null when the response has no latest_info key, so callers must check it before reading
         * any LatestInfo field.
         */
        @SerializedName("latest_info")
        public LatestInfo latestInfo;
    }

    /**
     * データ取得
     * 
     * @return
     */
    public Data getData() {
        return data;
    }

    /**
     * データ設定
     * 
     * @param data
     */
    public void setData(Data data) {
        this.data = data;
    }
}
