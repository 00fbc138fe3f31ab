/*
 * Resizes grid items so whole cells fill the RecyclerView's width. On the first getItemOffsets
 * call it measures the usable width, sets the GridLayoutManager's span count to the number of
 * minSize cells that fit, and derives one item width. It then writes that width into every item's
 * layout params. The computation runs once, so later width changes are not picked up, and the
 * offsets themselves stay zero.
 */
package com.galratix.app.parts

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

import androidx.annotation.DimenRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class FitItemDecoration(context: Context, @DimenRes minSizeId: Int, @DimenRes sideMarginId: Int) :
    RecyclerView.ItemDecoration() {

    private val minSize = context.resources.getDimensionPixelSize(minSizeId)
    private val sideMargin = context.resources.getDimensionPixelSize(sideMarginId)

    private var isInit = false
    private var itemSize = 0
    private var parentSize = 0

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Measurement happens on the first decorated item, when the RecyclerView and its layout
        // manager already have a width.
        if (!isInit) {
            initParams(parent)
            isInit = true
        }

        (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // Reassigning layoutParams makes the view request a new layout with the new width.
            width = itemSize
            view.layoutParams = this
        }
    }

    private fun initParams(parent: RecyclerView) {
        val layoutManager = parent.layoutManager as GridLayoutManager? ?: return
        if (parentSize == 0) {
            val marginSize =
                (parent.layoutParams as ViewGroup.MarginLayoutParams).let { it.marginStart + it.marginEnd }
            val paddingSize = parent.paddingStart + parent.paddingEnd
            val measuredSize = layoutManager.width
            // Only the padding is subtracted; the measured width already excludes the margin.
            parentSize = measuredSize - when {
                marginSize != 0 && paddingSize == 0 -> 0
                marginSize == 0 && paddingSize != 0 -> paddingSize
                else -> paddingSize
            }
        } else {
            val paddingSize = parent.paddingStart + parent.paddingEnd
            val measuredSize = parent.width
            parentSize = measuredSize - paddingSize
        }
        if (itemSize == 0) {
            // For example, parentSize 1048 and minSize 300 give a span count of 3 (1048 / 300 =
            // 3.49, truncated).
            layoutManager.spanCount = calculateSpanCount()
            itemSize = calculateItemSize(layoutManager.spanCount)
        }
    }

    ///リストの横幅に対して、アイテムが何個取れるかを返します
    private fun calculateSpanCount(): Int = (parentSize / minSize.toFloat()).toInt()

    /**
     * Continuing the example with sideMargin 8: (1048 − 24) / 3 = 341.33, truncated to 341. Pixels
     * left over from truncation go unused.
     */
    private fun calculateItemSize(spanCount: Int): Int =
        ((parentSize - (sideMargin * spanCount)) / spanCount.toFloat()).toInt()
}
