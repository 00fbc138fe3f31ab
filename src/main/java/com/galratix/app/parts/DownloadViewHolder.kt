/*
 * Binds one download row: part number, size text, a status icon sized by whether the download
 * succeeded, and a progress spinner shown in place of the icon while the part is queued.
 * updateSizeText is public so the adapter can refresh just the text for progress-only changes.
 */
package com.galratix.app.parts

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.galratix.app.common.R

class DownloadViewHolder(
    view: View,
    val listener: ((View, Int, PartBindingModel) -> Unit)? = null
) : RecyclerView.ViewHolder(view) {

    /**
     * Each lookup asserts non-null, so a layout missing one of these ids fails when the holder is
     * constructed.
     */
    private val partTextView: TextView = itemView.findViewById(R.id.part_text)!!
    private val statusImage: ImageView = itemView.findViewById(R.id.status_image)!!
    private val progressBar: ProgressBar = itemView.findViewById(R.id.enqueue_progress)!!
    private val sizeTextView: TextView = itemView.findViewById(R.id.size_text)!!

    fun bind(position: Int, item: DownloadBindingModel) {
        partTextView.text = item.partNumber.toString()

        updateSizeText(item)

        //ステータスに応じて表示する画像を変える
        val resId = when {
            // Order matters: a downloading item shows the stop icon even if isSuccess is also set.
            item.isDownloading -> R.drawable.ic_stop_blue_24dp
            item.isSuccess -> R.drawable.ic_play_btn
            else -> R.drawable.ic_download_blue_24dp
        }
        statusImage.setImageResource(resId)
        statusImage.layoutParams = changePlayImageSize(statusImage, item.isSuccess)

        //ダウンロード開始待ちの時はステータス画像をプログレスに変える
        if (item.isEnqueued) {
            // INVISIBLE rather than GONE keeps the icon's space, so the row doesn't shift when the
            // spinner appears.
            statusImage.visibility = View.INVISIBLE
            progressBar.visibility = View.VISIBLE
        } else {
            statusImage.visibility = View.VISIBLE
            progressBar.visibility = View.INVISIBLE
        }

        itemView.setOnClickListener {
            // Captures the position and item from this bind. A text-only payload update does not
            // replace them.
            listener?.invoke(itemView, position, item)
        }
    }

    private fun changePlayImageSize(playImageView: ImageView, isSuccess: Boolean) =
        playImageView.layoutParams.apply {
            // If the context or resources are null, return@apply leaves the current width and
            // height unchanged.
            val size = itemView.context?.resources?.run {
                when (isSuccess) {
                    true -> getDimensionPixelSize(R.dimen.play_image_size)
                    false -> getDimensionPixelSize(R.dimen.download_image_size)
                }
            } ?: return@apply
            width = size
            height = size
        }

    /**
     * Returns the size TextView.
     */
    fun updateSizeText(item: DownloadBindingModel) = sizeTextView.also {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            sizeTextView.setFallbackLineSpacing(false)
        }
        //進捗がサイズを超えないようにする
        if (item.progress > item.downloadSize) {
            // Clamps the model itself, not just the shown text. For example, progress 120 with
            // downloadSize 100 becomes 100.
            item.progress = item.downloadSize
        }
        // Idle rows show the approximate size after 約. Queued or downloading rows show progress
        // over the exact size.
        it.text = when (item.isDownloading || item.isEnqueued) {
            false -> "約${itemView.context.getString(R.string.format_download_size, item.aboutDownloadSize)}"
            true -> "${item.progress}/${itemView.context.getString(R.string.format_download_size, item.downloadSize)}"
        }

        // Completed downloads hide the size entirely.
        it.visibility = if (item.isSuccess) View.GONE else View.VISIBLE
    }
}
