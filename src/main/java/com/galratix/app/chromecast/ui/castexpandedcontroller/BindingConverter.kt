/*
 * Stateless helpers turn playback values into display form: milliseconds become clock text, a
 * thumbnail bitmap becomes a display size, and a flag becomes a view visibility.
 */
package com.galratix.app.chromecast.ui.castexpandedcontroller

import android.content.res.Resources
import android.graphics.Bitmap
import android.util.Size
import android.view.View
import com.galratix.app.chromecast.R

object BindingConverter {

    fun convertToPositionText(positionMs: Int): String {
        // Integer division drops the sub-second remainder, so 3725000 ms gives 1:02:05 and 65000
        // ms gives 01:05 with no hour field.
        val positionSec = positionMs / 1000
        val seconds: Int = positionSec % 60
        val minutes: Int = (positionSec / 60) % 60
        val hours: Int = positionSec / 3600
        return when {
            hours > 0 -> {
                String.format("%d:%02d:%02d", hours, minutes, seconds)
            }
            else -> {
                String.format("%02d:%02d", minutes, seconds)
            }
        }
    }

    // Scales the thumbnail to the fixed seek thumbnail height, keeping its aspect ratio
    fun convertToDmmThumbnailSize(thumbnail: Bitmap, resources: Resources): Size {
        val height = resources.getDimensionPixelSize(R.dimen.player_seek_thumbnail_height)
        // Dividing as floats keeps the aspect ratio, so a 1280x720 bitmap with a 90 px dimension
        // yields 160x90.
        val width = (thumbnail.width.toFloat() / thumbnail.height * height).toInt()
        return Size(width, height)
    }

    /**
     * GONE rather than INVISIBLE, so the hidden view takes no layout space.
     */
    fun convertToSeekPositionVisibility(isLod: Boolean): Int {
        return when(isLod) {
            true -> View.VISIBLE
            else -> View.GONE
        }
    }
}
