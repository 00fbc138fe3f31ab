// Stand-in for the maker's sign-in SDK: a WebView that opens pages as the signed-in user.
package com.galratix.android.lib.auth.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.galratix.android.lib.auth.DMMAuthSDK;

import java.util.Collections;

public class DMMWebView extends WebView {

    public DMMWebView(Context context) {
        super(context);
    }

    public DMMWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Opens url with the access token as a bearer header.
     */
    public void loadUrlWithSession(String url) {
        String token = new DMMAuthSDK(getContext()).getAccessToken();
        if (token == null) {
            loadUrl(url);
        } else {
            loadUrl(url, Collections.singletonMap("Authorization", "Bearer " + token));
        }
    }
}
