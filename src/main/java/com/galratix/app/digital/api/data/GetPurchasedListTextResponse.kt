/*
 * Describes the JSON reply that lists purchased items: a status object plus a list of entries.
 * Gson fills each property from the snake_case key named in its SerializedName, so Kotlin names
 * can change without touching the wire format.
 */
package com.galratix.app.digital.api.data

import com.google.gson.annotations.SerializedName

data class GetPurchasedListTextResponse(
    @SerializedName("status")
    val status: Status,
    @SerializedName("list_info")
    val purchasedList: List<Purchased>
) {
    /**
     * One purchased entry. mylibraryId is read as an Int while productId is read as a String, so
     * the JSON must carry each in that form to parse.
     */
    data class Purchased(
        @SerializedName("mylibrary_id")
        val mylibraryId: Int,
        @SerializedName("title")
        val title: String,
        @SerializedName("product_id")
        val productId: String,
        @SerializedName("package_image_url")
        val packageImageUrl: String,
        @SerializedName("is_marking")
        val isMarking: Boolean,
        @SerializedName("quality_name")
        val qualityName: String,
        @SerializedName("viewing_text")
        val viewingText: String,
        @SerializedName("content_type")
        val contentType: String,
        @SerializedName("shop_name")
        val shopName: String
    )
}
