/*
 * A WebView that rewrites its own User-Agent in every constructor through
 * NetworkUtils.overrideUserAgent, so the pages it loads see the app name, version, OS, locale and
 * model ahead of the stock agent; the key and load overrides only pass through.
 */
package com.galratix.lib.auth.register;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.galratix.lib.auth.util.NetworkUtils;

public class RegisterWebView extends WebView {

	public RegisterWebView(Context context) {
		super(context);
		// Called after super so getSettings() already holds the stock agent string, which is
		// appended after the new prefix.
		NetworkUtils.overrideUserAgent(this, context);
	}

	public RegisterWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		NetworkUtils.overrideUserAgent(this, context);
	}

	public RegisterWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		NetworkUtils.overrideUserAgent(this, context);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public RegisterWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		NetworkUtils.overrideUserAgent(this, context);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public void loadUrl(String url) {
		super.loadUrl(url);
	}

}
