/*
 * Loads and presents the detail screen for a single video, pushing results to a DetailNormalView
 * and turning banner, article and add-to-basket actions into view navigation or requests.
 * fetchAllData cancels pending requests, then starts the detail, banner and recommend requests; a
 * successful detail response starts the review request and updates the check history. Every
 * request gets a listener from createConnectionListener, which routes by connection id to a
 * dispatch method. Each request carries an Object[] of extra values, and each dispatch method
 * reads it back by position, so the array built at request time and the casts in the matching
 * dispatch method must stay in step. The set of basket product IDs and the tracking values from
 * setRecommendParams are shared between the add-basket flow and isInBasket.
 */
package com.galratix.app.vplayer.presenter.fragment.detail;

import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.view.WindowManager;

import com.android.volley.Response;
import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.connection.tracking.params.I3TrackingApiAddCartParams;
import com.galratix.app.connection.tracking.params.I3TrackingApiShowDetailParams;
import com.galratix.app.entity.GetUrlEntity;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.connection.ConnectionDriver;
import com.galratix.app.vplayer.connection.banner.GetBannerConnection;
import com.galratix.app.vplayer.connection.digital.GetDigitalDetailParams;
import com.galratix.app.vplayer.connection.purchase.AddBasketErrorType;
import com.galratix.app.vplayer.connection.purchase.AddBasketParams;
import com.galratix.app.vplayer.connection.review.GetReviewListParams;
import com.galratix.app.vplayer.connection.store.GetBrowseRecommendParams;
import com.galratix.app.vplayer.connection.tracking.I3TrackingApiAddCartConnection;
import com.galratix.app.vplayer.connection.tracking.I3TrackingApiShowDetailConnection;
import com.galratix.app.vplayer.entity.ContentListEntity;
import com.galratix.app.vplayer.entity.MonthlyContentEntity;
import com.galratix.app.vplayer.entity.connection.banner.GetBannerEntity;
import com.galratix.app.vplayer.entity.connection.digital.GetDigitalDetailEntity;
import com.galratix.app.vplayer.entity.connection.review.GetReviewListEntity;
import com.galratix.app.vplayer.entity.connection.store.GetBrowseRecommendEntity;
import com.galratix.app.vplayer.entity.connection.util.GetDigitalDetailEntityUtil;
import com.galratix.app.vplayer.entity.fragment.detail.common.DetailReviewViewModel;
import com.galratix.app.vplayer.entity.fragment.detail.normal.DetailNormalCommentViewModel;
import com.galratix.app.vplayer.entity.fragment.detail.normal.DetailNormalContentsInfoViewModel;
import com.galratix.app.vplayer.entity.fragment.detail.normal.DetailNormalPurchaseViewModel;
import com.galratix.app.vplayer.entity.fragment.detail.normal.DetailNormalSupportDeviceViewModel;
import com.galratix.app.vplayer.entity.fragment.detail.normal.DetailNormalThumbnailContentsViewModel;
import com.galratix.app.vplayer.entity.fragment.detail.normal.DetailNormalTopContentsViewModel;
import com.galratix.app.vplayer.entity.fragment.detail.util.DigitalDetailDeviceItemConverter;
import com.galratix.app.vplayer.entity.fragment.detail.util.DigitalDetailRecommendItemConverter;
import com.galratix.app.vplayer.entity.preference.CheckDetailListEntity;
import com.galratix.app.vplayer.fragment.detail.DetailNormalView;
import com.galratix.app.vplayer.parts.banner.BannerListener;
import com.galratix.app.vplayer.parts.banner.BannerUrlParser;
import com.galratix.app.vplayer.parts.detail.DigitalDetailBrowseRecommendImpl;
import com.galratix.app.vplayer.parts.detail.DigitalDetailDeviceItemImpl;
import com.galratix.app.vplayer.parts.detail.DigitalDetailRecommendImpl;
import com.galratix.app.vplayer.parts.store.FloorData;
import com.galratix.app.vplayer.presenter.ConnectionPresenter;
import com.galratix.app.vplayer.presenter.DmmListenerWrapper;
import com.galratix.app.vplayer.presenter.ResultContainer;
import com.galratix.app.movieplayer.util.LogUtil;
import com.galratix.app.vplayer.utility.CheckContentsUtil;
import com.galratix.app.vplayer.utility.ServiceAccountUtil;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * 単品動画の詳細のPresenter.
 */
public class DetailNormalPresenter extends ConnectionPresenter {
    /**
     * Tag passed to LogUtil for every verbose log line in this presenter.
     */
    private static final String CLASS_NAME = "DetailNormalPresenter";

    /**
     * Page size sent with every review-list request; the first page is requested right after the
     * detail loads.
     */
    private static final int MAX_REVIEW_COUNT = 5;
    /**
     * Each tag below is the key under which a running connection is registered with add, and the
     * listener removes that key with removeDriverTask when the matching response arrives.
     */
    private static final String TAG_DETAIL_NORMAL_GET_DETAIL_CONNECTION = "detail_normal_get_detail";
    private static final String TAG_DETAIL_NORMAL_LOAD_BANNER_CONNECTION = "detail_normal_load_banner";
    private static final String TAG_DETAIL_NORMAL_GET_RECOMMEND_CONNECTION = "detail_normal_get_recommend";
    /**
     * Removed from the driver tasks when a Digital_Api_Proxy_getURL response arrives.
     */
    private static final String TAG_DETAIL_NORMAL_GET_LOAD_PROXY_CONNECTION = "detail_normal_load_proxy";
    private static final String TAG_DETAIL_NORMAL_GET_REVIEW_LIST_CONNECTION = "detail_normal_get_review_list";
    /**
     * Product IDs that reached the success path of an add-basket response, read by isInBasket and
     * emptied by pause and clear.
     */
    private final Set<String> mAddBasketProductList = new HashSet<>();

    /**
     * Starts as the null listener so that responses arriving before setView, or after a null view
     * is set, still have a target.
     */
    private DetailNormalView mView = DetailNormalView.sNullListener;
    /**
     * Compared with "recommend" after the detail loads to decide whether show-detail tracking is
     * sent.
     */
    private String mClickedContentsType;
    private String mContentId;
    /**
     * mContentId, mTrackingId and mPrice are only read when add-cart tracking is sent, and that
     * tracking is skipped when the tracking ID is empty.
     */
    private String mTrackingId;
    private String mPrice;
    private UserSecretsHostService userSecretsHostService;

    public DetailNormalPresenter(Context context, UserSecretsHostService userSecretsHostService) {
        super(context);
        this.userSecretsHostService = userSecretsHostService;
    }

    @Override
    public void pause() {
        // Forgets which products were added, so isInBasket returns false for every product until
        // new add-basket responses arrive.
        mAddBasketProductList.clear();
    }

    /**
     * ビューをセットします。
     *
     * @param view ビュー
     */
    public void setView(DetailNormalView view) {
        // Keeps mView non-null: a view judged empty by DmmCommonUtil.isEmpty is replaced by the
        // null listener, so callers may pass null to detach.
        mView = DmmCommonUtil.isEmpty(view) ? DetailNormalView.sNullListener : view;
    }

    /**
     * クリックしたコンテンツのタイプを設定します。
     *
     * @param clickedContentsTypeData クリックしたコンテンツのタイプ
     */
    public void setClickedContentsType(String clickedContentsTypeData) {
        mClickedContentsType = clickedContentsTypeData;
    }

    /**
     * トラッキング情報送信に利用する以下のデータを設定します。
     *
     * @param contentId コンテンツID
     * @param trackingId トラッキングID
     * @param price 価格
     */
    public void setRecommendParams(String contentId, String trackingId, String price) {
        this.mContentId = contentId;
        this.mTrackingId = trackingId;
        this.mPrice = price;
    }

    /**
     * 一時的に保持していたデータを破棄します。
     */
    public void clear() {
        // Besides forgetting basket state, cancels every connection registered with add;
        // add-basket requests are not registered under a tag, so they are not among them.
        mAddBasketProductList.clear();
        cancelAllDriverTasks();
    }

    /* DETAIL ENTRY POINT */

    /**
     * 全データを取得します。
     *
     * @param navi2 aks
     * @param shop 各ショップ
     * @param contentsId コンテンツID
     * @param serverTime サーバ現在時間
     * @param isForeign 海外判定
     */
    public void fetchAllData(String navi2, String shop, String contentsId, String serverTime, boolean isForeign) {
        // Cancels any running requests first, so responses for a previous content cannot reach the
        // view after a reload. The three requests below then run side by side, and their responses
        // may arrive in any order.
        cancelAllDriverTasks();

        loadDetail(shop, contentsId, serverTime);
        loadBanner(shop);
        loadRecommend(navi2, shop, contentsId, isForeign);
    }

    /**
     * 単品詳細データを取得します。
     *
     * @param shop 各ショップ
     * @param contentsId コンテンツID
     * @param serverTime サーバ現在時間
     */
    public void loadDetail(String shop, String contentsId, String serverTime) {
        LogUtil.V(CLASS_NAME, "loadDetail() [I N]");
        // Builds the proxy parameters from shop, content ID, a fixed true flag and the user's
        // view-limit status taken from the host service.
        Map<String, Object> params = GetDigitalDetailParams.getProxyParameter(shop, contentsId, true,
                this.userSecretsHostService.getViewLimitStatus(), null);
        // The server time rides along to dispatchLoadDetailFinished as params[0], where it is used
        // to build device items and the top view model.
        Object[] objects = {serverTime};
        ConnectionDriver imageConnection = ConnectionDriver.create(mContext,
                params,
                ConnectionDriver.ConnectionId.Digital_Api_Detail_getDetail,
                createConnectionListener(objects));
        imageConnection.connection(TAG_DETAIL_NORMAL_GET_DETAIL_CONNECTION);
        // Registering under the tag lets cancelAllDriverTasks stop this request and lets the
        // listener remove it when the response arrives.
        add(TAG_DETAIL_NORMAL_GET_DETAIL_CONNECTION, imageConnection);
        LogUtil.V(CLASS_NAME, "loadDetail() [OUT]");
    }

    /**
     * バナーを取得します。
     *
     * @param shop 各ショップ
     */
    private void loadBanner(String shop) {
        LogUtil.V(CLASS_NAME, "loadBanner() [I N]");
        // Fixed service and site values; only the category changes, derived from the shop and the
        // DETAIL floor category.
        Map<String, Object> params = new HashMap<>();
        params.put("service", "digital");
        params.put("category", GetBannerConnection.getCategory(shop, FloorData.Category.DETAIL));
        params.put("site", "adult");
        ConnectionDriver imageConnection = ConnectionDriver.create(mContext,
                params,
                ConnectionDriver.ConnectionId.Information_GetSpTopic,
                createConnectionListener(null));
        imageConnection.connection(TAG_DETAIL_NORMAL_LOAD_BANNER_CONNECTION);
        add(TAG_DETAIL_NORMAL_LOAD_BANNER_CONNECTION, imageConnection);
        LogUtil.V(CLASS_NAME, "loadBanner() [OUT]");
    }

    /**
     * 単品詳細のレコメンドを取得します。
     *
     * @param navi2 aks
     * @param shop 各ショップ
     * @param contentsId コンテンツID
     * @param isForeign 海外判定
     */
    public void loadRecommend(String navi2, String shop, String contentsId, boolean isForeign) {
        LogUtil.V(CLASS_NAME, "loadRecommend() [I N]");
        // The exploit ID from the user secrets is part of the recommend request parameters.
        final String exploitId =  this.userSecretsHostService.fetchUserSecrets().getExploitId();

        // The floor data names the "detail_bottom1_app" placement, so results are requested for
        // the detail screen's bottom area.
        final FloorData floorData = new FloorData("digital", navi2, shop, "detail_bottom1_app");
        Map<String, Object> params = GetBrowseRecommendParams.getProxyParameterWithFloorData(floorData,
                exploitId, GetBrowseRecommendParams.MainKey.DETAIL, contentsId);
        // isForeign is sent to dispatchLoadRecommendFinished as params[0]; when true, the response
        // is ignored and an empty recommendation is shown.
        Object[] objects = {isForeign};
        ConnectionDriver imageConnection = ConnectionDriver.create(mContext,
                params,
                ConnectionDriver.ConnectionId.BrowseRecommend_getRecommend,
                createConnectionListener(objects));
        imageConnection.connection(TAG_DETAIL_NORMAL_GET_RECOMMEND_CONNECTION);
        add(TAG_DETAIL_NORMAL_GET_RECOMMEND_CONNECTION, imageConnection);
        LogUtil.V(CLASS_NAME, "loadRecommend() [OUT]");
    }

    /**
     * レビュー情報を取得します.
     *
     * @param shop 各ショップ
     * @param contentsId コンテンツID
     * @param reviewPage レビューページ
     */
    public void loadReview(String shop, String contentsId, int reviewPage) {
        LogUtil.V(CLASS_NAME, "loadReview() [I N]");
        // Returns without a request when either ID is missing. This happens, for example, when the
        // detail had no content and the derived affiliate ID was null.
        if (DmmCommonUtil.isEmpty(shop) || DmmCommonUtil.isEmpty(contentsId)) {
            // Do nothing.
            return;
        }

        Map<String, Object> params = GetReviewListParams.getProxyParameter(shop, contentsId, reviewPage, MAX_REVIEW_COUNT);
        // The shop is passed to dispatchLoadReviewFinished as params[0] for the review view model.
        Object[] objects = {shop};
        ConnectionDriver imageConnection = ConnectionDriver.create(mContext,
                params,
                ConnectionDriver.ConnectionId.Review_List,
                createConnectionListener(objects));
        imageConnection.connection(TAG_DETAIL_NORMAL_GET_REVIEW_LIST_CONNECTION);
        add(TAG_DETAIL_NORMAL_GET_REVIEW_LIST_CONNECTION, imageConnection);
        LogUtil.V(CLASS_NAME, "loadReview() [OUT]");
    }

    /**
     * 商品を買い物カゴに追加します。
     *
     * @param v ビュー
     * @param shop 各ショップ
     * @param productId 商品ID
     */
    public void requestAddBasket(View v, String shop, String productId) {
        LogUtil.V(CLASS_NAME, "requestAddBasket() [I N]");
        // Shows progress here; it is dismissed at the start of dispatchAddBasketFinished, whether
        // the request succeeded or failed.
        mView.showProgress();

        final String exploitId =  this.userSecretsHostService.fetchUserSecrets().getExploitId();

        Map<String, Object> param = AddBasketParams.getProxyParameter(exploitId, shop, productId);
        // The clicked view and product ID reach dispatchAddBasketFinished as params[0] and
        // params[1], for the toast anchor and the basket set.
        Object[] objects = {v, productId};
        // Started with an empty tag and never registered with add, so the listener does not call
        // removeDriverTask for add-basket responses.
        ConnectionDriver.create(mContext,
                param,
                ConnectionDriver.ConnectionId.Digital_Purchase_addBasket,
                createConnectionListener(objects))
                .connection("");

        LogUtil.V(CLASS_NAME, "requestAddBasket() [OUT]");
    }

    /* RESPONSE LISTENER */

    /**
     * コネクションのListenerを生成します。
     *
     * @param params 追加でviewに渡したい情報を指定します。
     * @return 生成したListener
     */
    private DmmListenerWrapper createConnectionListener(final Object[] params) {
        // Each listener captures its own params array, so several listeners can run at once
        // without sharing extra values.
        return (id, isSuccess, result) -> {
            LogUtil.V(CLASS_NAME, "onConnectionFinished() [INF] msg:" + String.valueOf(id));
            LogUtil.V(CLASS_NAME, "onConnectionFinished() [INF] isSuccess:" + isSuccess);

            // For tagged requests, the driver task is removed before dispatching, so it is gone
            // even if the dispatch method returns early on failure.
            switch (id) {
                case Digital_Api_Detail_getDetail:
                    removeDriverTask(TAG_DETAIL_NORMAL_GET_DETAIL_CONNECTION);
                    dispatchLoadDetailFinished(isSuccess, result, params);
                    break;
                case Information_GetSpTopic:
                    removeDriverTask(TAG_DETAIL_NORMAL_LOAD_BANNER_CONNECTION);
                    dispatchLoadBannerFinished(isSuccess, result);
                    break;
                case BrowseRecommend_getRecommend:
                    removeDriverTask(TAG_DETAIL_NORMAL_GET_RECOMMEND_CONNECTION);
                    dispatchLoadRecommendFinished(isSuccess, result, params);
                    break;
                case Review_List:
                    removeDriverTask(TAG_DETAIL_NORMAL_GET_REVIEW_LIST_CONNECTION);
                    dispatchLoadReviewFinished(isSuccess, result, params);
                    break;
                case Digital_Api_Proxy_getURL:
                    removeDriverTask(TAG_DETAIL_NORMAL_GET_LOAD_PROXY_CONNECTION);
                    dispatchLoadProxyFinished(isSuccess, result, params);
                    break;
                case Digital_Purchase_addBasket:
                    dispatchAddBasketFinished(isSuccess, result, params);
                    break;
                default:
                    // Any connection id without a case here is treated as a programming error and
                    // raises an exception.
                    throw new IllegalArgumentException("Message is not expected.");
            }
        };
    }

    /**
     * 単品詳細取得の結果処理を行います。
     *
     * @param isSuccess trueで成功
     * @param result コネクションの結果オブジェクト
     * @param params 追加でviewに渡したい情報を指定します。
     */
    private void dispatchLoadDetailFinished(boolean isSuccess, Object result, Object[] params) {
        if (!isSuccess) {
            // Stops on failure, so nothing below, including the review request and the
            // check-history update, runs when the detail fails.
            mView.showErrorToast("01", true);
            return;
        }

        String serverDate = (String) params[0];
        GetDigitalDetailEntity entity = (GetDigitalDetailEntity) result;
        GetDigitalDetailEntity.Data data = entity.data;
        // data and content may each be empty; the later steps guard against that and fall back to
        // empty strings or null.
        GetDigitalDetailEntity.Content content = null;
        if (!DmmCommonUtil.isEmpty(data)) {
            content = data.content;
        }
        // The device items are built once and shared by the purchase, top-contents and
        // supported-device view models.
        Map<String, DigitalDetailDeviceItemImpl.DigitalDetailDeviceItem> deviceItems = DigitalDetailDeviceItemConverter.convertDeviceItems(mContext, entity, serverDate);

        // When no data exists, the empty key is passed to the purchase and supported-device views.
        String defaultItemKey = "";
        if (!DmmCommonUtil.isEmpty(data)) {
            defaultItemKey = getDefaultSelectedItemKey(data.products);
        }

        DetailNormalPurchaseViewModel purchaseViewModel = new DetailNormalPurchaseViewModel(mContext, entity, deviceItems);

        //check history用
        boolean existsData = !DmmCommonUtil.isEmpty(data);
        // shop, contentId and imageUrl default to "" so the check-history update and review
        // request always get non-null strings.
        String shop = !DmmCommonUtil.isEmpty(content) && !DmmCommonUtil.isEmpty(content.shop) ? content.shop : "";
        String contentId = !DmmCommonUtil.isEmpty(content) && !DmmCommonUtil.isEmpty(content.contentId) ? content.contentId : "";
        String imageUrl = existsData && !DmmCommonUtil.isEmpty(data.packageImageUrl) ? data.packageImageUrl : "";

        // Sections are pushed to the view from top to bottom, followed by the optional VR device
        // section, the contents info and the footer.
        mView.showTopContentsView(new DetailNormalTopContentsViewModel(mContext, entity, deviceItems, serverDate, this.userSecretsHostService));
        mView.showThumbnailView(new DetailNormalThumbnailContentsViewModel(mContext, entity, this.userSecretsHostService));
        mView.showPurchaseView(purchaseViewModel, defaultItemKey);
        mView.showSupportedDeviceView(new DetailNormalSupportDeviceViewModel(entity, deviceItems),  defaultItemKey);
        mView.showCommentView(new DetailNormalCommentViewModel(entity));


        // VRの情報の場合はdevice情報も表示する
        if (!DmmCommonUtil.isEmpty(content) && content.contentType.equals("vr")) {
            mView.showDeviceSupportView();
        }

        mView.showContentsInfoView(new DetailNormalContentsInfoViewModel(mContext, entity));
        mView.showFooterView();

        List<Map<String, String>> deviceProductList = new ArrayList<>();
        // Show-detail tracking is only sent when the screen was opened from a recommendation and
        // the detail has products.
        if (!DmmCommonUtil.isEmpty(mClickedContentsType) && mClickedContentsType.equals("recommend")) {
            if (existsData && !DmmCommonUtil.isEmpty(data.products)) {
                for (String key : data.products.keySet()) {
                    GetDigitalDetailEntity.Product product = data.products.get(key);
                    Map<String, String> deviceProductData = new LinkedHashMap<>();
                    // A product without an ID or price still adds an empty map to the list, so the
                    // list has one entry per product key.
                    if (!DmmCommonUtil.isEmpty(product) &&
                            !DmmCommonUtil.isEmpty(product.productId) &&
                            !DmmCommonUtil.isEmpty(product.price)) {
                        deviceProductData.put("product_id", product.productId);
                        // The price is converted with String.valueOf, so the tracking payload
                        // holds it as a string.
                        deviceProductData.put("price", String.valueOf(product.price));
                    }
                    deviceProductList.add(deviceProductData);
                }
                sendTrackingInfoShowDetail(contentId, deviceProductList);
            }
        }

        // The affiliate ID is the shop full name with "shop_" removed; for example, "shop_abc"
        // becomes "abc". With no content it is null, and loadReview then returns without a
        // request.
        String affId = !DmmCommonUtil.isEmpty(content) ? content.shopFullName.replace("shop_", "") : null;
        loadReview(affId, contentId, 1);
        // The current content is written to the check history before showCheckHistory reads it, so
        // the history read below already includes this page.
        updateCheckHistoryData(shop, contentId, imageUrl);
        showCheckHistory(contentId);
    }

    /**
     * バナーの取得結果処理を行います。
     *
     * @param isSuccess trueで成功
     * @param result コネクションの結果オブジェクト
     */
    private void dispatchLoadBannerFinished(boolean isSuccess, Object result) {
        if (!isSuccess) {
            // The true flag is passed to the view's showErrorToast; the recommend and proxy
            // failures pass false instead.
            mView.showErrorToast("02", true);
            return;
        }

        GetBannerEntity.Data data = ((GetBannerEntity) result).getData();
        // Null banners are passed when the response has no data, so the view must handle null.
        mView.showBanner(!DmmCommonUtil.isEmpty(data) ? data.getBanners() : null);
    }

    /**
     * レコメンド情報を表示します。
     *
     * @param isSuccess コネクションの結果
     * @param result コネクションの結果オブジェクト
     * @param params 追加でviewに渡したい情報を指定します。
     */
    private void dispatchLoadRecommendFinished(boolean isSuccess, Object result, Object[] params) {
        if (!isSuccess) {
            // The view is first given an empty recommendation, so the section is filled even when
            // the request fails, and then the error toast is shown.
            showRecommend(null);
            mView.showErrorToast("03", false);
            return;
        }

        // The unboxing cast relies on loadRecommend having put a Boolean at params[0].
        boolean isForeign = (boolean) params[0];
        if (isForeign) {
            showRecommend(null);
        } else {
            showRecommend((GetBrowseRecommendEntity) result);
        }
    }

    /**
     * 画面にレコメンド情報を表示します。
     *
     * @param data レコメンドデータ（結果オブジェクト）
     */
    private void showRecommend(GetBrowseRecommendEntity data) {
        // The similar recommendation goes into a list with at most one element, added only when
        // the converter returns a non-empty item; the item-to-item result is passed as it is.
        List<DigitalDetailBrowseRecommendImpl.DigitalDetailItem> similarRecommend = new ArrayList<>();
        DigitalDetailBrowseRecommendImpl.DigitalDetailItem similarRecommendItems = DigitalDetailRecommendItemConverter.convertSimilarRecommend(mContext, data);
        DigitalDetailBrowseRecommendImpl.DigitalDetailItem item2ItemRecommend = DigitalDetailRecommendItemConverter.convertItem2ItemRecommend(mContext, data);

        if (!DmmCommonUtil.isEmpty(similarRecommendItems)) {
            similarRecommend.add(similarRecommendItems);
        }

        mView.showRecommend(similarRecommend, item2ItemRecommend);
    }

    /**
     * レビュー取得の結果処理を行います。
     *
     * @param isSuccess trueで成功
     * @param result コネクションの結果オブジェクト
     * @param params 追加でviewに渡したい情報を指定します。
     */
    private void dispatchLoadReviewFinished(boolean isSuccess, Object result, Object[] params) {
        if (!isSuccess) {
            mView.showErrorToast("05", true);
            return;
        }

        // The shop stored by loadReview is used to build the review view model.
        final String shop = (String) params[0];

        mView.showReview(new DetailReviewViewModel(mContext, (GetReviewListEntity) result, shop));
    }

    /**
     * プロキシURL取得の結果処理を行います。
     *
     * @param isSuccess コネクションの結果
     * @param result コネクションの結果オブジェクト
     * @param params 追加でviewに渡したい情報を指定します。
     */
    private void dispatchLoadProxyFinished(boolean isSuccess, Object result, Object[] params) {
        if (!isSuccess) {
            mView.showErrorToast("06", false);
            return;
        }

        // Returns silently when the response has no data, so no proxy load is started.
        GetUrlEntity.Data data = ((GetUrlEntity) result).getData();
        if (DmmCommonUtil.isEmpty(data)) {
            return;
        }
        // The error tag is read from params[0], which the requester must supply.
        final String errorTag = (String) params[0];
        mView.loadProxyFromMainActivity(data.getRedirect(), errorTag);
    }

    /**
     * On success, and on the one failure code treated as already added, the product is recorded,
     * add-cart tracking is sent, the toast is anchored to the clicked view and the basket
     * confirmation is shown. Any other failure code only shows an error toast.
     */
    private void dispatchAddBasketFinished(boolean isSuccess, Object result, Object[] params) {
        mView.dismissProgress();
        View v = (View) params[0];
        String productId = (String) params[1];
        // The completion message is the default; it is replaced only for the already-added error
        // code.
        String toastMessage = mContext.getString(R.string.digital_detail_add_basket_completed);
        if (!isSuccess) {
            ResultContainer container = (ResultContainer) result;
            // The error code string in the ResultContainer is parsed as a decimal int and matched
            // against AddBasketErrorType codes.
            int errorCode = Integer.parseInt(container.getErrorCode());

            // This code skips the error toast and continues to the success path with the
            // already-added message, so the product also enters mAddBasketProductList.
            if (errorCode == AddBasketErrorType.ERROR_TYPE_200028.getErrorCode()) {
                toastMessage = getStringFromResource(R.string.digital_detail_already_added_basket);
            } else {
                final String errorCodeAndErrorText = createBasketErrorMessage(errorCode);
                mView.showErrorToast(errorCodeAndErrorText, false);
                return;
            }
        }

        mAddBasketProductList.add(productId);
        // Uses the values from setRecommendParams; no tracking is sent when the tracking ID set
        // there is empty.
        sendTrackingInfoAddCart(productId, mContentId, mTrackingId, mPrice);
        mView.showBasketToast(v, toastMessage);
        mView.showBasketConfirmView();
    }

    /**
     * check historyを表示します。
     *
     * @param contentId このページのcontentId
     */
    public void showCheckHistory(String contentId) {
        final String userId = this.userSecretsHostService.fetchUserSecrets().getUserId();
        // The converter reads the stored history for the user ID from the user secrets.
        DigitalDetailRecommendImpl.DigitalDetailItem checkHistory = DigitalDetailRecommendItemConverter.convertCheckHistory(mContext, userId, false);
        // If the newest history item is the content currently shown, it is removed, so the page
        // does not list itself in its own history.
        if (!DmmCommonUtil.isEmpty(checkHistory) && !DmmCommonUtil.isEmpty(checkHistory.items) &&
                contentId.equals(checkHistory.items.get(0).contentId)) {
            checkHistory.items.remove(0);
        }
        mView.showCheckHistory(checkHistory);
    }

    /**
     * check history用のデータを更新します。
     *
     * @param shop 各ショップ
     * @param contentId contentId
     * @param imageUrl 画像URL
     */
    private void updateCheckHistoryData(String shop, String contentId, String imageUrl) {
        final String userId =this.userSecretsHostService.fetchUserSecrets().getUserId();

        // The storage key is the user ID in the form returned by getUserIdWithoutEmpty, so reads
        // and writes for the same user use the same key.
        String strUrl = ServiceAccountUtil.getUserIdWithoutEmpty(userId);
        // The list is read, the current content's ID, shop and image URL are written into it with
        // setData, and it is saved back. The get and set calls use the same key and the same true
        // flag.
        CheckDetailListEntity checkList = CheckContentsUtil.getCheckList(mContext, strUrl, true, false);
        checkList.setData(contentId, shop, imageUrl);
        CheckContentsUtil.setCheckList(mContext, strUrl, true, checkList);
    }

    /**
     * エラーコードのエラーメッセージを作成します。
     *
     * @param apiErrorCode APIから返されたエラーコード
     * @return エラーメッセージ
     */
    private String createBasketErrorMessage(int apiErrorCode) {
        // Walks the error types; a type whose code equals the API code gives that type's message
        // resource.
        final AddBasketErrorType[] types = AddBasketErrorType.values();
        for (AddBasketErrorType type : types) {
            if (apiErrorCode == AddBasketErrorType.ERROR_TYPE_200014.getErrorCode()) {
                return getStringFromResource(type.getErrorText(), type.getErrorCode());
            }
            if (apiErrorCode == type.getErrorCode()) {
                return getStringFromResource(type.getErrorText());
            }
        }
        // When no type matches, the generic add-basket error resource is formatted with the
        // numeric code.
        return getStringFromResource(R.string.digital_detail_add_basket_error, apiErrorCode);
    }

    /**
     * バナーを押下したときの処理を行います。
     *
     * @param bannerUrl バナーURL
     */
    public void onBannerClicked(String bannerUrl) {
        // The parser decides the route: monthly-service URLs go to the monthly handler, page
        // banners not aimed at the top page open in the browser, and the rest are routed by banner
        // type.
        final BannerUrlParser urlParser = new BannerUrlParser(bannerUrl);
        if (urlParser.isMonthlyService()) {
            dispatchMonthlyBannerClicked(urlParser);
        } else if (urlParser.isPageBanner() && !urlParser.isToLodTopBanner()) {
            mView.startBrowser(bannerUrl);
        } else {
            final Map<String, String> params = urlParser.getParams();
            final FloorData floorData = urlParser.getFloorData();
            final BannerListener.Type bannerType = urlParser.getBannerType();
            switch (bannerType) {
                case DETAIL:
                    String contentsId = "";
                    // Falls back to an empty content ID when the URL has no "cid" parameter.
                    if (!DmmCommonUtil.isEmpty(params.get("cid"))) {
                        contentsId = params.get("cid");
                    }
                    final String shop = floorData.getShopName();
                    // For an AKS floor, the header type is switched and the detail opens through
                    // the main activity; otherwise this detail screen is reloaded with the new
                    // shop and content.
                    if (floorData.isAKS()) {
                        mView.changeHeaderType(floorData.isAdult());
                        mView.makeMainActivityDetailPage(shop, contentsId);
                    } else {
                        mView.reload(shop, contentsId);
                    }
                    break;
                case LIST:
                case ROD_LIST:
                    mView.transitFloorByBanner(params, floorData, bannerType);
                    break;
                default:
                    // Any other banner type moves to a floor with the parsed params and floor
                    // data.
                    mView.transitFloor(params, floorData, bannerType);
                    break;
            }
        }
    }

    /**
     * 月額バナーを押下したときの処理を行います。
     *
     * @param urlParser バナーURLパーサ
     */
    private void dispatchMonthlyBannerClicked(BannerUrlParser urlParser) {
        final Map<String, String> monthlyParams = urlParser.getMonthlyParams();
        final FloorData floorData = urlParser.getFloorData();
        final BannerListener.Type bannerType = urlParser.getBannerType();
        // Uses an empty string when the monthly params have no "cid", so the detail targets below
        // never get null.
        final String contentsId = monthlyParams.get("cid") != null ? monthlyParams.get("cid") : "";
        // The header type is switched before every branch, including the default one, which may
        // not navigate at all.
        mView.changeHeaderType(floorData.isAdult());

        switch (bannerType) {
            case MONTHLY_CHANNEL_TOP:
                // 月額チャンネルトップに遷移します。
                mView.transitMonthlyAdultChannelTop(floorData);
                break;
            case MONTHLY_LIST:
                // 月額一覧画面に遷移します。
                ContentListEntity entity = new ContentListEntity(monthlyParams);
                mView.transitMonthlyAdultChannelList(floorData, entity);
                break;
            case MONTHLY_DETAIL:
                // 月額アダルト詳細画面に遷移します。
                MonthlyContentEntity monthlyAdultContent = new MonthlyContentEntity(contentsId,
                        floorData.getShopName(),
                        floorData.getNavi3());
                mView.transitMonthlyAdultDetail(monthlyAdultContent);
                break;
            case GENERAL_MONTHLY_LIST:
                // 月額一覧画面（通常）に遷移します。
                mView.transitMonthlyChannelList(floorData, false, true);
                break;
            case GENERAL_MONTHLY_DETAIL:
                // 月額詳細画面（通常）に遷移します。
                mView.makeMainActivityDetailPage(floorData.getShopName(), contentsId);
                break;
            default:
                // For the other types, the floor is only switched to "monthly" when
                // urlParser.isR18() is true; otherwise the click does nothing beyond the header
                // change.
                if (urlParser.isR18()) {
                    mView.switchFloor("monthly", null, true);
                }
                break;
        }
    }

    /**
     * 記事を押下したときの処理を行います。
     *
     * @param navi2 aks
     * @param shop 各ショップ
     * @param floorType 記事タイプ
     * @param articleId 記事ID
     * @param params フロア遷移時のパラメータ
     */
    public void onArticleClicked(String navi2, String shop, String floorType, String articleId, Map<String, String> params) {
        // An article click without a floor type or article ID does nothing.
        if (DmmCommonUtil.isEmpty(floorType) || DmmCommonUtil.isEmpty(articleId)) {
            // Do nothing.
            return;
        }
        // The last FloorData argument is empty, unlike loadRecommend, which names a placement.
        FloorData floorData = new FloorData("digital", navi2, shop, "");
        // 新しく検索条件を作成(一覧画面に遷移するときの検索条件)
        final Map<String, String> bannerParams = new HashMap<>();
        bannerParams.put("article", floorType);
        bannerParams.put("article_id", articleId);
        // Defaults to sorting by sale ranking; the caller's params are added after this, so they
        // replace any default key. For example, {"sort": "date"} overrides the sort value.
        bannerParams.put("sort", "saleranking_asc");

        if (!DmmCommonUtil.isEmpty(params)) {
            // 既にある検索条件にあった場合は上書きします
            bannerParams.putAll(params);
        }
        mView.transitFloorByBanner(bannerParams, floorData, BannerListener.Type.LIST);
    }

    /**
     * デフォルトの購入パターンを返却します。
     *
     * @param mapProducts 商品のマップ
     * @return 選択する商品のキー
     */
    private String getDefaultSelectedItemKey(final Map<String, GetDigitalDetailEntity.Product> mapProducts) {
        // Keeps the best entry so far. Each later entry is compared in three rounds, and the first
        // round that separates the two decides. A download product beats a non-download one, then
        // an HD-stream product beats a non-HD one, then a product without an expiry date beats one
        // with it. For example, with A (streaming, HD) first and B (download, not HD) second, B
        // wins in the download round. On a full tie the earlier entry in iteration order is kept.
        Map.Entry<String, GetDigitalDetailEntity.Product> tmpMap = null;

        for (final Map.Entry<String, GetDigitalDetailEntity.Product> map : mapProducts.entrySet()) {

            // Entries with empty keys are skipped and can never be selected.
            if (DmmCommonUtil.isEmpty(map.getKey())) {
                continue;
            }

            // The first entry with a key becomes the starting candidate without comparison.
            if (DmmCommonUtil.isEmpty(tmpMap)) {
                tmpMap = map;
                continue;
            }

            final GetDigitalDetailEntity.Product tmpProduct = tmpMap.getValue();
            final GetDigitalDetailEntity.Product product = map.getValue();

            if (GetDigitalDetailEntityUtil.isTransTypeDownload(tmpProduct.transType)
                    && !GetDigitalDetailEntityUtil.isTransTypeDownload(product.transType)) {
                // ダウンロードなのを優先
                continue;

            } else if (!GetDigitalDetailEntityUtil.isTransTypeDownload(tmpProduct.transType)
                    && GetDigitalDetailEntityUtil.isTransTypeDownload(product.transType)) {
                // 対象がダウンロードの場合は対象を優先
                tmpMap = map;
                continue;
            }

            if (tmpProduct.hdStreamFlag && !product.hdStreamFlag) {
                // tmpMapのhdStreamが優先なので、何もせずそのまま次にいく
                continue;
            } else if (!tmpProduct.hdStreamFlag && product.hdStreamFlag) {
                // 次のmapのHDストリームが優先
                tmpMap = map;
                continue;
            }

            if (!GetDigitalDetailEntityUtil.hasExpireDate(tmpProduct.expireDate)
                    && GetDigitalDetailEntityUtil.hasExpireDate(product.expireDate)) {
                // tmpMapの有効期限が無くて、次のmapの有効期限があるパターン(tmpMapが優先)
                // 何もせずそのまま次にいく
                continue;
            } else if (GetDigitalDetailEntityUtil.hasExpireDate(tmpProduct.expireDate)
                    && !GetDigitalDetailEntityUtil.hasExpireDate(product.expireDate)) {
                // 次のmapの有効期限がないので次のmapを優先
                tmpMap = map;
                continue;
            }
        }

        // Returns "" when the map has no entry with a non-empty key.
        return !DmmCommonUtil.isEmpty(tmpMap) ? tmpMap.getKey() : "";
    }

    /**
     * 商品IDをキーとして、その商品が買い物カゴに追加済みなら true を返します。
     *
     * @param productId 商品ID
     * @return 商品を買い物カゴに追加済みの場合 trueを返します。
     */
    public boolean isInBasket(String productId) {
        // True only for products that went through the success path of dispatchAddBasketFinished
        // since the last pause or clear.
        return mAddBasketProductList.contains(productId);
    }

    /**
     * リソースIDに対応する文字列を取得します。
     *
     * @param res リソースID
     * @param args リソースに挿入する値
     * @return 文字列
     */
    private String getStringFromResource(int res, Object... args) {
        // The extra values are passed as format arguments to Resources.getString, so the
        // resource's placeholders must match them.
        return mContext.getResources().getString(res, args);
    }

    /**
     * Sends show-detail tracking with the user ID, the default display size, the content ID and
     * one map per product.
     */
    private void sendTrackingInfoShowDetail(final String contentId,
                                            final List<Map<String, String>> deviceProductList) {
        final String userId = this.userSecretsHostService.fetchUserSecrets().getUserId();
        final Point winSize = new Point();
        final WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // The window size is filled in place by Display.getSize and then passed with the tracking
        // parameters.
        windowManager.getDefaultDisplay().getSize(winSize);

        // Any exception while building or sending the tracking request is recorded to Crashlytics
        // and logged, never thrown, so tracking cannot break the detail display.
        try {
            final I3TrackingApiShowDetailParams params = new I3TrackingApiShowDetailParams(userId, winSize, contentId, deviceProductList);
            final I3TrackingApiShowDetailConnection connection = new I3TrackingApiShowDetailConnection(mContext, params);
            connection.setSuccessListener(new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // The success listener only logs the response and the JSON parameters that
                    // were sent.
                    LogUtil.V(getClass().getSimpleName(), String.format("response: %s | sendTrackingInfoShowDetail_params: %s", response, connection.getParams().getJsonParams().toString()));
                }
            });
            connection.execute();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            LogUtil.V(getClass().getSimpleName(), e.toString());
        }
    }

    private void sendTrackingInfoAddCart(final String productId,
                                        final String contentId,
                                        final String trackingId,
                                        final String price) {
        // Without a tracking ID no add-cart event is sent, even though the basket add itself
        // succeeded.
        if (DmmCommonUtil.isEmpty(trackingId)) return;

        final String userId = this.userSecretsHostService.fetchUserSecrets().getUserId();
        final Point winSize = new Point();
        final WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getSize(winSize);
        try {
            // Carries the product from the basket response together with the content ID, tracking
            // ID and price set earlier through setRecommendParams.
            final I3TrackingApiAddCartParams params = new I3TrackingApiAddCartParams(userId, winSize, productId, contentId, trackingId, price);
            final I3TrackingApiAddCartConnection connection = new I3TrackingApiAddCartConnection(mContext, params);
            connection.setSuccessListener(new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    LogUtil.V(getClass().getSimpleName(), String.format("response: %s | sendTrackingInfoAddCart_params: %s", response, connection.getParams().getJsonParams().toString()));
                }
            });
            connection.execute();
        } catch (Exception e) {
            // As with show-detail tracking, failures are recorded and logged so the basket toast
            // and confirmation still appear.
            FirebaseCrashlytics.getInstance().recordException(e);
            LogUtil.V(getClass().getSimpleName(), e.toString());
        }
    }
}
