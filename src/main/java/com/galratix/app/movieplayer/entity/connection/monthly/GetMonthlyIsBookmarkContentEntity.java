/*
 * Maps a bookmark check response whose data key is a bare JSON boolean directly onto mIsBookmark,
 * with no nested Data object in between; as a primitive it keeps its default of false when the key
 * is absent.
 */
package com.galratix.app.movieplayer.entity.connection.monthly;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetMonthlyIsBookmarkContentEntity extends ApiResult implements Serializable {

    private static final long serialVersionUID = -1842397914354213598L;
    @SerializedName("data")
    public boolean            mIsBookmark;                            // お気に入り
}
