/*
 * Identifies requested content by product id, bitrate and part number.
 */
package com.galratix.app.download

data class RequestContent(
    val productId: String,
    val bitrate: Int,
    val part: Int
)
