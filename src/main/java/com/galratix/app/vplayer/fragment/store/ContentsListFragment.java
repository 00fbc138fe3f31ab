/*
 * Shows one store floor's contents as a paged list, with sort and refine menus, narrowing-history
 * chips, a banner carousel, an optional sale filter and an optional day-by-day delivery mode.
 * Loading starts in resume(), not in onCreateView: the first resume builds the narrowing data and
 * requests the contents list, the campaigns and the banners. Each list response appends to mItems,
 * bumps mCurrentPage and builds the menus once. Scrolling near the end calls loadContentList()
 * again for the next page. Sort, refine, chip and date actions first change mListData and then
 * call reload(), which resets paging and starts again from page 1. mConnecting and the shared
 * mConnection field make sure only one list request runs at a time, and clear() cancels requests
 * and releases the views and data.
 */
package com.galratix.app.vplayer.fragment.store;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.connection.core.DmmApiError;
import com.galratix.app.connection.core.DmmListener;
import com.galratix.app.connection.core.DmmRequestHolder;
import com.galratix.app.digital.api.data.CSAMInfo;
import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;
import com.galratix.app.digital.player.ui.streaming.StreamingPlayerActivity;
import com.galratix.app.vplayer.DMMApplication;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.activity.CSAMViewModel;
import com.galratix.app.vplayer.activity.CSAMViewModelFactory;
import com.galratix.app.vplayer.activity.MainActivity;
import com.galratix.app.vplayer.adapter.ContentsListAdapter;
import com.galratix.app.vplayer.analytics.AnalyticsManager;
import com.galratix.app.vplayer.connection.GetContentsListConnection;
import com.galratix.app.vplayer.connection.GetContentsListParams;
import com.galratix.app.vplayer.connection.banner.GetBannerConnection;
import com.galratix.app.vplayer.connection.store.GetDigitalCampaignConnection;
import com.galratix.app.vplayer.define.Define;
import com.galratix.app.vplayer.entity.ContentEntity;
import com.galratix.app.vplayer.entity.ContentListEntity;
import com.galratix.app.vplayer.entity.MonthlyContentEntity;
import com.galratix.app.vplayer.entity.connection.GetContentsListEntity;
import com.galratix.app.vplayer.entity.connection.banner.GetBannerEntity;
import com.galratix.app.vplayer.entity.connection.store.GetDigitalCampaignEntity;
import com.galratix.app.vplayer.entity.fragment.narrowlist.NarrowHistoryItem;
import com.galratix.app.vplayer.entity.fragment.narrowlist.NarrowListEntity;
import com.galratix.app.vplayer.fragment.base.StoreBaseFragment;
import com.galratix.app.vplayer.fragment.search.CalendarDialogFlagment;
import com.galratix.app.vplayer.listener.HeaderInitializeListener;
import com.galratix.app.vplayer.listener.ListItemButtonListener;
import com.galratix.app.vplayer.listener.StoreContentListener;
import com.galratix.app.vplayer.parts.banner.BannerUrlParser;
import com.galratix.app.vplayer.parts.banner.BannerView;
import com.galratix.app.vplayer.parts.refine.RefineSection;
import com.galratix.app.vplayer.parts.search.navigation.NavigationView;
import com.galratix.app.vplayer.parts.search.navigation.SubNavigationView;
import com.galratix.app.vplayer.parts.store.FloorData;
import com.galratix.app.vplayer.parts.store.FloorFlickAreaView;
import com.galratix.app.vplayer.parts.store.ListViewScrollTracker;
import com.galratix.app.vplayer.repository.NarrowHistoryRepositoryImpl;
import com.galratix.app.vplayer.repository.RepositoryListener;
import com.galratix.app.movieplayer.util.LogUtil;
import com.galratix.app.vplayer.utility.BookmarkUtil;
import com.galratix.app.vplayer.utility.ConvertUtil;
import com.galratix.app.vplayer.utility.FirebaseUtil;
import com.galratix.app.movieplayer.utility.ImageUtil;
import com.galratix.app.vplayer.utility.StringUtil;
import com.galratix.app.vplayer.utility.ToolbarController;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.android.support.AndroidSupportInjection;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

/**
 * A store list fragment that also takes the adapter's per-row sample and favourite button
 * callbacks. The current query lives in mListData, which is cloned from the arguments and holds
 * sort, filters, search string, playBegin and deliveryFlag. Every list request is built from it,
 * and every menu action edits it before reloading. Error toasts combine a base code with a
 * two-digit suffix, 01 to 08, one suffix per request outcome.
 */
public class ContentsListFragment extends StoreBaseFragment implements ListItemButtonListener, StoreTopInterface {
    /**
     * Passed to the base class and used as the class label in every log line.
     */
    private static final String sClassName = "ContentsListFragment";
    private static final String TAG = "DMMPlayer";

    // リクエストタグ
    private static final String CONNECTION_TAG = "shop_list_connection";

    // エラーコード
    private static final String ERROR_BASE_CODE = "64";
    /**
     * Resource type passed to getIdentifier when each floor's narrowing subtitles are looked up by
     * name.
     */
    private static final String IDENTIFIER_TYPE = "string";
    /**
     * Display name of the fixed sale entry that is always appended to the campaign radio list.
     * deleteRedundantSaleData also compares genre names against this name.
     */
    private static final String REGULAR_CAMPAIGN = "期間限定セール";

    /**
     * Header container that holds one chip per narrowing-history entry. Chips are laid out by
     * RelativeLayout rules set after the first layout pass.
     */
    private RelativeLayout mNarrowView;

    /**
     * Set in onAttach only when the activity implements the interface. initHeader skips the
     * callback when it is null.
     */
    private HeaderInitializeListener mHeaderInitializeListener;

    // データ
    private ContentListEntity mListData;

    /**
     * Read from the "lockFlag" argument and stored alongside a new narrowing-history row.
     */
    private boolean mLockFlag;

    /**
     * Ensures the history chips are built and the history row is written only once per load cycle.
     * reload, onReload and reset clear it so the next response builds them again.
     */
    private boolean mShowNarrowViewFlag;

    /**
     * Set when a history write starts, and cleared on list errors or after old rows are trimmed.
     * The trim only runs while it is still set.
     */
    private boolean mQueryExecuteFlag;

    /**
     * Narrowing categories keyed as keyword, person1, series, maker, label, campaign, device and
     * latest. It is rebuilt as a new TreeMap on the first resume and filled by addNarrowData,
     * formatDataForFiltering and the campaign response.
     */
    private NarrowListEntity mNarrowList;

    /**
     * History entries derived from mListData's active filters. Each entry becomes a removable
     * chip, and removing one rewrites mListData.
     */
    private List<NarrowHistoryItem> mNarrowHistoryDataList;

    // レイアウト
    private View mMainView;

    /**
     * Parent fragment cast in init(). It receives item clicks, favourites, genre and narrowing
     * requests.
     */
    private StoreContentListener mListListener;

    private ListView mListView;

    /**
     * Loading indicator placed at the list's end. It is inflated lazily and shown while a page
     * request runs.
     */
    private View mFooter;

    private ImageView mCalendarButton;

    private LinearLayout mDeliveryLayout;

    private TextView mDate;

    private Button mPreButton;

    private Button mTodayButton;

    private Button mNextButton;

    private TextView mTitle;

    // 検索バー
    private SubNavigationView mSubNavigationView;
    private NavigationView mNavigationView;

    private BannerView mBannerView;
    private TextView mNoContentTextView;

    /**
     * True while a contents-list request is in flight. loadContentList does nothing while it is
     * set, so scroll events cannot start duplicate page loads.
     */
    private boolean mConnecting;
    /**
     * Next page number to request. It starts at 1 and is incremented on every successful response,
     * including empty ones.
     */
    private int mCurrentPage;
    /**
     * Total hit count reported by the server. Together with mCurrentPage it decides when the last
     * page has been fetched.
     */
    private int mMaxCount;
    /**
     * Accumulated list scroll offset. The difference from the previous value drives how far the
     * navigation bar slides.
     */
    private int mOffsetY;
    /**
     * Offset from the previous onScroll, so each event only applies its own change to the bar's
     * translation.
     */
    private int mOldOffsetY;
    /**
     * Number of confirmed narrowing clicks. It only decides whether the analytics event reports
     * "0" or "1".
     */
    private int mClickCount;
    /**
     * totalItemCount at the last paging trigger, so repeated scroll events at the same count do
     * not request the same page twice.
     */
    private int mLatestTotalItemCount;

    /**
     * Main result rows. The adapter is built with this list, and responses append to it and then
     * only call notifyDataSetChanged.
     */
    private List<GetContentsListEntity.Contents> mItems;
    /**
     * Ranking rows that are fetched when a search yields few or no results. Adapter positions past
     * mItems map into this list.
     */
    private List<GetContentsListEntity.Contents> mRankingContents;
    /**
     * While true, the next successful response builds the sort and refine menus. reset() sets it
     * back after clearing those menus.
     */
    private boolean mIsFirstAddRefineView;

    private GetContentsListConnection<GetContentsListEntity> mConnection;
    private GetDigitalCampaignConnection<GetDigitalCampaignEntity> mGetDigitalCampaignConnection;
    private ContentsListAdapter mAdapter;
    private Button mReloadBtn;

    /**
     * ListView スクロール変化量トラッカー
     **/
    private ListViewScrollTracker mScrollTracker;

    /**
     * Refine data from the latest response. setTitleByEncodeName uses it to resolve chip titles
     * from ids.
     */
    private GetContentsListEntity.ArticleSearchRefine mSearchRefine;

    /**
     * Sort section kept from the first adult response, so a chosen sort key can be turned into its
     * label text.
     */
    private GetContentsListEntity.SortSection mSortData;
    /**
     * Pending parameters reported by the navigation views. They are merged into mListData only
     * when the user confirms.
     */
    private Map<String, String> mListParams;

    @Inject
    DMMAuthHostService dmmAuthHostService;

    @Inject
    UserSecretsHostService userSecretsHostService;

    @Inject
    CSAMViewModelFactory csamViewModelFactory;

    /**
     * Scoped to this fragment through the injected factory.
     */
    private CSAMViewModel csamViewModel;
    /**
     * Cached at view creation. Its foreign flag goes into every contents and ranking request, so
     * it must be set before loadContentList runs.
     */
    private CSAMInfo csamInfo;

    /**
     * Registers the class name, error base code and the list floor category with the base store
     * fragment.
     */
    public ContentsListFragment() {
        super(sClassName, ERROR_BASE_CODE, FloorData.Category.LIST);
    }

    @Override
    public void onAttach(Context context) {
        // Injection fills the @Inject fields here, which makes csamViewModelFactory and the host
        // services usable by the time onCreateView runs.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        if (context instanceof HeaderInitializeListener) {
            mHeaderInitializeListener = (HeaderInitializeListener) context;
        }
    }

    /**
     * Builds the views but does not load data. It reads the query from the arguments, picks the
     * navigation bar variant by floor, attaches the header and footer to the ListView, wires the
     * delivery-date buttons and creates the adapter over mItems and mRankingContents.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.V(TAG, sClassName, "onCreateView() [I N] ");
        super.onCreateView(inflater, container, savedInstanceState);

        csamViewModel = new ViewModelProvider(this, csamViewModelFactory).get(CSAMViewModel.class);
        csamInfo = csamViewModel.cachedCsamInfo();

        Bundle arg = getArguments();
        // The list query comes from the argument entity's clone(). Without that argument,
        // mListData stays null, loadContentList sends an empty parameter map and isDeliveryList
        // reports false.
        if (arg != null && arg.getSerializable("content_list_serializable_key") != null) {
            mListData = ((ContentListEntity)arg.getSerializable("content_list_serializable_key")).clone();
        }
        if (arg != null && arg.containsKey("lockFlag")) {
            mLockFlag = arg.getBoolean("lockFlag");
        }
        // History chips are derived from the incoming query before any view exists, and are shown
        // later by the first response.
        mNarrowHistoryDataList = NarrowHistoryItem.formatHistoryData(mListData);
        mMainView = inflater.inflate(R.layout.activity_contents_list, container, false);

        // Inflated with no parent because it is attached with addHeaderView below, not to a
        // ViewGroup.
        final View layoutHead = View.inflate(getActivity(), R.layout.view_store_content_list_header, null);

        // Adult floors use NavigationView, with refine and narrowing listeners, and other floors
        // use SubNavigationView. Only one of the two fields is assigned, which onScroll, onReload
        // and clear rely on.
        if (mFloorData.isAdult()) {
            mMainView.findViewById(R.id.sub_navigation).setVisibility(View.GONE);
            mNavigationView = mMainView.findViewById(R.id.navigation_view);
            mNavigationView.setOnRefineSelectListener(mRefineSelectListener);
            mNavigationView.setOnClickNarrowListener(mOnClickNarrowListener);
            mNavigationView.setVisibility(View.VISIBLE);
        } else {
            mMainView.findViewById(R.id.navigation_view).setVisibility(View.GONE);
            mSubNavigationView = mMainView.findViewById(R.id.sub_navigation);
            mSubNavigationView.setOnClickSubMenuListener(mOnClickSubMenuListener);
        }

        //配信リスト
        mDeliveryLayout = layoutHead.findViewById(R.id.store_list_delivery_area_layout);
        mCalendarButton = layoutHead.findViewById(R.id.calendar_button);
        mCalendarButton.setOnClickListener(view -> showCalendarDialog());
        mDate = layoutHead.findViewById(R.id.store_list_date_format);
        mPreButton = layoutHead.findViewById(R.id.previous_day_button);
        mTodayButton = layoutHead.findViewById(R.id.today_button);
        mNextButton = layoutHead.findViewById(R.id.next_day_button);
        mTitle = layoutHead.findViewById(R.id.contents_list_title);
        mNarrowView = layoutHead.findViewById(R.id.content_list_narrow_search_base_view);
        mListView = mMainView.findViewById(R.id.contents_list);
        mScrollTracker = new ListViewScrollTracker(mListView);
        // The header is added as a non-selectable row before the adapter is set. It takes list
        // position 0, which is why the item click listener subtracts one.
        mListView.addHeaderView(layoutHead, null, false);
        // getListFooter inflates the footer only while the fragment is added, and
        // visibleFooterShow shows it from the start because the first page is expected to load.
        mListView.addFooterView(getListFooter(), null, false);
        visibleFooterShow();

        mReloadBtn = mMainView.findViewById(R.id.btn_reload);
        mReloadBtn.setOnClickListener(v -> loadContentList());
        mNoContentTextView = mMainView.findViewById(R.id.list_no_content_text);

        // Delivery mode shows the date strip. Previous and next shift playBegin by one day, and
        // today resets it to the server date. Next is ignored once checkNextDateExist reports the
        // last allowed day.
        if (isDeliveryList()) {
            mDeliveryLayout.setVisibility(View.VISIBLE);
            mPreButton.setOnClickListener(view -> setDateButton(-1));
            mTodayButton.setOnClickListener(view -> setDateButton(0));
            mNextButton.setOnClickListener(view -> {
                if (checkNextDateExist()) {
                    setDateButton(1);
                }
            });
        }

        sendGoogleAnalytics();

        mBannerView = layoutHead.findViewById(R.id.bannerView);

        // Thumbnails share the app-wide image cache but go through a request queue created for
        // this fragment.
        ImageLoader.ImageCache cache = ImageUtil.getInstance().getCache();
        RequestQueue requestQueue = DmmRequestHolder.newRequestQueue(getActivity());
        ImageLoader loader = new ImageLoader(requestQueue, cache);

        // The adapter gets the same list objects that the responses later append to, together with
        // this fragment as its button listener.
        mAdapter = new ContentsListAdapter(getActivity(),
                0, mItems, loader, this, mRankingContents, userSecretsHostService);
        //videocのみ3sizeとする
        mAdapter.isShowThreeSize = mFloorData.getShopName().equals("videoc");
        mListView.setAdapter(mAdapter);
        // The scroll listener does both header hiding and infinite paging.
        mListView.setOnScrollListener(mOnScrollListener);
        mListView.setOnItemClickListener(mOnItemClickListener);

        LogUtil.V(TAG, sClassName, "onCreateView() [OUT] ");
        return mMainView;
    }

    /**
     * Each time the fragment is shown, this makes the shared header visible, restarts banner
     * auto-scroll and reinstalls the search toolbar handler. The banner scroll is stopped again in
     * onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        getActivity().findViewById(R.id.header_layout).setVisibility(View.VISIBLE);
        mBannerView.startAutoScroll();
        initHeader();
    }

    /**
     * Called by the base class. On the first call after init (mInitialize), it creates a fresh
     * narrowing map and issues the initial requests. On later calls it only hands the adapter the
     * latest server time and redraws, so a returning user keeps the loaded pages.
     */
    @Override
    protected void resume() {
        LogUtil.V(TAG, sClassName, "resume() [I N] ");
        if (mInitialize) {
            if (mAdapter != null) {
                mAdapter.setServerTime(mCurrentTime);
            }
            mNarrowList = new NarrowListEntity();
            mNarrowList.narrowList = new TreeMap<>();
            // Device and release radios and the campaign list exist only on adult floors.
            // loadCampaign applies further floor exclusions of its own.
            if (mFloorData.isAdult()) {
                addNarrowData();
                loadCampaign();
            }
            loadContentList();
            loadBanner();
            mInitialize = false;
        } else {
            if (mAdapter != null) {
                mAdapter.setServerTime(mCurrentTime);
                mAdapter.notifyDataSetChanged();
            }
        }
        LogUtil.V(TAG, sClassName, "resume() [OUT] ");
    }

    @Override
    public void onPause() {
        super.onPause();
        mBannerView.stopAutoScroll();
    }

    /**
     * Resets paging, scroll and menu state before the views are built. The parent fragment must
     * implement StoreContentListener; otherwise the ClassCastException is rethrown with the
     * activity name in its message. A null parent casts without error and leaves mListListener
     * null.
     */
    @Override
    public void init() {
        LogUtil.V(TAG, sClassName, "init() [I N] ");
        super.init();

        // Base-class switches: the server time is checked and auto login is off for this screen.
        mIsCheckServerTime = true;
        mIsAutoLogin = false;
        mIsFirstAddRefineView = true;
        mCurrentPage = 1;
        mOffsetY = 0;
        mMaxCount = 0;
        mOldOffsetY = 0;
        mClickCount = 0;
        mShowNarrowViewFlag = false;
        mLatestTotalItemCount = 0;
        mItems = new ArrayList<>();
        mRankingContents = new ArrayList<>();
        mSortData = null;
        mQueryExecuteFlag = false;
        try {
            mListListener = (StoreContentListener)getParentFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString() + "must implement Listener");
        }

        LogUtil.V(TAG, sClassName, "init() [OUT] ");
    }

    /**
     * Notifies the activity that its header should be initialised, then binds the toolbar's search
     * button. This assumes the host activity is MainActivity.
     */
    private void initHeader() {
        if (mHeaderInitializeListener != null) {
            mHeaderInitializeListener.onHeaderInitialize();
        }

        ((MainActivity) getActivity()).getToolbarController().settingButtonItem(ToolbarController.ToolbarItemTag.SEARCH,new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the button's selected state, then opens the search screen for this
                // floor, passing navi1 as the floor and navi2 as the keyword, only while the
                // fragment is still attached.
                v.setSelected(!v.isSelected());
                String floor = mFloorData.getNavi1();
                String keyword = mFloorData.getNavi2();
                if (ContentsListFragment.this.isAdded()) {
                    ((MainActivity)getActivity()).displaySwitchingSearchFragment(ToolbarController.ScreenType.STORE_SCREEN, floor, keyword);
                }
            }
        });
    }

    /**
     * Tears the screen down. Requests tagged with the shared connection tag are cancelled first,
     * then listeners and adapters are detached and view references dropped. With mItems set to
     * null, any later loadContentList call does nothing.
     */
    @Override
    public void clear() {
        LogUtil.V(TAG, sClassName, "clear() [I N] ");

        if (mConnection != null) {
            mConnection.cancelAll(CONNECTION_TAG);
            mConnection = null;
        }

        if (mGetDigitalCampaignConnection != null) {
            mGetDigitalCampaignConnection.cancelAll(CONNECTION_TAG);
            mGetDigitalCampaignConnection = null;
        }

        if (mScrollTracker != null) {
            mScrollTracker.clear();
            mScrollTracker = null;
        }

        if (mAdapter != null) {
            mAdapter.clear();
            mAdapter = null;
        }

        if (mListView != null) {
            mListView.setOnScrollListener(null);
            mListView.setOnItemClickListener(null);
            mListView.setAdapter(null);
            mListView = null;
        }

        if (mNarrowView != null) {
            mNarrowView.removeAllViews();
            mNarrowView.setVisibility(View.GONE);
        }

        mDeliveryLayout = null;
        mDate = null;

        if (mCalendarButton != null) {
            mCalendarButton.setOnClickListener(null);
            mCalendarButton.setImageDrawable(null);
            mCalendarButton = null;
        }

        if (mPreButton != null) {
            mPreButton.setOnClickListener(null);
            mPreButton = null;
        }

        if (mTodayButton != null) {
            mTodayButton.setOnClickListener(null);
            mTodayButton = null;
        }

        if (mNextButton != null) {
            mNextButton.setOnClickListener(null);
            mNextButton = null;
        }

        mTitle = null;

        if (mSubNavigationView != null) {
            mSubNavigationView.setOnClickSubMenuListener(null);
            mSubNavigationView = null;
        }

        if (mNavigationView != null) {
            mNavigationView.setOnRefineSelectListener(null);
            mNavigationView.setOnClickNarrowListener(null);
            mNavigationView = null;
        }

        mBannerView = null;
        mNoContentTextView = null;
        mFooter = null;
        mMainView = null;

        if (mItems != null) {
            mItems.clear();
            mItems = null;
        }

        if (mRankingContents != null) {
            mRankingContents.clear();
            mRankingContents = null;
        }

        mListData = null;
        mNarrowList = null;
        mNarrowHistoryDataList = null;
        mClickCount = 0;
        super.clear();

        LogUtil.V(TAG, sClassName, "clear() [OUT] ");
    }

    /**
     * Plays the sample movie of the tapped row. A position below mItems.size() indexes mItems.
     * Beyond that, it indexes mRankingContents, skipping one more position when main rows exist:
     * with 5 main rows, position 7 gives ranking index 7 - (5 + 1) = 1, and with no main rows,
     * position 2 gives ranking index 1.
     */
    @Override
    public void onClickSample(int position) {
        if (getActivity() != null) {
            String floor = this.mFloorData.getShopName() + "_list";
            // Analytics label is the shop name with "_list" appended.
            AnalyticsManager.getInstance((DMMApplication)getActivity().getApplication()).sendEvent("Sample_Movie", floor, "samplemovie");
        }

        // リスト表示の場合、おすすめ動画も含めるのでリストのposition番号をおすすめのposition番号に変換
        GetContentsListEntity.Contents content = null;
        if (position < mItems.size()) {
            content = mItems.get(position);
        } else {
            if (!DmmCommonUtil.isEmpty(mRankingContents)) {
                if (!DmmCommonUtil.isEmpty(mItems)) {
                    content = mRankingContents.get(position - (mItems.size() + 1));
                } else {
                    content = mRankingContents.get(position - 1);
                }
            }
        }

        // Nothing happens when the position maps to neither list, for example with an empty
        // ranking list.
        if (content!= null) {
            StreamingPlayerActivity.startActivityForSample(requireContext(), Uri.parse(content.sampleMovieUrl), content.title);
        }
    }

    /**
     * Uses the same position-to-list mapping as onClickSample, then hands the row's bookmark
     * product id and shop name to the parent, which performs the favourite action.
     */
    @Override
    public void onClickAddFavorite(int position) {
        if (getActivity() != null) {
            String floor = this.mFloorData.getShopName() + "_list";
            AnalyticsManager.getInstance((DMMApplication)getActivity().getApplication()).sendEvent("Favorite", floor, "favorite");
        }

        // リスト表示の場合、おすすめ動画も含めるのでリストのposition番号をおすすめのposition番号に変換
        GetContentsListEntity.Contents content = null;
        if (position < mItems.size()) {
            content = mItems.get(position);
        } else {
            if (!DmmCommonUtil.isEmpty(mRankingContents)) {
                if (!DmmCommonUtil.isEmpty(mItems)) {
                    content = mRankingContents.get(position - (mItems.size() + 1));
                } else {
                    content = mRankingContents.get(position - 1);
                }
            }
        }

        if (!DmmCommonUtil.isEmpty(content)) {
            String contentId = BookmarkUtil.getProductIdForAddBookmark(content);
            mListListener.onClickAddFavorite(mFloorData.getShopName(), contentId);
        }
    }

    /**
     * Restarts the list from page 1 for the current query. Unlike reload(), it also slides the
     * navigation bar fully back into view, which needs the floor's navigation view to be present.
     */
    @Override
    public void onReload(FloorData floorData) {
        mCurrentPage = 1;
        mMaxCount = 0;
        mOffsetY = 0;
        mOldOffsetY = 0;
        mShowNarrowViewFlag = false;
        mLatestTotalItemCount = 0;
        mConnecting = false;

        // The pending request is cancelled before loading again, so a late response cannot append
        // rows from the previous query.
        if (mConnection != null) {
            mConnection.cancelAll(CONNECTION_TAG);
            mConnection = null;
        }

        if (mAdapter != null) {
            mAdapter.clear();
            mAdapter.notifyDataSetChanged();
        }

        if (mFloorData.isAdult()) {
            mNavigationView.setTranslationY(0.0f);
        } else {
            mSubNavigationView.setTranslationY(0.0f);
        }

        if (mNarrowView != null) {
            mNarrowView.removeAllViews();
            mNarrowView.setVisibility(View.GONE);
        }
        loadContentList();
    }

    /**
     * Restarts the list from page 1 after mListData has changed. Refine menus, ranking rows and
     * the click count are kept. Every sort, refine, chip-less filter and date action ends here.
     */
    public void reload() {
        mCurrentPage = 1;
        mMaxCount = 0;
        mConnecting = false;
        mOffsetY = 0;
        mOldOffsetY = 0;
        mShowNarrowViewFlag = false;
        mLatestTotalItemCount = 0;

        if (mAdapter != null) {
            mAdapter.clear();
            mAdapter.notifyDataSetChanged();
        }

        if (mConnection != null) {
            mConnection.cancelAll(CONNECTION_TAG);
            mConnection = null;
        }

        if (mNarrowView != null) {
            mNarrowView.removeAllViews();
            mNarrowView.setVisibility(View.GONE);
        }
        loadContentList();

    }

    /**
     * Clears everything reload() clears plus the refine menus, ranking rows and click count, but
     * starts no request. Callers follow it with their own loads.
     */
    private void reset() {
        mCurrentPage = 1;
        mMaxCount = 0;
        mOffsetY = 0;
        mOldOffsetY = 0;
        mClickCount = 0;
        mShowNarrowViewFlag = false;
        mLatestTotalItemCount = 0;
        mConnecting = false;
        // Set back so the next successful response builds the menus again after they are cleared
        // below.
        mIsFirstAddRefineView = true;

        if (!DmmCommonUtil.isEmpty(mSubNavigationView)) {
            mSubNavigationView.clearRefineMenu();
        }

        if (!DmmCommonUtil.isEmpty(mNavigationView)) {
            mNavigationView.clearRefineMenu();
        }

        if (mAdapter != null) {
            mAdapter.clear();
            mAdapter.notifyDataSetChanged();
        }

        if (mRankingContents != null) {
            mRankingContents.clear();
        }

        if (mNarrowView != null) {
            mNarrowView.removeAllViews();
            mNarrowView.setVisibility(View.GONE);
        }
    }

    /**
     * Reports a screen path built from the floor. For an adult "videoa" floor in delivery mode it
     * is "r18/android/digital/videoa/-/delivery-list/". Otherwise it is
     * "<com|r18>/android/digital/<shop>/-/list/=/" followed by the query's URL parameters as
     * given. It is skipped while detached.
     */
    private void sendGoogleAnalytics() {
        if (getActivity() == null) {
            return;
        }

        String r18 = "com";
        if (mFloorData.isAdult()) {
            r18 = "r18";
        }

        String uri = "";
        if (isDeliveryList()) {
            uri = r18 + "/android/digital/" + mFloorData.getShopName() + "/-/delivery-list/";
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append(r18);
            builder.append("/android/digital/");
            builder.append(mFloorData.getShopName());
            builder.append("/-/list/=/");
            String params = mListData.getUrlParams();
            if (!DmmCommonUtil.isEmpty(params)) {
                builder.append(params);
            }
            uri = builder.toString();
        }
        AnalyticsManager.getInstance((DMMApplication)getActivity().getApplication()).sendScreenName(uri);
    }

    /**
     * Requests the next page for the current query. It is skipped while a request runs, after
     * clear(), or once the last page is reached. Success appends rows, builds the menus once and
     * may start a ranking fallback; failure shows the reload button.
     */
    private void loadContentList() {
        if (!mConnecting && mItems != null ) {
            // Treats each page as 30 rows. With a count of 75: after page 1 mCurrentPage is 2 and
            // 75 <= 30 is false, so the next page loads. After page 3 mCurrentPage is 4 and 75 <=
            // 90 stops paging. Page 1 is always allowed, even with a count of 0.
            if (mMaxCount <= (mCurrentPage - 1) * 30 && mCurrentPage != 1) {
                return;
            }
            mNoContentTextView.setVisibility(View.GONE);
            visibleFooterShow();
            mConnecting = true;
            hideErrorView();

            Map<String, Object> params = new HashMap<>();
            if (mFloorData != null && mListData != null) {
                // Parameters come from the floor, the query, the foreign flag and the page.
                // Delivery mode adds enable_flag "0" and rewrites the date label.
                params = GetContentsListParams.getProxyParameterWithFloorDataAndListData(mFloorData, mListData, csamInfo.getForeignFlag(), mCurrentPage);
                if (isDeliveryList()) {
                    try {
                        params.put("enable_flag", "0");
                        // playBegin must be in yyyy-MM-dd form. A parse failure is reported to
                        // Crashlytics and shown as a system-error toast, and the request is still
                        // sent.
                        SimpleDateFormat parseFormat = new SimpleDateFormat ("yyyy-MM-dd");
                        SimpleDateFormat displayFormat = new SimpleDateFormat ("yyyy年MM月dd日");
                        mDate.setText(getString(R.string.store_list_date,
                                String.valueOf(displayFormat.format(parseFormat.parse(mListData.playBegin)))));
                    } catch (ParseException parseEx) {
                        FirebaseCrashlytics.getInstance().recordException(parseEx);
                        Toast.makeText(getContext(), R.string.error_system_message, Toast.LENGTH_LONG).show();
                    }
                } else {
                    mDeliveryLayout.setVisibility(View.GONE);
                }
            }
            // The connection is stored so reload, onReload and clear can cancel it by tag. The
            // ranking request reuses the same field.
            mConnection = new GetContentsListConnection<>(
                    mParentActivity.getApplicationContext(),
                    "Digital_Api_v2_List.getList",
                    params,
                    GetContentsListEntity.class,
                    new DmmListener<GetContentsListEntity>() {
                        @Override
                        public void onResponse(GetContentsListEntity entity) {
                            // Responses that arrive after the fragment is detached are dropped
                            // before any view is touched.
                            if (!ContentsListFragment.this.isAdded()) {
                                return;
                            }
                            if (entity != null && entity.data != null
                                    && entity.data.response != null) {
                                // The page counter advances before the empty check, so an empty
                                // page also counts as fetched.
                                mCurrentPage++;
                                if (!DmmCommonUtil.isEmpty(entity.data.response.count)) {
                                   // The count field is a decimal string. It becomes mMaxCount for
                                   // the paging check, and its formatted value followed by the
                                   // title-count suffix is shown.
                                   mMaxCount = Integer.valueOf(entity.data.response.count);
                                   mTitle.setText(StringUtil.moneyFormat(entity.data.response.count)+"タイトル");
                                }
                                List<GetContentsListEntity.Contents> items = entity.data.response.contents;
                                mSearchRefine = entity.data.articleSearchRefine;
                                // Narrowing data is refreshed from every response, because the
                                // navigator counts depend on the current query.
                                formatDataForFiltering(entity);
                                // With no rows: show the empty text, and on adult floors still
                                // show the sort and price menus and the chips, and fetch ranking
                                // rows when this was a keyword search with no ranking rows yet.
                                if (items.isEmpty()) {
                                    mNoContentTextView.setVisibility(View.VISIBLE);
                                    if (mFloorData.isAdult()) {
                                        mNavigationView.addRefineMenuWithSortSection(entity.data.response.sortSection, "sort", mListData.sort, isDeliveryList());
                                        if (isDeliveryList()) {
                                            mNavigationView.addRefinePriceSortMenu(entity.data.response.sections.getPriceSection(mFloorData));
                                        }
                                        // The chips and the history write happen once per load
                                        // cycle, and the chips need mSearchRefine, which was set
                                        // just above.
                                        if (!mShowNarrowViewFlag) {
                                            showNarrowHistoryListView();
                                            mShowNarrowViewFlag = true;
                                            inputNarrowHistoryDb();
                                        }
                                        if (!DmmCommonUtil.isEmpty(mListData.searchstr) && DmmCommonUtil.isEmpty(mRankingContents)) {
                                            loadRankingTopData();
                                        } else {
                                            invisibleListFooter();
                                        }
                                    } else {
                                        invisibleListFooter();
                                    }
                                    return;
                                }

                                // A row gets a sample movie URL only when the response's
                                // lite-video map holds its content id.
                                for (GetContentsListEntity.Contents item : items) {
                                    if (entity.data.liteVideoList.containsKey(item.contentId)) {
                                        item.sampleMovieUrl = entity.data.liteVideoList.get(item.contentId);
                                    }
                                    mItems.add(item);
                                }

                                // The menus are built from the first non-empty response only.
                                // Adult floors get a sort menu and keep the sort section, while
                                // other floors get sort, price, transfer type and device menus,
                                // and an already open panel is laid out again.
                                if (mIsFirstAddRefineView) {
                                    if (mFloorData.isAdult()) {
                                        mNavigationView.addRefineMenuWithSortSection(entity.data.response.sortSection,
                                                "sort",
                                                mListData.sort, isDeliveryList());
                                        mSortData = entity.data.response.sortSection;
                                    } else {
                                        mSubNavigationView.addRefineMenuWithSortSection(entity.data.response.sortSection,
                                                "sort",
                                                mListData.sort);
                                        mSubNavigationView.addRefineMenuWithRefineSection(entity.data.response.sections.getPriceSection(mFloorData), "price", null, false);
                                        mSubNavigationView.addRefineMenuWithRefineSection(entity.data.response.sections.transTypeSection, "trans_type", mListData.transferType, true);
                                        mSubNavigationView.addRefineMenuWithRefineSection(entity.data.response.sections.deviceSection, "device", mListData.device, true);
                                        if (mSubNavigationView.isOpenContent()) {
                                            mSubNavigationView.setContentLayout();
                                        }
                                    }
                                    mIsFirstAddRefineView = false;

                                }

                                // In delivery mode the price sort menu is refreshed with each
                                // page's price section.
                                if (isDeliveryList()) {
                                    mNavigationView.addRefinePriceSortMenu(entity.data.response.sections.getPriceSection(mFloorData));
                                }
                                mAdapter.notifyDataSetChanged();
                                invisibleListFooter();
                                // The in-flight guard is cleared only after the rows are added, so
                                // scroll events fired by notifyDataSetChanged cannot start a
                                // duplicate load.
                                mConnecting = false;
                                mConnection = null;

                                // The next-day button turns gray once playBegin is seven days
                                // after the server date, matching the click guard.
                                if (isDeliveryList()) {
                                    if (checkNextDateExist()) {
                                        mNextButton.setTextColor(Color.parseColor("black"));
                                    } else {
                                        mNextButton.setTextColor(Color.parseColor("gray"));
                                    }
                                }

                                if (mFloorData.isAdult()) {
                                    if (!mShowNarrowViewFlag) {
                                        showNarrowHistoryListView();
                                        mShowNarrowViewFlag = true;
                                        inputNarrowHistoryDb();
                                    }
                                    // A keyword search with fewer than 10 main rows adds ranking
                                    // rows below them, and only if none were loaded yet, so later
                                    // pages do not fetch the ranking again.
                                    if (!DmmCommonUtil.isEmpty(mListData.searchstr) && mItems.size() < 10 && DmmCommonUtil.isEmpty(mRankingContents)) {
                                        loadRankingTopData();
                                    }
                                }
                            }
                        }

                        @Override
                        public void onErrorResponse(DmmApiError error) {
                            if (!ContentsListFragment.this.isAdded()) {
                                return;
                            }
                            LogUtil.D(TAG, sClassName, "ContentsList onErrorResponse() [ERR] error:" + error.getErrorMessage());
                            // API-level failure: show the reload button, release the guard and
                            // hide the footer. The toast carries suffix 01.
                            showErrorView();
                            mConnecting = false;
                            mConnection = null;
                            mQueryExecuteFlag = false;
                            invisibleListFooter();
                            Toast.makeText(getActivity(), getString(R.string.error_msg_toast, ERROR_BASE_CODE + "01"), Toast.LENGTH_LONG).show();
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            if (!ContentsListFragment.this.isAdded()) {
                                return;
                            }
                            LogUtil.D(TAG, sClassName, "ContentsList onErrorResponse() [ERR] error:" + error.getMessage());
                            // Transport-level failure from Volley, handled like the API error but
                            // with suffix 02.
                            showErrorView();
                            mConnecting = false;
                            mConnection = null;
                            mQueryExecuteFlag = false;
                            invisibleListFooter();
                            Toast.makeText(getActivity(), getString(R.string.error_msg_toast, ERROR_BASE_CODE + "02"), Toast.LENGTH_LONG).show();
                        }
                    }
            );
            mConnection.connection(CONNECTION_TAG);
        }
    }

    /**
     * Rebuilds the adult narrowing categories from the response's navigator block. Genre always;
     * performers for "videoa" and "nikkatsu"; label for "videoc"; series and maker for every other
     * floor. For example, "videoa" yields keyword, person1, series and maker. Non-adult floors add
     * nothing.
     */
    private void formatDataForFiltering(GetContentsListEntity entity) {
        GetContentsListEntity.NaviInfo navi = entity.data.getNaviInfo();
        if (mFloorData.isAdult()) {
            setGenreData(navi);
            if (mFloorData.getNavi2().equals("videoa") || mFloorData.getNavi2().equals("nikkatsu")) {
                setPersonData(navi);
            }
            if (mFloorData.getNavi2().equals("videoc")) {
                setLabelData(navi);
            } else {
                setSeriesData(navi);
                setMakerData(navi);
            }
        }
    }

    /**
     * Stores the genre category under "keyword", then removes genres that duplicate sale entries.
     * The subtitle resource is looked up by name from navi2, so each adult floor needs a matching
     * "narrow_keyword_sub_title_<navi2>" string; getIdentifier returns 0 otherwise.
     */
    private void setGenreData(GetContentsListEntity.NaviInfo navi) {
        NarrowListEntity.NarrowData keyword = new NarrowListEntity.NarrowData();

        int narrowKeywordKeyIdentifyNum = getResources().getIdentifier("narrow_keyword_sub_title_" + mFloorData.getNavi2(), IDENTIFIER_TYPE,
                getContext().getPackageName());

        String name;
        List<GetContentsListEntity.NavigatorDetail> data;
        // Without navigator keyword data, the category keeps a default title and an empty option
        // list, so the narrowing screen still lists it.
        if (!DmmCommonUtil.isEmpty(navi.navigator) && !DmmCommonUtil.isEmpty(navi.navigator.keyword)) {
            name = navi.navigator.keyword.name;
            data = navi.navigator.keyword.list;
        } else {
            name = getResources().getString(R.string.digital_detail_item_information_genre);
            data = new LinkedList<>();
        }
        keyword.setNarrowData(name, getString(narrowKeywordKeyIdentifyNum), "keyword", null, "mode_normal",
                setNavigatorList(data, "keyword"));

        mNarrowList.narrowList.put("keyword", keyword);
        // Runs on the genre side because the campaign response may arrive before or after this
        // one. Whichever arrives second removes the duplicates.
        deleteRedundantSaleData();
    }

    /**
     * Stores the performer category under "person1", using the floor-specific subtitle resource
     * and a default title when the navigator lacks person data.
     */
    private void setPersonData(GetContentsListEntity.NaviInfo navi) {
        NarrowListEntity.NarrowData person = new NarrowListEntity.NarrowData();

        int narrowPersonKeyIdentifyNum = getResources().getIdentifier("narrow_person_sub_title_" + mFloorData.getNavi2(), IDENTIFIER_TYPE,
                getContext().getPackageName());

        String name;
        List<GetContentsListEntity.NavigatorDetail> data;
        if (!DmmCommonUtil.isEmpty(navi.navigator) && !DmmCommonUtil.isEmpty(navi.navigator.person1)) {
            name = navi.navigator.person1.name;
            data = navi.navigator.person1.list;
        } else {
            name = getResources().getString(R.string.store_actress_header_count);
            data = new LinkedList<>();
        }
        person.setNarrowData(name, getString(narrowPersonKeyIdentifyNum), "person1", null, "mode_normal",
                setNavigatorList(data, "person1"));

        mNarrowList.narrowList.put("person1", person);
    }

    /**
     * Stores the series category under "series", with the same fallback rules as the other
     * navigator categories.
     */
    private void setSeriesData(GetContentsListEntity.NaviInfo navi) {
        NarrowListEntity.NarrowData series = new NarrowListEntity.NarrowData();

        int narrowSeriesKeyIdentifyNum = getResources().getIdentifier("narrow_series_sub_title_" + mFloorData.getNavi2(), IDENTIFIER_TYPE,
                getContext().getPackageName());

        String name;
        List<GetContentsListEntity.NavigatorDetail> data;
        if (!DmmCommonUtil.isEmpty(navi.navigator) && !DmmCommonUtil.isEmpty(navi.navigator.series)) {
            name = navi.navigator.series.name;
            data = navi.navigator.series.list;
        } else {
            name = getResources().getString(R.string.digital_detail_item_information_series);
            data = new LinkedList<>();
        }
        series.setNarrowData(name, getString(narrowSeriesKeyIdentifyNum), "series", null, "mode_normal",
                setNavigatorList(data, "series"));
        mNarrowList.narrowList.put("series", series);
    }

    /**
     * Stores the maker category under "maker", with the same fallback rules as the other navigator
     * categories.
     */
    private void setMakerData(GetContentsListEntity.NaviInfo navi) {
        NarrowListEntity.NarrowData maker = new NarrowListEntity.NarrowData();

        int narrowMakerKeyIdentifyNum = getResources().getIdentifier("narrow_maker_sub_title_" + mFloorData.getNavi2(), IDENTIFIER_TYPE,
                getContext().getPackageName());

        String name;
        List<GetContentsListEntity.NavigatorDetail> data;
        if (!DmmCommonUtil.isEmpty(navi.navigator) && !DmmCommonUtil.isEmpty(navi.navigator.maker)) {
            name = navi.navigator.maker.name;
            data = navi.navigator.maker.list;
        } else {
            name = getResources().getString(R.string.digital_detail_item_information_maker);
            data = new LinkedList<>();
        }
        maker.setNarrowData(name, getString(narrowMakerKeyIdentifyNum), "maker", null, "mode_normal",
                setNavigatorList(data, "maker"));

        mNarrowList.narrowList.put("maker", maker);
    }

    /**
     * Stores the label category under "label". It is only reached for the "videoc" floor.
     */
    private void setLabelData(GetContentsListEntity.NaviInfo navi) {
        NarrowListEntity.NarrowData label = new NarrowListEntity.NarrowData();

        int narrowLabelIdentifyNum = getResources().getIdentifier("narrow_label_sub_title_" + mFloorData.getNavi2(), IDENTIFIER_TYPE,
                getContext().getPackageName());

        String name;
        List<GetContentsListEntity.NavigatorDetail> data;
        if (!DmmCommonUtil.isEmpty(navi.navigator) && !DmmCommonUtil.isEmpty(navi.navigator.label)) {
            name = navi.navigator.label.name;
            data = navi.navigator.label.list;
        } else {
            name = getResources().getString(R.string.digital_detail_item_information_label);
            data = new LinkedList<>();
        }
        label.setNarrowData(name, getString(narrowLabelIdentifyNum), "label", null, "mode_normal",
                setNavigatorList(data, "label"));
        mNarrowList.narrowList.put("label", label);
    }

    /**
     * Adds one chip per history entry to the header, after filling in missing titles. Tapping a
     * chip drops that filter from both the query and the history, resets the screen and reloads
     * narrowing, campaign and list data. A one-shot layout listener then wraps the chips into
     * rows.
     */
    private void showNarrowHistoryListView() {
        setTitleByEncodeName();
        for (int i = 0; i < mNarrowHistoryDataList.size(); ++i) {
            View view = getLayoutInflater().inflate(R.layout.fragment_narrow_history_item_view, null);
            TextView narrowTitle = view.findViewById(R.id.content_list_fragment_searched_text);
            narrowTitle.setText(mNarrowHistoryDataList.get(i).title);
            // Ids start at 10 and run in list order. The wrapping pass refers to the previous chip
            // through these ids.
            view.setId(i+10);
            view.setTag(mNarrowHistoryDataList.get(i));
            mNarrowView.addView(view);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)view.getLayoutParams();
            layoutParams.setMargins(0, 0, ConvertUtil.dpToPx(getContext(),8), ConvertUtil.dpToPx(getContext(),8));
            view.setLayoutParams(layoutParams);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NarrowHistoryItem historyData = (NarrowHistoryItem)v.getTag();
                    Bundle bundle = new Bundle();
                    bundle.putString(getString(R.string.floor_name), mFloorData.getNavi2());
                    bundle.putString(getString(R.string.narrow_total), String.valueOf(mNarrowHistoryDataList.size()));
                    bundle.putString(getString(R.string.delete_type), getString(R.string.normal_list));
                    FirebaseUtil.sendEvent(getContext(), getString(R.string.store_narrow_delete_word), bundle);
                    if (!DmmCommonUtil.isEmpty(historyData)) {
                        // Removing the filter rewrites mListData, so the reload below uses the
                        // narrowed-down query.
                        mListData = NarrowHistoryItem.deleteContentListData(historyData, mListData, mFloorData.getNavi2());
                        mNarrowHistoryDataList = NarrowHistoryItem.deleteHistoryData(historyData, mNarrowHistoryDataList);
                    }
                    // reset must come before the reloads: it clears the menus and ranking rows and
                    // sets mShowNarrowViewFlag back, so the new response builds the remaining
                    // chips again.
                    reset();
                    addNarrowData();
                    loadCampaign();
                    loadContentList();
                    sendGoogleAnalytics();
                }
            });
        }

        mNarrowView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Once: the rules set below lay the chips out again, which would call this anew.
                mNarrowView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // Running width of the current row, each chip's width plus its right margin. The
                // first chip starts the sum. A chip that still fits goes to the right of the
                // previous one, top-aligned with it; otherwise it goes below the previous one and
                // starts a new sum. With an available width of 300 and chips of 100 plus a margin
                // of 8, sums of 108 and 216 fit, and 324 wraps the third chip and resets the sum
                // to 108.
                int summation = 0;
                LinearLayout.LayoutParams narrowViewLayoutParams = (LinearLayout.LayoutParams)mNarrowView.getLayoutParams();
                // Available width is the container width minus its own left and right margins.
                int basisWidth = mNarrowView.getWidth() - (narrowViewLayoutParams.leftMargin + narrowViewLayoutParams.rightMargin);
                for(int narrowVIewIndex = 0; narrowVIewIndex < mNarrowView.getChildCount(); narrowVIewIndex++) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)mNarrowView.getChildAt(narrowVIewIndex).getLayoutParams();
                    summation += mNarrowView.getChildAt(narrowVIewIndex).getWidth() + layoutParams.rightMargin;
                    if (narrowVIewIndex == 0) {
                        continue;
                    }

                    if (basisWidth > summation) {
                        layoutParams.addRule(RelativeLayout.RIGHT_OF, mNarrowView.getChildAt(narrowVIewIndex -1).getId());
                        layoutParams.addRule(RelativeLayout.ALIGN_TOP,mNarrowView.getChildAt(narrowVIewIndex -1).getId());
                        mNarrowView.getChildAt(narrowVIewIndex).setLayoutParams(layoutParams);
                    } else {
                        layoutParams.addRule(RelativeLayout.BELOW, mNarrowView.getChildAt(narrowVIewIndex -1).getId());
                        mNarrowView.getChildAt(narrowVIewIndex).setLayoutParams(layoutParams);
                        summation = mNarrowView.getChildAt(narrowVIewIndex).getWidth() + layoutParams.rightMargin;
                    }
                }
            }
        });
        mNarrowView.setVisibility(View.VISIBLE);
    }

    /**
     * Gives untitled history entries a title by matching their searchValue against the ids in the
     * matching mSearchRefine list. Entries whose key has no case, or whose id is not found, stay
     * untitled. mSearchRefine must already hold the latest response.
     */
    private void setTitleByEncodeName() {
        for (NarrowHistoryItem historyItem : mNarrowHistoryDataList) {
            if (DmmCommonUtil.isEmpty(historyItem.title)) {
                switch (historyItem.searchKey) {
                    case "series":
                        for (GetContentsListEntity.ArticleSearchRefineData series : mSearchRefine.series) {
                            if (series.id.equals(historyItem.searchValue)) {
                                historyItem.setTitle(series.word);
                            }
                        }
                        break;
                    case "keyword":
                        for (GetContentsListEntity.ArticleSearchRefineData keyword : mSearchRefine.keyword) {
                            if (keyword.id.equals(historyItem.searchValue)) {
                                historyItem.setTitle(keyword.word);
                            }
                        }
                        break;
                    case "director":
                        for (GetContentsListEntity.ArticleSearchRefineData director : mSearchRefine.director) {
                            if (director.id.equals(historyItem.searchValue)) {
                                historyItem.setTitle(director.word);
                            }
                        }
                        break;
                    case "author":
                        for (GetContentsListEntity.ArticleSearchRefineData name : mSearchRefine.author) {
                            if (name.id.equals(historyItem.searchValue)) {
                                historyItem.setTitle(name.word);
                            }
                        }
                        break;
                    case "actress":
                        for (GetContentsListEntity.ArticleSearchRefineData actress : mSearchRefine.actress) {
                            if (actress.id.equals(historyItem.searchValue)) {
                                historyItem.setTitle(actress.word);
                            }
                        }
                        break;
                    case "histrion":
                        for (GetContentsListEntity.ArticleSearchRefineData histrion : mSearchRefine.histrion) {
                            if (histrion.id.equals(historyItem.searchValue)) {
                                historyItem.setTitle(histrion.word);
                            }
                        }
                        break;
                    case "label":
                        for (GetContentsListEntity.ArticleSearchRefineData label : mSearchRefine.label) {
                            if (label.id.equals(historyItem.searchValue)) {
                                historyItem.setTitle(label.word);
                            }
                        }
                        break;
                    case "maker":
                        for (GetContentsListEntity.ArticleSearchRefineData maker : mSearchRefine.maker) {
                            if (maker.id.equals(historyItem.searchValue)) {
                                historyItem.setTitle(maker.word);
                            }
                        }
                        break;
                    case "campaign":
                        for (GetContentsListEntity.ArticleSearchRefineData campaign : mSearchRefine.campaign) {
                            if (campaign.id.equals(historyItem.searchValue)) {
                                historyItem.setTitle(campaign.word);
                            }
                        }
                        break;
                }
            }
        }
    }

    /**
     * Turns navigator entries into unselected narrowing options tagged with categoryType. An empty
     * or missing input returns an empty list, not null.
     */
    private List<NarrowListEntity.NarrowDetails> setNavigatorList (List<GetContentsListEntity.NavigatorDetail> navidata, String categoryType) {
        List<NarrowListEntity.NarrowDetails> narrowData = new ArrayList<>();

        if (DmmCommonUtil.isEmpty(navidata)) {
            return narrowData;
        }

        for (GetContentsListEntity.NavigatorDetail navigatorData : navidata) {
            NarrowListEntity.NarrowDetails data = new NarrowListEntity.NarrowDetails();
            data.setNarrowList(navigatorData.name, navigatorData.encodeName, categoryType, navigatorData.id, navigatorData.count, false);
            narrowData.add(data);
        }
        return narrowData;
    }

    /**
     * Requests banners for this floor's service and category, with the site fixed to "adult". It
     * shows the carousel when the response has banners and hides it otherwise. Each banner click
     * is routed by the type parsed from its URL.
     */
    private void loadBanner() {
        // 通信開始
        if (mParentActivity == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        if (mFloorData != null) {
            params.put("service", mFloorData.getNavi1());
            params.put("category", mFloorData.getCategory());
            params.put("site", "adult");
        }

        new GetBannerConnection<GetBannerEntity>(mParentActivity.getApplicationContext(),
                "Digital_Smartphone.GetSpTopic", params, GetBannerEntity.class,
                new DmmListener<GetBannerEntity>() {
                    @Override
                    public void onResponse(GetBannerEntity entity) {
                        if (!ContentsListFragment.this.isAdded()) {
                            return;
                        }

                        if (entity.getData() != null && entity.getData().getBanners() != null
                                && entity.getData().getBanners().size() > 0) {
                            mBannerView.setVisibility(View.VISIBLE);
                            mBannerView.show(entity.getData().getBanners(), userSecretsHostService,
                                    position -> {
                                        BannerUrlParser bannerUrlParser = new BannerUrlParser(mBannerView.getBannerUrl(position));
                                        // Monthly-service banners take their own route through the
                                        // activity.
                                        if (bannerUrlParser.isMonthlyService()) {
                                            monthlyServiceBanner(mBannerView.getBannerUrl(position));
                                            return;
                                        }

                                        // URLs without a recognised type open in an external
                                        // viewer, started through the activity with the browser
                                        // request code.
                                        if (bannerUrlParser.getBannerType() == null) {
                                            // bannerTypeが取得できなかった場合はBannerURLに遷移
                                            MainActivity activity = (MainActivity) getActivity();
                                            Uri uri = Uri.parse(mBannerView.getBannerUrl(position));
                                            activity.startActivityForResult(new Intent(Intent.ACTION_VIEW, uri), Define.REQ_INTENT_BROWSER);
                                            return;
                                        }

                                        // Detail banners open the item through the parent. List
                                        // and rod-list banners are forwarded to a StoreFragment
                                        // parent with their parsed params and floor, and top
                                        // banners switch floors.
                                        switch (bannerUrlParser.getBannerType()) {
                                            case DETAIL:
                                                ContentListEntity contentListEntity = new ContentListEntity(bannerUrlParser.getParams());
                                                mListListener.onItemClick(new ContentEntity(contentListEntity.contentId, bannerUrlParser.getFloorData().getShopName()), bannerUrlParser.getFloorData());
                                                break;
                                            case LIST:
                                                if (getParentFragment() instanceof StoreFragment) {
                                                    ((StoreFragment) (getParentFragment())).onClickBannerFrom(bannerUrlParser.getParams(), bannerUrlParser.getFloorData(), bannerUrlParser.getBannerType());
                                                }
                                                break;
                                            case ROD_LIST:
                                                if (getParentFragment() instanceof StoreFragment) {
                                                    ((StoreFragment) (getParentFragment())).onClickTo(bannerUrlParser.getParams(), bannerUrlParser.getFloorData(), bannerUrlParser.getBannerType());
                                                }
                                                break;
                                            // Top banners: a "monthly" navi1 maps to the monthly
                                            // floor type, and any other floor gets its type from
                                            // the shop name. Crossing between adult and general
                                            // floors needs the activity to switch header type and
                                            // floor. Otherwise the grandparent StoreMainFragment
                                            // selects the floor by its type.
                                            case TOP: {
                                                FloorData floorData = bannerUrlParser.getFloorData();
                                                if (floorData != null && floorData.getShopName() != null) {
                                                    FloorFlickAreaView.FloorType floorType;
                                                    if ("monthly".equals(floorData.getNavi1())) {
                                                        floorType = FloorFlickAreaView.FloorType.MONTHLY;
                                                    } else {
                                                        floorType = FloorData.getFloorType(floorData.getShopName());
                                                    }
                                                    MainActivity activity = (MainActivity) getActivity();
                                                    if (activity != null && isAdult() && !floorData.isAdult()) {
                                                        activity.changeHeaderType(false);
                                                        activity.switchFloor(floorData.getShopName());
                                                    } else if (activity != null && !isAdult() && floorData.isAdult()) {
                                                        activity.changeHeaderType(true);
                                                        activity.switchFloor(floorData.getShopName());
                                                    } else {
                                                        ((StoreMainFragment) (getParentFragment().getParentFragment()))
                                                                .performClickWithFloorType(floorType);
                                                    }
                                                }

                                                break;
                                            }
                                            default:
                                                break;
                                        }
                                    });
                        } else {
                            mBannerView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onErrorResponse(DmmApiError error) {
                        // Banner failures only show a toast with suffix 03 for API errors or 04
                        // for transport errors, and leave the list untouched.
                        LogUtil.D(TAG, sClassName, "Banner onErrorResponse() [ERR] error:" + error.getErrorMessage());
                        if (ContentsListFragment.this.isAdded()) {
                            Toast.makeText(getActivity(), getString(R.string.error_msg_toast, ERROR_BASE_CODE + "03"), Toast.LENGTH_LONG).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        LogUtil.D(TAG, sClassName, "Banner onErrorResponse() [ERR] error:" + error.getMessage());
                        if (ContentsListFragment.this.isAdded()) {
                            Toast.makeText(getActivity(), getString(R.string.error_msg_toast, ERROR_BASE_CODE + "04"), Toast.LENGTH_LONG).show();
                        }
                    }
                }
        ).connection();
    }

    /**
     * Builds the campaign radio category. It is skipped when detached, on general floors, and on
     * "anime" and "nikkatsu". The request shares the connection tag, so clear() cancels it
     * together with the list request.
     */
    private void loadCampaign() {
        if (getActivity() == null || !mFloorData.isAdult() || mFloorData.getNavi2().equals("anime") || mFloorData.getNavi2().equals("nikkatsu")) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("service", mFloorData.getShopName());
        params.put("type", "Product");
        mGetDigitalCampaignConnection = new GetDigitalCampaignConnection<GetDigitalCampaignEntity>(getActivity(), params, GetDigitalCampaignEntity.class,
                new DmmListener<GetDigitalCampaignEntity>() {
                    @Override
                    public void onResponse(GetDigitalCampaignEntity entity) {
                        NarrowListEntity.NarrowData sale = new NarrowListEntity.NarrowData();
                        List<NarrowListEntity.NarrowDetails> data = new ArrayList<>();

                        NarrowListEntity.NarrowDetails all = new NarrowListEntity.NarrowDetails();
                        boolean selectFlag;
                        // "All" is selected only when no campaign is set and the keyword does not
                        // contain the fixed sale entry's id.
                        if ((!mListData.getKeyword().contains("6565")) && mListData.getCampaign().isEmpty()) {
                            selectFlag = true;
                        } else {
                            selectFlag = false;
                        }

                        all.setNarrowList(getString(R.string.narrow_all_text), null, "campaign", "all", null, selectFlag);
                        data.add(all);

                        // Each valid campaign becomes an option keyed by its mKakeawaseEncodeName.
                        // It is selected when that value equals the query's current campaign.
                        if (!DmmCommonUtil.isEmpty(entity.getValidCampaignInfoList())) {
                            List<String> seleectedNameList = new LinkedList<String>();
                            for (GetDigitalCampaignEntity.CampaignInfo campaign : entity.getValidCampaignInfoList()) {
                                seleectedNameList.add(campaign.mTagName);
                                if(campaign.mKakeawaseEncodeName.equals(mListData.getCampaign())) {
                                    selectFlag = true;
                                } else {
                                    selectFlag = false;
                                }
                                NarrowListEntity.NarrowDetails campaignData = new NarrowListEntity.NarrowDetails();
                                campaignData.setNarrowList(campaign.mTagName, campaign.mEncodeTagName, "campaign", campaign.mKakeawaseEncodeName, null, selectFlag);
                                data.add(campaignData);
                            }
                        }
                        // The fixed sale entry always comes last, after the server campaigns.
                        data.add(setRegularCampaign());

                        // The subtitle comes from "narrow_campaign_sub_title_<navi2>", which has
                        // to exist for every floor that reaches this request.
                        int narrowCampaignKeyIdentifyNum = getResources().getIdentifier("narrow_campaign_sub_title_" + mFloorData.getNavi2(), IDENTIFIER_TYPE,
                                getContext().getPackageName());
                        sale.setNarrowData(getString(R.string.narrow_campaign_title), getString(narrowCampaignKeyIdentifyNum), "campaign", null, "mode_radio", data);
                        mNarrowList.narrowList.put("campaign", sale);
                        // Removes genres duplicating sale names, in case the genre category
                        // arrived first.
                        deleteRedundantSaleData();
                    }

                    @Override
                    public void onErrorResponse(DmmApiError error) {
                        // Campaign failures leave the category absent and show a toast with suffix
                        // 05 for API errors or 06 for transport errors.
                        LogUtil.D(TAG, sClassName, "Banner onErrorResponse() [ERR] error:" + error.getErrorMessage());
                        if (ContentsListFragment.this.isAdded()) {
                            Toast.makeText(getActivity(), getString(R.string.error_msg_toast, ERROR_BASE_CODE + "05"), Toast.LENGTH_LONG).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        LogUtil.D(TAG, sClassName, "Banner onErrorResponse() [ERR] error:" + error.getMessage());
                        if (ContentsListFragment.this.isAdded()) {
                            Toast.makeText(getActivity(), getString(R.string.error_msg_toast, ERROR_BASE_CODE + "06"), Toast.LENGTH_LONG).show();
                        }
                    }
                }
        );
        mGetDigitalCampaignConnection.connection(CONNECTION_TAG);
    }

    /**
     * Builds the fixed sale option. Its category is "keyword", not "campaign", and its value is
     * "6565", so choosing it adds a keyword filter. It starts selected when the current keyword
     * already contains that value.
     */
    private NarrowListEntity.NarrowDetails setRegularCampaign() {
        NarrowListEntity.NarrowDetails regularCampaign = new NarrowListEntity.NarrowDetails();

        regularCampaign.setNarrowList(REGULAR_CAMPAIGN, "DgRJTglEBQ4G0c2M5Y6k84vAjZeMnI8_",
                "keyword", "6565", null, mListData.getKeyword().contains("6565"));

        return regularCampaign;
    }

    /**
     * Removes every genre option whose display name equals some sale option's name, so the same
     * sale does not appear under both genre and campaign. It returns early until both categories
     * exist, which lets either the genre side or the campaign side call it. Removal goes through
     * the iterator so the list can change while it is being walked.
     */
    private void deleteRedundantSaleData() {
        if (mNarrowList.narrowList.get("keyword") == null || mNarrowList.narrowList.get("campaign") == null) {
            return;
        }

        NarrowListEntity.NarrowData keywordData = mNarrowList.narrowList.get("keyword");
        List<NarrowListEntity.NarrowDetails> genres = keywordData.getNarrowDetailsList();

        List<NarrowListEntity.NarrowDetails> sales = mNarrowList.narrowList.get("campaign").getNarrowDetailsList();

        Iterator<NarrowListEntity.NarrowDetails> iterator = genres.iterator();
        while(iterator.hasNext()) {
            NarrowListEntity.NarrowDetails genre = iterator.next();
            for (NarrowListEntity.NarrowDetails sale : sales) {
                if(sale.getName().equals(genre.getName())){
                    iterator.remove();
                    break;
                }
            }
        }

        mNarrowList.narrowList.put("keyword", keywordData);

    }

    /**
     * Fetches floor ranking rows as a fallback for sparse searches and appends them to
     * mRankingContents. The request reuses mConnection, so reload and clear also cancel it.
     * Success leaves mConnecting unchanged.
     */
    private void loadRankingTopData() {
        Map<String, Object> params = GetContentsListParams.getProxyParameterForRankingData(mFloorData, csamInfo.getForeignFlag());
        mConnection = new GetContentsListConnection<>(
                mParentActivity.getApplicationContext(),
                "Digital_Api_v2_List.getList",
                params,
                GetContentsListEntity.class,
                new DmmListener<GetContentsListEntity>() {
                    @Override
                    public void onResponse(GetContentsListEntity entity) {
                        if (!ContentsListFragment.this.isAdded()) {
                            return;
                        }
                        if (entity != null && entity.data != null
                                && entity.data.response != null) {
                            List<GetContentsListEntity.Contents> contentsJsonData = entity.data.response.contents;
                            for (GetContentsListEntity.Contents contentsData : contentsJsonData) {
                                // Sample URLs are attached from the lite-video map in the same way
                                // as for the main rows.
                                if (entity.data.liteVideoList.containsKey(contentsData.contentId)) {
                                    contentsData.sampleMovieUrl = entity.data.liteVideoList.get(contentsData.contentId);
                                }
                                mRankingContents.add(contentsData);
                            }

                            mAdapter.notifyDataSetChanged();
                            invisibleListFooter();
                        }
                    }

                    @Override
                    public void onErrorResponse(DmmApiError error) {
                        if (!ContentsListFragment.this.isAdded()) {
                            return;
                        }
                        LogUtil.D(TAG, sClassName, "RankingTopData onErrorResponse() [ERR] error:" + error.getErrorMessage());
                        // A ranking failure shows the reload button just like a list failure, with
                        // suffix 07 for API errors and 08 for transport errors.
                        showErrorView();
                        mConnecting = false;
                        mConnection = null;
                        invisibleListFooter();
                        Toast.makeText(getActivity(), getString(R.string.error_msg_toast, ERROR_BASE_CODE + "07"), Toast.LENGTH_LONG).show();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (!ContentsListFragment.this.isAdded()) {
                            return;
                        }
                        LogUtil.D(TAG, sClassName, "RankingTopData onErrorResponse() [ERR] error:" + error.getMessage());
                        showErrorView();
                        mConnecting = false;
                        mConnection = null;
                        invisibleListFooter();
                        Toast.makeText(getActivity(), getString(R.string.error_msg_toast, ERROR_BASE_CODE + "08"), Toast.LENGTH_LONG).show();
                    }
                }
        );
        mConnection.connection(CONNECTION_TAG);
    }

    /**
     * Adds the fixed device and release radio categories for adult floors, marking options from
     * the current query. LinkedHashMap keeps the options in insertion order.
     */
    private void addNarrowData() {
        Map<String, String> device = new LinkedHashMap<>();
        device.put("all", getString(R.string.narrow_all_text));
        device.put("video", getString(R.string.narrow_2d_only_text));
        device.put("vr", getString(R.string.narrow_vr_only_text));

        Map<String, String> release = new LinkedHashMap<>();
        release.put("all", getString(R.string.narrow_all_text));
        release.put("latest", getString(R.string.digital_detail_prefix_latest));
        release.put("recent", getString(R.string.digital_detail_prefix_recent));
        release.put("only", getString(R.string.narrow_reserve_text));

        List<NarrowListEntity.NarrowDetails> list = new ArrayList<>();
        NarrowListEntity.NarrowData device_data = new NarrowListEntity.NarrowData();
        for (String deviceType : device.keySet()) {
            // The "all" device option is selected when no device filter is set, and any other
            // option when it equals the filter, so "vr" selects the VR-only option.
            boolean selected_flag = (deviceType.equals("all") && mListData.device.isEmpty()) || mListData.device.equals(deviceType);
            NarrowListEntity.NarrowDetails narrowData = new NarrowListEntity.NarrowDetails();
            narrowData.setNarrowList(device.get(deviceType), null, "device", deviceType, null, selected_flag);
            list.add(narrowData);
        }
        device_data.setNarrowData(getString(R.string.narrow_device_title), getString(R.string.narrow_device_sub_title), "device", null, "mode_radio", list);
        mNarrowList.narrowList.put("device", device_data);

        list = new ArrayList<>();
        NarrowListEntity.NarrowData release_data = new NarrowListEntity.NarrowData();
        for (String releaseType : release.keySet()) {
            // "all" needs both release and reserve to be empty. "only" is stored under the
            // "reserve" key and is also selected when reserve equals "only". With reserve "only"
            // and release empty, "only" is selected and "all" is not.
            boolean selected_flag = (releaseType.equals("all") && mListData.release.isEmpty() && mListData.reserve.isEmpty()) || mListData.release.equals(releaseType);
            if (releaseType.equals("only") && !selected_flag) {
                selected_flag = mListData.reserve.equals(releaseType);
            }
            NarrowListEntity.NarrowDetails narrowData = new NarrowListEntity.NarrowDetails();
            if (releaseType.equals("only")) {
                narrowData.setNarrowList(release.get(releaseType), null, "reserve", releaseType, null, selected_flag);
            } else {
                narrowData.setNarrowList(release.get(releaseType), null, "release", releaseType, null, selected_flag);
            }
            list.add(narrowData);
        }
        // The release category is stored under the key "latest".
        release_data.setNarrowData(getString(R.string.narrow_release_title), getString(R.string.narrow_release_sub_title), "latest", null, "mode_radio", list);
        mNarrowList.narrowList.put("latest", release_data);
    }

    /**
     * NavigationView callbacks for adult floors. It opens the narrowing screen, stores pending
     * refine values and applies or clears them before reloading.
     */
    private NavigationView.OnClickNarrowListener mOnClickNarrowListener = new NavigationView.OnClickNarrowListener() {
        @Override
        public void onClickNarrow() {
            if (!isDeliveryList()) {
                // The narrowing screen is not offered in delivery mode. Otherwise the parent gets
                // the categories, query, floor and history.
                mListListener.onClickNarrowButton(mNarrowList, mListData, mFloorData.getNavi2(), mNarrowHistoryDataList);
            }
        }

        @Override
        public void onSetItemData(Map<String, String> data) {
            // Values are only held here. Nothing reloads until onClickItemData or onClearData
            // runs.
            mListParams = data;
        }

        @Override
        public void onClickItemData() {
            mNavigationView.closePriceSortView();
            if (!DmmCommonUtil.isEmpty(mListParams)) {
                // playBegin is put back with the pending values so that applying them keeps the
                // delivery date.
                mListParams.put("play_begin", mListData.playBegin);
                mListData.addParams(mListParams);
                mClickCount ++;
            }
            Bundle narrowBundle = new Bundle();
            narrowBundle.putString(getContext().getString(R.string.floor_name), "videoa");
            narrowBundle.putString(getContext().getString(R.string.narrow_type), getContext().getString(R.string.delivery_list));
            // Reports "1" after more than one confirmed click and "0" before that, with the floor
            // name fixed to "videoa".
            narrowBundle.putString(getContext().getString(R.string.narrow_total), (mClickCount > 1) ? "1" : "0");
            FirebaseUtil.sendEvent(getContext(), getContext().getString(R.string.store_narrow), narrowBundle);

            reload();
        }

        @Override
        public void onClearData() {
            mNavigationView.closePriceSortView();
            if (!DmmCommonUtil.isEmpty(mListParams)) {
                // Clearing drops any pending price bounds but keeps playBegin, then merges what
                // remains into the query.
                if (mListParams.containsKey("price_min")) {
                    mListParams.remove("price_min");
                }

                if (mListParams.containsKey("price_max")) {
                    mListParams.remove("price_max");
                }
                mListParams.put("play_begin", mListData.playBegin);
                mListData.addParams(mListParams);
            }
            // reset clears the menus and ranking rows first, so the reload rebuilds the menus from
            // a clean state.
            reset();
            reload();
        }
    };

    /**
     * SubNavigationView callbacks for general floors. Genre selection goes to the parent, and a
     * confirmed submenu choice is merged into the query, reported and reloaded.
     */
    private SubNavigationView.OnClickSubMenuListener mOnClickSubMenuListener = new SubNavigationView.OnClickSubMenuListener() {
        @Override
        public void onClickGenre() {
            mListListener.onClickGenreFromContentList();
        }

        @Override
        public void onClickDecide(Map<String, String> data) {
            // In delivery mode the chosen values keep the current date and the enable_flag "0" the
            // list request uses.
            if (isDeliveryList()) {
                data.put("play_begin", mListData.playBegin);
                data.put("enable_flag", "0");
            }
            mListData.addParams(data);
            sendGoogleAnalytics();
            reload();
        }
    };

    /**
     * Refine and sort callbacks for adult floors. onSelect records the values and onClick applies
     * them. onClick reads mListParams, so onSelect must have run first.
     */
    private RefineSection.OnRefineSelectListener mRefineSelectListener = new RefineSection.OnRefineSelectListener() {
        @Override
        public void onSelect(Map<String, String> data) {
            mListParams = data;
            // In delivery mode the current date is kept, plus one price bound from the query, with
            // price_min taking precedence over price_max.
            if (isDeliveryList()) {
                mListParams.put("play_begin", mListData.playBegin);
                if (!DmmCommonUtil.isEmpty(mListData.priceMin)) {
                    mListParams.put("price_min", mListData.priceMin);
                } else if (!DmmCommonUtil.isEmpty(mListData.priceMax)) {
                    mListParams.put("price_max", mListData.priceMax);
                }
            }
        }

        @Override
        public void onClick(String sortName, String sortType) {
            mNavigationView.closeRefineView();
            if (!mListParams.isEmpty()) {
                mListData.addParams(mListParams);
            }
            // Finds the label of the chosen sort key in the kept sort section and shows it on the
            // bar.
            if (! DmmCommonUtil.isEmpty(mSortData) && ! DmmCommonUtil.isEmpty(mSortData.menu)) {
                for (String key : mSortData.menu.keySet()) {
                    if(key.equals(sortType)) {
                        mNavigationView.setSortValueText(mSortData.menu.get(key));
                    }
                }
            }
            Bundle narrowBundle = new Bundle();
            narrowBundle.putString(getString(R.string.floor_name), mFloorData.getNavi2());
            narrowBundle.putString(getString(R.string.sort_type), sortType);
            FirebaseUtil.sendEvent(getContext(), getString(R.string.store_sort), narrowBundle);
            sendGoogleAnalytics();
            reload();
        }
    };

    /**
     * Slides the navigation bar with the list and triggers the next page near the end.
     */
    private AbsListView.OnScrollListener mOnScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Whichever navigation view this floor created is the one that slides.
            View header = mSubNavigationView;
            if (mSubNavigationView == null) {
                header = mNavigationView;
            }

            // pastDistance is the previous offset minus the new one. Positive values move the bar
            // up, clamped at minus its height, and other values move it down, clamped at 0. From 0
            // with height 120, distances of 50 and then 100 give -50 and then -120.
            mOffsetY += mScrollTracker.calculateIncrementalOffset(firstVisibleItem, visibleItemCount);
            int pastDistance = mOldOffsetY - mOffsetY;

            if (pastDistance > 0) {
                // ヘッダーを隠す方向へ移動
                header.setTranslationY(Math.max((int)header.getY() - pastDistance, -header.getHeight()));
            } else {
                // ヘッダーを表示する方向へ移動
                header.setTranslationY(Math.min((int)header.getY() - pastDistance, 0));
            }
            mOldOffsetY = mOffsetY;

            ListView listView = (ListView)view;

            // Header and footer rows are excluded, so itemCount counts only data rows from both
            // lists.
            int headerViewsCount = listView.getHeaderViewsCount();
            int footerViewsCount = listView.getFooterViewsCount();
            int itemCount = totalItemCount - headerViewsCount - footerViewsCount;

            // Loads the next page once the last visible index reaches the data row count and the
            // total has changed since the last trigger. With 30 rows plus header and footer the
            // total is 32; a first visible index of 25 with 6 visible gives 31 >= 30, and later
            // events at a total of 32 do nothing until rows are added.
            if (firstVisibleItem + visibleItemCount >= itemCount) {
                //データが一件以上読み込まれている場合
                if (itemCount > 0 && totalItemCount != mLatestTotalItemCount) {
                    mLatestTotalItemCount = totalItemCount;
                    loadContentList();
                }
            }
        }
    };

    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            //リストが空の状態はdo nothing
            if (mAdapter.isEmpty()) {
                return;
            }

            //おすすめ動画エリアはタップ反応させない（do nothing)
            if (mAdapter.getItemViewType(position - 1) == 1) {
                return;
            }

            // Position 0 is the header row, so adapter index = position - 1.
            GetContentsListEntity.Contents content = mAdapter.getItem(position - 1);
            mListListener.onItemClick(new ContentEntity(content.contentId, mFloorData.getShopName()), mFloorData);
        }
    };

    /**
     * Replaces the list with the reload button, which calls loadContentList again. The title is
     * cleared so no stale count stays visible.
     */
    private void showErrorView() {
        mTitle.setText("");
        mListView.setVisibility(View.GONE);
        mReloadBtn.setVisibility(View.VISIBLE);
    }

    private void hideErrorView() {
        mReloadBtn.setVisibility(View.GONE);
        mListView.setVisibility(View.VISIBLE);
    }

    /**
     * Inflates the footer once and only while attached. Otherwise it returns the current value,
     * which may be null.
     */
    private View getListFooter() {
        if (mFooter == null) {
            if (isAdded()) {
                mFooter = getActivity().getLayoutInflater().inflate(R.layout.listview_footer, null);
            }
        }
        return mFooter;
    }

    private void invisibleListFooter() {
        if(mFooter != null) {
            mFooter.setVisibility(View.GONE);
        }
    }

    private void visibleFooterShow() {
        if(mFooter != null) {
            mFooter.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens a monthly-service destination from a banner URL. It needs a MainActivity host and a
     * URL. The header type follows the banner floor's adult flag. Each monthly banner type opens
     * its matching screen; other types only switch to the monthly floor when the banner is R18.
     */
    private void monthlyServiceBanner(String bannerUrl) {
        if (getActivity() == null) {
            return;
        }

        if(!(getActivity() instanceof MainActivity)) {
            return;
        }

        if (bannerUrl == null) {
            return;
        }
        MainActivity activity = (MainActivity)getActivity();
        BannerUrlParser bannerUrlParser = new BannerUrlParser(bannerUrl);
        FloorData floorData = bannerUrlParser.getFloorData();
        Map<String, String> params = bannerUrlParser.getMonthlyParams();
        ContentListEntity contentListEntity = new ContentListEntity(params);
        String contentId = "";
        // The content id comes from the "cid" parameter and defaults to empty when that parameter
        // is missing.
        if (params.get("cid") != null) {
            contentId = params.get("cid");
        }
        activity.changeHeaderType(floorData.isAdult());
        switch(bannerUrlParser.getBannerType()) {
            case MONTHLY_CHANNEL_TOP :
                activity.showMonthlyChannelTop(floorData.getNavi2(), floorData.getNavi3());
                break;
            case MONTHLY_LIST :
                activity.showMonthlyChannelList(floorData.getNavi1(), floorData.getNavi2(), floorData.getNavi3(), contentListEntity.article, contentListEntity.articleId);
                break;
            case MONTHLY_DETAIL :
                activity.showDigitalMonthlyDetail(new MonthlyContentEntity(contentId, floorData.getShopName(), floorData.getNavi3()));
                break;
            case GENERAL_MONTHLY_LIST :
                activity.showStoreMonthlyChannelList(floorData.getNavi2(), floorData.getNavi3(), bannerUrlParser.isR18(), true);
                break;
            case GENERAL_MONTHLY_DETAIL :
                activity.showDigitalDetail(params.get("cid"), floorData.getShopName());
                break;
            default :
                if (bannerUrlParser.isR18()) {
                    activity.switchFloor("monthly" , null, true);
                }
                break;
        }
    }

    /**
     * num 0 sets playBegin to the server date. -1 and 1 shift the current playBegin by one day
     * through Calendar, which also rolls across month and year boundaries, and the result is
     * zero-padded back to yyyy-MM-dd before reloading.
     */
    private void setDateButton( int num ) {
        if ( num == 0 ) {
            mListData.playBegin = DMMApplication.serverTime.substring(0, 10); //本日の日付をYYYY-MM-DD形式で取得

            reload();
            return;
        }

        int year = Integer.parseInt(mListData.playBegin.substring(0, 4));
        int month = Integer.parseInt(mListData.playBegin.substring(5, 7));
        int day = Integer.parseInt(mListData.playBegin.substring(8, 10));
        Calendar date = Calendar.getInstance();
        date.set(year, month - 1, day);
        date.add(Calendar.DAY_OF_MONTH, num); //昨日(-1),　明日(1)を求める

        String newYear = String.valueOf(date.get(Calendar.YEAR));
        String newMonth = String.valueOf(date.get(Calendar.MONTH) + 1);
        String newDay = String.valueOf(date.get(Calendar.DAY_OF_MONTH));

        // Calendar months are 0-based and unpadded here, so month 3 becomes "3" and is padded to
        // "03".
        if (newMonth.length() == 1) {
            newMonth = "0" + newMonth;
        }
        if (newDay.length() == 1) {
            newDay = "0" + newDay;
        }

        mListData.playBegin = newYear + "-" + newMonth + "-" + newDay;
        reload();
    }

    /**
     * Delivery mode is on only when the query's deliveryFlag is the string "1". A null query or
     * flag means normal list mode.
     */
    private boolean isDeliveryList() {
        return mListData != null && mListData.deliveryFlag != null && "1".equals(mListData.deliveryFlag);
    }

    /**
     * Shows a date picker preset to the server date. OK writes the picked date, or the server date
     * when the dialog returns all zeros, and Today writes the server date. Both write playBegin
     * zero-padded and reload. The dialog is shown only while attached.
     */
    private void showCalendarDialog(){
        //サーバーの時間を取得＆年月日型に変換
        String serverTime = DMMApplication.serverTime;
        String ymdServerTime = serverTime.substring(0, 10); //YYYY-MM-DD形式で取得

        int setYear = Integer.parseInt(ymdServerTime.substring(0, 4));
        int setMonth = Integer.parseInt(ymdServerTime.substring(5, 7));
        int setDay = Integer.parseInt(ymdServerTime.substring(8, 10));

        CalendarDialogFlagment cal = CalendarDialogFlagment.newInstance(setYear, setMonth, setDay);
        cal.setLisner(new CalendarDialogFlagment.OnClickCalendarButtonListener() {
            @Override
            public void onClickOKButton(int year, int month, int dayOfMonth) {
                // All-zero values mean no date was picked, so the preset server date is used
                // instead.
                if (year == 0 && month == 0 && dayOfMonth == 0) {
                    year = setYear;
                    month = setMonth;
                    dayOfMonth = setDay;
                }
                String serYear = String.valueOf(year);
                String serMonth = String.valueOf(month);
                String serDay = String.valueOf(dayOfMonth);

                if (serMonth.length() == 1) {
                    serMonth = "0" + serMonth;
                }

                if (serDay.length() == 1) {
                    serDay = "0" + serDay;
                }
                mListData.playBegin = serYear + "-" + serMonth + "-" + serDay;
                reload();
           }

            @Override
            public void onClickTodayButton() {
                String serYear = String.valueOf(setYear);
                String serMonth = String.valueOf(setMonth);
                String serDay = String.valueOf(setDay);

                if (serMonth.length() == 1) {
                    serMonth = "0" + serMonth;
                }

                if (serDay.length() == 1) {
                    serDay = "0" + serDay;
                }

                mListData.playBegin = serYear + "-" + serMonth + "-" + serDay;
                reload();
            }
        });
        if (isAdded()) {
            cal.show(((MainActivity)getActivity()).getSupportFragmentManager(), "store_delivery_list_calendar");
        }
    }

    /**
     * Returns false only when playBegin is exactly seven days after the server date. That stops
     * the next-day button there and turns it gray after each load.
     */
    private boolean checkNextDateExist() {
        boolean dateSettingFlag = false;

        String serverTime = DMMApplication.serverTime; //サーバー時間を取得
        String ymdServerTime = serverTime.substring(0, 10); //本日の日付をYYYY-MM-DD形式で取得

        int year = Integer.parseInt(ymdServerTime.substring(0, 4));
        int month = Integer.parseInt(ymdServerTime.substring(5, 7));
        int day = Integer.parseInt(ymdServerTime.substring(8, 10));
        Calendar date = Calendar.getInstance();
        date.set(year, month - 1, day);
        // Calendar.add rolls the seven-day step across month and year ends.
        date.add(Calendar.DAY_OF_MONTH, 7);

        String newYear = String.valueOf(date.get(Calendar.YEAR));
        String newMonth = String.valueOf(date.get(Calendar.MONTH) + 1);
        String newDay = String.valueOf(date.get(Calendar.DAY_OF_MONTH));

        int listDateYear = Integer.parseInt(mListData.playBegin.substring(0, 4));
        int listDateMonth = Integer.parseInt(mListData.playBegin.substring(5, 7));
        int listDateDay = Integer.parseInt(mListData.playBegin.substring(8, 10));

        if(listDateYear != Integer.parseInt(newYear) || listDateMonth != Integer.parseInt(newMonth) || listDateDay != Integer.parseInt(newDay)) {
            dateSettingFlag = true;
        }
        return dateSettingFlag;
    }

    /**
     * Records the active filters as a narrowing-history row when the saved preference allows it,
     * which it does by default. A matching row with a non-zero count gets its id updated from the
     * current time instead of a new insert. A separate count query trims the history to the newest
     * 10 rows.
     */
    private void inputNarrowHistoryDb() {
        if (mNarrowHistoryDataList.isEmpty()) {
            return;
        }
        List<String> titleList = new ArrayList();
        for (NarrowHistoryItem item : mNarrowHistoryDataList) {
            titleList.add(item.title);
        }
        // The history key is all chip titles joined with commas, so the same set of titles in the
        // same order matches an existing row.
        String searchKeys = StringUtil.joinToString(titleList, ",");
        mQueryExecuteFlag = true;
        NarrowHistoryRepositoryImpl narrowHistoryRepository = new NarrowHistoryRepositoryImpl(getContext());
        SharedPreferences pref = getContext().getSharedPreferences("checkBoxData", Context.MODE_PRIVATE);
        boolean saveDataFlag = pref.getBoolean("saveDataFlag",true);
        if (saveDataFlag) {
            narrowHistoryRepository.selectItem(mFloorData.getNavi2(), searchKeys, new RepositoryListener() {
                @Override
                public void onSuccess(Object result) {
                    int count = (Integer) result;
                    if (count == 0) {
                        Bundle args = getArguments();
                        // mFloorData is restored from the arguments when it is empty, and the
                        // insert is skipped if it is still empty.
                        if (DmmCommonUtil.isEmpty(mFloorData) && args != null && args.getSerializable("floordata_serializable_key") != null) {
                            mFloorData = (FloorData)args.getSerializable("floordata_serializable_key");
                        }
                        if (DmmCommonUtil.isEmpty(mFloorData)) {
                            return;
                        }
                        narrowHistoryRepository.insert(mListData, mFloorData.getNavi2(), searchKeys, mLockFlag);
                    } else {
                        narrowHistoryRepository.updateId(String.valueOf(System.currentTimeMillis()), count);
                    }
                }

                @Override
                public void onError(Object error) {

                }
            });
            narrowHistoryRepository.getCount(new RepositoryListener() {
                @Override
                public void onSuccess(Object result) {
                    int count = (Integer) result;
                    // With 13 rows, the 3 oldest are deleted. The flag makes this trim run only
                    // once after a history write.
                    if (count > 10 && mQueryExecuteFlag) {
                        narrowHistoryRepository.deleteOldHistory(count - 10);
                        mQueryExecuteFlag = false;
                    }
                }

                @Override
                public void onError(Object error) {

                }
            });
        }
    }

    /**
     * Gives the base fragment the injected auth service.
     */
    @Override
    public DMMAuthHostService getDMMAuthHostService() {
        return dmmAuthHostService;
    }
}
