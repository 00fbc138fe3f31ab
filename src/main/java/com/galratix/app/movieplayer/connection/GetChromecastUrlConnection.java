/*
 * ApiConnection for the URL request named by API_VAL_MESSAGE, whose key constants
 * GetChromecastUrlParams uses to build the request map. Both constructors take the API name from
 * the caller instead of reading API_VAL_MESSAGE, and both set the same four required keys. Only
 * the second constructor attaches a Volley error listener.
 */
package com.galratix.app.movieplayer.connection;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

/**
 * ChromeCast用URL取得コネクションクラス
 *
 */
public class GetChromecastUrlConnection<T> extends ApiConnection<T> {

	/**
	 * API name for this request; neither constructor reads it, so a caller passes it as the
	 * message argument.
	 */
	public static final String API_VAL_MESSAGE = "Digital_Api_ChromeCastUrl.getURL";

	public static final String API_KEY_MESSAGE = "message";

	public static final String API_KEY_EXPLOIT_ID = "exploit_id";

	public static final String API_KEY_QUALITY = "quality";

	public static final String API_KEY_PART = "part";
	
	public static final String API_KEY_PAST = "past";

	public static final String API_KEY_PRODUCT_ID = "product_id";

	public static final String API_KEY_MYLIBRARY_ID = "mylibrary_id";

	/**
	 * Value getProxyParameter puts under past when called with past set to true.
	 */
	public static final String API_VALUE_PAST_UNLIMITED = "1";

	/**
	 * quality and past are left out, so only product_id, exploit_id, part and mylibrary_id are
	 * named as required.
	 */
	private static final String[] REQUERYED_PARAM_NAMES = {
		API_KEY_EXPLOIT_ID, API_KEY_PART,API_KEY_PRODUCT_ID,API_KEY_MYLIBRARY_ID};

	/**
	 * GetChromecastUrlConnection
	 *
	 * @param context
	 *            ApplicationContext
	 * @param message
	 *            message
	 * @param params
	 *            RequestParameters
	 * @param classOfT
	 *            Entity class
	 * @param listener
	 *            ResponseListener
	 */
	public GetChromecastUrlConnection(final Context context,
			final String message, final Map<String, Object> params,
			final Class<T> classOfT, final DmmListener<T> listener) {
		// Uses the base constructor that takes no error listener.
		super(context, message, params, classOfT, listener);
		setRequiredParamNames(REQUERYED_PARAM_NAMES);
	}

	/**
	 * GetChromecastUrlConnection
	 *
	 * @param context
	 *            ApplicationContext
	 * @param message
	 *            message
	 * @param params
	 *            RequestParameters
	 * @param classOfT
	 *            Entity class
	 * @param listener
	 *            ResponseListener
	 * @param errorListener
	 *            ErrorListener
	 */
	public GetChromecastUrlConnection(final Context context,
			final String message, final Map<String, Object> params,
			final Class<T> classOfT, final DmmListener<T> listener,
			final Response.ErrorListener errorListener) {
		super(context, message, params, classOfT, listener,
				errorListener);
		// Same four required keys as the first constructor.
		setRequiredParamNames(REQUERYED_PARAM_NAMES);
	}

}
