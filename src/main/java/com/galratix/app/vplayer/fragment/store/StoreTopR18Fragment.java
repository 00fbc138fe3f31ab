/*
 * Builds and drives an adult store top screen. It inflates a scrolling page of banner, ranking,
 * recommendation, history and search areas, asks a presenter to load each area, and fills or hides
 * each area as the presenter's callbacks arrive. Parent listeners are wired in init, the views are
 * built in onCreateView, and loading goes through show, which resets the views for the current
 * floor and then starts the presenter requests. Each fetch callback receives a model on success or
 * a result container with an error code on failure; failures show a retry view and a toast whose
 * code joins the base code with a per-area kind code. The member id, read from the user secrets
 * service, decides which member-only areas appear and is rechecked on resume to trigger a reload
 * when it changes, and clear detaches listeners and drops the view and presenter references.
 */
package com.galratix.app.vplayer.fragment.store;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;

import com.android.volley.Response;
import com.galratix.app.connection.tracking.params.I3TrackingApiShowRecommendParams;
import com.galratix.app.digital.api.data.CSAMInfo;
import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;
import com.galratix.app.util2.ToastUtil;
import com.galratix.app.vplayer.DMMApplication;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.activity.CSAMViewModel;
import com.galratix.app.vplayer.activity.CSAMViewModelFactory;
import com.galratix.app.vplayer.activity.MainActivity;
import com.galratix.app.vplayer.analytics.AnalyticsManager;
import com.galratix.app.vplayer.connection.tracking.I3TrackingApiShowRecommendConnection;
import com.galratix.app.vplayer.entity.ContentListEntity;
import com.galratix.app.vplayer.entity.MonthlyContentEntity;
import com.galratix.app.vplayer.entity.connection.store.GetBrowseRecommendEntity;
import com.galratix.app.vplayer.entity.fragment.store.StoreTopR18FragmentModel;
import com.galratix.app.vplayer.entity.preference.CheckDetailListEntity;
import com.galratix.app.vplayer.fragment.base.StoreBaseFragment;
import com.galratix.app.vplayer.fragment.search.GenreFragment;
import com.galratix.app.vplayer.fragment.search.MenuFragment;
import com.galratix.app.vplayer.listener.HeaderInitializeListener;
import com.galratix.app.vplayer.listener.StoreFragmentListener;
import com.galratix.app.vplayer.parts.ObservableScrollView;
import com.galratix.app.vplayer.parts.banner.BannerListener;
import com.galratix.app.vplayer.parts.banner.BannerUrlParser;
import com.galratix.app.vplayer.parts.banner.BannerView;
import com.galratix.app.vplayer.parts.search.navigation.StoreTopNavigationView;
import com.galratix.app.vplayer.parts.store.AnnounceView;
import com.galratix.app.vplayer.parts.store.FloorData;
import com.galratix.app.vplayer.parts.store.FloorFlickAreaView;
import com.galratix.app.vplayer.parts.store.PickupArea;
import com.galratix.app.vplayer.parts.store.RankingArea;
import com.galratix.app.vplayer.parts.store.RecommendActressArea;
import com.galratix.app.vplayer.parts.store.RecommendArea;
import com.galratix.app.vplayer.parts.store.ScrollRecommendItem;
import com.galratix.app.vplayer.parts.store.SearchFloorArea;
import com.galratix.app.vplayer.parts.store.SearchListArea;
import com.galratix.app.vplayer.parts.store.SearchMenuArea;
import com.galratix.app.vplayer.presenter.ResultContainer;
import com.galratix.app.vplayer.presenter.fragment.store.StoreTopR18Presenter;
import com.galratix.app.movieplayer.util.LogUtil;
import com.galratix.app.vplayer.utility.ServiceAccountUtil;
import com.galratix.app.vplayer.utility.ToolbarController;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.android.support.AndroidSupportInjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the store top interface toward its parent and the presenter's listener interface, so
 * the presenter reports the outcome of each request through the onFetch...Finished methods below.
 */
public class StoreTopR18Fragment extends StoreBaseFragment
        implements StoreTopInterface, StoreTopR18Presenter.StoreTopR18PresenterListener {

    /**
     * Log tag shared by every LogUtil call here; sClassName is passed beside it so the entry and
     * exit traces name this screen.
     */
    private static final String TAG = "DMMPlayer";

    /**
     * Filled by AndroidSupportInjection in onAttach; the login check in resetView and
     * getDMMAuthHostService both read it.
     */
    @Inject DMMAuthHostService dmmAuthHostService;
    /**
     * Source of the user secrets: the exploit id yields the member id, and the user id feeds the
     * history lookup and recommendation tracking.
     */
    @Inject UserSecretsHostService userSecretsHostService;
    /**
     * Factory for the view model that supplies the CSAM info read in onCreateView.
     */
    @Inject CSAMViewModelFactory csamViewModelFactory;
    private CSAMViewModel csamViewModel;
    /**
     * Read once in onCreateView and handed to the presenter; showBrowseRecommend uses its foreign
     * flag to hide the browse recommendation areas, so it must be set before any resume or reset
     * runs.
     */
    private CSAMInfo csamInfo;

    /** クラス名 */
    private static final String sClassName = "StoreTopR18Fragment";

    /** 親Fragmentのリスナー */
    private StoreFragmentListener mListener;

    /** 検索用のリスナ */
    private GenreFragment.OnClickGenreListener mSearchListener;
    /** 検索"メニュー"リスナ */
    private MenuFragment.MenuFragmentListener mSearchMenuListener;

    /** Bannerリスナ */
    private BannerListener mBannerListener;

    /** Headerの初期化を行うリスナ */
    private HeaderInitializeListener mHeaderInitializeListener;

    /** ヘッダーViewのレイアウト */
    private LinearLayout mHeader;

    /** メインのView */
    private View mMainView;

    /** ObservableScrollViewクラス(スクロールの処理を行うViewクラス) */
    private ObservableScrollView mScrollView;

    /** TOPへ戻すボタン */
    private ImageButton mToButton;

    /** 割引情報のお知らせView */
    private AnnounceView mAnnounceView;

    /** bannerView */
    private BannerView mBannerView;

    /** 検索ボックスTopView */
    private StoreTopNavigationView mSearchView;

    /** ランキングエリア */
    private RankingArea mRankingArea;

    /** ピックアップエリア */
    private PickupArea mPickupArea;

    /** おすすめ作品エリア */
    private RecommendArea mRecommendArea;

    /** おすすめ女優エリア */
    private RecommendActressArea mRecommendActressArea;

    /** おすすめ類似エリア */
    private RecommendArea mRecommendSimilarArea;

    /** お気に入りエリア */
    private RecommendArea mFavoriteArea;

    /** リスト(「一覧から探す」 */
    private SearchListArea mSearchListArea;

    /** リスト(「メニューから探す」 */
    private SearchMenuArea mSearchMenuArea;

    /** フロア(「フロアから探す」 */
    private SearchFloorArea mSearchFloorArea;

    /* アプリ内履歴に表示されるエリア */
    private RecommendArea mHistoryArea;

    /* 期間限定セールに表示されるエリア */
    private RecommendArea mLimitedTimeSaleArea;

    /* 準新作に表示されるエリア */
    private RecommendArea mRecentReleaseArea;

    /**
     * Set from getActivity in onCreateView and dropped in clear; dispatchMonthlyBannerClicked
     * returns early when it is null, and the area show calls pass it on to the areas.
     */
    private MainActivity mMainActivity;

    /**
     * Created in onCreateView with this fragment as its listener; every fetch goes through it, and
     * clear releases it.
     */
    private StoreTopR18Presenter mPresenter;

    /**
     * Suffix appended to every error toast, with %s replaced by the API error code, for example
     * "(ERROR CODE : 500)".
     */
    private static final String API_ERROR_MESSAGE = "(ERROR CODE : %s)";
    /**
     * Screen-wide error prefix, given to the base class and joined with a two-digit kind code in
     * showErrorToast, so "47" and "03" give "4703".
     */
    private static final String ERROR_BASE_CODE = "47";

    /**
     * コンストラクタ
     */
    public StoreTopR18Fragment() {
        // Passes the class name and the error base code to the base class.
        super(sClassName, ERROR_BASE_CODE);
    }

    @Override
    public void onAttach(final Context context) {
        // Injection runs before super.onAttach, as AndroidSupportInjection expects for fragments,
        // so the injected services exist for every later lifecycle step.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);

        // The parent fragment is preferred over the host context as header listener; if neither
        // implements the interface the field stays null and initHeader skips the call.
        if (getParentFragment() instanceof HeaderInitializeListener) {
            mHeaderInitializeListener = (HeaderInitializeListener) getParentFragment();
        } else if (context instanceof HeaderInitializeListener) {
            mHeaderInitializeListener = (HeaderInitializeListener) context;
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container, final Bundle savedInstanceState) {
        LogUtil.V(TAG, sClassName, "onCreateView() [I N] ");

        super.onCreateView(inflater, container, savedInstanceState);

        // メインのViewを取得します。
        mMainView = inflater.inflate(R.layout.activity_store_top_r18, container, false);

        // Assumes the host is MainActivity; the cast throws for any other activity.
        mMainActivity = (MainActivity) getActivity();

        // メイン処理
        csamViewModel = new ViewModelProvider(this, csamViewModelFactory).get(CSAMViewModel.class);
        csamInfo = csamViewModel.cachedCsamInfo();

        mPresenter = new StoreTopR18Presenter(getActivity().getApplicationContext(),
                userSecretsHostService,
                csamInfo);
        // The listener is set before any fetch so every callback reaches this fragment.
        mPresenter.setListener(this);

        // Stored as the baseline that resume compares against to detect a login or account change.
        mMemberId = ServiceAccountUtil.getMemberIdWithoutEmpty(userSecretsHostService.fetchUserSecrets().getExploitId());

        // initViews needs the parent listeners already set by init, because several areas receive
        // the current listener references at setup rather than reading the fields later.
        initViews();
        // mFloorData must already be set at this point, since its shop name forms the analytics
        // screen name; with no activity the helper gets null and sends nothing.
        StoreTopR18GaTracker.sendScreenName(getDmmApplication(), mFloorData.getShopName());

        LogUtil.V(TAG, sClassName, "onCreateView() [OUT] ");
        return mMainView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        LogUtil.V(TAG, sClassName, "onResume() [I N] ");

        super.onResume();

        // A detached fragment skips the presenter resume, banner scrolling and toolbar setup.
        if (!isAdded()) {
            return;
        }

        mPresenter.resume();

        // The banner view is null after clear, so the check keeps this step from failing then.
        if (mBannerView != null) {
            mBannerView.startAutoScroll();
        }

        // The toolbar is set up on every resume so the search button reads this fragment's current
        // floor.
        initHeader();

        LogUtil.V(TAG, sClassName, "onResume() [OUT] ");
    }

    @Override
    protected void resume() {
        LogUtil.V(TAG, sClassName, "resume() [I N] ");

        // beforeMemberId is the id stored at the last onCreateView or show, while afterMemberId is
        // read fresh; both go through getMemberIdWithoutEmpty so they compare in the same form.
        String beforeMemberId = mMemberId;
        String afterMemberId = ServiceAccountUtil
                .getMemberIdWithoutEmpty(userSecretsHostService.fetchUserSecrets().getExploitId());

        // A pending initialization or a changed member id reloads every area through show; logging
        // out, for example, changes the id and forces a full refetch. show also stores the new id
        // when floor data is present, so the member check below sees it.
        if (mInitialize || !afterMemberId.equals(beforeMemberId)) {
            show(mFloorData);
        }

        // Unlike resetView, this branch checks only the member id and not the login state;
        // favorites and discount items are then requested, each with its own fresh model.
        if (ServiceAccountUtil.isMember(mMemberId)) {
            showMemberView();
            mPresenter.fetchFavorite(new StoreTopR18FragmentModel(), mFloorData, false);
            mPresenter.fetchDiscountItem(new StoreTopR18FragmentModel(), mMemberId);
        } else {
            hideMemberView();
        }
        // Browse recommendation and history are refreshed for members and guests alike;
        // showBrowseRecommend runs after showMemberView so its foreign-flag rule can hide areas
        // that showMemberView made visible.
        showBrowseRecommend();
        showHistory();

        LogUtil.V(TAG, sClassName, "resume() [OUT] ");
    }

    @Override
    public void onPause() {
        // Banner scrolling stops and the presenter pauses, the counterpart of the start and resume
        // steps in onResume.
        mBannerView.stopAutoScroll();
        mPresenter.pause();
        super.onPause();
    }

    @Override
    public void init() {
        LogUtil.V(TAG, sClassName, "init() [I N] ");

        // mIsCheckServerTime and mIsAutoLogin belong to the base class; this screen turns server
        // time checking off and automatic login on.
        super.init();
        mIsCheckServerTime = false;
        mIsAutoLogin = true;

        // The parent fragment must implement all four listener interfaces; a mismatch is rethrown
        // with the activity in the message, while a null parent passes the casts and leaves all
        // four listeners null.
        try {
            mListener = (StoreFragmentListener) getParentFragment();
            mBannerListener = (BannerListener) getParentFragment();
            mSearchListener = (GenreFragment.OnClickGenreListener) getParentFragment();
            mSearchMenuListener = (MenuFragment.MenuFragmentListener) getParentFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString() + "must implement Listener");
        }
        LogUtil.V(TAG, sClassName, "init() [OUT] ");
    }

    @Override
    public void clear() {
        LogUtil.V(TAG, sClassName, "clear() [I N] ");

        // Areas that were given listeners have them removed before the reference is dropped, and
        // the remaining references are simply set to null, releasing the fragment's hold on the
        // view tree.
        mBannerView = null;

        if (mRankingArea != null) {
            mRankingArea.setOnClickTermListener(null);
            mRankingArea = null;
        }

        mPickupArea = null;
        mRecommendArea = null;

        if (mSearchView != null) {
            mSearchView.setOnClickListener(null);
            mSearchView = null;
        }

        mRecommendActressArea = null;
        mRecommendSimilarArea = null;
        mFavoriteArea = null;
        mHistoryArea = null;
        mLimitedTimeSaleArea = null;
        mRecentReleaseArea = null;

        if (mAnnounceView != null) {
            mAnnounceView.setStoreFragmentListener(null);
            mAnnounceView = null;
        }
        if (mToButton != null) {
            mToButton.setOnClickListener(null);
            mToButton = null;
        }

        mHeader = null;
        mMainActivity = null;

        if (mSearchListArea != null) {
            mSearchListArea.setGenreFragmentOnClickListener(null);
            mSearchListArea = null;
        }
        if (mSearchMenuArea != null) {
            mSearchMenuArea.setMenuFragmentOnClickListener(null);
            mSearchMenuArea = null;
        }
        if (mSearchFloorArea != null) {
            mSearchFloorArea.setItemOnClickListener(null);
            mSearchFloorArea = null;
        }

        if (mScrollView != null) {
            mScrollView.setOnScrollViewListener(null);
            mScrollView = null;
        }
        // The presenter releases its own state through clear before the reference is dropped.
        if (mPresenter != null) {
            mPresenter.clear();
            mPresenter = null;
        }

        mMainView = null;
        mListener = null;
        mSearchListener = null;
        mSearchMenuListener = null;
        mBannerListener = null;

        // super.clear runs only after this class has released its own references.
        super.clear();
        LogUtil.V(TAG, sClassName, "clear() [OUT] ");
    }

    @Override
    public void onReload(final FloorData floorData) {
        LogUtil.V(TAG, sClassName, "onReload() [I N] ");

        // Setting mInitialize makes the next resume call show, which resets and refetches every
        // area for the stored floor.
        mInitialize = true;
        autoLoginConnection();

        LogUtil.V(TAG, sClassName, "onReload() [OUT] ");
    }

    /**
     * 画面を切り替えます。
     *
     * @param floorData 店舗情報
     */
    private void show(final FloorData floorData) {
        // With no floor data nothing is reset or fetched, and the stored member id is left as it
        // was.
        if (floorData == null) {
            return;
        }

        // Floor and member id are stored first because resetView and fetchData both read them.
        mFloorData = floorData;
        mMemberId = ServiceAccountUtil.getMemberIdWithoutEmpty(userSecretsHostService.fetchUserSecrets().getExploitId());

        // Views are reset before the fetches, so results that arrive later land on a page already
        // scrolled to the top with the right areas shown.
        resetView();
        fetchData();
    }

    private void initHeader() {
        // Notifies the header listener found in onAttach, if any, before the toolbar search button
        // is set.
        if (mHeaderInitializeListener != null) {
            mHeaderInitializeListener.onHeaderInitialize();
        }
        final MainActivity activity = (MainActivity) getActivity();

        // The search button toggles its selected state and opens the search screen with the
        // floor's navi1 and navi2, read at tap time, only while the fragment is still attached.
        activity.getToolbarController().settingButtonItem(
                ToolbarController.ToolbarItemTag.SEARCH, view -> {
                    view.setSelected(!view.isSelected());

                    final String navi1 = mFloorData.getNavi1();
                    final String navi2 = mFloorData.getNavi2();
                    if (isAdded()) {
                        activity.displaySwitchingSearchFragment(ToolbarController.ScreenType.STORE_SCREEN, navi1, navi2);
                    }
                });
    }

    private void resetView() {
        // Limited-time sale and recent release areas are shown only on AV floors and hidden on all
        // others.
        if (mFloorData.isAV()) {
            mLimitedTimeSaleArea.setVisibility(View.VISIBLE);
            mRecentReleaseArea.setVisibility(View.VISIBLE);
        } else {
            mLimitedTimeSaleArea.setVisibility(View.GONE);
            mRecentReleaseArea.setVisibility(View.GONE);
        }

        // Requires initViews to have run, as none of these area fields are null-checked here.
        if (mFloorData.hasDailyRanking()) {
            // 日間ランキングがあるものは、日間ボタンの表示を行う
            mRankingArea.showDailyButton();
        } else {
            // それ以外のものは、非表示にする
            mRankingArea.hideDailyButton();
        }

        mBannerView.setVisibility(View.VISIBLE);
        // Member areas need both a member id and a logged-in session here; otherwise they are
        // hidden.
        if (ServiceAccountUtil.isMember(mMemberId) && dmmAuthHostService.isLogin()) {
            showMemberView();
        } else {
            hideMemberView();
        }
        showBrowseRecommend();
        // The page returns to the top so a new floor starts from its first area.
        if (mScrollView != null) {
            mScrollView.scrollTo(0, 0);
        }
    }

    private void fetchData() {
        // History comes from a local lookup that returns directly, while the accessApi results
        // arrive later through the callbacks.
        accessApi();
        showHistory();
    }

    private void accessApi() {
        // One model instance is shared by the all-data request and the discount request.
        StoreTopR18FragmentModel fragmentModel = new StoreTopR18FragmentModel();
        mPresenter.fetchStoreTopR18AllData(fragmentModel, mFloorData, mMemberId);
        // Discount items are requested only when the id counts as a member.
        if (ServiceAccountUtil.isMember(mMemberId)) {
            mPresenter.fetchDiscountItem(fragmentModel, mMemberId);
        }
    }

    @Override
    public void onFetchBannerFinished(boolean isSuccess, Object data) {
        // On failure data is a ResultContainer rather than a model; the banner is hidden and the
        // toast uses kind code 01.
        if (!isSuccess) {
            mBannerView.setVisibility(View.GONE);
            showErrorToast("01", ((ResultContainer)data).getErrorCode());
            return;
        }
        StoreTopR18FragmentModel fragmentModel = (StoreTopR18FragmentModel) data;

        // An empty banner list hides the view without any toast.
        if(!fragmentModel.hasBanners()){
            mBannerView.setVisibility(View.GONE);
            return;
        }

        // The click handler re-reads the URL for the tapped position and routes it three ways:
        // monthly service banners go to dispatchMonthlyBannerClicked, banners with no type or page
        // banners that do not lead to the top open the URL through a view intent, and all others
        // go to the parent banner listener with the parsed parameters, floor and type.
        mBannerView.show(fragmentModel.bannerModel.banners, userSecretsHostService, position -> {
            BannerUrlParser parser = new BannerUrlParser(mBannerView.getBannerUrl(position));
            if (parser.isMonthlyService()) {
                // 月額
                dispatchMonthlyBannerClicked(mBannerView.getBannerUrl(position));
            } else if (parser.getBannerType() == null || (parser.isPageBanner() && !parser.isToLodTopBanner())) {
                Uri uri = Uri.parse(mBannerView.getBannerUrl(position));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // The intent is started from MainActivity with request code 1000, so any result
                // returns to the activity, not to this fragment.
                mMainActivity.startActivityForResult(intent, 1000);
            } else {
                // レコメンド, 単品レコメンド, 特集 機能接続
                mBannerListener.onClickTo(parser.getParams(), parser.getFloorData(), parser.getBannerType());
            }
        });
    }

    @Override
    public void onFetchRankingFinished(boolean isSuccess, Object data) {
        // A ranking result that arrives after the fragment is detached is dropped.
        if (!isAdded()) {
            return;
        }
        if (!isSuccess){
            ResultContainer resultContainer = (ResultContainer) data;
            // Error code 200016 shows the area's error text with no retry and no toast; any other
            // error shows a retry view that refetches only the ranking, plus a toast with kind
            // code 02.
            if (resultContainer.getErrorCode().equals(String.valueOf(200016))) {
                //タイトルがありませんを表示
                mRankingArea.showErrorText();
                return;
            }
            mRankingArea.showErrorView(v ->
                    mPresenter.fetchRanking(new StoreTopR18FragmentModel(), mFloorData, mMemberId));
            showErrorToast("02", resultContainer.getErrorCode());
            return;
        }
        final StoreTopR18FragmentModel fragmentModel = (StoreTopR18FragmentModel) data;
        // The density from the application is handed to the area together with the ranking items
        // and the parent listener.
        final float density = DMMApplication.getDensity(getActivity());
        mRankingArea.show(new ScrollRecommendItem(fragmentModel.rankingModel.entity,
                mFloorData.getShopName()), density, mListener);
    }

    @Override
    public void onFetchBrowseRecommendFinished(boolean isSuccess, Object data) {
        // One failure puts both the similar and actress areas into retry mode, and either retry
        // refetches the whole browse recommendation; the toast uses kind code 03.
        if (!isSuccess){
            mRecommendSimilarArea.showErrorView(v ->
                    mPresenter.fetchBrowseRecommend(new StoreTopR18FragmentModel(), mFloorData, mMemberId));
            mRecommendActressArea.showErrorView(v ->
                    mPresenter.fetchBrowseRecommend(new StoreTopR18FragmentModel(), mFloorData, mMemberId));
            showErrorToast("03", ((ResultContainer)data).getErrorCode());
            return;
        }
        final StoreTopR18FragmentModel fragmentModel = (StoreTopR18FragmentModel) data;
        StoreTopR18FragmentModel.BrowseRecommendModel browseRecommendModel = fragmentModel.browseRecommendModel;
        final float density = DMMApplication.getDensity(getActivity());
        // Similar items send tracking only when the list is non-empty; the first item's tracking
        // id stands for the list and the count is its size, so three items send the first id, 3
        // and the three content ids.
        if (fragmentModel.hasSimilarItems()) {
            List<GetBrowseRecommendEntity.Data.Item> items = browseRecommendModel.similarItems;
            mRecommendSimilarArea.show(new ScrollRecommendItem(items,
                    mFloorData.getShopName(), "similaruser-recommend"), density, mMainActivity, mListener);
            final int numberOfDisplays = items.size();
            if (numberOfDisplays > 0) {
                sendTrackingInfoShowRecommend(items.get(0).trackingId, numberOfDisplays,
                        StoreTopR18FragmentModel.BrowseRecommendModel.getContentIdList(items));
            }
        } else {
            mRecommendSimilarArea.setVisibility(View.GONE);
        }
        // Actress recommendations send tracking with the size of the actress contents list,
        // without the empty check used for similar items.
        if (fragmentModel.hasActressData()) {
            GetBrowseRecommendEntity.Data.ActressData actressData = browseRecommendModel.actressData;
            mRecommendActressArea.show(new ScrollRecommendItem(actressData,
                    mFloorData.getShopName(), "actress-recommend"), density, mMainActivity,
                    actressData, mListener);
            sendTrackingInfoShowRecommend(actressData.trackingId, actressData.contents.size(),
                    StoreTopR18FragmentModel.BrowseRecommendModel.getContentIdList(actressData));
        } else {
            mRecommendActressArea.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFetchRecommendFinished(boolean isSuccess, Object data) {
        // As with ranking, 200016 shows the error text only; any other error shows a retry for the
        // recommendation alone and a toast with kind code 04.
        if (!isSuccess){
            ResultContainer resultContainer = (ResultContainer) data;
            if (resultContainer.getErrorCode().equals(String.valueOf(200016))) {
                //タイトルがありませんを表示
                mRecommendArea.showErrorText();
                return;
            }
            mRecommendArea.showErrorView(v ->
                    mPresenter.fetchRecommend(new StoreTopR18FragmentModel(), mFloorData, mMemberId));
            showErrorToast("04", resultContainer.getErrorCode());
            return;
        }

        final StoreTopR18FragmentModel fragmentModel = (StoreTopR18FragmentModel) data;
        final StoreTopR18FragmentModel.RecommendModel recommendModel = fragmentModel.recommendModel;
        final float density = DMMApplication.getDensity(getActivity());
        mRecommendArea.show(new ScrollRecommendItem(recommendModel.entity, mFloorData.getShopName(),
                "recommend"), density, mMainActivity, mListener);
        // The pickup area reuses the same recommendation entity under the "pickup" tag and is
        // shown only when the model reports pickup contents.
        if (fragmentModel.hasPickUpContents()) {
            mPickupArea.setVisibility(View.VISIBLE);
            mPickupArea.show(new ScrollRecommendItem(recommendModel.entity,
                    mFloorData.getShopName(), "pickup"), mListener);
        } else {
            mPickupArea.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFetchLimitedTimeSaleFinished(boolean isSuccess, Object data) {
        // Failure puts the sale area into retry mode, refetching only the limited-time sale, and
        // shows a toast with kind code 05.
        if (!isSuccess){
            mLimitedTimeSaleArea.showErrorView(v ->
                    mPresenter.fetchLimitedTimeSale(new StoreTopR18FragmentModel(), mFloorData, mMemberId));
            showErrorToast("05", ((ResultContainer)data).getErrorCode());
            return;
        }
        StoreTopR18FragmentModel fragmentModel = (StoreTopR18FragmentModel) data;
        StoreTopR18FragmentModel.LimitedTimeSaleModel limitedTimeSaleModel = fragmentModel.limitedTimeSaleModel;
        final float density = DMMApplication.getDensity(getActivity());
        mLimitedTimeSaleArea.show(new ScrollRecommendItem(limitedTimeSaleModel.entity,
                mFloorData.getShopName(), "limited_time_sale"), density, mMainActivity, mListener);
    }

    @Override
    public void onFetchRecentReleaseFinished(boolean isSuccess, Object data) {
        // Failure puts the recent release area into retry mode, refetching only that list, and
        // shows a toast with kind code 06.
        if (!isSuccess){
            mRecentReleaseArea.showErrorView(v ->
                    mPresenter.fetchRecentRelease(new StoreTopR18FragmentModel(), mFloorData, mMemberId));
            showErrorToast("06", ((ResultContainer)data).getErrorCode());
            return;
        }
        StoreTopR18FragmentModel fragmentModel = (StoreTopR18FragmentModel) data;
        StoreTopR18FragmentModel.RecentReleaseModel recentReleaseModel = fragmentModel.recentReleaseModel;
        float density = DMMApplication.getDensity(getActivity());
        mRecentReleaseArea.show(new ScrollRecommendItem(recentReleaseModel.entity,
                mFloorData.getShopName(), "recent_release"), density, mMainActivity, mListener);
    }

    @Override
    public void onFetchSearchListFinished(boolean isSuccess, Object data) {
        // A failed search-list load has no retry view, only the toast with kind code 07; on
        // success the search buttons fill the menu area and the category buttons fill the list
        // area.
        if (!isSuccess){
            showErrorToast("07", ((ResultContainer)data).getErrorCode());
            return;
        }
        StoreTopR18FragmentModel fragmentModel = (StoreTopR18FragmentModel) data;
        StoreTopR18FragmentModel.ButtonDefinitionModel buttonDefinitionModel = fragmentModel.buttonDefinitionModel;

        mSearchMenuArea.show(buttonDefinitionModel.searchButton);
        mSearchListArea.show(buttonDefinitionModel.categoryButton);
    }

    @Override
    public void onFetchFavoriteFinished(boolean isSuccess, Object data) {
        // The favorite area is made visible on failure so its retry view can be seen;
        // showMemberView keeps it visible later through isErrorMode. The toast uses kind code 08.
        if (!isSuccess){
            mFavoriteArea.setVisibility(View.VISIBLE);
            mFavoriteArea.showErrorView(v ->
                    mPresenter.fetchFavorite(new StoreTopR18FragmentModel(), mFloorData, false));
            showErrorToast("08", ((ResultContainer)data).getErrorCode());
            return;
        }
        StoreTopR18FragmentModel fragmentModel = (StoreTopR18FragmentModel) data;
        StoreTopR18FragmentModel.BookmarkModel bookmarkModel = fragmentModel.bookmarkModel;
        // An empty bookmark list hides the area, and showMemberView will not show it again because
        // it then has no items and no error.
        if (fragmentModel.hasBookmarkList()) {
            mFavoriteArea.setVisibility(View.VISIBLE);
            float density = DMMApplication.getDensity(getActivity());
            mFavoriteArea.show(new ScrollRecommendItem(bookmarkModel.entity,
                    "favorite-recommend"), density, mMainActivity, mListener);
        } else {
            mFavoriteArea.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFetchDiscountItemFinished(boolean isSuccess, Object data) {
        // Failure hides the announcement and shows a toast with kind code 09; on success the
        // announcement is visible only when the model holds discount items.
        if (!isSuccess){
            mAnnounceView.setVisibility(View.GONE);
            showErrorToast("09", ((ResultContainer)data).getErrorCode());
            return;
        }
        StoreTopR18FragmentModel fragmentModel = (StoreTopR18FragmentModel) data;
        if (fragmentModel.hasDiscountSize()) {
            mAnnounceView.setVisibility(View.VISIBLE);
        } else {
            mAnnounceView.setVisibility(View.GONE);
        }
    }

    /**
     * アプリ内履歴を表示します。
     */
    public void showHistory() {
        // History is looked up locally by user id and floor; the presenter must return a non-null
        // entity, since its list is read directly.
        String userId = ServiceAccountUtil.getUserIdWithoutEmpty(userSecretsHostService.fetchUserSecrets().getUserId());
        CheckDetailListEntity localHistoryEntity = mPresenter.fetchHistory(userId, mFloorData);

        if(localHistoryEntity.list.size() > 0) {
            mHistoryArea.setVisibility(View.VISIBLE);
            float density = DMMApplication.getDensity(getActivity());
            mHistoryArea.show(new ScrollRecommendItem(localHistoryEntity, "applocal-recommend"),
                    density, mMainActivity, mListener);
        } else {
            mHistoryArea.setVisibility(View.GONE);
        }
    }


    /**
     * 画面上のViewを取得
     */
    private void initViews(){
        // Looks up every area in the inflated layout and sets its titles, option links and click
        // handlers; all later show calls depend on these fields.
        mBannerView = (BannerView) mMainView.findViewById(R.id.bannerView);

        mAnnounceView = (AnnounceView) mMainView.findViewById(R.id.store_top_announce);
        // These setters receive the listener values present now, so init must have set mListener
        // before this runs; the click lambdas below instead read mListener at tap time.
        mAnnounceView.setStoreFragmentListener(mListener);

        mRankingArea = (RankingArea) mMainView.findViewById(R.id.ranking_item);
        mRankingArea.showTitle("売れ筋ランキング");
        mRankingArea.setOnClickTermListener(mListener);

        mPickupArea = (PickupArea) mMainView.findViewById(R.id.pickup_item);
        mPickupArea.setVisibility(View.GONE);

        mRecommendArea = (RecommendArea) mMainView.findViewById(R.id.like_item);
        mRecommendArea.showTitle("おすすめ作品");
        // The option link opens a content list sorted by sale ranking, built from a one-entry
        // parameter map.
        mRecommendArea.showOptionLink("売り上げ本数順リストを見る", v -> {
                Map<String, String> map = new HashMap<>();
                map.put("sort", "saleranking_asc");
                mListener.onClickToList(new ContentListEntity(map));
        });

        mSearchView = (StoreTopNavigationView) mMainView.findViewById(R.id.store_top_navigation_view);
        // The tapped button's tag carries the search button type passed to the parent.
        mSearchView.setOnClickListener(v ->
                mListener.onClickSearchButton((StoreTopNavigationView.ButtonTag) v.getTag()));

        mRecommendActressArea = (RecommendActressArea) mMainView.findViewById(R.id.actress_item);
        mRecommendActressArea.showTitle("おすすめ女優");
        mRecommendActressArea.showOptionLink("おすすめ女優の作品をもっと見る",
                v -> mListener.onClickToList(mRecommendActressArea.getContentListEntity()));

        mLimitedTimeSaleArea = (RecommendArea) mMainView.findViewById(R.id.limited_time_sale_item);
        mLimitedTimeSaleArea.showTitle("期間限定セール");
        // The sale link opens a ranking-sorted list filtered by a fixed keyword article id.
        mLimitedTimeSaleArea.showOptionLink("期間限定セールを見る", v -> {
            Map<String, String> map = new HashMap<>();
            map.put("sort", "ranking");
            map.put("article", "keyword");
            map.put("article_id", "6565");
            mListener.onClickToList(new ContentListEntity(map));
        });

        mRecentReleaseArea = (RecommendArea) mMainView.findViewById(R.id.recent_release_item);
        mRecentReleaseArea.showTitle("準新作");
        // The recent release link opens a ranking-sorted list restricted to recent releases.
        mRecentReleaseArea.showOptionLink("準新作リストを見る", v -> {
            Map<String, String> map = new HashMap<>();
            map.put("sort", "ranking");
                map.put("release", "recent");
                mListener.onClickToList(new ContentListEntity(map));
        });

        // Similar and favorite areas are set up here, before the history area, header and scroll
        // view.
        initRecommendViews();

        mHistoryArea = (RecommendArea) mMainView.findViewById(R.id.history_item);
        mHistoryArea.showTitle("最近チェックした商品");

        mHeader = (LinearLayout) mMainView.findViewById(R.id.store_top_header);

        mScrollView = (ObservableScrollView) mMainView.findViewById(R.id.contents_list_scroll_view);
        // Scrolling moves the header with the content but keeps it within its own height:
        // scrolling down pushes it up to at most minus its height, and scrolling up brings it back
        // to at most 0. With the header laid out at top 0 and 120 high, dy 50 gives -50, a further
        // dy 100 gives max(-150, -120) = -120, and then dy -30 gives min(-90, 0) = -90. The parent
        // then gets the scroll positions and the header height.
        mScrollView.setOnScrollViewListener((int x, final int y, final int oldX, final int oldY) -> {

            int dy = (y - oldY);
            int headerY;

            // 画面外に出過ぎている場合は移動をさせない。
            if (dy > 0)
                headerY = Math.max((int) mHeader.getY() - dy, -mHeader.getHeight());
            else
                headerY = Math.min((int) mHeader.getY() - dy, 0);

            mHeader.setTranslationY(headerY);
            mListener.onScroll(y, oldY, mHeader.getHeight());
        });

        // Search areas are set up last, using the search listeners stored by init.
        initSearchViews();
    }

    private void initRecommendViews(){
        // ジャンルArea
        mRecommendSimilarArea = (RecommendArea) mMainView.findViewById(R.id.genre_item);
        mRecommendSimilarArea.showTitle(getString(R.string.digital_detail_recommend_like));

        // お気に入りArea
        mFavoriteArea = (RecommendArea) mMainView.findViewById(R.id.favorite_item);
        mFavoriteArea.showTitle("お気に入りリストに入っている商品");
        mFavoriteArea.showOptionLink("お気に入りリストを見る", v -> mListener.onClickToBookMarkList());
    }

    private void initSearchViews(){
        // リスト Area(「一覧から探す」)
        mSearchListArea = (SearchListArea) mMainView.findViewById(R.id.search_list_area);
        mSearchListArea.setTitle("一覧から探す");
        // Receives mSearchListener as set by init; a later change to the field does not reach this
        // area.
        mSearchListArea.setGenreFragmentOnClickListener(mSearchListener);

        // メニュー Area(「メニューから探す」)
        mSearchMenuArea = (SearchMenuArea) mMainView.findViewById(R.id.search_menu_area);
        mSearchMenuArea.setTitle("メニューから探す");
        // Receives mSearchMenuListener as set by init, in the same way as the list area.
        mSearchMenuArea.setMenuFragmentOnClickListener(mSearchMenuListener);

        // フロア Area(「フロアから探す」)
        mSearchFloorArea = (SearchFloorArea) mMainView.findViewById(R.id.search_floor_area);
        // Floor taps are forwarded to the grandparent fragment, which must be a StoreMainFragment;
        // the tapped view's tag carries the floor type.
        mSearchFloorArea.showAdultSearchFloor();
        mSearchFloorArea.setItemOnClickListener(v -> {
            FloorFlickAreaView.FloorType floorType = (FloorFlickAreaView.FloorType) v.getTag();
            StoreMainFragment parent = (StoreMainFragment) this.getParentFragment().getParentFragment();
            parent.performClickWithFloorType(floorType);
        });
    }

    /**
     * メンバー用のViewを非表示にします。
     */
    private void hideMemberView() {
        // Each area is null-checked, so hiding is harmless for areas not yet created or already
        // cleared.
        if (mAnnounceView != null) mAnnounceView.setVisibility(View.GONE);
        if (mRecommendActressArea != null) mRecommendActressArea.setVisibility(View.GONE);
        if (mRecommendSimilarArea != null) mRecommendSimilarArea.setVisibility(View.GONE);
        if (mFavoriteArea != null) mFavoriteArea.setVisibility(View.GONE);
    }

    /**
     * メンバー用のViewを表示します。
     */
    private void showMemberView() {
        // The actress area appears only on AV floors, and the favorite area only when it already
        // holds items or shows an error, so an empty favorite list stays hidden.
        if (mFloorData != null && mFloorData.isAV()) {
            if (mRecommendActressArea != null) mRecommendActressArea.setVisibility(View.VISIBLE);
        }
        if (mRecommendSimilarArea != null) mRecommendSimilarArea.setVisibility(View.VISIBLE);
        if (mFavoriteArea != null) {
            if (mFavoriteArea.hasRecommendItem() || mFavoriteArea.isErrorMode()) {
                mFavoriteArea.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Browse Recommendを表示します。
     */
    private void showBrowseRecommend() {
        // 外国からの接続かどうかで表示を切り替える
        if (!csamInfo.getForeignFlag()) {
            // 国内からの接続
            if (mFloorData != null && mFloorData.isAV()) {
                // On domestic connections each area keeps the visibility it already has, so
                // nothing here makes a hidden area visible; a foreign flag hides both areas
                // whatever the member state.
                if (mRecommendActressArea != null) {
                    if (mRecommendActressArea.getVisibility() == View.VISIBLE) {
                        mRecommendActressArea.setVisibility(View.VISIBLE);
                    }
                }
            }
            if (mRecommendSimilarArea != null) {
                if (mRecommendSimilarArea.getVisibility() == View.VISIBLE) {
                    mRecommendSimilarArea.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // 外国からの接続
            if (mRecommendActressArea != null) mRecommendActressArea.setVisibility(View.GONE);
            if (mRecommendSimilarArea != null) mRecommendSimilarArea.setVisibility(View.GONE);
        }
    }

    /**
     * 月額バナーのタップ時に、バナーの種類に応じた画面へ遷移します。
     *
     * @param bannerUrl バナーのURL
     */
    private void dispatchMonthlyBannerClicked(String bannerUrl) {
        // Returns early once the activity reference is cleared or when the banner has no URL.
        if (mMainActivity == null) return;
        if (bannerUrl == null) return;

        BannerUrlParser parser = new BannerUrlParser(bannerUrl);
        FloorData floorData = parser.getFloorData();
        Map<String, String> params = parser.getMonthlyParams();
        ContentListEntity contentListEntity = new ContentListEntity(params);
        // A missing cid becomes an empty string for the monthly detail entity;
        // GENERAL_MONTHLY_DETAIL reads the cid straight from the map.
        String contentId = params.get("cid") != null ? params.get("cid") : "";
        // The header type follows the banner floor's adult flag before the screen changes.
        mMainActivity.changeHeaderType(floorData.isAdult());
        // Each monthly banner type opens its own MainActivity screen using the floor's navi
        // values; any unlisted type switches to the monthly floor only for R18 banners and
        // otherwise does nothing.
        switch (parser.getBannerType()) {
            case MONTHLY_CHANNEL_TOP:
                mMainActivity.showMonthlyChannelTop(floorData.getNavi2(), floorData.getNavi3());
                break;
            case MONTHLY_LIST:
                mMainActivity.showMonthlyChannelList(floorData.getNavi1(), floorData.getNavi2(),
                        floorData.getNavi3(), contentListEntity.article, contentListEntity.articleId);
                break;
            case MONTHLY_DETAIL:
                MonthlyContentEntity monthlyContentEntity =
                        new MonthlyContentEntity(contentId, floorData.getShopName(), floorData.getNavi3());
                mMainActivity.showDigitalMonthlyDetail(monthlyContentEntity);
                break;
            case GENERAL_MONTHLY_LIST:
                mMainActivity.showStoreMonthlyChannelList(floorData.getNavi2(), floorData.getNavi3(), parser.isR18(), true);
                break;
            case GENERAL_MONTHLY_DETAIL:
                mMainActivity.showDigitalDetail(params.get("cid"), floorData.getShopName());
                break;
            default:
                if (parser.isR18()) {
                    mMainActivity.switchFloor("monthly", null, true);
                }
                break;
        }
    }

    /**
     * トーストで表示するためにエラーコードを表示用に組み合わせて表示します。
     * @param KindCode エラーの種類
     * @param errorCode エラーコード
     */
    private void showErrorToast(String KindCode, String errorCode) {
        // The kind code is appended to the base code, so kind 08 gives "4708" formatted into the
        // toast resource string, followed by "(ERROR CODE : x)" with the API code.
        new ToastUtil(getActivity()).showToast(getString(R.string.error_msg_toast, (ERROR_BASE_CODE + KindCode)) + String.format(API_ERROR_MESSAGE, errorCode));
    }

    private DMMApplication getDmmApplication() {
        // Returns null when detached, which makes the screen-name tracker send nothing.
        return getActivity() != null ? (DMMApplication) getActivity().getApplication() : null;
    }

    /**
     * レコメンド表示のトラッキング情報を送信します。
     * @param trackingId トラッキングID
     * @param numberOfDisplays 表示件数
     * @param listContentId 表示したコンテンツIDのリスト
     */
    private void sendTrackingInfoShowRecommend(final String trackingId, final int numberOfDisplays,
                                               final List<String> listContentId) {
        // The user id and the size of the default display join the tracking id, count and content
        // ids in the request parameters.
        String userId = userSecretsHostService.fetchUserSecrets().getUserId();
        Point screenSize = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(screenSize);
        // A JSONException from building or running the request is recorded to Crashlytics and
        // logged instead of propagating.
        try {
            I3TrackingApiShowRecommendConnection connection = new I3TrackingApiShowRecommendConnection(
                    getContext(),
                    new I3TrackingApiShowRecommendParams(userId, screenSize, trackingId,
                            numberOfDisplays, listContentId));
            // A successful response is only logged beside the parameters that were sent.
            connection.setSuccessListener(new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    LogUtil.V(getClass().getSimpleName(),
                            String.format("response: %s | params: %s", response, connection.getParams().getJsonParams().toString()));
                }
            });
            connection.execute();
        } catch (JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            LogUtil.V(getClass().getSimpleName(), e.toString());
        }
    }

    @Override
    public DMMAuthHostService getDMMAuthHostService() {
        // Hands the injected auth service to callers that reach this fragment through its
        // interfaces.
        return dmmAuthHostService;
    }

    /**
     * Sends the analytics screen name for the floor: a shop name x yields
     * "r18/android/digital/x/", and a null application skips sending.
     */
    private static class StoreTopR18GaTracker {
        private static void sendScreenName(final DMMApplication dmmApplication, final String storeName) {
            if (dmmApplication == null) {
                return;
            }
            final String screenName = "r18/android/digital/" + storeName + "/";
            AnalyticsManager.getInstance(dmmApplication).sendScreenName(screenName);
        }
    }

}
