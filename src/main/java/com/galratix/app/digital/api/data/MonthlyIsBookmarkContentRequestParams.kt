/*
 * Carries the exploit_id, content_id and shop_name for the bookmark check. All three are required
 * and non-null.
 */
package com.galratix.app.digital.api.data

import com.google.gson.annotations.SerializedName

data class MonthlyIsBookmarkContentRequestParams(
    @SerializedName("exploit_id")
    val exploitId: String,
    @SerializedName("content_id")
    val contentId: String,
    @SerializedName("shop_name")
    val shopName: String,
) : BaseRequestParams("Monthly_Api_Bookmark.isBookmarkContent")
