/*
 * Maps the reply that supplies Chromecast playback data: the shop, file id, playback URL list and
 * license data, with isAdult classifying the result from the shop value.
 */
package com.galratix.app.movieplayer.entity.connection;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Chromecast再生用URL取得API
 */
public class GetChromecastUrlEntity extends ApiResult implements Serializable {

    private static final long serialVersionUID = 8275245653698183335L;

    public Data data;

    public class Data implements Serializable {

        private static final long serialVersionUID = 1157999822528591348L;

        // ドメイン
        @SerializedName("shop")
        public String shop;
        // コンテンツ
        @SerializedName("file_id")
        public String fileId;
        // 再生URL
        @SerializedName("url_list")
        public List<String> urlList;
        @SerializedName("license_data")
        public String licenseData;

        /**
         * 成人向けの判定
         * @return
         */
        public boolean isAdult() {
            // The prefix test is case-sensitive: a shop starting with lowercase "g" gives false,
            // and any other value, including one starting with "G", gives true.
            return !shop.startsWith("g");
        }
    }
}
