/*
 * Request object for the Digital_Purchase.getBasket call. It declares the keys that
 * GetBasketParams uses and passes the map, message and listeners to ApiConnection; openClient is
 * sent for this call as a flat list of strings.
 */
package com.galratix.app.vplayer.connection.purchase;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

/**
 * カートの中身を取得する
 *
 */
public class GetBasketConnection<T> extends ApiConnection<T> {

	/** メッセージ */
	public static final String MESSAGE = "Digital_Purchase.getBasket";

	/** APIキー：ユーザ識別子 */
	public static final String API_KEY_EXPLOIT_ID = "exploit_id";

	/** APIキー：デバイス */
	public static final String API_KEY_DEVICE = "device";

	/** APIキー：ブラウザ */
	public static final String API_KEY_BROWSER = "browser";
	
	/** APIキー：openClient */
	public static final String API_KEY_OPEN_CLIENT = "openClient";

	/**
	 * Empty, so no key is declared as required for this call.
	 */
	private static final String[] REQUIRED_PARAMS_NAMES = new String[] {

	};

	public GetBasketConnection(Context context, String message, Map<String, Object> reqMap, Class<T> clazz, DmmListener<T> listener, Response.ErrorListener errorListener) {
		super(context, message, reqMap, clazz, listener, errorListener);
		setRequiredParamNames(REQUIRED_PARAMS_NAMES);
	}
}
