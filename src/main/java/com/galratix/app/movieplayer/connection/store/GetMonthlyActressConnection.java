/*
 * Describes one remote API call for a monthly actress list: it fixes the method string sent to the
 * superclass and the six parameter keys a request must carry. The caller builds the parameter map
 * with the public key constants, picks the response class T and passes both listeners. The
 * constructor forwards all of them unchanged and then registers the required-key array. No request
 * is sent here; the class only configures the shared ApiConnection base.
 */
package com.galratix.app.movieplayer.connection.store;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

/**
 * 女優リスト情報取得接続.<br></br>
 * Tの型に指定できるのはApiResponseクラスを継承したクラスのみです。<br></br>
 * APIのレスポンスをTの型に指定したレスポンスクラスとしてパースして返します。<br></br>
 *
 */
public class GetMonthlyActressConnection<T> extends ApiConnection<T> {

    /**
     * メソッド名にセットする文字列.<br></br>
     */
    private static final String API_VAL_MESSAGE = "Monthly_Api_Actress.getActress";

    /**
     * パラメータキー: initial<br>
     */
    public static final String API_KEY_INITIAL = "initial";

    /**
     * パラメータキー: shop_name<br>
     */
    public static final String API_KEY_SHOP_NAME = "shop_name";

    /**
     * パラメータキー: type<br>
     */
    public static final String API_KEY_TYPE = "type";

    /**
     * パラメータキー: start<br>
     */
    public static final String API_KEY_START = "start";

    /**
     * パラメータキー: limit<br>
     */
    public static final String API_KEY_LIMIT = "limit";

    /**
     * パラメータキー: sort<br>
     */
    public static final String API_KEY_SORT = "sort";

    /**
     * 必須リクエストパラメータの名前を持った配列.<br></br>
     */
    private static final String[] REQUIRED_PARAM_NAMES = { API_KEY_INITIAL,
            API_KEY_SHOP_NAME, API_KEY_TYPE, API_KEY_START, API_KEY_LIMIT,
            API_KEY_SORT };

    /**
     * コンストラクタ.<br></br>
     * 例. ChannelLoaderにセットする際には下記のようにしてください。<br></br>
     * {@code
     * new ChannelLoader<GetMonthlyActressConnection<MonthlyActressResult>>(this, getSupportLoaderManager(), new ResponseListener<MonthlyActressResult>(){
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
    public GetMonthlyActressConnection(Context context,
                                       Map<String, Object> params,
                                       Class<T> responseClass,
                                       DmmListener<T> listener,
                                       Response.ErrorListener errorListener) {
        // The method string is fixed by this class rather than passed in, so every instance
        // targets the same API method; the map, response class and listeners reach the superclass
        // as given.
        super(context, API_VAL_MESSAGE, params, responseClass, listener,
                errorListener);
        // Java requires the super call to come first, so the required keys are registered only
        // after the superclass constructor has returned, and anything that constructor does runs
        // without them; all six keys, initial through sort, are listed.
        setRequiredParamNames(REQUIRED_PARAM_NAMES);
    }
}
