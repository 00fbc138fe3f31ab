/*
 * Gson-mapped reservation notice from the content-list reply. It holds the title, IDs, content
 * type, per-device availability flags, play start and reserve-purchase details as raw strings and
 * booleans, with no logic.
 */
package com.galratix.app.vplayer.entity.connection;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetListEntityReserveNotice implements Serializable {
    // クラス一意ID
    // ************************//
    private static final long serialVersionUID = 1216553131977009162L;

    // データ部
    // ************************//
    public String title;

    // 作品コード
    @SerializedName("product_id")
    public String productId;

    // コンテンツID
    @SerializedName("content_id")
    public String contentId;

    @SerializedName("content_type")
    public String contentType;

    // 利用可能端末
    @SerializedName("andorid_flag")
    public boolean andoridFlag;

    /**
     * Stays false when the key is absent, like any unset Java boolean.
     */
    @SerializedName("iphone_flag")
    public boolean iphoneFlag;

    // 再生開始日時
    @SerializedName("play_begin")
    public String playBegin;

    // コンストラクタ
    // **********************************************************************************//
    public GetListEntityReserveNotice() {}

    // 予約購入情報
    // マイライブラリID
    @SerializedName("mylibrary_id")
    public String mylibraryId;
    // ショップ名
    @SerializedName("shop_name")
    public String shopName;

    /**
     * Kept as the raw response string; no date parsing happens here.
     */
    @SerializedName("purchase_date")
    public String purchaseDate;
}
