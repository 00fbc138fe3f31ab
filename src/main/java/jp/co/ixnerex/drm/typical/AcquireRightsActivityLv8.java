/*
 * Variant of the rights acquisition activity whose web view answers an SSL error by showing a
 * security warning dialog built from the error and its handler. The override does not call super,
 * so it replaces the inherited SSL error handling of InnerWebViewClient.
 */
package jp.co.ixnerex.drm.typical;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import jp.co.ixnerex.drm.android.browser.AcquireRightsActivity;

/**
 * SSLエラー発生時に可否ダイアログを表示する AcquireRightsActivity 実装です。
 */
public class AcquireRightsActivityLv8 extends AcquireRightsActivity {

    @Override
    public WebView setupWebView() {
        final WebView view = super.setupWebView();
        // This is set after super.setupWebView(), so it replaces any client that the base setup
        // installed.
        view.setWebViewClient(new MyWebViewClient());
        return view;
    }

    @Override
    public String getProgressDialogMessage(int type) {
        return super.getProgressDialogMessage(type);
    }

    private class MyWebViewClient extends InnerWebViewClient {

        /**
         * SSLエラーが発生した際に呼び出され、セキュリティ警告ダイアログを表示します。
         */
        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            // The handler is passed to the dialog rather than resolved here, so the dialog decides
            // whether the load proceeds.
            new SecurityWarningDialogStation(handler, error).createDialog(view.getContext()).show();
        }

    }

}
