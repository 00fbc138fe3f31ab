/*
 * Groups a list of Article entries under one article_item label.
 */
package com.galratix.app.digital.api.data

import com.google.gson.annotations.SerializedName

data class ArticleTag(
    @SerializedName("article_item") val articleItem: String,
    @SerializedName("article_list") val articleList: List<Article>
)
