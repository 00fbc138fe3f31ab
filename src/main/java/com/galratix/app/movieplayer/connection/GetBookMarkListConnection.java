/*
 * ApiConnection fixed to the Monthly_Api_Bookmark.getBookmark call; the key constants name the
 * parameters a caller puts in the map, and only exploit_id is marked required.
 */
package com.galratix.app.movieplayer.connection;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

/**
 * ブックマークリスト取得コネクションクラス
 *
 */
public class GetBookMarkListConnection<T> extends ApiConnection<T>{

	/**
	 * Same API name as ConnectionDriver's Monthly_Api_Bookmark_getBookmark id.
	 */
	private static final String MESSAGE = "Monthly_Api_Bookmark.getBookmark";

	public static final String API_KEY_EXPLOIT_ID = "exploit_id";
	public static final String API_KEY_LIMIT = "limit";
	public static final String API_KEY_V_LIMIT = "v_limit";
	public static final String API_KEY_FILTER_LEVEL = "filteringLevel";
	public static final String API_KEY_SHOP = "shop";
	public static final String API_KEY_PAGE = "page";

	/**
	 * limit, v_limit, filteringLevel, shop and page are not in this list.
	 */
	private static final String[] REQUIRED_PARAM_NAMES = {
        API_KEY_EXPLOIT_ID,
        };


	/**
	 * GetBookMarkListConnectionのコンストラクタ
	 *
	 * @param context
	 *            アプリケーションのコンテキスト
	 * @param params
	 *            接続先へ渡すQueryのマップ
	 * @param classOfT
	 *            結果を格納するクラスタイプ
	 * @param listener
	 *            応答を受け取るListener
	 * @param errorListener
	 *            エラー時の応答を受け取るListener
	 */
	public GetBookMarkListConnection(Context context,
			Map<String, Object> params, Class<T> classOfT, DmmListener<T> listener,
			Response.ErrorListener errorListener) {
		super(context, MESSAGE, params, classOfT,listener,
				errorListener);

		// Set after super() because Java allows no statement before it, so the required list is
		// attached once the base object exists.
		setRequiredParamNames(REQUIRED_PARAM_NAMES);
	}

}
