/*
 * Treats the receiver as dp and returns pixels for the system display density; the Int form
 * truncates.
 */
package com.galratix.app.extensions

import android.content.res.Resources
import android.util.TypedValue

val Float.toDp: Float
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics
    )

val Int.toDp: Int
    get() = this.toFloat().toDp.toInt()
