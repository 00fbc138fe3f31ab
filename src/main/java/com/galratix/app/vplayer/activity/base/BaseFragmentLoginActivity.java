/*
 * Base for screens that need a login, built on BaseActivity. Each time the screen resumes it
 * registers a receiver for "show_login" broadcasts, which run the subclass's callLogin. Unless the
 * check flag is off, it then asks the subclass's auth service whether the user is logged in and
 * calls alreadyLogin or yetLogin. The receiver is removed on pause, so those requests are handled
 * only while the screen is resumed. A successful onLoginResult turns the resume check off, calls
 * succeededLogin and sends an ordered broadcast to the tab screens, and a failed one turns the
 * check back on.
 */
package com.galratix.app.vplayer.activity.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.WindowManager;

import com.galratix.app.auth.entity.UserInfo;
import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;
import com.galratix.app.util2.ToastUtil;
import com.galratix.app.vplayer.receiver.VplayerBroadcastReceiver;

/**
 * ログインをする画面で使用する Class
 */
public abstract class BaseFragmentLoginActivity extends BaseActivity {
    /**
     * Result receiver for the ordered broadcast; it is created on the first successful login and
     * reused after that.
     */
    private VplayerBroadcastReceiver mLoginSuccessBroadcastReceiver;
    /**
     * Starts true so the first resume checks the login state; it is cleared after a successful
     * login and set again on failure or through setCheckLogin.
     */
    private boolean mIsLoginCall = true;
    private final VplayerBroadcastReceiver mLoginRequestBroadcastReceiver =
            new VplayerBroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // The action is compared with equals below, so a null action must return
                    // first.
                    if (intent.getAction() == null) {
                        return;
                    }
                    if (intent.getAction().equals("show_login")) {
                        callLogin();
                    }
                }
            };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public void onResume() {
        super.onResume();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("show_login");
        // Registered in onResume and removed in onPause, so each registration has a matching
        // removal as the two calls alternate.
        registerReceiver(mLoginRequestBroadcastReceiver, intentFilter);
        // The receiver above stays registered even when the login check is skipped.
        if (!mIsLoginCall) {
            return;
        }
        chkLogin();
    }

    @Override
    protected void onPause() {
        unregisterReceiver(mLoginRequestBroadcastReceiver);
        super.onPause();
    }

    /**
     * ログイン処理を呼び出す
     */
    public abstract void callLogin();

    /**
     * ログイン済みの時に呼ばれる
     */
    protected abstract void alreadyLogin();

    /**
     * ログインしていない時に呼ばれる
     */
    protected abstract void yetLogin();

    /**
     * ログイン状態を確認して後の処理を行う
     */
    protected void chkLogin() {
        // For example, a logged-out user on resume gets yetLogin, and a logged-in one gets
        // alreadyLogin, on every resume while the flag is true.
        if (isLogin()) {
            alreadyLogin();
        } else {
            yetLogin();
        }
    }

    /**
     * ログインが済んでいる時にtrueを返す
     *
     * @return ログイン済みの時にtrue
     */
    protected boolean isLogin() {
        // Depends on the subclass's auth service, which must be available by the first onResume.
        return getDMMAuthHostService().isLogin();
    }

    public abstract DMMAuthHostService getDMMAuthHostService();

    /**
     * サインインで保存されたユーザー情報（exploit/unique/secure id）
     */
    public UserInfo getUserInfo() {
        // Builds a new UserInfo from the application context on every call.
        return new UserInfo(getApplicationContext());
    }

    /**
     * ログインが成功した時に呼ばれる。onResume のログインチェックは成功後は行われないので、続きの処理をここで行う
     */
    protected void succeededLogin() {
    }

    /**
     * ログイン処理完了時に呼ばれる。
     * <p>
     * 成功時はログイン表示の切り替えをタブ画面へブロードキャストする。
     *
     * @param isSuccess ログイン完了時にtrue
     */
    protected void onLoginResult(boolean isSuccess) {
        if (isSuccess) {
            // Cleared before succeededLogin, so later resumes skip chkLogin and the follow-up work
            // has to happen in succeededLogin.
            mIsLoginCall = false;
            succeededLogin();
            if (null == mLoginSuccessBroadcastReceiver) {
                mLoginSuccessBroadcastReceiver = new VplayerBroadcastReceiver();
            }
            // Tab screens read the "broadcast_action" extra; the ordered send uses no permission,
            // starts with RESULT_OK and ends at the receiver kept in the field.
            Intent intent = new Intent("broadcast_tab_fragment");
            intent.putExtra("broadcast_action",
                    "toggle_login_display");
            sendOrderedBroadcast(intent,
                    null,
                    mLoginSuccessBroadcastReceiver,
                    null,
                    Activity.RESULT_OK,
                    null,
                    null);
        } else {
            // A failed login re-enables the check, so the next resume calls chkLogin again.
            mIsLoginCall = true;
        }
    }

    // ログインチェックをするかしないかのフラグを設定する
    public void setCheckLogin(boolean isCallLogin) {
        mIsLoginCall = isCallLogin;
    }

    /**
     * トースト表示
     *
     * @param msgResId 表示するメッセージのリソースID
     */
    public void showToast(int msgResId) {
        // A new ToastUtil is built on the application context for each message.
        ToastUtil toastUtil = new ToastUtil(getApplicationContext());
        toastUtil.showToast(msgResId);
    }

    /**
     * トースト表示
     *
     * @param msg 表示するメッセージ
     */
    public void showToast(String msg) {
        ToastUtil toastUtil = new ToastUtil(getApplicationContext());
        toastUtil.showToast(msg);
    }
}
