/*
 * Shows a list of monthly-service labels fetched from the server under a header that counts them,
 * and sends a tapped label to a store view or to a registered OnLabelClickListener depending on
 * the tab. On the first resume, or after a login change, the inherited autoLoginConnection runs;
 * initConnection, a base-class override, sends the request, and its listener fills the header and
 * passes the data to initializeListView, which builds a new adapter. That step needs the views and
 * loader manager from onCreateView. The adapter, count text and scroll position saved in onPause
 * survive a view recreation and are reattached in onResume; onDestroy drops them.
 */
package com.galratix.app.vplayer.fragment.store;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.galratix.app.vplayer.connection.store.GetMonthlyLabelConnection;
import com.galratix.app.vplayer.define.Define;
import com.galratix.app.vplayer.entity.connection.store.GetMonthlyLabelEntity;
import com.galratix.app.vplayer.fragment.base.StoreMonthlyBaseFragment;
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
 * お店・月額のラベル一覧
 * 「お店・月額のラベル」画面のフラグメント
 */
public class StoreMonthlyLabelList extends StoreMonthlyBaseFragment {
    /** Field : デバッグタグ */
    private static final String TAG = "DMMPlayer";
    /** Field : クラス名 */
    private static final String ClassName = "StoreMonthlyLabelList";
    /** Field : エラーコードベース */
    public static final String ERROR_BASE_CODE = "40";

    /**
     * Set by AndroidSupportInjection in onAttach and handed to the base class through
     * getDMMAuthHostService.
     */
    @Inject
    DMMAuthHostService dmmAuthHostService;
    /**
     * Its fetched user secrets are compared with mMemberId in onResume to decide whether the list
     * must be loaded again.
     */
    @Inject
    UserSecretsHostService userSecretsHostService;

    /** ラベル一覧画面ラベルヘッダカウント */
    private TextView mLabelHeaderCount;
    /** ラベル一覧画面ラベルリストビュー  */
    private ListView mListView;
    /** ラベルリストアダプター */
    private StoreVariousListAdapter mStoreLabelListAdapter;
    /** ヘッダービュー */
    private View mListHeaderView;
    /** ローダーマネージャ */
    private LoaderManager mLoaderManager;
    /** トータルラベル数のテキスト  */
    private String mTotalCount;
    /** 表示位置 */
    private int mPosition;
    /** 表示位置まで、上からのピクセル数 */
    private int mPositiony;
    /*******定数 ************/
    /**　月額のラベルセレクタ時のアーティクル */
    private final String ARTICLE = "label";
    /** UIスレッド用ハンドラ */
    private Handler mHandler = new Handler();
    /** ラベルクリック時のリスナー */
    private OnLabelClickListener mOnLabelClickListener;

    /**
     * デフォルトコンストラクタ
     */
    public StoreMonthlyLabelList() {
        // Passes the class name and the error base code "40" to the base class; the two error
        // toasts below use codes "4001" and "4002", which share that prefix.
        super(ClassName, ERROR_BASE_CODE);
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, as dagger-android expects, so both service fields
        // are already set when the base class lifecycle starts.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    //////////////////////////////////
    // LifeCycle Method             //
    //////////////////////////////////
    /**
     * フラグメント生成イベント
     * @param savedInstanceState Bundle 保存インスタンス
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogUtil.V(TAG, ClassName, "onCreate() [I N]");

        super.onCreate(savedInstanceState);

        // A new instance starts scrolled to the top; onPause overwrites both values with the real
        // position.
        mPosition =  0;
        mPositiony = 0;

        LogUtil.V(TAG, ClassName, "onCreate() [OUT]");
    }

    /**
     * フラグメント生成後、画面に描画を行うイベント
     * <ul>
     *   <li>レイアウトのセッティング</li>
     *   <li>リストビューの設定</li>
     * </ul>
     * @param inflater LayoutInflater インフレータ
     * @param container ViewGroup 親ビュー
     * @param savedInstanceState Bundle 保存インスタンス
     * @return View ラベル一覧画面View
     */
    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.V(TAG, ClassName, "onCreateView() [I N]");

        super.onCreateView(inflater, container, savedInstanceState);

        // When DmmCommonUtil.isEmpty reports the container as empty, no view is inflated and the
        // list fields stay null, which initializeListView's null checks then tolerate.
        if (DmmCommonUtil.isEmpty(container)) {
            return null;
        }

        // レイアウトのセッティング
        View view = inflater.inflate(R.layout.fragment_store_label_list, container, false);

        // リストビュー
        mListView = view.findViewById(R.id.store_label_list_view);
        // ローダーマネージャー
        mLoaderManager = getLoaderManager();

        // ヘッダーのインフレート
        mListHeaderView = inflater.inflate(R.layout.listitem_store_label_header, null);
        // ヘッダーのセット
        mListView.addHeaderView(mListHeaderView, null, false);
        // トータル数
        mLabelHeaderCount = mListHeaderView.findViewById(R.id.store_label_header_count);

        // Analytics
        if (getActivity() != null) {
            // Only mNavi2 varies in the tracked screen name; the rest of the path is fixed.
            String screenName = "r18/android/monthly/" + mNavi2 + "/-/label/";
            // The screen name is sent only while an activity is attached, since its application is
            // needed to get the AnalyticsManager.
            AnalyticsManager.getInstance(((DMMApplication) getActivity().getApplication())).sendScreenName(screenName);
        }

        LogUtil.V(TAG, ClassName, "onCreateView() [OUT]");

        return view;
    }

    /**
     * フラグメントレジューム時
     * <ul>
     * <li>ログインステータスが変化した場合、接続処理実行</li>
     * <li>変化していない場合、リスト作成</li>
     * <li>リスナ設定</li>
     * </ul>
     */
    @Override
    public void onResume() {
        LogUtil.V(TAG, ClassName, "onResume() [I N]");

        super.onResume();

        LogUtil.D(TAG, ClassName, "onResume() [INF] mInitialize:" + mInitialize);
        LogUtil.D(TAG, ClassName, "onResume() [INF] mMemberId:" + mMemberId);

        // The first resume always loads, and clearing the flag sends every later resume to one of
        // the other two branches.
        if (mInitialize) {
            autoLoginConnection();

            // 初回フラグONの場合、初期化フラグOFFにする
            mInitialize = false;

        } else if (LoginUtil.isLoginStatusChanged(mMemberId, userSecretsHostService.fetchUserSecrets())) {
            // When LoginUtil reports that the stored member id no longer matches the current user
            // secrets, the data is loaded again exactly as on the first resume.
            autoLoginConnection();

        } else {
            // リスナ設定
            mListView.setOnItemClickListener(mListItemClickListener);

            // アダプタ設定
            mListView.setAdapter(mStoreLabelListAdapter);

            // Here the view was recreated but the fragment was not destroyed, so the old adapter
            // and count are reattached, and the position saved in onPause is restored: for example
            // mPosition 5 with mPositiony -20 puts row 5 twenty pixels above the top edge.
            mListView.setSelectionFromTop(mPosition, mPositiony);

            // mTotalCount stays null until the first successful response and again after
            // onDestroy; the header then keeps the text from its layout.
            if (null != mTotalCount) {
                mLabelHeaderCount.setText(getString(R.string.store_label_header_count_format, mTotalCount));
            }

            // The thread only posts to mHandler, so notifyDataSetChanged runs on the thread that
            // created the fragment's handler.
            new Thread(mThreadRunnable).start();
        }

        // Toolbar setup runs on every resume, whichever branch was taken above.
        initHeader();

        LogUtil.V(TAG, ClassName, "onResume() [OUT]");
    }

    /**
     * フラグメントポーズ時
     */
    @Override
    public void onPause() {

        LogUtil.V(TAG, ClassName, "onPause() [I N]");

        super.onPause();
        int position;
        // Stays 0 when the list has no laid-out child.
        int positiony = 0;

        if (null != mListView) {
            // 表示位置取得
            position = mListView.getFirstVisiblePosition();
            // 表示位置まで、上からのピクセル数
            if (null != mListView.getChildAt(0)) {
                // The first visible child's top is 0 or negative when that row is partly scrolled
                // off, and setSelectionFromTop accepts the same offset.
                positiony = mListView.getChildAt(0).getTop();
            }

            mPosition = position;
            mPositiony = positiony;
        } else {
            // Without a list view, the next restore starts from the top.
            mPosition =  0;
            mPositiony = 0;
        }

        LogUtil.V(TAG, ClassName, "onPause() [OUT]");
    }

    /**
     * フラグメント破棄時
     */
    @Override
    public void onDestroy() {
        LogUtil.V(TAG, ClassName, "onDestroy() [I N]");

        super.onDestroy();

        // Items and adapter are dropped, so a later instance can only show labels after a new
        // response.
        if (null != mStoreLabelListAdapter) {
            mStoreLabelListAdapter.clearItems();
            mStoreLabelListAdapter = null;
        }

        if (null != mListView) {
            // Listener and adapter are detached from the list view before its reference is
            // released.
            mListView.setOnItemClickListener(null);
            mListView.setAdapter(null);
            mListView = null;
        }

        mTotalCount = null;
        mListHeaderView = null;
        mLabelHeaderCount = null;
        mLoaderManager = null;
        mOnLabelClickListener = null;

        LogUtil.V(TAG, ClassName, "onDestroy() [OUT]");
    }
    //////////////////////////////////
    // LifeCycle Method             //
    //////////////////////////////////


    /**
     * ラベルクリック時のリスナーを設定する。
     * @param onLabelClickListener ラベルクリック時のリスナークラス
     */
    public void setOnLabelClickListener(OnLabelClickListener onLabelClickListener) {
        this.mOnLabelClickListener = onLabelClickListener;
    }


    /**
     * ヘッダー制御（各種表示・イベント設定）
     */
    private void initHeader() {
        // If getMainActivity yields null, an error is logged and the toolbar is left as it was.
        MainActivity activity = getMainActivity();

        // アクティビティが取得できない場合
        if(activity == null){
            LogUtil.E(this.getClass().getSimpleName(), "MainActivity is Null.");
            return;
        }

        //お気に入りボタン
        activity.getToolbarController().setButtonItemVisibility(ToolbarController.ToolbarItemTag.FAV_HEART, View.GONE);
        //更新ボタン
        activity.getToolbarController().settingButtonItem(ToolbarController.ToolbarItemTag.RELOAD, new View.OnClickListener() {
            // The reload button is set up on every resume; the heart favourite button was hidden
            // just above for every tab.
            @Override
            public void onClick(View v) {
                // Clicks are ignored while the fragment is not added, because
                // getParentFragmentManager needs an attached fragment.
                if (!isAdded()) {
                    return;
                }
                Fragment fragment = null;

                // Each tab hosts this screen in a different container; reload runs only when the
                // fragment currently in that container is a StoreMonthlyLabelList.
                if (Define.TabENum.STORE.getIndex() == mTabId) {
                    // お店タブの更新ボタンの場合
                    fragment = getParentFragmentManager().findFragmentById(R.id.store_monthly_root);

                } else if (Define.TabENum.MONTHLY.getIndex() == mTabId) {
                    // 月額タブの更新ボタンの場合
                    fragment = getParentFragmentManager().findFragmentById(R.id.fragment_container);

                } else {
                    // Any tab other than store or monthly logs an error and does not reload.
                    LogUtil.E(TAG, ClassName, "ReloadButtononClick() [ERR] It is called from the unexpected tab.");
                    return;
                }
                if (fragment instanceof StoreMonthlyLabelList) {
                    autoLoginConnection();
                }
            }
        });

        // The monthly tab hides the star, basket and search buttons; the store tab shows star and
        // basket and installs a search handler; any other tab leaves these three unchanged.
        if (mTabId == Define.TabENum.MONTHLY.getIndex()) {
            // お気に入りボタンを非表示にする
            activity.getToolbarController().setButtonItemVisibility(ToolbarController.ToolbarItemTag.FAV_STAR, View.GONE);
            // 買い物カゴボタンを非表示にする
            activity.getToolbarController().setButtonItemVisibility(ToolbarController.ToolbarItemTag.BASKET, View.GONE);
            // 検索ボタンを非表示にする
            activity.getToolbarController().setButtonItemVisibility(ToolbarController.ToolbarItemTag.SEARCH, View.GONE);

        } else if (mTabId == Define.TabENum.STORE.getIndex()) {
            //お気に入りボタンを表示
            activity.getToolbarController().setButtonItemVisibility(ToolbarController.ToolbarItemTag.FAV_STAR, View.VISIBLE);
            //買い物カゴボタンを表示
            activity.getToolbarController().setButtonItemVisibility(ToolbarController.ToolbarItemTag.BASKET, View.VISIBLE);
            //検索ボタン
            activity.getToolbarController().settingButtonItem(ToolbarController.ToolbarItemTag.SEARCH, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 押下後変化
                    view.setSelected(!view.isSelected());
                    // The selected state toggles on every click, but the search screen opens only
                    // while the fragment is added.
                    if (isAdded()) {
                        getMainActivity().displaySwitchingSearchFragment(ToolbarController.ScreenType.STORE_SCREEN, mNavi1, mNavi2);
                    }
                }
            });
        }
    }

    /**
     * 月額のラベル一覧を取得する。
     */
    @Override
    public void initConnection() {
        // With no parent activity there is no application context for the request, so nothing is
        // sent.
        if (mParentActivity == null) {
            return;
        }

        LogUtil.V(TAG, ClassName, "initConnection() [I N]");

        LogUtil.D(TAG, ClassName, "initConnection() [INF] mShopName:" + mShopName);

        // パラメータ設定
        Map<String, Object> params = new HashMap<>();
        // デバイス種別
        params.put("device", "sp");

        // Successful responses go to mMonthlyLabelListListener; Volley errors are handled inline
        // with code "4001", while API errors in that listener show "4002", so the code tells which
        // path failed.
        GetMonthlyLabelConnection<GetMonthlyLabelEntity> connection = new GetMonthlyLabelConnection<>(
                mParentActivity.getApplicationContext(),
                params,
                GetMonthlyLabelEntity.class,
                mMonthlyLabelListListener,
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A response can arrive after the fragment has left; getString needs an
                        // attached fragment, so late errors are dropped silently.
                        if (mParentActivity == null) {
                            return;
                        }
                        if (!isAdded()) {
                            return;
                        }

                        LogUtil.E(TAG, ClassName, "MonthlyLabel onErrorResponse() [ERR] error:" + error.getMessage());

                        // エラートースト
                        new ToastUtil(mParentActivity.getApplicationContext()).showToast(
                                getString(R.string.error_msg_toast, "4001"));

                    }
                });
        // コネクション処理
        connection.connectionCojp();

        LogUtil.V(TAG, ClassName, "initConnection() [OUT]");
    }

    /**
     * リストビューを初期化する。
     */
    private void initializeListView(GetMonthlyLabelEntity.Data data) {
        // Requires the views and loader manager created in onCreateView; if any is missing the
        // response is dropped, though the listener has already stored mTotalCount.
        if (mParentActivity == null) {
            return;
        }

        if (mListView == null) {
            return;
        }

        if (mLoaderManager == null) {
            return;
        }

        ArrayList<VariousListItem> listItemList = new ArrayList<>();

        LogUtil.V(TAG, ClassName, "initializeListView() [I N] ");

        // Null data or a null label list produces an empty list rather than an error.
        if (data != null) {
            if (data.mLabelList != null) {
                for (GetMonthlyLabelEntity.MonthlyLabel label : data.mLabelList) {
                    VariousListItem item = new VariousListItem();

                    // The label id becomes the item id that a click later passes on as articleId.
                    item.mId = label.mLabelId;

                    // タイトル
                    item.mTitle = label.mLabel;
                    // ロゴ画像
                    item.mImageUrl = label.mLabelLogoImageUrl;
                    // 説明
                    item.mDescription = label.mLabelDescription;

                    listItemList.add(item);
                }
            }
        }

        // アダプタ
        mStoreLabelListAdapter = new StoreVariousListAdapter(mParentActivity, mLoaderManager, R.layout.listitem_store_label);

        // リスナ設定
        mListView.setOnItemClickListener(mListItemClickListener);

        // アダプタ設定
        mListView.setAdapter(mStoreLabelListAdapter);

        // Items are given to the adapter only after it is attached to the list view, and the
        // thread below then requests a redraw.
        mStoreLabelListAdapter.setItems(listItemList);

        new Thread(mThreadRunnable).start();

        LogUtil.V(TAG, ClassName, "initializeListView() [OUT] ");
    }

    /**
     * 月額のラベル取得リスナ
     */
    private DmmListener<GetMonthlyLabelEntity> mMonthlyLabelListListener = new DmmListener<GetMonthlyLabelEntity>() {
        @Override
        public void onResponse(GetMonthlyLabelEntity response) {
            // Responses arriving after the fragment was removed are ignored.
            if (!isAdded()) {
                return;
            }
            LogUtil.V(TAG, ClassName, "onResponse() [I N]");

            // When the header view is gone or the response has no data, neither the count nor the
            // list is updated.
            if (mLabelHeaderCount != null && response.getData() != null) {
                int count = 0;

                if (response.getData().mLabelList != null) {
                    // The count is the number of labels received; a null list counts as 0, so the
                    // header shows 0 and the list is empty.
                    count = response.getData().mLabelList.size();
                }

                // 件数
                mTotalCount = StringUtil.moneyFormat(count);

                //テキスト設定
                mLabelHeaderCount.setText(getString(R.string.store_label_header_count_format, mTotalCount));

                // The header text is set before the list is built, so it shows even if
                // initializeListView returns early.
                initializeListView(response.getData());
            }

            LogUtil.V(TAG, ClassName, "onResponse() [OUT]");
        }

        @Override
        public void onErrorResponse(DmmApiError error) {
            if (mParentActivity == null) {
                return;
            }

            if (!isAdded()) {
                return;
            }

            LogUtil.E(TAG, ClassName, "onErrorResponse() [ERR] error:" + error.getErrorMessage());

            // エラートースト
            new ToastUtil(mParentActivity.getApplicationContext()).showToast(
                    getString(R.string.error_msg_toast, "4002"));
        }
    };

    /** リスト表示用スレッド. */
    private Runnable mThreadRunnable = new Runnable() {
        @Override
        public void run() {
            // Runs on a worker thread and does nothing but post the redraw to mHandler.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The adapter is null before the first response and after onDestroy, in which
                    // case nothing is redrawn.
                    if (mStoreLabelListAdapter != null) {
                        mStoreLabelListAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    };

    /**
     * リストビューの表示項目クリックリスナー.
     */
    private AdapterView.OnItemClickListener mListItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (mParentActivity == null) {
                return;
            }

            // ヘッダー分
            int itemPosition = position - mListView.getHeaderViewsCount();
            LogUtil.V(TAG, ClassName, "onItemClick() [INF] position:" + position);
            LogUtil.V(TAG, ClassName, "onItemClick() [INF] itemPosition:" + itemPosition);

            // Positions passed to the listener include the single header view, so list position 1
            // maps to adapter item 0.
            VariousListItem item = (VariousListItem) mStoreLabelListAdapter.getItem(itemPosition);

            // A null item ends the click with no navigation.
            if (item == null) {
                return;
            }

            LogUtil.V(TAG, ClassName, "onItemClick() [INF] mTabId:" + mTabId);
            // The store tab opens the store view for the "label" article and this id; the monthly
            // tab hands both to mOnLabelClickListener if one is set; any other tab does nothing.
            if (Define.TabENum.STORE.getIndex() == mTabId) {
                // お店タブのラベル選択時の処理
                addFragmentStoreView(ARTICLE, item.mId);

            } else if (Define.TabENum.MONTHLY.getIndex() == mTabId) {
                // 月額タブのラベル選択時の処理
                if (mOnLabelClickListener != null) {
                    mOnLabelClickListener.onLabelClick(ARTICLE, item.mId);
                }
            }
        }
    };

    /**
     * ラベルをセレクタしたイベントインターフェース
     */
    public interface OnLabelClickListener extends EventListener {
        /**
         * ラベルをクリックしたイベントインターフェース
         *
         * @param article ラベルを表す文字列
         * @param articleId ラベルId
         */
        void onLabelClick(String article, String articleId);
    }

    /**
     * Overrides the base-class accessor and returns the instance injected in onAttach.
     */
    @Override
    public DMMAuthHostService getDMMAuthHostService() {
        return dmmAuthHostService;
    }

    /**
     * Overrides the base-class accessor and returns the instance injected in onAttach.
     */
    @Override
    public UserSecretsHostService getUserSecretsHostService() {
        return userSecretsHostService;
    }
}
