/*
 * Receives the marking lookup result as a flat string-to-string map taken from the response's data
 * key.
 */
package com.galratix.app.movieplayer.entity.connection;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

/**
 * コンテンツからマーキングを取得する
 */
public class GetMarkingEntity extends ApiResult implements Serializable {

    private static final long serialVersionUID = 319926275760792342L;

    @SerializedName("data")
    public Map<String, String> data;

}
