package com.galratix.app.vplayer.entity.connection;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The answer of Digital_Api_Mylibrary.getAppNotice: the notices for the app type sent, newest
 * first.
 */
public class GetAppNoticeEntity extends ApiResult {

    @SerializedName("data")
    private List<Notice> mData;

    public List<Notice> getData() {
        return mData;
    }

    public static class Notice {

        @SerializedName("note")
        private String mNote;

        public String getNote() {
            return mNote;
        }
    }
}
