/*
 * Declares the callbacks that a detail screen for normal content must answer: showing and hiding
 * progress, one show method per section of the page (contents info, review, purchase, comments,
 * top contents, thumbnails, supported devices, footer, recommendations, banners), toasts, and
 * moves to floors, monthly channels, a browser or the main activity's detail page. sNullListener
 * is a shared implementation in which every method does nothing, so a caller can hold it in place
 * of a real view and invoke any callback without checking for null. The interface itself fixes no
 * call order between these methods.
 */
package com.galratix.app.vplayer.fragment.detail;

import android.view.View;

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
import com.galratix.app.vplayer.parts.banner.BannerListener;
import com.galratix.app.vplayer.parts.detail.DigitalDetailBrowseRecommendImpl;
import com.galratix.app.vplayer.parts.detail.DigitalDetailRecommendImpl;
import com.galratix.app.vplayer.parts.store.FloorData;
import com.galratix.app.vplayer.parts.store.FloorFlickAreaView;

import java.util.List;
import java.util.Map;

public interface DetailNormalView {
    void showProgress();
    void dismissProgress();
    void showContentsInfoView(DetailNormalContentsInfoViewModel viewModel);
    void showReview(DetailReviewViewModel data);
    /**
     * defaultKey travels beside the view model; showSupportedDeviceView takes a parameter of the
     * same name.
     */
    void showPurchaseView(DetailNormalPurchaseViewModel viewModel, String defaultKey);
    void showDeviceSupportView();

    void showCommentView(DetailNormalCommentViewModel viewModel);
    void showTopContentsView(DetailNormalTopContentsViewModel viewModel);
    void showThumbnailView(DetailNormalThumbnailContentsViewModel viewModel);
    void showSupportedDeviceView(DetailNormalSupportDeviceViewModel viewModel, String defaultKey);
    void showFooterView();
    void changeHeaderType(boolean isAdult);
    /**
     * A reload is identified by shop code plus content id, the same pair
     * makeMainActivityDetailPage takes.
     */
    void reload(String shopCd, String contentId);
    void showErrorToast(String message, boolean isMakeHttpMessage);

    // recommend
    void showRecommend(List<DigitalDetailBrowseRecommendImpl.DigitalDetailItem> movieItems, DigitalDetailBrowseRecommendImpl.DigitalDetailItem reRecommendItem);
    void showBanner(List<GetBannerEntity.Banner> banners);

    void showBasketConfirmView();
    void showCheckHistory(DigitalDetailRecommendImpl.DigitalDetailItem item);
    /**
     * The boolean asks the implementer to reinitialize the floor even when the requested page is
     * already showing.
     */
    void switchFloor(String pageId, String operrationId, boolean isForceFloorInitialize);

    void transitFloor(Map<String, String> params, FloorData floorData, BannerListener.Type type);
    /**
     * Same parameters as transitFloor; the caller picks which of the two to call, and the
     * interface draws no other distinction between them.
     */
    void transitFloorByBanner(Map<String, String> params, FloorData floorData, BannerListener.Type type);
    void transitMonthlyAdultChannelList(FloorData floorData, ContentListEntity categoryData);
    void transitMonthlyAdultDetail(MonthlyContentEntity monthlyContentEntity);
    void transitMonthlyAdultChannelTop(FloorData floorData);
    void transitAksFloor(FloorFlickAreaView.FloorType floorType);
    /**
     * The two flags are positional: the first boolean is isForm and the second isBanner, whatever
     * names an implementation gives them.
     */
    void transitMonthlyChannelList(FloorData floorData, boolean isForm, boolean isBanner);
    void showBasketToast(View view, String toastMessage);
    void makeMainActivityDetailPage(String shopCd, String contentId);
    void startBrowser(String url);
    void loadProxyFromMainActivity(String title, String url);


    /**
     * A field in an interface is implicitly public static final, so this is one instance shared by
     * every user; each override has an empty body, so any call on it returns at once with no
     * effect.
     */
    DetailNormalView sNullListener = new DetailNormalView() {
        @Override
        public void showProgress() {
        }

        @Override
        public void dismissProgress() {
        }

        @Override
        public void showContentsInfoView(DetailNormalContentsInfoViewModel viewModel) {

        }

        @Override
        public void showReview(DetailReviewViewModel data) {

        }

        @Override
        public void showPurchaseView(DetailNormalPurchaseViewModel viewModel, String defaultKey) {

        }

        @Override
        public void showDeviceSupportView() {

        }

        @Override
        public void showCommentView(DetailNormalCommentViewModel viewModel) {

        }

        @Override
        public void showTopContentsView(DetailNormalTopContentsViewModel viewModel) {

        }

        @Override
        public void showThumbnailView(DetailNormalThumbnailContentsViewModel viewModel) {

        }

        @Override
        public void showSupportedDeviceView(DetailNormalSupportDeviceViewModel viewModel, String defaultKey) {

        }

        @Override
        public void showFooterView() {

        }

        @Override
        public void changeHeaderType(boolean isAdult) {

        }

        @Override
        public void reload(String shopCd, String contentId) {

        }

        @Override
        public void showErrorToast(String message, boolean isMakeHttpMessage) {
        }

        @Override
        public void showRecommend(List<DigitalDetailBrowseRecommendImpl.DigitalDetailItem> movieItems, DigitalDetailBrowseRecommendImpl.DigitalDetailItem reRecommendItem) {

        }

        @Override
        public void showBanner(List<GetBannerEntity.Banner> bannerItems) {

        }


        @Override
        public void showBasketConfirmView() {

        }

        @Override
        public void showCheckHistory(DigitalDetailRecommendImpl.DigitalDetailItem item) {

        }

        // Parameter names here differ from the interface's; Java matches overrides by type and
        // position only, so this still implements switchFloor.
        @Override
        public void switchFloor(String pageId, String operationId, boolean isForceFloorInitialize) {
        }

        @Override
        public void transitFloor(Map<String, String> params, FloorData floorData, BannerListener.Type type) {
        }

        @Override
        public void transitFloorByBanner(Map<String, String> params, FloorData floorData, BannerListener.Type type) {
        }

        // The second parameter is named differently from the interface's categoryData but is the
        // same ContentListEntity argument.
        @Override
        public void transitMonthlyAdultChannelList(FloorData floorData, ContentListEntity monthlyCategoryEntity) {
        }

        @Override
        public void transitMonthlyAdultDetail(MonthlyContentEntity monthlyContentEntity) {
        }

        @Override
        public void transitMonthlyAdultChannelTop(FloorData floorData) {
        }

        @Override
        public void transitAksFloor(FloorFlickAreaView.FloorType floorType) {
        }

        // showFilter receives the interface's isForm value and showSameTop receives isBanner,
        // because overriding matches by position, not by name.
        @Override
        public void transitMonthlyChannelList(FloorData floorData, boolean showFilter, boolean showSameTop) {
        }

        @Override
        public void showBasketToast(View view, String message) {
        }

        @Override
        public void makeMainActivityDetailPage(String shopCd, String contentId) {
        }

        @Override
        public void startBrowser(String url) {
        }

        @Override
        public void loadProxyFromMainActivity(String title, String url) {
        }
    };
}
