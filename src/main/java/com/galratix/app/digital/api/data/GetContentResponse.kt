/*
 * Gson model for one content item's reply: status, adult flag, content and product ids, quality
 * display name, shop name, title and package image URL, all declared non-null in Kotlin.
 */
package com.galratix.app.digital.api.data

import com.google.gson.annotations.SerializedName

data class GetContentResponse(
    @SerializedName("status") val status: Status,
    @SerializedName("adult_flag") val adultFlag: Boolean,
    @SerializedName("content_id") val contentId: String,
    @SerializedName("product_id") val productId: String,
    @SerializedName("quality_display_name") val qualityDisplayName: String,
    @SerializedName("shop_name") val shopName: String,
    @SerializedName("title") val title: String,
    @SerializedName("package_image_url") val packageImageUrl: String
)
