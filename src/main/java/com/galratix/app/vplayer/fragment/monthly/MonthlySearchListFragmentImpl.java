/*
 * Shows a paged, sortable keyword search result list inside a MonthlyFragment parent, loading 30
 * items per page through GetSearchListConnection as the user scrolls. onCreateView reads the
 * search arguments, takes the service and category filters from the parent, builds the adapter and
 * the refine sub-navigation, then starts the first request through initListView; a one-shot layout
 * listener adds a spacer header and the title header. Every filter, sort, keyword or checkbox
 * change goes through initListView, which clears the list, resets paging and bumps a generation
 * counter so that responses to older requests are dropped. requestNextItems syncs the checkbox,
 * the sub-navigation and the parent's filter state with mService and mCategory before each call,
 * while onScroll slides the top navigation bar out of view and back. Bookmark requests report back
 * through toasts, and a secondary count request for ServiceFilterType.FANZATVPLUS reports back
 * through the parent.
 */
package com.galratix.app.vplayer.fragment.monthly;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.connection.core.DmmApiError;
import com.galratix.app.connection.core.DmmListener;
import com.galratix.app.connection.core.DmmRequestHolder;
import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;
import com.galratix.app.digital.player.ui.streaming.StreamingPlayerActivity;
import com.galratix.app.factory2.ProgressDialogFactory;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.activity.MainActivity;
import com.galratix.app.vplayer.adapter.search.SearchListAdapter;
import com.galratix.app.vplayer.connection.BookMarkConnection;
import com.galratix.app.vplayer.connection.CategoryFilterType;
import com.galratix.app.vplayer.connection.ServiceFilterType;
import com.galratix.app.vplayer.connection.search.GetSearchListConnection;
import com.galratix.app.vplayer.connection.search.GetSearchListParams;
import com.galratix.app.vplayer.entity.RefineEntity;
import com.galratix.app.vplayer.entity.connection.BookmarkEntity;
import com.galratix.app.vplayer.entity.connection.search.GetSearchListEntity;
import com.galratix.app.vplayer.fragment.search.RodSearchDialogFragment;
import com.galratix.app.vplayer.parts.refine.RefineSection;
import com.galratix.app.vplayer.parts.search.SearchListItem;
import com.galratix.app.vplayer.parts.search.navigation.WithoutGenreSubNavigationView;
import com.galratix.app.vplayer.parts.store.ListViewScrollTracker;
import com.galratix.app.movieplayer.util.LogUtil;
import com.galratix.app.movieplayer.utility.ImageUtil;
import com.galratix.app.vplayer.utility.LoginUtil;
import com.galratix.app.vplayer.utility.ToolbarController;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Besides showing results, it acts as its own scroll and item-click listener and receives the ROD
 * search dialog callbacks. Most of its behaviour assumes the parent fragment is a MonthlyFragment,
 * which it reaches through getParentFragment().
 */
public class MonthlySearchListFragmentImpl extends Fragment implements MonthlyFragmentInterface,
        AbsListView.OnScrollListener, AdapterView.OnItemClickListener,
        RodSearchDialogFragment.OnClickRodSearchListener {

    /**
     * Supplied by AndroidSupportInjection in onAttach. The favorite-button handler uses it to
     * check login state and to run auto-login.
     */
    @Inject
    DMMAuthHostService dmmAuthHostService;
    /**
     * Supplied by injection. It is passed to the adapter, and requestAddBookMark reads the
     * exploit_id parameter from it.
     */
    @Inject
    UserSecretsHostService userSecretsHostService;

    /**
     * Argument keys read once in onCreateView. The two boolean keys fall back to false when the
     * argument is absent.
     */
    public static final String BUNDLE_KEY_SEARCH_TEXT = "BUNDLE_KEY_SEARCH_TEXT";
    public static final String BUNDLE_KEY_IS_ADULT = "BUNDLE_KEY_IS_ADULT";
    public static final String BUNDLE_KEY_NAVI_1 = "BUNDLE_KEY_NAVI_1";
    public static final String BUNDLE_KEY_NAVI_2 = "BUNDLE_KEY_NAVI_2";
    public static final String BUNDLE_KEY_NAVI_3 = "BUNDLE_KEY_NAVI_3";
    public static final String BUNDLE_KEY_IS_FANZA_TV_PLUS_USER = "BUNDLE_KEY_IS_FANZA_TV_PLUS_USER";

    /**
     * 何のAPIとは関係なく独自に定義したエラーCODEの頭2桁
     */
    public static final String ERROR_BASE_CODE = "20";

    /**
     * Sort keys sent as the sort parameter and also used as the RefineEntity item keys, so
     * onClickSubMenuListener can tell which sort was picked by testing which key the selection map
     * contains.
     */
    private static final String SORT_VALUE_RANKING = "ranking";
    private static final String SORT_VALUE_NEWEST = "date";
    private static final String SORT_VALUE_RATING = "review_rank";
    private static final String SORT_VALUE_MATCHING = "rankprofile";

    /**
     * Created in onCreateView over mItems. Every change to mItems is followed by
     * notifyDataSetChanged on this adapter.
     */
    private SearchListAdapter mAdapter;
    /**
     * Set to true when a request fails. While it is true, onScroll stops paging; initListView uses
     * it to restore the spacer header and the top navigation on the next search and then clears
     * it.
     */
    private boolean mIsNotFoundContent;
    private Boolean mIsAdult;
    /**
     * mOffsetY is the accumulated scroll offset reported by mScrollTracker, and mOldOffsetY is its
     * value at the previous onScroll. Their difference drives the top navigation translation, and
     * initListView resets both to 0.
     */
    private int mOldOffsetY;
    private int mOffsetY;
    private String mNavi1;
    private String mNavi2;
    private String mNavi3;

    /**
     * Backing list shared with mAdapter. Pages are appended in arrival order, and its size is
     * compared against the visible position to decide when to load more.
     */
    List<SearchListItem> mItems;

    private ListViewScrollTracker mScrollTracker;
    /**
     * Blank spacer header sized like the top navigation so the first rows are not hidden under it.
     * It is created inside the global layout listener, so it stays null until the first layout
     * pass.
     */
    TextView mListEmptyHeaderView;
    private LinearLayout mSubNavigationViewContainer;
    private LinearLayout mTopNavigationLinearLayout;
    private WithoutGenreSubNavigationView mSubNavigationView;
    private ListView mListView;
    private ConstraintLayout mListTitleLayout;
    private View mFooter;
    private CheckBox mServiceFilterCheckBox;
    private LinearLayout notFoundLinearLayout;
    private RefineEntity mSortTypeEntity;
    private RefineEntity mServiceEntity;
    private RefineEntity mCategoryEntity;

    /**
     * Current service filter value sent with every request. It starts at ALL and is overwritten by
     * the parent's filter, the checkbox, the sub-navigation or onClickHitTextClick.
     */
    private String mService = ServiceFilterType.ALL.getValue();
    private String mCategory = CategoryFilterType.ALL.getValue();
    private ProgressDialog mProgressDialog;
    /**
     * Next page to request, starting at 1. It is advanced only after a non-empty page arrives.
     * Page 1 shows a progress dialog, later pages show the list footer.
     */
    private Integer mPage = 1;
    private String mSearchText;
    /**
     * Defaults to the ranking sort. onCreateView switches it to the newest sort when mNavi1 is
     * "monthly" or isFanzaTV() is true.
     */
    private String mSortValue = "ranking";
    /**
     * True from just before a connection starts until its response or error is handled. It blocks
     * onScroll from starting a second page request.
     */
    private Boolean mIsConnecting = false;
    private boolean mIsFanzaTVPlusUser = false;
    /**
     * Service chosen at the previous refine selection. onSelect uses it to reset the category to
     * ALL when the user switches away from ServiceFilterType.FANZATV.
     */
    private ServiceFilterType mLastSelectedServiceType = null;
    /**
     * Last count received for the FANZATVPLUS query. onResume gives it to the parent again,
     * because onPause hides it.
     */
    private int mFanzaTVPlusCount = 0;
    /**
     * Increased by initListView for each new search. Each request captures the current value, and
     * its callbacks return early when the value has moved on, so late pages from an old search
     * never reach mItems.
     */
    private int mRequestGeneration = 0;

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so both host services are set before any lifecycle
        // method of the fragment can use them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_list, container, false);

        // getArguments() is dereferenced directly, so this fragment must be created with an
        // arguments Bundle. mNavi1 must also be non-null, because isFanzaTV() calls equals on it.
        mSearchText = getArguments().getString(BUNDLE_KEY_SEARCH_TEXT);
        mIsAdult = getArguments().getBoolean(BUNDLE_KEY_IS_ADULT);
        mNavi1 = getArguments().getString(BUNDLE_KEY_NAVI_1);
        mNavi2 = getArguments().getString(BUNDLE_KEY_NAVI_2);
        mNavi3 = getArguments().getString(BUNDLE_KEY_NAVI_3);
        mIsFanzaTVPlusUser = getArguments().getBoolean(BUNDLE_KEY_IS_FANZA_TV_PLUS_USER, false);

        if (mNavi1 != null && (mNavi1.equals("monthly") || isFanzaTV())) {
            mSortValue = SORT_VALUE_NEWEST;
        }

        mListView = view.findViewById(R.id.searchListView);
        // Inflated without a parent because it is later added to the list as a header view rather
        // than placed in this layout.
        mListTitleLayout = (ConstraintLayout) getLayoutInflater().inflate(R.layout.view_search_listview_header, null);

        // Users who are not FANZA TV plus users get the service checkbox in the title header; plus
        // users instead copy the parent's current service filter. In both cases this must happen
        // before initSubNavigationView, because buildServiceRefineEntity reads the checkbox state.
        if (isFanzaTV()) {
            if (!mIsFanzaTVPlusUser) {
                setUpServiceFilterCheckBox();
            } else {
                if (getParentFragment() instanceof MonthlyFragment) {
                    mService = ((MonthlyFragment) getParentFragment()).getServiceFilterType().getValue();
                }
            }
        }

        // The category is taken from the parent before buildCategoryRefineEntity runs, so the
        // category menu opens with the parent's selection.
        if (getParentFragment() instanceof MonthlyFragment) {
            mCategory = ((MonthlyFragment) getParentFragment()).getCategoryFilterType().getValue();
        }

        mListView = view.findViewById(R.id.searchListView);
        mScrollTracker = new ListViewScrollTracker(mListView);

        mTopNavigationLinearLayout = view.findViewById(R.id.topNavigationLinearLayout);
        mSubNavigationViewContainer = view.findViewById(R.id.subNavigationViewContainer);
        notFoundLinearLayout = mListTitleLayout.findViewById(R.id.notFoundLinearLayout);

        // The footer is added hidden. requestNextItems shows it only while a page after the first
        // is loading.
        mFooter = getActivity().getLayoutInflater().inflate(R.layout.listview_footer, null);
        mFooter.setVisibility(View.GONE);
        mListView.addFooterView(mFooter);
        mListView.setOnScrollListener(this);
        mListView.setOnItemClickListener(this);

        mItems = new ArrayList<>();
        RequestQueue mRequestQueue = DmmRequestHolder.newRequestQueue(getActivity());
        ImageLoader.ImageCache mCache = ImageUtil.getInstance().getCache();
        ImageLoader imageLoader = new ImageLoader(mRequestQueue, mCache);
        // isMonthly is true when mNavi2 is empty. isNotIdolGroup is true when mNavi2 is null or
        // matches none of the six listed values; for example, "rod" makes it false.
        final boolean isMonthly = DmmCommonUtil.isEmpty(mNavi2);
        final boolean isNotIdolGroup = (mNavi2 == null ||
                (!mNavi2.equals("akb48") &&
                        !mNavi2.equals("ske48") &&
                        !mNavi2.equals("hkt48") &&
                        !mNavi2.equals("nmb48") &&
                        !mNavi2.equals("ngt48") &&
                        !mNavi2.equals("rod")
                )
        );

        mAdapter = new SearchListAdapter(getActivity(),
                mItems,
                imageLoader,
                false,
                isMonthly,
                false,
                isNotIdolGroup,
                userSecretsHostService) {
            // When logged in, the bookmark request is sent once autoLogin calls back, whatever
            // result it reports. When not logged in, only a toast is shown.
            @Override
            public void onClickAddFavorite(String shopName, String contentId, String productId) {
                if (dmmAuthHostService.isLogin()) {
                    LoginUtil.autoLogin(dmmAuthHostService, new LoginUtil.OnAutoLoginListener() {
                        @Override
                        public void onCompleteAutoLogin(boolean result) {
                            requestAddBookMark(shopName, contentId);
                        }
                    });
                } else {
                    Toast.makeText(MonthlySearchListFragmentImpl.this.getActivity(), "ログインしてください。", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onClickLinkFreevideo(String url, String title) {
                StreamingPlayerActivity.startActivityForSample(MonthlySearchListFragmentImpl.this.requireContext(), Uri.parse(url), title);
            }
        };
        mListView.setAdapter(mAdapter);

        // The sub-navigation is built before initListView, so the first requestNextItems can
        // already set the service and category selections in it.
        initSubNavigationView();
        initListView();

        // The header views are added after the first layout, because the spacer needs the measured
        // height of the top navigation. The listener removes itself first, so it runs only once.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                if (null == mListView) {
                    return;
                }

                if (null == mTopNavigationLinearLayout) {
                    return;
                }

                // Skips the setup when headers already exist, so the spacer and the title are
                // never added twice.
                if (0 != mListView.getHeaderViewsCount()) {
                    return;
                }

                mListEmptyHeaderView = new TextView(getActivity());
                mListEmptyHeaderView.setWidth(mTopNavigationLinearLayout.getWidth());
                mListEmptyHeaderView.setHeight(mTopNavigationLinearLayout.getHeight());
                // The spacer is added first and is not selectable, so the title header always
                // comes after it in list positions.
                mListView.addHeaderView(mListEmptyHeaderView, null, false);

                if (null == mListTitleLayout) {
                    return;
                }

                mListView.addHeaderView(mListTitleLayout);
            }
        });

        return view;
    }

    /**
     * This runs only under a MonthlyFragment parent. It shows the checkbox, sets its checked state
     * and mService from the parent's service filter, and reloads the list when the user toggles
     * it.
     */
    private void setUpServiceFilterCheckBox() {
        if (getParentFragment() instanceof MonthlyFragment) {

            MonthlyFragment monthlyFragment = (MonthlyFragment) getParentFragment();

            mServiceFilterCheckBox = mListTitleLayout.findViewById(R.id.serviceFilterCheckBox);
            mServiceFilterCheckBox.setVisibility(View.VISIBLE);

            ServiceFilterType serviceFilterType = monthlyFragment.getServiceFilterType();
            boolean isServiceFanzaTV = serviceFilterType.equals(ServiceFilterType.FANZATV);
            mServiceFilterCheckBox.setChecked(isServiceFanzaTV);
            mService = serviceFilterType.getValue();

            mServiceFilterCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // requestNextItems calls setChecked programmatically. Because only presses by the
                // user get past this check, that sync does not trigger a second reload.
                if (!buttonView.isPressed()) {
                    return;
                }
                if (isChecked) {
                    mService = ServiceFilterType.FANZATV.getValue();
                } else {
                    mService = ServiceFilterType.ALL.getValue();
                }
                initListView();
            });
        }
    }

    /**
     * Compares mNavi1 with the FANZATV filter value. The constructor-time sort choice, the
     * checkbox setup and all category menu logic depend on this.
     */
    public boolean isFanzaTV() {
        return mNavi1.equals(ServiceFilterType.FANZATV.getValue());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Toolbar buttons and the search callback are re-registered on every resume, because the
        // toolbar and its search callback are shared through MainActivity.
        initHeader();

        // Gives the cached plus count back to the parent, since onPause hid it. This happens only
        // while the service filter is FANZATV on a FANZA TV list.
        if (isFanzaTV() &&
                ServiceFilterType.fromValue(mService) == ServiceFilterType.FANZATV &&
                getParentFragment() instanceof MonthlyFragment) {
            ((MonthlyFragment) getParentFragment()).setHitPlusCount(mFanzaTVPlusCount);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (getParentFragment() instanceof MonthlyFragment) {
            MonthlyFragment monthlyFragment = (MonthlyFragment) getParentFragment();
            monthlyFragment.hideHitPlusCount();
        }
    }

    @Override
    public void clear() {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * Two jobs run here: sliding the top navigation with the scroll, and loading the next page
     * when the end of the list is reached.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (null == mTopNavigationLinearLayout) {
            return;
        }

        if (null == mScrollTracker) {
            return;
        }

        // The tracker returns the change since the last callback, so the offset builds up across
        // calls until initListView resets it.
        mOffsetY += mScrollTracker.calculateIncrementalOffset(firstVisibleItem, visibleItemCount);

        // Example: with a navigation height of 120, getY() at 0 and dy of 30, translateY becomes
        // -30; further downward scrolling clamps at -120. Scrolling back with getY() at -120 and
        // dy of -50 gives -70, and the value never goes above 0. getY() already includes the
        // current translation, so each step is relative.
        final int dy = mOldOffsetY - mOffsetY;
        final int translateY;
        if (dy > 0) {
            // View Down
            translateY = Math.max((int) mTopNavigationLinearLayout.getY() - dy, -mTopNavigationLinearLayout.getHeight());
        } else {
            // View Up
            translateY = Math.min((int) mTopNavigationLinearLayout.getY() - dy, 0);
        }

        mTopNavigationLinearLayout.setTranslationY(translateY);
        mOldOffsetY = mOffsetY;


        if (mItems == null) return;

        if (mIsConnecting) return;

        if (mIsNotFoundContent) return;

        // Counts positions through the last visible child. For example, with 30 items loaded and
        // the first visible position plus the child count reaching 30, the next page is requested.
        // An empty list never triggers paging.
        int lastVisiblePosition = view.getFirstVisiblePosition() + view.getChildCount();

        if (mItems.size() != 0 && mItems.size() == lastVisiblePosition) {
            //ここでデータ更新
            requestNextItems();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Item clicks are passed to the parent together with the plus-user flag; this fragment
        // does nothing else with the click.
        if (getParentFragment() instanceof MonthlyFragment) {
            ((MonthlyFragment) getParentFragment()).onSearchListItemClick(parent, position, mIsFanzaTVPlusUser);
        }
    }

    /**
     * The parent opens the ROD search list with the dialog's parameters, and this fragment is then
     * popped from the parent's back stack.
     */
    @Override
    public void onRefineSearch(Map<String, String> searchParams) {
        ((MonthlyFragment) getParentFragment()).showRodSearchListFragment(searchParams);
        getParentFragmentManager().popBackStack();
    }

    /**
     * A keyword from the ROD dialog replaces the current search through reload.
     */
    @Override
    public void onKeywordSearch(String keyword) {
        reload(keyword);
    }

    /**
     * Hides four toolbar items, wires the search button to the search screen, and routes submitted
     * searches to the parent. When the activity is not a MainActivity, it only logs.
     */
    private void initHeader() {
        MainActivity mainActivity = getMainActivity();
        if (mainActivity == null) {
            LogUtil.E(getClass().getSimpleName(), "MainActivity is Null.");
            return;
        }
        // ヘッダーからお気に入りと買い物カゴのアイコンを非表示にする
        mainActivity.getToolbarController().setButtonItemVisibility(ToolbarController.ToolbarItemTag.FAV_STAR, View.GONE);
        mainActivity.getToolbarController().setButtonItemVisibility(ToolbarController.ToolbarItemTag.FAV_HEART, View.GONE);
        mainActivity.getToolbarController().setButtonItemVisibility(ToolbarController.ToolbarItemTag.BASKET, View.GONE);
        mainActivity.getToolbarController().setButtonItemVisibility(ToolbarController.ToolbarItemTag.RELOAD, View.GONE);
        // 検索アイコンをタップしたら検索入力画面へ切替え
        mainActivity.getToolbarController().settingButtonItem(ToolbarController.ToolbarItemTag.SEARCH, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setSelected(!v.isSelected());
                mainActivity.displaySwitchingSearchFragment(ToolbarController.ScreenType.SEARCH_SCREEN, mNavi1, mNavi2);
            }
        });
        // 検索実行時のコールバック
        mainActivity.setOnSearchClickListener((searchString, isAdult, navi1, navi2) -> {
            MonthlyFragment monthlyFragment = (MonthlyFragment) getParentFragment();
            if (monthlyFragment == null) {
                return;
            }
            monthlyFragment.showSearchListFragment(searchString, mIsAdult, navi1, navi2, mNavi3, mIsFanzaTVPlusUser);
        });
    }

    /**
     * Ignores empty keywords, so the current results stay. Otherwise it replaces the search text
     * and restarts from page 1.
     */
    public void reload(String keyword) {
        if (DmmCommonUtil.isEmpty(keyword)) {
            return;
        }
        mSearchText = keyword;
        initListView();
    }

    /**
     * Builds the sort menu, the service menu and the category menu in that order, and attaches the
     * select, submenu and ROD listeners. Both build methods add to mSubNavigationView, so it must
     * be created first.
     */
    private void initSubNavigationView() {
        if (null == mSubNavigationViewContainer) {
            return;
        }

        mSubNavigationView = new WithoutGenreSubNavigationView(getActivity());

        mSortTypeEntity = buildSortTypeRefineEntity();
        mSubNavigationView.addRefineMenu(mSortTypeEntity);
        mSubNavigationViewContainer.addView(mSubNavigationView);

        mSubNavigationView.setOnRefineSelectListener(new RefineSection.OnRefineSelectListener() {
            @Override
            public void onSelect(Map<String,String> selectMap) {
                // Reacts to a service selection right away, before the submenu callback reloads.
                // Choosing FANZATV forces the category to ALL and disables the category menu.
                // Leaving FANZATV resets the category to ALL, and any other service re-enables the
                // menu.
                if (selectMap.containsKey("service")) {
                    ServiceFilterType selectItemType =
                            ServiceFilterType.fromRefineValue(selectMap.get("service"));

                    if (getContext() != null &&
                            mSubNavigationView != null &&
                            mCategoryEntity != null) {
                        if (ServiceFilterType.FANZATV == selectItemType) {
                            mSubNavigationView.setItemSelected(mCategoryEntity, CategoryFilterType.ALL.getRefineTitle(getContext()));
                            mSubNavigationView.setItemEnable(mCategoryEntity, false);
                        } else {
                            if (ServiceFilterType.FANZATV == mLastSelectedServiceType) {
                                mSubNavigationView.setItemSelected(mCategoryEntity, CategoryFilterType.ALL.getRefineTitle(getContext()));
                            }
                            mSubNavigationView.setItemEnable(mCategoryEntity, true);
                        }
                    }
                    mLastSelectedServiceType = selectItemType;
                }
            }

            @Override
            public void onClick(String key, String value) {}
        });

        buildServiceRefineEntity();
        buildCategoryRefineEntity();

        // Applies the picked sort, service and category, then always reloads through initListView,
        // even if no key matched.
        mSubNavigationView.setOnClickSubMenuListener(selectMap -> {
            if (null == selectMap) {
                return;
            }

            // Only the first matching sort key in this order is used; if none matches, the
            // previous sort is kept.
            if (selectMap.containsKey(SORT_VALUE_RANKING)) {
                mSortValue = SORT_VALUE_RANKING;
            } else if (selectMap.containsKey(SORT_VALUE_NEWEST)) {
                mSortValue = SORT_VALUE_NEWEST;
            } else if (selectMap.containsKey(SORT_VALUE_RATING)) {
                mSortValue = SORT_VALUE_RATING;
            } else if (selectMap.containsKey(SORT_VALUE_MATCHING)) {
                mSortValue = SORT_VALUE_MATCHING;
            }

            if (selectMap.containsKey("service")) {
                String serviceValue = selectMap.get("service");
                // A null value or the ALL refine value maps to the ALL filter value; any other
                // refine value is stored as given.
                if ((serviceValue == null) ||
                    serviceValue.equals(ServiceFilterType.ALL.getRefineValue())) {
                    mService = ServiceFilterType.ALL.getValue();
                } else {
                    mService = serviceValue;
                }
            }

            if (selectMap.containsKey("category")) {
                CategoryFilterType selectedCategory = CategoryFilterType.fromRefineValue(selectMap.get("category"));
                mCategory = selectedCategory.getValue();
            }

            initListView();
        });

        mSubNavigationView.setOnClickRodListener(() -> {
            // 二重表示防止のため、既に表示中なら開かない
            FragmentManager fragmentManager = getParentFragmentManager();
            // The dialog is opened only when no fragment with this tag exists yet, checked through
            // DmmCommonUtil.isEmpty on the lookup result.
            if (DmmCommonUtil.isEmpty(fragmentManager.findFragmentByTag("ROD_SEARCH_DIALOG_TAG"))) {
                RodSearchDialogFragment dialogFragment = RodSearchDialogFragment.newInstance(this);
                dialogFragment.show(fragmentManager, "ROD_SEARCH_DIALOG_TAG");

            }
        });
        if ("rod".equals(mNavi2)) {
            mSubNavigationView.setIsRodContents(true);
        }

    }

    /**
     * Starts a new search from page 1: it clears the items, resets the scroll offsets, bumps the
     * generation so pending responses are ignored, and requests the first page.
     */
    private void initListView() {
        // 検索結果0件の後はヘッダー表示を元に戻す
        if (mIsNotFoundContent) {
            mListView.removeHeaderView(mListTitleLayout);
            notFoundLinearLayout.setVisibility(View.GONE);
            mListEmptyHeaderView.setVisibility(View.VISIBLE);
            mListView.addHeaderView(mListEmptyHeaderView, null, false);
            mListView.addHeaderView(mListTitleLayout);
            mTopNavigationLinearLayout.setVisibility(View.VISIBLE);
            mIsNotFoundContent = false;
        }
        // 表示するタイトルを更新
        TextView keywordText = mListTitleLayout.findViewById(R.id.keywordTextView);
        // Updates the title header to show the current keyword inside Japanese quotation brackets.
        keywordText.setText("「" + mSearchText + "」の検索結果");

        // 検索後リストの表示位置を0に戻す
        mOffsetY = 0;
        mOldOffsetY = 0;
        mItems.clear();
        mPage = 1;
        mRequestGeneration++;
        mAdapter.notifyDataSetChanged();
        requestNextItems();
    }

    /**
     * Builds and sends one page request with the current filters. Before sending, it syncs the
     * checkbox, the sub-navigation, the category state and the parent's filter types, and
     * refreshes the plus count.
     */
    private void requestNextItems() {
        // The category is ignored under the FANZATV service. It is forced to ALL before the
        // parameters are built, so the request and all synced UI agree.
        if (ServiceFilterType.fromValue(mService) == ServiceFilterType.FANZATV) {
            mCategory = CategoryFilterType.ALL.getValue();
        }

        // Each page requests 30 items, starting at mPage.
        Map<String, Object> params = GetSearchListParams.getProxyParameter(
                mSearchText, mSortValue, mPage, 30, mIsAdult,
                mNavi1, mNavi2, mNavi3, mService, mCategory);

        if (mServiceFilterCheckBox != null &&
            mServiceFilterCheckBox.getVisibility() == View.VISIBLE) {
            mServiceFilterCheckBox.setChecked(
                    mService.equals(ServiceFilterType.FANZATV.getValue()));
        }

        if (mSubNavigationView != null && mServiceEntity != null) {
            mSubNavigationView.setItemSelected(mServiceEntity, getRefineServiceName());
        }

        setCategorySelectStatus();

        if (getParentFragment() instanceof MonthlyFragment) {
            MonthlyFragment monthlyFragment = (MonthlyFragment) getParentFragment();
            monthlyFragment.setServiceFilterTyped(ServiceFilterType.fromValue(mService));
            monthlyFragment.setCategoryFilterType(CategoryFilterType.fromValue(mCategory));
        }

        showFanzaTVPlusCountIfNeeded();
        // Captured here so the callbacks can compare it with mRequestGeneration when they run.
        final int generation = mRequestGeneration;

        @SuppressWarnings("unchecked")
        GetSearchListConnection<GetSearchListEntity> mConnection = new
                GetSearchListConnection(getActivity(), "Search.list", params,
                GetSearchListEntity.class, new DmmListener<GetSearchListEntity>() {
            @Override
            public void onResponse(GetSearchListEntity entity) {
                if (generation != mRequestGeneration) {
                    return;
                }
                // An empty or null page shows the not-found view but leaves mPage and
                // mIsNotFoundContent unchanged. Earlier items stay in the list.
                List<SearchListItem> items = SearchListItem.getItemsFrom(entity, mIsAdult, mIsFanzaTVPlusUser);

                if (items == null || items.size() == 0) {
                    mFooter.setVisibility(View.GONE);
                    mIsConnecting = false;
                    dismissProgress();
                    notFoundLinearLayout.setVisibility(View.VISIBLE);
                } else {
                    notFoundLinearLayout.setVisibility(View.GONE);
                    if (mSubNavigationView != null) {
                        // The sort label is refreshed from mSortValue. The newest sort also marks
                        // its menu item selected, because onCreateView can choose it without any
                        // user selection.
                        if (mSortValue.equals(SORT_VALUE_RANKING)) {
                            mSubNavigationView.setSortValueText("人気順");
                        } else if (mSortValue.equals(SORT_VALUE_NEWEST)) {
                            mSubNavigationView.setSortValueText("新着順");
                            if (mSortTypeEntity != null) {
                                mSubNavigationView.setItemSelected(mSortTypeEntity, "新着順");
                            }
                        } else if (mSortValue.equals(SORT_VALUE_RATING)) {
                            mSubNavigationView.setSortValueText("評価順");
                        } else if (mSortValue.equals(SORT_VALUE_MATCHING)) {
                            mSubNavigationView.setSortValueText("マッチング順");
                        }
                    }
                    mItems.addAll(items);
                    mAdapter.notifyDataSetChanged();
                    mFooter.setVisibility(View.GONE);
                    // Advances only after items were appended, so the next scroll-triggered
                    // request asks for the following page.
                    mPage++;
                    mIsConnecting = false;
                    dismissProgress();
                }
            }

            @Override
            public void onErrorResponse(DmmApiError error) {
                if (generation != mRequestGeneration) {
                    return;
                }
                // Any API error switches to not-found mode: the spacer and top navigation are
                // removed or hidden and paging stops until initListView runs again.
                mIsNotFoundContent = true;
                mListView.removeHeaderView(mListEmptyHeaderView);
                mListEmptyHeaderView.setVisibility(View.GONE);
                mTopNavigationLinearLayout.setVisibility(View.GONE);
                notFoundLinearLayout.setVisibility(View.VISIBLE);
                mFooter.setVisibility(View.GONE);
                mIsConnecting = false;
                dismissProgress();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors are handled exactly like API errors.
                if (generation != mRequestGeneration) {
                    return;
                }
                mIsNotFoundContent = true;
                mListView.removeHeaderView(mListEmptyHeaderView);
                mListEmptyHeaderView.setVisibility(View.GONE);
                mTopNavigationLinearLayout.setVisibility(View.GONE);
                notFoundLinearLayout.setVisibility(View.VISIBLE);
                mFooter.setVisibility(View.GONE);
                mIsConnecting = false;
                dismissProgress();
            }
        });

        // Page 1 blocks with a progress dialog. Later pages show only the list footer.
        if (mPage == 1) {
            showProgress();
        } else {
            mFooter.setVisibility(View.VISIBLE);
        }

        mIsConnecting = true;
        mConnection.connection();
    }

    /**
     * Only on a FANZA TV list with the FANZATV service is a one-item query for the FANZATVPLUS
     * service sent, so that the parent can show its hit count. In every other case the count is
     * hidden.
     */
    private void showFanzaTVPlusCountIfNeeded() {
        if (!isFanzaTV() ||
            ServiceFilterType.fromValue(mService) != ServiceFilterType.FANZATV) {
            if (getParentFragment() instanceof MonthlyFragment) {
                MonthlyFragment monthlyFragment = (MonthlyFragment) getParentFragment();
                monthlyFragment.hideHitPlusCount();
            }
            return;
        }

        // Requests page 1 with a page size of 1, because only entity.data.count is used.
        Map<String, Object> apiParameter = GetSearchListParams.getProxyParameter(
                mSearchText, mSortValue, 1, 1, mIsAdult,
                mNavi1, mNavi2, mNavi3, ServiceFilterType.FANZATVPLUS.getValue(), mCategory);

        @SuppressWarnings("unchecked")
        GetSearchListConnection<GetSearchListEntity> mConnection = new
                GetSearchListConnection(getActivity(), "Search.list", apiParameter,
                GetSearchListEntity.class, new DmmListener<GetSearchListEntity>() {
            @Override
            public void onResponse(GetSearchListEntity entity) {
                // Cached so onResume can show it again after onPause hid it.
                mFanzaTVPlusCount = entity.data.count;
                if (getParentFragment() instanceof MonthlyFragment) {
                    MonthlyFragment monthlyFragment = (MonthlyFragment) getParentFragment();
                    monthlyFragment.setHitPlusCount(mFanzaTVPlusCount);
                }
            }

            @Override
            public void onErrorResponse(DmmApiError error) {
                if (getParentFragment() instanceof MonthlyFragment) {
                    MonthlyFragment monthlyFragment = (MonthlyFragment) getParentFragment();
                    monthlyFragment.hideHitPlusCount();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (getParentFragment() instanceof MonthlyFragment) {
                    MonthlyFragment monthlyFragment = (MonthlyFragment) getParentFragment();
                    monthlyFragment.hideHitPlusCount();
                }
            }
        });
        mConnection.connection();
    }

    /**
     * Reached from the parent's hit-count text. It switches the service to ALL and reloads; when
     * the fragment is not added, nothing happens.
     */
    public void onClickHitTextClick() {
        if (!isAdded()) {
            return;
        }

        mService = ServiceFilterType.ALL.getValue();
        initListView();
    }

    /**
     * Sends an add-bookmark request with exploit_id, content_id and shop_name. Each callback
     * returns early when the fragment is no longer added, so getActivity() and getString() are
     * only used while attached.
     */
    private void requestAddBookMark(String shopName, String contentId) {
        String exploitId = userSecretsHostService.fetchUserSecrets().getExploitId();
        Map<String, Object> apiParameter = new HashMap<>();
        apiParameter.put("exploit_id", exploitId);
        apiParameter.put("content_id", contentId);
        apiParameter.put("shop_name", shopName);

        BookMarkConnection<BookmarkEntity> mConnection = new BookMarkConnection<>(
                getActivity(), "Monthly_Api_Bookmark.addBookmark", apiParameter, BookmarkEntity.class,
                new DmmListener<BookmarkEntity>() {
                    @Override
                    public void onErrorResponse(DmmApiError dmmApiError) {
                        if (!isAdded()) {
                            return;
                        }

                        // Error code 200002 gets its own message. Any other API error shows the
                        // shared error toast with code "2001", formed from ERROR_BASE_CODE and
                        // "01".
                        if (200002 == dmmApiError.getErrorCode()) {
                            Toast.makeText(getActivity(), "お気に入りリストが一杯で登録出来ませんでした", Toast.LENGTH_LONG).show();
                        } else {
                            final String errorCode = ERROR_BASE_CODE + "01";
                            Toast.makeText(getActivity(), getString(R.string.error_msg_toast, errorCode), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onResponse(BookmarkEntity response) {
                        if (!isAdded()) {
                            return;
                        }

                        // A success response also reports whether the item already existed, and
                        // the toast differs accordingly.
                        if (response.data.isExist) {
                            Toast.makeText(getActivity(), "既に登録されています。", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(getActivity(), "お気に入りに追加しました。", Toast.LENGTH_LONG).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (!isAdded()) {
                    return;
                }

                // Network failures use code "2002", so they can be told apart from the API errors
                // in the toast.
                final String errorCode = ERROR_BASE_CODE + "02";
                Toast.makeText(getActivity(), getString(R.string.error_msg_toast, errorCode), Toast.LENGTH_LONG).show();
            }
        });
        mConnection.connection();
    }

    /**
     * Gives the service menu title that matches mService, used to select the service item in the
     * sub-navigation.
     */
    private String getRefineServiceName() {
        String unlimited = getString(R.string.refine_all);
        if (getContext() != null) {
            return ServiceFilterType.fromValue(mService).getRefineTitle(getContext());
        } else {
            return unlimited;
        }
    }

    /**
     * Does nothing when a dialog is already showing, so repeated first-page requests never stack
     * dialogs.
     */
    private void showProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            return;
        }
        mProgressDialog = new ProgressDialogFactory(getActivity()).create(R.string.loading, true);
        mProgressDialog.show();
    }

    private void dismissProgress() {
        if (mProgressDialog == null) {
            return;
        }

        if (mProgressDialog != null && !mProgressDialog.isShowing()) {
            return;
        }

        mProgressDialog.dismiss();
    }

    /**
     * The ranking and newest items are always present. The rating and matching items are added
     * only when mNavi1 is not "fanzatv".
     */
    private RefineEntity buildSortTypeRefineEntity() {
        List<RefineEntity.Item> items = new ArrayList<RefineEntity.Item>();
        items.add(new RefineEntity.Item("人気順", SORT_VALUE_RANKING, SORT_VALUE_RANKING));
        items.add(new RefineEntity.Item("新着順", SORT_VALUE_NEWEST, SORT_VALUE_NEWEST));
        if (!"fanzatv".equals(mNavi1)) {
            items.add(new RefineEntity.Item("評価順", SORT_VALUE_RATING, SORT_VALUE_RATING));
            items.add(new RefineEntity.Item("マッチング順", SORT_VALUE_MATCHING, SORT_VALUE_MATCHING));
        }
        return new RefineEntity("並び替え", items);
    }

    /**
     * Only FANZA TV lists get a service menu with three items: all, FANZATV and FANZATVPLUS. The
     * initial selection follows the checkbox; a missing checkbox, as for plus users, selects all.
     */
    private void buildServiceRefineEntity() {
        if (isFanzaTV()) {
            RefineEntity.Item allItem = new RefineEntity.Item(getString(R.string.refine_all), "service",
                    ServiceFilterType.ALL.getRefineValue());
            RefineEntity.Item fanzaTVItem = new RefineEntity.Item(getString(R.string.refine_service_fanzatv), "service",
                    ServiceFilterType.FANZATV.getRefineValue());
            RefineEntity.Item fanzaTVPlusItem = new RefineEntity.Item(getString(R.string.refine_service_fanzatvplus), "service",
                    ServiceFilterType.FANZATVPLUS.getRefineValue());

            // チェックボックスの状態を基に初期選択を設定
            if (mServiceFilterCheckBox != null &&
                mServiceFilterCheckBox.isChecked()) {
                fanzaTVItem.isSelected = true;
            } else {
                allItem.isSelected = true;
            }

            mServiceEntity = new RefineEntity(
                    getString(R.string.refine_service_title),
                    Arrays.asList(allItem, fanzaTVItem, fanzaTVPlusItem)
            );
            mServiceEntity.requiredSelect = true;
            mSubNavigationView.addRefineMenu(mServiceEntity);
        }
    }

    /**
     * Only FANZA TV lists under a MonthlyFragment get a category menu, with one item per
     * CategoryFilterType value. The item matching mCategory starts selected, and the menu starts
     * disabled when the service is FANZATV.
     */
    private void buildCategoryRefineEntity() {
        if (getContext() == null) {
            return;
        }

        if (isFanzaTV() && getParentFragment() instanceof MonthlyFragment) {
            // フィルタータイプに基づいて初期選択を設定
            CategoryFilterType selected = CategoryFilterType.fromValue(mCategory);

            List<RefineEntity.Item> items = new ArrayList<>();
            for (CategoryFilterType type : CategoryFilterType.values()) {
                RefineEntity.Item item = new RefineEntity.Item(
                        type.getRefineTitle(getContext()),
                        "category",
                        type.getRefineValue()
                );
                if (type == selected) {
                    item.isSelected = true;
                }
                items.add(item);
            }

            mCategoryEntity = new RefineEntity(getString(R.string.refine_category_title), items);
            mCategoryEntity.requiredSelect = true;
            mSubNavigationView.addRefineMenu(mCategoryEntity);


            // サービスが定額TVのとき、カテゴリは無効
            if (ServiceFilterType.fromValue(mService) == ServiceFilterType.FANZATV) {
                mSubNavigationView.setItemEnable(mCategoryEntity, false);
            }
        }
    }

    /**
     * Applies the same rule as the refine onSelect handler, but driven by mService: under FANZATV
     * the category shows ALL and is disabled, otherwise it is enabled. It runs before every page
     * request.
     */
    private void setCategorySelectStatus() {
        if (getContext() == null ||
                mSubNavigationView == null ||
                mCategoryEntity == null ||
                !isFanzaTV()) {
            return;
        }

        if (ServiceFilterType.fromValue(mService) == ServiceFilterType.FANZATV) {
            mSubNavigationView.setItemSelected(mCategoryEntity, CategoryFilterType.ALL.getRefineTitle(getContext()));
            mSubNavigationView.setItemEnable(mCategoryEntity, false);
        } else {
            mSubNavigationView.setItemEnable(mCategoryEntity, true);
        }
    }

    /**
     * Returns null, after logging, when the fragment is detached or hosted by another activity;
     * initHeader checks for this null.
     */
    private MainActivity getMainActivity() {
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            return (MainActivity) getActivity();
        }
        LogUtil.E(getClass().getSimpleName(), "Activity is Null or Not MainActivity.");
        return null;
    }
}
