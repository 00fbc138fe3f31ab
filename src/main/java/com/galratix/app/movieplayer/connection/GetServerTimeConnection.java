package com.galratix.app.movieplayer.connection;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

/**
 * サーバータイム取得のためのコネクション.
 * @param <T> ModelClass
 */
public class GetServerTimeConnection<T> extends ApiConnection<T> {

	/**
	 * Private and fixed, and the constructor offers no way to pick another message.
	 */
	private static final String MESSAGE = "Digital_Util_Date.getCurrentDatetime";

	/**
	 * Empty, so no name is passed on as required.
	 */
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
	public GetServerTimeConnection(Context context, Map<String, Object> params, Class<T> clazz, DmmListener<T> listener, Response.ErrorListener errorListener) {
		super(context, MESSAGE, params, clazz, listener, errorListener);
		setRequiredParamNames(REQUIRED_PARAM_NAMES);
	}
}
