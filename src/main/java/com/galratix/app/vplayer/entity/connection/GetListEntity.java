/*
 * Gson-mapped reply of a paged content-list call: the ApiResult envelope carries one Data block
 * with the page number, the total content count, the server time, reservation notices and the
 * content entries.
 */
package com.galratix.app.vplayer.entity.connection;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

public class GetListEntity extends ApiResult implements Serializable {
    // クラス一意ID
    // ************************//
    private static final long serialVersionUID = 3105238658382003222L;

    // データ部
    // ************************//
    public Data data;

    // コンストラクタ
    // **********************************************************************************//
    public GetListEntity() {}

    public class Data {
        public int page;

        @SerializedName("content_total")
        public int contentTotal;

        @SerializedName("current_time")
        public String currentTime;
        public Calendar calCurrentTime;
        @SerializedName("reserve_notice")
        public List<GetListEntityReserveNotice> reserveNoticeList;
        public List<GetListEntityContents> list;
    }
}
