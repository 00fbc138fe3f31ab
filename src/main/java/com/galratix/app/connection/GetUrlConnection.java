/*
 * Sends the API's URL-fetch calls through ApiConnection and declares the method names, parameter
 * keys and fixed values its callers put into the args map. The message values pick monthly,
 * digital or digital past (rental) delivery, or thumbnail lookup. The KEY constants name the
 * argument fields, and the VALUE constants are the accepted values for some of them. Both
 * constructors pass everything on to ApiConnection unchanged, then register the same list of
 * required parameter names.
 */
package com.galratix.app.connection;

import android.content.Context;

import com.android.volley.Response;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmListener;

import java.util.Map;

/**
 * {@link com.android.volley.Response.ErrorListener}
 * {@link com.galratix.app.connection.core.DmmListener}
 */
public class GetUrlConnection<T> extends ApiConnection<T> {
    //===================== Method ============================

    /** 動画配信関連用のリクエスト*/
    public static final String API_KEY_MESSAGE = "message";

    // 月額配信
    public static final String API_VAL_MESSAGE_MONTHLY = "Monthly_Api_Proxy.getURL";
    // デジタル配信
    public static final String API_VAL_MESSAGE_NONPAST = "Digital_Api_Proxy.getURL";
    // デジタル配信　レンタル
    public static final String API_VAL_MESSAGE_PAST = "Digital_Api_Proxy.getURLPast";

    // スマートフォンアクセス
    public static final String API_KEY_SMARTPHONE_ACCESS = "smartphone_access";
    /**
     * Value paired with API_KEY_SMARTPHONE_ACCESS, sent as the string "1" and not as a number.
     */
    public static final String API_VALUE_SMARTPHONE_ACCESS = "1";

    // ここからパラメータ

    // KEY
    public static final String API_KEY_PRODUCT_ID = "product_id";
    /**
     * Keys from here on name fields in the args map passed to the constructors, not form fields of
     * the request.
     */
    public static final String API_KEY_PID = "pid";
    public static final String API_KEY_TRANSFER_TYPE = "transfer_type";
    public static final String API_KEY_SERVICE = "service";
    public static final String API_KEY_SHOP = "shop";
    public static final String API_KEY_IS_TABLET = "isTablet";
    public static final String API_KEY_CHROMECAST = "chrome_cast";
    public static final String API_KEY_DRM = "drm";
    public static final String API_KEY_PART = "part";
    public static final String API_KEY_DEVICE_CATEGORY = "device_category";

    /**
     * These two keys use HTTP header-style names but are sent as ordinary arguments; both are on
     * the required list.
     */
    public static final String API_KEY_USER_AGENT = "HTTP_USER_AGENT";
    public static final String API_KEY_HTTP_SMARTPHONE_APP = "HTTP_SMARTPHONE_APP";
    public static final String API_KEY_PAST = "past";
    // シークレット配信用パラメータ（HTTPモードで取得時に必要なパラメータ）
    public static final String API_KEY_ADULT_FLAG = "adult_flag";
    /**
     * Also belongs to the HTTP-mode secret-delivery group together with adult_flag.
     */
    public static final String API_KEY_SCREEN_SIZE = "screen_size";

    //シークレットプレイヤー対応
    public static final String API_KEY_SECURE_URL_FLAG = "secure_url_flag";

    //DRMダウンロード対応
    public static final String API_KEY_EXPLOITID = "exploit_id";
    /**
     * Pairs with API_VALUE_DEVICE; it also appears in the required list.
     */
    public static final String API_KEY_DEVICE = "device";
    public static final String API_KEY_LICENSE_UID = "licenseUID";

    //ラベル作品対応
    public static final String API_KEY_CONTENT_ID = "content_id";
    public static final String API_KEY_PARENT_PRODUCT_ID = "parent_product_id";

    //AndroidDRM対応
    public static final String API_KEY_ANDROID_DRM = "android_drm";
    /**
     * Used together with android_drm for DRM playback requests.
     */
    public static final String API_KEY_MYLIBRARY_ID = "mylibrary_id";

    //サムネイル画像取得用リクエスト
    public static final String API_KEY_SEEK_THUMBNAIL = "Digital_Api_Thumbnail.getURL";
    /**
     * Argument sent with the thumbnail message API_KEY_SEEK_THUMBNAIL, which despite its name is a
     * message value.
     */
    public static final String API_KEY_CATEGORY = "category";

    //bitrate
    public static final String API_KEY_BITRATE = "bitrate";
    // VALUE
    public static final String API_VALUE_SERVICE_MONTHLY = "monthly";
    /**
     * Values for API_KEY_SERVICE; monthly goes with the Monthly message and digital with the
     * Digital messages.
     */
    public static final String API_VALUE_SERVICE_DIGITAL = "digital";
    public static final String API_VALUE_HTTP_SMARTPHONE_APP = "DMM-APP";
    public static final String API_VALUE_PAST_UNLIMITED = "1";
    /**
     * Flag values are strings, "1" for true and "0" for false.
     */
    public static final String API_VALUE_IS_TABLET_TRUE = "1";
    public static final String API_VALUE_IS_TABLET_FALSE = "0";
    public static final String API_VALUE_DEVICE = "android";
    public static final String API_VALUE_DEVICE_TABLET = "tablet";
    public static final String API_VALUE_DEVICE_SMARTPHONE = "smartPhone";
    /**
     * Values for API_KEY_TRANSFER_TYPE, which is required, so each call must pass either download
     * or stream.
     */
    public static final String API_VALUE_TRANSFER_TYPE_DOWNLOAD = "download";
    public static final String API_VALUE_IS_CHROMECAST_TRUE = "1";
    public static final String API_VALUE_TRANSFER_TYPE_STREAMING = "stream";

    // 　必須パラメータリスト
    private static final String [] REQUERYED_PARAM_NAMES = {
            API_KEY_USER_AGENT, API_KEY_HTTP_SMARTPHONE_APP, API_KEY_SMARTPHONE_ACCESS,
            API_KEY_DEVICE, API_KEY_TRANSFER_TYPE, API_KEY_PRODUCT_ID
    };

    /**
     * Constructor ＞ リクエスト
     *
     * @param apiUrl
     *            ＞ 　アクセスするURL
     * @param args
     *            ＞ 　アクセスに必要なパラメータ
     * @param responseClassClass
     *            ＞ 　レスポンスクラス
     * @param listener
     *            ＞ 　レスポンスリスナ
     */
    public GetUrlConnection(Context context, String apiUrl, Map<String, Object> args,
                            Class<T> responseClassClass, DmmListener<T> listener) {
        // The base class receives only the URL, args, response class and listener; the error
        // listener is left to its default.
        super(context, apiUrl, args, responseClassClass, listener);
        // Registers the six names in REQUERYED_PARAM_NAMES as required after the base constructor
        // has run.
        setRequiredParamNames(REQUERYED_PARAM_NAMES);
    }

    /**
     * Constructor ＞ リクエスト
     *
     * @param apiUrl
     *            ＞ 　アクセスするURL
     * @param args
     *            ＞ 　アクセスに必要なパラメータ
     * @param responseClassClass
     *            ＞ 　レスポンスクラス
     * @param listener
     *            ＞ 　レスポンスリスナ
     * @param errorListener
     *            ＞ 　エラーリスナ
     */
    public GetUrlConnection(Context context, String apiUrl, Map<String, Object> args,
                            Class<T> responseClassClass, DmmListener<T> listener, Response.ErrorListener errorListener) {
        // Same as the other constructor, but Volley errors go to the given errorListener.
        super(context, apiUrl, args, responseClassClass, listener, errorListener);
        setRequiredParamNames(REQUERYED_PARAM_NAMES);
    }

}
