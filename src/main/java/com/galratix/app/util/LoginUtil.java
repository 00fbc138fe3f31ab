package com.galratix.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.galratix.app.auth.entity.UserInfo;
import com.galratix.app.common.DmmCommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * ログイン状態の確認とログイン画面の起動
 */
public final class LoginUtil {

    /**
     * ログアウトを受け取るリスナー
     */
    public interface OnLogoutListener {
        void onLogout();
    }

    private static final List<OnLogoutListener> LOGOUT_LISTENERS = new ArrayList<>();

    private LoginUtil() {
    }

    /**
     * ログイン画面が保存したアクセストークンがあればログイン中
     */
    public static boolean isLogin(Context context) {
        return !DmmCommonUtil.isEmpty(new UserInfo(context).getAccessToken());
    }

    public static void showLoginActivity(Activity activity, Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    public static void addOnLogoutListener(OnLogoutListener listener) {
        LOGOUT_LISTENERS.add(listener);
    }

    public static void callbackOnLogoutListeners() {
        for (OnLogoutListener listener : new ArrayList<>(LOGOUT_LISTENERS)) {
            listener.onLogout();
        }
    }
}
