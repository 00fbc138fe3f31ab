/*
 * Shows a ranking list of monthly-plan titles and, when a row is tapped, opens that title's
 * details. The first onResume, a changed login or the toolbar reload button calls
 * autoLoginConnection. On other resumes the existing adapter is re-bound and the saved scroll
 * position is restored. initConnection builds the ranking request from mNavi2, mShopName and the
 * category name, and mMonthlyRankingListListener passes the returned data to initializeListView,
 * which turns each entry into a MonthlyRankingListItem row. On the store tab a row click goes to
 * addContentDetailFragmentView; on the monthly tab it fetches details and shows
 * MonthlyDetailDialogFragment. onPause saves the scroll position and onDestroy releases the views
 * and the adapter.
 */
package com.galratix.app.vplayer.fragment.store;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.connection.core.DmmApiError;
import com.galratix.app.connection.core.DmmListener;
import com.galratix.app.connection.core.DmmRequestHolder;
import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;
import com.galratix.app.util2.ToastUtil;
import com.galratix.app.vplayer.DMMApplication;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.activity.MainActivity;
import com.galratix.app.vplayer.adapter.store.StoreMonthlyRankingListAdapter;
import com.galratix.app.vplayer.analytics.AnalyticsManager;
import com.galratix.app.vplayer.connection.GetMonthlyDetailConnection;
import com.galratix.app.vplayer.connection.store.GetMonthlyRankingConnection;
import com.galratix.app.vplayer.define.Define;
import com.galratix.app.vplayer.entity.connection.GetMonthlyDetailEntity;
import com.galratix.app.vplayer.entity.connection.store.GetMonthlyRankingEntity;
import com.galratix.app.vplayer.fragment.MonthlyDetailDialogFragment;
import com.galratix.app.vplayer.fragment.base.StoreMonthlyBaseFragment;
import com.galratix.app.vplayer.parts.store.MonthlyRankingListItem;
import com.galratix.app.movieplayer.util.LogUtil;
import com.galratix.app.movieplayer.utility.ImageUtil;
import com.galratix.app.vplayer.utility.LoginUtil;
import com.galratix.app.vplayer.utility.ToolbarController;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * 月額ランキング一覧画面
 */
public class StoreMonthlyRankingList extends StoreMonthlyBaseFragment {

    /**
     * Used in every log line and passed to the base constructor together with ERROR_BASE_CODE.
     */
    private static final String ClassName = "StoreMonthlyRankingList";

    private static final String TAG = "DMMPlayer";

    /**
     * Two digits are appended to this prefix to form the code shown in error toasts: "5101"
     * ranking transport error, "5102" ranking API error, "5103" detail API error, "5104" detail
     * transport error.
     */
    public static final String ERROR_BASE_CODE = "51";

    /**
     * ランキングリスト
     */
    private ListView mListView;

    /**
     * リストのヘッダービュー
     */
    private View mListHeaderView;

    /**
     * ListViewが空の場合に表示するビュー
     */
    private View mListEmptyView;

    /**
     * ランキングリストアダプター
     */
    private StoreMonthlyRankingListAdapter mRankingListAdapter;

    /**
     * ヘッダータイトル
     */
    private TextView mTitleView;

    /**
     * コンテントローダーマネージャー
     */
    private LoaderManager mLoaderManager;

    /**
     * 表示位置
     */
    private int mPosition;

    /**
     * 表示位置
     */
    private int mPositiony;

    /**
     * ヘッダータイトル
     */
    private String mHeaderTitle;

    /**
     * カテゴリ名
     */
    private String mCategoryName;

    /**
     * ハンドラ
     */
    private Handler mHandler = new Handler();

    /**
     * FanzaTV Plusのユーザかどうか
     */
    private Boolean mIsFanzaTVPlusUser = false;

    /**
     * Injected by Dagger in onAttach and returned to the base class through getDMMAuthHostService.
     */
    @Inject
    DMMAuthHostService dmmAuthHostService;

    /**
     * Supplies the v_limit value for both requests and the user secrets that onResume compares
     * against mMemberId to detect a login change.
     */
    @Inject
    UserSecretsHostService userSecretsHostService;

    public StoreMonthlyRankingList() {
        // Hands the log name and the error-code prefix to the base fragment.
        super(ClassName, ERROR_BASE_CODE);
    }

    @Override
    public void onAttach(final Context context) {
        // Injection runs before super.onAttach so that both services are set before the base
        // class's attach logic or any later callback reads them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    /*
     * ライフサイクルメソッド
     */
    // --------------------------------------------------------------------------------------------

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        LogUtil.V(TAG, ClassName, "onCreate() [I N]");
        super.onCreate(savedInstanceState);

        // 表示位置
        mPosition = 0;
        // Scroll state and header text start from the top and empty on every creation;
        // mCategoryName is read from the arguments later, in onCreateView.
        mPositiony = 0;
        mHeaderTitle = "";
        mCategoryName = null;

        LogUtil.V(TAG, ClassName, "onCreate() [OUT]");
    }

    @Override
    public View onCreateView(
            final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        LogUtil.V(TAG, ClassName, "onCreateView() [I N]");
        super.onCreateView(inflater, container, savedInstanceState);

        // With no container the fragment has no view, and none of the list, header or title fields
        // are assigned.
        if (DmmCommonUtil.isEmpty(container)) {
            return null;
        }

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_store_monthly_ranking_list, container, false);

        mListView = root.findViewById(R.id.store_monthly_ranking_list_view);
        // Kept for the adapter; initializeListView stops early if this is null, which it is again
        // after onDestroy.
        mLoaderManager = getLoaderManager();

        // Requires arguments to be set; a missing "category_name" key gives null, which is handled
        // just below.
        mCategoryName = getArguments().getString("category_name");

        // The title header is added as a non-selectable header, so every adapter row is shifted
        // down by one list position; the click listener subtracts the header count to undo this.
        mListHeaderView = inflater.inflate(R.layout.listitem_store_monthly_ranking_header, null);
        // Not attached here; initializeListView adds it as a second header only when the ranking
        // comes back empty.
        mListEmptyView = inflater.inflate(R.layout.listitem_empty_item, null);
        mListView.addHeaderView(mListHeaderView, null, false);

        mTitleView = mListHeaderView.findViewById(R.id.store_monthly_ranking_header_title);
        // A null or empty category leaves the title built from an empty string.
        if (mCategoryName != null && mCategoryName.length() > 0) {
            mHeaderTitle = mCategoryName;
        } else {
            mHeaderTitle = "";
        }

        // "fanzatvplus" uses the weekly title format, matching the term=week parameter sent in
        // initConnection; every other navigation value uses the store ranking format.
        if (mNavi2.equals("fanzatvplus")) {
            mTitleView.setText(getString(R.string.monthly_week_ranking_header_title_format, mHeaderTitle));
        } else {
            mTitleView.setText(getString(R.string.store_monthly_ranking_header_title_format, mHeaderTitle));
        }

        //解析
        if (getActivity() != null) {
            // The screen name embeds mShopName; it is sent only while an activity is attached.
            AnalyticsManager.getInstance((DMMApplication) getActivity().getApplication()).
                    sendScreenName("r18/android/monthly/" + mShopName + "/-/ranking/");
        }
        // ご利用されているユーザーがplus版かどうか
        mIsFanzaTVPlusUser = getArguments().getBoolean("is_fanzatvplus_user", false);

        LogUtil.V(TAG, ClassName, "onCreateView() [OUT]");
        return root;
    }

    @Override
    public void onResume() {
        LogUtil.V(TAG, ClassName, "onResume() [I N]");
        super.onResume();

        LogUtil.D(TAG, ClassName, "onResume() [INF] mInitialize:" + mInitialize);
        LogUtil.D(TAG, ClassName, "onResume() [INF] mMemberId:" + mMemberId);

        // Only the first resume takes this branch, and clearing the flag sends every later resume
        // to the login-change check.
        if (mInitialize) {
            // ログインチェック
            autoLoginConnection();
            mInitialize = false;
        } else {
            // Compares the member id saved earlier with the current user secrets; if they differ,
            // the list is reloaded through autoLoginConnection instead of reusing old data.
            if (LoginUtil.isLoginStatusChanged(mMemberId, userSecretsHostService.fetchUserSecrets())) {
                // ログイン状態が異なる場合自動再ログインする
                autoLoginConnection();
            } else {
                // Both branches differ only in the title format. They re-bind the adapter kept
                // from the last load, which stays null if no response has arrived, and restore the
                // saved scroll. For example, a saved position 5 with offset -30 puts row 5 thirty
                // pixels above the top edge.
                if (mNavi2.equals("fanzatvplus")) {
                    mTitleView.setText(getString(R.string.monthly_week_ranking_header_title_format, mHeaderTitle));
                    mListView.setOnItemClickListener(mListItemClickListener);
                    mListView.setAdapter(mRankingListAdapter);
                    mListView.setSelectionFromTop(mPosition, mPositiony);
                    // The worker thread only posts notifyDataSetChanged back to mHandler, so the
                    // refresh itself runs on the handler's thread.
                    new Thread(mThreadRunnable).start();
                } else {
                    mTitleView.setText(getString(R.string.store_monthly_ranking_header_title_format, mHeaderTitle));
                    mListView.setOnItemClickListener(mListItemClickListener);
                    mListView.setAdapter(mRankingListAdapter);
                    mListView.setSelectionFromTop(mPosition, mPositiony);
                    new Thread(mThreadRunnable).start();
                }
            }
        }

        // ヘッダー設定
        initHeader();

        LogUtil.V(TAG, ClassName, "onResume() [OUT]");
    }

    @Override
    public void onPause() {
        LogUtil.V(TAG, ClassName, "onPause() [I N]");
        super.onPause();

        // 終了する前にListViewのポジションを保持しておく
        if (mListView != null) {
            // The first visible position counts the header views, and setSelectionFromTop in
            // onResume uses the same indexing, so the value can be restored unchanged. The top of
            // child 0 is its pixel offset, and 0 is used when no rows are laid out.
            mPosition = mListView.getFirstVisiblePosition();
            mPositiony = mListView.getChildAt(0) == null ? 0 : mListView.getChildAt(0).getTop();
        } else {
            // With no list view there is nothing to measure, so the next restore starts at the
            // top.
            mPosition = 0;
            mPositiony = 0;
        }

        LogUtil.V(TAG, ClassName, "onPause() [OUT]");
    }

    @Override
    public void onDestroy() {
        LogUtil.V(TAG, ClassName, "onDestroy() [I N]");
        super.onDestroy();


        // ランキングリストアダプター
        if (mRankingListAdapter != null) {
            // Items are cleared before the reference is dropped; the list is then detached from
            // both the adapter and the click listener so neither keeps the other alive.
            mRankingListAdapter.clearItems();
            mRankingListAdapter = null;
        }

        // ランキングリスト
        if (mListView != null) {
            mListView.setOnItemClickListener(null);
            mListView.setAdapter(null);
            mListView = null;
        }

        mHeaderTitle = null;
        mListHeaderView = null;
        mListEmptyView = null;
        mTitleView = null;

        mLoaderManager = null;

        LogUtil.V(TAG, ClassName, "onDestroy() [OUT]");
    }

    // --------------------------------------------------------------------------------------------
    /*
     * 共通部品系
     */
    // --------------------------------------------------------------------------------------------

    /**
     * ヘッダ設定
     */
    private void initHeader() {
        // While detached from MainActivity the toolbar is left as it is.
        MainActivity mainActivity = getMainActivity();

        if (mainActivity == null) {
            LogUtil.E(getClass().getSimpleName(), "MainActivity is Null.");
            return;
        }

        // The heart button is hidden on every tab; the star, basket and search buttons depend on
        // the tab below.
        mainActivity.getToolbarController().setButtonItemVisibility(ToolbarController.ToolbarItemTag.FAV_HEART, View.GONE);

        // 再読み込み
        mainActivity.getToolbarController().settingButtonItem(ToolbarController.ToolbarItemTag.RELOAD,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Fragment fragment;
                        // The fragment to check is looked up in the tab's own container:
                        // store_monthly_root for the store tab, fragment_container for the monthly
                        // tab. Reload runs only when a StoreMonthlyRankingList is currently shown
                        // there. Any other tab is logged and ignored.
                        if (Define.TabENum.STORE.getIndex() == mTabId) {
                            fragment = getParentFragmentManager().findFragmentById(R.id.store_monthly_root);
                        } else if (Define.TabENum.MONTHLY.getIndex() == mTabId) {
                            fragment = getParentFragmentManager().findFragmentById(R.id.fragment_container);
                        } else {
                            // エラー発生
                            LogUtil.E(TAG, ClassName, "ReloadButtononClick() [ERR] It is called from the unexpected tab.");
                            return;
                        }
                        if (fragment instanceof StoreMonthlyRankingList) {
                            autoLoginConnection();
                        }
                    }
                });


        // MONTHLYタブの場合ヘッダーを変更
        if (mTabId == Define.TabENum.MONTHLY.getIndex()) {
            // お気に入り星非表示
            mainActivity.getToolbarController().setButtonItemVisibility(ToolbarController.ToolbarItemTag.FAV_STAR, View.GONE);
            // カート非表示
            mainActivity.getToolbarController().setButtonItemVisibility(ToolbarController.ToolbarItemTag.BASKET, View.GONE);
            // 検索ボタン非表示
            mainActivity.getToolbarController().setButtonItemVisibility(ToolbarController.ToolbarItemTag.SEARCH, View.GONE);
        } else if (mTabId == Define.TabENum.STORE.getIndex()) {
            // お気に入り星表示
            mainActivity.getToolbarController().setButtonItemVisibility(ToolbarController.ToolbarItemTag.FAV_STAR, View.VISIBLE);
            // カートのボタン表示
            mainActivity.getToolbarController().setButtonItemVisibility(ToolbarController.ToolbarItemTag.BASKET, View.VISIBLE);

            // 検索のボタン表示
            mainActivity.getToolbarController().settingButtonItem(ToolbarController.ToolbarItemTag.SEARCH, view -> {
                // The selected state is toggled before the isAdded check, so it flips even when
                // the search screen cannot be opened.
                boolean isSelected = view.isSelected();
                view.setSelected(!isSelected);
                if (!isAdded()) {
                    return;
                }
                // Opens the store search screen with the current navigation pair.
                getMainActivity().displaySwitchingSearchFragment(ToolbarController.ScreenType.STORE_SCREEN, mNavi1, mNavi2);
            });
        }
    }

    // --------------------------------------------------------------------------------------------
    /*
     * 通信系
     */
    // --------------------------------------------------------------------------------------------

    /**
     * コネクション
     */
    @Override
    public void initConnection() {
        // Without a parent activity the method returns before logging, and no request is sent.
        if (mParentActivity == null) {
            return;
        }

        // The "animech" navigation asks for series instead of titles; this matches type=series
        // below and the series field mapping in initializeListView.
        String monthlyRankingMethod = "Monthly_Api_Ranking.getRanking";
        if (mNavi2.equals("animech")) {
            monthlyRankingMethod = "Monthly_Api_Ranking.getSeries";
        }

        LogUtil.V(TAG, ClassName, "initConnection() [I N]");
        LogUtil.D(TAG, ClassName, "initConnection() [INF] mShopName:" + mShopName);

        Map<String, Object> param = new HashMap<>();
        // Only the first page is requested; there is no paging in this screen.
        param.put("page", 1);
        // A category naming "FANZA TV" overrides the shop: "FANZA TV Plus" sends "fanzatvplus" and
        // "FANZA TV" sends "fanzatv". Any other category sends mShopName. The match is
        // case-sensitive.
        if (mCategoryName != null && mCategoryName.contains("FANZA TV")) {
            // FANZATVPlus
            if (mCategoryName.contains("Plus")) {
                param.put("shop_name", "fanzatvplus");
            }
            // FANZATV
            else {
                param.put("shop_name", "fanzatv");
            }
        } else {
            param.put("shop_name", mShopName);
        }

        // The type follows mNavi2: "shirouto" → "shirouto", "animech" → "series", anything else →
        // "ranking".
        if (mNavi2.equals("shirouto")) {
            param.put("type", "shirouto");
        } else if (mNavi2.equals("animech")) {
            param.put("type", "series");
        } else {
            param.put("type", "ranking");
        }
        // year and term_url are sent as explicit null entries, which HashMap allows.
        param.put("year", null);
        param.put("term_url", null);
        param.put("v_limit",
                userSecretsHostService.getViewLimitStatus());
        param.put("device", "android");
        param.put("androidapp_flag", true);
        param.put("is_smartphone", true);
        // FanzaTVPlusの場合は週間ランキングを取得する.
        if (mNavi2.equals("fanzatvplus")) {
            // Plus navigation asks for the weekly ranking; all others ask for the daily ranking.
            param.put("term", "week");
        } else {
            param.put("term", "day");
        }

        // A successful response goes to mMonthlyRankingListListener; transport failures go to the
        // inline ErrorListener, which shows code "01".
        GetMonthlyRankingConnection conn = new GetMonthlyRankingConnection<>(
                mParentActivity.getApplicationContext(),
                monthlyRankingMethod,
                param,
                GetMonthlyRankingEntity.class,
                mMonthlyRankingListListener,
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The response can arrive after the fragment is detached, and getString
                        // would then throw, so both states are checked before the toast.
                        if (mParentActivity == null) {
                            return;
                        }
                        if (!isAdded()) {
                            return;
                        }
                        LogUtil.E(TAG, ClassName,
                                "MonthlyRanking onErrorResponse() [ERR] error:" + error.getMessage());
                        new ToastUtil(mParentActivity.getApplicationContext())
                                .showToast(getString(R.string.error_msg_toast, ERROR_BASE_CODE + "01"));
                    }
                }
        );
        // Starts the request; results come back only through the two listeners above.
        conn.connectionCojp();

        LogUtil.V(TAG, ClassName, "initConnection() [OUT]");
    }

    /**
     * 月額動画ランキング取得後のレスポンス処理
     */
    private DmmListener<GetMonthlyRankingEntity> mMonthlyRankingListListener
            = new DmmListener<GetMonthlyRankingEntity>() {
        @Override
        public void onResponse(GetMonthlyRankingEntity response) {
            // Responses that arrive after detaching are dropped; a response with null data leaves
            // the current list unchanged.
            if (!StoreMonthlyRankingList.this.isAdded()) {
                return;
            }
            LogUtil.V(TAG, ClassName, "Ranking onResponse() [I N]");
            if (response.getData() != null) {
                initializeListView(response.getData());
            }
            LogUtil.V(TAG, ClassName, "Ranking onResponse() [OUT]");
        }

        @Override
        public void onErrorResponse(DmmApiError error) {
            // API-level errors show code "02", after the same detach checks as the transport error
            // path.
            if (mParentActivity == null) {
                return;
            }
            if (!StoreMonthlyRankingList.this.isAdded()) {
                return;
            }
            LogUtil.E(TAG, ClassName, "onErrorResponse() [ERR] error:" + error.getErrorMessage());

            new ToastUtil(mParentActivity.getApplicationContext())
                    .showToast(getString(R.string.error_msg_toast, ERROR_BASE_CODE + "02"));
        }
    };

    // 非同期処理
    private Runnable mThreadRunnable = new Runnable() {
        @Override
        public void run() {
            // mHandler belongs to the looper of the thread that created the fragment, so
            // notifyDataSetChanged runs there. The null check happens at run time because
            // onDestroy may clear the adapter before the posted task runs.
            mHandler.post(() -> {
                if (mRankingListAdapter != null) {
                    mRankingListAdapter.notifyDataSetChanged();
                }
            });
        }
    };

    /**
     * 初回データ取得時のListView設定を行う
     *
     * @param monthlyRankingData コンテンツ一覧画面の月額取得情報
     */
    private void initializeListView(GetMonthlyRankingEntity.Data monthlyRankingData) {

        // mLoaderManager and mListView are set to null in onDestroy, so a late response after
        // destruction falls through these guards without touching views.
        if (mParentActivity == null) {
            return;
        }

        if (mLoaderManager == null) {
            return;
        }

        if (mListView == null) {
            return;
        }

        ArrayList<MonthlyRankingListItem> rankingItems = new ArrayList<MonthlyRankingListItem>();
        // The empty marker is removed first so that repeated loads never stack it; removing a
        // header that is not present does nothing.
        mListView.removeHeaderView(mListEmptyView);

        LogUtil.V(TAG, ClassName, "initializeListView() [I N] ");

        // A non-empty list becomes rows. Otherwise the empty marker is shown as a header, and an
        // adapter with no items is still installed below.
        if ((monthlyRankingData != null)
                && (monthlyRankingData.mRankingList != null)
                && !(monthlyRankingData.mRankingList.isEmpty())) {

            for (GetMonthlyRankingEntity.MonthlyRanking itemData : monthlyRankingData.mRankingList) {
                MonthlyRankingListItem item = new MonthlyRankingListItem();

                // Series rows use the new content id, new product name, series image and maker; an
                // absent or empty maker shows "----".
                if (mNavi2.equals("animech")) {
                    item.mRealRank = itemData.mRealRank;
                    item.mContentId = itemData.mNewContentId;
                    item.mTitle = itemData.mNewProduct;
                    item.mPackageImageUrl = itemData.mSeriesImageUrl;
                    if ((itemData.mMaker != null) && (itemData.mMaker.length() > 0)) {
                        item.mInfo = getString(R.string.store_monthly_ranking_maker_info_format, itemData.mMaker);
                    } else {
                        item.mInfo = getString(R.string.store_monthly_ranking_maker_info_format, "----");
                    }
                } else {
                    // Other rows use the title fields. The info line shows the label for
                    // "shirouto" and the actress otherwise, with "----" as the fallback. The
                    // Plus-limited flag is set only when the user is not a Plus user and the entry
                    // is Plus-limited; series rows never set it.
                    item.mRealRank = itemData.mRealRank;
                    item.mContentId = itemData.mContentId;
                    item.mTitle = itemData.mTitle;
                    item.mPackageImageUrl = itemData.mPackageImageUrl;

                    if (mNavi2.equals("shirouto")) {
                        if ((itemData.mLabel != null) && (itemData.mLabel.length() > 0)) {
                            item.mInfo = getString(R.string.store_monthly_ranking_label_info_format, itemData.mLabel);
                        } else {
                            item.mInfo = getString(R.string.store_monthly_ranking_label_info_format, "----");
                        }
                    } else {
                        if ((itemData.mActress != null) && (itemData.mActress.length() > 0)) {
                            item.mInfo = getString(R.string.store_monthly_ranking_actress_info_format, itemData.mActress);
                        } else {
                            item.mInfo = getString(R.string.store_monthly_ranking_actress_info_format, "----");
                        }
                    }
                    // content情報
                    item.mIsFanzaPlusLimited = !mIsFanzaTVPlusUser && itemData.fanzatvPlusLimitedFlag;
                }

                // Rows keep the order the server returned; the rank shown comes from mRealRank,
                // not from the row index.
                rankingItems.add(item);
            }

        } else {
            // リストが空の場合はEmpty要素をヘッダーとして追加する
            mListView.addHeaderView(mListEmptyView, null, false);
        }
        // Every load builds a new adapter, replacing any adapter kept from an earlier load.
        mRankingListAdapter = new StoreMonthlyRankingListAdapter(mParentActivity, mLoaderManager);

        mListView.setOnItemClickListener(mListItemClickListener);
        mListView.setAdapter(mRankingListAdapter);
        // Items are set after the adapter is attached, and the worker thread then posts a notify
        // so the list redraws.
        mRankingListAdapter.setItems(rankingItems);
        new Thread(mThreadRunnable).start();

        LogUtil.V(TAG, ClassName, "initializeListView() [OUT] ");
    }

    /**
     * 月額動画詳細ダイアログ表示
     */
    private void showDetailDialog(final MonthlyRankingListItem item) {
        // Reached only from a monthly-tab row click; without a parent activity nothing is
        // requested.
        if (mParentActivity == null) {
            return;
        }

        Map<String, Object> param = new HashMap<>();
        // The request uses mShopName directly together with the row's content id.
        param.put("content_id", item.mContentId);
        param.put("shop_name", mShopName);
        param.put("v_limit",
                userSecretsHostService.getViewLimitStatus());

        new GetMonthlyDetailConnection<GetMonthlyDetailEntity>(
                mParentActivity.getApplicationContext(),
                "Monthly_Api_Detail.getDetail",
                param, GetMonthlyDetailEntity.class,
                new DmmListener<GetMonthlyDetailEntity>() {
                    @Override
                    public void onResponse(GetMonthlyDetailEntity result) {
                        if (!StoreMonthlyRankingList.this.isAdded()) {
                            return;
                        }
                        // Titles available only on PC get a long toast and no dialog.
                        if (result.data.onlyPc()) {
                            // PCでのみ利用可能な商品
                            Toast toast = Toast.makeText(mParentActivity.getApplicationContext(),
                                    "この商品はパソコンからご利用ください", Toast.LENGTH_LONG);
                            toast.show();
                            return;
                        }

                        // The dialog image comes from the tapped row, not from the detail
                        // response.
                        String imageURL = item.mPackageImageUrl;


                        // The Plus-user flag is passed on only for Plus-limited content. For
                        // example, a Plus user opening unrestricted content gets false.
                        if (result.data.content.fanzatvPlusLimitedFlag) {
                            forwardMonthlyDetail(result, imageURL, mIsFanzaTVPlusUser);
                        } else {
                            forwardMonthlyDetail(result, imageURL, false);
                        }

                    }

                    @Override
                    public void onErrorResponse(DmmApiError error) {
                        // The failure is recorded to Crashlytics with the content id before the
                        // detach check, so it is logged even when no toast can be shown; the toast
                        // uses code "03".
                        FirebaseCrashlytics.getInstance().log("【API】ERROR_CODE: " + error.getErrorCode());
                        FirebaseCrashlytics.getInstance().log("【API】ERROR_MSG: " + error.getErrorMessage());
                        FirebaseCrashlytics.getInstance().setCustomKey("ContentID", item.mContentId);
                        FirebaseCrashlytics.getInstance().recordException(new Exception("【API】GetMonthlyDetailConnection Failed With Error!"));

                        if (!StoreMonthlyRankingList.this.isAdded()) {
                            return;
                        }
                        Toast toast = Toast.makeText(mParentActivity.getApplicationContext(),
                                getString(R.string.error_msg_toast, ERROR_BASE_CODE + "03"), Toast.LENGTH_LONG);
                        toast.show();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Transport failures are recorded the same way, without an API error code,
                        // and show code "04".
                        FirebaseCrashlytics.getInstance().log("【API】ERROR_MSG: " + error.getMessage());
                        FirebaseCrashlytics.getInstance().setCustomKey("ContentID", item.mContentId);
                        FirebaseCrashlytics.getInstance().recordException(new Exception("【API】GetMonthlyDetailConnection Failed With Error!"));

                        if (!StoreMonthlyRankingList.this.isAdded()) {
                            return;
                        }
                        Toast toast = Toast.makeText(mParentActivity.getApplicationContext(),
                                getString(R.string.error_msg_toast, ERROR_BASE_CODE + "04"), Toast.LENGTH_LONG);
                        toast.show();
                    }
                }
        ).connectionCojp();
    }

    /**
     * 月額動画詳細ダイアログへ遷移する
     */
    private void forwardMonthlyDetail(GetMonthlyDetailEntity packItem, String imageURL, boolean isFanzaTVPlusUser) {
        // The dialog is added through the child fragment manager with no tag.
        // commitAllowingStateLoss keeps the commit from throwing after the state is saved, at the
        // cost of the dialog being lost if the state is restored.
        MonthlyDetailDialogFragment fragment = MonthlyDetailDialogFragment.newInstance(packItem, imageURL, null,
                new ImageLoader(DmmRequestHolder.newRequestQueue(mParentActivity), ImageUtil.getInstance().getCache()),
                mParentActivity, isFanzaTVPlusUser);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(fragment, null);
        transaction.commitAllowingStateLoss();
    }

    /*
     * リスナ系
     */
    // --------------------------------------------------------------------------------------------

    /**
     * リストアイテムクリックリスナ
     */
    private AdapterView.OnItemClickListener mListItemClickListener
            = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (mParentActivity == null) {
                return;
            }
            // Turns a list position into an adapter index. With only the title header, position 1
            // maps to item 0.
            int itemPosition = position - mListView.getHeaderViewsCount();
            LogUtil.V(TAG, ClassName, "onItemClick() [INF] position:" + position);
            LogUtil.V(TAG, ClassName, "onItemClick() [INF] itemPosition:" + itemPosition);

            // 商品詳細情報を取得する
            MonthlyRankingListItem item = (MonthlyRankingListItem) mRankingListAdapter.getItem(itemPosition);

            // A null row lookup ends the click with no action.
            if (item == null) {
                return;
            }

            LogUtil.V(TAG, ClassName, "onItemClick() [INF] mTabId:" + mTabId);
            // The store tab opens the detail screen and the monthly tab opens the detail dialog;
            // clicks on any other tab are ignored.
            if (Define.TabENum.STORE.getIndex() == mTabId) {
                addContentDetailFragmentView(item);
            } else if (Define.TabENum.MONTHLY.getIndex() == mTabId) {
                showDetailDialog(item);
            }

        }
    };

    @Override
    public DMMAuthHostService getDMMAuthHostService() {
        // Gives the base class access to the service injected into this fragment.
        return dmmAuthHostService;
    }

    @Override
    public UserSecretsHostService getUserSecretsHostService() {
        // Gives the base class access to the injected user secrets service.
        return userSecretsHostService;
    }
}
