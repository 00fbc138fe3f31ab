/*
 * Opens a license-acquisition page in a WebView after setting the user's secure ID and unique ID
 * cookies for both shop hosts. setupWebView reads those IDs from the injected
 * UserSecretsHostService, so injection in onCreate must come before the base class builds the
 * view. When the rights session handler sees a first redirect to the license path on the main
 * host, it loads that location, URL-encoded, inside the session hand-off URL with app headers
 * instead of following the redirect. An SSL error on the page cancels the load.
 */
package com.galratix.app.digital.player.ui.download;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;
import com.galratix.app.digital.player.R;

import dagger.android.AndroidInjection;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

import javax.inject.Inject;

import jp.co.ixnerex.drm.android.browser.AcquireRightsActivity;
import jp.co.ixnerex.drm.android.browser.RightsSessionHandler;

/**
 * 認証用Cookieを設定した上でライセンス取得を行う{@link AcquireRightsActivity}<br>
 * ライセンス取得のUrlへの遷移は、セッション受け渡し用のUrlを経由して行う。
 */
public class AcquireRightsL8Activity extends AcquireRightsActivity {

    /**
     * Host and path are compared exactly in dispatchFirstLocation. The path test ignores the query
     * string, so a license location with parameters still matches, but one with an extra path
     * segment does not.
     */
    private static final String COM_HOST = "www.shop.example";
    private static final String PATH_LICENSE = "/service/android_drm/-/license/";
    private static final String COM_URL = "https://" + COM_HOST + "/";
    private static final String COJP_URL = "https://www.shop-jp.example/";
    private static final String COOKIE_SECURE_ID = "secid";
    private static final String COOKIE_UNIQUE_ID = "dmm_app_uid";
    /**
     * The single %s receives the whole license location after URL encoding, so that location
     * travels as one query parameter value.
     */
    private static final String URL_TO_PASS_SESSION = COM_URL + "my/-/through/?path=%s";

    @Inject
    UserSecretsHostService userSecretsHostService;

    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection must come before super.onCreate because the base class may call setupWebView
        // from there, and that method needs userSecretsHostService.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected WebView setupWebView(WebView mWebView) {
        this.mWebView = super.setupWebView(mWebView);
        // The base setup runs first so its settings stay, and the client is then replaced so the
        // SSL override below applies.
        this.mWebView.setWebViewClient(new MyWebViewClient());

        // The secure ID gets the secure attribute, so it is sent only over HTTPS, while the unique
        // ID uses the plain variant. A null ID becomes the literal text null through string
        // concatenation.
        setCookieSecure(this.mWebView.getContext(), COOKIE_SECURE_ID, userSecretsHostService.fetchUserSecrets().getSecureId());
        setCookie(this.mWebView.getContext(), COOKIE_UNIQUE_ID, userSecretsHostService.fetchUserSecrets().getUniqueId());
        return this.mWebView;
    }

    /**
     * Sets key=value for both the main host and the Japanese host, each on a leading-dot domain so
     * subdomains also receive it. The value must not contain a semicolon, because the cookie
     * string uses it to separate attributes.
     */
    @SuppressWarnings("deprecation")
    public static void setCookie(Context context, String key, String value) {
        // The sync manager must exist before getInstance is called, and startSync begins flushing
        // cookies to storage.
        CookieSyncManager.createInstance(context);
        CookieSyncManager.getInstance().startSync();

        CookieManager cookieManager = CookieManager.getInstance();
        // Expired cookies are dropped before the new ones are written.
        cookieManager.removeExpiredCookie();

        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(COM_URL, key + "=" + value + "; domain=.shop.example");
        CookieSyncManager.getInstance().sync();

        CookieManager.getInstance().setCookie(COJP_URL, key + "=" + value + "; domain=.shop-jp.example");
        CookieSyncManager.getInstance().sync();
    }

    /**
     * Same steps as setCookie, except that each cookie string ends with the secure attribute.
     */
    @SuppressWarnings("deprecation")
    public static void setCookieSecure(Context context, String key, String value) {
        CookieSyncManager.createInstance(context);
        CookieSyncManager.getInstance().startSync();

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeExpiredCookie();

        cookieManager.setAcceptCookie(true);
        CookieManager.getInstance().setCookie(COM_URL, key + "=" + value +"; domain=.shop.example; secure");
        CookieSyncManager.getInstance().sync();

        CookieManager.getInstance().setCookie(COJP_URL, key + "=" + value +"; domain=.shop-jp.example; secure");
        CookieSyncManager.getInstance().sync();
    }

    private CustomRightsSessionHandler rightsSessionHandler;
    /**
     * {@link InnerRightsSessionHandler}のうちリダイレクトが挟まれた際の遷移の関数のみを上書きしたハンドラ<br>
     * ライセンス取得のUrlの場合、セッション受け渡し用のUrlを経由して読み込む。
     */
    private class CustomRightsSessionHandler extends InnerRightsSessionHandler{
        /**
         * Returns true when this override loaded the page itself, so the base handler does not
         * also follow the location.
         */
        @Override
        protected boolean dispatchFirstLocation(String location) {
            // A destroyed activity's WebView must not be loaded, so the redirect is declined.
            if (AcquireRightsL8Activity.this.isDestroyed()) {
                return false;
            }
            Uri m3uUri = Uri.parse(location);
            if (COM_HOST.equals(m3uUri.getHost()) && PATH_LICENSE.equals(m3uUri.getPath())) {
                try {
                    // Encoding makes the location a single parameter value. For example, a colon
                    // becomes %3A, a slash %2F, a question mark %3F and an equals sign %3D, so the
                    // hand-off URL's own query is not split.
                    String encodedM3uUrl = URLEncoder.encode(location, "UTF-8");
                    HashMap<String, String> headers = new HashMap<String, String>() {{
                        put("SMARTPHONE_APP", "SHOP-APP");
                        put("SMARTPHONE-APP", "SHOP-APP");
                    }};
                    AcquireRightsL8Activity.this.mWebView.loadUrl(String.format(URL_TO_PASS_SESSION, encodedM3uUrl), headers);
                } catch (UnsupportedEncodingException e) {
                }
                // Every Java platform must support UTF-8, so the catch is not reached in practice.
                // The location counts as handled either way.
                return true;
            }
            // Any other host or path keeps the base redirect behaviour.
            return super.dispatchFirstLocation(location);
        }
    }

    @Override
    protected RightsSessionHandler getRightsSessionHandler() {
        // The handler is created on the first call, and every later call returns that same
        // instance.
        if (null == rightsSessionHandler) {
            rightsSessionHandler = new CustomRightsSessionHandler();
        }
        return rightsSessionHandler;
    }
    /**
     * webview上でSSLエラーが発生した際に{@link Dialog}の構築を行う。
     */
    private static class SecurityWarningDialogStation implements DialogInterface.OnDismissListener,
            DialogInterface.OnClickListener {
        static final int BUTTON_OK = DialogInterface.BUTTON_POSITIVE;
        static final int BUTTON_CANCEL = DialogInterface.BUTTON_NEGATIVE;
        /**
         * Cleared by the first fireHandler call, so the SSL handler is answered at most once.
         */
        private SslErrorHandler mHandler;

        SecurityWarningDialogStation(SslErrorHandler handler) {
            mHandler = handler;
        }

        /**
         * Example: pressing continue calls proceed and clears the field. The dialog then
         * dismisses, onDismiss calls fireHandler(false) and finds null, so cancel never follows
         * proceed.
         */
        void fireHandler(boolean isOk) {
            SslErrorHandler handler = mHandler;
            mHandler = null;
            if (null != handler) {
                if (isOk) {
                    handler.proceed();
                } else {
                    handler.cancel();
                }
            }
        }

        Dialog createDialog(Context context) {
            return new AlertDialog(context) {
                {
                    setIcon(android.R.drawable.ic_dialog_alert);
                    setTitle(R.string.playerWeb_dlgSecurityWarningTitle);
                    setMessage(context.getString(R.string.playerWeb_dlgSecurityWarningMessage));
                    setOnDismissListener(SecurityWarningDialogStation.this);
                    setButton(BUTTON_CANCEL, context.getString(android.R.string.cancel), SecurityWarningDialogStation.this);
                    setButton(BUTTON_OK, context.getString(R.string.playerWeb_dlgSecurityWarningContinue), SecurityWarningDialogStation.this);
                }
            };
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            // A dismissal not preceded by continue, such as the back key or the cancel button,
            // cancels the handler.
            fireHandler(false);
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Only continue acts here. Cancel falls to default and relies on the dismissal that
            // follows.
            switch (which) {
                case BUTTON_OK:
                    fireHandler(true);
                    break;
                default:
                    break;
            }
        }
    }
    /**
     * SSLエラー時の処理を上書きした{@link InnerWebViewClient}
     */
    private class MyWebViewClient extends InnerWebViewClient {
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Every SSL error refuses the load without showing a dialog.
            handler.cancel();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }
}
