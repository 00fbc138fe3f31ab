package com.galratix.app.movieplayer.connection;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

/**
 * マーキング状態 取得接続.
 * @param <T> 変換用クラス
 */
public class GetMarkingConnection<T> extends ApiConnection<T> {

	/** API */
	public static final String API_VAL_MESSAGE = "Digital_Api_Mylibrary.getMarkingStatus";

	/** exploit_id */
	public static final String API_KEY_EXPLOITID = "exploit_id";

	/** product_ids */
	public static final String API_KEY_PRODUCTIDS = "product_ids";

	/** 必須パラメータ名 */
	private static final String[] REQUERYED_PARAM_NAMES = {
			API_KEY_EXPLOITID,
			API_KEY_PRODUCTIDS
	};

	/**
	 * コンストラクタ.
	 * @param context Context
	 * @param params リクエストパラメータ
	 * @param clazz 変換クラス
	 * @param listener リスナー
	 * @param errorListener エラーリスナー
	 */
	public GetMarkingConnection(Context context, Map<String, Object> params, Class<T> clazz, DmmListener<T> listener, Response.ErrorListener errorListener) {
		// Fixed to API_VAL_MESSAGE. Both exploit_id and product_ids are passed on as required, and
		// GetMarkingParams always puts both.
		super(context, API_VAL_MESSAGE, params, clazz, listener, errorListener);
		setRequiredParamNames(REQUERYED_PARAM_NAMES);
	}
}
