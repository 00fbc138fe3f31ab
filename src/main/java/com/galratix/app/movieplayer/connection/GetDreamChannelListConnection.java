/*
 * Defines a connection fixed to the API message Monthly_Api_Channel.getDreamChannelSubFloor. The
 * caller supplies only the parameter map, the model class and the listeners, and the base
 * ApiConnection carries the request. Its required-name array is empty, so no parameter is demanded
 * by name.
 */
package com.galratix.app.movieplayer.connection;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

public class GetDreamChannelListConnection<T> extends ApiConnection<T> {

	public static final String API_VAL_MESSAGE = "Monthly_Api_Channel.getDreamChannelSubFloor";

	private static final String[] REQUIRED_PARAM_NAMES = {
	};

	/**
	 * コンストラクタ.
	 * @param context Context
	 * @param params リクエストパラメータ
	 * @param clazz 変換クラス
	 * @param listener リスナー
	 * @param errorListener エラーリスナー
	 */
	public GetDreamChannelListConnection(Context context, Map<String, Object> params, Class<T> clazz, DmmListener<T> listener, Response.ErrorListener errorListener) {
		super(context, API_VAL_MESSAGE, params, clazz, listener, errorListener);
		setRequiredParamNames(REQUIRED_PARAM_NAMES);
	}
}
