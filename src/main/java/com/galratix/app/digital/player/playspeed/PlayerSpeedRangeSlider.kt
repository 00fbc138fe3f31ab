/*
 * Extends the Material RangeSlider to hide its built-in ticks and draw round points in their
 * place. After normal drawing it reads, by reflection, the tick positions the base slider stores
 * and draws them with a paint sized from a dimension resource and colored from the tick tint.
 */
package com.galratix.app.digital.player.playspeed

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import com.galratix.app.digital.player.R
import com.google.android.material.slider.RangeSlider

/**
 * 再生速度スライダー
 */
class PlayerSpeedRangeSlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0
) : RangeSlider(context, attrs, defStyleAttr) {
    private val ticksPaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = resources.getDimensionPixelSize(R.dimen.player_speed_thumb_stroke_size).toFloat()
        color = getTicksColor()
    }

    init {
        setTickVisible(false)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The lookup climbs exactly two classes from the runtime class, so it depends on this
        // class directly extending RangeSlider; a non-array value draws nothing extra.
        val tickCoordinatesField = this.javaClass
            .superclass.superclass /* BaseSlider::class.java*/
            .getDeclaredField("ticksCoordinates")
        tickCoordinatesField.isAccessible = true
        (tickCoordinatesField.get(this) as? FloatArray)?.also {
            drawTicks(canvas, it)
        }
    }

    private fun getTicksColor(): Int {
        val ticksTintList = tickActiveTintList
        // Falls back to the active tick tint when reading tickTintList throws.
        val tintList: ColorStateList = kotlin.runCatching { tickTintList }.getOrElse { ticksTintList }
        return tintList.getColorForState(drawableState, tintList.defaultColor)
    }

    private fun drawTicks(canvas: Canvas, tickCoordinates: FloatArray) {
        canvas.drawPoints(tickCoordinates, 0, tickCoordinates.size, ticksPaint)
    }
}
