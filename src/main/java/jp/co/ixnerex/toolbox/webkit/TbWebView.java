package jp.co.ixnerex.toolbox.webkit;

import android.os.Bundle;
import android.webkit.WebView;

/**
 * {@link WebView} の状態を Activity の Bundle に出し入れするユーティリティです。
 */
public class TbWebView {

    private TbWebView() {}

    /**
     * webView の状態を outState の key に保存します。
     */
    public static void saveInstanceState(final WebView webView, final Bundle outState, final String key) {
        final Bundle state = new Bundle();
        webView.saveState(state);
        outState.putBundle(key, state);
    }

    /**
     * savedInstanceState の key に保存された状態を webView に戻します。
     */
    public static void restoreInstanceState(final WebView webView, final Bundle savedInstanceState, final String key) {
        final Bundle state = savedInstanceState.getBundle(key);
        if (state != null) {
            webView.restoreState(state);
        }
    }
}
