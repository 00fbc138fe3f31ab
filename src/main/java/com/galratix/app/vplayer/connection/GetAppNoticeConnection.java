/*
 * Builds the request for the app notice API method. It passes the method name, caller parameters,
 * result class and listeners to ApiConnection. It then gives the base class app_type as the only
 * required key. Two constructors exist, and they differ only in whether a Volley error listener is
 * passed through.
 */
package com.galratix.app.vplayer.connection;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

public class GetAppNoticeConnection<T> extends ApiConnection<T> {
	/** お知らせ取得 */
	public static final String API_VAL_MESSAGE = "Digital_Api_Mylibrary.getAppNotice";
	/** アプリタイプ */
	public static final String API_KEY_APP_TYPE = "app_type";
	/** アプリタイプ dmmアンドロイドプレイヤー */
	public static final String APP_TYPE_DMMPLAYER_ANDROID = "DMMPLAYER_ANDROID";

	/**
	 * Only app_type is listed as required; callers fill in its value, for example with
	 * APP_TYPE_DMMPLAYER_ANDROID.
	 */
	private static final String[] REQUIRED_PARAM_NAMES = { API_KEY_APP_TYPE };

	public GetAppNoticeConnection(final Context context,
			final Map<String, Object> params, final Class<T> entityClass,
			final DmmListener<T> listener) {
		super(context, API_VAL_MESSAGE, params, entityClass, listener);
		// Called after super, so the required list is set on the already-built base connection.
		super.setRequiredParamNames(REQUIRED_PARAM_NAMES);
	}

	public GetAppNoticeConnection(final Context context,
                                  final Map<String, Object> params, final Class<T> entityClass,
                                  final DmmListener<T> listener, Response.ErrorListener errorListener) {
		super(context, API_VAL_MESSAGE, params, entityClass, listener, errorListener);
		// Same required key list as the first constructor; the only added argument is the Volley
		// error listener.
		super.setRequiredParamNames(REQUIRED_PARAM_NAMES);
	}
}
