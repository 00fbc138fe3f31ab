package com.galratix.app.vplayer.parts.store;

/**
 * Holder for one actress entry. Every field, age included, is a string.
 */
public class ActressItem {
    /**
     * 女優のデータ
     */

    // 女優のID
    public String mActressId;

    // 女優の名前
    public String mActress;

    // 女優のイメージ
    public String mActressImageUrl;

    //女優の年齢
    public String mAge;

    //コンテンツID
    public String mContentId;

}
