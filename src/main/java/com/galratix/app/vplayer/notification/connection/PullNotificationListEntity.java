/*
 * Gson target for the pull notification response; the notifications sit under data.list.
 */
package com.galratix.app.vplayer.notification.connection;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The answer of Digital_Api_Appli.pullNotification: the notifications for the settings sent.
 */
public class PullNotificationListEntity extends ApiResult {

    @SerializedName("data")
    private Data mData;

    /**
     * Null when the response has no data key, because Gson leaves absent fields unset; the same
     * holds for list.
     */
    public Data getData() {
        return mData;
    }

    public static class Data {

        @SerializedName("list")
        private List<PullNotificationEntity> mList;

        public List<PullNotificationEntity> getList() {
            return mList;
        }
    }
}
