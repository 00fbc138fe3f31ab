/*
 * Binds a StreamingBindingModel to a streaming part row, which shows the part number and an
 * optional bitrate label that shrinks the play icon. Items that are not enabled are dimmed and
 * disabled. A tap starts two playback latency traces and then passes the view, position and item
 * to the listener.
 */
package com.galratix.app.parts

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galratix.app.common.R
import com.galratix.app.digital.perf.PerformanceMonitor
import com.google.android.material.textview.MaterialTextView

class StreamingViewHolder(
    itemView: View,
    val listener: ((View, Int, PartBindingModel) -> Unit)? = null
) :
    RecyclerView.ViewHolder(itemView) {
    private val partTextView: MaterialTextView = itemView.findViewById(R.id.part_text)!!
    private val playImageView: ImageView = itemView.findViewById(R.id.status_image)!!
    private val bitrateTextView: TextView = itemView.findViewById(R.id.bitrate_text)!!
    /**
     * Captured from the inflated layout before any shrink, so restorePlayImage can return a
     * recycled row to its original icon size.
     */
    private val playImageWidth = playImageView.layoutParams.width
    private val playImageHeight = playImageView.layoutParams.height
    fun bind(position: Int, item: StreamingBindingModel) {
        partTextView.text = item.partNumber.toString()
        // Each branch resets both the label visibility and the icon size, because a recycled
        // holder may still show the previous item's state.
        item.bitrateText?.run {
            bitrateTextView.visibility = View.VISIBLE
            bitrateTextView.text = this
            shrinkPlayImage()
        } ?: run {
            bitrateTextView.visibility = View.GONE
            restorePlayImage()
        }
        if (!item.isEnabled) {
            turnDisableOn()
        } else {
            turnDisableOff()
        }
        // Position is captured at bind time, so the listener receives the index from the most
        // recent bind.
        itemView.setOnClickListener {
            PerformanceMonitor.startTraceLatencyGetStreamUrl(
                isMonthly = false,
                playbackAction = PerformanceMonitor.PlaybackAction.PLAYBACK_FROM_DETAIL
            )
            PerformanceMonitor.startTraceLatencyPlayback(
                isMonthly = false,
                playbackAction = PerformanceMonitor.PlaybackAction.PLAYBACK_FROM_DETAIL
            )
            listener?.invoke(itemView, position, item)
        }
    }

    private fun shrinkPlayImage() {
        // Leaves the icon size unchanged if the context or its resources are null.
        val size =
            itemView.context?.resources?.getDimensionPixelSize(R.dimen.play_image_size_with_text)
                ?: return
        val layoutParams = playImageView.layoutParams
        layoutParams.width = size
        layoutParams.height = size
        playImageView.layoutParams = layoutParams
    }

    private fun restorePlayImage() {
        val layoutParams = playImageView.layoutParams
        layoutParams.width = playImageWidth
        layoutParams.height = playImageHeight
        playImageView.layoutParams = layoutParams
    }

    private fun turnDisableOff() {
        partTextView.alpha = 1F
        bitrateTextView.alpha = 1F
        playImageView.alpha = 1F
        itemView.isEnabled = true
        itemView.isClickable = true
    }

    /**
     * Dims the row's three views to a quarter opacity and disables the row view.
     */
    private fun turnDisableOn() {
        partTextView.alpha = 0.25F
        bitrateTextView.alpha = 0.25F
        playImageView.alpha = 0.25F
        itemView.isEnabled = false
        itemView.isClickable = false
    }
}
