/*
 * Configures the actress ranking request: a fixed method string, six required keys, and three
 * preset string values for page, page_limit and max_page. GetMonthlyRankingActressParams reads
 * these key and value constants to build a complete map, which a caller then passes here with the
 * response class and the two listeners. The constructor forwards everything to ApiConnection and
 * then registers the required keys, so the key names here and in that builder must stay in step.
 */
package com.galratix.app.movieplayer.connection.store;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

/**
 * 人気女優ランキング情報取得接続.<br></br>
 * Tの型に指定できるのはApiResponseクラスを継承したクラスのみです。<br></br>
 * APIのレスポンスをTの型に指定したレスポンスクラスとしてパースして返します。<br></br>
 *
 */
public class GetMonthlyRankingActressConnection<T> extends ApiConnection<T> {

    /**
     * メソッド名にセットする文字列.<br></br>
     */
    private static final String API_VAL_MESSAGE = "Monthly_Api_Ranking.getActress";

    /**
     * パラメータキー: page<br>
     */
    public static final String API_KEY_PAGE = "page";

    /**
     * パラメータキー: term<br>
     */
    public static final String API_KEY_TERM = "term";

    /**
     * パラメータキー: year<br>
     */
    public static final String API_KEY_YEAR = "year";

    /**
     * パラメータキー: shop_name<br>
     */
    public static final String API_KEY_SHOP_NAME = "shop_name";

    /**
     * パラメータキー: page_limit<br>
     */
    public static final String API_KEY_PAGE_LIMIT = "page_limit";

    /**
     * パラメータキー: max_page<br>
     */
    public static final String API_KEY_MAX_PAGE = "max_page";

    /**
     * パラメータ値: page
     */
    public static final String PARAM_KEY_PAGE = "1";

    /**
     * パラメータ値: page_limit
     */
    public static final String PARAM_PAGE_LIMIT = "10";

    /**
     * パラメータ値: max_page
     */
    public static final String PARAM_MAX_PAGE = "1";

    /**
     * 必須リクエストパラメータの名前を持った配列.<br></br>
     */
    private static final String[] REQUIRED_PARAM_NAMES = { API_KEY_PAGE,
            API_KEY_TERM, API_KEY_YEAR, API_KEY_SHOP_NAME, API_KEY_PAGE_LIMIT,
            API_KEY_MAX_PAGE };

    /**
     * コンストラクタ.<br></br>
     * 例. ChannelLoaderにセットする際には下記のようにしてください。<br></br>
     * {@code
     * new ChannelLoader<GetMonthlyRankingActressConnection<MonthlyRankingActressResponse>>(this, getSupportLoaderManager(), new ResponseListener<MonthlyRankingActressResponse>(){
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
    public GetMonthlyRankingActressConnection(
            Context context, Map<String, Object> params,
            Class<T> responseClass, DmmListener<T> listener,
            Response.ErrorListener errorListener) {

        // Unlike GetMonthlyRankingConnection, the method string is not a parameter here; it is
        // always the private constant.
        super(context, API_VAL_MESSAGE, params, responseClass, listener,
                errorListener);

        // Called after super as Java requires; page, term, year, shop_name, page_limit and
        // max_page are all listed as required, matching the six keys
        // GetMonthlyRankingActressParams puts into its map, year included.
        setRequiredParamNames(REQUIRED_PARAM_NAMES);
    }

}
