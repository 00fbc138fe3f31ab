/*
 * Declares the header-layout API used to fetch suggested keywords. It defines the message, seven
 * request keys and the documented values for domain, user_status and device. The constructor
 * forwards to ApiConnection and then registers five keys as required: domain, request_url,
 * user_status, device and from. sort and genre_id stay optional, though GetSearchKeywordParams
 * still sets both as empty strings.
 */
package com.galratix.app.vplayer.connection.search;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

/**
 * サジェストキーワード一覧情報を取得する API コネクション
 */
public class GetSearchKeywordConnection<T> extends ApiConnection<T> {

	/**
	 * API メッセージ：サジェストキーワード一覧情報取得 API
	 */
	public static final String SEARCH_KEYWORD_MESSAGE = "Layout.GetHeader";

	/**
	 * リクエストキー：リクエストドメイン（dmmg：一般作品, dmma：アダルト作品）
	 */
	public static final String API_KEY_DOMAIN = "domain";

	/**
	 * リクエストキー：リクエストURL
	 */
	public static final String API_KEY_REQUEST_URL = "request_url";

	/**
	 * リクエストキー：ユーザステータス（guest：ゲストユーザ ｜ user：認証済ユーザ）
	 */
	public static final String API_KEY_USER_STATUS = "user_status";

	/**
	 * リクエストキー：デバイス種別（android：android ｜ ios：ios ｜ pc：PC）
	 */
	public static final String API_KEY_DEVICE = "device";

	/**
	 * リクエストキー：提携先サイトキー
	 */
	public static final String API_KEY_FROM = "from";

	/**
	 * リクエストキー：ソート
	 */
	public static final String API_KEY_SORT = "sort";

	/**
	 * リクエストキー：ジャンルID
	 */
	public static final String API_KEY_GENRE_ID = "genre_id";

	/**
	 * 必須キーの配列
	 */
	private static final String[] REQUIRED_PARAMS_NAMES = new String[]{
			API_KEY_DOMAIN, API_KEY_REQUEST_URL, API_KEY_USER_STATUS,
			API_KEY_DEVICE, API_KEY_FROM
	};


	/**
	 * コンストラクタ
	 *
	 * @param context
	 * @param message
	 * @param params
	 * @param cls
	 * @param listener
	 * @param errorListener
	 */
	public GetSearchKeywordConnection(Context context, String message, Map<String, Object> params, Class<T> cls,
                                      DmmListener<T> listener, Response.ErrorListener errorListener) {
		super(context, message, params, cls, listener, errorListener);

		// Runs after the mandatory super call. The five-name array is static, so every instance
		// registers the same list.
		setRequiredParamNames(REQUIRED_PARAMS_NAMES);
	}
}
