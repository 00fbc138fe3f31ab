/*
 * Builds request maps for GetMarkingConnection that hold exploit_id and a list of product ids.
 */
package com.galratix.app.movieplayer.connection;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetMarkingParams {


	public static Map<String, Object> getProxyParameter(String exploit_id, List<String> productIdList) {

		Map<String, Object> map = new HashMap<String, Object>();
		//必須
		map.put(GetMarkingConnection.API_KEY_EXPLOITID, exploit_id);
		map.put(GetMarkingConnection.API_KEY_PRODUCTIDS, productIdList);

		return map;
	}

	/**
	 * Wraps a single id in an immutable one-element list, so both overloads send product_ids as a
	 * List.
	 */
	public static Map<String, Object> getProxyParameter(String exploit_id, String productId) {

		return getProxyParameter(exploit_id, Collections.singletonList(productId));
	}
}
