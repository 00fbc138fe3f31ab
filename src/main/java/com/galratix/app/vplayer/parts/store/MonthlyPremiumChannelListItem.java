package com.galratix.app.vplayer.parts.store;

/**
 * 月額プレミアムチャンネルデータクラス
 */
public class MonthlyPremiumChannelListItem {

    /**
     * 定額コンテンツのタイトル名
     */
    public String mServiceNameJa;

    /**
     * 定額コンテンツ一覧表示へページ遷移時に必要
     */
    public String mShop;
}
