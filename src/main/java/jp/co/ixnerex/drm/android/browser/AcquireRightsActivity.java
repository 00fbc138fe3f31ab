/*
 * Hosts a WebView that drives a DRM rights-acquisition exchange and closes the activity with a
 * result code. onCreate builds a hidden WebView and sends the first rights request for the
 * intent's rights issuer through InnerRightsSessionHandler. That handler runs the session call on
 * a worker thread and returns the result on the UI thread via acceptFirstResult or
 * acceptNextResult. A redirect from the first response is either sent on as a license request or
 * loaded into the WebView, and page navigations to license URLs are intercepted as next requests.
 * endInteraction sets the result and finishes, and mDestroyed guards callbacks that arrive after
 * onDestroy.
 */
package jp.co.ixnerex.drm.android.browser;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import jp.co.ixnerex.drm.android.pub.WsdAcquireRightsInteraction.ResultCode;
import jp.co.ixnerex.drm.android.pub.WsdAcquireRightsInteraction.StartParam;
import jp.co.ixnerex.drm.android.pub.WsdRightsAcquiringSession;
import jp.co.ixnerex.drm.android.pub.WsdRightsAcquiringSession.Result;
import jp.co.ixnerex.drm.android.pub.utility.ClientIdStore;
import jp.co.ixnerex.drm.android.pub.utility.HttpUserAgent;
import jp.co.ixnerex.toolbox.util.TbLog;
import jp.co.ixnerex.toolbox.webkit.TbWebView;
import jp.co.ixnerex.toolbox.webkit.ZoomWebView;

public class AcquireRightsActivity extends Activity {

	/**
	 * Offset that gives the two progress-dialog ids their values, 4321201 and 4321202.
	 */
	private static final int BASE = 4321200;
	protected static final int IDP_ACQUIRING_RIGHTS = BASE+1;
    protected static final int IDP_ACQUIRING_WEB_PAGE = BASE+2;
	
	/**
	 * Bundle key under which the WebView's state is saved and restored across recreation.
	 */
	private final String KEY_STATE_WebView = "webViewState";
	
	private final TbLog mLog;
	private WebView mWebView;
	private RightsSessionHandler mRightsSessionHandler;
	/**
	 * Set only in onDestroy; WebView, download and worker callbacks can still arrive later, so
	 * they check it before touching dialogs or finishing.
	 */
	private boolean mDestroyed = false;
	
	public AcquireRightsActivity() {
		mLog = TbLog.from(this);
	}

    public class InnerWebViewClient extends WebViewClient {

        protected InnerWebViewClient() {}
        
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            mLog.v("WebViewClient.onPageStarted: " + url);
            
            // Swaps the initial rights-acquiring dialog for the page-loading one; skipped once the
            // activity is destroyed.
            if (!mDestroyed) {
                removeDialog(IDP_ACQUIRING_RIGHTS);
                showDialog(IDP_ACQUIRING_WEB_PAGE);
            }
            
        }
        
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            mLog.v("WebViewClient.onPageFinished: " + url);
            
            // setupWebView leaves the view GONE, so content first becomes visible when a page
            // finishes loading.
            mWebView.setVisibility(View.VISIBLE);
            mWebView.requestFocus();
            
            if (!mDestroyed) {
                removeDialog(IDP_ACQUIRING_WEB_PAGE);
            }
            
        }
        
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            mLog.w("WebViewClient.onReceivedError: " + failingUrl);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            mLog.w("WebViewClient.onReceivedError: " + request.getUrl());
        }        

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            mLog.d("shouldOverrideUrlLoading: url=" + url);
            // Returning true stops the WebView from loading a license URL itself, and the URL is
            // sent as a next rights request instead; other URLs load normally.
            return getRightsSessionHandler().fireNextRequestIfLicenseUrl(Uri.parse(url));
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            mLog.d("shouldOverrideUrlLoading: method=" + request.getMethod() + " url=" + request.getUrl().toString());
            return getRightsSessionHandler().fireNextRequestIfLicenseUrl(request.getUrl());
        }
    }
    
    protected class InnerDownloadListener implements DownloadListener {
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            mLog.d("onDownloadStart: mimetype=" + mimetype);

            if (mDestroyed) {
                mLog.d("onDownloadStart: activity was destroyed, just ignoring.");
                return;
            }

            // A download whose mime type is a rights object is sent as a next request; any other
            // download only clears the rights-acquiring dialog.
            if (WsdRightsAcquiringSession.isWsdrmRightsMimetype(mimetype)) {
                mLog.w("calling fireRightsRequest() from onDownloadStart(). Did you omit calling fireNextRequestIfLicenseUrl()?");
                getRightsSessionHandler().fireRightsRequest(url, true);
            } else {
                postRemoveDialog(IDP_ACQUIRING_RIGHTS);
            }
        }
    }
    
    public class InnerRightsSessionHandler extends RightsSessionHandler {

        /**
         * The session is built from the application context.
         */
        protected InnerRightsSessionHandler() {
            super(getApplicationContext());
        }

        @Override
        public void endInteraction(ResultCode result) {
            mLog.i("endInteraction() code: " + result);
            if (mDestroyed) {
                return;
            }

            // setResult must come before finish so the caller receives the code.
            postRemoveDialog(IDP_ACQUIRING_RIGHTS);
            setResult(result.toInt());
            finish();
        }

        @Override
        protected boolean dispatchFirstLocation(String location) {
            if (mDestroyed) {
                return false;
            }
            mLog.i("mWebView.loadUrl: " + location);
            // Returning true marks the location as handled; false after destruction makes
            // acceptFirstResult end with REJECTED, which endInteraction then ignores.
            mWebView.loadUrl(location);
            return true;
        }

        @Override
        public void fireRightsRequest(final String url, boolean next) {
            // Finals captured for the worker lambda. TryAcceptorOnUi holds the activity weakly and
            // calls acceptNextResult or acceptFirstResult on the UI thread, matching requestNext
            // or requestFirst by the next flag.
            final WsdRightsAcquiringSession session = mRightsSession;
            final AcquireRightsActivity activity = AcquireRightsActivity.this;
            if (next) {
                new TryAcceptorOnUi<AcquireRightsActivity, Result>(activity, AcquireRightsActivity::acceptNextResult).runOnWorker(() -> session.requestNext(url));
            } else {
                new TryAcceptorOnUi<AcquireRightsActivity, Result>(activity, AcquireRightsActivity::acceptFirstResult).runOnWorker(() -> session.requestFirst(url));
            }
        }
    }

    /**
     * Maps a dialog id to a string resource name; unknown ids give null, which
     * getProgressDialogMessage turns into an empty message.
     */
    private static String toProgressDialogMessageName(int id) {
        switch (id) {
        case IDP_ACQUIRING_RIGHTS:
            return "wsdrm_browser_acquiring_rights";
        case IDP_ACQUIRING_WEB_PAGE:
            return "wsdrm_browser_acquiring_web_page";
        default:
            return null;
        }
    }

	/**
	 * Despite the parameter name, setupWebSettings passes the WebView's default user-agent string
	 * here, and the returned string is built by HttpUserAgent from it and the stored client id.
	 */
	protected String decorateUserAgent(String defaultLocale) {
		ClientIdStore clientIdStore = ClientIdStore.fromDefaultApp(this);
		String clientId = clientIdStore.getId();
		HttpUserAgent userAgent = new HttpUserAgent(this, clientId);

		String decoratedLocale = userAgent.makeStringForBrowser(defaultLocale);
		mLog.d("UserAgentString: " + decoratedLocale);

		return decoratedLocale;
	}
	
	@SuppressWarnings("deprecation")
	protected void setupWebSettings(WebSettings webSettings) {
        webSettings.setJavaScriptEnabled(true);

        String defaultUa = webSettings.getUserAgentString();
        String decoratedUa = decorateUserAgent(defaultUa);
        // The user agent is replaced only when decoration actually changed it.
        if (!defaultUa.equals(decoratedUa)) {
			webSettings.setUserAgentString(decoratedUa);
		}
	}
	
	protected WebView setupWebView() {
		final WebView webView = new ZoomWebView(this);
		return setupWebView(webView);
	}

	protected WebView setupWebView(final WebView webView) {

		setupWebSettings(webView.getSettings());
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

        webView.setWebViewClient(new InnerWebViewClient());
        webView.setDownloadListener(new InnerDownloadListener());
        // Hidden until onPageFinished makes it visible.
        webView.setVisibility(View.GONE);

		return webView;
	}

	@Override
    protected void onDestroy() {
        mLog.d("onDestroy");
        mDestroyed = true;

        ZoomWebView.onDestroyActivity(mWebView);

        super.onDestroy();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        mLog.d("onPostCreate");
        super.onPostCreate(savedInstanceState);

        // ダイアログ表示をPostCreateまで遅延させる
        postShowDialog(IDP_ACQUIRING_RIGHTS);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mLog.d("onCreate");
        super.onCreate(savedInstanceState);

        // The WebView must exist before the first request, because dispatchFirstLocation loads the
        // redirect into mWebView.
        mWebView = setupWebView();
        setContentView(mWebView);

        StartParam startParam = StartParam.from(getIntent());
        getRightsSessionHandler().fireRightsRequest(startParam.rightsIssuer, false);
    }

    protected RightsSessionHandler getRightsSessionHandler() {
    	// Created on first use rather than in the constructor, where the application context is
    	// not yet available; later calls reuse the same handler and session.
    	if (mRightsSessionHandler == null) {
			mRightsSessionHandler = new InnerRightsSessionHandler();
		}
        return mRightsSessionHandler;
    }

    /**
     * Method-reference target for TryAcceptorOnUi, so it always runs on the UI thread.
     */
    protected void acceptNextResult(Result result, Exception error) {
    	getRightsSessionHandler().acceptNextResult(result, error);
    }
    
    protected void acceptFirstResult(Result result, Exception error) {
    	getRightsSessionHandler().acceptFirstResult(result, error);
    }
    
    protected String getProgressDialogMessage(int id) {
        String resIdName = toProgressDialogMessageName(id);
        if (resIdName != null) {
        	// Resolves the message by resource name, for example IDP_ACQUIRING_RIGHTS looks up
        	// wsdrm_browser_acquiring_rights; a missing resource yields id 0 and an empty message.
        	int resId = getResources().getIdentifier(resIdName, "string", getPackageName());
        	if (resId != 0) {
        		return getString(resId);
			}
        }
        return "";
    }

    protected Dialog onCreateDialog(int id) {
        switch (id) {
        case IDP_ACQUIRING_RIGHTS:
            {
                ProgressDialog dialog = new ProgressDialog(this);
                dialog.setMessage(getProgressDialogMessage(id));
                return dialog;
            }
        case IDP_ACQUIRING_WEB_PAGE:
            {
                ProgressDialog dialog = new ProgressDialog(this);
                dialog.setMessage(getProgressDialogMessage(id));
                // Only the page-loading dialog has a cancel listener, and cancelling it ends the
                // activity with ESCAPING; the rights-acquiring dialog has none.
                dialog.setOnCancelListener((DialogInterface pDialog) -> {
                    setResult(ResultCode.ESCAPING.toInt());
                    finish();
                });

                return dialog;
            }
        default:
            return super.onCreateDialog(id);
        }
    }
    
    private void postShowDialog(final int id) {
        if (mDestroyed)
            return;

        // mDestroyed is checked again when the posted task runs, since the activity may be
        // destroyed between posting and running.
        runOnUiThread(() -> {
            if (mDestroyed)
                return;

            mLog.d("showDialog id=" + id);
            showDialog(id);
        });
    }
    
    /**
     * Dialogs are removed through runOnUiThread because endInteraction and onDownloadStart may be
     * called off the UI thread.
     */
    private void postRemoveDialog(final int id) {
        if (mDestroyed)
            return;

        runOnUiThread(() -> {
            mLog.d("removeDialog id=" + id);
            removeDialog(id);
        });
    }
    
    
    @Override
    public void onBackPressed() {
    	// Back first walks the WebView's history; only with no history left does it end with
    	// ESCAPING.
    	if (mWebView.canGoBack()) {
    		mWebView.goBack();
		} else {
			setResult(ResultCode.ESCAPING.toInt());
	        finish();
		}
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the page state stored under KEY_STATE_WebView by onSaveInstanceState.
        TbWebView.restoreInstanceState(mWebView, savedInstanceState, KEY_STATE_WebView);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        TbWebView.saveInstanceState(mWebView, outState, KEY_STATE_WebView);
        super.onSaveInstanceState(outState);
    }

}
