/*
 * Keeps a serializable, newest-first history of viewed detail items, capped at LIMIT entries. Both
 * setData overloads end in the item version. That version drops any earlier entry with the same
 * contentId and shopName, puts the new item at index 0 and trims the tail.
 */
package com.galratix.app.vplayer.entity.preference;

import com.galratix.app.vplayer.parts.detail.DigitalDetailRecommendImpl;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 詳細画面の閲覧履歴（新しい順）
 */
public class CheckDetailListEntity implements Serializable {
    // 保持する最大件数
    public static final int LIMIT = 21;

    /** serialVersionUID. */
    private static final long serialVersionUID = 641995574557772124L;

    /**
     * Index 0 is the most recent view; setData keeps at most one entry per contentId and shopName
     * pair.
     */
    public ArrayList<DigitalDetailRecommendImpl.DigitalDetailRecommendItem> list = new ArrayList<DigitalDetailRecommendImpl.DigitalDetailRecommendItem>();

    public void setData(DigitalDetailRecommendImpl.DigitalDetailRecommendItem item) {
        // 配列に既にデータがあるか探索
        // あった場合は削除（削除後、以降のデータはズレるのでループ中断
        int size = list.size();
        for (int index = 0; index < size; index++) {
            DigitalDetailRecommendImpl.DigitalDetailRecommendItem target = list.get(index);
            // A match needs both keys equal, so the same contentId from a different shop is kept
            // as a separate entry.
            if (target.contentId.equals(item.contentId) && target.shopName.equals(item.shopName)) {
                list.remove(index);
                break;
            }
        }

        // 配列に新しいデータを先頭に挿入
        list.add(0, item);

        // LIMIT件を超える場合は末尾を削除
        if (list.size() > LIMIT) {
            // Each call adds one item, so one removal is enough: 21 stored entries plus a new one
            // make 22, and removing index 21 leaves 21.
            list.remove(LIMIT);
        }
    }

    /**
     * The website is stored as shopName, so items built here match stored items by the same key
     * pair as the item overload.
     */
    public void setData(String contentId, String website, String imageUrl) {
        DigitalDetailRecommendImpl.DigitalDetailRecommendItem item = new DigitalDetailRecommendImpl.DigitalDetailRecommendItem();
        item.contentId = contentId;
        item.shopName = website;
        item.imageUrl = imageUrl;
        setData(item);
    }
}
