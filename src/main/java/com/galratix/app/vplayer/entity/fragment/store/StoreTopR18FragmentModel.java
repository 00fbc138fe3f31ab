/*
 * Collects the responses a store top screen needs into one object: banners, ranking, browse-based
 * and pickup recommendations, button definitions, bookmarks, a discount count, and two content
 * lists. Each overload of transferFromEntityToModel takes one response type and replaces the
 * matching sub-model. Calls may come in any order, and a later call for the same type overwrites
 * the earlier one. Every field starts as a placeholder built from nulls or zero, so the has*
 * checks return false until real data arrives. A null model always throws
 * IllegalArgumentException, while a null entity is handled differently by each overload.
 */
package com.galratix.app.vplayer.entity.fragment.store;

import com.galratix.app.vplayer.entity.connection.GetBookMarkListEntity;
import com.galratix.app.vplayer.entity.connection.GetContentsListEntity;
import com.galratix.app.vplayer.entity.connection.banner.GetBannerEntity;
import com.galratix.app.vplayer.entity.connection.ranking.GetRankingEntity;
import com.galratix.app.vplayer.entity.connection.search.GetButtonDefinitionConnectionEntity;
import com.galratix.app.vplayer.entity.connection.store.GetBookMarkItemDIscountCountConnectionEntity;
import com.galratix.app.vplayer.entity.connection.store.GetBrowseRecommendEntity;
import com.galratix.app.vplayer.entity.connection.store.GetRecommendItemEntity;
import com.galratix.app.movieplayer.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class StoreTopR18FragmentModel {
    private static final String CLASS_NAME = "StoreTopR18FragmentModel";

    /**
     * Fields start as placeholders rather than null, so callers can read, for example,
     * bannerModel.banners without a null check on the sub-model itself.
     */
    public BannerModel bannerModel = new BannerModel(null);
    public RankingModel rankingModel = new RankingModel(null);
    public BrowseRecommendModel browseRecommendModel = new BrowseRecommendModel(null, null);
    public RecommendModel recommendModel = new RecommendModel(null, null);
    public ButtonDefinitionModel buttonDefinitionModel = new ButtonDefinitionModel(null, null);
    public BookmarkModel bookmarkModel = new BookmarkModel(null ,null);
    /**
     * This field is private, so the count can only be observed through hasDiscountSize.
     */
    private DiscountModel discountModel = new DiscountModel(0);
    public LimitedTimeSaleModel limitedTimeSaleModel = new LimitedTimeSaleModel(null);
    public RecentReleaseModel recentReleaseModel = new RecentReleaseModel(null);

    /**
     * GetBannerEntityを変換してStoreTopR18FragmentModelに設定する。
     * @param model 変換後のModel
     * @param entity 変換元のEntity
     */
    public static void transferFromEntityToModel(StoreTopR18FragmentModel model, final GetBannerEntity entity) {
        // The model is checked before the entity, so a null model fails even when the entity is
        // also null.
        if (null == model) {
            throw new IllegalArgumentException("Model is empty.");
        }
        // データの存在チェック
        if (null == entity || null == entity.getData()) {
            LogUtil.D(CLASS_NAME, "GetBannerEntity or Entity.getData is null.");
            return;
        }

        model.bannerModel = new BannerModel(entity.getData().getBanners());
    }

    /**
     * GetRankingEntityを変換してStoreTopR18FragmentModelに設定する。
     * @param model 変換後のModel
     * @param entity 変換元のEntity
     */
    public static void transferFromEntityToModel(StoreTopR18FragmentModel model, final GetRankingEntity entity) {
        if (null == model) {
            throw new IllegalArgumentException("Model is empty.");
        }
        // There is no entity check here, so a null entity replaces any earlier ranking with a
        // model whose entity is null.
        model.rankingModel = new RankingModel(entity);
    }

    /**
     * GetBrowseRecommendEntityを変換してStoreTopR18FragmentModelに設定する。
     * @param model 変換後のModel
     * @param entity 変換元のEntity
     */
    public static void transferFromEntityToModel(StoreTopR18FragmentModel model, final GetBrowseRecommendEntity entity) {
        if (null == model) {
            throw new IllegalArgumentException("Model is empty.");
        }
        // データの存在チェック
        if (null == entity || null == entity.data) {
            LogUtil.D(CLASS_NAME, "GetBrowseRecommendEntity or Entity.getData is null.");
            return;
        }

        // similarItems and actressData are stored as they are and may still be null;
        // hasSimilarItems and hasActressData check each one separately.
        model.browseRecommendModel = new BrowseRecommendModel(
                entity.data.similarItems, entity.data.actressData);
    }

    /**
     * GetRecommendItemEntityを変換してStoreTopR18FragmentModelに設定する。
     * @param model 変換後のModel
     * @param entity 変換元のEntity
     */
    public static void transferFromEntityToModel(StoreTopR18FragmentModel model, final GetRecommendItemEntity entity) {
        if (null == model) {
            throw new IllegalArgumentException("Model is empty.");
        }

        // データの存在チェック
        GetRecommendItemEntity.PickupContents pickupContents =
                null != entity && null != entity.data ? entity.data.pickupcontents : null;

        model.recommendModel = new RecommendModel(entity, pickupContents);
    }

    /**
     * GetButtonDefinitionConnectionEntityを変換してStoreTopR18FragmentModelに設定する。
     * @param model 変換後のModel
     * @param entity 変換元のEntity
     */
    public static void transferFromEntityToModel(StoreTopR18FragmentModel model,
                                                 final GetButtonDefinitionConnectionEntity entity) {
        if (null == model) {
            throw new IllegalArgumentException("Model is empty.");
        }
        // データの存在チェック
        if (null == entity || null == entity.data) {
            LogUtil.D(CLASS_NAME, "GetButtonDefinitionConnectionEntity or Entity.getData is null.");
            return;
        }

        // Search and category buttons are stored as given, with no null or empty check.
        model.buttonDefinitionModel = new ButtonDefinitionModel(
                entity.data.searchButtons, entity.data.categoryButtons);
    }

    /**
     * GetBookMarkListEntityを変換してStoreTopR18FragmentModelに設定する。
     * @param model 変換後のModel
     * @param entity 変換元のEntity
     */
    public static void transferFromEntityToModel(StoreTopR18FragmentModel model, GetBookMarkListEntity entity) {
        if (null == model) {
            throw new IllegalArgumentException("Model is empty.");
        }

        List<GetBookMarkListEntity.BookMark> bookmarkList =
                null != entity && null != entity.data ? entity.data.mBookmarkList : null;

        // This follows the same pattern as the recommend overload: a null entity or null data
        // yields a null bookmark list, and hasBookmarkList then reports false.
        model.bookmarkModel = new BookmarkModel(entity, bookmarkList);
    }

    /**
     * GetBookMarkItemDIscountCountConnectionEntityを変換してStoreTopR18FragmentModelに設定する。
     * @param model 変換後のModel
     * @param entity 変換元のEntity
     */
    public static void transferFromEntityToModel(StoreTopR18FragmentModel model,
                                                 final GetBookMarkItemDIscountCountConnectionEntity entity) {
        if (null == model) {
            throw new IllegalArgumentException("Model is empty.");
        }
        // データの存在チェック
        if (null == entity) {
            LogUtil.D(CLASS_NAME, "GetBookMarkItemDIscountCountConnectionEntity is null.");
            return;
        }

        // entity.data is passed as the count, and hasDiscountSize treats it as present only when
        // it is above zero. Only a null entity keeps the old count.
        model.discountModel = new DiscountModel(entity.data);
    }

    /**
     * GetContentsListEntityを変換してStoreTopR18FragmentModelに設定する。
     * @param model 変換後のModel
     * @param entity 変換元のEntity
     * @param modelType "ContentsListModelType.LIMITED_TIME_SALE"または、"ContentsListModelType.RECENT_RELEASE"のいずれかを指定する
     */
    public static void transferFromEntityToModel(StoreTopR18FragmentModel model,
                                                 final GetContentsListEntity entity,
                                                 ContentsListModelType modelType) {
        if (null == model) {
            throw new IllegalArgumentException("Model is empty.");
        }
        // データの存在チェック
        if (null == entity) {
            LogUtil.D(CLASS_NAME, "GetContentsListEntity is null.");
            return;
        }
        // modelType chooses which field receives the entity. For example, RECENT_RELEASE replaces
        // only recentReleaseModel, and a null modelType changes nothing.
        if (ContentsListModelType.LIMITED_TIME_SALE == modelType) {
            model.limitedTimeSaleModel = new LimitedTimeSaleModel(entity);
        }

        if (ContentsListModelType.RECENT_RELEASE == modelType) {
            model.recentReleaseModel = new RecentReleaseModel(entity);
        }
    }

    public boolean hasBanners() {
        // True only for a non-null, non-empty banner list; both the placeholder and a response
        // with an empty list give false.
        return bannerModel != null && bannerModel.banners != null && !bannerModel.banners.isEmpty();
    }

    public boolean hasPickUpContents() {
        // Reads RecommendModel's private field, which the enclosing class is allowed to access.
        return recommendModel != null && recommendModel.pickupContents != null;
    }

    public boolean hasSimilarItems() {
        // Only null is checked, so an empty similarItems list still counts as present.
        return browseRecommendModel != null && browseRecommendModel.similarItems != null;
    }

    public boolean hasActressData() {
        return browseRecommendModel != null && browseRecommendModel.actressData != null;
    }

    public boolean hasBookmarkList() { return bookmarkModel != null && bookmarkModel.bookmarkList != null && !bookmarkModel.bookmarkList.isEmpty(); }

    /**
     * A zero or negative count, including the placeholder's initial 0, counts as no discount.
     */
    public boolean hasDiscountSize() { return discountModel != null && discountModel.size > 0; }

    public static class BannerModel {
        public final List<GetBannerEntity.Banner> banners;

        /**
         * The constructor is private, so only code in this class can create sub-model instances.
         */
        private BannerModel(List<GetBannerEntity.Banner> banners) {
            this.banners = banners;
        }
    }

    public static class RankingModel {
        public final GetRankingEntity entity;

        private RankingModel(GetRankingEntity entity) {
            this.entity = entity;
        }
    }

    public static class BrowseRecommendModel {
        public final List<GetBrowseRecommendEntity.Data.Item> similarItems;
        public final GetBrowseRecommendEntity.Data.ActressData actressData;

        private BrowseRecommendModel(List<GetBrowseRecommendEntity.Data.Item> similarItems,
                                     GetBrowseRecommendEntity.Data.ActressData actressData) {
            this.similarItems = similarItems;
            this.actressData = actressData;
        }

        /**
         * Collects the contentId of each item in list order; a null list throws
         * NullPointerException from the for-each loop.
         */
        public static List<String> getContentIdList(List<GetBrowseRecommendEntity.Data.Item> similarItems) {
            List<String> contentIdList = new ArrayList<>();
            for (GetBrowseRecommendEntity.Data.Item item : similarItems) {
                contentIdList.add(item.contentId);
            }
            return contentIdList;
        }

        /**
         * Does the same for the actress's contents; actressData and its contents must both be
         * non-null.
         */
        public static List<String> getContentIdList(GetBrowseRecommendEntity.Data.ActressData actressData) {
            List<String> contentIdList = new ArrayList<>();
            for (GetBrowseRecommendEntity.Data.ActressData.Content content : actressData.contents) {
                contentIdList.add(content.contentId);
            }
            return contentIdList;
        }
    }

    public static class RecommendModel {
        public final GetRecommendItemEntity entity;
        private final GetRecommendItemEntity.PickupContents pickupContents;

        private RecommendModel(GetRecommendItemEntity entity, GetRecommendItemEntity.PickupContents pickupContents) {
            this.entity = entity;
            this.pickupContents = pickupContents;
        }
    }

    public static class ButtonDefinitionModel {
        public final List<GetButtonDefinitionConnectionEntity.SearchButton> searchButton;
        public final List<GetButtonDefinitionConnectionEntity.SearchButton> categoryButton;

        private ButtonDefinitionModel(List<GetButtonDefinitionConnectionEntity.SearchButton> searchButton,
                                      List<GetButtonDefinitionConnectionEntity.SearchButton> categoryButton) {
            this.searchButton = searchButton;
            this.categoryButton = categoryButton;
        }
    }

    public static class BookmarkModel {
        public final GetBookMarkListEntity entity;
        private final List<GetBookMarkListEntity.BookMark> bookmarkList;

        private BookmarkModel(GetBookMarkListEntity entity, List<GetBookMarkListEntity.BookMark> bookmarkList) {
            this.entity = entity;
            this.bookmarkList = bookmarkList;
        }
    }

    public static class DiscountModel {
        /**
         * Unlike the other sub-models' fields, size is not final, so it can be changed after
         * creation.
         */
        public int size;

        private DiscountModel(int size) {
            this.size = size;
        }
    }

    /**
     * Shared holder for the two content-list models. The subclasses add no members, so they differ
     * only by type and by which field holds them.
     */
    public static class ContentsListBaseModel {
        public final GetContentsListEntity entity;

        private ContentsListBaseModel(GetContentsListEntity entity) {
            this.entity = entity;
        }
    }

    /**
     * Passed to the content-list overload to pick the target field.
     */
    public enum ContentsListModelType {
        LIMITED_TIME_SALE, // 期間限定セールモデル
        RECENT_RELEASE     // 最近発売された新商品モデル
    }

    public static class LimitedTimeSaleModel extends ContentsListBaseModel {
        private LimitedTimeSaleModel(GetContentsListEntity entity) {
            super(entity);
        }
    }

    public static class RecentReleaseModel extends ContentsListBaseModel {
        private RecentReleaseModel(GetContentsListEntity entity) {
            super(entity);
        }
    }
}
