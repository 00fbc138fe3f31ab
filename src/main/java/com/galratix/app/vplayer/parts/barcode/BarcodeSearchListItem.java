/*
 * Holds the display values for one row of barcode search results and builds lists of them from
 * three response entities: a digital barcode list, a monthly movie list and a bestseller list.
 * Each static getItemsFrom walks its entity's nested data, returns an empty list when any level is
 * null, skips null entries, and copies fields into a new item per entry. Sample movie URLs come
 * either from a map in the response keyed by content id or from the entry itself. Two private
 * helpers derive values for the bestseller and monthly paths: whether an entry carries differing
 * delivery prices, and a rating rounded to half steps from a three-digit review string.
 */
package com.galratix.app.vplayer.parts.barcode;

import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.vplayer.entity.connection.GetMonthlyMovieEntity;
import com.galratix.app.vplayer.entity.connection.barcode.GetBarcodeDigitalListEntity;
import com.galratix.app.vplayer.entity.connection.barcode.GetBestsellerListEntity;
import com.galratix.app.vplayer.utility.BookmarkUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * バーコード検索に使用する
 * リスト内のItemデータを格納するバインダークラス
 */
public class BarcodeSearchListItem {
    /** 商品サムネイルURLの文字列. */
    public String thumbnailUrlText;

    /** 価格表記の文字列. */
    public String priceText;

    /** レギュラーキャンペーン価格表記の文字列. */
    public String regularCampaignPriceText;

    /** 特別キャンペーン価格表記の文字列. */
    public String specialCampaignPriceText;

    /** 2つ以上の価格があり、その表記をするかどうかのフラグ. */
    public boolean hasVariousPrice;

    /** レビュー数を表す文字列 */
    public String reviewTotalText;

    /** ブックマークを表す文字列. */
    public String bookMarkCountText;

    /** レビューの平均評価 */
    public String reviewAverageRatingText;

    /** 女優名のリスト. */
    public List<String> actressNames;

    /** 俳優名のリスト. */
    public List<String> actorNames;

    /** サンプル動画が設定される可能性の有無. */
    public boolean hasSampleMovie;

    /** サンプル動画のURLの文字列. */
    public String sampleMovieUrlText;

    /** contentId */
    public String contentId;

    /** productIdForAddBookmark */
    public String productIdForAddBookmark;

    /** isMonthly */
    public boolean isMonthly;

    /** shopName */
    public String shopName;

    /** categoryName. */
    public String categoryName;

    /** titleName */
    public String titleName;

    /** 夢タイプ */
    public String dreamType;

    /** prefix */
    public Map<String, Boolean> prefix;

    /**
     * コンストラクタ.
     */
    public BarcodeSearchListItem() {
        // The name lists and the prefix map start empty and non-null, so the converters can append
        // names directly; the digital path later replaces prefix and the bestseller path replaces
        // actressNames.
        this.actressNames = new ArrayList<>();
        this.actorNames = new ArrayList<>();
        this.prefix = new HashMap<>();
    }

    /**
     * GetBarcodeDigitalListEntityから作成する.
     *
     * @param entity 変換元のentity
     * @return entityから変換した結果
     */
    public static List<BarcodeSearchListItem> getItemsFrom(final GetBarcodeDigitalListEntity entity) {

        // Every early return hands back this empty list rather than null, so callers can iterate
        // the result without a null check.
        final List<BarcodeSearchListItem> items = new ArrayList<BarcodeSearchListItem>();

        if (entity == null) {
            return items;
        }

        final GetBarcodeDigitalListEntity.Data data = entity.data;

        if (data == null) {
            return items;
        }

        final GetBarcodeDigitalListEntity.Response response = data.response;

        if (response == null) {
            return items;
        }

        final List<GetBarcodeDigitalListEntity.Contents> contents = response.contents;

        if (contents == null) {
            return items;
        }

        // Items keep the order of contents, and each non-null content yields exactly one item.
        for (GetBarcodeDigitalListEntity.Contents content : contents) {

            if (content == null) {
                continue;
            }

            String categoryName = content.contentCategory;

            // contentCategoryが"_"区切りの場合は2番目の要素を使用する
            // Only the second "_" segment is kept. For example, "abc_def_ghi" gives "def", and a
            // value without "_" is used whole.
            String[] ary       = categoryName == null ? new String[0] : categoryName.split("_");
            if (ary.length >= 2){
                categoryName = ary[1];
            }

            final BarcodeSearchListItem item = new BarcodeSearchListItem();

            item.isMonthly = false;
            // shopName takes the category segment derived above, while categoryName takes the
            // separate display name from contentCategoryName.
            item.shopName = categoryName;
            item.contentId = content.contentId;
            item.productIdForAddBookmark = BookmarkUtil.getProductIdForAddBookmark(content);
            item.categoryName = content.contentCategoryName;
            item.titleName = content.title;
            item.thumbnailUrlText = content.url;
            item.priceText = content.price;

            // Without provideType, hasVariousPrice stays false and both campaign prices stay null.
            if (content.provideType != null) {
                item.hasVariousPrice = content.provideType.hasVariousValue();
                if (content.provideType.hasRegularCampaign()) {
                    item.regularCampaignPriceText = content.provideType.getRegularCampaignPrice();
                }
                if (content.provideType.hasSpecialCampaign()) {
                    item.specialCampaignPriceText = content.provideType.getSpecialCampaignPrice();
                }
            }

            item.reviewTotalText = content.reviewTotal;
            item.reviewAverageRatingText = content.reviewAverage;
            item.bookMarkCountText = content.bookMarkCount;

            // A sample movie is set only when liteVideoList maps this content id to a non-empty
            // URL; otherwise hasSampleMovie stays false and the URL stays null.
            if (data.liteVideoList != null
                    && data.liteVideoList.containsKey(content.contentId) && !DmmCommonUtil.isEmpty(data.liteVideoList.get(content.contentId))) {
                item.hasSampleMovie = true;
                item.sampleMovieUrlText = data.liteVideoList.get(content.contentId);
            }

            // This replaces the empty map from the constructor with whatever the content returns.
            item.prefix = content.getPrefix();

            final List<GetBarcodeDigitalListEntity.Actress> actresses = content.actresses;
            if (actresses != null) {
                for (GetBarcodeDigitalListEntity.Actress actress : actresses) {

                    if (actress == null) {
                        continue;
                    }

                    // Only the name is kept, and a null name is still added to the list.
                    item.actressNames.add(actress.name);
                }
            }

            final List<GetBarcodeDigitalListEntity.Actor> actors = content.actors;
            if (actors != null) {
                for (GetBarcodeDigitalListEntity.Actor actor : actors) {

                    if (actor == null) {
                        continue;
                    }

                    item.actorNames.add(actor.name);
                }
            }

            items.add(item);
        }

        return items;
    }

    /**
     * GetMonthlyMovieEntityから作成する.
     *
     * @param entity 変換元のentity
     * @return entityから変換した結果
     */
    public static List<BarcodeSearchListItem> getItemsFrom(final GetMonthlyMovieEntity entity) {
        final List<BarcodeSearchListItem> items = new ArrayList<>();

        if (entity == null) {
            return items;
        }

        final GetMonthlyMovieEntity.Data data = entity.data;

        if (data == null) {
            return items;
        }

        final GetMonthlyMovieEntity.Data.OutPut output = data.output;

        if (output == null) {
            return items;
        }

        final List<GetMonthlyMovieEntity.Data.OutPut.Contents> contents = output.getContent();

        if (contents == null) {
            return items;
        }

        for (final GetMonthlyMovieEntity.Data.OutPut.Contents content : contents) {

            if (content == null) {
                continue;
            }

            final BarcodeSearchListItem item = new BarcodeSearchListItem();

            // Monthly items get no priceText, campaign prices, review total or bookmark count;
            // only the average rating is derived from the review.
            item.isMonthly = true;
            item.shopName = content.getShopName();
            item.contentId = content.getContentId();
            item.productIdForAddBookmark = BookmarkUtil.getProductIdForAddBookmark(content);
            item.categoryName = content.contentCategoryName;
            item.titleName = content.getTitle();
            item.thumbnailUrlText = content.getImageUrl();
            // The review string is turned into a half-step rating, and String.valueOf renders it
            // as, for example, "4.5", or "0.0" when the review is null or shorter than three
            // characters.
            item.reviewAverageRatingText = String.valueOf(getAverageRatingWithReview(content.getReview()));
            item.dreamType = content.contentDreamType;

            if (data.liteVideoList != null
                    && data.liteVideoList.containsKey(content.getContentId()) && !DmmCommonUtil.isEmpty(data.liteVideoList.get(content.getContentId()))) {
                item.hasSampleMovie = true;
                item.sampleMovieUrlText = data.liteVideoList.get(content.getContentId());
            }

            if (content.getSubinfo() != null && content.getSubinfo().size() > 0) {
                try {
                    // Takes the text between the first '>' and the next '<' of the first subinfo
                    // entry; for "<a>Name</a>" the split on '>' gives "Name</a" at index 1 and the
                    // split on '<' leaves "Name". With no '>' the index 1 lookup throws and the
                    // catch adds "----" instead.
                    item.actressNames.add(content.getSubinfo().get(0).split(">")[1].split("<")[0]);
                } catch (Exception e) {
                    item.actressNames.add("----");
                }
            }

            items.add(item);
        }

        return items;
    }

    /**
     * GetBestSellerListEntityから作成する.
     *
     * @param entity 変換元のentity
     * @param isAdult true = 一般ユーザー以外の場合
     * @return entityから変換した結果
     */
    public static List<BarcodeSearchListItem> getItemsFrom(final GetBestsellerListEntity entity, final boolean isAdult) {

        final List<BarcodeSearchListItem> items = new ArrayList<>();

        if (entity == null) {
            return items;
        }

        final GetBestsellerListEntity.Data data = entity.data;

        if (data == null) {
            return items;
        }

        final List<GetBestsellerListEntity.ListItem> listItems = data.listItems;

        if (listItems == null) {
            return items;
        }

        for (GetBestsellerListEntity.ListItem listItem : listItems) {

            if (listItem == null) {
                continue;
            }

            final BarcodeSearchListItem item = new BarcodeSearchListItem();

            // Only the service value "monthly" marks the item as monthly; a null or any other
            // service counts as non-monthly.
            if (listItem != null && "monthly".equals(listItem.service)) {
                item.isMonthly = true;
            } else {
                item.isMonthly = false;
            }

            if (isAdult) {
                item.shopName = listItem.shop;
            } else {
                // For non-adult users the shop name gets a "g" prefix, so shop "x" becomes "gx".
                item.shopName = "g" +listItem.shop;
            }

            item.contentId = listItem.contentId;
            item.productIdForAddBookmark = BookmarkUtil.getProductIdForAddBookmark(listItem);
            item.titleName = listItem.title;
            item.thumbnailUrlText = listItem.imageSrc;
            item.priceText = listItem.price;
            item.reviewAverageRatingText = String.valueOf(getAverageRatingWithReview(listItem.review));
            // This assigns the entity's own list, so the item shares that list object, and
            // actressNames becomes null when person1 is null.
            item.actressNames = listItem.person1;
            item.hasVariousPrice = hasVariousPrice(listItem);

            if (!DmmCommonUtil.isEmpty(listItem.sampleMovieUrl)) {
                item.hasSampleMovie = true;
                item.sampleMovieUrlText = listItem.sampleMovieUrl;
            }

            // subFloorName wins over floorName; when both are empty, categoryName stays null.
            if (!DmmCommonUtil.isEmpty(listItem.subFloorName)) {
                item.categoryName = listItem.subFloorName;
            } else if (!DmmCommonUtil.isEmpty(listItem.floorName)) {
                item.categoryName = listItem.floorName;
            }

            items.add(item);
        }

        return items;
    }

    /**
     * 2つ以上の価格が入っているかどうかを見る.
     *
     * @param listItem 確認するアイテム
     * @return 入っている = true
     */
    private static boolean hasVariousPrice(final GetBestsellerListEntity.ListItem listItem) {

        if (listItem == null) {
            return false;
        }

        final GetBestsellerListEntity.Delivery delivery = listItem.delivery;
        if (delivery == null) {
            return false;
        }

        // priceText holds the first delivery price seen, in the order stream, download, hd,
        // androiddl, and each later non-null price is compared with it. For example, stream "500"
        // and download "300" set priceText to "500" and then return true at the download check,
        // while equal prices fall through to false.
        String priceText = "";

        final GetBestsellerListEntity.Stream stream = delivery.stream;

        if (stream != null) {
            final String price = stream.price;
            // Starting from "" makes the first present delivery adopt its own price, so that block
            // never reports a difference with itself.
            if (DmmCommonUtil.isEmpty(priceText)) {
                priceText = price;
            }

            if (priceText != null && price != null && !priceText.equals(price)) {
                return true;
            }
        }

        final GetBestsellerListEntity.Download download = delivery.download;

        if (download != null) {
            final String price = download.price;
            if (DmmCommonUtil.isEmpty(priceText)) {
                priceText = price;
            }

            if (priceText != null && price != null && !priceText.equals(price)) {
                return true;
            }
        }

        final GetBestsellerListEntity.Hd hd = delivery.hd;

        if (hd != null) {
            final String price = hd.price;
            if (DmmCommonUtil.isEmpty(priceText)) {
                priceText = price;
            }

            if (priceText != null && price != null && !priceText.equals(price)) {
                return true;
            }
        }

        final GetBestsellerListEntity.Androiddl androiddl = delivery.androiddl;

        if (androiddl != null) {
            final String price = androiddl.price;
            if (DmmCommonUtil.isEmpty(priceText)) {
                priceText = price;
            }

            if (priceText != null && price != null && !priceText.equals(price)) {
                return true;
            }
        }

        // Reached when no two compared prices differ, which includes the case where only one
        // delivery form is present.
        return false;
    }

    /**
     * I3タグから取得する平均評価の整数の形を小数の形にする.
     *
     * @param review I3タグから取得した3桁の文字列
     * @return 小数点1桁の平均評価
     */
    private static float getAverageRatingWithReview(final String review) {

        // A null review or one shorter than three characters gives a rating of 0.
        if (review == null || review.length() < 3) {
            return 0;
        }

        // I3タグから取得できる平均評価は平均値の桁数が3桁になる。
        int reviewH = Integer.valueOf(review.substring(1, 2));
        // The character at index 1 is the whole part and the one at index 2 the tenths digit;
        // index 0 is not read. For "045" that gives 4 and 5.
        final int reviewT = Integer.valueOf(review.substring(2, 3));
        int sum = 0;

        // The tenths digit is rounded to a half step: 0 to 2 drops to .0, 3 to 7 becomes .5, and 8
        // or 9 carries into the whole part. So "045" yields 4.5, "038" yields 4.0 and "042" yields
        // 4.0.
        if (reviewT >= 3) {
            if (reviewT < 8) {
                sum = 5;
            } else {
                sum = 0;
                ++reviewH;
            }
        }

        // sum is either 0 or 5, so the added fraction is 0 or 0.5 before the cast to float.
        return (float) (reviewH + sum * 0.1);
    }

}
