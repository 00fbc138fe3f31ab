/*
 * Global layout listener that ignores passes while the image still has zero measured width or
 * height, then unregisters itself and runs the action once.
 */
package com.galratix.app.digital.purchased.ui.detail

import android.view.ViewTreeObserver
import android.widget.ImageView

internal class MeasuredLayoutListener(private val view: ImageView, private val observer: ViewTreeObserver, private val action: () -> Unit): ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {

        if (this.view.measuredWidth > 0 && this.view.measuredHeight > 0) {

            //画像のレイアウトが定まったのでイベント解除
            this.observer.removeOnGlobalLayoutListener(this)
            this.action.invoke()
        }
    }
}
