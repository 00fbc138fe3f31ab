/*
 * Request object for the Digital_Api_MylibraryContent.getContents call. The call name is fixed
 * privately, so the constructor takes only the request map and the listeners. The request carries
 * a contents list, built by GetSearchDataParams, whose maps are keyed by content_id and shop_name.
 */
package com.galratix.app.vplayer.connection.purchase;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

/**
 * Apiクラス.
 */
//getContents
public class GetSearchDataConnection<T> extends ApiConnection<T> {

	/** メッセージ */
	private static final String MESSAGE = "Digital_Api_MylibraryContent.getContents";

	/** APIキー：コンテント情報 */
	public static final String API_KEY_CONTENTS = "contents";
	/** APIキー：コンテントID情報 */
	public static final String API_KEY_CONTENT_ID = "content_id";
	/** APIキー：ショップ名 */
	public static final String API_KEY_SHOP_NAME = "shop_name";

	/**
	 * contents is the only key declared as required.
	 */
	private static final String[] REQUIRED_PARAMS_NAMES = new String[] {
            API_KEY_CONTENTS
    };

	public GetSearchDataConnection(Context context, Map<String, Object> req,
			Class<T> clazz, DmmListener<T> listener, Response.ErrorListener errorListener) {
		super(context, MESSAGE, req, clazz, listener, errorListener);
        setRequiredParamNames(REQUIRED_PARAMS_NAMES);
	}

}
