/*
 * Maps the parent item of a pack response, GetPackEntity.Data.parent, with its identifiers, rate
 * pattern and the purchase, expiry and playback window values. All times are kept as raw strings;
 * nothing here parses or compares them.
 */
package com.galratix.app.movieplayer.entity.connection;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetPackEntityParentContents implements Serializable  {

    /**
     * serialVersionUID.
     */
    private static final long serialVersionUID = 8179414224400637887L;

    /** 品番. */
    @SerializedName("content_id")
    public String contentId;

    /** 購入済み詳細の商品ID. */
    @SerializedName("product_id")
    public String productId;

    /** 購入済み詳細の商品名（パッケージタイトル）. */
    @SerializedName("title")
    public String title;

    /** コンテンツタイプ. */
    @SerializedName("content_type")
    public String contentType;

    /** 配信方式. */
    @SerializedName("rate_pattern")
    public GetListEntityContents.Contents.RatePattern ratePattern;

    /** 現在時刻. */
    @SerializedName("current_time")
    public String currentTime;

    /** 権利表記. */
    public String copyright;

    /** 購入日時. */
    @SerializedName("purchase_date")
    public String purchaseDate;

    /** 有効期限. */
    public String expire;

    /** ストリーミング再生開始日時. */
    @SerializedName("play_begin")
    public String playBegin;

    /** ダウンロード可能開始日時. */
    public String begin;

    /** ダウンロード可能終了日時. */
    public String end;

    /** パッケージ画像URL. */
    @SerializedName("package_image_url")
    public String packageImageUrl;

    /** shop_name. */
    @SerializedName("shop_name")
    public String shopName;

    /** stream_expire. */
    @SerializedName("stream_expire")
    public String streamExpire;

    /** download_expire. */
    @SerializedName("download_expire")
    public String downloadExpire;

}
