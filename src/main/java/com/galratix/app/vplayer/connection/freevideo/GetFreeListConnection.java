/*
 * Sets up the call that fetches a page of the free video list. The constructor forwards the fixed
 * API_MESSAGE, parameter map and listeners to ApiConnection and registers an empty required-name
 * array, so no key is named as required. GetFreeListParams reads the key constants and
 * API_VALUE_LIMIT, and it puts every one of these keys except when it skips the article and
 * article_id pair.
 */
package com.galratix.app.vplayer.connection.freevideo;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

public class GetFreeListConnection<T> extends ApiConnection<T> {
    @Override
    public Boolean connection() {
        return super.connection();
    }

    public GetFreeListConnection(Context context, Map<String, Object> mapParams,
                                      Class<T> responseClass, DmmListener<T> successListener,
                                      Response.ErrorListener errorListener) {
        // API_MESSAGE and REQUIRED_PARAM_NAMES are static constants declared below; they are set
        // up before any instance exists, so the constructor can use them despite where they
        // appear.
        super(context, API_MESSAGE, mapParams, responseClass, successListener, errorListener);
        setRequiredParamNames(REQUIRED_PARAM_NAMES);
    }

    public static final String API_MESSAGE = "LiteVideo_Api_List.getList";
    
    private static final String[] REQUIRED_PARAM_NAMES = {
    };

    /**
     * 1リクエストで取得する件数
    */
    public static final int API_VALUE_LIMIT = 30;

    // 以下、リクエストパラメータ
    // 絞り込みの対象 例)ファーストビュー、ジャンルなど
    public static final String API_KEY_NAVI1 = "navi1";

    // 絞り込むの要素の種類 例)Genre、Actressなど
    public static final String API_KEY_ARTICLE = "article";

    // 絞り込むの要素の種類に紐づくID
    public static final String API_KEY_ARTICLEID = "article_id";

    // 取得順序
    public static final String API_KEY_SORT = "sort";

    // 配信可能フラグ
    public static final String API_KEY_ENABLEFLAG = "enable_flag";

    // 海外可能フラグ
    public static final String API_KEY_FOREIGNFLAG = "foreign_flag";

    // adult制限フラグ
    public static final String API_KEY_ADULTFLAG = "adult_flag";

    // SP情報取得フラグ
    public static final String API_KEY_SITE = "site";

    // androidapp限定フラグ
    public static final String API_KEY_ANDROIDAPPFLAG = "androidapp_flag";

    // DEVICE
    public static final String API_KEY_DEVICE = "device";

    // LIST情報取得フラグ
    public static final String API_KEY_LISTFLAG = "list_flag";

    // ページ番号
    public static final String API_KEY_PAGE = "page";

    // 取得件数
    public static final String API_KEY_LIMIT = "limit";



}
