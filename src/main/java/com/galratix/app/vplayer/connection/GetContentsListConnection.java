/*
 * Connection for the v2 content-list API. The caller supplies the method string, for example
 * GET_LIST_MESSAGE, together with the parameter map, and the connection registers no required
 * parameter names. Most of the class is a catalogue of request keys and fixed values for callers
 * building that map. These cover paging and sorting, device and site, release and delivery
 * options, and list filters such as actress, maker, keyword and price range.
 */
package com.galratix.app.vplayer.connection;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

/**
 * コンテンツ一覧API(proxyAPI) 接続 v2対応
 *
 * @param <T> レスポンスのエンティティ
 */
public class GetContentsListConnection<T> extends ApiConnection<T> {
    /* API KEY */
    public static final String API_KEY_ADULT_FLAG = "adult_flag";
    /**
     * Sorting, paging and listing keys. list_flag and more_info_flag pair with the "1" values
     * further down.
     */
    public static final String API_KEY_SORT = "sort";
    public static final String API_KEY_LIMIT = "limit";
    public static final String API_KEY_PAGE = "page";
    public static final String API_KEY_LIST_FLAG = "list_flag";
    public static final String API_KEY_MORE_INFO_FLAG = "more_info_flag";
    public static final String API_KEY_ENABLE_FLAG = "enable_flag";
    public static final String API_KEY_TRANSFER_TYPE = "transfer_type";
    public static final String API_KEY_DEVICE = "device";
    public static final String API_KEY_SUB_DEVICE = "subdevice";
    public static final String API_KEY_SITE = "site";
    public static final String API_KEY_FLOOR = "floor";

    /**
     * Mode and delivery keys. debug pairs with API_VALUE_DEBUG_FLAG, and is_foreign and
     * foreign_flag are two separate keys.
     */
    public static final String API_KEY_DEBUG = "debug";
    public static final String API_KEY_RELEASE = "release";
    public static final String API_KEY_RESERVE = "reserve";
    public static final String API_KEY_VIEW = "view";
    public static final String API_KEY_DELIVERY_FLAG = "delivery_flag";
    public static final String API_KEY_IS_FOREIGN = "is_foreign";
    public static final String API_KEY_FOREIGN_FLAG = "foreign_flag";
    /**
     * Key for limiting the result to given content ids.
     */
    public static final String API_KEY_SELECT_CONTENT_IDS = "select_content_ids";

    // リストフィルタ用API
    public static final String API_KEY_ACTRESS = "actress";
    /**
     * Filter keys. price_max and price_min bound a price range, and navi1 to navi3 are three
     * separate keys.
     */
    public static final String API_KEY_AUTHOR = "author";
    public static final String API_KEY_CAMPAIGN = "campaign";
    public static final String API_KEY_CHILD_NG_FLAG = "child_ng_flag";
    public static final String API_KEY_CONDITION = "condition";
    public static final String API_KEY_DIRECTOR = "director";
    public static final String API_KEY_HISTRION = "histrion";
    /**
     * The constant name and its value differ: the key sent is "jisha_flag".
     */
    public static final String API_KEY_JISHA = "jisha_flag";
    public static final String API_KEY_KEYWORD = "keyword";
    public static final String API_KEY_LABEL = "label";
    public static final String API_KEY_MAKER = "maker";
    public static final String API_KEY_NAVI1 = "navi1";
    public static final String API_KEY_NAVI2 = "navi2";
    public static final String API_KEY_NAVI3 = "navi3";
    public static final String API_KEY_PRICE_MAX = "price_max";
    public static final String API_KEY_PRICE_MIN = "price_min";
    public static final String API_KEY_RELEASE_DATE = "release_date";
    public static final String API_KEY_SEARCHSTR = "searchstr";
    public static final String API_KEY_SERIES = "series";
    public static final String API_KEY_PLAY_BEGIN = "play_begin";


    // リストフィルタ用 APIの値
    public static final String API_KEY_FILTERING_PARAM_GROUP = "group";
    /**
     * These strings and group above are filter values, not keys, despite the API_KEY_ prefix.
     */
    public static final String API_KEY_FILTERING_PARAM_TEAM = "team";
    public static final String API_KEY_FILTERING_PARAM_PERFORMANCE_YEAR = "performance_year";
    public static final String API_KEY_FILTERING_PARAM_PERFORMANCE_MONTH = "performance_month";

    // リスト取得API
    public static final String GET_LIST_MESSAGE = "Digital_Api_v2_List.getList";

    // APIの値
    public static final String API_VALUE_SORT_RANKING = "ranking";
    /**
     * device and site both take "android". The flag values are the string "1", not a number.
     */
    public static final String API_VALUE_DEVICE = "android";
    public static final String API_VALUE_ENABLE_FLAG = "1";
    public static final String API_VALUE_SITE = "android";
    public static final String API_VALUE_LIST_FLAG = "1";
    public static final String API_VALUE_MORE_INFO_FLAG = "1";
    public static final String API_VALUE_DEBUG_FLAG = "1";

    /**
     * Empty, so no parameter name is registered as required for any message sent through this
     * class.
     */
    private final static String[] REQUERYED_PARAM_NAMES = {
    };

    /**
     * The message is passed through as given, so the same class serves any method string the
     * caller picks.
     */
    public GetContentsListConnection(Context context, String message, Map<String, Object> params,
                                     Class<T> clazz, DmmListener<T> listener, Response.ErrorListener errorListener) {
        super(context, message, params, clazz, listener, errorListener);

        setRequiredParamNames(REQUERYED_PARAM_NAMES);
    }
}
