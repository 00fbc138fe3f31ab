package com.galratix.app.movieplayer.connection;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

/**
 * Connection whose API message is chosen by the caller. The filtering and sort keys below use the
 * same strings as the matching keys in GetMonthlyMovieListConnection.
 */
public class GetContentsListConnection<T> extends ApiConnection<T> {

	/**
	 * Empty, so no parameter name is passed on as required for this connection.
	 */
	private static final String[] REQUERYED_PARAM_NAMES = {
			/*none*/
	};

	// グループ名 キー
	public static final String API_KEY_FILTERING_PARAM_GROUP = "group";

	// チーム名 キー
	public static final String API_KEY_FILTERING_PARAM_TEAM = "team";

	// デビュー年 キー
	public static final String API_KEY_FILTERING_PARAM_PERFORMANCE_YEAR = "performance_year";

	// デビュー月 キー
	public static final String API_KEY_FILTERING_PARAM_PERFORMANCE_MONTH = "performance_month";

	// ソート用キー
	public static final String API_KEY_SORT = "sort";

	/**
	* コンストラクタ.
	* @param context Context
	* @param dmmApiMessage 接続先
	* @param params リクエストパラメータ
	* @param clazz 変換クラス
	* @param listener リスナー
	* @param errorListener エラーリスナー
	*/
	public GetContentsListConnection(Context context, String dmmApiMessage, Map<String, Object> params, Class<T> clazz, DmmListener<T> listener, Response.ErrorListener errorListener) {
		super(context, dmmApiMessage, params, clazz, listener, errorListener);
		setRequiredParamNames(REQUERYED_PARAM_NAMES);
	}
}
