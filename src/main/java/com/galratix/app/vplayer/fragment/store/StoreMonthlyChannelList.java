/*
 * Shows a paged, sortable list of monthly-service titles in a ListView, filled from Volley-based
 * list requests through StoreMonthlyContentListAdapter. onCreateView builds the views and reads
 * the arguments. onResume then either renders data handed in by setListData, hands loading to
 * autoLoginConnection, or reattaches the kept adapter to a fresh ListView. initConnection(String)
 * sends one page request, and mMonthlyListListener either appends it through addListView or
 * rebuilds everything through initializeListView. For the "premium" navi2 value a channel list is
 * fetched first, and list rendering waits for it. The sort menu, the genre dialog and the scroll
 * listener that moves the search header and asks for the next page all share mLoading,
 * mCurrentPage, mTotalPage and mNowSortType.
 */
package com.galratix.app.vplayer.fragment.store;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.connection.core.DmmApiError;
import com.galratix.app.connection.core.DmmListener;
import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;
import com.galratix.app.util2.ToastUtil;
import com.galratix.app.vplayer.DMMApplication;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.activity.MainActivity;
import com.galratix.app.vplayer.adapter.store.StoreMonthlyContentListAdapter;
import com.galratix.app.vplayer.analytics.AnalyticsManager;
import com.galratix.app.vplayer.connection.store.GetMonthlyListConnection;
import com.galratix.app.vplayer.connection.store.GetMonthlyPremiumChannelListConnection;
import com.galratix.app.vplayer.entity.ContentListEntity;
import com.galratix.app.vplayer.entity.SortMenuChannelListEntity;
import com.galratix.app.vplayer.entity.connection.store.GetMonthlyListEntity;
import com.galratix.app.vplayer.entity.connection.store.GetMonthlyPremiumChannelListEntity;
import com.galratix.app.vplayer.fragment.base.StoreMonthlyBaseFragment;
import com.galratix.app.vplayer.fragment.search.GenreDialogFragment;
import com.galratix.app.vplayer.fragment.search.GenreFragment;
import com.galratix.app.vplayer.parts.search.navigation.HeightAnimation;
import com.galratix.app.vplayer.parts.store.FloorData;
import com.galratix.app.vplayer.parts.store.ListViewScrollTracker;
import com.galratix.app.vplayer.parts.store.MonthlyChannelListItem;
import com.galratix.app.vplayer.parts.store.TableRadioGroup;
import com.galratix.app.movieplayer.util.LogUtil;
import com.galratix.app.vplayer.utility.LoginUtil;
import com.galratix.app.vplayer.utility.StringUtil;
import com.galratix.app.vplayer.utility.ToolbarController;
import com.galratix.app.vplayer.utility.UrlParser;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * StoreMonthlyChannelのリストFragmentクラス
 */

public class StoreMonthlyChannelList extends StoreMonthlyBaseFragment {

    //接続に設定するタグ名です
    private static final String CONNCTION_TAG = "StoreMonthlyChannel";

    //ログ出力用タグ名
    private static final String TAG = "DMMPlayer";
    /**
     * Passed as the second argument of every LogUtil call in this class.
     */
    private static final String ClassName = "StoreMonthlyChannelList";

    //エラーメッセージ
    public static final String ERROR_BASE_CODE = "37";

    /**
     * Set by the injection in onAttach; read for the member id, the login-state comparison and the
     * v_limit request parameter, and returned by getUserSecretsHostService.
     */
    @Inject
    UserSecretsHostService userSecretsHostService;

    /**
     * Set by the same injection; in this class it is only read by getDMMAuthHostService.
     */
    @Inject
    DMMAuthHostService dmmAuthHostService;

    // ListViewに設定するアダプター
    private StoreMonthlyContentListAdapter mStoreMonthlyContentListAdapter;
    /** 接続結果データ */
    private GetMonthlyListEntity mListData;
    /**
     * Channel choices for the "premium" navi2 value. While it is null on that path,
     * initializeListView returns early and initConnection() requests the channels before the list.
     */
    private SortMenuChannelListEntity mPremiumChannelList;
    /** 接続処理クラス */
    private GetMonthlyListConnection<GetMonthlyListEntity> mConnection;
    /** 作品一覧ListView */
    private ListView mListView;
    /**  コンテンツタイプメニュー */
    private TableRadioGroup mSortMenuGroup;
    /** 周辺ボタン */
    private ImageView mGenreSearch;
    /**
     * Opens and closes the sort menu; onCreateView and the genre dialog hide it whenever mReserve
     * or mSchedule is non-empty.
     */
    private ImageView mListSort;
    /**
     * Article filter; it goes into the analytics screen name only when both it and mArticleId are
     * non-empty, and it is cleared when a different channel is applied.
     */
    private String mArticle;
    private String mArticleId;
    /**
     * Channel filter sent as the channel parameter; the genre dialog sets it from the chosen entry
     * and the sort menu's apply button sets it from the channel radio group.
     */
    private String mChannel;
    /**
     * Sort keys, in the same order as mSortMenuValue's labels; index i matches the radio button
     * given id i.
     */
    private List<String> mSortMenuKey;
    private List<String> mSortMenuValue;
    /**
     * Channel keys, parallel to mCannelValue and indexed by the channel radio button ids in the
     * same way.
     */
    private List<String> mCannelKey;
    private List<String> mCannelValue;
    private TableRadioGroup mChannelGroup;
    /**
     * Sort key of the list on screen. An empty string marks the next response as a new list:
     * initConnection(String) then resets the page, and the listener rebuilds instead of appending.
     */
    private String mNowSortType;
    /**
     * A non-empty mReserve wins over mSchedule in the request, and each one picks which date
     * convertEntityToItemList shows.
     */
    private String mReserve;
    private String mSchedule;
    private String mSubDevice;
    /**
     * Page numbers from the last response; the next request asks for mCurrentPage + 1, and 0
     * stands for "nothing loaded yet".
     */
    private int mCurrentPage;
    private int mTotalPage;
    /**
     * Total item count as text from the response, shown through StringUtil.moneyFormat in the
     * header.
     */
    private String mTotalCount;
    /**
     * Adapter position of the first visible row, saved in onPause and restored with
     * setSelectionFromTop.
     */
    private int mPosition;
    /**
     * Pixel top of that first visible child, so onResume restores the exact offset and not only
     * the row.
     */
    private int mPositiony;
    /** HeightAnimation */
    private HeightAnimation mInAnimation;
    /**
     * Closes the sort menu; its listener sets the menu to GONE when it ends.
     */
    private HeightAnimation mOutAnimation;
    /**
     * Makes initializeListView build the sort menu only on its first call for this instance;
     * onCreate resets it.
     */
    private boolean mSortMenuInit;
    /** 読み込み中フラグ */
    private boolean mLoading;
    /**
     * List header row holding the spacer and the item count.
     */
    private View mListHeaderContentCountView;
    /**
     * Spacer inside the list header; its height is set to the search header's height minus the
     * sort menu's height, so the first rows start below the visible part of the header.
     */
    private TextView mListHeaderEmpty;
    private TextView mContentCount;
    /**
     * "Loading" footer; it is removed on the last page and added again when the list is rebuilt.
     */
    private View mListFooterView;
    /**
     * Sort menu inflated into the search header; it is GONE while closed and VISIBLE while open.
     */
    private View mSortMenuView;
    /**
     * Sent as adult_flag; set to true only when the arguments are read on first creation.
     */
    private boolean mAdultFlag;
    /**
     * Checked sort radio id, which equals an index into mSortMenuKey; 0 until a radio is checked.
     */
    private int mSelectSortTypeId;
    /**
     * Checked channel radio id, an index into mCannelKey.
     */
    private int mSelectCannelTypeId;
    /**
     * Category name from the last response, handed to addRankingFragmentView.
     */
    private String mCategoryName;
    /** スクロールトラッカー */
    private ListViewScrollTracker mScrollTracker;
    /** スクロールオフセット */
    private int mOffsetY;
    /**
     * Offset at the previous onScroll, so each callback moves the header only by the new
     * difference.
     */
    private int mOldOffsetY;
    /** 検索ヘッダ */
    private LinearLayout mListSearchHeaderView;
    /** Adaptorサイズ */
    private int mListSize;
    /** 動作地点とどのくらい動かした値 */
    private int mFromPosition;
    /**
     * Start and end values handed to both HeightAnimations, in opposite orders.
     */
    private int mToPosition;
    /** ハンドラ */
    private Handler mHandler = new Handler();
    /** ローダーマネージャー */
    private LoaderManager mLoaderManager;
    /** コネクション送信最大数 */
    private final int MAX_NAMBER_OF_REQUESTS = 50;
    /** 残り次ページ取得開始地点 リスト要素が20までくると新しく取得する*/
    private final int NEXT_REQUEST_POSITION = 20;
    /** リクエストのデバイスタイプ */
    private final String REQUEST_DEVICE_TYPE = "android";
    /** リクエストのサイト */
    private final String REQUEST_SITE = "android";

    /**
     * Duration of both sort-menu animations, in milliseconds as Animation.setDuration takes it.
     */
    private static int DURATION_ANIMATE = 200;

    public StoreMonthlyChannelList() {
        // Hands the base fragment the class name and the same "37" prefix used for the error codes
        // in this class.
        super("StoreMonthlyChannelList", "37");
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so both @Inject fields are set before any later
        // callback reads them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    /**
     * ライフサイクル用メソッド
     */
    /** {@inheritDoc} */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        LogUtil.V(TAG, ClassName, "onCreate() [I N]");
        super.onCreate(savedInstanceState);

        // 状態の初期化
        mNowSortType = "";
        // Per-instance state starts with no reserve or schedule filter, no count, the top scroll
        // position and a sort menu that is not built yet.
        mReserve = null;
        mSchedule = null;
        mSubDevice = null;
        mTotalCount = null;
        mPosition = 0;
        mPositiony = 0;
        mListSize = 0;
        mSortMenuInit  = false;
        mCategoryName = null;
        LogUtil.V(TAG, ClassName, "onCreate() [OUT]");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.V(TAG, ClassName, "onCreateView() [INF]");
        super.onCreateView(inflater, container, savedInstanceState);

        // When DmmCommonUtil.isEmpty reports the container as empty, no view is built and none of
        // the fields below are set.
        if (DmmCommonUtil.isEmpty(container)) {
            return null;
        }

        // initializeView must come first because it assigns mListSort, mListView and
        // mSortMenuView, which the rest of this method uses.
        View v = initializeView(inflater, container);
        mLoaderManager = this.getLoaderManager();

        // Arguments are read only while mInitialize is set, so a later view recreation keeps
        // filters changed inside the fragment, such as a channel or genre chosen by the user.
        if (mInitialize) {
            mArticle = getArguments().getString("article");
            mArticleId = getArguments().getString("article_id");
            mChannel = getArguments().getString("channel");
            mNowSortType = getArguments().getString("sort_type");
            mReserve = getArguments().getString("reserve");
            mSchedule = getArguments().getString("schedule");
            mSubDevice = getArguments().getString("sub_device");
            mAdultFlag = true;
        }
        // With a reserve or schedule filter the sort button is hidden; otherwise it is shown again
        // if it was GONE.
        if ((null != mReserve && 0 < mReserve.length()) || (null != mSchedule && 0 < mSchedule.length())) {
            if (mListSort.getVisibility()==View.VISIBLE) {
                mListSort.setVisibility(View.GONE);
            }
        }else {
            // 「絞り込み」が非表示になっているときのみ、表示する
            if (View.GONE == mListSort.getVisibility()) {
                mListSort.setVisibility(View.VISIBLE);
            }
        }

        // Turns firstVisibleItem and visibleItemCount into pixel offsets for onScroll.
        mScrollTracker = new ListViewScrollTracker(mListView);

        // 件数表示ヘッダを設定
        mListHeaderContentCountView = inflater.inflate(R.layout.listitem_store_monthly_channel_list_header, null);
        mListHeaderEmpty = mListHeaderContentCountView.findViewById(R.id.store_monthly_channel_list_empty);
        mContentCount = mListHeaderContentCountView.findViewById(R.id.store_monthly_channel_list_content_count);
        // Because this header is added, ListView positions are shifted, and onItemClick subtracts
        // the header count before asking the adapter.
        mListView.addHeaderView(mListHeaderContentCountView);

        // フッタを設定
        mListFooterView = inflater.inflate(R.layout.listview_footer, null);

        // Added on every view creation; the last-page checks remove it again.
        mListView.addFooterView(mListFooterView);

        //fragmentの高さが確定したら下記処理
        v.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            //遅延評価で呼ばれる迄に時間がかかる可能性があるのでNullPointerExceptionが発生する可能性がある
            @Override
            public void onGlobalLayout() {
                //Fragmentの要素重複を避ける為、一度のみ実行しリスナーを外す
                v.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The listener is removed before the null checks, so it runs at most once even
                // when it returns early.
                if(mListHeaderEmpty == null){
                    return;
                }
                if(mListSearchHeaderView == null){
                    return;
                }
                // Example: a 300 px search header holding a 180 px sort menu gives a 120 px
                // spacer, matching the header part that stays once the menu is closed.
                mListHeaderEmpty.setHeight(mListSearchHeaderView.getHeight() - mSortMenuView.getHeight());

                if (mListSort == null) {
                    return;
                }
                if (mSortMenuView == null) {
                    return;
                }
                // Both animations are built from the sort button's bottom and the menu's full
                // height. For example, a bottom of 96 and a height of 400 give the in animation
                // (96, 400) and the out animation (400, 96).
                mFromPosition = mListSort.getBottom();
                mToPosition = mSortMenuView.getHeight();
                // The height is read while the menu is still laid out and only then hidden, so the
                // menu starts closed.
                mSortMenuView.setVisibility(View.GONE);
                mInAnimation = new HeightAnimation(mSortMenuView, mFromPosition, mToPosition);
                mInAnimation.setDuration(DURATION_ANIMATE);
                mOutAnimation = new HeightAnimation(mSortMenuView, mToPosition, mFromPosition);
                mOutAnimation.setDuration(DURATION_ANIMATE);
                mOutAnimation.setAnimationListener(mAnimationListener);
            }
        });

        return v;
    }

    /** {@inheritDoc} */
    @Override
    public void onResume() {
        LogUtil.V(TAG, ClassName, "onResume() [I N]");
        super.onResume();

        LogUtil.D(TAG, ClassName, "onResume() [INF] mInitialize:" + mInitialize);
        LogUtil.D(TAG, ClassName, "onResume() [INF] mMemberId:" + mMemberId);

        // First resume: either data was handed in through setListData, or nothing is loaded and
        // autoLoginConnection takes over.
        if (mInitialize) {
            if (mListData != null) {
                LogUtil.V(TAG, ClassName, "onResume() [INF] mListData is not null");
                // Copies the paging and sort state from the preloaded data, so scroll paging and
                // the listener's sort comparison continue from it.
                mCurrentPage =  mListData.getData().mOutput.mPage;
                mTotalPage = mListData.getData().mOutput.mTotalPage;
                mNowSortType = mListData.getData().mOutput.mSortList.mSelect;
                mTotalCount = mListData.getData().mOutput.mCount;
                mCategoryName = mListData.getData().mOutput.mCategoryName;
                mContentCount.setText(getString(R.string.store_monthly_channel_list_content_count_format, StringUtil.moneyFormat(mTotalCount)));
                // On the premium path type is null, and the callback renders mListData because it
                // is already set, instead of sending a list request.
                if (mNavi2.equals("premium")) {
                    initMonthlyPremiumChannelConnection(null);
                } else {
                    initializeListView(mListData.getData());
                }
                if (getActivity() != null) {
                    // Screen name example: navi2 "n2", no navi3, channel "c1", sort "ranking" and
                    // no subdevice give
                    // "r18/android/monthly/n2/-/list/=/channel=c1/sort=ranking/subdevice=android/".
                    String screen = "";
                    if (mNavi3 !=null && 0 < mNavi3.length()) {
                        screen = "r18/android/monthly/" + mNavi2 + "_" + mNavi3;
                    } else {
                        screen = "r18/android/monthly/" + mNavi2;
                    }
                    screen = screen + "/-/list/=/";
                    if (mArticle !=null && 0 < mArticle.length() &&
                            mArticleId !=null && 0 < mArticleId.length()) {
                        screen = screen + "article=" + mArticle + "/id=" + mArticleId + "/";
                    }
                    if (mChannel !=null && 0 < mChannel.length()) {
                        screen = screen + "channel=" + mChannel + "/";
                    }
                    screen = screen + "sort=" + mNowSortType + "/";
                    if (mSubDevice != null && 0 < mSubDevice.length()) {
                        screen = screen + "subdevice=" + mSubDevice + "/";
                    } else {
                        screen = screen + "subdevice=" + REQUEST_DEVICE_TYPE + "/";
                    }
                    AnalyticsManager.getInstance((DMMApplication)getActivity().getApplication()).sendScreenName(screen);
                }
            } else {
                LogUtil.V(TAG, ClassName, "onResume() [INF] mListData is null");
                // With no preloaded data, loading is left to autoLoginConnection.
                autoLoginConnection();
            }
            // Cleared so every later resume takes the branch below.
            mInitialize = false;
        } else {
            // ログイン状態・MemberId比較
            if (LoginUtil.isLoginStatusChanged(mMemberId, userSecretsHostService.fetchUserSecrets())) {
                autoLoginConnection();
            } else {
                if (mStoreMonthlyContentListAdapter != null) {
                    // 各リスナーの再生成
                    mListView.setOnItemClickListener(mListItemClickListener);
                    mListView.setOnScrollListener(mScrollListener);
                    mListView.setAdapter(mStoreMonthlyContentListAdapter);
                    mListView.setSelectionFromTop(mPosition, mPositiony);
                    mContentCount.setText(getString(R.string.store_monthly_channel_list_content_count_format, StringUtil.moneyFormat(mTotalCount)));
                    // The footer was added again by onCreateView, so it is removed here when the
                    // last page is already loaded.
                    if (mCurrentPage == mTotalPage) {
                        if (null != mListView && null != mListFooterView) {
                            mListView.removeFooterView(mListFooterView);
                        }
                    }
                    // mSortMenuView was inflated anew in initializeView, so its radio groups are
                    // rebuilt from mListData.
                    initializeSortView(mListData.getData());
                    // ListのView再同期
                    Thread thread = new Thread(mThreadRunnable);
                    // The thread only posts the adapter refresh back through mHandler.
                    thread.start();
                }
            }
        }

        // Toolbar buttons are bound again on every resume.
        initHeader();

        LogUtil.V(TAG, ClassName, "onResume() [OUT]");
    }

    /** {@inheritDoc} */
    @Override
    public void onPause() {

        LogUtil.V(TAG, ClassName, "onPause() [I N]");
        super.onPause();

        // Pauseに行く際にスクロール位置の記憶
        if (null != mListView) {
            // Example: when the first visible child is row 4 scrolled 35 px past the top, this
            // stores 4 and -35.
            mPosition = mListView.getFirstVisiblePosition();
            mPositiony = mListView.getChildAt(0) == null ? 0 : mListView.getChildAt(0).getTop();
        } else {
            mPosition = 0;
            mPositiony = 0;
        }

        // An open sort menu is closed on the way out, and the animation listener sets it to GONE.
        if (null !=mSortMenuView && null != mOutAnimation) {
            if (View.VISIBLE == mSortMenuView.getVisibility()) {
                mSortMenuView.startAnimation(mOutAnimation);
            } 
        }


        LogUtil.V(TAG, ClassName, "onPause() [OUT]");
    }

    public void onDestroy() {

        LogUtil.V(TAG, ClassName, "onDestroy() [I N]");
        super.onDestroy();

        // Drops pending list requests tagged CONNCTION_TAG; the premium channel request is sent
        // without that tag and relies on its isAdded checks.
        if (null != mConnection) {
            mConnection.cancelAll(CONNCTION_TAG);
            mConnection = null;
        }

        // Items are cleared before the adapter is dropped, and mListSize picks up the count after
        // clearing.
        if (null != mStoreMonthlyContentListAdapter) {
            mStoreMonthlyContentListAdapter.clearItems();
            mListSize = mStoreMonthlyContentListAdapter.getCount();
            mStoreMonthlyContentListAdapter = null;
        }

        // リスナー削除
        if (null != mScrollTracker) {
            mScrollTracker.clear();
            mScrollTracker = null;
        }

        if (null != mInAnimation) {
            mInAnimation.reset();
            mInAnimation  = null;
        }

        if (null != mOutAnimation) {
            mOutAnimation.reset();
            mOutAnimation = null;
        }

        // Listeners and the adapter are detached before the view references are dropped.
        if(null != mListView){
            mListView.setOnItemClickListener(null);
            mListView.setOnScrollListener(null);
            mListView.setAdapter(null);
            mListView = null;
        }
        if(null != mSortMenuGroup){
            mSortMenuGroup.setOnCheckedChangeListener(null);
            mSortMenuGroup = null;
        }
        if(null != mChannelGroup){
            mChannelGroup.setOnCheckedChangeListener(null);
            mChannelGroup = null;
        }

        if(mGenreSearch != null){
            mGenreSearch.setOnClickListener(null);
            mGenreSearch = null;
        }

        if(mListSort != null){
            mListSort.setOnClickListener(null);
            mListSort = null;
        }

        // ソート・チャンネルのキーと値をクリア
        if(null != mSortMenuValue){
            mSortMenuValue.clear();
            mSortMenuValue = null;
        }

        if(null != mSortMenuKey){
            mSortMenuKey.clear();
            mSortMenuKey = null;
        }

        if(null != mCannelValue){
            mCannelValue.clear();
            mCannelValue = null;
        }

        if(null != mCannelKey){
            mCannelKey.clear();
            mCannelKey = null;
        }

        // Filters and counts are dropped along with the data and view references.
        mArticle = null;
        mArticleId = null;
        mChannel = null;
        mNowSortType = null;
        mReserve = null;
        mSchedule = null;
        mSubDevice = null;
        mTotalCount = null;
        mCategoryName = null;

        mListData = null;
        mPremiumChannelList = null;
        mListSearchHeaderView= null;
        mListHeaderContentCountView = null;
        mListFooterView = null;
        mSortMenuView = null;
        mListHeaderEmpty = null;
        mContentCount = null;

        mLoaderManager = null;

        LogUtil.V(TAG, ClassName, "onDestroy() [OUT]");
    }

    /***
     * ヘッダボタン制御
     */
    private void initHeader() {

        // Without a MainActivity no toolbar buttons are bound.
        MainActivity mainActivity = getMainActivity();
        if(mainActivity == null){
            return;
        }
        // ボタンの設定
        mainActivity.getToolbarController().settingButtonItem(ToolbarController.ToolbarItemTag.RELOAD, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The reload acts only while this fragment is added and is the fragment in the
                // store_monthly_root container.
                if (isAdded() && (getParentFragmentManager().findFragmentById(R.id.store_monthly_root)) instanceof StoreMonthlyChannelList) {
                    // 通信中にコンテンツリストにアクセス出来ないようにするための制御
                    synchronized (this) {
                        // The pending request is cancelled and mLoading stays true, so scroll
                        // paging is held until the reload answers.
                        if (mConnection != null) {
                            mConnection.cancelAll(CONNCTION_TAG);
                            mConnection = null;
                        }
                        mLoading = true;
                    }
                    // リロード + ログイン状態確認
                    autoLoginConnection();
                    // Closes an open sort menu, since the reload rebuilds its contents.
                    if (null != mSortMenuView && null !=mOutAnimation) {
                        if (View.VISIBLE == mSortMenuView.getVisibility()) {
                            mSortMenuView.startAnimation(mOutAnimation);
                        }
                    }
                }
            }
        });

        mainActivity.getToolbarController().settingButtonItem(ToolbarController.ToolbarItemTag.SEARCH, view -> {
            // Flips the button's selected state before switching to the search screen with the
            // current navi1 and navi2 values.
            view.setSelected(!view.isSelected());
            if (isAdded()) {
                getMainActivity().displaySwitchingSearchFragment(ToolbarController.ScreenType.STORE_SCREEN, mNavi1, mNavi2);
            }
        });
    }

    /** Viewクラスを生成する */
    private View initializeView(LayoutInflater inflater, ViewGroup container) {
        LogUtil.V(TAG, ClassName, "initializeView() [INF]");

        // A new view starts with no request marked as running.
        mLoading = false;

        View view = inflater.inflate(R.layout.fragment_store_monthly_list, container, false);
        mListSearchHeaderView = view.findViewById(R.id.store_monthly_list_search_header);
        // The sort menu is inflated into the search header, so both move together when onScroll
        // translates the header.
        mSortMenuView = inflater.inflate(R.layout.listitem_store_monthly_channel_list_sort_menu, null);
        mListSearchHeaderView.addView(mSortMenuView);
        // ジャンルボタンのレイアウト設定
        mGenreSearch = view.findViewById(R.id.store_monthly_list_genre_search);
        mListSort = view.findViewById(R.id.store_monthly_list_sort);
        mListView = view.findViewById(R.id.store_monthly_channel_list_view);

        // ジャンルボタンの制御
        mGenreSearch.setOnClickListener(v -> showGenreDialog());
        // The sort button does nothing until the sort menu has been built, and on the premium path
        // until the channel group exists as well.
        mListSort.setOnClickListener(v -> {
            if (null == mParentActivity) {
                return;
            }
            if (null == mSortMenuGroup) {
                return;
            }
            if (null == mSortMenuKey) {
                return;
            }
            if (mNavi2.equals("premium")) {
                if (null == mChannelGroup) {
                    return;
                }
                if (null == mCannelKey) {
                    return;
                }
            }
            // Opening: the radio for the current sort is checked first, which works because each
            // radio's id equals its key index.
            if (View.GONE == mSortMenuView.getVisibility()) {
                for (int i = 0; i < mSortMenuKey.size(); i++){
                    if(mSortMenuKey.get(i).equals(mNowSortType)){
                        mSortMenuGroup.check(i);
                        break;
                    }
                }
                if (mNavi2.equals("premium")) {
                    // The channel radio matching mChannel is checked; with no channel set, the
                    // radio with an empty key is checked.
                    if (mCannelKey != null && !mCannelKey.isEmpty()) {
                        for (int i = 0; i < mCannelKey.size(); i++){
                            if(null != mChannel && !mChannel.isEmpty()) {
                                if(mCannelKey.get(i).equals(mChannel)) {
                                    mChannelGroup.check(i);
                                    break;
                                }
                            } else {
                                if(mCannelKey.get(i).equals("")) {
                                    mChannelGroup.check(i);
                                    break;
                                }
                            }
                        }
                    }
                }
                // The view is made VISIBLE right after the in animation starts; the else branch
                // only starts the out animation, whose listener hides the menu.
                mSortMenuView.startAnimation(mInAnimation);
                mSortMenuView.setVisibility(View.VISIBLE);
            } else if (View.VISIBLE == mSortMenuView.getVisibility()) {
                mSortMenuView.startAnimation(mOutAnimation);
            }
        });

        Button sortPositiveButton = mSortMenuView.findViewById(R.id.monthly_list_sort_positive_button);
        // Apply: on the premium path a different channel clears the article filter and the sort,
        // so the request is treated as a new list.
        sortPositiveButton.setOnClickListener(v -> {
            if (mNavi2.equals("premium")) {
                if (mCannelKey != null && !mCannelKey.isEmpty()) {
                    if (null != mChannel && 0 < mChannel.length()) {
                        // mSelectCannelTypeId indexes mCannelKey because channel radio ids equal
                        // their indexes.
                        if (!mChannel.equals(mCannelKey.get(mSelectCannelTypeId))) {
                            mArticleId = null;
                            mArticle = null;
                            mChannel = mCannelKey.get(mSelectCannelTypeId);
                            mNowSortType = "";
                        }
                    } else {
                        if (!"".equals(mCannelKey.get(mSelectCannelTypeId))) {
                            mArticleId = null;
                            mArticle = null;
                            mChannel = mCannelKey.get(mSelectCannelTypeId);
                            mNowSortType = "";
                        }
                    }
                }
            }
            // If the chosen sort equals mNowSortType and no channel changed,
            // initConnection(String) treats the call as a next-page request.
            initConnection(mSortMenuKey.get(mSelectSortTypeId));
            if (View.VISIBLE == mSortMenuView.getVisibility()) {
                mSortMenuView.startAnimation(mOutAnimation);
            }
        });

        return view;
    }

    /** ソートメニューの初期化 */
    private void initializeSortView(GetMonthlyListEntity.Data data) {
        // The menu is made VISIBLE so it can be laid out and measured; the layout listener below
        // hides it again.
        mSortMenuView.setVisibility(View.VISIBLE);
        LayoutInflater layoutinflater = getActivity().getLayoutInflater();
        final LinearLayout sortLayout = mSortMenuView.findViewById(R.id.monthly_list_sort_menu_layout);
        // Old groups lose their listeners before removeAllViews discards their views.
        if (null != mSortMenuGroup) {
            mSortMenuGroup.setOnCheckedChangeListener(null);
            mSortMenuGroup = null;
        }
        if (null != mChannelGroup) {
            mChannelGroup.setOnCheckedChangeListener(null);
            mChannelGroup = null;
        }
        sortLayout.removeAllViews();

        //srotLayout実体化前に位置調整をしてしまわない様にする
        sortLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener stays registered until sortLayout has a non-zero height, so the
                // measurements below use the filled menu.
                if(sortLayout.getHeight() == 0){
                    return;
                }
                sortLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // The spacer and both animations are rebuilt because the menu height depends on
                // how many radio rows were added.
                mListHeaderEmpty.setHeight(mListSearchHeaderView.getHeight() - mSortMenuView.getHeight());
                mFromPosition = mListSort.getBottom();
                mToPosition = mSortMenuView.getHeight();
                mInAnimation = new HeightAnimation(mSortMenuView, mFromPosition, mToPosition);
                mInAnimation.setDuration(DURATION_ANIMATE);
                mOutAnimation = new HeightAnimation(mSortMenuView, mToPosition, mFromPosition);
                mOutAnimation.setDuration(DURATION_ANIMATE);
                mOutAnimation.setAnimationListener(mAnimationListener);
                mSortMenuView.setVisibility(View.GONE);
            }
        });


        // With no sort list in the data, no sort group is added and mSortMenuKey keeps its old
        // value.
        if ((data != null) &&
            (data.mOutput != null) &&
            (data.mOutput.mSortList != null) &&
            (data.mOutput.mSortList.mList != null)) {

            // The group title is shown only for the premium path, where a channel group follows.
            LinearLayout sortTableRadioGroup = (LinearLayout)layoutinflater.inflate(R.layout.parts_monthly_list_sort_table_radio_group, null);
            TextView title = sortTableRadioGroup.findViewById(R.id.monthly_list_sort_radiogroup_title);
            title.setVisibility(View.GONE);
            if (mNavi2.equals("premium")) {
                title.setText("並び替え");
                title.setVisibility(View.VISIBLE);
            }
            mSortMenuGroup = sortTableRadioGroup.findViewById(R.id.monthly_list_sort_radiogroup);
            TableRow layout = new TableRow(getActivity());
            TableRow.LayoutParams params = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.weight = 1;
            mSortMenuValue = new ArrayList<>();
            mSortMenuKey = new ArrayList<>();

            int i = 0;
            // Buttons follow the entry order of mList; each one's id is its index and its tag is
            // its key.
            for (Map.Entry<String, String> item : data.mOutput.mSortList.mList.entrySet()) {
                mSortMenuValue.add(item.getValue());
                mSortMenuKey.add(item.getKey());
                RadioButton mSortMenuRadioButton = (RadioButton)layoutinflater.inflate(R.layout.parts_radio_button, null);
                mSortMenuRadioButton.setId(i);
                mSortMenuRadioButton.setTag(item.getKey());
                mSortMenuRadioButton.setText(item.getValue());
                layout.addView(mSortMenuRadioButton, params);
                // Three buttons per row. For example, five entries add a full row when i reaches
                // 3, then the loop below pads the second row with one empty button so i reaches 6.
                if(++i % 3 == 0){
                    mSortMenuGroup.addView(layout);
                    layout = new TableRow(getActivity());
                }
            }
            // The padding keeps the last row's buttons as wide as the rows above, since each cell
            // has width 0 and weight 1.
            if (i % 3 != 0){
                for (; i % 3 != 0; i++){
                    RadioButton rb = (RadioButton)layoutinflater.inflate(R.layout.parts_empty_radio_button, null);
                    layout.addView(rb, params);
                }
                mSortMenuGroup.addView(layout);
            }

            sortLayout.addView(sortTableRadioGroup);
            // Only records the checked id; nothing is requested until the apply button is pressed.
            mSortMenuGroup.setOnCheckedChangeListener((group, checkId) -> {
                mSelectSortTypeId = checkId;
            });
        }

        // The channel group is built the same way, only when the channel list has items, and its
        // title comes from the entity when it is non-empty.
        if (mNavi2.equals("premium")) {
            if ((mPremiumChannelList != null) && (mPremiumChannelList.getData() != null) && (!mPremiumChannelList.getData().isEmpty())) {
                LinearLayout sortTableRadioGroup = (LinearLayout)layoutinflater.inflate(R.layout.parts_monthly_list_sort_table_radio_group, null);
                TextView title = sortTableRadioGroup.findViewById(R.id.monthly_list_sort_radiogroup_title);
                title.setVisibility(View.GONE);
                if ((mPremiumChannelList.getTitle() != null) && (!mPremiumChannelList.getTitle().isEmpty())) {
                    title.setText(mPremiumChannelList.getTitle());
                    title.setVisibility(View.VISIBLE);
                }
                mChannelGroup = sortTableRadioGroup.findViewById(R.id.monthly_list_sort_radiogroup);
                TableRow layout = new TableRow(getActivity());
                TableRow.LayoutParams params = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.weight = 1;
                mCannelKey = new ArrayList<>();
                mCannelValue = new ArrayList<>();

                int i = 0;
                for (SortMenuChannelListEntity.Item item : mPremiumChannelList.getData()) {
                    mCannelKey.add(item.getKey());
                    mCannelValue.add(item.getValue());
                    RadioButton mChannelRadioButton = (RadioButton)layoutinflater.inflate(R.layout.parts_radio_button, null);
                    mChannelRadioButton.setId(i);
                    mChannelRadioButton.setTag(item.getKey());
                    mChannelRadioButton.setText(item.getValue());
                    layout.addView(mChannelRadioButton, params);
                    if(++i % 3 == 0){
                        mChannelGroup.addView(layout);
                        layout = new TableRow(getActivity());
                    }
                }
                if (i % 3 != 0){
                    for (; i % 3 != 0; i++){
                        RadioButton rb = (RadioButton)layoutinflater.inflate(R.layout.parts_empty_radio_button, null);
                        layout.addView(rb, params);
                    }
                    mChannelGroup.addView(layout);
                }

                sortLayout.addView(sortTableRadioGroup);
                mChannelGroup.setOnCheckedChangeListener((group, checkId) -> {
                    mSelectCannelTypeId = checkId;
                });
            }
        }

        LogUtil.E(TAG, ClassName, "onGlobalLayout() [OUT] ");

    }

    /**
     * データ設定
     * @param data 設定
     */
    public void setListData(GetMonthlyListEntity data) {
        // Data set here is rendered by the first onResume; the list listener also stores the first
        // full response here, so later resumes can rebuild the sort menu.
        mListData = data;
    }

    /***
     * 作品一覧の接続
     */
    public void initConnection() {

        LogUtil.V(TAG, ClassName, "initConnection() [I N]");

        // Public entry point: it uses the saved sort or "ranking", then clears mNowSortType so the
        // request resets the page, sends analytics and rebuilds the list.
        String sortType = null;
        // ソートの値が入っていない場合はランキング順で表示
        if ((null != mNowSortType) && 0 < mNowSortType.length()) {
            sortType = mNowSortType;
            mNowSortType = "";
        } else {
            mNowSortType = "";
            sortType = "ranking";
        }

        // On the premium path with no channels yet, the channels are fetched first and the
        // callback sends the list request with this sortType.
        if (mNavi2.equals("premium") && mPremiumChannelList == null) {
            initMonthlyPremiumChannelConnection(sortType);
        } else {
            initConnection(sortType);
        }

        LogUtil.V(TAG, ClassName, "initConnection() [OUT]");
    }

    /***
     * 作品一覧の接続
     */
    private void initConnection(String sortType) {

        // No request is sent when there is no parent activity, and mLoading is left unchanged.
        if (null == mParentActivity) {
            return;
        }

        LogUtil.V(TAG, ClassName, "initConnection() [I N]");
        // 通信中にコンテンツリストにアクセス出来ないようにするための制御
        synchronized (this) {
            // Holds scroll-triggered paging until this request answers or fails.
            mLoading = true;
        }

        LogUtil.D(TAG, ClassName, "initConnection() [INF] sortType:" + sortType);
        LogUtil.D(TAG, ClassName, "initConnection() [INF] mNowSortType:" + mNowSortType);
        // Example: with mNowSortType "" and sortType "ranking" this is a new list, so the page
        // resets to 0. When onScroll passes mNowSortType itself, this is paging, and at page 3 of
        // 3 it stops.
        if (!sortType.equals(mNowSortType)) {
            mCurrentPage = 0;
            if (getActivity() != null) {
                String screen = "";
                if (mNavi3 !=null && 0 < mNavi3.length()) {
                    screen = "r18/android/monthly/" + mNavi2 + "_" + mNavi3;
                } else {
                    screen = "r18/android/monthly/" + mNavi2;
                }
                screen = screen + "/-/list/=/";
                if (mArticle !=null && 0 < mArticle.length() &&
                        mArticleId !=null && 0 < mArticleId.length()) {
                    screen = screen + "article=" + mArticle + "/id=" + mArticleId + "/";
                }
                if (mChannel !=null && 0 < mChannel.length()) {
                    screen = screen + "channel=" + mChannel + "/";
                }
                screen = screen + "sort=" + sortType + "/";
                if (mSubDevice != null && 0 < mSubDevice.length()) {
                    screen = screen + "subdevice=" + mSubDevice + "/";
                } else {
                    screen = screen + "subdevice=" + REQUEST_DEVICE_TYPE + "/";
                }
                AnalyticsManager.getInstance((DMMApplication)getActivity().getApplication()).sendScreenName(screen);
            }
        } else if (mCurrentPage >= mTotalPage) {
            // Nothing is left to load, so loading is released without sending a request.
            mLoading = false;
            return;
        }

        // The member id is read again for each request and kept for the login comparison in
        // onResume; an empty id is stored as null.
        mMemberId = userSecretsHostService.fetchUserSecrets().getExploitId();
        if (mMemberId == null || mMemberId.length() <= 0) {
            mMemberId = null;
        }

        LogUtil.D(TAG, ClassName, "initConnection() [INF] memberId:" + mMemberId);

        LogUtil.D(TAG, ClassName, "initConnection() [INF] mArticle:" + mArticle);
        LogUtil.D(TAG, ClassName, "initConnection() [INF] mArticleId:" + mArticleId);
        LogUtil.D(TAG, ClassName, "initConnection() [INF] mNavi1:" + mNavi1);
        LogUtil.D(TAG, ClassName, "initConnection() [INF] mNavi2:" + mNavi2);
        LogUtil.D(TAG, ClassName, "initConnection() [INF] mNavi3:" + mNavi3);
        LogUtil.D(TAG, ClassName, "initConnection() [INF] mCurrentPage:" + mCurrentPage);
        LogUtil.D(TAG, ClassName, "initConnection() [INF] mChannel:" + mChannel);

        // Every request sends the same key set; the filter fields fill some keys, and the rest are
        // fixed values or null.
        Map<String, Object> parametorMap = new HashMap<>();
        parametorMap.put("price_max", null);
        parametorMap.put("price_min", null);
        parametorMap.put("transfer_type", null);
        parametorMap.put("article", mArticle);
        parametorMap.put("article_id", mArticleId);
        parametorMap.put("navi1", mNavi1);
        parametorMap.put("navi2", mNavi2);
        if (mNavi3 != null){
            parametorMap.put("navi3", mNavi3);
        } else {
            parametorMap.put("navi3", "");
        }
        // 50 items are requested per page.
        parametorMap.put("limit", MAX_NAMBER_OF_REQUESTS);
        parametorMap.put("debug", false);
        parametorMap.put("sort", sortType);
        parametorMap.put("device", REQUEST_DEVICE_TYPE);

        if (mCurrentPage > 0) {
            // Example: after page 2 has loaded, this asks for "3"; the first page sends null.
            parametorMap.put("page", String.valueOf(mCurrentPage + 1));
        } else {
            parametorMap.put("page", null);
        }
        parametorMap.put("release_date", null);
        parametorMap.put("play_begin", null);
        parametorMap.put("condition", null);

        parametorMap.put("enable_flag", true);
        parametorMap.put("floor", null);
        parametorMap.put("foreign_flag", false);

        parametorMap.put("channel", mChannel);

        // A reserve filter sends only reserve, a schedule filter only schedule, and neither sends
        // both as null.
        if ((null != mReserve) && (0 < mReserve.length())){
            parametorMap.put("reserve", mReserve);
            parametorMap.put("schedule", null);
        } else if ((null != mSchedule) && (0 < mSchedule.length())){
            parametorMap.put("reserve", null);
            parametorMap.put("schedule", mSchedule);
        } else {
            parametorMap.put("reserve", null);
            parametorMap.put("schedule", null);
        }
        parametorMap.put("view", null);

        parametorMap.put("adult_flag", mAdultFlag);
        parametorMap.put("subdevice", mSubDevice);
        parametorMap.put("site", REQUEST_SITE);
        parametorMap.put("androidapp_flag", false);
        parametorMap.put("list_flag", true);
        parametorMap.put("translate_flag", null);
        parametorMap.put("useragent", null);
        parametorMap.put("more_info_flag", true);
        // The view-limit status is read from the secrets service each time.
        parametorMap.put("v_limit", userSecretsHostService.getViewLimitStatus());

        // Successful responses go to mMonthlyListListener; this transport-error callback releases
        // loading so scrolling can ask again, then shows error code "3701".
        mConnection = new GetMonthlyListConnection<>(mParentActivity.getApplicationContext(), parametorMap, GetMonthlyListEntity.class, mMonthlyListListener, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                if (null == mParentActivity) {
                    return;
                }
                if (!isAdded()) {
                    return;
                }
                LogUtil.E(TAG, ClassName, "MonthlyList onErrorResponse() [ERR] error:" + error.getMessage());

                synchronized (this) {
                    mLoading = false;
                    mConnection = null;
                }
                ToastUtil toastUtil = new ToastUtil(mParentActivity.getApplicationContext());
                String errorcode = ERROR_BASE_CODE + "01";
                toastUtil.showToast(getString(R.string.error_msg_toast, errorcode));
            }
        });

        // Sent under CONNCTION_TAG, so onDestroy, the reload button and the genre dialog can
        // cancel it.
        mConnection.connectionCojp(CONNCTION_TAG);
        LogUtil.V(TAG, ClassName, "initConnection() [OUT]");
    }


    /***
     * プレミアムチャンネル一覧の接続
     */
    private void initMonthlyPremiumChannelConnection(String type) {

        if (null == mParentActivity) {
            return;
        }

        LogUtil.V(TAG, ClassName, "initMonthlyPremiumChannelConnection() [I N]");

        // The channel request sends only the device type.
        Map<String, Object> parametorMap = new HashMap<>();
        parametorMap.put("device", REQUEST_DEVICE_TYPE);

        GetMonthlyPremiumChannelListConnection<GetMonthlyPremiumChannelListEntity> connection =
        new GetMonthlyPremiumChannelListConnection<>(
            mParentActivity.getApplicationContext(),
            parametorMap,
            GetMonthlyPremiumChannelListEntity.class,
            new DmmListener<GetMonthlyPremiumChannelListEntity>() {
                @Override
                public void onResponse(GetMonthlyPremiumChannelListEntity response) {

                    LogUtil.V(
                        TAG, ClassName, "MonthlyPremiumChannelList onResponse() [I N]");

                    if (!isAdded()) {
                        return;
                    }
                    // Stores the channel list, then either renders the preloaded data or sends the
                    // list request for type. When type is null and there is no data, nothing more
                    // is requested.
                    if (response != null) {
                        mPremiumChannelList = response.getCannelEntity();
                        if (mListData != null) {
                            initializeListView(mListData.getData());
                        } else {
                            if (type != null) {
                                initConnection(type);
                            }
                        }
                    }

                    LogUtil.V(
                        TAG,
                        ClassName,
                        "MonthlyPremiumChannelList onResponse() [OUT]");
                }

                @Override
                public void onErrorResponse(DmmApiError error) {

                    if (null == mParentActivity) {
                        return;
                    }
                    if (!isAdded()) {
                        return;
                    }

                    LogUtil.E(
                        TAG,
                        ClassName,
                        "MonthlyPremiumChannelList onErrorResponse()" +
                        " [ERR] error:" + error.getErrorMessage());

                    // The API error path runs the same follow-up calls as success, without setting
                    // mPremiumChannelList, then shows "3703".
                    if (mListData != null) {
                        initializeListView(mListData.getData());
                    } else {
                        if (type != null) {
                            initConnection(type);
                        }
                    }
                    ToastUtil toastUtil = new ToastUtil(mParentActivity.getApplicationContext());
                    String errorcode = ERROR_BASE_CODE + "03";
                    toastUtil.showToast(getString(R.string.error_msg_toast, errorcode));
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    if (null == mParentActivity) {
                        return;
                    }
                    if (!isAdded()) {
                        return;
                    }
                    LogUtil.E(
                        TAG,
                        ClassName,
                        "MonthlyPremiumChannelList onErrorResponse()" +
                            " [ERR] error:" + error.getMessage());

                    // The transport error path does the same and shows "3704".
                    if (mListData != null) {
                        initializeListView(mListData.getData());
                    } else {
                        if (type != null) {
                            initConnection(type);
                        }
                    }

                    ToastUtil toastUtil = new ToastUtil(mParentActivity.getApplicationContext());
                    String errorcode = ERROR_BASE_CODE + "04";
                    toastUtil.showToast(getString(R.string.error_msg_toast, errorcode));
                }
            }
        );

        // This request carries no tag, so cancelAll calls in this class do not cancel it.
        connection.connectionCojp();

        LogUtil.V(TAG, ClassName, "initMonthlyPremiumChannelConnection() [OUT]");
    }

    /***
     * StoreMonthlyEntity　から MonthlyChannelListItemのリスト を 作成
     * 詳細欄の表示は　T??　B??　W??　H??　が取得出来ない場合は　取得出来ない部分を　--　にする
     * @param data StoreMonthlyListEntity
     */
    private ArrayList<MonthlyChannelListItem> convertEntityToItemList(GetMonthlyListEntity.Data data) {

        // Returns an empty list when the data, its output or its contents are null.
        ArrayList<MonthlyChannelListItem> list = new ArrayList<>();

        if ((data != null) &&
            (data.mOutput != null) &&
            (data.mOutput.mContents != null)) {

            for (GetMonthlyListEntity.MonthlyContents contents : data.mOutput.mContents) {

                MonthlyChannelListItem listGroupItem = new MonthlyChannelListItem();

                listGroupItem.mContentId = contents.mContentId;
                listGroupItem.mTitle = contents.mTitle;
                listGroupItem.mReview = contents.mReview;
                listGroupItem.mPackageImageUrl = contents.mPackageImageUrl;
                listGroupItem.mSpSampleMovieFlag = contents.mSpSampleMovieFlag;

                // A reserve filter shows each item's mDate formatted with "start", a schedule
                // filter shows mEnd with "end", and other lists show no date.
                if ((null != mReserve) && (0 < mReserve.length())){
                    listGroupItem.mDate = StringUtil.getScheduleDateString(
                            contents.mDate,
                            "start");
                } else if ((null != mSchedule) && (0 < mSchedule.length())){
                    listGroupItem.mDate = StringUtil.getScheduleDateString(
                            contents.mEnd,
                            "end");
                } else {
                    listGroupItem.mDate = null;
                }

                // A sample-movie item takes its lite video URL from data.mLitevideoInfo, looked up
                // by content id.
                if (contents.mSpSampleMovieFlag) {
                    listGroupItem.mLitevideoUrl = (data.mLitevideoInfo).get(contents.mContentId);
                } else {
                    listGroupItem.mLitevideoUrl = null;
                }

                String info = "";
                // The info line depends on the navi values: measurements for "shirouto" or "dream"
                // with "deai", link text for "animech", and an actor list otherwise.
                if (mNavi2.equals("shirouto") ||
                    (mNavi2.equals("dream") &&
                        "deai".equals(mNavi3))) {
                    // ドリーム‐素人系 の場合
                    if ((contents.mActressInfo != null) && (contents.mActressInfo.mMeasurements != null)) {
                        listGroupItem.mInfo = "";
                        // Example: height "160", empty bust, waist "58" and null hip give "T160
                        // B-- W58 H--".
                        if ((contents.mActressInfo.mMeasurements.mHeight != null) && (contents.mActressInfo.mMeasurements.mHeight.length() > 0)) {
                            listGroupItem.mInfo += "T" + contents.mActressInfo.mMeasurements.mHeight + " ";
                        } else {
                            listGroupItem.mInfo += "T--- ";
                        }

                        if ((contents.mActressInfo.mMeasurements.mBust != null) && (contents.mActressInfo.mMeasurements.mBust.length() > 0)) {
                            listGroupItem.mInfo += "B" + contents.mActressInfo.mMeasurements.mBust + " ";
                        } else {
                            listGroupItem.mInfo += "B-- ";
                        }

                        if ((contents.mActressInfo.mMeasurements.mWaist != null) && (contents.mActressInfo.mMeasurements.mWaist.length() > 0)) {
                            listGroupItem.mInfo += "W" + contents.mActressInfo.mMeasurements.mWaist + " ";
                        } else {
                            listGroupItem.mInfo += "W-- ";
                        }

                        if ((contents.mActressInfo.mMeasurements.mHip != null) && (contents.mActressInfo.mMeasurements.mHip.length() > 0)) {
                            listGroupItem.mInfo += "H" + contents.mActressInfo.mMeasurements.mHip;
                        } else {
                            listGroupItem.mInfo += "H--";
                        }
                    } else if (contents.mSubInfo != null) {
                        // Only the first sub-info entry is used; when it is an anchor, the text
                        // between the first quote-bracket pair and "</a>" is kept, so an anchor
                        // wrapping "Name" yields "Name".
                        String text = contents.mSubInfo.get(0);
                        if (text.startsWith("<a href=")) {
                            listGroupItem.mInfo = text.substring(text.indexOf("\">") + 2, text.indexOf("</a>"));
                        } else {
                            listGroupItem.mInfo = contents.mSubInfo.get(0);
                        }
                    } else {
                        // Placeholder when neither measurements nor sub-info exist.
                        listGroupItem.mInfo = "T--- B-- W-- H--";
                    }
                } else if (mNavi2.equals("animech")) {
                    String text = contents.mSubInfo != null ? contents.mSubInfo.get(0) : "";
                    // Only an anchor with this path prefix yields text; anything else becomes a
                    // single space.
                    if (text.startsWith("<a href=" + "\"" + "/monthly/animech/")){
                        int s = text.indexOf("\">");
                        int e = text.indexOf("</a>");
                        info = text.substring(s +2, e);
                        listGroupItem.mInfo = info;
                    }else {
                        listGroupItem.mInfo = " ";
                    }
                } else {
                    // Example: actresses "A" and "B" give "A, B"; a null list gives "---". Either
                    // result is placed into the actor format string.
                    if (contents.mActresses != null) {
                        for (GetMonthlyListEntity.MonthlyListActress actress : contents.mActresses) {
                            if (!info.isEmpty()) {
                                info += ", ";
                            }
                            info += actress.mActress;
                        }
                    } else {
                        info = "---";
                    }
                    listGroupItem.mInfo = getString(R.string.store_monthly_content_actor_format, info);
                }

                list.add(listGroupItem);
            }
        }

        return list;
    }

    /**
     * ListViewを初期化します
     * @param data GetMonthlyListEntity
     */
    private void initializeListView(GetMonthlyListEntity.Data data) {

        // Each guard returns without building anything, and the loading state is left as it is.
        if (null == mParentActivity) {
            return;
        }
        if (null == mLoaderManager) {
            return;
        }
        if (null == mListView) {
            return;
        }
        if (!isAdded()) {
            return;
        }

        // The premium path waits for the channel list; the channel callback calls this method
        // again.
        if (mNavi2.equals("premium") && mPremiumChannelList == null) {
            return;
        }

        LogUtil.V(TAG, ClassName, "initializeListView() [I N] ");
        // The sort menu is built only on the first call; later rebuilds keep its radio groups.
        if (!mSortMenuInit) {
            initializeSortView(data);
            mSortMenuInit = true;
        }

        // 既存のアダプタを破棄する
        if (mStoreMonthlyContentListAdapter != null) {
            // アイテムのクリア
            mStoreMonthlyContentListAdapter.clearItems();
            // The old adapter is emptied and notified before being dropped, so the ListView does
            // not show stale rows.
            mListSize = mStoreMonthlyContentListAdapter.getCount();
            // Adapterの変更通知
            mStoreMonthlyContentListAdapter.notifyDataSetChanged();
            // ListViewにAdapterが登録されている場合はnullに初期化
            mStoreMonthlyContentListAdapter = null;
            //削除してもfooterを復活させる
            if (mListView.getFooterViewsCount() == 0) {
                // A footer removed by an earlier last-page check is created and added again for
                // the new list.
                mListFooterView = mParentActivity.getLayoutInflater().inflate(R.layout.listview_footer, null);
                mListView.addFooterView(mListFooterView);
            }
        }

        // 取得データのパース
        ArrayList<MonthlyChannelListItem> list = convertEntityToItemList(data);

        // A new adapter is built with the fragment's LoaderManager on every rebuild.
        mStoreMonthlyContentListAdapter = new StoreMonthlyContentListAdapter(mParentActivity, mLoaderManager);
        // アクション名の設定
        mStoreMonthlyContentListAdapter.setActionName(mNavi2, mNavi3, 1);
        mListView.setOnItemClickListener(mListItemClickListener);
        mListView.setOnScrollListener(mScrollListener);
        mListView.setAdapter(mStoreMonthlyContentListAdapter);
        // Items are set after the adapter is attached, and mListSize then gives onScroll the count
        // for its next-page check.
        mStoreMonthlyContentListAdapter.setItems(list);
        mListSize = mStoreMonthlyContentListAdapter.getCount();
        // ListのView再同期
        Thread thread = new Thread(mThreadRunnable);
        // The refresh is posted through mHandler by mThreadRunnable.
        thread.start();
        //トップに戻るボタンの要素位置をリセット
        if(mListSearchHeaderView != null){
            // The search header is fully shown again for the new list.
            mListSearchHeaderView.setTranslationY(0f);
        }
        LogUtil.V(TAG, ClassName, "initializeListView() [OUT] ");
    }

    /**
     * ListViewに追加します
     * @param data GetMonthlyListEntity
     */
    private void addListView(GetMonthlyListEntity.Data data) {

        if (null == mListView) {
            return;
        }
        if (null == mStoreMonthlyContentListAdapter) {
            return;
        }
        if (!isAdded()) {
            return;
        }

        LogUtil.V(TAG, ClassName, "addListView() [I N] ");

        // 取得データのパース
        ArrayList<MonthlyChannelListItem> list = convertEntityToItemList(data);
        // The page's items go to the adapter's setItems, and mListSize is read back from its count
        // for the next-page check.
        mStoreMonthlyContentListAdapter.setItems(list);
        mListSize = mStoreMonthlyContentListAdapter.getCount();
        // ListのView再同期
        Thread thread = new Thread(mThreadRunnable);
        thread.start();

        LogUtil.V(TAG, ClassName, "addListView() [OUT] ");
    }



    /**
     * ジャンル選択ダイアログを表示する
     */
    private void showGenreDialog() {

        GenreDialogFragment dialog = new GenreDialogFragment();
        Bundle arguments = new Bundle();
        // The dialog gets the "monthly" floor data with the current navi2 and shop name, plus the
        // current channel.
        FloorData mFloorData = new FloorData("monthly", mNavi2, mShopName, "monthly_app");
        arguments.putSerializable("floordata_serializable_key", mFloorData);
        arguments.putString("channel", mChannel);
        dialog.setArguments(arguments);
        dialog.setOnClickGenreListener(new GenreFragment.OnClickGenreListener() {
            @Override
            public void onClick(ContentListEntity contentList) {
                // A genre pick acts only when both article and articleId are non-empty; the
                // entry's channel replaces mChannel.
                if ((contentList.article != null) &&
                    (!contentList.article.isEmpty()) &&
                    (contentList.articleId != null) &&
                    (!contentList.articleId.isEmpty())){
                    mArticle = contentList.article;
                    mArticleId = contentList.articleId;
                    mChannel = contentList.channel;

                    // 通信中にコンテンツリストにアクセス出来ないようにするための制御
                    synchronized (this) {
                        // The pending request is cancelled so its response cannot mix with the new
                        // filter's list.
                        if (mConnection != null) {
                            mConnection.cancelAll(CONNCTION_TAG);
                            mConnection = null;
                        }
                        mLoading = true;
                    }
                    // Same sort choice as initConnection(): the kept sort or "ranking", with
                    // mNowSortType cleared so the response rebuilds the list.
                    String sortType = null;
                    if ((null != mNowSortType) && 0 < mNowSortType.length()) {
                        sortType = mNowSortType;
                        mNowSortType = "";
                    } else {
                        sortType = "ranking";
                        mNowSortType = "";
                    }
                    initConnection(sortType);
                }
            }

            @Override
            public void onClickSearchWithType(UrlParser.FragmentType type) {
                // Maker, label, series, ranking and actress choices open other screens; the
                // ranking screen gets the last category name.
                if (UrlParser.FragmentType.MAKER == type) {
                    addMakerFragmentView();
                } else if (UrlParser.FragmentType.LABEL == type) {
                    addLabelFragmentView();
                } else if (UrlParser.FragmentType.SERIES == type) {
                    addSeriesFragmentView();
                } else if (UrlParser.FragmentType.RANKING == type) {
                    addRankingFragmentView(mCategoryName);
                } else if (UrlParser.FragmentType.COMING_SOON == type) {
                    // 通信中にコンテンツリストにアクセス出来ないようにするための制御
                    synchronized (this) {
                        // "Coming soon" switches to the reserve list, drops every other filter,
                        // hides sorting, and reloads through autoLoginConnection.
                        mReserve = "only";
                        mSchedule = null;
                        mArticle = null;
                        mArticleId = null;
                        mChannel = null;
                        if (null != mConnection) {
                            mConnection.cancelAll(CONNCTION_TAG);
                            mConnection = null;
                        }
                        if (mListSort.getVisibility()==View.VISIBLE) {
                            mListSort.setVisibility(View.GONE);
                        }
                        mLoading = true;
                    }
                    // 再読み込み
                    autoLoginConnection();
                    if (null != mSortMenuView && null !=mOutAnimation) {
                        if (View.VISIBLE == mSortMenuView.getVisibility()) {
                            mSortMenuView.startAnimation(mOutAnimation);
                        }
                    }
                } else if (UrlParser.FragmentType.DISTRIBUTION_END == type) {
                    // 通信中にコンテンツリストにアクセス出来ないようにするための制御
                    synchronized (this) {
                        // "Distribution end" sets the schedule filter but keeps the article and
                        // channel filters.
                        mReserve = null;
                        mSchedule = "end";
                        if (null != mConnection) {
                            mConnection.cancelAll(CONNCTION_TAG);
                            mConnection = null;
                        }
                        if (mListSort.getVisibility()==View.VISIBLE) {
                            mListSort.setVisibility(View.GONE);
                        }
                        mLoading = true;
                    }
                    // 再読み込み
                    autoLoginConnection();
                    if (null != mSortMenuView && null !=mOutAnimation) {
                        if (View.VISIBLE == mSortMenuView.getVisibility()) {
                            mSortMenuView.startAnimation(mOutAnimation);
                        }
                    }
                } else if (UrlParser.FragmentType.ACTRESS == type) {
                    addActressFragmentView();
                }
            }
        });

        MainActivity activity = getMainActivity();
        // The dialog is shown only while the fragment is added.
        if (isAdded()) {
            dialog.show(activity.getSupportFragmentManager(), "store_monthly_genre");
        }
    }

    /** ListViewのリスナー(onItemClick) */
    private AdapterView.OnItemClickListener mListItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {

            LogUtil.V(TAG, ClassName, "onItemClick() [INH] position:" + pos);
            // Positions include the header rows, so with one header a tap at position 3 maps to
            // item 2.
            int position = pos - mListView.getHeaderViewsCount();

            LogUtil.V(TAG, ClassName, "onItemClick() [INF] position:" + pos);

            LogUtil.V(TAG, ClassName, "onItemClick() [INF] itemPosition:" + position);

            // The result is null-checked below before any detail screen is opened.
            MonthlyChannelListItem data = (MonthlyChannelListItem)mStoreMonthlyContentListAdapter.getItem(position);

            if (data == null) {
                LogUtil.V(TAG, ClassName, "onItemClick() [INF] data for this line is null");
                return;
            }

            // ContentDetailの呼び出し
            addContentDetailFragmentView(data);
        }
    };

    /** ListViewのリスナー(onScroll) */
    private AbsListView.OnScrollListener mScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }
        // Moves the search header with the scroll and asks for the next page when few rows remain.
        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // 残りが一定数以下になったら次ページ分読み込み
            if (totalItemCount == 0){
                return;
            }
            // Nothing moves before the header and the tracker exist, and nothing moves while a
            // page is loading.
            if(mListSearchHeaderView==null){
                return;
            }
            if(mScrollTracker ==null){
                return;
            }
            //次ページローディング中は何も処理しない
            if(mLoading){
                return;
            }
            //移動した分のスクロールオフセットを加算
            mOffsetY += mScrollTracker.calculateIncrementalOffset(firstVisibleItem, visibleItemCount);
            //移動量を算出
            final int scrollY = (mOldOffsetY - mOffsetY);
            //ヘッダの移動範囲を -高さ〜0 に制限する
            int scrollValue = (scrollY > 0 ) ? Math.max(((int)mListSearchHeaderView.getY() - scrollY), -mListSearchHeaderView.getHeight()) : Math.min(((int)mListSearchHeaderView.getY() - scrollY), 0);
            //移動値をセット
            mListSearchHeaderView.setTranslationY(scrollValue);
            // Stores this offset for the next difference. The translation set above is kept
            // between minus the header height and 0; for example, a 300 px header at y -250 moved
            // by 80 is held at -300.
            mOldOffsetY = mOffsetY;
            // Paging runs only while pages remain.
            if (mTotalPage > mCurrentPage) {
                // Example: 50 items, first visible 20 and 12 visible leave 18 rows, which is
                // within 20, so a request is sent.
                int position= mListSize - firstVisibleItem - visibleItemCount;
                if (position <= NEXT_REQUEST_POSITION){
                    // Passing mNowSortType makes initConnection(String) treat the call as paging;
                    // mLoading set there blocks repeat requests until the response.
                    initConnection(mNowSortType);
                }
            }
        }
    };

    /** {@inheritDoc} */
    public DMMAuthHostService getDMMAuthHostService() {
        // Returns the injected auth service.
        return dmmAuthHostService;
    }

    /** {@inheritDoc} */
    public UserSecretsHostService getUserSecretsHostService() {
        // Returns the injected secrets service.
        return userSecretsHostService;
    }

    /** 作品一覧取得のリスナー */
    private DmmListener<GetMonthlyListEntity> mMonthlyListListener
        = new DmmListener<GetMonthlyListEntity>() {
            @Override
            public void onResponse(GetMonthlyListEntity response) {

                // Responses that arrive after the fragment is detached are dropped, and mLoading
                // is left as it was.
                if (!isAdded()) {
                    return;
                }
                // ListViewの取得
                if (mContentCount != null && response.getData() != null) {
                    // Runs only while the count view exists and the response has data; otherwise
                    // loading is simply released.
                    LogUtil.V(TAG, ClassName, "MonthlyListListener onResponse() [I N]");
                    synchronized (this) {
                        // The page numbers are taken from the response before the branch, so both
                        // appending and rebuilding see the new page.
                        mCurrentPage = response.getData().mOutput.mPage;
                        mTotalPage =  response.getData().mOutput.mTotalPage;
                        mCategoryName =  response.getData().mOutput.mCategoryName;

                        // The same sort as the list on screen appends this page; a different one,
                        // including the "" set before a new request, rebuilds the list.
                        if (mNowSortType.equals(response.getData().mOutput.mSortList.mSelect)) {
                            // 前回と同じソートの場合リストだけ変更
                            addListView(response.getData());
                        } else {
                            mNowSortType =  response.getData().mOutput.mSortList.mSelect;
                            // The count falls back to "0" when there is no output.
                            mTotalCount = response.getData().mOutput != null ? response.getData().mOutput.mCount : "0";
                            mContentCount.setText(getString(R.string.store_monthly_channel_list_content_count_format, StringUtil.moneyFormat(mTotalCount)));
                            // Only the first full response is kept as mListData, which onResume
                            // later uses to rebuild the sort menu.
                            if (mListData == null) {
                                setListData(response);
                            }

                            initializeListView(response.getData());
                        }
                        // The footer is removed once the response's page equals the total page
                        // count.
                        if (mCurrentPage == mTotalPage) {
                            if (null != mListView && null != mListFooterView) {
                                mListView.removeFooterView(mListFooterView);
                            }
                        }
                        // Clearing these lets scrolling request the next page and the reload
                        // button start cleanly.
                        mLoading = false;
                        mConnection = null;
                    }
                    LogUtil.V(TAG, ClassName, "MonthlyListListener onResponse() [OUT]");

                } else {
                    mLoading = false;
                }
        }

            @Override
        public void onErrorResponse(DmmApiError error) {

            if (null == mParentActivity) {
                return;
            }
            if (!isAdded()) {
                return;
            }
            LogUtil.E(TAG, ClassName, "onErrorResponse() [ERR] error:" + error.getErrorMessage());

            // An API error releases loading and shows error code "3702".
            synchronized (this) {
                mLoading = false;
                mConnection = null;
            }
            ToastUtil toastUtil = new ToastUtil(mParentActivity.getApplicationContext());
            String errorcode = ERROR_BASE_CODE + "02";
            toastUtil.showToast(getString(R.string.error_msg_toast, errorcode));
        }
    };

    /**
     * アダプタの更新通知用Runnable
     */
    private Runnable mThreadRunnable = new Runnable() {
        public void run() {
            // run only posts the notify to mHandler, which was created in the field initializer
            // with the constructing thread's Looper; the notify runs there.
            mHandler.post(
                () -> {
                    if (mStoreMonthlyContentListAdapter != null) {
                        mStoreMonthlyContentListAdapter.notifyDataSetChanged();
                    }
                }
            );
        }
    };

    /**
     * Only the out animation gets this listener.
     */
    private Animation.AnimationListener mAnimationListener = new Animation.AnimationListener() {
        @Override public void onAnimationStart(Animation animation) {
        }

        // The menu becomes GONE when the close animation ends, so the open check in the sort
        // button sees it as closed.
        @Override public void onAnimationEnd(Animation animation) {
            mSortMenuView.setVisibility(View.GONE);
        }

        @Override public void onAnimationRepeat(Animation animation) {
        }
    };

}
