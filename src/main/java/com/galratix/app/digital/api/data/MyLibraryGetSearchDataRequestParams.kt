package com.galratix.app.digital.api.data

import com.google.gson.annotations.SerializedName

/**
 * 保有商品のコンテンツ情報取得
 */
data class MyLibraryGetSearchDataRequestParams(
    @SerializedName(value = "contents")
    val contentList: List<RequestContent>,
) : BaseRequestParams(apiName = "Digital_Api_MylibraryContent.getContents")
