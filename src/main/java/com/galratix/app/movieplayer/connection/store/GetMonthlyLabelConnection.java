package com.galratix.app.movieplayer.connection.store;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

/**
 * レーベル情報取得接続.<br></br>
 * Tの型に指定できるのはApiResponseクラスを継承したクラスのみです。<br></br>
 * APIのレスポンスをTの型に指定したレスポンスクラスとしてパースして返します。<br></br>
 *
 */
public class GetMonthlyLabelConnection<T> extends ApiConnection<T> {

	/**
	 * メソッド名にセットする文字列.<br></br>
	 */
	private static final String API_VAL_MESSAGE="Monthly_Api_Label.getLabel";

	/**
	 * パラメータキー: device<br>
	 */
	public static final String API_KEY_DEVICE="device";

	/**
	 * 必須リクエストパラメータの名前を持った配列.<br></br>
	 */
	private static final String[] REQUIRED_PARAM_NAMES = {
															API_KEY_DEVICE
														};

	/**
	 * コンストラクタ.<br></br>
	 * 例. ChannelLoaderにセットする際には下記のようにしてください。<br></br>
	 * {@code
	 * new ChannelLoader<GetMonthlyLabelConnection<MonthlyLabelResponse>>(this, getSupportLoaderManager(), new ResponseListener<MonthlyLabelResponse>(){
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
	public GetMonthlyLabelConnection(Context context,
			Map<String, Object> params,
			Class<T> responseClass,
			DmmListener<T> listener,
			Response.ErrorListener errorListener) {
		// The method name is fixed to Monthly_Api_Label.getLabel. The params map goes straight to
		// the base constructor.
		super(context, API_VAL_MESSAGE, params, responseClass, listener,
				errorListener);
		// device is the only key this class declares, and it is the only required name. This call
		// must stay after super, as Java requires.
		setRequiredParamNames(REQUIRED_PARAM_NAMES);

	}

}
