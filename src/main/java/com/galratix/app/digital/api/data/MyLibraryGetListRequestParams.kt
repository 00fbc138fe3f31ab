package com.galratix.app.digital.api.data

import com.google.gson.annotations.SerializedName

/**
 * 保有商品一覧取得
 */
data class MyLibraryGetListRequestParams(
    @SerializedName(value = "exploit_id")
    val exploitId: String,

    @SerializedName(value = "site")
    val site: String? = null,

    @SerializedName(value = "page")
    val pageNum: Int = 1,

    @SerializedName(value = "limit")
    val limit: Int,

    @SerializedName(value = "last_mylibrary_id")
    val lastMyLibraryId: String? = null,

    @SerializedName(value = "sort")
    val sort: String = "asc",

    @SerializedName(value = "marking")
    val isMarking: String = "0",

    @SerializedName(value = "vr_view_flag")
    val isVrVisible: Int = 1,

    @SerializedName(value = "all_get_app_flag")
    val isFetchAll: Boolean = false,
) : BaseRequestParams(apiName = "Digital_Api_v2_Mylibrary.getList")
