/*
 * Builds the suggest-keyword request map. The adult flag picks both the domain code and the base
 * address of request_url, navi1 and navi2 become path segments, and the user status, device and
 * partner key are fixed.
 */
package com.galratix.app.vplayer.connection.search;

import com.galratix.app.common.DmmCommonUtil;

import java.util.HashMap;
import java.util.Map;

public final class GetSearchKeywordParams {

	private GetSearchKeywordParams() {
	}

	/**
	 * create params
	 *
	 * @param isAdult アダルトかどうか
	 * @param navi1
	 * @param navi2
	 * @return
	 */
	public static Map<String,Object> getProxyParameter(boolean isAdult, String navi1, String navi2) {
		Map<String, Object> param = new HashMap<>();
		if (isAdult) {
			param.put(GetSearchKeywordConnection.API_KEY_DOMAIN, "dmma");
		} else {
			param.put(GetSearchKeywordConnection.API_KEY_DOMAIN, "dmmg");
		}
		String requestUrl = getRequestUrlFromNavi(isAdult, navi1, navi2);

		param.put(GetSearchKeywordConnection.API_KEY_REQUEST_URL, requestUrl);
		param.put(GetSearchKeywordConnection.API_KEY_USER_STATUS, "guest");
		param.put(GetSearchKeywordConnection.API_KEY_DEVICE, "android");
		param.put(GetSearchKeywordConnection.API_KEY_FROM, "www");

		// sort and genre_id are sent as empty strings rather than left out.
		param.put(GetSearchKeywordConnection.API_KEY_SORT, "");
		param.put(GetSearchKeywordConnection.API_KEY_GENRE_ID, "");

		return param;
	}

	private static String getRequestUrlFromNavi(boolean isAdult, String navi1, String navi2) {
		StringBuilder result = new StringBuilder("");

		if (isAdult) {
			result.append("http://www.adult-store.example/");
		} else {
			result.append("http://www.general-store.example/");
		}

		// Each navi for which isEmpty is false adds its value and a trailing slash. For a
		// non-adult call with navi1 "a" and a rejected navi2, the result is the general base
		// followed by "a/". If navi1 is rejected and navi2 is not, the result is the base followed
		// by navi2 alone.
		if (!DmmCommonUtil.isEmpty(navi1)) {
			result.append(navi1).append("/");
		}
		if (!DmmCommonUtil.isEmpty(navi2)) {
			result.append(navi2).append("/");
		}

		return result.toString();
	}
}
