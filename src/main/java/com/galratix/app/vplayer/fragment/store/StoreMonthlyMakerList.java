/*
 * Shows a scrollable list of makers for the current shop on the store or monthly tab and routes
 * taps on a maker to the right screen for that tab. The first onResume requests data through
 * autoLoginConnection, and the base class then calls initConnection, which sends the request;
 * mMonthlyMakerListListener turns the response into list items and fills the header count. Later
 * resumes reuse the same adapter and count and restore the scroll position saved in onPause,
 * unless the login state has changed, in which case the data is fetched again. The toolbar reload
 * button repeats the request, and onDestroy drops the adapter, views and listener.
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
import com.galratix.app.vplayer.connection.store.GetMonthlyMakerConnection;
import com.galratix.app.vplayer.define.Define;
import com.galratix.app.vplayer.entity.connection.store.GetMonthlyMakerEntity;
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
 * メーカーリストフラグメント
 *
 */
public class StoreMonthlyMakerList extends StoreMonthlyBaseFragment {

    // ***************************************
    // constant
    // ***************************************
    /** デバック用タグ */
    private static final String TAG = "DMMPlayer";
    /** クラス名 */
    private static final String ClassName = "StoreMonthlyMakerList";
    /** エラーコード頭番号 */
    public static final String ERROR_BASE_CODE = "41";
    /**
     * Article kind used in two places: it is passed with the maker id on every tap, and it forms
     * part of the analytics screen path.
     */
    private final String ARTICLE = "maker";

    /** Handler */
    private Handler mHandler = new Handler();

    // ***************************************
    // DI
    // ***************************************
    @Inject DMMAuthHostService      dmmAuthHostService;     // DMM共通認証ライブラリ
    /**
     * Besides being handed to the base class through the getters at the end, this service supplies
     * the user secrets that onResume compares with mMemberId.
     */
    @Inject UserSecretsHostService  userSecretsHostService; // 同上

    // ***************************************
    // UI Object
    // ***************************************
    /** リストビュー */
    private ListView mListView;
    /** リスト用のアダプター */
    private StoreVariousListAdapter mStoreMakerListAdapter;
    /** リスト用のヘッダビュー */
    private View mListHeaderView;
    /** 件数 */
    private TextView mMakerHeaderCount;


    // ***************************************
    // member (private)
    // ***************************************
    /** LoaderManager */
    private LoaderManager mLoaderManager;
    /** メーカー件数(表示用) */
    private String mTotalCount;
    /** ListView位置保持用 */
    private int mPosition;
    /**
     * Pixel offset of the first visible row's top edge, saved in onPause together with mPosition
     * and restored by setSelectionFromTop.
     */
    private int mPositiony;


    // ***************************************
    // Interface
    // ***************************************
    public interface OnMakerClickListener extends EventListener {
        /**
         * Receives the article kind (always ARTICLE here) and the tapped maker's id.
         */
        public void onMakerClick(String _article, String _id);
    }

    // ***************************************
    // Listener
    // ***************************************
    /** メーカーリスト取得後のリスナー */
    private DmmListener<GetMonthlyMakerEntity> mMonthlyMakerListListener = new DmmListener<GetMonthlyMakerEntity>() {
        // Runs when the request succeeds: it formats the count, sets the header text and rebuilds
        // the list.
        @Override
        public void onResponse(GetMonthlyMakerEntity _response) {

            // getString needs the fragment to be attached, so a response that arrives after the
            // fragment is detached is dropped.
            if(!isAdded()) return;

            LogUtil.V(TAG, ClassName, "onResponse() [I N]");

            // If the header view is gone or the response has no data, neither the count nor the
            // list is updated.
            if(mMakerHeaderCount!=null && _response.getData() != null) {

                int maker_count = 0;
                if(_response.getData().mMakerList != null) {
                    maker_count = _response.getData().mMakerList.size();
                }

                // The count shown is the size of the returned list, so a null or empty list shows
                // 0; the formatted string is kept so onResume can show it again without a new
                // request.
                mTotalCount = StringUtil.moneyFormat(maker_count);
                LogUtil.D(TAG, ClassName, "onResponse() [INF] mTotalCount:" + mTotalCount);
                mMakerHeaderCount.setText(getString(R.string.store_maker_header_count_format, mTotalCount));

                initializeListView(_response.getData());
            }

            LogUtil.V(TAG, ClassName, "onResponse() [OUT]");
        }

        @Override
        public void onErrorResponse(DmmApiError _error) {

            // Handles errors that the API layer reports, as opposed to transport errors, which go
            // to the Volley listener in initConnection.
            if (null == mParentActivity) return;
            if (!isAdded()) return;

            LogUtil.E(TAG, ClassName, "onErrorResponse() [ERR] error:" + _error.getErrorMessage());
            ToastUtil toast = new ToastUtil(mParentActivity.getApplicationContext());
            // Code 4102 marks an API-level failure, while 4101 below marks a Volley transport
            // failure.
            toast.showToast(getString(R.string.error_msg_toast, "4102"));
        }
    };

    /** スレット用のRunnable */
    private Runnable mThreadRunnable = new Runnable() {
        @Override
        public void run() {
            // The change notice is posted through mHandler, which is bound to the thread that
            // built the fragment, so the adapter is not touched from the spawned thread; the null
            // check covers the case where onDestroy ran first.
            mHandler.post(() -> {
                if (mStoreMakerListAdapter != null) {
                    mStoreMakerListAdapter.notifyDataSetChanged();
                }
            });
        }
    };

    /** ListViewのItemクリック時のListener */
    private AdapterView.OnItemClickListener mListItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> _parent, View _view, int _position, long _id) {

            // Taps on rows are ignored once there is no parent activity.
            if (null == mParentActivity) return;

            // Listを選択した場合

            int itemPosition = _position - mListView.getHeaderViewsCount();

            LogUtil.V(TAG, ClassName, "onItemClick() [INF] position:" + _position);
            LogUtil.V(TAG, ClassName, "onItemClick() [INF] itemPosition:" + itemPosition);

            // Row positions include the one header view added in onCreateView, so a tap on
            // position 1 maps to adapter item 0.
            VariousListItem item = (VariousListItem) mStoreMakerListAdapter.getItem(itemPosition);
            if (null == item) return;

            // 該当タブに即した遷移を行う
            LogUtil.V(TAG, ClassName, "onItemClick() [INF] mTabId:" + mTabId);
            // On the store tab a maker view is opened here; on the monthly tab the choice is
            // handed to the registered listener; on any other tab the tap does nothing.
            if (Define.TabENum.STORE.getIndex() == mTabId) {
                addFragmentStoreView(ARTICLE, item.mId);
            }
            else if (Define.TabENum.MONTHLY.getIndex() == mTabId) {
            	// リスナーが設定されているかのチェックをする
            	if (mOnMakerClickListener != null) {
            		mOnMakerClickListener.onMakerClick(ARTICLE, item.mId);
            	}
            }
        }
    };
    /**
     * Set by setOnMakerClickListener, used only on the monthly tab, and cleared in onDestroy.
     */
    private OnMakerClickListener mOnMakerClickListener;

    public StoreMonthlyMakerList() {
        // The base class receives the class name and the error code prefix.
        super(ClassName, ERROR_BASE_CODE);
    }

    /* ========== Lifecycle Override Methods ===================================================== */


    @Override
    public void onAttach(Context context) {
        // Injection runs before the base onAttach, so the injected services are set before any
        // base-class attach logic that might use them.
        AndroidSupportInjection.inject(this); // DI
        super.onAttach(context);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(Bundle _savedInstanceState) {
        LogUtil.V(TAG, ClassName, "onCreate() [I N]");
        super.onCreate(_savedInstanceState);

        // ListViewの位置情報初期化
        mPositiony = 0;
        // A new instance starts at the top of the list, with no offset.
        mPosition = 0;

        LogUtil.V(TAG, ClassName, "onCreate() [OUT]");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public View onCreateView(LayoutInflater _inflater, ViewGroup _container, Bundle _savedInstanceState) {

        LogUtil.V(TAG, ClassName, "onCreateView() [I N]");
        super.onCreateView(_inflater, _container, _savedInstanceState);

        // If the container is empty, no view is built, and the UI fields stay unset.
        if(DmmCommonUtil.isEmpty(_container)) return null;

        // レイアウトをinflateする
        View v =  _inflater.inflate(R.layout.fragment_store_monthly_maker_list, _container, false);

        // UI部品を取得
        mListView = v.findViewById(R.id.store_monthly_maker_list_view);

        // The loader manager is kept for the adapter that initializeListView creates later.
        mLoaderManager = getLoaderManager();

        //Header
        mListHeaderView = _inflater.inflate(R.layout.listitem_store_maker_header, null);
        // The header is added as not selectable, so taps on it produce no item click, but it still
        // shifts row positions by one.
        mListView.addHeaderView(mListHeaderView, null, false);

        TextView title = (TextView) mListHeaderView.findViewById(R.id.store_maker_header_title);
        mMakerHeaderCount = (TextView) mListHeaderView.findViewById(R.id.store_maker_header_count);


        // Since && binds tighter than ||, "dream" switches the title only when mNavi3 is
        // "downloadtv"; the other listed values switch it on their own.
        if (mNavi2.equals("playgirl") || mNavi2.equals("sod") ||
                mNavi2.equals("avstation") || mNavi2.equals("kmp") ||
                mNavi2.equals("dream") && "downloadtv".equals(mNavi3) ||
                mNavi2.equals("mousouzoku") || mNavi2.equals("jukujo") ||
                mNavi2.equals("mania") || mNavi2.equals("premium") ||
                mNavi2.equals("hhh")) {
            title.setText(R.string.store_av_maker_header_title);
        }


        if (getActivity() != null) {
            //Analyticsトラッキング
            AnalyticsManager analyticsMgr = AnalyticsManager.getInstance(((DMMApplication)getActivity().getApplication()));
            // The screen name is made of mShopName and ARTICLE placed into a fixed path.
            analyticsMgr.sendScreenName("r18/android/monthly/" + mShopName+ "/-/"+ ARTICLE + "/");
        }

        LogUtil.V(TAG, ClassName, "onCreateView() [OUT]");

        return v;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onResume() {
        LogUtil.V(TAG, ClassName, "onResume() [I N]");

        super.onResume();

        LogUtil.D(TAG, ClassName, "onResume() [INF] mInitialize:" + mInitialize);
        LogUtil.D(TAG, ClassName, "onResume() [INF] mMemberId:" + mMemberId);
        // The first resume loads the data; mInitialize is cleared afterwards so later resumes take
        // the reuse branch.
        if (mInitialize) {

            // 初期化
            autoLoginConnection();
            mInitialize = false;

        } else {
            // A login or logout since the data was loaded makes the cached list stale, so it is
            // requested again.
            if (LoginUtil.isLoginStatusChanged(mMemberId, userSecretsHostService.fetchUserSecrets())) {
                autoLoginConnection();
            } else {

                // onCreateView builds a fresh ListView each time, so the kept adapter and click
                // listener are attached again, and the scroll saved in onPause is restored.
                mListView.setOnItemClickListener(mListItemClickListener);
                mListView.setAdapter(mStoreMakerListAdapter);
                mListView.setSelectionFromTop(mPosition, mPositiony);

                LogUtil.D(TAG, ClassName, "onResume() [INF] mTotalCount:" + mTotalCount);
                // mTotalCount is still null when no response has arrived yet, and the header then
                // keeps its layout text.
                if (mTotalCount != null) {
                    mMakerHeaderCount.setText(getString(R.string.store_maker_header_count_format, mTotalCount));
                }

                new Thread(mThreadRunnable).start();
            }
        }

        //自身が表示された際は毎回ReloadButtonを操作可能にする。
        initHeader();

        LogUtil.V(TAG, ClassName, "onResume() [OUT]");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onPause() {
        LogUtil.V(TAG, ClassName, "onPause() [I N]");

        super.onPause();

        // Saves the first visible position and the pixel top of its view, so a later onResume can
        // put the list back in the same place.
        if (mListView != null) {
            // リスト画面の位置保持
            mPosition = mListView.getFirstVisiblePosition();
            View v =  mListView.getChildAt(0);
            mPositiony = (v == null) ? 0 : v.getTop();
        } else {
            mPosition =0;
            mPositiony = 0;
        }

        LogUtil.V(TAG, ClassName, "onPause() [OUT]");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDestroy() {
        LogUtil.V(TAG, ClassName, "onDestroy() [I N]");

        super.onDestroy();
        // Clearing and dropping the adapter, view and listener here means any callback that runs
        // later finds null fields and its guards skip the work.
        if (mStoreMakerListAdapter != null) {
            mStoreMakerListAdapter.clearItems();
            mStoreMakerListAdapter = null;
        }

        if (mListView != null) {
            mListView.setOnItemClickListener(null);
            mListView.setAdapter(null);
            mListView = null;
        }

        mTotalCount = null;
        mListHeaderView = null;
        mMakerHeaderCount = null;

        mLoaderManager = null;

        mOnMakerClickListener = null;

        LogUtil.V(TAG, ClassName, "onDestroy() [OUT]");
    }

    /**
     * メーカークリック時のリスナーを設定
     */
    public void setOnMakerClickListener(OnMakerClickListener listener) {
    	// Replaces any earlier listener; passing null turns off maker taps on the monthly tab.
    	mOnMakerClickListener = listener;
    }

    /**
     * Sets the shared toolbar for this screen on each resume: the heart is hidden, reload is bound
     * to this fragment, and star, basket and search are shown or hidden according to the tab.
     */
    private void initHeader() {
        MainActivity activity = getMainActivity();
        if (activity == null) {
            LogUtil.E(getClass().getSimpleName(), "MainActivity is Null.");
            return;
        }
        activity.getToolbarController().setButtonItemVisibility(ToolbarController.ToolbarItemTag.FAV_HEART, View.GONE);
        // The reload handler looks up the fragment that currently holds the container for this tab
        // and reloads only when that fragment is a maker list, so a handler left behind by another
        // screen does nothing.
        activity.getToolbarController().settingButtonItem(ToolbarController.ToolbarItemTag.RELOAD, (View view) -> {
            if (!isAdded()) {
                return;
            }
            Fragment fragment;
            if (Define.TabENum.STORE.getIndex() == mTabId) {
                fragment = getParentFragmentManager().findFragmentById(R.id.store_monthly_root);
            } else if (Define.TabENum.MONTHLY.getIndex() == mTabId) {
                fragment = getParentFragmentManager().findFragmentById(R.id.fragment_container);
            } else {
                LogUtil.E(TAG, ClassName, "ReloadButtononClick() [ERR] It is called from the unexpected tab.");
                return;
            }

            if (fragment instanceof StoreMonthlyMakerList) {
                autoLoginConnection();
            }
        });
        // On the monthly tab the star, basket and search buttons are hidden; on the store tab they
        // are shown, and search opens the store search screen.
        if (mTabId == Define.TabENum.MONTHLY.getIndex()) {
            activity.getToolbarController().setButtonItemVisibility(ToolbarController.ToolbarItemTag.FAV_STAR, View.GONE);
            activity.getToolbarController().setButtonItemVisibility(ToolbarController.ToolbarItemTag.BASKET, View.GONE);
            activity.getToolbarController().setButtonItemVisibility(ToolbarController.ToolbarItemTag.SEARCH, View.GONE);
        } else if (mTabId == Define.TabENum.STORE.getIndex()) {
            activity.getToolbarController().setButtonItemVisibility(ToolbarController.ToolbarItemTag.FAV_STAR, View.VISIBLE);
            activity.getToolbarController().setButtonItemVisibility(ToolbarController.ToolbarItemTag.BASKET, View.VISIBLE);
            activity.getToolbarController().settingButtonItem(ToolbarController.ToolbarItemTag.SEARCH, (View view) -> {
                // The button's selected state is toggled before the search screen is switched in.
                view.setSelected(!view.isSelected());
                if (isAdded()) {
                    getMainActivity().displaySwitchingSearchFragment(ToolbarController.ScreenType.STORE_SCREEN, mNavi1, mNavi2);
                }

            });
        }
    }

    /**
     * コネクション初期化
     */
    @Override
    public void initConnection() {

        // Without a parent activity there is no context for the request, so nothing is sent.
        if (null == mParentActivity) return;

        LogUtil.V(TAG, ClassName, "initConnection() [I N]");
        LogUtil.D(TAG, ClassName, "initConnection() [INF] userAgent:" + mShopName);

        Map<String, Object> param;

        // パラメータの作成
        param = new HashMap<>();

        // The request is made from two parameters: the shop name and a fixed device value.
        param.put("shop_name", mShopName);
        param.put("device", "sp");

        // Successes and API errors go to mMonthlyMakerListListener, while Volley transport
        // failures go to the anonymous listener below.
        GetMonthlyMakerConnection<GetMonthlyMakerEntity> connection
            = new GetMonthlyMakerConnection<>(mParentActivity.getApplicationContext(), param, GetMonthlyMakerEntity.class, mMonthlyMakerListListener, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError _error) {

                if (null == mParentActivity) return;
                if (!isAdded()) return;

                LogUtil.E(TAG, ClassName, "MonthlyMaker onErrorResponse() [ERR] error:" + _error.getMessage());
                ToastUtil toast = new ToastUtil(mParentActivity.getApplicationContext());
                toast.showToast(getString(R.string.error_msg_toast, "4101"));
            }
        });
        // Sends the request; its result arrives later through the listeners above.
        connection.connectionCojp();

        LogUtil.V(TAG, ClassName, "initConnection() [OUT]");
    }

    /* ============= Data Binding Methods ========================================================= */

    /**
     * リスト初期化
     */
    private void initializeListView(GetMonthlyMakerEntity.Data data) {

        // Without the activity, the loader manager or the list view there is nothing to bind, so
        // the data is thrown away.
        if (null == mParentActivity) return;
        if (null == mLoaderManager) return;
        if (null == mListView) return;

        // リスト用のデータを準備
        ArrayList<VariousListItem> listItems = new ArrayList<>();

        LogUtil.V(TAG, ClassName, "initializeListView() [I N] ");
        // A null or empty maker list gives an adapter with no rows, and the header stays visible.
        if(data != null && data.mMakerList != null && !data.mMakerList.isEmpty()) {
            for (GetMonthlyMakerEntity.MonthlyMaker maker : data.mMakerList) {
                VariousListItem item = new VariousListItem();
                item.mId = maker.mMakerId;
                item.mTitle = maker.mMaker;
                item.mDescription = maker.mComment;
                item.mImageUrl = maker.mImageUrl;
                listItems.add(item);
            }
        }

        // リスト用のアダプター生成
        mStoreMakerListAdapter = new StoreVariousListAdapter(mParentActivity, mLoaderManager, R.layout.listitem_store_maker);

        // ListView設定
        mListView.setOnItemClickListener(mListItemClickListener);
        // The adapter is attached before its items are set; the change notice posted afterwards
        // makes the list draw them.
        mListView.setAdapter(mStoreMakerListAdapter);

        mStoreMakerListAdapter.setItems(listItems);

        // アダプターへデータ変更を通知する
        new Thread(mThreadRunnable).start();

        LogUtil.V(TAG, ClassName, "initializeListView() [OUT] ");
    }

	@Override
	public DMMAuthHostService getDMMAuthHostService() {
		// Overrides the base-class accessor with the injected instance.
		return dmmAuthHostService;
	}

	@Override
	public UserSecretsHostService getUserSecretsHostService() {
		return userSecretsHostService;
	}
}
