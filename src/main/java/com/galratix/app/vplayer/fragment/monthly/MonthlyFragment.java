/*
 * Hosts the monthly tab, which is a set of child list fragments swapped in and out of one
 * container through the child FragmentManager, plus the detail and app-launch dialogs opened from
 * their items. Navigation requests from list clicks, broadcasts and child fragments go through
 * sendMessage into a ConcreteHandler, whose processMessage callback maps each message code to
 * changeFragment, showMonthlyDetail or a back stack clear. onResume checks login, registers two
 * broadcast receivers, attaches and resumes the handler, and resets the screen when the account or
 * the adult-content setting has changed; onPause undoes the registrations and pauses the handler.
 * Item taps fetch the server time and a detail API response before a detail dialog fragment is
 * added.
 */
package com.galratix.app.vplayer.fragment.monthly;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.connection.core.DmmApiError;
import com.galratix.app.connection.core.DmmListener;
import com.galratix.app.connection.core.DmmRequestHolder;
import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;
import com.galratix.app.fragment.dialog2.BaseDialogFragment2;
import com.galratix.app.util2.ToastUtil;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.activity.LoginViewModel;
import com.galratix.app.vplayer.activity.LoginViewModelFactory;
import com.galratix.app.vplayer.activity.MainActivity;
import com.galratix.app.vplayer.connection.CategoryFilterType;
import com.galratix.app.vplayer.connection.GetLiveOnDemandDetailConnection;
import com.galratix.app.vplayer.connection.GetMonthlyDetailConnection;
import com.galratix.app.vplayer.connection.ServiceFilterType;
import com.galratix.app.vplayer.define.Define;
import com.galratix.app.vplayer.entity.ContentListEntity;
import com.galratix.app.vplayer.entity.MonthlyListEntity;
import com.galratix.app.vplayer.entity.connection.GetLiveOnDemandDetailEntity;
import com.galratix.app.vplayer.entity.connection.GetMonthlyDetailEntity;
import com.galratix.app.vplayer.fragment.MonthlyDetailDialogFragment;
import com.galratix.app.vplayer.fragment.detail.DetailMonthlyFragment;
import com.galratix.app.vplayer.fragment.search.GenreFragment;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyRankingList;
import com.galratix.app.vplayer.handler.ConcreteHandler;
import com.galratix.app.vplayer.listener.MonthlyBookmarkClickEventListener;
import com.galratix.app.vplayer.listener.MonthlyFragmentListener;
import com.galratix.app.vplayer.parts.monthly.MonthlyItem;
import com.galratix.app.vplayer.parts.monthly.MonthlyItemImpl;
import com.galratix.app.vplayer.parts.monthly.MonthlyMovieImpl;
import com.galratix.app.vplayer.parts.search.SearchListItem;
import com.galratix.app.vplayer.parts.store.FloorData;
import com.galratix.app.vplayer.receiver.VplayerBroadcastReceiver;
import com.galratix.app.vplayer.utility.AppUtil;
import com.galratix.app.vplayer.utility.DialogHelper;
import com.galratix.app.vplayer.utility.FirebaseUtil;
import com.galratix.app.movieplayer.utility.ImageUtil;
import com.galratix.app.vplayer.utility.SearchHistoryUtils;
import com.galratix.app.vplayer.utility.TimeUtil;
import com.galratix.app.vplayer.utility.ToolbarController;
import com.galratix.app.vplayer.utility.UrlParser;
import com.galratix.app.vplayer.utility.preference.ContentsDisplayUtil;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.android.support.AndroidSupportInjection;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

/**
 * 月額動画のフラグメント.
 */
public class MonthlyFragment extends Fragment implements AdapterView.OnItemClickListener
        , MonthlyFragmentListener
        , GenreFragment.OnClickGenreListener
        , MonthlyBookmarkClickEventListener
        , BaseDialogFragment2.DialogListener2
        , ConcreteHandler.MessageProcessor {

    /**
     * Injected by AndroidSupportInjection.inject in onCreate, so it is null before then. isLogin
     * reads it through getDMMAuthHostService to decide whether navigation may proceed.
     */
    @Inject
    DMMAuthHostService dmmAuthHostService;
    /**
     * Source of the exploit id that onResume compares against mMemberId to detect an account
     * switch, and of the view-limit status sent with detail requests and stored in new channel
     * items.
     */
    @Inject
    UserSecretsHostService userSecretsHostService;

    /**
     * Used once in init to build mLoginViewModel. Because init passes this fragment as the
     * ViewModelStoreOwner, the view model is scoped to this fragment.
     */
    @Inject
    LoginViewModelFactory mLoginViewModelFactory;

    /**
     * callLogin triggers login through it, and observe listens to its result LiveData. Both depend
     * on init having run first.
     */
    private LoginViewModel mLoginViewModel;
    /**
     * ファクトリーメソッドです.
     *
     * @return インスタンス.
     */
    public static MonthlyFragment newInstance() {
        // Takes no arguments. All setup, including child fragment creation and the first
        // navigation message, happens later in onCreate through init.
        return new MonthlyFragment();
    }

    /**
     * android.intent.action.VIEW の Request Code
     */
    private static final int REQ_APP_LAUNCH_DIALOG = 100;
    /**
     * The child fragment tags serve two purposes. initFragment uses them to look up fragments that
     * survived recreation, and changeFragment passes the same tags to replace. If a tag changes in
     * only one of those places, initFragment creates a second instance instead of reusing the
     * existing one.
     */
    private static final String TAG_MONTHLY = "monthly_fragment";

    private static final String TAG_DREAM = "dream_fragment";

    private static final String TAG_MONTHLY_MOVIE_LIST = "monthly_movie_list_fragment";

    private static final String TAG_GENERAL_MONTHLY = "general_monthly_fragment";

    private static final String TAG_BOOKMARK = "bookmark_fragment";

    private static final String TAG_SEARCH_LIST = "monthly_search_list_fragment";

    /**
     * Passed to add in showMonthlyDetail only. Nothing in this class looks a fragment up by this
     * tag.
     */
    private static final String TAG_MONTHLY_DETAIL = "monthly_detail_fragment";

    /**
     * Shared by the monthly detail and live-on-demand detail requests. Each call site passes it to
     * cancelAll before connecting, so requests already registered under this tag are cancelled
     * before the new one is sent.
     */
    private static final String CONN_DETAIL_TAG = "detail";

    /**
     * 月額検索の最大件数.
     */
    private static final int MAX_SEARCH_HISTORY_COUNT = 10;

    /**
     * アプリ起動ダイアログで開くURI.
     */
    private String mUri;

    /**
     * Only dismissProgress reads this field, and it treats null or a dialog that is not showing as
     * nothing to do.
     */
    private ProgressDialog mProgressDialog;

    /**
     * Application context taken in init. It is used for toasts, connections and history writes, so
     * async callbacks use it rather than the activity.
     */
    private Context mContext;
    /**
     * Singleton obtained in init. setData is called when a channel is chosen, and its shopName,
     * isAdultContent, isAKSContent and dreamChannelShopName later decide the detail API name and
     * parameters.
     */
    private MonthlyFragmentData mMonthlyFragmentData;
    /**
     * Built in init from ImageUtil's shared cache and a new request queue. The same loader is
     * handed to every detail dialog fragment this class creates.
     */
    private ImageLoader mImageLoader;
    /**
     * Unlike the other child lists, changeFragment replaces this with a fresh instance on each
     * search navigation. showSearchListFragment reloads it in place when it is still visible.
     */
    private MonthlySearchListFragmentImpl mSearchListFragment;
    /**
     * A new receiver object is created and registered on every onResume, and the current one is
     * unregistered in onPause.
     */
    private VplayerBroadcastReceiver broadCastReceiverForDreamCH;
    /**
     * All navigation goes through this handler. sendMessage queues a message, and processMessage
     * does the work once the handler has been resumed with this fragment as its processor.
     */
    private final ConcreteHandler handler = new ConcreteHandler();
    /**
     * Nothing posts to this handler in this class. onPause clears its callbacks and messages.
     */
    private final Handler mHandler = new Handler();


    /**
     * onResponse dismisses the progress dialog only while this is true. It is set false in init
     * and before each routing send in the tab broadcast receiver, and setIsDismissProgress lets
     * callers turn it on.
     */
    private boolean isDismissProgress;

    /**
     * ログイン状態が切り替わったことを通知するためのBroadcastReceiver.
     */
    private VplayerBroadcastReceiver mLoginSuccessBroadcastReceiver;

    /**
     * ログイン画面を表示済みかの状態を保持します.
     * 二重にログイン画面が表示されるのを防ぎます.
     */
    private boolean mIsShowLoginActivity;

    // Fragment
    private FragmentManager mFragmentManager;
    /**
     * One instance of each child list is created or recovered in initFragment and reused for every
     * later navigation. changeFragment only updates its arguments before showing it again.
     */
    private MonthlyListFragmentImpl mMonthlyFragment;
    private DreamChannelFragmentImpl mDreamChannelFragment;
    private MonthlyMovieListFragmentImpl mMovieListFragment;
    private MonthlyGeneralMovieListFragmentImpl mGeneralMonthlyFragment;
    private MonthlyBookMarkListFragmentImpl mBookMarkFragment;

    /**
     * Created once in setBackButtonCallback with this fragment as lifecycle owner. It is enabled
     * on each onResume, disabled in onPause and removed in onDestroy.
     */
    private OnBackPressedCallback mBackPressedCallback;

    /**
     * 画面表示時にログイン確認を行うかを判定するflg.
     */
    private boolean mIsLoginCall = true;

    /**
     * エラーコードの接頭辞: 21xx.
     */
    public static final String ERROR_BASE_CODE = "21";

    /**
     * Exploit id captured in init. onResume compares it against the current value to detect that
     * another account logged in, then resets the stack and reloads the root list.
     */
    private String mMemberId;

    /**
     * Value of the adult-content-invisible setting at the last check. onResume clears the screen
     * when the setting no longer matches this value, then stores the new value.
     */
    private boolean mIsAdultContentsInvisiblePrevious;

    /**
     * service filter type.
     */
    private ServiceFilterType mServiceFilterType = ServiceFilterType.ALL;

    /**
     * Main filter type.
     */
    private CategoryFilterType mCategoryFilterType = CategoryFilterType.ALL;

    /**
     * A null value means no bookmarks are loaded, and bookMarkContainsKey then answers false for
     * any id. clearBookMarkList returns the field to null.
     */
    private HashSet<String> mBookMarkList;
    /**
     * ログイン要求を受け取るBroadcastReceiver.
     */
    private final VplayerBroadcastReceiver mLoginRequestBroadcastReceiver
            = new VplayerBroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // An intent sent without an action has a null action. Checking it first keeps equals
            // from being called on null.
            if (intent.getAction() == null) {
                return;
            }
            // "show_login" is the only action handled. callLogin's own guard prevents a second
            // login launch while one is pending.
            if (intent.getAction().equals("show_login")) {
                callLogin();
            }
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection must come before init, because init reads mLoginViewModelFactory and
        // userSecretsHostService.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
        // init also queues the root list message while the handler is paused, so the root list is
        // shown only after onResume resumes the handler.
        init();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching. The layout must contain fragment_monthly_container, which
        // every transaction in this class targets.
        return inflater.inflate(R.layout.fragmentgroup_monthly, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observing starts here rather than in onCreate because observe needs
        // getViewLifecycleOwner. That owner only exists once the view is created, and it detaches
        // the observers when the view is destroyed.
        observe();


    }

    /**
     * ログイン状態を確認し、未ログインの場合はログインする.
     */
    private void chkLogin() {
        // Routes to alreadyLogin, which does nothing, or to yetLogin, which resets navigation and
        // starts login.
        if (isLogin()) {
            alreadyLogin();
        } else {
            yetLogin();
        }
    }

    /**
     * ログイン済みかを返却します.
     *
     * @return ログイン済み
     */
    private boolean isLogin() {
        return this.getDMMAuthHostService().isLogin();
    }

    /**
     * ログインプロセス.
     */
    private void alreadyLogin() {
    }

    /**
     * 未ログインプロセス.
     */
    private void yetLogin() {
        // Marks the root list as having started login, clears a movie or dream channel list
        // showing in the container, and queues a return to the root list before calling callLogin.
        // When the back stack is empty, only the flag and the login call apply.
        if (mMonthlyFragment != null) {
            mMonthlyFragment.alreadyCallLoginActivity = true;
        }
        if (mFragmentManager.getBackStackEntryCount() > 0) {
            if (mFragmentManager.findFragmentById(R.id.fragment_monthly_container)
                    instanceof MonthlyMovieListFragmentImpl
                    || mFragmentManager.findFragmentById(R.id.fragment_monthly_container)
                    instanceof DreamChannelFragmentImpl) {
                ((MonthlyFragmentInterface) mFragmentManager
                        .findFragmentById(R.id.fragment_monthly_container)).clear();
            }
            // Queued through the handler rather than popped directly, so it runs in order with any
            // navigation messages already pending.
            sendMessage(Define.WHAT_MONTHLY_FRAGMENT_CLEAR_BACK_STACK, new Bundle());
        }
        callLogin();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables the back callback that onPause disabled, or creates it on the first resume.
        setBackButtonCallback();
        // ログイン確認用
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("show_login");
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out of this receiver. It is
        // unregistered again in onPause, so register and unregister must stay paired.
        ContextCompat.registerReceiver(
                requireActivity(),
                mLoginRequestBroadcastReceiver,
                intentFilter,
                ContextCompat.RECEIVER_NOT_EXPORTED);

        // mIsLoginCall starts true. After a login result is observed it ends up false on both
        // paths: success clears it in onLoginResult, and failure sets it true there and then false
        // through setCheckLogin. Later resumes therefore skip this check until setCheckLogin(true)
        // is called.
        if (mIsLoginCall) {
            chkLogin();
        }
        // The processor is attached before resume is called, so queued navigation messages are
        // dispatched to processMessage from this point.
        handler.setMessageProcessor(this);
        handler.resume();
        // onLoginResult sends an ordered broadcast with this same action. Priority 500 orders this
        // receiver against others for ordered delivery, but it ignores that broadcast's
        // "toggle_login_display" value because it handles only the two actions below.
        IntentFilter broadCastReceiverForDreamCHFilter = new IntentFilter("broadcast_tab_fragment");
        broadCastReceiverForDreamCHFilter.setPriority(500);

        broadCastReceiverForDreamCH = new VplayerBroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                // The sub-action is carried in the "broadcast_action" extra, not in the intent
                // action, because every tab broadcast shares the action "broadcast_tab_fragment".
                String action = intent.getStringExtra("broadcast_action");
                if ("show_monthly_list".equals(action)) {
                    Bundle extra = intent.getExtras();
                    // An incomplete request (no extras, no floor data, or a null or empty title)
                    // only returns to the root list by popping entry 0 inclusively, and no new
                    // screen is opened.
                    if (extra == null
                            || extra.getSerializable("floordata_serializable_key") == null
                            || intent.getStringExtra("monthly_title") == null
                            || intent.getStringExtra("monthly_title").isEmpty()) {

                        if (mFragmentManager.getBackStackEntryCount() > 0) {
                            FragmentManager.BackStackEntry entry = mFragmentManager.getBackStackEntryAt(0);
                            mFragmentManager.popBackStack(
                                    entry.getId(),
                                    FragmentManager.POP_BACK_STACK_INCLUSIVE);

                        }
                        return;
                    }
                    // Before opening the new list, the reused list fragments are cleared and the
                    // stack is popped back to root, so the new list sits directly on top of the
                    // root list.
                    if (mFragmentManager.getBackStackEntryCount() > 0) {
                        if (mMonthlyFragment != null) {
                            mMovieListFragment.clear();
                            mMovieListFragment.resetConnectFlg();
                        }

                        if (mGeneralMonthlyFragment != null) {
                            mGeneralMonthlyFragment.clear();
                        }

                        FragmentManager.BackStackEntry entry = mFragmentManager.getBackStackEntryAt(0);
                        mFragmentManager.popBackStack(
                                entry.getId(),
                                FragmentManager.POP_BACK_STACK_INCLUSIVE);

                    }

                    // extra cannot be null here, because the guard above returns when it is
                    // missing.
                    final FloorData floorDataSerializable = (FloorData) extra.getSerializable("floordata_serializable_key");
                    // A floor whose navi2 equals "dream" is routed to the dream channel list
                    // below. getNavi2 returning null would throw here.
                    boolean isDreamChannel = floorDataSerializable.getNavi2().equals("dream");

                    String monthlyTitle = intent.getStringExtra("monthly_title");

                    // Builds the same item type that a tap on the root list produces, from the
                    // floor's navigation values, adult flag, title and current view-limit status,
                    // so both entry paths can share the same routing.
                    final MonthlyItemImpl item = new MonthlyItemImpl(new MonthlyListEntity(floorDataSerializable.getNavi1(),
                            floorDataSerializable.getNavi2(), floorDataSerializable.getNavi3(), isDreamChannel, floorDataSerializable.isAdult(), monthlyTitle, userSecretsHostService.getViewLimitStatus()));

                    // The shared data is updated before sending, so later detail requests use this
                    // channel's shop settings.
                    mMonthlyFragmentData.setData(item);

                    final Bundle bundle = new Bundle();
                    bundle.putSerializable(MonthlyItemImpl.KEY_SERIALIZABLE, item);

                    // Routing: dream channel goes to the dream channel list, adult goes to the
                    // movie list, everything else goes to the general list. isDismissProgress
                    // is cleared before each send, so onResponse leaves the progress dialog alone.
                    if (item.isDreamCh()) {
                        isDismissProgress = false;
                        sendMessage(Define.WHAT_FRAGMENT_MONTHLY_ADULT_DREAM, bundle);
                    } else if (item.isAdult()) {
                        isDismissProgress = false;
                        sendMessage(Define.WHAT_FRAGMENT_MONTHLY_ADULT, bundle);
                    } else {
                        // Only "grod" floors get filtering params. For example, a floor with shop
                        // name "grod" and group name G leaves the item with params {"group": G},
                        // which travel to the general list inside the serialized item.
                        if (floorDataSerializable.getShopName().equals("grod")) {
                            final Map<String, String> params = new ArrayMap<>();
                            params.put("group", floorDataSerializable.getGroupName());

                            item.setFilteringParams(params);
                        }
                        isDismissProgress = false;
                        sendMessage(Define.WHAT_FRAGMENT_MONTHLY_48, bundle);
                    }
                } else if ("show_monthly_channel_list".equals(action)) {
                    // Pops to root in the same way as above, then reloads the root list even when
                    // the stack was already empty.
                    if (mFragmentManager.getBackStackEntryCount() > 0) {
                        if (mMonthlyFragment != null) {
                            mMovieListFragment.clear();
                            mMovieListFragment.resetConnectFlg();
                        }

                        if (mGeneralMonthlyFragment != null) {
                            mGeneralMonthlyFragment.clear();
                        }

                        FragmentManager.BackStackEntry entry = mFragmentManager.getBackStackEntryAt(0);
                        mFragmentManager.popBackStack(
                                entry.getId(),
                                FragmentManager.POP_BACK_STACK_INCLUSIVE);



                    }

                    if (mMonthlyFragment != null) {
                        mMonthlyFragment.onReload();
                    }
                }
            }
        };
        // The new receiver is registered here each time, and onPause unregisters it, so resume and
        // pause must stay balanced.
        ContextCompat.registerReceiver(
                requireActivity(),
                broadCastReceiverForDreamCH,
                broadCastReceiverForDreamCHFilter,
                ContextCompat.RECEIVER_NOT_EXPORTED);


        if (!DmmCommonUtil.isEmpty(mMonthlyFragment)) {
            // Clears the flag that onBackPressed set, so the root list sees a normal resume.
            mMonthlyFragment.isBack = false;
        }
        if (!DmmCommonUtil.isEmpty(mFragmentManager)) {

            if (isLogin()) {
                // A different exploit id means another account is now logged in. The id is stored,
                // the dream channel flag is reset, the stack is cleared, and the root list is
                // reloaded when it is showing. If the id matches, only the adult setting is
                // compared.
                if (!mMemberId.equals(userSecretsHostService.fetchUserSecrets().getExploitId())) {
                    mMemberId = userSecretsHostService.fetchUserSecrets().getExploitId();
                    mDreamChannelFragment.alreadyShow = false;
                    clearViewAndBackStack();
                    if (mFragmentManager.findFragmentById(R.id.fragment_monthly_container)
                            instanceof MonthlyListFragmentImpl) {
                        ((MonthlyListFragmentImpl) mFragmentManager
                                .findFragmentById(R.id.fragment_monthly_container))
                                .onReload();
                    }
                } else {
                    // Detects a change to the adult-content visibility setting made while this tab
                    // was away, and clears the stack so lists built under the old setting are
                    // discarded.
                    if (ContentsDisplayUtil.isAdultContentsInvisible(requireActivity().getApplicationContext())
                            != mIsAdultContentsInvisiblePrevious) {
                        clearViewAndBackStack();
                        mIsAdultContentsInvisiblePrevious =
                                ContentsDisplayUtil.isAdultContentsInvisible(requireActivity().getApplicationContext());
                    }
                }
            } else {
                // When logged out, any pushed screens are dropped by queueing a return to root.
                if (mFragmentManager.getBackStackEntryCount() > 0) {
                    sendMessage(Define.WHAT_MONTHLY_FRAGMENT_CLEAR_BACK_STACK, new Bundle());
                }
            }

            // In the logged-in case, mMemberId has already been updated above, so this mainly
            // fires when logged out and the stored id differs from the current one while the root
            // list is showing.
            if (mFragmentManager.findFragmentById(R.id.fragment_monthly_container)
                    instanceof MonthlyListFragmentImpl
                    && !mMemberId.equals(userSecretsHostService.fetchUserSecrets().getExploitId())) {
                mMemberId = userSecretsHostService.fetchUserSecrets().getExploitId();
                mDreamChannelFragment.alreadyShow = false;
                mMonthlyFragment.onReload();
            }
        }

        // Resets the per-visit flags on the root list and the dream channel list so the next
        // navigation starts fresh.
        if (!DmmCommonUtil.isEmpty(mMonthlyFragment)) {
            mMonthlyFragment.alreadyCallLoginActivity = false;
            mDreamChannelFragment.alreadyShow = false;
        }

        setHeaderPartsListener();
    }

    @Override
    public void onPause() {
        // The back callback is disabled first, so back presses go to other handlers while paused.
        // Both receivers registered in onResume are unregistered here, because unregistering a
        // receiver that is not registered throws.
        mBackPressedCallback.setEnabled(false);
        requireActivity().unregisterReceiver(mLoginRequestBroadcastReceiver);
        handler.pause();
        mHandler.removeCallbacksAndMessages(null);
        requireActivity().unregisterReceiver(this.broadCastReceiverForDreamCH);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // mBackPressedCallback is null when onResume never ran. remove detaches it from the
        // activity's dispatcher.
        if (mBackPressedCallback != null) {
            mBackPressedCallback.remove();
        }

        super.onDestroy();
    }

    @Override
    public void onClick(final ContentListEntity entity) {

    }

    @Override
    public void onClickSearchWithType(UrlParser.FragmentType type) {

    }

    /**
     * The callback is added only on the first call, with this fragment as lifecycle owner. Later
     * calls only re-enable it, which avoids stacking duplicate callbacks.
     */
    private void setBackButtonCallback() {
        if (mBackPressedCallback == null) {
            mBackPressedCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    onBackPressed();
                }
            };
            requireActivity().getOnBackPressedDispatcher()
                    .addCallback(this, mBackPressedCallback);
        } else {
            mBackPressedCallback.setEnabled(true);
        }

    }

    public void setHeaderPartsListener() {

    }

    /**
     * Handles back inside the tab. It returns early when MainActivity reports it is handling back
     * itself. It resets connection flags, resets the filters when leaving a movie list, and
     * deselects the toolbar star and reloads the movie list when leaving bookmarks. It pops one
     * screen unless the root list is showing; at the root it shows the finish dialog instead.
     */
    private void onBackPressed() {

        MainActivity mainActivity = (MainActivity) getActivity();
        if (mainActivity == null || mainActivity.isOnBackPressed()) {
            return;
        }
        mMovieListFragment.resetConnectFlg();
        mGeneralMonthlyFragment.resetConnectFlg();
        mMonthlyFragment.isBack = true;
        if (mFragmentManager != null) {
            if (mFragmentManager.findFragmentById(R.id.fragment_monthly_container)
                    instanceof MonthlyMovieListFragmentImpl) {
                // Leaving the movie list restores the default service and category filters, so the
                // next visit starts unfiltered.
                setServiceFilterTyped(ServiceFilterType.FANZATV);
                setCategoryFilterType(CategoryFilterType.ALL);
            }
        }

        if (mFragmentManager != null) {
            if (mFragmentManager.findFragmentById(R.id.fragment_monthly_container)
                    instanceof MonthlyBookMarkListFragmentImpl) {
                // ツールバー お気に入りボタンの選択を解除
                mainActivity
                    .getToolbarController()
                    .getButtonItem(ToolbarController.ToolbarItemTag.FAV_STAR)
                    .setSelected(false);
                // The movie list sits beneath the bookmark list, so it is looked up by tag and
                // reloaded once the bookmarks are gone.
                MonthlyMovieListFragmentImpl movieListFragment
                        = (MonthlyMovieListFragmentImpl) mFragmentManager
                                .findFragmentByTag(TAG_MONTHLY_MOVIE_LIST);
                if (movieListFragment != null) {
                    movieListFragment.onReload(false);
                }
            }
        }

        if (mFragmentManager != null
                && !(mFragmentManager.findFragmentById(R.id.fragment_monthly_container)
                instanceof MonthlyListFragmentImpl)) {
            // A movie list being popped is cleared first, because the same instance is reused on
            // the next visit.
            if (mFragmentManager.findFragmentById(R.id.fragment_monthly_container)
                    instanceof MonthlyMovieListFragmentImpl) {
                ((MonthlyFragmentInterface) mFragmentManager
                        .findFragmentById(R.id.fragment_monthly_container)).clear();
            }
            mFragmentManager.popBackStack();
            // popBackStack only enqueues the pop, so the count still includes the popped entry.
            // With 3 entries, backStackCount becomes 2, pending transactions are executed, and
            // onResume is called directly on the fragment now in the container so it refreshes.
            // When the pop returns to root, the count is 0 and this step is skipped.
            int backStackCount = mFragmentManager.getBackStackEntryCount() - 1;
            if (backStackCount > 0) {
                FragmentManager.BackStackEntry backStackEntry
                        = mFragmentManager.getBackStackEntryAt(backStackCount - 1);
                mFragmentManager.executePendingTransactions();
                final Fragment fragment
                        = mFragmentManager.findFragmentById(R.id.fragment_monthly_container);
                if (fragment != null) {
                    fragment.onResume();
                }
            }
        } else {
            mainActivity.showFinishDialog();
        }
    }

    /**
     * ブックマークモードの変更通知をする.
     *
     * @param clickedBookMark ブックマークモードか
     */
    @Override
    public void onClickEvent(boolean clickedBookMark) {
        clickedBookMarkButton(clickedBookMark);
    }

    /**
     * && binds tighter than ||, so a movie list or dream channel list always qualifies. A search
     * list or bookmark list qualifies only when its own flag method returns true. When nothing
     * qualifies, the stack is left untouched.
     */
    private void clearViewAndBackStack() {
        final Fragment fragment =
                mFragmentManager.findFragmentById(R.id.fragment_monthly_container);
        if (fragment instanceof MonthlyMovieListFragmentImpl
                || fragment instanceof DreamChannelFragmentImpl
                || fragment instanceof MonthlySearchListFragmentImpl
                && ((MonthlySearchListFragmentImpl)fragment).isFanzaTV()
                || fragment instanceof MonthlyBookMarkListFragmentImpl
                && ((MonthlyBookMarkListFragmentImpl)fragment).isFanzaTV()) {
            ((MonthlyFragmentInterface) mFragmentManager
                    .findFragmentById(R.id.fragment_monthly_container)).clear();
            sendMessage(Define.WHAT_MONTHLY_FRAGMENT_CLEAR_BACK_STACK, new Bundle());
        }
    }

    /**
     * 月額タブ主に必要な初期化を行います.
     */
    private void init() {
        // The handler is paused before initFragment queues the root list message, so that message
        // waits until onResume attaches the processor and resumes the handler.
        handler.pause();

        // The factory field was set by injection just before init, so the factory is available
        // here.
        mLoginViewModel = new ViewModelProvider(this, mLoginViewModelFactory).get(LoginViewModel.class);

        this.isDismissProgress = false;

        mMonthlyFragmentData = MonthlyFragmentData.getInstance();

        mContext = requireContext().getApplicationContext();

        // The image cache comes from a shared ImageUtil instance, and the request queue is created
        // here for this fragment's loader.
        final ImageLoader.ImageCache cache = ImageUtil.getInstance().getCache();
        final RequestQueue requestQueue = DmmRequestHolder.newRequestQueue(mContext);
        mImageLoader = new ImageLoader(requestQueue, cache);

        initFragment();

        // These values are the baselines that onResume compares against to detect an account
        // switch or an adult-setting change.
        mMemberId = userSecretsHostService.fetchUserSecrets().getExploitId();
        mIsAdultContentsInvisiblePrevious =
                ContentsDisplayUtil.isAdultContentsInvisible(requireActivity().getApplicationContext());
        clearBookMarkList();
    }
    private void initFragment() {
        // Child fragments survive recreation in this manager, so each lookup by tag below reuses
        // the surviving instance and creates a new one only when none exists.
        mFragmentManager = getChildFragmentManager();

        if (mFragmentManager.findFragmentByTag(TAG_MONTHLY) == null) {
            mMonthlyFragment = MonthlyListFragmentImpl.newInstance(requireContext().getApplicationContext(), this);
        } else {
            mMonthlyFragment = (MonthlyListFragmentImpl) mFragmentManager
                    .findFragmentByTag(TAG_MONTHLY);
        }

        if (mFragmentManager.findFragmentByTag(TAG_DREAM) == null) {
            mDreamChannelFragment = DreamChannelFragmentImpl.newInstance(requireContext().getApplicationContext(), this);
        } else {
            mDreamChannelFragment = (DreamChannelFragmentImpl) mFragmentManager
                    .findFragmentByTag(TAG_DREAM);
        }

        if (mFragmentManager.findFragmentByTag(TAG_MONTHLY_MOVIE_LIST) == null) {
            mMovieListFragment = MonthlyMovieListFragmentImpl.newInstance(requireContext().getApplicationContext(), this);
        } else {
            mMovieListFragment = (MonthlyMovieListFragmentImpl) mFragmentManager
                    .findFragmentByTag(TAG_MONTHLY_MOVIE_LIST);
        }

        if (mFragmentManager.findFragmentByTag(TAG_GENERAL_MONTHLY) == null) {
            mGeneralMonthlyFragment = MonthlyGeneralMovieListFragmentImpl.newInstance(requireContext().getApplicationContext(), this);
        } else {
            mGeneralMonthlyFragment = (MonthlyGeneralMovieListFragmentImpl) mFragmentManager
                    .findFragmentByTag(TAG_GENERAL_MONTHLY);
        }

        if (mFragmentManager.findFragmentByTag(TAG_BOOKMARK) == null) {
            mBookMarkFragment = MonthlyBookMarkListFragmentImpl.newInstance(requireContext().getApplicationContext(), this);
        } else {
            mBookMarkFragment = (MonthlyBookMarkListFragmentImpl) mFragmentManager
                    .findFragmentByTag(TAG_BOOKMARK);
        }
        // The search list is built with its plain constructor, unlike the other lists, and its
        // arguments are set later in changeFragment.
        if (mFragmentManager.findFragmentByTag(TAG_SEARCH_LIST) == null) {
            mSearchListFragment = new MonthlySearchListFragmentImpl();
        } else {
            mSearchListFragment = (MonthlySearchListFragmentImpl) mFragmentManager
                    .findFragmentByTag(TAG_SEARCH_LIST);
        }
        // The message puts the root monthly list into the container without a back stack entry, so
        // back navigation can never pop it.
        sendMessage(Define.WHAT_FRAGMENT_MONTHLY_ENTRY_LIST, new Bundle());
    }


    /**
     * The parameter only selects a branch through instanceof, and each branch then works on the
     * matching field instance. Without login it starts login instead of navigating. Dream and root
     * lists get their arguments replaced, while movie, bookmark and general lists merge new
     * arguments into the existing ones.
     */
    private void changeFragment(MonthlyFragmentInterface fragment, Bundle args) {
        if (!isLogin()) {
            callLogin();
            return;
        }
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        if (fragment instanceof DreamChannelFragmentImpl) {
            mDreamChannelFragment.setArguments(args);
            transaction.replace(R.id.fragment_monthly_container, mDreamChannelFragment
                    , TAG_DREAM);
            transaction.addToBackStack(null);
        } else if (fragment instanceof MonthlyListFragmentImpl) {
            mMonthlyFragment.setArguments(args);
            transaction.replace(R.id.fragment_monthly_container, mMonthlyFragment
                    , TAG_MONTHLY);
            transaction.addToBackStack(null);
        } else if (fragment instanceof MonthlyMovieListFragmentImpl) {
            // putAll keeps earlier keys unless they are overwritten. For example, existing {A, B}
            // merged with new {B', C} gives {A, B', C}.
            if (mMovieListFragment.getArguments() != null) {
                mMovieListFragment.getArguments().putAll(args);
            } else {
                mMovieListFragment.setArguments(args);
            }

            // Coming from the bookmark list, the bookmark entry is popped and the existing movie
            // list is shown and resumed, instead of pushing a second copy.
            if (mFragmentManager.findFragmentById(R.id.fragment_monthly_container)
                    instanceof MonthlyBookMarkListFragmentImpl) {
                mFragmentManager.popBackStack();
                transaction.show(mMovieListFragment);
                mMovieListFragment.onResume();
            } else {
                transaction.replace(R.id.fragment_monthly_container, mMovieListFragment
                        , TAG_MONTHLY_MOVIE_LIST);
                transaction.addToBackStack(null);
            }
        } else if (fragment instanceof MonthlyBookMarkListFragmentImpl) {
            if (mBookMarkFragment.getArguments() != null) {
                mBookMarkFragment.getArguments().putAll(args);
            } else {
                mBookMarkFragment.setArguments(args);
            }

            transaction.replace(R.id.fragment_monthly_container, mBookMarkFragment,
                    TAG_BOOKMARK);
            transaction.addToBackStack(null);
        } else if (fragment instanceof MonthlySearchListFragmentImpl) {
            // A new instance each time, so each search starts with only the given arguments.
            mSearchListFragment = new MonthlySearchListFragmentImpl();
            mSearchListFragment.setArguments(args);
            transaction.replace(R.id.fragment_monthly_container, mSearchListFragment
                    , TAG_SEARCH_LIST);
            transaction.addToBackStack(null);
        } else {
            if (mGeneralMonthlyFragment.getArguments() != null) {
                // "filtering_params" is removed before merging, so a filter from an earlier
                // navigation does not carry over unless the new bundle sets it again. For example,
                // {item, filtering_params} merged with {item'} becomes {item'}.
                mGeneralMonthlyFragment.getArguments().remove("filtering_params");
                mGeneralMonthlyFragment.getArguments().putAll(args);
            } else {
                mGeneralMonthlyFragment.setArguments(args);
            }
            // Same return-from-bookmarks handling as the movie list branch, applied to the general
            // list.
            if (mFragmentManager.findFragmentById(R.id.fragment_monthly_container)
                    instanceof MonthlyBookMarkListFragmentImpl) {
                mFragmentManager.popBackStack();
                transaction.show(mGeneralMonthlyFragment);
                mGeneralMonthlyFragment.onResume();
            } else {
                transaction.replace(R.id.fragment_monthly_container, mGeneralMonthlyFragment
                        , TAG_GENERAL_MONTHLY);
                transaction.addToBackStack(null);
            }
        }
        transaction.commit();
    }

    /**
     * 検索画面遷移処理.
     *
     * @param searchText 検索ワード
     */
    public void showSearchListFragment(
            String searchText
            , boolean isAdult
            , String navi1
            , String navi2
            , String navi3
            , boolean isFanzaTVPlusUser) {
        // Keeps a most-recent-first history of at most MAX_SEARCH_HISTORY_COUNT words. Searching b
        // with history [a, b, c] gives [b, a, c]. A new word with 10 entries drops the last one
        // before adding, so the size stays 10. An empty stored history becomes [searchText].
        List<String> searchWordsList = new LinkedList<>();

        String words = SearchHistoryUtils.getSearchHistoryWords(requireContext());
        if (!TextUtils.isEmpty(words)) {
            final String[] result = SearchHistoryUtils.convertJsonToArray(words);
            searchWordsList.addAll(Arrays.asList(result));
            if (searchWordsList.contains(searchText)) {
                searchWordsList.remove(searchText);
            } else {
                if (searchWordsList.size() >= MAX_SEARCH_HISTORY_COUNT) {
                    searchWordsList.remove(searchWordsList.size() - 1);
                }
            }
        }
        searchWordsList.add(0, searchText);
        String searchWords
                = SearchHistoryUtils.convertArrayToJson(searchWordsList.toArray(new String[0]));
        SearchHistoryUtils.setMonthlySearchHistoryWords(mContext, searchWords);
        // A search list already on screen is reloaded with the new text instead of pushing another
        // search screen.
        if (mSearchListFragment != null && mSearchListFragment.isVisible()) {
            mSearchListFragment.reload(searchText);
        } else {
            final Bundle bundle = new Bundle();
            bundle.putString(
                    "BUNDLE_KEY_SEARCH_TEXT",
                    searchText
            );
            bundle.putBoolean(
                    "BUNDLE_KEY_IS_ADULT",
                    isAdult
            );
            bundle.putString(
                    "BUNDLE_KEY_NAVI_1",
                    navi1
            );
            bundle.putString(
                    "BUNDLE_KEY_NAVI_2",
                    navi2
            );
            bundle.putString(
                    "BUNDLE_KEY_NAVI_3",
                    navi3
            );
            bundle.putBoolean(
                    "BUNDLE_KEY_IS_FANZA_TV_PLUS_USER",
                    isFanzaTVPlusUser
            );
            sendMessage(Define.WHAT_FRAGMENT_MONTHLY_SEARCH, bundle);
        }
    }

    /**
     * RoD検索画面遷移処理.
     *
     * @param queryString 絞り込み条件
     */
    public void showRodSearchListFragment(Map<String, String> queryString) {
        // The map must be a HashMap at runtime, because any other Map implementation throws
        // ClassCastException here. The message leads to the general list, where changeFragment
        // merges "filtering_params" into its arguments.
        final Bundle bundle = new Bundle();
        bundle.putSerializable("filtering_params", (HashMap<String, String>) queryString);
        sendMessage(Define.WHAT_FRAGMENT_MONTHLY_48, bundle);
    }

    /**
     * サーバーの現在時刻を取得し、配信状況を確認してから月額詳細を表示します.
     *
     * @param params 詳細取得APIのパラメータ
     * @param item 選択された作品
     * @param packUrl パッケージ画像のURL
     */
    private void getServerCurrentTime(final Map<String, Object> params, final MonthlyMovieImpl item, final String packUrl, final String groupName, final boolean isFanzaTVPlusUser) {

        // The detail request is made only after the server time arrives. Items whose delivery has
        // ended, and shop names matching isLodContents whose delivery has not started, get a
        // dialog instead. Otherwise the given params map is filled in and the detail API is
        // called. If the time request fails, the error callbacks below do nothing.
        TimeUtil.getServerTime(mContext, new TimeUtil.TimeUtilListener() {

            @Override
            public void onFinished() {
                // 作品が配信終了されていないか
                if (item.isEndOfDelivery()) {
                    // ブックマークの削除DialogはBookMark共通のFragmentで処理
                    if (item.isBookMarkContent()) {
                        // Bookmarked items are handed to the bookmark fragment, which owns the
                        // delete dialog. Other items get the movie list's end-of-delivery dialog.
                        mBookMarkFragment.showBookMarkDeleteDialog(item);
                    } else {
                        mMovieListFragment.showEndOfDeliveryDialog(item.getEnd());
                    }

                    return;
                }

                if (isLodContents(mMonthlyFragmentData.shopName)) {
                    final Map<String, String> startDateTimeMap = item.getDeliveryBegin();
                    String startDateTime = item.getStreamBeginDete();
                    // isBeforeDeliveryContents returns true once delivery has started, so the
                    // negated check shows the not-yet-started dialog.
                    if (!item.isHdEnableFlg()) {
                        // HD配信非対応時は配信開始日時のみチェック
                        if (!isBeforeDeliveryContents(startDateTime, TimeUtil.getCurrentTime())) {
                            showBeforeDeliveryDialog(startDateTime);
                            return;
                        }
                    } else {
                        // HD配信対応時は、SDとHDのうち早い方の開始日時でチェック
                        String sdStartDateTime = "";

                        // For HD items the earlier of the "sd" and "hd" start times is used. A
                        // missing sd leaves the empty string, so hd is taken. If neither key
                        // exists, the start stays empty, isBeforeDeliveryContents returns false,
                        // and the dialog shows an empty date.
                        if (startDateTimeMap.containsKey("sd")) {
                            sdStartDateTime = startDateTimeMap.get("sd");
                        }
                        startDateTime = sdStartDateTime;
                        if (startDateTimeMap.containsKey("hd")) {
                            String hdStartDateTime = startDateTimeMap.get("hd");
                            if (TextUtils.isEmpty(startDateTime) || TimeUtil.isBefore(hdStartDateTime, startDateTime)) {
                                startDateTime = hdStartDateTime;
                            }
                        }

                        if (!isBeforeDeliveryContents(startDateTime, TimeUtil.getCurrentTime())) {
                            showBeforeDeliveryDialog(startDateTime);
                            return;
                        }
                    }
                }

                // Adult content sends the item's own shop_name plus is_adult. Other content sends
                // the shared shop name prefixed with "g", so a shop name x is sent as "gx".
                params.put("content_id", item.getParams().get("content_id"));
                if (mMonthlyFragmentData.isAdultContent) {
                    params.put("shop_name", item.getParams().get("shop_name"));
                    params.put("is_adult", true);
                } else {
                    params.put("shop_name", "g" + mMonthlyFragmentData.shopName);
                }
                params.put("dream_type", mMonthlyFragmentData.dreamChannelShopName);
                params.put("v_limit", userSecretsHostService.getViewLimitStatus());
                params.put("is_smartphone", true);
                params.put("is_androidapp", true);
                params.put("is_ipad", false);
                params.put("is_vita", false);

                String api = "";
                // isAKSContent on the shared data chooses between the two API names. The
                // parameters are the same for both.
                if (mMonthlyFragmentData.isAKSContent) {
                    api = "Lod_Api_Detail.getSelectBasket";
                } else {
                    api = "Monthly_Api_Detail.getDetail";
                }

                final GetMonthlyDetailConnection<GetMonthlyDetailEntity> connection =
                        new GetMonthlyDetailConnection<>(
                                mContext.getApplicationContext(),
                                api,
                                params,
                                GetMonthlyDetailEntity.class,
                                new DmmListener<GetMonthlyDetailEntity>() {

                                    @Override
                                    public void onResponse(GetMonthlyDetailEntity pack) {
                                        // Items marked PC-only stop here with a toast and no
                                        // dialog.
                                        if (pack.data.onlyPc()) {
                                            Toast.makeText(mContext, "この商品はパソコンからご利用ください", Toast.LENGTH_LONG).show();
                                            return;
                                        }
                                        // Passes along the server time fetched before this
                                        // request, so the dialog uses the same clock as the
                                        // delivery checks.
                                        forwardMonthlyDetail(pack, packUrl, groupName, TimeUtil.getCurrentTime(), isFanzaTVPlusUser);
                                    }

                                    @Override
                                    public void onErrorResponse(DmmApiError error) {
                                        // ERROR_BASE_CODE plus a suffix forms the shown code. For
                                        // example, "21" + "03" shows 2103 for this listener's
                                        // error, while the trailing lambda shows 2104 for the
                                        // other failure path.
                                        FirebaseCrashlytics.getInstance().log("【API】ERROR_CODE: " + error.getErrorCode());
                                        FirebaseCrashlytics.getInstance().log("【API】ERROR_MSG: " + error.getErrorMessage());
                                        FirebaseCrashlytics.getInstance().setCustomKey("ContentID", item.getParams().get("content_id").toString());
                                        FirebaseCrashlytics.getInstance().recordException(new Exception("【API】GetMonthlyDetailConnection Failed With Error!"));

                                        Toast.makeText(mContext, getString(R.string.error_msg_toast, ERROR_BASE_CODE + "03"), Toast.LENGTH_LONG).show();
                                    }
                                },
                                error -> {
                                    FirebaseCrashlytics.getInstance().log("【API】ERROR_MSG: " + error.getMessage());
                                    FirebaseCrashlytics.getInstance().setCustomKey("ContentID", item.getParams().get("content_id").toString());
                                    FirebaseCrashlytics.getInstance().recordException(new Exception("【API】GetMonthlyDetailConnection Failed With Error!"));

                                    Toast.makeText(mContext, getString(R.string.error_msg_toast, ERROR_BASE_CODE + "04"), Toast.LENGTH_LONG).show();
                                });
                // Cancels any request still registered under CONN_DETAIL_TAG before sending, so
                // rapid taps leave the newest request.
                connection.cancelAll(CONN_DETAIL_TAG);
                if (mMonthlyFragmentData.isAdultContent) {
                    // Adult content uses the connectionCojp sending method, and other content uses
                    // connection. Both use the same tag.
                    connection.connectionCojp(CONN_DETAIL_TAG);
                } else {
                    connection.connection(CONN_DETAIL_TAG);
                }
            }

            @Override
            public void onErrorResponse(DmmApiError dmmApiError) {

            }

            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

    /**
     * アプリの起動確認ダイアログを表示します.
     */
    private void showAppLaunchDialog(String uri, String dialogMessage) {

        // mUri is stored only after the manager check, so onDialogResult opens the URI from the
        // last dialog actually requested.
        FragmentManager fragmentManager = getChildFragmentManager();
        if (DmmCommonUtil.isEmpty(fragmentManager)) {
            return;
        }
        this.mUri = uri;

        new DialogHelper(fragmentManager).showAppLaunchDialog(REQ_APP_LAUNCH_DIALOG, dialogMessage);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The parent must be a ListView. Channel items (MonthlyItemImpl) open a list screen, and
        // movie items (MonthlyMovieImpl) lead to live or monthly detail. Items of other types are
        // ignored.
        final ListView listView = (ListView) parent;
        final MonthlyItem item = (MonthlyItem) listView.getItemAtPosition(position);
        //Bundle key and Data setup
        if (item instanceof MonthlyItemImpl) {
            MonthlyItemImpl itemEntity =
                    (MonthlyItemImpl) listView.getItemAtPosition(position);
            // The shared data is updated before routing, so detail requests from the opened list
            // use this channel's shop settings.
            mMonthlyFragmentData.setData(itemEntity);

            final Bundle bundle = new Bundle();
            bundle.putSerializable(MonthlyItemImpl.KEY_SERIALIZABLE, itemEntity);
            // Routing by item: dream channel goes to the dream channel list, the "vr" navigation
            // shows the VR app launch dialog, adult goes to the movie list, and "lod" and
            // everything else go to the general list, each with its own message.
            if (itemEntity.isDreamCh()) {
                sendMessage(Define.WHAT_FRAGMENT_MONTHLY_ADULT_DREAM, bundle);
            } else if (itemEntity.getNav2().equals("vr")) {
                // VRアプリの起動確認ダイアログを表示
                showAppLaunchDialog(AppUtil.getVrAppUriForMonthly(mContext), AppUtil.getDialogMessage(mContext, R.string.dialog_launch_app_vr, "com.galratix.app.vrplayer"));
            } else if (itemEntity.isAdult()) {
                sendMessage(Define.WHAT_FRAGMENT_MONTHLY_ADULT, bundle);
            } else if (itemEntity.getNav1().equals("lod")) {
                sendMessage(Define.WHAT_FRAGMENT_MONTHLY_48, bundle);
            } else {
                sendMessage(Define.WHAT_FRAGMENT_MONTHLY_GENERAL, bundle);
            }

            // ChannelのアイテムをClickFirebaseに送信
            if (!itemEntity.isDreamCh()) {
                Bundle channelBundle = new Bundle();
                channelBundle.putString(getString(R.string.param_channel), itemEntity.getTitle());
                FirebaseUtil.sendEvent(requireContext().getApplicationContext(), getString(R.string.event_monthly_channel), channelBundle);
            }

        } else if (item instanceof MonthlyMovieImpl) {
            final HashMap<String, Object> params = new HashMap<String, Object>();
            // "is_live" is stored as a string. Boolean.parseBoolean returns false for null or any
            // text other than "true", so such items take the non-live path.
            boolean isLive = Boolean.parseBoolean((String) item.getParams().get("is_live"));
            final String packUrl = (String) item.getParams().get("pacake_url");
            final String groupName = (String) item.getParams().get("group_name");

            if (isLive) {
                MonthlyMovieImpl monthlyItem = (MonthlyMovieImpl) item;
                // A live that nowLive reports as running goes straight to the live-on-demand
                // request. Otherwise showLiveDialog checks the start time, first refreshing server
                // time unless TimeUtil.isSameTime is true.
                if (monthlyItem.nowLive()) {
                    // LiveOnDemandConnectionを走らせて判定
                    showLiveDialogConnection(item, packUrl);
                } else {
                    if (TimeUtil.isSameTime()) {
                        showLiveDialog(monthlyItem, packUrl);
                    } else {
                        TimeUtil.getServerTime(mContext, new TimeUtil.TimeUtilListener() {
                            @Override
                            public void onFinished() {
                                showLiveDialog((MonthlyMovieImpl) item, packUrl);
                            }

                            @Override
                            public void onErrorResponse(DmmApiError dmmApiError) {
                                // The callback can arrive after this fragment is detached, and
                                // getResources would then throw. On failure the dialog logic still
                                // runs with the last known time, and a toast with code 2101 or
                                // 2102 is shown.
                                if (!isAdded()) {
                                    return;
                                }
                                // 時刻取得に失敗してもそのまま表示させる
                                showLiveDialog((MonthlyMovieImpl) item, packUrl);

                                Toast.makeText(mContext, getResources().getString(R.string.error_msg_toast, ERROR_BASE_CODE + "01"), Toast.LENGTH_LONG).show();
                            }

                            @Override
                            public void onErrorResponse(VolleyError error) {
                                if (!isAdded()) {
                                    return;
                                }
                                // 時刻取得に失敗してもそのまま表示させる
                                showLiveDialog((MonthlyMovieImpl) item, packUrl);

                                Toast.makeText(mContext, getResources().getString(R.string.error_msg_toast, ERROR_BASE_CODE + "02"), Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                }
            } else {
                // VRアプリ起動
                if (mMonthlyFragmentData.shopName.equals("vr")) {
                    showAppLaunchDialog(AppUtil.getVrAppUriForMonthly(requireContext()), AppUtil.getDialogMessage(requireContext(), R.string.dialog_launch_app_vr, "com.galratix.app.vrplayer"));
                } else {

                    MonthlyMovieImpl monthlyItem = (MonthlyMovieImpl) item;
                    // params starts empty here; getServerCurrentTime fills it with the content id,
                    // shop and device flags.
                    getServerCurrentTime(params, monthlyItem, packUrl, groupName, monthlyItem.isFanzaTVPlusUser());
                }

            }
        }
    }

    @Override
    public void onDialogResult(int requestCode, int resultCode, DialogInterface dialog) {
        // Only the positive button of the app launch dialog opens mUri with ACTION_VIEW. When no
        // app can handle it, ActivityNotFoundException is caught and a toast is shown instead.
        switch (requestCode) {
            case REQ_APP_LAUNCH_DIALOG:
                if (resultCode == AlertDialog.BUTTON_POSITIVE) {

                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mUri));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(mContext, R.string.dialog_app_deactivated_msg, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * A lighter detail path used for search results. It skips the server time and delivery checks,
     * takes the shop name from the result, never adds is_adult, and always uses connection. A "vr"
     * shop in the response opens the launch dialog. A null parent or a null item at the position
     * does nothing.
     */
    public void onSearchListItemClick(final AdapterView<?> parent, final int position, boolean isFanzaTVPlusUser) {
        if (parent == null) {
            return;
        }
        final ListView listView = (ListView) parent;
        if (listView.getItemAtPosition(position) == null) {
            return;
        }
        final SearchListItem item =
                (SearchListItem) listView.getItemAtPosition(position);

        Map<String, Object> params = new HashMap<>();
        params.put("content_id", item.contentId);

        if (mMonthlyFragmentData.isAdultContent) {
            params.put("shop_name", item.shop);
        } else {
            params.put("shop_name", "g" + item.shop);
        }

        params.put("dream_type", mMonthlyFragmentData.dreamChannelShopName);
        params.put("v_limit", userSecretsHostService.getViewLimitStatus());

        String api = "";
        if (mMonthlyFragmentData.isAKSContent) {
            api = "Lod_Api_Detail.getSelectBasket";
        } else {
            api = "Monthly_Api_Detail.getDetail";
        }
        final GetMonthlyDetailConnection<GetMonthlyDetailEntity> connection =
                new GetMonthlyDetailConnection<>(
                        mContext.getApplicationContext(),
                        api,
                        params,
                        GetMonthlyDetailEntity.class,
                        new DmmListener<GetMonthlyDetailEntity>() {

                            @Override
                            public void onResponse(GetMonthlyDetailEntity pack) {
                                if (pack.data.onlyPc()) {
                                    Toast.makeText(mContext, "この商品はパソコンからご利用ください", Toast.LENGTH_LONG).show();
                                    return;
                                }

                                if (pack.data.content.shopName != null && pack.data.content.shopName.equals("vr")) {
                                    String appUri = AppUtil.getVrAppUriForMonthly(mContext);
                                    String dialogMessage = AppUtil.getDialogMessage(mContext, R.string.dialog_launch_app_vr, "com.galratix.app.vrplayer");
                                    showAppLaunchDialog(appUri, dialogMessage);
                                } else {
                                    final String packUrl = item.imageSrc;
                                    String groupName = null;
                                    // For the isRod case the group name is fixed to "akb48".
                                    // Otherwise it stays null, and the four-argument
                                    // forwardMonthlyDetail is used, without a server time.
                                    if (mMonthlyFragmentData.isRod()) {
                                        groupName = "akb48";
                                    }
                                    forwardMonthlyDetail(pack, packUrl, groupName, isFanzaTVPlusUser);
                                }
                            }

                            @Override
                            public void onErrorResponse(DmmApiError error) {
                                FirebaseCrashlytics.getInstance().log("【API】ERROR_CODE: " + error.getErrorCode());
                                FirebaseCrashlytics.getInstance().log("【API】ERROR_MSG: " + error.getErrorMessage());
                                FirebaseCrashlytics.getInstance().setCustomKey("ContentID", item.contentId);
                                FirebaseCrashlytics.getInstance().recordException(new Exception("【API】GetMonthlyDetailConnection Failed With Error!"));

                                // Search path errors show 2105 for this listener and 2106 for the
                                // trailing lambda.
                                Toast.makeText(mContext, getString(R.string.error_msg_toast, ERROR_BASE_CODE + "05"), Toast.LENGTH_LONG).show();
                            }
                        },
                        error -> {
                            FirebaseCrashlytics.getInstance().log("【API】ERROR_MSG: " + error.getMessage());
                            FirebaseCrashlytics.getInstance().setCustomKey("ContentID", item.contentId);
                            FirebaseCrashlytics.getInstance().recordException(new Exception("【API】GetMonthlyDetailConnection Failed With Error!"));

                            Toast.makeText(mContext, getString(R.string.error_msg_toast, ERROR_BASE_CODE + "06"), Toast.LENGTH_LONG).show();
                        });
        connection.cancelAll(CONN_DETAIL_TAG);
        connection.connection(CONN_DETAIL_TAG);

    }

    /**
     * ライブが開始されていれば詳細を取得し、開始前であれば開始時刻をトーストで表示します.
     *
     * @param item 選択された作品
     * @param packUrl パッケージ画像のURL
     */
    private void showLiveDialog(MonthlyMovieImpl item, String packUrl) {
        // A live that startingLive reports as started fetches live-on-demand detail. Otherwise
        // only a toast with the start time and gate-open time is shown.
        if (item.startingLive()) {
            showLiveDialogConnection(item, packUrl);
        } else {
            String gateOpenString = item.createGateOpenDate();
            String startTime = item.createLiveStartTime();

            ToastUtil toastUtil = new ToastUtil(mContext);
            toastUtil.showToast(getString(R.string.live_not_ready, startTime, gateOpenString));
        }
    }

    /**
     * 配信開始前ダイアログを表示します.
     *
     * @param startDateTime 配信開始日時
     */
    private void showBeforeDeliveryDialog(final String startDateTime) {
        // The dialog uses the fragment's own context, and its positive button only closes it.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this.getContext());
        getDisplayString_DeliveryBegin(startDateTime);
        alertDialogBuilder.setMessage(getString(R.string.monthly_list_dialog_device_48_start_dateTime_message_sd,
                getDisplayString_DeliveryBegin(startDateTime))).setPositiveButton(getString(R.string.monthly_dialog_positive_button_text),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
    }


    /**
     * Requests live-on-demand detail with the exploit id, the shared shop name and a user agent
     * string. A response opens the live detail dialog, and errors toast 2107 or 2108.
     */
    private void showLiveDialogConnection(MonthlyItem item, final String packUrl) {
        Map<String, Object> params = new HashMap<>();
        params.put("product_id", item.getParams().get("content_id"));
        params.put("exploit_id", userSecretsHostService.fetchUserSecrets().getExploitId());
        params.put("shop_name", mMonthlyFragmentData.shopName);
        params.put("HTTP_USER_AGENT", DmmCommonUtil.getUserAgent(mContext.getString(R.string.app_user_agent), mContext));

        final GetLiveOnDemandDetailConnection<GetLiveOnDemandDetailEntity> connection =
                new GetLiveOnDemandDetailConnection<>(
                        mContext.getApplicationContext(),
                        params,
                        GetLiveOnDemandDetailEntity.class,
                        new DmmListener<GetLiveOnDemandDetailEntity>() {

                            @Override
                            public void onResponse(GetLiveOnDemandDetailEntity pack) {
                                forwardLiveOnDemandDetail(pack, packUrl);
                            }

                            @Override
                            public void onErrorResponse(DmmApiError error) {
                                Toast.makeText(mContext, getString(R.string.error_msg_toast, ERROR_BASE_CODE + "07"), Toast.LENGTH_LONG).show();
                            }
                        },
                        error -> Toast.makeText(mContext, getString(R.string.error_msg_toast, ERROR_BASE_CODE + "08"), Toast.LENGTH_LONG).show());
        connection.cancelAll(CONN_DETAIL_TAG);
        connection.connection(CONN_DETAIL_TAG);

    }

    /**
     * Adds the dialog fragment without a container. commitAllowingStateLoss lets this run from a
     * response that arrives after state is saved, where commit would throw.
     */
    private void forwardMonthlyDetail
            (GetMonthlyDetailEntity packItem, String packUrl, String groupName, boolean isFanzaTVPlusUser) {

        MonthlyDetailDialogFragment listFragment =
                MonthlyDetailDialogFragment.newInstance(packItem, packUrl, groupName, mImageLoader, requireContext(), isFanzaTVPlusUser);

        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.add(listFragment, null);
        ft.commitAllowingStateLoss();
    }

    /**
     * Same as the four-argument version, but also passes the server time fetched in
     * getServerCurrentTime.
     */
    private void forwardMonthlyDetail
            (GetMonthlyDetailEntity packItem, String packUrl, String groupName, String currentTime, boolean isFanzaTVPlusUser) {

        MonthlyDetailDialogFragment listFragment =
                MonthlyDetailDialogFragment.newInstance(packItem, packUrl, groupName, mImageLoader, requireContext(), currentTime, isFanzaTVPlusUser);

        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.add(listFragment, null);
        ft.commitAllowingStateLoss();
    }

    private void forwardLiveOnDemandDetail(GetLiveOnDemandDetailEntity packItem, final String packUrl) {

        // Added the same way as the monthly detail dialogs, with commitAllowingStateLoss so late
        // responses do not throw.
        MonthlyLiveOnDemandDetailDialogFragment listFragment =
                MonthlyLiveOnDemandDetailDialogFragment.newInstance(packItem, packUrl, mImageLoader, requireContext());

        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.add(listFragment, null);
        ft.commitAllowingStateLoss();
    }

    /**
     * ログイン画面を呼び出します.
     */
    public void callLogin() {
        // mIsShowLoginActivity blocks a second launch until observe receives a result and resets
        // it. The current container fragment is cleared before login starts.
        if (mIsShowLoginActivity) {
            return;
        }
        mIsShowLoginActivity = true;
        if (mFragmentManager.findFragmentById(R.id.fragment_monthly_container) != null
                && mFragmentManager.findFragmentById(R.id.fragment_monthly_container)
                instanceof MonthlyFragmentInterface) {
            ((MonthlyFragmentInterface) mFragmentManager
                    .findFragmentById(R.id.fragment_monthly_container)).clear();
        }
        mLoginViewModel.login();
    }

    /**
     * 月額詳細画面表示処理.
     *
     * @param bundle 月額情報
     */
    public void showMonthlyDetail(Bundle bundle) {
        // These flags are captured when the detail opens, not when a keyword is clicked. The
        // detail is added over the hidden current screen, so the list keeps its state and back
        // simply removes the detail.
        boolean isRankingFragment =
                mFragmentManager.findFragmentById(R.id.fragment_monthly_container) instanceof StoreMonthlyRankingList;
        boolean isSearchListFragment =
                mFragmentManager.findFragmentById(R.id.fragment_monthly_container) instanceof MonthlySearchListFragmentImpl;
        boolean isBookMarkListFragment =
                mFragmentManager.findFragmentById(R.id.fragment_monthly_container) instanceof MonthlyBookMarkListFragmentImpl;
        final FragmentTransaction ft = mFragmentManager.beginTransaction();
        final DetailMonthlyFragment fragment = new DetailMonthlyFragment();
        fragment.setArguments(bundle);
        fragment.setOnDetailClickListener(new DetailMonthlyFragment.OnDetailClickListener() {
            @Override
            public void onKeywordClick(final String article, final String articleId) {
                // A keyword click with a null or empty value does nothing. Otherwise the detail is
                // popped, and when the detail was opened over a ranking, search or bookmark list
                // that list is popped too, before the genre filter runs on the adult or general
                // list.
                if (article == null || article.isEmpty() || articleId == null || articleId.isEmpty()) {
                    return;
                }
                if (isRankingFragment || isSearchListFragment || isBookMarkListFragment) {
                    getChildFragmentManager().popBackStack();
                }
                getChildFragmentManager().popBackStack();

                setHeaderPartsListener();

                if (mMonthlyFragmentData.isAdultContent) {
                    mMovieListFragment.genreFilterConnect(article, articleId, "");
                } else {
                    mGeneralMonthlyFragment.genreFilterConnect(article, articleId, "");

                }
            }

            @Override
            public void onItemClick(String cid, String provider) {
                // The current detail is popped before the next one is requested, so related-item
                // taps replace the detail instead of stacking details.
                getChildFragmentManager().popBackStack();
                final Bundle bundle = new Bundle();
                bundle.putString(
                        "shop_name",
                        provider
                );
                bundle.putString(
                        "content_id",
                        cid
                );
                sendMessage(Define.WHAT_FRAGMENT_MONTHLY_DETAIL, bundle);
            }
        });
        // The screen underneath is hidden rather than replaced, so popping this entry shows it
        // again unchanged.
        ft.hide(mFragmentManager.findFragmentById(R.id.fragment_monthly_container));
        ft.add(R.id.fragment_monthly_container, fragment, TAG_MONTHLY_DETAIL);
        ft.addToBackStack(null);
        ft.commit();
    }

    /**
     * ブックマークボタンクリック.
     *
     * @param bookMarkMode ブックマークモードか
     */
    public void clickedBookMarkButton(boolean bookMarkMode) {
        // With false, the first movie list or general list found among the child fragments is
        // shown again, or a showing bookmark list is left through onBackPressed. With true, a
        // bookmark screen is opened for the current shop, whose shop name depends on the adult
        // flag and the other flag on the shared data.
        final Bundle bundle = new Bundle();
        if (!bookMarkMode) {
            // Only the first matching child fragment is used. A movie list and a general list each
            // map to their own message, and a bookmark list acts as back.
            for (Fragment fragment : mFragmentManager.getFragments()) {
                if (fragment instanceof MonthlyMovieListFragmentImpl) {
                    sendMessage(Define.WHAT_FRAGMENT_MONTHLY_ADULT, bundle);
                    break;
                } else if (fragment instanceof MonthlyGeneralMovieListFragmentImpl) {
                    sendMessage(Define.WHAT_FRAGMENT_MONTHLY_GENERAL, bundle);
                    break;
                } else if (fragment instanceof MonthlyBookMarkListFragmentImpl) {
                    onBackPressed();
                    break;
                }
            }
        } else {
            if (mMonthlyFragmentData.isAdultContent) {
                if (mMonthlyFragmentData.isFanzaTV) {
                    // In this case the bookmark shop name comes from a ServiceFilterType constant,
                    // and the user flag is passed along with it.
                    bundle.putString("shop_name", ServiceFilterType.FANZATVPLUS.getValue());
                    bundle.putBoolean("is_fanzatvplus_user", mMonthlyFragmentData.isFanzaTVPlusUser);
                } else {
                    bundle.putString("shop_name", mMonthlyFragmentData.shopName);
                }
            } else {
                bundle.putString(
                        "shop_name",
                        "g" + mMonthlyFragmentData.shopName
                );
            }
            sendMessage(Define.WHAT_FRAGMENT_MONTHLY_BOOKMARK, bundle);
        }
    }

    /**
     * ログインのレスポンス.
     *
     */
    private void onLoginResult(boolean resource) {
        // On success, login checks on resume stop and a tab broadcast with "toggle_login_display"
        // is sent. The final receiver is created once and reused on later logins.
        if (resource) {
            mIsLoginCall = false;
            if (mLoginSuccessBroadcastReceiver == null) {
                mLoginSuccessBroadcastReceiver = new VplayerBroadcastReceiver();
            }
            Intent intent = new Intent("broadcast_tab_fragment");
            intent.putExtra("broadcast_action", "toggle_login_display");
            // A null scheduler runs the final receiver on the main thread. RESULT_OK is the initial
            // result code of the ordered broadcast.
            this.requireActivity().sendOrderedBroadcast(intent, null, mLoginSuccessBroadcastReceiver, null, Activity.RESULT_OK, null, null);
        } else {
            // setCheckLogin(false), called right after this in observe, overrides this value, so a
            // failed login also ends with the flag false.
            mIsLoginCall = true;

        }
    }

    /**
     * メッセージに応じて画面遷移を行います.
     *
     */
    @Override
    public void processMessage(final Message msg) {
        // WHAT_FRAGMENT_MONTHLY_GENERAL and WHAT_FRAGMENT_MONTHLY_48 both lead to the general list.
        // The only difference is the bundle the caller builds.
        switch (msg.what) {
            // This is the only message that shows a screen without calling changeFragment, so it
            // has no login check and no back stack entry.
            case Define.WHAT_FRAGMENT_MONTHLY_ENTRY_LIST: {
                FragmentTransaction transaction = mFragmentManager.beginTransaction();
                transaction
                        .replace(R.id.fragment_monthly_container, mMonthlyFragment, TAG_MONTHLY);
                transaction.commit();
            }
            break;
            case Define.WHAT_FRAGMENT_MONTHLY_ADULT_DREAM:
                // Each changeFragment case checks login first, so these messages start login
                // instead of navigating when the user is logged out.
                changeFragment(mDreamChannelFragment, msg.getData());
                break;
            case Define.WHAT_FRAGMENT_MONTHLY_ADULT:
                changeFragment(mMovieListFragment, msg.getData());
                break;
            case Define.WHAT_FRAGMENT_MONTHLY_GENERAL:
                changeFragment(mGeneralMonthlyFragment, msg.getData());
                break;
            case Define.WHAT_FRAGMENT_MONTHLY_48:
                changeFragment(mGeneralMonthlyFragment, msg.getData());
                break;
            case Define.WHAT_FRAGMENT_MONTHLY_SEARCH:
                changeFragment(mSearchListFragment, msg.getData());
                break;
            case Define.WHAT_FRAGMENT_MONTHLY_BOOKMARK:
                changeFragment(mBookMarkFragment, msg.getData());
                break;
            case Define.WHAT_FRAGMENT_MONTHLY_DETAIL:
                showMonthlyDetail(msg.getData());
                break;
            case Define.WHAT_MONTHLY_FRAGMENT_CLEAR_BACK_STACK:
                if (mFragmentManager != null) {
                    if (mFragmentManager.getBackStackEntryCount() > 0) {
                        // This message returns to the root monthly list. Entry 0 is popped
                        // inclusively, which removes every back stack entry, and the list is then
                        // reloaded. Nothing happens when the stack is already empty.
                        FragmentManager.BackStackEntry entry = mFragmentManager.getBackStackEntryAt(0);
                        mFragmentManager.popBackStack(
                                entry.getId(),
                                FragmentManager.POP_BACK_STACK_INCLUSIVE);

                        mMonthlyFragment.onReload();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResponse() {
        // Only callers that set isDismissProgress get the dialog closed on success.
        if (isDismissProgress) {
            dismissProgress();
        }
    }

    @Override
    public void onError() {
        // An error closes the progress dialog regardless of isDismissProgress.
        dismissProgress();
    }

    /**
     * プログレスダイアログを解除します.
     */
    public void dismissProgress() {
        if (mProgressDialog == null) {
            return;
        }

        if (!mProgressDialog.isShowing()) {
            return;
        }
        mProgressDialog.dismiss();
    }

    public void sendMessage(
            final int what
            , final Bundle data){
        // With null data the message carries no bundle. Message.getData then returns an empty
        // Bundle, so processMessage's cases still receive a non-null bundle.
        final Message message = handler.obtainMessage(what);
        if (data != null) {
            message.setData(data);
        }
        handler.sendMessage(message);
    }


    /**
     * mIsDismissProgress
     * setter.
     */
    public void setIsDismissProgress(boolean isDismissProgress) {
        this.isDismissProgress = isDismissProgress;
    }

    /**
     * Returns the set to null rather than leaving an empty set, so bookMarkContainsKey reports
     * false for any id until bookmarks are added again.
     */
    public void clearBookMarkList() {
        if (mBookMarkList != null) {
            mBookMarkList.clear();
            mBookMarkList = null;
        }
    }

    /**
     * A non-empty list replaces the whole set instead of merging into it. For example, {a} with
     * [b, c] becomes {b, c}. A null or empty list leaves the current set unchanged, or empty if it
     * was null.
     */
    public void addBookMarkList(List<String> list) {

        if (this.mBookMarkList == null) {
            this.mBookMarkList = new HashSet<String>();
        }

        if (!DmmCommonUtil.isEmpty(list)) {
            this.mBookMarkList = new HashSet<String>(list);
        }

    }

    /**
     * A null cid is ignored. Because the set is a HashSet, adding an id that is already present
     * changes nothing.
     */
    public void addBookMark(String cid) {

        if (this.mBookMarkList == null) {
            this.mBookMarkList = new HashSet<String>();
        }

        if (cid != null) {
            this.mBookMarkList.add(cid);
        }

    }

    public boolean bookMarkContainsKey(String cid) {
        if (this.mBookMarkList == null) {
            return false;
        }
        return mBookMarkList.contains(cid);
    }

    /**
     * Removing from a set that is null or does not contain the id does nothing.
     */
    public void bookMarkRemove(String cid) {
        if (this.mBookMarkList == null) {
            return;
        }
        mBookMarkList.remove(cid);
    }

    /**
     * 配信開始済みの作品かを判定します。
     *
     * @param deliveryContent 配信開始日時
     * @param serverTime      現在日時
     * @return true 配信開始以降の作品、false 配信開始前の作品または開始日時が空
     */
    private boolean isBeforeDeliveryContents(final String deliveryContent, final String serverTime) {
        // 開始時刻が存在しない場合は false を返す
        if (deliveryContent.equals("")) {
            // An empty start time is treated as not started, so callers show the before-delivery
            // dialog. A null start time would throw on equals.
            return false;
        }
        // The result is true when server time is at or after the start. Equal times count as
        // started, because compareTo returns 0.
        final Calendar serverCal = TimeUtil.convertString2Calendar(serverTime);
        final Calendar contentStartCal = TimeUtil.convertString2Calendar(deliveryContent);
        // 配信開始前はfalse
        return (serverCal.compareTo(contentStartCal) >= 0);
    }

    /**
     * 配信開始日時を表示用の文字列に変換します。
     *
     * @param deliveryBegin 配信開始日時
     * @return 日付フォーマットに変換されたstring
     */
    private String getDisplayString_DeliveryBegin(final String deliveryBegin) {
        // An empty input returns an empty string. Otherwise the time is formatted with the fixed
        // pattern above, using the default locale.
        if (deliveryBegin.equals("")) {
            return "";
        }
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH時mm分", Locale.getDefault());
        final Calendar startDate = TimeUtil.convertString2Calendar(deliveryBegin);
        return sdf.format(startDate.getTime());
    }

    /**
     * LODとして扱う商材かを判定する.
     *
     * @param shopName 扱う商材名
     * @return true LODとして扱う商材、false LODとして扱う商材ではない
     */
    private boolean isLodContents(String shopName) {
        // A case-sensitive exact match against five fixed shop names. Only these shop names get
        // the delivery start check in getServerCurrentTime, and a null shop name throws.
        return shopName.equals("akb48")
                || shopName.equals("ske48")
                || shopName.equals("hkt48")
                || shopName.equals("nmb48")
                || shopName.equals("ngt48");
    }

    /**
     * Getter Service Filter Type.
     * @return service filter type
     */
    public ServiceFilterType getServiceFilterType() {
        return mServiceFilterType;
    }

    /**
     * Set ServiceFilterType.
     * @param type ServiceFilterType
     */
    public void setServiceFilterTyped(ServiceFilterType type) {
        // Filter state read by the child lists. onBackPressed resets it when the user leaves a
        // movie list.
        mServiceFilterType = type;
    }

    /**
     * Getter Main Filter Type.
     * @return main filter type
     */
    public CategoryFilterType getCategoryFilterType() {
        return mCategoryFilterType;
    }

    /**
     * Set CategoryFilterType.
     * @param type CategoryFilterType
     */
    public void setCategoryFilterType(CategoryFilterType type) {
        mCategoryFilterType = type;
    }

    /**
     * 各Fragmentから遷移元に表示するhitPlus数の設定（遷移元Fragmentから呼び出し）.
     * @param hitPlusCount hitPlus数
     */
    public void setHitPlusCount(int hitPlusCount) {
        // Forwards the count only when hosted by MainActivity. Under any other activity the call
        // does nothing.
        if(getActivity() instanceof MainActivity){
            MainActivity activity = (MainActivity) requireActivity();
            activity.setHitPlusCount(hitPlusCount);
        }
    }

    /**
     * 各Fragmentから非表示にする処理を呼び出す.
     */
    public void hideHitPlusCount() {
        if(getActivity() instanceof MainActivity){
            MainActivity activity = (MainActivity) getActivity();
            activity.hideHitPlusCount();
        }
    }

    /**
     * hit+の数字表示のリスナー.
     */
    public void onClickHitTextClick() {
        // Forwards the tap only to a movie list or search list that currently fills the container.
        // On other screens the tap is ignored.
        if (mFragmentManager != null) {
           if(mFragmentManager.findFragmentById(R.id.fragment_monthly_container)
                    instanceof MonthlyMovieListFragmentImpl) {

                MonthlyMovieListFragmentImpl fragment
                        = (MonthlyMovieListFragmentImpl)
                        mFragmentManager.findFragmentById(R.id.fragment_monthly_container);
                if (fragment != null) {
                    fragment.onClickHitTextClick();
                }

            } else if(mFragmentManager.findFragmentById(R.id.fragment_monthly_container)
                   instanceof MonthlySearchListFragmentImpl) {
                MonthlySearchListFragmentImpl fragment
                        = (MonthlySearchListFragmentImpl)
                        mFragmentManager.findFragmentById(R.id.fragment_monthly_container);
                if (fragment != null) {
                    fragment.onClickHitTextClick();
                }
           }
        }
    }

    /**
     * Dependency injection
     * DMMAuthHostService
     * @return DMMAuthHostService
     */
    private DMMAuthHostService getDMMAuthHostService() {
        return dmmAuthHostService;
    }

    private void observe() {
        // onLoginResult runs before mIsShowLoginActivity is cleared, so a login started from
        // inside it would still be blocked. Success reloads the root list when it is showing.
        // Failure turns off the check on resume.
        mLoginViewModel.getLoginResultLiveData().observe(getViewLifecycleOwner(), result -> {
            onLoginResult(result);
            mIsShowLoginActivity = false;
            if (result) {
                if ( mFragmentManager != null
                        && mFragmentManager.findFragmentById(R.id.fragment_monthly_container)
                         instanceof MonthlyListFragmentImpl) {
                    mMonthlyFragment.onReload();
                }
            }
            if (!result) {
                setCheckLogin(false);
            }
        });
        mLoginViewModel.getErrorLiveData().observe(getViewLifecycleOwner(), aug -> {
        });
    }
    /**
     * Setting this true makes the next onResume run chkLogin again.
     */
    public void setCheckLogin(boolean isCallLogin) {
        mIsLoginCall = isCallLogin;
    }
}
