/*
 * Gson turns the JSON response into these nested immutable data classes: a status block, a total
 * count and a list of purchased items, each with its own search entries. Parsing follows the
 * SerializedName keys, not the property names, so a property can be renamed freely while changing
 * a key breaks the mapping.
 */
package com.galratix.app.digital.api.data

import com.google.gson.annotations.SerializedName

/**
 * contentTotal comes from its own JSON key, and nothing here ties it to the size of purchasedList.
 */
data class GetPurchasedListAllResponse(
    @SerializedName("status") val status: Status,
    @SerializedName("content_total") val contentTotal: Int,
    @SerializedName("list_info") val purchasedList: List<PurchasedWithSearchInfo>
) {
    /**
     * filterTypeList and searchInfoList are read from JSON arrays element by element into the
     * declared types.
     */
    data class PurchasedWithSearchInfo(
        @SerializedName("mylibrary_id") val mylibraryId: Int,
        @SerializedName("title") val title: String,
        @SerializedName("content_id") val contentId: String,
        @SerializedName("product_id") val productId: String,
        @SerializedName("package_image_url") val packageImageUrl: String,
        @SerializedName("is_marking") val isMarking: Boolean,
        @SerializedName("quality_name") val qualityName: String,
        @SerializedName("viewing_text") val viewingText: String,
        @SerializedName("content_type") val contentType: String,
        @SerializedName("shop_name") val shopName: String,
        @SerializedName("is_active") val isActive: Boolean,
        @SerializedName("filter_type") val filterTypeList: List<String>,
        @SerializedName("search_info") val searchInfoList: List<SearchInfo>
    ) {
        data class SearchInfo(
            @SerializedName("word") val word: String,
            @SerializedName("ruby") val ruby: String
        )
    }

    /**
     * timeStamp and version are kept as raw strings, so no date or version parsing happens at this
     * stage.
     */
    data class Status(
        @SerializedName("code") val code: Int,
        @SerializedName("timestamp") val timeStamp: String,
        @SerializedName("version") val version: String
    )
}
