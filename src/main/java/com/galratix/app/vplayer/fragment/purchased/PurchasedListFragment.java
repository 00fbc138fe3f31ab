/*
 * Shows the signed-in user's purchased items in a RecyclerView that switches between a linear list
 * and a grid. The screen offers pull-to-refresh, paging on scroll, a sort menu (descending,
 * ascending, viewing history) and a favorites filter. Each list load goes through callGetList,
 * which checks connectivity, runs auto-login and then asks PurchasedListViewModel for a page;
 * results return through the LiveData observers set up in initVariable and through the
 * PurchasedListCallback methods implemented here. Fields such as pageNum, sortValue, isMarking and
 * the view-style snapshots are shared state, reset by reloadVariable before a fresh first page is
 * requested. Two broadcast receivers, registered in onAttach and removed in onDetach, trigger
 * reloads and per-item download status updates.
 */
package com.galratix.app.vplayer.fragment.purchased;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.galratix.app.broadcast.PurchasedDownloadStatusBroadcastUtil;
import com.galratix.app.common.DmmDate;
import com.galratix.app.connection.core.DmmApiError;
import com.galratix.app.connection.core.DmmRequestHolder;
import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;
import com.galratix.app.digital.purchased.ui.detail.PurchasedDetailFragment;
import com.galratix.app.factory2.ProgressDialogFactory;
import com.galratix.app.fragment.dialog2.BaseDialogFragment2;
import com.galratix.app.util2.NetworkUtil;
import com.galratix.app.util2.ToastUtil;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.activity.MainActivity;
import com.galratix.app.vplayer.adapter.purchased.PurchasedAdapter;
import com.galratix.app.vplayer.adapter.purchased.PurchasedGridItemDecoration;
import com.galratix.app.vplayer.adapter.purchased.PurchasedGridLayoutManager;
import com.galratix.app.vplayer.data.datastore.PurchasedCachePreferenceEntity;
import com.galratix.app.vplayer.data.datastore.PurchasedCachingStatus;
import com.galratix.app.vplayer.define.CallbackAction;
import com.galratix.app.vplayer.download.DownloadStatus;
import com.galratix.app.vplayer.entity.RefineEntity;
import com.galratix.app.vplayer.entity.connection.GetPackEntity;
import com.galratix.app.vplayer.entity.connection.GetPurchasedDetailEntity;
import com.galratix.app.vplayer.fragment.purchased.bindingmodel.PurchasedBindingModel;
import com.galratix.app.vplayer.listener.ParentFragmentCallback;
import com.galratix.app.vplayer.parts.search.navigation.WithoutGenreSubNavigationView;
import com.galratix.app.vplayer.repository.PurchasedCachingRepositoryImpl;
import com.galratix.app.vplayer.repository.PurchasedContentRepositoryImpl;
import com.galratix.app.vplayer.usecase.DeleteExpiredContentUseCaseImpl;
import com.galratix.app.vplayer.usecase.FetchPurchasedListUseCaseImpl;
import com.galratix.app.vplayer.usecase.UpdateFavoriteUseCaseImpl;
import com.galratix.app.vplayer.utility.AppUtil;
import com.galratix.app.vplayer.utility.ContentsUtil;
import com.galratix.app.vplayer.utility.DialogHelper;
import com.galratix.app.vplayer.utility.FirebaseUtil;
import com.galratix.app.movieplayer.utility.ImageUtil;
import com.galratix.app.vplayer.utility.LoginUtil;
import com.galratix.app.vplayer.utility.TimeUtil;
import com.galratix.app.vplayer.utility.ToolbarController;
import com.galratix.app.vplayer.utility.preference.ContentsDisplayUtil;
import com.galratix.app.vplayer.utility.preference.PurchasedViewStyle;
import com.galratix.app.vplayer.viewmodel.PurchasedListViewModel;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.android.support.AndroidSupportInjection;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

/**
 * Implements the list callback that the view model is given, the dialog result listener for the
 * app-launch and expired-content dialogs, and the sub-navigation animation listener so the adapter
 * can redraw once the menu animation has ended.
 */
public class PurchasedListFragment extends Fragment implements PurchasedListCallback, BaseDialogFragment2.DialogListener2, WithoutGenreSubNavigationView.OnAnimationListener {

    public static final String ERROR_BASE_CODE = "00";

    /**
     * Tag checked in showProgress: when the last fragment in the parent manager's list carries
     * this tag, the one before it is treated as the visible fragment instead.
     */
    private static final String TAG_GLIDE_FRAGMENT = "com.bumptech.glide.manager";

    /**
     * リクエストコード
     */
    private static final int REQ_APP_LAUNCH_DIALOG = 100;
    /**
     * Both request codes are matched in onDialogResult to tell the two dialogs' results apart.
     */
    private static final int REQ_CONTENT_EXPIRED_DIALOG = 101;

    private RecyclerView purchasedListView;

    private RelativeLayout noInfoView;

    private LinearLayout topNavigationLinearLayout;
    
    private LinearLayout subNavigationViewContainer;

    private WithoutGenreSubNavigationView subNavigationView;

    private TextView noPurchaseProductView;

    private SwipeRefreshLayout swipeRefreshLayout;

    private AppCompatButton loginBtn;

    /**
     * Set in onAttach only when the parent fragment implements ParentFragmentCallback, and cleared
     * in onDetach; several call sites check isNotNullInterface before using it.
     */
    private ParentFragmentCallback parentFragmentCallback;

    /** リスト表示時の1ページあたりの取得件数 */
    private static final int PURCHASED_LIST_PAGE_TOTAL = 20;

    /**
     * Sort value for viewing history. With it selected, scroll paging is skipped and
     * setCurrentTimeWith advances the stored time locally instead of taking the freshly fetched
     * server time.
     */
    private static final String SORT_VALUE_HISTORY = "history";

    @Inject
    DMMAuthHostService dmmAuthHostService;

    @Inject
    UserSecretsHostService userSecretsHostService;

    private PurchasedGridLayoutManager gridLayoutManager;

    private LinearLayoutManager linearLayoutManager;

    private PurchasedGridItemDecoration purchasedGridItemDecoration;

    private PurchasedListViewModel viewModel;

    private ProgressDialog progressDialog;

    private PurchasedAdapter purchasedAdapter;

    private ImageLoader imageLoader;

    /**
     * One-based page number passed to viewModel.fetch; reloadVariable resets it to 1 and the
     * scroll listener raises it. Only page 1 lets progressLiveData open the blocking dialog.
     */
    private int pageNum = 1;

    /**
     * 並び替えの値
     */
    private String sortValue = "desc";

    /**
     * -1 means no expired item is waiting for confirmation; showDeleteExpiredContentDialog stores
     * the id, and onDialogResult deletes only when it is not -1, then resets it.
     */
    private int expiredMyLibraryId = -1;

    /** カレントの日時 */
    private String currentTime;

    /** 直近で現在時刻を取得した時間. 履歴表示の場合、この時間からの経過時間分を加味して現在時刻を計算 */
    private long elapseToGetServerTime;

    /** 視聴履歴を保存したか */
    private boolean isHistorySaved;

    /** リストの表示されている見た目 リスト表示の場合、true */
    private boolean isListView;

    /** 遷移前の成人向けコンテンツ表示切り替え設定 */
    private boolean isAdultContentsInvisiblePrevious;

    /**
     * True while the list is filtered to favorites; set by callFavoriteApi and sent with every
     * fetch.
     */
    private boolean isMarking;

    /** 前回取得した会員ID */
    private String memberId = null;

    /**
     * True between onPause and onResume; detail transitions and tap handling check it, so a result
     * arriving while paused does not open a screen.
     */
    private boolean pauseState;

    /**
     * Set on the first auto-login failure in callGetList, so the parent's login flow is requested
     * at most once per fragment instance; only initVariable sets it to false.
     */
    private boolean isShowLoginActivity;

    /** VRアプリを起動する際のURI */
    private String launchUri = null;

    /**
     * Item passed in with the expiry dialog and handed back to the view model when deletion is
     * confirmed; cleared together with expiredMyLibraryId.
     */
    private PurchasedBindingModel addedPurchasedBindingModel = null;

    /**
     * Registered for five fetch_* actions but reacts in only two ways: if
     * isChangePurchasedViewStyle reports a change, the layout is rebuilt, which also reloads;
     * otherwise only "fetch_done" reloads and the other actions do nothing.
     */
    private BroadcastReceiver fetchPurchasedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() == null) {
                return;
            }
            if (isChangePurchasedViewStyle(PurchasedViewStyle.getPurchasedViewStyle(getContext()))) {
                changePurchasedListViewType(PurchasedViewStyle.getPurchasedViewStyle(getContext()));
            } else if (intent.getAction().equals("fetch_done")) {
                reloadList();
            }
        }
    };

    /**
     * Listens on LocalBroadcastManager with the filter from PurchasedDownloadStatusBroadcastUtil
     * and forwards each product's progress to the adapter row with that product id.
     */
    private BroadcastReceiver purchasedDownloadStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() == null) {
                return;
            }
            String productId = intent.getStringExtra("product_id");
            // The "progress" extra must hold an exact Progress constant name, because Enum.valueOf
            // throws for a null or unknown name.
            PurchasedDownloadStatusBroadcastUtil.Progress progress = PurchasedDownloadStatusBroadcastUtil.Progress.valueOf(intent.getStringExtra("progress"));

            updateDownloadStatus(productId, progress);
        }

        // Maps broadcast progress to the adapter's status: DOWNLOADING becomes LOADING, SUCCESS
        // stays SUCCESS, FAILURE becomes FAILED and CANCEL becomes NONE; the outer method then
        // looks up the row by product id.
        private void updateDownloadStatus(String productId, PurchasedDownloadStatusBroadcastUtil.Progress progress) {
            switch (progress) {
                case DOWNLOADING:
                    PurchasedListFragment.this.updateDownloadStatus(productId, DownloadStatus.Status.LOADING);
                    break;
                case SUCCESS:
                    PurchasedListFragment.this.updateDownloadStatus(productId, DownloadStatus.Status.SUCCESS);
                    break;
                case FAILURE:
                    PurchasedListFragment.this.updateDownloadStatus(productId, DownloadStatus.Status.FAILED);
                    break;
                case CANCEL:
                    PurchasedListFragment.this.updateDownloadStatus(productId, DownloadStatus.Status.NONE);
                    break;
            }
        }
    };

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach so userSecretsHostService is already set when
        // onCreate calls initVariable, which passes it to the repository and the view model
        // factory.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);

        if (getParentFragment() instanceof ParentFragmentCallback) {
            parentFragmentCallback = (ParentFragmentCallback) getParentFragment();
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("fetch_start");
        intentFilter.addAction("fetch_done");
        intentFilter.addAction("fetch_failed");
        intentFilter.addAction("fetch_progress");
        intentFilter.addAction("fetch_cancel");

        // The fetch_* broadcasts use a context-wide registration, unlike the download-status ones,
        // which go through LocalBroadcastManager; onDetach undoes both through the same context.
        getContext().registerReceiver(fetchPurchasedReceiver, intentFilter);

        LocalBroadcastManager.getInstance(getContext()).registerReceiver(purchasedDownloadStatusReceiver, PurchasedDownloadStatusBroadcastUtil.buildIntentFilter());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores only the pending VR launch URI, so a launch dialog confirmed after recreation
        // still has a target in onDialogResult.
        if (savedInstanceState != null) {
            launchUri = savedInstanceState.getString("launch_uri");
        }
        // Runs before onCreateView, since initViews hands purchasedAdapter to the RecyclerView and
        // to the grid layout manager.
        initVariable();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("launch_uri", launchUri);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_purchased_list, container, false);
        // initViews must come first because initSubNavigationView needs
        // subNavigationViewContainer, which initViews looks up.
        initViews(view);
        initSubNavigationView();

        Bundle params = new Bundle();
        // Reports the screen opening with the current caching status name as an event parameter.
        params.putString(getString(R.string.parameter_purchased_cache_status), PurchasedCachePreferenceEntity.getStatus(getContext()).name());
        sendEvent(R.string.purchased_list_open, params);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Asks the parent to set up the toolbar for the purchased screen and hide the logo;
        // skipped when no parent callback was attached.
        if (isNotNullInterface()) {
            parentFragmentCallback.onCallback(CallbackAction.SETUP_TOOLBAR, ToolbarController.ScreenType.PURCHASED_SCREEN);
            parentFragmentCallback.onCallback(CallbackAction.SET_LOGO, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        initToolbarItem();

        pauseState = false;
        // コンテンツ一覧表示が初めての場合、必ず購読済み一覧を読み込みに行く
        PurchasedViewStyle.ViewStyleEnum viewStyleEnum = PurchasedViewStyle.getPurchasedViewStyle(getContext());
        // A reload is forced when the adapter is empty, as on first show, or when the
        // adult-content setting differs from the last snapshot. Otherwise only a member id
        // different from the stored one, or a changed view style, forces it.
        // changePurchasedListViewType ends with reloadList in every case.
        if (purchasedAdapter.getItemCount() == 0 || isChangeAdultContentsInvisible()) {
            changePurchasedListViewType(viewStyleEnum);
        } else if ((memberId != null && !memberId.equals(userSecretsHostService.fetchUserSecrets().getExploitId())) || isChangePurchasedViewStyle(viewStyleEnum)) {
            changePurchasedListViewType(viewStyleEnum);
        }

        parentFragmentCallback.onCallback(CallbackAction.SET_LOGO, false);

        // Stored after the checks so the next onResume compares against the member seen now.
        this.memberId = userSecretsHostService.fetchUserSecrets().getExploitId();
    }

    @Override
    public void onPause() {
        super.onPause();

        pauseState = true;
        parentFragmentCallback.onCallback(CallbackAction.SET_LOGO, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Undoes both registrations from onAttach. The adapter and callback are dropped, and the
        // view model, which can outlive this fragment, no longer holds it as its callback.
        getContext().unregisterReceiver(fetchPurchasedReceiver);
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(purchasedDownloadStatusReceiver);
        purchasedAdapter = null;
        parentFragmentCallback = null;
        viewModel.purchasedListCallback = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // These managers belonged to the destroyed RecyclerView; with them null,
        // changePurchasedListViewType creates new ones for the next view.
        gridLayoutManager = null;
        linearLayoutManager = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is built once in initVariable for the fragment's whole life, so it is
        // dismissed here if it is still showing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showProgress() {
        //読み込み中表示
        int lastIndex = getParentFragmentManager().getFragments().size() - 1;
        // The dialog is shown only when this fragment is the last entry in the parent manager's
        // list. Example: with entries [list, glide-tag], lastIndex is 1 and the tag matches, so
        // index 0 is checked instead.
        Fragment currentFragment = getFragmentAt(lastIndex);
        // currentFragmentが com.bumptech.glide.manager の場合currentFragmentをその都度変えてあげる
        if (TAG_GLIDE_FRAGMENT.equals(currentFragment.getTag()) && lastIndex >= 1) {
            currentFragment = getFragmentAt(lastIndex - 1);
        }
        // Any other fragment on top returns early, so the dialog appears only while this screen is
        // the visible one.
        if (!"purchased_list_fragment".equals(currentFragment.getTag())) {
            // 購入済み一覧画面以外のフラグメントから呼ばれたメソッドは処理させない
            return;
        }
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Returns the fragment at that index of the parent manager's current list; the index must be
     * in range.
     */
    @SuppressWarnings("ConstantConditions")
    private Fragment getFragmentAt(int lastIndex) {
        return getParentFragmentManager().getFragments().get(lastIndex);
    }

    /**
     * Ends both kinds of load indicator: the blocking dialog and the pull-to-refresh spinner.
     */
    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Clears the list and memberId so the next fetch reads the member id again, then shows the
     * empty view with the login button.
     */
    public void showNotLoggedInText() {
        clearList();
        this.memberId = null;

        noInfoView.setVisibility(View.VISIBLE);
        loginBtn.setVisibility(View.VISIBLE);

        //ログインしてください 表示
        noPurchaseProductView.setText(getString(R.string.not_logged_in));
    }

    /**
     * The null check covers calls before the view exists; clearList still runs, which also resets
     * paging.
     */
    private void showNoPurchasedText() {
        if (noPurchaseProductView != null) {
            //購入済の商品はありません。 表示
            noPurchaseProductView.setText(getString(R.string.no_purchased_products));
            noInfoView.setVisibility(View.VISIBLE);
            loginBtn.setVisibility(View.GONE);
        }
        clearList();
    }

    private void showNoWatchHistoryText() {
        if (noPurchaseProductView != null) {
            //視聴履歴なし 表示
            noPurchaseProductView.setText(getString(R.string.no_history_viewing));
            noInfoView.setVisibility(View.VISIBLE);
            loginBtn.setVisibility(View.GONE);
        }
        clearList();
    }

    private void hideNoPurchasedText() {
        if (noPurchaseProductView != null) {
            noPurchaseProductView.setText(null);
            noInfoView.setVisibility(View.GONE);
            loginBtn.setVisibility(View.GONE);
        }
    }

    private void hideNoWatchHistoryText() {
        if (noPurchaseProductView != null) {
            noPurchaseProductView.setText(null);
            noInfoView.setVisibility(View.GONE);
            loginBtn.setVisibility(View.GONE);
        }
    }

    /**
     * TopNavigation内のSubNavigationの内容を更新する.
     */
    @Override
    public void updateSubNavigation() {
        // subNavigationView is created in initSubNavigationView; before that there is nothing to
        // label.
        if (subNavigationView == null) {
            return;
        }

        // A sort value other than the three known ones leaves the label unchanged.
        switch (sortValue) {
            case "desc": subNavigationView.setSortValueText(getString(R.string.pursearch_radio_desc));
                break;
            case "asc": subNavigationView.setSortValueText(getString(R.string.pursearch_radio_asc));
                break;
            case SORT_VALUE_HISTORY: subNavigationView.setSortValueText(getString(R.string.pursearch_radio_viewing_history));
                break;
        }
    }

    /**
     * Resets paging and view snapshots via reloadVariable, empties the adapter while it still
     * exists, and hides the logo.
     */
    public void clearList() {
        reloadVariable();

        if (purchasedAdapter != null) {
            purchasedAdapter.clear();
        }

        if (isNotNullInterface()) {
            parentFragmentCallback.onCallback(CallbackAction.SET_LOGO, false);
        }
    }

    /**
     * Both overloads build a ToastUtil on the application context; this one takes a string
     * resource id.
     */
    private void showToastWith(int messageID) {
        ToastUtil toastUtil = new ToastUtil(getContext().getApplicationContext());
        toastUtil.showToast(messageID);
    }

    private void showToastWith(String error) {
        ToastUtil toastUtil = new ToastUtil(getContext().getApplicationContext());
        toastUtil.showToast(error);
    }

    /**
     * Stores the URI before showing the dialog because onDialogResult reads launchUri on the
     * positive button; onSaveInstanceState keeps it across recreation.
     */
    @Override
    public void onClickVrContent(PurchasedBindingModel item) {
        final String vrPackageName = "com.galratix.app.vrplayer";
        launchUri = AppUtil.getAppUri(getContext(), item, vrPackageName, R.string.uri_vr_app_starting);
        String message = AppUtil.getDialogMessage(getContext(), R.string.dialog_launch_app_vr, vrPackageName);
        new DialogHelper(getChildFragmentManager()).showAppLaunchDialog(REQ_APP_LAUNCH_DIALOG, message);
    }

    @Override
    public void onClickPackContent(PurchasedBindingModel item) {
        // Pack items first go through callGetPackApi with a progress dialog and auto-login before
        // any transition.
        callGetPackApi(item, true);
    }

    @Override
    public void transitionToPackDetail(PurchasedBindingModel item, GetPackEntity getPackEntity) {
        // 画面遷移時にも再生可能かを確認する
        if (!pauseState && !viewModel.showUnavailablePlayContentsIfNeeded(item, currentTime, calcGridItemPageTotal())) {
            PurchasedDetailFragment nextFragment = PurchasedDetailFragment.newInstance(item.getShopName(), item.getMyLibraryId(), item.getProductId());
            parentFragmentCallback.onCallback(CallbackAction.FRAGMENT_TRANSITION, nextFragment);
        }
    }

    @Override
    public void onClickDmmContent(PurchasedBindingModel item) {
        callGetDetailApi(item, true);
    }

    @Override
    public void transitionToDmmDetail(PurchasedBindingModel item, GetPurchasedDetailEntity getPurchasedDetailEntity) {
        // 画面遷移時にも再生可能かを確認する
        if (!pauseState && !viewModel.showUnavailablePlayLiveContentsIfNeeded(item, getPurchasedDetailEntity, calcGridItemPageTotal())
                && !viewModel.showUnavailablePlayContentsIfNeeded(item, currentTime, calcGridItemPageTotal())) {
            PurchasedDetailFragment nextFragment = PurchasedDetailFragment.newInstance(item.getShopName(), item.getMyLibraryId(), item.getProductId());
            parentFragmentCallback.onCallback(CallbackAction.FRAGMENT_TRANSITION, nextFragment);
        }
    }

    @Override
    public void showDeleteExpiredContentDialog(int myLibraryId, PurchasedBindingModel addedPurchasedBindingModel) {
        // The dialog's result arrives later in onDialogResult, which reads both fields stored
        // here.
        new DialogHelper(getChildFragmentManager()).showContentExpiredDialog(REQ_CONTENT_EXPIRED_DIALOG);
        //選択されたコンテンツのLibraryIDを保持
        this.expiredMyLibraryId = myLibraryId;
        this.addedPurchasedBindingModel = addedPurchasedBindingModel;
    }

    /**
     * アプリ起動ダイアログ、期限切れコンテンツ削除ダイアログのコールバック
     */
    @Override
    public void onDialogResult(int requestCode, int resultCode, DialogInterface dialog) {
        // Positive on the launch dialog opens launchUri with ACTION_VIEW. Positive on the expiry
        // dialog deletes through the view model only while an id is pending, then clears the
        // pending pair so a repeated result does nothing.
        switch (requestCode) {
            case REQ_APP_LAUNCH_DIALOG:
                if (resultCode == DialogInterface.BUTTON_POSITIVE) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(launchUri)));
                }
                break;
            case REQ_CONTENT_EXPIRED_DIALOG:
                if (resultCode == DialogInterface.BUTTON_POSITIVE && expiredMyLibraryId != -1) {
                    viewModel.updatePurchasedListAfterDelete(expiredMyLibraryId, addedPurchasedBindingModel);
                    //変数初期化
                    expiredMyLibraryId = -1;
                    addedPurchasedBindingModel = null;
                }
                break;
        }
    }

    private void initVariable() {
        // One content repository and one caching repository are shared: fetch and delete use both,
        // favorite updates use only the content repository.
        PurchasedContentRepositoryImpl purchasedContentRepository = new PurchasedContentRepositoryImpl(getContext(), userSecretsHostService);
        PurchasedCachingRepositoryImpl purchasedCachingRepository = new PurchasedCachingRepositoryImpl(getContext());
        FetchPurchasedListUseCaseImpl fetchPurchasedListUseCase = new FetchPurchasedListUseCaseImpl(purchasedContentRepository, purchasedCachingRepository);
        UpdateFavoriteUseCaseImpl updateFavoriteUseCase = new UpdateFavoriteUseCaseImpl(purchasedContentRepository);
        DeleteExpiredContentUseCaseImpl deleteExpiredContentUseCase = new DeleteExpiredContentUseCaseImpl(purchasedContentRepository, purchasedCachingRepository);

        PurchasedListViewModelFactory viewModelFactory = new PurchasedListViewModelFactory(getContext(), fetchPurchasedListUseCase, updateFavoriteUseCase, deleteExpiredContentUseCase, userSecretsHostService);
        // Scoped to this fragment, so after recreation the provider returns the existing view
        // model and the factory is not used; the callback field is reassigned each time.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(PurchasedListViewModel.class);
        viewModel.purchasedListCallback = this;
        // Server time is fetched before each list is shown so expiry labels are based on it. If
        // that request fails, the new list is still shown with the time TimeUtil currently holds.
        viewModel.purchasedListLiveData.observe(this, bindingModelList -> {
            TimeUtil.getServerTime(getContext(), new TimeUtil.TimeUtilListener() {
                @Override
                public void onFinished() {
                    // An empty result chooses the empty-state text by sort: history shows the
                    // no-viewing-history message, any other sort the no-purchases one. Both also
                    // clear the adapter.
                    if (bindingModelList.isEmpty()) {
                        if (sortValue.equals(SORT_VALUE_HISTORY)) {
                            showNoWatchHistoryText();
                        } else {
                            showNoPurchasedText();
                        }
                    } else {
                        hideNoPurchasedText();
                        hideNoWatchHistoryText();
                        // Uses the time TimeUtil holds after the server-time request, so
                        // setListData computes expiry labels from it.
                        setListData(bindingModelList, TimeUtil.getCurrentTime());
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    onFinished();
                }

                @Override
                public void onErrorResponse(DmmApiError error) {
                    onFinished();
                }

            });


        });
        // True opens the blocking dialog only for page 1 with no pull-to-refresh active, so paging
        // and swipe loads show only the footer or spinner. False ends both indicators.
        viewModel.progressLiveData.observe(this, aBoolean -> {
            if (aBoolean == null) {
                return;
            }

            if (aBoolean) {
                if (pageNum == 1 && !swipeRefreshLayout.isRefreshing()) {
                    showProgress();
                }
            } else {
                dismissProgress();
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        // Turns an API error, a Volley error or a plain string into a message; other types and
        // empty messages show no toast.
        viewModel.errorLiveData.observe(this, errorObject -> {
            String errorMessage = null;
            if (errorObject instanceof DmmApiError) {
                errorMessage = ((DmmApiError) errorObject).getErrorMessage();
            } else if (errorObject instanceof VolleyError) {
                errorMessage = ((VolleyError) errorObject).getMessage();
            } else if (errorObject instanceof String) {
                errorMessage = (String) errorObject;
            }

            if (!TextUtils.isEmpty(errorMessage)) {
                showToastWith(errorMessage);
            }
        });

        // Snapshots that onResume and the fetch receiver compare against through
        // isChangeAdultContentsInvisible and isChangePurchasedViewStyle.
        isAdultContentsInvisiblePrevious = ContentsDisplayUtil.isAdultContentsInvisible(getContext().getApplicationContext());
        // Unlike reloadVariable, this first snapshot looks only at the style preference, not at
        // the caching status.
        isListView = PurchasedViewStyle.getPurchasedViewStyle(getContext()) == PurchasedViewStyle.ViewStyleEnum.LIST;
        isMarking = false;
        isHistorySaved = false;
        isShowLoginActivity = false;

        ImageLoader.ImageCache cache = ImageUtil.getInstance().getCache();
        RequestQueue requestQueue = DmmRequestHolder.newRequestQueue(getContext());
        imageLoader = new ImageLoader(requestQueue, cache);
        progressDialog = new ProgressDialogFactory(getActivity()).create(R.string.loading, true);
        // The first handler serves a row tap, the second the favorite toggle.
        purchasedAdapter = new PurchasedAdapter(getContext(), (view, bindingModel) -> {
            // A tap first refreshes server time. On success, the stored time is updated and the
            // view model handles the tap only if the activity is alive and the fragment is not
            // paused. On either error nothing happens, so the tap is dropped.
            TimeUtil.getServerTime(getContext(), new TimeUtil.TimeUtilListener() {
                @Override
                public void onFinished() {
                    setCurrentTimeWith(TimeUtil.getCurrentTime());
                    Activity activity = getActivity();
                    if (activity != null && !activity.isFinishing() && !activity.isDestroyed() && !pauseState) {
                        viewModel.onClickListItem(bindingModel, TimeUtil.getCurrentTime());
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    // 処理なし
                }

                @Override
                public void onErrorResponse(DmmApiError error) {
                    // 処理なし
                }
            });
        }, (view, model) -> {
            Bundle params = new Bundle();
            params.putString(getString(R.string.parameter_view), getString(R.string.list));
            // Reports grid only when the grid style is chosen and caching is DONE, the same rule
            // that picks the layout manager.
            params.putString(getString(R.string.parameter_view_mode), PurchasedViewStyle.getPurchasedViewStyle(getContext()) == PurchasedViewStyle.ViewStyleEnum.GRID && PurchasedCachePreferenceEntity.getStatus(getContext()) == PurchasedCachingStatus.DONE ? getString(R.string.view_mode_grid) : getString(R.string.view_mode_list));
            sendEvent(R.string.purchased_favorite, params);

            viewModel.updateFavorite(model);
        });
    }

    private void initViews(final View view) {

        if (view == null) {
            return;
        }

        swipeRefreshLayout = view.findViewById(R.id.swipe_container);
        noInfoView = view.findViewById(R.id.no_info_view);
        noPurchaseProductView = view.findViewById(R.id.no_purchased_product);
        loginBtn = view.findViewById(R.id.btn_login);
        topNavigationLinearLayout = view.findViewById(R.id.top_navigation);
        subNavigationViewContainer = view.findViewById(R.id.sub_navigation_view_container);
        purchasedListView = view.findViewById(R.id.purchased_list);

        // Grid layout needs both the GRID style and caching status DONE; any other combination
        // uses a linear list, the same rule as in changePurchasedListViewType.
        if (PurchasedViewStyle.getPurchasedViewStyle(getContext()) == PurchasedViewStyle.ViewStyleEnum.LIST || PurchasedCachePreferenceEntity.getStatus(getContext()) != PurchasedCachingStatus.DONE) {
            linearLayoutManager = new LinearLayoutManager(getContext());
            purchasedListView.setLayoutManager(linearLayoutManager);
        } else {
            gridLayoutManager = new PurchasedGridLayoutManager(getContext(), purchasedAdapter);
            purchasedListView.setLayoutManager(gridLayoutManager);
            purchasedGridItemDecoration = new PurchasedGridItemDecoration(getContext(), gridLayoutManager.getSpanCount());
            // Added only when the RecyclerView has no decoration yet, so the grid spacing is never
            // applied twice.
            if (purchasedListView.getItemDecorationCount() == 0) {
                purchasedListView.addItemDecoration(purchasedGridItemDecoration);
            }
        }

        purchasedListView.setAdapter(purchasedAdapter);
        // アイテムアニメーションを無効にする
        purchasedListView.setItemAnimator(null);

        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isNotNullInterface()) {
                    parentFragmentCallback.onCallback(CallbackAction.INVOKE_LOGIN, null);
                }
            }
        });
        swipeRefreshLayout.setColorSchemeResources(R.color.topNaviTextOn);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Bundle params = new Bundle();
                params.putString(getString(R.string.parameter_type), getString(R.string.refresh_pull_to_refresh));
                params.putString(getString(R.string.parameter_purchased_cache_status), PurchasedCachePreferenceEntity.getStatus(getContext()).name());
                sendEvent(R.string.purchased_refresh, params);

                // Pull-to-refresh restarts from page 1 with the current sort and favorite filter.
                reloadVariable();
                callGetList();
            }
        });
        purchasedListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //MEMO:一番下までスクロールしたことを認識させる

                if (purchasedAdapter.getItemCount() != 0) {
                    // The next page is requested only when the item count is a multiple of 10,
                    // which signals that the last page was full. For example, 20 items leaves 0
                    // and loads more, while 23 leaves 3 and stops.
                    int takeCount = purchasedAdapter.getItemCount() % 10;
                    if (takeCount <= 0) {
                        // Also required: the list cannot scroll further down, and no refresh,
                        // dialog or adapter load is in progress. History sort never pages.
                        if (!recyclerView.canScrollVertically(1) && !swipeRefreshLayout.isRefreshing() && !progressDialog.isShowing() && !purchasedAdapter.isLoading()) {
                            if (!sortValue.equals(SORT_VALUE_HISTORY)) {
                                purchasedAdapter.addLoadingFooter();
                                recyclerView.smoothScrollToPosition(purchasedAdapter.getItemCount());
                                // Raised before the fetch so callGetList asks for the following
                                // page.
                                pageNum = pageNum + 1;
                                callGetList();
                            }
                        }
                    }
                }
            }
        });
    }
    
    private void initSubNavigationView() {
        
        if (subNavigationViewContainer == null) {
            return;
        }
        
        // Built in code with a single sort menu whose selected item matches sortValue, and
        // labelled before it is added to the container.
        subNavigationView = new WithoutGenreSubNavigationView(getContext());
        
        RefineEntity sortTypeRefineEntity = buildSortTypeRefineEntity();
        subNavigationView.addRefineMenu(sortTypeRefineEntity);

        updateSubNavigation();
        
        subNavigationViewContainer.addView(subNavigationView);

        subNavigationView.setOnClickSubMenuListener(new WithoutGenreSubNavigationView.OnClickSubMenuListener() {
            @Override
            public void onClickDecide(Map<String, String> value) {
                if (value == null) {
                    return;
                }

                // Choosing a sort restarts from page 1; a map with none of the three keys keeps
                // the old sort but still refetches.
                reloadVariable();

                if (value.containsKey("desc")) {
                    sortValue = "desc";

                } else if (value.containsKey("asc")) {
                    sortValue = "asc";

                } else if (value.containsKey(SORT_VALUE_HISTORY)) {
                    sortValue = SORT_VALUE_HISTORY;
                }

                callGetList();

                updateSubNavigation();
            }
        });

        subNavigationView.setOnAnimationListener(this);
    }

    /**
     * Item values must match the strings used for sortValue and in the switches; the item equal to
     * the current sortValue is preselected.
     */
    private RefineEntity buildSortTypeRefineEntity() {

        List<RefineEntity.Item> sortTypeList = new ArrayList<>();
        sortTypeList.add(new RefineEntity.Item(getString(R.string.pursearch_radio_desc), "desc", "desc"));
        sortTypeList.add(new RefineEntity.Item(getString(R.string.pursearch_radio_asc), "asc", "asc"));
        sortTypeList.add(new RefineEntity.Item(getString(R.string.pursearch_radio_viewing_history), "history", "history"));

        for (RefineEntity.Item item : sortTypeList) {
            if (item.getValue().equals(sortValue)) {
                item.isSelected = true;
            }
        }

        return new RefineEntity("並び替え", sortTypeList);
    }

    /**
     * Updates the stored time, then stamps each item with its play-expiry label computed against
     * that time; while the time is null, labels are left as they were. The loading footer is
     * removed before the new list is submitted.
     */
    private void setListData(List<PurchasedBindingModel> list, String time) {

        setCurrentTimeWith(time);
        for (PurchasedBindingModel item : list) {
            if (currentTime != null) {
                java.util.Calendar currentDate = DmmDate.convertDate(currentTime);
                item.setExpireScreenView(ContentsUtil.getDigitalPlayExpire(item, currentDate));
            }
        }

        if (isNotNullInterface()) {
            parentFragmentCallback.onCallback(CallbackAction.SET_LOGO, false);
        }

        purchasedAdapter.removeLoadingFooter();
        purchasedAdapter.submitList(list);
    }

    private void setCurrentTimeWith(String time) {

        // For date sorts, the given server time is stored as is and the moment is recorded. For
        // history sort, the given time is ignored and the stored time is advanced by the
        // wall-clock time elapsed since the last record. Example: a stored 10:00:00 with 90000 ms
        // elapsed becomes 10:01:30.
        switch (sortValue) {
            case "desc":
            case "asc":
                currentTime = time;
                elapseToGetServerTime = System.currentTimeMillis();
                break;
            case SORT_VALUE_HISTORY:
                long diff = System.currentTimeMillis() - elapseToGetServerTime;
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.JAPAN);
                if (currentTime != null) {
                    try {
                        Date date = sdf.parse(currentTime);
                        currentTime = sdf.format(new Date(date.getTime() + diff));
                    } catch (ParseException e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        currentTime = null;
                    }
                }
                elapseToGetServerTime = System.currentTimeMillis();
                break;
        }
    }

    /**
     * 視聴履歴保存後に参照する.
     */
    private void onResultFromDetail() {
        // Clears the saved flag only when history is the sort; under other sorts isHistorySaved
        // stays true.
        if (isHistorySaved && SORT_VALUE_HISTORY.equals(sortValue)) {
            isHistorySaved = false;
        }
    }

    /**
     * Resets the page to 1 and snapshots the adult-content setting and the effective list mode.
     * isListView is true unless caching is DONE and the grid style is chosen.
     */
    private void reloadVariable() {
        // コンテンツ一覧表示の変数を初期化
        isAdultContentsInvisiblePrevious = ContentsDisplayUtil.isAdultContentsInvisible(getContext().getApplicationContext());
        isListView = PurchasedCachePreferenceEntity.getStatus(getContext()) != PurchasedCachingStatus.DONE || PurchasedViewStyle.getPurchasedViewStyle(getContext()) == PurchasedViewStyle.ViewStyleEnum.LIST;
        pageNum = 1;
    }

    /**
     * 一覧取得処理
     */
    private void callGetList() {

        // When offline, only a toast is shown and the spinner stopped; no fetch runs and the list
        // stays as it is.
        if (!NetworkUtil.isOnline(getContext())) {
            //オフラインの場合
            showToastWith(R.string.purchased_reload_offline);
            swipeRefreshLayout.setRefreshing(false);
            return;
        }

        // An empty memberId, such as on first load or after showNotLoggedInText, is refilled from
        // the user secrets, with paging reset.
        if (this.memberId == null || this.memberId.isEmpty()) {
            reloadVariable();
            this.memberId = userSecretsHostService.fetchUserSecrets().getExploitId();
        }

        LoginUtil.autoLogin(dmmAuthHostService, new LoginUtil.OnAutoLoginListener() {
            @Override
            public void onCompleteAutoLogin(boolean isSuccess) {
                // The login result can arrive after the fragment has been removed; it returns
                // then, so neither views nor the view model are touched.
                if (!isAdded()) {
                    return;
                }
                if (isSuccess) {
                    viewModel.fetch(pageNum, sortValue, isMarking, calcGridItemPageTotal());
                } else {
                    //自動ログイン失敗の場合
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    showNotLoggedInText();

                    // Later failures still show the not-logged-in text but do not ask for login
                    // again. The parent must be a PurchasedFragment here, or the cast throws.
                    if (isShowLoginActivity) {
                        return;
                    }
                    isShowLoginActivity = true;
                    if (getParentFragment() != null) {
                        ((PurchasedFragment) getParentFragment()).callLogin();
                    }
                }
            }
        });
    }

    /**
     * Same offline, member id and auto-login steps as callGetList, but for one pack item. A login
     * failure hides the dialog shown here and does not request login.
     */
    private void callGetPackApi(final PurchasedBindingModel item, boolean isNeedProgress) {

        if (!NetworkUtil.isOnline(getContext())) {
            //オフラインの場合
            showToastWith(R.string.purchased_reload_offline);
            return;
        }

        if (this.memberId == null || this.memberId.isEmpty()) {
            reloadVariable();
            this.memberId = userSecretsHostService.fetchUserSecrets().getExploitId();
        }

        if (isNeedProgress) {
            showProgress();
        }

        LoginUtil.autoLogin(dmmAuthHostService, new LoginUtil.OnAutoLoginListener() {
            @Override
            public void onCompleteAutoLogin(boolean isSuccess) {
                if (!isAdded()) {
                    return;
                }
                if (isSuccess) {
                    viewModel.fetchPackContent(item, memberId);
                } else {
                    //自動ログイン失敗の場合
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    dismissProgress();
                    showNotLoggedInText();
                }
            }
        });
    }

    /**
     * Same flow as callGetPackApi, except that a successful login fetches the item's detail
     * instead of pack data.
     */
    private void callGetDetailApi(final PurchasedBindingModel item, boolean isNeedProgress) {

        if (!NetworkUtil.isOnline(getContext())) {
            //オフラインの場合
            showToastWith(R.string.purchased_reload_offline);
            return;
        }

        if (this.memberId == null || this.memberId.isEmpty()) {
            reloadVariable();
            this.memberId = userSecretsHostService.fetchUserSecrets().getExploitId();
        }

        if (isNeedProgress) {
            showProgress();
        }

        LoginUtil.autoLogin(dmmAuthHostService, new LoginUtil.OnAutoLoginListener() {
            @Override
            public void onCompleteAutoLogin(boolean isSuccess) {
                if (!isAdded()) {
                    return;
                }
                if (isSuccess) {
                    viewModel.fetchDetail(item, memberId);
                } else {
                    //自動ログイン失敗の場合
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    dismissProgress();
                    showNotLoggedInText();
                }
            }
        });
    }

    private boolean isNotNullInterface() {
        return parentFragmentCallback != null;
    }

    /**
     * Resets paging, brings the top navigation back into view by clearing its translation, and
     * starts the swipe spinner, which also stops progressLiveData from opening the dialog for this
     * load.
     */
    public void reloadList() {
        reloadVariable();

        topNavigationLinearLayout.setTranslationY(0);

        swipeRefreshLayout.setRefreshing(true);
        callGetList();
    }

    /**
     * お気に入りリクエスト
     *
     * @param isFav お気に入りで絞り込むか
     */
    public void callFavoriteApi(boolean isFav) {
        // The filter is stored and sent with every later fetch until this is called again.
        isMarking = isFav;
        reloadVariable();
        callGetList();
    }

    /**
     * Marks history as saved and passes the id to the view model; onResultFromDetail then clears
     * the flag again when the sort is history.
     */
    public void saveViewingHistory(int myLibraryId) {
        isHistorySaved = true;
        viewModel.savedViewingHistory(myLibraryId);
        onResultFromDetail();
    }

    private void initToolbarItem() {
        if (!isAdded()) {
            return;
        }

        // The host activity must be MainActivity, or the cast throws. Reload and favorite buttons
        // are shown and search is unselected.
        MainActivity activity = (MainActivity) getActivity();
        ToolbarController toolbarController = activity.getToolbarController();

        toolbarController.setButtonItemVisibility(ToolbarController.ToolbarItemTag.RELOAD, View.VISIBLE);
        toolbarController.setButtonItemVisibility(ToolbarController.ToolbarItemTag.FAV_HEART, View.VISIBLE);

        toolbarController.getButtonItem(ToolbarController.ToolbarItemTag.SEARCH).setSelected(false);
    }

    /**
     * Scans the whole current list and keeps the last row with that product id; a null id or no
     * match changes nothing.
     */
    public void updateDownloadStatus(String productId, DownloadStatus.Status status) {
        if (productId == null) {
            return;
        }

        PurchasedBindingModel model = null;
        for (PurchasedBindingModel item : purchasedAdapter.getCurrentList()) {
            if (productId.equals(item.getProductId())) {
                model = item;
            }
        }

        if (model != null) {
            updateDownloadStatus(model, status);
        }
    }

    public void updateDownloadStatus(PurchasedBindingModel purchasedBindingModel, DownloadStatus.Status status) {
        purchasedAdapter.updateDownloadStatus(purchasedBindingModel, status);
    }

    /**
     * Sends the favorite event with the detail view parameter, then updates the row with that
     * library id in the adapter.
     */
    public void updateFavorite(int myLibraryId, boolean isFavorite) {
        Bundle params = new Bundle();
        params.putString(getString(R.string.parameter_view), getString(R.string.detail));
        params.putString(getString(R.string.parameter_view_mode), PurchasedViewStyle.getPurchasedViewStyle(getContext()) == PurchasedViewStyle.ViewStyleEnum.GRID && PurchasedCachePreferenceEntity.getStatus(getContext()) == PurchasedCachingStatus.DONE ? getString(R.string.view_mode_grid) : getString(R.string.view_mode_list));
        sendEvent(R.string.purchased_favorite, params);

        purchasedAdapter.updateFavorite(myLibraryId, isFavorite);
    }

    /**
     * Picks the layout by the same rule as initViews, reusing managers and decoration when they
     * exist and removing grid spacing in list mode. The adapter is set again and a full reload
     * from page 1 follows in every case.
     */
    public void changePurchasedListViewType(PurchasedViewStyle.ViewStyleEnum viewStyleEnum) {
        if (viewStyleEnum == PurchasedViewStyle.ViewStyleEnum.LIST || PurchasedCachePreferenceEntity.getStatus(getContext()) != PurchasedCachingStatus.DONE) {
            if (linearLayoutManager == null) {
                linearLayoutManager = new LinearLayoutManager(getContext());
            }
            purchasedListView.setLayoutManager(linearLayoutManager);
            if (purchasedGridItemDecoration != null) {
                purchasedListView.removeItemDecoration(purchasedGridItemDecoration);
            }
        } else {
            if (gridLayoutManager == null) {
                gridLayoutManager = new PurchasedGridLayoutManager(getContext(), purchasedAdapter);
            }
            purchasedListView.setLayoutManager(gridLayoutManager);
            if (purchasedGridItemDecoration == null) {
                purchasedGridItemDecoration = new PurchasedGridItemDecoration(getContext(), gridLayoutManager.getSpanCount());
            }
            if (purchasedListView.getItemDecorationCount() == 0) {
                purchasedListView.addItemDecoration(purchasedGridItemDecoration);
            }
        }
        purchasedListView.setAdapter(purchasedAdapter);
        reloadList();
    }

    /**
     * Page size for fetches and playability checks, read from the layout manager actually
     * attached: span count times 10 in grid mode (3 spans gives 30), otherwise 20.
     */
    private int calcGridItemPageTotal() {
        if (purchasedListView.getLayoutManager() instanceof PurchasedGridLayoutManager) {
            return gridLayoutManager.getSpanCount() * 10;
        }
        return PURCHASED_LIST_PAGE_TOTAL;
    }

    /**
     * Compares the current setting with the snapshot taken by initVariable or reloadVariable.
     */
    private boolean isChangeAdultContentsInvisible() {
        return ContentsDisplayUtil.isAdultContentsInvisible(getContext().getApplicationContext()) != isAdultContentsInvisiblePrevious;
    }

    /**
     * True when caching is DONE and the list or grid choice differs from isListView, or when
     * caching is not DONE but isListView is false. That second case also sets isListView to true,
     * so it reports only once. Example: caching pending with isListView false returns true and
     * flips the flag.
     */
    private boolean isChangePurchasedViewStyle(PurchasedViewStyle.ViewStyleEnum viewStyleEnum) {
        if (isListView != (viewStyleEnum == PurchasedViewStyle.ViewStyleEnum.LIST) && PurchasedCachePreferenceEntity.getStatus(getContext()) == PurchasedCachingStatus.DONE) {
            return true;
        } else if (PurchasedCachePreferenceEntity.getStatus(getContext()) != PurchasedCachingStatus.DONE && !isListView) {
            isListView = true;
            return true;
        }
        return false;
    }

    /**
     * Looks up the event name from the string resource and sends it with the given parameters.
     */
    private void sendEvent(int id, Bundle params) {
        FirebaseUtil.sendEvent(getContext(), getString(id), params);
    }

    @Override
    public void onAnimationEnded() {
        if (purchasedAdapter != null) {
            purchasedAdapter.notifyDataSetChanged();
        }
    }
}
