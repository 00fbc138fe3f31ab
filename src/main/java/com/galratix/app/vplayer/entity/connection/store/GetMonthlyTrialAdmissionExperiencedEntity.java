/*
 * Maps a response whose data key is a single boolean telling whether the monthly free trial has
 * already been used. It is false when the key is absent.
 */
package com.galratix.app.vplayer.entity.connection.store;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 月額動画無料体験利用履歴
 */
public class GetMonthlyTrialAdmissionExperiencedEntity extends ApiResult implements Serializable {

	private static final long serialVersionUID = -6003360727146585488L;

	/** 体験済みか否か */
	@SerializedName("data")
	public boolean mExperienced;
}
