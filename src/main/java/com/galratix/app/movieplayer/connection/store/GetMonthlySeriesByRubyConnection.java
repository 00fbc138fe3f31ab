/*
 * Configures the monthly series-by-ruby lookup as an ApiConnection subclass with a fixed method
 * string. Six keys are required: page, shop_name, sort, sub_shop_name, initial and v_limit.
 * Compared with GetMonthlySeriesConnection, it requires initial where that class requires device.
 * Callers fill a map with the public key constants and pass it with the response class and both
 * listeners, which the constructor forwards before registering the required keys.
 */
package com.galratix.app.movieplayer.connection.store;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

/**
 * シリーズ(五十音)情報取得接続.<br></br>
 * Tの型に指定できるのはApiResponseクラスを継承したクラスのみです。<br></br>
 * APIのレスポンスをTの型に指定したレスポンスクラスとしてパースして返します。<br></br>
 *
 */
public class GetMonthlySeriesByRubyConnection<T> extends ApiConnection<T> {

    /**
     * メソッド名にセットする文字列.<br></br>
     */
    private static final String API_VAL_MESSAGE="Monthly_Api_Series.getSeriesByRuby";

    /**
     * パラメータキー: page<br>
     */
    public static final String API_KEY_PAGE="page";

    /**
     * パラメータキー: shop_name<br>
     */
    public static final String API_KEY_SHOP_NAME="shop_name";

    /**
     * パラメータキー: sort<br>
     */
    public static final String API_KEY_SORT="sort";

    /**
     * パラメータキー: sub_shop_name<br>
     */
    public static final String API_KEY_SUB_SHOP_NAME="sub_shop_name";

    /**
     * パラメータキー: initial<br>
     */
    public static final String API_KEY_INITIAL="initial";

    /**
     * パラメータキー: v_limit<br>
     */
    public static final String API_KEY_V_LIMIT="v_limit";
    /**
     * 必須リクエストパラメータの名前を持った配列.<br></br>
     */
    private static final String[] REQUIRED_PARAM_NAMES = {
            API_KEY_PAGE,
            API_KEY_SHOP_NAME,
            API_KEY_SORT,
            API_KEY_SUB_SHOP_NAME,
            API_KEY_INITIAL,
            API_KEY_V_LIMIT
    };

    /**
     * コンストラクタ.<br></br>
     * 例. ChannelLoaderにセットする際には下記のようにしてください。<br></br>
     * {@code
     * new ChannelLoader<GetMonthlySeriesByRubyConnection<MonthlySeriesByRubyResult>>(this, getSupportLoaderManager(), new ResponseListener<MonthlySeriesByRubyResult>(){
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
    public GetMonthlySeriesByRubyConnection(Context context,
                                            Map<String, Object> params,
                                            Class<T> responseClass,
                                            DmmListener<T> listener,
                                            Response.ErrorListener errorListener) {
        // The method string comes from the private constant, so this class always calls the same
        // API method; the other arguments are passed on as received.
        super(context, API_VAL_MESSAGE, params, responseClass, listener,
                errorListener);
        // Runs after super because Java permits no statement before it; the array keeps the six
        // keys in their declaration order.
        setRequiredParamNames(REQUIRED_PARAM_NAMES);
    }

}
