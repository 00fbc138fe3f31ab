/*
 * Maps a response whose data key is a single boolean telling whether the service qualifies for the
 * monthly free trial. It is false when the key is absent.
 */
package com.galratix.app.vplayer.entity.connection.store;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 月額動画無料体験対象サービスかどうか
 */
public class GetMonthlyTrialAdmissionPermitServiceEntity extends ApiResult implements Serializable {

	private static final long serialVersionUID = -2837310361971440435L;

	/** 無料体験対象サービスかどうか */
	@SerializedName("data")
	public boolean mPermitService;
}
