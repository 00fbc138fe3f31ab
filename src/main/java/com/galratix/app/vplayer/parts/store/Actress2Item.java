package com.galratix.app.vplayer.parts.store;

/**
 * Holder for one ranked actress. Every field, rank and product count included, is a string.
 */
public class Actress2Item {
    /**
     * 女優のデータ
     */

    // ランキング順位
    public String mRealRank;

    // 女優のID
    public String mActressId;

    // 女優の名前
    public String mActress;

    // 女優の画像
    public String mActressImageUrl;

    // 女優の名前ルビ
    public String mActressRuby;

    // 作品数
    public String mProductCount;

}
