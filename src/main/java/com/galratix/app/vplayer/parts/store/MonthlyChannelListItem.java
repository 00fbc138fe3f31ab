package com.galratix.app.vplayer.parts.store;

/**
 * 月額ストアチャンネルリスト画面の1項目分のレイアウト
 */

public class MonthlyChannelListItem {

    /**
     * 作品画像URL(左側のパッケージ画像)
     */
    public String mPackageImageUrl;

    /**
     * 作品タイトル
     */
    public String mTitle;

    /**
     * 作品レヴューコメント(ピックアップコメント)
     */
    public String mReview;

    /**
     * 作品情報
     */
    public String mInfo;

    /**
     * 作品予告動画URL(sample_movieタグ内のurl値)
     */
    public String mLitevideoUrl;

    /**
     * 作品ID
     */
    public String mContentId;

    /**
     * 商品発売日
     */
    public String mDate;

    /**
     * 定額送信コードのsp samle movieにて動画有りの場合true ない場合false
     */
    public boolean mSpSampleMovieFlag;
}
