/*
 * Shows a paged list of monthly-subscription movies, or the user's viewing history, in a ListView
 * under a top navigation bar that slides out of view as the list scrolls. On first resume, the
 * item from the arguments becomes mItem, and a logged-in user triggers auto-login and then
 * connectBookMarkList. From there connect may first fetch HD flags (LOD), then syncs server time,
 * then runs getMovieListConnection, which appends rows to mItems and notifies the adapter through
 * mHandler. Scrolling to the end calls additionalReading for the next page, with mIsConn acting as
 * the in-flight guard. Sub-navigation, toolbar and search-dialog actions change mParams and call
 * onReload, which clears, refreshes, logs in again and reconnects.
 */
package com.galratix.app.vplayer.fragment.monthly;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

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
import com.galratix.app.vplayer.adapter.MonthlyAdapter;
import com.galratix.app.vplayer.analytics.AnalyticsManager;
import com.galratix.app.vplayer.connection.ContentsInterface;
import com.galratix.app.vplayer.connection.GetHdEnableFlagsConnection;
import com.galratix.app.vplayer.connection.GetHistoryConnection;
import com.galratix.app.vplayer.connection.GetMonthlyMovieListConnection;
import com.galratix.app.vplayer.entity.RefineEntity;
import com.galratix.app.vplayer.entity.connection.GetHdEnableFlagsEntity;
import com.galratix.app.vplayer.entity.connection.GetHistoryEntity;
import com.galratix.app.vplayer.entity.connection.GetMonthlyMovieEntity;
import com.galratix.app.vplayer.fragment.search.RodSearchDialogFragment;
import com.galratix.app.vplayer.listener.MonthlyBookmarkClickEventListener;
import com.galratix.app.vplayer.parts.monthly.MonthlyHeaderImpl;
import com.galratix.app.vplayer.parts.monthly.MonthlyItem;
import com.galratix.app.vplayer.parts.monthly.MonthlyItemImpl;
import com.galratix.app.vplayer.parts.monthly.MonthlyMovieImpl;
import com.galratix.app.vplayer.parts.monthly.MonthlyTitleImple;
import com.galratix.app.vplayer.parts.refine.RefineSection;
import com.galratix.app.vplayer.parts.search.navigation.SubNavigationView;
import com.galratix.app.vplayer.parts.store.ListViewScrollTracker;
import com.galratix.app.vplayer.utility.LoginUtil;
import com.galratix.app.vplayer.utility.StringUtil;
import com.galratix.app.vplayer.utility.TimeUtil;
import com.galratix.app.vplayer.utility.ToolbarController;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 月額動画一覧画面
 *
 */
public class MonthlyGeneralMovieListFragmentImpl extends BaseMonthlyFragment implements
        AbsListView.OnScrollListener, MonthlyFragmentInterface, MonthlyMovieImpl.OnClickBookMarkListener,
        RodSearchDialogFragment.OnClickRodSearchListener {


// ------------------------------------------------------------------------
// public静的定数宣言
// ------------------------------------------------------------------------
    public static final String ERROR_BASE_CODE = "27";
    /**
     * Static, so every instance shares it. newInstance, refresh and resetConnectFlg set it to
     * true; getMovieListConnection clears it on the first load made while mIsConn is true, and
     * that is the only case where the loading footer is not shown.
     */
    private static boolean mInitConnect = false;

// ------------------------------------------------------------------------
// private静的定数宣言
// ------------------------------------------------------------------------
    /** 動画一覧取得コネクション(通信キャンセル用) */
    private static final String TAG_CONNECTION_MOVIE = "connection_movie";
    /** 履歴取得コネクション(通信キャンセル用) */
    private static final String TAG_CONNECTION_HISTORY = "connection_history";

    /**
     * HDオンオフフラグ取得コネクション(通信キャンセル用)
     */
    private static final String TAG_CONNECTION_HD_ENABLE = "connection_hd_enable_flags";

// ------------------------------------------------------------------------
// public staticメソッド定義
// ------------------------------------------------------------------------
    /**
     * 月額動画一覧画面生成
     *
     * @param context         コンテキスト
     * @param onItemClickListener クリック時のリスナ
     */
    public static MonthlyGeneralMovieListFragmentImpl newInstance(Context context,
                                                                  AdapterView.OnItemClickListener onItemClickListener) {
        // Context and click listener go straight into fields, not into arguments. If the framework
        // recreates the fragment through the empty constructor, mListener stays null and row
        // clicks are ignored. mContext is replaced in onCreateView anyway.
        MonthlyGeneralMovieListFragmentImpl fragment = new MonthlyGeneralMovieListFragmentImpl();
        fragment.mContext = context;
        fragment.mListener = onItemClickListener;
        mInitConnect = true;
        return fragment;
    }

// ------------------------------------------------------------------------
// private変数定義
// ------------------------------------------------------------------------
    /** コンテキスト. */
    private Context mContext;
    /** List表示用リスト. */
    private List<MonthlyItem> mItems;
    /** 月額動画一覧表示用リスト. */
    private ListView mListView;
    /** リストのクリックリスナ. */
    private AdapterView.OnItemClickListener mListener;
    /** リストのスクロール参照. */
    private ListViewScrollTracker mScrollTracker;
    /** リストのアダプター. */
    private MonthlyAdapter mAdapter;
    /** 月額動画一覧取得通信レスポンスデータ. */
    private GetMonthlyMovieListConnection<GetMonthlyMovieEntity> mMovieListConnection;

    /** 現Yアンカー. */
    private int mOldOffsetY;
    /** 現Yアンカー. */
    private int mOffsetY;
    /** サブナビゲーションサブメニュー. */
    private SubNavigationView mSubNavigationView;
    /** サブナビゲーションサブメニュー. */
    private LinearLayout mSubNavigationViewContainer;
    /** 自作アクションバー. */
    private LinearLayout mTopNavigationLinearLayout;
    /** サブナビゲーションソートデータ. */
    private RefineEntity mSortEntity;
    /** リスト位置. */
    private int mPosition;
    /** リスト位置. */
    private int mPositiony;
    /** ロード処理.  */
    private final Runnable mThreadRunnable = new Runnable() {
        // Runs on a new worker thread but only posts notifyDataSetChanged to mHandler, so the
        // adapter refresh happens on that handler's looper. The null check covers calls made
        // before onResume has created the adapter.
        @Override
        public void run() {
            mHandler.post(() -> {
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            });
        }
    };
    /** ハンドラー. */
    private final Handler mHandler = new Handler();
    /** New!! タイトルフラグ. */
    boolean mTitleFlg;
    /** 最大数. */
    private int mMaxCount = 0;
    /** 「あなたの履歴」取得用パラメータ */
    private Map<String, Object> mHistoryParams;
    /** 「あなたの履歴」現在ページ. */
    private int mHistoryPageNum = 1;

// ------------------------------------------------------------------------
// private変数定義
// ------------------------------------------------------------------------
    /** New!! 接続中フラグ. */
    private boolean mIsConn = true;
    /**
     * Singleton fetched in onCreateView; it holds the ROD/LOD/AKS mode flags, group names and shop
     * title that decide which endpoints, headers and menus are used.
     */
    private MonthlyFragmentData mMonthlyFragmentData;
    /**
     * Last refine filter from the arguments or from the ROD search dialog. It is copied into a new
     * map each time, and it pre-fills the dialog when the dialog is reopened.
     */
    private HashMap<String, String> mRodParams;

    /**
     * Both services are filled in by AndroidSupportInjection in onAttach; the login check in
     * onResume and the history parameters in onReload depend on them.
     */
    @Inject
    DMMAuthHostService dmmAuthHostService;
    @Inject
    UserSecretsHostService userSecretsHostService;

// ------------------------------------------------------------------------
// private変数定義
// ------------------------------------------------------------------------
    /** New!! 初期化フラグ. */
    private boolean mInitialize;

    /**
     * 「あなたの履歴」取得コネクション
     */
    private GetHistoryConnection<GetHistoryEntity> mHistoryConnection;

    /**
     * ポーズフラグ
     */
    private boolean mIsPaused;

    /** 月額メイン画面のリスナー */
    private MonthlyBookmarkClickEventListener mMonthlyBookmarkClickEventListener;

// ------------------------------------------------------------------------
// コンストラクタ／デストラクタ
// ------------------------------------------------------------------------
    public MonthlyGeneralMovieListFragmentImpl() {
    }

// ------------------------------------------------------------------------
// public/protectedメソッド定義
// ------------------------------------------------------------------------
    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so the injected services are set before any later
        // lifecycle callback reads them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);

        // 親フラグメント
        Fragment parent = getParentFragment();
        // Set only when the parent implements the interface; otherwise it stays null and the
        // favourite-star click skips the notification.
        if (parent instanceof MonthlyBookmarkClickEventListener) {
            mMonthlyBookmarkClickEventListener = (MonthlyBookmarkClickEventListener) parent;
        }
    }

    /**
     * Resets paging, history mode, sort state and saved scroll position. mInitialize = true makes
     * the next onResume take the first-display branch, which builds the adapter and starts
     * loading.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInitialize = true;
        mPageNum = 1;
        mIsViewingHistory = false;
        mItems = new ArrayList<>();
        mSortEntity = null;
        mSortType = "";
        mPosition = 0;
        mPositiony = 0;
        mRodParams = null;
    }

    /* (非 Javadoc)
     * @see android.app.Fragment#onCreateView(android.view.LayoutInflater,
     *      android.view.ViewGroup, android.os.Bundle)
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //Fragmentをインフレート
        final View view = inflater.inflate(R.layout.activity_monthly, container, false);
        // When the fragment is detached there is no activity, so the bare view is returned and
        // none of the list, tracker or navigation fields are set.
        mContext = getActivity();
        if (null == mContext) {
            return view;
        }

        //月額動画一覧を作成
        mListView = view.findViewById(R.id.monthly_list);
        // The tracker supplies the per-scroll pixel deltas that onScroll adds to mOffsetY to slide
        // the top bar.
        mScrollTracker = new ListViewScrollTracker(mListView);
        mTopNavigationLinearLayout = view.findViewById(R.id.topNavigationLinearLayout);

        mSubNavigationViewContainer = view.findViewById(R.id.subNavigationViewContainer);

        // The footer is added before any adapter is set and hidden at once; getMovieListConnection
        // shows it only for paging loads.
        mListView.addFooterView(getListFooter());
        invisibleListFooter();

        //onItemClickListenerコールバック
        mListView.setOnItemClickListener((parent, v, position, id) -> {
            if (mListener != null) {
                mListener.onItemClick(parent, v, position, id);
            }
        });

        mListView.setOnScrollListener(this);

        mMonthlyFragmentData = MonthlyFragmentData.getInstance();

        //リストにヘッダーを追加しておく。
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Waits for the first layout so the top navigation bar has its real width and height.
            // The listener removes itself, so it runs once per inflated view.
            @Override
            public void onGlobalLayout() {
                // (レイアウトされるまで待つ)

                // 不要なGlobalLayoutListenerを解除
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                if (null == mListView) {
                    return;
                }
                if (null == mTopNavigationLinearLayout) {
                    return;
                }

                //リストビューにヘッダーが追加されていない場合は作成
                if (0 == mListView.getHeaderViewsCount()) {
                    //TopNavigationView と同じ大きさのものをHeaderViewとして追加
                    TextView spacer = new TextView(getActivity());
                    spacer.setWidth(mTopNavigationLinearLayout.getWidth());
                    spacer.setHeight(mTopNavigationLinearLayout.getHeight());

                    // The spacer matches the height of the top bar, which overlays the list, so
                    // the first real row is not hidden behind it. Passing false makes it
                    // non-selectable.
                    mListView.addHeaderView(spacer, null, false);

                    // If there is no parent, only the spacer is added and the title header is
                    // skipped.
                    MonthlyFragment monthlyFragment = (MonthlyFragment) getParentFragment();
                    if (null == monthlyFragment) {
                        return;
                    }

                    LinearLayout header = (LinearLayout) monthlyFragment.getLayoutInflater().inflate(R.layout.view_monthly_listview_header, null);
                    TextView topTitleTextView = header.findViewById(R.id.topTitleTextView);
                    topTitleTextView.setText(MonthlyFragmentData.getInstance().shopTitle);

                    mListView.addHeaderView(header, null, false);
                }
            }
        });
        // Builds the sub-navigation at once; the header listener above only runs later, after
        // layout.
        initSubNavigationView();
        return view;
    }

    @Override
    public void onResume() {
        // There are two paths. The first display reads the arguments and starts loading. A return
        // shows the existing adapter again at the scroll position saved in onPause and does no
        // network call.
        super.onResume();
        mIsPaused = false;

        if (getActivity() == null) {
            return;
        }

        if (mInitialize) {
            // 初回の表示
            final Bundle bundle = getArguments();
            // Loading starts here only when the arguments carry an item and the user is logged in.
            // The autoLogin callback ignores isSuccess and always calls connectBookMarkList with
            // the item's params.
            if (bundle != null && bundle.getSerializable(MonthlyItemImpl.KEY_SERIALIZABLE) != null) {
                mItem = (MonthlyItemImpl) bundle.getSerializable(MonthlyItemImpl.KEY_SERIALIZABLE);

                if (dmmAuthHostService.isLogin()) {
                    showProgress(R.string.loading);
                    LoginUtil.autoLogin(dmmAuthHostService, isSuccess -> connectBookMarkList(mItem.getParams()));
                }
            }
            // init calls refresh, which calls initHeaderListener; that method reads mItem, so the
            // item must be assigned before this call.
            init();
            // The adapter wraps the mItems list itself; network callbacks append to the same list
            // and then notify through mThreadRunnable.
            mAdapter = new MonthlyAdapter(mContext, mItems);
            mListView.setAdapter(mAdapter);
            // アナリティクスのトラッキング送信
            if (mItem != null && getActivity() != null) {
                String navi1 = (String) mItem.getParams().get("navi1");
                String navi2 = (String) mItem.getParams().get("navi2");
                String navi3 = (String) mItem.getParams().get("navi3");
                String screenName;
                // The screen name gets a third path segment only when navi3 is non-empty. With
                // navi1 "a", navi2 "b" and navi3 "" it becomes "monthly/com/android/a/b/".
                if (navi3 != null && navi3.length() > 0) {
                    screenName = "monthly/com/android/" + navi1 + "/" + navi2 + "/" + navi3 + "/";
                } else {
                    screenName = "monthly/com/android/" + navi1 + "/" + navi2 + "/";
                }
                AnalyticsManager.getInstance((DMMApplication) getActivity().getApplication()).sendScreenName(screenName);
            }
            // Dereferences mItem in both branches, so it relies on the arguments having supplied
            // an item.
            setRodSearchParams(bundle);
            mInitialize = false;
        } else {
            // 戻ってきた時
            initHeaderListener();
            mListView.setAdapter(mAdapter);
            mListView.setSelectionFromTop(mPosition, mPositiony);
            new Thread(mThreadRunnable).start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mIsPaused = true;

        if (null != mListView) {
            mPosition = mListView.getFirstVisiblePosition();

            int firstVisibleItem = 0;
            if (null != mListView.getChildAt(firstVisibleItem)) {
                mPositiony = mListView.getChildAt(firstVisibleItem).getTop();
            } else {
                mPositiony = firstVisibleItem;
            }
        } else {
            mPosition = 0;
            mPositiony = 0;
        }
    }

    /**
     * Setting mTitleFlg makes the next AKS content load insert the archive header before its first
     * row.
     */
    private void init() {
        mTitleFlg = true;
        refresh();
    }

    /**
     * With no bundle or no "filtering_params" entry, the item's filter is cleared and mRodParams
     * is left as it was. Otherwise the map is copied into mRodParams for the dialog, and the
     * received map is given to the item.
     */
    private void setRodSearchParams(Bundle bundle) {
        if (DmmCommonUtil.isEmpty(bundle) || DmmCommonUtil.isEmpty(bundle.getSerializable("filtering_params"))) {
            mItem.setFilteringParams(null);
            return;
        }
        Map<String, String> receivedData = (Map) bundle.getSerializable("filtering_params");
        mRodParams = new HashMap<>();
        mRodParams.putAll(receivedData);
        mItem.setFilteringParams(receivedData);
    }

    @Override
    public void initSubNavigationView() {
        if (null == mSubNavigationViewContainer) {
            return;
        }

        if (null != mSubNavigationView) {
            mSubNavigationViewContainer.removeView(mSubNavigationView);
        }

        mSubNavigationView = new SubNavigationView(getActivity());
        if (mMonthlyFragmentData.isRod() || !mMonthlyFragmentData.isAKSContent) {
            mSubNavigationViewContainer.addView(mSubNavigationView);
        }
        // ROD mode hides the genre button. Otherwise, if a sort menu was fetched earlier, it is
        // restored with the entry whose value equals mSortType marked selected.
        if (mMonthlyFragmentData.isRod()) {
            mSubNavigationView.hideGenreButton();
            mSubNavigationView.setIsRodContents(true);
        } else if (null != mSortEntity) {
            for (RefineEntity.Item item : mSortEntity.getData()) {
                item.isSelected = mSortType.equals(item.getValue());
            }
            mSubNavigationView.addRefineMenu(mSortEntity);
        }

        mSubNavigationView.setOnRefineSelectListener(new RefineSection.OnRefineSelectListener() {
            @Override
            public void onSelect(Map<String, String> params) {
                //使用しない
            }

            @Override
            public void onClick(String types, String value) {
                mSubNavigationView.changeStateRefineSection(types, value);
            }
        });

        mSubNavigationView.setOnClickSubMenuListener(new SubNavigationView.OnClickSubMenuListener() {
            @Override
            public void onClickGenre() {
                showGenreDialog();
            }

            @Override
            public void onClickDecide(Map<String, String> map) {
                if (map == null) {
                    return;
                }

                // パラメータがnullの場合return
                if (mParams == null) {
                    return;
                }

                if (mMonthlyFragmentData.isRod()) {
                    if (map.containsKey("team") && !map.containsKey("group")) {
                        map.remove("team");
                    }
                    if (map.containsKey("performance_month") && !map.containsKey("performance_year")) {
                        map.remove("performance_month");
                    }
                    mParams.put("filtering_param", map);
                    if (map.containsKey("sort")) {
                        mParams.put("sort", map.get("sort"));
                    }
                    onReload(true);
                } else {
                    // Outside ROD mode only the map's keys count, tested in the order hd, ranking,
                    // date, review_rank, history; with both "ranking" and "date" present, ranking
                    // wins. Only "hd" replaces the filter, with grade=hd. "date" removes it,
                    // ranking and review_rank keep the current one, and "history" switches to
                    // history mode without touching sort.
                    mTitleFlg = true;
                    //予約済みキー・スケジュールキー削除
                    mParams.remove("reserve");
                    mParams.remove("schedule");
                    if (map.containsKey("hd")) {
                        mSortType = "date";
                        Map<String, String> param = new HashMap<>();
                        param.put("grade", "hd");
                        mParams.put("filtering_param", param);
                        mIsViewingHistory = false;
                        mParams.put("sort", "date");
                    } else if (map.containsKey("ranking")) {
                        mIsViewingHistory = false;
                        mSortType = "ranking";
                        mParams.put("sort", "ranking");
                    } else if (map.containsKey("date")) {
                        mParams.remove("filtering_param");
                        mIsViewingHistory = false;
                        mSortType = "date";
                        mParams.put("sort", "date");
                    } else if (map.containsKey("review_rank")) {
                        mIsViewingHistory = false;
                        mSortType = "review_rank";
                        mParams.put("sort", "review_rank");
                    } else if (map.containsKey("history")) {
                        mIsViewingHistory = true;
                        mSortType = "history";
                    }
                    // Reloads without resetting the bookmark list.
                    onReload(false);
                }
            }
        });

        // The tag lookup stops a double tap from stacking two dialogs. Inside the lambda, this is
        // the fragment, so the dialog reports back through onRefineSearch and onKeywordSearch. Any
        // saved filter pre-fills it.
        mSubNavigationView.setOnClickRodListener(() -> {
            // FragmentManagerを取得
            FragmentManager manager = getParentFragmentManager();
            if (DmmCommonUtil.isEmpty(manager.findFragmentByTag("ROD_SEARCH_DIALOG_TAG"))) {
                // ダイアログ生成
                RodSearchDialogFragment fragment = RodSearchDialogFragment.newInstance(this);
                if (!DmmCommonUtil.isEmpty(mRodParams)) {
                    Bundle b = new Bundle();
                    b.putSerializable("serializable_rod_key", mRodParams);
                    fragment.setArguments(b);
                }
                fragment.show(manager, "ROD_SEARCH_DIALOG_TAG");
            }
        });
    }

    /**
     * 月額動画一覧取得通信を行う。
     */
    @Override
    public void connect(Map<String, Object> pm) {
        // LOD content first asks whether HD is enabled for the item's navi2 and passes the answer
        // down; all other content goes straight to the time check with HD off. A null data block
        // ends the load there: the progress is dismissed and mIsConn is reset, and no list is
        // fetched.
        if (mMonthlyFragmentData != null && mMonthlyFragmentData.isLod()) {
            // HDコンテンツオンオフフラグ取得接続
            GetHdEnableFlagsConnection<GetHdEnableFlagsEntity> hdFlagsConnection = new GetHdEnableFlagsConnection<>(getActivity(), "Lod_Api_Util.getHdEnableFlags", pm, GetHdEnableFlagsEntity.class, new DmmListener<GetHdEnableFlagsEntity>() {
                @Override
                public void onResponse(GetHdEnableFlagsEntity response) {
                    if (response.data != null) {
                        // 自身の月額id
                        String navi2 = (String) mItem.getParams().get("navi2");
                        boolean hdEnableFlg = response.data.isHd(navi2);
                        getServerCurrentTime(pm, hdEnableFlg);
                    } else {
                        dismissProgress();
                        // 接続終了
                        mIsConn = true;
                    }
                }

                @Override
                public void onErrorResponse(DmmApiError error) {
                    dismissProgress();
                    if (isAdded()) {
                        // ERROR_BASE_CODE + "06" gives the code "2706"; the Volley branch below
                        // shows "2705". Both only toast when the fragment is still added.
                        Toast.makeText(getActivity(), getString(R.string.error_msg_toast, ERROR_BASE_CODE + "06"), Toast.LENGTH_LONG).show();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError err) {
                    dismissProgress();
                    if (isAdded()) {
                        Toast.makeText(getActivity(), getString(R.string.error_msg_toast, ERROR_BASE_CODE + "05"), Toast.LENGTH_LONG).show();
                    }
                }
            });
            // Cancelling pending requests with the same tag before sending leaves only the newest
            // HD-flag request active.
            hdFlagsConnection.cancelAll(TAG_CONNECTION_HD_ENABLE);
            hdFlagsConnection.connection(TAG_CONNECTION_HD_ENABLE);
        } else {
            getServerCurrentTime(pm, false);
        }
    }

    private void getServerCurrentTime(final Map<String, Object> pm, final boolean hdEnableFlg) {
        // When TimeUtil already reports the same time, the list is requested at once; otherwise
        // the server time is fetched first. Both error branches show a toast ("2701" or "2702")
        // and still request the list, so a time failure never blocks the list load.
        if (TimeUtil.isSameTime()) {
            getMovieListConnection(pm, hdEnableFlg);
        } else {
            TimeUtil.getServerTime(getActivity(), new TimeUtil.TimeUtilListener() {
                @Override
                public void onFinished() {
                    getMovieListConnection(pm, hdEnableFlg);
                }

                @Override
                public void onErrorResponse(DmmApiError error) {
                    ToastUtil toastUtil = new ToastUtil(getActivity().getApplicationContext());
                    toastUtil.showToast(getString(R.string.error_msg_toast, ERROR_BASE_CODE + "01"));

                    getMovieListConnection(pm, hdEnableFlg);
                }

                @Override
                public void onErrorResponse(final VolleyError error) {
                    ToastUtil toastUtil = new ToastUtil(getActivity().getApplicationContext());
                    toastUtil.showToast(getString(R.string.error_msg_toast, ERROR_BASE_CODE + "02"));

                    getMovieListConnection(pm, hdEnableFlg);
                }
            });
        }
    }

    /**
     * The endpoint name is switched for AKS content. The footer is skipped only for the first load
     * after mInitConnect was set while no page load was in flight; paging calls arrive with
     * mIsConn false and show it.
     */
    private void getMovieListConnection(Map<String, Object> params, final boolean hdEnableFlg) {
        // AKS場合は動画アンカーapiで取得
        String connectTag = "Monthly_Api_List.getList";
        if (mMonthlyFragmentData.isAKSContent) {
            connectTag = "Lod_Api_List.getList";
        }
        if (mInitConnect && mIsConn) {
            mInitConnect = false;
        } else {
            visibleFooterShow();
        }
        // mParams is overwritten with whatever map was passed in, including the history map, so
        // later paging, toolbar search and sub-navigation read that map.
        mParams = params;
        // 履歴を表示していたら
        if (mIsViewingHistory) {
            /////////////////
            //履歴取得接続
            /////////////////
            mHistoryConnection = new GetHistoryConnection<>(getActivity(), params, GetHistoryEntity.class, new DmmListener<GetHistoryEntity>() {
                @Override
                public void onResponse(GetHistoryEntity response) {
                    // Each history entry becomes a bookmarkable row. When the server reports a
                    // total count of 0, a single "no history" title row is added.
                    mMaxCount = response.data.maxCount;
                    for (GetHistoryEntity.Data.History history : response.data.history) {
                        MonthlyMovieImpl data = new MonthlyMovieImpl((MonthlyFragment) getParentFragment(), history, true, false);
                        data.setOnClickBookMarkListener(MonthlyGeneralMovieListFragmentImpl.this);
                        mItems.add(data);
                    }

                    if (mMaxCount == 0) {
                        mItems.add(new MonthlyTitleImple(getString(R.string.monthly_no_history), -1));
                    }

                    new Thread(mThreadRunnable).start();

                    invisibleListFooter();
                    // 接続終了
                    mIsConn = true;

                    dismissProgress();
                }

                @Override
                public void onErrorResponse(DmmApiError error) {
                    dismissProgress();
                    invisibleListFooter();
                    // 接続終了
                    mIsConn = true;
                    restorePage(params);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A transport failure replaces both the list and the adapter with a single "no
                    // history" row. From here on mItems and mAdapter point to the new objects.
                    mItems = new ArrayList<>();
                    mItems.add(new MonthlyTitleImple(getString(R.string.monthly_no_history), -1));
                    mAdapter = new MonthlyAdapter(mContext, mItems);
                    mListView.setAdapter(mAdapter);
                    dismissProgress();
                    invisibleListFooter();
                    // 接続終了
                    mIsConn = true;
                    restorePage(params);
                }
            });
            mHistoryConnection.connection(TAG_CONNECTION_HISTORY);
        } else {
            mMovieListConnection = new GetMonthlyMovieListConnection<>(getActivity(), connectTag, params, GetMonthlyMovieEntity.class, new DmmListener<GetMonthlyMovieEntity>() {
                @Override
                public void onResponse(final GetMonthlyMovieEntity response) {
                    // A missing data, output or content block adds a "no item" row but still runs
                    // the normal cleanup below.
                    if ((response.data == null) || (response.data.output == null) || (response.data.output.getContent() == null)) {
                        //データ無しの場合
                        mItems.add(new MonthlyTitleImple(getString(R.string.monthly_no_item), -1));
                    } else {

                        // When the sub-navigation has no refine menu items yet (addCount is 0),
                        // the sort type is read from the request and used to build the sort menu
                        // from the response.
                        if (mSubNavigationView.addCount == 0) {
                            //リストの先頭の場合
                            //ソートタイプ取得
                            mSortType = (String) mParams.get("sort");

                            //ソートデータ取得
                            mSortEntity = response.getSortEntity(mSortType);

                            //ソートメニューを追加
                            mSubNavigationView.addRefineMenu(mSortEntity);
                        }

                        List<GetMonthlyMovieEntity.Data.OutPut.Contents> contentsList = response.data.output.getContent();
                        // mMaxCount drives the end-of-list test in onScroll, which assumes 50 rows
                        // per page.
                        mMaxCount = response.data.output.getMaxCount();

                        int headerCount = 0;
                        GetMonthlyMovieEntity.Data.Live liveData = response.data.live;
                        // Live rows appear only on page 1. headerCount makes sure exactly one live
                        // header comes before the current live and the scheduled lives, even when
                        // there is no current live.
                        if (liveData != null && mPageNum == 1) {
                            //ヘッダを入れる
                            mItems.add(new MonthlyHeaderImpl(mMonthlyFragmentData.aksGroupName + "ライブ配信", Color.rgb(248, 206, 204)));

                            headerCount++;

                            //アイテムを入れる
                            MonthlyMovieImpl data = new MonthlyMovieImpl((MonthlyFragment) getParentFragment(), liveData, false, false);
                            mItems.add(data);
                        }

                        // 配信予定のライブがあれば全て表示する
                        List<GetMonthlyMovieEntity.Data.Live> nextLiveData = response.data.nextLive;
                        if (nextLiveData != null && mPageNum == 1) {
                            if (headerCount == 0) {
                                //ヘッダを入れる
                                mItems.add(new MonthlyHeaderImpl(mMonthlyFragmentData.aksGroupName + "ライブ配信", Color.rgb(248, 206, 204)));
                            }
                            for (GetMonthlyMovieEntity.Data.Live live : nextLiveData) {
                                MonthlyMovieImpl data = new MonthlyMovieImpl((MonthlyFragment) getParentFragment(), live, false, false);
                                mItems.add(data);
                            }
                        }

                        //カテゴリをセット
                        mCategoryName = response.data.output.categoryName;

                        for (GetMonthlyMovieEntity.Data.OutPut.Contents contents : contentsList) {
                            // For AKS content the archive header is inserted before the first
                            // content row after mTitleFlg was set, and the flag is cleared at once
                            // so later pages do not repeat it.
                            if (mTitleFlg && mMonthlyFragmentData.isAKSContent) {
                                mTitleFlg = false;
                                //ヘッダを入れる
                                mItems.add(new MonthlyHeaderImpl(mMonthlyFragmentData.aksGroupName + "アーカイブ", Color.rgb(212, 225, 245)));
                            }
                            MonthlyMovieImpl data = new MonthlyMovieImpl((MonthlyFragment) getParentFragment(), contents, false, false);

                            if (contents.getStreamBeginDete() != null) {
                                data.setStreamBeginDete(contents.getStreamBeginDete());
                            }
                            data.setDeliveryBegin(contents.getDeliveryBegin());
                            data.setHdEnableFlg(hdEnableFlg);
                            // Rows get a schedule date label only when the request carries the
                            // "reserve" key.
                            if (mParams.containsKey("reserve")) {
                                String date = StringUtil.getScheduleDateString(contents.date, "start");
                                data.setDate(date);
                            } else {
                                data.setDate(null);
                            }
                            //AKSの場合だけレビューを出さない
                            if (!mMonthlyFragmentData.isAKSContent) {
                                float rate = response.getAverageRatingWithReview(contents.getReview());
                                data.setRate(rate);
                                data.setInfo(getContentInfo(contents));
                                data.setOnClickBookMarkListener(MonthlyGeneralMovieListFragmentImpl.this);
                            }
                            mItems.add(data);
                        }
                    }

                    // The progress is dismissed and the footer hidden after the rows are appended;
                    // mIsConn = true lets onScroll trigger the next page.
                    new Thread(mThreadRunnable).start();
                    dismissProgress();
                    invisibleListFooter();
                    // 接続終了
                    mIsConn = true;
                }

                @Override
                public void onErrorResponse(final DmmApiError error) {
                    // Firebase Crashlyticsのqueueに情報を追加
                    FirebaseCrashlytics.getInstance().log("【API】ERROR_CODE: " + error.getErrorCode());
                    FirebaseCrashlytics.getInstance().log("【API】ERROR_MSG: " + error.getErrorMessage());
                    FirebaseCrashlytics.getInstance().recordException(new Exception("【API】GetMonthlyMovieListConnection Failed With Error!"));

                    dismissProgress();
                    invisibleListFooter();
                    // 接続終了
                    mIsConn = true;
                    restorePage(params);

                    if (isAdded()) {
                        Toast.makeText(getActivity(), getString(R.string.error_msg_toast, ERROR_BASE_CODE + "03"), Toast.LENGTH_LONG).show();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(final VolleyError error) {
                    // Firebase Crashlyticsのqueueに情報を追加
                    FirebaseCrashlytics.getInstance().log("【API】ERROR_MSG: " + error.getMessage());
                    FirebaseCrashlytics.getInstance().recordException(new Exception("【API】GetMonthlyMovieListConnection Failed With Error!"));

                    dismissProgress();
                    invisibleListFooter();
                    // 接続終了
                    mIsConn = true;
                    restorePage(params);

                    if (isAdded()) {
                        Toast.makeText(getActivity(), getString(R.string.error_msg_toast, ERROR_BASE_CODE + "04"), Toast.LENGTH_LONG).show();
                    }
                }
            });
            mMovieListConnection.connection(TAG_CONNECTION_MOVIE);
        }
    }

    /**
     * ヘッダボタンのイベント登録
     */
    public void initHeaderListener() {
        // Casts the activity to MainActivity and binds the shared toolbar. Heart and basket are
        // hidden, and reload clears the title flag before reloading with a bookmark reset.
        MainActivity activity = ((MainActivity) getActivity());
        // ナビゲーションを表示する必要はないので非表示にする。
        // お気に入り(ハート)・カートボタン
        activity.getToolbarController().setButtonItemVisibility(ToolbarController.ToolbarItemTag.FAV_HEART, View.GONE);
        activity.getToolbarController().setButtonItemVisibility(ToolbarController.ToolbarItemTag.BASKET, View.GONE);
        // リロードボタン
        activity.getToolbarController().settingButtonItem(ToolbarController.ToolbarItemTag.RELOAD, v -> {
            clearTitleFlag();
            onReload(true);
        });
        if (mItem != null) {
            // LODの場合は検索・お気に入りボタンを非表示
            if (((String) mItem.getParams().get("navi1")).equals("lod")) {
                activity.getToolbarController().setButtonItemVisibility(ToolbarController.ToolbarItemTag.SEARCH, View.GONE);
                activity.getToolbarController().setButtonItemVisibility(ToolbarController.ToolbarItemTag.FAV_STAR, View.GONE);
            } else {
                // お気に入りボタン
                activity.getToolbarController().settingButtonItem(ToolbarController.ToolbarItemTag.FAV_STAR, v -> {
                    v.setSelected(!v.isSelected());
                    //検索ボタンをOFFにする
                    Button searchButton = activity.getToolbarController().getButtonItem(ToolbarController.ToolbarItemTag.SEARCH);
                    if (searchButton.isSelected()) {
                        searchButton.performClick();
                    }
                    if (mMonthlyBookmarkClickEventListener != null) {
                        mMonthlyBookmarkClickEventListener.onClickEvent(v.isSelected());
                    }
                });
                // 検索ボタン
                activity.getToolbarController().settingButtonItem(ToolbarController.ToolbarItemTag.SEARCH, v -> {
                    // Search toggles and switches to the search fragment using navi1 and navi2
                    // from mParams, so mParams must be set before the button is pressed.
                    v.setSelected(!v.isSelected());
                    String navi1 = (String) mParams.get("navi1");
                    String navi2 = (String) mParams.get("navi2");
                    activity.displaySwitchingSearchFragment(ToolbarController.ScreenType.MONTHLY_MOVIE_LIST_SCREEN, navi1, navi2);
                });

                activity.setOnSearchClickListener((keyword, adult, navi2, navi3) -> {
                    // The adult flag and navi3 come from mParams, not from the callback arguments;
                    // the callback's navi2 and navi3 are passed on unchanged.
                    boolean isAdult = (boolean) mParams.get("adult_flag");
                    String navi3param = (String) mParams.get("navi3");
                    //月額以外の画面へ移ったとき
                    MonthlyFragment monthlyFragment = (MonthlyFragment) getParentFragment();
                    if (null == monthlyFragment) {
                        return;
                    }
                    monthlyFragment.showSearchListFragment(keyword, isAdult, navi2, navi3, navi3param, false);
                });
            }
        }
    }

    @Override
    public void refresh() {
        mOffsetY = 0;
        mOldOffsetY = 0;
        //接続を判断するフラグ
        mInitConnect = true;
        //「あなたの履歴」の取得ページをリセット
        mHistoryPageNum = 1;
        initHeaderListener();
        if (mItems != null && mItems.size() == 0) {
            mPageNum = 1;
        }
        if ((mItems != null) && (mAdapter != null)) {
            new Thread(mThreadRunnable).start();
        }
    }

    @Override
    public void clear() {
        clear(true);
    }

    @Override
    public void clear(boolean bookMarkReset) {
        if ((mTopNavigationLinearLayout != null) && (mParams != null) && (mItems != null) && (mAdapter != null)) {
            mTopNavigationLinearLayout.setTranslationY(0);
            mParams.remove("page");
            mAdapter.clear();
            mItems.clear();

            new Thread(mThreadRunnable).start();
        }
        if (mMovieListConnection != null) {
            mMovieListConnection.cancelAll(TAG_CONNECTION_MOVIE);
        }
        if (mHistoryConnection != null) {
            mHistoryConnection.cancelAll(TAG_CONNECTION_HISTORY);
        }
        if (bookMarkReset) {
            MonthlyFragment monthlyFragment = (MonthlyFragment) getParentFragment();
            if (monthlyFragment != null) {
                monthlyFragment.clearBookMarkList();
            }
        }
    }

    public void resetConnectFlg() {
        //接続を判断するフラグ
        mInitConnect = true;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (null == mTopNavigationLinearLayout) {
            return;
        }
        if (null == mScrollTracker) {
            return;
        }
        mOffsetY += mScrollTracker.calculateIncrementalOffset(firstVisibleItem, visibleItemCount);

        //伝播ターゲットTranslateに適用するOffset
        int targetOffsetY = 0;

        int scrolly = mOldOffsetY - mOffsetY;

        // With a bar height of 120 and Y at -100: scrolly 50 gives max(-150, -120) = -120, fully
        // hidden. scrolly -30 gives min(-70, 0) = -70. scrolly -200 gives min(100, 0) = 0, fully
        // shown.
        if (0 < scrolly) {
            // 上方向へスクロール

            // 上方向へスクロールした結果が -CloseHeight 以下にならないよう調整
            targetOffsetY = Math.max(
                    (int) mTopNavigationLinearLayout.getY() - scrolly,
                    -mTopNavigationLinearLayout.getHeight());
        } else {
            // 下方向へスクロール

            // 下方向へスクロールした結果が 0 以上にならないよう調整
            targetOffsetY = Math.min(
                    (int) mTopNavigationLinearLayout.getY() - scrolly,
                    0);
        }

        //y座標に考慮して移動量を伝播
        mTopNavigationLinearLayout.setTranslationY(targetOffsetY);

        mOldOffsetY = mOffsetY;

        //次ページがなければリターン
        if (mItems == null || mMaxCount <= mPageNum * 50 || mMaxCount <= (mHistoryPageNum * 50)) {
            resetConnectFlg();
            return;
        }

        // ListView positions count the header views, while mItems does not, so the next page is
        // requested when this sum equals the row count exactly.
        int lastItemPosition = view.getFirstVisiblePosition() + view.getChildCount();
        //ページングするか判断
        if (mIsConn) {
            if (mItems.size() == 0) {
                return;
            }
            if (mItems.size() == lastItemPosition) {
                // 接続開始
                mIsConn = false;
                // 追加読み込み
                additionalReading();
            }
        }
    }

    @Override
    public void onClickBookMark(ContentsInterface contentsInterface, MonthlyMovieImpl monthlyMovieimpl) {
        MonthlyFragment fragment = (MonthlyFragment) getParentFragment();
        if (fragment == null) {
            return;
        }
        if (fragment.bookMarkContainsKey(contentsInterface.getContentId())) {
            //ブックマークに登録されている場合削除処理を行う
            deleteBookmark(contentsInterface, monthlyMovieimpl, mMonthlyFragmentData.dreamChannelShopName, () -> {
                Thread loadThread = new Thread(mThreadRunnable);
                loadThread.start();
            });
        } else {
            //ブックマークに登録されていない場合登録処理を行う
            addBookmark(contentsInterface, mMonthlyFragmentData.dreamChannelShopName, () -> {
                Thread loadThread = new Thread(mThreadRunnable);
                loadThread.start();
            });
        }
    }

    @Override
    public void onRefineSearch(Map<String, String> map) {
        mRodParams = new HashMap<>();
        mRodParams.putAll(map);
        mParams.put("filtering_param", mRodParams);
        onReload(true);
    }

    @Override
    public void onKeywordSearch(String keyword) {
        MonthlyFragment fragment = (MonthlyFragment) getParentFragment();
        fragment.showSearchListFragment(keyword, false, "digital", "rod", null, false);
    }

// ------------------------------------------------------------------------
// private/protectedメソッド定義
// ------------------------------------------------------------------------
    @Override
    protected void connectBookMarkList(final Map<String, Object> pm) {
        // AKSの場合は動画アンカーapiで取得
        if (mMonthlyFragmentData.isAKSContent) {
            connect(pm);
        } else {
            super.connectBookMarkList(pm);
        }
    }

    /**
     * New!!フラグをONにする
     */
    public void clearTitleFlag() {
        mTitleFlg = true;
    }

    /**
     * 失敗したページを次の追加読み込みで読み直せるよう、ページ番号を一つ戻す
     */
    private void restorePage(Map<String, Object> params) {
        // The page is stored as a string, so "3" becomes "2". Without a page key the map is left
        // as it is and the next paging call starts from page 2.
        if (params.get("page") != null) {
            params.put("page", String.valueOf(Integer.parseInt((String) params.get("page")) - 1));
        }
    }

    /**
     * Reads the current page from the relevant map, adds one and writes it back before connecting.
     * A list page "2" becomes mPageNum 3 and "3"; a missing page counts as 1 and requests "2".
     * History mode needs mHistoryParams to hold a page, which onReload sets.
     */
    private void additionalReading() {
        if ((mItems == null)) {
            //nullの場合は処理なし
            return;
        }
        // 履歴表示だったら履歴取得、それ以外だったら動画一覧取得接続を行う
        if (mIsViewingHistory) {
            // 次ページのセット
            mHistoryPageNum = Integer.parseInt((String) mHistoryParams.get("page"));
            mHistoryPageNum++;
            mHistoryParams.put("page", String.valueOf(mHistoryPageNum));
            connect(mHistoryParams);
        } else {
            // 次ページのセット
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

    /**
     * autoLogin's callback ignores isSuccess. In history mode the item's params map gets the
     * history keys, with page reset to "1", and becomes mHistoryParams. With a bookmark reset the
     * load goes through connectBookMarkList; otherwise it calls connect directly.
     */
    public void onReload(final boolean bookmarkReset) {
        clear(bookmarkReset);
        refresh();
        showProgress(R.string.loading);
        LoginUtil.autoLogin(dmmAuthHostService,
                isSuccess -> {
                    Map<String, Object> pm;
                    if (mIsViewingHistory) {
                        // 「あなたの履歴」
                        mHistoryPageNum = 1;
                        mHistoryParams = mItem.getParams();
                        mHistoryParams.put("exploit_id", userSecretsHostService.fetchUserSecrets().getExploitId());
                        mHistoryParams.put("sort", "history");
                        mHistoryParams.put("androidapp_flag", 0);
                        mHistoryParams.put("shop", createShopName());
                        mHistoryParams.put("page", String.valueOf(mHistoryPageNum));
                        mHistoryParams.put("v_limit", userSecretsHostService.getViewLimitStatus());
                        pm = mHistoryParams;
                    } else {
                        pm = mParams;
                    }
                    if (bookmarkReset) {
                        connectBookMarkList(pm);
                    } else {
                        connect(pm);
                    }
                });
    }

    /**
     * 月額コンテンツ（アダルト以外）の表示項目を取得する.
     *
     * @return コンテンツ表示項目(男優、脚本家等々)
     */
    private String getContentInfo(GetMonthlyMovieEntity.Data.OutPut.Contents in) {
        // Actors give "出演者 : " followed by each name and a trailing space. Otherwise the first
        // sub-info entry is used only when it is a link starting with "<a href=\"/monthly/"; the
        // text between the first "\">" and "</a>" is returned. For <a href="/monthly/x">Name</a>
        // that is "Name". Any other case falls back to the placeholder.
        String info;
        //出演者
        if (in.mActors != null) {
            if (!in.mActors.isEmpty()) {
                StringBuilder builder = new StringBuilder();
                builder.append("出演者 : ");
                for (GetMonthlyMovieEntity.Actors actor : in.mActors) {
                    builder.append(actor.name).append(" ");
                }
                info = builder.toString();
                return info;
            }
        }
        //出演者情報は取得出来なかった
        if (in.getSubinfo() != null) {
            if (!in.getSubinfo().isEmpty()) {
                info = in.getSubinfo().get(0);
                if (info != null) {
                    if (info.startsWith("<a href=\"/monthly/")) {
                        int indexOfA = info.indexOf("\">");
                        int indexOfA2 = info.indexOf("</a>");
                        return info.substring(indexOfA + 2, indexOfA2);
                    }
                }
            }
        }
        //全て取得出来なかった
        return "出演者 : ----";
    }

    /**
     * Returns the instance injected in onAttach; it is null before attachment.
     */
    @Override
    public DMMAuthHostService getDMMAuthHostService() {
        return dmmAuthHostService;
    }

    /**
     * Returns the instance injected in onAttach, the same one onReload uses for the history
     * parameters.
     */
    @Override
    public UserSecretsHostService getUserSecretsHostService() {
        return userSecretsHostService;
    }
}
