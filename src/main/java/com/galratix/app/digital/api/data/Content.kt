/*
 * Serializable model holding content and product ids plus a Detail, read from snake_case JSON
 * keys.
 */
package com.galratix.app.digital.api.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Content(
    @SerializedName("content_id") val contentId: String,
    @SerializedName("product_id") val productId: String,
    val detail: Detail
):Serializable
