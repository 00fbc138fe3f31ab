/*
 * Builds the request map for the search button definition API from a floor. The site is fixed, the
 * floor key takes navi2, and the adult flag becomes the string 1 or 0. The class has only a
 * private constructor and one static method.
 */
package com.galratix.app.vplayer.connection.search;

import com.galratix.app.vplayer.parts.store.FloorData;

import java.util.HashMap;
import java.util.Map;

public class GetButtonDefinetionConnectionParams {

	private GetButtonDefinetionConnectionParams() {
	}

	public static Map<String,Object> getProxyParameterWithFloorData(FloorData floorData) {
		Map<String, Object> param = new HashMap<>();
		//固定
		param.put(GetButtonDefinitionConnection.API_KEY_SITE, "android");

		param.put(GetButtonDefinitionConnection.API_KEY_FLOOR, floorData.getNavi2());
		if (floorData.isAdult()) {
			param.put(GetButtonDefinitionConnection.API_KEY_IS_ADULT, "1");
		} else {
			param.put(GetButtonDefinitionConnection.API_KEY_IS_ADULT, "0");
		}

		return param;
	}
}
