/*
 * Parameters of the Monthly_Api_Bookmark.deleteBookmark call; create derives item_info from a
 * content id and a shop.
 */
package com.galratix.app.digital.api.data

import com.google.gson.annotations.SerializedName

data class MonthlyDeleteBookmarkRequestParams(
    @SerializedName("exploit_id")
    val exploitId: String,

    @SerializedName("item_info")
    val itemInfo: String,

    @SerializedName("shop_name")
    val shopName: String
) : BaseRequestParams(
    act = "Monthly_Api_Bookmark.deleteBookmark"
) {
    companion object {
        /**
         * Joins the two with a dot, so contentId c1 and shopName s give itemInfo c1.s, and
         * shopName is also sent on its own.
         */
        fun create(exploitId: String, contentId: String, shopName: String): MonthlyDeleteBookmarkRequestParams {
            return MonthlyDeleteBookmarkRequestParams(
                exploitId = exploitId,
                itemInfo = contentId + "." + shopName,
                shopName = shopName
            )
        }
    }
}
