/*
 * Turns one GetListEntityContents record from the list API into a simple serializable row, or
 * builds the same row from explicit values. The first constructor copies fields from
 * entity.contents, derives hasHD through checkHd and derives isMarking from the marking string.
 * The second constructor takes known values and leaves purchaseDate null and hasHD false.
 */
package com.galratix.app.movieplayer.entity.connection;

import com.galratix.app.common.DmmCommonUtil;

import java.io.Serializable;

/**
 * コンテンツリスト
 */
public class ContentListModel implements Serializable {

    private static final long serialVersionUID = 2716170896001669132L;

    // 視聴ID
    public int mylibraryId;
    // 商品ID
    public String productId;
    // ショップ名
    public String shopName;
    public String packageImageUrl;
    // HDマーク表示判定
    public boolean hasHD;
    // 作品名
    public String title;
    // ブックマーク
    public boolean isMarking;
    // 購入日
    public String purchaseDate;

    public ContentListModel(GetListEntityContents entity) {

        // When DmmCommonUtil.isEmpty flags the entity or its contents, no field is assigned, so
        // every field keeps its Java default of 0, null or false.
        if (!DmmCommonUtil.isEmpty(entity)) {
            // コンテンツ情報
            if (!DmmCommonUtil.isEmpty(entity.contents)) {
                mylibraryId = entity.contents.mylibraryId;
                purchaseDate = entity.contents.purchaseDate;
                productId = entity.contents.productId;
                shopName = entity.contents.shopName;
                packageImageUrl = entity.contents.packageImageUrl;
                hasHD = checkHd(entity.contents);
                title = entity.contents.title;
                // Only the exact string "1" sets the mark; "0", "true" or a null marking all give
                // false.
                isMarking = entity.contents.marking == null || !entity.contents.marking.equals("1") ? false : true;
            }
        }
    }

    public ContentListModel(int mylibraryId, String productId, String shopName,
            String packageImageUrl, String title, boolean isMarking) {
        this.mylibraryId = mylibraryId;
        this.productId = productId;
        this.shopName = shopName;
        this.packageImageUrl = packageImageUrl;
        this.title = title;
        this.isMarking = isMarking;
    }

    /**
     * HDフラグの取得
     * 
     * @param data
     * @return
     */
    private boolean checkHd(GetListEntityContents.Contents data) {
        // Either ratePattern flag is enough, so spHddl false with spHdst true still returns true;
        // if data or ratePattern is flagged empty, the result is false.
        if (!DmmCommonUtil.isEmpty(data) && !DmmCommonUtil.isEmpty(data.ratePattern)) {
            // HDかSTかどっちか
            return data.ratePattern.spHddl || data.ratePattern.spHdst;
        }
        return false;
    }
}
