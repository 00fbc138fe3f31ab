/*
 * Configures both ranking-family API calls with one class: the caller picks the method string,
 * normally one of the two public constants for ranking or series. The constructor passes that
 * string to ApiConnection together with the map, the response class and the listeners. Both
 * methods share the same eight required keys, page, shop_name, type, year, term_url, v_limit,
 * is_smartphone and term, which are registered after the superclass is built. Callers fill the map
 * with the public key constants.
 */
package com.galratix.app.movieplayer.connection.store;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

/**
 * 売上人気ランキング
 * 配信最新シリーズ情報取得接続.<br></br>
 * Tの型に指定できるのはApiResponseクラスを継承したクラスのみです。<br></br>
 * APIのレスポンスをTの型に指定したレスポンスクラスとしてパースして返します。<br></br>
 */
public class GetMonthlyRankingConnection<T> extends ApiConnection<T> {
    /**
     * メソッド名にセットする文字列（ランキング）.<br></br>
     */
    public static final String API_VAL_MESSAGE_RANKING = "Monthly_Api_Ranking.getRanking";

    /**
     * メソッド名にセットする文字列（シリーズ）.<br></br>
     */
    public static final String API_VAL_MESSAGE_SERIES = "Monthly_Api_Ranking.getSeries";

    /**
     * パラメータキー: page<br>
     */
    public static final String API_KEY_PAGE = "page";

    /**
     * パラメータキー: shop_name<br>
     */
    public static final String API_KEY_SHOP_NAME = "shop_name";

    /**
     * パラメータキー: type<br>
     */
    public static final String API_KEY_TYPE = "type";

    /**
     * パラメータキー: year<br>
     */
    public static final String API_KEY_YEAR = "year";

    /**
     * パラメータキー: term_url<br>
     */
    public static final String API_KEY_TERM_URL = "term_url";

    /**
     * パラメータキー: v_limit<br>
     */
    public static final String API_KEY_V_LIMIT = "v_limit";

    /**
     * パラメータキー: is_smartphone<br>
     */
    public static final String API_KEY_IS_SMART_PHONE = "is_smartphone";

    /**
     * パラメータキー: term<br>
     */
    public static final String API_KEY_TERM = "term";

    /**
     * 必須リクエストパラメータの名前を持った配列.<br></br>
     */
    private static final String[] REQUIRED_PARAM_NAMES = { API_KEY_PAGE,
            API_KEY_SHOP_NAME, API_KEY_TYPE, API_KEY_YEAR, API_KEY_TERM_URL,
            API_KEY_V_LIMIT, API_KEY_IS_SMART_PHONE, API_KEY_TERM };

    /**
     * コンストラクタ.<br></br>
     * 例. ChannelLoaderにセットする際には下記のようにしてください。<br></br>
     * {@code
     * new ChannelLoader<GetMonthlyRankingConnection<MonthlyRankingSeriesResponse>>(this, getSupportLoaderManager(), new ResponseListener<MonthlyRankingSeriesResponse>(){
     *       ...
     * }
     * }
     *
     * @param context 呼び出し元のcontextです。ロケールの取得などで使用します。
     * @param message APIメソッド文字列
     * @param params リクエストパラメータを表すMapです。key=パラメータキー、value=値としてください。
     * @param responseClass 正常時レスポンスをパースして変換するクラスを指定します。ApiResponseが継承されていないクラスを指定するとエラーです。
     * @param listener 正常時レスポンスを受け取るリスナを指定します。
     * @param errorListener エラー時レスポンスを受け取るリスナを指定します。
     */
    public GetMonthlyRankingConnection(final Context context,
                                       final String message,
                                       final Map<String, Object> params,
                                       final Class<T> responseClass,
                                       final DmmListener<T> listener,
                                       final Response.ErrorListener errorListener) {

        // The message argument is forwarded without any check, so a string other than the two
        // constants is passed on as given.
        super(context, message, params, responseClass, listener, errorListener);

        // Registered after super as Java requires; the same list applies whichever method string
        // was chosen, so a series request must carry all the ranking keys too.
        setRequiredParamNames(REQUIRED_PARAM_NAMES);
    }

}
