package com.galratix.app.movieplayer.entity.connection;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * <pre>
 * 　marking取得のレスポンスEntity
 * </pre>
 */
public class UpdateMarkingEntity extends ApiResult implements Serializable {

    /** Marking. */
    @SerializedName("data")
    public String isMarking;


}
