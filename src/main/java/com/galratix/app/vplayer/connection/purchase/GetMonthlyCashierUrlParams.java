/*
 * Builds the request map for the monthly purchase-screen URL from the user id, service id, close
 * message, adult flag and navi2. It adds fixed android, app, none and webview values and a model
 * entry.
 */
package com.galratix.app.vplayer.connection.purchase;

import java.util.HashMap;
import java.util.Map;

/**
 * 月額購入画面URL取得のコネクション用クラス
 *
 */
public final class GetMonthlyCashierUrlParams {

	private GetMonthlyCashierUrlParams() {}

	/**
	 *  月額購入画面URL取得のコネクションのパラメーターを取得
	 */
	public static Map<String,Object> getProxyParameter(String exploitId, String closeUpperMessage, boolean isAdult, String navi2, String serviceId) {

		// A new map is made on each call; null arguments are stored as null values rather than
		// left out.
		Map<String,Object> param = new HashMap<String, Object>();
		// ユーザID
		param.put(GetMonthlyCashierUrlConnection.API_KEY_EXPLOIT_ID, exploitId);
		// サービスID
		param.put(GetMonthlyCashierUrlConnection.API_KEY_SERVICE_ID, serviceId);
		// その他
		param.put(GetMonthlyCashierUrlConnection.API_KEY_DEVICE,           "android");
		param.put(GetMonthlyCashierUrlConnection.API_KEY_BROWSER,          "app");
		param.put(GetMonthlyCashierUrlConnection.API_KEY_HEADER_TYPE,      "none");
		param.put(GetMonthlyCashierUrlConnection.API_KEY_DEVICE_VIEW_TYPE, "webview");

		param.put(GetMonthlyCashierUrlConnection.API_KEY_CLOSE_UPPER_MESSAGE, closeUpperMessage);
		
		// Encoded as the string "1" or "0", the same way as in the digital cashier request.
		if(isAdult){
			param.put(GetMonthlyCashierUrlConnection.API_KEY_IS_ADULT, "1");
		}else{
			param.put(GetMonthlyCashierUrlConnection.API_KEY_IS_ADULT, "0");
		}
		
		
		param.put(GetMonthlyCashierUrlConnection.API_KEY_NAVI2, navi2);
		
		
		// model repeats the device value "android"; both keys are sent.
		param.put(GetMonthlyCashierUrlConnection.API_KEY_MODEL, "android");

		return param;
	}
}
