/*
 * Declares the search button definition API contract: its message, the site, floor and isAdult
 * keys, and site as the one required key. The constructor forwards all arguments to ApiConnection
 * and then registers the required names.
 */
package com.galratix.app.vplayer.connection.search;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

/**
 * 検索ボタンに表示する文字列を取得する API コネクション
 */
public class GetButtonDefinitionConnection<T> extends ApiConnection<T> {

	/**
	 * API メッセージ：検索ボタン定義 API
	 */
	public static final String API_MESSAGE = "Digital_Api_Top.getButtonDefinition";

	/**
	 * リクエストキー：サイト
	 */
	public static final String API_KEY_SITE = "site";

	/**
	 * リクエストキー：フロア
	 */
	public static final String API_KEY_FLOOR = "floor";

	/**
	 * リクエストキー：アダルトフラグ（0:通常, 1:アダルト）
	 */
	public static final String API_KEY_IS_ADULT = "isAdult";

	/**
	 * This array is an instance field, so each object allocates its own. Field initialisers run
	 * right after super returns and before the rest of the constructor body, so the array is ready
	 * when setRequiredParamNames reads it.
	 */
	public final String[] REQUIRED_PARAMS_NAMES = new String[] {
			API_KEY_SITE };

	public GetButtonDefinitionConnection(Context context, String message, Map<String, Object> params, Class<T> cls, DmmListener<T> listener,
                                         Response.ErrorListener errorListener) {
		super(context, message, params, cls, listener, errorListener);

		setRequiredParamNames(REQUIRED_PARAMS_NAMES);
	}
}
