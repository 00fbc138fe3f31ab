/*
 * Shows a grid of actresses whose names start with one kana row, fetched from a connection in
 * pages of up to 60 and appended as the user scrolls. onCreateView builds the grid with its header
 * and footer, the first resume requests the first row, and a sort dialog or the toolbar reload
 * button later calls sortStart, which maps the selected radio id to a ruby and calls
 * initRubyConnection. The response listener rebuilds the adapter when mSortTypeId differs from
 * mCurrentSortTypeId and appends otherwise, then copies mSortTypeId into mCurrentSortTypeId.
 * mLoading is set while a request is out and keeps the scroll listener from starting another load
 * or moving the search header.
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
import com.galratix.app.vplayer.entity.ContentListEntity;
import com.galratix.app.vplayer.entity.connection.store.GetDigitalActressByRubyEntity;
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
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 女優リストを表示するFragment
 */
public class StoreDigitalNikkatsuActressList extends StoreBaseFragment {

    /**
     * Name handed to the base constructor and used as the class label in every log line.
     */
    private static final String sClassName = "StoreDigitalNikkatsuActressList";
    private static final String TAG = "DMMPlayer";
    /**
     * Base error code given to StoreBaseFragment; both toast codes used below ("3301" and "3302")
     * begin with these digits.
     */
    private static final String ERROR_BASE_CODE = "33";

    /** コネクションリクエストタグ */
    private static final String CONNECTION_TAG = "StoreDigitalNikkatsuActress";
    
    /**
     * 女優リスト
     */
    private HeaderFooterGridView mGridView;
    /**
     * 検索・ソートボタンを含むViewGroup
     */
    private LinearLayout mSearchHeaderView;
    /**
     * 女優リストのヘッダーView
     */
    private View mListHeaderView;
    /**
     * 女優リストのフッターView
     */
    private View mListFooterView;
    /**
     * ソートboxのView
     */
    private View mSortMenuView;
    /**
     * ソートメニューボタン
     */
    private ImageView mListSort;
    /**
     * ListHeaderの空
     */
    private TextView mListHeaderEmpty;
    /**
     * 女優リストのヘッダー
     */
    private TextView mActressHeaderCount;
    /**
     * SORTボックス
     */
    private AlertDialog mSortSelectDialog;
    /**
     * ソートラジオグループ
     */
    private TableRadioGroup mSortMenuGroup;
    /**
     * コネクション
     */
    private GetDigitalActressByRubyConnection<GetDigitalActressByRubyEntity> mConnection;

    /**
     * FragmentTransaction呼び出すリスナー
     */
    private StoreFragmentListener mFragmentTransitionListener;
    /**
     * ListViewのスクロール追跡
     */
    private ListViewScrollTracker mScrollTracker;
    /**
     * Created by initializeListView on the first response and replaced each time a new row is
     * loaded; null before the first response and after clear.
     */
    private StoreActressListAdapter mStoreActressListAdapter;
    /**
     * Built with no Looper argument, so it posts to the thread that constructed the fragment;
     * mThreadRunnable sends adapter refreshes through it.
     */
    private Handler mHandler = new Handler();
    /**
     * リクエストオフセット
     */
    private int mStartPosition;
    /**
     * スクロール量
     */
    private int mOffsetY;
    /**
     * 前回のスクロール量
     */
    private int mOldOffsetY;
    /**
     * ソートタイプ
     */
    private String mSortType;
    /**
     * 選択中のソートID
     */
    private int mSortTypeId;
    /**
     * 前回ソートタイプ
     */
    private int mCurrentSortTypeId;
    /**
     * 選択されたソート種別
     **/
    private String mSortTypeText;
    /**
     * 女優のType
     */
    private final String TYPE_ACTRESS = "actress";
    /**
     * シロウトの女優のType
     */
    private final String TYPE_ACTRESS_PORNO = "actress_porno";
    /**
     * ローディングフラグ
     */
    private boolean mLoading;
    /**
     * 読み込める女優数
     */
    private int mTotalCount;
    /**
     * Rubyごとのリクエスト上限値
     */
    private final int Ruby_REQUEST_LIMIT = 60;

    /**
     * コンストラクタ
     */
    public StoreDigitalNikkatsuActressList() {
        // Passes the class name and error base code to StoreBaseFragment.
        super(sClassName, ERROR_BASE_CODE);
    }

    /**
     * Filled by AndroidSupportInjection in onAttach and handed to the base class through
     * getDMMAuthHostService.
     */
    @Inject DMMAuthHostService dmmAuthHostService;

    @Override
    public void onAttach(Context context){
        super.onAttach(context);
        // Injection runs on attach, before onCreateView, so the service is set before any request
        // can start.
        AndroidSupportInjection.inject(this);
    }

    @Override
    public DMMAuthHostService getDMMAuthHostService(){
        // Returns the injected service, which is null until onAttach has run.
        return dmmAuthHostService;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.V(TAG, sClassName, "onCreateView() [I N] ");
        super.onCreateView(inflater, container, savedInstanceState);
        // Must run first, because it assigns mGridView and mSearchHeaderView, which the tracker,
        // header and layout listener below use.
        View view = this.initializeView(inflater, container);
        // The sort type comes from the arguments only while mInitialize is set; later view
        // creations keep the value already held in mSortType.
        if (mInitialize) {
            mSortType = getArguments().getString("actress_sort_type");
        }
        // The tracker reports how far the grid moved between scroll callbacks; onScroll adds this
        // to mOffsetY to slide the search header.
        mScrollTracker = new ListViewScrollTracker(mGridView);

        // ListViewヘッダー追加
        mListHeaderView = inflater.inflate(R.layout.griditem_store_actress_header, null);
        TextView title = (TextView) mListHeaderView.findViewById(R.id.store_actress_header_title);
        // Only the porno type swaps the header title; the actress type keeps the title set in the
        // layout.
        if (mSortType.equals(TYPE_ACTRESS_PORNO)) {
            title.setText(R.string.store_actress_porno_header_title);
        }
        // The header is added as not selectable, but it still takes grid positions, so onItemClick
        // subtracts the header cells before looking up an item.
        mGridView.addHeaderView(mListHeaderView, null, false);
        mListHeaderEmpty = (TextView) mListHeaderView.findViewById(R.id.store_actress_header_empty);
        mActressHeaderCount = (TextView) mListHeaderView.findViewById(R.id.store_actress_header_count);
        // フッター追加
        mListFooterView = inflater.inflate(R.layout.listview_footer, null);
        // The footer stays until the adapter holds mTotalCount items; onResponse or onScroll
        // removes it, and initializeListView adds it back when a new row starts.
        mGridView.addFooterView(mListFooterView);
        final View target = view;
        // The search header's height is only known after layout, so the resize waits for the first
        // global layout pass.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call, so the resize runs once per
                // created view.
                target.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Both views can be nulled by clear before layout happens; otherwise the empty
                // header text is given the search header's height, which leaves that much space at
                // the top of the grid.
                if (mListHeaderEmpty == null) {
                    return;
                }
                if (mSearchHeaderView == null) {
                    return;
                }
                // 高さ取得後の処理
                mListHeaderEmpty.setHeight(mSearchHeaderView.getHeight());
            }
        });

        LogUtil.V(TAG, sClassName, "onCreateView() [OUT] ");
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume because the toolbar belongs to MainActivity, so the reload and
        // search buttons have to be pointed at this fragment again.
        this.initHeader();
    }

    @Override
    protected void resume() {
        LogUtil.V(TAG, sClassName, "resume() [I N] ");
        if (mInitialize) {
            // Only the first resume loads data. At that point mSortTypeId is actress_sort_a and
            // mCurrentSortTypeId is 0, so initRubyConnection takes the new-row branch with start
            // 0.
            this.initRubyConnection("\u3042");
            // Cleared so that later resumes, for example after returning from a detail screen,
            // keep the loaded list and do not request it again.
            mInitialize = false;
        }
        LogUtil.V(TAG, sClassName, "resume() [OUT] ");
    }

    @Override
    public void init() {
        LogUtil.V(TAG, sClassName, "init() [I N] ");
        super.init();

        mIsCheckServerTime = false;
        mIsAutoLogin = false;
        // Defaults to the first row with its matching label. mCurrentSortTypeId 0 never equals a
        // generated resource id, so the first request is handled as a new row.
        mSortTypeId = R.id.actress_sort_a;
        mCurrentSortTypeId = 0;
        mSortTypeText = "あ行";

        // The listener is only set when the parent fragment implements StoreFragmentListener;
        // without it, item taps do nothing in addFragmentStoreView.
        if (getParentFragment() instanceof StoreFragmentListener) {
            mFragmentTransitionListener = (StoreFragmentListener) getParentFragment();
        }
        LogUtil.V(TAG, sClassName, "init() [OUT] ");
    }

    @Override
    public void clear() {
        LogUtil.V(TAG, sClassName, "clear() [I N] ");

        // コネクションクリア
        if (mConnection != null) {
            // Pending requests are cancelled by tag so that a late response does not reach views
            // that are being released; the listener also returns early once mActressHeaderCount is
            // null.
            mConnection.cancelAll(CONNECTION_TAG);
            mConnection = null;
        }
        // アダプタクリア
        if (mStoreActressListAdapter != null) {
            mStoreActressListAdapter.clearItems();
            mStoreActressListAdapter = null;
        }
        // ダイアログクリア
        if (mSortSelectDialog != null) {
            // A showing dialog is dismissed before its reference is dropped.
            if (mSortSelectDialog.isShowing()) {
                mSortSelectDialog.dismiss();
            }
            mSortSelectDialog = null;
        }
        // スクロールクリア
        if (mScrollTracker != null) {
            mScrollTracker.clear();
            mScrollTracker = null;
        }
        // リスナークリア
        if (mGridView != null) {
            // Listeners and the adapter are detached from the grid before the reference is nulled,
            // so the grid holds no callbacks into this fragment.
            mGridView.setOnItemClickListener(null);
            mGridView.setOnScrollListener(null);
            mGridView.setAdapter(null);
            mGridView = null;
        }
        if (mListSort != null) {
            mListSort.setOnClickListener(null);
            mListSort = null;
        }
        if (mSortMenuGroup != null) {
            mSortMenuGroup.setOnCheckedChangeListener(null);
            mSortMenuGroup = null;
        }
        mSortType = null;
        mSortTypeText = null;
        mSearchHeaderView = null;
        mListHeaderView = null;
        mListFooterView = null;
        mSortMenuView = null;
        mListHeaderEmpty = null;
        mActressHeaderCount = null;
        mFragmentTransitionListener = null;

        // The base class is cleared last, after every field that depends on it has been released.
        super.clear();
        LogUtil.V(TAG, sClassName, "clear() [OUT] ");
    }

    // ===================================================================================
    // 内部処理
    // ===================================================================================
    /**
     * 画面初期化<br>
     * 送り込まれたLayoutのFindを行う
     *
     * @param inflater LayoutInflater
     * @param container ViewGroup
     * @return View
     */
    private View initializeView(LayoutInflater inflater, ViewGroup container) {
        LogUtil.V(TAG, sClassName, "initializeView() [INF]");
        // Each new view starts in the not-loading state, so scrolling is allowed again.
        mLoading = false;
        View retView = inflater.inflate(R.layout.fragment_store_actress_list, container, false);
        mGridView = (HeaderFooterGridView) retView.findViewById(R.id.store_actress_grid_view);
        mSearchHeaderView = (LinearLayout) retView.findViewById(R.id.store_actress_list_search_header);
        // ソートメニューの取得
        mSortMenuView = inflater.inflate(R.layout.dialog_digital_actress_list_sort_menu, (ViewGroup) mParentActivity.findViewById(R.id.actress_sort));
        // The sort dialog is built lazily on the first tap and then reused; each tap reuses the
        // same mSortMenuView.
        mListSort = (ImageView) retView.findViewById(R.id.store_actress_list_sort);
        mListSort.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                LogUtil.V(TAG, sClassName, "mListSort onClick() [INF]");
                if (mSortSelectDialog == null) {
                    AlertDialog.Builder builder;
                    // API 14 and above gets the light Holo dialog theme; older versions use the
                    // default builder.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                        builder = new AlertDialog.Builder(mParentActivity, AlertDialog.THEME_HOLO_LIGHT);
                    } else {
                        builder = new AlertDialog.Builder(mParentActivity);
                    }
                    builder.setView(mSortMenuView);
                    builder.setPositiveButton(R.string.store_common_dialog_positive, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The positive button applies the radio choice held in mSortTypeId. If
                            // it differs from mCurrentSortTypeId the list restarts at offset 0; if
                            // not, the next page of the same row is requested.
                            sortStart();
                        }
                    });
                    builder.setOnCancelListener(new DialogInterface.OnCancelListener() {

                        @Override
                        public void onCancel(DialogInterface dialog) {
                            // Cancelling discards the radio choice by restoring the row that is
                            // currently loaded.
                            mSortTypeId = mCurrentSortTypeId;
                        }
                    });
                    mSortSelectDialog = builder.create();
                }
                // The radio group is reset to the loaded row each time the dialog opens, so a
                // choice that was never applied is not shown again.
                mSortMenuGroup.check(mCurrentSortTypeId);
                mSortSelectDialog.show();
            }
        });

        // ソートメニュー押下
        mSortMenuGroup = (TableRadioGroup) mSortMenuView.findViewById(R.id.actress_sort_menu);
        mSortMenuGroup.setOnCheckedChangeListener(new TableRadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(TableRadioGroup group, int checkedId) {
                // Selecting a radio only records the id; nothing is loaded until the positive
                // button calls sortStart.
                mSortTypeId = checkedId;
            }
        });
        return retView;
    }

    /**
     * 女優リスト取得の
     * レスポンス定義
     */
    private DmmListener<GetDigitalActressByRubyEntity> mActressByRubyEntityListener = new DmmListener<GetDigitalActressByRubyEntity>() {

        @Override
        public void onResponse(GetDigitalActressByRubyEntity res) {
            // A missing header view means the view was cleared, so the response is dropped.
            if (mActressHeaderCount == null) {
                return;
            }
            // A response with no data ends loading and clears the connection.
            if (res.getData() == null) {
                mLoading = false;
                mConnection = null;
                return;
            }
            // A null sort type (set by clear) or a detached fragment means the response is dropped
            // before any view or string work.
            if (mSortType == null) {
                return;
            }
            if (!isAdded()) {
                return;
            }
            LogUtil.V(TAG, sClassName, "onResponse() [I N]");
            synchronized (this) {
                if (mSortType.equals(TYPE_ACTRESS)) {
                    // mSortTypeText was set by sortStart just before the request, so the header
                    // names the row that was asked for.
                    mActressHeaderCount.setText(getString(R.string.store_actress_header_sort_type_format, mSortTypeText));
                } else if (mSortType.equals(TYPE_ACTRESS_PORNO)) {
                    mActressHeaderCount.setText(getString(R.string.store_actress_porno_header_sort_type_format, mSortTypeText));
                }

                // Picks between rebuild and append. With no adapter yet, or when the requested row
                // differs from the loaded one, the list is rebuilt; for the same row the page is
                // appended. Example: the first response (current 0, requested actress_sort_a)
                // rebuilds, and the next page for actress_sort_a appends.
                if (mStoreActressListAdapter == null) {
                    initializeListView(convertEntityToItemList(res.getData()));
                } else {
                    if (mCurrentSortTypeId != mSortTypeId) {
                        initializeListView(convertEntityToItemList(res.getData()));
                    } else {
                        addListView(convertEntityToItemList(res.getData()));
                    }
                }
                // The total is stored for each response and compared with the adapter count here,
                // in initRubyConnection and in onScroll.
                mTotalCount = res.getData().mTotal;

                // 取得したリストから、取得可能な数に達した場合は、フッターを削除する
                if (mStoreActressListAdapter != null && mStoreActressListAdapter.getCount() >= mTotalCount) {
                    if (mGridView != null && mListFooterView != null) {
                        mGridView.removeFooterView(mListFooterView);
                        mListFooterView = null;
                    }
                }

                // The row is committed only after a successful response; error paths leave
                // mCurrentSortTypeId unchanged, so a retry for a new row still resets to offset 0
                // and rebuilds.
                mCurrentSortTypeId = mSortTypeId;
                mLoading = false;
                // Dropping the finished connection lets clear and the reload button skip
                // cancelling it.
                mConnection = null;
            }
            LogUtil.V(TAG, sClassName, "onResponse() [OUT]");

        }

        @Override
        public void onErrorResponse(DmmApiError error) {
            if (mParentActivity == null) {
                return;
            }
            if (!isAdded()) {
                return;
            }
            // Handles errors reported through the listener interface, as opposed to the Volley
            // error listener built in initRubyConnection.
            LogUtil.D(TAG, sClassName, "onErrorResponse() [ERR] error:" + error.getErrorMessage());
            synchronized (this) {
                mLoading = false;
                mConnection = null;
                // Undoes the 60-item advance made before the request, so the next scroll requests
                // the same page again; the floor of 0 covers new-row requests that already started
                // at 0. Example: 120 becomes 60, and 0 stays 0.
                mStartPosition = Math.max(0, mStartPosition - Ruby_REQUEST_LIMIT);
            }
            // エラー時トースト表示
            ToastUtil toast = new ToastUtil(mParentActivity.getApplicationContext());
            // Code "3301" marks a listener-reported error, while "3302" below marks a Volley
            // error.
            toast.showToast(getString(R.string.error_msg_toast, "3301"));
        }
    };

    /**
     * 女優リスト
     * コネクション発行
     * @param ruby 頭文字(あ行、か行、...)
     */
    private void initRubyConnection(String ruby) {
        if (mParentActivity == null) {
            return;
        }
        LogUtil.V(TAG, sClassName, "initRubyConnection() [I N] ");
        synchronized (this) {
            // Set before any early return so that onScroll stops triggering loads; the paths that
            // do not send a request reset it.
            mLoading = true;
        }

        // A different row means starting over: the offset returns to 0 and any request in flight
        // is cancelled, so a page of the old row cannot be appended to the new one.
        if (mSortTypeId != mCurrentSortTypeId) {
            mStartPosition = 0;
            synchronized (this) {
                if (mConnection != null) {
                    mConnection.cancelAll(CONNECTION_TAG);
                    mConnection = null;
                }
            }
            if (getActivity() != null) {
                // The screen name is sent only when the row changes, not for each extra page. Its
                // keyword segment follows the ruby (a, ka, sa, … wa), and it stays at the a form
                // when no branch matches.
                AnalyticsManager analyticsManager = AnalyticsManager.getInstance((DMMApplication)getActivity().getApplication());
                String screenName = "r18/android/digital/nikkatsu/-/"+mSortType+"/=/keyword=a/";
                if (ruby.equals("\u3042")) {
                    screenName = "r18/android/digital/nikkatsu/-/"+mSortType+"/=/keyword=a/";
                } else if (ruby.equals("\u304b")) {
                    screenName = "r18/android/digital/nikkatsu/-/"+mSortType+"/=/keyword=ka/";
                } else if (ruby.equals("\u3055")) {
                    screenName = "r18/android/digital/nikkatsu/-/"+mSortType+"/=/keyword=sa/";
                } else if (ruby.equals("\u305f")) {
                    screenName = "r18/android/digital/nikkatsu/-/"+mSortType+"/=/keyword=ta/";
                } else if (ruby.equals("\u306a")) {
                    screenName = "r18/android/digital/nikkatsu/-/"+mSortType+"/=/keyword=na/";
                } else if (ruby.equals("\u306f")) {
                    screenName = "r18/android/digital/nikkatsu/-/"+mSortType+"/=/keyword=ha/";
                } else if (ruby.equals("\u307e")) {
                    screenName = "r18/android/digital/nikkatsu/-/"+mSortType+"/=/keyword=ma/";
                } else if (ruby.equals("\u3084")) {
                    screenName = "r18/android/digital/nikkatsu/-/"+mSortType+"/=/keyword=ya/";
                } else if (ruby.equals("\u3089")) {
                    screenName = "r18/android/digital/nikkatsu/-/"+mSortType+"/=/keyword=ra/";
                } else if (ruby.equals("\u308f")) {
                    screenName = "r18/android/digital/nikkatsu/-/"+mSortType+"/=/keyword=wa/";
                }
                analyticsManager.sendScreenName(screenName);
            }
        } else {
            // 前回と一緒のsortの場合、一度リストを限界まで読み込んでいるかを判断する
            if (mStoreActressListAdapter != null) {
                // Once the adapter holds mTotalCount items, no request is sent. mLoading is
                // reset to false before returning.
                if (mStoreActressListAdapter.getCount() >= mTotalCount) {
                    synchronized (this) {
                        mLoading = false;
                    }
                    return;
                }
            }
            // Same row: the offset moves forward by one page. Example: after the first page (start
            // 0) the next request asks for start 60, then 120.
            mStartPosition += Ruby_REQUEST_LIMIT;
        }
        LogUtil.D(TAG, sClassName, "initRubyConnection() [INF] ruby:" + ruby);
        LogUtil.D(TAG, sClassName, "initRubyConnection() [INF] mShopName:" + mShopName);
        LogUtil.D(TAG, sClassName, "initRubyConnection() [INF] mStartPosition:" + mStartPosition);
        // Request parameters depend on the sort type; when mSortType matches neither constant, the
        // map stays empty and the request is still sent.
        Map<String, Object> params = new HashMap<>();
        // The actress type sends the single ruby with an explicit start and a limit of 60 for
        // paging.
        if (mSortType.equals(TYPE_ACTRESS)) { // 女優の時
            params.put("initial", ruby);
            params.put("shop_name", mShopName);
            params.put("type", mSortType);
            params.put("start", mStartPosition);
            params.put("limit", Ruby_REQUEST_LIMIT);
        } else if (mSortType.equals(TYPE_ACTRESS_PORNO)) { // シロウトの女優の時
            // Each row ruby expands to its row's characters: five for most rows and three for two
            // of them. A ruby that matches no branch leaves the list empty.
            List<String> rubyList = new ArrayList<String>();
            if (ruby.equals("\u3042")) {
                rubyList.add("\u3042");
                rubyList.add("\u3044");
                rubyList.add("\u3046");
                rubyList.add("\u3048");
                rubyList.add("\u304a");
            } else if (ruby.equals("\u304b")) {
                rubyList.add("\u304b");
                rubyList.add("\u304d");
                rubyList.add("\u304f");
                rubyList.add("\u3051");
                rubyList.add("\u3053");
            } else if (ruby.equals("\u3055")) {
                rubyList.add("\u3055");
                rubyList.add("\u3057");
                rubyList.add("\u3059");
                rubyList.add("\u305b");
                rubyList.add("\u305d");
            } else if (ruby.equals("\u305f")) {
                rubyList.add("\u305f");
                rubyList.add("\u3061");
                rubyList.add("\u3064");
                rubyList.add("\u3066");
                rubyList.add("\u3068");
            } else if (ruby.equals("\u306a")) {
                rubyList.add("\u306a");
                rubyList.add("\u306b");
                rubyList.add("\u306c");
                rubyList.add("\u306d");
                rubyList.add("\u306e");
            } else if (ruby.equals("\u306f")) {
                rubyList.add("\u306f");
                rubyList.add("\u3072");
                rubyList.add("\u3075");
                rubyList.add("\u3078");
                rubyList.add("\u307b");
            } else if (ruby.equals("\u307e")) {
                rubyList.add("\u307e");
                rubyList.add("\u307f");
                rubyList.add("\u3080");
                rubyList.add("\u3081");
                rubyList.add("\u3082");
            } else if (ruby.equals("\u3084")) {
                rubyList.add("\u3084");
                rubyList.add("\u3086");
                rubyList.add("\u3088");
            } else if (ruby.equals("\u3089")) {
                rubyList.add("\u3089");
                rubyList.add("\u308a");
                rubyList.add("\u308b");
                rubyList.add("\u308c");
                rubyList.add("\u308d");
            } else if (ruby.equals("\u308f")) {
                rubyList.add("\u308f");
                rubyList.add("\u3092");
                rubyList.add("\u3093");
            }
            params.put("initial", rubyList);
            params.put("shop_name", mShopName);
            params.put("type", mSortType);
            params.put("device", "sp");
        }
        // Uses the application context so that the request does not hold the activity. Parsed
        // successes and listener-reported errors go to mActressByRubyEntityListener, and transport
        // errors go to the inline Volley listener.
        mConnection = new GetDigitalActressByRubyConnection<>(mParentActivity.getApplicationContext(),
                params,
                GetDigitalActressByRubyEntity.class,
                mActressByRubyEntityListener,
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Skips the work when the fragment has lost its activity or is detached,
                        // because getString and the toast need both.
                        if (mParentActivity == null) {
                            return;
                        }
                        if (!isAdded()) {
                            return;
                        }
                        LogUtil.D(TAG, sClassName, "ActressByRuby onErrorResponse() [ERR] error:" + error.getMessage());
                        synchronized (this) {
                            mLoading = false;
                            mConnection = null;
                            // Same rollback as the listener's error path: the page offset goes
                            // back by 60 with a floor of 0, so the same page is requested again.
                            mStartPosition = Math.max(0, mStartPosition - Ruby_REQUEST_LIMIT);
                        }
                        // エラー時トースト表示
                        ToastUtil toast = new ToastUtil(mParentActivity.getApplicationContext());
                        toast.showToast(getString(R.string.error_msg_toast, "3302"));
                    }
                });
        // Sent under CONNECTION_TAG, so clear, a row change or a reload can cancel it with
        // cancelAll.
        mConnection.connection(CONNECTION_TAG);
        LogUtil.V(TAG, sClassName, "initRubyConnection() [OUT]");
    }

    /**
     * JSON解析したGetDigitalActressByRubyEntityのDataからactressListをArrayList<ActressItem>に変換<br>
     *
     * @param data Entity.Data
     * @return ArrayList<ActressItem>
     */
    private ArrayList<ActressItem> convertEntityToItemList(GetDigitalActressByRubyEntity.Data data) {
        // A null data object or a null actress list gives an empty list, not null. Only the id,
        // the name and the image URL are copied into each item.
        ArrayList<ActressItem> itemList = new ArrayList<>();
        ActressItem item;
        if (data != null && data.mAactressList != null) {
            for (GetDigitalActressByRubyEntity.DigitalActress actressList : data.mAactressList) {
                item = new ActressItem();
                item.mActressId = actressList.mActressId;
                item.mActress = actressList.mActress;
                item.mActressImageUrl = actressList.mActressImageUrl;
                itemList.add(item);
            }
        }
        return itemList;
    }

    /**
     * ListViewの初期化を行う
     *
     * @param listData List<ActressItem>
     */
    private void initializeListView(ArrayList<ActressItem> listData) {
        if (mParentActivity == null) {
            return;
        }
        if (mGridView == null) {
            return;
        }
        // For a new row the old adapter is emptied and dropped. The footer is added back if a
        // fully loaded previous row had removed it, so paging can show it again.
        if (mStoreActressListAdapter != null) {
            mStoreActressListAdapter.clearItems();
            mStoreActressListAdapter.notifyDataSetChanged();
            mStoreActressListAdapter = null;
            if (mListFooterView == null) {
                mListFooterView = mParentActivity.getLayoutInflater().inflate(R.layout.listview_footer, null);
                mGridView.addFooterView(mListFooterView);
            }
        }

        // A fresh adapter for each row, sharing the base class's loader manager.
        mStoreActressListAdapter = new StoreActressListAdapter(mParentActivity, mLoaderManager);

        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Grid positions include the header cells, counted as header count times columns.
                // Example: with 1 header and 3 columns, position 3 maps to item 0 and position 5
                // to item 2.
                int itemPosition = position - mGridView.getHeaderViewCount() * mGridView.getNumColumns();
                LogUtil.V(TAG, sClassName, "onItemClick() [INF] position:" + position);
                LogUtil.V(TAG, sClassName, "onItemClick() [INF] itemPosition:" + itemPosition);
                ActressItem item = (ActressItem) mStoreActressListAdapter.getItem(itemPosition);

                // A null item from the adapter is ignored, so the tap does nothing.
                if (item == null) {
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
                // An empty grid, released views or a load in progress skip both the header slide
                // and the paging check; mOffsetY is not updated during a load either.
                if (totalItemCount == 0) {
                    return;
                }
                if (mSearchHeaderView == null) {
                    return;
                }
                if (mScrollTracker == null) {
                    return;
                }
                if (mLoading) {
                    return;
                }
                mOffsetY += (mScrollTracker.calculateIncrementalOffset(firstVisibleItem, visibleItemCount));
                int headerScrollingHeight = 0;
                // y is the change since the last callback. A positive y moves the header up by y,
                // but no further than its own height (fully hidden). A zero or negative y moves it
                // back down, but no lower than 0 (fully shown). Example: height 120, getY -100, y
                // 50 gives max(-150, -120) = -120.
                int y = mOldOffsetY - mOffsetY;

                if (y > 0) {
                    headerScrollingHeight = Math.max((int) mSearchHeaderView.getY()- y, -mSearchHeaderView.getHeight());
                } else {
                    headerScrollingHeight = Math.min((int) mSearchHeaderView.getY()- y, 0);
                }
                mSearchHeaderView.setTranslationY(headerScrollingHeight);
                // Stores the offset so that the next callback computes only its own change.
                mOldOffsetY = mOffsetY;

                // 最後までスクロール完了
                boolean loadMore = totalItemCount == firstVisibleItem + visibleItemCount;
                if (loadMore && mStoreActressListAdapter != null) {
                    // A full row removes the footer; a shorter one calls sortStart, which requests
                    // the next page because the row has not changed. mLoading then blocks repeat
                    // calls until the response arrives.
                    if (mStoreActressListAdapter.getCount() ==  mTotalCount) {
                        if (mGridView != null) {
                            mGridView.removeFooterView(mListFooterView);
                            mListFooterView = null;
                        }
                    } else if (mStoreActressListAdapter.getCount() < mTotalCount){
                        sortStart();
                    }
                }
            }
        });

        // The adapter is attached before its items are set; the background thread then posts
        // notifyDataSetChanged so the grid redraws.
        mGridView.setAdapter(mStoreActressListAdapter);

        mStoreActressListAdapter.setItems(listData);
        new Thread(mThreadRunnable).start();
        if (mSearchHeaderView != null) {
            // A new row always starts with the search header fully shown.
            mSearchHeaderView.setTranslationY(0);
        }
        LogUtil.V(TAG, sClassName, "initializeListView() [OUT] ");
    }

    /**
     * Header初期化
     */
    private void initHeader() {
        // The cast assumes the host is a MainActivity, because the toolbar controller lives there.
        MainActivity activity = (MainActivity) mParentActivity;
        activity.getToolbarController().settingButtonItem(ToolbarController.ToolbarItemTag.RELOAD, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reload acts only while this fragment is the one shown in the store container,
                // because the toolbar buttons are shared between screens.
                if (isAdded() && getParentFragmentManager().findFragmentById(R.id.store_fragment_container) instanceof StoreDigitalNikkatsuActressList) {
                    synchronized (this) {
                        if (mConnection != null) {
                            mConnection.cancelAll(CONNECTION_TAG);
                            mConnection = null;
                        }
                        mLoading = true;
                    }
                    // Resetting the loaded row to 0 makes sortStart take the new-row path: the
                    // offset returns to 0, the analytics event is sent and the list is rebuilt
                    // with the same selection.
                    mCurrentSortTypeId = 0;
                    sortStart();
                }
            }
        });
        activity.getToolbarController().settingButtonItem(ToolbarController.ToolbarItemTag.SEARCH, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Flips the button's selected state on each tap.
                v.setSelected(!v.isSelected());
                String shopName = mShopName;
                // A shop name that begins with g is passed to search without that first character;
                // other names, and null, are passed unchanged.
                if (mShopName != null && mShopName.startsWith("g")) {
                    shopName = mShopName.substring(1);
                }
                if (isAdded()) {
                    ((MainActivity) getActivity()).displaySwitchingSearchFragment(ToolbarController.ScreenType.STORE_SCREEN, "digital", shopName);
                }
            }
        });
    }

    /**
     * ListViewに追加（スクロール時追加読み込み）
     * @param listData List<ActressItem>
     */
    private void addListView(ArrayList<ActressItem> listData) {
        // Appends only to an existing adapter; with none, the page is dropped.
        if (mStoreActressListAdapter == null) {
            return;
        }
        LogUtil.V(TAG, sClassName, "addListView() [I N] ");
        // Passes the next page to the same adapter; the refresh is posted through mThreadRunnable,
        // as in initializeListView.
        mStoreActressListAdapter.setItems(listData);
        new Thread(mThreadRunnable).start();
        LogUtil.V(TAG, sClassName, "addListView() [OUT] ");
    }

    /** スレッド処理 */
    private Runnable mThreadRunnable = new Runnable() {
        // Runs on a new thread, but it only posts the refresh to mHandler, so notifyDataSetChanged
        // runs on the handler's thread.
        @Override
        public void run() {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // clear may have nulled the adapter before the posted refresh runs.
                    if (mStoreActressListAdapter != null) {
                        mStoreActressListAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    };

    /**
     * 選択している頭文字の処理をする
     */
    private void sortStart() {
        // Sets the header label before requesting, so onResponse can show it. The same selected
        // id, compared with mCurrentSortTypeId, decides in initRubyConnection between a new row
        // and the next page. An unknown id does nothing and sends no request.
        switch (mSortTypeId) {
        case R.id.actress_sort_a:
            mSortTypeText = "あ行";
            initRubyConnection("\u3042");
            break;
        case R.id.actress_sort_ka:
            mSortTypeText = "か行";
            initRubyConnection("\u304b");
            break;
        case R.id.actress_sort_sa:
            mSortTypeText = "さ行";
            initRubyConnection("\u3055");
            break;
        case R.id.actress_sort_ta:
            mSortTypeText = "た行";
            initRubyConnection("\u305f");
            break;
        case R.id.actress_sort_na:
            mSortTypeText = "な行";
            initRubyConnection("\u306a");
            break;
        case R.id.actress_sort_ha:
            mSortTypeText = "は行";
            initRubyConnection("\u306f");
            break;
        case R.id.actress_sort_ma:
            mSortTypeText = "ま行";
            initRubyConnection("\u307e");
            break;
        case R.id.actress_sort_ya:
            mSortTypeText = "や行";
            initRubyConnection("\u3084");
            break;
        case R.id.actress_sort_ra:
            mSortTypeText = "ら行";
            initRubyConnection("\u3089");
            break;
        case R.id.actress_sort_wa:
            mSortTypeText = "わ行";
            initRubyConnection("\u308f");
            break;
        default:
            break;
        }
    }

    /** 選択時に呼ばれるメソッド */
    private void addFragmentStoreView(String actressId) {

        // The tapped actress id is wrapped as an "actress" parameter in a ContentListEntity and
        // passed to the parent's onClickToList; without a listener the tap does nothing.
        if (mFragmentTransitionListener != null) {
            // 遷移
            Map<String, String> map = new HashMap<>();
            map.put("actress", actressId);
            ContentListEntity contentListEntity = new ContentListEntity();
            contentListEntity.addParams(map);
            mFragmentTransitionListener.onClickToList(contentListEntity);
        }

    }
}
