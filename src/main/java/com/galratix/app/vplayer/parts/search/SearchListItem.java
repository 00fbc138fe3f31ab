/*
 * Holds the display fields of one cell in a search or bestseller list, and converts two response
 * entity types into lists of these cells. Both `getItemsFrom` overloads return an empty list when
 * the entity, its data or its item list is null, and skip null items. They map each item with the
 * same rules: the price source depends on `AksEnum.isAks`, the shop id is prefixed for non-adult
 * lists, shops containing "dream_" are set to "dream", and a review string is rounded to a rating
 * by `getAverageRatingWithReview`. Only the search-list overload sets the plus-icon flag.
 */
package com.galratix.app.vplayer.parts.search;

import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.vplayer.entity.connection.barcode.GetBestsellerListEntity;
import com.galratix.app.vplayer.entity.connection.search.GetSearchListEntity;
import com.galratix.app.vplayer.utility.BookmarkUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * ジャンルページなどの検索リスト表示セルの項目
 */

public class SearchListItem {
    public String contentId;
    public String productIdForAddBookmark;
    public String titleName;
    public String shopId;
    public String sampleMovieUrlText;
    public String thumbnailUrlText;
    /**
     * Starts as an empty list, but the converters assign `listItem.person1` directly, so this can
     * become null or a shared list.
     */
    public List<String> actressNames = new ArrayList<>();
    public float averageRating;
    public String priceText;
    public String regularCampaignPriceText;
    public String regularCampaignEndDateText;
    public String saleStatusText;
    public String subFloorName;
    public String shop;
    public String imageSrc;
    public boolean hasSample;
    public String floorName;
    public boolean isDream;
    public String dreamType;
    public String viewStatus;
    public String seriesId;

    /**
     * Stays false for items from the bestseller overload, which never sets it.
     */
    public boolean isShowFanzaTvPlusIcon = false;

    /**
     * Shop names whose items show the monthly price instead of the normal price.
     */
    private enum AksEnum {
        AKB48("akb48"),
        SKE48("ske48"),
        NMB48("nmb48"),
        HKT48("hkt48"),
        NGT48("ngt48"),
        STU48("stu48"),
        ROD("rod");

        public String groupName;

        AksEnum(String groupName) {
            this.groupName = groupName;
        }

        /**
         * Compares `shopName` exactly and case-sensitively with each `groupName`. A null
         * `shopName` throws `NullPointerException` because `equals` is called on it.
         */
        public static boolean isAks(final String shopName) {

            AksEnum[] enums = AksEnum.values();
            for (AksEnum aks : enums) {
                if (shopName.equals(aks.groupName)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Converts a search response into cells. The plus icon is shown only when the item's category
     * equals the checked category string and `isFanzaTvPlusUser` is false; a null category would
     * throw on `equals`.
     */
    public static List<SearchListItem> getItemsFrom(GetSearchListEntity entity, boolean isAdult, boolean isFanzaTvPlusUser) {
        final List<SearchListItem> items = new ArrayList<SearchListItem>();

        if (entity == null) {
            return items;
        }

        GetSearchListEntity.Data data = entity.data;
        if (data == null) {
            return items;
        }

        List<GetSearchListEntity.ListItem> listItems = data.listItems;
        if (listItems == null) {
            return items;
        }

        SearchListItem item;
        for (GetSearchListEntity.ListItem listItem : listItems) {
            if (listItem == null) {
                continue;
            }
            item = new SearchListItem();
            item.contentId = listItem.contentId;
            item.productIdForAddBookmark = BookmarkUtil.getProductIdForAddBookmark(listItem);
            item.titleName = listItem.title;
            item.thumbnailUrlText = listItem.imageSrc;
            item.actressNames = listItem.person1;
            item.averageRating = getAverageRatingWithReview(listItem.review);
            if (AksEnum.isAks(listItem.shop)) {
                // AKS系ショップの場合
                item.priceText = listItem.monthlyPrice;
            } else {
                item.priceText = listItem.price;
            }
            item.regularCampaignPriceText = listItem.regularCampaignPrice;
            item.regularCampaignEndDateText = listItem.regularCampaignEndDate;
            item.saleStatusText = listItem.saleStatus;
            if (isAdult) {
                item.shopId = listItem.shop;
            } else {
                // Non-adult lists prefix the shop with "g"; for example, shop "abc" gives shopId
                // "gabc".
                item.shopId = "g" + listItem.shop;
            }
            item.sampleMovieUrlText = listItem.sampleMovieUrl;
            // Defaults to the floor name; it is overwritten below only when the item's own
            // `subFloorName` is non-empty according to `DmmCommonUtil.isEmpty`.
            item.subFloorName = listItem.floorName;
            // Any shop containing "dream_" becomes "dream", and `isDream` is set from the same
            // test.
            item.shop = listItem.shop.contains("dream_") ? "dream" : listItem.shop;
            item.imageSrc = listItem.imageSrc;
            // A sample counts as present whenever the sample URL is non-null, even if it is empty.
            item.hasSample = (listItem.sampleMovieUrl != null);
            item.floorName = listItem.floorName;
            item.isDream = (listItem.shop.contains("dream_")) ? true : false;
            item.dreamType = listItem.program;
            if (!DmmCommonUtil.isEmpty(listItem.subFloorName)) {
                item.subFloorName = listItem.subFloorName;
            }
            item.viewStatus = listItem.viewStatus;

            // FanzaTVPlus会員でない場合のみ、FanzaTVPlusアイコンを表示する
            item.isShowFanzaTvPlusIcon = (listItem.category.equals("monthly_fanzatvplus") && !isFanzaTvPlusUser) ? true : false;

            items.add(item);
        }

        return items;
    }

    /**
     * Same mapping as the search overload, for bestseller items, without the plus-icon flag.
     */
    public static List<SearchListItem> getItemsFrom(GetBestsellerListEntity entity, boolean isAdult) {
        final List<SearchListItem> items = new ArrayList<SearchListItem>();

        if (entity == null) {
            return items;
        }

        GetBestsellerListEntity.Data data = entity.data;
        if (data == null) {
            return items;
        }

        List<GetBestsellerListEntity.ListItem> listItems = data.listItems;
        if (listItems == null) {
            return items;
        }

        SearchListItem item;
        for (GetBestsellerListEntity.ListItem listItem : listItems) {
            if (listItem == null) {
                continue;
            }
            item = new SearchListItem();
            item.contentId = listItem.contentId;
            item.productIdForAddBookmark = BookmarkUtil.getProductIdForAddBookmark(listItem);
            item.titleName = listItem.title;
            item.thumbnailUrlText = listItem.imageSrc;
            item.actressNames = listItem.person1;
            item.averageRating = getAverageRatingWithReview(listItem.review);
            if (AksEnum.isAks(listItem.shop)) {
                // AKS系ショップの場合
                item.priceText = listItem.monthlyPrice;
            } else {
                item.priceText = listItem.price;
            }
            item.regularCampaignPriceText = listItem.regularCampaignPrice;
            item.regularCampaignEndDateText = listItem.regularCampaignEndDate;
            item.saleStatusText = listItem.saleStatus;
            if (isAdult) {
                item.shopId = listItem.shop;
            } else {
                item.shopId = "g" + listItem.shop;
            }
            item.sampleMovieUrlText = listItem.sampleMovieUrl;
            item.subFloorName = listItem.floorName;
            item.shop = listItem.shop.contains("dream_") ? "dream" : listItem.shop;
            item.imageSrc = listItem.imageSrc;
            item.hasSample = (listItem.sampleMovieUrl != null);
            item.floorName = listItem.floorName;
            item.isDream = (listItem.shop.contains("dream_")) ? true : false;
            item.dreamType = listItem.program;
            if (!DmmCommonUtil.isEmpty(listItem.subFloorName)) {
                item.subFloorName = listItem.subFloorName;
            }
            item.viewStatus = listItem.viewStatus;

            items.add(item);
        }

        return items;
    }

    /**
     * Reads the characters at indexes 1 and 2 as the whole part and the tenths digit, ignoring
     * index 0. It then rounds to the nearest half point: 8 or 9 rounds up to the next whole
     * number, 3 to 7 becomes .5, and 0 to 2 becomes .0.
     */
    private static float getAverageRatingWithReview(String review) {

        // A null string or one shorter than three characters counts as no rating and gives 0.
        if (review == null || review.length() < 3) {
            return 0;
        }

        // Non-digit characters here make `Integer.valueOf` throw `NumberFormatException`.
        int intJyu = Integer.valueOf(review.substring(1, 2));
        int intGo = Integer.valueOf(review.substring(2, 3));

        // Worked cases for review strings whose index 1 and 2 digits are 3 and a second digit:
        // "x38" gives 4.0, "x34" gives 3.5 and "x32" gives 3.0.
        if (intGo >= 8) {
            intJyu += 1;
            intGo = 0;
        }
        else if (intGo >= 3){
            intGo = 5;
        }
        else {
            intGo = 0;
        }

        // `intGo` is 0 or 5 at this point, so the result is a whole or half value, such as 3 + 5 ×
        // 0.1 = 3.5.
        return (float)(intJyu + (intGo * 0.1));
    }

}
