/*
 * Request object for the Digital_Purchase.getCashierUrl call, which asks for the URL of the
 * purchase screen. It only declares the keys that GetDigitalCashierUrlParams fills and passes the
 * caller's map, message and listeners to ApiConnection. Every key except exploit_id and device is
 * commented as optional. The clientID and clientSecret keys are not top-level keys; they name the
 * entries inside each map of the openClient list.
 */
package com.galratix.app.vplayer.connection.purchase;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

public class GetDigitalCashierUrlConnection<T> extends ApiConnection<T> {

	// 定数
	/** メッセージ */
	public static final String MESSAGE = "Digital_Purchase.getCashierUrl";

	/** APIキー：ユーザ識別子 */
	public static final String API_KEY_EXPLOIT_ID       = "exploit_id";

	/** APIキー：デバイス */
	public static final String API_KEY_DEVICE           = "device";
    /** APIキー：ブラウザ(オプション) */
	public static final String API_KEY_BROWSER          = "browser";
    /** APIキー：ヘッダータイプ(オプション) */
	public static final String API_KEY_HEADER_TYPE      = "header_type";
	/** APIキー：デバイス表示タイプ(オプション) */
    public static final String API_KEY_DEVICE_VIEW_TYPE = "device_view_type";
	/** APIキー：ﾕｰｻﾞｴｰｼﾞｪﾝﾄ(オプション) */
	public static final String API_KEY_HTTP_USER_AGENT  = "http_user_agent";
	/** APIキー：OpenClientを表す(オプション) */
	public static final String API_KEY_OPEN_CLIENT            = "openClient";
	/** APIキー：上部メッセージ(オプション) */
	public static final String API_KEY_UPPER_MESSAGE        = "upper_message";
	/** APIキー：閉じる上部メッセージ(オプション) */
	public static final String API_KEY_CLOSE_UPPER_MESSAGE  = "close_upper_message";
	/** APIキー：成年フラグ(オプション) */
	public static final String API_KEY_IS_ADULT				= "isAdult";
	/** APIキー：ルーティング(オプション) */
	public static final String API_KEY_NAVI2				= "navi2";
	/** APIキー：カート対応(オプション) */
	public static final String API_KEY_BASKET_SUPPORT    	= "basket_support";

	// openClient用
	public static final String API_KEY_CLIENT_ID       = "clientID";
	public static final String API_KEY_CLIENT_SECRET   = "clientSecret";

	/**
	 * Empty, so none of these keys, not even exploit_id, is declared as required.
	 */
	private static final String[] REQUIRED_PARAMS_NAMES = new String[] {

    };

	public GetDigitalCashierUrlConnection(Context context, String message, Map<String, Object> reqMap, Class<T> clazz, DmmListener<T> listener, Response.ErrorListener errorListener) {
		super(context, message, reqMap, clazz, listener, errorListener);
		setRequiredParamNames(REQUIRED_PARAMS_NAMES);
	}

}
