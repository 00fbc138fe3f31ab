/*
 * Maps the list API reply: Data holds the server time, the content records, the reservation
 * notices, the page number and the content total. Each GetListEntityContents in list can be passed
 * to the ContentListModel constructor.
 */
package com.galratix.app.movieplayer.entity.connection;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

/**
 * ListAPI Entity
 */
public class GetListEntity extends ApiResult implements Serializable {

    private static final long serialVersionUID = 3105238658382003222L;

    public Data data;

    public class Data implements Serializable {

        private static final long serialVersionUID = -6974726440490084140L;

        @SerializedName("current_time")
        public String currentTime;// システム時間の取得用
        public Calendar calCurrentTime;
        public List<GetListEntityContents> list;
        @SerializedName("reserve_notice")
        public List<GetListEntityReserveNotice> reserveNotice;
        public int page;
        @SerializedName("content_total")
        public int contentTotal;
    }
}
