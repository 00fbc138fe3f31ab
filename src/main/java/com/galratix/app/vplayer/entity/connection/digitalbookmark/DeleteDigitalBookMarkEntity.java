/*
 * Holds the bookmark delete reply; data.result is a primitive boolean, so a missing key reads as
 * false.
 */
package com.galratix.app.vplayer.entity.connection.digitalbookmark;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * ブックマーク番組編集のレスポンス用プロパティクラス
 */
public class DeleteDigitalBookMarkEntity extends ApiResult implements Serializable {
    public Data data;

    public class Data {
        @SerializedName(value = "result")
        public boolean result;
    }
}
