/*
 * Parameters of the Monthly_Api_Bookmark.getBookmarkAppOnly call; shopName goes out under the Gson
 * key shop, not shop_name.
 */
package com.galratix.app.digital.api.data

import com.google.gson.annotations.SerializedName

data class MonthlyGetBookmarkListRequestParams(
    @SerializedName("exploit_id")
    val exploitId: String,

    @SerializedName("shop")
    val shopName: String
) : BaseRequestParams(
    act = "Monthly_Api_Bookmark.getBookmarkAppOnly"
)
