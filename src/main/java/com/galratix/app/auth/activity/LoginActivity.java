/*
 * Hosts the login page in a LoginWebView and returns the outcome of login plus session setup to
 * the calling activity as a result code. The web view's LoginWebViewClient reports login events
 * back to this activity through the LoginEventListener callbacks. On success, user id and access
 * token are copied from TokenModel into a UserInfo, and Auth.getSession then fills in the unique
 * and secure ids before finishing with RESULT_OK. A failure finishes with RESULT_FAILED and an
 * error message extra, while a cancel or a null session finishes with RESULT_CANCELED. A progress
 * dialog covers page loads and the session request, but only while the activity is resumed.
 */
package com.galratix.app.auth.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.galratix.app.auth.base.BaseActivity;
import com.galratix.app.auth.entity.UserInfo;
import com.galratix.app.common.R;
import com.galratix.app.factory.ProgressDialogFactory;
import com.galratix.lib.auth.Auth;
import com.galratix.lib.auth.Urls;
import com.galratix.lib.auth.entity.Session;
import com.galratix.lib.auth.listener.LoginEventListener;
import com.galratix.lib.auth.listener.SessionEventListener;
import com.galratix.lib.auth.login.LoginWebView;
import com.galratix.lib.auth.login.LoginWebViewClient;
import com.galratix.lib.auth.model.TokenModel;
import com.galratix.lib.auth.util.network.HttpError;

/**
 * ログインアクティビティクラス
 */
public class LoginActivity extends BaseActivity implements LoginEventListener {

    /**
     * fireFinish puts the error message under this key, and only when the result is RESULT_FAILED.
     */
    public static final String EXTRA_KEY_FAILED_MESSAGE = "EXTRA_KEY_FAILED_MESSAGE";

    /**
     * ログイン結果
     */
    public static final int RESULT_FAILED = 1;

    /**
     * ログ出力フラグ
     */
    public static final boolean DEBUG = false;

    /**
     * Assigned in initLoginWebView during onCreate; onKeyDown still null-checks it before use.
     */
    private LoginWebView mLoginWebView;

    /**
     * At most one dialog is tracked: showProgress replaces it only when none is showing, and
     * dismissProgress nulls it after dismissing.
     */
    private ProgressDialog mProgressDialog;

    /**
     * True only between onResume and onPause, so showProgress never opens a dialog while the
     * activity is in the background.
     */
    private boolean mIsVisible;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Runs once per creation, so the login URL is loaded each time the activity is created.
        initLoginWebView();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();

        mIsVisible = true;
    }

    @Override
    protected void onPause() {
        mIsVisible = false;
        super.onPause();
    }

    /**
     * Back first steps through the web history and consumes the key; only when there is no history
     * does default handling run and close the screen.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mLoginWebView != null) {
                if (mLoginWebView.canGoBack()) {
                    mLoginWebView.goBack();
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCallRegistration() {
    }

    @Override
    public void onStartPublishToken() {
    }

    @Override
    public void onStartExtendToken() {
    }

    /**
     * UserInfo is final so the anonymous session listener can add the session ids to the same
     * object once the session arrives.
     */
    @Override
    public void onCompleteLogin() {
        TokenModel tokenModel = new TokenModel(this);
        final UserInfo userInfo = new UserInfo(this);
        userInfo.setUserId(tokenModel.getUserid());
        userInfo.setExploitId(tokenModel.getUserid());
        userInfo.setAccessToken(tokenModel.getAccessToken());

        Auth.getSession(this, new SessionEventListener() {

            @Override
            public void onStartSession() {
                showProgress();
            }

            @Override
            public void onCompleteSession(Session session) {
                dismissProgress();

                // A missing session counts as a cancellation, not a failure, so no message extra
                // is returned.
                if (session == null) {
                    fireFinish(RESULT_CANCELED);
                    return;
                }

                userInfo.setUniqueId(session.getUniqueId());
                userInfo.setSecureId(session.getSecureId());

                fireFinish(RESULT_OK);
            }

            @Override
            public void onFailedSession(HttpError httpError) {
                dismissProgress();

                // MSGSTR: レスポンスから取得したエラーメッセージ
                fireFinish(RESULT_FAILED, httpError.getMessage());
            }

            @Override
            public void onCancelSessions() {
                dismissProgress();

                fireFinish(RESULT_CANCELED);
            }
        });
    }

    /**
     * A login error ends the activity with RESULT_FAILED and passes on the message from the
     * HttpError.
     */
    @Override
    public void onFailedLogin(HttpError httpError) {
        dismissProgress();

        // MSGSTR: レスポンスから取得したエラーメッセージ
        fireFinish(RESULT_FAILED, httpError.getMessage());
    }

    @Override
    public void onCancelLogin() {
        dismissProgress();

        fireFinish(RESULT_CANCELED);
    }

    private void initLoginWebView() {
        // The cast requires the layout element with this id to be a LoginWebView.
        mLoginWebView = (LoginWebView) findViewById(R.id.login_web_view);

        // The activity is both context and listener, so the client's login events arrive at
        // onCompleteLogin, onFailedLogin and onCancelLogin here.
        LoginWebViewClient client = new LoginWebViewClient(this, this);
        mLoginWebView.setWebViewClient(client);
        mLoginWebView.getSettings().setJavaScriptEnabled(true);

        mLoginWebView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                // Any progress below 100 calls showProgress, which does nothing while a dialog is
                // already showing. For example, progress 10, 50 and 80 open one dialog, and 100
                // dismisses it.
                if (progress == 100) {
                    dismissProgress();
                } else {
                    showProgress();
                }
            }
        });

        // 一般ユーザー向け APIドメイン（スマホ向け）の設定
        boolean isGeneral = true;

        // The true flag picks the general-user login URL.
        mLoginWebView.loadUrl(Urls.getDefaultLoginUrl(this, isGeneral));
    }

    private void showProgress() {
        // A finishing or paused activity gets no dialog, and a dialog already on screen is left
        // alone.
        if (!isFinishing() && mIsVisible) {
            if (mProgressDialog == null || !mProgressDialog.isShowing()) {
                mProgressDialog = new ProgressDialogFactory(this).create("Loading...", true);
                mProgressDialog.show();
            }
        }
    }

    private void dismissProgress() {
        // Nulling the reference only after a real dismiss lets the next showProgress create a
        // fresh dialog.
        if (!isFinishing() && mProgressDialog != null) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
                mProgressDialog = null;
            }
        }
    }

    /**
     * The empty message is never attached, because only RESULT_FAILED carries an Intent.
     */
    private void fireFinish(int result) {
        fireFinish(result, "");
    }

    private void fireFinish(int result, String message) {
        // Only a failure returns data. RESULT_OK and RESULT_CANCELED are set without an Intent.
        if (result == RESULT_FAILED) {
            Intent data = new Intent();
            data.putExtra(EXTRA_KEY_FAILED_MESSAGE, message);
            setResult(result, data);
        } else {
            setResult(result);
        }
        // Every outcome closes the activity after setting its result.
        finish();
    }

    /**
     * LoginWebViewClientを継承し、各イベント発生時にログ出力する。
     */
    public class appWebViewClient extends LoginWebViewClient {

        /**
         * Both arguments go unchanged to LoginWebViewClient. Each override below only logs its
         * arguments at error level and then delegates, so the parent's handling stays in effect.
         */
        public appWebViewClient(Context context, LoginEventListener listener) {
            super(context, listener);
        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            Log.e("DMMPlayer", "[LoginActivity] onReceivedError() [INF] errorCode:" + errorCode);
            Log.e("DMMPlayer", "[LoginActivity] onReceivedError() [INF] description:" + description);
            Log.e("DMMPlayer", "[LoginActivity] onReceivedError() [INF] failingUrl:" + failingUrl);

            super.onReceivedError(webView, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            Log.e("DMMPlayer", "[LoginActivity] onReceivedSslError() [INF] error:" + error.toString());

            // Whether to proceed or cancel on the SSL error is left entirely to the parent client.
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view , String url) {
            Log.e("DMMPlayer", "[LoginActivity] shouldOverrideUrlLoading() [INF] url:" + url);

            // The parent's return value still decides whether the WebView loads the URL itself.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.e("DMMPlayer", "[LoginActivity] onPageStarted() [INF] url:" + url);

            super.onPageStarted(view, url, favicon);
        }
    }
}
