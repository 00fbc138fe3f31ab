/*
 * Adult free-video top screen. In onViewCreated it waits for CSAMViewModel's connection info, from
 * a successful fetch or the cached copy after an error. Only then does loadTop request the top
 * data, and showTop fills the pickup block and the play-count list. The genre dialog, the sort
 * panel and the toolbar search lead to showList. Item taps lead to showDetail. Both act only when
 * the parent fragment is a FreeVideoFragment. Requests are cancelled in onDestroyView, and every
 * view update checks mBinding first.
 */
package com.galratix.app.vplayer.fragment.freevideo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.galratix.app.connection.core.DmmApiError;
import com.galratix.app.connection.core.DmmListener;
import com.galratix.app.connection.core.DmmRequestHolder;
import com.galratix.app.digital.api.data.CSAMInfo;
import com.galratix.app.digital.api.data.FetchCSAMInfoResult;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;
import com.galratix.app.digital.databinding.FragmentFreeVideoAdultTopBinding;
import com.galratix.app.movieplayer.utility.ImageUtil;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.activity.CSAMViewModel;
import com.galratix.app.vplayer.activity.CSAMViewModelFactory;
import com.galratix.app.vplayer.activity.MainActivity;
import com.galratix.app.vplayer.adapter.freevideo.FreeVideoListAdapter;
import com.galratix.app.vplayer.connection.freevideo.GetFreeTopConnection;
import com.galratix.app.vplayer.connection.freevideo.GetFreeTopParams;
import com.galratix.app.vplayer.entity.ContentListEntity;
import com.galratix.app.vplayer.entity.RefineEntity;
import com.galratix.app.vplayer.entity.connection.freevideo.GetFreeTopEntity;
import com.galratix.app.vplayer.fragment.search.GenreDialogFragment;
import com.galratix.app.vplayer.fragment.search.GenreFragment;
import com.galratix.app.vplayer.parts.freevideo.FreeVideoListItemImpl;
import com.galratix.app.vplayer.parts.freevideo.FreeVideoPickupImpl;
import com.galratix.app.vplayer.parts.freevideo.FreeVideoSearchMultiSelectImpl;
import com.galratix.app.vplayer.parts.freevideo.FreeVideoSearchTabImpl;
import com.galratix.app.vplayer.parts.freevideo.SearchButtonView;
import com.galratix.app.vplayer.parts.store.FloorData;
import com.galratix.app.vplayer.utility.ToolbarController;
import com.galratix.app.vplayer.utility.UrlParser;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 無料動画(アダルト)TOP画面フラグメント
 * 昨日の再生回数TOPと再生回数上位の作品を表示する。ジャンル・並び替え・検索からは一覧へ、作品からは詳細へ、
 * 親の FreeVideoFragment を通して遷移する。
 */
public class FreeVideoAdultTopFragment extends Fragment implements AdapterView.OnItemClickListener {

    /**
     * One tag both sends and cancels the top request, so cancelAll stops only this screen's
     * request.
     */
    public static final String TAG_CONNECTION = "free_video_adult_top_connection";
    /**
     * エラーコードの接頭辞: 16xx.
     */
    public static final String ERROR_BASE_CODE = "16";

    /**
     * Set by AndroidSupportInjection in onAttach.
     */
    @Inject
    CSAMViewModelFactory csamViewModelFactory;

    @Inject
    UserSecretsHostService userSecretsHostService;

    private FragmentFreeVideoAdultTopBinding mBinding;
    private CSAMViewModel csamViewModel;
    /**
     * Null until the CSAM observers assign it. Until then loadTop, including the toolbar reload,
     * does nothing.
     */
    private CSAMInfo csamInfo;
    private ImageLoader mImageLoader;
    private FreeVideoListAdapter mAdapter;
    private FreeVideoPickupImpl mPickup;
    /**
     * Kept so that a newer load or onDestroyView can cancel the pending request.
     */
    private GetFreeTopConnection<GetFreeTopEntity> mConnection;

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so the injected fields are set before any later
        // lifecycle step uses them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentFreeVideoAdultTopBinding.inflate(inflater, container, false);
        // One image loader serves both the pickup block and the list adapter.
        mImageLoader = new ImageLoader(DmmRequestHolder.newRequestQueue(requireContext()),
                ImageUtil.getInstance().getCache());

        initSearchTab();

        // 昨日の再生回数TOP
        mPickup = new FreeVideoPickupImpl(requireContext()) {
            @Override
            public void onClickPickup(String contentId) {
                showDetail(contentId);
            }
        };
        // Stays hidden until showTop receives pickup data.
        mPickup.setVisibility(View.GONE);
        mBinding.freeVideoAdult.addView(mPickup);

        // 再生回数上位
        mAdapter = new FreeVideoListAdapter(requireContext(), mImageLoader);
        mBinding.freeVideoAdultList.setAdapter(mAdapter);
        mBinding.freeVideoAdultList.setOnItemClickListener(this);
        // The empty label and the foreign-access notice stay hidden until a load or an error
        // decides them.
        mBinding.freeVideoAdultListEmpty.setVisibility(View.GONE);
        mBinding.foreignErrorText.setVisibility(View.GONE);

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 海外からの接続かどうかを確認してからTOPを取得する
        csamViewModel = new ViewModelProvider(this, csamViewModelFactory).get(CSAMViewModel.class);
        // Only a Success result sets the info and loads. Other result types are ignored.
        csamViewModel.getFetchCSAMInfoResultLiveData().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof FetchCSAMInfoResult.Success) {
                csamInfo = ((FetchCSAMInfoResult.Success) result).getData();
                loadTop();
            }
        });
        // Observed on the fragment's lifecycle, not the view's. It can therefore fire without a
        // view, and loadTop then returns at its mBinding check.
        csamViewModel.getErrorLiveData().observe(this, error -> {
            // Falls back to cached info. If there is none, csamInfo stays null and loadTop skips
            // the request.
            csamInfo = csamViewModel.cachedCsamInfo();
            loadTop();
            return true;
        });
        csamViewModel.fetch();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the toolbar buttons and the search listener are set again each
        // time this screen returns.
        initHeader();
    }

    @Override
    public void onDestroyView() {
        if (mConnection != null) {
            // Stops a late response from arriving after the view is gone. showTop and showError
            // also return early when mBinding is null.
            mConnection.cancelAll(TAG_CONNECTION);
        }
        mBinding = null;
        super.onDestroyView();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Assumes the adapter only holds FreeVideoListItem rows. A null item is ignored.
        FreeVideoListItemImpl.FreeVideoListItem item =
                (FreeVideoListItemImpl.FreeVideoListItem) mAdapter.getItem(position);
        if (item != null) {
            showDetail(item.contentId);
        }
    }

    /**
     * ジャンル(左)と並び替え(右)の検索タブ
     */
    private void initSearchTab() {
        mBinding.freeVideoSearchTab.setValue(SearchButtonView.SEARCH_GENRE, false,
                SearchButtonView.SEARCH_SORT, true);
        mBinding.freeVideoSearchTab.setOnSearchTabClickListner(new FreeVideoSearchTabImpl.OnSearchTabClickListner() {
            @Override
            public void onLeftClick(boolean isRepetition) {
                GenreDialogFragment fragment = new GenreDialogFragment();
                Bundle bundle = new Bundle();
                // The genre dialog is opened for the "litevideo" floor.
                bundle.putSerializable("floordata_serializable_key", new FloorData("litevideo"));
                fragment.setArguments(bundle);
                // Only onClick leads anywhere. A chosen genre opens the list with its article and
                // ID, and with empty search text and sort.
                fragment.setOnClickGenreListener(new GenreFragment.OnClickGenreListener() {
                    @Override
                    public void onClickSearchWithType(UrlParser.FragmentType type) {
                    }

                    @Override
                    public void onClick(ContentListEntity entity) {
                        showList(entity.article, entity.articleId, "", "");
                    }
                });
                fragment.show(requireActivity().getSupportFragmentManager(), "free_genre");
            }

            // Left empty. The right tab's content is the sort panel attached below with
            // addRightContents.
            @Override
            public void onRightClick(boolean isRepetition) {
            }
        });

        FreeVideoSearchMultiSelectImpl sort = new FreeVideoSearchMultiSelectImpl(requireContext());
        List<RefineEntity.Item> items = new ArrayList<>();
        // Each choice puts its value under the sort_type parameter: "date", "ranking" or
        // "all_ranking".
        items.add(new RefineEntity.Item(getString(R.string.free_search_sort_date), "sort_type", "date"));
        items.add(new RefineEntity.Item(getString(R.string.free_search_sort_ranking), "sort_type", "ranking"));
        items.add(new RefineEntity.Item(getString(R.string.free_search_sort_allranking), "sort_type", "all_ranking"));
        sort.setValue(new RefineEntity(" ", items));
        sort.setOnClickSearchMultiSelectListener(new FreeVideoSearchMultiSelectImpl.OnClickSearchMultiSelectListener() {
            @Override
            public void onClickDecide(View view, Map<String, String> params) {
                // The panel closes before the list opens. For example, deciding on the ranking
                // choice calls showList("", "", "", "ranking").
                mBinding.freeVideoSearchTab.hideRightButton();
                showList("", "", "", params.get("sort_type"));
            }
        });
        mBinding.freeVideoSearchTab.addRightContents(sort);
    }

    /**
     * ツールバーの検索・リロード
     */
    private void initHeader() {
        // The toolbar belongs to MainActivity, so under any other host the header is left alone.
        if (!(getActivity() instanceof MainActivity)) {
            return;
        }
        final MainActivity activity = (MainActivity) getActivity();
        activity.getToolbarController().setButtonItemVisibility(ToolbarController.ToolbarItemTag.FAV_HEART, View.GONE);
        activity.getToolbarController().setButtonItemVisibility(ToolbarController.ToolbarItemTag.FAV_STAR, View.GONE);
        activity.getToolbarController().setButtonItemVisibility(ToolbarController.ToolbarItemTag.BASKET, View.GONE);
        activity.getToolbarController().settingButtonItem(ToolbarController.ToolbarItemTag.SEARCH, view -> {
            // Toggles the button's selected state every time, but switches to search only while
            // the fragment is still added.
            view.setSelected(!view.isSelected());
            if (isAdded()) {
                activity.displaySwitchingSearchFragment(ToolbarController.ScreenType.FREE_MOVIE_SCREEN, "litevideo", "");
            }
        });
        // Reload goes through loadTop, so it cancels any pending request and is skipped while
        // csamInfo is null.
        activity.getToolbarController().settingButtonItem(ToolbarController.ToolbarItemTag.RELOAD, view -> loadTop());
        // A search word opens the list with only the search text set. The adult flag and navi
        // values are not used.
        activity.setOnSearchClickListener((searchWord, isAdult, navi1, navi2) -> showList("", "", searchWord, ""));
    }

    /**
     * TOP情報取得
     */
    private void loadTop() {
        final Activity activity = getActivity();
        // Reached from the CSAM observers and from reload. It returns until the view exists and
        // the connection info is known.
        if (activity == null || mBinding == null || csamInfo == null) {
            return;
        }
        // Cancels the earlier request, so only the newest response updates the screen.
        if (mConnection != null) {
            mConnection.cancelAll(TAG_CONNECTION);
        }
        // 海外からの接続では海外で視聴可能な作品だけが返る
        mBinding.foreignErrorText.setVisibility(csamInfo.getForeignFlag() ? View.VISIBLE : View.GONE);

        // The request's proxy parameter is chosen from the same foreign flag that shows the
        // notice.
        mConnection = new GetFreeTopConnection<>(activity,
                GetFreeTopParams.getProxyParameter(csamInfo.getForeignFlag()),
                GetFreeTopEntity.class,
                new DmmListener<GetFreeTopEntity>() {
                    @Override
                    public void onResponse(GetFreeTopEntity entity) {
                        showTop(entity);
                    }

                    @Override
                    public void onErrorResponse(DmmApiError error) {
                        // An API-level error is reported as "1601".
                        showError(ERROR_BASE_CODE + "01");
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network-level Volley failure is reported as "1602".
                        showError(ERROR_BASE_CODE + "02");
                    }
                });
        mConnection.connection(TAG_CONNECTION);
    }

    private void showTop(GetFreeTopEntity entity) {
        if (mBinding == null) {
            return;
        }
        // The pickup block shows only when the response includes pickup data. Otherwise it is
        // hidden again.
        if (entity.data != null && entity.data.pickupData != null) {
            mPickup.setValue(entity.data.pickupData, mImageLoader);
            mPickup.setVisibility(View.VISIBLE);
        } else {
            mPickup.setVisibility(View.GONE);
        }

        // The list is rebuilt from scratch, so each response replaces the earlier rows instead of
        // adding to them.
        ArrayList<FreeVideoListItemImpl.FreeVideoListItem> list = new ArrayList<>();
        if (entity.data != null && entity.data.freeItems != null) {
            for (GetFreeTopEntity.FreeItem responseItem : entity.data.freeItems) {
                FreeVideoListItemImpl.FreeVideoListItem item = new FreeVideoListItemImpl.FreeVideoListItem();
                item.title = responseItem.title;
                item.playCount = responseItem.playCount;
                item.imageUrl = responseItem.getPackageImageUrl();
                item.contentId = responseItem.getContentId();
                list.add(item);
            }
        }
        mAdapter.setItems(list);
        mAdapter.notifyDataSetChanged();
        // The empty label shows when the response held no list items, including when data is null.
        mBinding.freeVideoAdultListEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void showError(String code) {
        if (mBinding == null || !isAdded()) {
            return;
        }
        // Rows already on screen are kept after a failed load. For example, a failed reload after
        // a successful one leaves the old list and no empty label.
        mBinding.freeVideoAdultListEmpty.setVisibility(mAdapter.getCount() == 0 ? View.VISIBLE : View.GONE);
        Toast.makeText(requireContext(), getString(R.string.error_msg_toast, code), Toast.LENGTH_LONG).show();
    }

    private void showDetail(String contentId) {
        // Does nothing unless the parent is a FreeVideoFragment. The same holds for showList.
        if (getParentFragment() instanceof FreeVideoFragment) {
            ((FreeVideoFragment) getParentFragment()).showDetailFragment(contentId);
        }
    }

    private void showList(String article, String articleId, String searchText, String sortType) {
        if (getParentFragment() instanceof FreeVideoFragment) {
            ((FreeVideoFragment) getParentFragment()).showListFragment(article, articleId, searchText, sortType);
        }
    }
}
