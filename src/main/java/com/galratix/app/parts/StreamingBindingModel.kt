/*
 * Row data for a streaming part with an optional bitrate label.
 */
package com.galratix.app.parts

data class StreamingBindingModel(
    val partNumber: Int,
    val bitrate: Int,
    val bitrateText: String? = null,
    val isEnabled: Boolean = true
) : PartBindingModel
