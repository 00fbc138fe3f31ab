package com.galratix.app.digital.api.data

import com.google.gson.annotations.SerializedName

/**
 * 商品情報（保有商品）取得
 */
data class MyLibraryGetDetailRequestParams(
    @SerializedName(value = "exploit_id")
    val exploitId: String,

    @SerializedName(value = "product_id")
    val productId: String,

    @SerializedName(value = "shop_name")
    val shopName: String,

    @SerializedName(value = "mylibrary_id")
    val myLibraryId: Int,
) : BaseRequestParams(apiName = "Digital_Api_Mylibrary.getDetail")
