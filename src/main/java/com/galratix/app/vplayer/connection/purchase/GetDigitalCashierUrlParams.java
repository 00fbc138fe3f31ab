/*
 * Builds the request map for the digital purchase-screen URL. It combines caller values for the
 * user, the messages, the adult flag and navi2 with fixed values asking for a headerless webview
 * page, plus the app's user agent, an openClient credential list and a basket_support flag. A new
 * map is made on each call, and its values are of mixed types: strings, a list of maps and a
 * Boolean.
 */
package com.galratix.app.vplayer.connection.purchase;

import android.content.Context;

import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.vplayer.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * デジタル購入画面URL取得のコネクション用クラス
 *
 */
public final class GetDigitalCashierUrlParams {

	private GetDigitalCashierUrlParams() {}

	/**
	 *  デジタル購入画面URL取得のコネクションのパラメーターを取得
	 */
	public static Map<String,Object> getProxyParameter(Context context, String exploitId, String upperMessage, String closeUpperMessage, boolean isAdult, String navi2) {

		Map<String,Object> param = new HashMap<String, Object>();
		// ユーザID
		param.put(GetDigitalCashierUrlConnection.API_KEY_EXPLOIT_ID, exploitId);
		// その他
		param.put(GetDigitalCashierUrlConnection.API_KEY_DEVICE,           "android");
		param.put(GetDigitalCashierUrlConnection.API_KEY_BROWSER,          "app");
		param.put(GetDigitalCashierUrlConnection.API_KEY_HEADER_TYPE,      "none");
		param.put(GetDigitalCashierUrlConnection.API_KEY_DEVICE_VIEW_TYPE, "webview");
		// Built from the app_user_agent string resource through DmmCommonUtil.getUserAgent, so
		// context must be non-null.
		param.put(GetDigitalCashierUrlConnection.API_KEY_HTTP_USER_AGENT,  DmmCommonUtil.getUserAgent(context.getString(R.string.app_user_agent), context));

		// openClient
		List<Object> openClientList = new ArrayList<Object>();
		Map<String, String> clientMap = new HashMap<String, String>();
		clientMap.put(GetDigitalCashierUrlConnection.API_KEY_CLIENT_ID, "YOUR_CLIENT_ID");
		clientMap.put(GetDigitalCashierUrlConnection.API_KEY_CLIENT_SECRET, "YOUR_CLIENT_SECRET");
		openClientList.add(clientMap);
		param.put(GetDigitalCashierUrlConnection.API_KEY_OPEN_CLIENT, openClientList);

		param.put(GetDigitalCashierUrlConnection.API_KEY_UPPER_MESSAGE, upperMessage);
		param.put(GetDigitalCashierUrlConnection.API_KEY_CLOSE_UPPER_MESSAGE, closeUpperMessage);
		
		// Sent as the string "1" or "0", not as a boolean.
		if(isAdult){
			param.put(GetDigitalCashierUrlConnection.API_KEY_IS_ADULT, "1");
		}else{
			param.put(GetDigitalCashierUrlConnection.API_KEY_IS_ADULT, "0");
		}
		
		param.put(GetDigitalCashierUrlConnection.API_KEY_NAVI2, navi2);
		
		// A Boolean object rather than a string, unlike the isAdult flag in this same map.
		param.put(GetDigitalCashierUrlConnection.API_KEY_BASKET_SUPPORT, new Boolean(true));

		return param;
	}

}
