package com.galratix.app.movieplayer.connection.store;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

/**
 * ジャンル情報取得接続.<br></br>
 * Tの型に指定できるのはApiResponseクラスを継承したクラスのみです。<br></br>
 * APIのレスポンスをTの型に指定したレスポンスクラスとしてパースして返します。<br></br>
 *
 */
public class GetMonthlyGenreConnection<T> extends ApiConnection<T> {

	/**
	 * メソッド名にセットする文字列.<br></br>
	 */
	private static final String API_VAL_MESSAGE="Monthly_Api_Genre.getGenre";

	/**
	 * パラメータキー: shop_name<br>
	 */
	public static final String API_KEY_SHOP_NAME="shop_name";

	/**
	 * パラメータキー: device<br>
	 */
	public static final String API_KEY_DEVICE="device";

	/**
	 * パラメータキー: display<br>
	 */
	public static final String API_KEY_DISPLAY = "display";

	/**
	 * 必須リクエストパラメータの名前を持った配列.<br></br>
	 */
	private static final String[] REQUIRED_PARAM_NAMES = {
															API_KEY_SHOP_NAME,API_KEY_DISPLAY,API_KEY_DEVICE
														};

	/**
	 * コンストラクタ.<br></br>
	 * 例. ChannelLoaderにセットする際には下記のようにしてください。<br></br>
	 * {@code
	 * new ChannelLoader<GetMonthlyGenreConnection<MonthlyGenreResponse>>(this, getSupportLoaderManager(), new ResponseListener<MonthlyGenreResponse>(){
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
	public GetMonthlyGenreConnection(Context context,
			Map<String, Object> params,
			Class<T> responseClass,
			DmmListener<T> listener,
			Response.ErrorListener errorListener) {
		// The method name is fixed to Monthly_Api_Genre.getGenre. The params map goes straight to
		// the base constructor.
		super(context, API_VAL_MESSAGE, params, responseClass, listener,
				errorListener);
		// Every key declared in this class is required: shop_name, display and device. The list
		// order differs from the declaration order but holds the same three names.
		setRequiredParamNames(REQUIRED_PARAM_NAMES);
	}

}
