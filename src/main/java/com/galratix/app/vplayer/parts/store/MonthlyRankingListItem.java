package com.galratix.app.vplayer.parts.store;

/**
 * レイアウトに当たるデータクラス
 */
public class MonthlyRankingListItem {

    /**
     * 作品ID
     */
    public String mContentId;

    /**
     * 作品画像URL(左側のパッケージ画像)
     */
    public String mPackageImageUrl;

    /**
     * 作品タイトル
     */
    public String mTitle;

    /**
     * 作品情報
     */
    public String mInfo;

    /**
     * 定額ランキング順位
     */
    public int mRealRank;

    /**
     * FANZAプラス対象（定額）
     */
    public boolean mIsFanzaPlusLimited = false;
}
