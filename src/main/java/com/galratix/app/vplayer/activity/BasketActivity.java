/*
 * Runs a web checkout for the video store inside a WebView, after the user is confirmed as logged
 * in. onResume checks the login, fetches the server time and calls init at most once every five
 * minutes. init prepares the WebView and cookies, then chains API calls through Volley listeners:
 * it adds a single item to the basket or fetches the existing basket, drops unbuyable items,
 * checks each item against the foreign-purchase API one request at a time, and loads the returned
 * cashier URL. BasketWebViewClient watches each navigation and closes the activity with a result
 * that names the next screen, through OnShouldDisplayListener and fireFinish. The payment flags it
 * sets also change how the back key behaves.
 */
package com.galratix.app.vplayer.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galratix.android.lib.auth.view.DMMWebView;
import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.connection.core.DmmApiError;
import com.galratix.app.connection.core.DmmListener;
import com.galratix.app.connection.core.ServerSetting;
import com.galratix.app.connection.tracking.I3TrackingShowPurchaseItems;
import com.galratix.app.connection.tracking.params.I3TrackingApiAddCartParams;
import com.galratix.app.connection.tracking.params.I3TrackingApiShowPurchaseParams;
import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;
import com.galratix.app.factory2.ProgressDialogFactory;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.activity.base.BaseFragmentLoginActivity;
import com.galratix.app.vplayer.connection.purchase.AddBasketConnection;
import com.galratix.app.vplayer.connection.purchase.AddBasketParams;
import com.galratix.app.vplayer.connection.purchase.AllowForeignPurchaseItem;
import com.galratix.app.vplayer.connection.purchase.DeleteBasketParams;
import com.galratix.app.vplayer.connection.purchase.GetBasketConnection;
import com.galratix.app.vplayer.connection.purchase.GetBasketParams;
import com.galratix.app.vplayer.connection.purchase.GetDigitalCashierUrlConnection;
import com.galratix.app.vplayer.connection.purchase.GetDigitalCashierUrlParams;
import com.galratix.app.vplayer.connection.purchase.GetMonthlyCashierUrlConnection;
import com.galratix.app.vplayer.connection.purchase.GetMonthlyCashierUrlParams;
import com.galratix.app.vplayer.connection.purchase.IsAllowForeignPurchaseConnection;
import com.galratix.app.vplayer.connection.store.GetMonthlyStatusConnection;
import com.galratix.app.vplayer.connection.tracking.I3TrackingApiAddCartConnection;
import com.galratix.app.vplayer.connection.tracking.I3TrackingApiShowPurchaseConnection;
import com.galratix.app.vplayer.entity.connection.purchase.AddBasketEntity;
import com.galratix.app.vplayer.entity.connection.purchase.DeleteBasketEntity;
import com.galratix.app.vplayer.entity.connection.purchase.GetBasketEntity;
import com.galratix.app.vplayer.entity.connection.purchase.GetDigitalCashierUrlEntity;
import com.galratix.app.vplayer.entity.connection.purchase.GetMonthlyCashierUrlEntity;
import com.galratix.app.vplayer.entity.connection.purchase.IsAllowForeignPurchaseEntity;
import com.galratix.app.vplayer.entity.connection.store.GetMonthlyStatusEntity;
import com.galratix.app.vplayer.parts.store.FloorData;
import com.galratix.app.movieplayer.util.LogUtil;
import com.galratix.app.vplayer.utility.FirebaseUtil;
import com.galratix.app.vplayer.utility.LoginUtil;
import com.galratix.app.vplayer.utility.TimeUtil;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.android.AndroidInjection;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.EventListener;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

import timber.log.Timber;

/**
 * カゴの中一覧アクティビティ
 */
public class BasketActivity extends BaseFragmentLoginActivity {

    /**
     * Tag and class label passed to LogUtil.V in the delete-basket error handler and the monthly
     * cashier logging.
     */
    private String TAG = "DMMPlayer";
    private String ClassName = "BasketActivity";

    /** エラーコードの先頭。本アプリ独自のエラーコードです。 */
    public static final String ERROR_BASE_CODE = "02";

    /**
     * 本アクティビティ呼び出し時に指定するIntentのキー。
     */
    public static final String EXTRA_KEY_SHOP_NAME = "EXTRA_KEY_SHOP_NAME";
    /**
     * Whether this extra and the shop name are empty decides the flow. Both empty shows the
     * existing basket. Both set adds one item. Shop name alone takes the monthly path, and product
     * id alone goes straight to the digital cashier.
     */
    public static final String EXTRA_KEY_PRODUCT_ID = "EXTRA_KEY_PRODUCT_ID";
    public static final String EXTRA_KEY_CONTENT_TITLE = "EXTRA_KEY_CONTENT_TITLE";
    public static final String EXTRA_KEY_CONTENT_ID = "EXTRA_KEY_CONTENT_ID";
    /**
     * When this is empty, sendTrackingInfoAddCart returns at once and no purchase tracking is sent
     * after payment.
     */
    public static final String EXTRA_KEY_TRACKING_ID = "EXTRA_KEY_TRACKING_ID";
    public static final String EXTRA_KEY_PRICE = "EXTRA_KEY_PRICE";

    /**
     * 本アクティビティ終了時に返す結果Intentのキー。
     */
    public static final String RESULT_INTENT_EXTRA_KEY_SHOP_NAME = "RESULT_INTENT_EXTRA_KEY_SHOP_NAME";

    /**
     * fireFinish puts this extra only when the content id is non-empty.
     */
    public static final String RESULT_INTENT_EXTRA_KEY_CONTENT_ID = "RESULT_INTENT_EXTRA_KEY_CONTENT_ID";
    /**
     * fireFinish sets this to "digital", "lod" or "monthly", based on which of mShopName and
     * mProductId are set.
     */
    public static final String RESULT_INTENT_EXTRA_KEY_NAVI1 = "RESULT_INTENT_EXTRA_KEY_NAVI1";
    /**
     * The key string is spelled as it stands, so any reader of the result must use the same
     * spelling. It carries fireFinish's boolean argument.
     */
    public static final String RESULT_INTETN_EXTRA_KEY_IS_NEED_RELOAD = "RESULT_INTETN_EXTRA_KEY_IS_NEED_RELOAD";
    /** 結果Intentの結果コード。ブックマーク */
    public static final int RESULT_DISPLAY_BOOKMARK = 2;
    /** 結果コード。マイ作品 */
    public static final int RESULT_DISPLAY_PURCHASED = 3;
    /** 結果コード。月額 */
    public static final int RESULT_DISPLAY_MONTHLY = 4;
    /** 結果コード。ストア */
    public static final int RESULT_DISPLAY_STORE = 5;
    /**
     * Sent with a content id cut from a detail page URL by getContentIdFromUrl.
     */
    public static final int RESULT_DISPLAY_DETAIL = 6;

    private static final String COJP_URL = "https://www.dmm.co.jp/";
    private static final String COM_URL = "https://www.galratix.com/";

    /**
     * An anonymous HashMap subclass fills these headers in its instance initializer. The
     * connections below set them before connection() is called.
     */
    private static final Map<String, String> HTTP_HEADERS = new HashMap<String, String>() {
        {
            put("HTTP_SMARTPHONE_APP", "DMM-APP");
            put("SMARTPHONE_APP", "DMM-APP");
        }
    };

    /**
     * init writes this cookie name to both site domains through setCookie, right after clearing
     * every cookie.
     */
    private static final String COOKIE_DMM_APP = "dmm_app";

    /** ストアコード */
    private String mShopName;
    /** コンテンツＩＤ */
    private String mProductId;
    /**
     * Only forwarded to the basket confirm screen in callBasketConfirmActivity.
     */
    private String mContentTitle;
    /**
     * Only used as the content id in the add-to-cart tracking call.
     */
    private String mContentId;

    /** I3 Tracking用 トラッキングID */
    private String mTrackingId;
    /** 購入価格 */
    private String mPrice;
    /** 該当商品が成人かそれ以外か */
    private boolean mIsAdult;
    /** 決済処理中フラグ（Digital専用） */
    private boolean mIsDuringPaymentDigital;
    /** 決済処理完了フラグ */
    private boolean mIsCompletePayment;

    /**
     * Server time of the last init, in yyyy-MM-dd HH:mm:ss form. When it is null or empty, the
     * next time check always runs init, and callLogin clears it for that reason.
     */
    private String mCurrentTime;

    /**
     * Created on demand by showProgress and nulled by dismissProgress, so at most one loading
     * dialog is held at a time.
     */
    private ProgressDialog mProgressDialog;

    /**
     * Stays null until init runs, which is why callLogin and onKeyDown check it before use.
     */
    private DMMWebView mWebView;

    /**
     * Appended to for each basket item in requestGetBasket, and sent in the purchase tracking call
     * once payment completes.
     */
    private List<I3TrackingShowPurchaseItems> mPurchaseItems = new ArrayList<>();

    /**
     * Filled alongside mPurchaseItems. After completion, one analytics purchase event is sent per
     * entry, using its navi2 and product id.
     */
    private List<AllowForeignPurchaseItem> mItemList = new ArrayList<>();

    //free video の画面から遷移してきたかのフラグ
    private Boolean mIsFromFreeVideo = false;

    /**
     * Set in onPause and cleared at the end of onResume. showProgress does nothing while it is
     * true.
     */
    private boolean mIsBackground;
    /**
     * Stops callLogin from starting a second login while one is pending. The login-result observer
     * clears it.
     */
    private boolean mIsShowLoginActivity;
    /**
     * Built in onCreate from the injected factory. onResume calls it, so onCreate must have run
     * past this point.
     */
    private LoginViewModel mLoginViewModel;
    /**
     * This field and the two below are filled by AndroidInjection.inject at the top of onCreate.
     */
    @Inject
    LoginViewModelFactory mLoginViewModelFactory;
    @Inject
    DMMAuthHostService mDmmAuthHostService;
    @Inject
    UserSecretsHostService mUserSecretsHostService;

    /** 次の処理の状態 */
    enum NextState {
        /** カゴに商品を入れる */
        NEXT_STATE_ADD_BASKET,
        /** 購入画面URLを取得する */
        NEXT_STATE_GET_CASHIER_URL,
    }

    /**
     * Layout given to the base class. It must contain activity_basket_webview, which init looks
     * up.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_basket;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs first so that mLoginViewModelFactory is set before the ViewModelProvider
        // call a few lines below.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        // The ViewModel is scoped to this activity, so it keeps the same instance and login
        // LiveData across configuration changes.
        mLoginViewModel = new ViewModelProvider(this, mLoginViewModelFactory).get(LoginViewModel.class);

        Intent argv = getIntent();
        // Without an intent, every extra stays null and observe is never registered.
        if (argv == null) {
            return;
        }
        // 画面遷移の引数からの，取得。
        mShopName = argv.getStringExtra(EXTRA_KEY_SHOP_NAME);
        // 引数なし可能。
        mProductId = argv.getStringExtra(EXTRA_KEY_PRODUCT_ID);
        mContentTitle = argv.getStringExtra(EXTRA_KEY_CONTENT_TITLE);
        // 属性判定の，取得。
        if (!DmmCommonUtil.isEmpty(this.mShopName)) {
            // FloorData derives the adult flag from the shop name. The flag later picks the
            // cashier host, decides whether the first character of the shop name is stripped, and
            // chooses the store destination. Forcing it to true when no shop name is given also
            // means no empty shop name is ever substring-ed.
            FloorData floorData = new FloorData();
            floorData.setShopName(this.mShopName);
            mIsAdult = floorData.isAdult();
        } else { // 引数がなければ，アダルト。
            mIsAdult = true;
        }
        mContentId = argv.getStringExtra(EXTRA_KEY_CONTENT_ID);
        mTrackingId = argv.getStringExtra(EXTRA_KEY_TRACKING_ID);
        mPrice = argv.getStringExtra(EXTRA_KEY_PRICE);

        //free video画面から遷移してきたかのフラグ
        mIsFromFreeVideo = argv.getBooleanExtra("from_free_video", false);
        // Registered after the extras are read, because the login result may finish the activity
        // through fireFinish, which reads them.
        observe();
    }

    @Override
    protected void onStart() {
        passLockForeground();
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume. A logged-in state is refreshed through autoLogin, and only a
        // confirmed login reaches getServerCurrentTime, which then decides whether init runs
        // again.
        if (mLoginViewModel.isLogin()) {
            LoginUtil.autoLogin(mDmmAuthHostService, isLoggedIn -> {
                if (isLoggedIn) {
                    getServerCurrentTime();
                } else {
                    yetLogin();
                }
            });
        } else {
            yetLogin();
        }
        // Cleared only after the login check has started; the autoLogin callback may arrive later.
        mIsBackground = false;
    }

    @Override
    protected void onPause() {
        // Set before super.onPause, so dialogs requested by callbacks that arrive while paused are
        // skipped.
        mIsBackground = true;
        super.onPause();
    }

    // 未ログインの場合は，ログイン画面へ。
    @Override
    protected void yetLogin() {
        // Hides any loading dialog before the login flow starts.
        dismissProgress();
        callLogin();
    }

    @Override
    protected void alreadyLogin() {
    }

    /**
     * ログイン画面呼び出し
     */
    @Override
    public void callLogin() {
        // onResume can reach yetLogin again while the login screen is up, and this guard keeps
        // that from starting another login.
        if (mIsShowLoginActivity) {
            return;
        }
        if (mWebView != null) {
            // Blanks the page so the old checkout page is not shown behind or after the login.
            mWebView.loadUrl("about:blank");
        }
        // Clearing the saved time makes the next getServerCurrentTime run init, even within five
        // minutes of the last one.
        mCurrentTime = null;
        mIsShowLoginActivity = true;
        mLoginViewModel.login();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 48 is the request code used by callBasketConfirmActivity. The confirm screen's result
        // code and data are passed back unchanged and this activity closes. Request code 1000,
        // used for external browser pages, is ignored here.
        if (requestCode == 48) {
            setResult(resultCode, data);
            finish();
        }
    }

    /**
     * バックキー処理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Once payment is complete, back closes the screen with RESULT_CANCELED before any WebView
        // history is considered.
        if (keyCode == KeyEvent.KEYCODE_BACK && mIsCompletePayment) {
            fireFinish(Activity.RESULT_CANCELED);
            return true;
        }
        // Otherwise back steps through the WebView history, and only falls to the default handling
        // when there is none.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    // サーバ時刻の取得。前回の初期化から5分以上経過していれば初期化する。
    private void getServerCurrentTime() {
        // The listener's onFinished runs after the server time is fetched, and then reads it
        // through TimeUtil.getCurrentTime.
        TimeUtil.getServerTime(this, new TimeUtil.TimeUtilListener() {
            @Override
            public void onFinished() {
                // True means init runs. It stays true when there is no saved time or when parsing
                // fails.
                boolean flag = true;
                if (BasketActivity.this.mCurrentTime != null && BasketActivity.this.mCurrentTime.length() > 0) {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    try {
                        Date savTime = format.parse(BasketActivity.this.mCurrentTime);
                        Date innTime = format.parse(TimeUtil.getCurrentTime());
                        // Worked example: a saved 10:00:00 and a current 10:04:59 give 299000 ms,
                        // and 299000 / 60000 is 4 in integer division, which is below 5, so init
                        // is skipped. At 10:05:00 the result is 5 and init runs.
                        long gap = innTime.getTime() - savTime.getTime();
                        // 5分未満。
                        if (gap / (60 * 1000) < 5) {
                            flag = false;
                        }
                    } catch (ParseException e) {
                    }
                }
                if (flag) {
                    // The new time is saved before init, so the five-minute window starts from
                    // this init.
                    BasketActivity.this.mCurrentTime = TimeUtil.getCurrentTime();
                    init();
                }
            }

            @Override
            public void onErrorResponse(DmmApiError error) {
                // The code shown is ERROR_BASE_CODE plus "01", giving "0201". init is not run, so
                // the screen stays as it was.
                Toast.makeText(getApplicationContext(), getString(R.string.error_msg_toast, ERROR_BASE_CODE + "01"), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // Same as above with "02", giving "0202", for transport-level failures.
                Toast.makeText(getApplicationContext(), getString(R.string.error_msg_toast, ERROR_BASE_CODE + "02"), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * カート処理前初期化
     */
    private void init() {

        // The dialog is closed later by onProgressChanged at 100, by onPageFinished, or by the
        // failure paths of the API chain.
        showProgress();

        // Every callback of this listener ends the activity through one of the fireFinish
        // overloads, each with its own result code and shop name.
        BasketWebViewClient wvClient = new BasketWebViewClient(new OnShouldDisplayListener() {

            @Override
            public void onShouldCancelFinish(String displayMessage) {

                // An empty message closes the screen without a toast, which the top-page redirect
                // uses.
                if (DmmCommonUtil.isEmpty(displayMessage) == false) {
                    Toast.makeText(BasketActivity.this.getApplicationContext(), displayMessage, Toast.LENGTH_LONG).show();
                }

                BasketActivity.this.fireFinish(Activity.RESULT_CANCELED);
            }

            @Override
            public void onShouldDisplayBookMark(boolean isNeedReload) {
                // The reload flag goes into the result as RESULT_INTETN_EXTRA_KEY_IS_NEED_RELOAD.
                BasketActivity.this.fireFinish(RESULT_DISPLAY_BOOKMARK, isNeedReload);
            }

            @Override
            public void onShouldDisplayPurchased() {
                BasketActivity.this.fireFinish(RESULT_DISPLAY_PURCHASED);
            }

            @Override
            public void onShouldDisplayMonthly() {
                BasketActivity.this.fireFinish(RESULT_DISPLAY_MONTHLY);
            }

            @Override
            public void onShouldDisplayStore() {
                // アダルトか一般かで分岐。
                if (mIsAdult) {
                    // コンテンツＩＤの有無で分岐。
                    if (!DmmCommonUtil.isEmpty(mProductId)) {
                        // Adult with a product id: an empty shop name falls back to "videoa".
                        // Adult without a product id: it falls back to "". Non-adult falls back to
                        // "general_top" below.
                        if (BasketActivity.this.mShopName != null && BasketActivity.this.mShopName.length() > 0) {

                            BasketActivity.this.fireFinish(RESULT_DISPLAY_STORE, false, mShopName, "");
                        } else {
                            BasketActivity.this.fireFinish(RESULT_DISPLAY_STORE, false, "videoa", "");
                        }
                    } else {
                        if (BasketActivity.this.mShopName != null && BasketActivity.this.mShopName.length() > 0) {
                            BasketActivity.this.fireFinish(RESULT_DISPLAY_STORE, false, mShopName, "");
                        } else {
                            BasketActivity.this.fireFinish(RESULT_DISPLAY_STORE, false, "", "");
                        }
                    }

                } else {

                    if (BasketActivity.this.mShopName != null && BasketActivity.this.mShopName.length() > 0) {
                        BasketActivity.this.fireFinish(RESULT_DISPLAY_STORE, false, mShopName, "");
                    } else {
                        BasketActivity.this.fireFinish(RESULT_DISPLAY_STORE, false, "general_top", "");
                    }

                }
            }

            @Override
            public void onShouldDisplayDetail(String contentId) {
                // The content id comes from getContentIdFromUrl; the shop name is the one this
                // activity was started with.
                BasketActivity.this.fireFinish(RESULT_DISPLAY_DETAIL, false, mShopName, contentId);
            }

            @Override
            public void onShouldDisplayContinueShopping() {
                if (mIsAdult) {
                    // Adult cases: both extras set gives the own shop. Both empty gives "videoa".
                    // Exactly one set gives "". Note that this differs from onShouldDisplayStore,
                    // where adult with no product id keeps the shop name.
                    if (!DmmCommonUtil.isEmpty(mShopName) && !DmmCommonUtil.isEmpty(mProductId)) {
                        BasketActivity.this.fireFinish(RESULT_DISPLAY_STORE, false, mShopName, "");
                    } else if (DmmCommonUtil.isEmpty(mShopName) && DmmCommonUtil.isEmpty(mProductId)) {

                        BasketActivity.this.fireFinish(RESULT_DISPLAY_STORE, false, "videoa", "");
                    } else {
                        BasketActivity.this.fireFinish(RESULT_DISPLAY_STORE, false, "", "");
                    }
                } else {
                    BasketActivity.this.fireFinish(RESULT_DISPLAY_STORE, false, "general_top", "");
                }
            }
        });

        // The view is looked up and configured again on each init, and replaces any client set by
        // an earlier init.
        mWebView = findViewById(R.id.activity_basket_webview);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Letting scripts open windows, together with multiple-window support, is what routes
        // window.open to onCreateWindow below.
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setSupportMultipleWindows(true);
        mWebView.setAlwaysDrawnWithCacheEnabled(false);
        mWebView.setWebViewClient(wvClient);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Any progress below 100 calls showProgress, which returns early while a dialog is
                // already showing.
                if (newProgress == 100) {
                    dismissProgress();
                } else {
                    showProgress();
                }
            }

            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                // requestFocusNodeHref fills the message bundle with the focused link under "url";
                // that value can be null.
                Message msg = view.getHandler().obtainMessage();
                view.requestFocusNodeHref(msg);
                String url = msg.getData().getString("url");

                // A new WebView is made for every popup. Only when the href contains
                // javascript:void(0); is it shown, in a full-screen dialog. Otherwise it is handed
                // over without being attached to any layout.
                WebView newView = new WebView(BasketActivity.this);
                newView.getSettings().setJavaScriptEnabled(true);
                if (url != null && url.contains("javascript:void(0);")) {
                    final Dialog dialog = new Dialog(BasketActivity.this);
                    dialog.setContentView(newView);
                    dialog.show();
                    dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

                    newView.setWebChromeClient(new WebChromeClient() {
                        @Override
                        public void onCloseWindow(WebView window) {
                            dialog.dismiss();
                            super.onCloseWindow(window);
                        }
                    });
                    // Cancelling the dialog, for example with back, clears the popup's cache,
                    // history and SSL choices, then destroys it.
                    dialog.setOnCancelListener((DialogInterface.OnCancelListener) dialogInterface -> {
                        newView.clearCache(true);
                        newView.clearHistory();
                        newView.clearSslPreferences();
                        newView.destroy();
                    });

                    newView.setWebViewClient(new WebViewClient() {
                        @Override
                        public void onPageFinished(WebView view, String url) {
                            super.onPageFinished(view, url);
                        }
                    });

                }

                // The WebViewTransport in resultMsg receives the new view. Sending the message and
                // returning true tell the WebView a window was created.
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(newView);
                resultMsg.sendToTarget();
                return true;
            }
        });

        CookieManager.getInstance().setAcceptCookie(true);
        // Every cookie is removed first, so each init starts with an empty store apart from the
        // app cookie set below.
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();

        setCookie(COOKIE_DMM_APP, "DMM-APP");

        // No product and no shop means the user opened the basket itself, so the existing contents
        // are fetched instead of adding an item.
        if (DmmCommonUtil.isEmpty(mProductId) && DmmCommonUtil.isEmpty(mShopName)) {
            requestGetBasket();
        } else {
            // A one-item list is checked by the foreign-purchase API before the item is added to
            // the basket.
            List<AllowForeignPurchaseItem> forPurchaceList = new ArrayList<>();
            AllowForeignPurchaseItem forForeignPurchaseItem = new AllowForeignPurchaseItem();
            forForeignPurchaseItem.mAdultFlag = mIsAdult;
            forForeignPurchaseItem.mShopName = mShopName;
            if (mIsAdult) {
                forForeignPurchaseItem.mNavi2 = mShopName;
            } else {// 一般 →先頭の "g" 属性符号を除く。
                // Non-adult shop names lose their first character here, for example "gabc" becomes
                // "abc". mShopName cannot be empty in this branch, because an empty shop name
                // forces mIsAdult to true.
                forForeignPurchaseItem.mNavi2 = mShopName.substring(1);
            }
            forForeignPurchaseItem.mProductId = mProductId;
            forPurchaceList.add(forForeignPurchaseItem);
            requestIsAllowForeignPurchase(forPurchaceList, 0, NextState.NEXT_STATE_ADD_BASKET);
        }
    }

    /**
     * 海外判定API。
     *
     * @param list      判定対象の商品リスト。このリスト内の全商品が購入可能な場合のみ，次処理をする。
     * @param index     判定対象の，リスト位置。
     * @param nextState 判定後。次の遷移先状態。
     */
    private void requestIsAllowForeignPurchase(final List<AllowForeignPurchaseItem> list, final int index, final NextState nextState) {

        // The exploit id is read fresh on each request, so each recursive call below fetches it
        // again.
        String exploitId = mUserSecretsHostService.fetchUserSecrets().getExploitId();

        Map params = new HashMap<>();
        params.put("exploit_id", exploitId);
        // A raw map, so the adult flag is stored as a Boolean and the other values as strings.
        params.put("adult_flag", list.get(index).mAdultFlag);
        params.put("shop_name", list.get(index).mShopName);
        params.put("navi2", list.get(index).mNavi2);
        params.put("product_id", list.get(index).mProductId);

        IsAllowForeignPurchaseConnection connection = new IsAllowForeignPurchaseConnection(this,
                "Digital_Util_AllowPurchase.isAllowForeignPurchase", params, IsAllowForeignPurchaseEntity.class, new DmmListener<IsAllowForeignPurchaseEntity>() {
            @Override
            public void onResponse(IsAllowForeignPurchaseEntity result) {
                // A true data value means the item cannot be bought from the user's region. The
                // chain stops with a toast and finishes with 0, which equals RESULT_CANCELED.
                boolean entity = result.data;
                if (entity) {
                    dismissProgress();
                    // 海外からは購入不可。
                    Toast.makeText(getApplicationContext(), "お客様の国では、現在こちらのサービスを提供していません。\nSorry,This Service Is Currently Not Available In Your Country/Region.", Toast.LENGTH_LONG).show();
                    fireFinish(0);
                } else {
                    // 残りの商品があれば，続けて判定。
                    if (list.size() > index + 1) {
                        // Items are checked one request at a time. For a list of three, indexes 0,
                        // 1 and 2 are checked in turn, and the first true result stops the chain
                        // before the next step.
                        requestIsAllowForeignPurchase(list, index + 1, nextState);
                    } else {
                        // After the last item, ADD_BASKET dispatches on the extras. Both set adds
                        // to the basket. Shop only goes to the monthly status lookup. Product only
                        // goes straight to the digital cashier.
                        if (nextState.equals(NextState.NEXT_STATE_ADD_BASKET)) {
                            // カゴ。
                            if (!DmmCommonUtil.isEmpty(mProductId) && !DmmCommonUtil.isEmpty(mShopName)) {
                                requestAddBasket();
                            } else {

                                if (!DmmCommonUtil.isEmpty(mShopName)) {
                                    requestGetMonthlyStatus();
                                } else {
                                    requestGetDigitalCashierUrl();
                                }

                            }
                        } else if (nextState.equals(NextState.NEXT_STATE_GET_CASHIER_URL)) {
                            // GET_CASHIER_URL comes from requestGetBasket, after every basket item
                            // has passed the check.
                            requestGetDigitalCashierUrl();
                        }
                    }
                }
            }

            @Override
            public void onErrorResponse(DmmApiError dmmApiError) {
                // API and transport errors are handled the same way across this chain: close the
                // dialog, show the message, finish with RESULT_CANCELED.
                dismissProgress();
                Toast.makeText(getApplicationContext(), dmmApiError.getErrorMessage(), Toast.LENGTH_LONG).show();
                fireFinish(Activity.RESULT_CANCELED);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismissProgress();
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                fireFinish(Activity.RESULT_CANCELED);
            }
        });

        // The headers must be set before connection() starts the request.
        connection.setHttpHeaders(HTTP_HEADERS);
        connection.connection();

    }

    /**
     * カゴの中一覧取得リクエスト
     */
    private void requestGetBasket() {

        String exploitId = mUserSecretsHostService.fetchUserSecrets().getExploitId();

        // GetBasketParams builds the request from the exploit id alone.
        Map params =
                GetBasketParams.getProxyParameter(exploitId);
        GetBasketConnection connection = new GetBasketConnection(this,
                "Digital_Purchase.getBasket", params, GetBasketEntity.class, new DmmListener<GetBasketEntity>() {
            @Override
            public void onResponse(GetBasketEntity result) {

                // Each missing level of the response ends with the same toast and a canceled
                // finish.
                GetBasketEntity.Data entity = result.data;
                if (entity == null) {
                    Toast.makeText(getApplicationContext(), "購入データを取得できません。", Toast.LENGTH_LONG).show();
                    fireFinish(Activity.RESULT_CANCELED);
                    return;
                }
                GetBasketEntity.Basket basket = entity.basket;
                if (basket == null) {
                    Toast.makeText(getApplicationContext(), "購入データを取得できません。", Toast.LENGTH_LONG).show();
                    fireFinish(Activity.RESULT_CANCELED);
                    return;
                }
                List<GetBasketEntity.BasketProductInfo> basketProductInfoList = basket.basketProductInfos;
                if (basketProductInfoList == null) {
                    Toast.makeText(getApplicationContext(), "購入データを取得できません。", Toast.LENGTH_LONG).show();
                    fireFinish(Activity.RESULT_CANCELED);
                    return;
                }
                GetBasketEntity.Order order = entity.mOrder;
                if (order == null) {
                    dismissProgress();
                    Toast.makeText(getApplicationContext(), "購入データを取得できません。", Toast.LENGTH_LONG).show();
                    fireFinish(Activity.RESULT_CANCELED);
                    return;
                }
                List<GetBasketEntity.OrderData> orderList = order.mOrderList;
                if (orderList == null) {
                    dismissProgress();
                    Toast.makeText(getApplicationContext(), "購入データを取得できません。", Toast.LENGTH_LONG).show();
                    fireFinish(Activity.RESULT_CANCELED);
                    return;
                }

                // 購入できない商品を削除対象として取得。
                List<DeleteBasketParams.Item> list = new ArrayList<>();
                for (GetBasketEntity.OrderData orderData : orderList) {
                    if (orderData == null) {
                        continue;
                    }
                    if (!orderData.mEnableFlag) {
                        DeleteBasketParams.Item item = new DeleteBasketParams.Item();
                        item.shopName = orderData.mShopName;
                        item.productId = orderData.mProductId;
                        list.add(item);
                    }
                }
                // Only a basket with nothing to delete goes on to the foreign-purchase check. Its
                // items are also appended to mItemList and mPurchaseItems for use after payment.
                if (list.isEmpty()) {
                    List<AllowForeignPurchaseItem> forPurchaceList = new ArrayList<>();
                    for (GetBasketEntity.BasketProductInfo basketProductInfo : basketProductInfoList) {

                        if (basketProductInfo == null) {
                            continue;
                        }

                        AllowForeignPurchaseItem forForeignPurchaseItem = new AllowForeignPurchaseItem();
                        I3TrackingShowPurchaseItems i3TrackingShowPurchaseItems = new I3TrackingShowPurchaseItems();
                        // An item counts as adult only when its attribute equals "adult". Any
                        // other value is treated as general, and its first shop-name character is
                        // stripped below.
                        forForeignPurchaseItem.mAdultFlag = basketProductInfo.mAttribute.equals("adult"); // 属性。
                        forForeignPurchaseItem.mShopName = basketProductInfo.mShopName;
                        i3TrackingShowPurchaseItems.mPrice = basketProductInfo.mBasketInPrice;
                        if (forForeignPurchaseItem.mAdultFlag) {
                            forForeignPurchaseItem.mNavi2 = basketProductInfo.mShopName;
                        } else { // 一般
                            forForeignPurchaseItem.mNavi2 = basketProductInfo.mShopName.substring(1);
                        }
                        forForeignPurchaseItem.mProductId = basketProductInfo.mProductId;
                        i3TrackingShowPurchaseItems.mProductId = basketProductInfo.mProductId;
                        forPurchaceList.add(forForeignPurchaseItem);
                        mItemList.add(forForeignPurchaseItem);
                        mPurchaseItems.add(i3TrackingShowPurchaseItems);
                    }
                    // Starts the per-item check at index 0. When every item passes, it leads to
                    // requestGetDigitalCashierUrl.
                    requestIsAllowForeignPurchase(forPurchaceList, 0, NextState.NEXT_STATE_GET_CASHIER_URL);
                } else {
                    requestDeleteBasket(list);
                }
            }

            @Override
            public void onErrorResponse(DmmApiError dmmApiError) {
                dismissProgress();
                Toast.makeText(getApplicationContext(), dmmApiError.getErrorMessage(), Toast.LENGTH_LONG).show();
                fireFinish(Activity.RESULT_CANCELED);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismissProgress();
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                fireFinish(Activity.RESULT_CANCELED);
            }
        });

        connection.setHttpHeaders(HTTP_HEADERS);
        connection.connection();
    }

    /**
     * カゴに追加リクエスト。
     */
    private void requestAddBasket() {
        // The field values are copied into locals, so the tracking call in the success callback
        // uses the values from the moment of the request.
        String exploitId = mUserSecretsHostService.fetchUserSecrets().getExploitId();
        String shopName = mShopName;
        String productId = mProductId;
        String contentId = mContentId;
        String trackingId = mTrackingId;
        String price = mPrice;
        Map params = AddBasketParams.getProxyParameter(exploitId, shopName, productId);

        AddBasketConnection connection = new AddBasketConnection(this,
                "Digital_Purchase.addBasket", params, AddBasketEntity.class, new DmmListener<AddBasketEntity>() {
            @Override
            public void onResponse(AddBasketEntity result) {
                // After a successful add, the basket is fetched again. That fetch leads to the
                // cashier page, and add-to-cart tracking is sent alongside it.
                requestGetBasket();
                sendTrackingInfoAddCart(productId, contentId, trackingId, price);
            }

            @Override
            public void onErrorResponse(DmmApiError dmmApiError) {

                // Two codes show their own message, then fall through to the canceled finish. Two
                // codes open the basket confirm screen and return, leaving this activity open. One
                // code fetches the basket again. Any other code shows the server message.
                if (dmmApiError.getErrorCode() == 200003) {

                    dismissProgress();
                    Toast.makeText(getApplicationContext(), "この商品は既に購入済みです。", Toast.LENGTH_LONG).show();

                } else if (dmmApiError.getErrorCode() == 200014) {
                    dismissProgress();

                    Toast.makeText(getApplicationContext(), "エラーコード：" + dmmApiError.getErrorCode() + "\nバスケットへの追加に失敗しました。\n存在しない商品です。", Toast.LENGTH_LONG).show();

                } else if (dmmApiError.getErrorCode() == 200008) {
                    // The return skips fireFinish. The confirm screen's result later closes this
                    // activity through onActivityResult with request code 48.
                    callBasketConfirmActivity();
                    return;
                } else if (dmmApiError.getErrorCode() == 1051) {
                    callBasketConfirmActivity();
                    return;
                } else if (dmmApiError.getErrorCode() == 200028) {
                    // カゴの中を取得し直す
                    requestGetBasket();
                    return;
                } else {
                    dismissProgress();
                    Toast.makeText(getApplicationContext(), dmmApiError.getErrorMessage(), Toast.LENGTH_LONG).show();
                }

                // Reached only by the three toast branches above.
                fireFinish(Activity.RESULT_CANCELED);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismissProgress();
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                fireFinish(Activity.RESULT_CANCELED);
            }
        });

        connection.setHttpHeaders(HTTP_HEADERS);
        connection.connection();
    }

    /**
     * カゴから購入できない商品を削除する。
     */
    private void requestDeleteBasket(List<DeleteBasketParams.Item> list) {

        // With nothing to delete, the basket is fetched again directly.
        if (list == null || list.size() == 0) {
            requestGetBasket();
        } else {
            String exploitId = mUserSecretsHostService.fetchUserSecrets().getExploitId();
            Map params = DeleteBasketParams.getProxyParameter(exploitId, list);

            // GetBasketConnection is reused here with the deleteBasket method name and
            // DeleteBasketEntity as the result type.
            GetBasketConnection connection = new GetBasketConnection(this,
                    "Digital_Purchase.deleteBasket", params, DeleteBasketEntity.class, new DmmListener<DeleteBasketEntity>() {
                @Override
                public void onResponse(DeleteBasketEntity deleteBasketEntity) {

                    // 画面終了中ならば何もしない。
                    if (isFinishing()) {
                        return;
                    }

                    // カゴの中を取得し直す。
                    requestGetBasket();
                }

                @Override
                public void onErrorResponse(DmmApiError dmmApiError) {

                    // 画面終了中ならば何もしない。
                    if (isFinishing()) {
                        return;
                    }

                    dismissProgress();
                    Toast.makeText(getApplicationContext(), dmmApiError.getErrorMessage(), Toast.LENGTH_LONG).show();
                    fireFinish(Activity.RESULT_CANCELED);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    // The transport error is logged before the finishing check, so it is recorded
                    // even while the screen is closing.
                    LogUtil.V(TAG, ClassName,
                            "DeleteBasketConnection.onErrorResponse() [INF] error:" + error.getMessage());

                    // 画面終了中ならば何もしない。
                    if (isFinishing()) {
                        return;
                    }
                    dismissProgress();
                    Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                    fireFinish(Activity.RESULT_CANCELED);
                }
            });

            connection.setHttpHeaders(HTTP_HEADERS);
            connection.connection();
        }
    }

    /**
     * 購入画面URLを取得
     */
    private void requestGetDigitalCashierUrl() {

        String exploitId = mUserSecretsHostService.fetchUserSecrets().getExploitId();
        boolean isAdult = mIsAdult;
        String shopName = mShopName;
        String appVersion = "";
        String appOs = "";
        // The general cashier expects the shop name without its first character. An empty shop
        // name is passed as it is.
        if (!isAdult) {
            if (!DmmCommonUtil.isEmpty(shopName)) {
                shopName = shopName.substring(1);
            }
        }

        // appVersion and appOs are passed as empty strings, and the application context goes in as
        // the first argument.
        Map params = GetDigitalCashierUrlParams.getProxyParameter(getApplicationContext(), exploitId, appVersion, appOs, isAdult, shopName);
        GetDigitalCashierUrlConnection connection = new GetDigitalCashierUrlConnection(this,
                "Digital_Purchase.getCashierUrl", params, GetDigitalCashierUrlEntity.class, new DmmListener<GetDigitalCashierUrlEntity>() {
            @Override
            public void onResponse(GetDigitalCashierUrlEntity result) {

                GetDigitalCashierUrlEntity.Data entity = result.data;
                // A missing data object or URL only closes the dialog. The activity stays open and
                // no page is loaded.
                if (entity == null) {
                    dismissProgress();
                    return;
                }

                if (DmmCommonUtil.isEmpty(entity.url)) {
                    dismissProgress();
                    return;
                } else {

                    String url;
                    // The adult flag picks one of the two cashier hosts. Backslashes are stripped
                    // from the returned path, so an escaped "\/a\/b" becomes "/a/b".
                    if (mIsAdult) {
                        url = "https://cashier.dmm.co.jp" + entity.url.replace("\\", "");
                    } else {
                        url = "https://cashier.galratix.com" + entity.url.replace("\\", "");
                    }
                    String encodeURLString;
                    try {
                        // The cashier URL is rebased, UTF-8 percent-encoded and passed as the path
                        // parameter of a redirect page. That page URL is rebased again and loaded
                        // with the session through loadUrlWithSession.
                        encodeURLString = URLEncoder.encode(ServerSetting.rebase(url), "UTF-8");
                        String throughMessage = String.format("https://www.dmm.co.jp/my/-/through/?path=%s", encodeURLString);
                        mWebView.loadUrlWithSession(ServerSetting.rebase(throughMessage));
                    } catch (UnsupportedEncodingException e) {
                        // UTF-8 is a charset every Java runtime must support, so this branch only
                        // logs.
                        Timber.e(e);
                    }

                }
            }

            @Override
            public void onErrorResponse(DmmApiError dmmApiError) {
                dismissProgress();
                Toast.makeText(getApplicationContext(), dmmApiError.getErrorMessage(), Toast.LENGTH_LONG).show();
                fireFinish(Activity.RESULT_CANCELED);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismissProgress();
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                fireFinish(Activity.RESULT_CANCELED);
            }
        });

        connection.setHttpHeaders(HTTP_HEADERS);
        connection.connection();
    }

    /**
     * 該当月額のサービスIDを取得。
     */
    private void requestGetMonthlyStatus() {

        Map params = new HashMap<>();
        boolean isAdult = mIsAdult;
        String shopName = mShopName;
        if (!isAdult) {
            // The shop name is non-empty here, because this method is only called when mShopName
            // is set. Non-adult names lose their first character.
            shopName = shopName.substring(1);
        }
        params.put("name_en", shopName);

        GetMonthlyStatusConnection connection = new GetMonthlyStatusConnection(this,
                "Monthly_Api_Status.getStatus", params, GetMonthlyStatusEntity.class,
                new DmmListener<GetMonthlyStatusEntity>() {

                    @Override
                    public void onResponse(GetMonthlyStatusEntity result) {
                        GetMonthlyStatusEntity.Data entity = result.data;
                        if (entity == null) {
                            dismissProgress();
                            return;
                        }

                        // The service id from the status response selects the monthly plan for the
                        // cashier URL request.
                        requestGetMonthlyCashierUrl(entity.mServiceId);
                    }

                    @Override
                    public void onErrorResponse(DmmApiError dmmApiError) {
                        dismissProgress();
                        Toast.makeText(getApplicationContext(), dmmApiError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        fireFinish(Activity.RESULT_CANCELED);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismissProgress();
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                fireFinish(Activity.RESULT_CANCELED);
            }
        });

        // No custom headers are set on this request before it starts.
        connection.connection();
    }

    /**
     * 購入画面URLを取得 月額用
     *
     * @param serviceId サービスID
     */
    private void requestGetMonthlyCashierUrl(String serviceId) {

        String exploitId = mUserSecretsHostService.fetchUserSecrets().getExploitId();
        boolean isAdult = mIsAdult;
        String shopName = mShopName;
        if (!isAdult) {
            shopName = shopName.substring(1);
        }

        // These logs record the values sent to the monthly cashier request.
        LogUtil.V(TAG, ClassName, "isAdult:" + isAdult);
        LogUtil.V(TAG, ClassName, "navi2:" + shopName);
        LogUtil.V(TAG, ClassName, "serviceId:" + serviceId);

        // 購入完了後に表示するHTML。
        StringBuilder finishURL = new StringBuilder();
        finishURL.append("<div style=\"text-align:center; width: 250px; margin:0 auto;\">\n");
        finishURL.append("    <p style=\"margin:18px 0; color:#333333; font-weight:bold; font-size:18px;\">購入が完了しました</p>\n");
        finishURL.append("    <ul style=\"list-style:none; padding:0; font-size:16px;\">\n");
        // The two links below point to paths that shouldOverrideUrlLoading intercepts. The
        // mylibrary path matches its http-or-https pattern, and the continueshopping path triggers
        // onShouldDisplayContinueShopping.
        finishURL.append("        <div><a href=\"http://www.galratix.com/digital/-/mylibrary/\" style=\"display:block; width:250px; border:solid 2px #868686; border-radius:6px; padding:13px 0; color: #575757; text-decoration:none;\">今すぐ動画を見る</a></div>\n");
        finishURL.append("        <div style=\"margin-top:10px;\"><a href=\"http://www.galratix.com/digital/-/continueshopping/\" style=\"display:block; width:250px; border:solid 2px #868686; border-radius:6px; padding:13px 0; color: #575757; text-decoration:none;\">買い物を続ける</a></div>\n");
        finishURL.append("    </ul>\n");
        finishURL.append("</div>");

        // The finish HTML goes to the server as a request parameter, together with the adult flag,
        // the stripped shop name and the service id.
        Map params = GetMonthlyCashierUrlParams.getProxyParameter(exploitId, finishURL.toString(), isAdult, shopName, serviceId);
        GetMonthlyCashierUrlConnection connection = new GetMonthlyCashierUrlConnection(this,
                "Monthly_Purchase.getCashierUrl", params, GetMonthlyCashierUrlEntity.class, new DmmListener<GetMonthlyCashierUrlEntity>() {
            @Override
            public void onResponse(GetMonthlyCashierUrlEntity result) {

                GetMonthlyCashierUrlEntity.Data entity = result.data;
                if (entity == null) {
                    dismissProgress();
                    return;
                }
                if (DmmCommonUtil.isEmpty(entity.url)) {
                    dismissProgress();
                    return;
                } else {
                    // Builds and loads the cashier URL the same way as the digital cashier
                    // response above.
                    String url;
                    if (mIsAdult) {
                        url = "https://cashier.dmm.co.jp" + entity.url.replace("\\", "");
                    } else {
                        url = "https://cashier.galratix.com" + entity.url.replace("\\", "");
                    }

                    String encodeURLString;
                    try {
                        encodeURLString = URLEncoder.encode(ServerSetting.rebase(url), "UTF-8");
                        String throughMessage = String.format("https://www.dmm.co.jp/my/-/through/?path=%s", encodeURLString);
                        mWebView.loadUrlWithSession(ServerSetting.rebase(throughMessage));
                    } catch (UnsupportedEncodingException e) {
                        Timber.e(e);
                    }
                }
            }

            @Override
            public void onErrorResponse(DmmApiError dmmApiError) {
                dismissProgress();

                // One error code gets a fixed message; any other code shows the server's message.
                // Both cases then finish as canceled.
                if (dmmApiError.getErrorCode() == 100) {
                    Toast.makeText(getApplicationContext(), "この商品は既に購入済みです。", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getApplicationContext(), dmmApiError.getErrorMessage(), Toast.LENGTH_LONG).show();
                }
                fireFinish(Activity.RESULT_CANCELED);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismissProgress();
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                fireFinish(Activity.RESULT_CANCELED);
            }
        });

        connection.setHttpHeaders(HTTP_HEADERS);
        connection.connection();
    }

    /**
     * カゴの中一覧起動
     */
    private void callBasketConfirmActivity() {

        // The extras use plain keys that differ from this class's EXTRA_KEY constants.
        Intent next = new Intent(BasketActivity.this, BasketConfirmActivity.class);
        next.putExtra("shop_name", mShopName);
        next.putExtra("product_id", mProductId);
        next.putExtra("content_title", mContentTitle);
        // Request code 48 is matched in onActivityResult, which passes the confirm screen's result
        // through.
        startActivityForResult(next, 48);
    }

    /**
     * リザルトコードと，リザルトデータを投げて，自分自身を完了させる。
     *
     * @param resultCode リザルトコード。
     */
    private void fireFinish(int resultCode) {
        // Shortcut overload: no reload flag and the activity's own shop name.
        fireFinish(resultCode, false);
    }

    /**
     * Shortcut overload: the activity's own shop name and no content id.
     */
    private void fireFinish(int resultCode, boolean isDisplayBookMarkFlag) {

        fireFinish(resultCode, isDisplayBookMarkFlag, mShopName, "");
    }

    /**
     * navi1 depends on mShopName and mProductId, not on the shopName argument. Both set or both
     * empty gives "digital". Exactly one set gives "lod" when shopName is one of the six names
     * listed, otherwise "monthly". For example, a shop-only start with one of those names
     * finishing through onShouldDisplayMonthly gives "lod".
     */
    private void fireFinish(int resultCode, boolean isDisplayBookMarkFlag, String shopName, String contentId) {

        // 結果用のリザルトインテントを，作成。
        Intent result = new Intent();

        result.putExtra(RESULT_INTETN_EXTRA_KEY_IS_NEED_RELOAD, isDisplayBookMarkFlag);

        if (!DmmCommonUtil.isEmpty(mShopName) && !DmmCommonUtil.isEmpty(mProductId)) {
            result.putExtra(RESULT_INTENT_EXTRA_KEY_NAVI1, "digital");
        } else if (DmmCommonUtil.isEmpty(mShopName) && DmmCommonUtil.isEmpty(mProductId)) {
            result.putExtra(RESULT_INTENT_EXTRA_KEY_NAVI1, "digital");
        } else {
            if (shopName != null) {
                if (shopName.equals("gakb48") || shopName.equals("gske48") || shopName.equals("ghkt48") || shopName.equals("gnmb48")
                        || shopName.equals("gngt48") || shopName.equals("grod")) {
                    result.putExtra(RESULT_INTENT_EXTRA_KEY_NAVI1, "lod");
                } else {
                    result.putExtra(RESULT_INTENT_EXTRA_KEY_NAVI1, "monthly");
                }
            } else {
                result.putExtra(RESULT_INTENT_EXTRA_KEY_NAVI1, "monthly");
            }
        }

        // The shop name is put even when null or empty.
        result.putExtra(RESULT_INTENT_EXTRA_KEY_SHOP_NAME, shopName);
        if (!DmmCommonUtil.isEmpty(contentId)) {
            result.putExtra(RESULT_INTENT_EXTRA_KEY_CONTENT_ID, contentId);
        }

        // 用意したリザルトインテントを，セット。
        setResult(resultCode, result);

        // 完了。
        finish();

    }

    /**
     * WebViewにCookieを設定
     * .dmm.comと.dmm.co.jpにCookieを保存
     */
    public static void setCookie(String key, String value) {
        // Expired cookies are removed first; the new cookie is then written with an explicit
        // expiry.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeExpiredCookie();
        cookieManager.setAcceptCookie(true);

        // The expiry is one hour ahead, formatted in GMT with the UK locale so day and month names
        // come out in English, following the cookie expires form "EEE, d-MMM-yyyy HH:mm:ss z".
        SimpleDateFormat sdf = new SimpleDateFormat("EEE, d-MMM-yyyy HH:mm:ss z", Locale.UK);
        TimeZone tz = TimeZone.getTimeZone("GMT");
        sdf.setTimeZone(tz);
        Calendar c = Calendar.getInstance();
        c.setTimeZone(tz);
        c.add(Calendar.MINUTE, 60);
        final String expiredDate = sdf.format(c.getTime());

        String mainCookieKey = "https://www.galratix.com/";
        String coJpCookieKey = "https://www.dmm.co.jp/";
        // The same key and value are written once for each of the two site domains, with path "/".
        String cookieData = key + "=" + value + "; domain=.galratix.com; path=/; expires=" + expiredDate;
        cookieManager.setCookie(mainCookieKey, cookieData);
        String coJpCookieData = key + "=" + value + "; domain=.dmm.co.jp; path=/; expires=" + expiredDate;
        CookieManager.getInstance().setCookie(coJpCookieKey, coJpCookieData);
        // flush writes the cookies to persistent storage.
        cookieManager.flush();
    }

    // ローディング、クローズ
    private void showProgress() {
        // No dialog is shown while finishing or in the background, or when one is already showing.
        if (isFinishing()) {
            return;
        }

        if (mIsBackground) {
            return;
        }
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            return;
        }
        // プログレスダイアログ生成
        mProgressDialog = new ProgressDialogFactory(this).create(R.string.loading, true);
        mProgressDialog.show();
    }

    private void dismissProgress() {

        // Does nothing while finishing; otherwise closes the dialog and drops the reference so
        // showProgress can create a new one.
        if (isFinishing()) {
            return;
        }

        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    /**
     * カート入りを通知する為に必要なI3TrackingApiAddCartConnectionを呼び出す
     */
    private void sendTrackingInfoAddCart(final String productId, final String contentId, final String trackTag, final String price) {

        // Add-to-cart tracking is sent only when the caller passed a tracking id.
        if (DmmCommonUtil.isEmpty(trackTag)) {
            return;
        }

        //ユーザIDを取得
        String userId = mUserSecretsHostService.fetchUserSecrets().getUserId();
        //display
        Point point = new Point();
        // The display size goes into the tracking parameters along with the user id and the item
        // details.
        getWindowManager().getDefaultDisplay().getSize(point);

        //I3トラッキング用呼び出し
        try {
            // Any exception from building or running the request is recorded to Crashlytics and
            // logged, so it does not stop the basket flow.
            I3TrackingApiAddCartConnection connection = new I3TrackingApiAddCartConnection(getApplicationContext(),
                    new I3TrackingApiAddCartParams(userId, point, productId, contentId, trackTag, price));

            connection.setSuccessListener(new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(final JSONObject response) {
                    // A successful response is only logged, together with the JSON parameters that
                    // were sent.
                    LogUtil.V(getClass().getSimpleName(), String.format("response: %s | sendTrackingInfoAddCart_params: %s", response, connection.getParams().getJsonParams().toString()));
                }
            });
            // 呼び出し
            connection.execute();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            LogUtil.V(getClass().getSimpleName(), e.toString());
        }
    }

    /**
     * Gives the base class the injected auth service.
     */
    @Override
    public DMMAuthHostService getDMMAuthHostService() {
        return mDmmAuthHostService;
    }

    /**
     * BasketWebViewClient calls this interface to report where the user should go next. The
     * implementation in init turns each call into a fireFinish result.
     */
    public interface OnShouldDisplayListener extends EventListener {
        void onShouldCancelFinish(String message);

        void onShouldDisplayBookMark(boolean isNeedReload);

        void onShouldDisplayPurchased();

        void onShouldDisplayMonthly();

        void onShouldDisplayStore();

        void onShouldDisplayDetail(String contentId);

        void onShouldDisplayContinueShopping();
    }

    /**
     * Decides for each URL whether the WebView loads it or the activity handles it. It reads and
     * sets the activity's payment flags as it goes.
     */
    private class BasketWebViewClient extends WebViewClient {

        /**
         * The first load of a login page is allowed. A later one is treated as an expired session.
         */
        private boolean mIsCompleteLogin;

        public BasketWebViewClient(OnShouldDisplayListener listener) {
            this.mOnShouldDisplayListener = listener;
        }

        /**
         * Checked before each call, although init always passes a listener.
         */
        private OnShouldDisplayListener mOnShouldDisplayListener;

        /**
         * Returning true means the load is handled here and the WebView does not load it.
         * Returning false lets the page load. The checks run in order and the first match wins.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtil.V(TAG, ClassName, "shouldOverrideUrlLoading() url: " + url);

            // A null view or URL is consumed without loading.
            if (view == null) {
                return true;
            }

            if (url == null) {
                return true;
            }

            // The plain-http site root is swallowed, so the page stays where it is.
            if (url.equals("http://www.galratix.com/")) {
                return true;
            }

            // トップページへの遷移は，戻るか終了する。
            if (url.equals("https://www.galratix.com/top/")) {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    if (mOnShouldDisplayListener != null) {
                        mOnShouldDisplayListener.onShouldCancelFinish("");
                    }
                }
                return true;
            }

            // ポイント購入は外部ブラウザで開く
            if (url.contains("https://point.galratix.com/choice/pay")) {
                // Point purchase opens in an external app through ACTION_VIEW. The analytics event
                // is sent only when startActivity succeeds, because the exception skips it.
                try {
                    view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    FirebaseUtil.sendEvent(getApplicationContext(), getString(R.string.store_payment_point_charge),
                            null);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }

                return true;
            }

            // Login page URLs from resources without a client_id parameter: the first one loads
            // and sets mIsCompleteLogin, and any later one closes with a session-expired message.
            if ((url.contains(getString(R.string.url_basket_login_com))
                    || url.contains(getString(R.string.url_basket_login_co_jp)))
                    && !url.contains("client_id")) {
                if (mIsCompleteLogin == false) {
                    mIsCompleteLogin = true;
                    return false;
                } else {
                    if (mOnShouldDisplayListener != null) {
                        mOnShouldDisplayListener.onShouldCancelFinish("セッションが切れました。\nもう一度購入をお願いいたします。");
                    }
                    return true;
                }

            } else if (url.contains("https://cashier.dmm.co.jp/E999005/error")
                    || url.contains("https://cashier.galratix.com/E999005/error")) {
                // The two cashier error paths close with the same session-expired message.
                if (mOnShouldDisplayListener != null) {
                    mOnShouldDisplayListener.onShouldCancelFinish("セッションが切れました。\nもう一度購入をお願いいたします。");
                }
                return true;
            } else if (url.equals(getString(R.string.agreement_digital_value)) ||
                    url.equals("https://terms.galratix.com/digital_service/") ||
                    url.equals("https://terms.dmm.co.jp/monthly_service/") ||
                    url.equals("https://terms.galratix.com/monthly_service/")) {

                // Terms and guide pages open externally with request code 1000, which
                // onActivityResult ignores.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivityForResult(intent, 1000);
                return true;
            } else if (url.equals("https://terms.galratix.com/fund_settlement/") ||
                    url.equals("https://terms.dmm.co.jp/fund_settlement/")) {

                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivityForResult(intent, 1000);
                return true;

            } else if (url.equals("http://help.galratix.com/-/detail/=/qid=36103/")) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivityForResult(intent, 1000);
                return true;
            } else if (url.contains("http://www.dmm.co.jp/digital/-/guide/=/view=sample/")) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivityForResult(intent, 1000);
                return true;
            } else if (url.contains("http://www.dmm.co.jp/monthly/-/guide/=/view=sample/")) {
                // This monthly sample guide is replaced by the digital guide-sample URL before it
                // opens externally.
                Uri uri = Uri.parse("http://www.dmm.co.jp/digital/-/guide-sample/");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivityForResult(intent, 1000);
                return true;
            } else if (url.contains("http://www.dmm.co.jp/digital/-/guide-sample/")) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivityForResult(intent, 1000);
                return true;
            } else if (url.contains("http://www.galratix.com/lod/top/guide/sample_html/=/ch_navi=/")) {
                // The channel sample guide is replaced by a fixed guide-sample URL before it opens
                // externally.
                Uri uri = Uri.parse("http://www.galratix.com/lod/-/guide-sample/");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivityForResult(intent, 1000);
                return true;
            } else {

                // Regex where ".*" lets any path sit between digital/ and -/basket/. Because
                // find() is used, a URL such as .../digital/abc/-/basket/ matches anywhere in the
                // string.
                String storeTopBasketRegEx = "http://www.dmm.co.jp/digital/.*-/basket/";
                String storeTopBasketRegEx2 = "http://www.galratix.com/digital/.*-/basket/";

                // バスケット画面への遷移はカゴの中一覧を起動する。
                Pattern p = Pattern.compile(storeTopBasketRegEx);
                Pattern p2 = Pattern.compile(storeTopBasketRegEx2);
                Matcher m = p.matcher(url);
                Matcher n = p2.matcher(url);
                if (m.find() || n.find()) {
                    // Opens the basket confirm screen and keeps this activity. The result comes
                    // back through request code 48.
                    callBasketConfirmActivity();
                    return true;
                } else if (url.contains("http://www.galratix.com/digital/-/bookmark/")) {
                    if (mOnShouldDisplayListener != null) {
                        // Bookmark links always close with the reload flag set to false.
                        mOnShouldDisplayListener.onShouldDisplayBookMark(false);
                    }
                    return true;
                } else if (url.contains("http://www.galratix.com/digital/-/continueshopping/")) {
                    if (mOnShouldDisplayListener != null) {
                        mOnShouldDisplayListener.onShouldDisplayContinueShopping();
                    }
                    return true;
                } else if (isServiceTopUrl(url)) {

                    if (!DmmCommonUtil.isEmpty(mShopName) && DmmCommonUtil.isEmpty(mProductId) && mIsCompletePayment) {
                        if (mOnShouldDisplayListener != null) {
                            mOnShouldDisplayListener.onShouldDisplayMonthly();
                        }
                    }

                    if (mOnShouldDisplayListener != null) {
                        mOnShouldDisplayListener.onShouldDisplayStore();
                    }
                    return true;
                } else if (url.contains("https://cashier.dmm.co.jp/close/")
                        || url.contains("https://cashier.galratix.com/close/")) {
                    // At a cashier close URL, a single-item or whole-basket checkout marks a
                    // digital payment as in progress; a shop-only monthly checkout does not. There
                    // is no return, so the checks below still run for this URL.
                    if (!DmmCommonUtil.isEmpty(mShopName) && !DmmCommonUtil.isEmpty(mProductId)) {
                        mIsDuringPaymentDigital = true;
                    } else if (DmmCommonUtil.isEmpty(mShopName) && DmmCommonUtil.isEmpty(mProductId)) {
                        mIsDuringPaymentDigital = true;
                    }
                    // When started from the free video screen, one analytics event is sent:
                    // join-channel for a shop-only start, purchase otherwise.
                    if (mIsFromFreeVideo) {
                        if (!DmmCommonUtil.isEmpty(mShopName) && DmmCommonUtil.isEmpty(mProductId)) {

                            FirebaseUtil.sendEvent(getApplicationContext(),
                                    getString(R.string.store_detail_join_channel_from_free_video), new Bundle());

                        } else {
                            FirebaseUtil.sendEvent(getApplicationContext(),
                                    getString(R.string.store_detail_purchase_from_free_video), new Bundle());

                        }

                    }

                }

                // マイ作品へ遷移した際の処理
                final String storeTopMyLibraryRegEx = "^https?://(www.dmm.co.jp|www.galratix.com)/digital/-/mylibrary/.*";
                // Matches mylibrary pages on either host over http or https. The matcher is reused
                // below.
                p = Pattern.compile(storeTopMyLibraryRegEx);
                m = p.matcher(url);

                // 決済中でなければ，マイ作品などへ遷移。
                if (!mIsDuringPaymentDigital && m.find()) {
                    // With no payment in progress, a mylibrary link goes to the monthly screen for
                    // a shop-only start, and to purchased works when both extras are set or both
                    // are empty. A product-only start falls through.
                    if (!DmmCommonUtil.isEmpty(mShopName) && DmmCommonUtil.isEmpty(mProductId)) {

                        if (mOnShouldDisplayListener != null) {
                            mOnShouldDisplayListener.onShouldDisplayMonthly();
                        }
                        return true;

                    } else if (!DmmCommonUtil.isEmpty(mShopName) && !DmmCommonUtil.isEmpty(mProductId)) {

                        if (mOnShouldDisplayListener != null) {
                            mOnShouldDisplayListener.onShouldDisplayPurchased();
                        }
                        return true;
                    } else if (DmmCommonUtil.isEmpty(mShopName) && DmmCommonUtil.isEmpty(mProductId)) {

                        if (mOnShouldDisplayListener != null) {
                            mOnShouldDisplayListener.onShouldDisplayPurchased();
                        }
                        return true;
                    }
                }

                // The monthly close URL marks payment as complete and still loads, so from then on
                // the back key closes the screen.
                if ((url.contains("https://cashier.dmm.co.jp/close/") || url
                        .contains("https://cashier.galratix.com/close/")) &&
                        !DmmCommonUtil.isEmpty(mShopName) &&
                        DmmCommonUtil.isEmpty(mProductId)) {

                    // 月額の場合
                    mIsCompletePayment = true;
                    return false;
                }

                // reset() restarts the matcher, so this check gives the same answer whether or not
                // the find above ran.
                if (mIsDuringPaymentDigital && m.reset().find()) {

                    // A digital payment followed by a mylibrary URL means checkout is done. The
                    // bundled completion page is shown, back now closes the screen, tracking and
                    // analytics are sent, and the in-progress flag is cleared.
                    if (!DmmCommonUtil.isEmpty(mShopName) && !DmmCommonUtil.isEmpty(mProductId)) {

                        mIsCompletePayment = true;
                        final String htmlPath = "file:///android_asset/html/purchase_complete.html";
                        view.loadUrl(htmlPath);

                        // I3 purchase tracking needs both a tracking id and the items collected
                        // from the basket fetch.
                        if (!DmmCommonUtil.isEmpty(mTrackingId) && !DmmCommonUtil.isEmpty(mPurchaseItems)) {
                            sendTrackingInfoShowPurchase(mPurchaseItems);
                        }
                        if (!DmmCommonUtil.isEmpty(mItemList)) {

                            for (int i = 0; i < mItemList.size(); i++) {
                                Bundle eventParams = new Bundle();
                                eventParams.putString(getString(R.string.floor_name), mItemList.get(i).mNavi2);
                                eventParams.putString(getString(R.string.product_id), mItemList.get(i).mProductId);
                                FirebaseUtil.sendEvent(getApplicationContext(),
                                        getString(R.string.store_detail_purchase), eventParams);
                            }
                        }
                        mIsDuringPaymentDigital = false;
                        return true;

                    } else if (DmmCommonUtil.isEmpty(mShopName) && DmmCommonUtil.isEmpty(mProductId)) {

                        // The whole-basket case does the same as above, except that no I3 purchase
                        // tracking is sent.
                        mIsCompletePayment = true;
                        final String htmlPath = "file:///android_asset/html/purchase_complete.html";
                        view.loadUrl(htmlPath);

                        mIsDuringPaymentDigital = false;

                        if (!DmmCommonUtil.isEmpty(mItemList)) {

                            for (int i = 0; i < mItemList.size(); i++) {
                                Bundle eventParams = new Bundle();
                                eventParams.putString(getString(R.string.floor_name), mItemList.get(i).mNavi2);
                                eventParams.putString(getString(R.string.product_id), mItemList.get(i).mProductId);
                                FirebaseUtil.sendEvent(getApplicationContext(),
                                        getString(R.string.store_detail_purchase), eventParams);
                            }
                        }
                        return true;
                    }
                }

                // Any remaining URL with a detail path closes the screen toward that content's
                // detail page.
                String contentId = getContentIdFromUrl(url);
                if (!DmmCommonUtil.isEmpty(contentId)) {
                    if (mOnShouldDisplayListener != null) {
                        mOnShouldDisplayListener.onShouldDisplayDetail(contentId);
                    }
                    return true;
                }

                // Everything else loads in the WebView.
                return false;
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // A page with a certificate error is never loaded; the request is cancelled without a
            // message.
            handler.cancel();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            if (view == null) {
                return;
            }

            // Every finished page closes the loading dialog, in addition to the progress callback.
            dismissProgress();
        }

        /**
         * フロアトップか否か
         *
         * @param url URL
         * @return true.フロアトップの場合、false.フロアトップ以外の場合
         */
        private boolean isServiceTopUrl(String url) {

            // Only plain-http URLs on the two site hosts count. Example: a path under
            // /digital/abc/ is a top page. /digital/-/list/=/... is also a top page.
            // /digital/-/mylibrary/ is not, because it contains "/-/".
            if (url == null) {

                return false;
            }

            if (url.contains("http://www.dmm.co.jp/") || url.contains("http://www.galratix.com/")) {

                if (url.contains("/digital/") || url.contains("/monthly/") || url.contains("lod")) {

                    if (url.contains("/-/list/=/")) {
                        return true;

                    } else {
                        // "lod" matches anywhere in the URL. Any "/-/" or "/=/" outside the
                        // list-page form marks a non-top page.
                        return !(url.contains("/-/") || url.contains("/=/"));

                    }
                } else {

                    return false;
                }
            } else {

                return false;
            }
        }

        /**
         * @return 正常に取得できなかった場合は、空文字列
         */
        private String getContentIdFromUrl(String url) {

            // Example: .../detail/=/cid=abc123/ splits into two parts. "cid=abc123/" loses its
            // slash, then splits on "=" to give "abc123".
            if (url == null) {
                return "";
            }

            if (url.contains("http://www.dmm.co.jp/") || url.contains("http://www.galratix.com/")) {
                String conteintCodeTag = "/detail/=/";
                String[] sarray = url.split(conteintCodeTag);
                if (sarray == null) {
                    return "";
                }

                // A URL ending right after "/detail/=/" gives one part, because split drops
                // trailing empty strings, so "" is returned.
                if (sarray.length != 2) {
                    return "";
                }

                String productIdTmp = sarray[1];
                if (DmmCommonUtil.isEmpty(productIdTmp)) {
                    return "";
                }

                // Every slash is removed, not only the trailing one, so "cid=ab/cd/" becomes
                // "cid=abcd".
                productIdTmp = productIdTmp.replace("/", "");
                if (DmmCommonUtil.isEmpty(productIdTmp)) {
                    return "";
                }

                String conteintCodeTag2 = "=";
                String[] sarray2 = productIdTmp.split(conteintCodeTag2);
                if (sarray2 == null) {
                    return "";
                }

                // An id with more than one "=", such as "a=b=c", gives three parts and returns "".
                if (sarray2.length != 2) {
                    return "";
                }

                return sarray2[1];
            }

            return "";
        }

        /**
         * 購入完了を通知する為に必要なI3TrackingApiShowPurchaseConnectionを呼び出す
         */
        private void sendTrackingInfoShowPurchase(final List<I3TrackingShowPurchaseItems> value) {

            //ユーザIDを取得
            String userId = mUserSecretsHostService.fetchUserSecrets().getUserId();
            //display
            Point point = new Point();
            // The display size comes from the application context's WindowManager here, unlike
            // add-to-cart tracking, which uses the activity's.
            WindowManager windowManager = ((WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE));
            windowManager.getDefaultDisplay().getSize(point);

            //I3トラッキング用呼び出し
            try {
                // Failures are recorded and logged only, so the completion page is shown whether
                // or not tracking succeeds.
                I3TrackingApiShowPurchaseConnection connection = new I3TrackingApiShowPurchaseConnection(getApplicationContext(),
                        new I3TrackingApiShowPurchaseParams(userId, point, value));

                connection.setSuccessListener(new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(final JSONObject response) {
                        LogUtil.V(getClass().getSimpleName(), String.format("response: %s | sendTrackingInfoShowPurchase_params: %s", response, connection.getParams().getJsonParams().toString()));
                    }
                });
                // 呼び出し
                connection.execute();
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                LogUtil.V(getClass().getSimpleName(), e.toString());
            }
        }

    }

    /**
     * Each login result goes to the base class first. The guard is then cleared so a later login
     * can start, and a failed login closes the screen as canceled.
     */
    private void observe() {
        mLoginViewModel.getLoginResultLiveData().observe(this, loginResult -> {
            onLoginResult(loginResult);
            mIsShowLoginActivity = false;
            if (!loginResult) {
                fireFinish(RESULT_CANCELED);
            }
        });
        mLoginViewModel.getErrorLiveData().observe(this, (Function1) null);
    }
}
