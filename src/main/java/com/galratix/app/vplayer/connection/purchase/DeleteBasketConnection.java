/*
 * Request object for the Digital_Purchase.deleteBasket call. It declares the request-map keys that
 * DeleteBasketParams fills, including the nested items list and the is_app flag, and hands the
 * map, message and listeners to ApiConnection. DeleteBasketParams uses product_id and shop_name as
 * keys inside each item map, not at the top level.
 */
package com.galratix.app.vplayer.connection.purchase;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

/**
 * カートの商品を削除する
 *
 */
public class DeleteBasketConnection<T> extends ApiConnection<T> {

	/** メッセージ */
	public static final String MESSAGE = "Digital_Purchase.deleteBasket";

	/** APIキー：アイテム */
	public static final String API_KEY_ITEMS = "items";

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

	/** APIキー：is_app */
	public static final String API_KEY_IS_APP = "is_app";

	/**
	 * Empty, so no key is declared as required for this call.
	 */
	private static final String[] REQUIRED_PARAMS_NAMES = new String[] {

	};

	public DeleteBasketConnection(Context context, String message, Map<String, Object> reqMap, Class<T> clazz, DmmListener<T> listener, Response.ErrorListener errorListener) {
		super(context, message, reqMap, clazz, listener, errorListener);
		setRequiredParamNames(REQUIRED_PARAMS_NAMES);
	}
}
