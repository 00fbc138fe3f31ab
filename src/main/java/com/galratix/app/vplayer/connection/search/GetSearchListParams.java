/*
 * Builds parameter maps for the search list API in two ways. getProxyParameter searches by
 * keyword, and its short overload delegates with empty navi3, service and category.
 * getProxyParameterWithContentIds joins a list of content IDs with "|" and sends them under
 * searchstr. Both set the same fixed label, model, option, related, foreign, site and debug values
 * and turn offset and limit into strings. Both nest the map from
 * SearchUtil.getApiSearchParamsFromNavi under search_params only when it has entries.
 */
package com.galratix.app.vplayer.connection.search;

import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.vplayer.utility.SearchUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class GetSearchListParams {

	private GetSearchListParams() {
	}

	/**
	 * create params for navi1 and navi2
	 *
	 * @param keyword
	 * @param order
	 * @param offset
	 * @param limit
	 * @param isAdult
	 * @param navi1
	 * @param navi2
	 * @return
	 */
	public static Map<String,Object> getProxyParameter(String keyword, String order, int offset, int limit, boolean isAdult, String navi1, String navi2) {
		// Delegates with empty strings for navi3, service and category, so both keyword overloads
		// build the map in one place.
		return getProxyParameter(keyword, order, offset, limit, isAdult, navi1, navi2, "", "", "");
	}

	/**
	 * create params for navi1 and navi2 or service and category
	 *
	 * @param keyword
	 * @param order
	 * @param offset
	 * @param limit
	 * @param isAdult
	 * @param navi1
	 * @param navi2
	 * @param navi3
	 * @param service
	 * @param category
	 *
	 * @return
	 */
	public static Map<String,Object> getProxyParameter(String keyword, String order, int offset, int limit, boolean isAdult, String navi1, String navi2, String navi3, String service, String category) {
		Map<String, Object> param = new HashMap<>();

		if (isAdult) {
			param.put(GetSearchListConnection.API_KEY_LABEL, "dmma");
		} else {
			param.put(GetSearchListConnection.API_KEY_LABEL, "dmmg");
		}
		param.put(GetSearchListConnection.API_KEY_MODEL, "android");

		// keyword goes in unchecked, so a null keyword is stored as a null value.
		param.put(GetSearchListConnection.API_KEY_SEARCH_STR, keyword);

		param.put(GetSearchListConnection.API_KEY_SORT, order);
		// limit and offset are ints turned into decimal strings; offset 30 with limit 30 gives
		// "30" and "30".
		param.put(GetSearchListConnection.API_KEY_LIMIT, String.valueOf(limit));
		param.put(GetSearchListConnection.API_KEY_OFFSET, String.valueOf(offset));

		Map<String, Object> searchParams = SearchUtil.getApiSearchParamsFromNavi(isAdult, navi1, navi2, navi3, service, category);
		// 検索パラメータが空でない場合のみ設定
		if (searchParams.size() != 0) {
			param.put(GetSearchListConnection.API_KEY_SEARCH_PARAMS, searchParams);
		}

		param.put(GetSearchListConnection.API_KEY_SEARCH_OPTION, "");
		param.put(GetSearchListConnection.API_KEY_CONTENT_IDS, "");

		param.put(GetSearchListConnection.API_KEY_RELATED, "0");
		param.put(GetSearchListConnection.API_KEY_FOREIGN, "0");
		param.put(GetSearchListConnection.API_KEY_SITE, "android");

		// デバッグモード
		param.put(GetSearchListConnection.API_KEY_DEBUG, "0");

		return param;
	}

	/**
	 * contentIds is dereferenced without a check, so it must not be null.
	 */
	public static Map<String,Object> getProxyParameterWithContentIds(List<String> contentIds, String order, int offset, int limit, boolean isAdult, String navi1, String navi2, String navi3) {
		Map<String, Object> param = new HashMap<>();

		if (isAdult) {
			param.put(GetSearchListConnection.API_KEY_LABEL, "dmma");
		} else {
			param.put(GetSearchListConnection.API_KEY_LABEL, "dmmg");
		}
		param.put(GetSearchListConnection.API_KEY_MODEL, "android");

		// コンテンツIDを "|" 区切りでリクエストに設定
		String paramString = "";
		String paramVal = null;
		// Builds the joined ID string: for IDs A, B and C the result is A|B|C. An entry rejected
		// by isEmpty is skipped without leaving a double separator, and an empty list yields an
		// empty searchstr.
		for (int i = 0; i < contentIds.size(); i++) {
			paramVal = contentIds.get(i);
			if (DmmCommonUtil.isEmpty(paramVal)) {
				continue;
			}
			// The separator goes before every kept ID except the first.
			if (paramString.length() != 0) {
				paramString += "|";
			}
			paramString += paramVal;
		}
		// The IDs travel in searchstr, while content_ids below is still sent as an empty string.
		param.put(GetSearchListConnection.API_KEY_SEARCH_STR, paramString);

		param.put(GetSearchListConnection.API_KEY_SORT, order);
		param.put(GetSearchListConnection.API_KEY_LIMIT, String.valueOf(limit));
		param.put(GetSearchListConnection.API_KEY_OFFSET, String.valueOf(offset));

		// service and category are fixed to empty strings here, so only the navi values vary in
		// what is passed to SearchUtil.
		Map<String, Object> searchParams = SearchUtil.getApiSearchParamsFromNavi(isAdult, navi1, navi2, navi3, "", "");
		// 検索パラメータが空でない場合のみ設定
		if (searchParams.size() != 0) {
			param.put(GetSearchListConnection.API_KEY_SEARCH_PARAMS, searchParams);
		}

		param.put(GetSearchListConnection.API_KEY_SEARCH_OPTION, "");
		param.put(GetSearchListConnection.API_KEY_CONTENT_IDS, "");

		param.put(GetSearchListConnection.API_KEY_RELATED, "0");
		param.put(GetSearchListConnection.API_KEY_FOREIGN, "0");
		param.put(GetSearchListConnection.API_KEY_SITE, "android");

		// デバッグモード
		param.put(GetSearchListConnection.API_KEY_DEBUG, "0");

		return param;
	}
}
