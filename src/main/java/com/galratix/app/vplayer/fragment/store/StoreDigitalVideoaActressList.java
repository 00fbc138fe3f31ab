/*
 * Shows a grid of actresses for the current shop, first as a single recommended list and then,
 * after the user picks a kana row in the sort dialog, as pages fetched by initial. resume() sends
 * the recommended request once, and sortStart() routes the pending choice to initConnection() or
 * initRubyConnection(). The two response listeners then build a new adapter through
 * initializeListView() or hand the page to addListView(). mSortTypeId holds the choice from the
 * radio group and mCurrentSortTypeId the one whose data is shown; comparing them decides whether a
 * request starts a new list at position 0 or fetches the next page. The grid's scroll listener
 * slides the floating search bar and asks for the next page, and mLoading blocks both while a
 * request is pending.
 */
package com.galratix.app.vplayer.fragment.store;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galratix.app.connection.core.DmmApiError;
import com.galratix.app.connection.core.DmmListener;
import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;
import com.galratix.app.util2.ToastUtil;
import com.galratix.app.vplayer.DMMApplication;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.activity.MainActivity;
import com.galratix.app.vplayer.adapter.store.StoreActressListAdapter;
import com.galratix.app.vplayer.analytics.AnalyticsManager;
import com.galratix.app.vplayer.connection.store.GetDigitalActressByRubyConnection;
import com.galratix.app.vplayer.connection.store.GetDigitalActressConnection;
import com.galratix.app.vplayer.entity.ContentListEntity;
import com.galratix.app.vplayer.entity.connection.store.GetDigitalActressByRubyEntity;
import com.galratix.app.vplayer.entity.connection.store.GetDigitalActressEntity;
import com.galratix.app.vplayer.fragment.base.StoreBaseFragment;
import com.galratix.app.vplayer.listener.StoreFragmentListener;
import com.galratix.app.vplayer.parts.store.ActressItem;
import com.galratix.app.vplayer.parts.store.HeaderFooterGridView;
import com.galratix.app.vplayer.parts.store.ListViewScrollTracker;
import com.galratix.app.vplayer.parts.store.TableRadioGroup;
import com.galratix.app.movieplayer.util.LogUtil;
import com.galratix.app.vplayer.utility.ToolbarController;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * デジタルビデオ女優一覧.
 */
public class StoreDigitalVideoaActressList extends StoreBaseFragment {
    private static final String TAG = "DMMPlayer";
    private static final String sClassName = "StoreDigitalVideoaActressList";
    /**
     * Prefix for the toast error codes. Each failure path appends two digits, so a network error
     * on the recommended request shows 3503 and an API error on an initial-letter page shows 3502.
     */
    private static final String ERROR_BASE_CODE = "35";

    // 女優おすすめ取得APIの検索APIWrapper用CONNECTION_TAG
    private static final String CONNECTION_TAG = "StoreDigitalVideoaActress";

    // グリッドビュー
    private HeaderFooterGridView mGridView;

    // 検索MenuBar
    private LinearLayout mSearchHeaderView;

    // Footer
    private View mListFooterView;
    // Header
    private View mListHeaderView;

    /**
     * Built on the first tap of the sort icon and reused after that; clear() dismisses it if it is
     * showing.
     */
    private AlertDialog mSortSelectDialog;

    // headerViewアクセス変数
    private TextView mListHeaderEmpty;
    /** 女優数 */
    private TextView mActressHeaderCount;

    // Sort
    private ImageView mListSort;
    /**
     * Inflated once per view in initializeView() and given to the dialog builder, so the same view
     * and radio group serve every opening of the dialog.
     */
    private View mSortMenuView;
    private TableRadioGroup mSortMenuGroup;
    /**
     * Choice last made in the radio group, which is not applied yet; cancelling the dialog resets
     * it to mCurrentSortTypeId.
     */
    private int mSortTypeId;
    /**
     * Menu id whose data is on screen. 0 means none is applied, which makes the next
     * initial-letter request start a new list.
     */
    private int mCurrentSortTypeId;
    /**
     * Label put into the header count text through the format string when a response arrives.
     */
    private String mSortTypeText;

    /**
     * Offset of the last initial-letter page requested. It moves in steps of Ruby_REQUEST_LIMIT
     * and goes back to 0 on a new sort.
     */
    private int mStartPosition;
    private StoreActressListAdapter mStoreActressListAdapter;

    /**
     * Total reported by the initial-letter API. It stays 0 for the recommended list, so the scroll
     * listener never pages that list: once it has items, its count is never below 0.
     */
    private int mTotalCount;

    /**
     * Only the initial-letter request is kept here, so it can be cancelled by CONNECTION_TAG on a
     * new sort, on reload or in clear(). Responses and errors set it back to null.
     */
    private GetDigitalActressByRubyConnection<GetDigitalActressByRubyEntity> mConnection;
    /**
     * True while a request is pending. onScroll returns early while it is set, so neither header
     * sliding nor auto paging runs and no duplicate request is sent.
     */
    private boolean mLoading;

    /**
     * Size of the single recommended request; that list is not paged.
     */
    private final int RECOMMEND_REQUEST_LIMIT = 30;
    /**
     * Page size of the initial-letter request. It is also the step applied to mStartPosition, both
     * when advancing and when rolling back after an error.
     */
    private final int Ruby_REQUEST_LIMIT = 60;
    /**
     * Fixed act value sent with the recommended request.
     */
    private final String RECOMMEND_REQUEST_ACT = "recommend";

    /**
     * Set in init() only when the parent fragment implements the interface; item taps do nothing
     * while it is null.
     */
    private StoreFragmentListener mFragmentTransitionListener;

    /**
     * Running vertical offset summed from the tracker's increments. mOldOffsetY holds its value at
     * the previous onScroll, so their difference is the movement since then.
     */
    private int mOffsetY;
    private int mOldOffsetY;
    /**
     * Built on mGridView in onCreateView() and used by onScroll to get offset increments.
     */
    private ListViewScrollTracker mScrollTracker;

    /** AuthHostService. */
    @Inject
    DMMAuthHostService dmmAuthHostService;

    /**
     * Passes this class's name and its error base code to the base fragment.
     */
    public StoreDigitalVideoaActressList() {
        // 親クラスのﾌｨｰﾙﾄﾞ共有
        super(sClassName, ERROR_BASE_CODE);
    }

    @Override
    public void onAttach(Context context) {
        // Injection comes first so dmmAuthHostService is filled in before the base fragment's
        // attach handling runs.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    /**
     * onCreateView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.V(TAG, sClassName, "onCreateView() [I N] ");

        // 親クラスの処理を実行
        super.onCreateView(inflater, container, savedInstanceState);

        // initializeView() must run first because it sets mGridView, which the tracker, header and
        // footer setup below all use.
        View v = initializeView(inflater, container);

        mScrollTracker = new ListViewScrollTracker(mGridView);

        // ヘッダーの"設定"
        mListHeaderView = inflater.inflate(R.layout.griditem_store_actress_header, null);
        // The header is added as not selectable. It takes a whole row of cells, which onItemClick
        // subtracts from the tapped position.
        mGridView.addHeaderView(mListHeaderView, null, false);
        mListHeaderEmpty = (TextView) mListHeaderView.findViewById(R.id.store_actress_header_empty);
        mActressHeaderCount = (TextView) mListHeaderView.findViewById(R.id.store_actress_header_count);

        // フッターの"設定"
        mListFooterView = inflater.inflate(R.layout.listview_footer, null);
        // This footer shows while more pages may come. It is removed once the list is complete,
        // and initializeListView() adds a new one for a new list.
        mGridView.addFooterView(mListFooterView);

        // The search bar's height is known only after it is measured, so sizing waits for the
        // first layout pass.
        v.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed right away so the spacer height is set only once.
                v.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // The views may already be cleared by clear() before this pass runs. The spacer
                // gets the bar's height so the first row starts below the bar, which floats over
                // the grid.
                if (null == mListHeaderEmpty) {
                    return;
                }
                if (null == mSearchHeaderView) {
                    return;
                }

                // メニューバーの高さ分、ヘッダーに余白を作る
                mListHeaderEmpty.setHeight(mSearchHeaderView.getHeight());
            }
        });

        LogUtil.V(TAG, sClassName, "onCreateView() [OUT] ");
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Toolbar buttons are bound again on every resume so they act on this fragment while it is
        // shown.
        initHeader();
    }

    @Override
    protected void resume() {
        LogUtil.V(TAG, sClassName, "resume() [I N] ");

        // Init時のみ実行
        if (this.mInitialize) {
            // Only the first resume after init() loads data; later resumes keep the list already
            // built.
            initConnection();

            this.mInitialize = false;
        }

        LogUtil.V(TAG, sClassName, "resume() [OUT] ");
    }

    @Override
    public void init() {
        LogUtil.V(TAG, sClassName, "init() [I N] ");
        super.init();

        // Below, the sort state defaults are set: recommended is pending, nothing is applied yet,
        // and the label matches the recommended menu until the first response sets the applied id.
        this.mIsCheckServerTime = false;
        // 自動ログインを行わない
        this.mIsAutoLogin = false;

        // 並び替えのメニューID(初期はおすすめ)
        mSortTypeId = R.id.actress_sort_recommend;
        // 並び替えが適用されたメニューID(初期は無い事を設定)
        mCurrentSortTypeId = 0;
        // 並び替えで表示される文字列
        mSortTypeText = "おすすめ";

        if (getParentFragment() instanceof StoreFragmentListener) {
            mFragmentTransitionListener = (StoreFragmentListener) getParentFragment();
        }

        LogUtil.V(TAG, sClassName, "init() [OUT] ");
    }

    /**
     * 自身が利用している変数のクリア処理を行う.
     */
    @Override
    public void clear() {
        LogUtil.V(TAG, sClassName, "clear() [I N] ");

        if (null != mConnection) {
            // Cancels any pending initial-letter request made with CONNECTION_TAG before the
            // fragment's fields are dropped.
            this.mConnection.cancelAll(CONNECTION_TAG);
            this.mConnection = null;
        }

        if (null != mStoreActressListAdapter) {
            this.mStoreActressListAdapter.clearItems();
            this.mStoreActressListAdapter = null;
        }

        if (null != mSortSelectDialog) {
            if (mSortSelectDialog.isShowing()) {
                mSortSelectDialog.dismiss();
            }
            this.mSortSelectDialog = null;
        }

        if (null != mScrollTracker) {
            mScrollTracker.clear();
            mScrollTracker = null;
        }

        // Listeners are detached before the grid is dropped, so the grid no longer holds closures
        // that reach this fragment's fields.
        if (null != mGridView) {
            mGridView.setOnItemClickListener(null);
            mGridView.setOnScrollListener(null);
            mGridView.setAdapter(null);
            mGridView = null;
        }

        if (null != mListSort) {
            mListSort.setOnClickListener(null);
            mListSort = null;
        }

        if (null != mSortMenuGroup) {
            mSortMenuGroup.setOnCheckedChangeListener(null);
            mSortMenuGroup = null;
        }

        mSortTypeText = null;
        mSearchHeaderView = null;
        mListHeaderView = null;
        mListFooterView = null;
        mSortMenuView = null;
        mListHeaderEmpty = null;
        mActressHeaderCount = null;
        mFragmentTransitionListener = null;

        // 親クラスのclearを呼ぶ
        super.clear();

        LogUtil.V(TAG, sClassName, "clear() [OUT] ");
    }

    /**
     * View初期化.
     */
    private View initializeView(LayoutInflater inflater, ViewGroup container) {
        LogUtil.V(TAG, sClassName, "initializeView() [INF]");

        // A new view starts with no request pending, so scrolling is not blocked by a flag left
        // from an earlier view.
        this.mLoading = false;

        View v = inflater.inflate(R.layout.fragment_store_actress_list, container, false);

        // グリッドビュー
        mGridView = (HeaderFooterGridView) v.findViewById(R.id.store_actress_grid_view);

        mSearchHeaderView = (LinearLayout) v.findViewById(R.id.store_actress_list_search_header);

        // The sort menu is inflated once per view and handed to the dialog on its first tap.
        mSortMenuView = inflater.inflate(R.layout.dialog_digital_videoa_actress_list_sort_menu,
                (ViewGroup) mParentActivity.findViewById(R.id.actress_sort));

        // 並び替え
        mListSort = (ImageView) v.findViewById(R.id.store_actress_list_sort);
        mListSort.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                LogUtil.V(TAG, sClassName, "mListSort onClick() [INF]");

                AlertDialog.Builder builder;

                // The dialog is built on the first tap only; after that the same instance is shown
                // again.
                if (null == mSortSelectDialog) {
                    // On newer platform versions a theme argument is passed to the builder; older
                    // versions use the default builder.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                        builder = new AlertDialog.Builder(mParentActivity, 3);
                    } else {
                        builder = new AlertDialog.Builder(mParentActivity);
                    }
                    builder.setView(mSortMenuView);

                    // Confirming applies the pending choice through sortStart().
                    builder.setPositiveButton(R.string.store_common_dialog_positive,
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    sortStart();
                                }
                            });

                    // Cancelling drops the pending choice, so a later reload or page load keeps
                    // using the applied sort.
                    builder.setOnCancelListener(new DialogInterface.OnCancelListener() {

                        @Override
                        public void onCancel(DialogInterface dialog) {
                            // 選択されたメニューIDに、現在のIDをセットする
                            mSortTypeId = mCurrentSortTypeId;
                        }
                    });

                    mSortSelectDialog = builder.create();
                } else {
                    LogUtil.V(TAG, sClassName, "mListSort onClick() [INF] mSortSelectDialog is created");
                }

                // The radio group is set to the applied sort before showing, so the dialog opens
                // on what is on screen rather than on a choice that was cancelled.
                mSortMenuGroup.check(mCurrentSortTypeId);
                mSortSelectDialog.show();

            }
        });

        mSortMenuGroup = (TableRadioGroup) mSortMenuView.findViewById(R.id.actress_sort_menu);
        mSortMenuGroup.setOnCheckedChangeListener(new TableRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(TableRadioGroup group, int checkedId) {
                // Each check only records the pending id. Nothing is fetched until the positive
                // button calls sortStart().
                mSortTypeId = checkedId;
            }
        });

        return v;
    }

    /**
     * Request初期化.
     */
    private void initConnection() {
        // Without the host activity there is no context to build the request.
        if (null == mParentActivity) {
            return;
        }

        LogUtil.V(TAG, sClassName, "initConnection() [I N]");

        synchronized (this) {
            // mLoading is set before the request is sent so scrolling cannot start another
            // request.
            this.mLoading = true;
        }

        // Analytics用画面名の登録
        if (null != getActivity()) {
            AnalyticsManager manager = AnalyticsManager.getInstance(((DMMApplication) getActivity().getApplication()));
            manager.sendScreenName("r18/android/digital/videoa/-/actress/recommend/");
        }

        LogUtil.V(TAG, sClassName, "initConnection() [INF] mShopName:" + mShopName);
        // The recommended request asks for 30 items once, with no start offset, so its result
        // replaces the whole list.
        Map<String, Object> params = new HashMap<>();
        params.put("shop_name", mShopName);
        params.put("limit", RECOMMEND_REQUEST_LIMIT);
        params.put("act", RECOMMEND_REQUEST_ACT);

        // Unlike the initial-letter request, this one is neither stored in a field nor tagged. Its
        // success goes to mActressEntityListener and network errors go to the listener below.
        GetDigitalActressConnection
                <GetDigitalActressEntity> connection = new GetDigitalActressConnection<>(
                        mParentActivity.getApplicationContext(),
                        params,
                        GetDigitalActressEntity.class,
                        mActressEntityListener,
                        new Response.ErrorListener() {

                            @Override
                            public void onErrorResponse(VolleyError error) {
                                if (null == mParentActivity) {
                                    return;
                                }
                                if (!isAdded()) {
                                    return;
                                }

                                LogUtil.D(TAG, sClassName, "ActressList onErrorResponse() [ERR] error:"
                                        + error.getMessage());

                                synchronized (this) {
                                    mLoading = false;
                                }

                                // Network failures of the recommended request show code 3503.
                                new ToastUtil(mParentActivity.getApplicationContext())
                                        .showToast(getString(R.string.error_msg_toast, ERROR_BASE_CODE + "03"));
                            }
                        });

        connection.connection();

        LogUtil.V(TAG, sClassName, "initConnection() [OUT]");
    }

    /**
     * Request初期化.
     * 
     * @param ruby
     *            頭文字を文字列にした物
     */
    private void initRubyConnection(String ruby) {
        if (null == mParentActivity) {
            return;
        }

        LogUtil.V(TAG, sClassName, "initRubyConnection() [I N] ");

        synchronized (this) {
            // Set before any early return below; the path that finds every item loaded clears it
            // again.
            this.mLoading = true;
        }
        // Differing pending and applied ids mean a new sort, or a reload, which zeroes the applied
        // id. Any running page request is then cancelled and paging restarts at 0.
        if (this.mSortTypeId != this.mCurrentSortTypeId) {
            synchronized (this) {
                if (null != mConnection) {
                    mConnection.cancelAll(CONNECTION_TAG);
                    mConnection = null;
                }
            }
            mStartPosition = 0;
            // Analytics用画面名の登録
            if (null != getActivity()) {
                AnalyticsManager manager = AnalyticsManager.getInstance(((DMMApplication) getActivity()
                        .getApplication()));
                // The screen name defaults to the あ row path, so an initial outside the ten listed
                // rows is still reported under that path.
                String scWordParam = "r18/android/digital/videoa/-/actress/=/keyword=a/";
                if (ruby.equals("あ")) {
                    scWordParam = "r18/android/digital/videoa/-/actress/=/keyword=a/";
                } else if (ruby.equals("か")) {
                    scWordParam = "r18/android/digital/videoa/-/actress/=/keyword=ka/";
                } else if (ruby.equals("さ")) {
                    scWordParam = "r18/android/digital/videoa/-/actress/=/keyword=sa/";
                } else if (ruby.equals("た")) {
                    scWordParam = "r18/android/digital/videoa/-/actress/=/keyword=ta/";
                } else if (ruby.equals("な")) {
                    scWordParam = "r18/android/digital/videoa/-/actress/=/keyword=na/";
                } else if (ruby.equals("は")) {
                    scWordParam = "r18/android/digital/videoa/-/actress/=/keyword=ha/";
                } else if (ruby.equals("ま")) {
                    scWordParam = "r18/android/digital/videoa/-/actress/=/keyword=ma/";
                } else if (ruby.equals("や")) {
                    scWordParam = "r18/android/digital/videoa/-/actress/=/keyword=ya/";
                } else if (ruby.equals("ら")) {
                    scWordParam = "r18/android/digital/videoa/-/actress/=/keyword=ra/";
                } else if (ruby.equals("わ")) {
                    scWordParam = "r18/android/digital/videoa/-/actress/=/keyword=wa/";
                }
                manager.sendScreenName(scWordParam);
            }
        } else {
            // 開始値の増加
            if (null != mStoreActressListAdapter) {
                // 既に全て読み込まれている場合は処理終了
                if (mStoreActressListAdapter.getCount() >= mTotalCount) {
                    // Every item is already loaded, so no request is sent and loading is cleared.
                    synchronized (this) {
                        this.mLoading = false;
                    }
                    return;
                }
            }
            // Same sort, so advance one page. Example: with pages at 0 and 60 loaded, 120 items
            // shown and mTotalCount 150, start becomes 120.
            mStartPosition += Ruby_REQUEST_LIMIT;
        }

        LogUtil.D(TAG, sClassName, "initRubyConnection() [INF] ruby:" + ruby);
        LogUtil.D(TAG, sClassName, "initRubyConnection() [INF] mShopName:" + mShopName);
        LogUtil.D(TAG, sClassName, "initRubyConnection() [INF] mStartPosition:" + mStartPosition);

        // Asks for one page of actresses whose names begin with the given kana row, starting at
        // mStartPosition.
        Map<String, Object> params = new HashMap<>();
        params.put("initial", ruby);
        params.put("shop_name", mShopName);
        params.put("type", "actress");
        params.put("start", mStartPosition);
        params.put("limit", Ruby_REQUEST_LIMIT);

        // Stored so a newer sort, a reload or clear() can cancel it by CONNECTION_TAG.
        this.mConnection = new GetDigitalActressByRubyConnection
                <>(mParentActivity.getApplicationContext(),
                        params,
                        GetDigitalActressByRubyEntity.class,
                        mActressByRubyEntityListener,
                        new Response.ErrorListener() {

                            @Override
                            public void onErrorResponse(VolleyError error) {
                                if (null == mParentActivity) {
                                    return;
                                }
                                if (!isAdded()) {
                                    return;
                                }

                                LogUtil.D(TAG, sClassName, "ActressByRuby onErrorResponse() [ERR] error:"
                                        + error.getMessage());

                                synchronized (this) {
                                    mLoading = false;
                                    mConnection = null;
                                    // Rolls back the advance so the next load asks for the same
                                    // page again. Math.max keeps a failed first page at 0: 0 - 60
                                    // becomes 0.
                                    mStartPosition = Math.max(0, mStartPosition - Ruby_REQUEST_LIMIT);
                                }

                                // Network failures of an initial-letter page show code 3504.
                                new ToastUtil(mParentActivity.getApplicationContext())
                                        .showToast(getString(R.string.error_msg_toast, ERROR_BASE_CODE + "04"));
                            }
                        });
        this.mConnection.connection(CONNECTION_TAG);

        LogUtil.V(TAG, sClassName, "initRubyConnection() [OUT]");
    }

    /**
     * ヘッダー設定.
     */
    private void initHeader() {
        // The host activity must be MainActivity for this cast.
        MainActivity activity = (MainActivity) getActivity();
        activity.getToolbarController().settingButtonItem(ToolbarController.ToolbarItemTag.RELOAD,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Acts only while this fragment is the one in the store container, so a
                        // tap while another store screen is shown does nothing here.
                        if (isAdded() && getParentFragmentManager().findFragmentById(R.id.store_fragment_container)
                                instanceof
                                StoreDigitalVideoaActressList) {
                            synchronized (this) {
                                if (null != mConnection) {
                                    mConnection.cancelAll(CONNECTION_TAG);
                                    mConnection = null;
                                }
                                mLoading = true;
                            }

                            // Zeroing the applied id makes sortStart() treat the current choice as
                            // a new sort. An initial-letter list then reloads from position 0 and
                            // is replaced rather than extended.
                            mCurrentSortTypeId = 0;

                            sortStart();
                        }
                    }
                });

        activity.getToolbarController().settingButtonItem(ToolbarController.ToolbarItemTag.SEARCH,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Toggles the button's selected state before switching screens.
                        view.setSelected(!view.isSelected());
                        String requestContentArea = mShopName;
                        // A leading g is removed from the shop name before it goes to search; for
                        // example gabc becomes abc. A null shop name is passed on as null.
                        if (requestContentArea != null && requestContentArea.startsWith("g")) {
                            requestContentArea = requestContentArea.substring(1);
                        }
                        if (isAdded()) {
                            ((MainActivity) getActivity()).displaySwitchingSearchFragment(
                                    ToolbarController.ScreenType.STORE_SCREEN, "digital",
                                    requestContentArea);
                        }
                    }
                });
    }

    /**
     * デジタル女優Listener.
     *
     */
    private DmmListener<GetDigitalActressEntity> mActressEntityListener = new DmmListener<GetDigitalActressEntity>() {

        @Override
        public void onResponse(GetDigitalActressEntity response) {
            // A null header view means the views were cleared, so the response is ignored.
            if (null == mActressHeaderCount) {
                return;
            }

            // Empty data ends loading without touching the list.
            if (null == response.getData()) {
                mLoading = false;
                return;
            }

            if (!isAdded()) {
                return;
            }

            LogUtil.V(TAG, sClassName, "onResponse() [I N]");

            synchronized (this) {
                mLoading = false;

                // ActressEntityはページングしないので合計数は0とする
                mTotalCount = 0;

                // 並び替えが適用されたメニューID(おすすめを設定)
                mCurrentSortTypeId = R.id.actress_sort_recommend;
                // 選択されたメニューID
                mSortTypeId = mCurrentSortTypeId;

                // The header shows the label of the sort that produced this list.
                mActressHeaderCount.setText(getString(R.string.store_actress_header_sort_type_format, mSortTypeText));

                // The recommended list always replaces the adapter. Its footer is removed because
                // this list has no further pages.
                initializeListView(convertEntityToItemList(response.getData()));

                if (null != mGridView) {
                    if (null != mListFooterView) {
                        mGridView.removeFooterView(mListFooterView);
                        mListFooterView = null;
                    }
                }
            }

            LogUtil.V(TAG, sClassName, "onResponse() [OUT]");
        }

        @Override
        public void onErrorResponse(DmmApiError apiError) {
            if (null == mParentActivity) {
                return;
            }
            if (!isAdded()) {
                return;
            }

            LogUtil.D(TAG, sClassName, "onErrorResponse() [ERR] error:" + apiError.getErrorMessage());

            synchronized (this) {
                mLoading = false;
            }

            // API errors of the recommended request show code 3501.
            new ToastUtil(mParentActivity.getApplicationContext()).showToast(
                    getString(R.string.error_msg_toast, ERROR_BASE_CODE + "01"));
        }
    };

    /**
     * Ruby女優Listener.
     *
     */
    private DmmListener<GetDigitalActressByRubyEntity> mActressByRubyEntityListener =
            new DmmListener<GetDigitalActressByRubyEntity>() {

        @Override
        public void onResponse(GetDigitalActressByRubyEntity response) {
            if (null == mActressHeaderCount) {
                return;
            }

            // Empty data ends loading and releases the stored request without changing the list.
            if (null == response.getData()) {
                mLoading = false;
                mConnection = null;
                return;
            }

            if (!isAdded()) {
                return;
            }

            LogUtil.V(TAG, sClassName, "DigitalActressByRubyEntity onResponse() [I N]");

            synchronized (this) {
                // The branch below compares the pending and applied ids before the applied id is
                // updated, so a changed sort rebuilds the list and the same sort adds a page.
                mActressHeaderCount.setText(getString(R.string.store_actress_header_sort_type_format, mSortTypeText));

                // ActressItemリストへ変換&初期化
                if (null == mStoreActressListAdapter) {
                    // 初回
                    initializeListView(convertEntityToItemList(response.getData()));
                } else if (mCurrentSortTypeId != mSortTypeId) {
                    // 以前と異なる並び替えを実行
                    initializeListView(convertEntityToItemList(response.getData()));
                } else {
                    // 既に読み込み済みの場合、アイテムの追加のみ行う
                    addListView(convertEntityToItemList(response.getData()));
                }

                // 読み込み完了の判断は合計と現在値を比べて行うので、
                // ページングを行わないActressEntityを除き、読み込み完了時にフッターは非表示にする
                mTotalCount = response.getData().mTotal;

                // Example: with mTotal 150, the footer stays while the adapter holds 60 or 120
                // items and is removed once it holds 150 or more.
                if ((null != mStoreActressListAdapter) && (mStoreActressListAdapter.getCount() >= mTotalCount)) {
                    if (null != mGridView) {
                        if (null != mListFooterView) {
                            mGridView.removeFooterView(mListFooterView);
                            mListFooterView = null;
                        }
                    }
                }

                // Only now does the pending sort become the applied one.
                mCurrentSortTypeId = mSortTypeId;

                // Cleared last: initializeListView's new scroll listener is called at once, and while the list is
                // rebuilt it must not start the same request again.
                mLoading = false;
                mConnection = null;
            }

            LogUtil.V(TAG, sClassName, "DigitalActressByRubyEntity onResponse() [OUT]");
        }

        @Override
        public void onErrorResponse(DmmApiError apiError) {
            if (null == mParentActivity) {
                return;
            }
            if (!isAdded()) {
                return;
            }

            LogUtil.D(TAG, sClassName, "onErrorResponse() [ERR] error:" + apiError.getErrorMessage());

            synchronized (this) {
                mLoading = false;
                mConnection = null;
                // Same rollback as the network error path, so the failed page is requested again
                // on the next load.
                mStartPosition = Math.max(0, mStartPosition - Ruby_REQUEST_LIMIT);
            }

            // API errors of an initial-letter page show code 3502.
            new ToastUtil(mParentActivity.getApplicationContext()).showToast(
                    getString(R.string.error_msg_toast, ERROR_BASE_CODE + "02"));
        }
    };

    /**
     * 変換.
     * 
     * @return 変換済みのリスト
     */
    private ArrayList<ActressItem> convertEntityToItemList(GetDigitalActressByRubyEntity.Data data) {

        // A null data block or a null list gives an empty list, so the caller shows an empty grid
        // instead of reading null.
        ArrayList<ActressItem> list = new ArrayList<>();

        if ((null != data) && (null != data.mAactressList)) {
            for (GetDigitalActressByRubyEntity.DigitalActress actresses : data.mAactressList) {
                ActressItem item = new ActressItem();
                item.mActressId = actresses.mActressId;
                item.mActress = actresses.mActress;
                item.mActressImageUrl = actresses.mActressImageUrl;

                list.add(item);
            }
        }

        return list;
    }

    /**
     * 変換.
     * 
     * @return 変換済みのリスト
     */
    private ArrayList<ActressItem> convertEntityToItemList(GetDigitalActressEntity.Data data) {

        // Same mapping for the recommended response, whose entity types differ.
        ArrayList<ActressItem> list = new ArrayList<>();

        if ((null != data) && (null != data.mActressesList)) {
            for (GetDigitalActressEntity.DigitalActresses actresses : data.mActressesList) {
                ActressItem item = new ActressItem();
                item.mActressId = actresses.mActressId;
                item.mActress = actresses.mActress;
                item.mActressImageUrl = actresses.mActressImageUrl;

                list.add(item);
            }
        }

        return list;
    }

    /**
     * Created with the looper of the thread that constructs the fragment; adapter refreshes are
     * posted back to that looper.
     */
    private Handler mHandler = new Handler();

    private Runnable mThreadRunnable = new Runnable() {

        @Override
        public void run() {
            // Runs on a worker thread only to post notifyDataSetChanged() to mHandler. By then
            // clear() or a rebuild may have set the adapter to null, hence the check.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mStoreActressListAdapter != null) {
                        mStoreActressListAdapter.notifyDataSetChanged();
                    }
                }
            });

        }
    };

    /**
     * ListView初期化.
     */
    private void initializeListView(ArrayList<ActressItem> listData) {
        // Needs the activity, the base fragment's loader manager and the grid; if any is missing,
        // the list is left as it is.
        if (null == mParentActivity) {
            return;
        }

        if (null == mLoaderManager) {
            return;
        }
        if (null == mGridView) {
            return;
        }

        // An existing adapter is emptied and dropped. If the footer was removed because the old
        // list was complete, a new footer is added so the new list can show it while it pages.
        if (null != mStoreActressListAdapter) {
            this.mStoreActressListAdapter.clearItems();
            this.mStoreActressListAdapter.notifyDataSetChanged();
            this.mStoreActressListAdapter = null;

            if ((null == mListFooterView) && (null != mGridView)) {
                // フッター再設定
                mListFooterView = mParentActivity.getLayoutInflater().inflate(R.layout.listview_footer, null);
                mGridView.addFooterView(mListFooterView);
            }
        }
        // A new adapter is made for each new list.
        mStoreActressListAdapter = new StoreActressListAdapter(mParentActivity, mLoaderManager);

        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // ヘッダー分スライドさせる
                LogUtil.V(TAG, sClassName, "onItemClick() [INF] position:" + position);
                // Grid positions count the header as a full row of cells. Example: with 3 columns
                // and one header, position 5 becomes adapter item 2.
                position -= (mGridView.getHeaderViewCount() * mGridView.getNumColumns());
                LogUtil.V(TAG, sClassName, "onItemClick() [INF] itemPosition:" + position);

                ActressItem item = (ActressItem) mStoreActressListAdapter.getItem(position);
                // A null item is ignored, so no actress screen is opened.
                if (null == item) {
                    return;
                }

                addFragmentStoreView(item.mActressId);
            }
        });

        mGridView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The early returns cover an empty grid, cleared views and a pending request;
                // while loading, the bar does not slide and no page is requested.
                if (0 == totalItemCount) {
                    return;
                }
                if (null == mSearchHeaderView) {
                    return;
                }
                if (null == mScrollTracker) {
                    return;
                }
                if (mLoading) {
                    return;
                }

                // Example of the clamping below: with the bar at y -10, height 100 and diff 30,
                // the bar goes to max(-40, -100) = -40; with diff -50 it goes to min(40, 0) = 0.
                // The bar stays between fully hidden above and its resting place.
                mOffsetY += mScrollTracker.calculateIncrementalOffset(firstVisibleItem, visibleItemCount);
                int diff = mOldOffsetY - mOffsetY;
                int translationY;
                if (diff > 0) {
                    translationY = Math.max((int) mSearchHeaderView.getY() - diff, -mSearchHeaderView.getHeight());
                } else {
                    translationY = Math.min((int) mSearchHeaderView.getY() - diff, 0);
                }
                mSearchHeaderView.setTranslationY(translationY);
                mOldOffsetY = mOffsetY;

                // Auto paging
                boolean lastItem = (totalItemCount == (firstVisibleItem + visibleItemCount));
                // lastItem holds when the last visible position is the grid's last one. That count
                // includes the header and footer cells.
                if (lastItem && (null != mStoreActressListAdapter)) {
                    // A complete list drops the footer, and a shorter one asks sortStart() for the
                    // next page. Once it has items, the recommended list, with total 0, matches
                    // neither case.
                    if (mStoreActressListAdapter.getCount() == mTotalCount) {
                        if (null != mGridView) {
                            if (null != mListFooterView) {
                                mGridView.removeFooterView(mListFooterView);
                                mListFooterView = null;
                            }
                        }
                    } else if (mStoreActressListAdapter.getCount() < mTotalCount) {
                        sortStart();
                    }
                }
            }
        });

        // The adapter is set on the grid before it gets its items, and the refresh is then posted
        // through mThreadRunnable.
        mGridView.setAdapter(mStoreActressListAdapter);
        mStoreActressListAdapter.setItems(listData);
        new Thread(mThreadRunnable).start();

        // A new list starts with the search bar fully shown.
        if (null != mSearchHeaderView) {
            mSearchHeaderView.setTranslationY(0);
        }

        LogUtil.V(TAG, sClassName, "initializeListView() [OUT] ");
    }

    /**
     * ListViewに追加.
     */
    private void addListView(ArrayList<ActressItem> listData) {
        LogUtil.V(TAG, sClassName, "addListView() [I N] ");

        // The page goes to the existing adapter, which keeps the grid's listeners. With no
        // adapter, the page is dropped.
        if (null != mStoreActressListAdapter) {
            mStoreActressListAdapter.setItems(listData);
            new Thread(mThreadRunnable).start();
        }

        LogUtil.V(TAG, sClassName, "addListView() [OUT] ");
    }

    /**
     * ソート開始.
     */
    private void sortStart() {
        // Maps the pending menu id to the header label and the request. Recommended uses
        // initConnection(), and each kana row uses initRubyConnection() with that row's first
        // kana. Any other id, such as 0, does nothing.
        switch (mSortTypeId) {
            case R.id.actress_sort_recommend:
                mSortTypeText = "おすすめ";
                initConnection();
                break;
            case R.id.actress_sort_a:
                mSortTypeText = "あ行";
                initRubyConnection("あ");
                break;
            case R.id.actress_sort_ka:
                mSortTypeText = "か行";
                initRubyConnection("か");
                break;
            case R.id.actress_sort_sa:
                mSortTypeText = "さ行";
                initRubyConnection("さ");
                break;
            case R.id.actress_sort_ta:
                mSortTypeText = "た行";
                initRubyConnection("た");
                break;
            case R.id.actress_sort_na:
                mSortTypeText = "な行";
                initRubyConnection("な");
                break;
            case R.id.actress_sort_ha:
                mSortTypeText = "は行";
                initRubyConnection("は");
                break;
            case R.id.actress_sort_ma:
                mSortTypeText = "ま行";
                initRubyConnection("ま");
                break;
            case R.id.actress_sort_ya:
                mSortTypeText = "や行";
                initRubyConnection("や");
                break;
            case R.id.actress_sort_ra:
                mSortTypeText = "ら行";
                initRubyConnection("ら");
                break;
            case R.id.actress_sort_wa:
                mSortTypeText = "わ行";
                initRubyConnection("わ");
                break;
            default:
                break;
        }
    }

    /**
     * 女優の作品一覧の表示.
     * 
     * @param actressId
     *            女優ID
     */
    private void addFragmentStoreView(String actressId) {
        // Without a parent listener the tap does nothing.
        if (null != mFragmentTransitionListener) {
            // The tapped actress id becomes the actress parameter of a content list, which the
            // parent opens.
            Map<String, String> params = new HashMap<>();
            params.put("actress", actressId);
            ContentListEntity contentListEntity = new ContentListEntity();
            contentListEntity.addParams(params);

            mFragmentTransitionListener.onClickToList(contentListEntity);
        }
    }

    /** getDMMAuthHostService. */
    @Override
    public DMMAuthHostService getDMMAuthHostService() {
        // Returns the instance injected in onAttach().
        return dmmAuthHostService;
    }
}
