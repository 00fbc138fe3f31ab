/*
 * Wraps the program-list call in two ways: one constructor always uses API_MESSAGE, and the other
 * takes any message, such as API_AKS_MESSAGE. The large set of key constants names the filters,
 * paging and device flags callers may put into the map. GetMonthlyMovieListParams fills some of
 * these keys. The required-key list is empty, so no key is named as required.
 */
package com.galratix.app.vplayer.connection;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

public class GetMonthlyMovieListConnection<T> extends ApiConnection<T> {

    /**
     * This is the default form: it always sends API_MESSAGE, so callers who want the other list
     * message must use the second constructor.
     */
    public GetMonthlyMovieListConnection(Context context, Map<String, Object> params,
                                         Class<T> clazz,
                                         DmmListener<T> listener, Response.ErrorListener errorListener) {
        super(context, API_MESSAGE, params, clazz, listener, errorListener);
        // REQUIRED_PARAM_NAMES is an empty array declared lower in the class. Static
        // initialization has already run, so an empty array, not null, is passed here.
        setRequiredParamNames(REQUIRED_PARAM_NAMES);
    }

    /**
     * The message is taken as given, for example API_AKS_MESSAGE. The same empty required list
     * applies, so nothing changes except the message string.
     */
    public GetMonthlyMovieListConnection(Context context, String message, Map<String, Object> params,
                                         Class<T> clazz,
                                         DmmListener<T> listener, Response.ErrorListener errorListener) {
        super(context, message, params, clazz, listener, errorListener);
        // Both constructors pass the same array, so adding a key to REQUIRED_PARAM_NAMES affects
        // both of them.
        setRequiredParamNames(REQUIRED_PARAM_NAMES);
    }

    // アダルト用のAPIメッセージ
    public static final String API_AKS_MESSAGE = "Lod_Api_List.getList";

    // 月額用のAPIメッセージ
    public static final String API_MESSAGE = "Monthly_Api_List.getList";
    // 番組コントロールフラグ
    public static final String API_KEY_LIST_FLAG = "list_flag";
    // ページ制御パラメータ：取得件数
    public static final String API_KEY_LIMIT = "limit";
    // 取得ページ
    public static final String API_KEY_PAGE = "page";
    // ソート条件
    public static final String API_KEY_SORT = "sort";
    // デバイス種別
    public static final String API_KEY_DEVICE = "device";
    // 外国人フラグ
    public static final String API_KEY_FOREIGN_FLAG = "foreign_flag";
    // 翻訳フラグ
    public static final String API_KEY_TRANSLATE_FLAG = "translate_flag";
    // フロア種別
    public static final String API_KEY_FLOOR = "floor";
    // カテゴリカラム制御に利用されるカテゴリID
    public static final String API_KEY_CATEGORY = "category";
    // アダルトフラグ
    public static final String API_KEY_ADULT_FLAG = "adult_flag";
    // 番組一覧配信チェックフラグ
    public static final String API_KEY_ENABLE_FLAG = "enable_flag";
    // 詳細情報追加フラグ
    public static final String API_KEY_MORE_INFO_FLAG = "more_info_flag";
    // Androidアプリフラグ
    public static final String API_KEY_ANDROID_APP_FLAG = "androidapp_flag";
    // ChannelID
    public static final String API_KEY_ARTICLE_ID = "article_id";
    // under channel kind
    public static final String API_KEY_ARTICLE = "article";
    // サービス条件
    public static final String API_KEY_SERVICE = "service";
    /**
     * The team, group, performance_month and performance_year constants below are commented as the
     * filtering kinds for this key.
     */
    public static final String API_KEY_FILTERING_PARAM = "filtering_param";
    // フィルタリング(チーム)
    public static final String API_KEY_FILTERING_PARAM_TEAM = "team";
    // フィルタリング(組別)
    public static final String API_KEY_FILTERING_PARAM_GROUP = "group";
    // フィルタリング(成果月)
    public static final String API_KEY_FILTERING_PARAM_PERFORMANCE_MONTH = "performance_month";
    // フィルタリング(成果年)
    public static final String API_KEY_FILTERING_PARAM_PERFORMANCE_YEAR = "performance_year";
    // Androidアプリストアフラグ
    public static final String API_KEY_ANDROID_APP_STORE_FLAG = "android_app_store_flag";
    // グレード
    public static final String API_KEY_GRADE = "grade";
    // ユーザーエージェント
    public static final String API_KEY_USER_AGENT = "useragent";
    // デバッグモード
    public static final String API_KEY_DEBUG = "debug";
    // ナビ1
    public static final String API_KEY_NAVI1 = "navi1";
    // ナビ2
    public static final String API_KEY_NAVI2 = "navi2";
    // ナビ3
    public static final String API_KEY_NAVI3 = "navi3";
    // ビューリスト種別
    public static final String API_KEY_VIEW = "view";
    // 配信タイプ
    public static final String API_KEY_TRANSFER_TYPE = "transfer_type";
    // 再生開始
    public static final String API_KEY_PLAY_BEGIN = "play_begin";
    // v_limit
    public static final String API_KEY_V_LIMIT = "v_limit";
    // 配信リリース日
    public static final String API_KEY_RELEASE_DATE = "release_date";
    // 取得対象のコンテンツID
    public static final String API_KEY_SELECT_CONTENT_IDS = "select_content_ids";
    // condition
    public static final String API_KEY_CONDITION = "condition";
    // サイト
    public static final String API_KEY_SITE = "site";
    // 最小価格
    public static final String API_KEY_PRICE_MIN = "price_min";
    // 最大価格
    public static final String API_KEY_PRICE_MAX = "price_max";

    /**
     * 必須パラメータ
     */
    private static final String[] REQUIRED_PARAM_NAMES = {
    };
}
