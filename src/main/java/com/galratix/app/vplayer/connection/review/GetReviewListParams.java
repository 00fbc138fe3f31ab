/*
 * Builds the parameter map for the review list request: content and shop identify the item, the
 * sort is fixed, and paging comes from offset and limit.
 */
package com.galratix.app.vplayer.connection.review;

import java.util.HashMap;
import java.util.Map;

public final class GetReviewListParams {

	private GetReviewListParams() {
	}

	/**
	 * create params
	 *
	 * @param shopName
	 * @param contentId
	 * @param offset
	 * @param limit
	 * @return
	 */
	public static Map<String,Object> getProxyParameter(String shopName, String contentId, Integer offset, Integer limit) {
		Map<String, Object> param = new HashMap<>();
		// パラメータを設定
		param.put(GetReviewListConnection.API_KEY_CONTENT_ID, contentId);
		// The sort order is fixed here, and callers cannot choose another.
		param.put(GetReviewListConnection.API_KEY_SORT, "yes_desc");
		// limit and offset are turned into strings through toString, so a null Integer throws
		// NullPointerException. For offset 20 and limit 10 the map holds the strings "20" and
		// "10".
		param.put(GetReviewListConnection.API_KEY_LIMIT, limit.toString());
		param.put(GetReviewListConnection.API_KEY_OFFSET, offset.toString());
		// is_adult and is_avg_review go in as Booleans, not strings, unlike the paging values.
		param.put(GetReviewListConnection.API_KEY_IS_ADULT, true);
		param.put(GetReviewListConnection.API_KEY_SHOP_NAME, shopName);
		param.put(GetReviewListConnection.API_KEY_IS_AVG_REVIEW, false);

		return param;
	}
}
