/*
 * Shows a paged list of video series for the current shop, fetched from the network either by
 * ranking or date or filtered by a kana initial, with a sort dialog, a sliding search bar and
 * toolbar reload and search buttons. sortStart maps the chosen radio id to initConnection or
 * initRubyConnection. Both of those build request parameters, pick mCurrentPage and set mLoading,
 * and both send responses to the shared mDigitalSeriesListener, which either rebuilds the adapter
 * through initializeListView or appends through addListView. mSortTypeId holds the pending choice
 * and mCurrentSortTypeId the choice last loaded; while they differ, the next request restarts at
 * page 1 and the next response rebuilds the list. Scrolling near the end calls sortStart again for
 * the next page until the adapter holds mTotalCount items, and clear cancels requests tagged
 * CONNECTION_TAG and drops its view references.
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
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
import com.galratix.app.vplayer.connection.store.GetDigitalSeriesByRubyConnection;
import com.galratix.app.vplayer.connection.store.GetDigitalSeriesConnection;
import com.galratix.app.vplayer.entity.ContentListEntity;
import com.galratix.app.vplayer.entity.connection.store.GetDigitalSeriesEntity;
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
 * 動画シリーズリスト画面
 *
 */
public class StoreDigitalSeriesList extends StoreBaseFragment {
    /**
     * Class name passed to the base constructor together with ERROR_BASE_CODE, and used as the
     * second argument of every LogUtil call in this class.
     */
    private static final String sClassName = "StoreDigitalSeriesList";
    /**
     * エラーコードベース「34」
     */
    private static final String ERROR_BASE_CODE = "34";
    /**
     * コネクションをキャンセルする判断として使用
     */
    private static final String CONNECTION_TAG = "StoreDigitalSeries";

    /**
     * Filled by AndroidSupportInjection.inject in onAttach and handed back through
     * getDMMAuthHostService; it stays null until the fragment is attached.
     */
    @Inject
    DMMAuthHostService dmmAuthHostService;

    /**
     * Filled in onAttach; its getViewLimitStatus result is sent as the v_limit parameter by both
     * initConnection and initRubyConnection, so no request can be built before attachment.
     */
    @Inject
    UserSecretsHostService userSecretsHostService;
    /**
     * sort機能 表示順
     */
    private int mSortTypeId;
    /**
     * sort機能 取得済み表示順
     */
    private int mCurrentSortTypeId;
    /**
     * 読み込んだリストの総数
     */
    private int mListSize;
    /**
     * 現在のページ数
     */
    private int mCurrentPage;
    /**
     * コネクション クラス
     */
    private GetDigitalSeriesConnection<GetDigitalSeriesEntity> mConnection ;
    /**
     * スクロールトラッカー
     */
    private ListViewScrollTracker mScrollTracker;
    /**
     * シリーズリストのアダプタ
     */
    private StoreVariousListAdapter mStoreSeriesListAdapter;

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds this fragment object; mThreadRunnable uses it to run adapter refreshes back on that
     * thread.
     */
    private Handler mHandler = new Handler();
    /**
     * LogTag
     */
    private static final String TAG = "DMMPlayer";
    /**
     * ajaxフラグ
     */
    private boolean mLoading;
    /**
     * listのY座標
     */
    private int mOffsetY;
    /**
     * 古いlistのY座標
     */
    private int mOldOffsetY;
    /**
     * fragmentの生成.破棄の指示を送るリスナー
     */
    private StoreFragmentListener mFragmentTransitionListener;
    /**
     * ListView
     */
    private ListView mListView;

    /**
     * ソートメニュー view
     */
    private View mSortMenuView;
    /**
     * ソートテーブルラジオグループ
     */
    private TableRadioGroup mSortMenuGroup;
    /**
     * ソートメニューボタン
     */
    private ImageView mListSort;
    /**
     * ソート選択ダイアログ
     */
    private AlertDialog mSortSelectDialog;
    /**
     * シリーズリストヘッダ ビュー
     */
    private View mListHeaderView;
    /**
     * シリーズリストフッタ ビュー
     */
    private View mListFooterView;
    /**
     * シリーズリストヘッダ 検索バー ビュー
     */
    private LinearLayout mSearchHeaderView;
    /**
     * シリーズリストヘッダ 検索バーダミー ビュー
     */
    private TextView mListHeaderEmpty;
    /**
     * シリーズリストヘッダ 検索結果数 ビュー
     */
    private TextView mSeriesHeaderCount;
    /**
     * 総件数
     */
    private int mTotalCount;
    /**
     * Rubyコネクション クラス
     */
    private GetDigitalSeriesByRubyConnection<GetDigitalSeriesEntity> mRubyConnection;

    /**
     * Number of rows from the end of the loaded list at which onScroll asks for the next page:
     * with 40 loaded, first visible 25 and 6 visible, 40 - 25 - 6 = 9 is within 10, so a request
     * starts.
     */
    private final int NEXT_REQUEST_POSITION = 10;

    /**
     * Passes the class name and error base code to StoreBaseFragment; sort, page and view state
     * are set later in init and initializeView.
     */
    public StoreDigitalSeriesList() {
        super(sClassName,ERROR_BASE_CODE);
    }
    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach so the injected services are already set when the
        // base class's attach handling runs.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    /**
     * 画面生成時に呼ばれる
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {
        LogUtil.V(TAG, sClassName, "onCreateView() [I N] ");

        // The base onCreateView is called only for its side effects; its returned view is
        // discarded in favour of the layout inflated by initializeView, which also assigns the
        // mListView and mSearchHeaderView used just below.
        super.onCreateView(inflater, container, savedInstanceState);
        View onCreateView = initializeView(inflater, container);

        // The tracker is built on the ListView; onScroll asks it for incremental offsets to slide
        // the search bar.
        mScrollTracker = new ListViewScrollTracker(mListView);

        mListHeaderView = inflater.inflate(R.layout.listitem_store_series_header, null);
        // Passing false for isSelectable keeps the header out of selection, and because it is a
        // header, click positions are shifted by getHeaderViewsCount in the item click handler.
        mListView.addHeaderView(mListHeaderView, null, false);

        mListHeaderEmpty = (TextView) mListHeaderView.findViewById(R.id.store_series_header_empty);
        mSeriesHeaderCount = (TextView) mListHeaderView.findViewById(R.id.store_series_header_count);

        mListFooterView = inflater.inflate(R.layout.listview_footer, null);
        // The footer stays until onResponse sees the adapter holding at least mTotalCount items
        // and removes it; initializeListView adds a new one if a later rebuild finds it gone.
        mListView.addFooterView(mListFooterView);

        onCreateView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself so the spacer height is set once, after the first
                // layout pass, when the search bar has a measured height.
                onCreateView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (mListHeaderEmpty == null) {
                    return;
                }
                if (mSearchHeaderView == null) {
                    return;
                }
                // The spacer row in the list header takes the search bar's height, so the first
                // series row starts below the space the bar occupies; if clear has already nulled
                // either view, the step is skipped.
                mListHeaderEmpty.setHeight(mSearchHeaderView.getHeight());
            }
        });

        LogUtil.V(TAG, sClassName, "onCreateView() [OUT] ");
        return onCreateView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Toolbar buttons are bound again on every resume, so the reload and search handlers
        // belong to this fragment whenever it returns to the foreground; the cast in initHeader
        // requires the host to be MainActivity.
        initHeader();
    }

    /**
     * 再表示メッソド
     */
    @Override
    protected void resume(){
        LogUtil.V(TAG, sClassName, "resume() [I N] ");

        // mInitialize comes from the base class; only a resume while it is set starts a fetch, and
        // it is then cleared so later resumes keep the loaded list. The first request is by
        // ranking, matching the mSortTypeId set in init.
        if(mInitialize){
            // クエリ設定
            String sortType = "ranking";

            // コネクション設置 ランキング順で取得
            initConnection(sortType);

            mInitialize = false;
        }

        LogUtil.V(TAG, sClassName, "resume() [OUT] ");
    }

    /**
     * 初期化
     */
    @Override
    public void init(){
        LogUtil.V(TAG, sClassName, "init() [I N] ");

        // After the base init, mSortTypeId is set to ranking and mCurrentSortTypeId to 0, so the
        // first request sees them differ: it starts at page 1, sends the sort analytics screen,
        // and its response builds a fresh list.
        super.init();

        mIsCheckServerTime = false;
        mIsAutoLogin = false;

        // ソート順
        mSortTypeId = R.id.series_sort_ranking;

        // ソート取得順
        mCurrentSortTypeId = 0;

        //ページ数
        mCurrentPage = 0;

        // リスト数
        mListSize = 0;

        //FragmentStoreリスナー
        if(getParentFragment() instanceof StoreFragmentListener){
            // The transition listener is only set when the parent fragment implements
            // StoreFragmentListener; otherwise addFragmentStoreView does nothing on item clicks.
            mFragmentTransitionListener = (StoreFragmentListener)getParentFragment();

        }

        LogUtil.V(TAG, sClassName, "init() [OUT] ");
    }

    /**
     * 終了処理
     */
    @Override
    public void clear(){
        LogUtil.V(TAG, sClassName, "clear() [I N] ");

        // In-flight requests of either kind are cancelled through the same tag they were sent with
        // before their references are dropped.
        if(mConnection != null){
            mConnection.cancelAll(CONNECTION_TAG);
            mConnection = null;
        }

        if(mRubyConnection != null){
            mRubyConnection.cancelAll(CONNECTION_TAG);
            mRubyConnection = null;
        }

        if(mStoreSeriesListAdapter != null){
            mStoreSeriesListAdapter.clearItems();
            // mListSize is read back from the emptied adapter so it matches the cleared item count
            // before the adapter reference is dropped.
            mListSize = mStoreSeriesListAdapter.getCount();
            mStoreSeriesListAdapter = null;
        }

        // A showing sort dialog is dismissed before its reference is dropped; a later click on the
        // sort button would build a new one.
        if(mSortSelectDialog != null){
            if(mSortSelectDialog.isShowing()){
                mSortSelectDialog.dismiss();
            }
            mSortSelectDialog = null;
        }

        if(mScrollTracker != null){
            mScrollTracker.clear();
            mScrollTracker = null;
        }

        // Listeners and adapter are detached from the ListView so its callbacks no longer reach
        // this fragment's handlers after clear.
        if(mListView != null){
            mListView.setOnItemClickListener(null);
            mListView.setOnScrollListener(null);
            mListView.setAdapter(null);
            mListView = null;
        }

        if(null != mListSort){
            mListSort.setOnClickListener(null);
            mListSort = null;
        }

        if(mSortMenuGroup != null){
            mSortMenuGroup.setOnCheckedChangeListener(null);
            mSortMenuGroup = null;
        }

        mSearchHeaderView = null;
        mListHeaderView = null;
        mListFooterView = null;
        mSortMenuView = null;
        mListHeaderEmpty = null;
        mSeriesHeaderCount = null;

        mFragmentTransitionListener = null;

        // super.clear runs last, after this class has released its own requests, dialog and views.
        super.clear();

        LogUtil.V(TAG, sClassName, "clear() [OUT] ");
    }

    /**
     * 初期化
     * @param inflater
     * @param container
     * @return
     */
    private View initializeView(LayoutInflater inflater, ViewGroup container) {
        LogUtil.V(TAG, sClassName, "initializeView() [INF]");
        // mLoading starts false so scroll events are not blocked before any request;
        // initConnection raises it when resume starts the first fetch.
        mLoading = false;

        // Inflated with attachToRoot false; onCreateView returns this view for the fragment
        // manager to attach.
        View onCreateView = inflater.inflate(R.layout.fragment_store_series_list,
                container, false);

        mListView = (ListView) onCreateView.findViewById(R.id.store_series_list_view);

        // The search bar is kept so the list header spacer can match its height and onScroll can
        // slide it with setTranslationY.
        mSearchHeaderView = (LinearLayout) onCreateView.findViewById(R.id.store_series_list_search_header);

        // ダイアログ用ビュー生成
        mSortMenuView = inflater.inflate(
                R.layout.dialog_series_list_sort_menu,
                (ViewGroup) mParentActivity
                .findViewById(R.id.series_sort));

        mListSort = (ImageView) onCreateView.findViewById(R.id.store_series_list_sort);

        mListSort.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The sort dialog is built once, lazily, on the first click while the activity is
                // present, and is reused afterwards with mSortMenuView as its content.
                if (mSortSelectDialog == null && mParentActivity != null) {
                    // ダイアログ作成
                    AlertDialog.Builder builder;
                    // On API level 14 and above the dialog uses the Holo light theme; older
                    // versions get the default builder.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                        builder = new AlertDialog.Builder(
                                mParentActivity,
                                AlertDialog.THEME_HOLO_LIGHT);
                    } else {
                        builder = new AlertDialog.Builder(
                                mParentActivity);
                    }
                    builder.setView(mSortMenuView);

                    builder.setPositiveButton(
                            R.string.store_common_dialog_positive, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Only when the chosen sort differs from the one loaded are
                                    // pending requests of both kinds cancelled, so a late page of
                                    // the old sort cannot be appended to the new list. sortStart
                                    // runs either way; with an unchanged choice the request
                                    // builders take their paging branch.
                                    if (mSortTypeId != mCurrentSortTypeId) {
                                        synchronized (this) {
                                            if (mConnection != null) {
                                                mConnection.cancelAll(CONNECTION_TAG);
                                                mConnection = null;
                                            }
                                            if (mRubyConnection != null) {
                                                mRubyConnection.cancelAll(CONNECTION_TAG);
                                                mRubyConnection = null;
                                            }
                                        }
                                    }
                                    sortStart();
                                }
                            });
                    // Cancelling the dialog restores the pending choice to the loaded one, so the
                    // next OK does not act on a radio change the user backed out of.
                    builder.setOnCancelListener(new DialogInterface.OnCancelListener(){
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            // 選択キャンセルの場合は、選択位置を戻す
                            mSortTypeId = mCurrentSortTypeId;
                        }
                    });

                    mSortSelectDialog = builder.create();
                } else {
                    LogUtil.V(TAG, sClassName, "mListSort onClick() [INF] mSortSelectDialog is created");
                }

                int menuId = mCurrentSortTypeId;

                // Each time the dialog opens, the radio group is set to the sort actually loaded,
                // not to the pending one.
                mSortMenuGroup.check(menuId);
                mSortSelectDialog.show();
            }
        });

        mSortMenuGroup = (TableRadioGroup) mSortMenuView.findViewById(R.id.series_sort_menu);

        mSortMenuGroup.setOnCheckedChangeListener(new TableRadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(TableRadioGroup group, int checkedId) {
                // A radio change only records the pending id; nothing is fetched until the
                // dialog's OK button calls sortStart.
                mSortTypeId = checkedId;
            }
        });

        return onCreateView;
    }

    /**
     * コネクションの初期化
     * @param sortType
     */
    private void initConnection(String sortType){
        // Requests need the activity for the application context and error toasts, so nothing is
        // sent without it and mLoading stays unchanged.
        if (mParentActivity == null) {
            return;
        }

        LogUtil.V(TAG, sClassName, "initConnection() [I N]");

        synchronized (this) {
            // mLoading is raised before the page check below; the all-loaded branch lowers it
            // again before returning.
            mLoading = true;
        }

        LogUtil.D(TAG, sClassName, "initConnection() [INF] mShopName:" + mShopName);
        LogUtil.D(TAG, sClassName, "initConnection() [INF] sortType:" + sortType);

        // Page selection: a new sort restarts at page 1 and records an analytics screen; a first
        // fetch with the same sort goes to page 1; otherwise the page is advanced unless the
        // adapter already holds mTotalCount items. Example: 30 of 100 loaded on page 1 gives page
        // 2, while 100 of 100 returns with no request.
        if (mSortTypeId != mCurrentSortTypeId) {
            mCurrentPage = 1;
            //sort変更時にGA送信
            if (getActivity() != null) {
                AnalyticsManager analyticsManager = AnalyticsManager.getInstance((DMMApplication)getActivity().getApplication());
                // The screen name follows r18/android/digital/<shop>/-/series/=/sort=<sortType>/,
                // so choosing date ends the name in sort=date/.
                StringBuilder screenName = new StringBuilder("r18/android/digital/");
                screenName.append(mShopName);
                screenName.append("/-/series/=/sort=");
                screenName.append(sortType);
                screenName.append("/");
                analyticsManager.sendScreenName(screenName.toString());
            }
        }else if (mCurrentPage == 0) {
            mCurrentPage = 1;
        }else{
            if(mStoreSeriesListAdapter != null){
                if(mStoreSeriesListAdapter.getCount() >= mTotalCount){
                    mLoading = false;
                    return;
                }
            }
            mCurrentPage++;
        }
        LogUtil.D(TAG, sClassName, "initRubyConnection() [INF] mCurrentPage:" + mCurrentPage);

        Map params = new HashMap<>();
        // Page 1 is sent with a null page value and later pages as decimal strings, so page 2
        // becomes "2".
        if (1 >= mCurrentPage) {
            params.put("page", null);
        } else {
            params.put("page", String.valueOf(mCurrentPage));
        }
        params.put("shop_name", mShopName);
        params.put("sort", sortType);
        params.put("sub_shop_name", null);
        params.put("v_limit",userSecretsHostService.getViewLimitStatus());
        params.put("device", "sp");

        // The request shares mDigitalSeriesListener with the kana request; the Volley error
        // listener given here handles failures reported through that channel.
        mConnection = new GetDigitalSeriesConnection<GetDigitalSeriesEntity>(
                mParentActivity.getApplicationContext(),
                params,
                GetDigitalSeriesEntity.class,
                mDigitalSeriesListener,
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Errors that arrive after the fragment has lost its activity or been
                        // removed are dropped without touching the paging state.
                        if(mParentActivity == null){
                            return;
                        }
                        if(!isAdded()){
                            return;
                        }
                        LogUtil.D(TAG, sClassName, "SeriesList onErrorResponse() [ERR] error:" + error.getMessage());
                        synchronized (this) {
                            // The page is stepped back so the next scroll or OK asks for the same
                            // page again: a failed page 3 leaves mCurrentPage at 2, and the next
                            // call advances it to 3.
                            mCurrentPage--;
                            mLoading = false;
                            mConnection = null;
                            mRubyConnection = null;
                        }
                        ToastUtil toastUtil = new ToastUtil(mParentActivity.getApplicationContext());
                        // This request's failure toast carries 3402, distinct from 3403 in the
                        // kana path and 3401 in the shared listener.
                        toastUtil.showToast(getString(R.string.error_msg_toast, "3402"));
                    }
                });

        // コネクション接続
        mConnection.connectionCojp(CONNECTION_TAG);

        LogUtil.V(TAG, sClassName, "initConnection() [OUT]");
    }

    /**
     * Rubyコネクションの初期化
     *
     * @param ruby
     */
    private void initRubyConnection(String ruby) {
        // Same activity guard, mLoading handling and page selection as initConnection; only the
        // analytics name and the parameters differ.
        if (mParentActivity == null) {
            return;
        }

        LogUtil.V(TAG, sClassName, "initRubyConnection() [I N] ");

        synchronized (this) {
            mLoading = true;
        }

        LogUtil.D(TAG, sClassName, "initRubyConnection() [INF] ruby:" + ruby);
        LogUtil.D(TAG, sClassName, "initRubyConnection() [INF] mShopName:" + mShopName);

        // A new kana filter sends a screen name ending in keyword=<label>/sort=ruby/, so "か,が"
        // yields .../keyword=ka/sort=ruby/.
        if (mSortTypeId != mCurrentSortTypeId) {
            mCurrentPage = 1;
            //sort変更時にGA送信
            if (getActivity() != null) {
                AnalyticsManager analyticsManager = AnalyticsManager.getInstance((DMMApplication)getActivity().getApplication());
                StringBuilder screenName = new StringBuilder("r18/android/digital/");
                screenName.append(mShopName);
                screenName.append("/-/series/=/keyword=");
                // Each kana group passed by sortStart maps to a fixed ASCII label; the strings
                // must match those in sortStart exactly or the label falls to the default.
                if(ruby.equals("あ")) {
                    screenName.append("a");
                } else if(ruby.equals("い")) {
                    screenName.append("i");
                } else if(ruby.equals("う")) {
                    screenName.append("u");
                } else if(ruby.equals("え")) {
                    screenName.append("e");
                } else if(ruby.equals("お")) {
                    screenName.append("o");
                } else if(ruby.equals("か,が")) {
                    screenName.append("ka");
                } else if(ruby.equals("き,ぎ")) {
                    screenName.append("ki");
                } else if(ruby.equals("く,ぐ")) {
                    screenName.append("ku");
                } else if(ruby.equals("け,げ")) {
                    screenName.append("ke");
                } else if(ruby.equals("こ,ご")) {
                    screenName.append("ko");
                } else if(ruby.equals("さ,ざ")) {
                    screenName.append("sa");
                } else if(ruby.equals("し,じ")) {
                    screenName.append("si");
                } else if(ruby.equals("す,ず")) {
                    screenName.append("su");
                } else if(ruby.equals("せ,ぜ")) {
                    screenName.append("se");
                } else if(ruby.equals("そ,ぞ")) {
                    screenName.append("so");
                } else if(ruby.equals("た,だ")) {
                    screenName.append("ta");
                } else if(ruby.equals("ち,ぢ")) {
                    screenName.append("ti");
                } else if(ruby.equals("つ,づ")) {
                    screenName.append("tu");
                } else if(ruby.equals("て,で")) {
                    screenName.append("te");
                } else if(ruby.equals("と,ど")) {
                    screenName.append("to");
                } else if(ruby.equals("な")) {
                    screenName.append("na");
                } else if(ruby.equals("に")) {
                    screenName.append("ni");
                } else if(ruby.equals("ぬ")) {
                    screenName.append("nu");
                } else if(ruby.equals("ね")) {
                    screenName.append("ne");
                } else if(ruby.equals("の")) {
                    screenName.append("no");
                } else if(ruby.equals("は,ば,ぱ")) {
                    screenName.append("ha");
                } else if(ruby.equals("ひ,び,ぴ")) {
                    screenName.append("hi");
                } else if(ruby.equals("ふ,ぶ,ぷ")) {
                    screenName.append("hu");
                } else if(ruby.equals("へ,べ,ぺ")) {
                    screenName.append("he");
                } else if(ruby.equals("ほ,ぼ,ぽ")) {
                    screenName.append("ho");
                } else if(ruby.equals("ま")) {
                    screenName.append("ma");
                } else if(ruby.equals("み")) {
                    screenName.append("mi");
                } else if(ruby.equals("む")) {
                    screenName.append("mu");
                } else if(ruby.equals("め")) {
                    screenName.append("me");
                } else if(ruby.equals("も")) {
                    screenName.append("mo");
                } else if(ruby.equals("や")) {
                    screenName.append("ya");
                } else if(ruby.equals("ゆ")) {
                    screenName.append("yu");
                } else if(ruby.equals("よ")) {
                    screenName.append("yo");
                } else if(ruby.equals("ら")) {
                    screenName.append("ra");
                } else if(ruby.equals("り")) {
                    screenName.append("ri");
                } else if(ruby.equals("る")) {
                    screenName.append("ru");
                } else if(ruby.equals("れ")) {
                    screenName.append("re");
                } else if(ruby.equals("ろ")) {
                    screenName.append("ro");
                } else if(ruby.equals("わ")) {
                    screenName.append("wa");
                } else if(ruby.equals("を")) {
                    screenName.append("wo");
                } else if(ruby.equals("ん")) {
                    screenName.append("nn");
                } else {
                    // Any initial not in the chain above is reported as a.
                    screenName.append("a");
                }
                screenName.append("/sort=ruby/");
                analyticsManager.sendScreenName(screenName.toString());

            }
        }else if (mCurrentPage == 0) {
            mCurrentPage = 1;
        }else{
            if(mStoreSeriesListAdapter != null){
                if(mStoreSeriesListAdapter.getCount() >= mTotalCount){
                    mLoading = false;
                    return;
                }
            }
            mCurrentPage++;
        }
        LogUtil.D(TAG, sClassName, "initRubyConnection() [INF] mCurrentPage:" + mCurrentPage);
        Map params = new HashMap<>();
        // Same page encoding as initConnection: page 1 is null and later pages are decimal
        // strings.
        if (1 >= mCurrentPage) {
            params.put("page", null);
        } else {
            params.put("page", String.valueOf(mCurrentPage));
        }
        params.put("shop_name", mShopName);
        // The sort is fixed to ruby; the selected kana group goes in initial, with voiced variants
        // separated by commas as sortStart supplies them.
        params.put("sort", "ruby");
        params.put("is_adult", true);
        params.put("sub_shop_name", null);
        params.put("initial", ruby);
        params.put("v_limit", userSecretsHostService.getViewLimitStatus());

        // Responses go to the same mDigitalSeriesListener as initConnection, which is why
        // onResponse clears both connection fields.
        mRubyConnection = new GetDigitalSeriesByRubyConnection<GetDigitalSeriesEntity>(
                mParentActivity.getApplicationContext(),
                params,
                GetDigitalSeriesEntity.class,
                mDigitalSeriesListener,
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if(mParentActivity == null){
                            return;
                        }
                        if(!isAdded()){
                            return;
                        }
                        LogUtil.D(
                                TAG, sClassName,
                                "SeriesList onErrorResponse() [ERR] error:" + error.getMessage());
                        synchronized (this) {
                            // Same rollback as the ranking request's error path, with 3403 in the
                            // toast.
                            mCurrentPage--;
                            mLoading = false;
                            mConnection = null;
                            mRubyConnection = null;
                        }
                        ToastUtil toastUtil =
                                new ToastUtil(mParentActivity.getApplicationContext());
                        toastUtil.showToast(getString(R.string.error_msg_toast, "3403"));
                    }
                });

        // コネクション接続
        mRubyConnection.connectionCojp(CONNECTION_TAG);

        LogUtil.V(TAG, sClassName, "initRubyConnection() [OUT]");
    }

    /**
     * 動画リストの初期化
     *
     * @param mData
     */
    private void initializeListView(GetDigitalSeriesEntity.Data mData) {
        // Without the activity, loader manager or list view the rebuild is skipped, leaving the
        // previous adapter in place.
        if (mParentActivity == null) {
            return;
        }
        if (mLoaderManager == null) {
            return;
        }
        if (mListView == null) {
            return;
        }
        ArrayList<VariousListItem> content = new ArrayList<VariousListItem>();

        // Scroll offsets restart at zero because the rebuilt list starts from its top, so the
        // search bar's translation is measured from there.
        mOffsetY = 0;
        mOldOffsetY = 0;

        LogUtil.V(TAG, sClassName, "initializeListView() [I N] ");
        // An existing adapter is emptied and notified before it is replaced; if an earlier full
        // load removed the footer, a new one is inflated and added so paging shows it again.
        if (mStoreSeriesListAdapter != null) {
            mStoreSeriesListAdapter.clearItems();
            mListSize = mStoreSeriesListAdapter.getCount();
            mStoreSeriesListAdapter.notifyDataSetChanged();
            mStoreSeriesListAdapter = null;
            if (mListFooterView == null && mListView != null) {
                mListFooterView = mParentActivity
                        .getLayoutInflater().inflate(R.layout.listview_footer,
                        null);
                mListView.addFooterView(mListFooterView);
            }
        }

        // A null data block or null series list yields an empty adapter rather than an error.
        if ((mData == null) || (mData.mSeriesList == null)) {
        } else {
            // Each series becomes one VariousListItem with id, title, comment and package image
            // URL; addListView uses the same mapping.
            for (GetDigitalSeriesEntity.DigitalSeries mSeries : mData.mSeriesList) {
                VariousListItem Item = new VariousListItem();
                Item.mId = mSeries.mSeriesId;
                Item.mTitle = mSeries.mSeries;
                Item.mDescription = mSeries.mSeriesComment;
                Item.mImageUrl = mSeries.mPackageImageUrl;

                content.add(Item);
            }
        }
        mStoreSeriesListAdapter =
                new StoreVariousListAdapter(mParentActivity, mLoaderManager,
                        R.layout.listitem_store_series);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The header row occupies position 0, so position 1 maps to adapter item 0.
                int itemPosition = position - mListView.getHeaderViewsCount();
                LogUtil.V(TAG, sClassName, "onItemClick() [INF] position:" + position);
                LogUtil.V(TAG, sClassName, "onItemClick() [INF] itemPosition:" + itemPosition);

                // A null item returns without navigating.
                VariousListItem item = (VariousListItem)mStoreSeriesListAdapter.getItem(itemPosition);
                if(item == null){
                    return;
                }

                // Fragment画面遷移
                addFragmentStoreView(item.mId);
            }
        });

        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Scroll handling waits for a non-empty list, live views and no request in flight;
                // while loading, the search bar does not move and no new page is requested.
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
                mOffsetY += mScrollTracker.calculateIncrementalOffset(firstVisibleItem, visibleItemCount);

                // up is the change in offset since the last event: a positive value moves the bar
                // up, clamped at minus its height, and a negative one moves it down, clamped at 0.
                // With height 120 at y 0, up 50 gives -50, then up 100 gives max(-150, -120) =
                // -120; up -30 from -120 gives -90.
                int up = mOldOffsetY - mOffsetY;

                int y;
                if (up > 0) {
                    y = Math.max((int)(mSearchHeaderView.getY()) - up, -mSearchHeaderView.getHeight());
                } else {
                    y = Math.min((int)(mSearchHeaderView.getY()) - up, 0);
                }
                mSearchHeaderView.setTranslationY(y);

                // After the offset is stored, a page is requested only when fewer than mTotalCount
                // items are loaded and the last loaded row is within NEXT_REQUEST_POSITION rows of
                // the visible range; sortStart keeps the current sort, so the builders take their
                // paging branch.
                mOldOffsetY = mOffsetY;

                //未取得の件数があれば
                if (mTotalCount > mListSize) {
                  //末尾に近づいたら
                  if(mListSize - firstVisibleItem - visibleItemCount <= NEXT_REQUEST_POSITION){
                      //リクエストへ
                      sortStart();
                  }
              }
            }
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

              }
        });

        // The adapter is attached first and then filled, and mListSize is read back so the scroll
        // check compares against the count the adapter reports.
        mListView.setAdapter(mStoreSeriesListAdapter);

        mStoreSeriesListAdapter.setItems(content);

        mListSize = mStoreSeriesListAdapter.getCount();

        // The refresh thread only posts notifyDataSetChanged to mHandler, so the change notice
        // runs after this method returns, on the handler's thread.
        Thread mThread = new Thread(mThreadRunnable);
        mThread.start();

        LogUtil.V(TAG, sClassName, "initializeListView() [OUT] ");
        return;
    }

    private void initHeader() {
        // Requires the host activity to be MainActivity; any other host fails on this cast.
        MainActivity activity = (MainActivity)mParentActivity;

        // リロードボタンの初期化
        activity.getToolbarController().settingButtonItem(ToolbarController.ToolbarItemTag.RELOAD, new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The reload click is ignored unless this fragment is added and is the one
                // currently in store_fragment_container.
                if (!isAdded()) {
                    return;
                }
                FragmentManager fm = getParentFragmentManager();
                Fragment fragment = fm.findFragmentById(R.id.store_fragment_container);
                if(!(fragment instanceof StoreDigitalSeriesList)){
                    return;
                }

                //onErrorResponse処理でmConnectionをnullにするので同期をとる
                synchronized (this) {

                    // Both request kinds are cancelled and mLoading is raised, which blocks
                    // scroll-triggered paging until the reload's response or error lowers it.
                    if (mConnection != null) {
                        mConnection.cancelAll(CONNECTION_TAG);
                        mConnection = null;
                    }

                    if (mRubyConnection != null) {
                        mRubyConnection.cancelAll(CONNECTION_TAG);
                        mRubyConnection = null;
                    }

                    mLoading = true;
                }

                // Setting the loaded sort to 0 makes it differ from mSortTypeId, so sortStart
                // restarts at page 1 and the response rebuilds the list instead of appending.
                mCurrentSortTypeId = 0;
                sortStart();

                // The search bar returns to its resting position, matching the offsets that
                // initializeListView resets.
                if (mSearchHeaderView != null) {
                    mSearchHeaderView.setTranslationY(0);
                }
            }
        });

        // 検索実行ボタンの初期化
        activity.getToolbarController().settingButtonItem(ToolbarController.ToolbarItemTag.SEARCH, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The button's selected state flips on each click.
                v.setSelected(!v.isSelected());
                // ショップ名先頭の g を除く
                String shopName = mShopName;
                // A leading g is removed from the shop name before it is passed on; a null name is
                // passed as null.
                if(shopName != null && shopName.startsWith("g")){
                    shopName = mShopName.substring(1);
                }

                // MainActivity switches to the search screen with the store screen type, the
                // digital category and this shop's name.
                if(isAdded()) {
                    // 現在開いているショップ名を渡して、表示させる種類もこのショップのものにする
                    ((MainActivity)getActivity()).displaySwitchingSearchFragment(
                            ToolbarController.ScreenType.STORE_SCREEN,
                            "digital", shopName);
                }
            }
        });

    }

    /**
     * 動画リストの加筆処理
     *
     * @param data
     */
    private void addListView(GetDigitalSeriesEntity.Data data) {
        // Appending needs the adapter built by initializeListView; if it or the ListView is gone,
        // the page is dropped.
        if(mStoreSeriesListAdapter == null){
            return;
        }
        if(mListView == null){
            return;
        }
        ArrayList<VariousListItem> content = new ArrayList<VariousListItem>();
        LogUtil.V(TAG, sClassName, "addListView() [I N] ");


        if ((data == null) || (data.mSeriesList == null)) {
        } else {
            for (GetDigitalSeriesEntity.DigitalSeries mSeries : data.mSeriesList) {
                VariousListItem Item = new VariousListItem();
                Item.mId = mSeries.mSeriesId;
                Item.mTitle = mSeries.mSeries;
                Item.mDescription = mSeries.mSeriesComment;
                Item.mImageUrl = mSeries.mPackageImageUrl;

                content.add(Item);
            }
        }

        // The new page's items go to the adapter through setItems, and mListSize is read back from
        // the adapter's count, which onScroll compares with mTotalCount.
        mStoreSeriesListAdapter.setItems(content);
        mListSize = mStoreSeriesListAdapter.getCount();

        Thread mThread = new Thread(mThreadRunnable);
        mThread.start();

        LogUtil.V(TAG, sClassName, "addListView() [OUT] ");

        return;
    }

    /**
     * sortボタン処理
     */
    private void sortStart(){
        // Maps the pending radio id to a request: ranking and date go through initConnection, each
        // kana button through initRubyConnection with its initial group. Whether the request
        // starts a new list or loads the next page is decided inside those methods from
        // mSortTypeId and mCurrentSortTypeId.
        switch (mSortTypeId) {
        case R.id.series_sort_ranking:
            initConnection("ranking");
            break;
        case R.id.series_sort_date:
            initConnection("date");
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
        // An id not listed, including 0, sends nothing.
        default:
            break;
        }
    }
    /**
     * スレッド用
     */
    private Runnable mThreadRunnable = new Runnable() {
        @Override
        public void run() {
          // The background thread only posts to mHandler; the adapter is checked again when the
          // posted task runs, since clear may have dropped it by then.
          mHandler.post(new Runnable() {
              @Override
              public void run() {
                  if (mStoreSeriesListAdapter != null) {
                      mStoreSeriesListAdapter.notifyDataSetChanged();
                  }
                }
           });
        }
    };

    /**
     * Navigation wraps the series id as the series parameter of a ContentListEntity and passes it
     * to the parent listener; without a listener the click is ignored.
     */
    private void addFragmentStoreView(final String seriesId) {
        if(mFragmentTransitionListener != null){
            Map<String, String>params = new HashMap<String, String>();
            params.put("series", seriesId);
            ContentListEntity entity = new ContentListEntity();
            entity.addParams(params);

            mFragmentTransitionListener.onClickToList(entity);
        }
    }
    /**
     * データ取得リスナー イベント
     */
    private DmmListener<GetDigitalSeriesEntity> mDigitalSeriesListener = new DmmListener<GetDigitalSeriesEntity>() {

        @Override
        public void onResponse(GetDigitalSeriesEntity response) {

            // A null header count view means clear has released the views, so the response is
            // ignored and mLoading and the connection fields are left as they were.
            if(mSeriesHeaderCount == null){
                return;
            }
            // Empty data ends the load and clears both connections but leaves mCurrentPage and the
            // list unchanged.
            if(response.getData() == null){
                synchronized (this) {
                    mLoading = false;
                    mConnection = null;
                    mRubyConnection = null;
                }
                return;
            }
            if(!isAdded()){
                return;
            }

            LogUtil.V(TAG, sClassName, "onResponse() [I N]");

            synchronized (this) {
                // A missing adapter or a sort change since the last load rebuilds the list;
                // otherwise the page is appended.
                if (mStoreSeriesListAdapter == null) {
                    // シリーズリスト初期化
                    initializeListView(response.getData());
                }else if(mCurrentSortTypeId != mSortTypeId){
                    // シリーズリスト初期化
                    initializeListView(response.getData());
                }else {
                    // シリーズリスト 加筆処理
                    addListView(response.getData());
                }

                // Recording the sort just loaded makes later requests with the same choice take
                // the paging branch; mTotalCount from this response sets the paging limit and the
                // header count text.
                mCurrentSortTypeId = mSortTypeId;
                mTotalCount = response.getData().mSeriesTotal;
                mSeriesHeaderCount.setText(getString(R.string.store_series_header_count_format,StringUtil.moneyFormat(mTotalCount)));

                if(mStoreSeriesListAdapter != null){
                    // Once the adapter holds at least mTotalCount items the footer is removed, and
                    // mListFooterView is nulled so initializeListView knows to add a new one.
                    if(mStoreSeriesListAdapter.getCount() >= mTotalCount){
                        if(mListView != null && mListFooterView != null){
                            mListView.removeFooterView(mListFooterView);
                            mListFooterView = null;
                        }
                    }
                }

                // mLoading is lowered last, after the list, total and footer have been updated.
                mLoading = false;
                mConnection = null;
                mRubyConnection = null;
            }

            LogUtil.V(TAG, sClassName, "onResponse() [OUT]");
        }

        @Override
        public void onErrorResponse(DmmApiError error) {
            if(mParentActivity == null){
                return;
            }
            if(!isAdded()){
                return;
            }

            LogUtil.D(TAG, sClassName, "onErrorResponse() [ERR] error:" + error.getErrorMessage());
            synchronized (this) {
                // API errors reported through the listener roll back the page and end the load, as
                // the Volley error handlers do, with 3401 in the toast.
                mCurrentPage--;
                mLoading = false;
                mConnection = null;
                mRubyConnection = null;
            }
            ToastUtil toastUtil = new ToastUtil(mParentActivity.getApplicationContext());
            toastUtil.showToast(getString(R.string.error_msg_toast, "3401"));
        }

    };

    /**
     * Returns the service injected in onAttach to callers of the base-class method.
     */
    @Override
    public DMMAuthHostService getDMMAuthHostService() {
        return dmmAuthHostService;
    }
}
