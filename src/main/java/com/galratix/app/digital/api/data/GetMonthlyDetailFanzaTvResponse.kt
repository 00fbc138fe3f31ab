/*
 * Holds the JSON body of a monthly detail response, parsed with Gson into one top-level data class
 * with two nested classes. Each property takes its JSON key from its @SerializedName, not from its
 * Kotlin name. The grid rows list content items.
 */
package com.galratix.app.digital.api.data

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these properties by reflection, so a key missing from the JSON can leave a non-null
 * property null at runtime; only playTime is declared nullable.
 */
data class GetMonthlyDetailFanzaTvResponse(
    @SerializedName("status")
    val status: Status,

    @SerializedName("title")
    val title: String,

    @SerializedName("package_image_url")
    val packageImageUrl: String,

    @SerializedName("cast_package_image_url")
    val castPackageImageUrl: String,

    @SerializedName("is_large_package_image")
    val isLargePackageImage: Boolean,

    @SerializedName("product_id")
    val productId: String,

    @SerializedName("content_id")
    val contentId: String,

    @SerializedName("play_time")
    val playTime: String?,

    @SerializedName("is_marking")
    val isMarking: Boolean,

    @SerializedName("shop_name")
    val shopName: String,

    @SerializedName("sample_image_list")
    val sampleImageList: List<SampleImage>,

    @SerializedName("comment")
    val comment: String,

    @SerializedName("stream_info")
    val streamInfo: StreamInfo,

    @SerializedName("article_tag_list")
    val articleTagList: List<ArticleTag>,

    @SerializedName("article_list_grid")
    val articleListGrid: List<ArticleGrid>,

    @SerializedName("is_fanzatv_plus_content")
    val isFanzatvPlusContent: Boolean,

    @SerializedName("is_fanzatv_plus_user")
    val isFanzatvPlusUser: Boolean,
) {

    /**
     * One grid row. isSeeMore reads the key "see_more_flag", so renaming the property is safe only
     * while its annotation is kept.
     */
    data class ArticleGrid(
        @SerializedName("article_name")
        val articleName: String,

        @SerializedName("article")
        val article: String,

        @SerializedName("article_id")
        val articleId: String,

        @SerializedName("see_more_flag")
        val isSeeMore: Boolean,

        @SerializedName("article_content_list")
        val articleContentList: List<ArticleContent>,
    )

    /**
     * One item in a grid row. Its own plus-content flag is separate from the top-level flag.
     */
    data class ArticleContent(
        @SerializedName("article_content_id")
        val articleContentId: String,

        @SerializedName("article_image_url")
        val articleImageUrl: String,

        @SerializedName("is_fanzatv_plus_content")
        val isFanzatvPlusContent: Boolean,
    )
}
