/*
 * Builds the ranking request map from a store floor, a ranking term, the user's view-limit status
 * and a foreign flag. Every value except foreign_flag is put as a String; foreign_flag goes in as
 * a boxed Boolean.
 */
package com.galratix.app.vplayer.connection.ranking;

import android.content.Context;

import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;
import com.galratix.app.vplayer.parts.ranking.SelectRankingTypeView;
import com.galratix.app.vplayer.parts.store.FloorData;

import java.util.HashMap;
import java.util.Map;

public final class GetRankingParams {

	private GetRankingParams() {
	}

	/**
	 * create params from FloorData instance
	 *
	 * @param context
	 * @param floor
	 * @param term
	 * @param userSecretsHostService ユーザ秘密情報
	 * @return
	 */
	public static Map<String,Object> getProxyParameterWithFloorData(Context context, FloorData floor , final String term, UserSecretsHostService userSecretsHostService, boolean foreignFlag) {
		// floor and userSecretsHostService are dereferenced without checks, so neither may be
		// null.
		Map<String, Object> param = new HashMap<>();

		param.put(GetRankingConnection.API_KEY_SHOP_NAME, floor.getShopName());
		// 必須ではないが明示的に指定する
		param.put(GetRankingConnection.API_KEY_LIMIT, "20");
		// リアルタイムランキング以外の場合のみ集計区間を指定
		if (!SelectRankingTypeView.RANKING_TYPE_REAL_TIME.equals(term)) {
			// A null term also reaches this line, because equals on the constant returns false for
			// null, so term is then stored with a null value.
			param.put(GetRankingConnection.API_KEY_TERM, term);
		}
		// 必須ではないが明示的に指定する
		param.put(GetRankingConnection.API_KEY_IS_SMART_PHONE, GetRankingConnection.API_VALUE_IS_SMART_PHONE);
		// 必須ではないが明示的に指定する
		param.put(GetRankingConnection.API_KEY_IS_ANDROID_APP, GetRankingConnection.API_VALUE_IS_ANDROID_APP);
		// 必須ではないが明示的に指定する
		param.put(GetRankingConnection.API_KEY_USER_AGENT, "a:3:{s:8:\"isiPhone\";b:0;s:6:\"isiPod\";b:0;s:9:\"isAndroid\";b:1;}");

		param.put(GetRankingConnection.API_KEY_NAVI1, floor.getNavi1());
		param.put(GetRankingConnection.API_KEY_NAVI2, floor.getNavi2());
		// Adult floors send adult_flag 1 and no type key. Other floors send 0 and reuse navi2 as
		// the genre type, so for a non-adult floor navi2 appears under both navi2 and type.
		if (floor.isAdult()) {
			param.put(GetRankingConnection.API_KEY_IS_ADULT, "1");
		} else {
			param.put(GetRankingConnection.API_KEY_IS_ADULT, "0");
			param.put(GetRankingConnection.API_KEY_TYPE, floor.getNavi2());
		}

		// 年齢制限を考慮する場合
		if (userSecretsHostService.getViewLimitStatus() == 1) {
			// Only status 1 adds v_limit; any other status leaves the key out rather than sending
			// 0.
			param.put(GetRankingConnection.API_KEY_VLIMIT, "1");
		}

		param.put(GetRankingConnection.API_KEY_FOREIGN_FLAG, foreignFlag);

		return param;
	}
}
