/*
 * Carries the cdp_id, shop and place for the user-to-item call. Unlike the other requests, it also
 * passes prefix "sp" to BaseRequestParams.
 */
package com.galratix.app.digital.api.data

import com.google.gson.annotations.SerializedName

data class MonthlyGetUserToItemRequestParams(
    @SerializedName("cdp_id")
    val cdpId: String,
    val shop: String,
    val place: String,
) : BaseRequestParams(method = "Monthly_Api_Dmmtv_Content.getMonthlyUserToItem", prefix = "sp")
