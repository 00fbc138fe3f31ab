package com.galratix.app.digital.api.data

import com.google.gson.annotations.SerializedName

/**
 * コンテンツ詳細APIリクエスト内容
 */
data class RequestContent(
    /**
     * コンテンツID
     */
    @SerializedName("content_id")
    val contentId: String,
    /**
     * ショップ名
     */
    @SerializedName("shop_name")
    val shopName: String
)
