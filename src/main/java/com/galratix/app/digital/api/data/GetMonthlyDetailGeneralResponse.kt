/*
 * Describes the JSON body of a monthly detail response, which Gson turns into objects by matching
 * each SerializedName key to a property. The top-level object holds the title, image URLs, IDs,
 * flags and text, plus lists of nested items. Each grid entry in turn holds its own list of image
 * and ID pairs.
 */
package com.galratix.app.digital.api.data

import com.google.gson.annotations.SerializedName

/**
 * Gson sets fields by reflection, so a key missing from the JSON can leave even a non-null
 * property null. Only playTime and viewingText are declared nullable.
 */
data class GetMonthlyDetailGeneralResponse(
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
    @SerializedName("viewing_text")
    val viewingText: String?,
    @SerializedName("sample_image_list")
    val sampleImageList: List<SampleImage>,
    @SerializedName("comment")
    val comment: String,
    @SerializedName("stream_info")
    val streamInfo: StreamInfo,
    @SerializedName("article_tag_list")
    val articleTagList: List<ArticleTag>,
    @SerializedName("article_list_grid")
    val articleGridList: List<ArticleGrid>,
) {

    /**
     * The "see_more_flag" key is read into isSeeMore.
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
     * Each entry pairs an image URL with a content ID.
     */
    data class ArticleContent(
        @SerializedName("article_image_url")
        val articleImageUrl: String,
        @SerializedName("article_content_id")
        val articleContentId: String,
    )
}
