/*
 * Declares the contract for the search list API, which returns works matching a search. It defines
 * the Search.list message and request keys for label, device model, search string, paging, nested
 * search parameters, options, content IDs, related, foreign, site, service, category and debug. It
 * also declares a limit constant of 30 for this API. The constructor forwards its arguments to
 * ApiConnection and registers searchstr as the only required key.
 */
package com.galratix.app.vplayer.connection.search;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

/**
 * サジェスト検索時の作品情報リストを取得する API コネクション
 */
public class GetSearchListConnection<T> extends ApiConnection<T> {

	/**
	 * API メッセージ：サジェスト検索結果の作品情報リスト取得 API
	 */
	public static final String SEARCH_MESSAGE = "Search.list";

	/**
	 * リクエストキー：アダルトフラグ
	 */
	public static final String API_KEY_LABEL = "label";
	/**
	 * リクエストキー：デバイス種別
	 */
	public static final String API_KEY_MODEL = "model";
	/**
	 * リクエストキー：検索文字列
	 */
	public static final String API_KEY_SEARCH_STR = "searchstr";
	/**
	 * リクエストキー：ソート順
	 */
	public static final String API_KEY_SORT = "sort";
	/**
	 * リクエストキー：取得件数
	 */
	public static final String API_KEY_LIMIT = "limit";
	/**
	 * リクエストキー：ページオフセット
	 */
	public static final String API_KEY_OFFSET = "offset";
	/**
	 * リクエストキー：検索パラメータ
	 */
	public static final String API_KEY_SEARCH_PARAMS = "search_params";
	/**
	 * リクエストキー：備考（過去・再生モード・完全一致・独占・独占(過去)・セール・発売日追加）
	 */
	public static final String API_KEY_SEARCH_OPTION = "search_option";
	/**
	 * リクエストキー：content_idを指定した場合
	 */
	public static final String API_KEY_CONTENT_IDS = "content_ids";
	/**
	 * リクエストキー：関連パラメータは同じだが一致しないものも取得する
	 */
	public static final String API_KEY_RELATED = "related";
	/**
	 * リクエストキー：海外IPアドレスか否か
	 */
	public static final String API_KEY_FOREIGN = "foreign";
	/**
	 * リクエストキー：サイト指定
	 */
	public static final String API_KEY_SITE = "site";

	/**
	 * リクエストキー：サービス
	 */
	public static final String API_KEY_SERVICE = "service";
	/**
	 * リクエストキー：カテゴリー
	 */
	public static final String API_KEY_CATEGORY = "category";

	/**
	 * リクエストキー：デバッグフラグ
	 */
	public static final String API_KEY_DEBUG = "debug";

	/**
	 * GetSearchListConnection API のみの制限
	 */
	public static final int API_VALUE_LIMIT = 30;

	/**
	 * 必須キーの配列
	 */
	private static final String[] REQUIRED_PARAMS_NAMES = new String[]{API_KEY_SEARCH_STR};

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
	public GetSearchListConnection(Context context, String message, Map<String, Object> params, Class<T> cls, DmmListener<T> listener,
                                   Response.ErrorListener errorListener) {
		// The message argument is passed through as given; SEARCH_MESSAGE is the value this class
		// declares for it.
		super(context, message, params, cls, listener, errorListener);

		// Registered after the mandatory super call. The static array is shared by every instance.
		setRequiredParamNames(REQUIRED_PARAMS_NAMES);
	}
}
