/*
 * Holds the three Gson-keyed fields of the Monthly_Api_Bookmark.addBookmark call, passing its act
 * name up to BaseRequestParams.
 */
package com.galratix.app.digital.api.data

import com.google.gson.annotations.SerializedName

data class MonthlyAddBookmarkRequestParams(
    @SerializedName("exploit_id")
    val exploitId: String,

    @SerializedName("content_id")
    val contentId: String,

    @SerializedName("shop_name")
    val shopName: String
) : BaseRequestParams(
    act = "Monthly_Api_Bookmark.addBookmark"
)
