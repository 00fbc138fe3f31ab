/*
 * Builds a styled title CharSequence from the plain text. An icon image span is prepended for each
 * quality flag that is set, and a colored text prefix is added when isReserved is set. Because
 * each addition goes in at index 0, later insertions end up further left, giving the order:
 * prefix, ic_4k_cast, ic_hq, ic_hd, then the text. FitImageSpan scales each icon to textViewHeight
 * and overrides measuring and drawing so the icon sits vertically centered on the text.
 */
package com.galratix.app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan

import com.galratix.app.common.R

class TitleTextDecorator(
    val context: Context,
    val text: String,
    val textViewHeight: Int,
    private val isReserved: Boolean = false,
    private val isHd: Boolean = false,
    private val isHq: Boolean = false,
    private val is4kCast: Boolean = false
) {

    fun decorate(): CharSequence {
        return SpannableStringBuilder().also {
            it.append(text)
            if (isHd) {
                it.insertDrawableIcon(R.drawable.ic_hd)
            }
            if (isHq) {
                it.insertDrawableIcon(R.drawable.ic_hq)
            }
            if (is4kCast) {
                it.insertDrawableIcon(R.drawable.ic_4k_cast)
            }
            if (isReserved) {
                it.insert(0, "【予約】")
                // The prefix is inserted at index 0 and is four characters long, so the span 0..4
                // covers exactly that prefix. EXCLUSIVE_EXCLUSIVE keeps text later inserted at
                // either edge uncolored.
                it.setSpan(ForegroundColorSpan(Color.parseColor("#CC0000")), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    private fun SpannableStringBuilder.insertDrawableIcon(iconResId: Int) {
        // Only the first of the two spaces gets the image span, so the second remains a visible
        // gap between the icon and whatever follows.
        this.insert(0, "  ")

        // A missing drawable throws instead of leaving an unstyled space.
        context.getDrawable(iconResId)?.let {
            this.setSpan(FitImageSpan.newInstance(it, textViewHeight), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } ?: run {
            throw IllegalStateException("resource id is invalid!!!")
        }
    }

    /**
     * ImageSpan that scales the drawable to the given height and centers it vertically on the text.
     */
    class FitImageSpan private constructor(drawable: Drawable) : ImageSpan(drawable) {

        companion object {
            /**
             * The bounds are set before construction because ImageSpan measures and draws from the
             * drawable's bounds.
             */
            fun newInstance(drawable: Drawable, height: Int) =
                FitImageSpan(drawable.apply { FitImageSpan.resize(this, height) })

            private fun resize(drawable: Drawable, height: Int) {
                // The width keeps the aspect ratio through float division. Example: a 48x24 icon
                // at height 36 becomes 72x36.
                drawable.setBounds(
                    0,
                    0,
                    (drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight * height).toInt(),
                    height
                )
            }
        }

        override fun getSize(
            paint: Paint,
            text: CharSequence,
            start: Int,
            end: Int,
            fontMetricsInt: Paint.FontMetricsInt?
        ): Int {

            // When fontMetricsInt is given, the line's ascent and descent are widened to fit the
            // image, centered on the font's midpoint. Example: ascent -28 and descent 8 give
            // fontSize 36 and centerY -10. A 36-pixel image then yields ascent -28 and descent 8.
            // The returned width is bounds.right, since left is 0.
            drawable.bounds.also { bounds ->
                fontMetricsInt?.also { destFontMetrics ->
                    val tmpFontMetricsInt = paint.fontMetricsInt
                    val fontSize = tmpFontMetricsInt.descent - tmpFontMetricsInt.ascent
                    val imageSize = bounds.bottom - bounds.top
                    val centerY = tmpFontMetricsInt.ascent + fontSize / 2

                    destFontMetrics.ascent = centerY - imageSize / 2
                    destFontMetrics.top = destFontMetrics.ascent
                    destFontMetrics.bottom = centerY + imageSize / 2
                    destFontMetrics.descent = destFontMetrics.bottom
                }

                return bounds.right
            }
        }

        override fun draw(
            canvas: Canvas,
            text: CharSequence,
            start: Int,
            end: Int,
            x: Float,
            top: Int,
            y: Int,
            bottom: Int,
            paint: Paint
        ) {
            // Saving and restoring around the translate keeps the shift from affecting anything
            // drawn after this span.
            canvas.save()

            val fontSize = paint.fontMetricsInt.let { it.descent - it.ascent }
            val imageSize = drawable.bounds.let { it.bottom - it.top }

            // vertical-align center
            val transY = (y + paint.fontMetricsInt.descent - fontSize / 2 - imageSize / 2).toFloat()

            canvas.translate(x, transY)

            drawable.draw(canvas)
            canvas.restore()
        }
    }
}
