/*
 * Shows a store's makers in a list view and lets the user switch between a recommended list and
 * lists filtered by a reading initial. On the first resume() it requests the recommended makers.
 * The success listener turns the response into VariousListItem rows, writes the count into the
 * list header and rebuilds the adapter through initializeListView. The sort dialog's radio group
 * records the chosen id in mSortTypeId, and sortStart turns that id into either the recommended
 * request or a per-initial request; the toolbar reload button uses the same path. Tapping a row
 * hands the maker id to the parent fragment's listener, and clear() releases views, listeners and
 * the dialog before the base class clears.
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
import android.widget.ListView;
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
import com.galratix.app.vplayer.adapter.store.StoreVariousListAdapter;
import com.galratix.app.vplayer.analytics.AnalyticsManager;
import com.galratix.app.vplayer.connection.store.GetDigitalMakerByRubyConnection;
import com.galratix.app.vplayer.connection.store.GetDigitalMakerConnection;
import com.galratix.app.vplayer.entity.ContentListEntity;
import com.galratix.app.vplayer.entity.connection.store.GetDigitalMakerByRubyEntity;
import com.galratix.app.vplayer.entity.connection.store.GetDigitalMakerEntity;
import com.galratix.app.vplayer.fragment.base.StoreBaseFragment;
import com.galratix.app.vplayer.listener.StoreFragmentListener;
import com.galratix.app.vplayer.parts.store.ListViewScrollTracker;
import com.galratix.app.vplayer.parts.store.TableRadioGroup;
import com.galratix.app.vplayer.parts.store.VariousListItem;
import com.galratix.app.movieplayer.util.LogUtil;
import com.galratix.app.vplayer.utility.StringUtil;
import com.galratix.app.vplayer.utility.ToolbarController;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 *
 * メーカ一覧表示するフラグメントクラス
 */
public class StoreDigitalMakerList extends StoreBaseFragment {

    ////////////////////////////////////////////
    // 定数・変数定義
    ////////////////////////////////////////////
    private static final String TAG = "DMMPlayer";                          // ログ用タグ
    // クラス名
    private static final String sClassName = "StoreDigitalMakerList";
    // エラー表示基本コード
    private static final String ERROR_BASE_CODE = "32";

    /**
     * Created when the fragment object is constructed, so it posts to that thread's looper;
     * mThreadRunnable uses it to bring the adapter refresh back from a worker thread.
     */
    private Handler mHandler = new Handler();                               // ハンドラ

    /**
     * Non-selectable header row that holds the spacer and the maker count; it is added once each
     * time the view is created.
     */
    private View mListHeaderView;                                           // リストヘッダー
    /**
     * Search bar laid out with the list; for the "videoa" shop it slides with scrolling, and for
     * other shops onCreateView hides it.
     */
    private LinearLayout mSearchHeaderView;                                 // 検索ヘッダー
    private ImageView mListSort;                                            // メーカー並び替え
    private TableRadioGroup mSortMenuGroup;                                 // 並び替えのメニュー
    /**
     * Built on the first tap of the sort icon and reused after that; clear() dismisses it and
     * drops it.
     */
    private AlertDialog mSortSelectDialog;                                  // 選択メニューダイアログ
    private View mSortMenuView;                                             // メーカー並び替えメニュービュー
    private ListView mListView;
    private ListViewScrollTracker mScrollTracker;
    private StoreVariousListAdapter mStoreMakerListAdapter;                 // 一覧アダプター
    /**
     * Spacer whose height is set to the search header's height after the first layout pass.
     */
    private TextView mListHeaderEmpty;                                      // ヘッダーの空部分
    private TextView mMakerHeaderCount;                                     // ヘッダーの件数表示
    /**
     * Count text from the last successful response, as formatted by StringUtil.moneyFormat.
     */
    private String mTotalCount;                                             // 総件数
    /**
     * Id the radio group has checked right now; it changes as soon as the user taps a menu item,
     * before confirming.
     */
    private int mSortTypeId;                                                // ソートタイプ：現在のメニュー
    /**
     * Id of the list actually on screen; it is set from mRequestedSortTypeId only when a response
     * arrives, and the reload button sets it to 0 to force a refetch.
     */
    private int mCurrentSortTypeId;                                         // 前回のソートタイプ（メニューを選択後のみ更新）
    /**
     * Id sent with the last request from sortStart; either success listener copies it into
     * mCurrentSortTypeId.
     */
    private int mRequestedSortTypeId;                                       // 最後に要求したソートタイプ

    /**
     * Running scroll position, the sum of ListViewScrollTracker increments; only its change
     * between onScroll calls is used.
     */
    private int mOffsetY;                                                   // Y軸のオフセット
    /**
     * Value of mOffsetY at the previous onScroll call; the difference between the two decides how
     * far the search header moves.
     */
    private int mOldOffsetY;                                                // 前回のY軸オフセット
    /**
     * Parent fragment, set in init() only when it implements StoreFragmentListener; while it is
     * null, row taps do nothing.
     */
    private StoreFragmentListener mFragmentTransitionListener;              // 画面遷移用リスナー
    /**
     * Filled by AndroidSupportInjection in onAttach and returned by getDMMAuthHostService.
     */
    @Inject
    DMMAuthHostService dmmAuthHostService;

    /**
     * Receives the recommended-list response parsed into GetDigitalMakerEntity; initConnection
     * passes it to GetDigitalMakerConnection.
     */
    private DmmListener<GetDigitalMakerEntity> mMakerEntityListener
            = new DmmListener<GetDigitalMakerEntity>() {
        ///////////////////////////////////////////////////
        // 非同期通信からの通知受け取り用リスナー
        ///////////////////////////////////////////////////

        @Override
        public void onResponse(final GetDigitalMakerEntity response) {
            // clear() nulls this view, so a response that arrives after the view is torn down is
            // ignored here.
            if (mMakerHeaderCount == null) {
                return;
            }

            if (response.getData() == null) {
                return;
            }

            // getString and the header update need a fragment that is still attached.
            if (!isAdded()) {
                return;
            }

            LogUtil.V(TAG, sClassName, "onResponse() [I N]");

            // ＴＯＰメーカーリスト取得
            int ti = 0;
            // A missing makers block or top list counts as zero makers, so the header still shows
            // a count and the list is rebuilt empty.
            if (response.getData().mMakers == null
                    || response.getData().mMakers.mTopMakerList == null) {
                ti = 0;
            } else {
                ti = response.getData().mMakers.mTopMakerList.size();
            }

            // 総件数セット
            mTotalCount = StringUtil.moneyFormat(ti);
            mMakerHeaderCount.setText(getString(R.string.store_maker_header_count_format,
                                                mTotalCount));

            // Only a successful response makes the requested sort the shown one; after a failed
            // request the previous id stays, so reopening the dialog checks the list that is still
            // on screen.
            mCurrentSortTypeId = mRequestedSortTypeId;

            // リストビュー初期処理
            initializeListView(convertEntityToItemList(response.getData()));
            LogUtil.V(TAG, sClassName, "onResponse() [OUT]");
        }

        // API-level error for the recommended list; the toast shows code "3201" (ERROR_BASE_CODE
        // "32" plus "01"), distinct from "3203" used by the Volley error listener in
        // initConnection.
        @Override
        public void onErrorResponse(final DmmApiError error) {
            // The toast needs the activity's application context, so nothing is shown without it.
            if (mParentActivity == null) {
                return;
            }

            if (!isAdded()) {
                return;
            }

            LogUtil.D(TAG, sClassName, "onErrorResponse() [ERR] error:" + error.getErrorMessage());
            new ToastUtil(mParentActivity.getApplicationContext())
                    .showToast(getString(R.string.error_msg_toast, ERROR_BASE_CODE + "01"));
        }
    };

    /**
     * Same flow as mMakerEntityListener, but for the per-initial request in initRubyConnection,
     * and it reads a flat maker list instead of the top-maker map.
     */
    private DmmListener<GetDigitalMakerByRubyEntity> mMakerByRubyEntityListener
            = new DmmListener<GetDigitalMakerByRubyEntity>() {
        ///////////////////////////////////////////////////
        // 非同期通信からの通知受け取り用リスナー
        ///////////////////////////////////////////////////

        @Override
        public void onResponse(final GetDigitalMakerByRubyEntity response) {
            if (mMakerHeaderCount == null) {
                return;
            }

            if (response.getData() == null) {
                return;
            }

            if (!isAdded()) {
                return;
            }

            LogUtil.V(TAG, sClassName, "GetDigitalMakerByRubyEntity onResponse() [I N]");

            // ルビ指定のメーカーリスト取得
            int ti = 0;
            // A null maker list counts as zero and yields an empty list view.
            if (response.getData().mMakerList == null) {
                ti = 0;
            } else {
                ti = response.getData().mMakerList.size();
            }

            // 総件数セット
            mTotalCount = StringUtil.moneyFormat(ti);
            mMakerHeaderCount.setText(getString(R.string.store_maker_header_count_format,
                                                mTotalCount));

            // As in the top-list listener, the requested id becomes the shown id only once data
            // has arrived.
            mCurrentSortTypeId = mRequestedSortTypeId;

            // リストビュー初期処理
            initializeListView(convertEntityToItemList(response.getData()));
            LogUtil.V(TAG, sClassName, "GetDigitalMakerByRubyEntity onResponse() [OUT]");
        }

        // Toast code "3202" marks an API error on the per-initial request.
        @Override
        public void onErrorResponse(final DmmApiError error) {
            if (mParentActivity == null) {
                return;
            }

            if (!isAdded()) {
                return;
            }

            LogUtil.D(TAG, sClassName, "GetDigitalMakerByRubyEntity onErrorResponse() [ERR] error:"
                    + error.getErrorMessage());
            new ToastUtil(mParentActivity.getApplicationContext())
                    .showToast(getString(R.string.error_msg_toast, ERROR_BASE_CODE + "02"));
        }
    };

    ///////////////////////////////////////////////////
    // スレッドハンドラ定義
    ///////////////////////////////////////////////////

    private Runnable mThreadRunnable = new Runnable() {
        @Override
        public void run() {
            // Runs on the worker thread started at the end of initializeListView and only posts
            // back to mHandler, so notifyDataSetChanged runs on the handler's thread after
            // setItems has filled the adapter.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // clear() may have released the adapter before the posted task runs.
                    if (mStoreMakerListAdapter != null) {
                        mStoreMakerListAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    };

    /***
     * コンストラクタ
     */
    public StoreDigitalMakerList() {
        // Passes the class name and error code "32" to StoreBaseFragment.
        super(sClassName,
        ERROR_BASE_CODE);
    }

    @Override
    public void onAttach(final Context context) {
        // Injection comes before super.onAttach, the order dagger-android's support injection
        // expects, so dmmAuthHostService is set by the time the base onAttach runs.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        LogUtil.V(TAG, sClassName, "onCreateView() [I N] ");
        super.onCreateView(inflater, container, savedInstanceState);
        // initializeView must run first, because it sets mListView and mSearchHeaderView, which
        // the following lines read.
        View view = initializeView(inflater, container);

        // Only the "videoa" shop gets a scroll tracker; for any other shop the search header is
        // hidden, and with mScrollTracker null the scroll listener never moves it.
        if (mShopName != null && mShopName.equals("videoa")) {
            mScrollTracker = new ListViewScrollTracker(mListView);
        } else {
            if (mSearchHeaderView != null) {
                mSearchHeaderView.setVisibility(View.GONE);
            }
        }

        // Inflated with no parent, so the layout params of the XML root are not applied before it
        // becomes a list header.
        mListHeaderView = inflater.inflate(R.layout.listitem_store_maker_header, null);
        // Added as a non-selectable header, so list positions are shifted by the header count;
        // onItemClick subtracts getHeaderViewsCount to make up for it.
        mListView.addHeaderView(mListHeaderView, null, false);
        mListHeaderEmpty = (TextView) mListHeaderView.findViewById(R.id.store_maker_header_empty);
        mMakerHeaderCount = (TextView) mListHeaderView.findViewById(R.id.store_maker_header_count);

        // After the first layout the search header has a measured height, and copying it makes the
        // list's top spacer as tall as the search bar; the listener removes itself, so this runs
        // once per created view.
        view.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removing the listener first keeps it to one run even when the guards
                        // below return early.
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        if (mListHeaderEmpty == null) {
                            return;
                        }
                        if (mSearchHeaderView == null) {
                            return;
                        }
                        mListHeaderEmpty.setHeight(mSearchHeaderView.getHeight());
                    }
                });
        LogUtil.V(TAG, sClassName, "onCreateView() [OUT] ");
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Toolbar reload and search handlers are bound again on every resume, so this fragment's
        // handlers are attached whenever it comes back to the foreground.
        initHeader();
    }

    /*-----------------------------------------------------------------------*/
    /**
     * フラグメント再開
     */
    /*-----------------------------------------------------------------------*/
    @Override
    protected void resume() {
        LogUtil.V(TAG, sClassName, "resume() [I N] ");
        // Clearing the flag after the first fetch keeps later resume() calls from reloading the
        // recommended makers over the current list.
        if (mInitialize) {
            initConnection();
            mInitialize = false;
        }
        LogUtil.V(TAG, sClassName, "resume() [OUT] ");
    }

    @Override
    public void init() {
        LogUtil.V(TAG, sClassName, "init() [I N] ");
        super.init();

        // フラグ設定
        mIsCheckServerTime = false;
        mIsAutoLogin = false;

        // メーカー並び変えのソートID
        mCurrentSortTypeId = R.id.maker_sort_recommend;
        // All three sort ids start at the recommended menu entry, which is the list initConnection
        // loads first, so choosing "recommend" again in the dialog sends no request.
        mSortTypeId = R.id.maker_sort_recommend;
        mRequestedSortTypeId = R.id.maker_sort_recommend;
        // The parent fragment receives row taps only if it implements StoreFragmentListener.
        if (getParentFragment() instanceof StoreFragmentListener) {
            mFragmentTransitionListener = (StoreFragmentListener) getParentFragment();
        }

        LogUtil.V(TAG, sClassName, "init() [OUT] ");
    }

    /*-----------------------------------------------------------------------*/
    /**
     * フラグメント破棄
     */
    /*-----------------------------------------------------------------------*/
    @Override
    public void clear() {
        LogUtil.V(TAG, sClassName, "clear() [I N] ");
        // Items are cleared before the reference is dropped; mThreadRunnable checks for null and
        // skips the refresh.
        if (mStoreMakerListAdapter != null) {
            mStoreMakerListAdapter.clearItems();
            mStoreMakerListAdapter = null;
        }

        // A dialog that is still showing is dismissed so it does not outlive the cleared views.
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

        // Listeners and adapter are detached before the reference is nulled, so the ListView no
        // longer holds the anonymous classes that point back to this fragment.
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

        mTotalCount = null;
        mSearchHeaderView = null;
        mListHeaderView = null;
        mSortMenuView = null;
        mListHeaderEmpty = null;
        // Nulling mMakerHeaderCount is what makes late responses stop at their first guard.
        mMakerHeaderCount = null;
        mFragmentTransitionListener = null;

        // The base clear runs last, after this class has released its own references.
        super.clear();
        LogUtil.V(TAG, sClassName, "clear() [OUT] ");
    }

    /*-----------------------------------------------------------------------*/
    /**
     * ビュー初期処理
     * @param inflater, container
     * @return view
     */
    /*-----------------------------------------------------------------------*/
    private View initializeView(LayoutInflater inflater, ViewGroup container) {
        LogUtil.V(TAG, sClassName, "initializeView() [INF]");
        // レイアウトセット
        View view = inflater.inflate(R.layout.fragment_store_digital_maker_list, container, false);

        // These lookups must succeed before onCreateView uses mListView and mSearchHeaderView.
        mListView = (ListView) view.findViewById(R.id.store_digital_maker_list_view);
        mSearchHeaderView = (LinearLayout) view.findViewById(
                R.id.store_digital_maker_list_search_header);
        // The sort menu layout is inflated once per view and later set into the dialog;
        // mSortMenuGroup is found inside it.
        mSortMenuView = inflater.inflate(R.layout.dialog_maker_list_sort_menu,
                                         (ViewGroup) mParentActivity.findViewById(R.id.maker_sort));
        mListSort = (ImageView) view.findViewById(R.id.store_digital_maker_list_sort);
        mListSort.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                LogUtil.V(TAG, sClassName, "mListSort onClick() [INF]");
                // 一番最初のみダイアログ生成
                if (mSortSelectDialog == null) {
                    AlertDialog.Builder builder;
                    // The Holo light dialog theme is used on API 14 and newer; older devices get
                    // the default theme.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                        builder = new AlertDialog.Builder(mParentActivity,
                                AlertDialog.THEME_HOLO_LIGHT);
                    } else {
                        builder = new AlertDialog.Builder(mParentActivity);
                    }
                    builder.setView(mSortMenuView);
                    // Confirming calls sortStart, which sends a request only if the checked id
                    // differs from the shown one.
                    builder.setPositiveButton(R.string.store_common_dialog_positive,
                                              new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            sortStart();
                        }
                    });
                    // Cancelling with back or an outside tap resets the pending choice, so a later
                    // reload does not act on an abandoned selection.
                    builder.setOnCancelListener(new DialogInterface.OnCancelListener() {

                        @Override
                        public void onCancel(DialogInterface dialog) {
                            // キャンセル時は変更前のメニューに戻す（現在の表示状態のメニュー）
                            mSortTypeId = mCurrentSortTypeId;
                        }
                    });
                    // The created dialog is kept in mSortSelectDialog, so the builder and its
                    // listeners are set up only on the first tap.
                    mSortSelectDialog = builder.create();
                }
                // 都度：現在のメニュー⇒選択状態に戻す(選択してキャンセルした場合を考慮)
                mSortMenuGroup.check(mCurrentSortTypeId);
                mSortSelectDialog.show();
            }
        });
        mSortMenuGroup = (TableRadioGroup) mSortMenuView.findViewById(R.id.maker_sort_menu);
        // A check change only records the id; nothing is fetched until the dialog's positive
        // button calls sortStart.
        mSortMenuGroup.setOnCheckedChangeListener(new TableRadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(TableRadioGroup group, int checkedId) {
                // 変更後のメニューIDを保持
                mSortTypeId = checkedId;
            }
        });

        return view;
    }

    /**
     * 初回接続処理：「おすすめ」リスト取得
     */
    private void initConnection() {
        // Without the activity there is no context for the request.
        if (mParentActivity == null) {
            return;
        }
        LogUtil.V(TAG, sClassName, "initConnection() [I N]");

        // The analytics screen name records the shop and the recommended view; for example shop
        // "videoa" gives "r18/android/digital/videoa/-/maker/recommend/".
        if (this.getActivity() != null) {
            AnalyticsManager.getInstance((DMMApplication) this.getActivity().getApplication())
                    .sendScreenName("r18/android/digital/"
                            + mShopName + "/-/maker/recommend/");
        }

        LogUtil.D(TAG, sClassName, "initConnection() [INF] mShopName:" + mShopName);
        // The recommended request carries only the shop name.
        Map<String, Object> query = new HashMap<>();
        query.put("shop_name", mShopName);

        // Success goes to mMakerEntityListener; transport errors reported by Volley show toast
        // code "3203".
        GetDigitalMakerConnection<GetDigitalMakerEntity> request
                = new GetDigitalMakerConnection<>(
                mParentActivity.getApplicationContext(),
                query,
                GetDigitalMakerEntity.class,
                mMakerEntityListener,
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (mParentActivity == null) {
                            return;
                        }

                        if (!isAdded()) {
                            return;
                        }

                        LogUtil.D(TAG, sClassName,
                                "MakerList onErrorResponse() [ERR] error:" + error.getMessage());
                        new ToastUtil(mParentActivity.getApplicationContext())
                                .showToast(getString(R.string.error_msg_toast,
                                                     ERROR_BASE_CODE + "03"));
                    }
                }
        );

        // Results reach the list only through the listeners passed above.
        request.connection();
        LogUtil.V(TAG, sClassName, "initConnection() [OUT]");
    }

    /**
     * ルビ指定のリスト取得
     *
     * @param ruby 指定ルビ
     */
    private void initRubyConnection(final String ruby) {
        if (mParentActivity == null) {
            return;
        }
        LogUtil.V(TAG, sClassName, "initConnection() [I N] ");

        // For shop "videoa" and ruby "ka" the screen name becomes
        // "r18/android/digital/videoa/-/maker/=/keyword=ka/".
        if (this.getActivity() != null) {
            AnalyticsManager.getInstance((DMMApplication) this.getActivity().getApplication())
                    .sendScreenName("r18/android/digital/"
                            + mShopName + "/-/maker/=/keyword=" + ruby + "/");
        }

        LogUtil.D(TAG, sClassName, "initConnection() [INF] ruby:" + ruby);
        // Besides the initial and shop, the per-initial request sends adult_flag true and device
        // "sp".
        Map<String, Object> query = new HashMap<>();
        query.put("initial", ruby);
        query.put("shop_name", mShopName);
        query.put("adult_flag", new Boolean(true));
        query.put("device", "sp");

        // Success goes to mMakerByRubyEntityListener; Volley-level failures here show toast code
        // "3204".
        GetDigitalMakerByRubyConnection<GetDigitalMakerByRubyEntity> request
                = new GetDigitalMakerByRubyConnection<>(
                mParentActivity.getApplicationContext(),
                query,
                GetDigitalMakerByRubyEntity.class,
                mMakerByRubyEntityListener,
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (mParentActivity == null) {
                            return;
                        }

                        if (!isAdded()) {
                            return;
                        }

                        LogUtil.D(TAG, sClassName,
                                "MakerListByRuby onErrorResponse() [ERR] error:"
                                        + error.getMessage());
                        new ToastUtil(mParentActivity.getApplicationContext())
                                .showToast(getString(R.string.error_msg_toast,
                                                     ERROR_BASE_CODE + "04"));
                    }
                }
        );

        request.connection();
        LogUtil.V(TAG, sClassName, "initConnection() [OUT]");
    }

    /**
     * ＴＯＰ一覧の entity => Item Object変換
     *
     * @param entity
     * @return ItemList
     */
    private ArrayList<VariousListItem> convertEntityToItemList(GetDigitalMakerEntity.Data entity) {
        // Always returns a list, possibly empty, so initializeListView never receives null from
        // this path.
        ArrayList<VariousListItem> itemList = new ArrayList<>();

        if (entity != null
                && entity.mMakers != null
                && entity.mMakers.mTopMakerList != null) {

            // Rows follow the iteration order of mTopMakerList's entries; the map keys are not
            // used, only the values' fields.
            for (Map.Entry<String, GetDigitalMakerEntity.DigitalTopMaker> item
                    : entity.mMakers.mTopMakerList.entrySet()) {

                // Each row copies the id, name, description and logo URL; mId is what a tap later
                // sends as the "maker" parameter.
                VariousListItem listItem = new VariousListItem();
                listItem.mId = item.getValue().mMakerId;
                listItem.mTitle = item.getValue().mMaker;
                listItem.mDescription = item.getValue().mMakerDescription;
                listItem.mImageUrl = item.getValue().mMakerLogoImageUrl;

                itemList.add(listItem);
            }
        }

        return itemList;
    }

    /**
     * ルビ指定の一覧 entity => Item Object変換
     *
     * @param entity
     * @return ItemList
     */
    private ArrayList<VariousListItem>
            convertEntityToItemList(GetDigitalMakerByRubyEntity.Data entity) {
        // Same mapping as the top-list overload, but over a list, so rows keep the list's order.
        ArrayList<VariousListItem> itemList = new ArrayList<>();

        if (entity != null
                && entity.mMakerList != null) {

            for (GetDigitalMakerByRubyEntity.DigitalMaker item : entity.mMakerList) {
                VariousListItem listItem = new VariousListItem();
                listItem.mId = item.mMakerId;
                listItem.mTitle = item.mMaker;
                listItem.mDescription = item.mMakerDescription;
                listItem.mImageUrl = item.mMakerLogoImageUrl;

                itemList.add(listItem);
            }
        }

        return itemList;
    }

    /*-----------------------------------------------------------------------*/
    /**
     * リストビュー初期処理：アダプター生成・リスナーセット
     * @param listData（Item）
     */
    /*-----------------------------------------------------------------------*/
    private void initializeListView(final ArrayList<VariousListItem> listData) {
        // The adapter needs the activity and the loader manager, and the views are gone if clear()
        // ran first; in any of these cases the response data is dropped.
        if (mParentActivity == null) {
            return;
        }

        if (mLoaderManager == null) {
            return;
        }

        if (mListView == null) {
            return;
        }

        LogUtil.V(TAG, sClassName, "initializeListView() [I N] ");

        // The old adapter is emptied and notified before it is replaced, so the ListView stops
        // showing its rows.
        if (mStoreMakerListAdapter != null) {
            mStoreMakerListAdapter.clearItems();
            mStoreMakerListAdapter.notifyDataSetChanged();
            mStoreMakerListAdapter = null;
        }

        mStoreMakerListAdapter = new StoreVariousListAdapter(
                mParentActivity, mLoaderManager, R.layout.listitem_store_maker);
        // The listeners are set again on each rebuild; each call replaces the previous listener on
        // the same ListView.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position, long id) {
                // ヘッダビュー分のポジション調整
                int itemPosition = position - mListView.getHeaderViewsCount();
                LogUtil.V(TAG, sClassName, "onItemClick() [INF] position:" + position);
                LogUtil.V(TAG, sClassName, "onItemClick() [INF] itemPosition:" + itemPosition);
                // The header is non-selectable, so taps on it do not reach this listener; getItem
                // receives the adapter position, so a tap at position 3 with one header reads item
                // 2.
                VariousListItem rankingListItem
                        = (VariousListItem) mStoreMakerListAdapter.getItem(itemPosition);

                // Clickされたメーカーのタイトル一覧へ(フラグメントトランジション)
                if (rankingListItem == null) {
                    return;
                }
                // Only the maker id leaves this screen; addFragmentStoreView wraps it for the
                // parent.
                addFragmentStoreView(rankingListItem.mId);
            }
        });
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Ignore
            }

            @Override
            public void onScroll(
                    AbsListView view,
                    int firstVisibleItem,
                    int visibleItemCount,
                    int totalItemCount) {
                // 0の場合無視
                if (totalItemCount == 0) {
                    return;
                }

                // Without a search header or a tracker (any shop but "videoa") there is nothing to
                // slide.
                if (mSearchHeaderView == null) {
                    return;
                }

                if (mScrollTracker == null) {
                    return;
                }

                // The tracker returns how far the content moved since its last call, and the sum
                // keeps a running position.
                mOffsetY += mScrollTracker.calculateIncrementalOffset(firstVisibleItem,
                                                                      visibleItemCount);

                // diff is the change since the previous callback with its sign flipped; a positive
                // value is handled as an upward scroll.
                int diff = mOldOffsetY - mOffsetY;

                // getY is the view's top plus its current translation. For example, with a header
                // height of 120, getY 0 and diff 30, max(-30, -120) = -30; a further diff of 100
                // gives max(-130, -120) = -120, so the bar never rises more than its own height.
                if (diff > 0) { // 上スクロール
                    // 上スクロールは上限制限をかける
                    int amount = Math.max(
                            (int) mSearchHeaderView.getY() - diff,
                            -mSearchHeaderView.getHeight());
                    mSearchHeaderView.setTranslationY(amount);
                } else {        // 下スクロール
                    // 下スクロールは下限制限をかける
                    int amount = Math.min((int) mSearchHeaderView.getY() - diff, 0);
                    // For example, with getY -120 and diff -50, min(-70, 0) = -70; the translation
                    // never goes above 0.
                    mSearchHeaderView.setTranslationY(amount);
                }
                // Stored for the next callback so that each diff covers a single step.
                mOldOffsetY = mOffsetY;
            }
        });

        // The adapter is attached before items are set; the worker thread's posted
        // notifyDataSetChanged then redraws with listData.
        mListView.setAdapter(mStoreMakerListAdapter);
        mStoreMakerListAdapter.setItems(listData);
        new Thread(mThreadRunnable).start();
        if (mSearchHeaderView != null) {
            // A new list starts with the search bar fully shown.
            mSearchHeaderView.setTranslationY(0);
        }
        LogUtil.V(TAG, sClassName, "initializeListView() [OUT] ");
    }

    /*-----------------------------------------------------------------------*/
    /**
     * ヘッダー領域初期化処理
     */
    /*-----------------------------------------------------------------------*/
    private void initHeader() {
        // 共通ヘッダ
        MainActivity activity = (MainActivity) mParentActivity;

        // 共通ヘッダー：リロードボタン設定
        activity.getToolbarController().settingButtonItem(ToolbarController.ToolbarItemTag.RELOAD,
                                                          new View.OnClickListener() {

            // Acts only while this fragment is the one in store_fragment_container, so an instance
            // that is not shown ignores the tap.
            @Override
            public void onClick(View v) {
                // 自分自身が現在表示中の時のみ
                if (isAdded() && getParentFragmentManager().findFragmentById(
                        R.id.store_fragment_container) instanceof StoreDigitalMakerList) {
                    // おすすめ一覧の取り直しのためにID上書き
                    mCurrentSortTypeId = 0;
                    // 0 is never a generated resource id, so sortStart always sees a difference
                    // and sends the request for mSortTypeId again, for example the recommended
                    // list if nothing else was confirmed.
                    sortStart();
                }
            }
        }
        );

        // 共通ヘッダー：検索ボタン設定
        activity.getToolbarController().settingButtonItem(ToolbarController.ToolbarItemTag.SEARCH,
                                                          new View.OnClickListener() {

            // The search button toggles its own selected state and opens the search screen for
            // this shop.
            @Override
            public void onClick(View v) {

                // ボタン・トグル設定
                v.setSelected(!v.isSelected());

                String searchShopName = mShopName;
                // A shop name starting with "g" is passed without that letter, so "gshop" becomes
                // "shop"; null and other names pass unchanged.
                if (mShopName != null && mShopName.startsWith("g")) {
                    searchShopName = mShopName.substring(1);
                }

                // 検索フラグメント表示
                if (isAdded()) {
                    ((MainActivity) getActivity()).displaySwitchingSearchFragment(
                            ToolbarController.ScreenType.STORE_SCREEN, "digital", searchShopName);
                }
            }
        });
    }

    /*-----------------------------------------------------------------------*/
    /**
     * 選択されたメーカー毎の一覧を表示します
     */
    /*-----------------------------------------------------------------------*/
    private void sortStart() {
        // Pressing OK on the list already shown sends nothing. If recommend is shown and the user
        // picks "ka", the ids differ, so the requested id becomes ka and initRubyConnection("ka")
        // runs.
        if (mSortTypeId == mCurrentSortTypeId) { // 選択時の変更なし
            return;
        }
        // Recorded before the switch so that whichever listener answers can mark this id as shown.
        mRequestedSortTypeId = mSortTypeId;

        // Each initial-menu id maps to one reading string, and the recommended id goes back to
        // initConnection.
        switch (mSortTypeId) {
            case R.id.maker_sort_a:
                initRubyConnection("a");
                break;
            case R.id.maker_sort_i:
                initRubyConnection("i");
                break;
            case R.id.maker_sort_u:
                initRubyConnection("u");
                break;
            case R.id.maker_sort_e:
                initRubyConnection("e");
                break;
            case R.id.maker_sort_o:
                initRubyConnection("o");
                break;
            case R.id.maker_sort_ka:
                initRubyConnection("ka");
                break;
            case R.id.maker_sort_ki:
                initRubyConnection("ki");
                break;
            case R.id.maker_sort_ku:
                initRubyConnection("ku");
                break;
            case R.id.maker_sort_ke:
                initRubyConnection("ke");
                break;
            case R.id.maker_sort_ko:
                initRubyConnection("ko");
                break;
            case R.id.maker_sort_sa:
                initRubyConnection("sa");
                break;
            case R.id.maker_sort_si:
                initRubyConnection("si");
                break;
            case R.id.maker_sort_su:
                initRubyConnection("su");
                break;
            case R.id.maker_sort_se:
                initRubyConnection("se");
                break;
            case R.id.maker_sort_so:
                initRubyConnection("so");
                break;
            case R.id.maker_sort_ta:
                initRubyConnection("ta");
                break;
            case R.id.maker_sort_ti:
                initRubyConnection("ti");
                break;
            case R.id.maker_sort_tu:
                initRubyConnection("tu");
                break;
            case R.id.maker_sort_te:
                initRubyConnection("te");
                break;
            case R.id.maker_sort_to:
                initRubyConnection("to");
                break;
            case R.id.maker_sort_na:
                initRubyConnection("na");
                break;
            case R.id.maker_sort_ni:
                initRubyConnection("ni");
                break;
            case R.id.maker_sort_nu:
                initRubyConnection("nu");
                break;
            case R.id.maker_sort_ne:
                initRubyConnection("ne");
                break;
            case R.id.maker_sort_no:
                initRubyConnection("no");
                break;
            case R.id.maker_sort_ha:
                initRubyConnection("ha");
                break;
            case R.id.maker_sort_hi:
                initRubyConnection("hi");
                break;
            case R.id.maker_sort_hu:
                initRubyConnection("hu");
                break;
            case R.id.maker_sort_he:
                initRubyConnection("he");
                break;
            case R.id.maker_sort_ho:
                initRubyConnection("ho");
                break;
            case R.id.maker_sort_ma:
                initRubyConnection("ma");
                break;
            case R.id.maker_sort_mi:
                initRubyConnection("mi");
                break;
            case R.id.maker_sort_mu:
                initRubyConnection("mu");
                break;
            case R.id.maker_sort_me:
                initRubyConnection("me");
                break;
            case R.id.maker_sort_mo:
                initRubyConnection("mo");
                break;
            case R.id.maker_sort_ya:
                initRubyConnection("ya");
                break;
            case R.id.maker_sort_yu:
                initRubyConnection("yu");
                break;
            case R.id.maker_sort_yo:
                initRubyConnection("yo");
                break;
            case R.id.maker_sort_ra:
                initRubyConnection("ra");
                break;
            case R.id.maker_sort_ri:
                initRubyConnection("ri");
                break;
            case R.id.maker_sort_ru:
                initRubyConnection("ru");
                break;
            case R.id.maker_sort_re:
                initRubyConnection("re");
                break;
            case R.id.maker_sort_ro:
                initRubyConnection("ro");
                break;
            case R.id.maker_sort_wa:
                initRubyConnection("wa");
                break;
            case R.id.maker_sort_recommend:
                initConnection();
                break;
            // An unknown id sends no request, but it has already been stored in
            // mRequestedSortTypeId.
            default:
                break;
        }
    }



    /*-----------------------------------------------------------------------*/
    /**
     * メーカー一覧画面からリストクリックされたタイトル一覧画面へ遷移します
     * @param makerId メーカーID
     */
    /*-----------------------------------------------------------------------*/
    private void addFragmentStoreView(final String makerId) {
        // Without a parent listener the tap is ignored.
        if (null != mFragmentTransitionListener) {
            Map<String, String> params = new HashMap<>();
            // The destination list receives the maker id under the key "maker" through
            // ContentListEntity.
            params.put("maker", makerId);

            // 遷移先Fragmentに渡すパラメータセット
            ContentListEntity listEntity = new ContentListEntity();
            listEntity.addParams(params);

            mFragmentTransitionListener.onClickToList(listEntity);
        }
    }

    /**
     * Gives the base class the service injected in onAttach; it is null before injection.
     */
    @Override
    public DMMAuthHostService getDMMAuthHostService() {
        return dmmAuthHostService;
    }
}
