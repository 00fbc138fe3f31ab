/*
 * Builds and runs a signed POST request to a JSON API through Volley, and turns the reply into a
 * typed result or an error. The constructor builds the form parameters (message, appid, a JSON
 * params string and an authkey derived from it), and getParams hands them to Volley as the body.
 * parseNetworkResponse reads the event flag with a regex and parses the body with Gson into the
 * caller's class. If it finds an E2100 code, it raises an OpenApiConnectError and sends a
 * show-login broadcast instead. deliverResponse then sends a success to onResponse and an
 * API-level failure to the DmmListener's onErrorResponse.
 */
package com.galratix.app.connection.core;

import android.content.Context;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This class implements a json ApiRequest with a specific header.
 */
class DmmApiRequest<T> extends Request<T> {

    /**
     * タグ名を指定します。
     */
    private static final String TAG = "ApiLibCommon";
    private static final boolean TIME_WATCH = false;

    // リクエストのログ出力フラグ
    private static final String DEBUG_TAG_REQUEST = "@@@ ApiRequest";
    private static final boolean API_REQUEST_POST_LOG = false;
    private static final boolean API_REQUEST_GET_LOG = false;

    // レスポンスのログ出力タグ
    private static final String DEBUG_TAG_RESPONSE = "@@@ ApiResponse";

    static final String URL_COJP = "https://www.service-jp.example/";
    private static final String URL_COM = "https://www.service.example/";

    private static final String DMM_API_URL = "service/digitalapi/-/json/=/method=AndroidApp";

    /**
     * default キャッシュ有効時間（1h）
     **/
    private static final int DEFAULT_CACHE_EXPIRY = 1000 * 60 * 60;
    /**
     * Timeout per attempt, in milliseconds, for the retry policy set in the constructor.
     */
    private static final int DEFAULT_TIMEOUT_MS = 20000;

    private final Gson gson = new Gson();
    private Context context;
    private final Gson gsonPp = new GsonBuilder().setPrettyPrinting().create();
    private long mStartTime;
    private long mParseTime;
    private long mEndTime;

    private final Class<T> responseObjectClass;
    private Map<String, String> mParams;
    private String mCacheKey;
    private Map<String, String> headers;
    private final DmmListener<T> listener;
    /**
     * Client cache lifetime in milliseconds. 0, the value before setCacheExpiry is called, stands
     * for DEFAULT_CACHE_EXPIRY, which is 3,600,000 ms.
     */
    private int mCacheExpiry;

    /**
     * コンストラクタ
     * <p>
     * 自身のプロジェクト用のapiへリクエストする場合は
     * baseUrlに自身のapiサーバーのbaseURLを指定してください。
     *
     * @param baseUrl           url
     * @param messageId         message ID
     * @param mParams           apiリクエストに必要なパラメーター
     * @param responseObjectClass Gsonのパース対象とするクラスを指定
     * @param listener          レスポンスリスナー
     * @param errorListener     エラーレスポンスリスナー
     */

    DmmApiRequest(Context context, String baseUrl, String messageId, Map<String, Object> mParams, String appid, String authkey,
                  Class<T> responseObjectClass, DmmListener<T> listener, Response.ErrorListener errorListener) {
        // The method is always POST, and the endpoint path is appended to baseUrl before the
        // result is passed to ServerSetting.rebase.
        super(Method.POST, ServerSetting.rebase(baseUrl + DMM_API_URL), errorListener);

        this.responseObjectClass = responseObjectClass;
        // Besides building the body, this call sets the cache key to messageId, so it must run
        // before anything reads getCacheKey.
        this.mParams = setPostParams(messageId, mParams, appid, authkey);
        this.listener = listener;

        setRetryPolicy(new DefaultRetryPolicy(
                DEFAULT_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Kept only so parseNetworkResponse can send the show-login broadcast.
        this.context = context;

        // With caching off, Volley does not store the entry that enforceClientCaching attaches to
        // the response.
        setShouldCache(false);// キャッシュしない

    }

    /**
     * コンストラクタ(com)
     */
    DmmApiRequest(Context context, String messageId, Map<String, Object> mParams, String appid, String authkey,
                  Class<T> responseObjectClass, DmmListener<T> listener, Response.ErrorListener errorListener) {
        // Same request against URL_COM as the base.
        this(context, URL_COM, messageId, mParams, appid, authkey,
                responseObjectClass, listener, errorListener);
    }

    void setCacheKey(String key) {
        mCacheKey = key;
    }

    @Override
    public String getCacheKey() {
        // The constructor sets messageId as the key, so Volley's default key is used only when
        // messageId is null. Requests with the same message share one key whatever their params
        // are.
        if (mCacheKey != null) {
            return mCacheKey;
        }
        return super.getCacheKey();
    }


    void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Headers passed to setHeaders replace Volley's defaults entirely; they are not merged
        // with them.
        if (headers != null) {
            return headers;
        }
        return super.getHeaders();
    }

    /**
     * 以下override
     **/
    @Override
    protected Map<String, String> getParams() {
        // Volley form-encodes this map as the POST body. setPostParams always returns a non-null
        // map.
        return mParams;
    }


    @Override
    protected void deliverResponse(T response) {
        // Runs on Volley's delivery thread, the main thread by default. The cast requires T to be
        // ApiResult or a subtype, otherwise it throws ClassCastException.
        ApiResult result = (ApiResult) response;

        // apiの実行結果がfalseの場合、ロジック内でのエラー処理
        if (result.getEvent()) {
            listener.onResponse(response);
        } else {

            // On an API-level failure, the constructor's error listener is not called; the
            // listener's onErrorResponse receives the wrapped error instead.
            DmmApiError apiError = new DmmApiError(result.getError());

            listener.onErrorResponse(apiError);
        }
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {

        loggingRequest();

        try {
            String jsonString = null;

            // Runs on a network dispatcher thread. The charset comes from the Content-Type header,
            // and Volley falls back to ISO-8859-1 when that header names none.
            jsonString = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers));

            // 取得したresponseをJSONとして扱う
            if ("true".equals(extractEvent(jsonString))) {

                // The body is parsed once for the logging hook, then again for the returned
                // result.
                loggingResponse(gson.fromJson(jsonString, responseObjectClass), response.headers,
                        response.statusCode);

                return Response
                        .success(gson.fromJson(jsonString,
                                responseObjectClass), enforceClientCaching(HttpHeaderParser.parseCacheHeaders(response), response));
            } else {
                // OpenApiConnectErrorの場合、E2100*が含まれる
                if (OpenApiConnectError.isOpenApiConnectError(jsonString)) {
                    // OpenAPIConnectErrorのbroadcastを発行してあげる
                    OpenApiConnectErrorReceiver.sendAction(context);
                    // The code is found with the same regex as isOpenApiConnectError, so here it
                    // is never empty.
                    return Response.error(new OpenApiConnectError(
                            OpenApiConnectError.getOpenApiConnectErrorCode(jsonString)));
                } else {

                    // The event was not "true" and there is no E2100 code, so the body is parsed
                    // as a plain ApiResult. It is returned as a success, and deliverResponse
                    // routes it by getEvent. The (T) cast is unchecked because of erasure, so it
                    // cannot fail at this point.
                    ApiResult result = this.gson.fromJson(jsonString, ApiResult.class);

                    loggingResponse(result, response.headers,
                            response.statusCode);

                    return Response.success(
                            (T) result,
                            enforceClientCaching(
                                    HttpHeaderParser.parseCacheHeaders(response), response));
                }
            }
        } catch (UnsupportedEncodingException e) {
            loggingResponse(response);

            // Decoding and JSON errors reach the Volley error listener as a ParseError.
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            loggingResponse(response);

            return Response.error(new ParseError(e));
        } catch (NullPointerException e) {
            loggingResponse(response);
            // A NullPointerException anywhere in parsing becomes a VolleyError with a fixed
            // message.
            return Response.error(new VolleyError("システムエラーが発生しました。"));
        }
    }

    /**
     * Replaces the server's cache lifetime with the client TTL when the header-derived entry is
     * null or already expired. An entry that is still valid is returned unchanged.
     */
    private Cache.Entry enforceClientCaching(Cache.Entry entryFromCacheControlHeaders, NetworkResponse response) {

        if (getClientCacheExpiry() == null) {
            return entryFromCacheControlHeaders;
        }

        long now = System.currentTimeMillis();
        // CREATING SYNTHETIC CACHE ENTRY
        if (entryFromCacheControlHeaders == null) {
            Cache.Entry entry = new Cache.Entry();
            entry.data = response.data;
            entry.etag = response.headers.get("ETag");
            // use CLIENT cache TTL defined value
            entry.softTtl = now + getClientCacheExpiry();
            // ttl equals softTtl, so the entry goes from fresh to hard-expired at once, with no
            // window for serving stale data while refreshing. For example, now = 1,000,000 with
            // the default expiry gives 4,600,000 for both.
            entry.ttl = entry.softTtl; // we're ignoring server TTLs in favor of client TTLs
            entry.serverDate = now;
            entry.responseHeaders = response.headers;
            return entry;
        }

        // EXISTING CACHE IS EXPIRED => extend it using the client TTL
        if (entryFromCacheControlHeaders.isExpired()) {
            // An expired server entry is given a full client lifetime counted from now.
            entryFromCacheControlHeaders.softTtl = now + getClientCacheExpiry();
            entryFromCacheControlHeaders.ttl = entryFromCacheControlHeaders.softTtl;    // we're ignoring server TTLs in favor of client TTLs
            return entryFromCacheControlHeaders;
        }
        return entryFromCacheControlHeaders;
    }

    public void setCacheExpiry(int mCacheExpiry) {
        this.mCacheExpiry = mCacheExpiry;
    }

    /**
     * 設定されたキャッシュの期限を返す（未設定の場合はDEFAULT_CACHE_EXPIRY）
     */
    protected Integer getClientCacheExpiry() {
        // Because 0 means "unset", setCacheExpiry(0) restores the default. Any other value,
        // negative included, is used as it is.
        if (mCacheExpiry == 0) {
            return DEFAULT_CACHE_EXPIRY;
        }
        return mCacheExpiry;
    }


    /**
     * このリクエストに必要なPOST時のパラメータをセットします
     *
     * @param messageId          messageId
     * @param paramMap 必要なパラメーター
     * @return DMMapi向けのpostパラメータ
     */
    private Map<String, String> setPostParams(String messageId, Map<String, Object> paramMap, String appid, String authkey) {
        Map<String, String> params = new HashMap<String, String>();

        // キャッシュ用にKeyをセット
        setCacheKey(messageId);

        // message IDをセット
        params.put("message", messageId);

        // appidをセット
        params.put("appid", appid);

        // 引数で受け取ったmap内のkey,valueをjsonにしてセットする
        String str_params = DmmApiParams.getJson(paramMap);
        // The JSON string is built by DmmApiParams.getJson from the caller's map.
        params.put("params", str_params);

        // authKeyの生成をする
        String str_authKey = DmmApiParams.getHash(str_params, authkey);
        // The authkey is derived from the exact string stored under "params". If that string
        // changes, the hash must be recomputed from it, or the two will not match.
        params.put("authkey", str_authKey);

        return params;
    }

    private String extractEvent(String jsonString) {
        String eventString = "";
        // Captures lazily up to the first comma after event":. For example, {"event":true,"x":1}
        // gives "true". {"event":true} has no comma after the value, so nothing matches and "" is
        // returned, which fails the "true" check. "event": true with a space captures " true",
        // which also fails the check.
        Matcher matcher = Pattern.compile("event\":(.*?),").matcher(jsonString);
        if (matcher.find()) {
            eventString = matcher.group(1);
        }

        return eventString;
    }

    private void loggingWith(String tag, String msg) {
        final int MAX_ONE = 4000; // long messages are logged in chunks of this size
        if (msg.length() > MAX_ONE) {
            // Example: a 9,000-character message is logged as 4,000, 4,000 and 1,000 characters,
            // with the last pass taking the remainder.
            for (int i = 0; i <= msg.length() / MAX_ONE; i++) {
                if ((i + 1) * MAX_ONE >= msg.length()) {
                    Log.d(tag, msg.substring(i * MAX_ONE));
                } else {
                    Log.d(tag, msg.substring(i * MAX_ONE, (i + 1) * MAX_ONE));
                }
            }
        } else {
            Log.d(tag, msg);
        }
    }

    private void loggingRequest() {
    }

    private void loggingResponse(NetworkResponse response) {
    }

    private void loggingResponse(ApiResult response, Map<String, String> headers, int statusCode) {
    }

    private void loggingResponse(T response, Map<String, String> headers, int statusCode) {
    }
}
