/*
 * Converts recommendation data into the section items shown on a detail screen. Two methods map
 * the similar-user and item-to-item lists of a browse-recommend response, and a third builds a
 * section from the locally stored check list. Each returns null when there is nothing to show. The
 * two response-based methods share putBrowseRecommendItem, which copies each API item field by
 * field and splits its review string into a score and a count.
 */
package com.galratix.app.vplayer.entity.fragment.detail.util;

import android.content.Context;

import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.entity.connection.store.GetBrowseRecommendEntity;
import com.galratix.app.vplayer.parts.detail.DigitalDetailBrowseRecommendImpl;
import com.galratix.app.vplayer.parts.detail.DigitalDetailRecommendImpl;
import com.galratix.app.vplayer.utility.CheckContentsUtil;
import com.galratix.app.vplayer.utility.ServiceAccountUtil;

import java.util.ArrayList;
import java.util.List;

public class DigitalDetailRecommendItemConverter {

    /**
     * おすすめセクションを変換する（類似レコメンド）.
     *
     * @param context Context
     * @param response Webから取得した生のレスポンスデータ
     * @return 変換するアイテム
     */
    public static DigitalDetailBrowseRecommendImpl.DigitalDetailItem convertSimilarRecommend(final Context context,
                                                            final GetBrowseRecommendEntity response) {

        // A missing response or data block yields null rather than an empty section.
        if (DmmCommonUtil.isEmpty(response) ||
                DmmCommonUtil.isEmpty(response.data)) {
            return null;
        }

        // Only the similar-items list is used here; an empty or missing list also returns null.
        List<GetBrowseRecommendEntity.Data.Item> targets = response.data.similarItems;
        if (DmmCommonUtil.isEmpty(targets)) {
            return null;
        }

        DigitalDetailBrowseRecommendImpl.DigitalDetailItem item = new DigitalDetailBrowseRecommendImpl.DigitalDetailItem();
        item.items = putBrowseRecommendItem(targets);
        item.title = getString(context, R.string.digital_detail_recommend_like);
        // The titleType literal tags the section kind, and the other two methods each set their
        // own literal.
        item.titleType = "similaruser-recommend";
        return item;
    }

    /**
     * おすすめセクションを変換する（アイテム間レコメンド）.
     *
     * @param context Context
     * @param response Webから取得した生のレスポンスデータ
     * @return 変換するアイテム
     */
    public static DigitalDetailBrowseRecommendImpl.DigitalDetailItem convertItem2ItemRecommend(final Context context,
                                                              final GetBrowseRecommendEntity response) {

        if (DmmCommonUtil.isEmpty(response) ||
                DmmCommonUtil.isEmpty(response.data)) {
            return null;
        }

        // Same flow as convertSimilarRecommend, but over the item-to-item list, with its own title
        // and type.
        List<GetBrowseRecommendEntity.Data.Item> targets = response.data.itemToItemItems;
        if (DmmCommonUtil.isEmpty(targets)) {
            return null;
        }

        DigitalDetailBrowseRecommendImpl.DigitalDetailItem item = new DigitalDetailBrowseRecommendImpl.DigitalDetailItem();
        item.items = putBrowseRecommendItem(targets);
        item.title = getString(context, R.string.digital_detail_recommend_item_to_item);
        item.titleType = "item2item-recommend";
        return item;
    }

    /**
     * おすすめセクションを変換する（チェックツール）.
     *
     * @param context Context
     * @param userId ユーザID
     * @param enableRestrict 制限フラグ
     * @return 変換するアイテム
     */
    public static DigitalDetailRecommendImpl.DigitalDetailItem convertCheckHistory(final Context context,
                                                        final String userId,
                                                        final boolean enableRestrict) {
        DigitalDetailRecommendImpl.DigitalDetailItem item = new DigitalDetailRecommendImpl.DigitalDetailItem();
        // The user id goes through getUserIdWithoutEmpty before the lookup, and the third argument
        // is always true here. The section holds the cloned list, cast to a raw ArrayList, rather
        // than the list in the lookup result. An empty clone makes the method return null.
        item.items = (ArrayList) CheckContentsUtil.getCheckList(context,
                ServiceAccountUtil.getUserIdWithoutEmpty(userId), true, enableRestrict).list.clone();
        item.title = getString(context, R.string.digital_detail_recommend_check);
        item.titleType = "applocal-recommend";
        // 空の場合はnull
        return (DmmCommonUtil.isEmpty(item.items)) ? null : item;
    }

    /**
     * おすすめアイテムを詰め替える（内部用Entityへ）.
     *
     * @param targets APIレスポンスのOBジェクト
     * @return 内部実装した詰め替えオブジェクト
     */
    private static ArrayList<DigitalDetailBrowseRecommendImpl.DigitalDetailBrowseRecommendItem> putBrowseRecommendItem(
            final List<GetBrowseRecommendEntity.Data.Item> targets) {

        // Builds a new list in the same order as targets, with one item per entry; the image URL
        // comes from the API item's url field.
        ArrayList<DigitalDetailBrowseRecommendImpl.DigitalDetailBrowseRecommendItem> items = new ArrayList<>();
        for (int i = 0, l = targets.size(); i < l; i++) {
            DigitalDetailBrowseRecommendImpl.DigitalDetailBrowseRecommendItem recommendItem =
                    new DigitalDetailBrowseRecommendImpl.DigitalDetailBrowseRecommendItem();

            GetBrowseRecommendEntity.Data.Item item = targets.get(i);
            recommendItem.contentId = item.contentId;
            recommendItem.shopName = item.shopName;
            recommendItem.imageUrl = item.url;
            recommendItem.title = item.title;
            recommendItem.trackingId = item.trackingId;

            if (item.reviewScore != null) {
                // A one-character review string gives "0" for both values. Otherwise, characters
                // at indexes 1 to 4 become the score and those at 5 to 8 the count, so the string
                // must be at least nine characters long.
                recommendItem.reviewCount = (item.reviewScore.length() == 1) ? "0" : item.reviewScore.substring(5, 9);
                recommendItem.reviewScore = (item.reviewScore.length() == 1) ? "0" : item.reviewScore.substring(1, 5);
            } else {
                // A missing review string also gives "0" for both, so neither field is left null.
                recommendItem.reviewCount = "0";
                recommendItem.reviewScore = "0";
            }

            recommendItem.bookmarkScore = item.bookmarkScore;
            recommendItem.price = item.price;
            // The multiple-delivery flag comes from the item's isMultiplePrice method rather than
            // from a stored field.
            recommendItem.isMultipleDeliveryType = item.isMultiplePrice();
            recommendItem.prefix = item.prefix;

            items.add(recommendItem);
        }

        return  items;
    }

    private static String getString(final Context context, final int id) {
        return context.getString(id);
    }
}
