package com.galratix.app.vplayer.connection;

import java.util.List;

/**
 * Proxy API のv2版/LOD版対応 コンテンツのソート用インターフェース
 */
public interface ContentsInterface {
    /**
     * ShopNameを取り出す
     * @return shop_name
     */
    String getShopName();

    /**
     * ContentIdを取り出す
     * @return content_id
     */
    String getContentId();

    /**
     * 画像のURLを取り出す
     * @return image_url
     */
    String getImageUrl();

    /**
     * タイトルを取り出す
     * @return title
     */
    String getTitle();

    /**
     * endの値を取り出す
     * @return end
     */
    String getEnd();

    /**
     * レビュー数を文字列で取り出す
     * @return review
     */
    String getReview();

    /**
     * レビュー平均点を文字列で取り出す
     * @return grade
     */
    String getGrade();

    /**
     * リスト内のグループ名を取り出す
     * @return group_name
     */
    String getGroupName();

    /**
     * 詳細情報のリストを取り出す
     * @return subinfo
     */
    List<String> getSubinfo();


}
