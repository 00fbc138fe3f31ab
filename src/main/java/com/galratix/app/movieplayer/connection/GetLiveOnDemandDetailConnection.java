package com.galratix.app.movieplayer.connection;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

/**
 * LiveOnデマンド 取得接続.
 * @param <T> 変換用クラス
 */
public class GetLiveOnDemandDetailConnection<T> extends ApiConnection<T> {

	/** 呼び出しメッソドアドレス */
	private static final String MESSAGE = "Lod_Api_Live.getLiveSP";

	/** userAgent（パラメータ指定用文字列） */
	public static final String API_KEY_HTTP_USER_AGENT = "HTTP_USER_AGENT";
	/** 各品番に対応した一意のID */
	public static final String API_KEY_PRODUCT_ID = "product_id";
	/**
	 * Listed as required together with HTTP_USER_AGENT. product_id and shop_name are declared here
	 * but not listed.
	 */
	public static final String API_KEY_EXPLOIT_ID = "exploit_id";
	/** サービス提供会社ID */
	public static final String API_KEY_SHOP_NAME = "shop_name";

	/** 必須パラメータ */
	private static final String[] REQUIRED_PARAM_NAMES = {
			API_KEY_HTTP_USER_AGENT,
			API_KEY_EXPLOIT_ID
	};

	/**
	 * コンストラクタ.
	 * @param context Context
	 * @param params リクエストパラメータ
	 * @param clazz 変換クラス
	 * @param listener リスナー
	 * @param errorListener エラーリスナー
	 */
	public GetLiveOnDemandDetailConnection(Context context, Map<String, Object> params, Class<T> clazz, DmmListener<T> listener, Response.ErrorListener errorListener) {
		// The endpoint is the private MESSAGE, so it is the same for every instance.
		super(context, MESSAGE, params, clazz, listener, errorListener);
		setRequiredParamNames(REQUIRED_PARAM_NAMES);
	}
}
