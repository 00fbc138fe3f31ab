/*
 * Runs the app's main tabbed screen: a ViewPager2 whose swipe is turned off is paged by a bottom
 * navigation bar, with navigation and search overlays above it and a detail container for
 * purchased items. onCreate injects dependencies, builds the view models and content binding, then
 * calls init and initViewPager in that order, then attaches observers for update info, region
 * (CSAM) info, login results, advance notices and maintenance notices. Many public methods move to
 * a tab and then send an ordered "broadcast_tab_fragment" broadcast whose "broadcast_action" extra
 * says what the tab content should show. Launch and new intents pick a tab or open a purchased
 * detail once each. Results of started activities and permission screens come back through
 * onActivityResult by request code, and WorkManager jobs tagged "worker_tag" supply the download
 * counts shown on the badges.
 */
package com.galratix.app.vplayer.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.LocalActivityManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.util.Predicate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.dmm.com.androidlib.util.PreferencesUtil;

import com.galratix.app.broadcast.PurchasedDownloadStatusBroadcastUtil;
import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.connection.core.DmmApiError;
import com.galratix.app.connection.core.DmmListener;
import com.galratix.app.digital.api.data.CSAMInfo;
import com.galratix.app.digital.api.data.FetchCSAMInfoResult;
import com.galratix.app.digital.chromecast.ui.mediarouter.ChromeCastViewModel;
import com.galratix.app.digital.chromecast.ui.mediarouter.ChromeCastViewModelFactory;
import com.galratix.app.digital.databinding.ActivityContentBinding;
import com.galratix.app.digital.purchased.ui.detail.PurchasedDetailFragment;
import com.galratix.app.digital.settings.hostservice.GetIsDownloadWithWiFiOnlyHostService;
import com.galratix.app.download.DownloadBroadcaster;
import com.galratix.app.download.receiver.DownloadStatusBroadcastReceiver;
import com.galratix.app.fragment.dialog2.BaseDialogFragment2;
import com.galratix.app.movieplayer.utility.AnalyticsUtil;
import com.galratix.app.player.chromecast.CastContextFactory;
import com.galratix.app.ui.CellularNetworkAlertDialogListener;
import com.galratix.app.ui.FragmentSwitcher;
import com.galratix.app.updatenotify.domain.AppUpdateNotify;
import com.galratix.app.updatenotify.infra.impl.domain.repository.DownLoadApkHelper;
import com.galratix.app.updatenotify.ui.updatedialog.AppUpdateDialogFragment;
import com.galratix.app.util2.NetworkUtil;
import com.galratix.app.util2.ToastUtil;
import com.galratix.app.vplayer.DMMApplication;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.activity.base.BaseActivity;
import com.galratix.app.vplayer.activity.preference.DlSettingPreferenceActivity;
import com.galratix.app.vplayer.activity.preference.SettingPreferenceActivity;
import com.galratix.app.vplayer.analytics.AnalyticsManager;
import com.galratix.app.vplayer.data.datastore.PurchasedCachePreferenceEntity;
import com.galratix.app.vplayer.data.datastore.PurchasedCachingStatus;
import com.galratix.app.vplayer.data.datastore.PurchasedDatabase;
import com.galratix.app.vplayer.define.Define;
import com.galratix.app.vplayer.download.DownloadBadgeManager;
import com.galratix.app.vplayer.entity.ContentListEntity;
import com.galratix.app.vplayer.entity.MonthlyContentEntity;
import com.galratix.app.vplayer.firebase.FirestoreManager;
import com.galratix.app.vplayer.firebase.model.Advance;
import com.galratix.app.vplayer.firebase.model.Maintenance;
import com.galratix.app.vplayer.fragment.AdvanceNoticeFragment;
import com.galratix.app.vplayer.fragment.HitPlusContentsFragment;
import com.galratix.app.vplayer.fragment.barcode.BarcodeSearchListFragment;
import com.galratix.app.vplayer.fragment.freevideo.FreeVideoFragment;
import com.galratix.app.vplayer.fragment.guidance.GuidanceDialogFragment;
import com.galratix.app.vplayer.fragment.monthly.MonthlyFragment;
import com.galratix.app.vplayer.fragment.purchased.PurchasedFragment;
import com.galratix.app.vplayer.fragment.search.GenreFragment;
import com.galratix.app.vplayer.fragment.search.MenuFragment;
import com.galratix.app.vplayer.fragment.setting.SettingDialogFragment;
import com.galratix.app.vplayer.notification.DMMNotificationManager;
import com.galratix.app.vplayer.notification.connection.PullNotificationConnection;
import com.galratix.app.vplayer.notification.connection.PullNotificationEntity;
import com.galratix.app.vplayer.notification.connection.PullNotificationListEntity;
import com.galratix.app.vplayer.notification.fragment.PullDialogFragment;
import com.galratix.app.vplayer.parts.CustomMediaRouteButton;
import com.galratix.app.vplayer.parts.MainFragmentStateAdapter;
import com.galratix.app.vplayer.parts.autodownload.AppUpdateInfo;
import com.galratix.app.vplayer.parts.header.fragment.NavigationFragment;
import com.galratix.app.vplayer.parts.header.fragment.SearchFragment;
import com.galratix.app.vplayer.parts.store.FloorData;
import com.galratix.app.vplayer.receiver.VplayerBroadcastReceiver;
import com.galratix.app.vplayer.utility.DialogHelper;
import com.galratix.app.vplayer.utility.DisplaySettingUtil;
import com.galratix.app.vplayer.utility.FirebaseUtil;
import com.galratix.app.vplayer.utility.MaintenanceUtil;
import com.galratix.app.vplayer.utility.NoticeUtil;
import com.galratix.app.vplayer.utility.NotificationUtil;
import com.galratix.app.vplayer.utility.ToolbarController;
import com.galratix.app.vplayer.utility.UrlParser;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.material.badge.BadgeDrawable;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

/**
 * Implements many fragment and dialog callback interfaces so that child screens report back to the
 * activity. onClickGuidanceDialogBackKey, showLogin, switchFragment, switchPurchasedSearch and
 * showPurchasedTutorial have empty bodies, so those callbacks have no effect here.
 */
public class MainActivity extends BaseActivity
        implements MenuFragment.MenuFragmentListener, GenreFragment.OnClickGenreListener,
        SearchFragment.OnSearchClickListener,
        SearchFragment.OnContentListSearchClickListener, GuidanceDialogFragment.OnClickGuidanceDialogFragmentListener,
        BaseDialogFragment2.DialogListener2, AppUpdateDialogFragment.DmmUpdateDialogListener,
        PurchasedDetailFragment.OnPlayStreamingListener,
        FragmentSwitcher, PurchasedDetailFragment.FavoriteUpdateListener, CellularNetworkAlertDialogListener,
        DownloadStatusBroadcastReceiver.DownloadStatusChangedCallback,
        SettingDialogFragment.SettingDialogListener,
        HitPlusContentsFragment.HitPlusContentsClickListener,
        PullDialogFragment.PullDialogFragmentDismissListener,
        DownloadBadgeManager.RefreshListener {

    /**
     * Bundle key under which onSaveInstanceState stores the pager's current page and
     * onRestoreInstanceState reads it back, so a recreated activity reopens the same tab.
     */
    private static final String BUNDLE_CURRENT_TAB      = "currentTab";
    /**
     * Request code passed to DialogHelper for the finish confirmation; onDialogResult finishes the
     * activity only when that dialog returns BUTTON_POSITIVE. The case 100 in onActivityResult is
     * a different path, reached through activity results, and selects the monthly tab.
     */
    private static final int    REQ_APP_FINISH_DIALOG   = 100;
    /**
     * Length in milliseconds of the slide animations that showTab and dismissTab run on the bottom
     * bar when the menu key is pressed.
     */
    private static final long   ANIM_DURATION           = 200L;

    public static final String  ERROR_BASE_CODE             = "00";
    /**
     * Intent extra holding a nested Bundle that showPurchasedDetailIfNeeded reads; the keys below
     * name its entries (shop name, product id, library id, part number, part total, quality).
     */
    public static final String  INTENT_KEY_DETAIL_BUNDLE    = "intent_key_detail_bundle";
    public static final String  INTENT_KEY_SHOP_NAME        = "intent_key_shop_name";
    public static final String  INTENT_KEY_PRODUCT_ID       = "intent_key_product_id";
    public static final String  INTENT_KEY_MY_LIBRARY_ID    = "intent_key_my_library_id";
    public static final String  INTENT_KEY_PART_NO          = "intent_key_part_no";
    public static final String  INTENT_KEY_PART_TOTAL       = "intent_key_part_total";
    public static final String  INTENT_KEY_QUALITY          = "intent_key_quality";

    /**
     * Created in init and driven by hand from this activity's lifecycle: dispatchCreate in
     * initViewPager, then resume, pause and stop from the matching callbacks.
     */
    private LocalActivityManager mLaManager;
    private VplayerBroadcastReceiver mVplayerBroadcastReceiver;
    /**
     * Set in init from getSupportFragmentManager; onBackPressed, isOnBackPressed,
     * hideSearchOrNavigationFragment and showFinishDialog fetch it again if it is still null,
     * while the other helpers assume init has already run.
     */
    private FragmentManager mFragmentManager;
    /**
     * Outside listener that onSearchClick forwards to after its own toolbar reset and analytics;
     * when null the search result goes nowhere else. Set through setOnSearchClickListener.
     */
    private SearchFragment.OnSearchClickListener mOnSearchClickListener;
    /**
     * Outside listener that onContentListSearchClick forwards to; set through
     * setOnContentListSearchClickListener, and null means nothing is forwarded.
     */
    private SearchFragment.OnContentListSearchClickListener mOnContentListSearchClickListener;
    private ToolbarController mController;
    /**
     * The badge manager singleton, set in init; initViewPager registers this activity with it for
     * every tab tag, and onTabChanged resets the library count.
     */
    private DownloadBadgeManager mBadgeManager;

    /**
     * Set by onNewIntent so that the next onStart skips handleIntent once, which stops the
     * original launch intent from getIntent() being handled on top of the new one.
     */
    private boolean mIsFromOnNewIntent;
    /**
     * Set only when a barcode scan result carries a non-empty code. onResumeFragments acts on it
     * (closing search and showing the list for mJanCode) and then clears it, because fragment
     * transactions are only allowed once fragments have resumed.
     */
    private boolean mIsShowBarcodeSearchListFragment;
    private String mJanCode;
    /**
     * Injected by AndroidInjection.inject in onCreate; the three view models below are built from
     * these factories straight after, so the injection call has to come first.
     */
    @Inject MainViewModelFactory mainViewModelFactory;
    private MainViewModel viewModel;
    @Inject CSAMViewModelFactory csamViewModelFactory;
    private CSAMViewModel csamViewModel;
    @Inject LoginViewModelFactory loginViewModelFactory;
    private LoginViewModel loginViewModel;

    /**
     * Holds the view pager and bottom navigation bar; inflated without a parent in onCreate and
     * added to R.id.mainFrameLayout, and every tab change goes through its viewPager.
     */
    private ActivityContentBinding mContentBinding;
    // to check, if isInitialTabHost is true, don't send GA Event
    private boolean isInitialTabHost = true;

    /**
     * True from the first fetch_start or fetch_progress broadcast until fetch_done, fetch_failed
     * or fetch_cancel, so the bottom bar's loading icon is set only once per fetch run.
     */
    private boolean isFetchingIcon = false;
    /**
     * Static fragment from the layout, looked up in onCreate. setAdvanceBanner and the
     * REQ_ADVANCE_NOTICE_DETAIL result both call into it, so it must exist before the Firestore
     * observer first fires.
     */
    private AdvanceNoticeFragment advanceNoticeFragment;

    /**
     * Exists only while a future maintenance reminder is pending. observeMaintenanceNotice cancels
     * and drops it before handling each new notice, and onDestroy does the same so the task cannot
     * fire after the activity is gone.
     */
    private Timer maintenanceNoticeTimer;
    /**
     * Receives the Maintenance from the timer thread through postValue, so its observer runs on
     * the main thread; a null value is posted to reset it, and the observer ignores null.
     */
    private MutableLiveData<Maintenance> maintenanceNoticeShowingReminderLiveData = new MutableLiveData<>();
    /**
     * Latest advance notice delivered by the Firestore live data; setAdvanceBanner reads this
     * field rather than taking a parameter, and does nothing while it is null.
     */
    private Advance advance;
    /**
     * Set true by handleIntent, so an onStart that follows a return from another screen does not
     * reprocess the launch intent.
     */
    private boolean isIntentConsumed = false;
    private CustomMediaRouteButton mediaRouteButton;
    /**
     * Whether cast devices were reported nearby; onTabChanged uses it to show the route button
     * again when the purchased or monthly tab is selected.
     */
    private boolean shouldShowMediaRouteButton = false;

    /**
     * Set by the pull notification listener just before it starts a CSAM fetch. The CSAM result
     * and error observers check it to decide between showing the pull dialog and choosing a tab,
     * and both clear it once handled.
     */
    private boolean showPullDialog;
    /**
     * Unread notifications waiting for the CSAM fetch; they are sorted and shown in
     * PullDialogFragment, then set to null once the dialog has been shown.
     */
    private List<PullNotificationEntity> pullNotificationList;
    @Inject ChromeCastViewModelFactory.Provider chromeCastViewModelFactoryProvider;

    /**
     * Registered with LocalBroadcastManager in init using the purchased download status filter and
     * unregistered in onDestroy; it reports status changes back to this activity as its callback.
     */
    private BroadcastReceiver downloadStatusReceiver = new DownloadStatusBroadcastReceiver(this);

    /**
     * Layout supplied to the base activity. onCreate needs R.id.mainFrameLayout and
     * R.id.cast_mini_controller to be findable right after super.onCreate returns.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    /**
     * Last update info from the view model; when the user returns from the security settings
     * screen, onActivityResult uses it to finish the activity if the update dialog has no close
     * button.
     */
    private AppUpdateInfo appUpdateInfo;
    /**
     * Injected setting read by cancelDownloadIfNetworkDissatisfy to decide whether downloads may
     * continue on a cellular connection.
     */
    @Inject
    GetIsDownloadWithWiFiOnlyHostService getIsDownloadWithWiFiOnlyHostService;

    /**
     * Order matters: injection before super.onCreate, view models before any observer, the binding
     * added to the root before init and initViewPager, and initViewPager after init because it
     * uses mLaManager and mBadgeManager. The first-launch preference then chooses between the
     * guidance dialog and the overlay permission request.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setDefaultStatusBar();
        loginViewModel = new ViewModelProvider(this, loginViewModelFactory).get(LoginViewModel.class);

        viewModel = new ViewModelProvider(this, mainViewModelFactory).get(MainViewModel.class);
        csamViewModel = new ViewModelProvider(this, csamViewModelFactory).get(CSAMViewModel.class);
        // Clears the CSAM view model's cache before any observer or tab guard reads it, so the
        // store-tab check in the bottom bar only sees information fetched during this activity's
        // life.
        csamViewModel.clearCached();
        mController = new ToolbarController(this);
        mediaRouteButton = getToolbarController().getMediaRouteButton();
        mContentBinding = ActivityContentBinding.inflate(getLayoutInflater(), null, false);
        FrameLayout root = (FrameLayout) findViewById(R.id.mainFrameLayout);
        root.addView(mContentBinding.getRoot());
        // The cast mini controller stub is inflated only when casting is available on this device;
        // otherwise that view stays absent from the hierarchy.
        if (CastContextFactory.availableCast(this)) {
            ViewStub vs = (ViewStub) findViewById(R.id.cast_mini_controller);
            vs.inflate();
        }
        // 変数初期化
        init();
        // Must come after init: it calls mLaManager.dispatchCreate and
        // mBadgeManager.setRefreshListener, and it ends with changeTab, which reads
        // IsFirstShowStoreKey before the write below stores false.
        initViewPager(savedInstanceState);
        SharedPreferences pref = getSharedPreferences("IsFirstShowStoreKey", Context.MODE_PRIVATE);
        // IsFirstShowStoreKey defaults to true, so only the very first launch shows the guidance
        // dialog and then stores false; every later launch takes the else branch.
        if (pref.getBoolean("IsFirstShowStoreKey", true)) {
            // ガイダンス
            showGuidanceDialog();

            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean("IsFirstShowStoreKey", false).apply();
        } else {
            DMMNotificationManager dmmNotificationManager = DMMNotificationManager.getInstance(getApplicationContext());
            // The empty branches leave settings alone. Only when overlay permission is missing,
            // useNotification is false and useR18Notification is true is adult notification
            // switched off. For example: no permission, general notifications off, R18 on, gives
            // setAdultNotification(false).
            if (NotificationUtil.hasDrawOverlaysPermission(getApplicationContext())) {
            } else {
                if (dmmNotificationManager.useNotification()) {
                }else {
                    if(dmmNotificationManager.useR18Notification()) {
                        dmmNotificationManager.setAdultNotification(false);
                    }
                }
            }
            // Runs on every launch after the first; it returns at once unless R18 notifications
            // are in use, then either fetches pull notifications or asks for overlay permission.
            requestSystemOverlayPermission();
        }

        advanceNoticeFragment = (AdvanceNoticeFragment) mFragmentManager
                .findFragmentById(R.id.advance_notice_fragment);

        // Navigation button handler: any open search overlay is removed first, so only one overlay
        // is up at a time. An existing NavigationFragment is shown or hidden by toggling the
        // button's selected state; otherwise a new one is added and the button is selected.
        mController.settingButtonItem(ToolbarController.ToolbarItemTag.NAVIGATION, view -> {
            // GA 送信
            AnalyticsManager analyticsManager = AnalyticsManager.getInstance((DMMApplication) getApplication());
            analyticsManager.sendEvent("toolbar", "service_button", "ToolBarMenu");

            if (mFragmentManager.findFragmentByTag("SearchFragment") != null) {
                mController.getButtonItem(ToolbarController.ToolbarItemTag.SEARCH).setSelected(false);
                removeFragment("SearchFragment");
            }

            if (mFragmentManager.findFragmentByTag("NavigationFragment") != null) {
                if (view.isSelected()) {
                    view.setSelected(false);
                    hideFragment("NavigationFragment");
                } else {
                    view.setSelected(true);
                    showFragment("NavigationFragment");
                }
            } else {
                view.setSelected(true);
                FragmentTransaction transaction = mFragmentManager.beginTransaction();
                NavigationFragment fragment = NavigationFragment.newFragment();
                // The tag is the class's simple name, which is what the "NavigationFragment"
                // lookups elsewhere depend on; commitAllowingStateLoss lets the tap succeed even
                // after state has been saved.
                transaction.add(R.id.fragment_container, fragment, fragment.getClass().getSimpleName());
                transaction.commitAllowingStateLoss();
            }
        });

        // Bound to this activity's lifecycle, so it stops delivering after onDestroy; each new
        // advance is stored in the field and the banner is re-evaluated.
        FirestoreManager.getInstance().advanceNoticeLiveData.observe(this, advance -> {
            this.advance = advance;
            this.setAdvanceBanner();
        });

        observeMaintenanceNotice();
        observeMaintenanceNoticeShowingReminder();

        observeEvents();

        // Sends, once per onCreate, an analytics event recording whether the purchased cache had
        // reached DONE.
        sendPurchasedCachingStatus();
    }

    /**
     * Attaches the view model observers. CSAM results are read in two modes: when showPullDialog
     * is set they feed the pull notification dialog, and otherwise they decide between the store
     * and purchased tabs. Login results either trigger a CSAM relief fetch or fall back to the
     * purchased tab.
     */
    private void observeEvents() {
        // Stores every update info it receives, but shows the update dialog only when
        // getAppUpdateNotify is non-null; the auto-download analytics event is sent only when a
        // downloaded APK already exists.
        viewModel.getUpdateInfoLiveData().observe(this, new Observer<AppUpdateInfo>() {
            @Override
            public void onChanged(AppUpdateInfo info) {
                appUpdateInfo = info;
                AppUpdateNotify appUpdateNotify = appUpdateInfo.getAppUpdateNotify();
                if (appUpdateNotify != null) {
                    AppUpdateDialogFragment.show(getSupportFragmentManager(), appUpdateNotify, appUpdateInfo.getExistDownloadedApk());
                    if (info.getExistDownloadedApk()) {
                        viewModel.sendAnalyticsEvent(getString(R.string.dialog_auto_download_install_dialog_show));
                    }
                }
            }
        });

        csamViewModel.getFetchCSAMInfoResultLiveData().observe(this, fetchCSAMInfoResult -> {
            // Pull dialog mode: a successful result supplies the info directly; on any other
            // result cached info is used only when the cached status is CACHED. Without info no
            // dialog is shown and the list is kept, but showPullDialog is still cleared.
            if (showPullDialog) {
                CSAMInfo csamInfo = null;
                if (fetchCSAMInfoResult instanceof FetchCSAMInfoResult.Success) {
                    csamInfo = ((FetchCSAMInfoResult.Success) fetchCSAMInfoResult).getData();
                } else {
                    CSAMViewModel.CachedStatus cachedStatus = csamViewModel.getCachedStatus();
                    if (cachedStatus == CSAMViewModel.CachedStatus.CACHED) {
                        csamInfo = csamViewModel.cachedCsamInfo();
                    }
                }
                if (csamInfo != null) {
                    PullDialogFragment.show(getSupportFragmentManager(), NotificationUtil.sort(pullNotificationList), csamInfo);
                    pullNotificationList = null;
                }
                showPullDialog = false;
            } else {
                // Tab choice mode, reached only on success: a user in a CSAM country who is not
                // ban-remedied gets a toast and the purchased tab, and anyone else gets the store
                // tab. Results that are not Success change nothing here.
                if (fetchCSAMInfoResult instanceof FetchCSAMInfoResult.Success) {
                    CSAMInfo csamInfo = ((FetchCSAMInfoResult.Success) fetchCSAMInfoResult).getData();
                    if (csamInfo.isCSAMCountry() && !csamInfo.isCSAMBanRemediedUser()) {
                        new ToastUtil(getApplication()).showToast(R.string.error_foreign_access);
                        mContentBinding.viewPager.setCurrentItem(Define.TabENum.PURCHASED.getIndex(), false);
                    } else {
                        mContentBinding.viewPager.setCurrentItem(Define.TabENum.STORE.getIndex(), false);
                    }
                }
            }
        });

        // Error counterpart of the result observer. In pull mode it shows the dialog with
        // cachedCsamInfo without checking the cached status; otherwise it applies the same CSAM
        // country and ban-remedied rule to the cached info to pick the purchased or store tab.
        csamViewModel.getErrorLiveData().observe(this, throwable -> {
            if (showPullDialog) {
                CSAMInfo csamInfo = csamViewModel.cachedCsamInfo();
                PullDialogFragment.show(getSupportFragmentManager(), NotificationUtil.sort(pullNotificationList), csamInfo);
                pullNotificationList = null;
                showPullDialog = false;
            } else {
                CSAMInfo csamInfo = csamViewModel.cachedCsamInfo();
                if (csamInfo.isCSAMCountry() && !csamInfo.isCSAMBanRemediedUser()) {
                    new ToastUtil(getApplication()).showToast(R.string.error_foreign_access);
                    mContentBinding.viewPager.setCurrentItem(Define.TabENum.PURCHASED.getIndex(), false);
                } else {
                    mContentBinding.viewPager.setCurrentItem(Define.TabENum.STORE.getIndex(), false);
                }
            }
            return true;
        });

        // Reached after the bottom bar's store guard calls login. Success leads to a CSAM relief
        // fetch whose outcome the CSAM observers handle; failure shows the logout toast and moves
        // to the purchased tab.
        loginViewModel.getLoginResultLiveData().observe(this, result -> {
            if (result) {
                csamViewModel.fetchCSAMRelief();
            } else {
                new ToastUtil(getApplication()).showToast(R.string.purchased_cache_logout);
                mContentBinding.viewPager.setCurrentItem(Define.TabENum.PURCHASED.getIndex(), false);
            }
        });

        // A login error is treated the same as a failed login: logout toast and the purchased tab.
        loginViewModel.getErrorLiveData().observe(this, throwable -> {
            new ToastUtil(getApplication()).showToast(R.string.purchased_cache_logout);
            mContentBinding.viewPager.setCurrentItem(Define.TabENum.PURCHASED.getIndex(), false);
            return true;
        });
    }

    @Override
    public void onUpdateDialogCanceled(String version) {
        viewModel.onUpdateCancel(version);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(BUNDLE_CURRENT_TAB,mContentBinding.viewPager.getCurrentItem());
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the tab saved in onSaveInstanceState without animation; getInt returns 0, the
        // first page, if the key is missing.
        mContentBinding.viewPager.setCurrentItem(savedInstanceState.getInt(BUNDLE_CURRENT_TAB),false);
    }

    @Override
    protected void onPause() {
        // Passes isFinishing so the local activity manager knows whether this pause is final.
        mLaManager.dispatchPause(isFinishing());
        super.onPause();
    }

    @Override
    protected void onResume() {
        // The purchased badge is recomputed from running WorkManager jobs on every resume, and the
        // route button observer is rebuilt, both before super.onResume.
        mLaManager.dispatchResume();

        setBadgePurchased();

        initMediaRouterButton();

        super.onResume();
    }

    /**
     * Called on every onResume. Existing observers are removed before observing again, so repeated
     * resumes do not stack handlers. With devices nearby, the button appears only on the purchased
     * or monthly tab and keeps its visibility on other tabs; with none it is hidden. Its selected
     * state mirrors the connection.
     */
    private void initMediaRouterButton() {
        // The provider is scoped to this activity's view model store, so each resume gets the same
        // ChromeCastViewModel instance rather than a new one.
        ChromeCastViewModel chromeCastViewModel = new ViewModelProvider(getViewModelStore(), chromeCastViewModelFactoryProvider.provide()).get(ChromeCastViewModel.class);
        chromeCastViewModel.getChromeCastConnectionLiveData().removeObservers(this);
        chromeCastViewModel.getChromeCastConnectionLiveData().observe(this, model -> {
            if(model.getAreDevicesNearBy()) {
                shouldShowMediaRouteButton = true;
                if(getCurrentTabId() == Define.TabENum.PURCHASED.getIndex() || getCurrentTabId() == Define.TabENum.MONTHLY.getIndex()) {
                    mediaRouteButton.setVisibility(View.VISIBLE);
                }
            } else {
                shouldShowMediaRouteButton = false;
                mediaRouteButton.setVisibility(View.GONE);
            }

            mediaRouteButton.setSelected(model.isConnected());
        });

        CastButtonFactory.setUpMediaRouteButton(getApplicationContext(), mediaRouteButton);
        mediaRouteButton.setPadding(0, 0, 0, 0);
    }

    /**
     * Runs after onActivityResult once fragments are resumed, which is why the barcode list is
     * opened here instead of in the result handler. The navigation overlay is closed on resume
     * unless the navigation fragment reports that a login is in progress.
     */
    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();

        // will show barcode scan list fragment
        if (mIsShowBarcodeSearchListFragment) {
            getToolbarController().getButtonItem(ToolbarController.ToolbarItemTag.SEARCH).setSelected(false);
            removeFragment("SearchFragment");
            showBarcodeSearchList(mJanCode);
            mIsShowBarcodeSearchListFragment = false;
        }

        // hide navigation fragment when resume
        if (mController.getButtonItem(ToolbarController.ToolbarItemTag.NAVIGATION).isSelected()) {
            Fragment fragment = mFragmentManager.findFragmentByTag("NavigationFragment");
            if (fragment instanceof NavigationFragment && ((NavigationFragment) fragment).isExecutionLogin()) {
                return;
            } else {
                mController.getButtonItem(ToolbarController.ToolbarItemTag.NAVIGATION).setSelected(false);
                hideFragment("NavigationFragment");
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Set by onNewIntent, which has already handled the new intent; clearing the flag here
        // means only one onStart is skipped.
        if (mIsFromOnNewIntent) {
            // ignore
            mIsFromOnNewIntent = false;
        } else {
            if(!isIntentConsumed) {
                handleIntent(getIntent());
            }
        }
        passLockForeground();
    }

    /**
     * The new intent goes straight to handleIntent and setIntent is not called, so getIntent()
     * still returns the launch intent. When IsFirstStartKey has already been stored as false,
     * notifications are cleared, pull notifications fetched again and analytics marked as push.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mIsFromOnNewIntent = true;

        if (intent.getBooleanExtra("called_from_web", false)) {
            mContentBinding.viewPager.setCurrentItem(Define.TabENum.PURCHASED.getIndex(), false);
        }

        passLockForeground();

        SharedPreferences pref = getSharedPreferences("IsFirstStartKey", Context.MODE_PRIVATE);
        if(!pref.getBoolean("IsFirstStartKey", true)) {

            DMMNotificationManager.cancelAllNotification(this);
            showPullNotification();

            AnalyticsManager analyticsManager = AnalyticsManager.getInstance((DMMApplication) getApplication());
            analyticsManager.setIsPush(true);
        }

        handleIntent(intent);
    }

    /**
     * The three checks run in order, and a later tab choice overrides an earlier one. For example,
     * an intent with the download-done action and a detail bundle first selects the library tab,
     * then ends on the purchased tab with the detail open.
     */
    private void handleIntent(Intent intent) {
        selectScreenFromDownloadStatus(intent);
        showPurchasedListIfNeeded(intent);
        showPurchasedDetailIfNeeded(intent);
        isIntentConsumed = true;
    }

    private void selectScreenFromDownloadStatus(Intent intent) {
        String action = intent.getAction();
        if (action != null && action.equals("ACTION_DOWNLOAD_NOTIFICATION_NAVIGATE_TO_MAIN")) {
            // 購入済み画面表示
            String typeStr = intent.getStringExtra("EXTRA_KEY_TYPE");
            // Enum.valueOf throws if EXTRA_KEY_TYPE is missing or names no constant, so this
            // action needs a valid type. DOWNLOADING and FAIL select the purchased tab, DONE the
            // library tab, and any other type leaves the tab alone.
            DownloadBroadcaster.Type type = DownloadBroadcaster.Type.valueOf(typeStr);
            if (type == DownloadBroadcaster.Type.DOWNLOADING || type == DownloadBroadcaster.Type.FAIL) {
                mContentBinding.viewPager.setCurrentItem(Define.TabENum.PURCHASED.getIndex(), false);
            }

            // マイライブラリ表示
            if (type == DownloadBroadcaster.Type.DONE) {
                mContentBinding.viewPager.setCurrentItem(Define.TabENum.MYLIBRARY.getIndex(), false);
            }
        }
    }

    private void showPurchasedListIfNeeded(Intent intent) {
        String action = intent.getAction();
        if (action != null && action.equals("fetch_all_done")) {
            mContentBinding.viewPager.setCurrentItem(Define.TabENum.PURCHASED.getIndex(), false);
        }
    }

    /**
     * Opens a purchased detail from the nested bundle. The extra is removed first so a second pass
     * over the same intent does nothing. Missing ints default to 0, and a missing shop name or
     * product id stops it after the extra has already been removed.
     */
    private void showPurchasedDetailIfNeeded(Intent intent) {
        Bundle bundle = intent.getBundleExtra(INTENT_KEY_DETAIL_BUNDLE);
        if (bundle == null) {
            return;
        }

        intent.removeExtra(INTENT_KEY_DETAIL_BUNDLE);

        String shopName = bundle.getString(INTENT_KEY_SHOP_NAME);
        String productId = bundle.getString(INTENT_KEY_PRODUCT_ID);
        int myLibraryId = bundle.getInt(INTENT_KEY_MY_LIBRARY_ID);
        String partNo = bundle.getString(INTENT_KEY_PART_NO);
        String partTotal = bundle.getString(INTENT_KEY_PART_TOTAL);
        int quality = bundle.getInt(INTENT_KEY_QUALITY);

        if (shopName == null || productId == null) {
            return;
        }

        mContentBinding.viewPager.setCurrentItem(Define.TabENum.PURCHASED.getIndex(), false);

        PurchasedDetailFragment fragment = PurchasedDetailFragment.newInstance(
                shopName, myLibraryId, productId, partNo, partTotal, quality, null);
        // Goes through switchDetailFragment, so the detail is placed in the detail container and
        // added to the back stack under its class name.
        switchDetailFragment(fragment, null);

    }

    @Override
    protected void onStop() {
        mLaManager.dispatchStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Unregisters the two receivers registered in init and cancels any pending maintenance
        // reminder before the activity is torn down.
        unregisterReceiver(broadcastReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(downloadStatusReceiver);
        releaseMaintenanceNoticeTimer();
        super.onDestroy();
    }

    /**
     * Back handling in priority order: close search, hide a visible navigation overlay, remove the
     * barcode list, let a resumed purchased detail handle back itself, and only then fall back to
     * the default behaviour. Each step clears the matching toolbar button where there is one.
     */
    @Override
    public void onBackPressed() {
        if (mFragmentManager == null) {
            mFragmentManager = getSupportFragmentManager();
        }

        Fragment searchFragment = mFragmentManager.findFragmentByTag("SearchFragment");
        Fragment navigationFragment = mFragmentManager.findFragmentByTag("NavigationFragment");
        Fragment barcodeSearchListFragment = mFragmentManager.findFragmentByTag("tag_fragment_barcode_search_list");
        Fragment purchasedDetailFragment = mFragmentManager.findFragmentByTag("PurchasedDetailFragment");
        if (searchFragment != null) {
            mController.getButtonItem(ToolbarController.ToolbarItemTag.SEARCH).setSelected(false);
            removeFragment("SearchFragment");
        } else if (navigationFragment != null && navigationFragment.isVisible()) {
            mController.getButtonItem(ToolbarController.ToolbarItemTag.NAVIGATION).setSelected(false);
            hideFragment(navigationFragment);
        } else if (barcodeSearchListFragment != null) {
            removeFragment("tag_fragment_barcode_search_list");
        } else if (purchasedDetailFragment != null && purchasedDetailFragment.isResumed()) {
            ((PurchasedDetailFragment) purchasedDetailFragment).onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Returns true when one of the checked fragments is present (and, for the last three, visible)
     * and back was dispatched for it. The tag_fragment_48content_detail case has no branch of its
     * own in onBackPressed, so it goes through the remaining checks there.
     */
    public boolean isOnBackPressed() {
        if (mFragmentManager == null) {
            mFragmentManager = getSupportFragmentManager();
        }

        if (mFragmentManager.findFragmentByTag("SearchFragment") != null) {
            onBackPressed();
            return true;
        }
        if (mFragmentManager.findFragmentByTag("NavigationFragment") != null
            && mFragmentManager.findFragmentByTag("NavigationFragment").isVisible()) {
            onBackPressed();
            return true;
        }
        if (mFragmentManager.findFragmentByTag("tag_fragment_48content_detail") != null
            && mFragmentManager.findFragmentByTag("tag_fragment_48content_detail").isVisible()) {
            onBackPressed();
            return true;
        }
        if (mFragmentManager.findFragmentByTag("tag_fragment_barcode_search_list") != null
            && mFragmentManager.findFragmentByTag("tag_fragment_barcode_search_list").isVisible()) {
            onBackPressed();
            return true;
        }
        return false;
    }

    /**
     * Closes whichever overlay is open without touching the barcode list or detail screens; search
     * is removed outright, while navigation is only hidden so it can be shown again.
     */
    public void hideSearchOrNavigationFragment() {
        if (mFragmentManager == null) {
            mFragmentManager = getSupportFragmentManager();
        }

        Fragment searchFragment = mFragmentManager.findFragmentByTag("SearchFragment");
        Fragment navigationFragment = mFragmentManager.findFragmentByTag("NavigationFragment");

        if (searchFragment != null) {
            mController.getButtonItem(ToolbarController.ToolbarItemTag.SEARCH).setSelected(false);
            removeFragment("SearchFragment");
        } else if (navigationFragment != null && navigationFragment.isVisible()) {
            mController.getButtonItem(ToolbarController.ToolbarItemTag.NAVIGATION).setSelected(false);
            hideFragment("NavigationFragment");
        }
    }

    public void showFinishDialog() {
        if (mFragmentManager == null) {
            mFragmentManager = getSupportFragmentManager();
        }
        DialogHelper dh = new DialogHelper(mFragmentManager);
        dh.showFinishAppDialog(REQ_APP_FINISH_DIALOG, R.string.dialog_finish_confirm_title);
    }

    /**
     * Decides the banner from the stored notice id, read flag and expiry. Example: stored id 5,
     * read, advance id 5 with no always-show flag, gives a visibility update and then an early
     * return. Advance id 6 with commit set is newer, so id 6 is stored, marked unread and not
     * expired, and passed to the fragment. A commit of false passes null.
     */
    public void setAdvanceBanner() {
        if (advance == null) {
            return;
        }

        // Only the notice already stored as latest gets its visibility refreshed; a newer or older
        // id skips this step.
        if (isSameAsLatestAdvance(advance)) {
            advanceNoticeFragment.updateVisibility(advance);
        }

        // 最新の速報の有効期限チェック
        if (isSameAsLatestAdvance(advance) && NoticeUtil.isLatestAdvanceExpired(this) )
            return;

        boolean isLatestAlreadyRead = NoticeUtil.isLatestAdvanceAlreadyRead(this);

        boolean isAlwaysShowed = advance.isAlwaysShowFlag();
        long latestId = NoticeUtil.getLatestAdvanceNoticeId(this);

        // フラグの確認
        if (!isAlwaysShowed &&
                latestId == advance.getId() &&
                isLatestAlreadyRead) return;

        // Publishes when the advance is committed and is the same notice flagged always-show,
        // newer than the stored id, or not yet read; publishing resets the read and expiry flags
        // so the new notice starts fresh.
        if(advance.getCommit()) {
            if (isLatestAdvanceWithAlwaysShow(advance) || isUpdatedAdvance(advance) || !isLatestAlreadyRead) {
                NoticeUtil.setLatestAdvanceNoticeId(advance.getId(), this);
                // 未読に変更
                NoticeUtil.setLatestAdvanceAlreadyRead(false, this);
                // 有効期限もリセット
                NoticeUtil.setLatestAdvanceExpired(false, this);

                advanceNoticeFragment.setAdvance(advance);
                return;
            }
        }

        advanceNoticeFragment.setAdvance(null);
    }

    /**
     * A req_code extra in the result intent overrides the request code, so screens started by
     * nested fragments can route their results to the cases below; 0 or a missing extra keeps the
     * code that was passed in.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // need to resolve intent first
        int reqCode = (intent != null) ? intent.getIntExtra("req_code", 0) : 0;
        if (reqCode == 0) {
            reqCode = requestCode;
        }
        super.onActivityResult(reqCode, resultCode, intent);

        // Cleared on every result, so only a successful barcode scan leaves the flag set for
        // onResumeFragments to act on.
        mIsShowBarcodeSearchListFragment = false;

        switch (reqCode) {
            // Request code 13 triggers an ordered broadcast asking the tab fragments to toggle
            // login display, with mVplayerBroadcastReceiver as the final receiver.
            case 13: {
                Intent fragmentIntent = new Intent("broadcast_tab_fragment");
                fragmentIntent.putExtra("broadcast_action", "toggle_login_display");
                sendOrderedBroadcast(fragmentIntent, null, mVplayerBroadcastReceiver, null, Activity.RESULT_OK, null, null);
                break;
            }
            // A scan only sets the flag when the result is OK, an intent is present and
            // KEY_SCAN_CODE is non-empty; the list itself opens later in onResumeFragments.
            case Define.REQ_BARCODE_SCAN:
                // バーコードスキャン結果
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }

                if (intent == null) {
                    return;
                }

                mJanCode = intent.getStringExtra("KEY_SCAN_CODE");

                if (DmmCommonUtil.isEmpty(mJanCode)) {
                    return;
                }

                mIsShowBarcodeSearchListFragment = true;
                break;
            case 100:
                mContentBinding.viewPager.setCurrentItem(Define.TabENum.MONTHLY.getIndex(), false);
                break;
            case Define.REQ_ADVANCE_NOTICE_DETAIL:
                // Passes the original requestCode, not the resolved one, to the advance notice
                // fragment.
                advanceNoticeFragment.onActivityResult(requestCode, resultCode, intent);
                break;
            case Define.REQ_MAINTENANCE:
                // メンテナンス画面からの戻り
                if (resultCode == MaintenanceActivity.RESULT_TERMINATE_APP) {
                    // This result from the maintenance screen ends this activity. Other codes
                    // keep it open.
                    finish();
                }
                break;
            // On success adult notification is enabled and pull notifications are fetched;
            // otherwise the cancel dialog explains the refusal. On API 26 and 27 the permission
            // check is run after a 5000 ms delay instead of straight away.
            case Define.REQ_SYSTEM_OVERLAY_PERMISSION:
                // オーバーレイ権限設定画面からの戻り
                if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O && Build.VERSION.SDK_INT != Build.VERSION_CODES.O_MR1) {
                    if (NotificationUtil.hasDrawOverlaysPermission(this)) {
                        DMMNotificationManager.getInstance(getApplicationContext()).setAdultNotification(true);
                        showPullNotification();
                    } else {
                        showCancelSystemOverlayPermissionDialog();
                    }
                } else {
                    new Handler().postDelayed(() -> {
                        if (NotificationUtil.hasDrawOverlaysPermission(this)) {
                            DMMNotificationManager.getInstance(getApplicationContext()).setAdultNotification(true);
                            showPullNotification();
                        } else {
                            showCancelSystemOverlayPermissionDialog();
                        }
                    }, 5000L);
                }
                break;
            // After the security settings screen, the installer starts only if the non-market
            // install setting is now 1. Whether or not it started, the activity finishes when the
            // pending update dialog has no close button.
            case Define.REQ_PACKAGE_INSTALL_PERMISSION:
                // セキュリティ設定画面からの戻り
                if(canInstallNonMarketApp()) {
                    launchInstaller();
                }
                if(appUpdateInfo != null ) {
                    if(appUpdateInfo.getAppUpdateNotify() != null) {
                        if(!appUpdateInfo.getAppUpdateNotify().isShowClosedButton()) {
                            finish();
                        }
                    }
                }
                break;
            case Define.REQ_DISPLAY_SETTING:
                // Only this result code rebroadcasts the adult display toggle; other results from
                // the display settings screen are ignored.
                if (resultCode == SettingPreferenceActivity.RESULT_CHANGE_DISPLAY_ADULT_SETTING) {
                    toggleAdultDisplay();
                }
                break;
            // Each result code from the bookmark list needs its own extras and returns quietly
            // when any is missing or empty. Detail opens the store detail; switch-floor changes
            // floor and then asks for the detail; purchased and monthly move to those tabs and
            // reload; store switches floor only.
            case Define.REQ_DIGITAL_BOOKMARK_LIST:
                if (resultCode == DigitalBookMarkListActivity.RESULT_DISPLAY_DETAIL) {
                    if (intent == null) return;
                    String shopName = intent.getStringExtra("RESULT_INTENT_EXTRA_KEY_SHOP_NAME");
                    if (DmmCommonUtil.isEmpty(shopName)) return;
                    String contentId = intent.getStringExtra("RESULT_INTENT_EXTRA_KEY_CONTENT_ID");
                    if (DmmCommonUtil.isEmpty(contentId)) return;

                    showDigitalDetail(contentId, shopName);
                } else if (resultCode == DigitalBookMarkListActivity.RESULT_DISPLAY_DETAIL_SWITCH_FLOOR) {
                    if (intent == null) return;
                    String navi1 = intent.getStringExtra("RESULT_INTENT_EXTRA_KEY_NAVI1");
                    if (DmmCommonUtil.isEmpty(navi1)) return;
                    String shopName = intent.getStringExtra("RESULT_INTENT_EXTRA_KEY_SHOP_NAME");
                    if (DmmCommonUtil.isEmpty(shopName)) return;
                    String contentId = intent.getStringExtra("RESULT_INTENT_EXTRA_KEY_CONTENT_ID");
                    if (DmmCommonUtil.isEmpty(contentId)) return;
                    switchFloor(navi1, shopName, true);
                    Intent fragmentIntent = new Intent("broadcast_tab_fragment");
                    fragmentIntent.putExtra("broadcast_action", "show_detail");
                    fragmentIntent.putExtra("content_id", contentId);
                    fragmentIntent.putExtra("shop_name", shopName);
                    sendOrderedBroadcast(fragmentIntent, null, mVplayerBroadcastReceiver, null, Activity.RESULT_OK, null, null);
                } else if (resultCode == DigitalBookMarkListActivity.RESULT_DISPLAY_PURCHASED) {
                    if (mContentBinding.viewPager.getCurrentItem() != Define.TabENum.PURCHASED.getIndex()) {
                        mContentBinding.viewPager.setCurrentItem(Define.TabENum.PURCHASED.getIndex(), false);
                    }
                    if (mVplayerBroadcastReceiver == null) {
                        mVplayerBroadcastReceiver = new VplayerBroadcastReceiver();
                    }
                    Intent fragmentIntent = new Intent("broadcast_tab_fragment");
                    fragmentIntent.putExtra("broadcast_action", "reload_purchased");
                    sendOrderedBroadcast(fragmentIntent, null, mVplayerBroadcastReceiver, null, Activity.RESULT_OK, null, null);
                } else if (resultCode == DigitalBookMarkListActivity.RESULT_DISPLAY_MONTHLY) {
                    if (mContentBinding.viewPager.getCurrentItem() != Define.TabENum.MONTHLY.getIndex()) {
                        mContentBinding.viewPager.setCurrentItem(Define.TabENum.MONTHLY.getIndex(), false);
                    }
                    if (mVplayerBroadcastReceiver == null) {
                        mVplayerBroadcastReceiver = new VplayerBroadcastReceiver();
                    }
                    Intent fragmentIntent = new Intent("broadcast_tab_fragment");
                    fragmentIntent.putExtra("broadcast_action", "show_monthly_channel_list");
                    sendOrderedBroadcast(fragmentIntent, null, mVplayerBroadcastReceiver, null, Activity.RESULT_OK, null, null);
                } else if (resultCode == DigitalBookMarkListActivity.RESULT_DISPLAY_STORE) {
                    // This branch reads the extras without first checking the intent for null,
                    // unlike the other branches.
                    String navi1 = intent.getStringExtra("RESULT_INTENT_EXTRA_KEY_NAVI1");
                    if (DmmCommonUtil.isEmpty(navi1)) return;
                    String shopName = intent.getStringExtra("RESULT_INTENT_EXTRA_KEY_SHOP_NAME");
                    if (DmmCommonUtil.isEmpty(shopName)) return;
                    switchFloor(navi1, shopName, true);
                }
                break;
            case 48:
                // The bookmark list is started with request code 47, so its result returns through
                // case REQ_DIGITAL_BOOKMARK_LIST above.
                if (resultCode == 2) {
                    startActivityForResult(new Intent(getApplicationContext(), DigitalBookMarkListActivity.class), 47);
                } else if (resultCode == 6) {
                    if (intent == null) return;
                    String shopName = intent.getStringExtra("RESULT_INTENT_EXTRA_KEY_SHOP_NAME");
                    if (DmmCommonUtil.isEmpty(shopName)) return;
                    String contentId = intent.getStringExtra("RESULT_INTENT_EXTRA_KEY_CONTENT_ID");
                    if (DmmCommonUtil.isEmpty(contentId)) return;

                    showDigitalDetail(contentId, shopName);
                } else if (resultCode == 7) {
                    if (intent == null) return;
                    String navi1 = intent.getStringExtra("RESULT_INTENT_EXTRA_KEY_NAVI1");
                    if (DmmCommonUtil.isEmpty(navi1)) return;
                    String shopName = intent.getStringExtra("RESULT_INTENT_EXTRA_KEY_SHOP_NAME");
                    if (DmmCommonUtil.isEmpty(shopName)) return;
                    String contentId = intent.getStringExtra("RESULT_INTENT_EXTRA_KEY_CONTENT_ID");
                    if (DmmCommonUtil.isEmpty(contentId)) return;
                    switchFloor(navi1, shopName, true);
                    Intent fragmentIntent = new Intent("broadcast_tab_fragment");
                    fragmentIntent.putExtra("broadcast_action", "show_detail");
                    fragmentIntent.putExtra("content_id", contentId);
                    fragmentIntent.putExtra("shop_name", shopName);
                    sendOrderedBroadcast(fragmentIntent, null, mVplayerBroadcastReceiver, null, Activity.RESULT_OK, null, null);
                } else if (resultCode == 3) {
                    if (intent != null) {
                        String navi = intent.getStringExtra("RESULT_INTENT_EXTRA_KEY_NAVI1");
                        String navi1 = intent.getStringExtra("RESULT_INTENT_EXTRA_KEY_SHOP_NAME");
                        if (navi != null && navi.length() > 0 && navi1 != null && navi1.length() > 0) {
                            switchFloor(navi, navi1, true);
                        }
                    }
                    if (mContentBinding.viewPager.getCurrentItem() != Define.TabENum.PURCHASED.getIndex()) {
                        mContentBinding.viewPager.setCurrentItem(Define.TabENum.PURCHASED.getIndex(), false);
                    }
                    if (mVplayerBroadcastReceiver == null) {
                        mVplayerBroadcastReceiver = new VplayerBroadcastReceiver();
                    }
                    Intent fragmentIntent = new Intent("broadcast_tab_fragment");
                    fragmentIntent.putExtra("broadcast_action", "reload_purchased");
                    sendOrderedBroadcast(fragmentIntent, null, mVplayerBroadcastReceiver, null, Activity.RESULT_OK, null, null);
                } else if (resultCode == 4) {
                    // Empty defaults let the checks below run when no intent came back. A navi of
                    // "monthly" switches floor with an empty shop name; any other non-empty navi
                    // also needs a shop name.
                    String navi = "";
                    String navi1 = "";
                    if (intent != null) {
                        navi = intent.getStringExtra("RESULT_INTENT_EXTRA_KEY_NAVI1");
                        navi1 = intent.getStringExtra("RESULT_INTENT_EXTRA_KEY_SHOP_NAME");
                    }
                    if (navi != null && navi.length() > 0) {
                        if (navi.equals("monthly")) {
                            switchFloor(navi, "", true);
                        } else {
                            if (navi1 != null && navi1.length() > 0) {
                                switchFloor(navi, navi1, true);
                            }
                        }
                    }

                    if (mContentBinding.viewPager.getCurrentItem() != Define.TabENum.MONTHLY.getIndex()) {
                        mContentBinding.viewPager.setCurrentItem(Define.TabENum.MONTHLY.getIndex(), false);
                    }
                    if (mVplayerBroadcastReceiver == null) {
                        mVplayerBroadcastReceiver = new VplayerBroadcastReceiver();
                    }
                    Intent fragmentIntent = new Intent("broadcast_tab_fragment");
                    fragmentIntent.putExtra("broadcast_action", "show_monthly_channel_list");
                    sendOrderedBroadcast(fragmentIntent, null, mVplayerBroadcastReceiver, null, Activity.RESULT_OK, null, null);
                } else if (resultCode == 5) {
                    String navi = intent.getStringExtra("RESULT_INTENT_EXTRA_KEY_NAVI1");
                    if (DmmCommonUtil.isEmpty(navi)) return;
                    String shopName = intent.getStringExtra("RESULT_INTENT_EXTRA_KEY_SHOP_NAME");
                    // A shop name is required unless navi is "monthly". For example, navi
                    // "monthly" with no shop name still calls switchFloor("monthly", null, true).
                    if (!navi.equals("monthly") && DmmCommonUtil.isEmpty(shopName)) return;
                    switchFloor(navi, shopName, true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Reached for dialogs shown through BaseDialogFragment2; only the finish dialog's positive
     * button has an effect.
     */
    @Override
    public void onDialogResult(int requestCode, int resultCode, DialogInterface dialog) {
        if (requestCode == REQ_APP_FINISH_DIALOG) {
            if (resultCode == DialogInterface.BUTTON_POSITIVE) {
                finish();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * Called from the pager's page callback. It removes the barcode list, keeps the bottom bar's
     * selection in line with pages changed from code, and sets the toolbar per tab: the route
     * button on purchased and monthly only, the title only on library, and the library badge reset
     * when that tab opens.
     */
    public void onTabChanged(int pos) {

        removeFragment("tag_fragment_barcode_search_list");
        // Matches the page index to a TabENum so the bottom bar highlights the right menu item
        // even when setCurrentItem was called directly.
        for(Define.TabENum tab : Define.TabENum.values()) {
            if(pos == tab.getIndex()) {
                mContentBinding.bottomTab.setSelectedItemId(tab.getMenuId());
            }
        }
        String gaAction = "";
        String tabId = "";

        if (pos == Define.TabENum.PURCHASED.getIndex()) {
            if(shouldShowMediaRouteButton) {
                mediaRouteButton.setVisibility(View.VISIBLE);
            }
            findViewById(R.id.title).setVisibility(View.GONE);
            getToolbarController().setComLogoIcon();
            getToolbarController().setButtonItemVisibility(ToolbarController.ToolbarItemTag.FAV_STAR, View.GONE);
            getToolbarController().setButtonItemVisibility(ToolbarController.ToolbarItemTag.BASKET, View.GONE);

            setMonthlyLoginFlg();
            gaAction = getString(R.string.ga_action_purchased);
            tabId = getString(R.string.tab_id_purchased);
        } else if (pos == Define.TabENum.MYLIBRARY.getIndex()) {
            mediaRouteButton.setVisibility(View.GONE);
            findViewById(R.id.title).setVisibility(View.VISIBLE);
            getToolbarController().setComLogoIcon();
            // Opening the library tab clears its download badge count, which setBadgeDownload
            // increments.
            mBadgeManager.resetBadgeCount(Define.TabENum.MYLIBRARY.getTag());
            setMonthlyLoginFlg();
            gaAction = getString(R.string.ga_action_mylib);
            tabId = getString(R.string.tab_id_library);
        } else if (pos == Define.TabENum.MONTHLY.getIndex()) {
            if(shouldShowMediaRouteButton) {
                mediaRouteButton.setVisibility(View.VISIBLE);
            }
            findViewById(R.id.title).setVisibility(View.GONE);
            getToolbarController().setComLogoIcon();

            gaAction = getString(R.string.ga_action_monthly);
            tabId = getString(R.string.tab_id_montyly);
        } else if (pos == Define.TabENum.FREEVIDEO.getIndex()) {
            mediaRouteButton.setVisibility(View.GONE);
            findViewById(R.id.title).setVisibility(View.GONE);
            getToolbarController().setLogoIcon();
            setMonthlyLoginFlg();

            gaAction = getString(R.string.ga_action_freevideo);
            tabId = getString(R.string.tab_id_freevideo);
        } else if (pos == Define.TabENum.STORE.getIndex()) {
            mediaRouteButton.setVisibility(View.GONE);
            findViewById(R.id.title).setVisibility(View.INVISIBLE);
            findViewById(R.id.title).setVisibility(View.GONE);
            getToolbarController().setLogoIcon();
            setMonthlyLoginFlg();

            gaAction = getString(R.string.ga_action_store);
            tabId = getString(R.string.tab_id_store);
        }

        // GA
        if (isInitialTabHost == false) {
            // Skipped on the first call, which comes from the initial page selection during
            // initViewPager rather than from a user tap.
            sendTapBottomNaviEvent(gaAction, tabId);
        }
        isInitialTabHost = false;
    }

    /**
     * On key down the menu key toggles the bottom bar with a slide animation and is consumed.
     * Volume up and down are consumed only on key up, so their key-down events still reach the
     * default handling.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        int keyCode;

        switch (event.getAction()) {
        case KeyEvent.ACTION_DOWN:
            keyCode = event.getKeyCode();
            switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                if (mContentBinding.bottomTab.getVisibility() == View.VISIBLE) {
                    dismissTab(mContentBinding.bottomTab);
                } else {
                    showTab(mContentBinding.bottomTab);
                }
                return true;
            default:
                break;
            }
            break;
        case KeyEvent.ACTION_UP:
            keyCode = event.getKeyCode();
            switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                return true;
            default:
                break;
            }
            break;
        default:
            break;
        }

        return super.dispatchKeyEvent(event);
    }

    /**
     * Sets up the managers, stops downloads that the Wi-Fi-only setting forbids, registers the
     * fetch and show_login receiver and the local download status receiver (both unregistered in
     * onDestroy), then marks an interrupted purchased cache fetch as failed after an app update.
     */
    private void init() {
        mFragmentManager = getSupportFragmentManager();
        mLaManager = new LocalActivityManager(this, true);
        mBadgeManager = DownloadBadgeManager.getInstance();

        // Runs before the receivers are registered, using WorkManager job state and the current
        // network type.
        cancelDownloadIfNetworkDissatisfy();

        IntentFilter filter  = new IntentFilter();
        filter.addAction("fetch_start");
        filter.addAction("fetch_progress");
        filter.addAction("fetch_done");
        filter.addAction("fetch_failed");
        filter.addAction("fetch_cancel");
        filter.addAction("show_login");
        registerReceiver(broadcastReceiver, filter);
        LocalBroadcastManager.getInstance(this).registerReceiver(downloadStatusReceiver,
                PurchasedDownloadStatusBroadcastUtil.buildIntentFilter());

        setPurchasedStatusFailedIfNeeded();

    }

    /**
     * Runs once per installed version: the stored KeyVersionName starts empty, so the first run
     * after install or update continues. If the purchased cache was still FETCHING, its table is
     * cleared on a single background thread and the status set to FAILED right away. The current
     * version name is then saved.
     */
    private void setPurchasedStatusFailedIfNeeded() {
        PackageInfo packageInfo = getPackageInfo();
        if (packageInfo == null) {
            return;
        }
        if (PreferencesUtil.getString(this, "KeyVersionName", "").equals(packageInfo.versionName)) {
            return;
        }

        if (PurchasedCachePreferenceEntity.getStatus(this) == PurchasedCachingStatus.FETCHING) {
            ExecutorService executorService = Executors.newSingleThreadExecutor();
            executorService.submit(() -> {
                //dbを消す
                PurchasedDatabase purchasedDatabase = PurchasedDatabase.getInstance(this);
                purchasedDatabase.purchasedContentDao().clear();
            });

            PurchasedCachePreferenceEntity.putStatus(this, PurchasedCachingStatus.FAILED);
        }
        PreferencesUtil.putString(this, "KeyVersionName", packageInfo.versionName);
    }

    /**
     * Returns null when the package manager cannot find this app's package, after recording the
     * exception to Crashlytics; callers then skip the version check.
     */
    private PackageInfo getPackageInfo() {
        String packageName = getApplicationContext().getPackageName();
        PackageInfo packageInfo = null;
        try {
            packageInfo = getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return packageInfo;
    }

    /**
     * Swiping is turned off, so pages change only through setCurrentItem from the bottom bar or
     * code. The offscreen limit of 2 keeps up to two pages on each side of the current one alive.
     * Each page selection calls onTabChanged, and changeTab chooses the first page.
     */
    private void initViewPager(Bundle savedInstanceState) {
        mLaManager.dispatchCreate(savedInstanceState);
        mContentBinding.viewPager.setUserInputEnabled(false);
        mContentBinding.viewPager.setAdapter(new MainFragmentStateAdapter(this));
        mContentBinding.viewPager.setOffscreenPageLimit(2);

        mContentBinding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                onTabChanged(position);

            }
        });
        mContentBinding.bottomTab.setOnApplyWindowInsetsListener(null); // Disable any inset listeners u are using
        // Matches the tapped item to a tab by comparing its title with TabENum.getName. The store
        // tab is guarded only while CSAM info is CACHED: a CSAM-country user who is not logged in
        // triggers login, and one who is not ban-remedied goes to the purchased tab. Returning
        // false leaves the tapped item unselected.
        mContentBinding.bottomTab.setOnNavigationItemSelectedListener(item -> {
            for(Define.TabENum tabENum : Define.TabENum.values()) {
                if (tabENum.getName().equals(item.getTitle())) {
                    if(item.getItemId() == Define.TabENum.STORE.getMenuId() && csamViewModel.getCachedStatus() == CSAMViewModel.CachedStatus.CACHED) {
                        CSAMInfo csamInfo = csamViewModel.cachedCsamInfo();
                        if (csamInfo.isCSAMCountry() && !loginViewModel.isLogin()) {
                            loginViewModel.login();
                            return false;
                        } else {
                            if (csamInfo.isCSAMCountry() && !csamInfo.isCSAMBanRemediedUser()) {
                                new ToastUtil(getApplication()).showToast(R.string.error_foreign_access);
                                mContentBinding.viewPager.setCurrentItem(Define.TabENum.PURCHASED.getIndex(), false);
                                return false;
                            }
                        }
                    }
                    mContentBinding.viewPager.setCurrentItem(tabENum.getIndex(), false);
                    break;
                }
            }
            return true;
        });

        List<String> tags = new ArrayList<>();
        for(Define.TabENum tabENum: Define.TabENum.values()) {
            tags.add(tabENum.getTag());
        }
        // Registers this activity for badge updates on every tab's tag, so onBadgeRefresh receives
        // counts for each tab.
        mBadgeManager.setRefreshListener(tags, this);
        changeTab();
    }

    /**
     * Finds the menu item for the reported tag and sets its badge. Both branches behave the same:
     * a count above 0 shows the number (3 shows 3), and 0 or less hides the badge and stores 0.
     */
    @Override
    public void onBadgeRefresh(String tag, int count) {
        for (Define.TabENum tabENum : Define.TabENum.values()) {
            if(tag.equals(tabENum.getTag())) {
                MenuItem menuItem = mContentBinding.bottomTab.getMenu().findItem(tabENum.getMenuId());
                BadgeDrawable badgeDrawable = mContentBinding.bottomTab.getOrCreateBadge(menuItem.getItemId());
                badgeDrawable.setBackgroundColor(Color.parseColor("#F00000"));
                if(tabENum.name().equals(Define.TabENum.MYLIBRARY.name())) {
                    if(count > 0) {
                        badgeDrawable.setVisible(true);
                        badgeDrawable.setNumber(count);
                    } else {
                        badgeDrawable.setVisible(false);
                        badgeDrawable.setNumber(0);
                    }
                } else {
                    if(count > 0) {
                        badgeDrawable.setVisible(true);
                        badgeDrawable.setNumber(count);
                    } else {
                        badgeDrawable.setVisible(false);
                        badgeDrawable.setNumber(0);
                    }
                }
            }
        }
    }

    /**
     * 起動時のタブを決定
     */
    private void changeTab() {
        // A launch with the fetch_all_done action always opens the purchased tab and skips the
        // startup setting and first-navigation analytics.
        if (getIntent().getAction() != null && getIntent().getAction().equals("fetch_all_done")) {
            mContentBinding.viewPager.setCurrentItem(Define.TabENum.PURCHASED.getIndex(), false);
            return;
        }

        DisplaySettingUtil.STARTUP_SCREEN_TYPE startupScreenType = DisplaySettingUtil.getStartupScreenType(getApplicationContext());

        String gaAction = "";
        String tabId = "";

        // Opens the tab chosen in the startup setting. Only the free video choice also sends a
        // bottom-navigation tap event; any other value leaves the page where it is and sends no
        // analytics.
        if (startupScreenType == DisplaySettingUtil.STARTUP_SCREEN_TYPE.FREE_MOVIE_SCREEN) {
            mContentBinding.viewPager.setCurrentItem(Define.TabENum.FREEVIDEO.getIndex(), false);
            gaAction = getString(R.string.ga_action_freevideo);
            tabId = getString(R.string.tab_id_freevideo);

            sendTapBottomNaviEvent(gaAction, tabId);
        } else if (startupScreenType == DisplaySettingUtil.STARTUP_SCREEN_TYPE.STORE_SCREEN) {
            mContentBinding.viewPager.setCurrentItem(Define.TabENum.STORE.getIndex(), false);
            gaAction = getString(R.string.ga_action_store);
            tabId = getString(R.string.tab_id_store);
        } else if (startupScreenType == DisplaySettingUtil.STARTUP_SCREEN_TYPE.PURCHASED_SCREEN) {
            mContentBinding.viewPager.setCurrentItem(Define.TabENum.PURCHASED.getIndex(), false);
            gaAction = getString(R.string.ga_action_purchased);
            tabId = getString(R.string.tab_id_purchased);
        } else if (startupScreenType == DisplaySettingUtil.STARTUP_SCREEN_TYPE.DOWNLOADED_SCREEN) {
            mContentBinding.viewPager.setCurrentItem(Define.TabENum.MYLIBRARY.getIndex(), false);
            gaAction = getString(R.string.ga_action_mylib);
            tabId = getString(R.string.tab_id_library);
        } else if (startupScreenType == DisplaySettingUtil.STARTUP_SCREEN_TYPE.MONTHLY_SCREEN) {
            mContentBinding.viewPager.setCurrentItem(Define.TabENum.MONTHLY.getIndex(), false);
            gaAction = getString(R.string.ga_action_monthly);
            tabId = getString(R.string.tab_id_montyly);
        }

        SharedPreferences pref = getSharedPreferences("IsFirstShowStoreKey", Context.MODE_PRIVATE);
        // Returns early only when IsFirstShowStoreKey is stored as true; when the key is missing
        // the default is false, so the first-navigation events are still sent.
        if (pref.getBoolean("IsFirstShowStoreKey", false)) return;

        if (!DmmCommonUtil.isEmpty(gaAction)) {
            AnalyticsManager analyticsManager = AnalyticsManager.getInstance((DMMApplication) getApplication());
            // String.format fills the resource's format argument with "r18", the same value
            // sendTapBottomNaviEvent uses.
            analyticsManager.sendEvent(getString(R.string.ga_category_first_navi),String.format(gaAction, "r18"), "");
        }

        if (!DmmCommonUtil.isEmpty(tabId)) {
            Bundle bundle = new Bundle();
            bundle.putString(getString(R.string.parameter_tab_id), String.format(tabId, "r18"));
            FirebaseUtil.sendEvent(getApplication(), getString(R.string.first_navi), bundle);
        }
    }

    /**
     *
     * show bottom tab
     * @param target
     */
    private void showTab(final View target) {
        // Starts one bar height below its resting place and slides up to it; the view becomes
        // visible as the animation starts, so it is on screen while moving.
        TranslateAnimation anim = new TranslateAnimation(0, 0, target.getHeight(), 0);
        anim.setDuration(ANIM_DURATION);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                target.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }
        });
        target.startAnimation(anim);
    }

    /**
     * hide bottom tab
     * @param target
     */
    private void dismissTab(final View target) {
        // Slides down by its own height and becomes GONE only when the animation ends, so it stays
        // visible during the slide.
        TranslateAnimation anim = new TranslateAnimation(0, 0, 0, target.getHeight());
        anim.setDuration(ANIM_DURATION);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                target.setVisibility(View.GONE);
            }
        });
        target.startAnimation(anim);
    }

    /**
     * マンスリー画面の状態変更を渡す.
     */
    private void setMonthlyLoginFlg() {
        // getTabItemFragment returns null unless the pager's current item is the monthly tab, so
        // the flag is passed only while that tab is current.
        if(getTabItemFragment(Define.TabENum.MONTHLY) instanceof MonthlyFragment) {
            ((MonthlyFragment) getTabItemFragment(Define.TabENum.MONTHLY)).setCheckLogin(true);
        }
    }

    /**
     * The purchased badge shows the number of RUNNING download jobs; Math.max keeps it at 0 or
     * above, and a failed WorkManager query counts as 0.
     */
    @Override
    public void setBadgePurchased() {
        DownloadBadgeManager.getInstance().setBadgeCount(
                Define.TabENum.PURCHASED.getTag(),
                Math.max(getDownloadingTaskCount(), 0)
        );
    }

    /**
     * Wi-Fiのみダウンロード設定でモバイルネットワーク接続の場合、ダウンロードをキャンセルする.
     */
    private void cancelDownloadIfNetworkDissatisfy() {
        // モバイルネットワーク接続の場合、ダウンロードを停止させる
        final Context context = getApplicationContext();
        if (context == null) {
            return;
        }

        // When Wi-Fi-only download is on and the device is on cellular, every job tagged
        // "worker_tag" is cancelled; the toast appears only if at least one job was not yet
        // finished.
        boolean isDownloadableOnlyWifi = getIsDownloadWithWiFiOnlyHostService.get();
        if (isDownloadableOnlyWifi && NetworkUtil.isCellularNetwork(context)) {

            // ongoing download task count
            int notFinishedCount = getOngoingDownloadTaskCount();

            if (notFinishedCount > 0) {
                // toast
                new ToastUtil(context).showToast(R.string.download_change_mobile_network);
            }

            // cancel
            WorkManager.getInstance(context).cancelAllWorkByTag("worker_tag");
        }
    }

    /**
     * Counts only jobs in the RUNNING state, whereas getOngoingDownloadTaskCount also counts
     * queued or blocked jobs that have not finished.
     */
    private int getDownloadingTaskCount() {
        return filterDownloadTask(
                (workInfo) -> workInfo.getState() == WorkInfo.State.RUNNING
        ).size();
    }

    private int getOngoingDownloadTaskCount() {
        return filterDownloadTask(
                (workInfo) -> !workInfo.getState().isFinished()
        ).size();
    }

    /**
     * Calls get() on the WorkManager future, which blocks the calling thread until the job list
     * arrives. Any exception gives an empty list, so both counts fall back to 0.
     */
    private List<WorkInfo> filterDownloadTask(Predicate<WorkInfo> predicate) {
        ArrayList<WorkInfo> filteredInfoList = new ArrayList<>();

        try {
            List<WorkInfo> workInfoList = WorkManager.getInstance(this).getWorkInfosByTag("worker_tag").get();
            for (WorkInfo workInfo : workInfoList) {
                if (predicate.test(workInfo)) {
                    filteredInfoList.add(workInfo);
                }
            }
        } catch (Exception e) {
            return Collections.emptyList();
        }

        return filteredInfoList;
    }

    /**
     * broadcast 受信用.
     */
    private VplayerBroadcastReceiver broadcastReceiver = new VplayerBroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() == null) return;
            switch (intent.getAction()) {
                case "fetch_done":
                    runOnUiThread(() -> {
                        setLoadingIconOnBottomNavigation(false);
                        isFetchingIcon = false;
                    });
                    isFetchingIcon = false;
                    new ToastUtil(MainActivity.this).showToast(R.string.purchased_cache_done);
                    break;
                case "fetch_start":
                case "fetch_progress":
                    if (!isFetchingIcon) {
                        runOnUiThread(() -> {
                            setLoadingIconOnBottomNavigation(true);
                            isFetchingIcon = false;
                        });
                        isFetchingIcon = true;
                    }
                    break;
                case "fetch_failed":
                    runOnUiThread(() -> {
                        setLoadingIconOnBottomNavigation(false);
                        isFetchingIcon = false;
                    });
                    isFetchingIcon = false;
                    new ToastUtil(MainActivity.this).showToast(R.string.purchased_cache_failed);
                    break;
                case "fetch_cancel":
                    runOnUiThread(() -> {
                        setLoadingIconOnBottomNavigation(false);
                        isFetchingIcon = false;
                    });
                    isFetchingIcon = false;
                    break;
                case "show_login":
                    // getTabItemFragment already returns null when the purchased tab is not
                    // current; the explicit tab check makes the same condition visible here.
                    if (getCurrentTabId() == Define.TabENum.PURCHASED.getIndex()
                            && getTabItemFragment(Define.TabENum.PURCHASED) instanceof PurchasedFragment)
                        ((PurchasedFragment) getTabItemFragment(Define.TabENum.PURCHASED)).callLogin();
                    break;
            }
        }
    };

    /**
     * Not cancelable, so the guidance can only be left through its own buttons; the skip callback
     * then opens the first setting dialog.
     */
    private void showGuidanceDialog() {
        final GuidanceDialogFragment dialogFragment = GuidanceDialogFragment.newInstance();
        dialogFragment.setCancelable(false); // 表示領域OUT時の処理
        final FragmentManager fragmentManager = getSupportFragmentManager();
        final FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(dialogFragment, null);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onClickGuidanceDialogBackKey() {
    }

    @Override
    public void showLogin() {
    }

    @Override
    public void onClickGuidanceDialogSkipButton() {
        //スキップ選択時
        showFirstSettingDialog();
    }
    private void showFirstSettingDialog() {
        SettingDialogFragment.show(getSupportFragmentManager(), true);
    }

    /**
     * Does nothing unless R18 notifications are in use. With overlay permission pull notifications
     * are fetched at once; without it the user is asked, and the choice comes back through the
     * settings result or the cancel dialog.
     */
    private void requestSystemOverlayPermission() {
        DMMNotificationManager dmmNotificationManager = DMMNotificationManager.getInstance(getApplicationContext());
        if (!dmmNotificationManager.useR18Notification()) return;
        if (NotificationUtil.hasDrawOverlaysPermission(getApplicationContext())) {
            showPullNotification();
        } else {
            showRequestSystemOverlayPermissionDialog();
        }
    }

    private void showRequestSystemOverlayPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.permission_dialog_theme);
        builder.setMessage(R.string.permission_dialog_system_overlay_title);
        // Dismisses before starting the settings screen so the dialog is not left showing when the
        // user comes back.
        builder.setPositiveButton(R.string.dialog_permission_setting, (dialog, which) -> {
            dialog.dismiss();
            // Opens this app's overlay permission page. The result returns to onActivityResult.
            startActivityForResult(
                    new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())),
                    Define.REQ_SYSTEM_OVERLAY_PERMISSION);
        });
        builder.setNegativeButton(R.string.dialog_permission_cancel, (dialog, which) -> {
            dialog.dismiss();
            showCancelSystemOverlayPermissionDialog();
        });
        builder.setCancelable(false).show();
    }

    /**
     * Skipped while finishing because a dialog cannot be shown on a closing activity. Confirming
     * switches adult notification off.
     */
    private void showCancelSystemOverlayPermissionDialog() {
        if (isFinishing()) {
            return;
        }
        DMMNotificationManager dmmNotificationManager = DMMNotificationManager.getInstance(getApplicationContext());
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.permission_dialog_theme);
        builder.setMessage(R.string.permission_dialog_cancel_system_overlay_title);
        builder.setPositiveButton(R.string.dialog_cancel_permission_ok, (dialog, which) -> {
            dialog.dismiss();
            dmmNotificationManager.setAdultNotification(false);
        });
        builder.setCancelable(false).show();
    }

    /**
     * Requests the notification list with id "1", both flags taken from getR18. Earlier requests
     * under the same tag are cancelled first, so only the latest response reaches the listener.
     */
    private void showPullNotification() {
        if (isFinishing()) {
            return;
        }
        DMMNotificationManager dmmNotificationManager = DMMNotificationManager.getInstance(this);

        Map params = new HashMap<>();
        params.put("id", String.valueOf(1));
        params.put("isNotice", dmmNotificationManager.getR18());
        params.put("isAdult", dmmNotificationManager.getR18());

        PullNotificationConnection connection = new PullNotificationConnection<>(this, params,
                PullNotificationListEntity.class, listener);
        connection.cancelAll("pull_notification_connection");
        connection.connection("pull_notification_connection");
    }

    /**
     * Ignores responses once finishing. The current id is set to the highest id in the list, and
     * the unread list is computed before saveIds stores this response's ids. A non-empty unread
     * list starts a CSAM fetch, and the dialog opens in the CSAM observer; an empty one resets
     * analytics.
     */
    private DmmListener<PullNotificationListEntity> listener = new DmmListener<PullNotificationListEntity>() {
        @Override
        public void onResponse(PullNotificationListEntity response) {
            if(isFinishing()) return;
            DMMNotificationManager dmmNotificationManager = DMMNotificationManager.getInstance(getApplicationContext());
            dmmNotificationManager.setCurrentId(NotificationUtil.getMaxId(response.getData().getList()));
            List<PullNotificationEntity> list = dmmNotificationManager.getUnReadList(response.getData().getList());
            if (list.size() > 0) {
                csamViewModel.fetch();
                pullNotificationList = list;
                showPullDialog = true;
            } else {
                AnalyticsManager analyticsManager = AnalyticsManager.getInstance((DMMApplication) getApplication());
                analyticsManager.reset();
            }
            dmmNotificationManager.saveIds(response.getData().getList());
        }

        @Override
        public void onErrorResponse(DmmApiError error) {
            if(isFinishing()) return;

            // Network or API errors show a toast built from the error message resource with code
            // "0001".
            Toast.makeText(getApplicationContext(), getString(R.string.error_msg_toast, "0001"),Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Shortcut for the digital category, without the same-floor top button.
     */
    public void switchFloor(String shopName) {
        switchFloor("digital", shopName, false);
    }

    /**
     * 指定したフロアに遷移する（アダルトトグルはそのまま）.
     * @param navi1 カテゴリ(digital, monthly)
     * @param shopName ショップ名
     * @param isShowSameFloorTop 同フロアトップページ表示ボタンを表示するか
     */
    public void switchFloor(String navi1, String shopName, boolean isShowSameFloorTop) {
        if (mContentBinding.viewPager.getCurrentItem() != Define.TabENum.STORE.getIndex()) {
            mContentBinding.viewPager.setCurrentItem(Define.TabENum.STORE.getIndex(), false);
        }
        if (mVplayerBroadcastReceiver == null) {
            mVplayerBroadcastReceiver = new VplayerBroadcastReceiver();
        }
        Intent fragmentIntent = new Intent("broadcast_tab_fragment");
        if ("litevideo".equals(shopName)) {
            mContentBinding.viewPager.setCurrentItem(Define.TabENum.FREEVIDEO.getIndex(), false);
        } else {
            fragmentIntent.putExtra("broadcast_action", "show_store_floor_top");
            fragmentIntent.putExtra("navi1", navi1);
            fragmentIntent.putExtra("shop_name", shopName);
            fragmentIntent.putExtra("is_show_same_floor_top", isShowSameFloorTop);
        }
        // Ordered broadcast with mVplayerBroadcastReceiver as the final result receiver; it is
        // created above if needed, since the call needs a receiver instance.
        sendOrderedBroadcast(fragmentIntent, null, mVplayerBroadcastReceiver, null, Activity.RESULT_OK, null, null);
    }

    /**
     * Sends two broadcasts in order: the floor switch for the shop, then "show_list". Only the
     * first varargs value is used as the sort, and it defaults to "date", so ("x", "a", "1") sorts
     * by date.
     */
    public void showDigitalList(String shopName, String article, String articleId, String... args) {
        if (mContentBinding.viewPager.getCurrentItem() != Define.TabENum.STORE.getIndex()) {
            mContentBinding.viewPager.setCurrentItem(Define.TabENum.STORE.getIndex(), false);
        }
        if (mVplayerBroadcastReceiver == null) {
            mVplayerBroadcastReceiver = new VplayerBroadcastReceiver();
        }

        switchFloor(shopName);

        Intent fragmentIntent = new Intent("broadcast_tab_fragment");
        fragmentIntent.putExtra("broadcast_action", "show_list");
        fragmentIntent.putExtra("shop_name", shopName);
        fragmentIntent.putExtra("article", article);
        fragmentIntent.putExtra("article_id", articleId);
        if (args.length > 0) {
            fragmentIntent.putExtra("sort", args[0]);
        } else {
            fragmentIntent.putExtra("sort", "date");
        }
        sendOrderedBroadcast(fragmentIntent, null, mVplayerBroadcastReceiver, null, Activity.RESULT_OK, null, null);
    }

    /**
     * Same sequence as showDigitalList, but the query map is wrapped in a ContentListEntity and
     * sent with the floor data as serializable extras.
     */
    public void showDigitalListWithParams(String shopName, Map<String, String> params, FloorData floorData) {
        if (mContentBinding.viewPager.getCurrentItem() != Define.TabENum.STORE.getIndex()) {
            mContentBinding.viewPager.setCurrentItem(Define.TabENum.STORE.getIndex(), false);
        }
        if (mVplayerBroadcastReceiver == null) {
            mVplayerBroadcastReceiver = new VplayerBroadcastReceiver();
        }

        switchFloor(shopName);

        ContentListEntity contentListEntity = new ContentListEntity(params);
        Intent fragmentIntent = new Intent("broadcast_tab_fragment");
        fragmentIntent.putExtra("floordata_serializable_key", floorData);
        fragmentIntent.putExtra("content_list_serializable_key", contentListEntity);
        fragmentIntent.putExtra("broadcast_action", "show_list_with_params");
        sendOrderedBroadcast(fragmentIntent, null, mVplayerBroadcastReceiver, null, Activity.RESULT_OK, null, null);
    }

    /**
     * Same as showDigitalList with the "show_rod_list" action; the sort again defaults to "date".
     */
    public void showDigitalRodList(String shopName, String article, String articleId, String... args) {
        if (mContentBinding.viewPager.getCurrentItem() != Define.TabENum.STORE.getIndex()) {
            mContentBinding.viewPager.setCurrentItem(Define.TabENum.STORE.getIndex(), false);
        }
        if (mVplayerBroadcastReceiver == null) {
            mVplayerBroadcastReceiver = new VplayerBroadcastReceiver();
        }

        switchFloor(shopName);

        Intent fragmentIntent = new Intent("broadcast_tab_fragment");
        fragmentIntent.putExtra("broadcast_action", "show_rod_list");
        fragmentIntent.putExtra("shop_name", shopName);
        fragmentIntent.putExtra("article", article);
        fragmentIntent.putExtra("article_id", articleId);
        if (args.length > 0) {
            fragmentIntent.putExtra("sort", args[0]);
        } else {
            fragmentIntent.putExtra("sort", "date");
        }
        sendOrderedBroadcast(fragmentIntent, null, mVplayerBroadcastReceiver, null, Activity.RESULT_OK, null, null);
    }

    /**
     * Rod list variant with query parameters; it switches floor first, then sends
     * "show_rod_list_with_params".
     */
    public void showDigitalRodListWithParams(String shopName, Map<String, String> params, FloorData floorData) {
        if (mContentBinding.viewPager.getCurrentItem() != Define.TabENum.STORE.getIndex()) {
            mContentBinding.viewPager.setCurrentItem(Define.TabENum.STORE.getIndex(), false);
        }
        if (mVplayerBroadcastReceiver == null) {
            mVplayerBroadcastReceiver = new VplayerBroadcastReceiver();
        }
        switchFloor(shopName);
        ContentListEntity contentListEntity = new ContentListEntity(params);
        Intent fragmentIntent = new Intent("broadcast_tab_fragment");
        fragmentIntent.putExtra("floordata_serializable_key", floorData);
        fragmentIntent.putExtra("content_list_serializable_key", contentListEntity);
        fragmentIntent.putExtra("broadcast_action", "show_rod_list_with_params");
        sendOrderedBroadcast(fragmentIntent, null, mVplayerBroadcastReceiver, null, Activity.RESULT_OK, null, null);
    }

    /**
     * Switches to the shop's floor, then asks for the detail of contentId; fromFreeVideo is passed
     * along as an extra.
     */
    public void showDigitalDetail(String contentId, String shopName, Boolean fromFreeVideo) {
        if (mContentBinding.viewPager.getCurrentItem() != Define.TabENum.STORE.getIndex()) {
            mContentBinding.viewPager.setCurrentItem(Define.TabENum.STORE.getIndex(), false);
        }
        if (mVplayerBroadcastReceiver == null) {
            mVplayerBroadcastReceiver = new VplayerBroadcastReceiver();
        }

        switchFloor(shopName);

        Intent fragmentIntent = new Intent("broadcast_tab_fragment");
        fragmentIntent.putExtra("broadcast_action", "show_detail");
        fragmentIntent.putExtra("content_id", contentId);
        fragmentIntent.putExtra("shop_name", shopName);
        fragmentIntent.putExtra("from_free_video", fromFreeVideo);
        sendOrderedBroadcast(fragmentIntent, null, mVplayerBroadcastReceiver, null, Activity.RESULT_OK, null, null);
    }

    /**
     * Shortcut that marks the detail as not opened from free video.
     */
    public void showDigitalDetail(String contentId, String shopName) {
        showDigitalDetail(contentId, shopName, false);
    }

    /**
     * Only the first recommendType value is checked, and its text is not sent. A non-empty value
     * adds the "recommend" marker and the tracking id; an empty value or no values sends a plain
     * detail request.
     */
    public void showDigitalRecommendDetail(String contentId, String shopName, String trackingId, String... recommendType) {
        if (mContentBinding.viewPager.getCurrentItem() != Define.TabENum.STORE.getIndex()) {
            mContentBinding.viewPager.setCurrentItem(Define.TabENum.STORE.getIndex(), false);
        }
        if (mVplayerBroadcastReceiver == null) {
            mVplayerBroadcastReceiver = new VplayerBroadcastReceiver();
        }

        switchFloor(shopName);

        Intent fragmentIntent = new Intent("broadcast_tab_fragment");
        fragmentIntent.putExtra("broadcast_action", "show_detail");
        fragmentIntent.putExtra("content_id", contentId);
        fragmentIntent.putExtra("shop_name", shopName);
        if (recommendType.length > 0) {
            String type = recommendType[0];
            if (!type.isEmpty())  {
                fragmentIntent.putExtra("recommend_data", "recommend");
                fragmentIntent.putExtra("tracking_id", trackingId);
            }
        }
        sendOrderedBroadcast(fragmentIntent, null, mVplayerBroadcastReceiver, null, Activity.RESULT_OK, null, null);
    }


    /**
     * Nothing happens for a null navi2. navi2 "dream" with no navi3 opens the dream top; anything
     * else opens a channel top. The shop name joins both parts, so "x" and "y" give "x_y", while a
     * null or empty navi3 leaves "x".
     */
    public void showMonthlyChannelTop(String navi2, String navi3) {
        if (navi2 == null) {
            return;
        }
        if (mContentBinding.viewPager.getCurrentItem() != Define.TabENum.STORE.getIndex()) {
            mContentBinding.viewPager.setCurrentItem(Define.TabENum.STORE.getIndex(), false);
        }
        if (mVplayerBroadcastReceiver == null) {
            mVplayerBroadcastReceiver = new VplayerBroadcastReceiver();
        }

        // switchFloor(String) always uses the digital category, so this sends category "digital"
        // with shop "monthly" before the monthly request.
        switchFloor("monthly");

        Intent fragmentIntent = new Intent("broadcast_tab_fragment");
        // dream のチャンネル指定なしはドリームトップ
        if (navi2.equals("dream") && navi3 == null) {
            fragmentIntent.putExtra("broadcast_action", "show_monthly_dream");
        } else {
            fragmentIntent.putExtra("broadcast_action", "show_monthly_channel_top");
        }
        fragmentIntent.putExtra("navi1", "monthly");
        fragmentIntent.putExtra("navi2", navi2);
        fragmentIntent.putExtra("navi3", navi3);
        String shopName = (navi3 != null && navi3.length() > 0) ? navi2 + "_" + navi3 : navi2;
        fragmentIntent.putExtra("shop_name", shopName);
        sendOrderedBroadcast(fragmentIntent, null, mVplayerBroadcastReceiver, null, Activity.RESULT_OK, null, null);
    }

    /**
     * Builds the shop name the same way as showMonthlyChannelTop; article and article id are added
     * only when both are non-empty.
     */
    public void showMonthlyChannelList(String navi1, String navi2, String navi3, String article, String articleId) {
        if (mContentBinding.viewPager.getCurrentItem() != Define.TabENum.STORE.getIndex()) {
            mContentBinding.viewPager.setCurrentItem(Define.TabENum.STORE.getIndex(), false);
        }
        if (mVplayerBroadcastReceiver == null) {
            mVplayerBroadcastReceiver = new VplayerBroadcastReceiver();
        }

        switchFloor("monthly");

        Intent fragmentIntent = new Intent("broadcast_tab_fragment");
        fragmentIntent.putExtra("broadcast_action", "show_store_monthly_channel_list");
        fragmentIntent.putExtra("navi1", navi1);
        fragmentIntent.putExtra("navi2", navi2);
        fragmentIntent.putExtra("navi3", navi3);
        String shopName = (navi3 != null && navi3.length() > 0) ? navi2 + "_" + navi3 : navi2;
        fragmentIntent.putExtra("shop_name", shopName);
        if (article != null && article.length() > 0 && articleId != null && articleId.length() > 0) {
            fragmentIntent.putExtra("article", article);
            fragmentIntent.putExtra("article_id", articleId);
        }
        sendOrderedBroadcast(fragmentIntent, null, mVplayerBroadcastReceiver, null, Activity.RESULT_OK, null, null);
    }

    /**
     * The shop name comes from FloorData.convertFloor2ShopName. The header is switched for isAdult
     * unless the call came from a banner, then the floor changes and the general monthly channel
     * list is requested.
     */
    public void showStoreMonthlyChannelList(String navi2, String navi3, boolean isAdult, boolean fromBanner) {
        if (mContentBinding.viewPager.getCurrentItem() != Define.TabENum.STORE.getIndex()) {
            mContentBinding.viewPager.setCurrentItem(Define.TabENum.STORE.getIndex(), false);
        }
        if (mVplayerBroadcastReceiver == null) {
            mVplayerBroadcastReceiver = new VplayerBroadcastReceiver();
        }

        String shopName = FloorData.convertFloor2ShopName(navi2, false);

        if(!fromBanner)
            changeHeaderType(isAdult);
        switchFloor(shopName);

        Intent fragmentIntent = new Intent("broadcast_tab_fragment");
        fragmentIntent.putExtra("broadcast_action", "show_store_general_monthly_channel_list");
        fragmentIntent.putExtra("navi1", "monthly");
        fragmentIntent.putExtra("navi2", navi2);
        fragmentIntent.putExtra("navi3", navi3);
        fragmentIntent.putExtra("shop_name", shopName);

        sendOrderedBroadcast(fragmentIntent, null, mVplayerBroadcastReceiver, null, Activity.RESULT_OK, null, null);
    }

    /**
     * Unlike the other detail methods, it sends the detail request first and switches to the
     * "monthly" floor afterwards. A null dreamType is sent as an empty string.
     */
    public void showDigitalMonthlyDetail(MonthlyContentEntity monthlyContentEntity, Boolean fromFreeVideo) {
        if (mContentBinding.viewPager.getCurrentItem() != Define.TabENum.STORE.getIndex()) {
            mContentBinding.viewPager.setCurrentItem(Define.TabENum.STORE.getIndex(), false);
        }
        if (mVplayerBroadcastReceiver == null) {
            mVplayerBroadcastReceiver = new VplayerBroadcastReceiver();
        }

        Intent fragmentIntent = new Intent("broadcast_tab_fragment");
        fragmentIntent.putExtra("broadcast_action", "show_monthly_detail");
        fragmentIntent.putExtra("content_id", monthlyContentEntity.contentId);
        fragmentIntent.putExtra("shop_name", monthlyContentEntity.shopName);
        if (monthlyContentEntity.dreamType != null) {
            fragmentIntent.putExtra("dream_type", monthlyContentEntity.dreamType);
        } else {
            fragmentIntent.putExtra("dream_type", "");
        }
        fragmentIntent.putExtra("category_name", monthlyContentEntity.categoryName);
        fragmentIntent.putExtra("price", monthlyContentEntity.price);
        fragmentIntent.putExtra("from_free_video", fromFreeVideo);
        sendOrderedBroadcast(fragmentIntent, null, mVplayerBroadcastReceiver, null, Activity.RESULT_OK, null, null);
        switchFloor("monthly");
    }

    public void showDigitalMonthlyDetail(MonthlyContentEntity monthlyContentEntity) {
        showDigitalMonthlyDetail(monthlyContentEntity, false);
    }

    /**
     * Moves to the free video tab and sends the genre, article id and search text unchanged, nulls
     * included.
     */
    public void showFreeList(String navi2, String articleId, String searchText) {
        if (mContentBinding.viewPager.getCurrentItem() != Define.TabENum.FREEVIDEO.getIndex()) {
            mContentBinding.viewPager.setCurrentItem(Define.TabENum.FREEVIDEO.getIndex(), false);
        }
        if (mVplayerBroadcastReceiver == null) {
            mVplayerBroadcastReceiver = new VplayerBroadcastReceiver();
        }

        Intent fragmentIntent = new Intent("broadcast_tab_fragment");
        fragmentIntent.putExtra("broadcast_action", "show_free_list");
        fragmentIntent.putExtra("navi2", navi2);
        fragmentIntent.putExtra("article_id", articleId);
        fragmentIntent.putExtra("search_text", searchText);
        sendOrderedBroadcast(fragmentIntent, null, mVplayerBroadcastReceiver, null, Activity.RESULT_OK, null, null);
    }

    /**
     * Shop names are added only when non-empty, so a null or "" value leaves that extra out of the
     * intent.
     */
    public void showFreeVideoDetail(String contentId, String shopNameWithoutG, String shopName) {
        if (mContentBinding.viewPager.getCurrentItem() != Define.TabENum.FREEVIDEO.getIndex()) {
            mContentBinding.viewPager.setCurrentItem(Define.TabENum.FREEVIDEO.getIndex(), false);
        }
        if (mVplayerBroadcastReceiver == null) {
            mVplayerBroadcastReceiver = new VplayerBroadcastReceiver();
        }

        Intent fragmentIntent = new Intent("broadcast_tab_fragment");
        fragmentIntent.putExtra("broadcast_action", "show_free_detail");
        fragmentIntent.putExtra("content_id", contentId);
        if (shopNameWithoutG != null && !shopNameWithoutG.isEmpty()) {
            fragmentIntent.putExtra("shop_name_without_g", shopNameWithoutG);
        }
        if(shopName != null && !shopName.isEmpty()){
            fragmentIntent.putExtra("shop_name", shopName);
        }
        sendOrderedBroadcast(fragmentIntent, null, mVplayerBroadcastReceiver, null, Activity.RESULT_OK, null, null);
    }

    /**
     * Moves to the monthly tab and sends the floor data in a bundle along with the title.
     */
    public void showMonthlyList(FloorData floorData, String title) {
        if (mContentBinding.viewPager.getCurrentItem() != Define.TabENum.MONTHLY.getIndex()) {
            mContentBinding.viewPager.setCurrentItem(Define.TabENum.MONTHLY.getIndex(), false);
        }
        if (mVplayerBroadcastReceiver == null) {
            mVplayerBroadcastReceiver = new VplayerBroadcastReceiver();
        }

        Intent fragmentIntent = new Intent("broadcast_tab_fragment");
        fragmentIntent.putExtra("broadcast_action", "show_monthly_list");
        Bundle bundle = new Bundle();
        bundle.putSerializable("floordata_serializable_key", floorData);
        fragmentIntent.putExtra("monthly_title", title);
        fragmentIntent.putExtras(bundle);
        sendOrderedBroadcast(fragmentIntent, null, mVplayerBroadcastReceiver, null, Activity.RESULT_OK, null, null);
    }

    /**
     * show barcode scan product searching result.
     *
     * @param searchText jan code
     */
    public void showBarcodeSearchList(String searchText) {
        if (DmmCommonUtil.isEmpty(searchText)) {
            return;
        }

        boolean isFree = mContentBinding.viewPager.getCurrentItem() == Define.TabENum.FREEVIDEO.getIndex() ? true : false;

        // Set arguments
        Bundle args = new Bundle();
        args.putString(BarcodeSearchListFragment.ARGUMENT_KEY_JAN_CODE, searchText);
        args.putBoolean(BarcodeSearchListFragment.ARGUMENT_KEY_IS_FREE_VIDEO_MODE, isFree);

        // show :BarcodeSearchListFragment
        BarcodeSearchListFragment barcodeSearchFragment = (BarcodeSearchListFragment) mFragmentManager
            .findFragmentByTag("tag_fragment_barcode_search_list");
        if (mFragmentManager.findFragmentByTag("tag_fragment_barcode_search_list") == null) {
            BarcodeSearchListFragment fragment = new BarcodeSearchListFragment();
            FragmentTransaction transaction = mFragmentManager.beginTransaction();

            fragment.setArguments(args);

            transaction.add(R.id.barcode_searchList_container, fragment, "tag_fragment_barcode_search_list");
            transaction.commit();
        } else {
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            barcodeSearchFragment.onReload(args);
            transaction.show(barcodeSearchFragment);
            transaction.commit();
        }
    }

    /**
     * フラグメントを開く.
     *
     * @param fragmentTag
     */
    public void showFragment(String fragmentTag) {
        Fragment fragment = mFragmentManager.findFragmentByTag(fragmentTag);
        if (fragment != null) {
            showFragment(fragment);
        }
    }

    /**
     * Plain commit, which throws if called after state has been saved; the navigation button uses
     * it only after a NavigationFragment was already added.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.show(fragment);
        transaction.commit();
    }

    /**
     * フラグメントを隠す.
     *
     * @param fragmentTag
     */
    public void hideFragment(String fragmentTag) {
        Fragment fragment = mFragmentManager.findFragmentByTag(fragmentTag);
        if (fragment != null) {
            hideFragment(fragment);
        }
    }

    public void hideFragment(Fragment fragment) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.hide(fragment);
        transaction.commit();
    }

    /**
     * フラグメントを削除.
     *
     * @param fragmentTag
     */
    public void removeFragment(String fragmentTag) {
        // Missing tags are ignored, so callers such as onTabChanged can remove the barcode list
        // without checking for it first.
        Fragment fragment = mFragmentManager.findFragmentByTag(fragmentTag);
        if (fragment != null) {
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            transaction.remove(fragment);
            transaction.commit();
        }
    }

    /**
     * R18情報を各タブに通知する.
     */
    protected void toggleAdultDisplay() {
        if (mVplayerBroadcastReceiver == null) {
            mVplayerBroadcastReceiver = new VplayerBroadcastReceiver();
        }
        Intent fragmentIntent = new Intent("broadcast_tab_fragment");
        fragmentIntent.putExtra("broadcast_action", "toggle_adult_display");
        sendOrderedBroadcast(fragmentIntent, null, mVplayerBroadcastReceiver, null, Activity.RESULT_OK, null, null);
    }

    /**
     * Returns the pager index, which callers compare with TabENum.getIndex values rather than menu
     * ids.
     */
    public int getCurrentTabId() {
        return mContentBinding.viewPager.getCurrentItem();
    }

    /**
     * Forwards the menu fragment's free video search string under content_list_serializable_key,
     * the same key the genre callback uses for a ContentListEntity.
     */
    @Override
    public void onClick(String freeVideoSearchString) {
        if (mVplayerBroadcastReceiver == null) {
            mVplayerBroadcastReceiver = new VplayerBroadcastReceiver();
        }
        Intent fragmentIntent = new Intent("broadcast_tab_fragment");
        fragmentIntent.putExtra("broadcast_action", "menu_fragment_button_clicked");

        Bundle bundle = new Bundle();
        bundle.putSerializable("content_list_serializable_key", freeVideoSearchString);
        fragmentIntent.putExtras(bundle);
        sendOrderedBroadcast(fragmentIntent, null, mVplayerBroadcastReceiver, null, Activity.RESULT_OK, null, null);
    }

    /**
     * Refreshes the navigation overlay, shows the search button only for R18 (true gives VISIBLE,
     * false gives GONE), and rebroadcasts the adult display toggle.
     */
    public void changeHeaderType(boolean isR18) {
        refreshNaviFragmentStatus();
        int searchVisibility = (isR18) ? View.VISIBLE : View.GONE;
        mController.setButtonItemVisibility(ToolbarController.ToolbarItemTag.SEARCH, searchVisibility);
        toggleAdultDisplay();
    }

    /**
     * Does nothing before init has set the fragment manager or when no NavigationFragment has been
     * added.
     */
    private void refreshNaviFragmentStatus() {
        if (mFragmentManager == null) {
            return;
        }

        Fragment fragment = mFragmentManager.findFragmentByTag("NavigationFragment");

        if (fragment instanceof NavigationFragment) {
            ((NavigationFragment) fragment).refreshNaviStateIfNeeded();
        }
    }
    /**
     * Sends the chosen genre as a serializable ContentListEntity with the
     * "genre_fragment_button_clicked" action.
     */
    @Override
    public void onClick(ContentListEntity contentListEntity) {
        if (mVplayerBroadcastReceiver == null) {
            mVplayerBroadcastReceiver = new VplayerBroadcastReceiver();
        }
        Intent fragmentIntent = new Intent("broadcast_tab_fragment");
        fragmentIntent.putExtra("broadcast_action", "genre_fragment_button_clicked");
        Bundle bundle = new Bundle();
        bundle.putSerializable("content_list_serializable_key", contentListEntity);
        fragmentIntent.putExtras(bundle);
        sendOrderedBroadcast(fragmentIntent, null, mVplayerBroadcastReceiver, null, Activity.RESULT_OK, null, null);
    }

    /**
     * Sends the requested fragment type so the receiving fragment can open the matching search
     * screen.
     */
    @Override
    public void onClickSearchWithType(UrlParser.FragmentType fragmentType) {
        if (mVplayerBroadcastReceiver == null) {
            mVplayerBroadcastReceiver = new VplayerBroadcastReceiver();
        }
        Intent fragmentIntent = new Intent("broadcast_tab_fragment");
        fragmentIntent.putExtra("broadcast_action", "genre_fragment_search_button_clicked");
        Bundle bundle = new Bundle();
        bundle.putSerializable("fragment_type_serializable", fragmentType);
        fragmentIntent.putExtras(bundle);
        sendOrderedBroadcast(fragmentIntent, null, mVplayerBroadcastReceiver, null, Activity.RESULT_OK, null, null);
    }

    /**
     * ツールバー(アクションバー)コントローラーのインスタンスを返す.
     *
     * @return
     */
    public ToolbarController getToolbarController() {
        return mController;
    }

    public void setOnSearchClickListener(SearchFragment.OnSearchClickListener onSearchClickListener) {
        mOnSearchClickListener = onSearchClickListener;

    }

    public void setOnContentListSearchClickListener(SearchFragment.OnContentListSearchClickListener onContentListSearchClickListener) {
        mOnContentListSearchClickListener = onContentListSearchClickListener;
    }

    /**
     * Closes search, then logs by tab: on free video only the adult flag matters; on the store an
     * empty string logs "search" and a non-empty one "keyword". For example, a store search for
     * "abc" with isAdult false logs Search_Store, com_search, keyword. Other tabs log nothing.
     */
    @Override
    public void onSearchClick(String searchString, boolean isAdult, String navi1, String navi2) {
        mController.getButtonItem(ToolbarController.ToolbarItemTag.SEARCH).setSelected(false);
        removeFragment("SearchFragment");

        // GA 送信
        AnalyticsManager analyticsManager = AnalyticsManager.getInstance((DMMApplication) getApplication());

        if(getCurrentTabId() == Define.TabENum.FREEVIDEO.getIndex()) { // 無料動画
            if (isAdult) {
                analyticsManager.sendEvent("Search_Free", "r18_search", "search");
            } else {
                analyticsManager.sendEvent("Search_Free", "com_search", "search");
            }
        } else if(getCurrentTabId() == Define.TabENum.STORE.getIndex()) { // ストア
            if (searchString == null || searchString.isEmpty()) {
                if(isAdult) {
                    analyticsManager.sendEvent("Search_Store", "r18_search", "search");
                } else {
                    analyticsManager.sendEvent("Search_Store", "com_search", "search");
                }
            } else {
                if(isAdult) {
                    analyticsManager.sendEvent("Search_Store", "r18_search", "keyword");
                } else {
                    analyticsManager.sendEvent("Search_Store", "com_search", "keyword");
                }
            }
        }

        if (mOnSearchClickListener != null) {
            mOnSearchClickListener.onSearchClick(searchString, isAdult, navi1, navi2);
        }
    }

    /**
     * Logs only on the store tab and only for adult searches: an empty searchstr logs "keyword"
     * and a non-empty one "search". Non-adult searches are forwarded without any event.
     */
    @Override
    public void onContentListSearchClick(ContentListEntity contentListEntity, boolean isAdult, String navi1, String navi2) {
        mController.getButtonItem(ToolbarController.ToolbarItemTag.SEARCH).setSelected(false);
        removeFragment("SearchFragment");

        // GA 送信
        AnalyticsManager analyticsManager = AnalyticsManager.getInstance((DMMApplication) getApplication());

        if(getCurrentTabId() == Define.TabENum.STORE.getIndex()) { // ストア
            if (DmmCommonUtil.isEmpty(contentListEntity.searchstr) && isAdult) {
                analyticsManager.sendEvent("Search_Store", "r18_search", "keyword");
            } else if (!DmmCommonUtil.isEmpty(contentListEntity.searchstr) && isAdult) {
                analyticsManager.sendEvent("Search_Store", "r18_search", "search");
            }
        }

        if (mOnContentListSearchClickListener != null) {
            mOnContentListSearchClickListener.onContentListSearchClick(contentListEntity, isAdult, navi1, navi2);
        }
    }

    /**
     * SearchFragment.
     */
    public void displaySwitchingSearchFragment(ToolbarController.ScreenType screenType, String navi1, String navi2) {
        if (mFragmentManager.findFragmentByTag("NavigationFragment") != null) {
            mController.getButtonItem(ToolbarController.ToolbarItemTag.NAVIGATION).setSelected(false);
            hideFragment("NavigationFragment");
        }

        if (mFragmentManager.findFragmentByTag("SearchFragment") != null) {
            removeFragment("SearchFragment");
        } else {
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            SearchFragment fragment = SearchFragment.newFragment(screenType, navi1, navi2);
            transaction.replace(R.id.fragment_container, fragment, fragment.getClass().getSimpleName());
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     *
     * @param actionName
     * @param tabId
     */
    private void sendTapBottomNaviEvent(String actionName, String tabId) {
        String r18Str = "r18"; //channelName is always r18

        /*
         * GA 送信.
         */
        if (!DmmCommonUtil.isEmpty(actionName)) {
            AnalyticsManager analyticsManager = AnalyticsManager.getInstance((DMMApplication) getApplication());
            analyticsManager.sendEvent(getString(R.string.ga_category_bottom_navi), String.format(actionName, r18Str), "");
        }

        /*
         * Firebase Analytics 送信.
         */
        if (!DmmCommonUtil.isEmpty(tabId)) {
            Bundle bundle = new Bundle();
            bundle.putString(getString(R.string.parameter_tab_id), String.format(tabId, r18Str));
            FirebaseUtil.sendEvent(getApplication(), getString(R.string.tap_bottom_navi), bundle);
        }
    }

    // 最新の速報と変わっているかどうかチェック
    private boolean isUpdatedAdvance(Advance remoteAdvance) {
        long latestId = NoticeUtil.getLatestAdvanceNoticeId(this);
        return remoteAdvance.getId() > latestId;
    }

    /**
     * True only when the remote id equals the stored latest id; stored 5 and remote 5 gives true,
     * remote 6 gives false.
     */
    private boolean isSameAsLatestAdvance(Advance remoteAdvance) {
        long latestId = NoticeUtil.getLatestAdvanceNoticeId(this);
        return remoteAdvance.getId() == latestId;
    }

    /**
     * True for the stored notice when it carries the always-show flag, which lets an already-read
     * notice be republished.
     */
    private boolean isLatestAdvanceWithAlwaysShow(Advance remoteAdvance) {
        long latestId = NoticeUtil.getLatestAdvanceNoticeId(this);
        return remoteAdvance.getId() == latestId && remoteAdvance.isAlwaysShowFlag();
    }

    /**
     * Ignores null notices and offline devices. Any pending reminder is cancelled and the reminder
     * value reset, so a reminder from an older notice cannot fire. A committed notice is saved and
     * used; otherwise the last saved one is used.
     */
    private void observeMaintenanceNotice() {
        FirestoreManager.getInstance().maintenanceNoticeLiveData.observe(this, notice -> {
            if (notice == null) {
                return;
            }

            if (!NetworkUtil.isOnline(this)) {
                return;
            }

            releaseMaintenanceNoticeTimer();
            resetMaintenanceNoticeShowingReminder();
            Maintenance maintenance;
            if (notice.isCommit()) {
                MaintenanceUtil.setLastMaintenance(this, notice);
                maintenance = notice;
            } else {
                maintenance = MaintenanceUtil.getLastMaintenance(this);
            }
            // Maintenance under way opens the maintenance screen. Maintenance in the
            // future, within its display window, schedules a reminder after getWaitingMsToStart.
            if (maintenance.isShowing()) {
                // Started for a result so the maintenance screen can end this activity through
                // RESULT_TERMINATE_APP.
                startActivityForResult(new Intent(this, MaintenanceActivity.class), Define.REQ_MAINTENANCE);
            } else if (maintenance.isValidDisplayDuration() && maintenance.isShowInFuture()) {
                initMaintenanceNoticeTimer();
                scheduleReminderToShowMaintenanceNotice(maintenance);
            }
        });
    }

    /**
     * Fired by the timer; it checks isShowing again at that moment and opens the maintenance
     * screen only when online and the window has begun.
     */
    private void observeMaintenanceNoticeShowingReminder() {
        maintenanceNoticeShowingReminderLiveData.observe(this, notice -> {
            if (notice == null) {
                return;
            }

            if (!NetworkUtil.isOnline(this)) {
                return;
            }

            if (notice.isShowing()) {
                startActivityForResult(new Intent(this, MaintenanceActivity.class), Define.REQ_MAINTENANCE);
            }
        });
    }

    private void initMaintenanceNoticeTimer() {
        maintenanceNoticeTimer = new Timer();
    }

    /**
     * Safe to call repeatedly: the null check skips an absent timer, and the field is cleared so
     * scheduleReminderToShowMaintenanceNotice sees no timer until a new one is created.
     */
    private void releaseMaintenanceNoticeTimer() {
        if (maintenanceNoticeTimer != null) {
            maintenanceNoticeTimer.cancel();
            maintenanceNoticeTimer.purge();
            maintenanceNoticeTimer = null;
        }
    }

    /**
     * Schedules a single task after getWaitingMsToStart milliseconds; Timer.schedule throws
     * IllegalArgumentException for a negative delay. The task runs on the timer's thread, which is
     * why it uses postValue.
     */
    private void scheduleReminderToShowMaintenanceNotice(final Maintenance notice) {
        if (maintenanceNoticeTimer != null) {
            maintenanceNoticeTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    maintenanceNoticeShowingReminderLiveData.postValue(notice);
                }
            }, notice.getWaitingMsToStart());
        }
    }

    /**
     * Posts null, which the reminder observer ignores, so a value delivered earlier is not
     * reprocessed by a later observer call.
     */
    private void resetMaintenanceNoticeShowingReminder() {
        maintenanceNoticeShowingReminderLiveData.postValue(null);
    }

    /**
     * Saves viewing history only while the purchased tab is current, because getTabItemFragment
     * returns null otherwise.
     */
    @Override
    public void onPlayStreaming(int libraryId) {
        if(getTabItemFragment(Define.TabENum.PURCHASED) instanceof PurchasedFragment)
            ((PurchasedFragment) getTabItemFragment(Define.TabENum.PURCHASED)).saveViewingHistory(libraryId);
    }

    /**
     * Passes the favourite change to the purchased list only while that tab is current.
     */
    @Override
    public void onFavoriteUpdated(int libraryId, boolean isFav) {
        if(getTabItemFragment(Define.TabENum.PURCHASED) instanceof PurchasedFragment)
            ((PurchasedFragment) getTabItemFragment(Define.TabENum.PURCHASED)).updateFavoriteStatus(libraryId, isFav);
    }

    @Override
    public void onClickSetting() {
        startActivity(new Intent(this, DlSettingPreferenceActivity.class));
    }

    /**
     * Replaces the detail container's content and adds a back stack entry, both under the
     * fragment's simple class name; onBackPressed finds the purchased detail by that name.
     * sharedView is not used.
     */
    @Override
    public void switchDetailFragment(Fragment fragment, View sharedView) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.detail_fragment_container, fragment, fragment.getClass().getSimpleName())
                .addToBackStack(fragment.getClass().getSimpleName())
                .commit();
    }

    @Override
    public void switchFragment(Fragment fragment, View sharedView, String actionBarTitle) {
    }

    @Override
    public void switchPurchasedSearch(boolean needShow) {

    }

    @Override
    public void showPurchasedTutorial() {
    }

    /**
     * True only when a PurchasedDetailFragment is present and resumed, the same condition
     * onBackPressed uses to hand back handling to it.
     */
    public boolean isPurchasedDetailResumed() {
        Fragment purchasedDetailFragment = getSupportFragmentManager().findFragmentByTag("PurchasedDetailFragment");
        return purchasedDetailFragment != null && purchasedDetailFragment.isResumed();
    }

    public boolean isPackageImagePagerResumed() {
        Fragment imagePagerFragment = getSupportFragmentManager().findFragmentByTag("ImagePagerFragment");
        return imagePagerFragment != null && imagePagerFragment.isResumed();
    }

    @Override
    public void setBadgeDownload() {
        // Adds one to the library tab badge; onTabChanged resets it when the library tab opens.
        DownloadBadgeManager.getInstance().incrementBadgeCount(Define.TabENum.MYLIBRARY.getTag());
    }

    @Override
    public void clearBadgePurchased() {
        // Removes one from the purchased badge, whose value setBadgePurchased otherwise overwrites
        // on resume with the count of running jobs.
        DownloadBadgeManager.getInstance().decrementBadgeCount(Define.TabENum.PURCHASED.getTag());
    }

    private void setDefaultStatusBar() {
        // On API 23 and above the status bar is made transparent and given dark icons; older
        // versions keep the theme's status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final Window window = getWindow();
            // 透明にする
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            int flag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            window.getDecorView().setSystemUiVisibility(flag);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Before API 26 the installer starts only if the non-market install setting is on, otherwise
     * the security settings prompt appears. From API 26 the installer starts directly. In both
     * cases the activity finishes when the update dialog has no close button.
     */
    @Override
    public void onInstallClicked(boolean isShowClosedButton) {
        viewModel.sendAnalyticsEvent(getString(R.string.dialog_auto_download_click_install));
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            if (canInstallNonMarketApp()) {
                launchInstaller();
                if(!isShowClosedButton) {
                    finish();
                }
            } else {
                launchSecuritySetting();
            }
        } else {
            launchInstaller();
            if(!isShowClosedButton) {
                finish();
            }
        }
    }

    /**
     * Reads the secure setting, treating a missing setting as 0, and returns true only for the
     * value 1.
     */
    private Boolean canInstallNonMarketApp() {
        int result = 0;
        try {
            result = Settings.Secure.getInt(getContentResolver(), Settings.Secure.INSTALL_NON_MARKET_APPS);
        } catch (Settings.SettingNotFoundException e) {
            // no action
        }

        return result == 1;
    }

    /**
     * Not cancelable; the only button opens security settings for a result, which onActivityResult
     * handles under REQ_PACKAGE_INSTALL_PERMISSION.
     */
    private void launchSecuritySetting() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.permission_dialog_allow_install_package_title);
        builder.setPositiveButton(R.string.dialog_permission_setting, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_SECURITY_SETTINGS);
                // The result returns to onActivityResult.
                startActivityForResult(intent, Define.REQ_PACKAGE_INSTALL_PERMISSION);
            }
        });
        builder.setCancelable(false).show();
    }

    /**
     * Gets the downloaded APK's URI for this package and opens it as a package archive with read
     * permission granted. A null URI or a missing installer activity does nothing.
     */
    private void launchInstaller() {
        if(getApplicationContext() != null) {
            Uri uri = DownLoadApkHelper.INSTANCE.installedApkUri(getApplicationContext(), "com.galratix.app.vplayer");
            if (uri != null) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // do nothing
                }
            }
        }
    }

    /**
     * Skipped while finishing or when the layout has no hit-plus fragment.
     */
    public void setHitPlusCount(int hitPlus) {
        if (isFinishing()){
            return;
        }
        HitPlusContentsFragment fragment = (HitPlusContentsFragment) getSupportFragmentManager().findFragmentById(R.id.hit_plus_fragment);
        if(fragment == null) return;

        fragment.setCount(hitPlus);
    }

    public void hideHitPlusCount() {
        if (isFinishing()){
            return;
        }
        HitPlusContentsFragment fragment = (HitPlusContentsFragment) getSupportFragmentManager().findFragmentById(R.id.hit_plus_fragment);
        if(fragment == null) return;
        fragment.hide();
    }

    /**
     * Passed on only while the monthly tab is current.
     */
    @Override
    public void onClickHitTextClick() {
        if (getTabItemFragment(Define.TabENum.MONTHLY) instanceof MonthlyFragment)
            ((MonthlyFragment)getTabItemFragment(Define.TabENum.MONTHLY)).onClickHitTextClick();
    }

    /**
     * Any status other than DONE, including FETCHING and FAILED, is reported as "none".
     */
    private void sendPurchasedCachingStatus() {
        PurchasedCachingStatus status = PurchasedCachePreferenceEntity.getStatus(getApplicationContext());
        Bundle bundle = new Bundle();
        bundle.putString(
                getString(R.string.analytics_status_select),
                (PurchasedCachingStatus.DONE == status) ?
                        "done" : "none"
        );
        AnalyticsUtil.sendLogEvent(
                getApplicationContext(),
                getString(R.string.analytics_purchased_fetch_all_status),
                bundle
        );
    }

    public void showPurchasedList() {
        if (isFinishing()) {
            return;
        }
        mContentBinding.viewPager.setCurrentItem(Define.TabENum.PURCHASED.getIndex(), false);
    }

    /**
     * Reached when a dialog closes without its own transition; it falls back to the purchased tab
     * unless the activity is finishing.
     */
    @Override
    public void dismissWithoutTransition() {
        showPurchasedList();
    }

    /**
     * Returns true only when the permission request was actually launched: API 33 or above,
     * POST_NOTIFICATIONS not granted, and no rationale to show. Callers run setUpSaleInfo directly
     * when it returns false and otherwise leave that to the launcher callback, so it runs once
     * either way.
     */
    private boolean showNotificationPermission() {
        boolean ret = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                != PackageManager.PERMISSION_GRANTED) {

                if (!shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    ret = true;
                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
                }
            }
        }
        return ret;
    }

    /**
     * Registered in a field initializer, which runs while the activity is being constructed; the
     * launcher has to be registered before the activity is started. The callback ignores isGranted
     * and always continues with setUpSaleInfo.
     */
    private ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                setUpSaleInfo();
            });

    /**
     * If IsFirstStartKey has already been stored as false, only the startup tab is reapplied. On
     * first start the install is reported, the flag stored as false, and the setting dialog shown
     * with false; that dialog's dismissal later reaches onDismiss.
     */
    private void setUpSaleInfo() {
        SharedPreferences pref = getSharedPreferences("IsFirstStartKey", Context.MODE_PRIVATE);
        if (!pref.getBoolean("IsFirstStartKey", true)) {
            DisplaySettingUtil.getStartupScreenType(getApplicationContext());
            changeTab();
        } else {
            AnalyticsManager analyticsManager = AnalyticsManager.getInstance((DMMApplication) getApplication());
            analyticsManager.sendScreenName("Installed");

            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean("IsFirstStartKey", false).apply();

            SettingDialogFragment.show(getSupportFragmentManager(), false);
        }
    }

    /**
     * Both branches read selectedList.get(0), so an empty list throws IndexOutOfBoundsException.
     * With the first-content flag, the chosen label is mapped to a startup screen and the header
     * set to R18 before the permission step. Otherwise the first entry decides push notifications,
     * the startup tab is applied and overlay permission requested.
     */
    @Override
    public void onDismiss(boolean isFirstOpenContent, List<String> selectedList) {
        if (isFirstOpenContent) {
            String selected = selectedList.get(0);
            if (selected.equals(getString(R.string.setting_dialog_first_view_free))) {
                DisplaySettingUtil.setStartupScreenType(getApplicationContext(), DisplaySettingUtil.STARTUP_SCREEN_TYPE.FREE_MOVIE_SCREEN);
            } else if (selected.equals(getString(R.string.setting_dialog_first_view_store))) {
                DisplaySettingUtil.setStartupScreenType(getApplicationContext(), DisplaySettingUtil.STARTUP_SCREEN_TYPE.STORE_SCREEN);
            } else if (selected.equals(getString(R.string.setting_dialog_first_view_purchase))) {
                DisplaySettingUtil.setStartupScreenType(getApplicationContext(), DisplaySettingUtil.STARTUP_SCREEN_TYPE.PURCHASED_SCREEN);
            } else if (selected.equals(getString(R.string.setting_dialog_first_view_my_library))) {
                DisplaySettingUtil.setStartupScreenType(getApplicationContext(), DisplaySettingUtil.STARTUP_SCREEN_TYPE.DOWNLOADED_SCREEN);
            } else if (selected.equals(getString(R.string.setting_dialog_first_view_monthly))) {
                DisplaySettingUtil.setStartupScreenType(getApplicationContext(), DisplaySettingUtil.STARTUP_SCREEN_TYPE.MONTHLY_SCREEN);
            }
            changeHeaderType(true);
            if (! showNotificationPermission()) {
                setUpSaleInfo();
            }
        } else {
            DMMNotificationManager dmmNotificationManager = DMMNotificationManager.getInstance(getApplicationContext());
            String isPush = getString(R.string.setting_push_dialog_allow);
            dmmNotificationManager.setAdultNotification(selectedList.get(0).equals(isPush));
            DisplaySettingUtil.getStartupScreenType(getApplicationContext());
            changeTab();
            requestSystemOverlayPermission();
        }
    }

    /**
     * Swaps the purchased tab's icon between the progress drawable and the tab's normal icon.
     */
    private void setLoadingIconOnBottomNavigation(boolean flag) {
        int resId;
        resId = Define.TabENum.PURCHASED.getResId();
        if (flag) {
            resId = R.drawable.progress;
        }
        mContentBinding.bottomTab.getMenu().findItem(R.id.tab_purchased).setIcon(resId);
    }

    /**
     * While the free video tab is current, any FreeVideoFragment among the activity's fragments
     * gets the touch first, and a true return consumes it; all other touches go through default
     * dispatch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        if (!fragmentList.isEmpty()) {
            for (Fragment fragment : fragmentList) {
                if((mContentBinding.viewPager.getCurrentItem() == Define.TabENum.FREEVIDEO.getIndex()) && (fragment instanceof FreeVideoFragment)) {
                    if(((FreeVideoFragment) fragment).onTouch(ev)){
                        return true;
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Calls the default dispatch directly, skipping the free video check in this class's
     * dispatchTouchEvent override.
     */
    public void handleEvent(MotionEvent event) {
        super.dispatchTouchEvent(event);
    }

    /**
     * find the current Tab shown in Main screen
     * @param selectedTab
     * @return null mean that find nothing
     * a fragment instance means that find the fragment containing inside ViewPager2 by its class
     */
    private Fragment getTabItemFragment(Define.TabENum selectedTab) {
        // Returns null unless the requested tab is current, which is why the callers that use it
        // act only on the visible tab.
        if(mContentBinding.viewPager.getCurrentItem() != selectedTab.getIndex()) {
            return null;
        }

        if(getSupportFragmentManager().getFragments().isEmpty()) {
            return null;
        }

        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            // Matches the exact class from TabENum.getFragmentClass, so an instance of a subclass
            // would not be found.
            if (fragment.getClass() == selectedTab.getFragmentClass()) {
                return fragment;
            }
        }
        return null;
    }
}
