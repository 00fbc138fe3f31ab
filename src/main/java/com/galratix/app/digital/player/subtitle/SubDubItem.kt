/*
 * Pairs a story with a mutable checked flag for list display.
 */
package com.galratix.app.digital.player.subtitle

data class SubDubItem(
    val story: Story,
    var checked: Boolean,
)
