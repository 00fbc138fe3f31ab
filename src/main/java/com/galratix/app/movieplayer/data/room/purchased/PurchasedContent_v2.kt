package com.galratix.app.movieplayer.data.room.purchased

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 所持作品でキャッシュするモデルクラス
 */

@Entity(tableName = "purchased_content_v2")
data class PurchasedContent_v2(
    // 購入商品の一意のID
    @PrimaryKey
    @ColumnInfo(name = "my_library_id")
    var mylibraryId: Int,

    // 所持作品のタイトル
    @ColumnInfo(name = "title")
    var title: String,

    // 所持作品のコンテントID
    @ColumnInfo(name = "content_id")
    var contentId: String,

    // 所持作品の商品ID
    @ColumnInfo(name = "product_id")
    var productId: String,

    // 所持作品のパッケージ画像URL
    @ColumnInfo(name = "package_image_url")
    var packageImageUrl: String,

    // お気に入りフラグ
    @ColumnInfo(name = "is_marking")
    var isMarking: Boolean,

    // 画質名
    @ColumnInfo(name = "quality_name")
    var qualityName: String,

    // 視聴期限テキスト
    @ColumnInfo(name = "viewing_text")
    var viewingText: String,

    // 所持作品の種別
    @ColumnInfo(name = "content_type")
    var contentType: String,

    // 所持作品のショップ名
    @ColumnInfo(name = "shop_name")
    var shopName: String,

    // 画面に出さない作品ではtrue
    @ColumnInfo(name = "is_no_display")
    var isNoDisplay: Boolean,

    // 有効な作品ではtrue
    @ColumnInfo(name = "is_active")
    var isActive: Boolean,

    // 成人向け作品フラグ
    @ColumnInfo(name = "is_adult")
    var isAdult: Boolean,

    // VR作品フラグ
    @ColumnInfo(name = "is_vr")
    var isVr: Boolean,

    // アイドル作品フラグ
    @ColumnInfo(name = "is_idol")
    var isIdol: Boolean,

    @ColumnInfo(name = "words")
    var words: String,
)
