package com.galratix.app.movieplayer.connection;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

/**
 * HD対応状態取得のためのコネクション.
 * @param <T> ModelClass
 */
public class GetHdEnableFlagsConnection<T> extends ApiConnection<T> {

	/**
	 * The constructor does not apply this message itself. Callers pass it, or another message, as
	 * apiMessage.
	 */
	public static final String API_MESSAGE = "Lod_Api_Util.getHdEnableFlags";

	/**
	 * Empty, so no name is passed to setRequiredParamNames.
	 */
	private static final String[] REQUIRED_PARAM_NAMES = {
	};

	/**
	 * コンストラクタ.
	 * @param context Context
	 * @param apiMessage 接続先
	 * @param params リクエストパラメータ
	 * @param clazz 変換クラス
	 * @param listener リスナー
	 * @param errorListener エラーリスナー
	 */
	public GetHdEnableFlagsConnection(Context context, String apiMessage, Map<String, Object> params, Class<T> clazz, DmmListener<T> listener, Response.ErrorListener errorListener) {
		super(context, apiMessage, params, clazz, listener, errorListener);
		setRequiredParamNames(REQUIRED_PARAM_NAMES);
	}
}
