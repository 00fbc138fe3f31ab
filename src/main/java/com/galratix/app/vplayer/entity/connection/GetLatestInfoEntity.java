/*
 * Gson target for a latest-info reply carrying three lists of library item ids: marked, expired
 * and disabled. Unlike the other reply entities here, it does not implement Serializable.
 */
package com.galratix.app.vplayer.entity.connection;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetLatestInfoEntity extends ApiResult {

    public Data data;

    public class Data {

        @SerializedName("latest_info")
        public LatestInfo latestInfo;

        public class LatestInfo {

            @SerializedName("marked_mylibrary_ids")
            public List<Integer> markedMylibraryIdList;

            @SerializedName("expired_mylibrary_ids")
            public List<Integer> expiredMylibraryIdList;

            @SerializedName("disable_mylibrary_ids")
            public List<Integer> disableMylibraryIdList;

        }
    }
}
