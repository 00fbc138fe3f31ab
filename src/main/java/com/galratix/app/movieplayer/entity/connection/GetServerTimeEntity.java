package com.galratix.app.movieplayer.entity.connection;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

/**
 * <pre>
 * サーバ時間取得のレスポンスEntity
 * </pre>
 */
public class GetServerTimeEntity extends ApiResult {


    /** 現在時刻. */
    @SerializedName("data")
    public String currentDate;

}
