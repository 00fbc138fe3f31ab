/*
 * Requests marking status for a whole list of products in one call, sent under the JSON key
 * product_ids alongside one exploit id.
 */
package com.galratix.app.digital.api.data

import com.google.gson.annotations.SerializedName

data class GetMarkingRequestParams(
    @SerializedName("exploit_id") val exploitId: String,
    @SerializedName("product_ids") val productId: List<String>
) : BaseRequestParams("Digital_Api_Mylibrary.getMarkingStatus")
