package com.galratix.app.movieplayer.connection.store;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

/**
 * エピソード情報取得接続.<br></br>
 * Tの型に指定できるのはApiResponseクラスを継承したクラスのみです。<br></br>
 * APIのレスポンスをTの型に指定したレスポンスクラスとしてパースして返します。<br></br>
 *
 */
public class GetMonthlyEpisodeConnection<T> extends ApiConnection<T> {

	/**
	 * メソッド名にセットする文字列.<br></br>
	 */
	private static final String API_VAL_MESSAGE="Monthly_Api_Appeal.getEpisode";

	/**
	 * パラメータキー: size<br>
	 */
	public static final String API_KEY_SIZE="size";

	/**
	 * パラメータキー: page<br>
	 */
	public static final String API_KEY_PAGE="page";

	/**
	 * パラメータキー: content_id<br>
	 */
	public static final String API_KEY_CONTENT_ID="content_id";

	/**
	 * パラメータキー: narrow<br>
	 */
	public static final String API_KEY_NARROW="narrow";

	/**
	 * パラメータキー: is_smartphone<br>
	 */
	public static final String API_KEY_IS_SMART_PHONE="is_smartphone";

	/**
	 * パラメータキー: is_adult<br>
	 */
	public static final String API_KEY_IS_ADULT="is_adult";

	/**
	 * パラメータキー: is_hide_appeal<br>
	 */
	public static final String API_KEY_IS_HIDE_APPEAL="is_hide_appeal";

	/**
	 * パラメータキー: sort<br>
	 */
	public static final String API_KEY_SORT="sort";

	/**
	 * パラメータキー: shop_name<br>
	 */
	public static final String API_KEY_SHOP_NAME="shop_name";

	/**
	 * パラメータキー: appli_type<br>
	 */
	public static final String API_KEY_APPLI_TYPE="appli_type";

	/**
	 * 必須リクエストパラメータの名前を持った配列.<br></br>
	 */
	private static final String[] REQUIRED_PARAM_NAMES = {
															API_KEY_SHOP_NAME,API_KEY_CONTENT_ID

														};

	/**
	 * コンストラクタ.<br></br>
	 * 例. ChannelLoaderにセットする際には下記のようにしてください。<br></br>
	 * {@code
	 * new ChannelLoader<GetMonthlyEpisodeConnection<MonthlySeriesByRubyResult>>(this, getSupportLoaderManager(), new ResponseListener<MonthlySeriesByRubyResult>(){
	 *       ...
	 * }
	 * }
	 *
	 * @param context 呼び出し元のcontextです。ロケールの取得などで使用します。
	 *
	 * @param params リクエストパラメータを表すMapです。key=パラメータキー、value=値としてください。
	 * @param responseClass 正常時レスポンスをパースして変換するクラスを指定します。ApiResponseが継承されていないクラスを指定するとエラーです。
	 * @param listener 正常時レスポンスを受け取るリスナを指定します。
	 * @param errorListener エラー時レスポンスを受け取るリスナを指定します。
	 */
	public GetMonthlyEpisodeConnection(Context context,
			Map<String, Object> params,
			Class<T> responseClass,
			DmmListener<T> listener,
			Response.ErrorListener errorListener) {
		// The method name is fixed to Monthly_Api_Appeal.getEpisode. The params map goes straight
		// to the base constructor, so callers build it with the ten API_KEY_ constants declared
		// above.
		super(context, API_VAL_MESSAGE, params, responseClass, listener,
				errorListener);
		// Only shop_name and content_id are named as required. The other eight keys, such as size,
		// page, narrow and sort, are left out of the list. Adding a key to REQUIRED_PARAM_NAMES
		// changes what every caller must supply.
		setRequiredParamNames(REQUIRED_PARAM_NAMES);
	}
}
