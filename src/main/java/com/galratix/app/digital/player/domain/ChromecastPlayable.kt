/*
 * Holds what is needed to cast one playable item, with optional content id, stage-live flag and
 * image.
 */
package com.galratix.app.digital.player.domain

import com.galratix.app.digital.domain.ContentId
import com.galratix.app.digital.domain.ProductId
import org.json.JSONObject

data class ChromecastPlayable(
    val productId: ProductId,
    val part: String,
    val uri: String,
    val title: String,
    val isMonthly: Boolean,
    val customJsonData: JSONObject,
    val position : Long,
    val contentId: ContentId? = null,
    val isStageLive: Boolean? = null,
    val imageUrl: String? = null
) {
    /**
     * An empty uri marks the item as not playable; no other field is checked.
     */
    fun isForbidden(): Boolean = uri.isEmpty()
}
