/*
 * Shows a fixed list of three monthly channel entries under a header with a logo image and a join
 * button, after asking the server for the user's monthly status. On the first resume, or when the
 * login state has changed since the last status request, autoLoginConnection refreshes the login
 * for a logged-in user and then calls initMonthlyStatusConnection. Its listener hands over to the
 * monthly list screen when the status is active, then builds the list, or shows an error toast.
 * Any other resume simply rebuilds the list. Taps on list items either open an external viewer or
 * replace this fragment inside R.id.store_monthly_root with a channel top screen.
 */
package com.galratix.app.vplayer.fragment.store;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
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
import com.galratix.app.vplayer.activity.BasketActivity;
import com.galratix.app.vplayer.activity.MainActivity;
import com.galratix.app.vplayer.adapter.store.StoreMonthlyDreamChannelListAdapter;
import com.galratix.app.vplayer.analytics.AnalyticsManager;
import com.galratix.app.vplayer.connection.store.GetMonthlyStatusConnection;
import com.galratix.app.vplayer.entity.connection.store.GetMonthlyStatusEntity;
import com.galratix.app.vplayer.loader.ImageViewLoader;
import com.galratix.app.vplayer.parts.store.FloorData;
import com.galratix.app.vplayer.parts.store.MonthlyDreamChannelItem;
import com.galratix.app.movieplayer.util.LogUtil;
import com.galratix.app.vplayer.utility.LoginUtil;
import com.galratix.app.vplayer.utility.ToolbarController;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * マンスリードリーム月額 ドリームチャンネル一覧
 */
public class StoreMonthlyDreamChannel extends Fragment {

    private final String TAG = "DMMPlayer";
    private final String ClassName = "StoreMonthlyDreamChannel";

    /**
     * Prefix of the code shown in error toasts: the status request appends "01" for a transport
     * error and "02" for an API error, giving "4901" or "4902".
     */
    public static final String ERROR_BASE_CODE = "49";    // エラーコードのGenre

    // ――――――――――――――――――――――――――――――
    // Dagger 関連
    // ――――――――――――――――――――――――――――――
    @Inject
    UserSecretsHostService userSecretsHostService;
    @Inject
    DMMAuthHostService dmmAuthHostService;

    /**
     * Recreated by initializeListView on every rebuild and released in onDestroy; the item click
     * listener reads items from whichever instance is current when the tap happens.
     */
    private StoreMonthlyDreamChannelListAdapter mStoreMonthlyDreamChannelListAdapter;
    private ListView mListView;
    /**
     * Set in onAttach and cleared after the first onResume, so only the first resume after
     * attaching forces the login refresh and status request.
     */
    private boolean mInitialize;                    // 起動時のロード判断
    /**
     * Created on the thread that constructs the fragment; mThreadRunnable posts through it so the
     * adapter refresh runs on that thread's looper.
     */
    private Handler mHandler = new Handler();

    private LoaderManager mLoaderManager;           // LoaderManager
    /**
     * Loader id for the header image; the ImageViewLoader itself is passed as the loader
     * callbacks.
     */
    private final int HEADER_DOWNLOAD_ID = 0;       // ヘッダー画像ダウンロードID

    // マンスリードリームカラー
    public final String NAVI1 = "monthly";
    /**
     * NAVI1 and NAVI2 feed the search screen, the channel top arguments, the analytics label and
     * the basket extra; NAVI2 is also sent as name_en in the status request.
     */
    public final String NAVI2 = "dream";

    private View mListHeaderView;
    private Button mAdmissionButton;
    /**
     * Member id sent with the last status request, or null when it was empty; onResume compares it
     * with the current user secrets to detect a login change.
     */
    private String mMemberId;  // ユーザーID


    @Override
    public void onAttach(Activity activity){
        LogUtil.V(TAG,ClassName, "onAttach() [I N]");
        // Injection runs before super.onAttach, so both services are set before any later
        // lifecycle method or callback uses them.
        AndroidSupportInjection.inject(this);

        super.onAttach(activity);
        mInitialize = true;
        LogUtil.V(TAG,ClassName, "onAttach() [OUT]");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogUtil.V(TAG,ClassName, "onCreate() [I N]");
        super.onCreate(savedInstanceState);
        LogUtil.V(TAG,ClassName, "onCreate() [OUT]");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.V(TAG,ClassName, "onCreateView() [INF]");
        // With no container nothing is inflated and null is returned, so setListHeader never runs
        // and mListView stays unset.
        if(DmmCommonUtil.isEmpty(container)) {
            return null;
        }
        container.removeAllViews();

        // 設定されたレイアウトリソースからビューをインフレートする
        View view = inflater.inflate(R.layout.fragment_store_monthly_dream_channel, container, false);

        mListView = view.findViewById(R.id.store_monthly_dream_channel_list_view);
        // Must be set before setListHeader, which uses it to start the header image loader.
        mLoaderManager = getLoaderManager();

        // ヘッダー設定
        setListHeader(inflater);

        // GA
        if(getActivity() != null) {
            AnalyticsManager analyticsManager = AnalyticsManager.getInstance(((DMMApplication)getActivity().getApplication()));
            analyticsManager.sendScreenName("r18/android/monthly/dream/");
        }

        return view;
    }

    @Override
    public void onResume() {
        LogUtil.V(TAG,ClassName, "onResume() [I N]");
        super.onResume();

        // Three cases: the first resume requests the status, a changed login state requests it
        // again, and any other resume rebuilds the list without contacting the server.
        if(mInitialize) {
            // 初回のみ
            autoLoginConnection();
            mInitialize = false;
        } else if(LoginUtil.isLoginStatusChanged(mMemberId, userSecretsHostService.fetchUserSecrets())){
            // 各画面へ遷移し、ログイン状態が変更になっていた場合の処理
            autoLoginConnection();
        } else {
            initializeListView();
        }

        // ヘッダー更新
        initHeader();
        LogUtil.V(TAG,ClassName, "onResume() [OUT]");
    }

    @Override
    public void onPause() {
        LogUtil.V(TAG,ClassName, "onPause() [I N]");
        super.onPause();
        LogUtil.V(TAG,ClassName, "onPause() [OUT]");
    }

    @Override
    public void onDestroy() {
        LogUtil.V(TAG,ClassName, "onDestroy() [I N]");
        super.onDestroy();

        //ListAdapter解放
        if (mStoreMonthlyDreamChannelListAdapter != null) {
            // The adapter, the list listeners and the button listener are detached and the fields
            // nulled, so these views no longer reference this fragment's callbacks.
            mStoreMonthlyDreamChannelListAdapter.clearItems();
            mStoreMonthlyDreamChannelListAdapter = null;
        }

        //ListView解放
        if (mListView != null) {
            mListView.setOnItemClickListener(null);
            mListView.setAdapter(null);
            mListView = null;
        }

        if(mAdmissionButton != null){
            mAdmissionButton.setOnClickListener(null);
            mAdmissionButton = null;
        }

        LogUtil.V(TAG,ClassName, "onDestroy() [OUT]");
    }

    /**
     * ヘッダーを設定します。
     */
    private void initHeader() {
        // The activity is cast to MainActivity below, so this fragment must be hosted by
        // MainActivity.
        if (getActivity() == null) {
            return;
        }

        MainActivity activity = ((MainActivity) getActivity());

        // 更新ボタン
        activity.getToolbarController().settingButtonItem(ToolbarController.ToolbarItemTag.RELOAD, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A reload click made while another fragment occupies R.id.store_monthly_root, or
                // while this one is detached, is ignored.
                if(isAdded() && getParentFragmentManager().findFragmentById(R.id.store_monthly_root) instanceof StoreMonthlyDreamChannel){
                    autoLoginConnection();
                }
            }
        });

        // 検索ボタン
        activity.getToolbarController().settingButtonItem(ToolbarController.ToolbarItemTag.SEARCH, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected state toggles on every click, even when the fragment is no longer
                // added.
                v.setSelected(!v.isSelected());

                if(isAdded()) {
                    //マンスリーの検索画面を起動する
                    ((MainActivity) getActivity()).displaySwitchingSearchFragment(ToolbarController.ScreenType.STORE_SCREEN, NAVI1, NAVI2);
                }
            }
        });
    }

    /**
     * 月額ステータス取得結果のリスナー
     */
    private DmmListener<GetMonthlyStatusEntity> mMonthlyStatusListener = new DmmListener<GetMonthlyStatusEntity>() {
        @Override
        public void onResponse(GetMonthlyStatusEntity response) {
            // Both callbacks return early once the fragment is detached, because getString,
            // getActivity and the fragment manager need an attached fragment.
            if (!isAdded()) {
                return;
            }

            // An active status calls tabMoveIntent with the channel name as header text;
            // initializeListView still runs afterwards in both cases.
            if (response.getData() != null && response.getData().isActive()) {
                // 有効な場合は月額一覧へ移動
                tabMoveIntent(NAVI2, response.getData().mChannelName);
            }
            initializeListView();
        }

        @Override
        public void onErrorResponse(DmmApiError error) {
            if (!isAdded()) {
                return;
            }
            LogUtil.E(TAG,ClassName, "onErrorResponse() [ERR] error:" + error.getErrorMessage());
            // The API error shows code "4902", distinct from "4901" for a transport failure; the
            // list is not rebuilt here.
            new ToastUtil(getActivity()).showToast(getString(R.string.error_msg_toast, ERROR_BASE_CODE+"02"));
        }
    };

    /**
     * 月額ステータスを取得するコネクション
     */
    private void initMonthlyStatusConnection() {
        LogUtil.V(TAG, ClassName, "initBannerSpConnection() [I N]");
        if (!isAdded()) {
            return;
        }

        // The member id is read fresh for each request and kept so onResume can compare it later.
        mMemberId = userSecretsHostService.fetchUserSecrets().getExploitId();

        // An empty id becomes null both in the request parameters and in mMemberId, the value
        // later passed to LoginUtil.isLoginStatusChanged.
        if (mMemberId.isEmpty()) {
            mMemberId = null;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("exploit_id", mMemberId);
        params.put("name_en", NAVI2);

        // Requests the monthly status for the NAVI2 section; API-level results go to
        // mMonthlyStatusListener and transport failures go to the Volley error listener below.
        GetMonthlyStatusConnection<GetMonthlyStatusEntity> connection = new GetMonthlyStatusConnection<GetMonthlyStatusEntity>(
                getActivity().getApplicationContext(),
                "Monthly_Api_Status.getStatus",
                params,
                GetMonthlyStatusEntity.class,
                mMonthlyStatusListener,
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (!isAdded()) {
                            return;
                        }
                        LogUtil.E(TAG, ClassName, "MonthlyStatus onErrorResponse() [ERR] error:" + error.getMessage());
                        new ToastUtil(getActivity()).showToast(getString(R.string.error_msg_toast, ERROR_BASE_CODE + "01"));
                    }
                });
        connection.connectionCojp();

        LogUtil.V(TAG, ClassName, "initBannerSpConnection() [OUT]");
    }

    /**
     * 自動ログインを実行します。
     */
    private void autoLoginConnection() {
        // A logged-in user has the login refreshed first; the status request follows whether or
        // not the refresh succeeds, since isSuccess is not checked.
        if(dmmAuthHostService.isLogin()){
            LoginUtil.autoLogin(dmmAuthHostService, new LoginUtil.OnAutoLoginListener() {
                @Override
                public void onCompleteAutoLogin(boolean isSuccess) {
                    initMonthlyStatusConnection();
                }
            });
        } else {
            initMonthlyStatusConnection();
        }
    }

    /**
     * ListViewの設定
     */
    private void initializeListView() {

        // The items are built before the new adapter exists and are set only after that adapter is
        // attached to mListView.
        final ArrayList<MonthlyDreamChannelItem> arrayList = getMonthlyDreamChannelList();

        //ListAdapterの再生成
        if (mStoreMonthlyDreamChannelListAdapter != null) {
            mStoreMonthlyDreamChannelListAdapter.clearItems();
            mStoreMonthlyDreamChannelListAdapter.notifyDataSetChanged();
            mStoreMonthlyDreamChannelListAdapter = null;
        }
        mStoreMonthlyDreamChannelListAdapter = new StoreMonthlyDreamChannelListAdapter(getContext());

        // item click
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The ListView position counts the header row, so it is shifted: with one header,
                // tapping the first channel gives position 1 and itemPosition 0.
                int itemPosition =  position - mListView.getHeaderViewsCount();

                LogUtil.V(TAG, ClassName, "onItemClick() [INF] position:" + position);
                LogUtil.V(TAG, ClassName, "onItemClick() [INF] itemPosition:" + itemPosition);
                MonthlyDreamChannelItem holder = (MonthlyDreamChannelItem) mStoreMonthlyDreamChannelListAdapter.getItem(itemPosition);
                if (holder == null) {
                    return;
                }
                LogUtil.V(TAG, ClassName, "onItemClick() [INF] holder.mLinkUrl:" + holder.mLinkUrl);

                // click対応
                if (holder.mLinkUrl.startsWith("http://")) {
                    Uri externalUrl = Uri.parse(holder.mLinkUrl);
                    Intent externalLinkIntent = new Intent(Intent.ACTION_VIEW, externalUrl);

                    if(isAdded()) {
                        // Started through the activity with request code 1000, so the result goes
                        // to the activity's onActivityResult rather than to this fragment.
                        getActivity().startActivityForResult(externalLinkIntent, 1000);
                    }
                } else if (holder.mLinkUrl.indexOf("downloadtv") != -1) {

                    // ダウンロードチャンネルへ遷移
                    FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                    Fragment fragment = new StoreMonthlyChannelTop();
                    Bundle args = new Bundle();
                    args.putString("navi1", NAVI1);
                    args.putString("navi2", NAVI2);
                    args.putString("navi3", "downloadtv");
                    fragment.setArguments(args);

                    transaction.replace(R.id.store_monthly_root, fragment, "tag_fragment_store_monthly_channel_top");
                    // Added to the back stack so Back returns to this list.
                    transaction.addToBackStack(null);
                    transaction.commit();//トランザクションをコミット
                } else if (holder.mLinkUrl.indexOf("deai") != -1) {

                    // 出会い系チャンネルへ遷移
                    FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                    Fragment fragment = new StoreMonthlyChannelTop();
                    Bundle args = new Bundle();
                    args.putString("navi1", NAVI1);
                    args.putString("navi2", NAVI2);
                    args.putString("navi3", "deai");
                    fragment.setArguments(args);

                    transaction.replace(R.id.store_monthly_root, fragment, "tag_fragment_store_monthly_channel_top");
                    transaction.addToBackStack(null);
                    transaction.commit();//トランザクションをコミット
                }
            }
        });

        mListView.setAdapter(mStoreMonthlyDreamChannelListAdapter);
        mStoreMonthlyDreamChannelListAdapter.setItems(arrayList);
        // The background thread only posts a notifyDataSetChanged back through mHandler, so the
        // refresh runs on the handler's thread after the current work.
        new Thread(mThreadRunnable).start();
    }

    /**
     * ListViewのHeaderを設定する。
     */
    private void setListHeader(LayoutInflater inflater) {
        // Inflated without a parent, as a ListView header row is.
        mListHeaderView = inflater.inflate(R.layout.listitem_store_monthly_dream_channel_header, null);

        ImageViewLoader headerImageView = mListHeaderView.findViewById(R.id.store_monthly_dream_channel_header_image);
        headerImageView.setImageUrl(getString(R.string.store_monthly_dream_channel_header_logo));
        // If a loader already exists for HEADER_DOWNLOAD_ID, initLoader reuses it instead of
        // starting a new load.
        mLoaderManager.initLoader(HEADER_DOWNLOAD_ID, null, headerImageView);

        // 入会ボタン
        mAdmissionButton = mListHeaderView.findViewById(R.id.store_monthly_dream_admission_button);
        mAdmissionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getActivity() != null) {
                    AnalyticsManager analyticsManager = AnalyticsManager.getInstance(((DMMApplication)getActivity().getApplication()));
                    // Analytics is sent before the isAdded check, with the label "monthly_dream".
                    analyticsManager.sendEvent("Cart_Add", NAVI1+"_"+NAVI2, "buy");
                }

                if (isAdded()) {
                    Intent intent = new Intent(getContext(), BasketActivity.class);
                    intent.putExtra("EXTRA_KEY_SHOP_NAME", NAVI2);
                    // The join button and the header image both open the basket for NAVI2 through
                    // the activity, with request code 48.
                    getActivity().startActivityForResult(intent, 48);
                }
            }
        });

        headerImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAdded()) {
                    Intent intent = new Intent(getActivity(), BasketActivity.class);
                    intent.putExtra("EXTRA_KEY_SHOP_NAME", NAVI2);
                    getActivity().startActivityForResult(intent, 48);
                }
            }
        });

        // Added before initializeListView sets the adapter; the header count then offsets item
        // positions in the click listener.
        mListView.addHeaderView(mListHeaderView);
    }

    /**
     * スレッドRunnable(ドリームチャンネルリスト画像表示)
     */
    private Runnable mThreadRunnable = new Runnable() {
        @Override
        public void run() {
            // Posting through mHandler keeps the adapter call off the worker thread; the null
            // check covers an adapter released by onDestroy before the post runs.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // 画像表示
                    if (mStoreMonthlyDreamChannelListAdapter != null) {
                        mStoreMonthlyDreamChannelListAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    };

    /**
     * ドリームチャンネル一覧リスト生成
     */
    private ArrayList<MonthlyDreamChannelItem> getMonthlyDreamChannelList() {
        ArrayList<MonthlyDreamChannelItem> list = new ArrayList<>();

        // Three fixed entries in this order; each entry's mLinkUrl string decides its tap action
        // in initializeListView.
        MonthlyDreamChannelItem[] channels = new MonthlyDreamChannelItem[3];

        channels[0] = new MonthlyDreamChannelItem();
        channels[0].mChannelLogoResourcesId = R.drawable.store_monthly_dream_download_tv_logo;
        channels[0].mChannelTitle = getString(R.string.store_monthly_dream_channel_download_tv);
        channels[0].mChannelDescription = getString(R.string.store_monthly_dream_channel_download_tv_description);
        channels[0].mLinkUrl = getString(R.string.store_monthly_dream_channel_download_tv_link_url);
        list.add(channels[0]);

        channels[1] = new MonthlyDreamChannelItem();
        channels[1].mChannelLogoResourcesId = R.drawable.store_monthly_dream_dating_amateur_logo;
        channels[1].mChannelTitle = getString(R.string.store_monthly_dream_channel_dating_amateur);
        channels[1].mChannelDescription = getString(R.string.store_monthly_dream_channel_dating_amateur_description);
        channels[1].mLinkUrl = getString(R.string.store_monthly_dream_channel_dating_amateur_link_url);
        list.add(channels[1]);

        channels[2] = new MonthlyDreamChannelItem();
        channels[2].mChannelLogoResourcesId = R.drawable.store_monthly_dream_her_room_logo;
        channels[2].mChannelTitle = getString(R.string.store_monthly_dream_channel_her_room);
        channels[2].mChannelDescription = getString(R.string.store_monthly_dream_channel_her_room_description);
        channels[2].mLinkUrl = getString(R.string.store_monthly_dream_channel_her_room_link_url);
        list.add(channels[2]);

        return list;
    }

    /**
     * 自分自身を消して月額一覧画面へ移動する。
     */
    private void tabMoveIntent(String navi2, String headerString) {
        // Removes itself from the parent manager and clears the parent's back stack when the
        // parent is a StoreMonthlyFragment. It then asks MainActivity to show the monthly list,
        // and the removal commit is carried out asynchronously.
        if (getActivity() == null) {
            return;
        }

        //自分自身を消す
        getParentFragmentManager().beginTransaction().remove(this).commit();

        //バックスタックを消しとく
        if(getParentFragment() instanceof StoreMonthlyFragment){
            ((StoreMonthlyFragment)getParentFragment()).clearBackStack();
        }

        // With the caller's NAVI2, the arguments are "monthly", "dream", "dream" and
        // "monthly_app".
        FloorData floorData = new FloorData("monthly", navi2, navi2, "monthly_app");
        ((MainActivity) getActivity()).showMonthlyList(floorData, headerString);
    }
}
