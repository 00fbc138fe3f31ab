/*
 * Builds the getBasket request map from the user identifier plus fixed device and browser values
 * and an openClient entry.
 */
package com.galratix.app.vplayer.connection.purchase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * カートの中身を取得するのコネクション用クラス
 *
 */
public final class GetBasketParams {

	private GetBasketParams() {}

	/**
	 * カートの中身を取得するコネクションのパラメーターを取得
	 */
	public static Map<String,Object> getProxyParameter(String exploitId) {
		Map<String,Object> param = new HashMap<String, Object>();
		param.put(GetBasketConnection.API_KEY_EXPLOIT_ID, exploitId);
		param.put(GetBasketConnection.API_KEY_DEVICE, "android");
		param.put(GetBasketConnection.API_KEY_BROWSER, "app");
		
		// openClient
		List<String> openClientList = new ArrayList<String>();
		openClientList.add("YOUR_CLIENT_ID");
		openClientList.add("YOUR_CLIENT_SECRET");
		param.put(GetBasketConnection.API_KEY_OPEN_CLIENT, openClientList);
		return param;
	}
}
