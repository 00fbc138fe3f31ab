/*
 * Configures the monthly series list request on top of ApiConnection with a fixed method string
 * and six required keys: page, shop_name, sort, sub_shop_name, v_limit and device. The caller
 * builds the parameter map from the public key constants and supplies the response class and both
 * listeners. The constructor forwards them and then registers the required keys.
 */
package com.galratix.app.movieplayer.connection.store;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

/**
 * シリーズ情報取得接続.<br></br>
 * Tの型に指定できるのはApiResponseクラスを継承したクラスのみです。<br></br>
 * APIのレスポンスをTの型に指定したレスポンスクラスとしてパースして返します。<br></br>
 *
 */
public class GetMonthlySeriesConnection<T> extends ApiConnection<T> {

    /**
     * メソッド名にセットする文字列.<br></br>
     */
    private static final String API_VAL_MESSAGE="Monthly_Api_Series.getSeries";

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
     * パラメータキー: v_limit<br>
     */
    public static final String API_KEY_V_LIMIT="v_limit";

    /**
     * パラメータキー: device<br>
     */
    public static final String API_KEY_DEVICE="device";

    /**
     * 必須リクエストパラメータの名前を持った配列.<br></br>
     */
    private static final String[] REQUIRED_PARAM_NAMES = {
            API_KEY_PAGE,
            API_KEY_SHOP_NAME,
            API_KEY_SORT,
            API_KEY_SUB_SHOP_NAME,
            API_KEY_V_LIMIT,
            API_KEY_DEVICE,
    };

    /**
     * コンストラクタ.<br></br>
     * 例. ChannelLoaderにセットする際には下記のようにしてください。<br></br>
     * {@code
     * new ChannelLoader<GetMonthlySeriesConnection<MonthlySeriesResponse>>(this, getSupportLoaderManager(), new ResponseListener<MonthlySeriesResponse>(){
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
    public GetMonthlySeriesConnection(Context context,
                           Map<String, Object> params,
                           Class<T> responseClass,
                           DmmListener<T> listener,
                           Response.ErrorListener errorListener) {
        // Only the method string is set by this class; the map, the response class and the
        // listeners reach the superclass unchanged.
        super(context, API_VAL_MESSAGE, params, responseClass, listener,
                errorListener);
        // Called after super as Java requires; the trailing comma after API_KEY_DEVICE in the
        // array initializer is legal and adds no element, so the list holds exactly six keys.
        setRequiredParamNames(REQUIRED_PARAM_NAMES);
    }

}
