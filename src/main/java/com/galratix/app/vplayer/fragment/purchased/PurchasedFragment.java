/*
 * Hosts the purchased tab. It puts a list child fragment into a container and rewires the host
 * MainActivity's toolbar buttons on every resume. It also routes back presses, login results and
 * outside calls to the child list or search fragment. Children are looked up by tag through the
 * child fragment manager rather than held in fields, so each lookup returns null while a child is
 * absent or replaced. The search button opens the search fragment only when the cache status is
 * DONE; otherwise it shows a waiting alert or a confirm dialog whose positive result starts
 * FetchAllPurchasedService.
 */
package com.galratix.app.vplayer.fragment.purchased;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import com.galratix.app.digital.databinding.FragmentPurchasedBinding;
import com.galratix.app.fragment.dialog2.BaseDialogFragment2;
import com.galratix.app.util2.NetworkUtil;
import com.galratix.app.util2.ToastUtil;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.activity.LoginViewModel;
import com.galratix.app.vplayer.activity.LoginViewModelFactory;
import com.galratix.app.vplayer.activity.MainActivity;
import com.galratix.app.vplayer.data.datastore.PurchasedCachePreferenceEntity;
import com.galratix.app.vplayer.data.datastore.PurchasedCachingStatus;
import com.galratix.app.vplayer.define.CallbackAction;
import com.galratix.app.vplayer.fragment.SwitchPurchasedViewDialogFragment;
import com.galratix.app.vplayer.fragment.guidance.PurchasedSearchGuidanceDialogFragment;
import com.galratix.app.vplayer.listener.ParentFragmentCallback;
import com.galratix.app.vplayer.service.FetchAllPurchasedService;
import com.galratix.app.vplayer.utility.DialogHelper;
import com.galratix.app.vplayer.utility.FirebaseUtil;
import com.galratix.app.vplayer.utility.ToolbarController;
import com.galratix.app.vplayer.utility.preference.PurchasedViewStyle;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

/**
 * Acts as parent callback for its children, as the listener for guidance dialog clicks, and as the
 * receiver of dialog results such as the fetch-all confirmation.
 */
public class PurchasedFragment extends Fragment
        implements
        ParentFragmentCallback,
        PurchasedSearchGuidanceDialogFragment.OnClickGuidanceDialogFragmentListener,
        BaseDialogFragment2.DialogListener2
{
    public static final String TAG_PURCHASED_GUIDANCE_DIALOG = "purchased_guidance_dialog";
    /**
     * Tag for the list child. getPurchasedListFragment finds the child by this exact tag, so the
     * tag passed to switchFragment must match it.
     */
    public static final String TAG_PURCHASED_LIST_FRAGMENT = "purchased_list_fragment";
    /**
     * Tag for the search child, used both as its fragment tag and as its back stack entry name.
     */
    public static final String TAG_PURCHASED_SEARCH_FRAGMENT = "purchased_search_fragment";

    /**
     * Set by AndroidSupportInjection in onAttach, and read in onViewCreated to build the
     * LoginViewModel.
     */
    @Inject
    LoginViewModelFactory loginViewModelFactory;

    /**
     * Null until the first onResume. After that the same instance is only toggled, which is why
     * the search button handlers check it for null.
     */
    private OnBackPressedCallback mBackPressedCallback = null;

    /**
     * Flipped by each heart button tap and reset to false whenever the view is created again.
     */
    private boolean isMarking;

    private FragmentPurchasedBinding binding;
    private LoginViewModel loginViewModel;

    /**
     * Passed to showFetchAllPurchasedDialog and matched again in onDialogResult to recognise that
     * dialog's result.
     */
    private static final int REQ_FETCH_ALL_PURCHASED_DIALOG = 112;

    @Override
    public void onAttach(@NonNull Context context) {
        // Injection runs before super.onAttach so that loginViewModelFactory is already set when
        // any later lifecycle step reads it.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        // Inflated without a parent. The binding is kept so the reload handler can reach
        // topNavigationLinearLayout later.
        binding = FragmentPurchasedBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to this fragment through the injected factory. Toolbar handlers and resume-time
        // checks call isLogin on it, so it has to exist before onResume runs.
        loginViewModel = new ViewModelProvider(this, loginViewModelFactory).get(LoginViewModel.class);

        isMarking = false;

        // After recreation, the child manager restores the list fragment under its tag, so one is
        // added only when none exists. Replacing it again would swap in a fresh instance.
        if (getPurchasedListFragment() == null) {
            // The list fragment is not put on the back stack, so the back stack count is 0 while
            // it is shown and back presses there reach showFinishDialog.
            switchFragment(new PurchasedListFragment(), TAG_PURCHASED_LIST_FRAGMENT, false);
        }

        observe();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The toolbar belongs to the activity, so its buttons and listeners are set again on every
        // resume rather than once.
        initHeaderListener();
        showPurchasedGuidanceDialogIfNeeded();
        showChooseStyleIfNeeded();
        addBackPressedCallback();
    }
    @Override
    public void onPause() {
        super.onPause();
        // Disabled while paused so back presses skip this handler. addBackPressedCallback enables
        // it again on the next resume.
        if (mBackPressedCallback != null) {
            mBackPressedCallback.setEnabled(false);
        }
    }


    /**
     * 一覧画面と詳細画面を切り替えます。
     *
     * @param nextFragment 次のフラグメント
     * @param tag nextFragmentに指定するタグ
     * @param addBackStack true: nextFragmentをバックスタックに積む
     */
    private void switchFragment(@NonNull Fragment nextFragment, @NonNull String tag, boolean addBackStack) {
        // Uses the child manager, so children live inside this fragment's purchased_list_container
        // and are found by tag there.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.purchased_list_container, nextFragment, tag);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        if (addBackStack) {
            // With the back stack flag set, popping the stack returns to the list. For example,
            // the search fragment is pushed with count 1, and a pop brings the count back to 0.
            transaction.addToBackStack(tag);
        }
        // commit is asynchronous, so a tag lookup made right after it can still return the
        // previous child.
        transaction.commit();
    }

    @Override
    public void onDialogResult(int requestCode, int resultCode, DialogInterface dialog) {
        // Reacts only to the positive button of the fetch-all dialog; every other request code or
        // button is ignored.
        if (requestCode == REQ_FETCH_ALL_PURCHASED_DIALOG
                && resultCode == DialogInterface.BUTTON_POSITIVE) {
            // 取得または更新
            Bundle param = new Bundle();
            param.putString(getString(R.string.parameter_type), getString(R.string.fetch_all_search_icon));
            FirebaseUtil.sendEvent(getContext(), getString(R.string.purchased_fetch_all_start), param);
            
            Intent intent = new Intent(getContext(), FetchAllPurchasedService.class);
            intent.setAction("fetch_all_purchased_content");
            // On API 26 and later a foreground start is used, because background service starts
            // are restricted there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // getActivity is null once the fragment is detached, so the start is skipped in
                // that case.
                if (isAdded()) {
                    getActivity().startForegroundService(intent);
                }
            } else {
                if (isAdded()) {
                    getActivity().startService(intent);
                }
            }
        }
    }

    /**
     * Returns whichever child currently fills the container, which is either the list or the
     * search fragment.
     */
    private Fragment getCurrentFragment(){
        return getChildFragmentManager().findFragmentById(R.id.purchased_list_container);
    }

    /**
     * {@link com.galratix.app.vplayer.activity.MainActivity} で用意されたツールバーに対し、
     * ボタンの表示・非表示とapi呼出しを設定します。<br>
     * このメソッドは {@link #onResume} で呼び出される前提です。
     */
    public void initHeaderListener() {
        if (!isAdded()) return;
        // The cast assumes the host activity is MainActivity; any other host throws
        // ClassCastException.
        MainActivity activity = (MainActivity) getActivity();

        activity.getToolbarController().
                setButtonItemVisibility(ToolbarController.ToolbarItemTag.FAV_STAR,  View.GONE);
        activity.getToolbarController().
                setButtonItemVisibility(ToolbarController.ToolbarItemTag.BASKET,    View.GONE);
        activity.getToolbarController().
                setComLogoIcon();

        activity.getToolbarController().
                settingButtonItem(ToolbarController.ToolbarItemTag.RELOAD, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isAdded()) return;

                // Resets the top navigation's vertical offset to 0 before any other check, so the
                // reset happens even when offline.
                binding.topNavigationLinearLayout.setTranslationY(0f);
                // When offline, a toast is shown and the method returns before the refresh event
                // is logged or the list is reloaded.
                if (NetworkUtil.isOnline(getContext()) == false) {
                    // 非接続時はリロードボタンを押してもリロードしない
                    new ToastUtil(getActivity()).showToast(R.string.purchased_reload_offline);
                    return;
                }
                // When not logged in, login is requested instead. A successful result later
                // reloads the list through onLoginResult if the list is the current child.
                if (loginViewModel.isLogin()) {
                    if (getPurchasedListFragment() != null) {
                        // リロードを送信
                        Bundle param = new Bundle();
                        param.putString(getString(R.string.parameter_type), getString(R.string.refresh_button));
                        // The current cache status name is sent along with the refresh event.
                        param.putString(getString(R.string.parameter_purchased_cache_status),
                                PurchasedCachePreferenceEntity.getStatus(getContext()).name());
                        FirebaseUtil.sendEvent(getContext(), getString(R.string.purchased_refresh), param);
                        getPurchasedListFragment().reloadList();
                    }
                } else {
                    callLogin();
                }
            }
        });

        // Fetched once per wiring and captured by the listener, whose selected state mirrors
        // isMarking.
        final Button heartButton = activity.getToolbarController().getButtonItem(ToolbarController.ToolbarItemTag.FAV_HEART);
        activity.getToolbarController().
                settingButtonItem(ToolbarController.ToolbarItemTag.FAV_HEART, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(loginViewModel.isLogin()){
                    // Each tap flips the flag. For example, false becomes true, the heart is
                    // selected and callFavoriteApi(true) is called; the next tap sends false.
                    isMarking = !isMarking;
                    heartButton.setSelected(isMarking);
                    if (getPurchasedListFragment() != null) {
                        getPurchasedListFragment().callFavoriteApi(heartButton.isSelected()) ;
                    }
                } else {
                    callLogin();
                }
            }
        });

        // The selected state of this button marks whether the search fragment is meant to be
        // showing.
        final Button searchButton = activity.getToolbarController().getButtonItem(ToolbarController.ToolbarItemTag.SEARCH);
        activity.getToolbarController().settingButtonItem(ToolbarController.ToolbarItemTag.SEARCH, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isAdded()) return;
                if (!loginViewModel.isLogin()) {
                    callLogin();
                    return;
                }

                FirebaseUtil.sendEvent(getContext(), getString(R.string.purchased_tap_search_icon), null);

                switch (PurchasedCachePreferenceEntity.getStatus(getContext())) {
                    case DONE:
                        // For DONE, the first tap selects the button and pushes the search
                        // fragment. The second tap deselects it, and the back handler pops back to
                        // the list.
                        searchButton.setSelected(!searchButton.isSelected());
                        if (searchButton.isSelected()) {
                            switchFragment(new PurchasedSearchFragment(), TAG_PURCHASED_SEARCH_FRAGMENT, true);
                        } else {
                            if (mBackPressedCallback != null) {
                                mBackPressedCallback.handleOnBackPressed();
                            }
                        }
                        break;
                    case FETCHING:
                        // While fetching, tapping with search closed only shows an alert whose OK
                        // button does nothing. If search is open, the button is deselected and the
                        // screen goes back, so search can still be left during a fetch.
                        if (!searchButton.isSelected()) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                            builder.setMessage(R.string.fetch_all_purchased_confirm_fetching_message);
                            builder.setPositiveButton(android.R.string.ok, (di, i) -> {
                            });
                            builder.show();
                        } else {
                            searchButton.setSelected(false);
                            if (mBackPressedCallback != null) {
                                mBackPressedCallback.handleOnBackPressed();
                            }
                        }
                        break;
                    default:
                        // 現在キャッシュしていない又はすべて取得していない場合
                        DialogHelper helper = new DialogHelper(getChildFragmentManager());
                        helper.showFetchAllPurchasedDialog(REQ_FETCH_ALL_PURCHASED_DIALOG, R.string.fetch_all_purchased_confirm_dialog_message);
                        break;
                }
            }
        });
    }

    public void callLogin(){
        // Nothing is returned here; the outcome arrives through getLoginResultLiveData, which
        // observe routes to onLoginResult.
        loginViewModel.login();
    }

    @Override
    public void onClickGuidanceDialogBackKey() {
    }

    @Override
    public void onClickGuidanceDialogCloseButton() {
    }

    @Override
    public void onCallback(
            @NonNull CallbackAction action,
            @Nullable Object data
    ) {
        // Children send actions through ParentFragmentCallback. FRAGMENT_TRANSITION expects data
        // to be a Fragment and throws ClassCastException on any other non-null type.
        switch (action) {
            case INVOKE_LOGIN:
                callLogin();
                break;
            case SET_LOGO:
                if (isAdded()){
                    ((MainActivity) getActivity()).getToolbarController().setComLogoIcon();
                }
                break;
            case FRAGMENT_TRANSITION:
                if (isAdded()){
                    ((MainActivity) getActivity()).switchDetailFragment((Fragment) data, null);
                }
                break;
            default:
                break;
        }
    }


    /**
     * 初めてこのタブに来た場合、サーチアイコンの案内を表示します。
     */
    private void showPurchasedGuidanceDialogIfNeeded() {
        if (!isAdded()) return;
        // The flag has its own preferences file, and that file uses the same string as its key.
        SharedPreferences isFirstShowPrefs = getActivity().getSharedPreferences(
                "IsFirstShowPurchasedListKey",
                Context.MODE_PRIVATE);
        boolean isFirstShowPurchased = isFirstShowPrefs.getBoolean("IsFirstShowPurchasedListKey", true);

        // The flag is written false before the dialog is shown, so the guidance appears at most
        // once. A logged-out visit does not use it up.
        if (loginViewModel.isLogin() && isFirstShowPurchased) {
            isFirstShowPrefs.edit().putBoolean("IsFirstShowPurchasedListKey", false).apply();
            PurchasedSearchGuidanceDialogFragment dialog = new PurchasedSearchGuidanceDialogFragment();
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.add(dialog, TAG_PURCHASED_GUIDANCE_DIALOG);
            // Allowing state loss keeps the add from throwing if state has already been saved, but
            // the dialog may then be lost.
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    private void showChooseStyleIfNeeded() {
        if (!isAdded()) return;
        final SharedPreferences isFirstTimePrefs = getActivity().getSharedPreferences(
                "IsFirstTimeShowPurchasedAfterCache", Context.MODE_PRIVATE);
        final boolean isFirstTime =
                isFirstTimePrefs.getBoolean("IsFirstTimeShowPurchasedAfterCache",
                        true);
        // The style chooser appears only once: on the first resume where the user is logged in and
        // the cache status is DONE.
        if (loginViewModel.isLogin() && isFirstTime &&
                PurchasedCachePreferenceEntity.getStatus(getContext()) == PurchasedCachingStatus.DONE) {
            isFirstTimePrefs.edit().putBoolean("IsFirstTimeShowPurchasedAfterCache", false)
                    .apply();
            SwitchPurchasedViewDialogFragment.show(getChildFragmentManager());
        }
    }


    private void addBackPressedCallback() {
        if (mBackPressedCallback == null) {
            // Created once and registered with this fragment as lifecycle owner, so the dispatcher
            // removes it when the fragment is destroyed; later resumes only re-enable it.
            mBackPressedCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    if (!isAdded()) return;
                    if (((MainActivity) getActivity()).isPurchasedDetailResumed()) {
                        // When a detail screen or the image pager is resumed, the callback
                        // disables itself, lets the activity handle the back press, then enables
                        // itself again. Without this, onBackPressed would dispatch straight back
                        // into this handler.
                        mBackPressedCallback.setEnabled(false);
                        ((MainActivity) getActivity()).onBackPressed();
                        mBackPressedCallback.setEnabled(true);
                        return;
                    }
                    else if (((MainActivity) getActivity()).isPackageImagePagerResumed()) {
                        mBackPressedCallback.setEnabled(false);
                        ((MainActivity) getActivity()).onBackPressed();
                        mBackPressedCallback.setEnabled(true);
                        return;
                    }

                    // On the list, a back press asks to finish the app. On another child, it pops
                    // the back stack only when an entry exists.
                    if (getCurrentFragment() instanceof PurchasedListFragment) {
                        ((MainActivity) getActivity()).showFinishDialog();
                    } else {
                        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
                            getChildFragmentManager().popBackStack();
                        }
                    }
                }
            };
            requireActivity().getOnBackPressedDispatcher().addCallback(this, mBackPressedCallback);
        } else {
            mBackPressedCallback.setEnabled(true);
        }
    }

    /**
     * 購入済みの表示タイプを変更します。
     *
     * @param type 購入済みの表示タイプ
     */
    public void changePurchasedListViewType(PurchasedViewStyle.ViewStyleEnum type) {
        // Does nothing when no list fragment is attached under its tag.
        if(getPurchasedListFragment() != null) {
            getPurchasedListFragment().changePurchasedListViewType(type);
        }
    }

    /**
     * 視聴履歴を保存します。
     * <p>
     * 再開中の一覧・検索画面にのみ反映します。
     *
     * @param purchasedId 視聴履歴保存を行うコンテンツID
     */
    public void saveViewingHistory(final int purchasedId) {
        // Ignored unless this fragment is at least STARTED. Each child is then updated only if it
        // is resumed.
        if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) return;

        if (getPurchasedListFragment() != null && getPurchasedListFragment().isResumed()) {
            getPurchasedListFragment().saveViewingHistory(purchasedId);
        }
        if (getPurchasedSearchFragment() != null && getPurchasedSearchFragment().isResumed()) {
            getPurchasedSearchFragment().saveViewingHistory(purchasedId);
        }
    }


    /**
     * お気に入りを更新します。
     *
     * @param purchasedId お気に入り登録・削除を行うコンテンツID
     */
    public void updateFavoriteStatus(int purchasedId, boolean isFavorite) {
        if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) return;

        // Unlike saveViewingHistory, the list is updated whenever it exists, even if it is not
        // resumed; search is updated only when resumed.
        if(getPurchasedListFragment() != null){
            getPurchasedListFragment().updateFavorite(purchasedId, isFavorite);
        }
        if (getPurchasedSearchFragment() != null && getPurchasedSearchFragment().isResumed()) {
            getPurchasedSearchFragment().updateFavorite(purchasedId, isFavorite);
        }
    }

    private PurchasedListFragment getPurchasedListFragment() {
        // Returns null when no fragment has the tag or the fragment found there has another type.
        Fragment fragment = getChildFragmentManager().findFragmentByTag(TAG_PURCHASED_LIST_FRAGMENT);
        if (fragment instanceof PurchasedListFragment) {
            return (PurchasedListFragment) fragment;
        }
        return null;
    }

    private PurchasedSearchFragment getPurchasedSearchFragment() {
        Fragment fragment = getChildFragmentManager().findFragmentByTag(TAG_PURCHASED_SEARCH_FRAGMENT);
        if (fragment instanceof PurchasedSearchFragment) {
            return (PurchasedSearchFragment) fragment;
        }
        return null;
    }

    private void observe() {
        // Observed with the fragment as lifecycle owner, so results stop arriving after the
        // fragment is destroyed.
        loginViewModel.getLoginResultLiveData().observe(this, this::onLoginResult);
        loginViewModel.getErrorLiveData().observe(this, (messageResId) -> {
        });
    }

    public void onLoginResult(boolean isSuccess) {
        // Failed logins do nothing. A success reloads only when the list is the current child; an
        // open search screen is left unchanged.
        if (isSuccess) {
            Fragment currentFragment = getCurrentFragment();
            if (currentFragment instanceof PurchasedListFragment) {
                PurchasedListFragment purchasedListFragment = (PurchasedListFragment) currentFragment;
                purchasedListFragment.reloadList();
            }
        }
    }

    /**
     * Takes no arguments and returns a fresh fragment with nothing set.
     */
    public static PurchasedFragment newInstance() {
        return new PurchasedFragment();
    }
}
