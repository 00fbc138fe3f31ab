/*
 * Holds one queued title from a waiting-list check, with identifiers, dates, shop name and
 * per-platform flags mapped by Gson from snake_case keys.
 */
package com.galratix.app.movieplayer.entity.connection;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 順番待ちの作品確認
 */
public class GetListEntityReserveNotice implements Serializable{
    private static final long serialVersionUID = 1216553131977009162L;

    /** コンテンツID */
    @SerializedName("content_id")
    public String contentId;

    /** mylibrary_id */
    @SerializedName("mylibrary_id")
    public String mylibraryId;

    /** content_type */
    @SerializedName("content_type")
    public String contentType;

    /** Title */
    @SerializedName("title")
    public String title;

    /** 購入日 */
    @SerializedName("purchase_date")
    public String purchaseDate;

    /** 再生開始期限 */
    @SerializedName("play_begin")
    public String playBegin;

    /** 商品ID */
    @SerializedName("product_id")
    public String productId;

    /** 商品名 */
    @SerializedName("shop_name")
    public String shopName;

    /**
     * The key is matched exactly as spelled; a response using a different spelling leaves this
     * flag false.
     */
    @SerializedName("andorid_flag")
    public boolean andoridFlag;

    @SerializedName("iphone_flag")
    public boolean iphoneFlag;
}
