/*
 * Request object for the Digital_Purchase.addBasket call. It declares the request-map keys that
 * AddBasketParams fills, then hands the caller's map, message and listeners to ApiConnection
 * unchanged. The message comes from the caller, so MESSAGE is just a value a caller can pass.
 */
package com.galratix.app.vplayer.connection.purchase;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

/**
 * カートに購入商品を登録する
 *
 */
public class AddBasketConnection<T> extends ApiConnection<T> {

	/** メッセージ */
	public static final String MESSAGE = "Digital_Purchase.addBasket";

	/** APIキー：ユーザ識別子 */
	public static final String API_KEY_EXPLOIT_ID = "exploit_id";

	/** APIキー：ショップ名 */
	public static final String API_KEY_SHOP_NAME = "shop_name";

	/** APIキー：商品ID */
	public static final String API_KEY_PRODUCT_ID = "product_id";

	/** APIキー：デバイス */
	public static final String API_KEY_DEVICE = "device";

	/** APIキー：ブラウザ */
	public static final String API_KEY_BROWSER = "browser";

	/**
	 * Empty, so no key of the request map is declared as required for this call.
	 */
	private static final String[] REQUIRED_PARAMS_NAMES = new String[] {

	};

	public AddBasketConnection(Context context, String message, Map<String, Object> reqMap, Class<T> clazz, DmmListener<T> listener, Response.ErrorListener errorListener) {
		super(context, message, reqMap, clazz, listener, errorListener);
		setRequiredParamNames(REQUIRED_PARAMS_NAMES);
	}
}
