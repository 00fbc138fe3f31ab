/*
 * Shows the detail screen for one free video as a single list. Eight header views hold the title
 * and prices, a buy and favorite bar, a banner, a three-way tab, info panels and user reviews, and
 * the list rows hold related free videos. Every load goes through LoadingHandler messages, which
 * are ignored while a load runs, while the list scrolls or while the fragment is paused. A detail
 * request fills the headers and related rows, then queues a playback-URL request, whose result
 * goes to the parent FreeVideoFragment, and a first page of user reviews. Shop names and ids kept
 * from the detail response decide which store screen the buy actions open.
 */
package com.galratix.app.vplayer.fragment.freevideo;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.connection.core.DmmApiError;
import com.galratix.app.connection.core.DmmListener;
import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;
import com.galratix.app.fragment.dialog2.BaseDialogFragment2;
import com.galratix.app.vplayer.DMMApplication;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.activity.MainActivity;
import com.galratix.app.vplayer.adapter.freevideo.FreeVideoListAdapter;
import com.galratix.app.vplayer.analytics.AnalyticsManager;
import com.galratix.app.vplayer.connection.BookMarkConnection;
import com.galratix.app.vplayer.connection.banner.GetBannerConnection;
import com.galratix.app.vplayer.connection.freevideo.GetFreeDetailConnection;
import com.galratix.app.vplayer.connection.freevideo.GetFreeDetailParams;
import com.galratix.app.vplayer.connection.freevideo.GetLiteVideoProxyConnection;
import com.galratix.app.vplayer.connection.review.GetReviewListConnection;
import com.galratix.app.vplayer.connection.review.GetReviewListParams;
import com.galratix.app.vplayer.entity.MonthlyContentEntity;
import com.galratix.app.vplayer.entity.connection.BookmarkEntity;
import com.galratix.app.vplayer.entity.connection.banner.GetBannerEntity;
import com.galratix.app.vplayer.entity.connection.freevideo.GetFreeDetailEntity;
import com.galratix.app.vplayer.entity.connection.freevideo.GetFreeDetailEntity.FreeItem;
import com.galratix.app.vplayer.entity.connection.freevideo.GetFreeDetailEntity.Keyword;
import com.galratix.app.vplayer.entity.connection.freevideo.GetLiteVideoProxyEntity;
import com.galratix.app.vplayer.entity.connection.review.GetReviewListEntity;
import com.galratix.app.vplayer.fragment.base.BaseListFragment;
import com.galratix.app.vplayer.parts.banner.BannerUrlParser;
import com.galratix.app.vplayer.parts.banner.BannerView;
import com.galratix.app.vplayer.parts.detail.MonthlyDetailItemCommentImpl;
import com.galratix.app.vplayer.parts.detail.MonthlyDetailItemInformationImpl;
import com.galratix.app.vplayer.parts.detail.MonthlyDetailItemInformationImpl.DetailItemInformation;
import com.galratix.app.vplayer.parts.freevideo.FreeVideoDetailContentsImpl;
import com.galratix.app.vplayer.parts.freevideo.FreeVideoDetailInfoContentsImpl;
import com.galratix.app.vplayer.parts.freevideo.FreeVideoDetailNaviImpl;
import com.galratix.app.vplayer.parts.freevideo.FreeVideoListItemImpl;
import com.galratix.app.vplayer.parts.freevideo.FreeVideoListItemImpl.FreeVideoListItem;
import com.galratix.app.vplayer.parts.freevideo.FreeVideoSortTabImpl;
import com.galratix.app.vplayer.parts.header.fragment.SearchFragment;
import com.galratix.app.vplayer.parts.review.ReviewListView;
import com.galratix.app.vplayer.parts.review.ReviewView;
import com.galratix.app.vplayer.receiver.VplayerBroadcastReceiver;
import com.galratix.app.vplayer.utility.DialogHelper;
import com.galratix.app.vplayer.utility.LoginUtil;
import com.galratix.app.vplayer.utility.StringUtil;
import com.galratix.app.vplayer.utility.ToolbarController;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * お得な動画 詳細表示用 Fragment
 *
 */
public class FreeVideoDetailFragment extends BaseListFragment implements AdapterView.OnItemClickListener,
        AbsListView.OnScrollListener, BaseDialogFragment2.DialogListener2 {

    /* =============================================================================
     * 定数
     * ============================================================================= */
    /** エラーコード 共通 */
    public static final String ERROR_BASE_CODE = "11";

    /** ローディングステータス 無操作 */
    public static final int WHAT_NO_LOADING = 10;

    /** ローディングステータス 詳細 */
    public static final int WHAT_LOADING_DETAIL = 11;

    /** ローディングステータス レビュー */
    public static final int WHAT_LOADING_REVIEW = 12;

    /** ローディングステータス プロキシ */
    public static final int WHAT_LOADING_PROXY = 13;

    /** リスト表示の更新 */
    public static final int WHAT_NOTIFY = 14;

    /** ローディングステータス ブックマーク移行 */
    public static final int WHAT_ADD_BOOKMARK = 15;

    /** 詳細表示用ダイアログリクエストコード */
    public static final int REQ_DETAIL_BROWSER_DIALOG = 100;

    /** 購入先選択ダイアログリクエストコード */
    public static final int REQ_FREE_VIDEO_BUY_DIALOG = 101;

    /** レビュー 1ページあたりの件数 */
    public static final Integer NUMBER_OF_ONE_PAGE = 5;

    /** toggle用 */
    private static boolean commentAccordionFlag = true;
    /**
     * Accordion states for the comment and information panels. Both flags are static, so they are
     * shared by every instance of this fragment and last as long as the process. A panel the user
     * collapsed on one video therefore stays collapsed when loadDetail passes the flag to setValue
     * for the next video.
     */
    private static boolean informationAccordionFlag = true;

    /** 通信コネクションのタグ */
    public static final String TAG_CONNECTION = "free_video_general_list_connection";

    /* =============================================================================
     * フィールド
     * ============================================================================= */
    /** スレッドハンドラー */
    private LoadingHandler mLoadingHandler;
    /** リスト表示 */
    private ListView mFreeDetailVideoList;
    /** 動画表示エリア */
    private FrameLayout mContainer;
    /** リストアダプター */
    private FreeVideoListAdapter mFreeVideoDetailListAdapter;
    /** ヘッダのバナービュー */
    private BannerView mBannerView;
    /** ヘッダ  詳細表示部分*/
    private FreeVideoDetailContentsImpl mFreeVideoDetailContentsImpl;
    /** ヘッダ  詳細ナビ部分*/
    private FreeVideoDetailNaviImpl mFreeVideoDetailNaviImpl;
    /** ヘッダ  ソートタブ部分*/
    private FreeVideoSortTabImpl mFreeVideoSortTabImpl;
    /** ヘッダー　基本情報 */
    private FreeVideoDetailInfoContentsImpl mFreeVideoDetailInfoContentsImpl;
    /** ヘッダー　コメント */
    private MonthlyDetailItemCommentImpl mMonthlyDetailItemCommentImpl;
    /** ヘッダー　レビューリスト */
    private ReviewListView mReviewListView;
    /** ヘッダー　関連情報 */
    private MonthlyDetailItemInformationImpl mMonthlyDetailItemInformationImpl;
    /** レビューの現在のページ数 */
    private int mReviewPage = 1;
    /** コンテントID */
    private String mContentId;
    /**
     * These are copied from the last detail response. openStoreDetail tests the two shop names for
     * null to choose between a browser prompt, a choice dialog or opening a store screen directly.
     * The ids and dream type are handed to those screens, and the digital shop name also labels
     * analytics events and bookmarks.
     */
    private String mDigitalContentId;
    private String mDigitalShopName;
    private String mMonthlyContentId;
    private String mMonthlyShopName;
    private String mMonthlyDreamType;
    /** FragmentManager */
    private FragmentManager mFragmentManager;
    /**
     * Set in onCreateView so that the first onResume after it skips its reload, because
     * onCreateView has already started one through onReload.
     */
    private boolean initFragment = false;
    /**
     * User key saved by onReload: the exploit id, or guest when that id is empty. onResume reloads
     * when the current key differs, for example when guest was stored and a member id is now
     * present.
     */
    private String mUniqueId;

    /** 関連動画リスト */
    private ArrayList<FreeVideoListItemImpl.FreeVideoListItem> mListData = new ArrayList<>();
    /** 空リスト */
    private ArrayList<FreeVideoListItemImpl.FreeVideoListItem> mEmptyListData = new ArrayList<>();

    /**
     * Kept so that initConnection can call cancelAll on each of them when the fragment is
     * destroyed. Each field is replaced by a new connection on every load of its kind, so it holds
     * only the latest request object.
     */
    private GetFreeDetailConnection<GetFreeDetailEntity> mGetFreeDetailConnection;
    private GetReviewListConnection<GetReviewListEntity> mGetReviewListConnection;
    private GetLiteVideoProxyConnection<GetLiteVideoProxyEntity> mGetLiteVideoProxyConnection;
    private BookMarkConnection<BookmarkEntity> mBookMarkConnection;


    /** ブロードキャストレシーバ */
    private VplayerBroadcastReceiver mVplayerBroadcastReceiver;

    /* =============================================================================
     * onAttach
     * ============================================================================= */
    @Inject
    DMMAuthHostService dmmAuthHostService;
    /**
     * Both services are filled in onAttach. The user secrets service supplies the exploit id used
     * for the guest or member choice, the reload key and bookmarks. The auth service answers
     * isLogin for the favorite action.
     */
    @Inject
    UserSecretsHostService userSecretsHostService;
    /**
     * onAttach
     * @param context Context
     */
    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so the services already exist when any later
        // lifecycle method or header listener reads them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }
    /* =============================================================================
     *  onCreateView
    * ============================================================================= */

    /**
     * onCreateView
     * @param inflater inflater
     * @param container container
     * @param savedInstanceState Bundle
     * @return view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // 表示テーマを設定
        View view = inflater.cloneInContext(new ContextThemeWrapper(getActivity(),R.style.free_video_list_view)).inflate(R.layout.fragment_free_video_detail, container, false);

        // The video area is made visible only after a detail response that carries related items.
        mContainer = (FrameLayout) view.findViewById(R.id.free_detail_view);

        mFreeDetailVideoList = (ListView) view.findViewById(R.id.free_detail_list);
        // Must run after the list is found, because initializeListView adds the headers, footer
        // and adapter to it. It returns early when no activity is attached, which leaves the list
        // without an adapter.
        initializeListView();

        // ローディングハンドラ取得
        mLoadingHandler = new LoadingHandler();
        // The handler is bound before onReload further down, because reloadList posts to it and
        // processMessage ignores messages while no fragment is bound.
        mLoadingHandler.resume(this);
        initFragment = true;

        // Arguments must be set, because getString is called on this bundle without a null check.
        // A missing or empty content_id or shop_name leaves the empty string in place.
        Bundle args = getArguments();
        String detailContentId = "";
        if(args.getString("content_id") != null && !args.getString("content_id").isEmpty()) {
        	detailContentId = args.getString("content_id");
        }
        String detailShopName = "";
        if(args.getString("shop_name") != null && !args.getString("shop_name").isEmpty()) {
        	detailShopName = args.getString("shop_name");
        }

        // The screen name is sent only when both values are present and the shop is one of the
        // four names checked below. Any other shop leaves event empty, so nothing is sent. For
        // example, shop videoa with id abc123 gives a path ending in
        // videoa/-/detail/=/cid=abc123/.
        if(!detailContentId.isEmpty() && !detailShopName.isEmpty()) {

            // Google Analytics トラッキング
            AnalyticsManager googleAnalytics = AnalyticsManager.getInstance(((DMMApplication) getActivity().getApplication()));
            String event = "";


            if("videoa".equals(detailShopName)) {
            	event = "r18/android/free/videoa/-/detail/=/cid=" + detailContentId + "/";
            } else if("videoc".equals(detailShopName)) {
            	event = "r18/android/free/videoc/-/detail/=/cid=" + detailContentId + "/";
            } else if("anime".equals(detailShopName)) {
            	event = "r18/android/free/anime/-/detail/=/cid=" + detailContentId + "/";
            } else if("nikkatsu".equals(detailShopName)) {
            	event = "r18/android/free/nikkatsu/-/detail/=/cid=" + detailContentId + "/";
            }

            if(!event.isEmpty()) {
            	googleAnalytics.sendScreenName(event);
            }
        }
        
        // リストをロード
        onReload(args);

        // The receiver listens for the tab broadcast action. Priority 500 places it among other
        // receivers of ordered broadcasts for that action.
        IntentFilter intentFilter = new IntentFilter("broadcast_tab_fragment");
        intentFilter.setPriority(500);
        // A receiver left over from an earlier onCreateView is unregistered first. Without this,
        // recreating the view would leave two receivers that both reload the list.
        if (null != mVplayerBroadcastReceiver) {
            getActivity().unregisterReceiver(mVplayerBroadcastReceiver);
        }
        mVplayerBroadcastReceiver = new VplayerBroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String broadcastAction = intent.getStringExtra("broadcast_action");
                // A login or logout toggle reloads with null args. The user key and banner are
                // refreshed and the list is cleared, but the detail message then carries no
                // bundle, which processMessage ignores.
                if ("toggle_login_display".equals(broadcastAction)) {
                    // ログイン→ログアウト→ログインの場合、もしくはログアウト→ログイン→ログアウトの場合を考慮してリロードする
                    onReload(null);
                }
            }
        };
        getActivity().registerReceiver(mVplayerBroadcastReceiver, intentFilter);

        return view;
    }


    /* =============================================================================
     * onPause
     * ============================================================================= */

    /**
     * onPause
     */
    @Override
    public void onPause() {

        // ローディングストップ
        if (null != mLoadingHandler) {
            // Unbinding the fragment makes processMessage ignore every message until onResume
            // binds it again.
            mLoadingHandler.pause();
        }

        super.onPause();
    }

    /* =============================================================================
     * onResume
     * ============================================================================= */

    /**
     * onResume
     */
    @Override
    public void onResume() {

        super.onResume();
        
        // ローディングハンドラ取得
        if (null == mLoadingHandler) {
            // A new handler is made only if none exists yet; otherwise the one from onCreateView
            // is bound again.
            mLoadingHandler = new LoadingHandler();
        }

        mLoadingHandler.resume(this);

        // 初回の表示の場合は処理しない
        if(initFragment) {
            // The first resume after onCreateView is skipped, because that call already loaded the
            // list. Every later resume checks the user key instead.
            initFragment =false;
        } else {
            // UniqueIDの変更があったらリロードする
            if(mUniqueId == null || mUniqueId.isEmpty() || !mUniqueId.equals(userSecretsHostService.fetchUserSecrets().getExploitId().isEmpty()
                    ? "guest" : userSecretsHostService.fetchUserSecrets().getExploitId())) {
                // Reloads when no key was stored or the key differs. For example, guest was stored
                // and the exploit id is now non-empty after logging in on another screen.
                onReload(null);
            }
        }


        // ヘッダデータを再取得(ログイン→ログアウト→ログインの場合を考慮)
        initHeader();
    }

    /* =============================================================================
     * onDestroy
     * ============================================================================= */

    /**
     * onDestroy
     */
    @Override
    public void onDestroy() {
        // Cancels the in-flight requests tagged with TAG_CONNECTION before the receiver is
        // removed.
        initConnection();

        // Without an activity the receiver is not unregistered and the field is left as it is.
        if (null != getActivity()) {
            getActivity().unregisterReceiver(mVplayerBroadcastReceiver);
            mVplayerBroadcastReceiver = null;
        }

        super.onDestroy();

    }

    /* =============================================================================
     * onItemClick
     * ============================================================================= */

    /**
     * onItemClick
     * @param parent AdapterView<?>
     * @param view View
     * @param position int
     * @param id long
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    	// Clicks are ignored once the fragment is detached or has no parent, because the parent is
    	// cast to FreeVideoFragment below.
    	if(!isAdded() || getParentFragment() == null) {
    		return;
    	}
    	
    	FreeVideoFragment fragment = (FreeVideoFragment)getParentFragment();

        AnalyticsManager googleAnalytics = AnalyticsManager.getInstance(((DMMApplication) getActivity().getApplication()));
        // The event label joins a fixed prefix with the digital shop name saved from the current
        // detail response.
        googleAnalytics.sendEvent("Recommend", "r18_free_detail_" + mDigitalShopName, "recommend");

        // The header count is read at click time because it can change: there are eight headers,
        // or seven after reloadBanner removes the banner.
        int headerViewListCount = mFreeDetailVideoList.getHeaderViewsCount();

        fragment.setMovieMax();

        // Positions below the header count belong to headers. With eight headers, position 8 maps
        // to adapter item 0 and position 10 to item 2; with seven headers, position 7 maps to item
        // 0.
        if(position > headerViewListCount - 1) {
            FreeVideoListItem item = (FreeVideoListItem)mFreeVideoDetailListAdapter.getItem(position - headerViewListCount);

            if (item != null) {
                Bundle args = new Bundle();
                // Only the content id is passed. loadDetail needs nothing else, and the shop names
                // come back in its response.
                args.putString("content_id", item.contentId);

                // Uses reloadList rather than onReload, so the banner and the saved user key are
                // left unchanged.
                reloadList(args);
            }
        }
    }


    /* =============================================================================
     * onScrollStateChanged
     * ============================================================================= */

    /**
     * onScrollStateChanged
     * @param view AbsListView
     * @param scrollState int
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        // Any non-idle state counts as scrolling. processMessage then ignores every message sent
        // from this file, because all of them use arg1 0 or 2 and so need scrolling to be false.
        mLoadingHandler.scrolling = (AbsListView.OnScrollListener.SCROLL_STATE_IDLE != scrollState);
    }

    /* =============================================================================
     * onScroll
     * ============================================================================= */

    /**
     * onScroll
     * @param view AbsListView
     * @param firstVisibleItem int
     * @param visibleItemCount int
     * @param totalItemCount int
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    /* =============================================================================
     * onDialogResult
     * ============================================================================= */

    /**
     * ダイアログ処理
     * @param requestCode int
     * @param resultCode int
     * @param dialog DialogInterface
     */
    @Override
    public void onDialogResult(int requestCode, int resultCode, DialogInterface dialog) {
        // Only the two request codes raised by openStoreDetail are handled. Other codes, and
        // buttons not tested below, do nothing.
        switch (requestCode) {
            case REQ_DETAIL_BROWSER_DIALOG:
                //処理開始
                if (resultCode == DialogInterface.BUTTON_POSITIVE) {
                    openBrowserFreeVideoDetail();
                }
                break;
            case REQ_FREE_VIDEO_BUY_DIALOG:
                // In the buy dialog the positive button opens the digital store screen and the
                // negative button the monthly one.
                if (resultCode == DialogInterface.BUTTON_POSITIVE) {
                    openStoreDigitalDetail();
                } else if (resultCode == DialogInterface.BUTTON_NEGATIVE) {
                    openStoreMonthlyDetail();
                }
                break;
        }
    }

    /* =============================================================================
     * initHeader
     * ============================================================================= */

    /**
     * Headerの初期化
     */
    @Override
    protected void initHeader() {

        // Assumes the host is MainActivity; the cast fails on any other activity.
        MainActivity activity = (MainActivity) getActivity();

        ToolbarController controller = activity.getToolbarController();

        // Toolbarのコントローラがnullなら処理しない
        if (controller != null) {
            // リロードボダンのセット
            controller.settingButtonItem(com.galratix.app.vplayer.utility.ToolbarController.ToolbarItemTag.RELOAD, new View.OnClickListener() {

                // Toolbar reload: scrolls to the top, then reloads the current mContentId through
                // reloadList, so the banner is not refreshed.
                @Override
                public void onClick(View view) {
                    
                    if (mFreeDetailVideoList != null) {

                        // リストの一番上まで戻る
                        mFreeDetailVideoList.setSelection(0);
                    }

                    Bundle args = new Bundle();
                    args.putString("content_id", mContentId);

                    reloadList(args);
                }
            });

            // 検索ボタンのセット
            activity.setOnSearchClickListener(new SearchFragment.OnSearchClickListener() {

                // A search hands the keyword to the parent, which shows its list fragment with the
                // other three values empty. It does nothing when there is no parent.
                @Override
                public void onSearchClick(String keyword, boolean sal, String keywordGenre, String maker) {

                    // 親フラグメントがnullだったら処理しない
                    FreeVideoFragment fragment = (FreeVideoFragment) getParentFragment();
                    if (null == fragment) return;

                    fragment.showListFragment("", "", keyword, "");
                }
            });
        }
    }

    /* =============================================================================
     * initConnection
     * ============================================================================= */

    @Override
    protected void initConnection() {

        // Each cancelAll removes that connection's requests started with TAG_CONNECTION. The null
        // checks cover connections that were never created because that kind of load never ran.
        if (mGetFreeDetailConnection != null) {
            mGetFreeDetailConnection.cancelAll(TAG_CONNECTION);
        }
        
        if (mGetReviewListConnection != null) {
            mGetReviewListConnection.cancelAll(TAG_CONNECTION);
        }

        if (mGetLiteVideoProxyConnection != null) {
            mGetLiteVideoProxyConnection.cancelAll(TAG_CONNECTION);
        }

        if (mBookMarkConnection != null) {
            mBookMarkConnection.cancelAll(TAG_CONNECTION);
        }

    }

    /* =============================================================================
     * clearList
     * ============================================================================= */
    /**
     * clearList Listをクリアする (入替を行う場合に先頭から差し替えを行うため)
     * @param obj Object
     */
    protected void clearList(Object obj) {
        // Called from WHAT_NO_LOADING, which sets loading to true. The last step sets it back to
        // false, so the next queued message, such as the detail load, can run.
        super.clearList();
        
        // リストの一番上まで戻る
        mFreeDetailVideoList.setSelection(0);
        
        // The adapter is cleared first so it holds only the new list. A null obj leaves it empty,
        // mListData shows related videos and mEmptyListData shows one blank row.
        mFreeVideoDetailListAdapter.clearItems();

        if (obj != null) {
            // Unchecked cast: callers must pass either an ArrayList of FreeVideoListItem or null.
            mFreeVideoDetailListAdapter.addItems((ArrayList<FreeVideoListItemImpl.FreeVideoListItem>)obj);
        }

        mLoadingHandler.loading = false;
    }


    /* =============================================================================
     * showEmptyList
     * ============================================================================= */

    /**
     *  空リストを表示する
     */
    @Override
    protected void showEmptyList() {
    }

    /* =============================================================================
     * hideEmptyList
     * ============================================================================= */

    /**
     *  空リストを非表示にする
     */
    @Override
    protected void hideEmptyList() {
    }

    /* =============================================================================
     * initializeListView
     * ============================================================================= */

    /**
     * ListViewの初期化を行う
     */
    @Override
    protected void initializeListView() {


        // Returns before touching any view when no activity is attached, which leaves the adapter
        // and listeners unset.
        Activity contextActivity = getActivity();

        if (null == contextActivity) {
            return;
        }
        // ヘッダ部分を追加
        if(mFreeDetailVideoList.getHeaderViewsCount() == 0) {
            // Headers are built only while the list has none, so a second call does not add them
            // again. The anonymous subclasses below route each header's clicks back into this
            // fragment.
            mFreeVideoDetailContentsImpl  = new FreeVideoDetailContentsImpl(contextActivity, null);
            mFreeVideoDetailNaviImpl = new FreeVideoDetailNaviImpl(contextActivity, null){
                @Override
                public void onClickBuy() {

                    // Google Analytics トラッキング
                    AnalyticsManager googleAnalytics = AnalyticsManager.getInstance(((DMMApplication) getActivity().getApplication()));
                    // Buy action: logs the event, then openStoreDetail picks a store screen from
                    // the saved shop names.
                    googleAnalytics.sendEvent("Store", "r18_free_detail_" + mDigitalShopName, "store-movie");

                    FreeVideoDetailFragment.this.openStoreDetail();
                }

                @Override
                public void onClickFavorite(final String productId) {

                    // productId comes from the navi view. loadDetail sets it to the bookmark
                    // product id, or to the digital content id when the content isNijigen.
                    if(!isAdded()) {
                        return;
                    }

                    // A logged-in user is first refreshed through autoLogin. Both a failed refresh
                    // and a logged-out user get the login-required toast, and no request is sent.
                    if(dmmAuthHostService.isLogin()) {
                        LoginUtil.autoLogin(dmmAuthHostService,new LoginUtil.OnAutoLoginListener() {
                            @Override
                            public void onCompleteAutoLogin(boolean result) {
                                if (result) {
                                    String exploitId = userSecretsHostService.fetchUserSecrets().getExploitId();
                                    Bundle args = new Bundle();
                                    args.putString("product_id", productId);
                                    args.putString("member_id", exploitId);
                                    // The bookmark is filed under the digital shop name from the
                                    // last detail response. The handler then calls addBookMark
                                    // with this bundle.
                                    args.putString("shop_name", mDigitalShopName);

                                    // ブックマーク追加コネクション実行
                                    mLoadingHandler.sendMessage(mLoadingHandler.obtainMessage(WHAT_ADD_BOOKMARK, 0, 0, args));
                                } else {
                                    Toast.makeText(contextActivity, getString(R.string.add_bookmark_error_login), Toast.LENGTH_LONG).show();
                                }
                            }
                        });
                    } else {
                        Toast.makeText(contextActivity, getString(R.string.add_bookmark_error_login), Toast.LENGTH_LONG).show();
                    }
                }
            };
            mFreeVideoSortTabImpl = new FreeVideoSortTabImpl(contextActivity, null, false) {
                @Override
                public void onClickRanking() {

                    // Google Analytics トラッキング
                    AnalyticsManager googleAnalytics = AnalyticsManager.getInstance(((DMMApplication) getActivity().getApplication()));
                    googleAnalytics.sendEvent("Menu", "r18_free_detail_" + mDigitalShopName, "Content-detail");

                    // Detail tab: shows the info and comment panels and the information panel, but
                    // hides the information panel when neither shop name is known. The user review
                    // list is hidden.
                    super.onClickRanking();
                    mFreeVideoDetailInfoContentsImpl.setVisibility(View.VISIBLE);
                    mMonthlyDetailItemCommentImpl.setVisibility(View.VISIBLE);
                    if (mDigitalShopName == null && mMonthlyShopName == null) {
                        mMonthlyDetailItemInformationImpl.setVisibility(View.GONE);
                    } else {
                        mMonthlyDetailItemInformationImpl.setVisibility(View.VISIBLE);
                    }
                    mReviewListView.setVisibility(View.GONE);
                    hideListFooter();

                    // The related rows are put back only when the adapter looks empty, meaning
                    // zero items or a single item that is null.
                    if (mFreeVideoDetailListAdapter.getCount() == 1) {
                        if (mFreeVideoDetailListAdapter.getItem(0) == null) {
                            mLoadingHandler.sendMessage(mLoadingHandler.obtainMessage(WHAT_NO_LOADING, 2, 0, mListData));
                        }
                    } else if (mFreeVideoDetailListAdapter.getCount() == 0) {
                            mLoadingHandler.sendMessage(mLoadingHandler.obtainMessage(WHAT_NO_LOADING, 2, 0, mListData));
                    }

                    // 情報を最新にする
                    mLoadingHandler.sendMessage(mLoadingHandler.obtainMessage(WHAT_NOTIFY, 0, 0));
                }

                @Override
                public void onClickDate() {

                    // Google Analytics トラッキング
                    AnalyticsManager googleAnalytics = AnalyticsManager.getInstance(((DMMApplication) getActivity().getApplication()));
                    googleAnalytics.sendEvent("Menu", "r18_free_detail_" + mDigitalShopName, "Relation-freemovie");

                    super.onClickDate();

                    // Related-video tab: all four panels are hidden so that the list rows sit
                    // directly below the tab.
                    mFreeVideoDetailInfoContentsImpl.setVisibility(View.GONE);
                    mMonthlyDetailItemCommentImpl.setVisibility(View.GONE);
                    mMonthlyDetailItemInformationImpl.setVisibility(View.GONE);
                    mReviewListView.setVisibility(View.GONE);
                    hideListFooter();

                    // Uses the same empty test as the detail tab and restores mListData.
                    if (mFreeVideoDetailListAdapter.getCount() == 1) {
                        if (mFreeVideoDetailListAdapter.getItem(0) == null) {
                            mLoadingHandler.sendMessage(mLoadingHandler.obtainMessage(WHAT_NO_LOADING, 2, 0, mListData));
                        }
                    } else if (mFreeVideoDetailListAdapter.getCount() == 0) {
                            mLoadingHandler.sendMessage(mLoadingHandler.obtainMessage(WHAT_NO_LOADING, 2, 0, mListData));
                    }

                    // 情報を最新にする
                    mLoadingHandler.sendMessage(mLoadingHandler.obtainMessage(WHAT_NOTIFY, 0, 0));
                }

                @Override
                public void onClickAllRanking() {

                    // Google Analytics トラッキング
                    AnalyticsManager googleAnalytics = AnalyticsManager.getInstance(((DMMApplication) getActivity().getApplication()));
                    googleAnalytics.sendEvent("Menu", "r18_free_detail_" + mDigitalShopName, "Review");

                    super.onClickAllRanking();

                    // User review tab: only the review list header stays visible.
                    mFreeVideoDetailInfoContentsImpl.setVisibility(View.GONE);
                    mMonthlyDetailItemCommentImpl.setVisibility(View.GONE);
                    mMonthlyDetailItemInformationImpl.setVisibility(View.GONE);
                    mReviewListView.setVisibility(View.VISIBLE);
                    hideListFooter();


                    // The related rows are swapped for the single blank placeholder row. With one
                    // item this happens only when the item is non-null; with zero or two or more
                    // items it happens every time.
                    if (mFreeVideoDetailListAdapter.getCount() == 1) {
                        FreeVideoListItemImpl.FreeVideoListItem item = (FreeVideoListItemImpl.FreeVideoListItem)mFreeVideoDetailListAdapter.getItem(0);


                        if (item != null) {
                            mLoadingHandler.sendMessage(mLoadingHandler.obtainMessage(WHAT_NO_LOADING, 2, 0, mEmptyListData));
                        }
                    } else {
                        // 関連動画リストを空リストに差し替える
                        mLoadingHandler.sendMessage(mLoadingHandler.obtainMessage(WHAT_NO_LOADING, 2, 0, mEmptyListData));
                    }

                    // 情報を最新にする
                    mLoadingHandler.sendMessage(mLoadingHandler.obtainMessage(WHAT_NOTIFY, 0, 0));
                }
            };

            mFreeVideoDetailInfoContentsImpl = new FreeVideoDetailInfoContentsImpl(contextActivity,null){
                @Override
                public void onTitleClick() {
                    FreeVideoDetailFragment.this.openStoreDetail();
                }
            };

            mMonthlyDetailItemCommentImpl = new MonthlyDetailItemCommentImpl(contextActivity, null);
            mMonthlyDetailItemCommentImpl.setToggleListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // toggleContents returns the new open state. It is saved in the static flag so
                    // that the next setValue reuses it.
                    boolean result = mMonthlyDetailItemCommentImpl.toggleContents();
                    if (result) {
                        commentAccordionFlag = true;
                    } else {
                        commentAccordionFlag = false;
                    }
                }
            });
            mMonthlyDetailItemInformationImpl = new MonthlyDetailItemInformationImpl(contextActivity, null) {
                @Override
                public void onMakerClick(String keywordId) {
                    // Each keyword click opens the parent's list filtered by that keyword kind and
                    // id and sorted by ranking. For genres the kind comes from the view. Clicks do
                    // nothing when there is no parent.
                    if(getParentFragment() == null) {
                        return;
                    }
                    FreeVideoFragment fragment = (FreeVideoFragment)getParentFragment();
                    fragment.showListFragment("maker", keywordId, "", "ranking");
                }

                @Override
                public void onActressClick(String keywordId) {
                    if(getParentFragment() == null) {
                        return;
                    }
                    FreeVideoFragment fragment = (FreeVideoFragment)getParentFragment();
                    fragment.showListFragment("actress", keywordId, "", "ranking");
                }

                @Override
                public void onSeriesClick(String keywordId) {
                    if(getParentFragment() == null) {
                        return;
                    }
                    FreeVideoFragment fragment = (FreeVideoFragment)getParentFragment();
                    fragment.showListFragment("series", keywordId, "", "ranking");
                }

                @Override
                public void onGenreClick(String keywordType, String keywordId) {
                    if(getParentFragment() == null) {
                        return;
                    }
                    FreeVideoFragment fragment = (FreeVideoFragment)getParentFragment();
                    fragment.showListFragment(keywordType, keywordId, "", "ranking");
                }
            };
            mMonthlyDetailItemInformationImpl.setToggleListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean result = mMonthlyDetailItemInformationImpl.toggleContents();
                    if (result) {
                        informationAccordionFlag = true;
                    } else {
                        informationAccordionFlag = false;
                    }
                }
            });
            mReviewListView = new ReviewListView(contextActivity, null);
            // レビュー次の５件をリクエストするシグナル
            mReviewListView.setOnReviewerClickListener(new ReviewListView.OnNextLoadListener() {
                @Override
                public void requestNextReviews() {
                    // Next-page request: shop litevideo and the current content id. loadReview
                    // takes the page number from mReviewPage.
                    Bundle args = new Bundle();
                    args.putString("shop_name", "litevideo");
                    args.putString("content_id", mContentId);
                    // リクエストステータスをコールする
                    mLoadingHandler.sendMessage(mLoadingHandler.obtainMessage(WHAT_LOADING_REVIEW, 0, 0, args));
                }
            });
            // レビュー投稿ボタンをクリックした場合の通知
            mReviewListView.setOnPostReviewClickListener(new ReviewListView.OnPostReviewClickListener() {
                @Override
                public void OnPostReviewClick(String url) {
                    // Both user review links open in an external viewer through ACTION_VIEW with
                    // request code 1000.
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivityForResult(intent, 1000);
                }
            });
            // レビューをクリックした場合の処理
            mReviewListView.setOnReviewerClickListener(new ReviewListView.OnReviewerClickListener() {
                @Override
                public void OnReviewerClick(String url) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivityForResult(intent, 1000);
                }
            });

            mBannerView = new BannerView(contextActivity);
            // The order here gives the header count of eight that onItemClick subtracts. Every
            // header is added as non-selectable, so none of them produces item clicks.
            mFreeDetailVideoList.addHeaderView(mFreeVideoDetailContentsImpl,null,false);
            mFreeDetailVideoList.addHeaderView(mFreeVideoDetailNaviImpl,null,false);
            mFreeDetailVideoList.addHeaderView(mBannerView,null,false);
            mFreeDetailVideoList.addHeaderView(mFreeVideoSortTabImpl,null,false);
            mFreeDetailVideoList.addHeaderView(mFreeVideoDetailInfoContentsImpl,null,false);
            mFreeDetailVideoList.addHeaderView(mMonthlyDetailItemCommentImpl,null,false);
            mFreeDetailVideoList.addHeaderView(mMonthlyDetailItemInformationImpl,null,false);
            mFreeDetailVideoList.addHeaderView(mReviewListView,null,false);
        }

        // リストのフッダの追加
        if(mFreeDetailVideoList.getFooterViewsCount() == 0) {
            // mFooter comes from the base class and is added only while the list has no footer.
            mFreeDetailVideoList.addFooterView(mFooter);
        }
        // EmptyListをセット
        mEmptyListData.add(new FreeVideoListItemImpl.FreeVideoListItem());

        mFreeVideoDetailListAdapter = new FreeVideoListAdapter(contextActivity, mImageLoader);
        // The adapter starts with the placeholder row from mEmptyListData, the list that the
        // review tab swaps back in.
        mFreeVideoDetailListAdapter.addItems(mEmptyListData);

        // This fragment handles both item clicks and scroll state; the scroll state feeds the
        // handler's scrolling flag.
        mFreeDetailVideoList.setAdapter(mFreeVideoDetailListAdapter);
        mFreeDetailVideoList.setOnItemClickListener(this);
        mFreeDetailVideoList.setOnScrollListener(this);
    }

    // リスト用
    /**
     * @category コンテントリロード
     */
    @Override
    public void onReload(Bundle args) {
        // uniqueIdを保存
        mUniqueId = userSecretsHostService.fetchUserSecrets().getExploitId().isEmpty() ? "guest" : userSecretsHostService.fetchUserSecrets().getExploitId();

        // バナーを再読み込み
        reloadBanner();
        // データモデルをゼロクリアして再ロード
        reloadList(args);
    }

    /**
     * バナーリロード処理
     */
    public void reloadBanner() {
        // Does nothing before initializeListView has built the banner header.
        if (null == mBannerView) {
            return;
        }

        // Fixed query that selects the banners for this screen.
        Map<String, Object> parameterMap = new HashMap<>();

        parameterMap.put("service", "digital");
        parameterMap.put("category", "free_detail_top_app");
        parameterMap.put("site", "adult");


        new GetBannerConnection<GetBannerEntity>(getActivity(),
                "Digital_Smartphone.GetSpTopic",
                parameterMap,
                GetBannerEntity.class,
                new DmmListener<GetBannerEntity>() {
                    @Override
                    public void onResponse(GetBannerEntity response) {
                        // A null data block or an empty banner list removes the banner header,
                        // which drops the header count from eight to seven.
                        if (response.getData() == null ||
                                response.getData().getBanners() == null ||
                                response.getData().getBanners().size() <= 0) {

                            // バナー情報が取れなかった場合はバナーを削除して非表示にする
                            mFreeDetailVideoList.removeHeaderView(mBannerView);

                            return;
                        }

                        // イメージ表示
                        mBannerView.show(response.getData().getBanners(), userSecretsHostService, position -> {
                            if(getParentFragment() == null) {
                                return;
                            }

                            FreeVideoFragment fragment = (FreeVideoFragment) getParentFragment();
                            // The clicked banner's url is parsed, and the parent decides where to
                            // navigate. Nothing happens when there is no parent.
                            BannerUrlParser paraser = new BannerUrlParser(mBannerView.getBannerUrl(position));
                            fragment.clickBanner(paraser);
                        });
                    }

                    @Override
                    public void onErrorResponse(DmmApiError error) {
                        if (isAdded()) {
                            // Error toasts join ERROR_BASE_CODE with a two-digit suffix, so this
                            // API error shows 1101 and the network error below shows 1102. No
                            // toast is shown once the fragment is detached.
                            Toast.makeText(getActivity(), getString(R.string.error_msg_toast, ERROR_BASE_CODE + "01"), Toast.LENGTH_LONG).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        if (isAdded()) {
                            Toast.makeText(getActivity(), getString(R.string.error_msg_toast, ERROR_BASE_CODE + "02"), Toast.LENGTH_LONG).show();
                        }
                    }
                }
        ).connection();
    }

    /* =============================================================================
     * reloadList
     * ============================================================================= */
    /**
     * reloadList
     */
    @Override
    public void reloadList(Bundle args) {

        // ローディングをスタートする
        mLoadingHandler.sendMessage(mLoadingHandler.obtainMessage(WHAT_NO_LOADING, 2, 0));

        // リストを更新する
        mLoadingHandler.sendMessage(mLoadingHandler.obtainMessage(WHAT_LOADING_DETAIL, 0, 0, args));
    }


    //////////////////////////////////////////
    // 詳細
    //////////////////////////////////////////
    /**
     * loadDetail 無料動画の詳細をロードする
     *
     * @param args ロードする項目
     */
    public void loadDetail(final Bundle args) {

        // Exits when no activity is attached.
        if(null == getActivity()) {
            return;
        }

        final String contentId = args.getString("content_id");

        // Without a content id nothing is requested. Otherwise the headers are reset before the
        // request: user review paging restarts at 1, the navi bar and sort tab stay hidden until
        // the response, and the panels are cleared.
        if(null != contentId && !contentId.isEmpty()) {
            mContentId = contentId;
            mReviewPage = 1;
            mFreeVideoDetailNaviImpl.setVisibility(View.INVISIBLE);
            mFreeVideoDetailContentsImpl.initView();
            mFreeVideoSortTabImpl.setVisibility(View.INVISIBLE);
            mFreeVideoDetailInfoContentsImpl.initView();
            mMonthlyDetailItemCommentImpl.initView();
            mMonthlyDetailItemInformationImpl.initView(false);
            mReviewListView.initView();

            // The second argument is guest when the exploit id is empty and member otherwise.
            Map<String, Object> parameterMap = userSecretsHostService.fetchUserSecrets().getExploitId().isEmpty() ?
                    GetFreeDetailParams.getProxyParameter(mContentId,"guest") : GetFreeDetailParams.getProxyParameter(mContentId,"member") ;

            mGetFreeDetailConnection = new GetFreeDetailConnection<GetFreeDetailEntity>(getActivity(),
                    parameterMap, GetFreeDetailEntity.class, new DmmListener<GetFreeDetailEntity>() {
                @Override
                public void onResponse(GetFreeDetailEntity response) {

                    GetFreeDetailEntity.Data data = response.data;

                    // 処理を抜ける
                    if (null == data) {
                        // With no data, loading ends, and on the first page showEmptyList runs; it
                        // has an empty body in this class.
                        mLoadingHandler.loading = false;

                        if (mPage == 1) {
                            // 空リストデータを表示する
                            showEmptyList();
                        }
                        return;
                    }

                    // 空リストを非表示
                    hideEmptyList();
                    // Saved for openStoreDetail, the store screens, bookmarks and analytics
                    // labels.
                    mDigitalContentId = data.getDigitalContentId();
                    mDigitalShopName = data.getDigitalShopName();
                    mMonthlyContentId = data.getMonthlyContentId();
                    mMonthlyShopName = data.getMonthlyShopName();
                    mMonthlyDreamType = data.getMonthlyDreamType();

                    GetFreeDetailEntity.MutualLink digitalPrice = null;
                    GetFreeDetailEntity.MutualLink monthlyPrice = null;

                    // Each price is the formatted amount followed by its currency. A missing link
                    // or price leaves an empty string in that slot.
                    if (data.mutualLinks != null && data.mutualLinks.containsKey("digital")) {
                        digitalPrice = data.mutualLinks.get("digital");
                    }
                    String digital = "";
                    if (digitalPrice != null && digitalPrice.price != null) {
                        digital = StringUtil.moneyFormat(digitalPrice.price) + digitalPrice.currency;
                    }

                    if (data.mutualLinks != null && data.mutualLinks.containsKey("monthly")) {
                        monthlyPrice = data.mutualLinks.get("monthly");
                    }
                    String monthly = "";
                    if (monthlyPrice != null && monthlyPrice.price != null) {
                        monthly = StringUtil.moneyFormat(monthlyPrice.price) + monthlyPrice.currency;
                    }
                    if (data.contentData != null) {
                        if (data.contentData.digital != null && data.contentData.digital.bookmarkProductId != null) {
                            // The favorite id is set only when the digital data carries a bookmark
                            // product id. isNijigen content uses the digital content id instead of
                            // that product id.
                            if(data.isNijigen()) {
                                mFreeVideoDetailNaviImpl.setValue(data.getDigitalContentId());
                            } else {
                                mFreeVideoDetailNaviImpl.setValue(data.contentData.digital.bookmarkProductId);
                            }
                        }
                    } // if (response.data.contentData != null) {

                    // The title and both prices go to the top header. The info header gets the
                    // image, title and play count converted to an int.
                    mFreeVideoDetailContentsImpl.setValue(data.title, digital, monthly);


                    mFreeVideoDetailInfoContentsImpl.setValue(data.packageImgUrl,
                                                              data.title,
                                                              StringUtil.string2int(data.allPlayCount),
                                                              mImageLoader);

                    // The saved accordion flag keeps the panel open or closed as the user last
                    // left it.
                    mMonthlyDetailItemCommentImpl.setValue(response.data.description, commentAccordionFlag);

                    DetailItemInformation detailItemInformation = new DetailItemInformation();
                    ArrayList<DetailItemInformation.Data> detailItemInformationDataActressList = null;
                    ArrayList<DetailItemInformation.Data> detailItemInformationMakerList = null;
                    ArrayList<DetailItemInformation.Data> detailItemInformationKeyList = null;

                    // Actress, maker, keyword and series entries are copied into
                    // DetailItemInformation. Missing or empty lists leave those fields unset.
                    if (response.data.getActress() != null && response.data.getActress().size() > 0) {
                        detailItemInformationDataActressList = new ArrayList<DetailItemInformation.Data>();
                        for (Keyword keyword : response.data.getActress()) {
                            DetailItemInformation.Data actressData = new DetailItemInformation.Data();
                            actressData.id = keyword.id;
                            actressData.name = keyword.name;
                            detailItemInformationDataActressList.add(actressData);
                        }
                        detailItemInformation.actresses = detailItemInformationDataActressList;
                    }

                    if (response.data.getMaker() != null && response.data.getMaker().size() > 0) {
                        detailItemInformationMakerList = new ArrayList<DetailItemInformation.Data>();
                        for (Keyword keyword : response.data.getMaker()) {
                            DetailItemInformation.Data makerData = new DetailItemInformation.Data();
                            makerData.id = keyword.id;
                            makerData.name = keyword.name;
                            detailItemInformationMakerList.add(makerData);
                        }
                        // Only the first maker is kept, even when several are returned.
                        detailItemInformation.maker = detailItemInformationMakerList.get(0);
                    }

                    if (response.data.getKeyword() != null && response.data.getKeyword().size() > 0) {
                        detailItemInformationKeyList = new ArrayList<DetailItemInformation.Data>();
                        for (Keyword keyword : response.data.getKeyword()) {
                            DetailItemInformation.Data keywordData = new DetailItemInformation.Data();
                            keywordData.id = keyword.id;
                            keywordData.name = keyword.name;
                            // Keyword entries get the fixed type keyword.
                            keywordData.type = "keyword";
                            detailItemInformationKeyList.add(keywordData);
                        }
                        detailItemInformation.keywords = detailItemInformationKeyList;

                    }

                    if (response.data.getSeries() != null) {
                        DetailItemInformation.Data  series = new DetailItemInformation.Data();
                        series.id = response.data.getSeries().id;
                        series.name = response.data.getSeries().name;
                        detailItemInformation.series = series;
                    }

                    mMonthlyDetailItemInformationImpl.setValue(detailItemInformation, informationAccordionFlag, false);

                     // 関連動画をリストに登録

                    mListData.clear();
                    // Related videos: mListData is cleared first. When the response has no
                    // freeItems the method returns here, so the video area and tabs are not shown
                    // and no playback or user review request is made.
                    Map<String, FreeItem> items = response.data.freeItems;
                    if (items == null) {
                        mLoadingHandler.loading = false;
                        return;
                    }

                    // Each map entry becomes a row whose content id is the map key, and the rating
                    // count is fixed at 0. Row order follows the map's iteration order.
                    for (Map.Entry<String, FreeItem> entry : items.entrySet()) {
                        FreeItem freeItem = entry.getValue();

                        FreeVideoListItem listItem = new FreeVideoListItem();
                        // アイテム作成
                        listItem.title = freeItem.title;
                        listItem.playCount = freeItem.playCount;
                        listItem.averageRatingCount = 0;
                        listItem.imageUrl = freeItem.getPackageImageUrl();
                        listItem.contentId = entry.getKey();

                        mListData.add(listItem);
                    }

                    // Loading ends before the follow-up messages below are posted, because
                    // processMessage ignores messages while loading is true.
                    mLoadingHandler.loading = false;

                    // リストを最新に
                    mLoadingHandler.sendMessage(mLoadingHandler.obtainMessage(WHAT_NOTIFY, 0, 0));

                    // 表示をONにする
                    mContainer.setVisibility(View.VISIBLE);

                    mFreeVideoDetailNaviImpl.setVisibility(View.VISIBLE);
                    mFreeVideoSortTabImpl.setVisibility(View.VISIBLE);
                    // Selecting the detail tab shows the info panels and, when the adapter looks
                    // empty, fills it with mListData.
                    mFreeVideoSortTabImpl.onClickRanking();

                    // リダイレクト処理
                    Bundle args = new Bundle();
                    // The proxy request gets the ids from the content block. loadProxy uses fid
                    // and bid for its query and passes the content id and guest id on to the
                    // player.
                    args.putString("content_id", data.content.contentId);
                    args.putString("fid", data.content.fid);
                    args.putString("bid", data.content.bid);
                    args.putString("guest_id", data.content.guestId);

                    // リクエストステータスをコールする
                    mLoadingHandler.sendMessage(mLoadingHandler.obtainMessage(WHAT_LOADING_PROXY, 0, 0, args));
                    // リクエストステータスをコールする
                    Bundle reviewArgs = new Bundle();
                    // The first page of user reviews follows; the page count was reset to 1
                    // earlier in this method.
                    reviewArgs.putString("shop_name", "litevideo");
                    reviewArgs.putString("content_id", mContentId);
                    mLoadingHandler.sendMessage(mLoadingHandler.obtainMessage(WHAT_LOADING_REVIEW, 0, 0, reviewArgs));
                }

                @Override
                public void onErrorResponse(DmmApiError error) {
                    // ローディングを終了する
                    mLoadingHandler.loading = false;
                    // mPage comes from the base list. This API error shows code 1103, and network
                    // errors below show 1104.
                    if (mPage == 1) {
                        // 空リストデータを表示する
                        showEmptyList();
                    }
                    if (null != getActivity()) {
                        Toast.makeText(getActivity(), getString(R.string.error_msg_toast,
                                                                     ERROR_BASE_CODE + "03"),
                                                                     Toast.LENGTH_LONG).show();
                    }

                }
            },new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // ローディングを終了する
                    mLoadingHandler.loading = false;

                    if (mPage == 1) {
                        // 空リストデータを表示する
                        showEmptyList();
                    }

                    if (null != getActivity()) {
                        Toast.makeText(getActivity(), getString(R.string.error_msg_toast,
                                                                     ERROR_BASE_CODE + "04"),
                                                                     Toast.LENGTH_LONG).show();
                    }

                }
            }
            );
            // コネクション実行
            mGetFreeDetailConnection.connection(TAG_CONNECTION);
        }

    }

    //////////////////////////////////////////
    // レビュー
    //////////////////////////////////////////
    /**
     * loadReview アイテムをロードする
     *
     * @param args ロードする項目
     */
    private void loadReview(final Bundle args) {

        // Both values must be non-empty, otherwise no request is made.
        final String shopName = args.getString("shop_name");
        final String contentId = args .getString("content_id");

        final Activity activity = getActivity();

        if(null == activity) {
            return;
        }

        if (!DmmCommonUtil.isEmpty(shopName) && !DmmCommonUtil.isEmpty(contentId)) {

            // The page size is NUMBER_OF_ONE_PAGE, which is 5, and the page number comes from
            // mReviewPage: the first call asks for page 1, the next for page 2.
            Map<String, Object> parameterMap = GetReviewListParams.getProxyParameter(shopName, contentId, mReviewPage, NUMBER_OF_ONE_PAGE);


            // レビューリストコネクション実行
            mGetReviewListConnection = new GetReviewListConnection<GetReviewListEntity>(
                    activity,
                    "Review.List",
                    parameterMap,
                    GetReviewListEntity.class,
                    new DmmListener<GetReviewListEntity>() {
                            @Override
                            public void onResponse(GetReviewListEntity response) {

                                // 処理を抜ける
                                GetReviewListEntity.Data data = response.getData();
                                if (null == data) {
                                    mLoadingHandler.loading = false;
                                    return;
                                }

                                // 一度目の表示の場合は、基本情報を登録
                                if (mReviewPage == 1) {
                                    // Totals and the average are set only on page 1, and the
                                    // average is also passed to the info header.
                                    mReviewListView.initReviewData("litevideo",
                                                                          mContentId,
                                                                          data.getTotalReviewCount(),
                                                                          data.getReviewAverage(),
                                                                          data.getCommentCount());

                                    // 詳細トピックへ評価を通知
                                    mFreeVideoDetailInfoContentsImpl.setReviewValue(data.getReviewAverage());
                                }

                                 // リストを取得
                                  List<GetReviewListEntity.ListItem> items = data.listItems;

                                  ArrayList<ReviewView.ViewParameter> parameterList = new ArrayList<ReviewView.ViewParameter>();
                                  if (items != null) {
                                      for (GetReviewListEntity.ListItem item : items) {
                                          // Null entries are skipped and add no row.
                                          if (item == null) {
                                               continue;
                                          }
                                          ReviewView.ViewParameter param = new ReviewView.ViewParameter();
                                          // レビュー値
                                          param.ratingText = item.value;
                                          // タイトル
                                          param.titleText = item.title;
                                          // 本文
                                          param.bodyText = item.text;
                                          // レビュワー名
                                          param.reviewerName = item.nickname;
                                          // レビュー日付
                                          param.dateText = item.releaseDate;
                                          // サービス名
                                          param.serviceName = item.category;
                                          // 評価数
                                          param.voteCountText = item.evaluateCount;
                                          // 参考になった数
                                          param.voteYesCountText = item.yesCount;

                                          // コメント公開判定
                                          if (item.exposure.equals("enable")) {
                                              // The comment is exposed only when exposure equals
                                              // enable; any other value hides it.
                                              param.isExposure = true;
                                          } else {
                                              param.isExposure = false;
                                          }

                                          param.reviewerId = item.reviewerId;

                                          parameterList.add(param);
                                      }
                                      // The page advances once per response that has a list, even
                                      // an empty one. When items is null the same page is
                                      // requested next time.
                                      mReviewPage++;
                                  }

                                  // レビュー項目に展開
                                  mReviewListView.addReviewData(parameterList);

                                  // ローディングを終了する
                                  mLoadingHandler.loading = false;
                            }

                            @Override
                            public void onErrorResponse(DmmApiError error) {
                                // ローディングを終了する
                                mLoadingHandler.loading = false;

                                if(isAdded()) {
                                    // This API error shows 1105, and network errors below show
                                    // 1106.
                                    Toast.makeText(activity, activity.getString(R.string.error_msg_toast, ERROR_BASE_CODE + "05"), Toast.LENGTH_LONG).show();
                                }
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // ローディングを終了する
                                mLoadingHandler.loading = false;

                                if(isAdded()) {
                                    Toast.makeText(activity, activity.getString(R.string.error_msg_toast, ERROR_BASE_CODE + "06"), Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                );
            mGetReviewListConnection.connection(TAG_CONNECTION);
        }
    }

    //////////////////////////////////////////
    // プロキシ
    //////////////////////////////////////////
    /**
     * loadProxy アイテムをロードする
     *
     * @param args ロードする項目
     */
    private void loadProxy(final Bundle args) {

        // All four values come from the detail response through loadDetail.
        final String contentId = args.getString("content_id");
        final String fid = args.getString("fid");
        final String bid = args.getString("bid");
        final String guestId = args.getString("guest_id");

        // アクティビティ取得
        final Activity activity = getActivity();


        if(null == activity) {
            return;
        }

        Map<String, Object> parameterMap = new HashMap<String, Object>();

        parameterMap.put("fid", fid);
        parameterMap.put("bid", bid);
        // The query holds fid, bid, an app flag and a user agent built from the app's own agent
        // resource.
        parameterMap.put("isApp","1");
        parameterMap.put("HTTP_USER_AGENT", DmmCommonUtil.getUserAgent(activity.getString(R.string.app_user_agent), activity));
        mGetLiteVideoProxyConnection = new GetLiteVideoProxyConnection<GetLiteVideoProxyEntity>(
                activity,
                parameterMap,
                GetLiteVideoProxyEntity.class,
                new DmmListener<GetLiteVideoProxyEntity>() {
                    @Override
                    public void onResponse(GetLiteVideoProxyEntity response) {

                        GetLiteVideoProxyEntity.Data data = response.data;

                        // Missing data or a detached fragment ends loading without touching the
                        // player.
                        if(data == null || getActivity() == null) {
                            mLoadingHandler.loading = false;
                            return;
                        }

                        // A non-empty url is passed, with the content id and guest id, to the
                        // parent's showMovie. An empty url leaves the player as it was.
                        if (data.url != null && !data.url.isEmpty()) {
                            if (getParentFragment() != null) {
                                Bundle args = new Bundle();
                                args.putString("content_id", contentId);
                                args.putString("guest_id", guestId);
                                args.putString("url", data.url);
                                FreeVideoFragment fragment = (FreeVideoFragment) getParentFragment();
                                fragment.showMovie(args);
                            }
                        }
                        mLoadingHandler.loading = false;

                    }

                    @Override
                    public void onErrorResponse(DmmApiError error) {

                        // ローディングを終了する
                        mLoadingHandler.loading = false;
                        // リダイレクト処理に失敗した場合は動画を非表示にする
                        if (getParentFragment() != null) {
                            // A failed request hides the parent's movie view. API errors show 1107
                            // and network errors 1108.
                            FreeVideoFragment fragment = (FreeVideoFragment)getParentFragment();
                            fragment.hideMovie();

                            if(isAdded()) {
                                Toast.makeText(getParentFragment().getContext(), activity.getString(R.string.error_msg_toast, ERROR_BASE_CODE + "07"), Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // ローディングを終了する
                        mLoadingHandler.loading = false;
                        // リダイレクト処理に失敗した場合は動画を非表示にする
                        if (getParentFragment() != null) {
                            FreeVideoFragment fragment = (FreeVideoFragment)getParentFragment();
                            fragment.hideMovie();

                            if(isAdded()) {
                                Toast.makeText(getContext(), activity.getString(R.string.error_msg_toast, ERROR_BASE_CODE + "08"), Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                }
        );
        mGetLiteVideoProxyConnection.connection();

    }


    // 購入画面を開く
    private void openStoreDetail() {

        // どちらのリンクも存在しない場合はブラウザで開くか確認する
        if (mDigitalShopName == null && mMonthlyShopName == null) {
            // The child fragment manager is taken once and reused. The dialog result comes back
            // through onDialogResult with the request code given here.
            if (null == mFragmentManager) {
                mFragmentManager = getChildFragmentManager();
            }
            DialogHelper helper = new DialogHelper(mFragmentManager);
            helper.showDetailBrowserDialog(REQ_DETAIL_BROWSER_DIALOG, R.string.free_detail_show_browser);

        } else if(mDigitalShopName != null && mMonthlyShopName != null) {
            // When both stores are known the user chooses: the positive button opens digital and
            // the negative button monthly.
            if (null == mFragmentManager) {
                mFragmentManager = getChildFragmentManager();
            }
            DialogHelper helper = new DialogHelper(mFragmentManager);
            helper.showFreeVideoBuyDialog(REQ_FREE_VIDEO_BUY_DIALOG, R.string.free_detail_buy_dialog_title);
        } else {
            // When exactly one store is known, it is opened without a dialog.
            if(mDigitalShopName != null) {
                openStoreDigitalDetail();
            } else if(mMonthlyShopName != null) {
                openStoreMonthlyDetail();
            }
        }



    }

    // デジタル購入画面を開く
    private void openStoreDigitalDetail() {
        // Opens the digital store detail for the saved id and shop through MainActivity while
        // attached.
        if(isAdded()) {
            ((MainActivity) getActivity()).showDigitalDetail(mDigitalContentId, mDigitalShopName, true);
        }
    }

    // 定額購入画面を開く
    private void openStoreMonthlyDetail() {
        // The entity is built from the three monthly fields of the last detail response.
        MonthlyContentEntity entity = new MonthlyContentEntity(mMonthlyContentId, mMonthlyShopName, mMonthlyDreamType);
        if(isAdded()) {
            ((MainActivity) getActivity()).showDigitalMonthlyDetail(entity, true);
        }
    }



    // 動画の再生…ブラウザ
    private void openBrowserFreeVideoDetail() {


        // A content id is required; the detail page address ends with cid= and that id.
        if (mContentId == null || mContentId.isEmpty()) {
            return;
        }
        // アクティビティ取得
        final Activity activity = getActivity();

        if(null == activity) {
            return;
        }

        // ブラウザで開く詳細ページのURLを作成
        String url = "http://www.videostore.example/litevideo/-/detail/=/cid=" + mContentId + "/";
        Uri uri = Uri.parse(url);
        if (uri == null) {
            return;
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Uses request code 1000, the same as the user review links.
            startActivityForResult(intent, 1000);
        }
    }

    //////////////////////////////////////////
    // ブックマーク
    //////////////////////////////////////////
    /**
     * addBookMark ブックマークにアイテムを追加する
     *
     * @param args 追加する項目
     */
    private void addBookMark(final Bundle args) {

        final String productId = args.getString("product_id");
        final String memberId = args.getString("member_id");
        final String shopName = args.getString("shop_name");

        // アクティビティ取得
        final Activity activity = getActivity();


        if(null == activity) {
            return;
        }

        Map<String, Object> parameterMap = new HashMap<String, Object>();
        // exploit_id carries the member id that onClickFavorite read.
        parameterMap.put("exploit_id", memberId);
        parameterMap.put("product_id", productId);
        parameterMap.put("shop_name", shopName);

        mBookMarkConnection = new BookMarkConnection<BookmarkEntity>(
                activity,
                "Digital_Api_Bookmark.addBookmark",
                parameterMap,
                BookmarkEntity.class,
                new DmmListener<BookmarkEntity>() {
                    @Override
                    public void onResponse(BookmarkEntity response) {

                        mLoadingHandler.loading = false;

                        if(isAdded()) {
                            // Result order: already bookmarked is checked before purchased, and
                            // the item is reported as added only when neither flag is set.
                            if(response.data.isExist) {
                                // 追加済み
                                Toast.makeText(activity, getString(R.string.add_bookmark_error_previously), Toast.LENGTH_LONG).show();

                            } else if(response.data.isPurchased) {
                                Toast.makeText(activity, getString(R.string.add_bookmark_error_purchased), Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(activity, getString(R.string.add_bookmark_error_success), Toast.LENGTH_LONG).show();
                            }
                        }
                    }

                    @Override
                    public void onErrorResponse(DmmApiError error) {

                        // ローディングを終了する
                        mLoadingHandler.loading = false;

                        if(isAdded()) {
                            // ブックマーク上限に達している場合
                            if (error.getErrorCode() == 200002) {
                                Toast.makeText(activity, activity.getString(R.string.add_bookmark_error_full), Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(activity, activity.getString(R.string.error_msg_toast, ERROR_BASE_CODE + "09"), Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // ローディングを終了する
                        mLoadingHandler.loading = false;

                        if(isAdded()) {
                            Toast.makeText(activity, activity.getString(R.string.error_msg_toast, ERROR_BASE_CODE + "10"), Toast.LENGTH_LONG).show();
                        }
                    }
                }
        );
        mBookMarkConnection.connection(TAG_CONNECTION);

    }

    /* =============================================================================
     * LoadingHandler
     * ============================================================================= */
    /**
     * ローディング状態を制御するハンドラー
     * <br> ローディング中のインスタンスをフィールドにもつ
     */
    protected static class LoadingHandler extends BaseListFragment.BaseLoadingHandler {

        /** 処理対象のフラグメント */
        protected FreeVideoDetailFragment sFragment;

        /* =============================================================================
         * resume
         * ============================================================================= */
        /**
         * 処理再開
         *
         * @param fragment レジュームさせるフラグメント
         */
        public synchronized final void resume(FreeVideoDetailFragment fragment) {

            // Binds the fragment that processMessage will act on, then lets the base handler
            // resume.
            sFragment = fragment;

            super.resume();
        }

        /* =============================================================================
         * pause
         * ============================================================================= */
        /**
         * 処理停止
         */
        public synchronized final void pause() {

            // Clears the reference before pausing, so later messages are ignored and the handler
            // no longer refers to the paused fragment.
            sFragment = null;

            super.pause();
        }

        /* =============================================================================
         * isEmpty
         * ============================================================================= */
        /** フラグメントが未設定かどうか */
        public final boolean isEmpty() {
            // チェック
            return (null == sFragment);
        }

        /* =============================================================================
         * processMessage
         * ============================================================================= */
        @Override
        protected final void processMessage(Message msg) {
            // フラグメントnullチェツク
            if (null == sFragment || loading) {
                // Every message needs a bound fragment and no load in progress. A message that
                // arrives while loading is true returns here without acting.
                return;
            }

            switch (msg.what) {

                case WHAT_NO_LOADING: {
                    // arg1 2 marks a clear request. It sets loading so nothing else runs during
                    // the clear, and clearList resets the flag.
                    if (msg.arg1 == 2 && !scrolling)  {
                        // ローディング処置
                        loading = true;
                        // リスト表示をクリア
                        sFragment.clearList(msg.obj);
                    }
                    break;
                }

                case WHAT_LOADING_DETAIL: {
                    // 判定処理(スクロール)、ローディング中かどうか
                    if ((msg.arg1 == 1 || !scrolling) && null != msg.obj) {
                        // ローディング処置
                        loading = true;
                        // コンテンツ更新
                        sFragment.loadDetail((Bundle)msg.obj);
                    }
                    break;
                }

                case WHAT_LOADING_REVIEW: {
                    // 判定処理(スクロール)、ローディング中かどうか
                    if ((msg.arg1 == 1 || !scrolling) && null != msg.obj) {
                        // ローディング処置
                        loading = true;
                        // コンテンツ更新
                        sFragment.loadReview((Bundle)msg.obj);
                    }
                    break;
                }

                case WHAT_LOADING_PROXY: {
                    // 判定処理(スクロール)、ローディング中かどうか
                    if ((msg.arg1 == 1 || !scrolling) && null != msg.obj) {
                        // ローディング処置
                        loading = true;
                        // コンテンツ更新
                        sFragment.loadProxy((Bundle)msg.obj);
                    }
                    break;
                }

                case WHAT_NOTIFY: {
                    // 判定処理(スクロール)
                    if (!(msg.arg1 == 1 || !scrolling)) {
                        break;
                    }

                    if (sFragment.getActivity() != null) {
                        // View最新の情報に
                        sFragment.getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                sFragment.mFreeVideoDetailListAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                    break;
                }

                case WHAT_ADD_BOOKMARK: {

                    // 判定処理(スクロール)、ローディング中かどうか
                    if ((msg.arg1 == 1 || !scrolling) && null != msg.obj) {
                        // ローディング処置
                        loading = true;
                        // 参照取得
                        sFragment.addBookMark((Bundle)msg.obj);
                    }
                    break;
                }

            }
        }
    }
}
