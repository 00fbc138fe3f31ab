/*
 * Obtains, renews and stores tokens for the authorization-code, exchange and refresh grants and
 * keeps them in the shared preferences file under the sp keys. publishToken trades an
 * authorization code at the token endpoint, and on success saves the result and chains into
 * extendToken. extendToken exchanges the new access token and saves again before calling
 * onCompleteLogin. refreshAccessToken decides from the stored expiry whether to run
 * doTokenRefresh, which uses the refresh token and also ends in extendToken. The three requests
 * build the URL, header and JSON body the same way and report to the LoginEventListener from the
 * two-argument constructor.
 */
package com.galratix.lib.auth.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.galratix.lib.auth.Auth;
import com.galratix.lib.auth.Settings;
import com.galratix.lib.auth.Urls;
import com.galratix.lib.auth.entity.Token;
import com.galratix.lib.auth.listener.LoginEventListener;
import com.galratix.lib.auth.service.ExtendTokenParser;
import com.galratix.lib.auth.service.GetTokenParser;
import com.galratix.lib.auth.util.GrantType;
import com.galratix.lib.auth.util.JsonUtils;
import com.galratix.lib.auth.util.L;
import com.galratix.lib.auth.util.NetworkUtils;
import com.galratix.lib.auth.util.StringUtils;
import com.galratix.lib.auth.util.network.ApiResultParser;
import com.galratix.lib.auth.util.network.HttpConnect;
import com.galratix.lib.auth.util.network.HttpError;
import com.galratix.lib.auth.util.network.HttpResultListener;
import com.galratix.lib.auth.util.network.RequestParams;

import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenModel extends Model {

    /** ログ用タグ */
    private static final String TAG = "TokenModel";

    /** ヘッダー */
    private static final String HTTP_HEADER = "Authorization:Basic ";

    /**
     * グラントタイプ
     */
    private static final String GRANT_TYPE = "grant_type";
    /**
     * Field names for the JSON request bodies built from a HashMap by JsonUtils.map2json; USER_ID
     * is public because SessionModel builds its body with it.
     */
    private static final String CODE = "code";
    private static final String REDIRECT_URI = "redirect_uri";
    private static final String ACCESS_TOKEN = "access_token";
    private static final String REFRESH_TOKEN = "refresh_token";
    public static final String SCOPE = "scope";

    /** ユーザーID (User) */
    public static final String USER_ID = "user_id";

    /** トークン有効期限の既定値 */
    private static final int DEFAULT_TOKEN_EXPIRE = 0;

    /**
     * Appended to Urls.getTokenUrl for all three grant requests, while SessionModel appends
     * issueSessionId to the same base.
     */
    private static final String URL_SUFFIX = "token";

    private Context context;
    /**
     * Null when built with the one-argument constructor; publishToken, extendToken,
     * refreshAccessToken and doTokenRefresh all call it, so those need the two-argument form.
     */
    private LoginEventListener callback;

    /**
     * DI処理を施した状態のインスタンス作成用
     * @param context Context
     */
    public TokenModel(Context context) {
        super(context);
        this.context = context;
        this.callback = null;
    }

    /**
     * ログイン用
     * @param context DI処理を施したコンテキストを渡す
     * @param callback ログイン処理の通知先
     */
    public TokenModel(Context context, LoginEventListener callback) {
        super(context);
        this.context = context;
        this.callback = callback;
    }

    /**
     * トークンを保存する
     * @param token Token
     */
    public Token save(Token token) {
        // jsonの内容を保存
        savePref("spAccessToken", token.getAccessToken());
        savePref("spAccessTokenType", token.getTokenType());
        savePref("spAccessTokenExpire", token.getExpire());
        savePref("spAccessTokenScope", token.getScope());
        // Access token, type, expiry and scope are overwritten on every save, but refresh and id
        // tokens only when non-blank, so a later response without them keeps the values stored by
        // an earlier save.
        if(!StringUtils.isBlank(token.getRefreshToken())) { savePref("spRefreshToken", token.getRefreshToken()); }
        if(!StringUtils.isBlank(token.getRowIdToken())) { savePref("spIdToken", token.getRowIdToken()); }

        return token;
    }

    /**
     * アクセストークンを取得する
     * @return String アクセストークン
     */
    public String getAccessToken() {
        SharedPreferences pref = getPref();
        return pref.getString("spAccessToken", "");
    }

    /**
     * トークンタイプを取得する
     * @return String トークンタイプ
     */
    public String getTokenType() {
        SharedPreferences pref = getPref();
        return pref.getString("spAccessTokenType", "");
    }

    /**
     * トークン有効期限を取得する
     * @return Integer トークン有効期限 無い場合はnull
     */
    public Integer getTokenExpire() {
        SharedPreferences pref = getPref();
        // Integer.MIN_VALUE marks a missing key, so absence yields null rather than a number;
        // getToken instead falls back to DEFAULT_TOKEN_EXPIRE.
        int expire = pref.getInt("spAccessTokenExpire", Integer.MIN_VALUE);
        return (expire == Integer.MIN_VALUE) ? null : Integer.valueOf(expire) ;
    }

    /**
     * トークンスコープを取得する
     * @return String トークンスコープ
     */
    public String getTokenScope() {
        SharedPreferences pref = getPref();
        return pref.getString("spAccessTokenScope", "");
    }

    /**
     * リフレッシュトークンを取得する
     * @return String リフレッシュトークン
     */
    public String getRefreshToken() {
        SharedPreferences pref = getPref();
        return pref.getString("spRefreshToken", "");
    }

    /**
     * IDトークン
     * @return String IDトークン
     */
    public String getRowIdToken() {
        SharedPreferences pref = getPref();
        return pref.getString("spIdToken", "");
    }

    /**
     * ユーザーIDを取得する
     * @return String ユーザーID
     */
    public String getUserid() {
        // Returns null when no id token is stored, "" when JSONObject throws while reading the
        // claims, otherwise the user_id string.
        String userId = null;
        String idToken = getRowIdToken();
        if(!StringUtils.isEmpty(idToken)) {
            try {
                // getClaimsFromJWT turns the stored id token into JSON text whose user_id member
                // is read; getString throws JSONException when that member is missing.
                JSONObject idJson = new JSONObject(ApiResultParser.getClaimsFromJWT(idToken));
                userId  = idJson.getString(USER_ID);
            } catch (JSONException e) {
                e.printStackTrace();
                userId= "";
            }
        }
        return userId;
    }

    /**
     * トークンを取得する
     * @return Token トークンクラス
     */
    @Deprecated
    public Token getToken() {
        // Builds a Token from the stored values with completed set true even when nothing is
        // stored; expiry falls back to 0 and the id token is set only when non-blank.
        SharedPreferences pref = getPref();
        Token t = new Token();
        t.setAccessToken(pref.getString("spAccessToken", ""));
        t.setTokenType(pref.getString("spAccessTokenType", ""));
        t.setExpire(pref.getInt("spAccessTokenExpire", DEFAULT_TOKEN_EXPIRE));
        t.setScope(pref.getString("spAccessTokenScope", ""));
        t.setRefreshToken(pref.getString("spRefreshToken", ""));
        String rowIdToken = pref.getString("spIdToken", "");
        if(!StringUtils.isBlank(rowIdToken)) {
            t.setRowIdToken(rowIdToken);
        }
        t.setCompleted(true);
        return t;
    }

    /**
     * トークンの発行を行う
     * @param authCode 認可コード
     * @param redirect 認可コード取得に使ったredirect_uri
     */
    public void publishToken(String authCode, String redirect) {
        // onStartPublishToken fires before the offline check, so even an offline attempt reports a
        // start followed by onFailedLogin.
        callback.onStartPublishToken();

        Bundle args = new Bundle();
        // トークンを発行するためのパラメータを取得
        HashMap<String, String> param = new HashMap<String, String>();
        // Body for the authorization-code grant: grant type, the code, and the same redirect URI
        // used to obtain that code.
        param.put(GRANT_TYPE, GrantType.AUTHORIZATION_CODE.getType());
        param.put(CODE, authCode);
        param.put(REDIRECT_URI, redirect);

        // HTTPのパラメータを取得
        RequestParams p = new RequestParams();
        // 利用環境のURL取得
        String url = Urls.getTokenUrl(context) + URL_SUFFIX;
        p.setUrl(url);
        // The header is HTTP_HEADER followed by Settings.getClientInfo, built the same way in all
        // three grant requests.
        p.setHeader(HTTP_HEADER + Settings.getClientInfo(context));
        try {
            p.setContent(JsonUtils.map2json(param).getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            p.setContent(null);
            L.e(TAG, "APIに渡すパラメーターの設定に失敗しました");
            e.printStackTrace();
        }
        args.putSerializable("bundleKeyToken", p);

        HttpResultListener<Token> listener = new HttpResultListener<Token>() {

            @Override
            public void startLoading() {
                L.d("トークン発行処理開始");
            }

            @Override
            public void onSuccess(Token result) {
                // Only a result reporting success is saved and passed to extendToken; otherwise
                // the listener is not called again.
                if(result.isSuccess()) {
                    save(result);
                    extendToken(result.getAccessToken());
                }
            }

            @Override
            public void onFailed(HttpError error) {
                L.d("トークン発行失敗");
                L.e(TAG, error);

                // A failed code exchange calls Auth.logout(context) before the listener hears of
                // it; failures in extendToken and doTokenRefresh do not call logout.
                Auth.logout(context);
                callback.onFailedLogin(error);
            }

            @Override
            public void onCanceled() {
                L.d("トークン発行キャンセル");
                L.d(TAG, "接続をキャンセルしました");
                Auth.logout(context);
                callback.onCancelLogin();
            }
        };

        // Offline, the failure is reported at once on the calling thread with NETWORK_ERROR_CODE
        // and no HTTP request is made.
        if(!NetworkUtils.isOnline(context)) {
            HttpError error = new HttpError();
            error.setErrorCode(HttpError.NETWORK_ERROR_CODE);
            error.setMessage("Internetと繋がらないので、確認してください。");
            listener.onFailed(error);
        } else {
            HttpConnect test = new HttpConnect(context, p, listener, new GetTokenParser());
            test.initConnect();
        }


    }

    /**
     * アクセストークンの延長を行う
     * @param token アクセストークン
     */
    private void extendToken(String token) {

        // A blank token only reaches L.e and returns, so the chain stops after the earlier save
        // with no listener call.
        if(StringUtils.isBlank(token)) {
            L.e(TAG, "パラメーターがnullです");
        } else {
            callback.onStartExtendToken();
            Bundle args = new Bundle();
            // トークンを延長するためのパラメータを取得
            HashMap<String, String> param = new HashMap<String, String>();
            // The exchange grant sends the access token just obtained; a successful response
            // replaces the stored token once more.
            param.put(GRANT_TYPE, GrantType.EXCHANGE_TOKEN.getType());
            param.put(ACCESS_TOKEN, token);

            // HTTPのパラメータを取得
            RequestParams p = new RequestParams();
            // 利用環境のURL取得
            String url = Urls.getTokenUrl(context) + URL_SUFFIX;
            p.setUrl(url);
            p.setHeader(HTTP_HEADER + Settings.getClientInfo(context));
            try {
                p.setContent(JsonUtils.map2json(param).getBytes("UTF-8"));
            } catch (UnsupportedEncodingException e) {
                p.setContent(null);
                L.e("Entityのセットに失敗@Token.extendToken");
                e.printStackTrace();
            }
            args.putSerializable("bundleKeyTokenExtend", p);

            HttpResultListener<Token> listener = new HttpResultListener<Token>() {

                @Override
                public void startLoading() {
                    L.d("トークン延長処理開始");
                }

                @Override
                public void onSuccess(Token result) {
                    if(result.isSuccess()) {
                        L.d("トークン延長成功");
                        save(result);
                        // onCompleteLogin is the only success signal of the whole login or refresh
                        // chain, reached after the second save.
                        callback.onCompleteLogin();
                    }
                }

                @Override
                public void onFailed(HttpError error) {
                    L.e(TAG, error);
                    callback.onFailedLogin(error);
                }

                @Override
                public void onCanceled() {
                    L.d("トークン延長キャンセル");
                    L.d(TAG, "接続をキャンセルしました");
                    callback.onCancelLogin();
                }
            };

            if(!NetworkUtils.isOnline(context)) {
                HttpError error = new HttpError();
                // Offline, the failure is reported at once on the calling thread with code 999999
                // and no request is sent.
                error.setErrorCode(999999);
                error.setMessage("Internetと繋がらないので、確認してください。"); listener.onFailed(error);
            } else {
                HttpConnect con = new HttpConnect(context, p, listener, new ExtendTokenParser());
                con.initConnect();
            }

        }
    }

    /**
     * リフレッシュトークンの処理を行う
     * ・現在時刻の1時間後がアクセストークンの有効期限を過ぎていればリフレッシュ処理を行う。
     * ・そうでない場合はリフレッシュせずキャンセルを通知する
     */
    public void refreshAccessToken() {

        // 有効期限(秒)をミリ秒に変換
        long expireTimeMillis = Long.parseLong(String.valueOf(this.getTokenExpire())) * 1000;
        // 現在時刻の1時間後と比較する
        Date currentDate = new Date(System.currentTimeMillis() + (1000 * 60 * 60));
        // The stored expiry is treated as epoch seconds and compared with now plus one hour: with
        // an expiry 30 minutes ahead, now plus one hour is later, so compareTo is positive and the
        // token is refreshed; with one 2 hours ahead, onCancelLogin is called instead.
        Date expireDate = new Date(expireTimeMillis);
        Log.e(TAG, "current：" + currentDate.toString());
        Log.e(TAG, "expireDate：" + expireDate.toString());
        // アクセストークンの期限を過ぎている場合
        if (currentDate.compareTo(expireDate) > 0) {
            doTokenRefresh();
        } else {
            // リフレッシュ処理を実行しない
            L.d(TAG, String.format("トークン有効期間に猶予があるためリフレッシュしませんでした。(%s)", expireDate.toString()));
            // Skipping the refresh is reported through onCancelLogin, the same callback a
            // cancelled request uses.
            callback.onCancelLogin();
        }
    }

    /**
     * トークンデータを削除する
     */
    public void delete() {
        // access_token
        if(super.deletePref("spAccessToken")) { L.d(TAG, "アクセストークンを削除しました"); }
        // token_type
        if(super.deletePref("spAccessTokenType")) { L.d(TAG, "トークンタイプを削除しました"); }
        // expire
        if(super.deletePref("spAccessTokenExpire")) { L.d(TAG, "トークン有効期限を削除しました"); }
        // scope
        if(super.deletePref("spAccessTokenScope")) { L.d(TAG, "トークンスコープを削除しました"); }
        // refresh_token
        if(super.deletePref("spRefreshToken")) { L.d(TAG, "リフレッシュトークンを削除しました"); }
        // id_token
        if(super.deletePref("spIdToken")) { L.d(TAG, "IDトークンを削除しました"); }
    }

    /**
     * アクセストークンのリフレッシュトークンを利用したリフレッシュ処理
     */
    private void doTokenRefresh() {
        // Refresh needs the stored refresh token; when it is blank the method returns without
        // calling the listener, even though refreshAccessToken chose to refresh.
        String rToken = this.getRefreshToken();
        String scope = this.getTokenScope();
        if(StringUtils.isBlank(rToken)) {
            L.e(TAG, "パラメーターがnullです");
        } else {
            callback.onStartExtendToken();
            Bundle args = new Bundle();
            // トークンをリフレッシュするためのパラメータを取得
            HashMap<String, String> param = new HashMap<String, String>();
            param.put(GRANT_TYPE, GrantType.REFRESH_TOKEN.getType());
            param.put(REFRESH_TOKEN, rToken);
            // The stored scope is repeated in the request only when one was saved; a blank scope
            // leaves the field out of the body.
            if(!StringUtils.isBlank(scope)) {
                param.put(SCOPE, scope);
            }

            // HTTPのパラメータを取得
            RequestParams p = new RequestParams();
            // 利用環境のURL取得
            String url = Urls.getTokenUrl(context) + URL_SUFFIX;
            p.setUrl(url);
            p.setHeader(HTTP_HEADER + Settings.getClientInfo(context));
            try {
                p.setContent(JsonUtils.map2json(param).getBytes("UTF-8"));
            } catch (UnsupportedEncodingException e) {
                p.setContent(null);
                L.e("Entityのセットに失敗@Token.extendToken");
                e.printStackTrace();
            }
            args.putSerializable("bundleKeyTokenExtend", p);

            HttpResultListener<Token> listener = new HttpResultListener<Token>() {

                @Override
                public void startLoading() {
                    L.d("トークンリフレッシュ処理開始");
                }

                @Override
                public void onSuccess(Token result) {
                    L.d("トークンリフレッシュ成功");
                    // Unlike publishToken, the result is saved and extended without checking
                    // isSuccess first.
                    save(result);
                    extendToken(result.getAccessToken());
                }

                @Override
                public void onFailed(HttpError error) {
                    L.e(TAG, error);
                    callback.onFailedLogin(error);
                }

                @Override
                public void onCanceled() {
                    L.d("トークンリフレッシュキャンセル");
                    L.d(TAG, "接続をキャンセルしました");
                    callback.onCancelLogin();
                }
            };

            if(!NetworkUtils.isOnline(context)) {
                HttpError error = new HttpError();
                error.setErrorCode(999999);
                error.setMessage("Internetと繋がらないので、確認してください。"); listener.onFailed(error);
            } else {
                // The refresh response is parsed with GetTokenParser, the same parser as the code
                // exchange, while extendToken uses ExtendTokenParser.
                HttpConnect con = new HttpConnect(context, p, listener, new GetTokenParser());
                con.initConnect();
            }

        }
    }

}
