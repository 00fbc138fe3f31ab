/*
 * Carries exploit, library and product ids with a result flag, and passes a fixed string to
 * BaseRequestParams.
 */
package com.galratix.app.digital.api.data

import com.google.gson.annotations.SerializedName

/**
 * A caller that leaves out isGetResult gets true for it.
 */
data class UpdateMarkingRequestParams(
    @SerializedName("exploit_id")
    val exploitId: String,
    @SerializedName("mylibrary_id")
    val myLibraryId: Int,
    @SerializedName("product_id")
    val productId: String,
    @SerializedName("get_result_status")
    val isGetResult: Boolean = true
) : BaseRequestParams("Digital_Api_Mylibrary.updateMarking")
