/*
 * Holds one selectable screen-orientation option: the orientation, its label string resource id,
 * and a mutable checked flag.
 */
package com.galratix.app.digital.player.orientation

import com.galratix.app.player.model.ActivityOrientationFree

data class OrientationItem(
    val orientation: ActivityOrientationFree.Orientation,
    val label: Int,
    var checked: Boolean,
)
