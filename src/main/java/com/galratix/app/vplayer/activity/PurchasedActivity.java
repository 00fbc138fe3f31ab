/*
 * Shows the signed-in user's purchased content in a list hosted inside a parent activity, whose
 * title bar and cast controller it borrows. For sort positions 0 and 1 it loads pages from a list
 * connection as the user scrolls; for any other sort position it rebuilds the list from a
 * per-member viewing-history file and then refreshes each row's marking from a marking connection.
 * Every load goes through connPurchasedList, which refreshes user info and then calls
 * connectGetList; both response paths feed setListData, which filters rows, computes expiry text
 * and appends to mContentList, the list the adapter displays. Tapping a row leads to a VR app
 * launch, a pack lookup or a server-time fetch, and each of the last two ends in a detail dialog.
 * Title buttons are rebuilt on every resume, so initParts must run before initChromecast and
 * initTitleListener, and first-run coach marks are tracked in the default SharedPreferences.
 */
package com.galratix.app.vplayer.activity;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import androidx.mediarouter.app.MediaRouteButton;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.galratix.app.auth.activity.LoginActivity;
import com.galratix.app.common.DmmDate;
import com.galratix.app.connection.core.DmmApiError;
import com.galratix.app.connection.core.DmmListener;
import com.galratix.app.connection.core.DmmRequestHolder;
import com.galratix.app.factory.ProgressDialogFactory;
import com.galratix.app.player.chromecast.CastListController;
import com.galratix.app.player.chromecast.CastManager;
import com.galratix.app.player.chromecast.ChromecastManager;
import com.galratix.app.player.chromecast.callback.CastRouterCallback;
import com.galratix.app.receiver.DMMBroadcastReceiver;
import com.galratix.app.util2.NetworkUtil;
import com.galratix.app.util.ToastUtil;
import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.activity.base.BaseFragmentLoginActivity;
import com.galratix.app.vplayer.adapter.PurchasedAdapter;
import com.galratix.app.vplayer.connection.GetAppNoticeConnection;
import com.galratix.app.vplayer.connection.GetListConnection;
import com.galratix.app.vplayer.connection.GetMarkingConnection;
import com.galratix.app.vplayer.connection.GetPackConnection;
import com.galratix.app.vplayer.entity.activity.PurchasedSearchEntity;
import com.galratix.app.vplayer.entity.connection.GetAppNoticeEntity;
import com.galratix.app.vplayer.entity.connection.GetListEntity;
import com.galratix.app.vplayer.entity.connection.GetListEntityContents;
import com.galratix.app.movieplayer.entity.connection.GetMarkingEntity;
import com.galratix.app.vplayer.entity.connection.GetPackEntity;
import com.galratix.app.vplayer.fragment.purchased.bindingmodel.PurchasedBindingModel;
import com.galratix.app.vplayer.repository.PurchasedContentConverter;
import com.galratix.app.vplayer.usecase.PurchasedBindingModelConverter;
import com.galratix.app.vplayer.fragment.DetailDialogFragment;
import com.galratix.app.vplayer.fragment.PackDetailDialogFragment;
import com.galratix.app.vplayer.listener.AutoLoginListener;
import com.galratix.app.vplayer.parts.TitleView;
import com.galratix.app.vplayer.utility.ContentsUtil;
import com.galratix.app.movieplayer.utility.ImageUtil;
import com.galratix.app.vplayer.utility.LoginUtil;
import com.galratix.app.vplayer.utility.TimeUtil;
import com.github.amlcurran.showcaseview.SimpleShowcaseEventListener;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.ViewTarget;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * The activity is itself the scroll listener, the list response listener, the Volley error
 * listener and the cast route callback, which is why connectGetList passes this twice to
 * GetListConnection.
 */
public class PurchasedActivity extends BaseFragmentLoginActivity implements AbsListView.OnScrollListener, DmmListener<GetListEntity>, Response.ErrorListener, CastRouterCallback {

    /**
     * Filled in by AndroidInjection.inject at the start of onCreate and handed to the base class
     * through getDMMAuthHostService.
     */
    @Inject
    DMMAuthHostService mDmmAuthHostService;


    /**
     * Page size, sent as the string "limit" next to the "page" number in each paged list request.
     */
    private static final String LIST_PAGE_PER_LIMIT = "10";
    /**
     * Upper bound on loaded rows: additionalReading stops requesting pages once mContentList holds
     * this many, even if the server total is larger.
     */
    private static final int LIST_MAX_COUNT = 9000;

    /**
     * Each connection cancels the requests under its tag before it issues a new one under the same
     * tag.
     */
    private static final String CONN_PURCHASED_TAG = "purchased";
    private static final String CONN_MARKING_TAG = "marking";
    private static final String CONN_PACK_TAG = "pack";

    private ListView mListView;
    private View mFooter;

    // 再読み込みボタンタップ時にtrue
    private boolean mIsReload;
    /**
     * Next page to request. initConn resets it to 1 and setListData increments it only after a
     * page arrives, so a failed request asks for the same page again.
     */
    private int mPageNum = 1;
    public static final String KEY_PAGENUM = "pageNum";

    /**
     * Number of rows available. It comes from the server's contentTotal on page 1, or from the
     * history size, and additionalReading compares the list size against it to decide whether to
     * keep paging.
     */
    private int mSearchContentTotal = 0;
    public static final String KEY_SEARCHCONTENTTOTAL = "searchContentTotal";

    private PurchasedAdapter mAdapter;
    private ImageLoader mImageLoader;

    private Context mContext;
    private TitleView mTitleView;

    private boolean mIsSearch;
    public static final String KEY_ISSEARCHFLG = "isSearchFlg";

    /**
     * Server time as a "yyyy-MM-dd HH:mm:ss" string, used for expiry and streaming checks; saved
     * and restored with the instance state.
     */
    private String mCurrentTime;
    public static final String KEY_CURRENTTIME = "currentTime";
    /**
     * Wall-clock millis at which mCurrentTime was last set, so the history path can move the
     * server time forward by the time elapsed since.
     */
    private long mElapseToGetServerTime;

    /**
     * True while no list request is pending. onScroll starts extra loading only when it is true
     * and clears it first; the response and error handlers set it back to true.
     */
    private boolean mIsConn;
    public static final String KEY_ISCONNECTFLG = "isConnectFlg";

    public static final String KEY_LIST = "list";

    /**
     * Lets connPurchasedList make the footer visible once for each scroll-triggered load;
     * additionalReading sets it and connPurchasedList clears it when it shows the footer.
     */
    private boolean mIsAddListLoading;

    /**
     * IDs given to the title buttons that initParts creates; initTitleListener finds the buttons
     * again by these IDs inside mTitleView.
     */
    private static final int BTN_SEARCH_ID = 201;
    private static final int BTN_RELOAD_ID = 202;
    private static final int BTN_CHROMECAST_ID = 203;
    private static final int BTN_NOTICE_ID = 204;
    private static final int BTN_MARKING_ID = 205;

    /**
     * Backing list handed to PurchasedAdapter in initListViewListener; setListData appends to it,
     * initConn and yetLogin clear it.
     */
    private ArrayList<GetListEntityContents> mContentList = new ArrayList<GetListEntityContents>();

    private DMMBroadcastReceiver mBroadcastReceiver;

    /**
     * Guard that lets callLogin start LoginActivity only once until something re-arms it: the
     * logout broadcast, a button tap, or a result with request code 11.
     */
    private boolean mCanShowLoginActivity = true;

    private ProgressDialog mProgressDialog;

    // chromecast
    private ImageButton mChromecastBtn;
    private ChromecastManager mChromecastManager;
    private CastManager mCastManager;
    /**
     * Static, so it outlives a single instance. When true, onResponse skips scheduling the marking
     * coach mark, because routeAdded schedules it in that case.
     */
    private static boolean hasCast = false;

    private ImageButton mMarkingBtn;
    private boolean mIsMarking;

    /**
     * Set by saveAlreadyViewedContent; onResultFromDetail clears it and reloads if the history
     * sort is active.
     */
    private boolean mIsHistorySaved;

    /**
     * The history file keeps at most this many entries, newest first, and its name gets the member
     * ID appended so each member has a separate file.
     */
    private static final int MAX_VIEWING_HISTORY_RECORDS = 30;
    public static final String VIEWING_HISTORY_FILE_NAME = "ViewingHistory.dat";

    /**
     * Static flag. When onResume finds it set, it clears it and reloads the list from page 1.
     */
    private static boolean mIsHistoryCleared;

    /**
     * Values stored under the preference keys "InitState" (cast coach mark) and "InitMark"
     * (marking coach mark); 0 means that coach mark has not been shown yet.
     */
    private static final int PREFERENCE_INIT = 0;
    private static final int PREFERENCE_BOOTED = 1;
    private static final int PREFERENCE_MARK_INIT = 0;
    private static final int PREFERENCE_MARK_BOOTED = 1;

    /**
     * Retries every 500 ms while the progress dialog is showing. After that it shows the cast
     * coach mark only if the cast button is visible and the state is still INIT, and it stores
     * BOOTED first so the mark appears once.
     */
    private final Runnable dispCoachMark = new Runnable() {
        @Override
        public void run() {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                new Handler().postDelayed(dispCoachMark, 500);
            } else if (mChromecastBtn.getVisibility() == View.VISIBLE){
                if (getState() == PREFERENCE_INIT) {
                    setState(PREFERENCE_BOOTED);
                    displayShowcase();
                }
            }
        }
    };

    /**
     * Same 500 ms polling as dispCoachMark, but for the marking coach mark; displayMarkShowcase
     * checks its own preference, so repeated posts do no harm.
     */
    private final Runnable dispMarkCoachMark = new Runnable() {

        @Override
        public void run() {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                new Handler().postDelayed(dispMarkCoachMark, 500);
            } else {
                displayMarkShowcase();
            }
        }
    };

    /**
     * Injection runs before super.onCreate so the base class can use the service, and init() runs
     * after setContentView because it looks up views in that layout.
     */
    public void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchased);
        init();

        // Listens for the "broadcast_tab_fragment" action and re-arms the login prompt when the
        // extra "broadcast_action" equals "broadcast_logout".
        IntentFilter filter = new IntentFilter("broadcast_tab_fragment");
        filter.setPriority(500);
        mBroadcastReceiver = new DMMBroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getStringExtra("broadcast_action");
                if ("broadcast_logout".equals(action)) {
                    mCanShowLoginActivity = true;
                }
            }
        };
        registerReceiver(mBroadcastReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the registerReceiver call in onCreate.
        unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * The title bar belongs to the parent activity and its buttons are removed and recreated here
     * on every resume. initParts must come before initChromecast and initTitleListener, because
     * both use the newly created mChromecastBtn and the buttons found by ID.
     */
    @Override
    public void onResume() {
        Log.d("onResume", "enter");
        super.onResume();
        initTitle();
        initParts();
        //ビューイング履歴のクリアが行なわれた場合は再度一覧を読み込む
        if(mIsHistoryCleared){
            mIsHistoryCleared = false;
            connPurchasedList(true);
        }

        initChromecast();
        initTitleListener();

        //一覧を更新する
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onPause() {
        // Undoes the setMediaRouterCallback made in initChromecast during onResume, so route
        // callbacks are registered only while the activity is in the foreground.
        mChromecastManager.removeMediaRouterCallback();
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the loaded rows, server time, paging position and flags under the KEY_ constants
        // that onRestoreInstanceState reads back.
        super.onSaveInstanceState(outState);
        outState.putSerializable(KEY_LIST, mContentList);
        outState.putString(KEY_CURRENTTIME, mCurrentTime);
        outState.putInt(KEY_PAGENUM, mPageNum);
        outState.putBoolean(KEY_ISCONNECTFLG, mIsConn);
        outState.putBoolean(KEY_ISSEARCHFLG, mIsSearch);
        outState.putInt(KEY_SEARCHCONTENTTOTAL, mSearchContentTotal);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // 変数保持状態を戻す
        mContentList = (ArrayList<GetListEntityContents>) savedInstanceState.getSerializable(KEY_LIST);
        mCurrentTime = savedInstanceState.getString(KEY_CURRENTTIME);
        mPageNum = savedInstanceState.getInt(KEY_PAGENUM);
        mIsConn = savedInstanceState.getBoolean(KEY_ISCONNECTFLG);
        mIsSearch = savedInstanceState.getBoolean(KEY_ISSEARCHFLG);
        mSearchContentTotal = savedInstanceState.getInt(KEY_SEARCHCONTENTTOTAL);
    }

    /**
     * initVariable must run first, because it creates mImageLoader and mListView, which
     * initListViewListener uses. The footer starts hidden until a load shows it.
     */
    public void init() {
        initVariable();
        initListViewListener();
        invisibleListFooter();
    }

    private void initVariable() {
        mContext = getApplicationContext();
        mIsAddListLoading = true;
        mCanShowLoginActivity = true;

        ImageLoader.ImageCache cache = ImageUtil.getInstance().getCache();

        RequestQueue que = DmmRequestHolder.newRequestQueue(mContext);
        mImageLoader = new ImageLoader(que, cache);

        mListView = (ListView) findViewById(R.id.myLibraryList);
        // The title view is looked up in the parent activity, so getParent() must be non-null,
        // meaning this activity runs embedded in another.
        mTitleView = (TitleView) getParent().findViewById(R.id.title);

        // 検索条件を初期化する
        PurchasedSearchEntity.getInstance().clearCondition();
        // Starts idle, so alreadyLogin may trigger the first load.
        mIsConn = true;

        // chromecast
        mChromecastManager = ChromecastManager.getInstance();
        mCastManager = mChromecastManager.getCastManager();

        mIsMarking = false;

        mIsHistorySaved = false;
        // Static flag, reset on each creation so a stale value does not force a reload on the
        // first resume.
        mIsHistoryCleared = false;
    }

    private void initTitle() {
        // タイトルを表示
        mTitleView.setTitle(getResources().getString(R.string.purchase_screen_title));
    }

    /**
     * Resets paging for a full reload: clears rows, sets page 1 and total 0, and hides the list
     * until a response makes it visible again.
     */
    private void initConn() {
        mContentList.clear();
        mListView.setVisibility(View.INVISIBLE);
        mPageNum = 1;
        mSearchContentTotal = 0;

        if (mAdapter != null) {
            // リストクリア
            mAdapter.clear();
        }
    }

    /**
     * 各種ボタン配置
     */
    private void initParts() {
        // Buttons are added right to left in this order: notice, marking, search, reload, then the
        // cast button.
        mTitleView.removeAllRightButton();
        mTitleView.removeAllLeftButton();
        ImageButton notiButton = new ImageButton(mContext);
        notiButton.setId(BTN_NOTICE_ID);
        notiButton.setImageResource(R.drawable.btn_infomation);
        notiButton.setBackgroundDrawable(null);
        mTitleView.addRightButton(notiButton);

        mMarkingBtn = new ImageButton(mContext);
        mMarkingBtn.setId(BTN_MARKING_ID);

        // Because the buttons are recreated on each resume, the marking icon is picked from
        // mIsMarking so it matches the filter currently applied.
        if (mIsMarking) {
            mMarkingBtn.setImageResource(R.drawable.btn_hdnavi_marking_visited);
        } else {
            mMarkingBtn.setImageResource(R.drawable.btn_purchased_marking_icon);
        }

        mMarkingBtn.setBackgroundDrawable(null);
        mTitleView.addRightButton(mMarkingBtn);

        ImageButton searchBtn = new ImageButton(mContext);
        searchBtn.setId(BTN_SEARCH_ID);
        searchBtn.setImageResource(R.drawable.btn_purchased_search_icon);
        searchBtn.setBackgroundDrawable(null);
        mTitleView.addRightButton(searchBtn);

        ImageButton reloadBtn = new ImageButton(mContext);
        reloadBtn.setId(BTN_RELOAD_ID);
        reloadBtn.setImageResource(R.drawable.btn_purchased_reload_icon);
        reloadBtn.setBackgroundDrawable(null);
        mTitleView.addRightButton(reloadBtn);

        // The media route button from the layout is handed to the cast manager; the visible title
        // cast button forwards its clicks there through clickMediaRouteButton.
        MediaRouteButton mediaRouteButton = (MediaRouteButton) findViewById(R.id.media_route_button);
        mCastManager.addMediaRouteButton(mediaRouteButton);

        mChromecastBtn = new ImageButton(mContext);
        mChromecastBtn.setId(BTN_CHROMECAST_ID);
        mChromecastBtn.setImageResource(R.drawable.btn_chromecast_icon);
        mChromecastBtn.setBackgroundDrawable(null);

        // Stays hidden until routeAdded reports an available cast route.
        mChromecastBtn.setVisibility(View.GONE);
        mTitleView.addRightButton(mChromecastBtn);
    }

    private void initChromecast() {
        // Registers this activity for route events, which toggle mChromecastBtn, and hands the
        // parent's cast list controller to the manager.
        mChromecastManager.setCastRouterCallback(this);
        mChromecastManager.setActivity(this);
        mChromecastManager.setCastListController((CastListController) getParent().findViewById(R.id.castController));
        mChromecastManager.setMediaRouterCallback();

        mChromecastManager.displayConnectView(mChromecastBtn);
    }

    private void initListViewListener() {
        // The footer is added before setAdapter, which older ListView versions require for a
        // footer to be shown.
        mListView.addFooterView(getListFooter());
        mAdapter = new PurchasedAdapter(this, R.layout.listitem_purchased, mContentList, mImageLoader);
        mListView.setAdapter(mAdapter);
        AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The footer row has position equal to the list size, so this check ignores taps
                // on it.
                if (position < mContentList.size()) {
                    final GetListEntityContents item = mContentList.get(position);

                    // VR rows: the app is treated as installed when getApplicationInfo finds its
                    // package and as missing on NameNotFoundException. A confirmation dialog then
                    // either launches it with a URI built from shop name, library ID and product
                    // ID, or opens the download page.
                    if (item.getContents().contentType.equals("vr")) {

                        String param1 = "&shop_name=" + item.getContents().shopName;
                        String param2 = "&mylibrary_id=" +
                                        String.valueOf(item.getContents().mylibraryId);
                        String param3 = "&product_id=" + item.getContents().productId;
                        // The three query fragments are formatted into the uri_vr_app_starting
                        // string resource as its arguments.
                        final String URI = getString(R.string.uri_vr_app_starting, param1, param2, param3);
                        final String VR_APP_DOWNLOAD_PAGE_URL =
                                getString(R.string.url_vr_player_download_page);

                        boolean isVrAppInstall;//VR用アプリがインストールされているか
                        try {
                            String packageName = "com.galratix.app.vrplayer";
                            int flg = PackageManager.GET_META_DATA;
                            getPackageManager().getApplicationInfo(packageName, flg);
                            isVrAppInstall = true;
                        } catch (PackageManager.NameNotFoundException e) {
                            isVrAppInstall = false;
                        }
                        // Final copy so the dialog's click listener can read the install result.
                        final boolean _isVrAppInstall = isVrAppInstall;
                        String dialogMsg;
                        if (_isVrAppInstall) {//インストールされている時
                            dialogMsg = getString(R.string.dialog_vr_app_starting_confirm_msg);

                        } else {//インストールされていない時
                            dialogMsg = getString(R.string.dialog_vr_app_install_confirm_msg);
                        }
                        new AlertDialog.Builder(PurchasedActivity.this).setMessage(dialogMsg)
                                .setPositiveButton(R.string.dialog_button_yes,
                                                   new DialogInterface.OnClickListener() {
                                                       @Override
                                                       public void onClick(DialogInterface dialog, int which) {
                                                           dialog.dismiss();
                                                           Intent intent;
                                                           //VR用アプリがインストールされているか
                                                           if (_isVrAppInstall) {
                                                               //VR用アプリを起動する
                                                               intent =
                                                                       new Intent(Intent.ACTION_VIEW,
                                                                                  Uri.parse(URI));
                                                           } else {
                                                               //VR用アプリダウンロードページに遷移する
                                                               intent =
                                                                   new Intent(Intent.ACTION_VIEW,
                                                                              Uri.parse(
                                                                                      VR_APP_DOWNLOAD_PAGE_URL));
                                                           }
                                                           startActivity(intent);
                                                       }
                                                   })
                                .setNegativeButton(R.string.dialog_button_no, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    } else if (item.getContents().shopName.equals("gbandai")
                               || item.getContents().shopName.equals("gtod")) {
                        // パッケージ情報の取得
                        Map<String, Object> params = new HashMap<String, Object>();
                        // This request sends the unique ID as "exploit_id", while the list request
                        // sends the exploit ID under the same key.
                        params.put("exploit_id", getUserInfo().getUniqueId());
                        params.put("mylibrary_id", String.valueOf(item.getContents().mylibraryId));
                        params.put("product_id", item.getContents().productId);
                        params.put("shop_name", item.getContents().shopName);
                        params.put("device", "android");

                        Context _context = mContext.getApplicationContext();
                        DmmListener packListener = new DmmListener<GetPackEntity>() {
                            @Override
                            public void onResponse(GetPackEntity result) {
                                if (result.data.isPack) {
                                    // Copies the row's computed expiry text onto the pack parent
                                    // so the pack dialog shows the same expiry text as the list
                                    // row.
                                    result.data.parent.expireScreenView = item.getContents().expireScreenView;
                                    forwardPackDetail(item, result);
                                } else {
                                    // forwardDetail runs on success and on both error kinds, so a
                                    // failed time fetch never blocks the detail checks.
                                    TimeUtil.getServerTime(mContext, new TimeUtil.TimeUtilListener() {
                                        @Override
                                        public void onFinished() {
                                            forwardDetail(item);
                                        }

                                        @Override
                                        public void onErrorResponse(DmmApiError error) {
                                            forwardDetail(item);
                                        }

                                        @Override
                                        public void onErrorResponse(VolleyError error) {
                                            forwardDetail(item);
                                        }
                                    });

                                }
                            }

                            @Override
                            public void onErrorResponse(DmmApiError error) {
                            }
                        };
                        Class packClass = GetPackEntity.class;
                        GetPackConnection<GetPackEntity> conn = new GetPackConnection<GetPackEntity>(_context, params, packClass,
                                                                                                     packListener, null);
                        // Cancels an earlier pack lookup under the same tag before issuing this
                        // one, so quick repeated taps do not stack requests.
                        conn.cancelAll(CONN_PACK_TAG);
                        conn.connection(CONN_PACK_TAG);
                    } else {
                        // 配信期限（延長期間）を超えていたら視聴画面へ遷移できないようにする
                        TimeUtil.getServerTime(mContext, new TimeUtil.TimeUtilListener() {
                            @Override
                            public void onFinished() {
                                forwardDetail(item);
                            }

                            @Override
                            public void onErrorResponse(DmmApiError error) {
                                forwardDetail(item);
                            }

                            @Override
                            public void onErrorResponse(VolleyError error) {
                                forwardDetail(item);
                            }
                        });

                    }
                }
            }
        };
        // The activity's onScroll drives the loading of further pages.
        mListView.setOnItemClickListener(listener);
        mListView.setOnScrollListener(this);
    }

    /**
     * 各種ボタン機能設定
     */
    public void initTitleListener() {
        // Relies on initParts having just created the buttons with these IDs inside mTitleView.
        ImageButton noticeBtn = (ImageButton) mTitleView.findViewById(BTN_NOTICE_ID);
        noticeBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getAppNotice();
            }
        });

        // The visible title cast button only relays taps to the media route button registered with
        // the cast manager.
        mChromecastBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View button) {
                mCastManager.clickMediaRouteButton();
            }
        });

        final ImageButton marking = (ImageButton) mTitleView.findViewById(BTN_MARKING_ID);
        marking.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // When logged in, it toggles the marking filter, swaps the icon and reloads from
                // page 1; otherwise it re-arms the guard and asks for login.
                if (isLogin()) {
                    if (mIsMarking) {
                        mIsMarking = false;
                        marking.setImageResource(R.drawable.btn_purchased_marking_icon);
                    } else {
                        mIsMarking = true;
                        marking.setImageResource(R.drawable.btn_hdnavi_marking_visited);
                    }
                    connPurchasedList(true);
                } else {
                    mCanShowLoginActivity = true;
                    callLogin();
                }
            }
        });

        ImageButton searchBtn = (ImageButton) mTitleView.findViewById(BTN_SEARCH_ID);
        searchBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isLogin()) {
                    callPurchasedSearchActivity();
                } else {
                    // Remembers the search request so succeededLogin opens the search screen once
                    // login completes.
                    mIsSearch = true;
                    mCanShowLoginActivity = true;
                    callLogin();
                }
            }
        });

        ImageButton reloadBtn = (ImageButton) mTitleView.findViewById(BTN_RELOAD_ID);
        reloadBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // An offline device gets a toast and no request, before the login check runs.
                if (!NetworkUtil.isOnline(mContext)) {
                    // フリック、オフライン時呼び出し対策
                    ToastUtil toastUtil = new ToastUtil(mContext);
                    toastUtil.showToast(R.string.purchased_reload_offline);
                    return;
                }

                mCanShowLoginActivity = true;
                if (isLogin()) {
                    // Marks the load as user-requested so onResponse and listError show the reload
                    // success or failure toast.
                    mIsReload = true;
                    connPurchasedList(true);
                } else {
                    callLogin();
                }
            }
        });
    }

    /**
     * A full load (isInitConn) resets paging and shows the progress dialog, and the footer is
     * prepared for the sort in use. User info is then refreshed: a valid login continues to
     * connectGetList, while a lost login reports the message and calls yetLogin.
     */
    private void connPurchasedList(final boolean isInitConn) {
        AutoLoginListener listener = new AutoLoginListener() {

            @Override
            public void refreshUserInfoListener(String message) {
                if (LoginUtil.isLogin(getUserInfo())) {
                    connectGetList(isInitConn);
                } else {
                    listError(message);
                    yetLogin();
                }
            }

            @Override
            public void notRefreshUserInfoListener() {
                connectGetList(isInitConn);
            }
        };

        if (isInitConn) {
            initConn();
            showProgress(R.string.loading);
        }

        // スクロールさせないオプション時だけリストを追加しない
        if ((PurchasedSearchEntity.getInstance().getSortPosition() == 1)
            || (PurchasedSearchEntity.getInstance().getSortPosition() == 0)) {
            if (mListView.getFooterViewsCount() == 0) {
                mListView.addFooterView(getListFooter());
            } else {
                if (mIsAddListLoading) {
                    mIsAddListLoading = false;
                    mFooter.setVisibility(View.VISIBLE);
                }
            }
        } else {
            mListView.removeFooterView(getListFooter());
        }

        LoginUtil.updateUserInfo(mContext, listener);
    }

    /**
     * Paged sorts send member, page, marking filter, device and VR flag, with category and sort
     * added from the shared search condition; any other sort goes to the history rebuild in
     * connectGetMarking.
     */
    private void connectGetList(boolean initConnFlg) {
        // スクロールさせないオプション時だけリスト一括読み込み
        if ((PurchasedSearchEntity.getInstance().getSortPosition() == 1)
            || (PurchasedSearchEntity.getInstance().getSortPosition() == 0)) {

            Map<String, Object> params = new HashMap<String, Object>();
            params.put("exploit_id", getUserInfo().getExploitId());
            params.put("limit", LIST_PAGE_PER_LIMIT);
            // Sent as a string. After two pages have arrived, mPageNum is 3.
            params.put("page", Integer.toString(mPageNum));
            String marking = "0";

            // "1" asks the server for marked items only; setListData also drops rows whose marking
            // is not "1" while the filter is on.
            if (mIsMarking) {
                marking = "1";
            }

            params.put("marking", marking);
            params.put("device", "android");
            params.put("vr_view_flag", 1);

            ContentsUtil.setConditionCategory(PurchasedSearchEntity.getInstance().getCategoryPosition(), params);
            ContentsUtil.setConditionSort(PurchasedSearchEntity.getInstance().getSortPosition(), params);

            GetListConnection<GetListEntity> conn = new GetListConnection<GetListEntity>(mContext, params, GetListEntity.class, this, this);
            conn.cancelAll(CONN_PURCHASED_TAG);
            conn.connection(CONN_PURCHASED_TAG);

        } else {
            connectGetMarking();
        }
    }

    /**
     * Reads the stored history, sends all its product IDs in one marking request, writes each
     * returned marking into its row, and passes the rows to the history version of setListData.
     * Errors show a toast and make the screen idle again.
     */
    private void connectGetMarking() {
        final List<GetListEntityContents> listEntity = readAlreadyViewesContents();

        ArrayList<String> list = new ArrayList<String>();
        for (GetListEntityContents content : listEntity) {
            list.add(content.getContents().productId);
        }

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("exploit_id", getUserInfo().getUniqueId());
        params.put("product_ids", list);

        GetMarkingConnection<GetMarkingEntity> conn = new GetMarkingConnection<GetMarkingEntity>(
                mContext.getApplicationContext(), params, GetMarkingEntity.class,
                new DmmListener<GetMarkingEntity>() {
                    @Override
                    public void onResponse(GetMarkingEntity result) {
                        for (GetListEntityContents content : listEntity) {
                            // The marking value is looked up by product ID and overwrites the
                            // value saved in the file, so the marking filter in setListData works
                            // on the values from this response.
                            String marking = result.data.get(content.getContents().productId);
                            content.getContents().marking = marking;
                        }

                        mListView.setVisibility(View.VISIBLE);
                        setListData(listEntity);
                        mIsConn = true;
                        dismissProgress();
                    }

                    @Override
                    public void onErrorResponse(DmmApiError error) {
                        showToast(error.getErrorMessage());
                        if (mIsReload) {
                            showToast(R.string.purchased_reload_error);
                        }
                        mIsConn = true;
                        dismissProgress();
                    }
                }, null);
        conn.cancelAll(CONN_MARKING_TAG);
        conn.connection(CONN_MARKING_TAG);
    }

    /**
     * 通常の リスト設定処理
     *
     * @param listEntity
     */
    private void setListData(GetListEntity listEntity) {
        if (mPageNum == 1) {
            mSearchContentTotal = listEntity.data.contentTotal;
        }

        mCurrentTime = listEntity.data.currentTime;
        mElapseToGetServerTime = System.currentTimeMillis();
        Calendar date = DmmDate.convertDate(mCurrentTime);
        listEntity.data.calCurrentTime = date;
        List<GetListEntityContents> list = listEntity.data.list;
        for (GetListEntityContents row : list) {
            // With the filter off every non-null row is kept; with it on a row needs marking
            // exactly "1".
            if (row != null
                && (!mIsMarking || (mIsMarking && row.getContents().marking
                                    .equals("1")))) {
                // The row is converted to a data model and then a binding model, so ContentsUtil
                // can compute the expiry text shown in the list against the current server time.
                String expire = ContentsUtil
                        .getDigitalPlayExpire(PurchasedBindingModelConverter.convertToBindingModel(
                                PurchasedContentConverter.convertToDataModel(row)), DmmDate.convertDate(mCurrentTime));
                row.getContents().expireScreenView = expire;
                mContentList.add(row);
            }
        }

        // リスト更新
        invisibleListFooter();
        mAdapter.notifyDataSetChanged();
        mListView.invalidateViews();
        // Advanced only after a page is received, so the next scroll load asks for the following
        // page.
        mPageNum++;
    }

    /**
     * recently history items Setting
     *
     * @param list
     */
    private void setListData(List<GetListEntityContents> list) {
        // The total counts every history entry, including ones the marking filter drops below.
        mSearchContentTotal = list.size();
        long ElapseTimeMillis = System.currentTimeMillis() - mElapseToGetServerTime;
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date current = df.parse(mCurrentTime);
            Date next = new Date(current.getTime() + ElapseTimeMillis);
            mCurrentTime = df.format(next);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Resets the base so the next adjustment adds only the time that passes after this one.
        mElapseToGetServerTime = System.currentTimeMillis();
        for (GetListEntityContents row : list) {
            if (row != null
                && (!mIsMarking || (mIsMarking && row.getContents().marking.equals("1")))) {
                String expire = ContentsUtil
                        .getDigitalPlayExpire(PurchasedBindingModelConverter.convertToBindingModel(
                                PurchasedContentConverter.convertToDataModel(row)), DmmDate.convertDate(mCurrentTime));
                row.getContents().expireScreenView = expire;
                mContentList.add(row);
            }
        }

        // リスト更新
        mAdapter.notifyDataSetChanged();
        mListView.invalidateViews();
    }

    /**
     * Inflated once and reused, so addFooterView, removeFooterView and the visibility changes all
     * act on the same footer view.
     */
    @SuppressLint("InflateParams")
    private View getListFooter() {
        if (mFooter == null) {
            mFooter = getLayoutInflater().inflate(R.layout.listview_footer, null);
        }
        return mFooter;
    }

    private void invisibleListFooter() {
        if (mFooter != null) {
            mFooter.setVisibility(View.GONE);
        }
    }

    /**
     * Stops at the server total or at the row cap and otherwise loads the next page. For example,
     * a total of 25 with 20 rows loads page 3, and 25 rows hides the footer. Sort 2 never pages.
     */
    private void additionalReading() {
        if (mContentList != null) {
            if (mContentList.size() >= mSearchContentTotal) {
                invisibleListFooter();
            } else if (mContentList.size() >= LIST_MAX_COUNT) {
                invisibleListFooter();
            } else if (PurchasedSearchEntity.getInstance().getSortPosition() != 2) {
                // ビューイング履歴順では追加読み込みしない
                mIsAddListLoading = true;
                mIsReload = false;
                connPurchasedList(false);
            }
        }
    }

    //スクロールの状態が変化したときに発生するイベント
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    //スクロール中に発生するイベント
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The index one past the last visible child, counting the footer. With 10 rows the footer
        // is position 10; first visible 4 plus 7 children gives 11, and 11 - 1 equals the 10 rows,
        // so the next page loads once the footer scrolls into view.
        int totalCnt = view.getFirstVisiblePosition() + view.getChildCount();
        if (mIsConn
            && mContentList.size() != 0
            && mContentList.size() == (totalCnt - 1)) {
            mIsConn = false;
            additionalReading();
        }
    }

    @Override
    public void onResponse(GetListEntity response) {

        // Serialises response handling on the activity instance.
        synchronized (this) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                // After a list loads, the marking coach mark is scheduled if it has not been shown
                // and no cast route is present; with a route, routeAdded schedules it instead.
                if (getMarkState() == PREFERENCE_MARK_INIT && !hasCast) {
                    new Handler().postDelayed(dispMarkCoachMark, 500);
                }
            }

            // A null list means nothing was purchased: a toast is shown and the list view's
            // visibility is left as it was.
            if (response.data.list == null) {
                invisibleListFooter();
                showToast(R.string.purchased_bought_na);
                dismissProgress();
            } else {
                mListView.setVisibility(View.VISIBLE);

                if (mIsReload) {
                    showToast(R.string.purchased_reload_success);
                }

                setListData(response);
                mIsConn = true;
                dismissProgress();
            }
        }
    }

    /**
     * API errors and Volley errors both end in listError, which also makes the screen idle for
     * further loads.
     */
    @Override
    public void onErrorResponse(DmmApiError error) {
        listError(error.getErrorMessage());
    }

    @Override
    public void onErrorResponse(VolleyError response) {
        listError(response.getMessage());
    }

    /**
     * Shows the cast button. On first run it schedules the cast coach mark, whose hide handler
     * chains to the marking coach mark; otherwise it schedules the marking coach mark directly if
     * that has not been shown yet.
     */
    @Override
    public void routeAdded() {
        hasCast = true;
        mChromecastBtn.setVisibility(View.VISIBLE);

        if (getState() == PREFERENCE_INIT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                new Handler().postDelayed(dispCoachMark, 500);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                if (getMarkState() == PREFERENCE_MARK_INIT) {
                    new Handler().postDelayed(dispMarkCoachMark, 500);
                }
            }
        }
    }

    @Override
    public void routeRemoved() {
        hasCast = false;
        mChromecastBtn.setVisibility(View.GONE);
    }

    @Override
    public void routeSelected() {
        mChromecastBtn.setSelected(true);
    }

    @Override
    public void routeUnselected() {
        mChromecastBtn.setSelected(false);
    }

    @Override
    public void callLogin() {
        if (mCanShowLoginActivity) {
            mCanShowLoginActivity = false;
            Intent intent = new Intent(mContext, LoginActivity.class);
            intent.putExtra("loginActivityRefererUserOnResult", true);
            ((MainActivity) getParent()).startActivityForResult(intent, 102);
        }
    }

    /**
     * Request code 10 is launched through the parent; onActivityResult here reloads when it
     * returns RESULT_OK.
     */
    protected void callPurchasedSearchActivity() {
        Intent intent = new Intent(mContext, PurchasedSearchActivity.class);
        ((MainActivity) getParent()).startActivityForResult(intent, 10);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only codes 10 and 11 are handled; any other code, including the 102 used for login,
        // passes through here with no action.
        if (requestCode == 10) {
            if (resultCode == RESULT_OK) {
                mIsReload = false;
                mIsConn = false;
                connPurchasedList(true);
            }
        } else if (requestCode == 11) {
            mCanShowLoginActivity = true;
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * After a detail dialog, the list is reloaded only if a history entry was saved and the
     * history sort is active, because only that ordering changes.
     */
    public void onResultFromDetail() {
        // チェック：履歴保存済み・ソート項目が「ビューイング履歴順」の場合のみ一覧をクリアして再取得
        if (mIsHistorySaved && PurchasedSearchEntity.getInstance().getSortPosition() == 2) {
            mIsHistorySaved = false;
            mIsReload = false;
            connPurchasedList(true);
        }

        //リストを再描画する
        mListView.invalidateViews();
    }

    @Override
    protected void yetLogin() {
        mContentList.clear();
        invisibleListFooter();
        callLogin();
    }

    @Override
    protected void alreadyLogin() {
        if (mIsConn
            && (mContentList == null || mContentList.size() == 0)) {
            mIsConn = false;
            mIsReload = false;
            connPurchasedList(true);
        }
    }

    @Override
    protected void succeededLogin() {
        if (mIsSearch) {
            mIsSearch = false;
            callPurchasedSearchActivity();
        } else {
            alreadyLogin();
        }
    }

    public PurchasedAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Shows the pack dialog tagged "pack_detail" in the support fragment manager.
     */
    private void forwardPackDetail(GetListEntityContents item, GetPackEntity packItem) {
        // パック詳細ダイアログ表示
        PackDetailDialogFragment dialog = PackDetailDialogFragment.newInstance(item, packItem, mImageLoader, getApplicationContext());
        dialog.show(getSupportFragmentManager(), "pack_detail");
    }

    /**
     * Checks before the detail dialog: live items need the check time within the live window,
     * using TimeUtil's time and falling back to mCurrentTime. Other items are refused if reserved,
     * not yet streamable, or past their viewing expiry. Each refusal shows a toast and returns.
     */
    private void forwardDetail(GetListEntityContents item) {
        // 詳細ダイアログ表示
        if (item.getContents().contentType.equals("live")) {
            item.getContents().isLive = true;
        }
        String checkTime;
        if (item.getContents().isLive) {         // ライブ
            if (TimeUtil.getCurrentTime() != null) {
                checkTime = TimeUtil.getCurrentTime();
            } else {
                checkTime = mCurrentTime;
            }
            String playBegin = item.getContents().playBegin;
            String liveEnd = item.getContents().liveEnd;
            if (!(ContentsUtil.isLiveOpen(playBegin, checkTime) && !ContentsUtil.isLiveClose(liveEnd, checkTime))) {
                // ライブ配信期間外
                showToast(R.string.purchased_live);
                return;
            }
        } else {
            // 再生可能か判定（予約コンテンツ）
            if (item.getContents().reserveFlag) {
                showToast(R.string.purchased_reserve);
                return;
            }

            PurchasedBindingModel model = PurchasedBindingModelConverter.convertToBindingModel(
                    PurchasedContentConverter.convertToDataModel(item));
            // When the item cannot stream yet at the current server time, the toast shows its
            // streaming start in archive format.
            if (!item.canStreamingArchive(TimeUtil.convertString2Calendar(mCurrentTime))) {
                // 配信準備中
                showToast(getResources().getString(R.string.purchased_preparation_streaming,
                                                   TimeUtil.dateConvertArchiveFormat(item.getContents().iPhoneStBegin)));
                return;
            } else {
                // If distribution has ended and viewing has also expired, the combined message is
                // shown; a distribution-expired item whose viewing is still valid falls through
                // and can open.
                if (ContentsUtil.isDistributionExpire(model, mCurrentTime)) {
                    // 配信期限切れ
                    // 再生不可能か判定
                    if (ContentsUtil.isExpire(model, mCurrentTime)) {
                        // 配信期限＆視聴期限切れ
                        showToast(R.string.purchased_expiredate);
                        return;
                    }

                }

                if (ContentsUtil.isExpire(model, mCurrentTime)) { // 再生不可能か判定
                    // 配信期限切れメッセージ
                    showToast(R.string.purchased_format_expiredate);
                    return;
                }
            }
        }
        DetailDialogFragment dialog = DetailDialogFragment.newInstance(item, mImageLoader, getApplicationContext());
        dialog.show(getSupportFragmentManager(), "detail");
    }

    /**
     * Creates a new dialog only when none is showing, so overlapping loads share one dialog;
     * nothing is shown while the activity is finishing.
     */
    private void showProgress(int stringId) {
        if (!isFinishing() && (mProgressDialog == null || !mProgressDialog.isShowing())) {
            mProgressDialog = new ProgressDialogFactory(this).create(stringId, true);
            mProgressDialog.show();
        }
    }

    /**
     * Dismisses only a dialog that is currently showing, and not while the activity is finishing.
     */
    private void dismissProgress() {

        if (!isFinishing()) {
            if (mProgressDialog != null) {
                if (mProgressDialog == null || mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            }
        }
    }

    /**
     * Common failure path: shows the message, adds the reload-failure toast for user reloads,
     * makes the screen idle again and hides the progress dialog.
     */
    private void listError(String errorMessage) {
        showToast(errorMessage);
        if (mIsReload) {
            showToast(R.string.purchased_reload_error);
        }
        mIsConn = true;
        dismissProgress();
    }

    /**
     * commit writes synchronously, so the next getState call from a polling runnable already sees
     * BOOTED.
     */
    private void setState(int state) {
        SharedPreferences prefCoach = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = prefCoach.edit();
        editor.putInt("InitState", state).commit();
    }

    private int getState() {
        SharedPreferences prefCoach = PreferenceManager.getDefaultSharedPreferences(this);
        return prefCoach.getInt("InitState", PREFERENCE_INIT);
    }

    private void setMarkState(int state) {
        SharedPreferences prefCoach = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = prefCoach.edit();
        editor.putInt("InitMark", state).commit();
    }

    private int getMarkState() {
        SharedPreferences prefCoach = PreferenceManager.getDefaultSharedPreferences(this);
        return prefCoach.getInt("InitMark", PREFERENCE_MARK_INIT);
    }

    /**
     * Places the showcase button at the bottom with a 50 dp margin converted to pixels; at density
     * 3.0 this gives 150 px. Hiding this coach mark chains to the marking coach mark.
     */
    private void displayShowcase() {
        RelativeLayout.LayoutParams coachParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        coachParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        coachParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        float density = getResources().getDisplayMetrics().density;
        int margin = Float.valueOf(50 * density).intValue();

        coachParams.setMargins(margin, margin, margin, margin);
        ShowcaseView showcaseView = new ShowcaseView.Builder(getParent())
                .setTarget(new ViewTarget(mChromecastBtn))
                .setContentTitle(R.string.coach_mark_cast)
                .setStyle(R.style.CustomShowcaseTheme)
                .setShowcaseEventListener(new SimpleShowcaseEventListener() {

                    @Override
                    public void onShowcaseViewShow(ShowcaseView showcaseView) { }

                    @Override
                    public void onShowcaseViewHide(ShowcaseView showcaseView) {
                        displayMarkShowcase();
                    }

                    @Override
                    public void onShowcaseViewDidHide(ShowcaseView showcaseView) { }
                })
                .hideOnTouchOutside()
                .build();
        showcaseView.setButtonPosition(coachParams);
    }

    /**
     * Stores BOOTED before building the view, so whichever caller arrives first (a runnable or the
     * cast coach mark's hide) shows it, and later calls do nothing.
     */
    private void displayMarkShowcase() {
        if (getMarkState() == PREFERENCE_MARK_INIT) {
            setMarkState(PREFERENCE_MARK_BOOTED);
            RelativeLayout.LayoutParams coachParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            coachParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            coachParams.addRule(RelativeLayout.CENTER_IN_PARENT);

            float density = getResources().getDisplayMetrics().density;
            int margin = Float.valueOf(50 * density).intValue();

            coachParams.setMargins(margin, margin, margin, margin);
            ShowcaseView showcaseView = new ShowcaseView.Builder(getParent())
                    .setTarget(new ViewTarget(mMarkingBtn))
                    .setContentTitle("お気に入り機能を追加しました。\n作品のハートマークをタップするとお気に入りに登録され、リストで表示することができます。")
                    .setStyle(R.style.CustomShowcaseTheme)
                    .hideOnTouchOutside()
                    .build();

            showcaseView.setButtonPosition(coachParams);
        }
    }

    // ビューイング履歴を保存しておく
    public void saveAlreadyViewedContent(GetListEntityContents item) {
        mIsHistorySaved = true;

        List<GetListEntityContents> listEntity = readAlreadyViewesContents();

        for (int i = listEntity.size() - 1;
             i >= 0;
             i--) {
            if (listEntity.get(i).getContents().productId
                    .equals(item.getContents().productId)) {
                listEntity.remove(i);
                break;
            }
        }

        listEntity.add(0, item);

        // Adding one item can exceed the cap by at most one, so a single removal at index 30 drops
        // the oldest entry; for example, 30 stored entries plus a new product gives 31, and the
        // last one is removed.
        if (listEntity.size() > MAX_VIEWING_HISTORY_RECORDS) {
            listEntity.remove(MAX_VIEWING_HISTORY_RECORDS);
        }

        try {
            FileOutputStream fos = openFileOutput(VIEWING_HISTORY_FILE_NAME + getUserInfo().getMemberId(), MODE_PRIVATE);
            ObjectOutputStream oos = new ObjectOutputStream(fos);
            oos.writeInt(listEntity.size());

            for (GetListEntityContents content : listEntity) {
                oos.writeObject(content);
            }
            oos.close();
        } catch (Exception e) {
        }

    }

    // 保存されているビューイング履歴情報を取り出す
    private List<GetListEntityContents> readAlreadyViewesContents() {
        // Reads the count and then that many objects. A missing file yields an empty list, and a
        // failure part-way returns the entries read before it.
        List<GetListEntityContents> listEntity = new ArrayList<GetListEntityContents>();

        try {
            FileInputStream fis = openFileInput(VIEWING_HISTORY_FILE_NAME + getUserInfo().getMemberId());
            ObjectInputStream ois = new ObjectInputStream(fis);
            int size = ois.readInt();
            for (int i = 0;
                 i < size;
                 i++) {
                GetListEntityContents content = (GetListEntityContents) ois.readObject();
                listEntity.add(content);
            }
            ois.close();
        } catch (Exception e) {
            Log.d("readAlreadyViewesContents", "Exception:" + e.toString());
        }
        return listEntity;
    }

    /**
     * Requests notices for the "DMMPLAYER_ANDROID" app type and shows the note of the first entry
     * in a dialog; an empty result or an error shows nothing.
     */
    private void getAppNotice() {

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("app_type", "DMMPLAYER_ANDROID");
        DmmListener listener = new DmmListener<GetAppNoticeEntity>() {

            @Override
            public void onErrorResponse(DmmApiError error) {
            }

            @Override
            public void onResponse(GetAppNoticeEntity entity) {
                if (entity.getData().size() > 0) {
                    AlertDialog.Builder infoDialog = getInfomationDialog(entity.getData().get(0).getNote());
                    infoDialog.show();
                }
            }
        };

        GetAppNoticeConnection<GetAppNoticeEntity> conn = new GetAppNoticeConnection<GetAppNoticeEntity>(this, params,
                                                                                                         GetAppNoticeEntity.class, listener);
        conn.connection();
    }

    /**
     * お知らせダイアログを生成する
     *
     * @param message
     */
    @SuppressLint("InflateParams")
    public AlertDialog.Builder getInfomationDialog(String message) {

        // Built on the parent activity, since this activity runs embedded inside it.
        AlertDialog.Builder infomationDialog = new AlertDialog.Builder(getParent());

        infomationDialog.setTitle(getString(R.string.dlg_infomation_title));
        infomationDialog.setMessage(message);
        infomationDialog.setPositiveButton(getString(R.string.dlg_infomation_close), getInfomationPositiveButtonOnClickListener());
        return infomationDialog;
    }

    private DialogInterface.OnClickListener getInfomationPositiveButtonOnClickListener() {

        // The close button needs no action of its own, because AlertDialog dismisses itself when
        // one of its buttons is clicked.
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        };
    }

    /**
     * VR用アプリが起動されているか判定する
     *
     * @param vrAppName
     * @return true:起動中 false:起動していない
     */
    private boolean isRunningVRApplication(String vrAppName) {

        // 実行されているアプリケーション名のリストを取得する
        ArrayList<String> runningAppList = new ArrayList<String>();

        ActivityManager activityManager;
        List<ActivityManager.RunningAppProcessInfo> runningApp;
        activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        runningApp = activityManager.getRunningAppProcesses();

        PackageManager manager = getPackageManager();
        if (runningApp != null) {
            for (ActivityManager.RunningAppProcessInfo app : runningApp) {

                try {
                    ApplicationInfo info = manager.getApplicationInfo(app.processName, 0);
                    runningAppList.add((String) manager.getApplicationLabel(info));
                } catch (PackageManager.NameNotFoundException e) {
                    // 見つからない場合はfalse
                    return false;
                }
            }
        }

        //リストから特定のアプリが実行されているかを判定する
        boolean isRunning = false;
        for (String appName : runningAppList) {
            if (vrAppName.equals(appName)) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }


    /**
     * Layout ID reported to the base class; it matches the layout passed to setContentView in
     * onCreate.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_purchased;
    }

    /**
     * Exposes the service injected in onCreate to the base class.
     */
    @Override
    public DMMAuthHostService getDMMAuthHostService() {
        return mDmmAuthHostService;
    }
}
