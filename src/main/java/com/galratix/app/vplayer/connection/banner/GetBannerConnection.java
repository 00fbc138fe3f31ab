/*
 * Builds requests for the banner topic API and derives the category value sent with them. The
 * constructor passes everything to ApiConnection and then registers service as the one required
 * parameter name. getCategory is a static helper that joins a site prefix with a suffix chosen by
 * the floor category.
 */
package com.galratix.app.vplayer.connection.banner;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;
import com.galratix.app.vplayer.parts.store.FloorData;

import java.util.Map;

public class GetBannerConnection<T> extends ApiConnection<T> {

    public static final String BANNER_MESSAGE = "Digital_Smartphone.GetSpTopic";

    public static final String API_VALUE_DIGITAL = "digital";

    public static final String API_VALUE_CATEGORY_FREE = "free_detail_top_app";

    public static final String API_VALUE_SITE_ADULT = "adult";

    public static final String API_KEY_SERVICE = "service";// 必須

    public static final String API_KEY_CATEGORY = "category";

    public static final String API_KEY_SITE = "site";

    /**
     * 必須パラメータ
     */
    private static final String[] REQUIRED_PARAMS_NAMES = {
            API_KEY_SERVICE
    };

    public GetBannerConnection(Context context, String message, Map<String, Object> params, Class<T> entityClass,
            DmmListener<T> listener, Response.ErrorListener errorListener) {
        super(context, message, params, entityClass, listener, errorListener);
        // Registers the names after super returns, so the base class holds service as required for
        // this request.
        setRequiredParamNames(REQUIRED_PARAMS_NAMES);
    }

    /**
     * Concatenates site with a suffix picked from category: site "adult" with TOP gives
     * "adult_top_app", and with DETAIL gives "adult_detail_bottom1_app". A category with no case
     * leaves the suffix empty, so site is returned as is. A null category throws
     * NullPointerException at the switch.
     */
    public static String getCategory(String site, FloorData.Category category) {
        String catStr = "";
        switch (category) {
            case TOP:
                // トップ
                catStr = "_top_app";
                break;
            case LIST:
                // スタンダードリスト
                catStr = "_list_top_app";
                break;
            case BOTTOM1:
                // 1弾リスト
                catStr = "_list_bottom1_app";
                break;
            case BOTTOM2:
                // 2弾リスト
                catStr = "_list_bottom2_app";
                break;
            case DETAIL:
                // 詳細
                catStr = "_detail_bottom1_app";
                break;
            default:
                break;
        }
        return site + catStr;
    }

}
