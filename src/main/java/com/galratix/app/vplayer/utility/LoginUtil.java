package com.galratix.app.vplayer.utility;

import android.content.Context;
import android.text.TextUtils;

import com.galratix.android.lib.auth.listener.TokenEventCancelReason;
import com.galratix.android.lib.auth.listener.TokenEventListener;
import com.galratix.android.lib.auth.model.HttpError;
import com.galratix.app.auth.entity.UserInfo;
import com.galratix.app.digital.auth.domain.UserSecrets;
import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.listener.AutoLoginListener;

import java.util.ArrayList;
import java.util.EventListener;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * ログイン関連Util.
 */
public final class LoginUtil {

    private static final Object sLock = new Object();
    private static ArrayList<OnAutoLoginListener> sOnAutoLoginListenerList;
    private static AtomicBoolean sGetSessionConnection = new AtomicBoolean(false);

    private LoginUtil() {
    }

    /**
     * 自動ログイン.
     * ログイン状態の場合にトークンを更新し、完了時に登録されたリスナーへ通知する。
     *
     * @param dmmAuthHostService DMMAuthHostService
     * @param listener           自動ログインリスナー
     */
    public static void autoLogin(DMMAuthHostService dmmAuthHostService, final OnAutoLoginListener listener) {
        // isLoginで通信せずに判定
        boolean isLogin = dmmAuthHostService.isLogin();
        // A caller that is not logged in is answered at once with false and is not queued.
        if (!isLogin) {
            listener.onCompleteAutoLogin(false);
            return;
        }

        synchronized (sLock) {
            if (null == sOnAutoLoginListenerList) {
                sOnAutoLoginListenerList = new ArrayList<>();
            }
            // All callers are queued. Only the first one starts a token refresh, and later callers
            // get the same result when it finishes.
            sOnAutoLoginListenerList.add(listener);
        }

        if (!sGetSessionConnection.compareAndSet(false, true)) {
            return;
        }

        TokenEventListener tokenEventListener = new TokenEventListener() {
            @Override
            public void onCompleteLogin(String accessToken) {
                // The flag is cleared with the list before listeners are notified, so a call during
                // notification starts a new refresh.
                notifyCompleteAutoLogin(true);
            }

            @Override
            public void onStartPublishToken() {
                // 処理なし
            }

            @Override
            public void onFailedLogin(HttpError error) {
                notifyCompleteAutoLogin(false);
            }

            @Override
            public void onCancelLogin(TokenEventCancelReason reason) {
                // On cancel, the result is the login state at that moment and not a fixed false.
                notifyCompleteAutoLogin(dmmAuthHostService.isLogin());
            }
        };
        // The listener list was created above before this call, so notifyCompleteAutoLogin always
        // sees a non-null list.
        dmmAuthHostService.refreshToken(tokenEventListener);
    }

    /**
     * Null and empty ids both mean anonymous. Returns true for anonymous to logged in, logged in
     * to anonymous, or a different account. Returns false when both are anonymous.
     */
    public static boolean isLoginStatusChanged(String mOldExploitId, UserSecrets userSecrets) {
        // 匿名からログインした場合
        if ((mOldExploitId == null || mOldExploitId.isEmpty())
                && userSecrets.getExploitId() != null
                && !userSecrets.getExploitId().isEmpty()) {
            return true;
        }

        // 匿名に戻った場合
        if (mOldExploitId != null
                && !mOldExploitId.isEmpty()
                && (userSecrets.getExploitId() == null || (userSecrets.getExploitId() != null && userSecrets.getExploitId().isEmpty()))) {
            return true;
        }
        // 別のアカウントでログインした場合
        if (mOldExploitId != null
                && !mOldExploitId.isEmpty()
                && (userSecrets.getExploitId() != null || !userSecrets.getExploitId().isEmpty())
                && (!mOldExploitId.equals(userSecrets.getExploitId()))) {
            return true;
        }
        return false;
    }

    /**
     * 自動ログイン完了リスナーを通知する.
     *
     * @param result ログインの成否
     */
    private static void notifyCompleteAutoLogin(boolean result) {
        synchronized (sLock) {
            // Copies the list, clears it and the flag, then iterates over the copy, so each queued
            // listener is called once per refresh.
            ArrayList<OnAutoLoginListener> onAutoLoginListenerRetList = new ArrayList<>(sOnAutoLoginListenerList);
            sOnAutoLoginListenerList.clear();
            sGetSessionConnection.set(false);
            for (OnAutoLoginListener listener : onAutoLoginListenerRetList) {
                listener.onCompleteAutoLogin(result);
            }
        }
    }

    /**
     * 自動ログイン完了リスナー.
     */
    public interface OnAutoLoginListener extends EventListener {
        /**
         * 自動ログイン完了通知. 成功/失敗をどちらも返す
         *
         * @param result 自動ログインの結果
         */
        void onCompleteAutoLogin(boolean result);
    }

    /**
     * ログイン済みか. A user with an exploit id is logged in.
     */
    public static boolean isLogin(UserInfo userInfo) {
        return userInfo != null && !TextUtils.isEmpty(userInfo.getExploitId());
    }

    /**
     * ユーザ情報の更新. A logged-in user's stored info stands as it is (notRefreshUserInfoListener);
     * otherwise the listener gets refreshUserInfoListener with the message to show, and checks the
     * login itself.
     */
    public static void updateUserInfo(Context context, AutoLoginListener listener) {
        if (isLogin(new UserInfo(context))) {
            listener.notRefreshUserInfoListener();
        } else {
            listener.refreshUserInfoListener(context.getString(R.string.error_msg_login_retry));
        }
    }
}
