/*
 * Holds the Gson-parsed response of the lite video proxy call, whose only payload is the playback
 * URL in data.url; data stays null when the JSON has no data object.
 */
package com.galratix.app.vplayer.entity.connection.freevideo;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * getlitevideoproxyApiから帰ってくるEntity<br>
 * 動画を再生するときのURLを取得する
 */
public class GetLiteVideoProxyEntity extends ApiResult implements Serializable {

    private static final long serialVersionUID = -6162969843149290867L;

    public Data data;

    public class Data {

        /** 再生URL */
        @SerializedName("url")
        public String url;

    }

}
