/*
 * Declares the genre list API contract: the message name, the shop_name and user_agent keys, and
 * shop_name as the only required key. The constructor hands all arguments to ApiConnection and
 * then registers the required names.
 */
package com.galratix.app.vplayer.connection.search;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

/**
 * ジャンルリストを取得する API コネクション
 */
public class GetGenreConnection<T> extends ApiConnection<T> {

	/**
	 * API メッセージ：ジャンル取得 API
	 */
	public static final String GENRE_MESSAGE = "Digital_Api_Genre.getGenre";

	/**
	 * リクエストキー：ショップ名（必須）
	 */
	public static final String API_KEY_SHOP_NAME = "shop_name";
	/**
	 * リクエストキー：ユーザーエージェント
	 */
	public static final String API_KEY_USER_AGENT = "user_agent";

	/**
	 * 必須キーの配列
	 */
	public static final String[] REQUIRED_PARAMS_NAMES = new String[] { API_KEY_SHOP_NAME };

	public GetGenreConnection(Context context, String message, Map<String, Object> params, Class<T> cls, DmmListener<T> listener,
                              Response.ErrorListener errorListener) {
		super(context, message, params, cls, listener, errorListener);

		// Runs after the mandatory super call and registers the same shared static array for every
		// instance.
		setRequiredParamNames(REQUIRED_PARAMS_NAMES);
	}
}
