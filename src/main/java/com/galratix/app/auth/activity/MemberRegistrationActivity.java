/*
 * Shows the member registration page in a RegisterWebView, whose RegisterWebViewClient reports
 * page loads, mail links and login-screen requests through RegisterEventListener. A login request
 * opens LoginActivity for result with request code 104. When that returns and the user is logged
 * in, this activity finishes. onResume also finishes the activity when its current intent is a
 * VIEW intent whose URI contains the app's auth link. onNewIntent stores each new intent so that
 * this check sees it. A progress dialog spans each page load, and only while the activity is
 * resumed.
 */
package com.galratix.app.auth.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

import com.galratix.app.auth.base.BaseActivity;
import com.galratix.app.auth.entity.UserInfo;
import com.galratix.app.common.R;
import com.galratix.app.factory.ProgressDialogFactory;
import com.galratix.app.util.LoginUtil;
import com.galratix.lib.auth.Urls;
import com.galratix.lib.auth.listener.RegisterEventListener;
import com.galratix.lib.auth.register.RegisterWebView;
import com.galratix.lib.auth.register.RegisterWebViewClient;

/**
 * 会員登録アクティビティクラス
 */
public class MemberRegistrationActivity extends BaseActivity implements RegisterEventListener {

    public final static String ERROR_BASE_CODE = "16";
    private RegisterWebView mMemberRegistrationWebView;

    private ProgressDialog mProgressDialog;

    private boolean mIsVisible;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_registration);
        initMemberRegistrationWebView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Set before the intent check, so a load started right after resuming can still show
        // progress.
        mIsVisible = true;

        // This returns the latest delivered intent, because onNewIntent calls setIntent.
        Intent intent = getIntent();
        if (intent != null) {
            String action = intent.getAction();
            if (action != null) {
                if (action.equals("android.intent.action.VIEW")) {
                    Uri uri = intent.getData();
                    if (uri != null) {
                        String strUri = uri.toString();
                        if (strUri != null) {
                            // The match is by substring, so a link that starts with the auth link
                            // and adds a path or query also closes the screen.
                            if (strUri.contains("dmmplayer://android/auth")) {
                                finish();
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onPause() {
        mIsVisible = false;
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The value 104 matches the request code used in onReceivedLoginScreen. Other results,
        // such as request 1000 from the mail intent, fall through with no action.
        if (requestCode == 104) {
            new UserInfo(this);
            // The activity closes only if login succeeded; otherwise the user stays on the
            // registration page.
            if (LoginUtil.isLogin(this)) {
                finish();
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, onResume would keep reading the original launch intent and miss the
        // auth link.
        setIntent(intent);
    }

    /**
     * Webページ内でのハードキー制御
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first navigates back within the registration pages, and closes the screen only when
        // there is no history.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mMemberRegistrationWebView != null) {
                if (mMemberRegistrationWebView.canGoBack()) {
                    mMemberRegistrationWebView.goBack();
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private boolean isBackleyPressed = false;

    @Override
    public void onBackPressed() {
        isBackleyPressed = true;
        super.onBackPressed();
    }

    @Override
    public void onReceivedMailScheme(String url) {
        // A null or empty URL is ignored instead of parsed.
        if (url == null || url.isEmpty()) {
            return;
        }

        Uri uri = Uri.parse(url);
        if (uri != null) {
            Intent mailSchemeIntent = new Intent(Intent.ACTION_VIEW, uri);
            // The mail URL goes to whichever app handles ACTION_VIEW for it, for example a mail
            // client for a mailto link.
            startActivityForResult(mailSchemeIntent, 1000);
        }
    }

    @Override
    public void onReceivedLoginScreen(final String url) {

        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);

        // ログイン画面の開始
        intent.putExtra("loginActivityRefererUserOnResult", true);
        startActivityForResult(intent, 104);
    }

    @Override
    public void onWebViewLoadStart(String url) {
        showProgress();
    }

    @Override
    public void onWebViewLoadFail(int errorCode, String description, String failingUrl) {
        dismissProgress();
        // A load error shows its description and closes the screen without setting a result.
        Toast.makeText(this, description, Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    public void onWebViewLoadSuccess(String url) {
        dismissProgress();
    }

    private void initMemberRegistrationWebView() {
        mMemberRegistrationWebView = (RegisterWebView) findViewById(R.id.member_registration_web_view);

        // The activity is the listener, so load, mail and login events arrive at the callbacks
        // above.
        RegisterWebViewClient registerWebViewClient = new RegisterWebViewClient(this);
        mMemberRegistrationWebView.setWebViewClient(registerWebViewClient);
        mMemberRegistrationWebView.getSettings().setJavaScriptEnabled(true);

        // 一般ユーザー向け APIドメイン（スマホ向け）の設定
        boolean isGeneral = true;
        mMemberRegistrationWebView.loadUrl(Urls.getDefaultRegisterUrl(this, isGeneral));
    }

    private void showProgress() {
        // The same guard as in LoginActivity applies: no dialog while finishing or paused, and
        // never two at once.
        if (!isFinishing() && mIsVisible) {
            if (mProgressDialog == null || !mProgressDialog.isShowing()) {
                mProgressDialog = new ProgressDialogFactory(this).create("Loading...", true);
                mProgressDialog.show();
            }
        }
    }

    private void dismissProgress() {
        // The reference is nulled only after a real dismiss, so the next load start creates a new
        // dialog.
        if (!isFinishing() && mProgressDialog != null) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
                mProgressDialog = null;
            }
        }
    }
}
