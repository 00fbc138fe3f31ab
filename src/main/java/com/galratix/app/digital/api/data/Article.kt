/*
 * Gson model of one article, mapping its snake_case JSON keys to three strings.
 */
package com.galratix.app.digital.api.data

import com.google.gson.annotations.SerializedName

data class Article(
    @SerializedName("article_name") val articleName: String,
    @SerializedName("article") val article: String,
    @SerializedName("article_id") val articleId: String,
)
