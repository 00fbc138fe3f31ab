/*
 * Declares the request contract for the review list API: the Review.List message, the key names
 * that GetReviewListParams fills, and two required keys. The constructor forwards its arguments to
 * ApiConnection unchanged and then registers content_id and shop_name as required, so a caller
 * must put both into the params map.
 */
package com.galratix.app.vplayer.connection.review;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

/**
 * レビュー一覧情報の取得する API コネクション
 */
public class GetReviewListConnection<T> extends ApiConnection<T> {

	/**
	 * API メッセージ：レビュー一覧情報取得 API
	 */
	public static final String REVIEW_MESSAGE = "Review.List";

	/**
	 * リクエストキー：ショップ名
	 */
	public static final String API_KEY_SHOP_NAME = "shop_name";

	/**
	 * リクエストキー：コンテンツID
	 */
	public static final String API_KEY_CONTENT_ID = "content_id";

	/**
	 * リクエストキー：ページあたりの表示数
	 */
	public static final String API_KEY_LIMIT = "limit";

	/**
	 * リクエストキー：（取得の）開始位置
	 */
	public static final String API_KEY_OFFSET = "offset";

	/**
	 * リクエストキー：ソート
	 */
	public static final String API_KEY_SORT = "sort";

	/**
	 * リクエストキー：年齢フラグ
	 */
	public static final String API_KEY_IS_ADULT = "is_adult";

	/**
	 * リクエストキー：口コミレビュー平均
	 */
	public static final String API_KEY_IS_AVG_REVIEW = "is_avg_review";

	/**
	 * 必須キーの配列
	 */
	private static final String[] REQUIRED_PARAMS_NAMES = new String[] {
			API_KEY_CONTENT_ID, API_KEY_SHOP_NAME };

	public GetReviewListConnection(Context context, String message, Map<String, Object> params, Class<T> cls, DmmListener<T> listener,
                                   Response.ErrorListener errorListener) {
		super(context, message, params, cls, listener, errorListener);

		// Registration comes after the super call, which Java requires first. The array is static
		// and shared by all instances.
		setRequiredParamNames(REQUIRED_PARAMS_NAMES);
	}
}
