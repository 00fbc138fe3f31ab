/*
 * Declares the related shop genre API contract. Unlike the other connections here, the message
 * name is private and fixed, so the constructor takes no message argument and always passes its
 * own to ApiConnection. All three keys, shop_name, display and device, are then registered as
 * required.
 */
package com.galratix.app.vplayer.connection.search;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

/**
 * 同時購買の多いジャンルの取得する API コネクション
 */
public class GetRelatedShopGenreConnection<T> extends ApiConnection<T> {

	/**
	 * API メッセージ：同時購買の多いジャンルの取得 API
	 */
	private static final String API_VAL_MESSAGE = "Monthly_Api_Genre.getRelatedShopGenre";

	/**
	 * リクエストキー：ショップ名
	 */
	public static final String API_KEY_SHOP_NAME = "shop_name";
	/**
	 * リクエストキー：表示フラグ
	 */
	public static final String API_KEY_DISPLAY = "display";
	/**
	 * リクエストキー：端末情報
	 */
	public static final String API_KEY_DEVICE = "device";

	/**
	 * 必須キーの配列
	 */
	private static final String[] REQUIRED_PARAM_NAMES = new String[] {
			API_KEY_SHOP_NAME, API_KEY_DISPLAY, API_KEY_DEVICE
	};

	public GetRelatedShopGenreConnection(Context context, Map<String, Object> params, Class<T> cls,
                                         DmmListener<T> listener, Response.ErrorListener errorListener) {
		// Callers cannot point this connection at another message; only params, cls and the
		// listeners vary.
		super(context, API_VAL_MESSAGE, params, cls, listener, errorListener);

		setRequiredParamNames(REQUIRED_PARAM_NAMES);
	}
}
