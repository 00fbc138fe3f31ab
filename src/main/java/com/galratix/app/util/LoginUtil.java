/*
 * Checks the login state by whether a stored access token exists and starts a caller-supplied
 * login intent for a result.
 */
package com.galratix.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.galratix.app.auth.entity.UserInfo;
import com.galratix.app.common.DmmCommonUtil;

/**
 * ログイン状態の確認とログイン画面の起動
 */
public final class LoginUtil {

    private LoginUtil() {
    }

    /**
     * ログイン画面が保存したアクセストークンがあればログイン中
     */
    public static boolean isLogin(Context context) {
        // Any non-empty token counts as logged in; no expiry or server check is made here.
        return !DmmCommonUtil.isEmpty(new UserInfo(context).getAccessToken());
    }

    public static void showLoginActivity(Activity activity, Intent intent, int requestCode) {
        // The result comes back to the given activity's onActivityResult with this requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * ログアウトの通知。ログアウトを受け取るリスナーを登録する所がアプリに無いため、何もしない
     */
    public static void callbackOnLogoutListeners() {
    }
}
