/*
 * Shows the list of monthly premium channels. After injection in onAttach, onCreateView inflates a
 * ListView with a header row that cannot be selected. On the first resume, or when the login state
 * has changed, onResume calls autoLoginConnection; otherwise it reattaches the kept adapter and
 * restores the scroll position that onPause saved. The initConnection override sends the
 * channel-list request, and its success listener builds a fresh adapter from the response. Tapping
 * a row on the store tab replaces the store root with a channel-list fragment for that row's shop.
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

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
import com.galratix.app.vplayer.adapter.store.StoreMonthlyPremiumChannelListAdapter;
import com.galratix.app.vplayer.analytics.AnalyticsManager;
import com.galratix.app.vplayer.connection.store.GetMonthlyPremiumChannelListConnection;
import com.galratix.app.vplayer.define.Define;
import com.galratix.app.vplayer.entity.connection.store.GetMonthlyPremiumChannelListEntity;
import com.galratix.app.vplayer.fragment.base.StoreMonthlyBaseFragment;
import com.galratix.app.vplayer.parts.store.MonthlyPremiumChannelListItem;
import com.galratix.app.movieplayer.util.LogUtil;
import com.galratix.app.vplayer.utility.LoginUtil;
import com.galratix.app.vplayer.utility.ToolbarController;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * 月額プレミアムチャンネル一覧 画面
 */
public class StoreMonthlyPremiumChannelList extends StoreMonthlyBaseFragment {

    /** ログ用クラス名 */
    private static final String ClassName = "StoreMonthlyPremiumChannelList";

    /** 内部タグ */
    private static final String TAG = "DMMPlayer";

    /** 月額プレミアムチャンネル一覧画面エラーコード(基準) */
    public static final String ERROR_BASE_CODE = "57";

    /**
     * GET系API共通トークンホストサービス
     */
    @Inject
    DMMAuthHostService dmmAuthHostService;

    /**
     * ユーザー扱い情報ホストサービス
     */
    @Inject
    UserSecretsHostService userSecretsHostService;

    /** ハンドラー */
    private Handler mHandler = new Handler();

    /** 月額プレミアムチャンネルアダプター */
    private StoreMonthlyPremiumChannelListAdapter mStorePremiumChannelListAdapter;

    /** リスト保持 */
    private ListView mListView;

    /**
     * Index of the first visible row, saved in onPause. It is counted with the header included
     * because it comes from getFirstVisiblePosition.
     */
    private int mPosition;
    /**
     * Pixel top of the first visible child, saved in onPause. Together with mPosition it is passed
     * to setSelectionFromTop when the fragment resumes.
     */
    private int mPositiony;

	@Override
	public void onAttach(Context context) {
		// Injection runs before super.onAttach, so the injected fields are already set when the
		// base class's attach and later callbacks run.
		AndroidSupportInjection.inject(this);
		super.onAttach(context);
	}

    /**
     * コンストラクタ.
     */
    public StoreMonthlyPremiumChannelList() {
        // The base error code "57" is combined with the suffixes appended in this class, so toasts
        // show "5701" for transport errors and "5702" for API errors.
        super(ClassName, ERROR_BASE_CODE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogUtil.V(TAG, ClassName, "onCreate() [I N]");
        super.onCreate(savedInstanceState);

        // A new instance starts scrolled to the top. Later values come only from onPause.
        mPosition = 0;
        mPositiony = 0;

        LogUtil.V(TAG, ClassName, "onCreate() [OUT]");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.V(TAG, ClassName, "onCreateView() [I N]");
        super.onCreateView(inflater, container, savedInstanceState);

        // When there is no container, no view is inflated and mListView stays unassigned.
        if (DmmCommonUtil.isEmpty(container)) {
            return null;
        }

        View view = inflater.inflate(R.layout.fragment_store_monthly_premium_channel_list, container, false);
        mListView = (ListView)view.findViewById(R.id.store_monthly_premium_channel_list_view);

        // The header is inflated without a parent and added as not selectable, so it receives no
        // clicks. It does shift every adapter position by one, which the click listener subtracts.
        View header = inflater.inflate(R.layout.listitem_store_premium_channel_header, null);
        mListView.addHeaderView(header, null, false);

        // google analytics用スクリーンネーム
        if (getActivity() != null) {
            // The analytics screen name puts mShopName between fixed path segments, and it is sent
            // only while an activity is attached.
            String screenName = "r18/android/monthly/" + mShopName + "/-/channel/";
            AnalyticsManager manager = AnalyticsManager.getInstance((DMMApplication) getActivity().getApplication());
            manager.sendScreenName(screenName);
        }

        LogUtil.V(TAG, ClassName, "onCreateView() [OUT]");
        return view;
    }

    @Override
    public void onResume() {
        LogUtil.V(TAG, ClassName, "onResume() [I N]");
        super.onResume();

        LogUtil.D(TAG, ClassName, "onResume() [INF] mInitialize:" + mInitialize);
        LogUtil.D(TAG, ClassName, "onResume() [INF] mMemberId:" + mMemberId);

        // The first resume always loads. Later resumes reload only if LoginUtil reports that the
        // current user secrets no longer match mMemberId. Otherwise the existing adapter, listener
        // and scroll position are put back and the adapter is refreshed.
        if (mInitialize) {
            /* 初回起動時 */
            autoLoginConnection();
            mInitialize = false;
        } else {
            if (LoginUtil.isLoginStatusChanged(mMemberId, userSecretsHostService.fetchUserSecrets())) {
                autoLoginConnection();
            } else {
                mListView.setOnItemClickListener(mListItemClickListener);
                mListView.setAdapter(mStorePremiumChannelListAdapter);
                mListView.setSelectionFromTop(mPosition, mPositiony);
                new Thread(mThreadRunnable).start();
            }
        }

        // The toolbar buttons are set up on every resume, so their listeners point at this
        // fragment each time it returns.
        initHeader();

        LogUtil.V(TAG, ClassName, "onResume() [OUT]");
    }

    @Override
    public void onPause() {
        LogUtil.V(TAG, ClassName, "onPause() [I N]");
        super.onPause();

        // If the list is gone, both values default to 0, which means the top of the list. Example:
        // first visible row 3 with its child top at -40 is restored as row 3, shifted 40 px above
        // the list top.
        int position = 0;
        int positiony = 0;
        if (mListView != null) {
            position = mListView.getFirstVisiblePosition();
            positiony = (mListView.getChildAt(0) != null) ? mListView.getChildAt(0).getTop(): 0;
        }
        mPosition = position;
        mPositiony = positiony;

        LogUtil.V(TAG, ClassName, "onPause() [OUT]");
    }

    @Override
    public void onDestroy() {
        LogUtil.V(TAG, ClassName, "onDestroy() [I N]");
        super.onDestroy();

        // Clearing and dropping the adapter, and detaching it and the click listener from the
        // list, leaves the list holding no items or callbacks after destruction.
        if (mStorePremiumChannelListAdapter != null) {
            mStorePremiumChannelListAdapter.clearItems();
            mStorePremiumChannelListAdapter = null;
        }

        if (mListView != null) {
            mListView.setOnItemClickListener(null);
            mListView.setAdapter(null);
            mListView = null;
        }

        LogUtil.V(TAG, ClassName, "onDestroy() [OUT]");
    }

    /**
     * ヘッダー初期化
     */
    private void initHeader() {
        MainActivity activity = getMainActivity();
        if (activity == null) {
            return;
        }
        // 更新
        activity.getToolbarController().settingButtonItem(
                ToolbarController.ToolbarItemTag.RELOAD,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reload picks the container that matches the tab (store root or fragment
                        // container). It reloads only if the fragment found there is of this
                        // class, so a press while another screen is shown does nothing. Any other
                        // tab only logs an error.
                        Fragment fragment = null;
                        if (Define.TabENum.STORE.getIndex() == mTabId) {
                            // ストアの場合
                            fragment = getParentFragmentManager().findFragmentById(R.id.store_monthly_root);
                        } else if (Define.TabENum.MONTHLY.getIndex() == mTabId) {
                            // 月額の場合
                            fragment = getParentFragmentManager().findFragmentById(R.id.fragment_container);
                        } else {
                            LogUtil.E(TAG, ClassName, "ReloadButtononClick() [ERR] It is called from the unexpected tab.");
                            return;
                        }
                        if (fragment instanceof StoreMonthlyPremiumChannelList) {
                            autoLoginConnection();
                        }
                    }
                }
        );

        // 検索
        activity.getToolbarController().settingButtonItem(
                ToolbarController.ToolbarItemTag.SEARCH,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The search button's selected state is toggled on each press. The switch
                        // to the search screen happens only while the fragment is added, so
                        // getMainActivity is not called after it has been detached.
                        v.setSelected(! v.isSelected());
                        if (isAdded()) {
                            getMainActivity().displaySwitchingSearchFragment(
                                    ToolbarController.ScreenType.STORE_SCREEN,
                                    mNavi1, mNavi2
                            );
                        }
                    }
                }
        );
    }

    /**
     * GetMonthlyPremiumChannelListConnection の生成/送信
     */
    @Override
    public void initConnection() {
        // Without a parent activity no request is sent. The only request parameter is
        // device=android.
        if (mParentActivity == null) {
            return;
        }
        LogUtil.V(TAG, ClassName, "initConnection() [I N]");

        LogUtil.D(TAG, ClassName, "initConnection() [INF] userAgent:" + mShopName);

        final Map<String, Object> map = new HashMap<>();
        map.put("device", "android");

        // 接続クラスの初期化
        GetMonthlyPremiumChannelListConnection<GetMonthlyPremiumChannelListEntity> connection = new GetMonthlyPremiumChannelListConnection<>(
				mParentActivity.getApplicationContext(),
                map,
                GetMonthlyPremiumChannelListEntity.class,
                mMonthlyPremiumChannelListListener,
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (mParentActivity == null) {
                            return;
                        }
                        if (! isAdded()) {
                            return;
                        }
                        LogUtil.E(TAG, ClassName, "MonthlyMaker onErrorResponse() [ERR] error:" + error.getMessage());
                        new ToastUtil(mParentActivity.getApplicationContext()).showToast(getString(R.string.error_msg_toast, ERROR_BASE_CODE + "01"));
                    }
                }
        );

        // コネクション実行
        connection.connectionCojp();

        LogUtil.V(TAG, ClassName, "initConnection() [OUT]");
    }

    // STORE系 月額プレミアムチャンネル一覧接続レスポンスリスナー
    private DmmListener<GetMonthlyPremiumChannelListEntity> mMonthlyPremiumChannelListListener = new DmmListener<GetMonthlyPremiumChannelListEntity>() {
        @Override
        public void onResponse(GetMonthlyPremiumChannelListEntity response) {
            if (! isAdded()) {
                return;
            }

            LogUtil.V(TAG, ClassName, "onResponse() [I N]");

            // Listの初期化
            if (response != null) {
                initializeListView(response);
            }

            LogUtil.V(TAG, ClassName, "onResponse() [OUT]");
        }

        @Override
        public void onErrorResponse(DmmApiError error) {
            if (mParentActivity == null) {
                return;
            }
            if (! isAdded()) {
                return;
            }

            LogUtil.E(TAG, ClassName, "onErrorResponse() [ERR] error:" + error.getErrorMessage());
            new ToastUtil(mParentActivity.getApplicationContext()).showToast(getString(R.string.error_msg_toast, ERROR_BASE_CODE + "02"));
        }
    };

    // リスト表示設定
    private void initializeListView(GetMonthlyPremiumChannelListEntity res) {
        if (mParentActivity == null) {
            return;
        }
        if (mListView == null) {
            return;
        }

        // Each response entry becomes one item holding its shop and Japanese service name. Null
        // data yields an empty list, but a new, empty adapter is still installed, which clears any
        // previous rows.
        ArrayList<MonthlyPremiumChannelListItem> itemList = new ArrayList<>();

        LogUtil.V(TAG, ClassName, "initializeListView() [I N] ");

        if (res != null && res.data != null) {
            MonthlyPremiumChannelListItem item;
            for (GetMonthlyPremiumChannelListEntity.Data data : res.data) {
                item = new MonthlyPremiumChannelListItem();
                item.mShop = data.mShop;
                item.mServiceNameJa = data.mServiceNameJa;
                itemList.add(item);
            }
        }

        // A new adapter replaces the one from any earlier response on every successful load, and
        // the click listener is set again alongside it.
        mStorePremiumChannelListAdapter = new StoreMonthlyPremiumChannelListAdapter(mParentActivity);
        mListView.setOnItemClickListener(mListItemClickListener);
        mListView.setAdapter(mStorePremiumChannelListAdapter);
        mStorePremiumChannelListAdapter.setItems(itemList);

        // 表示更新
        new Thread(mThreadRunnable).start();

        LogUtil.V(TAG, ClassName, "initializeListView() [OUT] ");
    }

    /**
     * The background thread only posts to mHandler, which was created with the looper of the
     * thread that constructed this fragment. notifyDataSetChanged therefore runs on that thread,
     * and the null check covers the adapter having been dropped by onDestroy before the post runs.
     */
    private Runnable mThreadRunnable = new Runnable() {
        @Override
        public void run() {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mStorePremiumChannelListAdapter != null) {
                        mStorePremiumChannelListAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    };

    // アイテム選択時
    private AdapterView.OnItemClickListener mListItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (mParentActivity == null) {
                return;
            }

            // List positions include the header, so one header row is subtracted. Example: a tap
            // at position 1 with one header reads adapter item 0.
            int itemPosition = position - mListView.getHeaderViewsCount();

            LogUtil.V(TAG, ClassName, "onItemClick() [INF] position:" + position);
            LogUtil.V(TAG, ClassName, "onItemClick() [INF] itemPosition:" + itemPosition);

            final MonthlyPremiumChannelListItem item = (MonthlyPremiumChannelListItem)mStorePremiumChannelListAdapter.getItem(itemPosition);
            if (item == null) {
                return;
            }

            LogUtil.V(TAG, ClassName, "onItemClick() [INF] mTabId:" + mTabId);

            // Only the store tab navigates. On the monthly tab a tap is resolved to an item but
            // does nothing.
            if (Define.TabENum.STORE.getIndex() == mTabId) {
                // ストア選択時
                addFragmentStoreView(item.mShop);
            }
        }
    };

    /**
     * チャンネル一覧生成
     *
     * @param channel チャンネル名(Shop)
     */
    public void addFragmentStoreView(String channel) {
        // Builds the next screen's arguments from the navigation values. shop_name becomes mNavi2
        // + "_" + mNavi3 when mNavi3 is non-empty (for example "a" and "b" give "a_b"); otherwise
        // it is mShopName. The transaction replaces store_monthly_root and is added to the back
        // stack, so Back returns here, and this fragment's onPause has saved the scroll position
        // by then.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        StoreMonthlyChannelList fragment = new StoreMonthlyChannelList();
        Bundle bundle = new Bundle();

        bundle.putString("navi1", mNavi1);
        bundle.putString("navi2", mNavi2);
        bundle.putString("navi3", mNavi3);

        if (mNavi3 != null && mNavi3.length() > 0) {
            bundle.putString("shop_name", mNavi2 + "_" + mNavi3);
        } else {
            bundle.putString("shop_name", mShopName);
        }
        bundle.putString("channel", channel);

        fragment.setArguments(bundle);
        transaction.replace(R.id.store_monthly_root, fragment, "tag_fragment_store_monthly_channel_list");
        transaction.addToBackStack(null);
        transaction.commit();
    }

	/**
	 * Overrides that hand the injected services to the superclass's code.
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
