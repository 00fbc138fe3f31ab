/*
 * Declares the recommended-genre API contract with two message names, one for the standard genre
 * API and one for the monthly course. Both share the same keys: shop_name, user_agent, is_adult,
 * is_ios and is_android. The constructor forwards the chosen message and params to ApiConnection
 * unchanged, then registers shop_name as the only required key whichever message is used.
 */
package com.galratix.app.vplayer.connection.search;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

/**
 * おすすめジャンルを取得する API コネクション
 */
public class GetRecommendGenreConnection<T> extends ApiConnection<T> {

	/**
	 * API メッセージ：おすすめジャンル情報取得 API（PC）
	 */
	public static final String RECOMMEND_GENRE_MESSAGE = "Digital_Api_Genre.getRecommendGenre";
	/**
	 * API メッセージ：おすすめジャンル情報取得 API（月額コース対応）
	 */
	public static final String MONTHLY_GENRE_MESSAGE = "Monthly_Api_Genre.getGenre";

	/**
	 * リクエストキー：ショップ名（必須）
	 */
	public static final String API_KEY_SHOP_NAME = "shop_name";
	/**
	 * リクエストキー：ユーザーエージェント
	 */
	public static final String API_KEY_USER_AGENT = "user_agent";
	/**
	 * リクエストキー：アダルトフラグ
	 */
	public static final String API_KEY_IS_ADULT = "is_adult";
	/**
	 * リクエストキー：iOSフラグ
	 */
	public static final String API_KEY_IS_IOS = "is_ios";
	/**
	 * リクエストキー：Androidフラグ
	 */
	public static final String API_KEY_IS_ANDROID = "is_android";

	/**
	 * 必須キーの配列
	 */
	private static final String[] REQUIRED_PARAM = new String[] { API_KEY_SHOP_NAME };

	public GetRecommendGenreConnection(Context context, String message, Map<String, Object> params, Class<T> cls, DmmListener<T> listener,
                                       Response.ErrorListener errorListener) {
		super(context, message, params, cls, listener, errorListener);

		// The array is static, so every instance, with either message, registers the same single
		// required key after the mandatory super call.
		setRequiredParamNames(REQUIRED_PARAM);
	}
}
