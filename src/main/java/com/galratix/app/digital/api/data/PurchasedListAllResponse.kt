package com.galratix.app.digital.api.data

import com.google.gson.annotations.SerializedName

/**
 * 購入済みリスト全ての取得APIレスポンス
 * @param status 取得ステータス
 * @param contentTotal コンテンツの合計件数
 * @param list コンテンツ詳細情報
 */
data class PurchasedListAllResponse(
    @SerializedName("status")
    val status: Status,
    @SerializedName("content_total")
    val contentTotal: Int,
    @SerializedName("list")
    val list: List<PurchaseItemSearchInfo>
) {
    /**
     * コンテンツ詳細情報
     */
    data class PurchaseItemSearchInfo(
        /**
         * 商品ID
         */
        @SerializedName("product_id")
        val productId: String,
        /**
         * コンテンツID
         */
        @SerializedName("content_id")
        val contentId: String,
        /**
         * 購入ID
         */
        @SerializedName("mylibrary_id")
        val mylibraryId: Int,
        /**
         * タイトル
         */
        @SerializedName("title")
        val title: String,
        /**
         * タイトル読み仮名
         */
        @SerializedName("title_ruby")
        val titleRuby: String?,
        /**
         * 購入日時
         */
        @SerializedName("purchased_date")
        val purchasedDate: String,
        /**
         * 配信開始日時
         */
        @SerializedName("delivery_begin")
        val deliveryBegin: String?,
        /**
         * ライブ配信開始日時
         */
        @SerializedName("live_begin")
        val liveBegin: String?,
        /**
         * ライブ配信バスケット期間
         */
        @SerializedName("basket_period")
        val basketPeriod: String?,
        /**
         * ストリーミング期限
         */
        @SerializedName("streaming_expire")
        val streamingExpire: String?,
        /**
         * ダウンロード期限
         */
        @SerializedName("download_expire")
        val downloadExpire: String?,
        /**
         * 共通期限
         */
        @SerializedName("expire")
        val expire: String,
        /**
         * パッケージ画像URL
         */
        @SerializedName("package_image_url")
        val packageImageUrl: String,
        /**
         * マーキングフラグ
         */
        @SerializedName("is_marking")
        val isMarking: Boolean,
        /**
         * 品質表示名
         */
        @SerializedName("quality_name")
        val qualityName: String,
        /**
         * 商品カテゴリー
         */
        @SerializedName("content_type")
        val contentType: String,
        /**
         * フロア
         */
        @SerializedName("floor")
        val floor: String,
        /**
         * 女優
         */
        @SerializedName("actor")
        val actor: List<SearchItemInfo>,
        /**
         * AV女優
         */
        @SerializedName("actress")
        val actress: List<SearchItemInfo>,
        /**
         * 男優
         */
        @SerializedName("histrion")
        val histrion: List<SearchItemInfo>,
        /**
         * メンバー
         */
        @SerializedName("member")
        val member: List<SearchItemInfo>,
        /**
         * シリーズ
         */
        @SerializedName("series")
        val series: SearchItemInfo?,
        /**
         * ジャンル
         */
        @SerializedName("genre")
        val genre: List<SearchItemInfo>,
        /**
         * メーカー
         */
        @SerializedName("maker")
        val maker: SearchItemInfo?,
        /**
         *レーベル
         */
        @SerializedName("label")
        val label: SearchItemInfo?
    )

    /**
     * 関連アイテム情報
     */
    data class SearchItemInfo(
        /**
         * ID
         */
        @SerializedName("id")
        val id: Int,
        /**
         * 名称
         */
        @SerializedName("name")
        val name: String,
        /**
         * 読み仮名
         */
        @SerializedName("ruby")
        val ruby: String,
        /**
         * カテゴリー名
         */
        @SerializedName("category_name")
        val categoryName: String?
    )
}
