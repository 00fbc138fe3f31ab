/*
 * Describes a stream's part count, its product id and the qualities it can be viewed in.
 */
package com.galratix.app.digital.api.data

import com.google.gson.annotations.SerializedName

data class StreamInfo(
    @SerializedName("total_part")
    val totalPart: Int,
    @SerializedName("stream_product_id")
    val streamProductId: String,
    @SerializedName("viewing_quality_list")
    val viewingQualityList: List<Quality>
) {
    /**
     * Pairs a numeric quality value with the name shown for it.
     */
    data class Quality(
        @SerializedName("quality")
        val quality: Int,
        @SerializedName("quality_display_name")
        val displayName: String
    )
}
