/*
 * Shows the store detail page for one content item and routes every tap on it to the right action.
 * onCreateView inflates a scroll view of section layouts, registers this fragment as each
 * section's listener, and builds a DetailNormalPresenter with this fragment as its view. The
 * presenter fetches the data and hands view models to the show* overrides, which fill the
 * sections. Two pieces of state outlive a single render: the purchase section's view model and
 * selected type, and the thumbnail and supported-device view models, all stored as view tags and
 * read back by later click handlers. Navigation goes through the parent StoreFragment, its parent
 * StoreMainFragment, and MainActivity, so the fragment must sit in that hierarchy.
 */
package com.galratix.app.vplayer.fragment.detail;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.android.volley.Response;
import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.connection.tracking.params.I3TrackingApiClickRecommendParams;
import com.galratix.app.digital.api.data.CSAMInfo;
import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;
import com.galratix.app.digital.player.ui.streaming.StreamingPlayerActivity;
import com.galratix.app.factory2.ProgressDialogFactory;
import com.galratix.app.util2.ToastUtil;
import com.galratix.app.vplayer.DMMApplication;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.activity.BasketActivity;
import com.galratix.app.vplayer.activity.BasketConfirmActivity;
import com.galratix.app.vplayer.activity.CSAMViewModel;
import com.galratix.app.vplayer.activity.CSAMViewModelFactory;
import com.galratix.app.vplayer.activity.MainActivity;
import com.galratix.app.vplayer.adapter.banner.BannerAdapter;
import com.galratix.app.vplayer.analytics.AnalyticsManager;
import com.galratix.app.vplayer.connection.tracking.I3TrackingApiClickRecommendConnection;
import com.galratix.app.vplayer.entity.ContentListEntity;
import com.galratix.app.vplayer.entity.MonthlyContentEntity;
import com.galratix.app.vplayer.entity.connection.banner.GetBannerEntity;
import com.galratix.app.vplayer.entity.fragment.detail.common.DetailReviewViewModel;
import com.galratix.app.vplayer.entity.fragment.detail.normal.DetailNormalCommentViewModel;
import com.galratix.app.vplayer.entity.fragment.detail.normal.DetailNormalContentsInfoViewModel;
import com.galratix.app.vplayer.entity.fragment.detail.normal.DetailNormalPurchaseViewModel;
import com.galratix.app.vplayer.entity.fragment.detail.normal.DetailNormalSupportDeviceViewModel;
import com.galratix.app.vplayer.entity.fragment.detail.normal.DetailNormalThumbnailContentsViewModel;
import com.galratix.app.vplayer.entity.fragment.detail.normal.DetailNormalTopContentsViewModel;
import com.galratix.app.vplayer.fragment.base.StoreBaseFragment;
import com.galratix.app.vplayer.fragment.store.StoreFragment;
import com.galratix.app.vplayer.fragment.store.StoreMainFragment;
import com.galratix.app.vplayer.parts.banner.BannerListener;
import com.galratix.app.vplayer.parts.banner.BannerView;
import com.galratix.app.vplayer.parts.detail.DigitalDetailBrowseRecommendImpl;
import com.galratix.app.vplayer.parts.detail.DigitalDetailFooterImpl;
import com.galratix.app.vplayer.parts.detail.DigitalDetailRecommendImpl;
import com.galratix.app.vplayer.parts.detail.common.DigitalDetailCommentLayout;
import com.galratix.app.vplayer.parts.detail.common.DigitalDetailRecommendLayout;
import com.galratix.app.vplayer.parts.detail.common.DigitalDetailReviewLayout;
import com.galratix.app.vplayer.parts.detail.common.DigitalDetailSupportedDeviceLayout;
import com.galratix.app.vplayer.parts.detail.common.DigitalDetailThumbnailLayout;
import com.galratix.app.vplayer.parts.detail.normal.DigitalDetailNormalContentsInfoLayout;
import com.galratix.app.vplayer.parts.detail.normal.DigitalDetailNormalPurchaseLayout;
import com.galratix.app.vplayer.parts.detail.normal.DigitalDetailNormalTopContentsLayout;
import com.galratix.app.vplayer.parts.store.FloorData;
import com.galratix.app.vplayer.parts.store.FloorFlickAreaView;
import com.galratix.app.vplayer.presenter.fragment.detail.DetailNormalPresenter;
import com.galratix.app.movieplayer.util.LogUtil;
import com.galratix.app.vplayer.utility.DisplaySettingUtil;
import com.galratix.app.vplayer.utility.FirebaseUtil;
import com.galratix.app.vplayer.utility.ServiceAccountUtil;
import com.galratix.app.vplayer.utility.ToolbarController;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements DetailNormalView so the presenter can drive it, plus one listener interface per
 * section layout, the device dialog and the banner adapter. As a result, every section callback
 * lands in this one class.
 */
public class DetailNormalFragment extends StoreBaseFragment
        implements DetailNormalView
        , DigitalDetailNormalTopContentsLayout.DigitalDetailNormalTopContentsListener
        , DigitalDetailThumbnailLayout.DigitalDetailThumbnailListener
        , DigitalDetailNormalPurchaseLayout.DigitalDetailPurchaseListener
        , DigitalDetailSupportedDeviceLayout.DigitalDetailSupportedDeviceListener
        , DigitalDetailDeviceDialogFragment.OnPurchaseClickListener
        , DigitalDetailRecommendLayout.DigitalDetailRecommendListener
        , DigitalDetailNormalContentsInfoLayout.DigitalDetailContentInfoListener
        , DigitalDetailReviewLayout.DigitalDetailReviewListener
        , BannerAdapter.BannerClickListener {

    /**
     * Injected in onAttach. It supplies the member id compared in resume(), the user id for
     * recommend click tracking, and the view-limit setter used by limited thumbnails, and it is
     * passed to the recommend and banner views.
     */
    @Inject
    UserSecretsHostService userSecretsHostService;

    /**
     * Used to decide between the presenter's add-basket request and BasketConfirmActivity, and
     * returned from getDMMAuthHostService().
     */
    @Inject
    DMMAuthHostService dmmAuthHostService;

    /**
     * Used only in onCreateView to obtain the CSAMViewModel scoped to this fragment.
     */
    @Inject
    CSAMViewModelFactory csamViewModelFactory;

    private static final String CLASS_NAME = DetailNormalFragment.class.getSimpleName();
    /**
     * Prefix of the code that showErrorToast builds for simple errors.
     */
    private static final String ERROR_BASE_CODE = "05";
    private DigitalDetailNormalTopContentsLayout mTopView;
    private DigitalDetailThumbnailLayout mThumbnailView;
    private DigitalDetailNormalPurchaseLayout mPurchaseView;
    private DigitalDetailSupportedDeviceLayout mSupportedDeviceView;
    private DigitalDetailCommentLayout mCommentView;
    private DigitalDetailNormalContentsInfoLayout mContentInfoView;
    private DigitalDetailRecommendLayout mRecommendView;
    private DigitalDetailReviewLayout mReviewView;
    private BannerView mBannerView;
    private DigitalDetailFooterImpl mFooterView;
    /**
     * The inflated root view, cast to ScrollView. The to-top, review, article-more, refresh and
     * login-change paths scroll it.
     */
    private ScrollView mContainer;
    private ProgressDialog mProgressDialog;
    /**
     * Created in onCreateView, so every method that touches it assumes the view was created.
     * onDestroyView detaches it with setView(null).
     */
    private DetailNormalPresenter mPresenter;
    private CSAMViewModel csamViewModel;
    /**
     * Written only by onRecommendClicked. reload() copies it into the "tracking_id" argument that
     * showPurchaseView and updatePurchaseView read.
     */
    private String mTrackingId;
    /**
     * Read once from the view model's cache in onCreateView. Its foreign flag is passed to both
     * fetchAllData and loadRecommend.
     */
    private CSAMInfo csamInfo;
    /**
     * Starts from the "from_free_video" argument, is cleared when a recommendation is opened, and
     * adds extra Firebase events and a basket-intent extra while true.
     */
    private Boolean mIsFromFreeVideo = false;

    /**
     * Casts the parent fragment, so a parent that is not a StoreFragment throws ClassCastException
     * at the call site.
     */
    private StoreFragment getStoreFragment() {
        return (StoreFragment) getParentFragment();
    }

    /**
     * Goes two levels up the fragment tree: this fragment's parent's parent must be a
     * StoreMainFragment.
     */
    private StoreMainFragment getStoreMainFragment() {
        return (StoreMainFragment) getParentFragment().getParentFragment();
    }

    private MainActivity getMainActivity() {
        return (MainActivity) getActivity();
    }

    @Override
    public void onAttach(Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        LogUtil.V(CLASS_NAME, "onCreateView() [I N] ");
        super.onCreateView(inflater, container, savedInstanceState);

        // attachToRoot is false because the fragment system adds the returned view itself. The
        // layout's root must be a ScrollView for the cast below.
        final View view = inflater.inflate(R.layout.fragment_digital_detail_normal, container,
                false);
        mContainer = (ScrollView) view;

        mTopView = view.findViewById(R.id.view_digital_detail_normal_top_contents);
        mTopView.setListener(this);
        mThumbnailView = view.findViewById(R.id.view_digital_detail_normal_thumbnail);
        mThumbnailView.setListener(this);
        mPurchaseView = view.findViewById(R.id.view_digital_detail_normal_purchase);
        mPurchaseView.setListener(this);
        mSupportedDeviceView = view.findViewById(R.id.view_digital_detail_normal_supported_device);
        mSupportedDeviceView.setListener(this);
        mCommentView = view.findViewById(R.id.view_digital_detail_normal_comment);
        mContentInfoView = view.findViewById(R.id.view_digital_detail_normal_content_info);
        mContentInfoView.setListener(this);
        mRecommendView = view.findViewById(R.id.view_digital_detail_normal_recommend);
        mRecommendView.setListener(this);
        mReviewView = view.findViewById(R.id.view_digital_detail_normal_review);
        mReviewView.setListener(this);
        mBannerView = view.findViewById(R.id.view_digital_detail_normal_banner);
        // Caps the banner view at a single banner whatever list showBanner receives.
        mBannerView.setMaxCount(1);

        // An anonymous footer whose floor links go through dispatchOnToLinkClicked and whose
        // to-top button scrolls the container to 0,0.
        mFooterView = new DigitalDetailFooterImpl(getContext(), null) {
            @Override
            public void onToLinkClick(final int position,
                                      final FloorFlickAreaView.FloorType floorType) {
                DetailNormalFragment.this.dispatchOnToLinkClicked(floorType);
            }

            @Override
            public void onToTopClick() {
                DetailNormalFragment.this.mContainer.scrollTo(0, 0);
            }
        };
        ((FrameLayout) view.findViewById(R.id.view_digital_detail_normal_footer_container)).addView
                (mFooterView);
        // The footer stays hidden until the presenter calls showFooterView, and refreshView hides
        // it again for each new load.
        mFooterView.hideFooterView();

        // The presenter gets the application context, so it holds no reference to the activity.
        mPresenter = new DetailNormalPresenter(getActivity().getApplicationContext(), userSecretsHostService);
        // An empty or missing "recommend_data" argument becomes "notRecommend". Otherwise the
        // argument value itself is used as the clicked-contents type.
        final String recommend_data = getArguments().getString("recommend_data");
        mPresenter.setClickedContentsType(DmmCommonUtil.isEmpty(recommend_data)
                ? "notRecommend" : recommend_data);
        mIsFromFreeVideo = getArguments().getBoolean("from_free_video", false);
        // The view is attached only after the contents type is set. From here on the presenter may
        // call the show* methods on this fragment.
        mPresenter.setView(this);

        // The provider is scoped to this fragment, so a recreated view in the same fragment
        // instance reuses the same CSAMViewModel and its cached info.
        csamViewModel = new ViewModelProvider(this, csamViewModelFactory).get(CSAMViewModel.class);
        csamInfo = csamViewModel.cachedCsamInfo();

        LogUtil.V(CLASS_NAME, "onCreateView() [OUT] ");
        return view;
    }

    @Override
    public void init() {
        LogUtil.V(CLASS_NAME, "init() [I N] ");
        super.init();
        mIsCheckServerTime = true;
        mIsAutoLogin = true;
        LogUtil.V(CLASS_NAME, "init() [OUT] ");
    }

    @Override
    public void onResume() {
        LogUtil.V(CLASS_NAME, "onResume() [I N] ");
        super.onResume();
        mPresenter.resume();
        LogUtil.V(CLASS_NAME, "onResume() [OUT] ");
    }

    /**
     * Has three outcomes. On the first run after onCreateView or reload(), it loads the whole
     * detail. When the member id changed since the last run, it reloads only the recommendations
     * and check history. Otherwise it re-applies the stored purchase selection, so the page
     * reflects any basket change made in another screen.
     */
    @Override
    public void resume() {
        LogUtil.V(CLASS_NAME, "resume() [I N] ");
        // The current member id, normalised by getMemberIdWithoutEmpty. It is compared with the
        // inherited mMemberId to detect a login or logout.
        final String currentMemberId = ServiceAccountUtil.getMemberIdWithoutEmpty(userSecretsHostService.fetchUserSecrets().getExploitId());
        // Reads the content id from the arguments each time, because reload() rewrites that
        // argument when the user moves to another item.
        final String cId = getArguments().getString("content_id", "");

        // The member id is recorded only after loading, and mInitialize is cleared so that later
        // resumes take one of the other branches.
        if (mInitialize) {
            loadDetail(mShopName, cId, mCurrentTime);
            mMemberId = currentMemberId;
            mInitialize = false;
        } else if (!currentMemberId.equals(mMemberId)) {
            // ログイン状態が変化した場合、再取得する
            mMemberId = currentMemberId;
            // A login change only refreshes the parts that depend on the user: recommendations and
            // check history. It scrolls back to the top, but top contents and purchase data are
            // not refetched.
            mPresenter.loadRecommend(mNavi2, mShopName, cId, csamInfo.getForeignFlag());
            mPresenter.showCheckHistory(cId);
            mContainer.scrollTo(0, 0);
        } else {
            // The selected type is stored as a keyed tag on the purchase view. It is null before
            // showPurchaseView runs or after refreshView clears it, in which case nothing is
            // redrawn.
            final String selectedType = (String) mPurchaseView.getTag(R.id.detail_purchase_selected_type_key);
            if (!DmmCommonUtil.isEmpty(selectedType)) {
                updatePurchaseView(selectedType);
            }
        }

        // The toolbar buttons are rebound on every resume so that their click handlers point to
        // this fragment's current shop and content id.
        initHeader();
        LogUtil.V(CLASS_NAME, "onResume() [OUT] ");
    }

    @Override
    public void onPause() {
        LogUtil.V(CLASS_NAME, "onPause() [I N] ");
        mPresenter.pause();
        super.onPause();
        LogUtil.V(CLASS_NAME, "onPause() [OUT] ");
    }

    @Override
    public void onDestroyView() {
        LogUtil.V(CLASS_NAME, "onDestroyView() [I N] ");
        // Detaches this fragment from the presenter while its views are torn down. The next
        // onCreateView creates a new presenter and attaches to it.
        mPresenter.setView(null);
        super.onDestroyView();
        LogUtil.V(CLASS_NAME, "onDestroyView() [OUT] ");
    }

    @Override
    public void clear() {
        LogUtil.V(CLASS_NAME, "clear() [I N] ");
        refreshView();
        mPresenter.clear();
        super.clear();
        LogUtil.V(CLASS_NAME, "clear() [OUT] ");
    }

    /**
     * Empties every section so the old item is not visible while the next one loads. Clearing the
     * selected-type tag also makes resume's third branch a no-op until showPurchaseView stores a
     * new type.
     */
    private void refreshView() {
        mTopView.refreshAll();
        mThumbnailView.refreshAll();
        mPurchaseView.refreshAll();
        mSupportedDeviceView.refreshAll();
        mCommentView.refreshAll();
        mContentInfoView.refreshAll();
        mRecommendView.refreshAll();
        mReviewView.refreshAll();
        mFooterView.hideFooterView();

        mPurchaseView.setTag(R.id.detail_purchase_selected_type_key, null);
        mContainer.scrollTo(0, 0);
    }

    /**
     * Runs only from resume's first-load branch. It clears the views, derives mNavi2 from the shop
     * name, asks the presenter for all data, and sends screen-view analytics to Google Analytics
     * and Firebase.
     */
    private void loadDetail(final String shopName, final String cId, final String currentTime) {
        // ロード中は前の作品内容を表示しない
        refreshView();

        // mNavi2 is kept as a field because recommend loading, article clicks, the sp link and the
        // free-video screen all reuse it after this load.
        mNavi2 = FloorData.getNavi2FromShopName(shopName);
        mPresenter.fetchAllData(mNavi2, shopName, cId, currentTime, csamInfo.getForeignFlag());

        // Google Analytics 画面名
        DetailNormalGaTracker.sendScreenName(getActivity(), mShopName, cId);

        // Firebase Analytics 画面名
        Bundle bundle = new Bundle();
        // Bundle keys and the event name come from string resources, so changing those resources
        // changes what Firebase receives.
        bundle.putString(getString(R.string.floor_name), shopName);
        bundle.putString(getString(R.string.content_id), cId);
        FirebaseUtil.sendEvent(getContext(), getString(R.string.store_detail), bundle);
    }

    @Override
    public void showTopContentsView(DetailNormalTopContentsViewModel model) {
        LogUtil.V(CLASS_NAME, "showTopContentsView() [I N] ");
        mTopView.setTitleView(model.getTitle());
        mTopView.setSubTitleView(model.getSubTitle());
        mTopView.setPrevNextStoryView(model.shopName, model.prevContentId, model.nextContentId);
        mTopView.setThumbnailView(model.packageImageUrl, model.largeImageUrl, model.allowShowLimitedThumbnail());
        mTopView.setReviewView(model.reviewPoint, model.getTotalReviewCount(), true);
        mTopView.setArticleView(model.shopName, model.articleName, model.articleType, model.articleId);
        mTopView.toggleArticleMoreViewVisibility(model.hasMore);
        mTopView.setBookmarkCountView(model.getBookmarkText());
        mTopView.setDeliveryEndView(model.getDeliveryEndText());
        mTopView.setPlaySampleVideoView(model.sampleMovieUrl, model.title);
        mTopView.toggleUnsupportedDeviceViewVisibility((!model.isSupportedDevice));
        LogUtil.V(CLASS_NAME, "showTopContentsView() [OUT] ");
    }

    @Override
    public void showThumbnailView(DetailNormalThumbnailContentsViewModel model) {
        LogUtil.V(CLASS_NAME, "showThumbnailView() [I N] ");
        // The model is stored as the view's tag so that onListThumbnailClicked and
        // onThumbnailMoreClicked can reach the full thumbnail lists later.
        mThumbnailView.setTag(model);
        mThumbnailView.setThumbnailListView(model.getVisibleItemsForThumbnailList(), model.allowShowLimitedThumbnail());
        mThumbnailView.toggleThumbnailMoreViewVisibility(model.hasInvisibleThumbnails());
        mThumbnailView.setThumbnailDescriptionView(model.getThumbnailDescriptionRes());
        LogUtil.V(CLASS_NAME, "showThumbnailView() [OUT] ");
    }

    /**
     * Used by the thumbnail "more" action. It swaps the list to the model's invisible items and
     * hides the more button, so it can run only once per render.
     */
    private void updateThumbnailView(DetailNormalThumbnailContentsViewModel model) {
        mThumbnailView.setThumbnailListView(model.getInvisibleItemsForThumbnailList(), model.allowShowLimitedThumbnail());
        mThumbnailView.toggleThumbnailMoreViewVisibility(false);
    }

    @Override
    public void showPurchaseView(DetailNormalPurchaseViewModel model, String selectedType) {
        LogUtil.V(CLASS_NAME, "showPurchaseView() [I N] ");
        boolean isInBasket = mPresenter.isInBasket(model.getProductId(selectedType));
        // The tracking id is empty unless reload() stored one from a clicked recommendation. A
        // non-empty value later sends purchases down the recommend basket path.
        String trackingId = getArguments().getString("tracking_id", "");
        mPurchaseView.setTag(model);
        mPurchaseView.setTag(R.id.detail_purchase_selected_type_key, selectedType);
        mPurchaseView.setCampaignView(model.getCampaignText(selectedType), model.getHalfCampaignFlag(selectedType));
        // Builds the item list once here. updatePurchaseView only toggles which item is selected
        // and does not rebuild it.
        mPurchaseView.addAllItemView(model, selectedType, model.needShowContentItemsContainer());
        mPurchaseView.setNoticeView(model.getNoticeText(selectedType));
        mPurchaseView.setApiNoticeView(model.getApiNoticeText(selectedType));
        mPurchaseView.setVrNoticeView(model.isVrContent);
        mPurchaseView.setPurchaseTextView(
                model.getPurchaseText()
                , model.shopName, model.title, model.getProductId(selectedType), model.getSalesPeriod(selectedType)
                , model.contentId, trackingId, model.getPrice(selectedType));
        mPurchaseView.setAddBasketView(
                model.shopName, model.title, model.getProductId(selectedType)
                , model.needShowAddBasket(isInBasket, selectedType)
                , model.contentId, trackingId, model.getPrice(selectedType));
        mPurchaseView.toggleConfirmBasketViewVisibility(model.needShowConfirmBasket(isInBasket));
        mPurchaseView.setCommonPointView(model.getCommonPointText(selectedType));
        mPurchaseView.setDigitalPointView(model.getDigitalPointText(selectedType));
        mPurchaseView.setDefaultPointView(model.getDefaultPointText(selectedType));
        mPurchaseView.setAddFavoriteView(model.shopName, model.getAddFavoriteId(selectedType), model.contentId,
                trackingId, model.getPrice(selectedType));
        mPurchaseView.setPlayFreeVideoButtonView(model.shopName, model.title,
                model.contentId, model.playSampleStreamingBitrate, model.needShowPlayFreeVideoView());

        // アプリから購入不可能の商品
        mPurchaseView.setUnavailablePurchaseFromAppViewGroup
                (model.getUnavailablePurchaseFromAppText(), model.getSpLink(mNavi2));
        // Both flags are handed to the purchase view, which decides from them whether the purchase
        // container or the unavailable and coming-soon content shows. The delivery check uses the
        // inherited mCurrentTime.
        final boolean hasUnavailablePurchase = model.hasUnavailablePurchaseFromApp();
        final boolean needShowComingSoon = model.isDeliveryCompletion(mCurrentTime);
        mPurchaseView.togglePurchaseContainerVisibility(hasUnavailablePurchase, needShowComingSoon);

        // Text from getComingSoonText() takes priority. Without it, a type whose sales period has
        // not started gets text built from its begin date. For example, getSalesPeriod false with
        // an empty general text leads to getComingSoonText(getProductBeginDate(type)), while a
        // type currently on sale gets null.
        if (DmmCommonUtil.isEmpty(model.getComingSoonText())) {
            // 販売期間外の場合、発売日を設定する
            if (!model.getSalesPeriod(selectedType)) {
                mPurchaseView.setComingSoonView(model.getComingSoonText(model.getProductBeginDate(selectedType)));
            } else {
                mPurchaseView.setComingSoonView(null);
            }
        } else {
            // 発売予定のテキストがある場合はそれを設定する
            mPurchaseView.setComingSoonView(model.getComingSoonText());
        }
        show4kNoticeViewIfNeeded(selectedType);
        // A non-empty invalid-price text is shown as is, because isSimple is false and so no error
        // code is added.
        final String invalidText = model.getHasInvalidPriceText();
        if (!DmmCommonUtil.isEmpty(invalidText)) {
            showErrorToast(invalidText, false);
        }
        LogUtil.V(CLASS_NAME, "showPurchaseView() [OUT] ");
    }

    /**
     * Re-renders the purchase section for a new selected type while reusing the stored model. It
     * updates the selection marker, texts, basket, points and favorite views, but does not rebuild
     * items or container visibility.
     */
    private void updatePurchaseView(String selectedType) {
        // タグを設定
        mPurchaseView.setTag(R.id.detail_purchase_selected_type_key, selectedType);

        // ビュー再生成
        DetailNormalPurchaseViewModel model = (DetailNormalPurchaseViewModel) mPurchaseView.getTag();
        // Returns when isEmpty reports no stored model, for example before the first
        // showPurchaseView.
        if (DmmCommonUtil.isEmpty(model)) {
            return;
        }
        String trackingId = getArguments().getString("tracking_id", "");
        boolean isInBasket = mPresenter.isInBasket(model.getProductId(selectedType));
        // ビュー再生成
        mPurchaseView.setCampaignView(model.getCampaignText(selectedType));
        mPurchaseView.toggleContentItemViewSelectStatus(selectedType);
        mPurchaseView.setNoticeView(model.getNoticeText(selectedType));
        mPurchaseView.setApiNoticeView(model.getApiNoticeText(selectedType));
        mPurchaseView.setPurchaseTextView(
                model.getPurchaseText()
                , model.shopName, model.title, model.getProductId(selectedType), model.getSalesPeriod(selectedType)
                , model.contentId, trackingId, model.getPrice(selectedType));
        mPurchaseView.setAddBasketView(
                model.shopName, model.title, model.getProductId(selectedType)
                , model.needShowAddBasket(isInBasket, selectedType)
                , model.contentId, trackingId, model.getPrice(selectedType));
        mPurchaseView.toggleConfirmBasketViewVisibility(model.needShowConfirmBasket(isInBasket));
        mPurchaseView.setCommonPointView(model.getCommonPointText(selectedType));
        mPurchaseView.setDigitalPointView(model.getDigitalPointText(selectedType));
        mPurchaseView.setDefaultPointView(model.getDefaultPointText(selectedType));
        mPurchaseView.setAddFavoriteView(model.shopName, model.getAddFavoriteId(selectedType), model.contentId,
                trackingId, model.getPrice(selectedType));
        // Same begin-date fallback as showPurchaseView, but only while the general coming-soon
        // text is empty.
        if (DmmCommonUtil.isEmpty(model.getComingSoonText())) {
            // 販売期間外の場合、発売日を設定する
            if (!model.getSalesPeriod(selectedType)) {
                mPurchaseView.setComingSoonView(model.getComingSoonText(model.getProductBeginDate(selectedType)));
            } else {
                mPurchaseView.setComingSoonView(null);
            }
        }
        show4kNoticeViewIfNeeded(selectedType);
    }

    private void show4kNoticeViewIfNeeded(final String selectedType) {
        // The 4K notice shows only when the selected type is exactly "download_4k". A null type
        // hides it.
        mPurchaseView.set4kNoticeView("download_4k".equals(selectedType));
    }

    @Override
    public void showSupportedDeviceView(DetailNormalSupportDeviceViewModel model, String selectedType) {
        LogUtil.V(CLASS_NAME, "showSupportedDeviceView() [I N] ");
        mSupportedDeviceView.setTag(model);
        mSupportedDeviceView.setPhoneView(model.isSupportSmartPhone(selectedType));
        mSupportedDeviceView.setPcView(model.isSupportPc(selectedType));
        mSupportedDeviceView.setTvView(model.isSupportTv(selectedType), model.isSupportTvHtml5(selectedType));
        mSupportedDeviceView.setPs4View(model.isSupportPs4(selectedType));
        mSupportedDeviceView.setPhoneVrView(model.isSupportPhoneVr(selectedType));
        mSupportedDeviceView.setGearVrView(model.isSupportGearVr(selectedType));
        mSupportedDeviceView.setGoVrView(model.isSupportGoVr(selectedType));
        mSupportedDeviceView.setQuestVrView(model.isSupportQuestVr(selectedType));
        mSupportedDeviceView.setPsVrView(model.isSupportPsVr(selectedType));
        mSupportedDeviceView.setPcVrView(model.isSupportPcVr(selectedType));
        mSupportedDeviceView.setXperiaVrView(model.isSupportXperiaVr(selectedType));
        mSupportedDeviceView.setPico4VrView(model.isSupportPico4Vr(selectedType));
        mSupportedDeviceView.toggleChromeCastViewVisibility
                (model.isSupportChromeCast(selectedType) && !model.isVrContent);
        boolean show = model.isVrContent;
        mSupportedDeviceView.toggleSupportedDeviceContainerViewVisibility(show);
        LogUtil.V(CLASS_NAME, "showSupportedDeviceView() [OUT] ");
    }

    /**
     * Re-runs showSupportedDeviceView with the stored model, so the device icons follow a new
     * selection. It does nothing when no model has been stored.
     */
    private void updateSupportedDeviceView(final String selectedType) {
        DetailNormalSupportDeviceViewModel model = (DetailNormalSupportDeviceViewModel) mSupportedDeviceView.getTag();
        if (!DmmCommonUtil.isEmpty(model)) {
            showSupportedDeviceView(model, selectedType);
        }
    }

    @Override
    public void showCommentView(DetailNormalCommentViewModel model) {
        LogUtil.V(CLASS_NAME, "showCommentView() [I N] ");
        mCommentView.setCommentView(model.contentComment);
        LogUtil.V(CLASS_NAME, "showCommentView() [OUT] ");
    }

    @Override
    public void showDeviceSupportView() {
        mCommentView.setDeviceSupportView(true);
        mCommentView.toggleDeviceSupportViewVisibility(true);
        mCommentView.getHWSupportText().setOnClickListener(v -> showDeviceSupportPage());
    }

    @Override
    public void showContentsInfoView(DetailNormalContentsInfoViewModel model) {
        LogUtil.V(CLASS_NAME, "showContentsInfoView() [I N] ");
        // The content-info layout is made visible first, then each row gets its values. Most rows
        // also receive the shop name, which the layout passes back in onContentInfoItemClicked.
        mContentInfoView.toggleDetailContentInfoLayoutVisibility(true);
        mContentInfoView.setActressItemView(model.shopName, model.getActressesOrActors(), model.hasActress());
        mContentInfoView.setDirectorItemView(model.shopName, model.getDirectors());
        mContentInfoView.setSeriesItemView(model.shopName, model.getSeries());
        mContentInfoView.setMakerItemView(model.shopName, model.getMaker());
        mContentInfoView.setLabelItemView(model.shopName, model.getLabel());
        mContentInfoView.setContentTypeItemView(model.getContentType());
        mContentInfoView.setGenreItemView(model.shopName, model.getGenres());
        mContentInfoView.setDeliveryBeginView(model.getDeliveryBegin());
        mContentInfoView.setPlayTimeView(model.getPlayTime());
        mContentInfoView.setSupportedDevicesView(model.getSupportedDevices());
        LogUtil.V(CLASS_NAME, "showContentsInfoView() [OUT] ");
    }

    @Override
    public void showReview(DetailReviewViewModel model) {
        LogUtil.V(CLASS_NAME, "showReview() [I N] ");
        // "More reviews" text is computed from the number of reviews the layout already displays.
        // onMoreReviewClicked then asks the presenter for the next page.
        mReviewView.setPostReviewView(model.getReviewPostUrl(), true);
        mReviewView.setReviewStarView(model.reviewAverage, model.totalReviewCount);
        mReviewView.setAverageReviewPointView(model.getReviewAverageText());
        mReviewView.setTotalReviewCountView(model.getReviewTotalCount());
        mReviewView.addReviewContainer(model.viewParams);
        mReviewView.setMoreReviewView(model.getMoreReviewText(mReviewView.getDisplayReviewCount()),
                model.contentId, model.reviewCount);
        mReviewView.setEmptyReviewView(model.totalReviewCount);
        mReviewView.toggleDetailReviewLayoutVisibility(true);
        LogUtil.V(CLASS_NAME, "showReview() [OUT] ");
    }

    @Override
    public void showCheckHistory(DigitalDetailRecommendImpl.DigitalDetailItem checkHistoryItem) {
        LogUtil.V(CLASS_NAME, "showCheckHistory() [I N] ");
        // Passes the user secrets service to the recommend layout together with the history item.
        mRecommendView.setCheckHistoryViews(checkHistoryItem, userSecretsHostService);
        LogUtil.V(CLASS_NAME, "showCheckHistory() [OUT] ");
    }

    @Override
    public void showRecommend(List<DigitalDetailBrowseRecommendImpl.DigitalDetailItem> popularItems,
                              DigitalDetailBrowseRecommendImpl.DigitalDetailItem item2itemItem) {
        LogUtil.V(CLASS_NAME, "showRecommend() [I N] ");
        mRecommendView.setRecommendViews(popularItems, item2itemItem, userSecretsHostService);
        LogUtil.V(CLASS_NAME, "showRecommend() [OUT] ");
    }

    @Override
    public void showBanner(List<GetBannerEntity.Banner> banners) {
        LogUtil.V(CLASS_NAME, "showBanner() [I N] ");
        // An empty or null banner list removes the banner from the layout with GONE, so it takes
        // no space. Otherwise banners are shown with this fragment as the click listener.
        if (DmmCommonUtil.isEmpty(banners)) {
            mBannerView.setVisibility(View.GONE);
        } else {
            mBannerView.setVisibility(View.VISIBLE);
            mBannerView.show(banners, userSecretsHostService, this);
        }
        LogUtil.V(CLASS_NAME, "showBanner() [OUT] ");
    }

    @Override
    public void showFooterView() {
        LogUtil.V(CLASS_NAME, "showFooterView() [I N] ");
        mFooterView.showFooterView();
        LogUtil.V(CLASS_NAME, "showFooterView() [OUT] ");
    }

    @Override
    public void showBasketConfirmView() {
        LogUtil.V(CLASS_NAME, "showBasketConfirmView() [I N] ");
        mPurchaseView.toggleAddBasketViewVisibility(false);
        mPurchaseView.toggleConfirmBasketViewVisibility(true);
        LogUtil.V(CLASS_NAME, "showBasketConfirmView() [OUT] ");
    }

    @Override
    public void showBasketToast(View view, String message) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        Display disp = getActivity().getWindowManager().getDefaultDisplay();
        Point point = new Point();
        Rect rectView = new Rect();
        disp.getSize(point);
        view.getGlobalVisibleRect(rectView);
        View layout;
        TextView toastTextView;
        int top;
        int left;
        // With a 2000px-tall display and a view centred at y 600, 1000 > 600, so the upward layout
        // is chosen.
        if ((point.y / 2) > rectView.centerY()) {
            layout = inflater.inflate(R.layout.toast_center_upward_layout, null);
            toastTextView = (TextView) layout.findViewById(R.id.message);
            left = rectView.centerX()
                    - DisplaySettingUtil.DPtoPX(getContext(), 236) / 2;
            top = rectView.centerY() - DisplaySettingUtil.DPtoPX(getContext(), 10);
        } else {
            layout = inflater.inflate(R.layout.toast_center_downward_layout, null);
            toastTextView = (TextView) layout.findViewById(R.id.message);
            left = rectView.centerX()
                    - DisplaySettingUtil.DPtoPX(getContext(), 236) / 2;
            top = rectView.top - DisplaySettingUtil.DPtoPX(getContext(), 75);
        }

        toastTextView.setText(message);

        Toast toast = new Toast(getActivity());
        toast.setView(layout);
        // TOP|LEFT gravity makes the offsets measured from the top-left corner, which matches the
        // global coordinates of getGlobalVisibleRect.
        toast.setGravity(Gravity.TOP | Gravity.LEFT, left, top);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    public void showProgress() {
        if (!DmmCommonUtil.isEmpty(mProgressDialog) && mProgressDialog.isShowing()) {
            return;
        }
        final ProgressDialogFactory progressDialogFactory = new ProgressDialogFactory(getMainActivity());
        mProgressDialog = progressDialogFactory.create(R.string.loading, true);
        mProgressDialog.show();
    }

    @Override
    public void dismissProgress() {
        if (!DmmCommonUtil.isEmpty(mProgressDialog) && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    @Override
    public void showErrorToast(final String error, boolean isSimple) {
        //ERROR_BASE_CODE = 05があるからこう書く
        String _error = error;
        if (isSimple) {
            _error = getString(R.string.error_msg_toast,
                    ERROR_BASE_CODE + "01" + _error);
        }
        new ToastUtil(getContext()).showToast(_error);
    }

    @Override
    public void switchFloor(String categoryKey, String shopName, boolean isAdult) {
        getMainActivity().switchFloor(categoryKey, shopName, isAdult);
    }

    @Override
    public void makeMainActivityDetailPage(String shopName, String contentId) {
        getMainActivity().showDigitalDetail(contentId, shopName);
    }

    @Override
    public void changeHeaderType(boolean isAdult) {
        getMainActivity().changeHeaderType(isAdult);
    }

    @Override
    public void startBrowser(String url) {
        if (DmmCommonUtil.isEmpty(url)) {
            return;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        getMainActivity().startActivityForResult(intent, 1000);
    }

    @Override
    public void reload(final String shopName, final String contentId) {
        mInitialize = true;
        mShopName = shopName;
        getArguments().putString("content_id", contentId);
        getArguments().putString("tracking_id", mTrackingId);
        getServerCurrentTime();
    }

    @Override
    public void loadProxyFromMainActivity(final String proxyUrl, final String title) {
        if (proxyUrl != null) {
            StreamingPlayerActivity.startActivityForSample(requireContext(), Uri.parse(proxyUrl), title);
        }
    }

    @Override
    public void transitFloor(Map<String, String> combinationMap, FloorData floorFlickFloor, BannerListener.Type type) {
        getStoreFragment().onClickTo(combinationMap, floorFlickFloor, type);
    }

    @Override
    public void transitAksFloor(FloorFlickAreaView.FloorType separateFloorType) {
        getStoreMainFragment().performClickWithFloorType(separateFloorType);
        getStoreFragment().clearBackStack();
    }

    @Override
    public void transitMonthlyAdultChannelTop(FloorData floorData) {
        getMainActivity().showMonthlyChannelTop(floorData.getNavi2(), floorData.getNavi3());
    }

    @Override
    public void transitMonthlyAdultChannelList(FloorData floorData, ContentListEntity contentListEntity) {
        getMainActivity().showMonthlyChannelList(floorData.getNavi1(), floorData.getNavi2(), floorData.getNavi3(),
                contentListEntity.article, contentListEntity.articleId);
    }

    @Override
    public void transitMonthlyAdultDetail(MonthlyContentEntity content) {
        getMainActivity().showDigitalMonthlyDetail(content);
    }

    @Override
    public void transitMonthlyChannelList(FloorData floorData, boolean isAdult, boolean isBanner) {
        getMainActivity().showStoreMonthlyChannelList(
                floorData.getNavi2(),
                floorData.getNavi3(),
                isAdult,
                isBanner
        );
    }

    @Override
    public void transitFloorByBanner(Map<String, String> combinationMap, FloorData floorFlickFloor, BannerListener.Type type) {
        getStoreFragment().onClickBannerFrom(combinationMap, floorFlickFloor, type);
    }

    @Override
    public void onPrevNextStoryClicked(String shopName, String contentId) {
        reload(shopName, contentId);
    }

    @Override
    public void onThumbnailClicked(String largeThumbnail, boolean isLimited) {
        if (isLimited) {
            userSecretsHostService.setViewLimitStatus(1);
            String contentId = getArguments().getString("content_id", "");
            mPresenter.loadDetail(mShopName, contentId, mCurrentTime);
        } else {
            ArrayList<String> list = new ArrayList<>();
            list.add(largeThumbnail);
            showLargeThumbnailDialog(list, 0);
            DetailNormalGaTracker.sendThumbnailClicked(getActivity(), mShopName);
        }
    }

    @Override
    public void onReviewClicked() {
        // Scrolls so that the review section's top edge is at the top of the container.
        mContainer.scrollTo(0, mReviewView.getTop());
    }

    @Override
    public void onArticleClicked(String shopName, String articleType, String articleId) {
        mPresenter.onArticleClicked(mNavi2, shopName, articleType, articleId, null);
    }

    @Override
    public void onArticleMoreClicked() {
        if (!mContentInfoView.isOpened()) {
            mContentInfoView.toggleContentsInfoStatus();
        }
        mContainer.scrollTo(0, mContentInfoView.getTop());
    }

    @Override
    public void onPlaySampleVideoClicked(final String url, final String title) {
        DetailNormalGaTracker.sendPlaySampleVideoEvent(getActivity(), mShopName);
        StreamingPlayerActivity.startActivityForSample(requireContext(), Uri.parse(url), title);
    }

    @Override
    public void onListThumbnailClicked(int position) {
        DetailNormalThumbnailContentsViewModel model = (DetailNormalThumbnailContentsViewModel)
                mThumbnailView.getTag();
        if (DmmCommonUtil.isEmpty(model)) {
            return;
        }

        String largeThumbnail = model.getLargeThumbnailList().get(position);
        if (!DmmCommonUtil.isEmpty(largeThumbnail)) {
            showLargeThumbnailDialog(model.getLargeThumbnailList(), position);
            DetailNormalGaTracker.sendThumbnailClicked(getActivity(), mShopName);
        }
    }

    @Override
    public void onThumbnailMoreClicked() {
        DetailNormalThumbnailContentsViewModel model = (DetailNormalThumbnailContentsViewModel)
                mThumbnailView.getTag();
        if (DmmCommonUtil.isEmpty(model)) {
            return;
        }
        updateThumbnailView(model);
    }

    @Override
    public void onContentsSelected(String selectedType) {
        updatePurchaseView(selectedType);
        updateSupportedDeviceView(selectedType);
    }

    @Override
    public void onPurchaseClicked(String shopName, String contentTitle, String productId, final String contentId,
                                  final String trackingId, final String itemPrice) {

        if (!DmmCommonUtil.isEmpty(trackingId)) {
            startAddBasketForRecommendActivity(shopName, contentTitle, productId, contentId, trackingId, itemPrice);
        } else {
            startAddBasketActivity(shopName, contentTitle, productId);
        }

        DetailNormalGaTracker.sendPurchaseContent(getActivity(), shopName);

        // Firebase Analytics 購入
        Bundle bundle = new Bundle();
        bundle.putString(getString(R.string.floor_name), shopName);
        bundle.putString(getString(R.string.product_id), productId);
        FirebaseUtil.sendEvent(getContext(), getString(R.string.store_detail_basket), bundle);

        if (mIsFromFreeVideo) {
            FirebaseUtil.sendEvent(getContext(), getString(R.string.store_detail_cashier_from_free_video), new Bundle());
        }
    }

    @Override
    public void onAddBasketClicked(final View v, final String shopName, final String contentTitle, String productId,
                                   final String contentId, final String trackingId, final String itemPrice) {
        if (dmmAuthHostService.isLogin()) {
            mPresenter.setRecommendParams(contentId, trackingId, itemPrice);
            mPresenter.requestAddBasket(v, shopName, productId);

            if (mIsFromFreeVideo) {
                FirebaseUtil.sendEvent(getContext(), getString(R.string.store_detail_basket_from_free_video), new Bundle());
            }

        } else {
            MainActivity activity = getMainActivity();
            Intent intent = new Intent(activity, BasketConfirmActivity.class);
            intent.putExtra("shop_name", shopName);
            intent.putExtra("product_id", productId);
            intent.putExtra("content_title", contentTitle);
            activity.startActivityForResult(intent, 48);
        }

        DetailNormalGaTracker.sendPurchaseContent(getActivity(), shopName);

        // Firebase Analytics 購入
        Bundle bundle = new Bundle();
        bundle.putString(getString(R.string.floor_name), shopName);
        bundle.putString(getString(R.string.product_id), productId);
        FirebaseUtil.sendEvent(getContext(), getString(R.string.store_detail_basket), bundle);
    }

    @Override
    public void onConfirmBasketClicked() {
        MainActivity activity = getMainActivity();
        Intent intent = new Intent(activity, BasketConfirmActivity.class);
        activity.startActivityForResult(intent, 48);
    }

    @Override
    public void onAddFavoriteClicked(final String shopName, final String productId, final String contentId,
                                     final String trackingId, final String itemPrice) {
        getStoreFragment().setRecommendParams(contentId, trackingId, itemPrice);
        getStoreFragment().onClickAddFavorite(shopName, productId);
        DetailNormalGaTracker.sendAddFavorite(getActivity(), mShopName);

        // Firebase Analytics お気に入り登録のイベント
        Bundle bundle = new Bundle();
        bundle.putString(getString(R.string.floor_name), shopName);
        bundle.putString(getString(R.string.product_id), productId);
        FirebaseUtil.sendEvent(getContext(), getString(R.string.store_detail_favorite), bundle);
    }

    @Override
    public void onPlayFreeVideoClicked(final String shopName, final String title
            , final String contentId, final String bitrate) {
        // Opens the free-video detail for the content with the stored mNavi2 and the given shop
        // name. The title and bitrate parameters are not used here.
        getMainActivity().showFreeVideoDetail(contentId, mNavi2, shopName);
        DetailNormalGaTracker.sendPlaySampleVideoEvent(getActivity(), shopName);
    }

    /**
     * Footer floor links take the same path as transitAksFloor, but a null floor type is ignored
     * first.
     */
    private void dispatchOnToLinkClicked(final FloorFlickAreaView.FloorType separateFloorType) {
        if (DmmCommonUtil.isEmpty(separateFloorType)) {
            return;
        }

        getStoreMainFragment().performClickWithFloorType(separateFloorType);
        getStoreFragment().clearBackStack();
    }

    @Override
    public void onSpLinkClicked(String spLink) {
        // Opens the sp link in an external viewer with startActivity, with no result expected. The
        // link is used as given.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(spLink));
        getMainActivity().startActivity(intent);
    }

    @Override
    public void onSupportedDeviceClicked() {
        String selectedType = (String) mPurchaseView.getTag(R.id.detail_purchase_selected_type_key);
        DetailNormalSupportDeviceViewModel model =
                (DetailNormalSupportDeviceViewModel) mSupportedDeviceView.getTag();
        if (DmmCommonUtil.isEmpty(model)) {
            return;
        }

        DigitalDetailDeviceDialogFragment fragment = new DigitalDetailDeviceDialogFragment();
        fragment.setValue(model.items, model.shopName, mTopView.getShownTitle(), model.getProductId
                (selectedType));
        fragment.setOnPurchaseClickListener(this);
        showDialogFragment(fragment, "tag_dialog_digital_detail_device");
    }

    @Override
    public void onPurchaseClick(String shopName, String contentTitle, String productId) {
        if (mIsFromFreeVideo) {
            FirebaseUtil.sendEvent(getContext(), getString(R.string.store_detail_cashier_from_free_video), new Bundle());
        }
        startAddBasketActivity(shopName, contentTitle, productId);
        DetailNormalGaTracker.sendPurchaseContent(getActivity(), shopName);
    }

    @Override
    public void onRecommendClicked(String shopName, String contentId, String trackingId, int viewRank) {
        mIsFromFreeVideo = false;
        getArguments().putBoolean("from_free_video", false);

        sendTrackingInfoClickRecommend(contentId, trackingId, viewRank);
        mPresenter.setClickedContentsType(!DmmCommonUtil.isEmpty(trackingId)
                ? "recommend" : "notRecommend");
        mTrackingId = trackingId;
        reload(shopName, contentId);
    }

    @Override
    public void onContentInfoItemClicked(String shopName, String articleTypeName, String articleId) {
        mPresenter.onArticleClicked(mNavi2, shopName, articleTypeName, articleId, null);
    }

    @Override
    public void onContentInfoGenreItemClicked(String shopName, String articleTypeName, String articleId) {
        mPresenter.onArticleClicked(mNavi2, shopName, articleTypeName, articleId, null);
    }

    @Override
    public void onContentInfoSupportedDeviceClicked() {
        onSupportedDeviceClicked();
    }

    @Override
    public void onPostReviewClicked(String url) {
        startBrowser(url);
    }

    @Override
    public void onReviewerClicked(String url) {
        startBrowser(url);
    }

    @Override
    public void onMoreReviewClicked(String contentId, int page) {
        mPresenter.loadReview("litevideo", contentId, page);
    }

    @Override
    public void onBannerClick(int pos) {
        mPresenter.onBannerClicked(mBannerView.getBannerUrl(pos));
    }

    /**
     * The plain basket screen gets shop, title, product and the free-video flag, with request code
     * 48 sent through MainActivity.
     */
    private void startAddBasketActivity(String shopName, String contentTitle, String productId) {
        MainActivity activity = getMainActivity();
        Intent intent = new Intent(activity, BasketActivity.class);
        intent.putExtra("EXTRA_KEY_SHOP_NAME", shopName);
        intent.putExtra("EXTRA_KEY_CONTENT_TITLE", contentTitle);
        intent.putExtra("EXTRA_KEY_PRODUCT_ID", productId);
        intent.putExtra("from_free_video", mIsFromFreeVideo);
        activity.startActivityForResult(intent, 48);
    }

    private void startAddBasketForRecommendActivity(String shopName, String contentTitle, String productId,
                                                    final String contentId, final String trackingId, final String itemPrice) {
        MainActivity activity = getMainActivity();
        Intent intent = new Intent(activity, BasketActivity.class);
        intent.putExtra("EXTRA_KEY_SHOP_NAME", shopName);
        intent.putExtra("EXTRA_KEY_CONTENT_TITLE", contentTitle);
        intent.putExtra("EXTRA_KEY_PRODUCT_ID", productId);
        intent.putExtra("EXTRA_KEY_CONTENT_ID", contentId);
        intent.putExtra("EXTRA_KEY_TRACKING_ID", trackingId);
        intent.putExtra("EXTRA_KEY_PRICE", itemPrice);
        intent.putExtra("from_free_video", mIsFromFreeVideo);
        activity.startActivityForResult(intent, 48);
    }

    /**
     * Shows the image dialog only when the entry at position is not empty and no dialog with the
     * same tag is in the fragment manager. This stops a quick double tap from opening two dialogs.
     */
    private void showLargeThumbnailDialog(ArrayList<String> largeThumbnailList, int position) {
        FragmentManager fm = getMainActivity().getSupportFragmentManager();
        if (!DmmCommonUtil.isEmpty(largeThumbnailList.get(position)) &&
                DmmCommonUtil.isEmpty(fm.findFragmentByTag("tag_dialog_digital_detail_thumbnail"))) {
            showDialogFragment(
                    DigitalDetailThumbnailDialogFragment.newInstance(largeThumbnailList, position)
                    , "tag_dialog_digital_detail_thumbnail");
        }
    }

    /**
     * Dialogs use the activity's fragment manager, not the child manager, so their tags are
     * checked and found at activity level.
     */
    private void showDialogFragment(DialogFragment fragment, String tag) {
        FragmentManager fm = getMainActivity().getSupportFragmentManager();
        fragment.show(fm, tag);
    }

    private void showDeviceSupportPage() {
        // Unlike startBrowser, this starts from the fragment, so the request code 1000 result is
        // delivered to this fragment.
        Uri uri = Uri.parse(getResources().getString(R.string.url_vr_device_support));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivityForResult(intent, 1000);
    }

    private void initHeader() {
        // Rebinds the shared toolbar's reload and search buttons. Reload reads the content id at
        // click time, so it always reloads the item currently on screen.
        final MainActivity mainActivity = (MainActivity) getActivity();
        mainActivity.getToolbarController().settingButtonItem(ToolbarController.ToolbarItemTag.RELOAD, v -> {
            final String content_id = getArguments().getString("content_id", "");
            reload(mShopName, content_id);
        });

        mainActivity.getToolbarController().settingButtonItem(ToolbarController.ToolbarItemTag.SEARCH, v -> {
            v.setSelected(!v.isSelected());
            // 検索画面へ（ショップ名のみ指定）
            String shopName = mShopName;
            // A shop name with a leading "g" loses that character before the search is opened. For
            // example, "gvideo" becomes "video", while "videoa" is passed unchanged.
            if (mShopName != null && mShopName.startsWith("g")) {
                shopName = mShopName.substring(1);
            }
            // The search screen opens only while the fragment is still added, because
            // getActivity() may be null after detach.
            if (this.isAdded()) {
                ((MainActivity) getActivity())
                        .displaySwitchingSearchFragment(ToolbarController.ScreenType.STORE_SCREEN, "digital", shopName);
            }
        });
    }

    /**
     * Static helpers for Google Analytics events. Each one returns silently when no
     * AnalyticsManager can be obtained, so analytics never blocks the UI action.
     */
    private static class DetailNormalGaTracker {
        private static void sendScreenName(Activity activity, String shopName, String cId) {
            AnalyticsManager manager = getAnalyticsManager(activity);
            if (DmmCommonUtil.isEmpty(manager)) {
                return;
            }

            // Only the listed shop names produce a screen name. Any other shop leaves it empty,
            // and nothing is sent.
            String screenName = "";
            if ("videoa".equals(shopName)) {
                screenName = "r18/android/digital/videoa/-/detail/=/cid=" + cId + "/";
            } else if ("videoc".equals(shopName)) {
                screenName = "r18/android/digital/videoc/-/detail/=/cid=" + cId + "/";
            } else if ("anime".equals(shopName)) {
                screenName = "r18/android/digital/anime/-/detail/=/cid=" + cId + "/";
            } else if ("nikkatsu".equals(shopName)) {
                screenName = "r18/android/digital/nikkatsu/-/detail/=/cid=" + cId + "/";
            } else if ("gcinema".equals(shopName)) {
                screenName = "com/android/digital/gcinema/-/detail/=/cid=" + cId + "/";
            } else if ("gidol".equals(shopName)) {
                screenName = "com/android/digital/gidol/-/detail/=/cid=" + cId + "/";
            } else if ("gvideo".equals(shopName)) {
                screenName = "com/android/digital/gvideo/-/detail/=/cid=" + cId + "/";
            }

            if (DmmCommonUtil.isEmpty(screenName)) {
                return;
            }
            manager.sendScreenName(screenName);
        }

        private static void sendThumbnailClicked(Activity activity, String shopName) {
            AnalyticsManager manager = getAnalyticsManager(activity);
            if (DmmCommonUtil.isEmpty(manager)) {
                return;
            }
            // The event label is the shop name followed by "_detail".
            manager.sendEvent("Sample_PkgImg_detail", shopName + "_detail", "pkgImg");
        }

        private static void sendPlaySampleVideoEvent(Activity activity, String shopName) {
            AnalyticsManager manager = getAnalyticsManager(activity);
            if (DmmCommonUtil.isEmpty(manager)) {
                return;
            }
            manager.sendEvent("Sample_Movie", shopName + "_detail", "samplemovie");
        }

        private static void sendPurchaseContent(Activity activity, String shopName) {
            AnalyticsManager manager = getAnalyticsManager(activity);
            if (DmmCommonUtil.isEmpty(manager)) {
                return;
            }
            manager.sendEvent("Cart_Add", shopName + "_detail", "buy");
        }

        private static void sendAddFavorite(Activity activity, String shopName) {
            AnalyticsManager manager = getAnalyticsManager(activity);
            if (DmmCommonUtil.isEmpty(manager)) {
                return;
            }
            manager.sendEvent("Favorite", shopName + "_detail", "favorite");
        }

        private static AnalyticsManager getAnalyticsManager(Activity activity) {
            // Assumes the application object is a DMMApplication. A null result from the check
            // skips analytics.
            DMMApplication app = (DMMApplication) activity.getApplication();
            if (DmmCommonUtil.isEmpty(app)) {
                return null;
            }
            return AnalyticsManager.getInstance(app);
        }
    }

    private void sendTrackingInfoClickRecommend(String contentId, String trackingId, int index) {
        // Reports a recommendation click with user id, display size, tracking id, rank and content
        // id. The success listener only logs the response. A JSONException thrown while building
        // the request is recorded to Crashlytics and logged instead of being thrown, so the reload
        // that follows still runs.
        String userId = userSecretsHostService.fetchUserSecrets().getUserId();
        Point displaySize = new Point();
        // Display size is measured in pixels at the moment of the click and sent as part of the
        // params.
        getActivity().getWindowManager().getDefaultDisplay().getSize(displaySize);
        try {
            I3TrackingApiClickRecommendParams params = new I3TrackingApiClickRecommendParams(
                    userId, displaySize, trackingId, index, contentId);

            final I3TrackingApiClickRecommendConnection connection
                    = new I3TrackingApiClickRecommendConnection(getContext(), params);
            connection.setSuccessListener(new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    LogUtil.V(this.getClass().getSimpleName(),
                            String.format("response: %s | params: %s",
                                    response, connection.getParams().getJsonParams().toString()));
                }
            });
            connection.execute();
        } catch (JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            LogUtil.V(this.getClass().getSimpleName(), e.toString());
        }
    }

    @Override
    public DMMAuthHostService getDMMAuthHostService() {
        return dmmAuthHostService;
    }
}
