/*
 * Carries the live-on-demand detail response: Data wraps LiveData, which Gson fills with the start
 * time, the title and two nested link tables. The tables stay as raw string maps, one for the pod
 * live source and one for the AKS live source, and no method here reads into them.
 */
package com.galratix.app.movieplayer.entity.connection;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

/**
 * チャンネルコンテンツID、商品IDからライブオンデマンドの詳細情報を取得する
 */
public class GetLiveOnDemandDetailEntity extends ApiResult implements Serializable {

    private static final long serialVersionUID = -4399946101709281582L;
    /**
     * コンテンツ情報
     */
    public Data data;

    public class Data implements Serializable {

        private static final long serialVersionUID = -1216797259380741180L;

        @SerializedName("live_data")
        public LiveData liveData;

        /**
         * LiveData declares no serialVersionUID, so its id is computed from the class shape and
         * shifts when its fields change.
         */
        public class LiveData implements Serializable {
            /** ライブ配信開始時間 */
            @SerializedName("start_time")
            public String startTime;

            /** ライブタイトル */
            @SerializedName("wvx_title")
            public String title;

            /** ライブ配信URL(podへのライブ) */
            @SerializedName("link")
            public Map<String, Map<String, String>> live;

            /** ライブ配信URL(AKSへのライブ) */
            @SerializedName("link2")
            public Map<String, Map<String, String>> fixedPointLive;
        }
    }
}
