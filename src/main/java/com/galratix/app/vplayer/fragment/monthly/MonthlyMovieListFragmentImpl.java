/*
 * Shows one monthly plan's movie list, or the user's viewing history, as a paged ListView inside a
 * parent MonthlyFragment. It also runs the sort and filter sub-navigation, a header that collapses
 * on scroll, the toolbar buttons and bookmark toggling. On the first onResume it logs in
 * automatically and may fetch a premium channel or basic floor refine list, then passes mParams to
 * the inherited connectBookMarkList. connect builds a history or movie-list request, appends
 * MonthlyItem rows to mItems and posts notifyDataSetChanged through mHandler. onScroll asks for
 * the next page near the end of the list, and filter changes go through onReload, which clears
 * rows, cancels tagged requests and reconnects.
 */
package com.galratix.app.vplayer.fragment.monthly;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.connection.core.DmmApiError;
import com.galratix.app.connection.core.DmmListener;
import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;
import com.galratix.app.vplayer.DMMApplication;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.activity.MainActivity;
import com.galratix.app.vplayer.adapter.MonthlyAdapter;
import com.galratix.app.vplayer.analytics.AnalyticsManager;
import com.galratix.app.vplayer.connection.CategoryFilterType;
import com.galratix.app.vplayer.connection.ContentsInterface;
import com.galratix.app.vplayer.connection.GetHistoryConnection;
import com.galratix.app.vplayer.connection.GetMonthlyMovieListConnection;
import com.galratix.app.vplayer.connection.ServiceFilterType;
import com.galratix.app.vplayer.connection.store.GetMonthlyBasicFloorListConnection;
import com.galratix.app.vplayer.connection.store.GetMonthlyPremiumChannelListConnection;
import com.galratix.app.vplayer.entity.RefineEntity;
import com.galratix.app.vplayer.entity.connection.GetHistoryEntity;
import com.galratix.app.vplayer.entity.connection.GetMonthlyMovieEntity;
import com.galratix.app.vplayer.entity.connection.store.GetMonthlyBasicFloorListEntity;
import com.galratix.app.vplayer.entity.connection.store.GetMonthlyPremiumChannelListEntity;
import com.galratix.app.vplayer.listener.MonthlyBookmarkClickEventListener;
import com.galratix.app.vplayer.parts.monthly.MonthlyItem;
import com.galratix.app.vplayer.parts.monthly.MonthlyItemImpl;
import com.galratix.app.vplayer.parts.monthly.MonthlyMovieImpl;
import com.galratix.app.vplayer.parts.monthly.MonthlyTitleImple;
import com.galratix.app.vplayer.parts.refine.RefineSection;
import com.galratix.app.vplayer.parts.search.navigation.SubNavigationView;
import com.galratix.app.vplayer.parts.store.ListViewScrollTracker;
import com.galratix.app.vplayer.utility.LoginUtil;
import com.galratix.app.vplayer.utility.StringUtil;
import com.galratix.app.vplayer.utility.ToolbarController;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.android.support.AndroidSupportInjection;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

/**
 * Implements the scroll listener for paging and header collapse, MonthlyFragmentInterface so the
 * parent can drive refresh, clear and sub-navigation rebuilds, and the bookmark listener that
 * every movie row is given.
 */
public class MonthlyMovieListFragmentImpl extends BaseMonthlyFragment
        implements AbsListView.OnScrollListener, MonthlyFragmentInterface, MonthlyMovieImpl.OnClickBookMarkListener {

    /**
     * Request tags passed to each connection and to cancelAll, so refresh, clear and cancelConnect
     * can cancel one kind of request without touching the others.
     */
    private static String TAG_CONNECTION_MOVIE = "connection_movie";
    private static String TAG_CONNECTION_MOVIE_COUNT = "connection_movie_count";
    private static String TAG_CONNECTION_HISTORY = "connection_history";

    /**
     * Static, so it is shared by every instance; newInstance assigns it from
     * MonthlyFragmentData.getInstance(), and onClickBookMark reads its dreamChannelShopName.
     */
    private static MonthlyFragmentData mMonthlyFragmentData;

    /**
     * new Handler() binds to the Looper of the thread that constructs the fragment;
     * mThreadRunnable posts adapter refreshes through it so notifyDataSetChanged does not run on
     * the worker thread that posts it.
     */
    private Handler mHandler = new Handler();
    private LinearLayout mTopNavigationLinearLayout;
    private LinearLayout mSubNavigationViewContainer;
    private SubNavigationView mSubNavigationView;
    /**
     * Rows behind the adapter: connect appends movie or history rows, clear empties the list, and
     * a network failure on page one replaces it with a new list holding a single title row.
     */
    private List<MonthlyItem> mItems;
    private MonthlyAdapter mAdapter;
    private AdapterView.OnItemClickListener mListener;
    private ListView mListView;
    /**
     * Refine menus kept so initSubNavigationView can rebuild the menu. The sort menu comes from
     * the first movie response, the channel menu from the premium channel or basic floor list, and
     * the service and category menus only when mItem.isFanzaTV().
     */
    private RefineEntity mSortEntity;
    private RefineEntity mCnannelEntity;
    private RefineEntity mServiceEntity, mCategoryEntity;
    private Context mContext;
    private CheckBox mServiceFilterCheckBox;
    /**
     * Previous service choice in onSelect, so that moving away from FANZATV can reset the category
     * back to ALL.
     */
    private ServiceFilterType mLastSelectedServiceType = null;
    private MonthlyBookmarkClickEventListener mMonthlyBookmarkClickEventListener;
    /**
     * Last total returned by the FANZATVPLUS count request; onResume hands it to the parent again
     * instead of asking the server.
     */
    private int mFanzaTVPlusCount = 0;
    /**
     * Set in onCreate; while true, onResume does the full first load, and afterwards it only
     * restores the adapter and scroll position.
     */
    private boolean mInitialize;
    /**
     * First visible position and pixel offset of that row, saved in onPause and applied with
     * setSelectionFromTop on the next resume.
     */
    private int mPosition;
    private int mPositiony;
    private GetHistoryConnection<GetHistoryEntity> mHistoryConnection;
    /**
     * Parameters for history requests; onReload fills them with page "1" and getConnectInfo steps
     * that page on each extra load.
     */
    private Map<String, Object> mHistoryParams;
    private GetMonthlyMovieListConnection<GetMonthlyMovieEntity> mMovieListConnection;
    /**
     * Second movie-list connection that requests one FANZATVPLUS item only to read its total
     * count.
     */
    private GetMonthlyMovieListConnection<GetMonthlyMovieEntity> mMovieListCountConnection;

    /**
     * Context and listener are stored straight on the instance; onCreateView replaces mContext
     * with getActivity(). SHOW_FOOTER_LOADING is static, so setting it here makes the next connect
     * of any instance skip the footer spinner.
     */
    public static MonthlyMovieListFragmentImpl newInstance(Context context, AdapterView.OnItemClickListener listener) {
        MonthlyMovieListFragmentImpl fragment = new MonthlyMovieListFragmentImpl();
        fragment.mContext = context;
        fragment.mListener = listener;
        mMonthlyFragmentData = MonthlyFragmentData.getInstance();
        SHOW_FOOTER_LOADING = true;
        return fragment;
    }

    /**
     * Filled by AndroidSupportInjection.inject in onAttach; used for login state, autoLogin and
     * the user values sent with history requests.
     */
    @Inject
    DMMAuthHostService dmmAuthHostService;
    @Inject
    UserSecretsHostService userSecretsHostService;

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so both services are set before onResume or any
        // request callback reads them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);

        // Only a parent that implements MonthlyBookmarkClickEventListener receives the star button
        // toggle; otherwise the field stays null and the star only flips its own selected state.
        Fragment fragment = getParentFragment();
        if (fragment instanceof MonthlyBookmarkClickEventListener) {
            mMonthlyBookmarkClickEventListener = (MonthlyBookmarkClickEventListener) fragment;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every field the first load depends on is reset here, and mInitialize makes the next
        // onResume run init, create the adapter and start the requests.
        mInitialize = true;
        mPageNum = 1;
        mIsViewingHistory = false;
        mCategoryName = null;
        mItems = new ArrayList<>();
        mSortEntity = null;
        mCnannelEntity = null;
        mServiceEntity = null;
        mCategoryEntity = null;
        mSortType = "";
        mChannel = "";
        mPosition = 0;
        mPositiony = 0;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // Without an activity the bare layout is returned, with no list setup, listeners or
        // headers.
        final View view = inflater.inflate(R.layout.activity_monthly, container, false);
        mContext = getActivity();
        if (mContext == null) return view;
        mListView = view.findViewById(R.id.monthly_list);
        // The tracker turns first-visible and visible counts into a pixel offset change, which
        // onScroll adds up to slide the top navigation.
        mScrollTracker = new ListViewScrollTracker(mListView);
        // The footer spinner is added once and hidden at once; connect shows it for later page
        // loads and every response or error hides it again.
        mListView.addFooterView(getListFooter());
        invisibleListFooter();
        // ListView positions count the header views, and two are added below, so the listener
        // given to newInstance gets positions shifted by the header count.
        mListView.setOnItemClickListener((parent, v, position, id) -> {
            if (mListener != null) {
                mListener.onItemClick(parent, v, position, id);
            }
        });
        mListView.setOnScrollListener(this);
        mTopNavigationLinearLayout = view.findViewById(R.id.topNavigationLinearLayout);
        mSubNavigationViewContainer = view.findViewById(R.id.subNavigationViewContainer);
        initSubNavigationView();

        /*--【ヘッダー】カテゴリータイトル・月額コースのサブメニュー------------------------------------------*/
        view.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself first so the headers are built only once,
                        // after the first layout, when the top navigation already has a real width
                        // and height.
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        if (mListView == null) return;
                        if (mTopNavigationLinearLayout == null) return;
                        // If this ListView already has headers, none are added, so the spacer and
                        // the title header never appear twice.
                        if (mListView.getHeaderViewsCount() != 0) return;
                        Context context = getActivity();
                        if (context == null) return;

                        {
                            // The spacer matches the top navigation size so the first rows start
                            // below that bar; onScroll later slides the bar out of the way.
                            int width = mTopNavigationLinearLayout.getWidth();
                            int height = mTopNavigationLinearLayout.getHeight();
                            TextView sectionSpaceView = new TextView(getActivity());
                            sectionSpaceView.setWidth(width);
                            sectionSpaceView.setHeight(height);  // ヘッダー部分と同じ高さの空のフレームを作成する
                            mListView.addHeaderView(sectionSpaceView, null, false);
                        }
                        // Cast to MonthlyFragment; a null parent stops here with the spacer added
                        // but no title header.
                        MonthlyFragment f = (MonthlyFragment)getParentFragment();
                        if (f == null) return;

                        MonthlyItemImpl item = null;

                        Bundle args = getArguments();
                        // The assignment inside the condition sets item as a side effect; the
                        // result is true only with arguments present, a FanzaTV item and a user
                        // who is not a Plus member, the only case that shows the service checkbox.
                        boolean includeFanzaTV = args != null
                                &&
                                (item = (MonthlyItemImpl) args.getSerializable(MonthlyItemImpl.KEY_SERIALIZABLE))
                                        .isFanzaTV() && !item.isFanzaTvPlusUser();
                        LinearLayout header_view = (LinearLayout) f.getLayoutInflater()
                                .inflate(R.layout.view_monthly_listview_header, null);
                        ((TextView) header_view.findViewById(R.id.topTitleTextView))
                                .setText(MonthlyFragmentData.getInstance().shopTitle);
                        if (includeFanzaTV) {
                            mServiceFilterCheckBox =
                                    header_view.findViewById(R.id.serviceFilterCheckBox);
                            mServiceFilterCheckBox.setVisibility(View.VISIBLE);

                            ServiceFilterType serviceFilterType = f.getServiceFilterType();
                            // Starts checked only when the parent's current filter is FANZATV, so
                            // the box agrees with the parent on creation.
                            mServiceFilterCheckBox.setChecked(serviceFilterType.equals(ServiceFilterType.FANZATV));
                            mServiceFilterCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                                // connect calls setChecked to mirror the request parameters;
                                // isPressed is false for those calls, so only a real tap changes
                                // mParams and reloads.
                                if (!buttonView.isPressed()) {
                                    return;
                                }
                                // Checking fixes the service to FANZATV and removes the category,
                                // matching setCategorySelectStatus, which pins the category to ALL
                                // while FANZATV is chosen.
                                if (isChecked) {
                                    mParams.put("service",
                                            ServiceFilterType.FANZATV.getValue());
                                    mParams.remove("category");
                                } else {
                                    mParams.remove("service");
                                }
                                mIsViewingHistory = false;
                                // History mode is left first so onReload takes the movie branch;
                                // false keeps bookmarks and calls connect directly.
                                onReload(false);
                            });
                        }
                        // Added after the spacer so the title sits below the blank frame; both
                        // headers are passed isSelectable false so they ignore taps.
                        mListView.addHeaderView(header_view, null, false);
                    }
                });
        /*--------------------------------------------------*/
        SHOW_FOOTER_LOADING = true;

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Context context = getActivity();
        if(context==null) return;
        if(mInitialize){
            // init only calls refresh, which resets paging counters and toolbar handlers; the
            // adapter is created afterwards over the same mItems list that connect fills.
            init();
            mAdapter = new MonthlyAdapter(mContext, mItems);
            mListView.setAdapter(mAdapter);

            Bundle args = getArguments();
            if(args!=null) {
                if(args.getSerializable(MonthlyItemImpl.KEY_SERIALIZABLE) != null) {
                    mItem = (MonthlyItemImpl) args.getSerializable(MonthlyItemImpl.KEY_SERIALIZABLE);
                    // Nothing is requested unless the user is logged in; in that case no progress
                    // dialog is shown and the list stays empty.
                    if (dmmAuthHostService.isLogin()) {
                        showProgress(R.string.loading);
                        LoginUtil.autoLogin(dmmAuthHostService, isLoggedIn -> {
                            if (isLoggedIn) {
                                // Only a successful autoLogin sets mParams from the item; a failed
                                // login just closes the progress dialog.
                                mParams = mItem.getParams();
                                // FANZA TVプラス会員で無い場合はサービスをFANZA TVに固定.
                                if (mItem.isFanzaTV() && !mItem.isFanzaTvPlusUser()) {
                                    // The callback can arrive after the fragment is detached, so
                                    // the parent is not touched without an activity.
                                    if (getActivity() == null) return;
                                    ((MonthlyFragment) getParentFragment()).setServiceFilterTyped(ServiceFilterType.FANZATV);
                                    mParams.put("service", ServiceFilterType.FANZATV.getValue());
                                }
                                // navi2 chooses which extra refine list is fetched first; both
                                // channel loaders call connectBookMarkList(mParams) on error and
                                // on a non-null response, so the main list follows.
                                String navi2 = (String) mItem.getParams().get("navi2");
                                if(navi2.equals("premium")){
                                    connectPremiumChannelList();
                                } else if(navi2.equals(MONTHLY_CHANNEL_BASIC)) {
                                    connectBasicChannelList();
                                } else {
                                    connectBookMarkList(mParams);
                                }
                            } else {
                                dismissProgress();
                            }
                        });
                    }
                }
            }
            /* スクリーンログ */
            if(mItem!=null && getActivity()!=null){
                // Screen name built from the navigation values, for example navi1 "x", navi2
                // "basic" and an empty navi3 give "monthly/r18/android/x/basic/".
                String navi1 = (String)mItem.getParams().get("navi1");
                String navi2 = (String)mItem.getParams().get("navi2");
                String navi3 = (String)mItem.getParams().get("navi3");
                String screenName = (navi3!=null && navi3.length()>0 ? "monthly/r18/android/"+navi1+"/"+navi2+"/"+navi3+"/" : "monthly/r18/android/"+navi1+"/"+navi2+"/");
                AnalyticsManager.getInstance((DMMApplication)getActivity().getApplication()).sendScreenName(screenName);
            }
            /*----------*/
            mInitialize = false;
        } else {
            // Later resumes register the shared toolbar handlers again, reattach the existing
            // adapter and return to the saved scroll position without a new request.
            initHeaderListener();
            mListView.setAdapter(mAdapter);
            mListView.setSelectionFromTop(mPosition, mPositiony);

            MonthlyFragment f = (MonthlyFragment)getParentFragment();

            // FANZATV+件数を表示
            if (!mIsViewingHistory) {
                // The stored count is shown again only in the FANZATV movie view, which is the
                // only case where showFanzaTVPlusCountIfNeeded requested it.
                if (mItem.isFanzaTV() && f.getServiceFilterType() == ServiceFilterType.FANZATV) {
                    f.setHitPlusCount(mFanzaTVPlusCount);
                }
            }
            // 親フラグメントの絞り込み状態と同期
            boolean bChangeService = false, bChangeCategory = false;

            // The service filter is compared only while the checkbox is shown, which is the
            // FanzaTV non-Plus case set up in onCreateView.
            if (mServiceFilterCheckBox != null && mServiceFilterCheckBox.getVisibility() == View.VISIBLE) {
                bChangeService = f.getServiceFilterType() != currentServiceFilterType();
            }
            // The parent's category may have changed on another screen; the sub-navigation
            // selection is updated to its title before any reload.
            bChangeCategory = f.getCategoryFilterType() != currentCategoryFilterType();
            if (bChangeCategory) {
                if (mSubNavigationView != null && mCategoryEntity != null && getContext() != null) {
                    mSubNavigationView.setItemSelected(mCategoryEntity, f.getCategoryFilterType().getRefineTitle(getContext()));
                }
            }

            // For FanzaTV movie lists a changed filter rebuilds service and category from the
            // parent's types, leaving the key out for ALL, and reloads; otherwise the existing
            // rows are only redrawn.
            if (!mIsViewingHistory && mItem.isFanzaTV() && (bChangeService || bChangeCategory)) {
                mParams.remove("service");
                if (ServiceFilterType.ALL != f.getServiceFilterType()) {
                    mParams.put("service", f.getServiceFilterType().getValue());
                }

                mParams.remove("category");
                if (CategoryFilterType.ALL != f.getCategoryFilterType()) {
                    mParams.put("category", f.getCategoryFilterType().getValue());
                }
                onReload(false);
            } else {
                // mThreadRunnable only posts notifyDataSetChanged to mHandler, so this redraws
                // rows without any request.
                new Thread(mThreadRunnable).start();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The saved offset is the top of the first visible child, which is negative when that row
        // is partly scrolled off, for example -40 means 40 pixels hidden; with no list both values
        // fall back to 0.
        int position = 0;
        int posititoiony = 0;
        if(mListView!=null) {
            position = mListView.getFirstVisiblePosition();
            posititoiony = (mListView.getChildAt(0) != null) ? mListView.getChildAt(0).getTop() : 0;
            mPosition = position;
            mPositiony = posititoiony;
        }else{
            mPosition = 0;
            mPositiony = 0;
        }

        // The Plus count belongs to this screen only; onResume or the next movie load shows it
        // again.
        if (getParentFragment() instanceof MonthlyFragment) {
            ((MonthlyFragment) getParentFragment()).hideHitPlusCount();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Other fragments may have replaced the toolbar handlers while this one was hidden, so
        // they are registered again when it is shown.
        if (!hidden) {
            // 表示されたらツールバーのリスナーを再設定
            initHeaderListener();
        }
    }

    private void init(){
        // Kept as a separate step of the first onResume; it does nothing beyond refresh.
        refresh();
    }

    /*-----------------------------------------------------
    	サブナビゲーション（並び替え・絞り込みなどの選択メニュー）
    -----------------------------------------------------*/
    @Override
    public void initSubNavigationView() {
        // Each call builds a new SubNavigationView and removes the old one first, so the container
        // never holds two menus; the stored refine entities are then added again with their
        // selection worked out from the current state.
        if(mSubNavigationViewContainer==null) return;
        if(mSubNavigationView!=null) {
            mSubNavigationViewContainer.removeView(mSubNavigationView);
        }

        mSubNavigationView = new SubNavigationView(getActivity());
        // リストの分類メニューを生成
        Bundle args = getArguments();
        if (args != null && args.getSerializable(MonthlyItemImpl.KEY_SERIALIZABLE) != null) {
            String navi2 = (String)((MonthlyItemImpl) args.getSerializable(MonthlyItemImpl.KEY_SERIALIZABLE)).getParams().get("navi2");
            // Basic plan lists hide the genre button.
            if (navi2.equals(MONTHLY_CHANNEL_BASIC)) mSubNavigationView.hideGenreButton();
        }

        // onSelect fires while the user is still choosing, before the decide button, so it only
        // changes which menus are shown and enabled; no request is sent here.
        mSubNavigationView.setOnRefineSelectListener(new RefineSection.OnRefineSelectListener() {
            @Override
            public void onSelect(Map<String,String> value) {
                if(mParams.get("navi2").equals("premium")) {
                    // The history choice hides the channel or category menu, since onClickDecide
                    // applies service and category only outside history and onReload builds
                    // history requests from mItem's parameters.
                    if (value.containsKey("history")) {
                        mSubNavigationView.hideSortMenu("チャンネルで絞り込む");
                    } else {
                        mSubNavigationView.showSortMenu("チャンネルで絞り込む");
                    }
                } else if(mParams.get("navi2").equals(MONTHLY_CHANNEL_BASIC)) {
                    if (value.containsKey("history")) {
                        mSubNavigationView.hideSortMenu(getString(R.string.refine_category_title));
                    } else {
                        mSubNavigationView.showSortMenu(getString(R.string.refine_category_title));
                    }
                }

                if (value.containsKey("history")) {
                    if(mSubNavigationView !=null && mServiceEntity != null && mCategoryEntity != null) {
                        mSubNavigationView.setRefineVisible(mServiceEntity, false);
                        mSubNavigationView.setRefineVisible(mCategoryEntity, false);
                    }
                }else{
                    if(mSubNavigationView !=null && mServiceEntity != null && mCategoryEntity != null) {
                        mSubNavigationView.setRefineVisible(mServiceEntity, true);
                        mSubNavigationView.setRefineVisible(mCategoryEntity, true);
                    }
                }
                // サービスの選択に応じてカテゴリの選択状態を切り替える
                if (value.containsKey("service")) {
                    // Choosing FANZATV forces the category to ALL and disables it; leaving FANZATV
                    // resets the category to ALL and enables it, while a move between two other
                    // services, such as ALL to FANZATVPLUS, keeps the chosen category.
                    ServiceFilterType type = ServiceFilterType.fromRefineValue(value.get("service"));
                    if (getContext() != null && mSubNavigationView != null && mCategoryEntity != null) {
                        if (ServiceFilterType.FANZATV == type) {
                            mSubNavigationView.setItemSelected(mCategoryEntity, CategoryFilterType.ALL.getRefineTitle(getContext()));
                            mSubNavigationView.setItemEnable(mCategoryEntity, false);
                        } else {
                            if (ServiceFilterType.FANZATV == mLastSelectedServiceType) {
                                mSubNavigationView.setItemSelected(mCategoryEntity, CategoryFilterType.ALL.getRefineTitle(getContext()));
                            }
                            mSubNavigationView.setItemEnable(mCategoryEntity, true);
                        }
                    }
                    mLastSelectedServiceType = type;
                }
            }
            @Override
            public void onClick(String tag, String value) {
            }
        });
        mSubNavigationViewContainer.addView(mSubNavigationView);

        // Selection flags are worked out again from current state before each entity is re-added,
        // for example sort items match mSortType by value.
        if (mSortEntity != null) {
            for (RefineEntity.Item item : mSortEntity.getData()) {
                item.isSelected = mSortType.equals(item.getValue());
            }
            mSubNavigationView.addRefineMenu(mSortEntity);
        }
        if (mCnannelEntity != null) {
            boolean isSelect = false;
            for (RefineEntity.Item item : mCnannelEntity.getData()) {
                // With no channel chosen every channel item is unselected, so only a later menu
                // default would appear selected.
                isSelect = (DmmCommonUtil.isEmpty(mChannel)) ? false : mChannel.equals(item.getValue());
                item.isSelected = isSelect;
            }
            mSubNavigationView.addRefineMenu(mCnannelEntity);
        }

        if (mServiceEntity != null) {
            for (RefineEntity.Item item : mServiceEntity.getData()) {
                // Service and category items are matched by display title, not by value, against
                // the names derived from mParams.
                item.isSelected = item.getTitle().equals(getRefineServiceName());
            }
            mSubNavigationView.addRefineMenu(mServiceEntity);
        }
        if (mCategoryEntity != null) {
            for (RefineEntity.Item item : mCategoryEntity.getData()) {
                item.isSelected = item.getTitle().equals(getRefineCategoryName());
            }
            mSubNavigationView.addRefineMenu(mCategoryEntity);
        }

        // Rebuilding during history hides the service and category menus, just as onSelect does.
        if (mIsViewingHistory) {
            if(mSubNavigationView !=null && mServiceEntity != null && mCategoryEntity != null) {
                mSubNavigationView.setRefineVisible(mServiceEntity, false);
                mSubNavigationView.setRefineVisible(mCategoryEntity, false);
            }
        }
        // リストの選択処理(サブメニューのリスナー)
        mSubNavigationView.setOnClickSubMenuListener(new SubNavigationView.OnClickSubMenuListener() {
            @Override
            public void onClickGenre() {
                showGenreDialog();
            }
            @Override
            public void onClickDecide(Map<String,String> value) { // 決定ボタン押下時
                // A decision with no values or before mParams exists is ignored.
                if (value == null) return;
                if (mParams == null) return;
                // reserve and schedule are removed on every decision, so rows built after it show
                // no start or end date.
                mParams.remove("reserve");
                mParams.remove("schedule");

                // Sort keys are checked in a fixed order and only the first match counts; history
                // sets the flag and mSortType but leaves the sort parameter, because onReload
                // builds history requests with sort "history" in mHistoryParams.
                if (value.containsKey("ranking")) {
                    mIsViewingHistory = false;
                    mSortType = "ranking";
                    mParams.put("sort", "ranking");
                } else if (value.containsKey("date")) {
                    mIsViewingHistory = false;
                    mSortType = "date";
                    mParams.put("sort", "date");
                } else if (value.containsKey("review_rank")) {
                    mIsViewingHistory = false;
                    mSortType = "review_rank";
                    mParams.put("sort", "review_rank");
                } else if (value.containsKey("history")) {
                    mIsViewingHistory = true;
                    mSortType = "history";
                }

                // ALL removes the service key, so the request carries no service filter rather
                // than an ALL value.
                if (!mIsViewingHistory && value.containsKey("service")) {
                    ServiceFilterType typed = ServiceFilterType.fromRefineValue(value.get("service"));
                    // ALLの場合はパラメータを送らない.
                    mParams.remove("service");
                    if (typed != ServiceFilterType.ALL) {
                        mParams.put("service", typed.getValue());
                    }
                }

                if (!mIsViewingHistory && value.containsKey("category")) {
                    CategoryFilterType typed = CategoryFilterType.fromRefineValue(value.get("category"));
                    // ALLの場合はパラメータを送らない.
                    mParams.remove("category");
                    if (typed != CategoryFilterType.ALL) {
                        mParams.put("category", typed.getValue());
                    }
                }

                // 履歴表示中はサービス絞り込みのチェックボックスを隠す
                if(mServiceFilterCheckBox != null){
                    mServiceFilterCheckBox.setVisibility(mIsViewingHistory ? View.GONE : View.VISIBLE);
                }
                // floor
                if(value.get("floor") != null) {
                    // floor is always written, as an empty string when no floor was picked, so a
                    // floor from an earlier decision never stays behind.
                    mParams.put("floor", value.get("floor"));
                } else {
                    mParams.put("floor", "");
                }

                // channel
                if(mChannel != null && mChannel.length()>0){
                    if(!mChannel.equals(value.get("channel"))){
                        mParams.put("article", null);
                        mParams.put("article_id", null);
                        mChannel = value.get("channel");
                    }
                }else{
                    if(value.get("channel") != null && !"".equals(value.get("channel"))){
                        mParams.put("article", null);
                        mParams.put("article_id", null);
                        mChannel = value.get("channel");
                    }
                }
                // Whatever the branches above did, mChannel ends as the picked channel, which is
                // null when the menu sent none, and that value is written to mParams.
                mChannel = value.get("channel");
                mParams.put("channel", mChannel);
                // false keeps bookmarks and loads page one straight through connect.
                onReload(false);
            }
        });
    }

    /**
     * Falls back to the refine_all string when there is no context or no String service value; the
     * title is compared with menu item titles elsewhere.
     */
    private String getRefineServiceName() {
        String name = getString(R.string.refine_all);
        if (getContext() != null) {
            Object obj = mParams.get("service");
            if (obj instanceof String) {
                ServiceFilterType type = ServiceFilterType.fromValue((String) obj);
                name = type.getRefineTitle(getContext());
            }
        }
        return name;
    }

    /**
     * Same lookup as getRefineServiceName but for the category key and CategoryFilterType.
     */
    private String getRefineCategoryName() {
        String name = getString(R.string.refine_all);
        if (getContext() != null) {
            Object obj = mParams.get("category");
            if (obj instanceof String) {
                CategoryFilterType type = CategoryFilterType.fromValue((String) obj);
                name = type.getRefineTitle(getContext());
            }
        }
        return name;
    }

    /**
     * The activity is cast to MainActivity because the toolbar and search callbacks live there;
     * the toolbar is shared, so these handlers must be set again whenever this fragment becomes
     * visible.
     */
    public void initHeaderListener(){
        final MainActivity activity = (MainActivity)getActivity();

        ToolbarController toolbarController = activity.getToolbarController();
        toolbarController.setButtonItemVisibility(ToolbarController.ToolbarItemTag.BASKET, View.GONE);
        toolbarController.setButtonItemVisibility(ToolbarController.ToolbarItemTag.FAV_HEART, View.GONE);

        toolbarController.settingButtonItem(
                ToolbarController.ToolbarItemTag.RELOAD, view -> {
                    // Reload cancels pending list and history requests, then onReload(true) also
                    // clears the parent's bookmark list and loads it through connectBookMarkList.
                    cancelConnect();
                    onReload(true);
                });

        toolbarController.settingButtonItem(ToolbarController.ToolbarItemTag.FAV_STAR,
                view -> {
                    // The star toggles itself, closes an open search by clicking the search
                    // button, then tells the parent listener the new state.
                    view.setSelected(!view.isSelected());
                    Button searchToggleButton =
                            activity.getToolbarController().getButtonItem(ToolbarController.ToolbarItemTag.SEARCH);
                    if (searchToggleButton.isSelected()) {
                        searchToggleButton.performClick();
                    }
                    if (mMonthlyBookmarkClickEventListener != null) {
                        mMonthlyBookmarkClickEventListener.onClickEvent(view.isSelected());
                    }
                });

        toolbarController.settingButtonItem(ToolbarController.ToolbarItemTag.SEARCH,
                view -> {
                    // Search toggles and asks the activity to switch to its search fragment for
                    // this screen; without mParams the navigation values stay empty strings.
                    view.setSelected(!view.isSelected());
                    String navi1 = "";
                    String navi2 = "";
                    if (mParams != null) {
                        navi1 = (String)mParams.get("navi1");
                        navi2 = (String)mParams.get("navi2");
                    }
                   activity.displaySwitchingSearchFragment(ToolbarController.ScreenType.MONTHLY_MOVIE_LIST_SCREEN, navi1, navi2);
                });
        activity.setOnSearchClickListener((keyword, isAdserch, navi1, navi2) -> {
            // adult_flag is cast to Boolean and unboxed, so it must be present in mItem's
            // parameters.
            boolean adultOnly = (Boolean)mItem.getParams().get("adult_flag");
            String navi3 = (String)mParams.get("navi3");
            MonthlyFragment fr = (MonthlyFragment)getParentFragment();
            if(fr==null) return;
            fr.showSearchListFragment(keyword,adultOnly,navi1,navi2, navi3, mItem.isFanzaTvPlusUser());
        });
    }
    /**
     * Resets scroll tracking and paging counters, sets the toolbar handlers, redraws rows and
     * cancels all three kinds of request.
     */
    @Override
    public void refresh() {
        // Zeroing the offsets restarts the header collapse maths, and zeroing
        // mLatestTotalItemCount lets onScroll request a page even when the row count repeats.
        mOffsetY = 0;
        mOldOffsetY = 0;
        mLatestTotalItemCount = 0;

        mHistoryPageNum = 1;
        resetConnectFlg();
        resetConnectFlg();

        initHeaderListener();

        // The page number is reset only when the list is empty, so a refresh with rows still
        // loaded keeps paging where it was.
        if (mItems != null && mItems.size() == 0) {
            mPageNum = 1;
        }

        if (mItems != null && mAdapter != null) {
            new Thread(mThreadRunnable).start();
        }

        // Requests still in flight are cancelled by tag, so their responses cannot append rows to
        // a reset list.
        if (mMovieListConnection != null) { mMovieListConnection.cancelAll(TAG_CONNECTION_MOVIE); }
        if (mHistoryConnection != null) { mHistoryConnection.cancelAll(TAG_CONNECTION_HISTORY); }
        if (mMovieListCountConnection != null) { mMovieListCountConnection.cancelAll(TAG_CONNECTION_MOVIE_COUNT); }
    }

    /**
     * コンテンツ取得
     * <p>
     * API連携 mMovieListConnection リクエスト
     *
     * @param loadParam リクエストパラメータ
     */
    @Override
    public void connect(Map<String, Object> loadParam) {
        if(getActivity()==null) return;
        // mIsConn is false while a request is in flight and every callback below sets it back to
        // true.
        if(mItems != null || mMaxCount > (mPageNum - 1) * LOAD_LIMIT || mIsConn){

            mIsConn = false;

            // フッターの表示・非表示設定
            if (SHOW_FOOTER_LOADING) {
                // The first load after resetConnectFlg shows the progress dialog, so the footer
                // spinner is kept for later pages.
                SHOW_FOOTER_LOADING = false;
            } else {
                visibleFooterShow();
            }
            if (mIsViewingHistory) {
                // History has no Plus count, so the parent's count text is hidden.
                if (getParentFragment() instanceof MonthlyFragment) {
                    ((MonthlyFragment) getParentFragment()).hideHitPlusCount();
                }
                mHistoryConnection = new GetHistoryConnection<>(
                        getActivity(),
                        loadParam,
                        GetHistoryEntity.class,
                        new DmmListener<GetHistoryEntity>() {
                            @Override
                            public void onResponse(GetHistoryEntity entity) {
                                // The total count drives onScroll paging; history rows are
                                // appended after any rows already loaded.
                                mMaxCount = entity.data.maxCount;

                                for (GetHistoryEntity.Data.History history : entity.data.history) {
                                    MonthlyMovieImpl movie = new MonthlyMovieImpl((MonthlyFragment) getParentFragment(), history, true, mItem.isFanzaTvPlusUser());
                                    // The Plus icon shows only on items limited to Plus when the
                                    // user is not a Plus member.
                                    movie.setIsShowFanzaTvPlusIcon(history.fanzatvPlusLimitedFlag && !mItem.isFanzaTvPlusUser());
                                    movie.setOnClickBookMarkListener(MonthlyMovieListFragmentImpl.this);
                                    mItems.add(movie);
                                }
                                // An empty history adds a single "no history" title row so the
                                // list is not blank.
                                if (mMaxCount == 0) {
                                    mItems.add(new MonthlyTitleImple(getString(R.string.monthly_no_history), -1));
                                }

                                new Thread(mThreadRunnable).start();
                                invisibleListFooter();

                                mIsConn = true;
                                dismissProgress();
                            }

                            @Override
                            public void onErrorResponse(DmmApiError error) {
                                dismissProgress();
                                invisibleListFooter();
                                mIsConn = true;
                                restorePage(loadParam);
                            }

                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a network failure a new list and a new adapter replace the old ones,
                        // leaving only the "no history" row.
                        mItems = new ArrayList<>();
                        mItems.add(new MonthlyTitleImple(getString(R.string.monthly_no_history), -1));

                        mAdapter = new MonthlyAdapter(mContext, mItems);
                        mListView.setAdapter(mAdapter);
                        dismissProgress();
                        invisibleListFooter();
                        mIsConn = true;
                        restorePage(loadParam);
                    }
                });
                mHistoryConnection.connection(TAG_CONNECTION_HISTORY);
            } else {
                // Brings the checkbox in line with the service value of the request about to be
                // sent.
                if(mServiceFilterCheckBox != null) {
                    // set refine status.
                    boolean checkedServiceFanzaTv = false;
                    Object obj = loadParam.get("service");
                    if (obj instanceof String) {
                        ServiceFilterType type = ServiceFilterType.fromValue((String) obj);
                        checkedServiceFanzaTv = type == ServiceFilterType.FANZATV; // not Plus.
                        if (checkedServiceFanzaTv) {
                            // From onReload and getConnectInfo, loadParam is mParams itself, so
                            // removing the category here also drops it from this request.
                            mParams.remove("category");
                        }
                    }
                    // setChecked is called only on a real change; the listener ignores it anyway
                    // because the box is not pressed.
                    if (checkedServiceFanzaTv != mServiceFilterCheckBox.isChecked()) {
                        mServiceFilterCheckBox.setChecked(checkedServiceFanzaTv);
                    }
                }
                if (mSubNavigationView != null && mServiceEntity != null) {
                    mSubNavigationView.setItemSelected(mServiceEntity, getRefineServiceName());
                }
                setCategorySelectStatus();

                // The parent's filter types are reset to ALL and then set from loadParam, so the
                // parent always mirrors the last request and onResume can compare against it.
                if (getParentFragment() instanceof MonthlyFragment) {
                    MonthlyFragment f = (MonthlyFragment) getParentFragment();
                    f.setServiceFilterTyped(ServiceFilterType.ALL);
                    Object obj = loadParam.get("service");
                    if (obj instanceof String) {
                        f.setServiceFilterTyped(ServiceFilterType.fromValue((String) obj));
                    }

                    f.setCategoryFilterType(CategoryFilterType.ALL);
                    obj = loadParam.get("category");
                    if (obj instanceof String) {
                        f.setCategoryFilterType(CategoryFilterType.fromValue((String) obj));
                    }
                }

                /* FANZATV+カウント計算. */
                showFanzaTVPlusCountIfNeeded(loadParam);
                /*-----------------------*/

                mMovieListConnection = new GetMonthlyMovieListConnection<>(
                        getActivity(),
                        loadParam,
                        GetMonthlyMovieEntity.class,
                        new DmmListener<GetMonthlyMovieEntity>() {
                            @Override
                            public void onResponse(GetMonthlyMovieEntity entity) {
                                // addCount of 0 means the menu is still empty, so the first
                                // response builds the menus once, in order: sort from this
                                // response, channel if loaded, then service and category.
                                if (mSubNavigationView.addCount == 0) {
                                    mSortType = (String) mParams.get("sort");
                                    mSortEntity = entity.getSortEntity(mSortType);
                                    mSubNavigationView.addRefineMenu(mSortEntity);
                                    if (mCnannelEntity != null) {
                                        mSubNavigationView.addRefineMenu(mCnannelEntity);
                                    }
                                    setServiceRefine();
                                    setCategoryRefine();
                                }

                                List<GetMonthlyMovieEntity.Data.OutPut.Contents> list =
                                        entity.data.output.getContent();
                                // The total count caps paging in onScroll, and the category name
                                // comes from the same response.
                                mMaxCount = entity.data.output.getMaxCount();
                                mCategoryName = entity.data.output.categoryName;

                                for (GetMonthlyMovieEntity.Data.OutPut.Contents contents : list) {
                                    String info = getContentInfo(contents);
                                    float rate =
                                            entity.getAverageRatingWithReview(
                                                    contents.getReview());
                                    MonthlyMovieImpl movie = new MonthlyMovieImpl(
                                            (MonthlyFragment) getParentFragment(),
                                            contents,
                                            true,
                                            mItem.isFanzaTvPlusUser()
                                    );
                                    movie.setInfo(info);
                                    movie.setRate(rate);
                                    movie.setOnClickBookMarkListener(MonthlyMovieListFragmentImpl.this);
                                    // Rows show a start date when reserve is set, an end date when
                                    // schedule is set, and no date otherwise.
                                    if (mParams.containsKey("reserve")) {
                                        String scheduleDateString = StringUtil.getScheduleDateString(
                                                contents.date, "start");
                                        movie.setDate(scheduleDateString);
                                    } else if (mParams.containsKey("schedule")) {
                                        String scheduleDateString = StringUtil.getScheduleDateString(
                                                contents.end, "end");
                                        movie.setDate(scheduleDateString);
                                    } else {
                                        movie.setDate(null);
                                    }

                                    boolean includeFanzaTV = false;
                                    // The Plus member flag is read again from the arguments for
                                    // each row; the icon marks Plus-limited items for users who
                                    // are not Plus members.
                                    Bundle args = getArguments();
                                    if (args != null) {
                                        MonthlyItemImpl item =
                                                (MonthlyItemImpl) args.getSerializable(MonthlyItemImpl.KEY_SERIALIZABLE);
                                        includeFanzaTV = item.isFanzaTvPlusUser();
                                    }
                                    movie.setIsShowFanzaTvPlusIcon(contents.fanzatvPlusLimitedFlag && !includeFanzaTV);
                                    mItems.add(movie);
                                }

                                // The worker thread posts notifyDataSetChanged through mHandler
                                // after all rows are added.
                                new Thread(mThreadRunnable).start();

                                dismissProgress();
                                invisibleListFooter();
                                mIsConn = true;
                            }

                            @Override
                            public void onErrorResponse(DmmApiError error) {
                                // API errors are logged with their code and message, the page
                                // number is stepped back, and already loaded rows stay.
                                FirebaseCrashlytics.getInstance().log(
                                        "【API】ERROR_CODE: " + error.getErrorCode());
                                FirebaseCrashlytics.getInstance().log(
                                        "【API】ERROR_MSG: " + error.getErrorMessage());
                                FirebaseCrashlytics.getInstance().recordException(new Exception(
                                        "【API】GetMonthlyMovieListConnection Failed With Error!"));

                                dismissProgress();
                                invisibleListFooter();
                                mIsConn = true;
                                restorePage(loadParam);
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        FirebaseCrashlytics.getInstance().log(
                                "【API】ERROR_MSG: " + error.getMessage());
                        FirebaseCrashlytics.getInstance().recordException(new Exception(
                                "【API】GetMonthlyMovieListConnection Failed With Error!"));

                        // Only a failed first page is replaced by a single "no item" row; failures
                        // on later pages keep the rows already shown.
                        if (mPageNum == 1) {
                            mItems = new ArrayList<>();
                            mItems.add(new MonthlyTitleImple(getString(R.string.monthly_no_item),
                                    -1));

                            mAdapter = new MonthlyAdapter(mContext, mItems);
                            mListView.setAdapter(mAdapter);
                        }

                        dismissProgress();
                        invisibleListFooter();
                        mIsConn = true;
                        restorePage(loadParam);
                    }
                });
                mMovieListConnection.connection(TAG_CONNECTION_MOVIE);
            }
        }
    }

    /**
     * Only a FanzaTV item filtered to FANZATV asks for the Plus count; the check reads mParams
     * through currentServiceFilterType, not loadParam.
     */
    private void showFanzaTVPlusCountIfNeeded(Map<String, Object> loadParam) {
        if (!mItem.isFanzaTV() || currentServiceFilterType() != ServiceFilterType.FANZATV) {
            if (getParentFragment() instanceof MonthlyFragment) {
                ((MonthlyFragment)getParentFragment()).hideHitPlusCount();
            }
            return;
        }
        // Copying leaves loadParam unchanged; the copy asks for FANZATVPLUS, limit 1 and page "1",
        // since only the total count from getMaxCount is used.
        Map<String, Object> params = new HashMap<>(loadParam);
        params.put("service", ServiceFilterType.FANZATVPLUS.getValue());
        params.put("limit", 1);
        params.put("page", String.valueOf(1));
        mMovieListCountConnection = new GetMonthlyMovieListConnection<>(
                getActivity(),
                params,
                GetMonthlyMovieEntity.class,
                new DmmListener<GetMonthlyMovieEntity>() {
                    @Override
                    public void onResponse(GetMonthlyMovieEntity getMonthlyMovieEntity) {
                        // The count is kept for onResume and shown by the parent; any error hides
                        // the count text instead.
                        mFanzaTVPlusCount = getMonthlyMovieEntity.data.output.getMaxCount();
                        if (getParentFragment() instanceof MonthlyFragment) {
                            ((MonthlyFragment) getParentFragment()).setHitPlusCount(mFanzaTVPlusCount);
                        }
                    }

                    @Override
                    public void onErrorResponse(DmmApiError dmmApiError) {
                        if (getParentFragment() instanceof MonthlyFragment) {
                            ((MonthlyFragment) getParentFragment()).hideHitPlusCount();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (getParentFragment() instanceof MonthlyFragment) {
                    ((MonthlyFragment) getParentFragment()).hideHitPlusCount();
                }
            }
        });
        mMovieListCountConnection.connection(TAG_CONNECTION_MOVIE_COUNT);
    }

    /**
     * Drops the service filter and reloads page one while keeping bookmarks; it does nothing once
     * the fragment is detached.
     */
    public void onClickHitTextClick() {
        // サービス絞り込みを解除して再読み込み
        if (!isAdded()) {
            return;
        }

        mParams.remove("service");
        onReload(false);
    }

    /**
     * FanzaTV items get three fixed service items; FANZATV starts selected when the checkbox is
     * checked, otherwise ALL, and requiredSelect keeps one item selected.
     */
    private void setServiceRefine() {
        if (mItem.isFanzaTV()) {
            // デフォルト項目
            RefineEntity.Item itemAll =
                    new RefineEntity.Item(getString(R.string.refine_all), "service", ServiceFilterType.ALL.getRefineValue());
            RefineEntity.Item itemFanzaTv =
                    new RefineEntity.Item(getString(R.string.refine_service_fanzatv), "service", ServiceFilterType.FANZATV.getRefineValue());
            RefineEntity.Item itemFanzaTvPlus =
                    new RefineEntity.Item(getString(R.string.refine_service_fanzatvplus), "service", ServiceFilterType.FANZATVPLUS.getRefineValue());

            if (mServiceFilterCheckBox != null && mServiceFilterCheckBox.isChecked()) {
                itemFanzaTv.isSelected = true;
            } else {
                itemAll.isSelected = true;
            }

            mServiceEntity = new RefineEntity(getString(R.string.refine_service_title), Arrays.asList(itemAll, itemFanzaTv, itemFanzaTvPlus));
            mServiceEntity.requiredSelect = true;
            mSubNavigationView.addRefineMenu(mServiceEntity);
        }
    }

    private void setCategoryRefine() {
        if (getContext() == null) return;
        if (mItem.isFanzaTV()) {
            List<RefineEntity.Item> items = new ArrayList<>();
            // One item per CategoryFilterType value in declaration order, with ALL preselected;
            // under FANZATV the whole menu starts disabled.
            for (CategoryFilterType type : CategoryFilterType.values()) {
                RefineEntity.Item item = new RefineEntity.Item(type.getRefineTitle(getContext()), "category", type.getRefineValue());
                if (type == CategoryFilterType.ALL) {
                    item.isSelected = true;
                }
                items.add(item);
            }
            mCategoryEntity = new RefineEntity(getString(R.string.refine_category_title), items);
            mCategoryEntity.requiredSelect = true;
            mSubNavigationView.addRefineMenu(mCategoryEntity);

            if (currentServiceFilterType() == ServiceFilterType.FANZATV) {
                mSubNavigationView.setItemEnable(mCategoryEntity, false);
            }
        }
    }

    private void setCategorySelectStatus() {
        if (getContext() == null) return;
        // Called on every movie load so the category menu follows the service in the request:
        // pinned to ALL and disabled for FANZATV, enabled for any other service.
        if (mSubNavigationView != null && mCategoryEntity != null && mItem.isFanzaTV()) {
            // FANZA TV選択中はカテゴリを「全て」に固定
            if (currentServiceFilterType() == ServiceFilterType.FANZATV) {
                mSubNavigationView.setItemSelected(mCategoryEntity, CategoryFilterType.ALL.getRefineTitle(getContext()));
                mSubNavigationView.setItemEnable(mCategoryEntity, false);
            } else {
                mSubNavigationView.setItemEnable(mCategoryEntity, true);
            }
        }
    }

    /**
     * The no-argument form also clears the parent's bookmark list.
     */
    @Override
    public void clear() {
        clear(true);
    }

    @Override
    public void clear(boolean bReset) {
        // Rows are cleared only once the header, parameters, list and adapter all exist; the
        // header bar is shown fully again.
        if (mTopNavigationLinearLayout != null && mParams != null && mItems != null && mAdapter != null) {
            mTopNavigationLinearLayout.setTranslationY(0);
            // With no page key, getConnectInfo treats the current page as 1 and asks for page 2
            // next.
            mParams.remove("page");
            mAdapter.clear();
            mItems.clear();
            resetConnectFlg();

            // スレッドを起こしてリストを更新
            new Thread(mThreadRunnable).start();
        }

        // Pending requests are cancelled even when nothing was cleared above, so no late response
        // adds rows.
        if (mMovieListConnection != null) { mMovieListConnection.cancelAll(TAG_CONNECTION_MOVIE); }
        if (mHistoryConnection != null) { mHistoryConnection.cancelAll(TAG_CONNECTION_HISTORY); }
        if (mMovieListCountConnection != null) { mMovieListCountConnection.cancelAll(TAG_CONNECTION_MOVIE_COUNT); }

        // true also empties the parent's bookmark list, which onReload(true) then reloads through
        // connectBookMarkList.
        if (bReset) {
            MonthlyFragment f = (MonthlyFragment) getParentFragment();
            if (f != null) {
                f.clearBookMarkList();
            }
        }
    }

    /**
     * トップナビゲーション開閉用
     */
    private int mOffsetY;
    /**
     * Offset from the previous onScroll call; the difference from mOffsetY is how far the header
     * moves.
     */
    private int mOldOffsetY;
    /**
     * Total row count when the last page was requested; onScroll asks again only after it changes.
     */
    private int mLatestTotalItemCount;

    /**
     * Page size; onScroll loads a page when fewer than this many rows remain below the visible
     * ones.
     */
    private static int LOAD_LIMIT = 30;
    /**
     * Total count from the last response; it stays 0 until a response arrives, which keeps
     * onScroll from asking for another page.
     */
    private int mMaxCount = 0;
    private int mHistoryPageNum = 1;
    /**
     * Cleared in connect and set again in every response and error callback.
     */
    private boolean mIsConn = true;
    /**
     * Static, so one instance's setting affects the footer of any other instance.
     */
    private static boolean SHOW_FOOTER_LOADING = false;

    private static String MONTHLY_CHANNEL_BASIC = "basic";

    /**
     * The worker thread does no list work; it only posts notifyDataSetChanged to mHandler, which
     * also skips the call while no adapter exists.
     */
    private Runnable mThreadRunnable = new Runnable() {
        @Override
        public void run() {
            mHandler.post(() -> {
                    if(mAdapter!=null) {
                        mAdapter.notifyDataSetChanged();
                    }
            });
        }
    };

    private ListViewScrollTracker mScrollTracker;

    /**
     * リストビューのスクロールリスナー
     *
     * @param view
     * @param i
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int i) {
    }

    /**
     * リストビューのスクロールリスナー
     *
     * @param view
     * @param firstVisibleItem
     * @param visibleItemCount
     * @param totalItemCount
     */
    @Override
    public void onScroll(AbsListView view,
                         int firstVisibleItem,
                         int visibleItemCount,
                         int totalItemCount) {
        // Without the header bar or tracker, neither header collapse nor paging runs.
        if(mTopNavigationLinearLayout == null) return;
        if(mScrollTracker == null) return;

        mOffsetY += mScrollTracker.calculateIncrementalOffset(firstVisibleItem, visibleItemCount);

        /*
         * トップナビゲーションの開閉処理
         */
        if (mOldOffsetY - mOffsetY > 0) {
            mTopNavigationLinearLayout.setTranslationY(Math.max((int) mTopNavigationLinearLayout.getY() - (mOldOffsetY - mOffsetY), -mTopNavigationLinearLayout.getHeight()));
        } else {
            mTopNavigationLinearLayout.setTranslationY(Math.min((int) mTopNavigationLinearLayout.getY() - (mOldOffsetY - mOffsetY), 0));
        }
        mOldOffsetY = mOffsetY;
        /*-----------------------------------------------*/

        /*
         * コンテンツの追加読み込み処理
         */
        if (mItems != null
                && mMaxCount >= mPageNum * LOAD_LIMIT
                && mMaxCount >= mHistoryPageNum * LOAD_LIMIT) {
            // totalItemCount includes headers and footer; for example 33 rows with first 0, 8
            // visible and 2 headers gives 33 < 40, so the next page loads.
            if (totalItemCount < (firstVisibleItem + visibleItemCount + LOAD_LIMIT + mListView.getHeaderViewsCount())
                    && totalItemCount != mLatestTotalItemCount
                    && mItems.size() > 0) {
                mLatestTotalItemCount = totalItemCount;
                getConnectInfo();
            }
            // While more pages exist the footer flag is left alone; once the end is reached,
            // resetConnectFlg marks the next first load as one that skips the footer.
            return;
        }
        resetConnectFlg();
        /*-----------------------------------------------*/
    }

    /**
     * 失敗したページを次の追加読み込みで読み直せるよう、ページ番号を一つ戻す
     */
    private void restorePage(Map<String, Object> params) {
        // The map changed is the one given to connect, mParams or mHistoryParams; for example page
        // "3" becomes "2", and a map with no page is left as it is.
        if (params.get("page") != null) {
            params.put("page", String.valueOf(Integer.parseInt((String) params.get("page")) - 1));
        }
    }

    /**
     * コンテンツ情報の取得
     */
    private void getConnectInfo() {
        // History paging reads the page string that onReload set to "1" and sends the next number;
        // movie paging treats a missing page as 1, so the first extra load asks for page 2.
        if (mIsViewingHistory) {
            mHistoryPageNum = Integer.parseInt((String) mHistoryParams.get("page"));
            mHistoryPageNum++;
            mHistoryParams.put("page", String.valueOf(mHistoryPageNum));
            connect(mHistoryParams);
        } else {
            if (mParams.get("page") != null) {
                mPageNum = Integer.parseInt((String) mParams.get("page"));
            } else {
                mPageNum = 1;
            }
            mPageNum++;
            mParams.put("page", String.valueOf(mPageNum));
            connect(mParams);
        }
    }

    @Override
    public void onClickBookMark(ContentsInterface contents, MonthlyMovieImpl self) {
        // The parent's bookmark map decides whether to remove or add; both paths redraw the rows
        // when done so the row's bookmark state updates.
        MonthlyFragment f = (MonthlyFragment)getParentFragment();
        if(f != null) {
            if (f.bookMarkContainsKey(contents.getContentId())) {
                deleteBookmark(contents, self, mMonthlyFragmentData.dreamChannelShopName, () -> {
                    new Thread(mThreadRunnable).start();
                });
            } else {
                addBookmark(contents, mMonthlyFragmentData.dreamChannelShopName, () -> {
                    new Thread(mThreadRunnable).start();
                });
            }
        }
    }

    /**
     * プレミアムチャンネル一覧を取得
     */
    private void connectPremiumChannelList() {
        // Builds the channel menu with a leading "全て" item with an empty value, selected by
        // default, followed by one item per channel; isAdded stops work after detach.
        Map<String, Object> params = new HashMap<>();
        params.put("device", "android");

        new GetMonthlyPremiumChannelListConnection<>(
                getActivity(),
                params,
                GetMonthlyPremiumChannelListEntity.class,
                new DmmListener<GetMonthlyPremiumChannelListEntity>(){
                    @Override
                    public void onResponse(GetMonthlyPremiumChannelListEntity response) {
                        if(!isAdded()) return;
                        if (response != null) {
                            List<RefineEntity.Item> items = new ArrayList<>();
                            RefineEntity.Item allItem = new RefineEntity.Item("全て", "channel", "");
                            allItem.isSelected = true;
                            items.add(allItem);
                            if (response.data != null) {
                                for (GetMonthlyPremiumChannelListEntity.Data data : response.data) {
                                    RefineEntity.Item item =
                                            new RefineEntity.Item(data.mServiceNameJa, "channel", data.mShop);
                                    items.add(item);
                                }
                            }
                            mCnannelEntity =
                                    new RefineEntity("チャンネルで絞り込む", items);
                            // Both a non-null response and either error go on to
                            // connectBookMarkList(mParams), so the main list loads even without a
                            // channel menu.
                            connectBookMarkList(mParams);
                        }
                    }

                    @Override
                    public void onErrorResponse(DmmApiError error) {
                        if(!isAdded()) return;
                        connectBookMarkList(mParams);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if(!isAdded()) return;
                        connectBookMarkList(mParams);
                    }
                }
        ).connection();
    }

    /**
     * Same flow as the premium loader, but with floor items under the category title and no
     * request parameters.
     */
    private void connectBasicChannelList() {
        HashMap<String, Object> params = new HashMap<>();
        new GetMonthlyBasicFloorListConnection<>(
                getActivity(),
                params,
                GetMonthlyBasicFloorListEntity.class,
                new DmmListener<GetMonthlyBasicFloorListEntity>() {
                    @Override
                    public void onResponse(GetMonthlyBasicFloorListEntity response) {
                        if (!isAdded()) return;
                        if (response != null) {
                            List<RefineEntity.Item> items = new ArrayList<>();
                            RefineEntity.Item allItem = new RefineEntity.Item("全て", "floor", "");
                            allItem.isSelected = true;
                            items.add(allItem);
                            if (response.data != null) {
                                if (response.data.floorList != null) {
                                    for (GetMonthlyBasicFloorListEntity.FloorList floor : response.data.floorList) {
                                        RefineEntity.Item item =
                                                new RefineEntity.Item(floor.shopNameJa, "floor", floor.shopName);
                                        items.add(item);
                                    }
                                }
                            }
                            mCnannelEntity =
                                    new RefineEntity(getString(R.string.refine_category_title), items);
                            connectBookMarkList(mParams);
                        }
                    }

                    @Override
                    public void onErrorResponse(DmmApiError error) {
                        if (!isAdded()) return;
                        connectBookMarkList(mParams);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (!isAdded()) return;
                        connectBookMarkList(mParams);
                    }
                }

        ).connection();
    }

    public void resetConnectFlg() {
        // Marks the next connect as a first load, which skips the footer spinner because the
        // progress dialog covers it.
        SHOW_FOOTER_LOADING = true;
    }

    public void cancelConnect(){
        // Only list and history requests are cancelled here; the Plus count request is cancelled
        // in refresh and clear.
        if(mHistoryConnection!=null) mHistoryConnection.cancelAll(TAG_CONNECTION_HISTORY);
        if(mMovieListConnection!=null) mMovieListConnection.cancelAll(TAG_CONNECTION_MOVIE);
    }

    /**
     * The order matters: clear cancels requests and empties rows, refresh resets counters, then
     * page one and the progress dialog are set before the login callback sends the new request.
     */
    public void onReload(final boolean resetBookmark){
        clear(resetBookmark);
        refresh();
        mPageNum = 1;
        invisibleListFooter();
        showProgress(R.string.loading);

        // The callback builds parameters and loads whether or not isLoggedIn is true.
        LoginUtil.autoLogin(
                dmmAuthHostService,
                isLoggedIn -> {
                    Map<String, Object> params;
                    // History requests are built on mItem's parameter map with page "1" and the
                    // user values from userSecretsHostService; mHistoryPageNum is reset to match.
                    if (mIsViewingHistory) {
                        mHistoryPageNum = 1;
                        mHistoryParams = mItem.getParams();
                        mHistoryParams.put("exploit_id", userSecretsHostService.fetchUserSecrets().getExploitId());
                        mHistoryParams.put("sort", "history");
                        mHistoryParams.put("androidapp_flag", 0);
                        mHistoryParams.put("shop", createShopName());
                        mHistoryParams.put("page", String.valueOf(mHistoryPageNum));
                        mHistoryParams.put("v_limit", userSecretsHostService.getViewLimitStatus());
                        params = mHistoryParams;
                    } else {
                        params = mParams;
                    }

                    // true reloads bookmarks through connectBookMarkList; false goes straight to
                    // connect.
                    if (resetBookmark) {
                        connectBookMarkList(params);
                    } else {
                        connect(params);
                    }
                }
        );
    }

    /**
     * Builds the one-line info text for a row from navi2 and navi3: measurements for one kind of
     * list, an anchor's text for animech, otherwise a performer list.
     */
    private String getContentInfo(GetMonthlyMovieEntity.Data.OutPut.Contents contents) {
        String info = "";
        String navi2 = (String)mParams.get("navi2");
        String navi3 = (String)mParams.get("navi3");

        if (navi2.equals("shirouto") ||
                (navi2.equals("dream") && "deai".equals(navi3))) {
            // Each missing measurement becomes dashes, for example only a height of 158 gives
            // "T158 B-- W-- H--".
            if (contents.mActressInfo != null && contents.mActressInfo.mMeasurements != null) {
                if (contents.mActressInfo.mMeasurements.mHeight != null
                        && contents.mActressInfo.mMeasurements.mHeight.length() > 0) {
                    info += "T" + contents.mActressInfo.mMeasurements.mHeight + " ";
                } else {
                    info += "T--- ";
                }
                if (contents.mActressInfo.mMeasurements.mBust != null
                        && contents.mActressInfo.mMeasurements.mBust.length() > 0) {
                    info += "B" + contents.mActressInfo.mMeasurements.mBust + " ";
                } else {
                    info += "B-- ";
                }
                if (contents.mActressInfo.mMeasurements.mWaist != null
                        && contents.mActressInfo.mMeasurements.mWaist.length() > 0) {
                    info += "W" + contents.mActressInfo.mMeasurements.mWaist + " ";
                } else {
                    info += "W-- ";
                }
                if (contents.mActressInfo.mMeasurements.mHip != null
                        && contents.mActressInfo.mMeasurements.mHip.length() > 0) {
                    info += "H" + contents.mActressInfo.mMeasurements.mHip;
                } else {
                    info += "H--";
                }
            } else {
                if (contents.getSubinfo() != null) {
                    // Only the first subinfo entry is used; an anchor is reduced to its text
                    // between the first `">` and `</a>`, so `<a href="/x">Name</a>` becomes
                    // "Name".
                    String subinfo = contents.getSubinfo().get(0);
                    if (subinfo.startsWith("<a href=")) {
                        info = subinfo.substring(subinfo.indexOf("\">") + "\">".length(),
                                subinfo.indexOf("</a>"));
                    }else{
                        info= contents.getSubinfo().get(0);
                    }
                } else {
                    info = "T--- B-- W-- H--";
                }
            }
        } else if (navi2.equals("animech")) {
            // Only anchors pointing under /monthly/animech/ give text; anything else becomes a
            // single space.
            String subinfo = contents.getSubinfo() != null ? contents.getSubinfo().get(0) : null;
            if (subinfo != null && subinfo.startsWith("<a href=\"/monthly/animech/")) {
                info = subinfo.substring(subinfo.indexOf("\">") + "\">".length(),
                        subinfo.indexOf("</a>"));
            } else {
                info = " ";
            }
        }else{
            // Each name is followed by a space after the "出演者 : " prefix; a null list gives the
            // prefix followed by "----".
            if (contents.mActresses != null) {
                StringBuilder actors =new StringBuilder();
                actors.append("出演者 : ");
                for (GetMonthlyMovieEntity.Actress actress : contents.mActresses) {
                    actors.append(actress.name).append(" ");
                }
                info =  actors.toString();
            }else {
                info = "出演者 : ";
                info += "----";
            }
        }
        return info;
    }

    public void showEndOfDeliveryDialog(final String dateString) {
        Date converted = null;
        // Dates arrive with dashes and are shown with slashes in the same order; on a parse
        // failure dateStr stays null and is passed to the message format.
        SimpleDateFormat parseFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        SimpleDateFormat displayFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault());
        try {
            converted = parseFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String dateStr = null;
        if (converted != null) {
            dateStr = displayFormat.format(converted);
        }

        new AlertDialog.Builder(mContext)
                .setMessage(getString(R.string.end_of_delivery_with_date, dateStr))
                .setCancelable(true)
                .setPositiveButton(android.R.string.ok,
                        (dialog, which) -> {
                            // 「OK」ボタンクリック処理
                        })
                .create().show();
    }

    /**
     * Reads mParams, not a request's loadParam; a missing or non-String value is looked up as an
     * empty string.
     */
    private ServiceFilterType currentServiceFilterType() {
        Object obj = mParams.get("service");
        return ServiceFilterType.fromValue(obj instanceof String ? (String)obj : "");
    }
    private CategoryFilterType currentCategoryFilterType() {
        Object obj = mParams.get("category");
        return CategoryFilterType.fromValue(obj instanceof String ? (String)obj : "");
    }

    /**
     * Gives the MonthlyFragmentInterface callers the injected services of this fragment.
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
