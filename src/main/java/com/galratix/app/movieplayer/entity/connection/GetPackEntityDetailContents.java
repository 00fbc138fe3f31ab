/*
 * Maps one child item of a pack response, an element of GetPackEntity.Data.detail, from JSON
 * through Gson; it holds only fields and has no behavior.
 */
package com.galratix.app.movieplayer.entity.connection;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetPackEntityDetailContents implements Serializable {


    /**
     * serialVersionUID.
     */
    private static final long serialVersionUID = 5182970853208223924L;

    /** 品番. */
    @SerializedName("content_id")
    public String contentId;

    /** コンテンツタイプ. */
    @SerializedName("content_type")
    public String contentType;

    /** 商品名. */
    @SerializedName("title")
    public String title;

    /** ショップ名. */
    @SerializedName("shop_name")
    public String shopName;

    /** 権利表記. */
    public String copyright;

    /** 作品パート数. */
    @SerializedName("counter")
    public int partNo;

    /** 商品ID. */
    @SerializedName("product_id")
    public String productId;

    /** 配信方式. */
    @SerializedName("rate_pattern")
    public GetListEntityContents.Contents.RatePattern ratePattern;



}
