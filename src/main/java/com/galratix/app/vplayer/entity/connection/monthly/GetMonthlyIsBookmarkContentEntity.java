/*
 * Holds the Gson-parsed bookmark check response, where the JSON data value is read directly as a
 * boolean into mIsBookmark; a missing data value leaves it false.
 */
package com.galratix.app.vplayer.entity.connection.monthly;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * IsBookmarkContentApiから帰ってくるEntity<br>
 * お気に入り登録確認
 */
public class GetMonthlyIsBookmarkContentEntity extends ApiResult implements Serializable {

    private static final long serialVersionUID = -1842397914354213598L;

    @SerializedName("data")
    public boolean mIsBookmark;

}
