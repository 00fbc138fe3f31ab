/*
 * Shows a paged list of monthly-store series and loads its pages from one of two requests: one
 * sorted by ranking or date, the other filtered by a kana initial. The sort dialog, the toolbar
 * reload button and scrolling all go through sortStart, which maps the selected radio id to
 * initConnection(sortType) or initRubyConnection(kana). Both methods pick the page number by
 * comparing mSortTypeId with mCurrentSortTypeId, and both send results to
 * mMonthlySeriesListListener. That listener either rebuilds the adapter or appends to it, then
 * records the shown sort. While mLoading is set, onScroll neither slides the search header nor
 * asks for another page.
 */
package com.galratix.app.vplayer.fragment.store;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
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
import com.galratix.app.vplayer.adapter.store.StoreVariousListAdapter;
import com.galratix.app.vplayer.analytics.AnalyticsManager;
import com.galratix.app.vplayer.connection.store.GetMonthlySeriesByRubyConnection;
import com.galratix.app.vplayer.connection.store.GetMonthlySeriesConnection;
import com.galratix.app.vplayer.define.Define;
import com.galratix.app.vplayer.entity.connection.store.GetMonthlySeriesEntity;
import com.galratix.app.vplayer.fragment.base.StoreMonthlyBaseFragment;
import com.galratix.app.vplayer.parts.store.ListViewScrollTracker;
import com.galratix.app.vplayer.parts.store.TableRadioGroup;
import com.galratix.app.vplayer.parts.store.VariousListItem;
import com.galratix.app.movieplayer.util.LogUtil;
import com.galratix.app.vplayer.utility.LoginUtil;
import com.galratix.app.vplayer.utility.StringUtil;
import com.galratix.app.vplayer.utility.ToolbarController;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.EventListener;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * R18 ストア／月額ページ：シリーズ一覧
 */
public class StoreMonthlySeriesList extends StoreMonthlyBaseFragment {

    /**
     * Named constant group
     */
    private static final String CONNCTION_TAG = "StoreMonthlySeries";
    /** CLass Name */
    private static final String ClassName = "StoreMonthlySeriesList";
    private static final String TAG = "DMMPlayer";
    /**
     * Passed to the base constructor; the toast error codes in this class ("4201", "4202", "4203")
     * begin with the same two digits.
     */
    public static final String ERROR_BASE_CODE = "42";
    /**
     * Sent together with the tapped series id, both when opening the store view and when notifying
     * mOnSeriesClickListener.
     */
    private final String ARTICLE = "series";

    /**
     * Handler.
     */
    private Handler mHandler = new Handler();

    /**
     * ListView.
     */
    private ListView mListView;

    /**
     * RadioGroup.
     */
    private TableRadioGroup mSortMenuGroup;

    /**
     * Loader Manager.
     */
    private LoaderManager mLoaderManager;

    /**
     * Adapter for ListView.
     */
    private StoreVariousListAdapter mStoreSeriesListAdapter;

    /**
     * Request for the ranking or date sort. It is set when a request starts and set back to null
     * on response, error, cancel or destroy, so a non-null value means a request was issued and
     * has not finished.
     */
    private GetMonthlySeriesConnection<GetMonthlySeriesEntity> mConnection;

    /**
     * Request for a kana-initial filter. Its lifecycle matches mConnection, and both are cancelled
     * through CONNCTION_TAG.
     */
    private GetMonthlySeriesByRubyConnection<GetMonthlySeriesEntity> mRubyConnection;

    /**Inject */
    @Inject
    UserSecretsHostService userSecretsHostService;

    @Inject
    DMMAuthHostService dmmAuthHostService;

    /**
     * Sort_id
     */
    private int mSortTypeId;
    /**
     * Radio id of the sort whose rows the adapter holds. 0 means nothing is shown yet; resource
     * ids are never 0, so 0 always differs from mSortTypeId and forces the next request to be
     * treated as a sort change.
     */
    private int mCurrentSortTypeId;

    /**
     * Last requested page, counted from 1. 0 means no page has been requested; each follow-up
     * request for the same sort increments it before sending.
     */
    private int mCurrentPage;
    /**
     * Row total reported by the server; it is compared with the adapter count to stop paging and
     * to remove the footer.
     */
    private int mTotalCount;

    /**
     * Search bar that onScroll slides up and down; its height also sets the height of the spacer
     * in the list header.
     */
    private LinearLayout mSearchHeaderView;

    private View mListHeaderView;

    /**
     * "Loading more" footer. It is set to null once removed, and initializeListView checks for
     * that before adding a new footer.
     */
    private View mListFooterView;
    private TextView mListHeaderEmpty;
    private TextView mSeriesHeaderCount;
    private ImageView mListSort;
    private View mSortMenuView;
    private AlertDialog mSortSelectDialog;

    /**
     * First visible adapter position and its top pixel offset, saved in onPause and restored in
     * onResume when the retained adapter is reattached.
     */
    private int mPosition;
    private int mPositiony;
    /**
     * Running scroll offset summed from the tracker's increments; mOldOffsetY holds the value from
     * the previous onScroll. Both are reset to 0 when the list is rebuilt.
     */
    private int mOffsetY;
    private int mOldOffsetY;
    /**
     * Adapter row count after the last change; onScroll uses it to decide whether to fetch the
     * next page.
     */
    private int mListSize;
    private ListViewScrollTracker mScrollTracker;

    /**
     * True from the start of a request until its response or error; onScroll returns early while
     * it is set, so one page is never requested twice.
     */
    private boolean mLoading;
    /**
     * A new page is requested once at most this many rows remain below the visible ones.
     */
    private final int NEXT_REQUEST_POSITION = 10;

    /**
     * Receives series taps only when the fragment is in the monthly tab.
     */
    private OnSeriesClickListener mOnSeriesClickListener;


    /**
     * Constructor.
     */
    public StoreMonthlySeriesList() {
        // Hands the class name and error base code to the base fragment.
        super(ClassName, ERROR_BASE_CODE);
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so the injected services are already set when the
        // base class and later callbacks use them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    /**
     * onCreate.
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogUtil.V(TAG, ClassName, "onCreate() [I N]");
        super.onCreate(savedInstanceState);

        // Initialized.
        mSortTypeId = R.id.series_sort_ranking;
        // Ranking is the default sort. mCurrentSortTypeId 0 makes the first load take the
        // sort-changed path (page 1 plus a screen-name event), and mInitialize makes the first
        // onResume call autoLoginConnection.
        mCurrentSortTypeId = 0;
        mCurrentPage = 0;
        mTotalCount = 0;
        mMemberId = null;
        mInitialize = true;
        mPosition = 0;
        mPositiony = 0;
        mListSize = 0;

        LogUtil.V(TAG, ClassName, "onCreate() [OUT]");
    }

    /**
     * onCreateView.
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return view
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        LogUtil.V(TAG, ClassName, "onCreateView() [I N]");

        super.onCreateView(inflater, container, savedInstanceState);

        // Without a container, no view is inflated and none of the view fields below are set.
        if (DmmCommonUtil.isEmpty(container)) {
            return null;
        }

        // A new view starts with paging allowed; mLoading is set again when a request is issued.
        mLoading = false;
        View view = inflater.inflate(R.layout.fragment_store_series_list, container, false);
        mListView = (ListView) view.findViewById(R.id.store_series_list_view);
        mSearchHeaderView = (LinearLayout) view.findViewById(R.id.store_series_list_search_header);
        // The sort menu is inflated again for each new view. Any dialog built around the previous
        // menu view is dismissed and dropped, so the next tap builds a dialog around this one.
        mSortMenuView = inflater.inflate(R.layout.dialog_series_list_sort_menu, (ViewGroup) mParentActivity.findViewById(R.id.series_sort));
        if (mSortSelectDialog != null) {
            mSortSelectDialog.dismiss();
            mSortSelectDialog = null;
        }
        mListSort = (ImageView) view.findViewById(R.id.store_series_list_sort);

        mListSort.setOnClickListener(mView -> {
            if (mSortSelectDialog == null) {
                AlertDialog.Builder builder;
                // On API 14 and above the dialog uses the light Holo theme; older devices get the
                // default theme.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    builder = new AlertDialog.Builder(mParentActivity, AlertDialog.THEME_HOLO_LIGHT);
                }
                else {
                    builder = new AlertDialog.Builder(mParentActivity);
                }
                builder.setView(mSortMenuView);
                // The positive button requests data through sortStart using the radio choice held
                // in mSortTypeId. If that choice equals the sort already shown, initConnection
                // treats it as a next-page request, or does nothing once all rows are loaded.
                builder.setPositiveButton(R.string.store_common_dialog_positive, (dialogInterface, i) -> initConnection());
                // Cancelling puts mSortTypeId back to the shown sort, so a discarded radio choice
                // does not change the next scroll request or the rebuild-or-append choice in
                // onResponse.
                builder.setOnCancelListener(dialogInterface -> mSortTypeId = mCurrentSortTypeId);
                mSortSelectDialog = builder.create();
            }
            else {
                LogUtil.V(TAG, ClassName, "mListSort onClick() [INF] mSortSelectDialog is created");
            }
            // The dialog and its view are built once per view and reused, so the radio buttons are
            // set back to the shown sort each time the dialog opens.
            mSortMenuGroup.check(mCurrentSortTypeId);
            // The dialog and its view are built once per view and reused, so the radio buttons are
            // set back to the shown sort each time the dialog opens.
            mSortSelectDialog.show();
        });
        mSortMenuGroup = (TableRadioGroup) mSortMenuView.findViewById(R.id.series_sort_menu);
        // Changing the radio selection only records the id; nothing is requested until the
        // positive button is pressed.
        mSortMenuGroup.setOnCheckedChangeListener((group, checkedId) -> mSortTypeId = checkedId);

        // Loader manager.
        mLoaderManager = getLoaderManager();

        // The tracker is bound to this ListView and supplies the incremental offsets that onScroll
        // sums into mOffsetY.
        mScrollTracker = new ListViewScrollTracker(mListView);

        // Header
        mListHeaderView = inflater.inflate(R.layout.listitem_store_series_header, null, false);
        // The header is added as non-selectable and still counts toward list positions, so
        // onItemClick subtracts getHeaderViewsCount to get the adapter index.
        mListView.addHeaderView(mListHeaderView, null, false);
        mListHeaderEmpty = (TextView)mListHeaderView.findViewById(R.id.store_series_header_empty);
        mSeriesHeaderCount = (TextView) mListHeaderView.findViewById(R.id.store_series_header_count);

        // Footer.
        if (mStoreSeriesListAdapter == null || mStoreSeriesListAdapter.getCount() < mTotalCount) {
            mListFooterView = inflater.inflate(R.layout.listview_footer, null);
            mListView.addFooterView((mListFooterView));
        }

        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call, so the spacer is sized once,
                // after the first layout has given the search header its height.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (mListHeaderEmpty == null) {
                    return;
                }
                if (mSearchHeaderView == null) {
                    return;
                }
                // The empty header row takes the search header's height, which reserves that much
                // space at the top of the list.
                mListHeaderEmpty.setHeight(mSearchHeaderView.getHeight());
            }
        });

        LogUtil.V(TAG, ClassName, "onCreateView() [OUT]");
        return view;
    }

    /**
     * onResume.
     */
    @Override
    public void onResume() {

        LogUtil.V(TAG, ClassName, "onResume() [I N]");

        super.onResume();

        LogUtil.D(TAG, ClassName, "onResume() [INF] mInitialize:" + mInitialize);
        LogUtil.D(TAG, ClassName, "onResume() [INF] mMemberId:" + mMemberId);

        // The first resume always runs the auto login; mInitialize is cleared so later resumes
        // take the other branch.
        if (mInitialize) {
            // Auto login.
            autoLoginConnection();
            mInitialize = false;
        } else {
            /**UserSecretsDomain Auto Login 系  */
            if (LoginUtil.isLoginStatusChanged(mMemberId, userSecretsHostService.fetchUserSecrets())) {
                autoLoginConnection();
            } else {
                mListView.setOnItemClickListener(mListItemClickListener);
                mListView.setOnScrollListener(mScrollListener);
                mListView.setAdapter(mStoreSeriesListAdapter);
                if (mStoreSeriesListAdapter != null) {
                    mListSize = mStoreSeriesListAdapter.getCount();
                }
                // Restores the row and pixel offset that onPause saved.
                mListView.setSelectionFromTop(mPosition, mPositiony);

                mSeriesHeaderCount.setText(getString(R.string.store_series_header_count_format, StringUtil.moneyFormat(mTotalCount)));

                // UIスレッドで NotifyDataSetChanged をかける
                Thread thread = new Thread(mThreadRunnable);
                thread.start();
            }
        }
        // Toolbar buttons are reconfigured on every resume, whether or not data was reloaded.
        initHeader();

        LogUtil.V(TAG, ClassName, "onResume() [OUT]");
    }

    /**
     * onPause.
     */
    @Override
    public void onPause() {

        LogUtil.V(TAG, ClassName, "onPause() [I N]");

        super.onPause();

        if (mListView != null) {
            // Saves the first visible position and the top of its row; an empty list has no child
            // 0, so the offset becomes 0.
            mPosition = mListView.getFirstVisiblePosition();
            mPositiony = mListView.getChildAt(0) == null ? 0 : mListView.getChildAt(0).getTop();
        } else {
            mPosition = 0;
            mPositiony = 0;
        }

        LogUtil.V(TAG, ClassName, "onPause() [OUT]");
    }

    /**
     * onDestroy.
     */
    @Override
    public void onDestroy() {

        LogUtil.V(TAG, ClassName, "onDestroy() [I N]");

        super.onDestroy();

        // Cancel all.
        if (mConnection != null) {
            // Cancelling by tag keeps pending requests from delivering to this fragment after it
            // is destroyed.
            mConnection.cancelAll(CONNCTION_TAG);
            mConnection = null;
        }

        if (mRubyConnection != null) {
            mRubyConnection.cancelAll(CONNCTION_TAG);
            mRubyConnection = null;
        }

        // Clear items.
        if (mStoreSeriesListAdapter != null) {
            // The adapter is emptied before it is dropped, and mListSize takes the count after
            // clearing.
            mStoreSeriesListAdapter.clearItems();
            mListSize = mStoreSeriesListAdapter.getCount();
            mStoreSeriesListAdapter = null;
        }

        if (mSortSelectDialog != null) {
            if (mSortSelectDialog.isShowing()) {
                mSortSelectDialog.dismiss();
            }
            mSortSelectDialog = null;
        }

        if (mScrollTracker != null) {
            mScrollTracker.clear();
            mScrollTracker = null;
        }

        // Listeners and the adapter are detached from the list before the reference is dropped,
        // together with the other view references below.
        if (mListView != null) {
            mListView.setOnItemClickListener(null);
            mListView.setOnScrollListener(null);
            mListView.setAdapter(null);
            mListView = null;
        }

        if (mListSort != null) {
            mListSort.setOnClickListener(null);
            mListSort = null;
        }

        if (mSortMenuGroup != null) {
            mSortMenuGroup.setOnCheckedChangeListener(null);
            mSortMenuGroup = null;
        }

        mSearchHeaderView = null;
        mListHeaderView = null;
        mListFooterView = null;
        mSortMenuView = null;

        mListHeaderEmpty = null;
        mSeriesHeaderCount = null;

        mLoaderManager = null;

        mOnSeriesClickListener = null;

        LogUtil.V(TAG, ClassName, "onDestroy() [OUT]");
    }

    public void setOnSeriesClickListener(OnSeriesClickListener listener) {
        mOnSeriesClickListener = listener;
    }
    /**
     * initHeader
     */
    private void initHeader() {
        // Without MainActivity, no toolbar button is configured and the method logs and returns.
        MainActivity activity = getMainActivity();
        if (activity == null) {
            LogUtil.E(this.getClass().getSimpleName(), "MainActivity is Null.");
            return;
        }
        // ない  →  非表示(GONE)
        activity.getToolbarController().setButtonItemVisibility(ToolbarController.ToolbarItemTag.FAV_HEART, View.GONE);

        activity.getToolbarController().settingButtonItem(ToolbarController.ToolbarItemTag.RELOAD, new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Taps that arrive after the fragment is detached are ignored.
                if (!isAdded()) {
                    return;
                }
                Fragment fragment = null;
                // The container to inspect depends on the tab: store_monthly_root for the store
                // tab, fragment_container for the monthly tab. Any other tab logs an error and
                // does nothing.
                if (Define.TabENum.STORE.getIndex() == mTabId) {
                    fragment = getParentFragmentManager().findFragmentById(R.id.store_monthly_root);
                } else if (Define.TabENum.MONTHLY.getIndex() == mTabId) {
                    fragment = getParentFragmentManager().findFragmentById(R.id.fragment_container);
                } else {
                    LogUtil.E(TAG, ClassName, "ReloadButtononClick() [ERR] It is called from the unexpected tab.");
                    return;
                }
                // Reloads only when the fragment in that container is a StoreMonthlySeriesList.
                if (fragment instanceof StoreMonthlySeriesList) {
                    // Both in-flight requests are cancelled and mLoading is set, so a scroll
                    // cannot start a page request before the reload is sent.
                    synchronized(this) {
                        if (mConnection != null) {
                            mConnection.cancelAll(CONNCTION_TAG);
                            mConnection = null;
                        }
                        if (mRubyConnection != null) {
                            mRubyConnection.cancelAll(CONNCTION_TAG);
                            mRubyConnection = null;
                        }
                        mLoading = true;
                    }
                    // Zeroing the shown sort makes the next request take the sort-changed path.
                    // For example, with ranking selected, sortStart calls
                    // initConnection("ranking"), which sends page 1, and onResponse then rebuilds
                    // the list instead of appending.
                    mCurrentSortTypeId = 0;
                    sortStart();
                }
            }
        });

        if (mTabId == Define.TabENum.MONTHLY.getIndex()) {
            // ない	 →  非表示(GONE)
            activity.getToolbarController().setButtonItemVisibility(ToolbarController.ToolbarItemTag.FAV_STAR, View.GONE);
            activity.getToolbarController().setButtonItemVisibility(ToolbarController.ToolbarItemTag.BASKET, View.GONE);
            activity.getToolbarController().setButtonItemVisibility(ToolbarController.ToolbarItemTag.SEARCH, View.GONE);
        } else if (mTabId == Define.TabENum.STORE.getIndex()) {
            // あり    →  表示(VISIBLE)
            activity.getToolbarController().setButtonItemVisibility(ToolbarController.ToolbarItemTag.FAV_STAR, View.VISIBLE);
            activity.getToolbarController().setButtonItemVisibility(ToolbarController.ToolbarItemTag.BASKET, View.VISIBLE);
            activity.getToolbarController().settingButtonItem(ToolbarController.ToolbarItemTag.SEARCH, new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // Toggles the button's selected state, then opens the store search screen with
                    // mNavi1 and mNavi2 if the fragment is still attached.
                    view.setSelected(!view.isSelected());

                    if (isAdded()) {
                        getMainActivity().displaySwitchingSearchFragment(ToolbarController.ScreenType.STORE_SCREEN, mNavi1, mNavi2);
                    }
                }
            });
        }
    }

    /**Connection */
    @Override
    public void initConnection() {
        // Entry point for the dialog's positive button and for scroll paging; sortStart decides
        // which request to build from mSortTypeId.
        sortStart();
    }

    private void initConnection(String sortType) {

        // Without a parent activity, no request is made and mLoading is left as it was.
        if (mParentActivity == null) {
            return;
        }

        LogUtil.V(TAG, ClassName, "initConnection() [I N]");

        Map<String, Object> map;
        // mLoading is set before the page branch; the all-loaded branch clears it again.
        synchronized(this) {
            mLoading = true;
        }

        LogUtil.D(TAG, ClassName, "initConnection() [INF] mShopName:" + mShopName);

        //ページナンバーの設定.
        if (mSortTypeId != mCurrentSortTypeId) {
            cancelConnections();
            mCurrentPage = 1;
            if (getActivity() != null && Define.TabENum.STORE.getIndex() == mTabId) {
                StringBuilder sb = new StringBuilder();
                if (mNavi3 != null && mNavi3.length() > 0) {
                    sb.append("r18/android/monthly/").append(mNavi2).append("_").append(mNavi3);
                } else {
                    sb.append("r18/android/monthly/").append(mNavi2);
                }
                sb.append("/-/series/=/sort=").append(sortType).append("/");
                String screenName = sb.toString();
                AnalyticsManager manager = AnalyticsManager.getInstance((DMMApplication) getActivity().getApplication());
                manager.sendScreenName(screenName);
            }
        } else if (mCurrentPage == 0) {
            mCurrentPage = 1;
        } else {
            // 行数分までリスト表示した場合は api を実行しない.
            if ((mStoreSeriesListAdapter != null)
                    && (mStoreSeriesListAdapter.getCount() >= mTotalCount)) {
                mLoading = false;
                return;
            } else {
                mCurrentPage++;
            }
        }

        // パラメータ // key & value
        map = new HashMap<>();
        // Request parameters: page, shop, sort key ("ranking" or "date"), a null sub shop, the
        // view-limit status and the "sp" device type.
        map.put("page", String.valueOf(mCurrentPage));
        map.put("shop_name", mShopName);
        map.put("sort", sortType);
        map.put("sub_shop_name", null);
        map.put("v_limit", String.valueOf(userSecretsHostService.getViewLimitStatus()));
        // SP版を取得する.
        map.put("device", "sp");

        // Successful responses go to the shared series listener; the error listener below handles
        // transport failures of this request.
        mConnection = new GetMonthlySeriesConnection<>(
                mParentActivity.getApplicationContext(),
                map,
                GetMonthlySeriesEntity.class,
                mMonthlySeriesListListener,
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (!isAdded()) {
                            return;
                        }
                        LogUtil.E(TAG, ClassName, "onErrorResponse() [ERR] error:" + error.getMessage());
                        // Failure clears mLoading and both requests, so a later scroll or sort can
                        // retry, and toast code "4201" marks the failure as coming from this
                        // request.
                        synchronized (this) {
                            mLoading = false;
                            mConnection = null;
                            mRubyConnection = null;
                        }

                        // Show toast.
                        ToastUtil toast = new ToastUtil(mParentActivity.getApplicationContext());
                        toast.showToast(getString(R.string.error_msg_toast, "4201"));
                    }
                });
        // The tag lets cancelConnections, reload and onDestroy cancel this request.
        mConnection.connectionCojp(CONNCTION_TAG);
        LogUtil.V(TAG, ClassName, "initConnection() [OUT]");
    }

    /**
     * initRubyConnection.
     * @param ruby
     */
    private void initRubyConnection(String ruby){

        // Same page rules as initConnection(String); only the parameters and the screen name
        // differ.
        if (mParentActivity == null) {
            return;
        }
        LogUtil.V(TAG, ClassName, "initRubyConnection() [I N] ");

        Map<String, Object> map;
        synchronized (this) {
            mLoading = true;
        }

        LogUtil.D(TAG, ClassName, "initRubyConnection() [INF] ruby:" + ruby);
        LogUtil.D(TAG, ClassName, "initRubyConnection() [INF] mShopName:" + mShopName);

        //ページナンバーの設定.
        if(mSortTypeId != mCurrentSortTypeId){
            cancelConnections();
            mCurrentPage = 1;
            if (getActivity() != null && Define.TabENum.STORE.getIndex() == mTabId) {
                // When the kana group matches no case below, the keyword in the screen name stays
                // "a".
                String sortRuby = "a";
                StringBuilder sb = new StringBuilder();
                if (mNavi3 != null && mNavi3.length() > 0) {
                    sb.append("r18/android/monthly/").append(mNavi2).append("_").append(mNavi3);
                } else {
                    sb.append("r18/android/monthly/").append(mNavi2);
                }
                sb.append("/-/series/=/keyword=");
                // Converts the kana group chosen in sortStart into a romanized keyword for the
                // screen name. For example, "か,が" becomes "ka", giving
                // "…/-/series/=/keyword=ka/sort=ruby/".
                switch (ruby) {
                    case "は,ば,ぱ":
                        sortRuby = "ha";
                        break;
                    case "ひ,び,ぴ":
                        sortRuby = "hi";
                        break;
                    case "ふ,ぶ,ぷ":
                        sortRuby = "hu";
                        break;
                    case "へ,べ,ぺ":
                        sortRuby = "he";
                        break;
                    case "ほ,ぼ,ぽ":
                        sortRuby = "ho";
                        break;
                    case "あ":
                        sortRuby = "a";
                        break;
                    case "い":
                        sortRuby = "i";
                        break;
                    case "う":
                        sortRuby = "u";
                        break;
                    case "え":
                        sortRuby = "e";
                        break;
                    case "お":
                        sortRuby = "o";
                        break;
                    case "な":
                        sortRuby = "na";
                        break;
                    case "に":
                        sortRuby = "ni";
                        break;
                    case "ぬ":
                        sortRuby = "nu";
                        break;
                    case "ね":
                        sortRuby = "ne";
                        break;
                    case "の":
                        sortRuby = "no";
                        break;
                    case "ま":
                        sortRuby = "ma";
                        break;
                    case "み":
                        sortRuby = "mi";
                        break;
                    case "む":
                        sortRuby = "mu";
                        break;
                    case "め":
                        sortRuby = "me";
                        break;
                    case "も":
                        sortRuby = "mo";
                        break;
                    case "や":
                        sortRuby = "ya";
                        break;
                    case "ゆ":
                        sortRuby = "yu";
                        break;
                    case "よ":
                        sortRuby = "yo";
                        break;
                    case "ら":
                        sortRuby = "ra";
                        break;
                    case "り":
                        sortRuby = "ri";
                        break;
                    case "る":
                        sortRuby = "ru";
                        break;
                    case "れ":
                        sortRuby = "re";
                        break;
                    case "ろ":
                        sortRuby = "ro";
                        break;
                    case "わ":
                        sortRuby = "wa";
                        break;
                    case "を":
                        sortRuby = "wo";
                        break;
                    case "ん":
                        sortRuby = "nn";
                        break;
                    case "か,が":
                        sortRuby = "ka";
                        break;
                    case "き,ぎ":
                        sortRuby = "ki";
                        break;
                    case "く,ぐ":
                        sortRuby = "ku";
                        break;
                    case "け,げ":
                        sortRuby = "ke";
                        break;
                    case "こ,ご":
                        sortRuby = "ko";
                        break;
                    case "さ,ざ":
                        sortRuby = "sa";
                        break;
                    case "し,じ":
                        sortRuby = "si";
                        break;
                    case "す,ず":
                        sortRuby = "su";
                        break;
                    case "せ,ぜ":
                        sortRuby = "se";
                        break;
                    case "そ,ぞ":
                        sortRuby = "so";
                        break;
                    case "た,だ":
                        sortRuby = "ta";
                        break;
                    case "ち,ぢ":
                        sortRuby = "ti";
                        break;
                    case "つ,づ":
                        sortRuby = "tu";
                        break;
                    case "て,で":
                        sortRuby = "te";
                        break;
                    case "と,ど":
                        sortRuby = "to";
                        break;
                    default:
                        break;
                    }
                sb.append(sortRuby).append("/sort=ruby/");
                String screenName = sb.toString();
                AnalyticsManager.getInstance((DMMApplication) getActivity().getApplication()).sendScreenName(screenName);
            }
        } else if (mCurrentPage == 0) {
            mCurrentPage = 1;
        } else {
            // 行数分までリスト表示した場合は api を実行しない.
            if ((mStoreSeriesListAdapter != null)
                    && (mStoreSeriesListAdapter.getCount() >= mTotalCount)) {
                mLoading = false;
                return;
            } else {
                mCurrentPage++;
            }
        }
        LogUtil.D(TAG, ClassName, "initRubyConnection() [INF] mCurrentPage:" + mCurrentPage);

        // パラメータ // key & value
        map = new HashMap<>();
        map.put("page", String.valueOf(mCurrentPage));
        map.put("shop_name", mShopName);
        // The sort is fixed to "ruby", and "initial" carries the kana group exactly as sortStart
        // passed it, commas included.
        map.put("sort", "ruby");
        map.put("sub_shop_name", null);
        map.put("initial", ruby);

        map.put("v_limit", String.valueOf(userSecretsHostService.getViewLimitStatus()));

        mRubyConnection = new GetMonthlySeriesByRubyConnection<>(
                mParentActivity.getApplicationContext(),
                map,
                GetMonthlySeriesEntity.class,
                mMonthlySeriesListListener,
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (!isAdded()) {
                            return;
                        }
                        LogUtil.E(TAG, ClassName, "MonthlySeries onErrorResponse() [ERR] error:" + error.getMessage());
                        // Failure clears mLoading and both requests; toast code "4202" marks the
                        // failure as coming from the kana-initial request.
                        synchronized (this) {
                            mLoading = false;
                            mConnection = null;
                            mRubyConnection = null;
                        }

                        // Show toast.
                        ToastUtil toast = new ToastUtil(mParentActivity.getApplicationContext());
                        toast.showToast(getString(R.string.error_msg_toast, "4202"));

                    }
                });
        mRubyConnection.connectionCojp(CONNCTION_TAG);
        LogUtil.V(TAG, ClassName, "initRubyConnection() [OUT]");
    }

    /**
     * Series list listener
     */
    private DmmListener<GetMonthlySeriesEntity> mMonthlySeriesListListener = new DmmListener<GetMonthlySeriesEntity>() {

        /**
         * onResponse.
         * @param monthlySeriesEntity
         */
        @Override
        public void onResponse(GetMonthlySeriesEntity monthlySeriesEntity) {
            // Responses that arrive after the fragment is detached are dropped.
            if (!isAdded()) {
                return;
            }
            // When the view is gone or the response has no data, the loading state and request
            // references are cleared so a later request can run, and nothing is shown.
            if ((mSeriesHeaderCount == null) || (monthlySeriesEntity.getData() == null)) {
                mLoading = false;
                mConnection = null;
                mRubyConnection = null;
                return ;
            }

            LogUtil.V(TAG, ClassName, "onResponse() [I N]");

            // ListViewに値を反映する.
            synchronized (this) {
                mLoading = false;

                // The list is rebuilt when there is no adapter or when the response belongs to a
                // sort other than the shown one; otherwise the page is appended.
                if (mStoreSeriesListAdapter == null) { // 初回時はlistviewを生成する
                    initializeListView(monthlySeriesEntity.getData());
                } else if (mCurrentSortTypeId != mSortTypeId) { //並び順の変更時の初期化
                    // ListViewに値をセットする -> 並べかえのときは一度初期化する.
                    initializeListView(monthlySeriesEntity.getData());
                } else { // 追加更新の場合はそのまま追加する
                    addListView(monthlySeriesEntity.getData());
                }
                // The sort is recorded as shown only after the rows are applied, so later scroll
                // requests find equal ids and page forward.
                mCurrentSortTypeId = mSortTypeId;
                // initializeListView zeroes the total, so it is set from this response after the
                // list is applied.
                mTotalCount = monthlySeriesEntity.getData().mSeriesTotal;
                mSeriesHeaderCount.setText(getString(R.string.store_series_header_count_format,
                        StringUtil.moneyFormat(mTotalCount)));
                // The footer is removed once every row is loaded; with a total of 25 and 25 rows
                // in the adapter, it goes.
                if ((mStoreSeriesListAdapter != null)
                        && (mStoreSeriesListAdapter.getCount() >= mTotalCount)) {
                    if (mListView != null && mListFooterView != null) {
                        mListView.removeFooterView(mListFooterView);
                        mListFooterView = null;
                    }
                }
                mConnection = null;
                mRubyConnection = null;
            }
            LogUtil.V(TAG, ClassName, "onResponse() [OUT]");
        }

        /**
         * onErrorResponse.
         * @param e
         */
        @Override
        public void onErrorResponse(DmmApiError e) {
            if (!isAdded()) {
                return;
            }
            LogUtil.E(TAG, ClassName, "onErrorResponse() [ERR] error:" + e.getErrorMessage());
            // API-level errors clear the same state as transport errors; toast code "4203" tells
            // them apart from the two transport codes.
            synchronized (this) {
                mLoading = false;
                mConnection = null;
                mRubyConnection = null;
            }
            // Show toast.
            ToastUtil toast = new ToastUtil(mParentActivity.getApplicationContext());
            toast.showToast(getString(R.string.error_msg_toast, "4203"));
        }
    };

    private Runnable mThreadRunnable = new Runnable() {
        @Override
        public void run() {
            // Used from a worker thread, so the refresh is posted to mHandler instead of touching
            // the adapter directly.
            mHandler.post(() -> {
                if (mStoreSeriesListAdapter != null) {
                    mStoreSeriesListAdapter.notifyDataSetChanged();
                }
            });
        }
    };

    /**
     * Series list item click listener.
     */
    private AdapterView.OnItemClickListener mListItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (mParentActivity == null) {
                return;
            }
            VariousListItem record;
            // The position counts the header row; with one header, a tap at position 3 reads
            // adapter item 2.
            int headerCount = mListView.getHeaderViewsCount();

            int itemPosition = position - headerCount;

            LogUtil.V(TAG, ClassName, "onItemClick() [INF] position:" + position);
            LogUtil.V(TAG, ClassName, "onItemClick() [INF] itemPosition:" + itemPosition);

            record = (VariousListItem) mStoreSeriesListAdapter.getItem(itemPosition);
            // A tap with no matching record does nothing.
            if (record == null) {
                return;
            }
            LogUtil.V(TAG, ClassName, "onItemClick() [INF] mTabId:" + mTabId);

            // In the store tab the series view is added as a fragment; in the monthly tab the
            // registered listener is told instead, and it is skipped if none is set.
            if (Define.TabENum.STORE.getIndex() == mTabId) {
                // Add fragment.
                addFragmentStoreView(ARTICLE, record.mId);
            } else if (Define.TabENum.MONTHLY.getIndex() == mTabId) {
                if (mOnSeriesClickListener != null) {
                    mOnSeriesClickListener.onSeriesClick(ARTICLE, record.mId);
                }
            }
        }
    };

    /**
     * Series list scroll listener.
     */
    private AbsListView.OnScrollListener mScrollListener = new AbsListView.OnScrollListener() {
        /**
         * onScroll.
         * @param view
         * @param firstVisibleItem
         * @param visibleItemCount
         * @param totalItemCount
         */
        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            // Scroll events are ignored for an empty list, after the view is destroyed, and while
            // a request is in flight.
            if (totalItemCount == 0) {
                return;
            }
            if (mSearchHeaderView == null) {
                return;
            }
            if (mScrollTracker == null) {
                return;
            }
            if(mLoading){
                return;
            }
            // The tracker's increment is added to the running offset, and the change since the
            // last event moves the search header.
            mOffsetY += mScrollTracker.calculateIncrementalOffset(firstVisibleItem, visibleItemCount);
            int translation;
            // A positive distance moves the header up, stopping at its negative height; otherwise
            // it moves down, stopping at 0. With height 120, y -100 and distance 30, the
            // translation is max(-130, -120) = -120.
            int distance = mOldOffsetY - mOffsetY;
            if(distance > 0){
                translation = Math.max((int)mSearchHeaderView.getY() - distance, -mSearchHeaderView.getHeight());
            }else{
                translation = Math.min((int)mSearchHeaderView.getY() - distance, 0);
            }
            mSearchHeaderView.setTranslationY(translation);
            mOldOffsetY = mOffsetY;
            // 次のシリーズ列データを取得.
            if((mStoreSeriesListAdapter != null)
                    && (mTotalCount > mListSize)
                    && ((mListSize - firstVisibleItem - visibleItemCount) <= NEXT_REQUEST_POSITION)){
                initConnection();
            }
        }
        /**
         * onScrollStateChanged.
         * @param view
         * @param scrollState
         */
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {}
    };

    /**
     * initializeListView.
     * @param data
     */
    private void initializeListView(GetMonthlySeriesEntity.Data data) {

        // Rebuilding needs the activity, the loader manager and the list view; if any is missing,
        // nothing changes.
        if (mParentActivity == null) {
            return;
        }
        if (mLoaderManager == null) {
            return;
        }
        if (mListView == null) {
            return;
        }

        LogUtil.V(TAG, ClassName, "initializeListView() [I N] ");

        ArrayList<VariousListItem> items;

        // The slide offsets restart for the new list, and the total is cleared until onResponse
        // sets it from the new response.
        mOffsetY = 0;
        mOldOffsetY = 0;
        mTotalCount = 0;
        // Clear items.
        if (mStoreSeriesListAdapter != null) {
            // The old adapter is emptied and dropped. Because the rows may have been fully loaded
            // before, the footer is added back if it was removed.
            mStoreSeriesListAdapter.clearItems();
            mListSize = mStoreSeriesListAdapter.getCount();
            mStoreSeriesListAdapter.notifyDataSetChanged();
            mStoreSeriesListAdapter = null;
            // Footer.
            if(mListFooterView == null && mListView != null){
                mListFooterView = mParentActivity.getLayoutInflater().inflate(R.layout.listview_footer, null);
                mListView.addFooterView(mListFooterView);
            }

        }
        // Each series becomes one row with its id, title, comment and package image URL; a missing
        // list gives an empty adapter.
        items = new ArrayList<>();
        if (data != null && data.mSeriesList != null) {
            for (GetMonthlySeriesEntity.MonthlySeries series : data.mSeriesList) {
                VariousListItem variousListItem = new VariousListItem();
                variousListItem.mId = series.mSeriesId;
                variousListItem.mTitle = series.mSeries;
                variousListItem.mDescription = series.mSeriesComment;
                variousListItem.mImageUrl = series.mPackageImageUrl;
                items.add(variousListItem);
            }
        }

        // Create adapter.
        mStoreSeriesListAdapter = new StoreVariousListAdapter(mParentActivity, mLoaderManager,R.layout.listitem_store_series);

        // Listeners are attached here because the first load has no earlier adapter and onResume
        // only attaches them when reusing one.
        mListView.setOnItemClickListener(mListItemClickListener);

        mListView.setOnScrollListener(mScrollListener);

        mListView.setAdapter(mStoreSeriesListAdapter);

        // The items are set after the adapter is attached, then mListSize is read from it for the
        // scroll check.
        mStoreSeriesListAdapter.setItems(items);
        mListSize = mStoreSeriesListAdapter.getCount();

        // UIスレッドで NotifyDataSetChanged をかける
        Thread thread = new Thread(mThreadRunnable);
        thread.start();

        // Initialize
        if(mSearchHeaderView != null){
            // A rebuilt list starts at the top, so the search header is shown fully again.
            mSearchHeaderView.setTranslationY(0);
        }

        LogUtil.V(TAG, ClassName, "initializeListView() [OUT] ");
    }

    /**
     * Appending needs both the list and an existing adapter; otherwise the page is dropped.
     */
    private void addListView(GetMonthlySeriesEntity.Data data) {
        if(mListView == null){
            return;
        }
        if(mStoreSeriesListAdapter == null){
            return;
        }

        ArrayList<VariousListItem> items = new ArrayList<>();
        LogUtil.V(TAG, ClassName, "addListView() [I N] ");
        if (data != null && data.mSeriesList != null) {
            for (GetMonthlySeriesEntity.MonthlySeries series : data.mSeriesList) {
                VariousListItem variousListItem = new VariousListItem();
                variousListItem.mId = series.mSeriesId;
                variousListItem.mTitle = series.mSeries;
                variousListItem.mDescription = series.mSeriesComment;
                variousListItem.mImageUrl = series.mPackageImageUrl;
                items.add(variousListItem);
            }
        }

        // Only the new page's items are passed to setItems, and the adapter's count afterwards
        // becomes mListSize.
        mStoreSeriesListAdapter.setItems(items);
        mListSize = mStoreSeriesListAdapter.getCount();
        Thread thread = new Thread(mThreadRunnable);
        thread.start();
        LogUtil.V(TAG, ClassName, "addListView() [OUT] ");
    }

    /**
     * Lets the hosting code open a series itself when the list runs in the monthly tab.
     */
    public interface OnSeriesClickListener extends EventListener {
        void onSeriesClick(String article, String id);
    }

    /**
     * Start loading for the selected sort.
     */
    private void sortStart(){

        // Each radio id maps either to a sort key ("ranking", "date") or to a kana group for the
        // initial filter; an id not listed starts no request.
        switch (mSortTypeId) {
            case R.id.series_sort_ranking:
                initConnection("ranking");
                break;
            case R.id.series_sort_date:
                initConnection("date");
                break;
            case R.id.series_sort_ha:
                initRubyConnection("は,ば,ぱ");
                break;
            case R.id.series_sort_hi:
                initRubyConnection("ひ,び,ぴ");
                break;
            case R.id.series_sort_hu:
                initRubyConnection("ふ,ぶ,ぷ");
                break;
            case R.id.series_sort_he:
                initRubyConnection("へ,べ,ぺ");
                break;
            case R.id.series_sort_ho:
                initRubyConnection("ほ,ぼ,ぽ");
                break;
            case R.id.series_sort_a:
                initRubyConnection("あ");
                break;
            case R.id.series_sort_i:
                initRubyConnection("い");
                break;
            case R.id.series_sort_u:
                initRubyConnection("う");
                break;
            case R.id.series_sort_e:
                initRubyConnection("え");
                break;
            case R.id.series_sort_o:
                initRubyConnection("お");
                break;
            case R.id.series_sort_na:
                initRubyConnection("な");
                break;
            case R.id.series_sort_ni:
                initRubyConnection("に");
                break;
            case R.id.series_sort_nu:
                initRubyConnection("ぬ");
                break;
            case R.id.series_sort_ne:
                initRubyConnection("ね");
                break;
            case R.id.series_sort_no:
                initRubyConnection("の");
                break;
            case R.id.series_sort_ma:
                initRubyConnection("ま");
                break;
            case R.id.series_sort_mi:
                initRubyConnection("み");
                break;
            case R.id.series_sort_mu:
                initRubyConnection("む");
                break;
            case R.id.series_sort_me:
                initRubyConnection("め");
                break;
            case R.id.series_sort_mo:
                initRubyConnection("も");
                break;
            case R.id.series_sort_ya:
                initRubyConnection("や");
                break;
            case R.id.series_sort_yu:
                initRubyConnection("ゆ");
                break;
            case R.id.series_sort_yo:
                initRubyConnection("よ");
                break;
            case R.id.series_sort_ra:
                initRubyConnection("ら");
                break;
            case R.id.series_sort_ri:
                initRubyConnection("り");
                break;
            case R.id.series_sort_ru:
                initRubyConnection("る");
                break;
            case R.id.series_sort_re:
                initRubyConnection("れ");
                break;
            case R.id.series_sort_ro:
                initRubyConnection("ろ");
                break;
            case R.id.series_sort_wa:
                initRubyConnection("わ");
                break;
            case R.id.series_sort_wo:
                initRubyConnection("を");
                break;
            case R.id.series_sort_nn:
                initRubyConnection("ん");
                break;
            case R.id.series_sort_ka:
                initRubyConnection("か,が");
                break;
            case R.id.series_sort_ki:
                initRubyConnection("き,ぎ");
                break;
            case R.id.series_sort_ku:
                initRubyConnection("く,ぐ");
                break;
            case R.id.series_sort_ke:
                initRubyConnection("け,げ");
                break;
            case R.id.series_sort_ko:
                initRubyConnection("こ,ご");
                break;
            case R.id.series_sort_sa:
                initRubyConnection("さ,ざ");
                break;
            case R.id.series_sort_si:
                initRubyConnection("し,じ");
                break;
            case R.id.series_sort_su:
                initRubyConnection("す,ず");
                break;
            case R.id.series_sort_se:
                initRubyConnection("せ,ぜ");
                break;
            case R.id.series_sort_so:
                initRubyConnection("そ,ぞ");
                break;
            case R.id.series_sort_ta:
                initRubyConnection("た,だ");
                break;
            case R.id.series_sort_ti:
                initRubyConnection("ち,ぢ");
                break;
            case R.id.series_sort_tu:
                initRubyConnection("つ,づ");
                break;
            case R.id.series_sort_te:
                initRubyConnection("て,で");
                break;
            case R.id.series_sort_to:
                initRubyConnection("と,ど");
                break;
            default:
                break;
        }
    }


    /**
     * Cancels both kinds of request so a response for the old sort cannot arrive after a sort
     * change.
     */
    private void cancelConnections() {
        if (mConnection != null) {
            mConnection.cancelAll(CONNCTION_TAG);
            mConnection = null;
        }
        if (mRubyConnection != null) {
            mRubyConnection.cancelAll(CONNCTION_TAG);
            mRubyConnection = null;
        }
    }

    /**
     * Gives the base fragment access to the services injected into this class.
     */
    @Override
    public DMMAuthHostService getDMMAuthHostService() {
        return dmmAuthHostService;
    }

    @Override
    public UserSecretsHostService getUserSecretsHostService() {
        return userSecretsHostService;
    }

}
