/*
 * Defines a video-list connection with two constructors: one is fixed to API_MESSAGE and the other
 * takes any message, such as API_AKS_MESSAGE. The many public key constants name the parameters
 * callers may place in the request map. The VALUE_ constants are values for some of those keys:
 * site, device, sort and schedule. The required-name array is empty, so neither constructor
 * registers a required parameter, and which keys are sent depends entirely on the caller's map.
 */
package com.galratix.app.movieplayer.connection;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

/**
 * 動画一覧 取得接続.
 * @param <T> 変換用クラス
 */
public class GetMonthlyMovieListConnection<T> extends ApiConnection<T> {

    public static final String API_KEY_DEVICE = "device";

    public static final String API_KEY_SITE = "site";

    public static final String API_KEY_FLOOR = "floor";
    /**
     * Every key from here down to more_info_flag is optional, since REQUIRED_PARAM_NAMES is empty.
     */
    public static final String API_KEY_TRANSLATE_FLAG = "translate_flag";
    public static final String API_KEY_LIMIT = "limit";
    public static final String API_KEY_SORT = "sort";
    public static final String API_KEY_LIST_FLAG = "list_flag";
    public static final String API_KEY_ADULT_FLAG = "adult_flag";
    public static final String API_KEY_RESERVE = "reserve";
    public static final String API_KEY_CONDITION = "condition";
    public static final String API_KEY_SCHEDULE = "schedule";
    public static final String API_KEY_TRANSFER_TYPE = "transfer_type";
    public static final String API_KEY_VIEW = "view";
    public static final String API_KEY_USER_AGENT = "useragent";
    public static final String API_KEY_FOREIGN_FLAG = "foreign_flag";
    public static final String API_KEY_GRADE = "grade";
    public static final String API_KEY_PRICE_MAX = "price_max";
    public static final String API_KEY_PRICE_MIN = "price_min";
    public static final String API_KEY_CATEGORY = "category";
    public static final String API_KEY_PLAY_BEGIN = "play_begin";
    public static final String API_KEY_PAGE = "page";
    public static final String API_KEY_ENABLE_FLAG = "enable_flag";
    public static final String API_KEY_ARTICLE = "article";
    public static final String API_KEY_ARTICLE_ID = "article_id";
    public static final String API_KEY_NAVI1 = "navi1";
    public static final String API_KEY_NAVI2 = "navi2";
    public static final String API_KEY_NAVI3 = "navi3";
    public static final String API_KEY_ANDROID_APP_FLAG = "androidapp_flag";
    public static final String API_KEY_V_LIMIT = "v_limit";
    /**
     * filtering_param is a key of its own, separate from group, team, performance_year and
     * performance_month below. The same four sub-keys are also declared in
     * GetContentsListConnection.
     */
    public static final String API_KEY_FILTERING_PARAM = "filtering_param";
    public static final String API_KEY_FILTERING_PARAM_GROUP = "group";
    public static final String API_KEY_FILTERING_PARAM_TEAM = "team";
    public static final String API_KEY_FILTERING_PARAM_PERFORMANCE_YEAR = "performance_year";
    public static final String API_KEY_FILTERING_PARAM_PERFORMANCE_MONTH = "performance_month";
    public static final String API_KEY_SERVICE = "service";
    public static final String API_KEY_RELEASE_DATE = "release_date";
    public static final String API_KEY_MORE_INFO_FLAG = "more_info_flag";

    /**
     * An empty array, not null, is passed to setRequiredParamNames by both constructors.
     */
    private static final String[] REQUIRED_PARAM_NAMES = new String[] {};

    /**
     * The default message used by the first constructor. API_AKS_MESSAGE below can only be used by
     * passing it to the second constructor.
     */
    public static final String API_MESSAGE = "Monthly_Api_List.getList";
    public static final String API_AKS_MESSAGE = "Lod_Api_List.getList";

    /**
     * site and device both take the value "android". Each key has its own constant so that one
     * value can change without the other.
     */
    public static final String VALUE_ANDROID_API_KEY_SITE = "android";
    public static final String VALUE_ANDROID_API_KEY_DEVICE = "android";
    /**
     * Three alternative values for API_KEY_SORT: date, ranking and only.
     */
    public static final String VALUE_DATE_API_KEY_SORT = "date";
    public static final String VALUE_RANKING_API_KEY_SORT = "ranking";
    public static final String VALUE_ONLY_API_KEY_SORT = "only";
    /**
     * A value for API_KEY_SCHEDULE.
     */
    public static final String VALUE_END_APK_KEY_SCHEDULE = "end";

    /**
     * コンストラクタ.
     * @param context Context
     * @param params リクエストパラメータ
     * @param clazz 変換クラス
     * @param listener リスナー
     * @param errorListener エラーリスナー
     */
    public GetMonthlyMovieListConnection(Context context, Map<String, Object> params, Class<T> clazz, DmmListener<T> listener, Response.ErrorListener errorListener) {
        // This constructor always targets API_MESSAGE.
        super(context, API_MESSAGE, params, clazz, listener, errorListener);
        setRequiredParamNames(REQUIRED_PARAM_NAMES);
    }

    /**
     * コンストラクタ.
     * @param context Context
     * @param api_message 接続先
     * @param params リクエストパラメータ
     * @param clazz 変換クラス
     * @param listener リスナー
     * @param errorListener エラーリスナー
     */
    public GetMonthlyMovieListConnection(Context context, String api_message, Map<String, Object> params, Class<T> clazz, DmmListener<T> listener, Response.ErrorListener errorListener) {
        // Uses the same empty required list as the other constructor; only the message differs.
        super(context, api_message, params, clazz, listener, errorListener);
        setRequiredParamNames(REQUIRED_PARAM_NAMES);
    }
}
