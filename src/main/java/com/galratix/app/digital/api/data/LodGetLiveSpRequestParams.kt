/*
 * Parameters for the getLiveSP call: shop, exploit ID, product and user agent, all required
 * non-null strings with no defaults.
 */
package com.galratix.app.digital.api.data

import com.google.gson.annotations.SerializedName

data class LodGetLiveSpRequestParams(
    @SerializedName("shop_name")
    val shopName: String,
    @SerializedName("exploit_id")
    val exploitId: String,
    @SerializedName("product_id")
    val productId: String,
    @SerializedName("HTTP_USER_AGENT")
    val userAgent: String
) : BaseRequestParams("Lod_Api_Live.getLiveSP")
