/*
 * Searches the user's purchased content as they type and shows the results in a list or a grid,
 * adding more pages when they scroll to the bottom and re-sorting when they pick newest or oldest
 * first. PurchasedSearchViewModel, built in initVariable, does the searching, favorite updates,
 * detail and pack fetches and expired-content deletion. The fragment observes its list, progress
 * and error LiveData and is also its PurchasedListCallback for navigation and dialogs. pageNum,
 * searchText and sortValue are shared by every search: a query, sort or preference change resets
 * pageNum to 1, and scrolling increments it. onResume leaves the screen when the purchased cache
 * is not DONE, auto-login fails or the member id has changed.
 */
package com.galratix.app.vplayer.fragment.purchased;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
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
import com.galratix.app.vplayer.entity.RefineEntity;
import com.galratix.app.vplayer.entity.connection.GetPackEntity;
import com.galratix.app.vplayer.entity.connection.GetPurchasedDetailEntity;
import com.galratix.app.vplayer.fragment.purchased.bindingmodel.PurchasedBindingModel;
import com.galratix.app.vplayer.listener.ParentFragmentCallback;
import com.galratix.app.vplayer.parts.search.navigation.WithoutGenreSubNavigationView;
import com.galratix.app.vplayer.repository.PurchasedCachingRepositoryImpl;
import com.galratix.app.vplayer.repository.PurchasedContentRepositoryImpl;
import com.galratix.app.vplayer.usecase.DeleteExpiredContentUseCaseImpl;
import com.galratix.app.vplayer.usecase.SearchFromPurchasedListUseCaseImpl;
import com.galratix.app.vplayer.usecase.UpdateFavoriteUseCaseImpl;
import com.galratix.app.vplayer.utility.AppUtil;
import com.galratix.app.vplayer.utility.DialogHelper;
import com.galratix.app.vplayer.utility.FirebaseUtil;
import com.galratix.app.movieplayer.utility.ImageUtil;
import com.galratix.app.vplayer.utility.LoginUtil;
import com.galratix.app.vplayer.utility.TimeUtil;
import com.galratix.app.vplayer.utility.ToolbarController;
import com.galratix.app.vplayer.utility.preference.ContentsDisplayUtil;
import com.galratix.app.vplayer.utility.preference.PurchasedViewStyle;
import com.galratix.app.vplayer.viewmodel.PurchasedSearchViewModel;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class PurchasedSearchFragment extends Fragment
        implements PurchasedAdapter.OnItemClickListener, PurchasedListCallback, BaseDialogFragment2.DialogListener2,
        WithoutGenreSubNavigationView.OnAnimationListener {

    private static final int PURCHASED_LIST_PAGE_TOTAL = 20;

    /**
     * Request codes that onDialogResult uses to tell which child dialog returned a result.
     */
    private static final int REQ_APP_LAUNCH_DIALOG = 100;
    private static final int REQ_CONTENT_EXPIRED_DIALOG = 101;

    @Inject
    UserSecretsHostService userSecretsHostService;

    @Inject
    DMMAuthHostService dmmAuthHostService;

    private RecyclerView purchasedListView;
    private GridLayoutManager gridLayoutManager;
    private PurchasedAdapter purchasedAdapter;
    private EditText searchView;
    /**
     * Current query, copied from the edit text on each change; null until the first edit and reset
     * to "" in onDestroyView.
     */
    private String searchText;
    /**
     * Sort order sent with every search; the code only ever sets "desc" or "asc", and
     * updateSubNavigation and buildSortTypeRefineEntity match on these exact strings.
     */
    private String sortValue = "desc";
    private TextView hintTextView;
    private ImageView cancelButton;
    private ImageLoader imageLoader;

    private PurchasedSearchViewModel viewModel;
    private ParentFragmentCallback parentFragmentCallback;

    private WithoutGenreSubNavigationView subNavigationView;
    private LinearLayout subNavigationViewContainer;
    /**
     * Last seen adult-content visibility setting, so onResume re-runs the search only when the
     * setting has changed since then.
     */
    private boolean isAdultContentsInvisiblePrevious;
    private ProgressDialog progressDialog;
    /**
     * URI built when a VR item is tapped and kept until the launch dialog's positive result opens
     * it.
     */
    private String launchUri = null;
    /**
     * True while the RecyclerView uses list mode; onResume compares it with the saved style to
     * decide whether to rebuild the layout.
     */
    private boolean isListView;
    /**
     * One-based page for the next search. Page 1 shows the full progress dialog, and pages 2 and
     * up show a loading footer in the adapter instead.
     */
    private int pageNum = 1;
    /**
     * Null before the first resume; afterwards the id seen at the last resume, so a different id
     * on a later resume closes this screen.
     */
    private String memberId = null;
    /**
     * -1 means no expired-content deletion is waiting for the dialog's answer.
     */
    private int expiredMyLibraryId = -1;
    private PurchasedBindingModel addedPurchasedBindingModel = null;
    /**
     * Server time taken when a list item was last tapped; the detail transitions pass it to the
     * view model's availability check.
     */
    private String currentTime;
    /**
     * True from onPause until the next onResume; both detail transitions are dropped while it is
     * set, so a late response cannot navigate away from a paused screen.
     */
    private boolean pauseState;
    /**
     * Toolbar search button, kept selected while this screen is resumed and deselected in onPause.
     */
    private Button searchButton;

    @Override
    public void onResume() {
        super.onResume();
        // Pops this fragment when the purchased cache status is not DONE; the rest of onResume
        // still runs afterwards.
        checkPurchasedCacheStatus();

        pauseState = false;
        initToolbarItem();
        // Auto-login completes asynchronously, so the callback checks isAdded before touching the
        // fragment manager; a failed login closes the screen.
        LoginUtil.autoLogin(dmmAuthHostService, new LoginUtil.OnAutoLoginListener() {
            @Override
            public void onCompleteAutoLogin(boolean isSuccess) {
                if (!isAdded()) {
                    return;
                }
                if (!isSuccess) {
                    getParentFragmentManager().popBackStack();
                }
            }
        });
        // Rebuilds the layout only when the saved view style differs from the one currently shown;
        // changePurchasedListViewType also repeats the search.
        PurchasedViewStyle.ViewStyleEnum purchasedViewStyle = PurchasedViewStyle.getPurchasedViewStyle(getContext());
        boolean isListViewType = purchasedViewStyle == PurchasedViewStyle.ViewStyleEnum.LIST;
        if (isListView != isListViewType) {
            changePurchasedListViewType(purchasedViewStyle);
        }

        boolean isAdultContentsInvisible = ContentsDisplayUtil.isAdultContentsInvisible(
                getContext().getApplicationContext()
        );
        // Runs only when the two values differ, so negating the stored flag makes them equal
        // again. Example: stored false and now true, the flag becomes true and the search restarts
        // at page 1.
        if (isAdultContentsInvisible != this.isAdultContentsInvisiblePrevious) {
            this.isAdultContentsInvisiblePrevious = !this.isAdultContentsInvisiblePrevious;
            pageNum = 1;
            viewModel.search(pageNum, searchText, sortValue, calcGridItemPageTotal());
        }

        // A different member id than the one recorded at the last resume means another user is
        // signed in, so the screen is closed; the current id is then stored for the next check.
        if (memberId != null && !memberId.equals(userSecretsHostService.fetchUserSecrets().getExploitId())) {
            getParentFragmentManager().popBackStack();
        }
        memberId = userSecretsHostService.fetchUserSecrets().getExploitId();

        parentFragmentCallback.onCallback(CallbackAction.SET_LOGO, false);
    }

    @Override
    public void onAttach(Context context) {
        // Dagger fields are injected before super.onAttach, so both host services are set before
        // any lifecycle method uses them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        // The host activity is preferred over a parent fragment. If neither implements
        // ParentFragmentCallback the field stays null, and onResume and onPause call it without a
        // check.
        if (context instanceof ParentFragmentCallback) {
            parentFragmentCallback = (ParentFragmentCallback) context;
        } else if (getParentFragment() instanceof ParentFragmentCallback) {
            parentFragmentCallback = (ParentFragmentCallback) getParentFragment();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseState = true;
        // Deselects the toolbar search button and hides the keyboard so neither stays active while
        // the screen is not in front.
        searchButton.setSelected(false);
        InputMethodManager imm =
                (InputMethodManager) getView().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
        }
        parentFragmentCallback.onCallback(CallbackAction.SET_LOGO, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped here so that isNotNullInterface reports false once the fragment has left its
        // host.
        parentFragmentCallback = null;
    }

    private void initToolbarItem() {
        if (!isAdded()) {
            return;
        }
        // The host must be a MainActivity; its toolbar hides the reload and favorite buttons and
        // marks search as selected for this screen.
        MainActivity activity = (MainActivity) getActivity();

        activity.getToolbarController().setButtonItemVisibility(ToolbarController.ToolbarItemTag.RELOAD, View.GONE);
        activity.getToolbarController().setButtonItemVisibility(ToolbarController.ToolbarItemTag.FAV_HEART, View.GONE);
        searchButton = activity.getToolbarController().getButtonItem(ToolbarController.ToolbarItemTag.SEARCH);
        searchButton.setSelected(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_purchased_search, container, false);
        // initVariable must run before initViews because the adapter it creates is handed to the
        // grid layout manager and the RecyclerView there.
        initVariable();
        initViews(view);
        initSubNavigationView();
        return view;
    }

    // --------------------------------------------------------------------
    // region Listener method
    // --------------------------------------------------------------------

    /**
     * リストの項目がタップされたときのリスナー.
     *
     * @param view    View
     * @param content PurchasedBindingModel
     */
    @Override
    public void onItemClick(View view, final PurchasedBindingModel content) {
        // Sends a tap analytics event that reports grid mode only when the style is GRID and the
        // cache is DONE, and list mode otherwise.
        Bundle bundle = new Bundle();
        bundle.putString(getString(R.string.parameter_type), getString(R.string.detail));
        PurchasedViewStyle.ViewStyleEnum purchasedViewStyle = PurchasedViewStyle.getPurchasedViewStyle(getContext());
        PurchasedCachingStatus cacheStatus = PurchasedCachePreferenceEntity.getStatus(getContext());

        boolean isGridView = purchasedViewStyle == PurchasedViewStyle.ViewStyleEnum.GRID
                && cacheStatus == PurchasedCachingStatus.DONE;
        bundle.putString(getString(R.string.parameter_view_mode), isGridView
                ? getString(R.string.view_mode_grid)
                : getString(R.string.view_mode_list));
        sendEvent(R.string.purchased_search_tap, bundle);

        // The tap is handled only after the server time is fetched; on either error type nothing
        // happens, so the tap is silently lost.
        TimeUtil.getServerTime(getContext(), new TimeUtil.TimeUtilListener() {
            @Override
            public void onFinished() {
                // Stored for the later transitionToPackDetail and transitionToDmmDetail checks.
                currentTime = TimeUtil.getCurrentTime();
                viewModel.onClickListItem(content, TimeUtil.getCurrentTime());
                hideKeyboard();
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // nop
            }

            @Override
            public void onErrorResponse(DmmApiError error) {
                // nop
            }
        });
    }


    private void initVariable() {
        // One content repository and one caching repository are shared by all three use cases.
        PurchasedContentRepositoryImpl purchasedRepository = new PurchasedContentRepositoryImpl(getContext(), userSecretsHostService);
        PurchasedCachingRepositoryImpl purchasedCachingRepository = new PurchasedCachingRepositoryImpl(getContext());
        SearchFromPurchasedListUseCaseImpl searchFromPurchasedListUseCase =
                new SearchFromPurchasedListUseCaseImpl(purchasedRepository, purchasedCachingRepository);
        UpdateFavoriteUseCaseImpl updateFavoriteUseCase = new UpdateFavoriteUseCaseImpl(purchasedRepository);
        DeleteExpiredContentUseCaseImpl deleteExpiredContentUseCase = new DeleteExpiredContentUseCaseImpl(purchasedRepository, purchasedCachingRepository);

        PurchasedSearchViewModelFactory factory = new PurchasedSearchViewModelFactory(
                getContext(),
                searchFromPurchasedListUseCase,
                updateFavoriteUseCase,
                deleteExpiredContentUseCase,
                userSecretsHostService);
        // Scoped to this fragment through ViewModelProvider, so the same view model is returned
        // when the view is recreated.
        viewModel = new ViewModelProvider(this, factory).get(PurchasedSearchViewModel.class);
        // Registers this fragment to receive the view model's transitions, dialog requests and
        // sub-navigation updates.
        viewModel.purchasedListCallback = this;
        // Each delivered result waits for the server time before it is shown. An empty list clears
        // the adapter, and a failed time fetch leaves the old list on screen.
        viewModel.searchListData.observe(this, new Observer<List<PurchasedBindingModel>>() {
            @Override
            public void onChanged(final List<PurchasedBindingModel> bindingModelList) {
                TimeUtil.getServerTime(PurchasedSearchFragment.this.getContext(), new TimeUtil.TimeUtilListener() {
                    @Override
                    public void onFinished() {
                        if (bindingModelList.isEmpty()) {
                            clearList();
                        } else {
                            setListData(bindingModelList);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // nop
                    }

                    @Override
                    public void onErrorResponse(DmmApiError error) {
                        // nop
                    }
                });
            }
        });
        // Null is ignored. True shows the progress dialog on page 1 or a footer on page 2 and up,
        // and false removes both whichever one was shown.
        viewModel.progressLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean == null) {
                    return;
                } else if (aBoolean) {
                    if (pageNum == 1) {
                        progressDialog.show();
                    } else if (pageNum >= 2) {
                        purchasedAdapter.addLoadingFooter();
                    }
                } else {
                    purchasedAdapter.removeLoadingFooter();
                    progressDialog.dismiss();
                }
            }
        });
        // Reduces three error shapes to one message: the API error's message, the Volley error's
        // message, or the string itself. A null or empty message, or any other type, shows
        // nothing.
        viewModel.errorLiveData.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object errorObject) {
                String errorMsg = null;
                if (errorObject instanceof DmmApiError) {
                    errorMsg = ((DmmApiError) errorObject).getErrorMessage();
                } else if (errorObject instanceof VolleyError) {
                    errorMsg = ((VolleyError) errorObject).getMessage();
                } else if (errorObject instanceof String) {
                    errorMsg = (String) errorObject;
                }

                if (!TextUtils.isEmpty(errorMsg)) {
                    noticeErrorWith(errorMsg);
                }
            }
        });

        // Baselines that onResume compares with the current settings to detect changes made while
        // the screen was away.
        isAdultContentsInvisiblePrevious = ContentsDisplayUtil.isAdultContentsInvisible(
                getContext().getApplicationContext()
        );
        isListView = PurchasedViewStyle.getPurchasedViewStyle(getContext()) == PurchasedViewStyle.ViewStyleEnum.LIST;

        ImageLoader.ImageCache imageCache = ImageUtil.getInstance().getCache();
        RequestQueue requestQueue = DmmRequestHolder.newRequestQueue(getContext());
        imageLoader = new ImageLoader(requestQueue, imageCache);

        progressDialog = new ProgressDialogFactory(getActivity()).create(R.string.loading, true);

        // The fragment handles item taps, and the lambda handles favorite taps: it sends a tap
        // event, then a favorite event with parameter_view set to list, then asks the view model
        // to toggle the favorite.
        purchasedAdapter = new PurchasedAdapter(
                getContext(),
                this, (view, model) -> {
                    Bundle bundle = new Bundle();
                    bundle.putString(getString(R.string.parameter_type), getString(R.string.favorite));
                    PurchasedViewStyle.ViewStyleEnum purchasedViewStyle = PurchasedViewStyle.getPurchasedViewStyle(getContext());
                    PurchasedCachingStatus cacheStatus = PurchasedCachePreferenceEntity.getStatus(getContext());
                    boolean isGridView = purchasedViewStyle == PurchasedViewStyle.ViewStyleEnum.GRID
                            && cacheStatus == PurchasedCachingStatus.DONE;
                    bundle.putString(getString(R.string.parameter_view_mode), isGridView
                            ? getString(R.string.view_mode_grid)
                            : getString(R.string.view_mode_list));
                    sendEvent(R.string.purchased_search_tap, bundle);

                    bundle = new Bundle();
                    bundle.putString(getString(R.string.parameter_view), getString(R.string.list));
                    boolean isGridViewForFavorite =
                            PurchasedViewStyle.getPurchasedViewStyle(getContext()) == PurchasedViewStyle.ViewStyleEnum.GRID
                            && PurchasedCachePreferenceEntity.getStatus(getContext()) == PurchasedCachingStatus.DONE;
                    bundle.putString(getString(R.string.parameter_view_mode), isGridViewForFavorite
                            ? getString(R.string.view_mode_grid)
                            : getString(R.string.view_mode_list));
                    sendEvent(R.string.purchased_favorite, bundle);

                    viewModel.updateFavorite(model);
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // setText("") still runs the attached text watcher, which resets pageNum to 1 and starts a
        // search with an empty query.
        searchView.setText("");
        searchText = "";
        searchView.addTextChangedListener(null);
    }

    private void initViews(final View view) {
        if (view == null) {
            return;
        }

        // The layout manager follows the saved view style; grid mode also adds a decoration sized
        // to the manager's span count.
        purchasedListView = view.findViewById(R.id.purchased_search_list);
        PurchasedViewStyle.ViewStyleEnum purchasedViewStyle = PurchasedViewStyle.getPurchasedViewStyle(getContext());
        if (purchasedViewStyle == PurchasedViewStyle.ViewStyleEnum.LIST) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            purchasedListView.setLayoutManager(layoutManager);
        } else {
            gridLayoutManager = new PurchasedGridLayoutManager(getContext(), purchasedAdapter);
            purchasedListView.setLayoutManager(gridLayoutManager);
            purchasedListView.addItemDecoration(new PurchasedGridItemDecoration(getContext(), gridLayoutManager.getSpanCount()));
        }

        purchasedListView.setAdapter(purchasedAdapter);
        // Turns off item animations on the list.
        purchasedListView.setItemAnimator(null);

        purchasedListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Paging stops on an empty list. It also stops when the count is not a multiple of
                // 10, since page sizes from calcGridItemPageTotal are always multiples of 10.
                // Example: 40 items gives 0 and paging continues; 37 gives 7, a short last page,
                // so it stops.
                if (purchasedAdapter.getItemCount() == 0) {
                    return;
                }
                if (purchasedAdapter.getItemCount() % 10 > 0) {
                    return;
                }
                // canScrollVertically(1) is false at the bottom. The progress and loading checks
                // keep a second request from starting while one page is still loading.
                if (!recyclerView.canScrollVertically(1)) {
                    if (!progressDialog.isShowing() && !purchasedAdapter.isLoading()) {
                        pageNum = pageNum + 1;
                        purchasedAdapter.addLoadingFooter();
                        recyclerView.smoothScrollToPosition(purchasedAdapter.getItemCount());
                        viewModel.search(pageNum, searchText, sortValue, calcGridItemPageTotal());
                    }
                }
            }
        });
        hintTextView = view.findViewById(R.id.search_edit_text_hint_text_view);
        searchView = view.findViewById(R.id.search_edit_text);
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            // Every edit restarts the search at page 1 with the new text. The hint is shown and
            // the cancel icon hidden only while the field is empty.
            @Override
            public void afterTextChanged(Editable editable) {
                String searchViewText = editable.toString();
                searchText = searchViewText;
                pageNum = 1;
                if (searchViewText.isEmpty()) {
                    hintTextView.setVisibility(View.VISIBLE);
                    cancelButton.setVisibility(View.GONE);
                } else {
                    hintTextView.setVisibility(View.GONE);
                    cancelButton.setVisibility(View.VISIBLE);
                }

                viewModel.search(pageNum, searchText, sortValue, calcGridItemPageTotal());
            }
        });
        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key only hides the keyboard and consumes the action, because the text
                // watcher has already searched on each edit.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm =
                            (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
        cancelButton = view.findViewById(R.id.search_cancel_image_view);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text goes through the text watcher, which resets the page and
                // searches again.
                searchView.setText("");
            }
        });
        subNavigationViewContainer = view.findViewById(R.id.sub_navigation_view_container);
    }

    private void initSubNavigationView() {
        // Builds the sort menu from the current sortValue, so the selected item matches the order
        // already in use.
        subNavigationView = new WithoutGenreSubNavigationView(getContext());

        RefineEntity sortType = buildSortTypeRefineEntity();
        subNavigationView.addRefineMenu(sortType);
        updateSubNavigation();
        subNavigationViewContainer.addView(subNavigationView);
        subNavigationView.setOnClickSubMenuListener(new WithoutGenreSubNavigationView.OnClickSubMenuListener() {
            @Override
            public void onClickDecide(Map<String, String> refineData) {
                // A null selection is ignored. A map with neither key keeps the old order but
                // still restarts the search at page 1.
                if (refineData == null) {
                    return;
                }

                if (refineData.containsKey("desc")) {
                    sortValue = "desc";
                } else if (refineData.containsKey("asc")) {
                    sortValue = "asc";
                }

                pageNum = 1;

                viewModel.search(pageNum, searchText, sortValue, calcGridItemPageTotal());
                updateSubNavigation();
            }
        });
        // Receives onAnimationEnded, which rebinds the whole list once the menu animation
        // finishes.
        subNavigationView.setOnAnimationListener(this);
    }

    /**
     * SubNavigationView の sortValue テキストを更新.
     * 当フラグメントにて、sortValue を更新した際に呼び出すようにしてください。
     */
    @Override
    @SuppressWarnings("ConstantConditions")
    public void updateSubNavigation() {
        // Returns early when called before initSubNavigationView has created the view.
        if (subNavigationView == null) {
            return;
        }

        // A value other than "desc" or "asc" leaves the label as it was.
        switch (sortValue) {
            case "desc":
                subNavigationView.setSortValueText(getString(R.string.pursearch_radio_desc));
                break;
            case "asc":
                subNavigationView.setSortValueText(getString(R.string.pursearch_radio_asc));
                break;
            default:
                // なにもしない
                break;
        }
    }

    /**
     * VRコンテンツがタップされたときのリスナー.
     *
     * @param purchasedEntity vrコンテンツのアイテム
     */
    @Override
    public void onClickVrContent(PurchasedBindingModel purchasedEntity) {
        // Keeps the launch URI until the user answers the dialog; onDialogResult opens it on a
        // positive answer.
        launchUri = AppUtil.getAppUri(getContext(), purchasedEntity, "com.galratix.app.vrplayer", R.string.uri_vr_app_starting);
        String dialogMessage = AppUtil.getDialogMessage(getContext(), R.string.dialog_launch_app_vr, "com.galratix.app.vrplayer");
        new DialogHelper(getChildFragmentManager()).showAppLaunchDialog(REQ_APP_LAUNCH_DIALOG, dialogMessage);
    }

    @Override
    public void onClickPackContent(PurchasedBindingModel purchasedEntity) {
        // コンテンツ詳細表示(セット商品用)
        boolean isShowProgress = true;
        // Shows the progress dialog, then fetches pack data after auto-login.
        callGetPackApi(purchasedEntity, isShowProgress);
    }

    @Override
    public void transitionToPackDetail(PurchasedBindingModel purchasedEntity, GetPackEntity getPackEntity) {
        // Ignored while paused. The view model may show an unavailable-content notice and return
        // true, and in that case navigation stops.
        if (pauseState) {
            return;
        }
        if (viewModel.showUnavailablePlayContentsIfNeeded(purchasedEntity, currentTime, calcGridItemPageTotal())) {
            return;
        }
        // The host performs the navigation through FRAGMENT_TRANSITION; the detail screen gets the
        // shop name, library id and product id.
        PurchasedDetailFragment fragment = PurchasedDetailFragment.newInstance(purchasedEntity.getShopName(), purchasedEntity.getMyLibraryId(), purchasedEntity.getProductId());
        parentFragmentCallback.onCallback(CallbackAction.FRAGMENT_TRANSITION, fragment);
    }

    /**
     * DMMコンテンツがタップされたときのリスナー.
     *
     * @param purchasedEntity dmmコンテンツのアイテム
     */
    @Override
    public void onClickDmmContent(PurchasedBindingModel purchasedEntity) {
        // コンテンツ詳細表示
        boolean isShowProgress = true;
        callGetDetailApi(purchasedEntity, isShowProgress);
    }

    @Override
    public void transitionToDmmDetail(PurchasedBindingModel purchasedEntity, GetPurchasedDetailEntity getPurchasedDetailEntity) {
        if (pauseState) {
            return;
        }

        // The live-content check runs first and the general availability check second; either one
        // returning true stops the transition.
        if (viewModel.showUnavailablePlayLiveContentsIfNeeded(purchasedEntity, getPurchasedDetailEntity, calcGridItemPageTotal())) {
            return;
        }
        if (viewModel.showUnavailablePlayContentsIfNeeded(purchasedEntity, currentTime, calcGridItemPageTotal())) {
            return;
        }
        PurchasedDetailFragment fragment = PurchasedDetailFragment.newInstance(purchasedEntity.getShopName(), purchasedEntity.getMyLibraryId(), purchasedEntity.getProductId());
        parentFragmentCallback.onCallback(CallbackAction.FRAGMENT_TRANSITION, fragment);
    }

    @Override
    public void showDeleteExpiredContentDialog(int myLibraryId, PurchasedBindingModel purchasedBindingModel) {
        // The id and model are stored for onDialogResult, which deletes the item only if the user
        // confirms.
        new DialogHelper(getChildFragmentManager()).showContentExpiredDialog(REQ_CONTENT_EXPIRED_DIALOG);
        expiredMyLibraryId = myLibraryId;
        addedPurchasedBindingModel = purchasedBindingModel;
    }

    private RefineEntity buildSortTypeRefineEntity() {
        List<RefineEntity.Item> refineItemList = new ArrayList<>();
        // Each item's value is the sortValue string itself, so a selection maps straight back to
        // the order.
        refineItemList.add(new RefineEntity.Item(getString(R.string.pursearch_radio_desc), "desc", "desc"));
        refineItemList.add(new RefineEntity.Item(getString(R.string.pursearch_radio_asc), "asc", "asc"));

        // Marks as selected the item whose value equals the current order; an unmatched sortValue
        // leaves nothing selected.
        for (RefineEntity.Item item : refineItemList) {
            if (item.getValue().equals(sortValue)) {
                item.isSelected = true;
            }
        }

        return new RefineEntity("並び替え", refineItemList);
    }

    /**
     * リストをリセットしてセットする.
     *
     * @param contentList リストに表示する List
     */
    private void setListData(List<PurchasedBindingModel> contentList) {
        if (isNotNullInterface()) {
            parentFragmentCallback.onCallback(CallbackAction.SET_LOGO, false);
        }

        // The footer is removed before the new list is submitted so it does not remain below the
        // results after a page load.
        purchasedAdapter.removeLoadingFooter();
        purchasedAdapter.submitList(contentList);
    }

    /**
     * エラーが発生した場合のToastの表示とローディングインジケータの消去.
     *
     * @param message エラーを表すtoastに表示したい文字列
     */
    private void noticeErrorWith(String message) {
        showToastWith(message);
        dismissProgress();
    }

    /**
     * Toastを表示する.
     *
     * @param message toastに表示したい文字列
     */
    private void showToastWith(String message) {
        new ToastUtil(getContext().getApplicationContext()).showToast(message);
    }

    public void showProgress() {
        // Both progress helpers check the current state, so calling them twice, or before the
        // dialog exists, does nothing.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void clearList() {
        // Null-checked because clearList is public and may run before initVariable has created the
        // adapter.
        if (purchasedAdapter != null) {
            purchasedAdapter.clear();
        }
        if (isNotNullInterface()) {
            parentFragmentCallback.onCallback(CallbackAction.SET_LOGO, false);
        }
    }

    private boolean isNotNullInterface() {
        return parentFragmentCallback != null;
    }

    /**
     * セット商品かどうかのAPIを呼び出します.
     */
    private void callGetPackApi(PurchasedBindingModel purchasedEntity, boolean isShowProgress) {
        // When offline only a toast is shown: no progress dialog and no request.
        if (!NetworkUtil.isOnline(getContext())) {
            new ToastUtil(getContext()).showToast(R.string.purchased_reload_offline);
            return;
        }

        if (isShowProgress) {
            showProgress();
        }

        // A failed login dismisses the progress dialog it opened and closes the screen; success
        // fetches pack data with the current member id.
        LoginUtil.autoLogin(dmmAuthHostService, new LoginUtil.OnAutoLoginListener() {
            @Override
            public void onCompleteAutoLogin(boolean isSuccess) {
                if (!isAdded()) {
                    return;
                }
                if (isSuccess) {
                    viewModel.fetchPackContent(purchasedEntity, userSecretsHostService.fetchUserSecrets().getExploitId());
                } else {
                    dismissProgress();
                    getParentFragmentManager().popBackStack();
                }
            }
        });
    }

    /**
     * コンテンツ詳細取得APIを呼び出します.
     */
    private void callGetDetailApi(PurchasedBindingModel purchasedEntity, boolean isShowProgress) {
        // Same offline, progress and login flow as callGetPackApi, but it fetches content detail
        // with false as the last argument.
        if (!NetworkUtil.isOnline(getContext())) {
            new ToastUtil(getContext()).showToast(R.string.purchased_reload_offline);
            return;
        }

        if (isShowProgress) {
            showProgress();
        }

        LoginUtil.autoLogin(dmmAuthHostService, new LoginUtil.OnAutoLoginListener() {
            @Override
            public void onCompleteAutoLogin(boolean isSuccess) {
                if (!isAdded()) {
                    return;
                }
                if (isSuccess) {
                    viewModel.fetchDetail(purchasedEntity, userSecretsHostService.fetchUserSecrets().getExploitId(), false);
                } else {
                    dismissProgress();
                    getParentFragmentManager().popBackStack();
                }
            }
        });
    }
    // --------------------------------------------------------------------
    // endregion
    // --------------------------------------------------------------------

    @Override
    public void onDialogResult(int requestCode, int resultCode, DialogInterface dialog) {
        switch (requestCode) {
            case REQ_APP_LAUNCH_DIALOG:
                if (resultCode == DialogInterface.BUTTON_POSITIVE) {
                    // VRアプリを起動する
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(launchUri)));
                }
                break;
            case REQ_CONTENT_EXPIRED_DIALOG:
                // -1 is the value of DialogInterface.BUTTON_POSITIVE. After the deletion request
                // the pending id and model are reset, so a repeated result cannot delete again.
                if (resultCode == -1) {
                    if (expiredMyLibraryId != -1) {
                        viewModel.updatePurchasedListAfterDelete(expiredMyLibraryId, addedPurchasedBindingModel);
                        expiredMyLibraryId = -1;
                        addedPurchasedBindingModel = null;
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * お気に入り状態更新処理.
     *
     * @param myLibraryId 対象アイテムの myLibraryId.
     * @param isFavorite  変更後のお気に入り状態
     */
    public void updateFavorite(int myLibraryId, boolean isFavorite) {
        // Logs a favorite event with parameter_view set to detail, then updates the matching item
        // in the adapter by library id.
        Bundle bundle = new Bundle();
        bundle.putString(getString(R.string.parameter_view), getString(R.string.detail));
        PurchasedViewStyle.ViewStyleEnum purchasedViewStyle = PurchasedViewStyle.getPurchasedViewStyle(getContext());
        PurchasedCachingStatus cacheStatus = PurchasedCachePreferenceEntity.getStatus(getContext());

        boolean isGridView = purchasedViewStyle == PurchasedViewStyle.ViewStyleEnum.GRID
                && cacheStatus == PurchasedCachingStatus.DONE;
        bundle.putString(getString(R.string.parameter_view_mode), isGridView
                ? getString(R.string.view_mode_grid)
                : getString(R.string.view_mode_list));
        sendEvent(R.string.purchased_favorite, bundle);

        purchasedAdapter.updateFavorite(myLibraryId, isFavorite);
    }

    /**
     * リストの表示形式を変更する.
     *
     * @param viewStyle 変更したい表示形式
     */
    public void changePurchasedListViewType(PurchasedViewStyle.ViewStyleEnum viewStyle) {
        // List mode always gets a new LinearLayoutManager. Grid mode reuses the stored grid
        // manager and creates one only the first time.
        if (viewStyle == PurchasedViewStyle.ViewStyleEnum.LIST) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            purchasedListView.setLayoutManager(layoutManager);
        } else {
            if (gridLayoutManager == null) {
                gridLayoutManager = new PurchasedGridLayoutManager(getContext(), purchasedAdapter);
            }
            purchasedListView.setLayoutManager(gridLayoutManager);
            purchasedListView.addItemDecoration(new PurchasedGridItemDecoration(getContext(), gridLayoutManager.getSpanCount()));
        }
        purchasedListView.setAdapter(purchasedAdapter);
        // Re-read from the saved preference, so it matches the style onResume will compare against
        // next time.
        isListView = (PurchasedViewStyle.getPurchasedViewStyle(getContext()) == PurchasedViewStyle.ViewStyleEnum.LIST);
        // Searches again with the current pageNum, which is not reset here, because the page size
        // depends on the layout just applied.
        viewModel.search(pageNum, searchText, sortValue, calcGridItemPageTotal());
    }

    /**
     * Page size is 10 rows: the span count times 10 in grid mode (a span of 3 gives 30) and 20 in
     * list mode. Both are multiples of 10, which the scroll listener's paging check relies on.
     */
    private int calcGridItemPageTotal() {
        if (purchasedListView.getLayoutManager() instanceof PurchasedGridLayoutManager) {
            return gridLayoutManager.getSpanCount() * 10;
        }
        return 20;
    }

    private void checkPurchasedCacheStatus() {
        // This screen needs the purchased cache to be DONE; any other status closes it.
        PurchasedCachingStatus status = PurchasedCachePreferenceEntity.getStatus(getContext());
        if (status != PurchasedCachingStatus.DONE) {
            getParentFragmentManager().popBackStack();
        }
    }

    private void sendEvent(int resId, Bundle bundle) {
        // Resolves the string resource to get the event name before logging it through
        // FirebaseUtil.
        FirebaseUtil.sendEvent(getContext(), getString(resId), bundle);
    }

    @Override
    public void onAnimationEnded() {
        if (purchasedAdapter != null) {
            // Rebinds every visible item after the sub-navigation animation ends.
            purchasedAdapter.notifyDataSetChanged();
        }
    }

    public void saveViewingHistory(int myLibraryId) {
        // Forwards to the view model to record that this library item was viewed.
        viewModel.savedViewingHistory(myLibraryId);
    }

    private void hideKeyboard() {
        if (searchView == null) {
            return;
        }
        // Gets the input service from the search field's context; HIDE_NOT_ALWAYS leaves the
        // keyboard open if it was shown explicitly.
        InputMethodManager inputMethodManager = ContextCompat.getSystemService(
                searchView.getContext(), InputMethodManager.class
        );
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(searchView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
