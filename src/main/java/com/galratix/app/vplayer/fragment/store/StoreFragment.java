/*
 * Hosts the store screens inside its own child container. It first checks the CSAM status and then
 * adds a StoreTopR18Fragment. After that, navigation requests from toolbar buttons, broadcasts,
 * banners, dialogs, narrowing screens and list callbacks are packed into Bundles and posted
 * through sendMessage to a ConcreteHandler. processMessage adds the matching child fragment to
 * store_fragment_container and pushes it on the child back stack. The handler is paused in
 * onViewCreated and onPause and resumed only once CSAM info exists, so navigation waits for that
 * check. mFloorData is the shared current floor: it is read by almost every request and replaced
 * by reloads, history clicks and back navigation. LoginViewModel results drive two flows: CSAM
 * relief fetching and a deferred bookmark add.
 */
package com.galratix.app.vplayer.fragment.store;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.connection.core.DmmApiError;
import com.galratix.app.connection.core.DmmListener;
import com.galratix.app.connection.tracking.params.I3TrackingApiAddFavoriteParams;
import com.galratix.app.connection.tracking.params.I3TrackingApiClickRecommendParams;
import com.galratix.app.digital.api.data.CSAMInfo;
import com.galratix.app.digital.api.data.FetchCSAMInfoResult;
import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;
import com.galratix.app.digital.databinding.FragmentStoreTopBinding;
import com.galratix.app.util2.ToastUtil;
import com.galratix.app.vplayer.DMMApplication;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.activity.BasketConfirmActivity;
import com.galratix.app.vplayer.activity.CSAMViewModel;
import com.galratix.app.vplayer.activity.CSAMViewModelFactory;
import com.galratix.app.vplayer.activity.DigitalBookMarkListActivity;
import com.galratix.app.vplayer.activity.LoginViewModel;
import com.galratix.app.vplayer.activity.LoginViewModelFactory;
import com.galratix.app.vplayer.activity.MainActivity;
import com.galratix.app.vplayer.analytics.AnalyticsManager;
import com.galratix.app.vplayer.connection.BookMarkConnection;
import com.galratix.app.vplayer.connection.tracking.I3TrackingApiAddFavoriteConnection;
import com.galratix.app.vplayer.connection.tracking.I3TrackingApiClickRecommendConnection;
import com.galratix.app.vplayer.define.Define;
import com.galratix.app.vplayer.entity.ContentEntity;
import com.galratix.app.vplayer.entity.ContentListEntity;
import com.galratix.app.vplayer.entity.NaviMap;
import com.galratix.app.vplayer.entity.connection.BookmarkEntity;
import com.galratix.app.vplayer.entity.fragment.narrowlist.NarrowHistoryItem;
import com.galratix.app.vplayer.entity.fragment.narrowlist.NarrowListEntity;
import com.galratix.app.vplayer.fragment.detail.DetailMonthlyFragment;
import com.galratix.app.vplayer.fragment.detail.DetailNormalFragment;
import com.galratix.app.vplayer.fragment.ranking.RankingFragment;
import com.galratix.app.vplayer.fragment.search.GenreDialogFragment;
import com.galratix.app.vplayer.fragment.search.GenreFragment;
import com.galratix.app.vplayer.fragment.search.MenuDialogFragment;
import com.galratix.app.vplayer.fragment.search.MenuFragment;
import com.galratix.app.vplayer.handler.ConcreteHandler;
import com.galratix.app.vplayer.listener.HeaderInitializeListener;
import com.galratix.app.vplayer.listener.NarrowListListener;
import com.galratix.app.vplayer.listener.StoreContentListener;
import com.galratix.app.vplayer.listener.StoreFragmentListener;
import com.galratix.app.vplayer.parts.banner.BannerListener;
import com.galratix.app.vplayer.parts.ranking.SelectRankingTypeView;
import com.galratix.app.vplayer.parts.search.navigation.StoreTopNavigationView;
import com.galratix.app.vplayer.parts.store.FloorData;
import com.galratix.app.vplayer.parts.store.FloorFlickAreaView;
import com.galratix.app.vplayer.receiver.VplayerBroadcastReceiver;
import com.galratix.app.movieplayer.util.LogUtil;
import com.galratix.app.vplayer.utility.LoginUtil;
import com.galratix.app.vplayer.utility.StringUtil;
import com.galratix.app.vplayer.utility.TimeUtil;
import com.galratix.app.vplayer.utility.ToolbarController;
import com.galratix.app.vplayer.utility.UrlParser;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import dagger.android.support.AndroidSupportInjection;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * アダルトのストアTopを表示するfragment
 *
 * <h3>補足</h3>
 * リストなどははgrandChildFragmentとして登録するように
 */
public class StoreFragment
        extends Fragment
        implements StoreFragmentListener,
        BannerListener,
        GenreFragment.OnClickGenreListener,
        StoreContentListener,
        MenuFragment.MenuFragmentListener,
        HeaderInitializeListener,
        NarrowListListener,
        ConcreteHandler.MessageProcessor {
    /**
     * Bundle key that tells the narrowing screen which mode to use; it is set to
     * "narrow_navigation", "narrow_multiple_navigation" or "narrow_single_navigation" before a
     * WHAT_FRAGMENT_CONTENT_NARROW_NAVIGATION message is sent.
     */
    public static final String FRAGMENT_TYPE = "fragmentType";
    /**
     * Prefix for the codes shown in error toasts; a two-digit suffix is appended per failure site,
     * so a bookmark API error shows "3901", a bookmark network error "3902", and server-time API
     * and network errors "3903" and "3904".
     */
    public static final String ERROR_BASE_CODE = "39";

    /**
     * Injected in onAttach before super.onAttach, so these are available from onViewCreated
     * onward.
     */
    @Inject
    DMMAuthHostService dmmAuthHostService;
    @Inject
    UserSecretsHostService userSecretsHostService;

    /**
     * Carries every navigation request from sendMessage to processMessage; this fragment registers
     * itself as the processor in onResume and pauses or resumes the handler around the CSAM check
     * and the pause state.
     */
    private ConcreteHandler handler = new ConcreteHandler();
    /**
     * Child fragment manager for store_fragment_container; it can still be null when a message or
     * back press arrives first, so each user checks it and fills it lazily.
     */
    private FragmentManager mFragmentManager;
    /**
     * Created once by addBackPressedCallback and tied to this fragment's lifecycle; it is disabled
     * in onPause and re-enabled on the next onResume instead of being recreated.
     */
    private OnBackPressedCallback mBackPressedCallback = null;

    /**
     * Parent fragment that owns the floor flick area; it is assigned only in init, so the methods
     * that call it rely on init having run first.
     */
    private StoreMainFragment mStoreMainFragment;
    /**
     * Last toast shown by showToast, kept so a new message cancels the old one instead of queuing
     * behind it.
     */
    private Toast mTestToast;

    // receiver
    private VplayerBroadcastReceiver broadcastReceiver = new VplayerBroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getStringExtra("broadcast_action");
            if ("menu_fragment_button_clicked".equals(action)) {
                // メニュー系
                String url = (String) intent.getExtras().getSerializable("content_list_serializable_key");
                if (url != null) {
                    StoreFragment.this.onClick(url);
                }
            } else if ("genre_fragment_button_clicked".equals(action)) {
                // ジャンル選択ボタン
                ContentListEntity contentList = (ContentListEntity) intent.getExtras().getSerializable("content_list_serializable_key");
                if (contentList != null) {
                    StoreFragment.this.onClick(contentList);
                }
            } else if ("genre_fragment_search_button_clicked".equals(action)) {
                // ジャンル選択ボタン enum type で 処理を変える
                UrlParser.FragmentType fragmentType = (UrlParser.FragmentType) intent.getExtras().getSerializable("fragment_type_serializable");
                // fragmentType is passed on unchecked; onClickSearchWithType switches on it
                // directly.
                StoreFragment.this.onClickSearchWithType(fragmentType);
            } else if ("show_detail".equals(action)) {
                // 詳細表示
                Bundle bundle = intent.getExtras();
                // The whole extras Bundle becomes the detail fragment's arguments; processMessage
                // picks the monthly or normal detail screen from its "dream_type" entry.
                sendMessage(Define.WHAT_FRAGMENT_DETAIL, bundle);
            } else if ("show_list".equals(action)) {
                Bundle bundle = intent.getExtras();

                // The shop name is used as both navi2 and shop name of a digital floor, and that
                // floor is then passed explicitly to onClickBannerFrom.
                String shopName = bundle.getString("shop_name");
                Map<String, String> paramsMap = new HashMap<>();
                FloorData floorData = new FloorData("digital", shopName, shopName, "");
                paramsMap.put("article", bundle.getString("article"));
                paramsMap.put("article_id", bundle.getString("article_id"));
                // A missing or empty "sort" extra falls back to "date"; for example sort ""
                // becomes "date" and sort "rank" is kept as is.
                if (bundle.getString("sort") != null && !bundle.getString("sort").isEmpty()) {
                    paramsMap.put("sort", bundle.getString("sort"));
                } else {
                    paramsMap.put("sort", "date");
                }
                // Routed through onClickBannerFrom rather than onClickTo, so the floor flick area
                // is shown before the list is pushed.
                onClickBannerFrom(paramsMap, floorData, BannerListener.Type.LIST);
            } else if ("show_list_with_params".equals(action)) {
                Bundle bundle = intent.getExtras();
                sendMessage(Define.WHAT_FRAGMENT_CONTENT_LIST, bundle);
            }
        }
    };
    /**
     * Pending favorite request saved when login has to run first; the login result observer reads
     * these two fields and clears the product id after adding the bookmark.
     */
    private String mFavoriteProductId;
    private String mFavoriteShopName;
    /**
     * Member id read from the user secrets right before a bookmark request and sent as
     * "exploit_id".
     */
    private String mMemberId;

    private FragmentStoreTopBinding binding;
    @Inject
    CSAMViewModelFactory csamViewModelFactory;
    /**
     * Supplies CSAM info through LiveData and a cached fallback; it is created in onViewCreated
     * and fetched immediately.
     */
    private CSAMViewModel csamViewModel;
    @Inject
    LoginViewModelFactory loginViewModelFactory;
    private LoginViewModel loginViewModel;
    private FloorData mFloorData;
    /**
     * Null until the first CSAM fetch result or cached fallback arrives; while null, onResume
     * neither runs init nor resumes the handler.
     */
    private CSAMInfo csamInfo;

    /**
     * initializeがたっているか否か.
     */
    private boolean initialize;
    /**
     * Recommend context stored by setRecommendParams; it is reported only after a successful
     * bookmark add and only when mTrackingId is not empty.
     */
    private String mContentId;
    private String mTrackingId;
    private String mPrice;

    /**
     * CSAM情報取得のためにログインを要求した場合true。
     * ログイン結果によりfetchCSAMReliefを実行するか判定する。
     */
    boolean mRequestFetchCSAMRelief;

    @Override
    public void onAttach(@NonNull final Context context) {
        // Injection runs before super.onAttach so the injected services and factories are set
        // before any lifecycle callback uses them.
        AndroidSupportInjection.inject(StoreFragment.this);
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        // The binding root only provides the container; child screens are added to
        // store_fragment_container through the child manager.
        binding = FragmentStoreTopBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull final View view,
                              @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters here: the view models must exist before fetch, and the handler is paused
        // before the receiver and observers can post messages. Until CSAM info arrives, navigation
        // therefore does not reach processMessage.
        loginViewModel = new ViewModelProvider(this, loginViewModelFactory)
                .get(LoginViewModel.class);
        csamViewModel = new ViewModelProvider(this, csamViewModelFactory)
                .get(CSAMViewModel.class);
        csamViewModel.fetch();
        // Keeps navigation messages from being processed until init or onResume resumes the
        // handler after CSAM info is known.
        handler.pause();
        registerReceiver();
        observe();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing stops child transactions while the fragment is not resumed, and disabling the
        // callback lets other back handlers receive the press.
        handler.pause();

        if (mBackPressedCallback != null) {
            mBackPressedCallback.setEnabled(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // CSAM情報取得済みで未初期化の場合は初期化する
        if (csamInfo != null && !initialize) {
            // Init runs here only when the floor is outside the CSAM country rule or the user's
            // restriction is lifted; other users are routed by checkCsamStatus.
            if (!csamInfo.isCSAMCountry() || csamInfo.isCSAMBanRemediedUser()) {
                init();
            }
        }

        if (mFragmentManager == null) {
            mFragmentManager = getChildFragmentManager();
        }
        // The processor is set again on every resume so messages are delivered to this instance.
        handler.setMessageProcessor(this);
        // The handler stays paused until CSAM info exists; for example, on a first resume before
        // the fetch completes, checkCsamStatus later runs init, and init resumes it.
        if (csamInfo != null) {
            handler.resume();
        }

        // Creates the back callback on the first resume and re-enables it on later resumes.
        addBackPressedCallback();
    }

    @Override
    public void onDestroyView() {
        // The binding is dropped with the view. The receiver is unregistered from the activity
        // that registered it in onViewCreated, so the two calls stay paired per view.
        binding = null;
        super.onDestroyView();
        getActivity().unregisterReceiver(broadcastReceiver);
    }

    @Override
    public void onHeaderInitialize() {
        initHeader();
    }

    /**
     * Rebinds the host activity's toolbar for the store: it hides the heart and wires search,
     * reload, favorites star and basket. It casts getActivity to MainActivity without checking.
     */
    private void initHeader() {
        MainActivity activity = (MainActivity) getActivity();
        // heart
        activity.getToolbarController().setButtonItemVisibility(ToolbarController.ToolbarItemTag.FAV_HEART, View.GONE);
        // 検索
        activity.getToolbarController().settingButtonItem(ToolbarController.ToolbarItemTag.SEARCH, (view) -> {
            if (isAdded()) {
                view.setSelected(!view.isSelected());
                // With no floor yet, the search screen is opened with empty navi values.
                String navi1 = mFloorData != null ? mFloorData.getNavi1() : "";
                String navi2 = mFloorData != null ? mFloorData.getNavi2() : "";
                ((MainActivity) getActivity()).displaySwitchingSearchFragment(ToolbarController.ScreenType.STORE_SCREEN, navi1, navi2);
            }
        });
        // A submitted search word becomes a WHAT_FRAGMENT_STORE_SEARCH_LIST message with the word,
        // the adult flag and both navi values; empty words are ignored.
        activity.setOnSearchClickListener((searchWord, isAdult, navi1, navi2) -> {
            if (DmmCommonUtil.isEmpty(searchWord)) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("BUNDLE_KEY_SEARCH_TEXT", searchWord);
            bundle.putBoolean("BUNDLE_KEY_IS_ADULT", isAdult);
            bundle.putString("BUNDLE_KEY_NAVI_1", navi1);
            bundle.putString("BUNDLE_KEY_NAVI_2", navi2);
            sendMessage(Define.WHAT_FRAGMENT_STORE_SEARCH_LIST, bundle);
        });

        /**
         * 検索結果：コンテンツリスト（＝ リスト画面 から今の画面）を起動した場合のハンドリング
         */
        activity.setOnContentListSearchClickListener((contentList, isAdult, navi1, navi2) -> {
            if (DmmCommonUtil.isEmpty(contentList)) {
                return;
            }
            Bundle bundle = new Bundle();
            // The current floor is replaced with navi1 and navi2 from the search, using navi2 as
            // the shop name and "list_top_app" as the fourth value, so later requests use this
            // floor.
            mFloorData = new FloorData(navi1, navi2, navi2, "list_top_app");

            bundle.putSerializable("floordata_serializable_key", mFloorData);
            bundle.putSerializable("content_list_serializable_key", contentList);
            sendMessage(Define.WHAT_FRAGMENT_CONTENT_LIST, bundle);
        });

        // 再読み込み
        activity.getToolbarController().settingButtonItem(ToolbarController.ToolbarItemTag.RELOAD, (view) -> {
            // Reload is forwarded only when the fragment currently in the container implements
            // StoreTopInterface, and it receives the current floor.
            Fragment fragment = mFragmentManager.findFragmentById(R.id.store_fragment_container);
            if (fragment instanceof StoreTopInterface) {
                ((StoreTopInterface) fragment).onReload(mFloorData);
            }
        });
        // お気に入り
        activity.getToolbarController().getButtonItem(ToolbarController.ToolbarItemTag.FAV_STAR).setSelected(false);
        // The star is reset to unselected each time the header is initialized; the click handler
        // picks the analytics label "r18_header" or "com_header" from mFloorData.isAdult before
        // opening the bookmark list.
        activity.getToolbarController().settingButtonItem(ToolbarController.ToolbarItemTag.FAV_STAR, (view) -> {
            if (isAdded()) {
                ((MainActivity) getActivity()).hideSearchOrNavigationFragment();
                AnalyticsManager analyticsManager = AnalyticsManager.getInstance((DMMApplication) getActivity().getApplication());
                // R18のお気に入りは別で計上する
                if (mFloorData.isAdult()) {
                    analyticsManager.sendEvent("Favorite", "r18_header", "favorite");
                } else {
                    analyticsManager.sendEvent("Favorite", "com_header", "favorite");
                }
                Intent intent = new Intent(getContext(), DigitalBookMarkListActivity.class);
                ((MainActivity) getActivity()).startActivityForResult(intent, Define.REQ_DIGITAL_BOOKMARK_LIST);
            }
        });
        // カート
        activity.getToolbarController().settingButtonItem(ToolbarController.ToolbarItemTag.BASKET, (view) -> {
            if (isAdded()) {
                ((MainActivity) getActivity()).hideSearchOrNavigationFragment();
                Intent intent = new Intent(activity, BasketConfirmActivity.class);
                ((MainActivity) getActivity()).startActivityForResult(intent, 48);
            }
        });
    }

    /**
     * Stores the recommend ids and price used by sendTrackingInfoAddFavorite after a successful
     * bookmark add.
     */
    public void setRecommendParams(String contentId, String trackingId, String price) {
        mContentId = contentId;
        mTrackingId = trackingId;
        mPrice = price;
    }

    /**
     * ハードキー「戻る」ボタンの制御を行います。
     */
    private void addBackPressedCallback() {
        // The callback is created once; later calls only re-enable it.
        if (mBackPressedCallback == null) {
            mBackPressedCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    if (mFragmentManager == null) {
                        mFragmentManager = getChildFragmentManager();
                    }

                    // When MainActivity reports that it already handled back, nothing is popped
                    // here; only the flick area and history are refreshed when the top R18 screen
                    // is shown.
                    if (getActivity() != null && ((MainActivity) getActivity()).isOnBackPressed()) {
                        if (useFlickArea()) {
                            mStoreMainFragment.showFloorFlickArea();
                            reloadHistoryView();
                        }
                        return;
                    }

                    // Pops one child entry. The fragment left in the container is shown again if
                    // it was hidden, so the previous screen becomes visible.
                    if (mFragmentManager.getBackStackEntryCount() > 0) {
                        mFragmentManager.popBackStackImmediate();
                        if (mFragmentManager.findFragmentById(R.id.store_fragment_container).isHidden()) {
                            mFragmentManager
                                    .beginTransaction()
                                    .show(mFragmentManager.findFragmentById(R.id.store_fragment_container))
                                    .commit();
                        }
                        // After the pop, the fragment at index entryCount of the manager's
                        // fragment list is synced with the floor data on adult floors and has
                        // onResume called directly. When there is no such fragment, the toolbar is
                        // set up again.
                        int entryCount = mFragmentManager.getBackStackEntryCount();
                        if (entryCount > 0) {
                            Fragment fragment = mFragmentManager.getFragments().get(entryCount);
                            if (fragment != null) {
                                if (mFloorData.isAdult()) {
                                    setFloorDataWithFragment(fragment);
                                }
                                fragment.onResume();
                            } else {
                                initHeader();
                            }
                        } else {
                            initHeader();
                        }
                    } else {
                        // backStackが無い場合はアプリ閉じていいですかを表示する
                        if (getParentActivity() != null) {
                            // With an empty child back stack, back asks the host activity to show
                            // its finish dialog.
                            getParentActivity().showFinishDialog();
                        }
                    }

                    // After a pop that lands on the R18 top screen, the flick area is shown and
                    // the history row reloaded.
                    if (useFlickArea()) {
                        mStoreMainFragment.showFloorFlickArea();
                        reloadHistoryView();
                    }
                }
            };
            // Registered with this fragment as lifecycle owner, so the dispatcher drops the
            // callback when the fragment is destroyed.
            requireActivity()
                    .getOnBackPressedDispatcher()
                    .addCallback(this, mBackPressedCallback);
        } else {
            mBackPressedCallback.setEnabled(true);
        }
    }

    /**
     * Lets callers trigger the same back handling manually, but only while the callback is
     * enabled, that is between onResume and onPause.
     */
    public void handleBackPress() {
        if (mBackPressedCallback != null && mBackPressedCallback.isEnabled()) {
            mBackPressedCallback.handleOnBackPressed();
        }
    }

    /**
     * mFloorDataにFragmentのTypeによってnavi2 / shopName を変更する
     */
    private void setFloorDataWithFragment(Fragment fragment) {
        // navi2 defaults to the current floor's value and is replaced only in the list cases
        // below.
        String navi2 = mFloorData.getNavi2();
        // Returning to an R18 top whose floor differs from the current one switches the parent's
        // flick area by the current shop name's floor type; mFloorData itself is not changed in
        // this branch.
        if (fragment instanceof StoreTopR18Fragment
                && !mFloorData.getNavi2().equals(((StoreTopR18Fragment) fragment).mFloorData.getNavi2())) {
            FloorFlickAreaView.FloorType floorType = FloorData.getFloorType(mFloorData.getShopName());
            mStoreMainFragment.performClickWithFloorType(floorType);
        } else if (fragment instanceof StoreDigitalVideoaActressList) {
            StoreDigitalVideoaActressList list = (StoreDigitalVideoaActressList) fragment;
            // Each list screen branch resolves navi2 the same way: the list's mNavi2 when it has
            // no floor data, its floor's navi2 when mNavi2 is empty, else the current value. For
            // example, mFloorData null and mNavi2 "x" give FloorData("digital", "x", "x", "").
            if (DmmCommonUtil.isEmpty(list.mFloorData)) {
                navi2 = list.mNavi2;
            } else if (DmmCommonUtil.isEmpty(list.mNavi2)) {
                navi2 = list.mFloorData.getNavi2();
            }
            mFloorData = new FloorData("digital", navi2, navi2, "");
        } else if (fragment instanceof StoreDigitalNikkatsuActressList) {
            StoreDigitalNikkatsuActressList list = (StoreDigitalNikkatsuActressList) fragment;
            if (DmmCommonUtil.isEmpty(list.mFloorData)) {
                navi2 = list.mNavi2;
            } else if (DmmCommonUtil.isEmpty(list.mNavi2)) {
                navi2 = list.mFloorData.getNavi2();
            }
            mFloorData = new FloorData("digital", navi2, navi2, "");
        } else if (fragment instanceof StoreDigitalVideocActressList) {
            StoreDigitalVideocActressList list = (StoreDigitalVideocActressList) fragment;
            if (DmmCommonUtil.isEmpty(list.mFloorData)) {
                navi2 = list.mNavi2;
            } else if (DmmCommonUtil.isEmpty(list.mNavi2)) {
                navi2 = list.mFloorData.getNavi2();
            }
            mFloorData = new FloorData("digital", navi2, navi2, "");
        } else if (fragment instanceof StoreDigitalMakerList) {
            StoreDigitalMakerList list = (StoreDigitalMakerList) fragment;
            if (DmmCommonUtil.isEmpty(list.mFloorData)) {
                navi2 = list.mNavi2;
            } else if (DmmCommonUtil.isEmpty(list.mNavi2)) {
                navi2 = list.mFloorData.getNavi2();
            }
            mFloorData = new FloorData("digital", navi2, navi2, "");
        } else if (fragment instanceof StoreDigitalLabelList) {
            StoreDigitalLabelList list = (StoreDigitalLabelList) fragment;
            if (DmmCommonUtil.isEmpty(list.mFloorData)) {
                navi2 = list.mNavi2;
            } else if (DmmCommonUtil.isEmpty(list.mNavi2)) {
                navi2 = list.mFloorData.getNavi2();
            }
            mFloorData = new FloorData("digital", navi2, navi2, "");
        } else if (fragment instanceof StoreDigitalSeriesList) {
            StoreDigitalSeriesList list = (StoreDigitalSeriesList) fragment;
            if (DmmCommonUtil.isEmpty(list.mFloorData)) {
                navi2 = list.mNavi2;
            } else if (DmmCommonUtil.isEmpty(list.mNavi2)) {
                navi2 = list.mFloorData.getNavi2();
            }
            mFloorData = new FloorData("digital", navi2, navi2, "");
        } else if (fragment instanceof StoreDigitalGenreList) {
            StoreDigitalGenreList list = (StoreDigitalGenreList) fragment;
            // The genre list keeps the current navi2 unless it carries a non-empty mShopName,
            // which then becomes both navi2 and shop name.
            if (!DmmCommonUtil.isEmpty(list.mShopName)) {
                navi2 = list.mShopName;
            }
            mFloorData = new FloorData("digital", navi2, navi2, "");
        }
    }

    private void init() {
        // The parent is cast to StoreMainFragment; every later flick-area call relies on this
        // assignment.
        mStoreMainFragment = (StoreMainFragment) getParentFragment();
        mFragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        Bundle bundle = getArguments();
        String tag = "";

        Fragment fragment = null;
        // Floor data comes from the arguments set by newInstance, else from the default FloorData
        // constructor.
        if (bundle != null && bundle.getSerializable("floordata_serializable_key") != null) {
            mFloorData = (FloorData) bundle.getSerializable("floordata_serializable_key");
        } else {
            mFloorData = new FloorData();
        }
        // Only an adult, non-monthly floor produces the top fragment and its tag here.
        if (mFloorData.isAdult() && !mFloorData.isMonthly()) {
            // アダルトTOP
            fragment = new StoreTopR18Fragment();
            tag = "tag_fragment_top";
        }

        // The same arguments Bundle, now holding the resolved floor, becomes the child's
        // arguments.
        bundle.putSerializable("floordata_serializable_key", mFloorData);
        fragment.setArguments(bundle);
        transaction.add(R.id.store_fragment_container, fragment, tag);
        // Committing after state is saved would throw, so the commit is skipped and initialize
        // stays false; the next onResume then calls init again.
        if (!mFragmentManager.isStateSaved()) {
            transaction.commit();
            initialize = true;
        }
        // The handler is resumed even when the commit was skipped, so queued messages can run.
        handler.resume();
    }

    /**
     * broadcast関連
     */
    private void registerReceiver() {
        // Only intents with action "broadcast_tab_fragment" reach the receiver. Priority 500
        // orders it among ordered-broadcast receivers, and RECEIVER_NOT_EXPORTED limits delivery
        // to the app's own broadcasts.
        IntentFilter intentFilter = new IntentFilter("broadcast_tab_fragment");
        intentFilter.setPriority(500);
        ContextCompat.registerReceiver(getActivity(), broadcastReceiver, intentFilter,
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * 他から動かされた場合のリロード
     *
     * @param bundle フロアデータ
     */
    public void reload(Bundle bundle) {
        // Uses the same floor resolution as init, then a WHAT_FRAGMENT_STORE_TOP message clears
        // the child back stack and replaces the top screen with these arguments.
        if (bundle != null && bundle.getSerializable("floordata_serializable_key") != null) {
            mFloorData = (FloorData) bundle.getSerializable("floordata_serializable_key");
        } else {
            mFloorData = new FloorData();
        }
        sendMessage(Define.WHAT_FRAGMENT_STORE_TOP, bundle);
    }

    @Override
    public void onClickToList(ContentListEntity contentListData) {
        // Pairs the list query with the current floor so the list screen knows its floor.
        Bundle bundle = new Bundle();
        bundle.putSerializable("floordata_serializable_key", mFloorData);
        bundle.putSerializable("content_list_serializable_key", contentListData);
        sendMessage(Define.WHAT_FRAGMENT_CONTENT_LIST, bundle);
    }

    @Override
    public void onClickToBookMarkList() {
        // The shop name is read before the isAdded check, so mFloorData must already be set when
        // this callback fires.
        final String shopName = mFloorData.getShopName();
        if (!isAdded()) {
            return;
        }
        AnalyticsManager analyticsManager = AnalyticsManager.getInstance((DMMApplication) getActivity().getApplication());

        analyticsManager.sendEvent("Recommend", shopName, "favorite-sale");

        Intent intent = new Intent(getContext(), DigitalBookMarkListActivity.class);
        ((MainActivity) getActivity()).startActivityForResult(intent, Define.REQ_DIGITAL_BOOKMARK_LIST);
    }

    @Override
    public void onScroll(int scrollY, int oldScrollY, int margins) {
        // Scroll offsets go straight to the parent, which moves the floor flick area with the
        // list.
        mStoreMainFragment.setFloorFlickAreaTranslationY(scrollY, oldScrollY, margins);
    }

    @Override
    public void onClickContent(ContentEntity content, String... args) {
        // A click is reported to I3 tracking only when the content has a non-empty tracking id;
        // the content id, tracking id and view rank are sent.
        if (!content.getTrackingId().isEmpty()) {
            sendTrackingInfoClickRecommend(content.getContentId(), content.getTrackingId(), content.getViewRank());
        }

        // A non-empty first vararg is used as the analytics label for a "Recommend" event under
        // the current shop name.
        if (args != null && args.length > 0 && !args[0].isEmpty()) {
            if (!isAdded()) {
                return;
            }
            final String NAME_KEY = args[0];
            AnalyticsManager analyticsManager = AnalyticsManager.getInstance((DMMApplication) getActivity().getApplication());

            analyticsManager.sendEvent("Recommend", mFloorData.getShopName(), NAME_KEY);
        }

        mStoreMainFragment.hideFloorFlickArea();

        String contentId = content.getContentId();
        // The content's own shop name wins; an empty one falls back to the current floor's.
        String shopName = content.getShopName().isEmpty() ? mFloorData.getShopName() : content.getShopName();

        // Clicks from actress, genre or similar-user recommendations open the recommend detail
        // with the tracking id and args; all others open the plain digital detail.
        if (isClickedI3Recommend(args)) {
            if (getParentActivity() != null) {
                getParentActivity().showDigitalRecommendDetail(contentId, shopName, content.getTrackingId(), args);
            }
        } else {
            if (getParentActivity() != null) {
                getParentActivity().showDigitalDetail(contentId, shopName);
            }
        }
    }

    @Override
    public void onClickMore(FloorFlickAreaView.FloorType floorType) {
        // "More" on a floor section asks the parent to switch the flick area to that floor type.
        mStoreMainFragment.performClickWithFloorType(floorType);
    }


    @Override
    public void onSelectTerm(String term) {
        // The selected ranking term travels with the current floor to the ranking screen.
        Bundle bundle = new Bundle();
        bundle.putSerializable("floordata_serializable_key", mFloorData);
        bundle.putString(SelectRankingTypeView.RANKING_TERM_KEY, term);
        sendMessage(Define.WHAT_FRAGMENT_STORE_RANKING, bundle);
    }

    @Override
    public void onClickSearchButton(StoreTopNavigationView.ButtonTag tag) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("floordata_serializable_key", mFloorData);
        // GENRE opens the genre dialog and MENU the menu dialog; any other tag does nothing.
        switch (tag) {
            case GENRE:
                showDialog(bundle);
                break;
            case MENU:
                showMenuDialog(bundle);
                break;
        }
    }

    /**
     * 絞り込み画面を表示する
     *
     * @param narrowData 絞り込み条件
     */
    @Override
    public void onClickNarrowButton(NarrowListEntity narrowData, ContentListEntity contentListData, String floorName, List<NarrowHistoryItem> historyDataList) {
        // The history list is serialized to JSON with Gson and passed as a string extra, while the
        // narrow data and list query go in as Serializable.
        Gson gson = new Gson();
        String historyItemListSerializedString = gson.toJson(historyDataList);
        Bundle bundle = new Bundle();

        bundle.putSerializable("narrow_list_serializable_key", narrowData);
        bundle.putSerializable("content_list_serializable_key", contentListData);
        bundle.putString(FRAGMENT_TYPE, "narrow_navigation");
        bundle.putString("narrow_history_item_list_serializable_key", historyItemListSerializedString);
        bundle.putString("floorName", floorName);
        sendMessage(Define.WHAT_FRAGMENT_CONTENT_NARROW_NAVIGATION, bundle);
    }

    @Override
    public void onClickNarrowHistoryItem(ContentListEntity contentListData, FloorData floorData, boolean lockFlag) {
        // The current floor is replaced by a digital floor built from the history item's navi2 and
        // shop name, so that floor's navi1 and fourth value are not carried over.
        mFloorData = new FloorData("digital", floorData.getNavi2(), floorData.getShopName(), "");

        Bundle bundle = new Bundle();
        bundle.putSerializable("content_list_serializable_key", contentListData);
        bundle.putSerializable("floordata_serializable_key", mFloorData);
        // lockFlag is forwarded unchanged to the list screen.
        bundle.putBoolean("lockFlag", lockFlag);
        sendMessage(Define.WHAT_FRAGMENT_CONTENT_LIST, bundle);
    }

    @Override
    public void onClickNarrowListItem(ContentListEntity contentListData, List<NarrowHistoryItem> itemList) {
        // The narrowing history is passed to the list as a Gson JSON string, together with the
        // current floor.
        Gson gson = new Gson();
        String history = gson.toJson(itemList);

        Bundle bundle = new Bundle();
        bundle.putSerializable("content_list_serializable_key", contentListData);
        bundle.putString("narrow_history_item_list_serializable_key", history);
        bundle.putSerializable("floordata_serializable_key", mFloorData);
        sendMessage(Define.WHAT_FRAGMENT_CONTENT_LIST, bundle);
    }

    public void setFloorData(String floorName) {
        // A bare floor name becomes a digital floor that uses it as both navi2 and shop name.
        mFloorData = new FloorData("digital", floorName, floorName, "");
    }

    /**
     * Same routing as onClickTo, but it first shows the floor flick area and has no DETAIL case.
     */
    public void onClickBannerFrom(Map<String, String> params, FloorData floorData, BannerListener.Type type) {
        Bundle bundle = new Bundle();
        ContentListEntity contentListData = new ContentListEntity(params);
        // An explicit floor overrides the current one for the list; TOP uses only the explicit
        // floor.
        FloorData data = floorData != null ? floorData : mFloorData;

        mStoreMainFragment.showFloorFlickArea();

        switch (type) {
            case LIST:
                bundle.putSerializable("floordata_serializable_key", data);
                bundle.putSerializable("content_list_serializable_key", contentListData);
                sendMessage(Define.WHAT_FRAGMENT_CONTENT_LIST, bundle);
                break;
            case TOP:
                if (floorData != null && floorData.getShopName() != null) {
                    // navi1 "monthly" selects the MONTHLY floor type; any other floor is mapped
                    // from its shop name. For example, navi1 "digital" with a shop name resolves
                    // through FloorData.getFloorType.
                    FloorFlickAreaView.FloorType floorType = "monthly".equals(floorData.getNavi1())
                            ? FloorFlickAreaView.FloorType.MONTHLY : FloorData.getFloorType(floorData.getShopName());
                    // Uses getParentFragment directly rather than mStoreMainFragment and skips the
                    // switch when there is no parent.
                    if (getParentFragment() != null) {
                        ((StoreMainFragment) getParentFragment()).performClickWithFloorType(floorType);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClickTo(Map<String, String> params, FloorData floorData, BannerListener.Type type) {
        Bundle bundle = new Bundle();
        ContentListEntity contentListData = new ContentListEntity(params);
        // An explicit floor overrides the current one; DETAIL reads the content id from the list
        // query built from params and the shop name from that floor.
        FloorData data = floorData != null ? floorData : mFloorData;

        switch (type) {
            case LIST:
                bundle.putSerializable("floordata_serializable_key", data);
                bundle.putSerializable("content_list_serializable_key", contentListData);
                sendMessage(Define.WHAT_FRAGMENT_CONTENT_LIST, bundle);
                break;
            case TOP:
                if (floorData != null && floorData.getShopName() != null) {
                    FloorFlickAreaView.FloorType floorType = "monthly".equals(floorData.getNavi1())
                            ? FloorFlickAreaView.FloorType.MONTHLY : FloorData.getFloorType(floorData.getShopName());
                    if (getParentFragment() != null) {
                        ((StoreMainFragment) getParentFragment()).performClickWithFloorType(floorType);
                    }
                }
                break;
            case DETAIL:
                bundle.putSerializable("floordata_serializable_key", data);
                bundle.putSerializable("content_list_serializable_key", contentListData);
                if (getParentActivity() != null) {
                    // Detail is opened by the host activity, not through the child back stack.
                    getParentActivity().showDigitalDetail(contentListData.contentId, data.getShopName());
                }
                break;
        }
    }

    @Override
    public void onItemClick(ContentEntity item, FloorData floorData) {
        if (getParentActivity() != null) {
            // Opens detail with the caller's floor shop name rather than mFloorData.
            getParentActivity().showDigitalDetail(item.getContentId(), floorData.getShopName());
        }
    }

    @Override
    public void onClickAddFavorite(
            final String shopName,
            final String productId
    ) {
        // When logged in, autoLogin runs first and the bookmark is added in its callback with a
        // fresh member id. When logged out, the request is stored and login started; the login
        // observer finishes it on success.
        if (loginViewModel.isLogin()) {
            LoginUtil.autoLogin(dmmAuthHostService, loggedIn -> {
                mMemberId = userSecretsHostService.fetchUserSecrets().getExploitId();
                addBookMark(shopName, productId);
            });
        } else {
            mFavoriteShopName = shopName;
            mFavoriteProductId = productId;
            loginViewModel.login();
        }
    }

    /**
     * ブックマークへの追加を行う処理
     *
     * @param productId 商品identify id
     * @param shopName  ショップ名
     */
    private void addBookMark(final String shopName, final String productId) {
        // Raw map of the three fields the bookmark API call receives: member id, product id and
        // shop name.
        Map params = new HashMap<>();
        params.put("exploit_id", mMemberId);
        params.put("product_id", productId);
        params.put("shop_name", shopName);

        // Two failure paths: the DmmListener error handles API-level errors with codes, and the
        // Volley ErrorListener handles transport failures.
        BookMarkConnection<BookmarkEntity> connection = new BookMarkConnection<>(getActivity(),
                "Digital_Api_Bookmark.addBookmark", params, BookmarkEntity.class,
                new DmmListener<BookmarkEntity>() {
                    @Override
                    public void onErrorResponse(DmmApiError error) {
                        // Code 200002 shows the full-bookmarks message; any other API error shows
                        // the generic toast with code "3901".
                        if (error.getErrorCode() == 200002) {
                            // ブックマークがすでに上限いっぱいにあった場合
                            if (isAdded()) {
                                showToast(getString(R.string.add_bookmark_error_full));
                            }
                        } else {
                            if (isAdded()) {
                                Toast.makeText(getActivity().getApplicationContext(),
                                        getString(R.string.error_msg_toast, ERROR_BASE_CODE + "01"), Toast.LENGTH_LONG).show();
                            }
                        }
                    }

                    @Override
                    public void onResponse(BookmarkEntity response) {
                        // Checks are ordered: an existing bookmark wins over purchased, and only
                        // the remaining case counts as success. Only success reports the favorite
                        // to I3 tracking, and only when a tracking id was set by
                        // setRecommendParams.
                        if (response.data.isExist) {
                            // 既にお気に入り登録されている場合
                            if (isAdded()) {
                                showToast(getString(R.string.add_bookmark_error_previously));
                            }
                        } else if (response.data.isPurchased) {
                            // 既にユーザーが購入済みの場合
                            if (isAdded()) {
                                showToast(getString(R.string.add_bookmark_error_purchased));
                            }
                        } else {
                            // お気に入り登録成功
                            if (isAdded()) {
                                showToast(getString(R.string.add_bookmark_error_success));
                            }
                            if (!DmmCommonUtil.isEmpty(mTrackingId)) {
                                sendTrackingInfoAddFavorite(productId, mContentId, mTrackingId, mPrice);
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network-level failure shows the generic toast with code "3902".
                if (isAdded()) {
                    Toast.makeText(getActivity().getApplicationContext(),
                            getString(R.string.error_msg_toast, ERROR_BASE_CODE + "02"), Toast.LENGTH_LONG).show();
                }
            }
        });
        // Starts the request; the result arrives in the listeners above.
        connection.connection();
    }

    /**
     * GenreFragmentListener
     */
    @Override
    public void onClickGenreFromContentList() {
        // Opens the genre dialog for the current floor.
        Bundle bundle = new Bundle();
        bundle.putSerializable("floordata_serializable_key", mFloorData);
        showDialog(bundle);
    }

    // ---------- narrow genre interface ----------
    @Override
    public void onClick(ContentListEntity item) {
        // An empty sort is filled in place on the passed item: "date" on non-adult floors and
        // "saleranking_asc" on adult ones; a non-empty sort is kept.
        Bundle bundle = new Bundle();

        // ソート設定
        if (!mFloorData.isAdult() && item.sort.isEmpty()) {
            item.sort = "date";
        } else if (mFloorData.isAdult() && item.sort.isEmpty()) {
            item.sort = "saleranking_asc";
        }
        bundle.putSerializable("floordata_serializable_key", mFloorData);
        bundle.putSerializable("content_list_serializable_key", item);
        sendMessage(Define.WHAT_FRAGMENT_CONTENT_LIST, bundle);
    }

    /**
     * 指定のフロアでリスト画面を表示する
     *
     * @param contentListData 検索条件指定
     * @param curData         フロアデータ（nullの場合は現在のフロアデータ）
     */
    @Override
    public void onClick(ContentListEntity contentListData, FloorData curData) {
        // A null floor falls back to the current one. An empty sort always becomes
        // "saleranking_asc" here, whatever the floor, and the passed entity is changed in place.
        curData = curData != null ? curData : mFloorData;
        Bundle bundle = new Bundle();

        // ソート未指定の場合
        if (contentListData.sort.isEmpty()) {
            contentListData.sort = "saleranking_asc";
        }
        bundle.putSerializable("floordata_serializable_key", curData);
        bundle.putSerializable("content_list_serializable_key", contentListData);
        sendMessage(Define.WHAT_FRAGMENT_CONTENT_LIST, bundle);
    }

    @Override
    public void onClickSearchWithType(UrlParser.FragmentType type) {
        // The current floor's navi values and shop name go into every search request; the shop
        // name is stored under both "shop_name" and "shop".
        Bundle bundle = new Bundle();
        bundle.putString("navi1", mFloorData.getNavi1());
        bundle.putString("navi2", mFloorData.getNavi2());
        bundle.putString("navi3", mFloorData.getNavi3());
        bundle.putString("shop_name", mFloorData.getShopName());
        bundle.putString("shop", mFloorData.getShopName());

        // Each type picks a message. ACTRESS_C sends 108, which processMessage maps to
        // StoreDigitalVideocActressList. ACTRESS_MOVIE and ACTRESS_PORNO both send 107, which maps
        // to StoreDigitalNikkatsuActressList, and differ only in "actress_sort_type".
        switch (type) {
            case GENRE:
                sendMessage(Define.WHAT_FRAGMENT_SEARCH_GENRE, bundle);
                break;
            case ACTOR:
                bundle.putString("shop", mFloorData.getShopName());
                sendMessage(Define.WHAT_FRAGMENT_SEARCH_ACTOR, bundle);
                break;
            case ACTRESS:
                sendMessage(Define.WHAT_FRAGMENT_SEARCH_ACTRESS, bundle);
                break;
            case ACTRESS_C:
                sendMessage(108, bundle);
                break;
            case ACTRESS_MOVIE:
                bundle.putSerializable("actress_sort_type", "actress");
                sendMessage(107, bundle);
                break;
            case ACTRESS_PORNO:
                bundle.putSerializable("actress_sort_type", "actress_porno");

                sendMessage(107, bundle);
                break;
            case MAKER:
                sendMessage(Define.WHAT_FRAGMENT_SEARCH_MAKER, bundle);
                break;
            case SERIES:
                sendMessage(Define.WHAT_FRAGMENT_SEARCH_SERIES, bundle);
                break;
            case LABEL:
                sendMessage(Define.WHAT_FRAGMENT_SEARCH_LABEL, bundle);
                break;
        }
    }

    /**
     * URLに応じて画面遷移を行う
     *
     * @param url プロダクトURL
     */
    @Override
    public void onClick(String url) {
        // Webとして表示するもの
        if (UrlParser.toWeb(url)) {
            // URLs that UrlParser marks for the web are opened by an external ACTION_VIEW activity
            // with the browser request code.
            Uri uri = Uri.parse(url);
            startActivityForResult(new Intent(Intent.ACTION_VIEW, uri), Define.REQ_INTENT_BROWSER);
        } else {
            // The URL is turned into navi values and params; a "keyword" article with an id and a
            // non-empty navi2 is checked against two fixed id lists.
            NaviMap naviMap = StringUtil.url2NaviMap(url);
            if (naviMap.params != null &&
                    naviMap.params.containsKey("article") &&
                    "keyword".equals(naviMap.params.get("article")) &&
                    naviMap.params.containsKey("id") &&
                    naviMap.navi2 != null && !naviMap.navi2.isEmpty()) {

                String articleIdKeyword = naviMap.params.get("id");

                // Only the exact anime and video id strings compared here open the free list
                // through the activity; other keywords fall through to the normal list.
                if (("anime".equals(naviMap.navi2) && "66928,67320,66624".equals(articleIdKeyword)) ||
                        ("video".equals(naviMap.navi2) && "66346,66424,66118".equals(articleIdKeyword))) {
                    if (isAdded()) {
                        ((MainActivity) getActivity()).showFreeList(naviMap.navi2, articleIdKeyword, "");
                    }
                    return;
                }
            }
            // All other in-app URLs refresh the server time first, because setParamsToBundle can
            // read it.
            getServerCurrentTime(url);
        }
    }

    private Bundle setParamsToBundle(String url) {
        // Builds list arguments from URL query params. Non-adult floors default to sort "date", an
        // "id" param is renamed to "article_id", and a delivery-list path adds fixed delivery
        // filters.
        Map<String, String> paramsMap = UrlParser.toParams(url);
        if (!paramsMap.containsKey("sort") && !mFloorData.isAdult()) {
            paramsMap.put("sort", "date");
        }
        final Bundle bundle = new Bundle();
        // id は article_id として渡す
        if (paramsMap.get("id") != null) {
            // For example, params {id: "5"} become {article_id: "5"}, with no "id" key left.
            paramsMap.put("article_id", paramsMap.get("id"));
            paramsMap.remove("id");
        }
        if (Uri.parse(url).getPathSegments().contains("delivery-list")) {
            // play_begin takes the first ten characters of the server time that
            // getServerCurrentTime stores just before calling this; the ranking sort here
            // overrides any sort from the URL.
            paramsMap.put("play_begin", DMMApplication.serverTime.substring(0, 10));
            paramsMap.put("sort", "ranking");
            paramsMap.put("delivery_flag", "1");
            paramsMap.put("enable_flag", "0");
        }
        ContentListEntity data = new ContentListEntity(paramsMap);
        bundle.putSerializable("floordata_serializable_key", mFloorData);
        bundle.putSerializable("content_list_serializable_key", data);
        return bundle;
    }

    /**
     * トーストを表示用メソッド
     *
     * @param toastText トーストのテキスト
     */
    private void showToast(String toastText) {
        // Cancels the previous toast first, so rapid results replace each other instead of
        // stacking.
        if (mTestToast != null) {
            mTestToast.cancel();
        }
        if (isAdded()) {
            mTestToast = Toast.makeText(getActivity().getApplicationContext(), toastText, Toast.LENGTH_LONG);
            mTestToast.show();
        }
    }

    /**
     * 表示中のFragmentがR18のストアTopか判定する
     *
     * @return R18のFragment
     */
    private boolean useFlickArea() {
        // Reports whether the container currently shows the R18 top; mFragmentManager must already
        // be set.
        return mFragmentManager.findFragmentById(R.id.store_fragment_container) instanceof StoreTopR18Fragment;
    }

    /**
     * レコメンドから選択された場合を示す動的引数を介して
     * 判定を行う。
     *
     * @param args レコメンドから起動させた場合
     * @return 判定結果
     */
    public boolean isClickedI3Recommend(String... args) {
        // True only for a non-empty first argument starting with "actress", "genre" or
        // "similaruser"; for example "genre_top" gives true, while "ranking" or no args give
        // false.
        return args != null && args.length > 0 && !args[0].isEmpty()
                && (args[0].startsWith("actress")
                || args[0].startsWith("genre")
                || args[0].startsWith("similaruser"));
    }

    // ---------- fragment related ----------

    /**
     * ジャンル選択ダイアログを表示する
     *
     * @param bundle フロアデータ
     * @see MenuDialogFragment など
     */
    void showDialog(Bundle bundle) {
        // Shown on the activity's manager under tag "dialog", removing any previous dialog with
        // that tag; the back stack entry lets back dismiss it. Genre picks come back to this
        // fragment.
        if (getParentActivity() != null) {
            FragmentTransaction ft = getParentActivity().getSupportFragmentManager().beginTransaction();
            Fragment prev = getParentActivity().getSupportFragmentManager().findFragmentByTag("dialog");
            if (prev != null) {
                ft.remove(prev);
            }
            ft.addToBackStack(null);

            GenreDialogFragment dialogFragment = new GenreDialogFragment();
            dialogFragment.setArguments(bundle);
            dialogFragment.setOnClickGenreListener(this);
            dialogFragment.show(ft, "dialog");
        }
    }

    /**
     * Same tag and back stack handling as showDialog; both menu and genre choices are delivered
     * back to this fragment.
     */
    void showMenuDialog(Bundle bundle) {
        if (getParentActivity() != null) {
            FragmentTransaction ft = getParentActivity().getSupportFragmentManager().beginTransaction();
            Fragment prev = getParentActivity().getSupportFragmentManager().findFragmentByTag("dialog");
            if (prev != null) {
                ft.remove(prev);
            }
            ft.addToBackStack(null);

            MenuDialogFragment dialogFragment = MenuDialogFragment.newInstance(bundle);
            dialogFragment.setMenuFragmentListener(this);
            dialogFragment.setOnClickGenreListener(this);
            dialogFragment.show(ft, "dialog");
        }
    }

    public void clearBackStack() {
        // Goes through the handler so the clear runs in order with other navigation messages and
        // only while the handler is resumed.
        sendMessage(Define.WHAT_FRAGMENT_CLEAR_BACK_STACK, null);
    }

    // ---------- message processor ----------
    public void sendMessage(int what, Bundle bundle) {
        // The Bundle becomes the message data and later the child's arguments; null is allowed and
        // leaves the data empty, as clearBackStack does.
        Message message = handler.obtainMessage(what);
        if (bundle != null) {
            message.setData(bundle);
        }
        handler.sendMessage(message);
    }

    @Override
    public void processMessage(Message msg) {
        // Messages can arrive before onResume has set the manager.
        if (mFragmentManager == null) {
            mFragmentManager = getChildFragmentManager();
        }

        // Most cases do the same steps: hide the flick area, create the screen with the message
        // data as arguments, add it over the current screen in store_fragment_container and push a
        // back stack entry. The content list alone uses a named entry.
        switch (msg.what) {
            // コンテンツリスト
            case Define.WHAT_FRAGMENT_CONTENT_LIST: {
                mStoreMainFragment.hideFloorFlickArea();
                ContentsListFragment fragment = new ContentsListFragment();
                fragment.setArguments(msg.getData());
                FragmentTransaction transaction = mFragmentManager.beginTransaction();
                transaction.add(R.id.store_fragment_container, fragment, "tag_fragment_content_list");
                transaction.addToBackStack("tag_fragment_content_list");
                transaction.commit();
                break;
            }

            // 検索結果リスト
            case Define.WHAT_FRAGMENT_STORE_SEARCH_LIST: {
                mStoreMainFragment.hideFloorFlickArea();
                StoreSearchListFragment fragment = new StoreSearchListFragment();
                fragment.setArguments(msg.getData());
                FragmentTransaction transaction = mFragmentManager.beginTransaction();
                transaction.add(R.id.store_fragment_container, fragment, "tag_fragment_store_search_list");
                transaction.addToBackStack(null);
                transaction.commit();
                break;
            }

            // ランキング
            case Define.WHAT_FRAGMENT_STORE_RANKING: {
                mStoreMainFragment.hideFloorFlickArea();
                RankingFragment fragment = new RankingFragment();
                fragment.setArguments(msg.getData());
                FragmentTransaction transaction = mFragmentManager.beginTransaction();
                transaction.add(R.id.store_fragment_container, fragment, "tag_fragment_ranking");
                transaction.addToBackStack(null);
                transaction.commit();
                break;
            }
            // リロード
            case Define.WHAT_FRAGMENT_STORE_TOP: {
                // Shows the flick area, pops the whole child back stack, then replaces the
                // container with a fresh top without a back stack entry, so back from here reaches
                // the finish dialog.
                mStoreMainFragment.showFloorFlickArea();
                mFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                Fragment fragment = new StoreTopR18Fragment();
                fragment.setArguments(msg.getData());
                FragmentTransaction transaction = mFragmentManager.beginTransaction();
                transaction.replace(R.id.store_fragment_container, fragment, "tag_fragment_top");
                transaction.commit();
                break;
            }

            case Define.WHAT_FRAGMENT_SEARCH_ACTOR: {
                mStoreMainFragment.hideFloorFlickArea();
                Fragment fragment = new StoreDigitalActorList();
                fragment.setArguments(msg.getData());
                FragmentTransaction transaction = mFragmentManager.beginTransaction();
                transaction.add(R.id.store_fragment_container, fragment, "tag_fragment_search_actor");
                transaction.addToBackStack(null);
                transaction.commit();
                break;
            }

            case Define.WHAT_FRAGMENT_SEARCH_ACTRESS: {
                mStoreMainFragment.hideFloorFlickArea();
                Fragment fragment = new StoreDigitalVideoaActressList();
                fragment.setArguments(msg.getData());
                FragmentTransaction transaction = mFragmentManager.beginTransaction();
                transaction.add(R.id.store_fragment_container, fragment, "tag_fragment_search_actress");
                transaction.addToBackStack(null);
                transaction.commit();
                break;
            }

            case 107: {
                mStoreMainFragment.hideFloorFlickArea();
                Fragment fragment = new StoreDigitalNikkatsuActressList();
                fragment.setArguments(msg.getData());
                FragmentTransaction transaction = mFragmentManager.beginTransaction();
                transaction.add(R.id.store_fragment_container, fragment, "tag_fragment_search_actress_c");
                transaction.addToBackStack(null);
                transaction.commit();
                break;
            }

            case 108: {
                mStoreMainFragment.hideFloorFlickArea();
                Fragment fragment = new StoreDigitalVideocActressList();
                fragment.setArguments(msg.getData());
                FragmentTransaction transaction = mFragmentManager.beginTransaction();
                transaction.add(R.id.store_fragment_container, fragment, "tag_fragment_search_actress_porno");
                transaction.addToBackStack(null);
                transaction.commit();
                break;
            }

            case Define.WHAT_FRAGMENT_SEARCH_MAKER: {
                mStoreMainFragment.hideFloorFlickArea();
                Fragment fragment = new StoreDigitalMakerList();
                fragment.setArguments(msg.getData());
                FragmentTransaction transaction = mFragmentManager.beginTransaction();
                transaction.add(R.id.store_fragment_container, fragment, "tag_fragment_search_maker");
                transaction.addToBackStack(null);
                transaction.commit();
                break;
            }

            case Define.WHAT_FRAGMENT_SEARCH_SERIES: {
                mStoreMainFragment.hideFloorFlickArea();
                Fragment fragment = new StoreDigitalSeriesList();
                fragment.setArguments(msg.getData());
                FragmentTransaction transaction = mFragmentManager.beginTransaction();
                transaction.add(R.id.store_fragment_container, fragment, "tag_fragment_search_series");
                transaction.addToBackStack(null);
                transaction.commit();
                break;
            }

            case Define.WHAT_FRAGMENT_SEARCH_LABEL: {
                mStoreMainFragment.hideFloorFlickArea();
                Fragment fragment = new StoreDigitalLabelList();
                fragment.setArguments(msg.getData());
                FragmentTransaction transaction = mFragmentManager.beginTransaction();
                transaction.add(R.id.store_fragment_container, fragment, "tag_fragment_search_label");
                transaction.addToBackStack(null);
                transaction.commit();
                break;
            }

            case Define.WHAT_FRAGMENT_SEARCH_GENRE: {
                mStoreMainFragment.hideFloorFlickArea();
                Fragment fragment = new StoreDigitalGenreList();
                fragment.setArguments(msg.getData());
                ((StoreDigitalGenreList) fragment).setOnClickGenreListener(this);
                FragmentTransaction transaction = mFragmentManager.beginTransaction();
                transaction.add(R.id.store_fragment_container, fragment, "tag_fragment_search_genre");
                transaction.addToBackStack(null);
                transaction.commit();
                break;
            }

            // 詳細
            case Define.WHAT_FRAGMENT_DETAIL: {
                mStoreMainFragment.hideFloorFlickArea();
                Fragment fragment;
                // A "dream_type" extra selects the monthly detail screen; without it the normal
                // detail is used.
                if (msg.getData().getString("dream_type") != null) {
                    fragment = new DetailMonthlyFragment();
                } else {
                    fragment = new DetailNormalFragment();
                }
                fragment.setArguments(msg.getData());
                FragmentTransaction transaction = mFragmentManager.beginTransaction();
                transaction.add(R.id.store_fragment_container, fragment, "tag_fragment_detail");
                transaction.addToBackStack(null);
                transaction.commit();
                break;
            }

            // 絞り込み
            case Define.WHAT_FRAGMENT_CONTENT_NARROW_NAVIGATION: {
                mStoreMainFragment.hideFloorFlickArea();
                Fragment fragment = new NarrowNavigationFragment();
                fragment.setArguments(msg.getData());
                FragmentTransaction transaction = mFragmentManager.beginTransaction();
                transaction.add(R.id.store_fragment_container, fragment, "tag_fragment_narrow_list");
                transaction.addToBackStack(null);
                transaction.commit();
                break;
            }

            // バックスタックのクリア
            case Define.WHAT_FRAGMENT_CLEAR_BACK_STACK: {
                // Popping inclusively from the first entry returns to the root screen in one step;
                // the flick area is shown even when the stack was already empty.
                if (mFragmentManager.getBackStackEntryCount() > 0) {
                    FragmentManager.BackStackEntry entry = mFragmentManager.getBackStackEntryAt(0);
                    mFragmentManager.popBackStack(entry.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
                mStoreMainFragment.showFloorFlickArea();
                break;
            }
        }
    }

    /**
     * Floor data goes into the arguments, where init and reload read it back under the same key.
     */
    public static StoreFragment newInstance(FloorData floorData) {
        // argument を設定
        Bundle args = new Bundle();
        args.putSerializable("floordata_serializable_key", floorData);

        StoreFragment fragment = new StoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClickNarrowList(NarrowListEntity.NarrowData narrowData, ContentListEntity contentListData, String historyItemListSerializeString, String mode) {
        // Maps the narrowing word to a search type: series, maker and label map one-to-one,
        // "keyword" to GENRE, and "person1" to ACTRESS, or ACTRESS_MOVIE on the "nikkatsu" floor.
        // Any other word leaves the type null.
        UrlParser.FragmentType fragmentType = null;
        if (!DmmCommonUtil.isEmpty(narrowData) && !DmmCommonUtil.isEmpty(narrowData.getNarrowWord())) {
            String keyword = narrowData.getNarrowWord();
            switch (keyword) {
                case "series":
                    fragmentType = UrlParser.FragmentType.SERIES;
                    break;
                case "maker":
                    fragmentType = UrlParser.FragmentType.MAKER;
                    break;
                case "label":
                    fragmentType = UrlParser.FragmentType.LABEL;
                    break;
                case "keyword":
                    fragmentType = UrlParser.FragmentType.GENRE;
                    break;
                case "person1":
                    fragmentType = UrlParser.FragmentType.ACTRESS;
                    if (mFloorData.getNavi2().equals("nikkatsu")) {
                        // R18日活向け女優絞り込み
                        fragmentType = UrlParser.FragmentType.ACTRESS_MOVIE;
                    }
                    break;
            }
        }
        Bundle bundle = new Bundle();
        // The title and detail list are read from narrowData even when the earlier empty check
        // skipped the mapping.
        bundle.putString("title", narrowData.getTitle());
        bundle.putSerializable("fragment_type_serializable", fragmentType);
        bundle.putSerializable("narrow_list_serializable_key", (Serializable) narrowData.getNarrowDetailsList());
        bundle.putSerializable("content_list_serializable_key", contentListData);
        bundle.putString("narrow_history_item_list_serializable_key", historyItemListSerializeString);
        bundle.putSerializable("floordata_serializable_key", mFloorData);

        // "mode_normal" opens multiple-choice narrowing and "mode_radio" single-choice; any other
        // mode sends nothing.
        switch (mode) {
            case "mode_normal": {
                bundle.putString(FRAGMENT_TYPE, "narrow_multiple_navigation");
                sendMessage(Define.WHAT_FRAGMENT_CONTENT_NARROW_NAVIGATION, bundle);
                break;
            }
            case "mode_radio": {
                bundle.putString(FRAGMENT_TYPE, "narrow_single_navigation");
                sendMessage(Define.WHAT_FRAGMENT_CONTENT_NARROW_NAVIGATION, bundle);
                break;
            }
        }
    }

    private void reloadHistoryView() {
        // Refreshes the history row only when the R18 top is the current screen in the container.
        if (mFragmentManager != null &&
                mFragmentManager.findFragmentById(R.id.store_fragment_container) instanceof StoreTopR18Fragment) {
            ((StoreTopR18Fragment) mFragmentManager.findFragmentById(R.id.store_fragment_container)).showHistory();
        }
    }

    /**
     * サーバー時刻を取得してから、URLのパラメータでリスト画面を表示する。
     */
    private void getServerCurrentTime(final String url) {
        // On success the fetched time is stored in the shared server time before the list
        // arguments are built, so a delivery-list URL sees it. The two error callbacks show codes
        // "3903" for API errors and "3904" for network errors.
        TimeUtil.getServerTime(getContext(), new TimeUtil.TimeUtilListener() {
            @Override
            public void onFinished() {
                DMMApplication.serverTime = TimeUtil.getCurrentTime();
                sendMessage(Define.WHAT_FRAGMENT_CONTENT_LIST, setParamsToBundle(url));
            }

            @Override
            public void onErrorResponse(DmmApiError error) {
                if (isAdded()) {
                    new ToastUtil(getActivity().getApplicationContext()).showToast(getString(R.string.error_msg_toast, ERROR_BASE_CODE + "03"));
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                if (isAdded()) {
                    new ToastUtil(getActivity().getApplicationContext()).showToast(getString(R.string.error_msg_toast, ERROR_BASE_CODE + "04"));
                }
            }
        });
    }

    /**
     * クリックレコメンド情報をI3 Tracking APIに送るメソッド
     *
     * @param contentId 商品クリックID
     * @param trackingId クリックIDにより発行されたユニークなID レコメンド先から取得
     * @param viewRank クリックされたサムネイルの表示順
     */
    private void sendTrackingInfoClickRecommend(String contentId, String trackingId, int viewRank) {
        // The user id comes from the stored secrets. The screen size is filled only while
        // attached; otherwise the Point stays at 0,0 and is sent that way.
        final String userId = userSecretsHostService.fetchUserSecrets().getUserId();

        final Point screenSize = new Point();

        if (isAdded()) {
            (getActivity()).getWindowManager().getDefaultDisplay().getSize(screenSize);
        }

        // Building the params can throw JSONException; it is recorded to Crashlytics and logged,
        // and no request is sent.
        try {
            I3TrackingApiClickRecommendParams params = new I3TrackingApiClickRecommendParams(
                    userId,
                    screenSize,
                    trackingId,
                    viewRank,
                    contentId
            );
            final I3TrackingApiClickRecommendConnection connection = new I3TrackingApiClickRecommendConnection(getContext(), params);

            connection.setSuccessListener(new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // Success is only logged together with the sent JSON params; nothing else
                    // depends on the response.
                    LogUtil.V(this.getClass().getSimpleName(), "response: " + response + " | " +
                            "params: " + connection.getParams().getJsonParams().toString());
                }
            });
            connection.execute();
        } catch (JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            LogUtil.V(getClass().getSimpleName(), e.toString());
        }
    }

    /**
     * お気に入り追加情報をI3 Tracking APIに送るメソッド
     *
     * @param productId 商品ID
     * @param contentId 商品クリックID
     * @param trackingId クリックIDにより発行されたユニークなID レコメンド先から取得
     * @param price 価格
     */
    private void sendTrackingInfoAddFavorite(String productId, String contentId, String trackingId, String price) {
        // Same user id and screen size gathering as the click report, with 0,0 when not attached.
        final String userId = userSecretsHostService.fetchUserSecrets().getUserId();

        final Point screenSize = new Point();
        if (isAdded()) {
            (getActivity()).getWindowManager().getDefaultDisplay().getSize(screenSize);
        }

        // Any exception while building or sending is caught and recorded, so a tracking failure
        // never affects the bookmark result already shown.
        try {
            I3TrackingApiAddFavoriteParams params = new I3TrackingApiAddFavoriteParams(
                    userId,
                    screenSize,
                    productId,
                    contentId,
                    trackingId,
                    price
            );

            final I3TrackingApiAddFavoriteConnection connection = new I3TrackingApiAddFavoriteConnection(getContext(), params);
            connection.setSuccessListener(new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    LogUtil.V(this.getClass().getSimpleName(), "response: " + response + " | " +
                            "sendTrackingInfoAddFavorite_params: " + connection.getParams().getJsonParams().toString());
                }
            });
            connection.execute();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            LogUtil.V(getClass().getSimpleName(), e.toString());
        }
    }

    /**
     * StoreFragmentのParentActivityを取得する
     *
     * @return MainActivity
     */
    private MainActivity getParentActivity() {
        // Returns null when detached or hosted by another activity; callers check for null instead
        // of casting.
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            return ((MainActivity) activity);
        }
        return null;
    }

    private void observe() {
        // Success stores the CSAM info and routes the user. A Login result starts login and sets
        // the relief flag, so the login observer calls fetchCSAMRelief afterwards.
        csamViewModel.getFetchCSAMInfoResultLiveData().observe(this, result -> {
            if (result instanceof FetchCSAMInfoResult.Success) {
                FetchCSAMInfoResult.Success success = (FetchCSAMInfoResult.Success) result;
                csamInfo = success.getData();
                checkCsamStatus();
            } else if (result instanceof FetchCSAMInfoResult.Login) {
                loginViewModel.login();
                mRequestFetchCSAMRelief = true;
            }
        });

        // On fetch errors the cached CSAM info is used instead; if that is null, checkCsamStatus
        // does nothing.
        csamViewModel.getErrorLiveData().observe(this, e -> {
            csamInfo = csamViewModel.cachedCsamInfo();
            checkCsamStatus();
            return true;
        });

        // CSAM relief takes priority: a successful login fetches relief, a failed one falls back
        // to the cached info. Only when no relief was requested does a successful login finish a
        // pending bookmark, after which the product id is reset to "".
        loginViewModel.getLoginResultLiveData().observe(this, loggedIn -> {
            if (mRequestFetchCSAMRelief) {
                if (loggedIn) {
                    csamViewModel.fetchCSAMRelief();
                } else {
                    csamInfo = csamViewModel.cachedCsamInfo();
                    checkCsamStatus();
                }
                mRequestFetchCSAMRelief = false;
            } else if (loggedIn && !TextUtils.isEmpty(mFavoriteProductId)) {
                mMemberId = userSecretsHostService.fetchUserSecrets().getExploitId();
                addBookMark(mFavoriteShopName, mFavoriteProductId);
                mFavoriteProductId = "";
            }
        });

        // Login errors also fall back to the cached CSAM info, so the routing still runs.
        loginViewModel.getErrorLiveData().observe(this, e -> {
            csamInfo = csamViewModel.cachedCsamInfo();
            checkCsamStatus();
            return true;
        });
    }

    /**
     * With CSAM info present: in a CSAM country a logged-out user gets the logout toast and the
     * purchased list, and a logged-in user without the lifted restriction gets the foreign-access
     * toast and the purchased list. Everyone else runs init once. A null csamInfo does nothing.
     */
    private void checkCsamStatus() {
        if (csamInfo != null) {
            if (csamInfo.isCSAMCountry() && !loginViewModel.isLogin()) {
                // 対象国でログインしていない場合
                if (isAdded()) {
                    new ToastUtil(getActivity().getApplicationContext()).showToast(R.string.purchased_cache_logout);
                }
                if (getParentActivity() != null) {
                    getParentActivity().showPurchasedList();
                }
            } else if (csamInfo.isCSAMCountry() && !csamInfo.isCSAMBanRemediedUser()) {
                // 対象国で制限が解除されていないユーザーの場合
                if (isAdded()) {
                    new ToastUtil(getActivity().getApplicationContext()).showToast(R.string.error_foreign_access);
                }
                if (getParentActivity() != null) {
                    getParentActivity().showPurchasedList();
                }
            } else if (!initialize) {
                init();
            }
        }
    }
}
