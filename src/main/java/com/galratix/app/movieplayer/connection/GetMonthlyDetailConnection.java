/*
 * Defines a detail-fetch connection whose API message is passed in by the caller, so the same
 * class can target API_MESSAGE or API_AKS_MESSAGE. The public keys name the parameters callers put
 * into the map. The constructor registers content_id and shop_name as required through the base
 * ApiConnection.
 */
package com.galratix.app.movieplayer.connection;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

/**
 * 月額詳細 取得接続.
 * @param <T> 変換用クラス
 */
public class GetMonthlyDetailConnection<T> extends ApiConnection<T> {

	/**
	 * One of the two message constants a caller can pass to the constructor. Nothing in this class
	 * picks one automatically.
	 */
	public static final String API_MESSAGE = "Monthly_Api_Detail.getDetail";

	/** API契約店コード */
	public static final String API_KEY_SHOPNAME = "shop_name";
	/** コンテンツ品番 */
	public static final String API_KEY_CONTENTID = "content_id";
	/** vita端末かどうかを判断するフラグ */
	public static final String API_KEY_IS_VITA = "is_vita";
	public static final String API_KEY_IS_ADULT = "is_adult";
	/** videolimited課金コンテンツを配信するかどうかのフラグ（1:配信可能、0:配信不可能） */
	public static final String API_KEY_V_LIMIT = "v_limit";
	public static final String API_KEY_DREAM_TYPE = "dream_type";
	/** スマートフォン端末かどうかを判断するフラグ */
	public static final String API_KEY_IS_SMART_PHONE = "is_smartphone";
	/** ip端末かどうかを判断するフラグ */
	public static final String API_KEY_IS_IPAD = "is_ipad";
	/** android端末かどうかを判断するフラグ */
	public static final String API_KEY_IS_ANDROID_APP = "is_androidapp";


	/** 呼び出しメッソドアドレス */
	public static final String API_AKS_MESSAGE = "Lod_Api_Detail.getSelectBasket";

	/** 必須パラメータ */
	private static final String[] REQUIRED_PARAM_NAMES = {
			API_KEY_CONTENTID,
			API_KEY_SHOPNAME
	};

	/**
	 * コンストラクタ.
	 * @param context Context
	 * @param api_message 接続先
	 * @param params リクエストパラメータ
	 * @param clazz 変換クラス
	 * @param listener リスナー
	 * @param errorListener エラーリスナー
	 */
	public GetMonthlyDetailConnection(Context context, String api_message, Map<String, Object> params, Class<T> clazz, DmmListener<T> listener, Response.ErrorListener errorListener) {
		super(context, api_message, params, clazz, listener, errorListener);
		// The required list does not change with the chosen message: content_id and shop_name are
		// demanded for either endpoint.
		setRequiredParamNames(REQUIRED_PARAM_NAMES);
	}
}
