/*
 * Parameters for fetching a product's rate pattern list by product id, shop name and service;
 * BaseRequestParams receives the method name.
 */
package com.galratix.app.digital.api.data

import com.google.gson.annotations.SerializedName

data class GetContentRatePatternListRequestParams(
    @SerializedName("product_id") val productId: String,
    @SerializedName("shop_name") val shopName: String,
    @SerializedName("service") val service: String
) : BaseRequestParams("Digital_Api_RatePattern.getContentRatePatternListForApp")
