/*
 * Stores, reads and removes the authorization code under the spAuthCode key of the preferences
 * file that Model opens. getFromUrl only pulls the code query parameter out of a redirect Uri, and
 * the caller decides whether to pass it to save.
 */
package com.galratix.lib.auth.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.galratix.lib.auth.util.L;
import com.galratix.lib.auth.util.StringUtils;

public class AuthCodeModel extends Model {

    /** ログ用タグ */
    private final static String TAG = "AuthCodeModel";

    /**
     * DI処理を施した状態のインスタンス作成用
     */
    public AuthCodeModel(Context context) {
        super(context);
    }

    public String save(String authCode) {
        savePref("spAuthCode", authCode);
        return authCode;
    }

    public String getFromUrl(Uri url) {
        // getQueryParameter yields null when the Uri has no code parameter; any value
        // StringUtils.isBlank accepts is replaced by "".
        String authCode = url.getQueryParameter("code");
        if(StringUtils.isBlank(authCode)) {
            authCode = "";
        }
        return authCode;
    }

    /**
     * 設定ファイルから認可コードを情報を取得する
     * @return String 認可コード
     */
    public String getFromSharedPreference() {
        SharedPreferences pref = getPref();
        return pref.getString("spAuthCode", "");
    }

    /**
     * 設定ファイルから認可コードを削除する
     * 既に削除されている場合は何もしない
     */
    public void delete() {
        if(super.deletePref("spAuthCode")) { L.d(TAG, "認可コードを削除しました"); }
    }

}
