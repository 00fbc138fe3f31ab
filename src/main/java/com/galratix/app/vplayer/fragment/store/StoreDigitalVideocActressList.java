/*
 * Shows a store grid of actresses filtered by a kana initial, fetched from the server 60 at a time
 * and extended as the user scrolls to the end. The chosen initial lives in mSortTypeId, set by a
 * radio table in a sort dialog, while mCurrentSortTypeId holds the initial whose results are on
 * screen. initRubyConnection compares the two to choose between a fresh first page and the next
 * page, and the response listener rebuilds or extends the adapter on the same comparison before
 * copying the choice across. sortStart turns the choice into an initial string and starts the
 * request; the dialog's OK button, the scroll-to-end check and the toolbar reload button all call
 * it. mLoading, mConnection and mStartPosition are shared paging state: a request sets mLoading,
 * the success and error listeners clear it and drop mConnection, and errors step mStartPosition
 * back one page.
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
import com.galratix.app.vplayer.connection.store.GetDigitalActressGirlByRubyConnection;
import com.galratix.app.vplayer.entity.ContentEntity;
import com.galratix.app.vplayer.entity.connection.store.GetDigitalActressGirlByRubyEntity;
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

@SuppressWarnings("DanglingJavadoc")
public class StoreDigitalVideocActressList extends StoreBaseFragment {

    /**
     * Passed to the superclass and used as the class label in every log line.
     */
    private static final String sClassName = "StoreDigitalVideocActressList";

    private static final String TAG = "DMMPlayer";
    /**
     * Prefix for the codes shown in error toasts: an error reported to the entity listener shows
     * 3601 and a Volley transport error shows 3602. It is also passed to the superclass.
     */
    private static final String ERROR_BASE_CODE = "36";
    /**
     * Tag attached to each page request by connection() and given to cancelAll in clear(), on a
     * letter change and on reload, so one call drops whatever page is in flight.
     */
    private static final String CONNECTION_TAG = "StoreDigitalVideocActress";

    // 1度に読み込む数
    private final int Ruby_REQUEST_LIMIT = 60;

    //現在の最後尾
    private int mStartPosition;
    //IDソートタイプ
    private String mSortType;
    //女優リスト表示用アダプタ
    private StoreActressListAdapter mStoreActressListAdapter;
    //GridView
    private HeaderFooterGridView mGridView;
    // Header View
    private View mListHeaderView;
    // 検索ヘッダ
    private LinearLayout mSearchHeaderView;
    // ヘッダ件数表示
    private TextView mActressHeaderCount;
    // リストフッタ表示用ビュー
    private View mListFooterView;
    //選択中のソートタイプID
    private int mSortTypeId;
    // 現在反映しているソートタイプ (requestしたソート)
    private int mCurrentSortTypeId;
    //選択中のソートタイプ表示名
    private String mSortTypeText;
    //スクロールトラッカー
    private ListViewScrollTracker mScrollTracker;
    //Y座標の調整変数
    private int mOldOffsetY;
    /**
     * mOffsetY accumulates the scroll offset reported by the scroll tracker, and mOldOffsetY keeps
     * its value from the previous onScroll; their difference is how far the search header slides.
     * Neither is reset when the list is rebuilt.
     */
    private int mOffsetY;

    // ListView empty header
    private TextView mListHeaderEmpty;
    /**
     * Sort button at the list's top right that opens the initial selection dialog.
     */
    private ImageView mListSort;
    private View mSortMenuView;
    /**
     * Built on the first sort button tap and reused afterwards, so it always shows the same
     * mSortMenuView; clear() dismisses it and drops it.
     */
    private AlertDialog mSortSelectDialog;
    /**
     * Radio table inside mSortMenuView; every check change is copied into mSortTypeId at once,
     * before the user confirms.
     */
    private TableRadioGroup mSortMenuGroup;

    //通信独自の変数
    private int mTotalCount;
    /**
     * 通信フラグ
     * 追加ロード時、他をよびださないようにする
     */
    private boolean mLoading;
    /**
     * Created in the constructor, so it is bound to the looper of the thread that constructs the
     * fragment; mThreadRunnable posts adapter refreshes through it.
     */
    private Handler mHandler;

    /**
     * The page request in flight, or null when there is none. Each success and error path sets it
     * back to null, and a non-null value is cancelled before a letter change or reload starts a
     * new one.
     */
    private GetDigitalActressGirlByRubyConnection<GetDigitalActressGirlByRubyEntity> mConnection;

    /**
     * Set in init only when the parent fragment implements StoreFragmentListener; otherwise it
     * stays null, and tile taps do nothing.
     */
    private StoreFragmentListener mFragmentTransitionListener;

    @Inject
    DMMAuthHostService dmmAuthHostService;

    /**
     * Hands the class name and the error code prefix to the base fragment. The Handler is made
     * here rather than in a lifecycle callback, so it exists for the whole life of the instance.
     */
    public StoreDigitalVideocActressList() {
        super(sClassName, ERROR_BASE_CODE);
        mHandler = new Handler();
    }

    @Override
    public void onAttach(final Context context) {
        // Field injection fills dmmAuthHostService, which getDMMAuthHostService returns, before
        // the superclass attach step runs.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState) {

        LogUtil.V(TAG, sClassName, "onCreateView() [I N] ");
        super.onCreateView(inflater, container, savedInstanceState);

        // initializeView sets mGridView and the search header first; the scroll tracker, header
        // and footer below all need mGridView.
        final View view = initializeView(inflater, container);
        mScrollTracker = new ListViewScrollTracker(mGridView);

        // Header inflated without a parent and added as a non-selectable header through the false
        // argument. It takes a whole grid row, which onItemClick subtracts, and it holds the count
        // text that onResponse fills with the current initial.
        mListHeaderView = inflater.inflate(R.layout.griditem_store_actress_header, null);
        TextView titleView = (TextView) mListHeaderView.findViewById(R.id.store_actress_header_title);
        titleView.setText(R.string.store_actress_girl_header_title);
        mGridView.addHeaderView(mListHeaderView, null, false);
        mActressHeaderCount = (TextView) mListHeaderView.findViewById(R.id.store_actress_header_count);

        //フッタをセット
        mListFooterView = inflater.inflate(R.layout.listview_footer, null);
        // Footer shown while more pages remain. onResponse and onScroll remove it once every item
        // is loaded, and initializeListView adds a fresh one when a new letter replaces the list.
        mGridView.addFooterView(mListFooterView);

        // Runs once after the first layout pass. The listener removes itself first so later
        // layouts don't call it again, and it copies the search header's height onto the empty
        // header only when both views exist.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // レイアウトが完了したら呼ばれる
                // 再帰しないようListener削除
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (mListHeaderEmpty == null) {
                    return;
                }
                if (mSearchHeaderView == null) {
                    return;
                }
                // 検索ヘッダの高さを空ヘッダに反映
                mListHeaderEmpty.setHeight(mSearchHeaderView.getHeight());
            }
        });


        LogUtil.V(TAG, sClassName, "onCreateView() [OUT] ");
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The reload and search toolbar handlers are set again on every resume through the
        // activity's toolbar controller, not only on the first one.
        initHeader();
    }

    @Override
    protected void resume() {
        LogUtil.V(TAG, sClassName, "resume() [I N] ");
        // mInitialize comes from the base fragment. The first resume that sees it loads the "a"
        // page and clears the flag, so later resumes keep the list already shown. Because init
        // left mSortTypeId at actress_sort_a and mCurrentSortTypeId at 0, this call takes the
        // letter change branch and starts at 0.
        if (mInitialize) {
            initRubyConnection("a");
            mInitialize = false;
        }
        LogUtil.V(TAG, sClassName, "resume() [OUT] ");
    }

    @Override
    public DMMAuthHostService getDMMAuthHostService() {
        return dmmAuthHostService;
    }

    @Override
    public void init() {
        LogUtil.V(TAG, sClassName, "init() [I N] ");
        super.init();

        mIsCheckServerTime = false;
        mIsAutoLogin = false;
        // mSortTypeId starts at the あ button while mCurrentSortTypeId starts at 0, which no
        // Android resource id equals. The first request therefore always counts as a letter
        // change: it loads from position 0, and its response builds a fresh adapter.
        mSortTypeId = R.id.actress_sort_a;
        mCurrentSortTypeId = 0;
        mSortTypeText = "あ";//初期値

        if (getParentFragment() instanceof StoreFragmentListener) {
            mFragmentTransitionListener = (StoreFragmentListener) getParentFragment();
        }

        LogUtil.V(TAG, sClassName, "init() [OUT] ");
    }

    @Override
    public void clear() {
        LogUtil.V(TAG, sClassName, "clear() [I N] ");

        // The request is cancelled first and the views are nulled below it. A reply that still
        // arrives then finds mActressHeaderCount null, and onResponse returns at once.
        if (mConnection != null) {
            mConnection.cancelAll(CONNECTION_TAG);
            mConnection = null;
        }

        if (mStoreActressListAdapter != null) {
            mStoreActressListAdapter.clearItems();
            mStoreActressListAdapter = null;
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

        // Listeners and the adapter are detached from the grid before the reference is dropped, so
        // the grid no longer holds callbacks into this fragment.
        if (mGridView != null) {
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

        // The superclass clear runs last, after this class has released everything it owns.
        super.clear();

        LogUtil.V(TAG, sClassName, "clear() [OUT] ");
    }

    private View initializeView(final LayoutInflater inflater, final ViewGroup container) {
        LogUtil.V(TAG, sClassName, "initializeView() [INF]");
        // A freshly built view starts with no request in flight, so scroll paging can run once
        // data arrives.
        mLoading = false;

        final View view = inflater.inflate(R.layout.fragment_store_actress_list, container, false);
        mGridView = (HeaderFooterGridView) view.findViewById(R.id.store_actress_grid_view);
        mSearchHeaderView = (LinearLayout) view.findViewById(R.id.store_actress_list_search_header);

        //ソートレイアウト設定
        mSortMenuView = inflater.inflate(R.layout.dialog_digital_videoc_actress_list_sort_menu,
                (ViewGroup) mParentActivity.findViewById(R.id.actress_sort));

        // リスト右上のソートボタン
        mListSort = (ImageView) view.findViewById(R.id.store_actress_list_sort);
        // リスト右上のソートボタンのイベントセット
        mListSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                LogUtil.V(TAG, sClassName, "mListSort onClick() [INF]");

                // The dialog is built only once; later taps reuse it with the same content view.
                if (mSortSelectDialog == null) {
                    final AlertDialog.Builder builder;
                    // Holo light theme on API 14 and above, the default dialog theme below that.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                        builder = new AlertDialog.Builder(mParentActivity,
                                AlertDialog.THEME_HOLO_LIGHT);
                    } else {
                        builder = new AlertDialog.Builder(mParentActivity);
                    }
                    // 50音テーブルをセット
                    builder.setView(mSortMenuView);
                    // Confirming requests whatever initial mSortTypeId holds at that moment. If it
                    // equals mCurrentSortTypeId, the call is handled as a next page request rather
                    // than a fresh list.
                    builder.setPositiveButton(R.string.store_common_dialog_positive, new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dORd, final int whichButton) {
                            //押したタイプのActressを取得
                            sortStart();
                        }
                    });

                    // 戻るで範囲タイプを変えすに終了した場合選択してあるタイプを継続する
                    builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dORd) {
                            // Backing out discards the unconfirmed radio choice by restoring the
                            // initial on screen, so a later scroll-to-end request keeps paging the
                            // shown letter.
                            mSortTypeId = mCurrentSortTypeId;
                        }
                    });
                    mSortSelectDialog = builder.create();
                } else {
                    LogUtil.V(TAG, sClassName, "mListSort onClick() [INF] mSortSelectDialog is created");
                }

                // dialog方式では表示されるたびに選択状態を戻す必要がある
                // 表示時にチェック状態を再設定しなければ表示されるたびにチェックされていない状態
                mSortMenuGroup.check(mCurrentSortTypeId);

                mSortSelectDialog.show();
            }
        });

        // The checked id is written straight into mSortTypeId. It takes effect only when sortStart
        // runs, and it becomes mCurrentSortTypeId only after a successful response.
        mSortMenuGroup = (TableRadioGroup) mSortMenuView.findViewById(R.id.actress_sort_menu);
        mSortMenuGroup.setOnCheckedChangeListener(new TableRadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(TableRadioGroup rGlooup, int checkedId) {
                //選択されたRadioButtonのIDを取得
                mSortTypeId = checkedId;

            }
        });

        return view;
    }

    /**
     * 頭文字を指定して女優リストを取得します
     *
     * @param ruby 頭文字
     */
    private void initRubyConnection(final String ruby) {

        // Without a host activity there is no context for the request, so nothing starts and
        // mLoading keeps its value.
        if (mParentActivity == null) {
            return;
        }
        LogUtil.V(TAG, sClassName, "initRubyConnection() [I N] ");

        // リクエストを始めた時にローディング状態にしておく
        synchronized (this) {
            // Set before any branch so onScroll stops asking for pages; the all-loaded branch
            // below sets it back to false.
            mLoading = true;
        }

        // A choice that differs from the shown one restarts at position 0 and drops any pending
        // page; the same choice moves on one page. Example with a total of 150: the first call
        // uses start 0, the next 60, then 120. After the third reply the count reaches 150, and
        // later calls return at once.
        if (mSortTypeId != mCurrentSortTypeId) {
            // ソート タイプが異なった場合 0 から開始する
            mStartPosition = 0;
            synchronized (this) {
                // A page still in flight for the previous letter is cancelled so its reply cannot
                // replace or mix into the new letter's list.
                if (mConnection != null) {
                    mConnection.cancelAll(CONNECTION_TAG);
                    mConnection = null;
                }
            }
            if (getActivity() != null) {
                // Reports a screen name with the initial inserted as the keyword, once per letter
                // change.
                AnalyticsManager.getInstance((DMMApplication)getActivity().getApplication()).sendScreenName("r18/android/digital/videoc/-/actress/=/keyword=" + ruby + "/");
            }

        } else {
            // ソートタイプが同じ項目で 全て取得済みの場合は 処理を抜ける
            if (mStoreActressListAdapter != null) {
                // Everything for this initial is already loaded, so mLoading is cleared and no
                // request is sent.
                if (mStoreActressListAdapter.getCount() >= mTotalCount) {
                    synchronized (this) {
                        mLoading = false;
                    }
                    return;
                }
            }
            //スタートのポジションインクリメント
            mStartPosition = mStartPosition + Ruby_REQUEST_LIMIT;
        }

        LogUtil.D(TAG, sClassName, "initRubyConnection() [INF] ruby:" + ruby);
        LogUtil.D(TAG, sClassName, "initRubyConnection() [INF] mShopName:" + mShopName);
        LogUtil.D(TAG, sClassName, "initRubyConnection() [INF] mStartPosition:" + mStartPosition);

        // Request parameters: initial is the romanized kana from sortStart, start and limit select
        // the page, mSortType is sent as type, and device is fixed.
        Map<String, Object> dataList = new HashMap<>();
        dataList.put("initial", ruby);
        dataList.put("shop_name", mShopName);
        dataList.put("type", mSortType);
        dataList.put("start", mStartPosition);
        dataList.put("limit", Ruby_REQUEST_LIMIT);
        dataList.put("device", "sp");

        // Parsed replies go to mActressGirlByRubyEntityListener; the error listener here handles
        // Volley transport failures.
        mConnection = new GetDigitalActressGirlByRubyConnection<>(
                mParentActivity.getApplicationContext(),
                dataList,
                GetDigitalActressGirlByRubyEntity.class,
                mActressGirlByRubyEntityListener,
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(final VolleyError error) {

                        // A reply that arrives after the fragment has left its activity is dropped
                        // without touching any state.
                        if (mParentActivity == null) {
                            return;
                        }
                        if (!isAdded()) {
                            // アタッチされていない場合は抜ける
                            return;
                        }

                        LogUtil.D(TAG, sClassName, "ActressGirlByRuby onErrorResponse() [ERR] error:" + error.getMessage());
                        synchronized (this) {
                            mLoading = false;
                            mConnection = null;
                            // Undoes the page step made before the request, floored at 0. Start
                            // 120 becomes 60, so the next scroll retries that page; a failed first
                            // page at 0 stays at 0.
                            mStartPosition = Math.max(0, mStartPosition - Ruby_REQUEST_LIMIT);
                        }

                        ToastUtil util = new ToastUtil(mParentActivity.getApplicationContext());
                        // The toast shows the 02 code; the entity listener's error path shows 01.
                        util.showToast(getString(R.string.error_msg_toast, ERROR_BASE_CODE + "02"));
                    }
                });

        // Sends the request under CONNECTION_TAG, so cancelAll with the same tag can drop it.
        mConnection.connection(CONNECTION_TAG);

        LogUtil.V(TAG, sClassName, "initRubyConnection() [OUT]");
    }


    /**
     * Receives the parsed page. On success it replaces or extends the list, stores the server
     * total, removes the footer when the list is complete, and records the requested initial as
     * the shown one.
     */
    private final DmmListener<GetDigitalActressGirlByRubyEntity> mActressGirlByRubyEntityListener
            = new DmmListener<GetDigitalActressGirlByRubyEntity>() {
        @Override
        public void onResponse(GetDigitalActressGirlByRubyEntity response) {
            // A null count view means clear() has already run, so the reply is ignored.
            if (mActressHeaderCount == null) {
                return;
            }
            // A reply without data ends the request and leaves the list unchanged; mStartPosition
            // keeps the step already made.
            if (response.getData() == null) {
                mLoading = false;
                mConnection = null;
                return;
            }
            if (!isAdded()) {
                // アタッチされていない場合は抜ける
                return;
            }

            LogUtil.V(TAG, sClassName, "onResponse() [I N]");

            synchronized (this) {
                // The header shows the kana that sortStart chose, through the format string.
                mActressHeaderCount.setText(getString(R.string.store_actress_girl_header_sort_type_format, mSortTypeText));

                // With no adapter yet, or a choice different from the shown initial, the list is
                // replaced; otherwise the page is added. This comparison must run before
                // mCurrentSortTypeId is updated below.
                if (mStoreActressListAdapter == null) {
                    //アダプタが生成されていない場合は、リストビューを初期化
                    initializeListView(convertEntityToItemList(response.getData()));
                } else {
                    // アダプタが生成されている場合
                    // ソートを変えていた場合は 一度全て削除する
                    if (mCurrentSortTypeId != mSortTypeId) {
                        initializeListView(convertEntityToItemList(response.getData()));
                    } else {
                        // 同じソートの場合は 追加する
                        addListView(convertEntityToItemList(response.getData()));
                    }
                }

                // 取得した情報の中からトータルカウント取得
                mTotalCount = response.getData().mTotal;

                // Once the adapter holds as many items as the server total, the footer is removed
                // and nulled, so later checks skip the removal. With a total of 150 this happens
                // after the third page.
                if (mStoreActressListAdapter.getCount() >= mTotalCount) {
                    //全件取得済みならフッタを削除する
                    if (mGridView != null) {
                        if (mListFooterView != null) {
                            LogUtil.V(TAG, sClassName, "onScroll() [INF] mGridView.removeFooterView");
                            mGridView.removeFooterView(mListFooterView);
                            mListFooterView = null;
                        }
                    }
                }

                // requestしたソートタイプを現在状態に反映
                mCurrentSortTypeId = mSortTypeId;

                // Clearing both lets onScroll and the next initRubyConnection go ahead.
                mLoading = false;
                mConnection = null;
            }

            LogUtil.V(TAG, sClassName, "onResponse() [OUT]");
        }

        @Override
        public void onErrorResponse(DmmApiError error) {
            // Same detachment checks as the transport error path, so a late error changes no
            // state.
            if (mParentActivity == null) {
                return;
            }
            if (!isAdded()) {
                // アタッチされていない場合は抜ける
                return;
            }

            // エラー内容はログに出力する
            LogUtil.D(TAG, sClassName, "onErrorResponse() [ERR] error:" + error.getErrorMessage());

            synchronized (this) {
                mLoading = false;
                mConnection = null;
                // Same rollback as the transport error path: one page back, floored at 0.
                mStartPosition = Math.max(0, mStartPosition - Ruby_REQUEST_LIMIT);
            }

            final ToastUtil util = new ToastUtil(mParentActivity.getApplicationContext());
            util.showToast(getString(R.string.error_msg_toast, ERROR_BASE_CODE + "01"));
        }
    };

    //ヘッダの初期化
    private void initHeader() {
        //Refreshを処理をオーバーライド
        MainActivity baseActivity = (MainActivity) getActivity();
        // The host activity must be a MainActivity, or the cast above fails. Reload acts only
        // while this fragment is attached and is the fragment in store_fragment_container.
        baseActivity.getToolbarController().settingButtonItem(ToolbarController.ToolbarItemTag.RELOAD, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isAdded() || !(getParentFragmentManager().findFragmentById(R.id.store_fragment_container) instanceof StoreDigitalVideocActressList)) {
                    // 起動中の Fragment が該当Fragmentであるか確認
                    return;
                }

                // A pending page is cancelled and mLoading is set before the new request starts.
                synchronized (this) {
                    if (mConnection != null) {
                        mConnection.cancelAll(CONNECTION_TAG);
                        mConnection = null;
                    }
                    mLoading = true;
                }

                // Resetting to 0 makes sortStart treat the selected initial as a change: the
                // request starts at position 0, and the response rebuilds the list.
                mCurrentSortTypeId = 0;
                sortStart();
            }
        });

        //seachボタン選択時のアクション
        baseActivity.getToolbarController().settingButtonItem(ToolbarController.ToolbarItemTag.SEARCH, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the button's selected state, then opens the search screen with the shop
                // name, minus a leading "g" if there is one: "gabc" becomes "abc".
                view.setSelected(!view.isSelected());

                String shopName = mShopName;
                if (shopName != null && shopName.startsWith("g")) {
                    shopName = mShopName.substring(1);
                }

                if (isAdded()) {
                    // 検索画面へ切り替える
                    ((MainActivity) getActivity()).displaySwitchingSearchFragment(ToolbarController.ScreenType.STORE_SCREEN, "digital", shopName);
                }

            }
        });
    }

    /**
     * Copies id, name, image URL, content id and age from each server entry into a new
     * ActressItem, in server order. Null data or a null list gives an empty list, which still
     * replaces or extends the adapter.
     */
    private ArrayList<ActressItem> convertEntityToItemList(GetDigitalActressGirlByRubyEntity.Data data) {
        ArrayList<ActressItem> itemList = new ArrayList<>();
        if (data == null || data.mAactressList == null) {
            return itemList;
        }

        for (GetDigitalActressGirlByRubyEntity.DigitalActress actress : data.mAactressList) {
            ActressItem item = new ActressItem();
            item.mActressId = actress.mActressId;
            item.mActress = actress.mActress;
            item.mActressImageUrl = actress.mActressImageUrl;
            item.mContentId = actress.mContentId;
            item.mAge = actress.mAge;

            itemList.add(item);
        }
        return itemList;
    }

    /**
     * リストビューの初期化
     */
    private void initializeListView(final ArrayList<ActressItem> listData) {

        // Returns before touching the adapter when the loader manager, the activity or the grid is
        // missing, leaving the old list in place.
        if (mLoaderManager == null) {
            return;
        }
        if (mParentActivity == null) {
            return;
        }
        if (mGridView == null) {
            return;
        }

        //以前まで表示していたリストをクリア
        if (mStoreActressListAdapter != null) {
            // The old adapter is emptied and notified before it is dropped. A new footer is then
            // inflated and added if the previous letter had removed it, so a new letter shows the
            // loading footer again.
            mStoreActressListAdapter.clearItems();
            mStoreActressListAdapter.notifyDataSetChanged();
            mStoreActressListAdapter = null;

            //フッタをセット(クリアされてしまったら足すようにする)
            if (mListFooterView == null) {
                mListFooterView = mParentActivity.getLayoutInflater().inflate(R.layout.listview_footer, null);
                LogUtil.V(TAG, sClassName, "onScroll() [INF] mGridView.addFooterView");
                mGridView.addFooterView(mListFooterView);
            }
        }

        // 新規にアダプタ作成
        mStoreActressListAdapter = new StoreActressListAdapter(mParentActivity, mLoaderManager, true);

        // クリックリスナーの登録
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Item positions count the header row as numColumns slots: with one header and 3
            // columns, grid position 3 maps to adapter item 0. A null item returns without opening
            // anything.
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int pos, final long id) {
                // add ヘッダ調整
                int position = pos - (mGridView.getHeaderViewCount() * mGridView.getNumColumns());

                LogUtil.V(TAG, sClassName, "onItemClick() [INF] position:" + pos);
                LogUtil.V(TAG, sClassName, "onItemClick() [INF] itemPosition:" + position);

                final ActressItem item = (ActressItem) mStoreActressListAdapter.getItem(position);
                if (item == null) {
                    return;
                }

                // 遷移用のidを利用して選択したIDの商品の詳細を表示する
                addFragmentStoreView(item.mContentId);
            }
        });

        // Moves the search header with the scroll and asks for the next page at the bottom. It is
        // replaced each time the list is rebuilt, and it does nothing while a request is in
        // flight.
        mGridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(final AbsListView view, final int scrollState) {
                // Do nothing
            }

            @Override
            public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {

                if (totalItemCount == 0) {
                    return;
                }
                // ロード時ヘッダがnullの場合リターン
                if (mSearchHeaderView == null) {
                    return;
                }
                // ロード時スクロールトラッカーがnullの場合リターン
                if (mScrollTracker == null) {
                    return;
                }
                if (mLoading) {
                    return;
                }

                // ヘッダの動作処理
                mOffsetY = mOffsetY + mScrollTracker.calculateIncrementalOffset(firstVisibleItem, visibleItemCount);
                // 前回からのスクロール量
                int delta = mOldOffsetY - mOffsetY;
                int headerY;

                // A positive delta slides the header up, stopping at its full height: height 120,
                // Y -100 and delta 30 give max(-130, -120) = -120. Otherwise it slides down,
                // stopping at 0: Y -50 and delta -20 give min(-30, 0) = -30.
                if (delta > 0) {
                    // ヘッダが高さ以上に隠れないように
                    headerY = Math.max((int) mSearchHeaderView.getY() - delta, -mSearchHeaderView.getHeight());
                } else {
                    // ヘッダが下がりすぎないように
                    headerY = Math.min((int) mSearchHeaderView.getY() - delta, 0);
                }
                mSearchHeaderView.setTranslationY(headerY);

                mOldOffsetY = mOffsetY;
                // When the last visible position reaches the item total, the grid's end is on
                // screen. The footer goes if all items are loaded; otherwise sortStart asks for
                // the next page of the same initial.
                if (totalItemCount == firstVisibleItem + visibleItemCount) {
                    // 全ての項目を表示なら追加読み込み
                    //最後まで読み込んだら処理しない
                    if (mStoreActressListAdapter != null) {
                        if (mStoreActressListAdapter.getCount() == mTotalCount) {
                            if (mGridView != null) {
                                if (mListFooterView != null) {
                                    mGridView.removeFooterView(mListFooterView);
                                    mListFooterView = null;
                                }
                            }
                        } else if (mStoreActressListAdapter.getCount() < mTotalCount) {
                            // 追加ロード
                            sortStart();
                        }
                    }
                }
            }
        });

        // グリッドビューにアダプタをセットする
        mGridView.setAdapter(mStoreActressListAdapter);
        // The adapter is attached to the grid before the items are set; the refresh posted below
        // then redraws the grid.
        mStoreActressListAdapter.setItems(listData);

        // 別スレッドからメインスレッドへ表示更新を依頼する
        new Thread(mThreadRunnable).start();

        // A rebuilt list starts at the top, so the search header goes back to its resting
        // position.
        if (mSearchHeaderView != null) {
            mSearchHeaderView.setTranslationY(0);
        }

        LogUtil.V(TAG, sClassName, "initializeListView() [OUT] ");
    }

    /**
     * The worker thread only posts to mHandler, so notifyDataSetChanged runs on the handler's
     * thread. The null check covers a clear() that runs before the posted refresh.
     */
    private final Runnable mThreadRunnable = new Runnable() {
        public void run() {
            mHandler.post(new Runnable() {
                public void run() {
                    if (mStoreActressListAdapter != null) {
                        mStoreActressListAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    };

    /**
     * リストビュー追加読み込み
     */
    private void addListView(final ArrayList<ActressItem> listData) {
        // Passes the page to the same setItems used for the first page and posts a refresh; does
        // nothing if the adapter has already been released.
        LogUtil.V(TAG, sClassName, "addListView() [I N] ");
        if (mStoreActressListAdapter != null) {
            mStoreActressListAdapter.setItems(listData);
            // thread
            new Thread(mThreadRunnable).start();
        }
        LogUtil.V(TAG, sClassName, "addListView() [OUT] ");
    }

    /**
     * ソートスタート
     */
    private void sortStart() {
        // Maps the checked radio id to the kana shown in the header and the romanized initial sent
        // to the server. An id not listed does nothing, so no request starts and mLoading is
        // unchanged. Each case sets mSortTypeText before initRubyConnection, because the response
        // reads it.
        switch (mSortTypeId) {
            case R.id.actress_sort_a:
                mSortTypeText = "あ";
                initRubyConnection("a");
                break;

            case R.id.actress_sort_i:
                mSortTypeText = "い";
                initRubyConnection("i");
                break;

            case R.id.actress_sort_u:
                mSortTypeText = "う";
                initRubyConnection("u");
                break;

            case R.id.actress_sort_e:
                mSortTypeText = "え";
                initRubyConnection("e");
                break;

            case R.id.actress_sort_o:
                mSortTypeText = "お";
                initRubyConnection("o");
                break;

            case R.id.actress_sort_ka:
                mSortTypeText = "か";
                initRubyConnection("ka");
                break;

            case R.id.actress_sort_ki:
                mSortTypeText = "き";
                initRubyConnection("ki");
                break;

            case R.id.actress_sort_ku:
                mSortTypeText = "く";
                initRubyConnection("ku");
                break;

            case R.id.actress_sort_ke:
                mSortTypeText = "け";
                initRubyConnection("ke");
                break;

            case R.id.actress_sort_ko:
                mSortTypeText = "こ";
                initRubyConnection("ko");
                break;

            case R.id.actress_sort_sa:
                mSortTypeText = "さ";
                initRubyConnection("sa");
                break;

            case R.id.actress_sort_si:
                mSortTypeText = "し";
                initRubyConnection("si");
                break;

            case R.id.actress_sort_su:
                mSortTypeText = "す";
                initRubyConnection("su");
                break;

            case R.id.actress_sort_se:
                mSortTypeText = "せ";
                initRubyConnection("se");
                break;

            case R.id.actress_sort_so:
                mSortTypeText = "そ";
                initRubyConnection("so");
                break;

            case R.id.actress_sort_ta:
                mSortTypeText = "た";
                initRubyConnection("ta");
                break;

            case R.id.actress_sort_ti:
                mSortTypeText = "ち";
                initRubyConnection("ti");
                break;

            case R.id.actress_sort_tu:
                mSortTypeText = "つ";
                initRubyConnection("tu");
                break;

            case R.id.actress_sort_te:
                mSortTypeText = "て";
                initRubyConnection("te");
                break;

            case R.id.actress_sort_to:
                mSortTypeText = "と";
                initRubyConnection("to");
                break;

            case R.id.actress_sort_na:
                mSortTypeText = "な";
                initRubyConnection("na");
                break;

            case R.id.actress_sort_ni:
                mSortTypeText = "に";
                initRubyConnection("ni");
                break;

            case R.id.actress_sort_nu:
                mSortTypeText = "ぬ";
                initRubyConnection("nu");
                break;

            case R.id.actress_sort_ne:
                mSortTypeText = "ね";
                initRubyConnection("ne");
                break;

            case R.id.actress_sort_no:
                mSortTypeText = "の";
                initRubyConnection("no");
                break;

            case R.id.actress_sort_ha:
                mSortTypeText = "は";
                initRubyConnection("ha");
                break;

            case R.id.actress_sort_hi:
                mSortTypeText = "ひ";
                initRubyConnection("hi");
                break;

            case R.id.actress_sort_hu:
                mSortTypeText = "ふ";
                initRubyConnection("hu");
                break;

            case R.id.actress_sort_he:
                mSortTypeText = "へ";
                initRubyConnection("he");
                break;

            case R.id.actress_sort_ho:
                mSortTypeText = "ほ";
                initRubyConnection("ho");
                break;

            case R.id.actress_sort_ma:
                mSortTypeText = "ま";
                initRubyConnection("ma");
                break;

            case R.id.actress_sort_mi:
                mSortTypeText = "み";
                initRubyConnection("mi");
                break;

            case R.id.actress_sort_mu:
                mSortTypeText = "む";
                initRubyConnection("mu");
                break;

            case R.id.actress_sort_me:
                mSortTypeText = "め";
                initRubyConnection("me");
                break;

            case R.id.actress_sort_mo:
                mSortTypeText = "も";
                initRubyConnection("mo");
                break;

            case R.id.actress_sort_ya:
                mSortTypeText = "や";
                initRubyConnection("ya");
                break;

            case R.id.actress_sort_yu:
                mSortTypeText = "ゆ";
                initRubyConnection("yu");
                break;

            case R.id.actress_sort_yo:
                mSortTypeText = "よ";
                initRubyConnection("yo");
                break;

            case R.id.actress_sort_ra:
                mSortTypeText = "ら";
                initRubyConnection("ra");
                break;

            case R.id.actress_sort_ri:
                mSortTypeText = "り";
                initRubyConnection("ri");
                break;

            case R.id.actress_sort_ru:
                mSortTypeText = "る";
                initRubyConnection("ru");
                break;

            case R.id.actress_sort_re:
                mSortTypeText = "れ";
                initRubyConnection("re");
                break;

            case R.id.actress_sort_ro:
                mSortTypeText = "ろ";
                initRubyConnection("ro");
                break;

            case R.id.actress_sort_wa:
                mSortTypeText = "わ";
                initRubyConnection("wa");
                break;

            case R.id.actress_sort_wo:
                mSortTypeText = "を";
                initRubyConnection("wo");
                break;

            // The romanized strings, such as si, ti, tu, hu and nn, are sent unchanged as the
            // initial parameter.
            case R.id.actress_sort_nn:
                mSortTypeText = "ん";
                initRubyConnection("nn");
                break;
        }
    }

    /**
     * Opens the detail view for a tapped tile by wrapping its content id in a ContentEntity and
     * handing it to the parent listener; with no listener the tap is ignored.
     */
    private void addFragmentStoreView(final String articleId) {

        if (mFragmentTransitionListener != null) {
            ContentEntity contentEntity = new ContentEntity(articleId);
            mFragmentTransitionListener.onClickContent(contentEntity);
        }
    }

}
