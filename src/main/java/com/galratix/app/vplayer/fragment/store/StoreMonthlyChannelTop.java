/*
 * Shows the top page of one monthly subscription channel in the store. The page has a list header
 * with header and banner images, price and campaign text, four perk blocks and a menu of sub-list
 * links, followed by at most eight content rows and a footer. On every resume it starts a
 * server-time fetch. On first display, or after the login changed, it runs a request chain:
 * optional auto-login, then the channel status request, whose handler issues the content-list and
 * banner requests and, when the status is not active, the campaign request. Response handlers
 * write into view fields built in onCreateView and return early once the fragment is detached or
 * those fields were cleared. Click handlers act only while mState is STATE_STARTED and route to
 * other store screens, the basket activity, an external app or a reload of this page.
 */
package com.galratix.app.vplayer.fragment.store;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.connection.core.DmmApiError;
import com.galratix.app.connection.core.DmmListener;
import com.galratix.app.connection.core.ServerSetting;
import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;
import com.galratix.app.fragment.dialog2.BaseDialogFragment2;
import com.galratix.app.util2.ToastUtil;
import com.galratix.app.vplayer.DMMApplication;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.activity.BasketActivity;
import com.galratix.app.vplayer.activity.MainActivity;
import com.galratix.app.vplayer.adapter.store.StoreMonthlyContentListAdapter;
import com.galratix.app.vplayer.analytics.AnalyticsManager;
import com.galratix.app.vplayer.connection.store.GetDigitalCampaignConnection;
import com.galratix.app.vplayer.connection.store.GetMonthlyBannerSpConnection;
import com.galratix.app.vplayer.connection.store.GetMonthlyListConnection;
import com.galratix.app.vplayer.connection.store.GetMonthlyStatusConnection;
import com.galratix.app.vplayer.entity.ContentListEntity;
import com.galratix.app.vplayer.entity.connection.store.GetDigitalCampaignEntity;
import com.galratix.app.vplayer.entity.connection.store.GetMonthlyBannerSpEntity;
import com.galratix.app.vplayer.entity.connection.store.GetMonthlyListEntity;
import com.galratix.app.vplayer.entity.connection.store.GetMonthlyStatusEntity;
import com.galratix.app.vplayer.fragment.base.StoreMonthlyBaseFragment;
import com.galratix.app.vplayer.fragment.search.GenreDialogFragment;
import com.galratix.app.vplayer.fragment.search.GenreFragment;
import com.galratix.app.vplayer.loader.ImageViewLoader;
import com.galratix.app.vplayer.parts.store.FloorData;
import com.galratix.app.vplayer.parts.store.MonthlyChannelListItem;
import com.galratix.app.movieplayer.util.LogUtil;
import com.galratix.app.vplayer.utility.AppUtil;
import com.galratix.app.vplayer.utility.DialogHelper;
import com.galratix.app.vplayer.utility.LoginUtil;
import com.galratix.app.vplayer.utility.StringUtil;
import com.galratix.app.vplayer.utility.TimeUtil;
import com.galratix.app.vplayer.utility.ToolbarController;
import com.galratix.app.vplayer.utility.UrlParser;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Fields such as mNavi1, mNavi2, mNavi3, mInitialize, mMemberId, mParentActivity and mShopName,
 * and the add...FragmentView navigation calls, are used here without being declared here, so they
 * come from StoreMonthlyBaseFragment. DialogListener2 delivers the result of the app-launch
 * confirmation dialog to onDialogResult.
 */
public class StoreMonthlyChannelTop extends StoreMonthlyBaseFragment implements BaseDialogFragment2.DialogListener2 {

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the fragment. The campaign listener's worker thread uses it to hand
     * showCampaignInfo back to that thread before any view is touched.
     */
    private Handler                               mHandler = new Handler();
    private static final String ClassName = "StoreMonthlyChannelTop";
    /**
     * Prefix of every error code shown in a toast. Each failure appends its own two-digit suffix,
     * so a failed list request shows "3801" and a failed status request shows "3803".
     */
    public static final String ERROR_BASE_CODE = "38";
    private static final String TAG = "DMMPlayer";

    /**
     * Set by field injection in onAttach. Its isLogin result decides whether autoLoginConnection
     * performs an auto-login before the status request.
     */
    @Inject
    DMMAuthHostService dmmAuthHostService;

    /**
     * Supplies the member id (getExploitId) that the requests send and the view-limit value sent
     * as "v_limit". onResume compares its user secrets against mMemberId to detect a login change.
     */
    @Inject
    UserSecretsHostService userSecretsHostService;

    /**
     * Sent as the "limit" of the content-list request. Only the first 8 returned items become rows
     * here; the whole response reaches StoreMonthlyChannelList through setListData when its sort
     * mode matches.
     */
    private final int MAX_NAMBER_OF_REQUESTS = 50;
    private final String REQUEST_OF_SORT = "ranking";
    private final String REQUEST_DEVICE_TYPE = "android";
    private final String REQUEST_SITE = "android";
    /**
     * initBannerSpConnection's banner click handler compares links against this prefix. A banner
     * link that starts with it reloads this page through autoLoginConnection instead of opening an
     * external view.
     */
    private final String MONTHLY_URL = "http://www.videostore.example/monthly/";

    /**
     * Kept as the server's string so onResume can re-format it without a new request. It is set to
     * "0" when the list response has no output block.
     */
    private String mTotalCount; // 月額コンテンツ全数
    /**
     * Category name from the list response, passed to the ranking screen. It is null until the
     * first list response arrives and is reset in onCreate and onDestroy.
     */
    private String mCategoryName; // カテゴリ名
    /**
     * Entity filled from the last list response. setSearchMenu reads its sort list, the two
     * show-all buttons read its current sort mode, and addFragmentView hands it to the list
     * screen.
     */
    private GetMonthlyListEntity mListData; // リスト情報
    /**
     * Server time set by getServerCurrentTime. It stays null while the fetch is pending and
     * becomes null on either error, and showCampaignInfo then shows no campaign.
     */
    private String mCurrentTime; // サーバー日付

    /**
     * Channel name from the status response, used to label the admission button both on arrival
     * and again in onResume.
     */
    private String mChannelName;
    /**
     * Regular price from the status response. It is shown plainly, or struck through at text size
     * 12 when a campaign is in its period.
     */
    private int    mPrice;
    /**
     * Service id from the status response; the same value is passed straight to
     * initDigitalCampaignConnection.
     */
    private String mServiceId;

    // 画面ステータス
    enum States {
        STATE_ERROR,
        STATE_INITIALIZED,
        /**
         * Only in this state do click handlers, menu rows, toolbar actions and the genre dialog
         * callbacks act. onResume sets it, onPause moves it to STATE_PAUSED and onDestroy to
         * STATE_STOPPED.
         */
        STATE_STARTED,
        STATE_PAUSED,
        STATE_STOPPED,
    }
    // 画面ステータス
    private States   mState;

    // ヘッダービュー
    private View            mListHeaderView;
    // フッタービュー
    private View            mListFooterView;
    // チャンネルヘッダー画像
    private ImageViewLoader mHeaderImage;
    // チャンネルバナー画像
    private ImageViewLoader mBannerImage;
    // 特典エリア
    private TextView        mPriceText;
    /**
     * Shows the campaign price; it stays hidden until showCampaignInfo finds a campaign in its
     * period and makes it visible.
     */
    private TextView        mCampaignPriceText;
    /**
     * Set by showCampaignInfo when a campaign is in its period. onResume uses it to redraw the
     * struck-through price without waiting for a new campaign response.
     */
    private boolean         mCampaignFlag;
    /**
     * Formatted campaign price cached for the same onResume redraw; it is cleared when the
     * campaign response carries no data.
     */
    private String          mCampaignPrice;
    /**
     * Set false at the start of each server-time fetch and true on success or on either error. The
     * campaign listener's worker thread polls it before showing the campaign.
     */
    private boolean         mCurrentTimeComplete;
    private TextView        mUpdateText;
    /**
     * Number built from the digits of the status info text and shown in the update-count line.
     */
    private int             mUpdateCount;
    private TextView        mTotalText;
    private TextView        mListTotalText;
    /**
     * First visible row and its top offset in pixels, saved in onPause and passed to
     * setSelectionFromTop when onResume re-binds the cached adapter.
     */
    private int                 mPosition, mPositiony;
    private Button          mAdmissionButton;
    private ListView        mListView;
    private StoreMonthlyContentListAdapter mStoreMonthlyContentListAdapter;
    private ImageView       mHeaderShowAllContentButton;
    private ImageView       mFooterShowAllContentButton;
    /**
     * Taken in onCreateView. Both banner images load through it, and it is handed to each new list
     * adapter.
     */
    private LoaderManager   mLoaderManager;
    /**
     * Request id given to DialogHelper; onDialogResult ignores results with any other id.
     */
    private static final int REQ_APP_LAUNCH_DIALOG = 100;

    /**
     * URI of the app to launch. showAppLaunchDialog stores it, and onDialogResult reads it when
     * the positive button is pressed.
     */
    private String          mUri;

    /**
     * Hands the class name and the same "38" base code as ERROR_BASE_CODE to the base fragment.
     */
    public StoreMonthlyChannelTop() {
        super(ClassName,"38");
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so both host services are set before the base
        // class or any later lifecycle step reads them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogUtil.V( TAG, ClassName,"onCreate() [I N]");
        super.onCreate(savedInstanceState);

        // 表示位置を初期化
        mPosition     = 0;
        // onCreate runs once per fragment instance. A view rebuilt later from the back stack keeps
        // the position saved by onPause rather than returning to the top.
        mPositiony    = 0;
        mCategoryName = null;

        LogUtil.V( TAG, ClassName,"onCreate() [OUT]");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        LogUtil.V( TAG, ClassName,"onCreateView() [I N]");
        super.onCreateView(inflater, container, savedInstanceState);

        // Without a container there is nowhere to attach. No view is built and nothing below runs,
        // including the header, footer and analytics steps.
        if (DmmCommonUtil.isEmpty(container)) {
            return null;
        }

        // Clicks stay ignored in this state until onResume sets STATE_STARTED.
        mState = States.STATE_INITIALIZED;

        // すべてのViewを削除
        container.removeAllViews();

        // Inflated with attachToRoot false and returned, so the fragment manager attaches it after
        // removeAllViews has emptied the container.
        View       view   = inflater.inflate(R.layout.fragment_store_monthly_channel_top, container, false);
        mListView         = (ListView)view.findViewById(R.id.store_monthly_channel_top_view);

        // Must be set before setListHeader and before any banner or list response, since those use
        // it to load images.
        mLoaderManager = getLoaderManager();


        // ヘッダー情報を設定
        setListHeader(inflater);

        // フッター情報を設定
        setListFooter(inflater);

        // 絞り込み条件作成(このタブを開いた時、かつリフレッシュでは無い時のみ送る)
        if (mInitialize && getActivity() != null) {
            // ATLGを送信
            String category;

            // The analytics screen path ends with navi2 alone or navi2 plus navi3. For example,
            // navi2 "sod" with an empty navi3 gives a path ending "monthly/sod/". Because onResume
            // clears mInitialize, later view rebuilds send nothing.
            if(null != mNavi3 && mNavi3.length()>0 ) {
                category = "r18/android/monthly/" + mNavi2 + "/" + mNavi3 + "/";
            } else {
                category = "r18/android/monthly/" + mNavi2 + "/";
            }
            AnalyticsManager.getInstance((DMMApplication)getActivity().getApplication()).sendScreenName(category);

        }

        LogUtil.V( TAG, ClassName,"onCreateView() [OUT]");
        // The header and footer are already attached to the list; the adapter is set later, when
        // the list response or the onResume re-bind arrives.
        return view;
    }

    /**
     * Adds nothing to the base behaviour; loading starts in onResume.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        LogUtil.V( TAG, ClassName,"onResume() [I N]");
        super.onResume();
        // Entering STATE_STARTED unlocks every click handler and toolbar action guarded by the
        // state checks.
        mState = States.STATE_STARTED;
        // Started before any request on every resume, so mCurrentTimeComplete is false again until
        // this fetch finishes. Any campaign response then waits for the fresh time.
        getServerCurrentTime();
        LogUtil.D( TAG, ClassName,"onResume() [INF] mInitialize:" + mInitialize);
        LogUtil.D( TAG, ClassName,"onResume() [INF] mMemberId:" + mMemberId);

        // First display runs the whole request chain. Clearing mInitialize afterwards sends later
        // resumes to the else branch.
        if(true == mInitialize) {

            autoLoginConnection();

            // 既に初期化済みか否かのフラグ
            mInitialize = false;

        } else {
            // A different login than the one used for the last request reruns the chain, so
            // status, price and admission state match the current member.
            if (LoginUtil.isLoginStatusChanged(mMemberId, userSecretsHostService.fetchUserSecrets())) {
                autoLoginConnection();
            } else if (null != mStoreMonthlyContentListAdapter) {
                // バナー情報取得
                initBannerSpConnection();

                // The same member with an adapter already built means the data is kept. The
                // existing adapter is re-bound and the header texts are redrawn from cached
                // fields; only the banner is requested again.
                mListView.setOnItemClickListener(mListItemClickListener);
                mListView.setAdapter(mStoreMonthlyContentListAdapter);
                // Restores the row and pixel offset saved in onPause. For example, position 3 with
                // offset -40 puts row 3 forty pixels above the list top.
                mListView.setSelectionFromTop(mPosition, mPositiony);
                mStoreMonthlyContentListAdapter.notifyDataSetChanged();

                // Redraws the campaign display that showCampaignInfo cached. The strikethrough
                // flag is OR-ed into the existing paint flags so the other flags are kept.
                if(mCampaignFlag) {
                    String strPriceCancel = getString(R.string.store_monthly_top_price_format_cancel, StringUtil.moneyFormat(mPrice));
                    mPriceText.setText(strPriceCancel) ;
                    mPriceText.setTextSize(12);
                    mPriceText.setPaintFlags(mPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    mCampaignPriceText.setText(mCampaignPrice);
                    mCampaignPriceText.setVisibility(View.VISIBLE);
                }else {
                    mPriceText.setText(getString(R.string.store_monthly_channel_top_price_format, StringUtil.moneyFormat(mPrice)));
                }

                // The total count is stored as a string and formatted through
                // StringUtil.moneyFormat each time it is shown.
                mTotalText.setText(StringUtil.moneyFormat(mTotalCount));
                mUpdateText.setText(getString(R.string.store_monthly_update_count_format, StringUtil.moneyFormat(mUpdateCount)));
                mListTotalText.setText(getString(R.string.store_monthly_channel_top_content_count_format, StringUtil.moneyFormat(mTotalCount)));
                // The button label is only replaced once a non-empty channel name has been
                // received.
                if(null != mAdmissionButton && null != mChannelName && mChannelName.length()>0) {
                    mAdmissionButton.setText( getString(R.string.store_monthly_channel_top_admission_format, mChannelName) );
                }

            }
        }

        // Toolbar buttons are rebound on every resume, so reload and search act on this fragment
        // while it is shown.
        initHeader();

        LogUtil.V( TAG, ClassName,"onResume() [OUT]");
    }

    @Override
    public void onPause() {
        LogUtil.V( TAG, ClassName,"onPause() [I N]");
        super.onPause();
        // 表示位置を保持
        if(null != mListView) {
            // Index of the first visible ListView row, header row included, matching what
            // setSelectionFromTop expects in onResume.
            mPosition     = mListView.getFirstVisiblePosition();
            // Top of the first child is negative when that row is partly scrolled off. When the
            // list has no children the offset falls back to 0.
            mPositiony    = mListView.getChildAt(0) != null ? mListView.getChildAt(0).getTop() : 0;
        } else {
            mPosition  = 0;
            mPositiony = 0;
        }
        // From here on every click guard returns early until the next onResume.
        mState = States.STATE_PAUSED;
        LogUtil.V( TAG, ClassName,"onPause() [OUT]");
    }

    @Override
    public void onDestroy() {
        LogUtil.V( TAG, ClassName,"onDestroy() [I N]");
        super.onDestroy();

        // Everything is released here so that late network callbacks find null views and return
        // through their guards instead of touching a dead screen.
        if(null != mStoreMonthlyContentListAdapter) {
            mStoreMonthlyContentListAdapter.clearItems();
            mStoreMonthlyContentListAdapter = null;
        }

        if(null != mListView) {
            mListView.setOnItemClickListener(null);
            mListView.setAdapter(null);
            mListView = null;
        }

        if(null != mHeaderImage) {
            mHeaderImage.setImageDrawable( null );
            mHeaderImage.setOnClickListener(null);
            mHeaderImage = null;
        }

        if(null != mBannerImage) {
            mBannerImage.setImageDrawable( null );
            mBannerImage.setOnClickListener(null);
            mBannerImage = null;
        }

        if(null != mAdmissionButton) {
            mAdmissionButton.setOnClickListener(null);
            mAdmissionButton = null;
        }

        if(null != mHeaderShowAllContentButton) {
            mHeaderShowAllContentButton.setImageDrawable(null);
            mHeaderShowAllContentButton.setOnClickListener(null);
            mHeaderShowAllContentButton = null;
        }
        if(null != mFooterShowAllContentButton) {
            mFooterShowAllContentButton.setImageDrawable(null);
            mFooterShowAllContentButton.setOnClickListener(null);
            mFooterShowAllContentButton = null;
        }
        // Cached data is dropped as well, so a new instance starts its texts and menu from the
        // responses rather than from stale values.
        mTotalCount              = null;
        mListData                = null;
        mCurrentTime             = null;
        mChannelName             = null;
        mServiceId               = null;
        mCategoryName            = null;
        mListHeaderView          = null;
        mListFooterView          = null;
        mPriceText               = null;
        mCampaignPriceText       = null;
        mUpdateText              = null;
        mTotalText               = null;
        mListTotalText           = null;
        mLoaderManager           = null;

        // STATE_STOPPED keeps any leftover listener invocations from acting.
        mState = States.STATE_STOPPED;
        LogUtil.V( TAG, ClassName,"onDestroy() [OUT]");
    }

    /**
     * ダイアログが閉じられた時や、OKボタンやキャンセルボタンが押された時のコールバック
     */
    @Override
    public void onDialogResult(int requestId, int result, final DialogInterface dialog) {
        // 起動の確認ダイアログ
        if (requestId == REQ_APP_LAUNCH_DIALOG) {
            // Only the positive button opens the URI stored by showAppLaunchDialog; any other
            // result closes the dialog with no action.
            if (result == DialogInterface.BUTTON_POSITIVE) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mUri));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // When no installed app can handle the URI, the failure is shown as a toast
                    // instead of being raised.
                    new ToastUtil(getContext()).showToast(R.string.dialog_app_deactivated_msg);
                }
            }
        }
    }

    /**
     * ヘッダー設定処理
     */
    private void initHeader() {
        // Registers the reload and search actions on the host activity's toolbar. Both actions
        // check the screen state first.
        MainActivity activity = getMainActivity();

        // ツールバーのスタイル設定
        activity.getToolbarController().settingButtonItem(ToolbarController.ToolbarItemTag.RELOAD, view -> {
            // 画面Stateチェック
            if (States.STATE_STARTED != mState) {
                return;
            }

            // リロード処理
            // 選択中のタブがフラグメントにない場合は無視
            Fragment targetFragment;
            FragmentManager fm = getParentFragmentManager();
            // Reload runs only when this fragment is the one currently in the monthly root
            // container. A reload pressed while a stacked screen such as the channel list is shown
            // is ignored here.
            targetFragment = fm.findFragmentById(R.id.store_monthly_root);

            if(targetFragment instanceof StoreMonthlyChannelTop) {

                // Reload reruns the whole chain from the login step, not just the list request.
                autoLoginConnection();
            }
        });

        activity.getToolbarController().settingButtonItem(ToolbarController.ToolbarItemTag.SEARCH, view -> {
            // 画面Stateチェック
            if (States.STATE_STARTED != mState) {
                return;
            }

            // 検索処理
            view.setSelected(!view.isSelected());
            // The selected state of the search button is toggled before switching. The search
            // screen receives the store screen type and the first two navigation levels.
            getMainActivity().displaySwitchingSearchFragment(ToolbarController.ScreenType.STORE_SCREEN, mNavi1, mNavi2);
        });
    }




    /**
     * コネクション初期化処理
     */
    @Override
    public void initConnection() {
        // Builds and sends the content-list request. The status listener calls it after the status
        // is known; without a parent activity no request is made.
        if (mParentActivity == null) {
            return;
        }
        LogUtil.V( TAG, ClassName, "initConnection() [I N]");

        // ログイン情報の取得
        mMemberId = userSecretsHostService.fetchUserSecrets().getExploitId();
        // An empty member id is turned into null, so the request has a single value for "not
        // logged in".
        if(null == mMemberId || 0 >= mMemberId.length()) {
            mMemberId = null;
        }
        LogUtil.V( TAG, ClassName, "initConnection() [INF] memberId:" + mMemberId);

        // コネクション生成
        Map<String, Object> params = new HashMap<>();
        // Filters this screen does not use are put as null. navi3 is sent as "" when absent, while
        // the banner request passes it through unchanged.
        params.put("price_max",      null);
        params.put("price_min",      null);
        params.put("transfer_type",  null);
        params.put("article",        null);
        params.put("article_id",     null);
        params.put("navi1",          mNavi1);
        params.put("navi2",          mNavi2);
        params.put("navi3",          (mNavi3 != null) ? mNavi3 : "");
        // The request asks for 50 items ranked by "ranking" for the "android" device and site,
        // with list_flag and more_info_flag set.
        params.put("limit",          MAX_NAMBER_OF_REQUESTS);
        params.put("debug",          false);
        params.put("sort",           REQUEST_OF_SORT);
        params.put("device",         REQUEST_DEVICE_TYPE);
        params.put("page",           null);
        params.put("release_date",   null);
        params.put("play_begin",     null);
        params.put("condition",      null);
        params.put("enable_flag",    true);
        params.put("floor",          null);
        params.put("foreign_flag",   false);
        params.put("reserve",        null);
        params.put("schedule",       null);
        params.put("view",           null);
        params.put("adult_flag",     true);
        params.put("site",           REQUEST_SITE);
        params.put("androidapp_flag",false);
        params.put("list_flag",      true);
        params.put("translate_flag", null);
        params.put("useragent",      null);
        params.put("more_info_flag", true);

        // The view-limit value comes from the user secrets service at the time of the request.
        params.put("v_limit",        userSecretsHostService.getViewLimitStatus());

        // connectionCojp sends the request. API results go to mMonthlyLististener, and transport
        // errors go to the inline Volley listener, which toasts "3801" while the fragment is still
        // added.
        GetMonthlyListConnection<GetMonthlyListEntity> requestGetMonthlyListEntity =
                new GetMonthlyListConnection<>(   mParentActivity.getApplicationContext(),
                        params,
                        GetMonthlyListEntity.class,
                        mMonthlyLististener,
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // FragmentActivityを持っていない場合は以後処理を行わない
                                if (mParentActivity == null) {
                                    return;
                                }
                                // Fragmentがすでに削除されている場合、処理を行わない。
                                if (!isAdded()) {
                                    return;
                                }

                                LogUtil.E(TAG, ClassName,
                                        "onErrorResponse() [ERR] error:" + error.getMessage());

                                new ToastUtil(mParentActivity.getApplicationContext()).showToast(getString(R.string.error_msg_toast, ERROR_BASE_CODE + "01"));
                            }
                        });
        requestGetMonthlyListEntity.connectionCojp();

        LogUtil.V( TAG, ClassName, "initConnection() [OUT]");
    }

    /**
     * 月額コンテンツ一覧リスナークラス
     */
    private DmmListener<GetMonthlyListEntity> mMonthlyLististener = new DmmListener<GetMonthlyListEntity>() {
        // Handles the content list. It stores the data, updates both count texts, rebuilds the
        // sub-menu with the sort entries that only now exist, and fills the list.
        @Override
        public void onResponse(GetMonthlyListEntity response) {
            // 月額コンテンツ全数無い場合は以後処理を行わない
            if (mTotalText == null) {
                // Both count views are created in setListHeader and nulled in onDestroy, so a null
                // here means the view has been torn down.
                return;
            }
            if (mListTotalText == null) {
                return;
            }

            // Fragmentがすでに削除されている場合、処理を行わない。
            if (!isAdded()) {
                return;
            }

            LogUtil.V(TAG, ClassName,"onResponse() [I N]");
            // The lock is the listener object itself, not the fragment. It only orders calls that
            // enter this same listener.
            synchronized(this)
            {

                // 月額コンテンツ一覧を保存
                mListData = new GetMonthlyListEntity();
                // A new entity is filled from the response data. This copy, not the response
                // itself, is what the menu, the show-all buttons and the list screen read later.
                mListData.clone(response.getData());

                // When the output block is missing the count becomes "0" and mCategoryName keeps
                // its previous value.
                if(response.getData().mOutput!=null) {
                    mTotalCount   = response.getData().mOutput.mCount;
                    mCategoryName = response.getData().mOutput.mCategoryName;
                } else {
                    mTotalCount = "0";
                }
                // 画面表示
                mTotalText.setText(StringUtil.moneyFormat(mTotalCount));
                // The list-header count uses the channel content-count format around the same
                // formatted total, for example "1,234" inside that format.
                mListTotalText.setText(getString(R.string.store_monthly_channel_top_content_count_format, StringUtil.moneyFormat(mTotalCount)));

                // サブメニュー作成
                setSearchMenu();

                // リスト初期化
                initializeListView( mListData.getData() );

            }
            // setSearchMenu has now been rerun, so the sort-mode rows reflect this response.
            LogUtil.V(TAG, ClassName,"onResponse() [OUT]");
        }

        // API errors from the list request are logged and shown as "3802".
        @Override
        public void onErrorResponse(DmmApiError error) {
            // FragmentActivityを持っていない場合は以後処理を行わない
            if (mParentActivity == null) {
                return;
            }
            // Fragmentがすでに削除されている場合、処理を行わない。
            if (!isAdded()) {
                return;
            }


            LogUtil.E( TAG, ClassName,
                    "onErrorResponse() [ERR] error:" + error.getErrorMessage());
            new ToastUtil(mParentActivity.getApplicationContext()).showToast(getString(R.string.error_msg_toast,ERROR_BASE_CODE + "02"));
        }
    };

    /**
     * 月額ステータス一覧リスナークラス
     */
    private DmmListener<GetMonthlyStatusEntity> mMonthlyStatusListener = new DmmListener<GetMonthlyStatusEntity>() {
        // Handles the channel status, which decides the page's path. An active subscription leaves
        // the page; an inactive one fills price, update count and channel name and asks for
        // campaigns. In both the inactive case and the missing-data case, the handler then
        // requests the list and the banner.
        @Override
        public void onResponse(GetMonthlyStatusEntity response) {
            // Fragmentがすでに削除されている場合、処理を行わない。
            if (!isAdded()) {
                return;
            }

            // ヘッダー情報取得
            if ( null != mUpdateText && null != response.getData()) {
                // Activeの場合はアプリまたはタブへ遷移、Activeで無い場合は料金情報を表示
                if(response.getData().isActive()) {

                    // An active "vr" channel offers to launch the separate VR app through a
                    // confirmation dialog. Every other active channel moves to its tab via
                    // tabMoveIntent.
                    if(response.getData().mNameEn.equals("vr")) {
                        String uri = AppUtil.getVrAppUriForMonthly(getContext());
                        String msg = AppUtil.getDialogMessage(getContext(), R.string.dialog_launch_app_vr, "com.galratix.app.vrplayer");
                        showAppLaunchDialog(uri, msg);
                    }else {
                        tabMoveIntent(mNavi2, response.getData().mChannelName);
                    }
                    // Returning here skips the list, banner and campaign requests, so an active
                    // channel never fills this page's content.
                    return;

                } else {
                    mPrice = response.getData().mPrice;
                    // The plain price is shown at once; showCampaignInfo may later replace it with
                    // a struck-through version.
                    mPriceText.setText(getString(R.string.store_monthly_channel_top_price_format, StringUtil.moneyFormat(mPrice)));
                    String digits = response.getData().mInfo.replaceAll("[^0-9]", "");
                    // Only the digits of the info text are kept, and all of them are joined. For
                    // example, "12 titles, 3 new" becomes "123", and text with no digits gives 0.
                    mUpdateCount = digits.isEmpty() ? 0 : Integer.parseInt(digits); // 文字列から数字のみを抽出
                    mUpdateText.setText(getString(R.string.store_monthly_update_count_format,StringUtil.moneyFormat(mUpdateCount)));

                    // The channel name is kept for the admission button and for onResume's redraw.
                    mChannelName = new String(response.getData().mChannelName);
                    if(null != mAdmissionButton && null != mChannelName && mChannelName.length()>0) {
                        mAdmissionButton.setText( getString(R.string.store_monthly_channel_top_admission_format, mChannelName) );
                    }

                    mServiceId = response.getData().mServiceId;
                    // The campaign response arrives asynchronously and then waits for the server
                    // time before being shown.
                    initDigitalCampaignConnection(response.getData().mServiceId);
                }
            }
            // その他情報取得
            initConnection();

            // バナー情報取得
            initBannerSpConnection();
        }

        // API errors from the status request are logged and shown as "3804"; no list or banner
        // request follows.
        @Override
        public void onErrorResponse(DmmApiError error) {
            // FragmentActivityを持っていない場合は以後処理を行わない
            if (mParentActivity == null) {
                return;
            }
            // Fragmentがすでに削除されている場合、処理を行わない。
            if (!isAdded()) {
                return;
            }

            LogUtil.E( TAG, ClassName,
                    "onErrorResponse() [ERR] error:" + error.getErrorMessage());
            new ToastUtil(mParentActivity.getApplicationContext()).showToast(getString(R.string.error_msg_toast,ERROR_BASE_CODE + "04"));
        }
    };

    /**
     * コネクション初期化処理
     */
    private void initMonthlyStatusConnection() {
        // Sends the status request for the current member and channel (navi2). Both
        // autoLoginConnection paths end here, so this is the real start of each load.
        if (mParentActivity == null) {
            return;
        }
        LogUtil.V( TAG, ClassName, "initMonthlyStatusConnection() [I N]");

        // ログイン情報の取得
        mMemberId = userSecretsHostService.fetchUserSecrets().getExploitId();
        // A logged-out member is sent as a null exploit_id.
        if(null == mMemberId || 0 >= mMemberId.length()) {
            mMemberId = null;
        }

        // コネクション生成
        Map<String, Object> params = new HashMap<>();
        params.put("exploit_id", mMemberId);
        params.put("name_en",    mNavi2);

        // The API method name is passed explicitly; results go to mMonthlyStatusListener, and
        // transport errors toast "3803".
        GetMonthlyStatusConnection<GetMonthlyStatusEntity> requestMonthlyStatus =
                new GetMonthlyStatusConnection<>(   mParentActivity.getApplicationContext(),
                        "Monthly_Api_Status.getStatus",
                        params,
                        GetMonthlyStatusEntity.class,
                        mMonthlyStatusListener,
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // FragmentActivityを持っていない場合は以後処理を行わない
                                if (mParentActivity == null) {
                                    return;
                                }
                                // Fragmentがすでに削除されている場合、処理を行わない。
                                if (!isAdded()) {
                                    return;
                                }

                                LogUtil.E( TAG, ClassName,
                                        "MonthlyStatus onErrorResponse() [ERR] error:" + error.getMessage());

                                new ToastUtil(mParentActivity.getApplicationContext()).showToast(getString(R.string.error_msg_toast,ERROR_BASE_CODE + "03"));
                            }
                        });
        requestMonthlyStatus.connectionCojp();

        LogUtil.V( TAG, ClassName, "initMonthlyStatusConnection() [OUT]");
    }

    /**
     * Entry point of the load chain, called from onResume, the toolbar reload and a banner that
     * links back to the monthly top.
     */
    @Override
    public void autoLoginConnection() {
        if (dmmAuthHostService.isLogin()) {
            // When logged in, an auto-login runs first. The status request follows in its
            // callback, so it carries the refreshed login.
            LoginUtil.autoLogin(dmmAuthHostService, new LoginUtil.OnAutoLoginListener() {
                @Override
                public void onCompleteAutoLogin(boolean isSuccess) {
                    // isSuccess is only logged; the status request runs whether the auto-login
                    // succeeded or failed.
                    LogUtil.D(TAG, ClassName, "onCompleteAutoLogin() [INF] isSuccess:" + isSuccess);
                    initMonthlyStatusConnection();
                }
            });
        } else {
            LogUtil.D(TAG, ClassName, "autoLoginConnection() [INF] not logged in");
            // Without a login the status request is sent at once.
            initMonthlyStatusConnection();
        }
    }

    /**
     * バナー情報取得リクエスト
     */
    private void initBannerSpConnection() {
        // Requests the header and bottom banners for the current navi2 and navi3; results go to
        // mBannerSpListener.
        if (mParentActivity == null) {
            return;
        }
        LogUtil.V( TAG, ClassName, "initBannerSpConnection() [I N]");

        // コネクション生成
        Map<String, Object> params = new HashMap<>();
        params.put("navi2",    mNavi2);
        params.put("navi3",    mNavi3);
        // The "isIphone" flag is always sent as false from this screen.
        params.put("isIphone", false);

        GetMonthlyBannerSpConnection<GetMonthlyBannerSpEntity> requestMonthlyBanner =
                new GetMonthlyBannerSpConnection<>(mParentActivity.getApplicationContext(),
                        params,
                        GetMonthlyBannerSpEntity.class,
                        mBannerSpListener,
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // Fragmentがすでに削除されている場合、処理を行わない。
                                if (mHeaderImage == null) {
                                    // A null header image means onDestroy already ran, so there is
                                    // nothing to draw on.
                                    return;
                                }
                                if (!isAdded()) {
                                    return;
                                }

                                LogUtil.E( TAG, ClassName,
                                        "BannerSp onErrorResponse() [ERR] err:" + error.getMessage());
                                // On a transport error both images get the no-image drawable in
                                // place of the progress placeholder.
                                mHeaderImage.setImageResource(R.drawable.noimage);
                                mBannerImage.setImageResource(R.drawable.noimage);
                            }
                        });
        requestMonthlyBanner.connectionCojp();

        LogUtil.V( TAG, ClassName, "initBannerSpConnection() [OUT]");
    }

    /**
     * バナー情報リスナークラス
     */
    private DmmListener<GetMonthlyBannerSpEntity> mBannerSpListener = new DmmListener<GetMonthlyBannerSpEntity>() {
        // Loads the top banner into the header image and the first bottom banner into the banner
        // image. Each link is stored as the view's tag, where the click handlers in setListHeader
        // read it.
        @Override
        public void onResponse(GetMonthlyBannerSpEntity response) {
            // Fragmentがすでに削除されている場合、処理を行わない。
            if (mHeaderImage == null) {
                return;
            }
            if (mBannerImage == null) {
                return;
            }
            // The loader manager is nulled in onDestroy; without it no image load can start.
            if (mLoaderManager == null) {
                return;
            }

            // ヘッダー・バナー画像を設定
            LogUtil.D( TAG, ClassName,"mBannerSpListener onResponse() [INF] Top Image:" + response.getData().mBannerSpTop.mImage);
            LogUtil.D( TAG, ClassName,"mBannerSpListener onResponse() [INF] Top Link:" + response.getData().mBannerSpTop.mLink);
            LogUtil.D( TAG, ClassName,"mBannerSpListener onResponse() [INF] Top Alt:" + response.getData().mBannerSpTop.mAlt);
            // The top image path is appended to the store host and passed through
            // ServerSetting.rebase before loading. Bottom banner images are used as given.
            mHeaderImage.setImageUrl(ServerSetting.rebase("http://www.videostore.example" + response.getData().mBannerSpTop.mImage));
            // The header and banner images use separate loader ids so their loads are kept apart.
            mLoaderManager.initLoader(R.id.store_monthly_channel_top_header_image, null, mHeaderImage);
            // The header click handler reads this tag to decide between an external view, a list,
            // a detail screen or the basket.
            mHeaderImage.setTag(response.getData().mBannerSpTop.mLink);

            if(null != response.getData().mBannerSpBottom)
            {
                // Only the first bottom banner is used, because the loop breaks after one pass. An
                // empty list leaves the progress placeholder in place.
                for (GetMonthlyBannerSpEntity.BannerSpBottom banner : response.getData().mBannerSpBottom) {
                    LogUtil.D( TAG, ClassName,"mBannerSpListener onResponse() [INF] bottom Image:" + banner.mImage);
                    LogUtil.D( TAG, ClassName,"mBannerSpListener onResponse() [INF] bottom Alt:" + banner.mAlt);
                    LogUtil.D( TAG, ClassName,"mBannerSpListener onResponse() [INF] bottom Link:" + banner.mLink);
                    mBannerImage.setImageUrl(banner.mImage);
                    mLoaderManager.initLoader(R.id.store_monthly_channel_top_banner_image, null, mBannerImage);
                    mBannerImage.setTag(banner.mLink);

                    // 最初の一件のみ表示する
                    break;
                }
            } else {
                // noimage画像を設定
                mBannerImage.setImageResource(R.drawable.noimage);
            }
        }

        // API errors from the banner request replace both placeholders with the no-image drawable.
        @Override
        public void onErrorResponse(DmmApiError error) {
            // Fragmentがすでに削除されている場合、処理を行わない。
            if (mHeaderImage == null) {
                return;
            }
            if (!isAdded()) {
                return;
            }

            LogUtil.E( TAG, ClassName,
                    "mBannerSpListener onErrorResponse() [ERR] err:" + error.getErrorMessage());

            // noimage画像を設定
            mHeaderImage.setImageResource(R.drawable.noimage);
            mBannerImage.setImageResource(R.drawable.noimage);
        }
    };

    /**
     * Stores the URI for onDialogResult before showing the confirmation dialog, so the positive
     * button opens the matching app.
     */
    private void showAppLaunchDialog(String uri, String dialogMsg) {
        // No dialog is shown and mUri is left unchanged when the child fragment manager is
        // reported empty.
        if (DmmCommonUtil.isEmpty(getChildFragmentManager())) {
            return;
        }

        mUri = uri;
        new DialogHelper(getChildFragmentManager()).showAppLaunchDialog(REQ_APP_LAUNCH_DIALOG, dialogMsg);
    }

    private DmmListener<GetDigitalCampaignEntity> mDigitalCampaignListener = new DmmListener<GetDigitalCampaignEntity>() {
        // The campaign can only be judged against server time. A worker thread polls
        // mCurrentTimeComplete every 10 ms, then posts showCampaignInfo through mHandler so the
        // views are updated on the handler's thread.
        @Override
        public void onResponse(final GetDigitalCampaignEntity response) {
            // サーバー時刻の取得完了を別スレッドで待ってから表示
            new Thread(() -> {
                while(!mCurrentTimeComplete) {
                    try {
                        Thread.sleep(10L);
                    } catch (InterruptedException e) {
                        // An interrupted sleep is recorded to Crashlytics, and polling continues.
                        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                        crashlytics.recordException(e);
                    }
                }

                mHandler.post(() -> showCampaignInfo(response));
            }).start();
        }

        // API errors from the campaign request are logged and shown as "3806".
        @Override
        public void onErrorResponse(DmmApiError error) {
            // FragmentActivityを持っていない場合は以後処理を行わない
            if (mParentActivity == null) {
                return;
            }
            // Fragmentがすでに削除されている場合、処理を行わない。
            if (!isAdded()) {
                return;
            }


            LogUtil.E( TAG, ClassName,
                    "onErrorResponse() [ERR] error:" + error.getErrorMessage());
            new ToastUtil(mParentActivity.getApplicationContext()).showToast(getString(R.string.error_msg_toast,ERROR_BASE_CODE + "06"));
        }
    };


    /**
     * コネクション初期化処理
     */
    private void initDigitalCampaignConnection(String serviceId) {
        // Requests campaigns of type "Channel" for the given service id; results go to
        // mDigitalCampaignListener.
        if (mParentActivity == null) {
            return;
        }
        LogUtil.V( TAG, ClassName, "initDigitalCampaignConnection() [I N]");

        // ログイン情報の取得
        mMemberId = userSecretsHostService.fetchUserSecrets().getExploitId();
        // The member id is refreshed from user secrets but is not added to the campaign
        // parameters.
        if(null == mMemberId || 0 >= mMemberId.length()) {
            mMemberId = null;
        }

        // コネクション生成
        Map<String, Object> params = new HashMap<>();
        params.put("service",  serviceId);
        params.put("type",     "Channel");

        GetDigitalCampaignConnection<GetDigitalCampaignEntity> requestMonthlyStatus =
                new GetDigitalCampaignConnection<>(mParentActivity.getApplicationContext(),
                        params,
                        GetDigitalCampaignEntity.class,
                        mDigitalCampaignListener,
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // FragmentActivityを持っていない場合は以後処理を行わない
                                if (mParentActivity == null) {
                                    return;
                                }
                                // Fragmentがすでに削除されている場合、処理を行わない。
                                if (!isAdded()) {
                                    return;
                                }


                                LogUtil.E( TAG, ClassName,
                                        "Campaign onErrorResponse() [ERR] error:" + error.getMessage());

                                // Transport errors from the campaign request toast "3805".
                                new ToastUtil(mParentActivity.getApplicationContext()).showToast(getString(R.string.error_msg_toast,ERROR_BASE_CODE + "05"));
                            }
                        });
        requestMonthlyStatus.connectionCojp();

        LogUtil.V( TAG, ClassName, "initBannerSpConnection() [OUT]");
    }

    /**
     * Marks the regular price as cancelled and shows the campaign price when a campaign's period
     * contains the server time. Every required view and the server time are checked first.
     */
    private void showCampaignInfo(GetDigitalCampaignEntity response) {
        // 表示先が無い場合は以後処理を行わない
        if (mPriceText == null) {
            return;
        }

        if (mCampaignPriceText == null) {
            return;
        }

        // A failed or unfinished server-time fetch leaves mCurrentTime null, and the regular price
        // then stays as shown.
        if (mCurrentTime == null) {
            return;
        }

        // Fragmentがすでに削除されている場合、処理を行わない。
        if (!isAdded()) {
            return;
        }

        if( null != response.getData()){
            for ( GetDigitalCampaignEntity.CampaignInfo info : response.getData()) {
                LogUtil.D( TAG, ClassName,"DigitalCampaign onResponse() [INF] mCampaignId:" + info.mCampaignId);
                LogUtil.D( TAG, ClassName,"DigitalCampaign onResponse() [INF] mBegin:" + info.mBegin);
                LogUtil.D( TAG, ClassName,"DigitalCampaign onResponse() [INF] mEnd:" + info.mEnd);
                LogUtil.D( TAG, ClassName,"DigitalCampaign onResponse() [INF] mTagName:" + info.mTagName);
                LogUtil.D( TAG, ClassName,"DigitalCampaign onResponse() [INF] mHalfFlag:" + info.mHalfFlag);
                LogUtil.D( TAG, ClassName,"DigitalCampaign onResponse() [INF] mPrice:" + info.mPrice);
                LogUtil.D( TAG, ClassName,"DigitalCampaign onResponse() [INF] mPriceAddtax:" + info.mPriceAddtax);
                LogUtil.D( TAG, ClassName,"DigitalCampaign onResponse() [INF] mCampaignPrice:" + info.mCampaignPrice);
                LogUtil.D( TAG, ClassName,"DigitalCampaign onResponse() [INF] mCampaignPriceAddTax:" + info.mCampaignPriceAddTax);

                // The first campaign whose begin and end contain the server time is used, and the
                // break ignores any later ones.
                if(TimeUtil.isValidPeriod(mCurrentTime, info.mBegin, info.mEnd)) {
                    mCampaignFlag = true;

                    String strPriceCancel = getString(R.string.store_monthly_top_price_format_cancel, StringUtil.moneyFormat(mPrice));
                    mPriceText.setText(strPriceCancel) ;
                    mPriceText.setTextSize(12);
                    mPriceText.setPaintFlags(mPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    // The campaign text uses the tax-included campaign price. For example, a value
                    // of 1980 is formatted by StringUtil.moneyFormat inside the same price format
                    // as the regular price.
                    mCampaignPrice = getString(R.string.store_monthly_channel_top_price_format, StringUtil.moneyFormat(info.mCampaignPriceAddTax));
                    mCampaignPriceText.setText(mCampaignPrice);
                    mCampaignPriceText.setVisibility(View.VISIBLE);
                    // キャンペーン情報は複数でも無視
                    break;
                }
            }

        } else {
            // Null data clears the cached flag and hides the campaign text. Non-null data with no
            // campaign in period leaves the previous flag and text unchanged.
            mCampaignFlag = false;
            mCampaignPrice = null;
            mCampaignPriceText.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches server time asynchronously. Each of the three callbacks sets mCurrentTimeComplete,
     * so the campaign worker thread always stops waiting once a callback fires.
     */
    private void getServerCurrentTime() {

        mCurrentTimeComplete = false;
        TimeUtil.getServerTime(mParentActivity,
                new TimeUtil.TimeUtilListener() {
                    @Override
                    public void onFinished() {
                        // On success TimeUtil's current time is stored; showCampaignInfo compares
                        // it with each campaign's begin and end.
                        mCurrentTime = TimeUtil.getCurrentTime();
                        mCurrentTimeComplete = true;
                    }

                    @Override
                    public void onErrorResponse(DmmApiError error) {
                        // Either error leaves the time null, so a waiting campaign response is
                        // dropped by showCampaignInfo.
                        mCurrentTime = null;
                        mCurrentTimeComplete = true;
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        mCurrentTime = null;
                        mCurrentTimeComplete = true;
                    }
                });
    }

    /**
     * リストビュー初期化
     */
    private void initializeListView( final GetMonthlyListEntity.Data data ) {
        // Fragmentが削除されている場合は処理を行わない
        if (mListView == null) {
            return;
        }
        if (!isAdded()) {
            return;
        }

        // Converts the list response into at most eight row items, builds an info line per channel
        // kind, and replaces the adapter. Null data, a missing output or missing contents give an
        // empty list.
        LogUtil.V( TAG, ClassName,"initializeListView() [I N] ");

        ArrayList<MonthlyChannelListItem>   resultArray = new ArrayList<>();

        // コンテンツリストを作成
        if (    null != data
            &&  null != data.mOutput
            && null != data.mOutput.mContents)
        {
            // The loop stops at 8 items or at the end of the contents. For example, 50 returned
            // items give 8 rows, and 5 give 5.
            for(int counter = 0; counter < 8 && counter < data.mOutput.mContents.size(); counter++) {
                MonthlyChannelListItem  item;
                GetMonthlyListEntity.MonthlyContents content = data.mOutput.mContents.get(counter);

                item                   = new MonthlyChannelListItem();

                item.mContentId        = content.mContentId;
                item.mTitle            = content.mTitle;
                item.mReview           = content.mReview;
                item.mPackageImageUrl  = content.mPackageImageUrl;
                item.mSpSampleMovieFlag = content.mSpSampleMovieFlag;
                if ( content.mSpSampleMovieFlag ) {
                    // The sample-video URL is looked up by content id in the response's lite-video
                    // map, only when the content says a sample exists.
                    item.mLitevideoUrl  = data.mLitevideoInfo.get(content.mContentId);
                } else {
                    item.mLitevideoUrl  = null;
                }

                // The "shirouto" channel, and "dream" with navi3 "deai", show a measurements line
                // instead of an actress or brand line.
                if( mNavi2.equals("shirouto")
                        || (mNavi2.equals("dream") && "deai".equals(mNavi3))) {
                    if( content.mActressInfo!=null && content.mActressInfo.mMeasurements!=null)
                    {
                        // Each missing or empty measurement is replaced by dashes. For example,
                        // height "160", bust "85", no waist and hip "88" give "T160 B85 W-- H88".
                        item.mInfo = "";
                        if(content.mActressInfo.mMeasurements.mHeight!=null
                                && 0 < content.mActressInfo.mMeasurements.mHeight.length())
                        {
                            item.mInfo += "T" + content.mActressInfo.mMeasurements.mHeight + " ";
                        } else {
                            item.mInfo += "T--- ";
                        }

                        if(content.mActressInfo.mMeasurements.mBust!=null
                                && 0 < content.mActressInfo.mMeasurements.mBust.length())
                        {
                            item.mInfo += "B" + content.mActressInfo.mMeasurements.mBust + " ";
                        } else {
                            item.mInfo += "B-- ";
                        }

                        if(content.mActressInfo.mMeasurements.mWaist != null
                                && 0 < content.mActressInfo.mMeasurements.mWaist.length() )
                        {
                            item.mInfo += "W" + content.mActressInfo.mMeasurements.mWaist + " ";
                        } else {
                            item.mInfo += "W-- ";
                        }

                        if(content.mActressInfo.mMeasurements.mHip != null
                                && 0 < content.mActressInfo.mMeasurements.mHip.length())
                        {
                            item.mInfo += "H" + content.mActressInfo.mMeasurements.mHip;
                        } else {
                            item.mInfo += "H--";
                        }

                    } else if( content.mSubInfo != null ) {
                        // リンクの場合はリンク文字列を表示する
                        String info = content.mSubInfo.get(0);
                        // For a link, the info is the text between the closing quote-bracket and
                        // "</a>". For example, a link whose text is "Label" gives "Label"; plain
                        // text is used as is.
                        if(info.startsWith("<a href=")) {
                            item.mInfo  = info.substring( info.indexOf("\">")+2, info.indexOf("</a>") );
                        } else {
                            item.mInfo  = content.mSubInfo.get(0);
                        }
                    }  else {
                        // With neither measurements nor sub-info, every measurement is shown as
                        // dashes.
                        item.mInfo = "T--- B-- W-- H--";
                    }
                } else {
                    if( mNavi2.equals("animech")) {
                        // リンク文字列からブランド名を取り出す
                        String infoa = (content.mSubInfo != null) ? content.mSubInfo.get(0) : "";
                        // For "animech", the brand name is the link text of a first sub-info entry
                        // that links under the channel's path. Anything else shows a single space.
                        if(infoa.startsWith("<a href=\"/monthly/animech/")) {
                            item.mInfo  = infoa.substring( infoa.indexOf("\">")+2, infoa.indexOf("</a>") );

                        } else {
                            item.mInfo  = " ";
                        }
                    } else {
                        // For other channels, actress names are joined with ", ". For example, two
                        // actresses A and B give "A, B", a null list gives "---", and an empty
                        // list gives an empty name.
                        String  actress = "";

                        if( content.mActresses != null ) {
                            for( GetMonthlyListEntity.MonthlyListActress act : content.mActresses ) {
                                if( !actress.isEmpty() ) {
                                    actress += ", ";
                                }
                                actress += act.mActress;
                            }
                        } else {
                            actress = "---";
                        }

                        // The joined names are placed into the actor format string.
                        item.mInfo = getString( R.string.store_monthly_content_actor_format, actress );
                    }
                }

                // 0～7番目のものをコピー
                resultArray.add(counter, item);
            }

            // A "vr" channel swaps the first perk block for the VR device text, once the contents
            // exist.
            if( mNavi2.equals("vr") ) {
                setVrDetailPoint();
            }
        }

        // A new adapter replaces any earlier one on each list response. setActionName receives
        // navi2, navi3 and 0 for analytics before items are set.
        mStoreMonthlyContentListAdapter = new StoreMonthlyContentListAdapter(mParentActivity, mLoaderManager);

        // ATLGを設定
        mStoreMonthlyContentListAdapter.setActionName(mNavi2, mNavi3, 0);

        mListView.setOnItemClickListener(mListItemClickListener);
        mListView.setAdapter(mStoreMonthlyContentListAdapter);
        // The items are set after the adapter is bound, and notifyDataSetChanged then draws them.
        mStoreMonthlyContentListAdapter.setItems( resultArray );
        mStoreMonthlyContentListAdapter.notifyDataSetChanged();
        LogUtil.V( TAG, ClassName,"initializeListView() [OUT] ");
    }

    /**
     * ListView クリックリスナ
     */
    private AdapterView.OnItemClickListener mListItemClickListener = new AdapterView.OnItemClickListener() {
        // Opens the detail screen of the tapped row's content.
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // 画面Stateチェック
            if (States.STATE_STARTED != mState) {
                return;
            }

            // ListView positions count the header row. With the single header added in
            // setListHeader, position 1 maps to item 0.
            int itemPosition = position - mListView.getHeaderViewsCount();
            LogUtil.V(TAG, ClassName,"onItemClick() [INF] position:" + position);
            LogUtil.V(TAG, ClassName,"onItemClick() [INF] itemPosition:" + itemPosition);

            MonthlyChannelListItem  item = (MonthlyChannelListItem)mStoreMonthlyContentListAdapter.getItem(itemPosition);
            // A position that yields no item, such as a row outside the adapter's items, is logged
            // and ignored.
            if( item==null ) {
                LogUtil.V(TAG, ClassName,"onItemClick() [INF] data for this line is null");
                return;
            }

            addContentDetailFragmentView( item.mContentId );

        }
    };

    /**
     * Replaces the icon, title and detail of the first perk block with the VR device versions. It
     * reads mListHeaderView, so setListHeader must have run first.
     */
    private void setVrDetailPoint() {
        LinearLayout linearLayout;

        linearLayout = mListHeaderView.findViewById(R.id.store_monthly_channel_top_deals_point_1);
        // アイコン画像の設定
        ImageViewLoader imageViewLoader = linearLayout.findViewById(R.id.store_monthly_channel_top_deals_point_image);
        imageViewLoader.setImageResource(R.drawable.store_monthly_channel_top_device_vr);
        // タイトル文字列の設定
        TextView title = linearLayout.findViewById(R.id.store_monthly_channel_top_deals_point_title);
        title.setText(R.string.store_monthly_channel_top_vr_device_title);
        // 詳細文字列の設定
        TextView detail = linearLayout.findViewById(R.id.store_monthly_channel_top_deals_point_detail);
        detail.setText(R.string.store_monthly_channel_top_vr_device_detail);
    }

    /**
     * ヘッダー項目設定処理
     */
    private void setListHeader(LayoutInflater inflater) {
        // Inflates the list header and binds its images, price texts and perks. It builds the
        // first menu, wires the admission, show-all, header-image and banner clicks, and adds the
        // header to the list.
        LinearLayout linearLayout;
        mListHeaderView = inflater.inflate(
                R.layout.listitem_store_monthly_channel_top_header, null);

        // チャンネルヘッダー画像
        mHeaderImage = mListHeaderView.findViewById(R.id.store_monthly_channel_top_header_image);
        // Both images show a progress drawable until the banner response or error replaces it.
        mHeaderImage.setImageResource(R.drawable.progress_small);

        mBannerImage = mListHeaderView.findViewById(R.id.store_monthly_channel_top_banner_image);
        mBannerImage.setImageResource(R.drawable.progress_small);

        // 特典記述
        mPriceText         = mListHeaderView.findViewById(R.id.store_monthly_channel_top_price);
        // The campaign-price view is kept separate from the regular price so showCampaignInfo can
        // show or hide it on its own.
        mCampaignPriceText = mListHeaderView.findViewById(R.id.store_monthly_channel_top_campaign_price);
        mUpdateText        = mListHeaderView.findViewById(R.id.store_monthly_update_count_format);
        mTotalText         = mListHeaderView.findViewById(R.id.store_monthly_all_count_format);

        // The four perk blocks reuse the same child ids, so each child is looked up inside its own
        // block container.
        linearLayout = mListHeaderView.findViewById(R.id.store_monthly_channel_top_deals_point_1);
        // アイコン画像の設定
        ImageViewLoader imageViewLoader = linearLayout.findViewById(R.id.store_monthly_channel_top_deals_point_image);
        imageViewLoader.setImageResource(R.drawable.store_monthly_channel_top_multi_device);
        // タイトル文字列の設定
        TextView title = linearLayout.findViewById(R.id.store_monthly_channel_top_deals_point_title);
        title.setText(R.string.store_monthly_channel_top_multi_device_title);
        // 詳細文字列の設定
        TextView detail = linearLayout.findViewById(R.id.store_monthly_channel_top_deals_point_detail);
        detail.setText(R.string.store_monthly_channel_top_multi_device_detail);

        linearLayout = mListHeaderView.findViewById(R.id.store_monthly_channel_top_deals_point_2);
        // アイコン画像の設定
        imageViewLoader = linearLayout.findViewById(R.id.store_monthly_channel_top_deals_point_image);
        imageViewLoader.setImageResource(R.drawable.store_monthly_channel_top_special_prices);
        // タイトル文字列の設定
        title = linearLayout.findViewById(R.id.store_monthly_channel_top_deals_point_title);
        title.setText(R.string.store_monthly_channel_top_special_prices_title);
        // 詳細文字列の設定
        detail = linearLayout.findViewById(R.id.store_monthly_channel_top_deals_point_detail);

        // Only the "premium" channel gets its own special-price detail text.
        if ( mNavi2.equals("premium")) {
            detail.setText(R.string.store_monthly_channel_top_special_prices_detail_premium);
        } else {
            detail.setText(R.string.store_monthly_channel_top_special_prices_detail);
        }

        linearLayout = mListHeaderView.findViewById(R.id.store_monthly_channel_top_deals_point_3);
        // アイコン画像の設定
        imageViewLoader = linearLayout.findViewById(R.id.store_monthly_channel_top_deals_point_image);
        imageViewLoader.setImageResource(R.drawable.store_monthly_channel_top_anytime_admission);
        // タイトル文字列の設定
        title = linearLayout.findViewById(R.id.store_monthly_channel_top_deals_point_title);
        title.setText(R.string.store_monthly_channel_top_anytime_admission_title);
        // 詳細文字列の設定
        detail = linearLayout.findViewById(R.id.store_monthly_channel_top_deals_point_detail);
        detail.setText(R.string.store_monthly_channel_top_anytime_admission_detail);

        linearLayout = mListHeaderView.findViewById(R.id.store_monthly_channel_top_deals_point_4);
        // アイコン画像の設定
        imageViewLoader = linearLayout.findViewById(R.id.store_monthly_channel_top_deals_point_image);
        imageViewLoader.setImageResource(R.drawable.store_monthly_channel_top_safe_termination);
        // タイトル文字列の設定
        title = linearLayout.findViewById(R.id.store_monthly_channel_top_deals_point_title);
        title.setText(R.string.store_monthly_channel_top_safe_termination_title);
        // 詳細文字列の設定
        detail = linearLayout.findViewById(R.id.store_monthly_channel_top_deals_point_detail);
        // setSearchMenu runs here with whatever list data is cached. On a first build that means
        // only the fixed rows; the list response rebuilds the menu with sort rows.
        detail.setText(R.string.store_monthly_channel_top_safe_termination_detail);

        // サブメニュー作成
        setSearchMenu();

        // 月額コンテンツ全数
        mListTotalText = mListHeaderView.findViewById(R.id.store_monthly_channel_top_content_count);

        // カートボタン
        mAdmissionButton = mListHeaderView.findViewById(R.id.store_monthly_channel_top_admission_button);
        // Adds the channel to the basket: it sends a "Cart_Add" analytics event, then opens
        // BasketActivity with navi2 as the shop name.
        mAdmissionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 画面Stateチェック
                if (States.STATE_STARTED != mState) {
                    return;
                }
                // ATLGを送信
                if(getActivity() != null) {
                    String category;

                    if(null != mNavi3 && mNavi3.length()>0 ) {
                        // The event category joins navi2 and any navi3 with underscores. For
                        // example, "dream" and "downloadtv" give "monthly_dream_downloadtv", and
                        // "sod" alone gives "monthly_sod".
                        category = "monthly_" + mNavi2 + "_" + mNavi3;
                    } else {
                        category = "monthly_" + mNavi2;
                    }
                    AnalyticsManager.getInstance((DMMApplication) getActivity().getApplication()).sendEvent("Cart_Add", category, "buy");
                }

                // カートをActivityパターンで起動
                Intent intent = new Intent(getActivity(),  BasketActivity.class);
                intent.putExtra("EXTRA_KEY_SHOP_NAME", mNavi2);
                // The basket is started from the activity with request code 48, so its result goes
                // to the activity, not to this fragment.
                getActivity().startActivityForResult(intent, 48);

            }
        });

        // コンテンツ全て見るボタン
        mHeaderShowAllContentButton = mListHeaderView.findViewById(R.id.store_monthly_channel_top_show_all_content);
        // Opens the full list in the sort mode the list response reported as selected; it does
        // nothing until list data exists.
        mHeaderShowAllContentButton.setOnClickListener(view -> {
            // 画面Stateチェック
            if (States.STATE_STARTED != mState) {
                return;
            }

            if (null == mListData) {
                return;
            }
            // 一覧画面を表示
            addFragmentView( mListData.getData().mOutput.mSortList.mSelect );
        });

        // ヘッダー画像押下
        mHeaderImage.setOnClickListener(view -> {
            // 画面Stateチェック
            if (States.STATE_STARTED != mState) {
                return;
            }

            // The tag is the top banner link set by mBannerSpListener; it is null until that
            // response arrives.
            String uri = (String)view.getTag();
            if( uri!=null ) {
                LogUtil.V(TAG, ClassName,"mHeaderImage onClick() [INF] tag:" + uri);
                if(uri.startsWith("http://")) {
                    // A full link to a list page opens the ranking list. Any other full link opens
                    // in an external view.
                    if(uri.contains("/list/=/article=")) {
                        // コンテンツ一覧なら表示する
                        addFragmentView("ranking");
                    } else {
                        Uri uri_s = Uri.parse(uri);
                        startActivity(new Intent(Intent.ACTION_VIEW, uri_s));
                    }
                } else if(uri.contains("/detail/=/cid=")) {
                    // コンテンツ詳細へ表示切り替え
                    addContentDetailFragmentView(uri.substring(uri.indexOf("/cid=")+5, uri.length()-1));
                } else if(uri.contains("/list/=/article=")) {
                    // コンテンツ一覧なら表示する
                    String article = uri.substring(uri.indexOf("/article=") + 9);
                    // For a list path, the article is taken up to the next slash and the id from
                    // after "/id=" up to the last character. For example,
                    // ".../list/=/article=maker/id=123/" gives "maker" and "123".
                    article = article.substring(0, article.indexOf("/"));
                    String articleId = uri.substring(uri.indexOf("/id=") + 4, uri.length() - 1);
                    addFragmentStoreView(article, articleId);
                } else if(uri.contains("/basket/")) {
                    // カートなら表示
                    // カートをActivityパターンで起動
                    Intent intent = new Intent(getActivity(), BasketActivity.class);
                    // A basket path opens the basket as the admission button does.
                    intent.putExtra("EXTRA_KEY_SHOP_NAME", mNavi2);
                    getActivity().startActivityForResult(intent, 48);

                }
            }
        });

        // バナー画像押下
        mBannerImage.setOnClickListener(view -> {
            // 画面Stateチェック
            if (States.STATE_STARTED != mState) {
                return;
            }

            // Same tag routing as the header image, but full links are sent to digital-store
            // screens or a reload, and relative links to monthly screens.
            String uri = (String)view.getTag();
            if( uri!=null ) {
                LogUtil.V(TAG, ClassName,"mBannerImage onClick() [INF] tag:" + uri);
                if(uri.startsWith("http://")) {
                    if(uri.contains("/detail/=/cid=")) {
                        // コンテンツ詳細へ表示切り替え
                        // デジタル
                        String topUrl      = uri.substring(0, uri.indexOf("/detail/=/cid=")-2);
                        // The digital category is the last path segment before "/-". For example,
                        // ".../digital/videoa/-/detail/=/cid=abc/" cuts two characters before
                        // "/detail" to end in "videoa", and the content id is "abc".
                        String category    = topUrl.substring(topUrl.lastIndexOf("/")+1, topUrl.length());
                        String contentId   = uri.substring(uri.indexOf("/cid=") + 5, uri.length() - 1);
                        addDigitalContentDetailFragmentView( contentId, category );
                    } else if(uri.contains("/list/=/article=")) {
                        // コンテンツ一覧なら表示する
                        // デジタル
                        String topUrl      = uri.substring(0, uri.indexOf("/list/=/article=")-2);
                        // The category is taken the same way for a list link, then article and id
                        // as in the header handler, and the digital list screen is opened.
                        String category    = topUrl.substring(topUrl.lastIndexOf("/")+1, topUrl.length());
                        String article = uri.substring(uri.indexOf("/article=") + 9);
                        article = article.substring(0, article.indexOf("/"));
                        String articleId = uri.substring(uri.indexOf("/id=") + 4, uri.length() - 1);
                        addDigitalListFragmentView(category, article, articleId);
                    } else if(uri.startsWith(MONTHLY_URL)) {
                        // 月額トップのURLの場合は再読み込み
                        autoLoginConnection();
                    } else {
                        // Full links that match none of the patterns and are not the monthly top
                        // open in an external view.
                        Uri uri_s = Uri.parse(uri);
                        startActivity(new Intent(Intent.ACTION_VIEW, uri_s));
                    }
                } else if(uri.contains("/detail/=/cid=")) {
                    // コンテンツ詳細へ表示切り替え
                    addContentDetailFragmentView(uri.substring(uri.indexOf("/cid=")+5, uri.length()-1));
                } else if(uri.contains("/list/=/article=")) {
                    // コンテンツ一覧なら表示する
                    // 月額
                    String article = uri.substring(uri.indexOf("/article=") + 9);
                    article = article.substring(0, article.indexOf("/"));
                    String articleId = uri.substring(uri.indexOf("/id=") + 4, uri.length() - 1);
                    // Relative list links open the monthly list for that article and id.
                    addFragmentStoreView(article, articleId);
                } else if(uri.contains("/basket/")) {
                    // The basket is started through the main activity with request code 48, the
                    // same as the other basket paths.
                    MainActivity activity = getMainActivity();
                    // カートなら表示
                    // カートをActivityパターンで起動
                    Intent intent = new Intent(activity, BasketActivity.class);
                    intent.putExtra("EXTRA_KEY_SHOP_NAME", mNavi2);
                    activity.startActivityForResult(intent, 48);

                }
            }
        });

        // The header is added once per view creation, before initializeListView or onResume sets
        // an adapter on the list.
        mListView.addHeaderView(mListHeaderView);
    }


    /**
     * フッター項目設定処理
     */
    private void setListFooter(LayoutInflater inflater) {
        // Inflates the footer, whose only action is a second show-all button that behaves like the
        // header one.
        mListFooterView = inflater.inflate(
                R.layout.listitem_store_monthly_channel_top_footer, null);

        // コンテンツ全て見るボタン
        mFooterShowAllContentButton = mListFooterView.findViewById(R.id.store_monthly_channel_top_show_all_content);
        mFooterShowAllContentButton.setOnClickListener(view -> {
            // 画面Stateチェック
            if (States.STATE_STARTED != mState) {
                return;
            }

            // The log label names the admission button although this handler belongs to the footer
            // show-all button.
            LogUtil.V(TAG, ClassName,"mAdmissionButton onClick() [INF]");
            if (null == mListData) {
                return;
            }
            // 一覧画面を表示
            addFragmentView( mListData.getData().mOutput.mSortList.mSelect );
        });


        // The footer follows the rows; its position lies past the adapter's items.
        mListView.addFooterView(mListFooterView);
    }


    /**
     * サブメニュー設定
     */
    private void setSearchMenu() {
        // Rebuilds the menu rows in the header. Sort-mode rows come first, then channel-specific
        // rows in a fixed order, with the ranking row always present.
        LogUtil.V( TAG, ClassName,"setSearchMenu() [INF] ");
        LinearLayout layout = null;
        View view           = null;
        // The activity's inflater is used for every row.
        LayoutInflater inflater   = getActivity().getLayoutInflater();

        if(null == mListHeaderView) {
            return;
        }

        if(null == mNavi2) {
            return;
        }

        layout = mListHeaderView.findViewById(R.id.store_monthly_channel_top_search_menu_layout);
        // The layout is cleared first, so the second call after the list response replaces the
        // rows instead of adding duplicates.
        layout.removeAllViews();

        if(   (null != mListData)
           && (null != mListData.getData())
           && (null != mListData.getData().mOutput)
           && (null != mListData.getData().mOutput.mSortList)
           && (null != mListData.getData().mOutput.mSortList.mList) )
        {
            // 降順/昇順
            for(Map.Entry<String, String> entry : mListData.getData().mOutput.mSortList.mList.entrySet() ) {
                // One row per sort entry, showing its value and tagged with its key. Tapping a row
                // opens the list in that sort mode.
                view = inflater.inflate(R.layout.parts_store_monthly_channel_top_search_menu, null);
                TextView title = view.findViewById(R.id.store_monthly_channel_top_search_menu_text);
                title.setText(entry.getValue());
                view.setTag(entry.getKey());

                layout.addView(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                view.setOnClickListener(v -> {
                    // 画面Stateチェック
                    if (States.STATE_STARTED != mState) {
                        return;
                    }

                    // リスト表示
                    String mode = (String)v.getTag();
                    addFragmentView(mode);
                });
            }
        }

        // The TV row is left out for "vr" and for "dream" with "deai".
        if(    !mNavi2.equals("vr")
            && !(mNavi2.equals("dream") && "deai".equals(mNavi3) )
                ) {
            // 対応TV
            view = inflater.inflate(R.layout.parts_store_monthly_channel_top_search_menu, null);
            TextView title = view.findViewById(R.id.store_monthly_channel_top_search_menu_text);
            title.setText(R.string.store_search_menu_tv_support);
            layout.addView(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            view.setOnClickListener(v -> {
                // 画面Stateチェック
                if (States.STATE_STARTED != mState) {
                    return;
                }

                // 作品を表示
                addFragmentDeviceView("tv");
            });
        }

        // 対応デバイス
        if( !mNavi2.equals("vr")
                ){
            // The device row is left out only for "vr" and opens the device list with key "vita".
            view = inflater.inflate(R.layout.parts_store_monthly_channel_top_search_menu, null);
            TextView title = view.findViewById(R.id.store_monthly_channel_top_search_menu_text);
            title.setText(R.string.store_search_menu_ps4_support);
            layout.addView(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            view.setOnClickListener(v -> {
                // 画面Stateチェック
                if (States.STATE_STARTED != mState) {
                    return;
                }

                // 作品を表示
                addFragmentDeviceView("vita");
            });
        }

        // ジャンル
        if(   (mNavi2.equals("playgirl"))
           || (mNavi2.equals("sod"))
           || (mNavi2.equals("avstation"))
           || (mNavi2.equals("alice"))
           || (mNavi2.equals("crystal"))
           || (mNavi2.equals("hmp"))
           || (mNavi2.equals("waap"))
           || (mNavi2.equals("s1"))
           || (mNavi2.equals("moodyz"))
           || (mNavi2.equals("prestige"))
           || (mNavi2.equals("kmp"))
           || (mNavi2.equals("momotaroubb"))
           || (mNavi2.equals("dream") && ("downloadtv".equals(mNavi3)||"deai".equals(mNavi3)))
           || (mNavi2.equals("paradisetv"))
           || (mNavi2.equals("mousouzoku"))
           || (mNavi2.equals("jukujo"))
           || (mNavi2.equals("mania"))
           || (mNavi2.equals("shirouto"))
           || (mNavi2.equals("nikkatsu"))
           || (mNavi2.equals("animech"))
           || (mNavi2.equals("premium"))
           || (mNavi2.equals("hhh"))
           || (mNavi2.equals("vr"))) {

            // The genre row appears for the channels listed and opens the genre dialog.
            view = inflater.inflate(R.layout.parts_store_monthly_channel_top_search_menu, null);
            TextView title = view.findViewById(R.id.store_monthly_channel_top_search_menu_text);
            title.setText(R.string.store_search_menu_genre);
            layout.addView(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            view.setOnClickListener(v -> {
                // 画面Stateチェック
                if (States.STATE_STARTED != mState) {
                    return;
                }

                showGenreDialog();
            });
        }

        // メーカー
        if(   (mNavi2.equals("playgirl"))
           || (mNavi2.equals("sod"))
           || (mNavi2.equals("avstation"))
           || (mNavi2.equals("kmp"))
           || (mNavi2.equals("dream") && "downloadtv".equals(mNavi3))
           || (mNavi2.equals("mousouzoku"))
           || (mNavi2.equals("jukujo"))
           || (mNavi2.equals("mania"))
           || (mNavi2.equals("nikkatsu"))
           || (mNavi2.equals("animech"))
           || (mNavi2.equals("premium"))
           || (mNavi2.equals("hhh"))
           || (mNavi2.equals("vr")) ) {
            // The maker row appears for a shorter set of channels than the genre row; for example,
            // "s1" has a genre row but no maker row.
            view = inflater.inflate(R.layout.parts_store_monthly_channel_top_search_menu, null);
            TextView title = view.findViewById(R.id.store_monthly_channel_top_search_menu_text);
            title.setText(R.string.store_search_menu_maker);
            layout.addView(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            view.setOnClickListener(v -> {
                // 画面Stateチェック
                if (States.STATE_STARTED != mState) {
                    return;
                }

                // メーカーを表示する
                addMakerFragmentView();
            });
        }

        // シリーズ
        if(   (mNavi2.equals("playgirl"))
                || (mNavi2.equals("sod"))
                || (mNavi2.equals("avstation"))
                || (mNavi2.equals("alice"))
                || (mNavi2.equals("crystal"))
                || (mNavi2.equals("hmp"))
                || (mNavi2.equals("waap"))
                || (mNavi2.equals("s1"))
                || (mNavi2.equals("moodyz"))
                || (mNavi2.equals("prestige"))
                || (mNavi2.equals("kmp"))
                || (mNavi2.equals("momotaroubb"))
                || (mNavi2.equals("dream") && "downloadtv".equals(mNavi3))
                || (mNavi2.equals("paradisetv"))
                || (mNavi2.equals("mousouzoku"))
                || (mNavi2.equals("jukujo"))
                || (mNavi2.equals("mania"))
                || (mNavi2.equals("nikkatsu"))
                || (mNavi2.equals("animech"))
                || (mNavi2.equals("premium"))
                || (mNavi2.equals("hhh"))
                || (mNavi2.equals("vr"))) {
            // The series row covers the genre channels except "shirouto", and "dream" only with
            // "downloadtv".
            view = inflater.inflate(R.layout.parts_store_monthly_channel_top_search_menu, null);
            TextView title = view.findViewById(R.id.store_monthly_channel_top_search_menu_text);
            title.setText(R.string.store_search_menu_series);
            layout.addView(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            view.setOnClickListener(v -> {
                // 画面Stateチェック
                if (States.STATE_STARTED != mState) {
                    return;
                }

                // シリーズ
                addSeriesFragmentView();
            });
        }

        // The label row is shown only for "shirouto".
        if(mNavi2.equals("shirouto")){
            view = inflater.inflate(R.layout.parts_store_monthly_channel_top_search_menu, null);
            TextView title = view.findViewById(R.id.store_monthly_channel_top_search_menu_text);
            title.setText(R.string.store_search_menu_label);
            layout.addView(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            view.setOnClickListener(v -> {
                // 画面Stateチェック
                if (States.STATE_STARTED != mState) {
                    return;
                }

                // レーベル
                addLabelFragmentView();
            });
        }

        // The channel row is shown only for "premium", opening its channel list.
        if(mNavi2.equals("premium")){
            view = inflater.inflate(R.layout.parts_store_monthly_channel_top_search_menu, null);
            TextView title = view.findViewById(R.id.store_monthly_channel_top_search_menu_text);
            title.setText(R.string.store_search_menu_cannel);
            layout.addView(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            view.setOnClickListener(v -> {
                // 画面Stateチェック
                if (States.STATE_STARTED != mState) {
                    return;
                }

                // チャンネル
                addPremiumChannelFragmentView();
            });
        }

        // ランキング
        view = inflater.inflate(R.layout.parts_store_monthly_channel_top_search_menu, null);
        // The ranking row is added for every channel and passes mCategoryName, which stays null
        // until the list response sets it.
        TextView title = view.findViewById(R.id.store_monthly_channel_top_search_menu_text);
        title.setText(R.string.store_search_menu_ranking);
        layout.addView(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setOnClickListener(v -> {
            // 画面Stateチェック
            if (States.STATE_STARTED != mState) {
                return;
            }

            // ランキング
            addRankingFragmentView(mCategoryName);
        });

        // 近日配信コンテンツ
        if(   (mNavi2.equals("playgirl"))
                || (mNavi2.equals("sod"))
                || (mNavi2.equals("avstation"))
                || (mNavi2.equals("alice"))
                || (mNavi2.equals("crystal"))
                || (mNavi2.equals("hmp"))
                || (mNavi2.equals("waap"))
                || (mNavi2.equals("s1"))
                || (mNavi2.equals("moodyz"))
                || (mNavi2.equals("prestige"))
                || (mNavi2.equals("kmp"))
                || (mNavi2.equals("momotaroubb"))
                || (mNavi2.equals("dream") && "downloadtv".equals(mNavi3))
                || (mNavi2.equals("paradisetv"))
                || (mNavi2.equals("mousouzoku"))
                || (mNavi2.equals("jukujo"))
                || (mNavi2.equals("mania"))
                || (mNavi2.equals("shirouto"))
                || (mNavi2.equals("nikkatsu"))
                || (mNavi2.equals("premium"))
                || (mNavi2.equals("hhh"))
                || (mNavi2.equals("vr"))) {
            // The coming-soon row follows the series set but includes "shirouto" and excludes
            // "animech".
            view = inflater.inflate(R.layout.parts_store_monthly_channel_top_search_menu, null);
            TextView title2 = view.findViewById(R.id.store_monthly_channel_top_search_menu_text);
            title2.setText(R.string.store_search_menu_coming_soon_content);
            layout.addView(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            view.setOnClickListener(v -> {
                // 画面Stateチェック
                if (States.STATE_STARTED != mState) {
                    return;
                }

                // 近日配信コンテンツ
                addFragmentComingSoonContentView();
            });
        }
    }


    /**
     * ジャンルフラグメント作成
     *
     */
    private void showGenreDialog() {
        // 画面Stateチェック
        if (States.STATE_STARTED != mState) {
            return;
        }

        // 階層情報
        String shopName;
        // 初期化
        if(null != mNavi3 && mNavi3.length()>0 ) {
            // The shop name joins navi2 and a non-empty navi3 with an underscore. For example,
            // "dream" and "deai" give "dream_deai".
            shopName = mNavi2 + "_" + mNavi3;
        } else {
            shopName = mNavi2;
        }

        // Shows the genre dialog for this channel: a FloorData for the "monthly" floor is passed
        // in the arguments, and its callbacks route to list screens.
        GenreDialogFragment dialogGenre = new GenreDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("floordata_serializable_key", new FloorData("monthly", mNavi2, shopName, "monthly_app"));
        dialogGenre.setArguments(args);
        dialogGenre.setOnClickGenreListener(new GenreFragment.OnClickGenreListener() {
            @Override
            public void onClick(ContentListEntity query) {
                // 画面Stateチェック
                if (States.STATE_STARTED != mState) {
                    return;
                }

                // A genre opens the store list only when both its article and its article id are
                // non-empty.
                if ( null != query.article && !query.article.isEmpty()
                    && null != query.articleId  && !query.articleId .isEmpty()) {
                    addFragmentStoreViewWithListEntity(query);
                }
            }

            // Search-type choices from the dialog map to the same navigation calls as the menu
            // rows. Types not listed here do nothing.
            @Override
            public void onClickSearchWithType(UrlParser.FragmentType type) {
                // 画面Stateチェック
                if (States.STATE_STARTED != mState) {
                    return;
                }

                // メーカー
                if(UrlParser.FragmentType.MAKER == type) {
                    addMakerFragmentView();
                } else if(UrlParser.FragmentType.LABEL == type) {
                    // レーベル
                    addLabelFragmentView();
                } else if(UrlParser.FragmentType.SERIES == type) {
                    // シリーズ
                    addSeriesFragmentView();
                } else if(UrlParser.FragmentType.RANKING == type) {
                    // ランキング
                    addRankingFragmentView(mCategoryName);
                } else if(UrlParser.FragmentType.COMING_SOON == type) {
                    // 近日配信コンテンツ
                    addFragmentComingSoonContentView();
                } else if(UrlParser.FragmentType.DISTRIBUTION_END == type) {
                    // 配信終了チェック
                    addFragmentDistributionEndContentView();
                } else if(UrlParser.FragmentType.ACTRESS == type) {
                    // 女優
                    addActressFragmentView();
                }
            }
        });
        // The dialog is shown through the activity's fragment manager, not the child manager used
        // for the app-launch dialog.
        dialogGenre.show(getActivity().getSupportFragmentManager(), "store_monthly_genre");
    }


    /**
     * 月額コンテンツ一覧フラグメント作成
     *
     */
    private void addFragmentView(String mode) {
        // Replaces this page with StoreMonthlyChannelList in the monthly root container and adds
        // it to the back stack, so back returns here with this fragment's fields intact.
        FragmentManager manager          = getParentFragmentManager();
        FragmentTransaction transaction  = manager.beginTransaction();
        StoreMonthlyChannelList  fragment = new StoreMonthlyChannelList();

        // 月額コンテンツ一覧をセット
        // モードが一致する場合はリストデータをそのまま渡す
        if(mListData.getData().mOutput.mSortList.mSelect.equals(mode)) {
            // The cached list data is handed over only when the requested mode equals the mode of
            // the cached response, letting the list show it without refetching. Other modes get no
            // data.
            fragment.setListData(mListData);
        }

        // 絞り込み条件作成(月額用のみ必要)
        Bundle bundle = new Bundle();
        bundle.putString("navi1",     mNavi1);
        bundle.putString("navi2",     mNavi2);
        bundle.putString("navi3",     mNavi3);
        // The shop name is built from navi2 and navi3 when navi3 is non-empty; otherwise the base
        // class's mShopName is used.
        if(null != mNavi3 && mNavi3.length()>0 ) {
            bundle.putString("shop_name", mNavi2 + "_" + mNavi3);
        } else {
            bundle.putString("shop_name", mShopName);
        }

        // モード
        bundle.putString("sort_type", mode);

        fragment.setArguments(bundle);

        // TopFragmentContainer上にFragment追加
        transaction.replace(R.id.store_monthly_root, fragment, "tag_fragment_store_monthly_channel_list");
        // The back stack entry has no name.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Exposes the injected login service to the base class.
     */
    @Override
    public DMMAuthHostService getDMMAuthHostService() {
        return dmmAuthHostService;
    }

    /**
     * Exposes the injected user secrets service to the base class.
     */
    @Override
    public UserSecretsHostService getUserSecretsHostService() {
        return userSecretsHostService;
    }

}
