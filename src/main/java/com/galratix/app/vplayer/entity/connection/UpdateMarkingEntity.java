/*
 * Maps a marking update response; the JSON data value is read as the string isMarking, not as a
 * boolean.
 */
package com.galratix.app.vplayer.entity.connection;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

/**
 *
 * ユーザー360へのレビュー学習APIレスポンス
 *
 */
public class UpdateMarkingEntity extends ApiResult
{
	@SerializedName("data")
    public String isMarking;
}
