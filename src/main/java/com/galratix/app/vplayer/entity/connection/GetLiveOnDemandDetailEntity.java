/*
 * Gson-mapped reply of a live on-demand detail call: an ApiResult envelope whose Data holds one
 * LiveData block with the title, start time and two link tables.
 */
package com.galratix.app.vplayer.entity.connection;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public class GetLiveOnDemandDetailEntity extends ApiResult implements Serializable {

    // クラス一意ID
    // ************************//
    private static final long serialVersionUID = -4399946101709281582L;

    // データ部
    // ************************//
    public Data data;

    // コンストラクタ
    // **********************************************************************************//
    public GetLiveOnDemandDetailEntity() {}

    public class Data {
        @SerializedName("live_data")
        public LiveData liveData;

        public class LiveData {
            @SerializedName("wvx_title")
            public String title;

            @SerializedName("start_time")
            public String startTime;

            /**
             * link and link2 are both kept as two-level string maps; their Java names, live and
             * fixedPointLive, differ from the JSON keys.
             */
            @SerializedName("link")
            public Map<String, Map<String, String>> live;

            @SerializedName("link2")
            public Map<String, Map<String, String>> fixedPointLive;
        }
    }
}
