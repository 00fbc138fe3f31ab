/*
 * Builds and runs signed POST calls to a JSON API on top of Volley, and turns each reply into a
 * typed result for a DmmListener. The constructor packs the method name, the JSON-encoded
 * arguments, the app id and a hash keyed by the secret key into form parameters. It also fixes the
 * retry policy. On a worker thread, parseNetworkResponse decodes the body with Gson and reads the
 * server time from the Date header into shared state. It also picks the result type from the
 * "event" flag, or broadcasts a login request for E2100xx errors. deliverResponse then sends the
 * result to onResponse or onErrorResponse.
 */
package com.galratix.app.connection;

import android.content.Context;
import android.content.Intent;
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
import com.galratix.app.auth.entity.connection.LoginResult;
import com.galratix.app.connection.core.ApiResult;
import com.galratix.app.connection.core.DmmApiError;
import com.galratix.app.connection.core.DmmApiParams;
import com.galratix.app.connection.core.DmmListener;
import com.galratix.app.connection.core.ServerSetting;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * JSON、smartMUGEN専用リクエストのベース
 */
public class DmmApiRequest<T>  extends Request<T> {

	// ログイン画面表示のBroadcast送信に使用する
	private Context context;

	/** アクセスする URL */
	public static final String URL_COJP = "https://www.dmm.co.jp/";

	/**
	 * Base address used by the shorter constructor when no apiUrl is given.
	 */
	public static final String URL_COM = "https://www.galratix.com/";

	/** APIのURL */
	private static final String DMM_API_URL = "service/digitalapi/-/json/=/method=AndroidApp";

	/** タイムアウト */
	private static final int DEFAULT_TIMEOUT_MS = 20 * 1000;

	/** ログイン画面出すBroadcast */
	private static final String BROADCAST_ACTION_SHOW_LOGIN = "show_login";

	/** ログ用タグ */
	private static final String TAG = "DMMlibCommon";

	private static final String DEBUG_TAG_REQUEST = "@@@ ApiRequest";

	private static final String DEBUG_TAG_RESPONSE = "@@@ ApiResponse";

	/** 処理時間計測用 */
	private long mStartTime, mEndTime, mParseTime;
	/**
	 * Server time in epoch seconds, taken from the Date header in parseNetworkResponse and
	 * attached to the ApiResult in deliverResponse; it stays 0 if that header fails to parse.
	 */
	private long serverTime;

	/** レスポンスクラス */
	private final Class<T> responseObjectClass;

	/** ヘッダ */
	private Map<String, String> headers;
	
	/** キャッシュキー*/
	private String mCacheKey;
	/**
	 * Client cache lifetime in milliseconds; 0, the initial value, makes getClientCacheExpiry fall
	 * back to DEFAULT_CACHE_EXPIRY.
	 */
	private int mCacheExpiry;
	
	/** パラメータ */
	private Map<String, String> mParams;

	/** レスポンスリスナ */
	private final DmmListener<T> listener;

	/** JSONパーサ */
	private final Gson gson;

	/** デバッグモード */
	protected static final boolean DEBUG_MODE = Log.isLoggable(TAG, Log.DEBUG);

	/** 詳細ログモード */
	protected static final boolean VERBOSE_MODE = Log.isLoggable(TAG, Log.VERBOSE);

	/**
	 * Timing logs are written only when the "DMMPlayerTime" tag is loggable at VERBOSE, checked
	 * once at class load.
	 */
	protected static final boolean TIME_WATCH = Log.isLoggable("DMMPlayerTime",
			Log.VERBOSE);
	
	/**
	 * 1000 * 60 * 60 = 3,600,000 ms, so the default client cache lasts one hour.
	 */
	protected static final int DEFAULT_CACHE_EXPIRY = 1000 * 60 * 60;

	private final Gson gsonPp;

	/**
	 * MU@GENリクエスト（curlのpostのurl、params毎にリクエストファクトリを用意）
	 * 
	 * @param apiUrl
	 *            ベースのURL
	 * @param message
	 *            メソッド名
	 * @param args
	 *            パラメータ
	 * @param appId
	 *            アプリケーションID
	 * @param secretKey
	 *            シークレットキー
	 * @param responseObjectClass
	 *            レスポンスクラス（ex: ApiResult.class）
	 * @param listener
	 *            成功リスナ <T>
	 * @param errorListener
	 *            エラーリスナ
	 */
	public DmmApiRequest(Context context, String apiUrl, String message, Map<String, Object> args,
			String appId, String secretKey, Class<T> responseObjectClass,
			DmmListener<T> listener, Response.ErrorListener errorListener) {
		// Every call is a POST to the base URL plus the fixed API path, passed through
		// ServerSetting.rebase before Volley stores it.
		super(Request.Method.POST, ServerSetting.rebase(apiUrl + DMM_API_URL), errorListener);
		gson = new Gson();
		gsonPp = new GsonBuilder().setPrettyPrinting().create();
		this.responseObjectClass = responseObjectClass;
		// Besides building the form fields, setPostParams sets the cache key to the method name,
		// so requests for the same method share a cache key.
		mParams = setPostParams(message, args, appId, secretKey);
		
		// The start time is taken at construction, so the logged "time" covers queue wait plus
		// network time.
		if (TIME_WATCH) {
			mStartTime = System.currentTimeMillis();
		}
		
		if (DEBUG_MODE) {			
			Log.d(TAG, "DmmApiRequest() [INF] apiUrl:" + apiUrl + DMM_API_URL);
			Log.d(TAG, "DmmApiRequest() [INF] Params:" + mParams.toString());
		}
		this.listener = listener;

		// Each attempt times out after 20 seconds, with Volley's default retry count and backoff
		// multiplier.
		this.setRetryPolicy(new DefaultRetryPolicy(DEFAULT_TIMEOUT_MS,
				DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

		// Response caching is off unless a caller turns it back on with setShouldCache(true); only
		// then do the entries from enforceClientCaching matter.
		this.setShouldCache(false);
		// Kept so parseNetworkResponse can send the show_login broadcast inside this app's
		// package.
		this.context = context;
	}

	/**
	 * MU@GENリクエスト（curlのpostのurl、params毎にリクエストファクトリを用意）
	 * 
	 * @param message
	 *            メソッド名
	 * @param args
	 *            パラメータ
	 * @param appId
	 *            アプリケーションID
	 * @param secretKey
	 *            シークレットキー
	 * @param responseObjectClass
	 *            レスポンスクラス（ex: ApiResult.class）
	 * @param listener
	 *            成功リスナ <T>
	 * @param errorListener
	 *            エラーリスナ
	 */
	public DmmApiRequest(Context context, String message, Map<String, Object> args,
			String appId, String secretKey, Class<T> responseObjectClass,
			DmmListener<T> listener, Response.ErrorListener errorListener) {
		// Same as the full constructor, with URL_COM as the base URL.
		this(context, URL_COM, message, args, appId, secretKey, responseObjectClass, listener, errorListener);
	}

	/**
	 * キャッシュキー設定
	 * @param key キャッシュキー
	 */
	public void setCacheKey(String key) {
		mCacheKey = key;
	}

	/**
	 * キャッシュキー設定取得
	 *
	 * @return キャッシュキー
	 */
	@Override
	public String getCacheKey() {
		// An explicit key from setCacheKey wins; otherwise Volley's default key is used.
		return (mCacheKey != null) ? mCacheKey : super.getCacheKey();
	}

	/**
	 * ヘッダ設定
	 * 
	 * @param headers
	 *            ヘッダ
	 */
	public void setHeaders(Map<String, String> headers) {
		this.headers = headers;
	}

	/**
	 * ヘッダ取得
	 * 
	 * @return ヘッダ
	 */
	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		// Headers given to setHeaders replace Volley's defaults entirely rather than being merged
		// with them.
		return (headers != null) ? headers : super.getHeaders();
	}

	/**
	 * パラメータ取得
	 * 
	 * @return パラメータ
	 */
	@Override
	protected Map<String, String> getParams() {
		// Volley form-encodes these fields (message, appid, params, authkey) as the POST body.
		return mParams;
	}

	/**
	 * レスポンス
	 * 
	 * @param response
	 *            レスポンス
	 */
	@Override
	protected void deliverResponse(T response) {

		// mEndTime is set in parseNetworkResponse, so this measures parse time up to delivery on
		// the main thread.
		if (TIME_WATCH) {
			mParseTime = System.currentTimeMillis();
			Log.v("DMMPlayerTime", mParams.get("message")+" Parse time:" + (mParseTime - mEndTime) / 1000.0);
		}
		// The response is cast to ApiResult whatever T is. A true event flag counts as success,
		// and only then is the server time attached.
		if (((ApiResult) response).getEvent()) {
			/** サーバ時刻セット  **/
			ApiResult result = (ApiResult) response;
			result.setServerTime(serverTime);
			listener.onResponse(response);
		} else {
			// ログインの場合はLoginResultのURLもエラーに渡す
			DmmApiError errobj;
			// A failed login reply is read as LoginResult so its data URL can travel with the
			// error.
			if (isLoginSmartPhone()) {
				LoginResult result = (LoginResult) response;
				errobj = new DmmApiError(result.getError(), result.getData().getUrl());
			} else {
				errobj = new DmmApiError(((ApiResult) response).getError());
			}
			listener.onErrorResponse(errobj);
		}
	}

	/**
	 * レスポンス
	 * 
	 * @param response
	 *            レスポンス
	 */
	@Override
	protected Response<T> parseNetworkResponse(NetworkResponse response) {
		loggingRequest();

		try {
			// The charset comes from the Content-Type header through HttpHeaderParser.
			String jsonString = new String(response.data,
					HttpHeaderParser.parseCharset(response.headers));
			
			if (TIME_WATCH) {
				mEndTime = System.currentTimeMillis();
				Log.v("DMMPlayerTime", mParams.get("message")+" time:" + (mEndTime - mStartTime)
						/ 1000.0);
				// If the body mentions "exectime", everything from its last occurrence to the end
				// is logged.
				if (jsonString.indexOf("exectime") != -1) {
					Log.v("DMMPlayerTime", mParams.get("message")+" exectime:"
							+ jsonString.substring(jsonString
									.lastIndexOf("exectime")));
				}

			}
			if (VERBOSE_MODE) {
				// In verbose mode the body is split at "}," and then at "}]," into pieces that
				// each get their own log line with the delimiter added back.
				String jsonList[] = jsonString.split("\\},", 0);
				if (jsonList != null) {
					for (String jsonStr : jsonList) {
						if (jsonStr == null)
							break;
						String json2List[] = jsonStr.split("\\}],", 0);
						if (json2List != null && json2List.length > 0) {
							for (int i = 0; i < json2List.length; i++) {
								if (i == json2List.length - 1) {
									Log.d(TAG, "Result Dmm Api Request: \n"+ json2List[i] + "}, \n");
								} else {
									Log.d(TAG, "Result Dmm Api Request: \n"+ json2List[i] + "}], \n");
								}
							}
						} else {
							Log.d(TAG, "Result Dmm Api Request: \n"+ jsonStr + "}, \n");
						}

					}
				}
			}

			/** HEADERから取得したサーバ時刻をセット **/
			// Mon, 09 Feb 2015 11:07:24 GMT
			try {
				SimpleDateFormat sdf_date = new SimpleDateFormat(
						"EEE',' dd' 'MMM' 'yyyy HH':'mm':'ss zzz", Locale.US);
				sdf_date.setTimeZone(TimeZone.getTimeZone("GMT"));
				// A missing or unparseable Date header lands in the ParseException handler and
				// leaves serverTime unchanged.
				Date date = sdf_date.parse(response.headers.get("Date"));
				SimpleDateFormat dateFormat = new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss", Locale.JAPAN);
				dateFormat.setTimeZone(TimeZone.getDefault());
				// The date is formatted and re-parsed in the default time zone, then millis / 1000
				// gives seconds; for example 1,423,480,044,000 ms becomes 1,423,480,044.
				serverTime = dateFormat.parse(dateFormat.format(date))
						.getTime() / 1000;
			} catch (ParseException e) {
				e.printStackTrace();
			}

			// eventがtrueでない場合（ログイン処理を除く）はApiResultとして解析する
			if (!"true".equals(extractEvent(jsonString)) && !isLoginSmartPhone()) {
				// ログイン状態で無い場合はログインのBroadcastを送る
				if (isOpenApiConnectError(jsonString)){
					// The broadcast is limited to this app's package with setPackage, and the
					// request then fails with an OpenApiConnectError that carries the matched
					// code.
					Intent intent = new Intent();
					intent.setAction(BROADCAST_ACTION_SHOW_LOGIN);
					intent.setPackage(context.getPackageName());
					context.sendBroadcast(intent);
					return Response.error(new OpenApiConnectError(getOpenApiConnectErrorCode(jsonString)));
				} else {
					// A reply whose event flag is not true is always parsed as a plain ApiResult,
					// whatever responseObjectClass is, so its error field can be read.
					ApiResult result = gson.fromJson(jsonString, ApiResult.class);
					loggingResponse(result, response.headers, response.statusCode);
					return Response.success((T) result, enforceClientCaching(
						HttpHeaderParser.parseCacheHeaders(response), response));
				}
			} else {
				// Success replies and all login replies are parsed into the requested class.
				loggingResponse(gson.fromJson(jsonString, responseObjectClass),
						response.headers, response.statusCode);
				return Response.success(gson.fromJson(jsonString,
								responseObjectClass),
						enforceClientCaching(
								HttpHeaderParser.parseCacheHeaders(response),
								response));
			}
		} catch (UnsupportedEncodingException e) {
			// Charset and JSON syntax failures become ParseError, so Volley's error listener gets
			// them.
			loggingResponse(response);
			return Response.error(new ParseError(e));
		} catch (JsonSyntaxException e) {
			loggingResponse(response);
			return Response.error(new ParseError(e));
		} catch (NullPointerException e) {
			loggingResponse(response);
			// A NullPointerException is reported as a generic Japanese system-error message.
			return Response.error(new VolleyError("システムエラーが発生しました。"));
		}
	}
	
	/**
	 * クライアントキャッシュを適用する
	 * @param cacheEntry cacheEntry
	 * @param response response
	 * @return cacheEntry
	 */
	protected Cache.Entry enforceClientCaching(Cache.Entry cacheEntry, NetworkResponse response) {
		if (getClientCacheExpiry() == null) {
			return cacheEntry;
		}
		// The client lifetime is applied on top of Volley's parsed entry, which ignores the
		// server's cache headers.
		long now = System.currentTimeMillis();
		// With no cacheable headers a new entry is built. For example, with the default expiry,
		// both softTtl and ttl become now + 3,600,000 ms.
		if (cacheEntry == null) {
			cacheEntry = new Cache.Entry();
			cacheEntry.data = response.data;
			cacheEntry.etag = response.headers.get("ETag");
			cacheEntry.softTtl = now + getClientCacheExpiry();
			cacheEntry.ttl = cacheEntry.softTtl;
			cacheEntry.serverDate = now;
			cacheEntry.responseHeaders = response.headers;
			return cacheEntry;
		}
		// An existing but already expired entry gets a fresh lifetime counted from now.
		if (cacheEntry.isExpired()) {
			cacheEntry.softTtl = now + getClientCacheExpiry();
			cacheEntry.ttl = cacheEntry.softTtl;
		}
		return cacheEntry;
	}

	/**
	 * The value is in milliseconds, and 0 restores the one-hour default.
	 */
	public void setCacheExpiry(int expires) {
		mCacheExpiry = expires;
	}

	/**
	 * クライアントキャッシュの有効期限を取得する
	 * @return クライアントキャッシュの有効期限
	 */
	protected Integer getClientCacheExpiry() {
		if (mCacheExpiry == 0) {
			return DEFAULT_CACHE_EXPIRY;
		}
		return mCacheExpiry;
	}

	/**
	 * パラメータ設定
	 * 
	 * @param message
	 *            メッセージ
	 * @param args
	 *            パラメータ
	 * @param appId
	 *            アプリID
	 * @param secretKey
	 *            シークレットキー
	 * @return パラメータ
	 */
	public Map<String, String> setPostParams(String message,
			Map<String, Object> args, String appId, String secretKey) {
		// A new map is built on every call. Because setCacheKey is called here, calling this after
		// construction also changes the cache key.
		Map<String, String> params = new HashMap<>();
		setCacheKey(message);
		params.put("message", message);
		params.put("appid", appId);
		// The args map is turned into one JSON string by DmmApiParams, and that exact string is
		// both sent and hashed.
		String jsonParams = DmmApiParams.getJson(args);
		params.put("params", jsonParams);
		// authkey is computed from the JSON params and the secret key, so the arguments sent must
		// match the signed string exactly.
		String hash = DmmApiParams.getHash(jsonParams, secretKey);
		params.put("authkey", hash);
		return params;
	}

	/**
	 * ログイン処理かどうか
	 * @return boolean
	 */
	private Boolean isLoginSmartPhone() {
		// Compares the stored method name with "Auth.LoginSmartPhone"; login replies skip the
		// ApiResult fallback.
		return (mParams.get("message").equals("Auth.LoginSmartPhone"));
	}

	private String extractEvent(String aResponse) {
		// The reluctant group takes the text between event": and the next comma. For example,
		// {"event":true,"data":... gives "true". If no comma follows the event field, nothing
		// matches and "" is returned.
		Pattern pattern = Pattern.compile("event\":(.*?),");
		Matcher matcher = pattern.matcher(aResponse);
		if (matcher.find()) {
			return matcher.group(1);
		} else {
			return "";
		}
	}

	/**
	 * 会員テーブルにユーザが存在しない・ユーザのステータスが不正・指定されたプロダクトに対して権限がない場合
	 * をチェックする
	 * @param response response
	 * @return boolean
	 */
	private boolean isOpenApiConnectError(String response) {
		// Matches an error field whose quoted value is E2100 followed by exactly two digits, for
		// example error":"E210003".
		Pattern open_connect_pattern = Pattern.compile("error\":\"E2100[0-9]{2}\"");
		Matcher open_connect_matcher = open_connect_pattern.matcher(response);
		return open_connect_matcher.find();
	}

	/**
	 * 会員テーブルにユーザが存在しない・ユーザのステータスが不正・指定されたプロダクトに対して権限がない場合
	 * のエラーコードを取得する文字列を返却する
	 *
	 * @param response response
	 * @return String
	 */
	private String getOpenApiConnectErrorCode(String response) {
		// Takes the first E2100xx code found anywhere in the body, without needing the error field
		// around it.
		Pattern open_connect_pattern = Pattern.compile("(E2100[0-9]{2})");
		Matcher open_connect_matcher = open_connect_pattern.matcher(response);
		if(open_connect_matcher.find()) {
			return open_connect_matcher.group(1);
		} else {
			return "";
		}

	}

	/**
	 * ロギング ＞ リクエスト
	 */
	private void loggingRequest() {
	}

	/**
	 * ロギング ＞ レスポンス
	 * 
	 * @param response
	 *            リスポンス
	 */
	private void loggingResponse(NetworkResponse response) {
	}

	/**
	 * ロギング ＞ レスポンス
	 * 
	 * @param response
	 *            リスポンス
	 * @param headers
	 *            ヘッダ
	 * @param statusCode
	 *            ステータス
	 */
	private void loggingResponse(ApiResult response, Map<String, String> headers,
			int statusCode) {
	}

	/**
	 * ロギング ＞ レスポンス
	 * 
	 * @param response
	 *            リスポンス
	 * @param headers
	 *            ヘッダ
	 * @param statusCode
	 *            ステータス
	 */
	private void loggingResponse(T response, Map<String, String> headers,
			int statusCode) {
	}
	
	/**
	 * Splits long messages into 4000-character log lines. For example, 9000 characters give
	 * spilitnum = 2, which logs chars 0–4000, 4000–8000, then 8000–9000.
	 */
	private void loggingWith(String tag, String msg){
        int maxLogSize = 4000;
        if (msg.length() > maxLogSize) {
            int spilitnum = msg.length()/maxLogSize;
            for (int i = 0; i <= spilitnum; i++) {
                int start = i * maxLogSize;
                int end = (i+1) * maxLogSize;
                if (end >= msg.length()) {
                    Log.d(tag, msg.substring(start));
                } else {
                    Log.d(tag, msg.substring(start, end));
                }
            }
        } else {
        	Log.d(tag, msg);
        }
	}
}
