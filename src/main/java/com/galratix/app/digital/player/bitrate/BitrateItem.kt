/*
 * One selectable bitrate row, with its display label and check state.
 */
package com.galratix.app.digital.player.bitrate

data class BitrateItem(
    val id: Int,
    val bitrate: Int,
    val label: String,
    var checked: Boolean
)
