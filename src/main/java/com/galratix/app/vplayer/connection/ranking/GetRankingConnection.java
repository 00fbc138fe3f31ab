/*
 * Defines the request contract for the ranking API: two message names select the regular or the
 * real-time ranking, and string constants name the request keys and fixed values that
 * GetRankingParams puts into a parameter map. The constructor passes its arguments to
 * ApiConnection unchanged and then registers shop_name as the only required key. Callers therefore
 * choose the message and build the map before constructing. The type parameter T ties cls to the
 * listener's type.
 */
package com.galratix.app.vplayer.connection.ranking;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

/**
 * ランキング情報の取得 API コネクション
 */
public class GetRankingConnection<T> extends ApiConnection<T> {

	/**
	 * API メッセージ：ランキング API
	 */
	public static final String RANKING_MESSAGE = "Digital_Api_Ranking.getRanking";

	/**
	 * API メッセージ：リアルタイムランキング API
	 */
	public static final String REAL_TIME_RANKING_MESSAGE = "Digital_Api_Ranking.getRealTimeRanking";

	/**
	 * リクエストキー：ショップ名（必須）
	 */
	public static final String API_KEY_SHOP_NAME = "shop_name";
	/**
	 * リクエストキー：取得件数
	 */
	public static final String API_KEY_LIMIT = "limit";
	/**
	 * リクエストキー：ランキング集計区間
	 */
	public static final String API_KEY_TERM = "term";
	/**
	 * リクエストキー：デバイス種別
	 */
	public static final String API_KEY_IS_SMART_PHONE = "is_smartphone";
	/**
	 * リクエストキー：Androidアプリ用 コンテンツ配信可否判定フラグ
	 */
	public static final String API_KEY_IS_ANDROID_APP = "androidapp_flag";
	/**
	 * リクエストキー：ユーザーエージェント
	 */
	public static final String API_KEY_USER_AGENT = "user_agent";
	/**
	 * リクエストキー：ナビ1
	 */
	public static final String API_KEY_NAVI1 = "navi1";
	/**
	 * リクエストキー：ナビ2
	 */
	public static final String API_KEY_NAVI2 = "navi2";
	/**
	 * リクエストキー：アダルトフラグ
	 */
	public static final String API_KEY_IS_ADULT = "adult_flag";
	/**
	 * リクエストキー：ジャンルID
	 */
	public static final String API_KEY_TYPE = "type";
	/**
	 * リクエストキー：年齢制限時のフィルタフラグ
	 */
	public static final String API_KEY_VLIMIT = "v_limit";
	/**
	 * リクエストキー：月額コース API 用パラメータ
	 */
	public static final String API_KEY_MAIN = "main";
	/**
	 * リクエストキー：海外フラグ
	 */
	public static final String API_KEY_FOREIGN_FLAG = "foreign_flag";

	/**
	 * リクエスト値：インデックス
	 */
	public static final String API_VALUE_INDEX = "index";
	/**
	 * リクエスト値：Androidアプリ
	 */
	public static final String API_VALUE_IS_ANDROID_APP = "1";
	/**
	 * リクエスト値：スマートフォン
	 */
	public static final String API_VALUE_IS_SMART_PHONE = "1";

	/**
	 * 必須キーの配列
	 */
	private static final String[] REQUIRED_PARAMS_NAMES = new String[] { API_KEY_SHOP_NAME };

	/**
	 * The message argument is not checked here. RANKING_MESSAGE, REAL_TIME_RANKING_MESSAGE or any
	 * other string goes to the base class as given.
	 */
	public GetRankingConnection(Context context, String message, Map<String, Object> params,
                                Class<T> cls, DmmListener<T> listener, Response.ErrorListener errorListener) {
		super(context, message, params, cls, listener, errorListener);

		// Runs after super because Java requires the superclass constructor first. The
		// required-name array is a shared static, so every instance registers the same single key.
		setRequiredParamNames(REQUIRED_PARAMS_NAMES);
	}
}
