/*
 * Parameters of the getMonthlyItemToItem call; shop and place keep their own names as keys, and sp
 * goes positionally to BaseRequestParams.
 */
package com.galratix.app.digital.api.data

import com.google.gson.annotations.SerializedName

data class MonthlyGetItemToItemRequestParams(
    @SerializedName("content_id")
    val contentId: String,
    val shop: String,
    val place: String
) : BaseRequestParams(
    act = "Monthly_Api_Dmmtv_Content.getMonthlyItemToItem",
    "sp"
)
