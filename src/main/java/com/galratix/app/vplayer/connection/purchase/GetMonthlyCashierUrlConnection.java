/*
 * Request object for the Monthly_Purchase.getCashierUrl call, the monthly counterpart of the
 * digital cashier-URL request. It declares the keys that GetMonthlyCashierUrlParams fills: it adds
 * service_id and model and lacks the openClient, user-agent and upper-message keys of the digital
 * version. It then passes the map, the api name and the listeners to ApiConnection.
 */
package com.galratix.app.vplayer.connection.purchase;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

public class GetMonthlyCashierUrlConnection<T> extends ApiConnection<T> {

	// 定数
	/** メッセージ */
	public static final String MESSAGE = "Monthly_Purchase.getCashierUrl";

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
	/** APIキー：閉じる上部メッセージ(オプション) */
	public static final String API_KEY_CLOSE_UPPER_MESSAGE  = "close_upper_message";
	/** APIキー：成年フラグ(オプション) */
	public static final String API_KEY_IS_ADULT				= "isAdult";
	/** APIキー：ナビ */
	public static final String API_KEY_NAVI2       = "navi2";
	/** APIキー：モデル */
	public static final String API_KEY_MODEL       = "model";
	
	
	/** APIキー：サービスID */
	public static final String API_KEY_SERVICE_ID  = "service_id";

	/**
	 * Empty, so not even exploit_id or service_id is declared as required.
	 */
	private static final String[] REQUIRED_PARAMS_NAMES = new String[] {
	};

	/**
	 * api is the call name, supplied by the caller rather than fixed to MESSAGE by this class.
	 */
	public GetMonthlyCashierUrlConnection(Context context, String api, Map<String, Object> req,
			Class<T> clazz, DmmListener<T> listener, Response.ErrorListener errorListener) {
		super(context, api, req, clazz, listener, errorListener);
        setRequiredParamNames(REQUIRED_PARAMS_NAMES);
	}

}
