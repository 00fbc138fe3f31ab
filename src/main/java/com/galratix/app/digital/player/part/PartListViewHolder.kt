/*
 * Fills one part-list row from a PartListItem by switching between a loading spinner and the
 * thumbnail, labelling the part number, tinting the playing part and showing the progress bar. Row
 * clicks send the item bound last to the adapter's shared click lock.
 */
package com.galratix.app.digital.player.part

import android.graphics.Bitmap
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.galratix.app.digital.player.R
import com.galratix.app.digital.player.databinding.PartListItemBinding

internal class PartListViewHolder(
        private val binding: PartListItemBinding,
        private val partListItemClickLock: PartListAdapter.PartListItemClickLock
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Null until the first setItem call, so clicks on a row that has not been bound yet are
     * ignored.
     */
    private var partListItem: PartListItem? = null

    init {
        itemView.setOnClickListener {
            partListItem?.let { item -> partListItemClickLock.clickLock(item) }
        }
    }

    fun setItem(item: PartListItem) {
        partListItem = item

        setLoading(item.thumbnailState == PartListItem.ThumbnailState.LOADING)

        setPartNumber(item.partNumber, item.currentPartNumber == item.partNumber)

        // The thumbnail, the tint and the progress bar are applied only when the thumbnail is
        // LOADED.
        if (item.thumbnailState == PartListItem.ThumbnailState.LOADED) {
            setThumbnail(item.thumbnail)
            setThumbnailLight(item.currentPartNumber == item.partNumber)
            setPosition(item.position, item.duration)
        }
    }

    /**
     * Loading hides the progress bar, but not loading leaves its visibility for setPosition to
     * decide.
     */
    private fun setLoading(loading: Boolean) {
        if (loading) {
            binding.progressLoading.visibility = View.VISIBLE
            binding.imageThumbnail.visibility = View.GONE
            binding.progressPosition.visibility = View.GONE
        } else {
            binding.progressLoading.visibility = View.GONE
            binding.imageThumbnail.visibility = View.VISIBLE
        }
    }

    private fun setThumbnail(bitmap: Bitmap?) {
        binding.imageThumbnail.setImageBitmap(bitmap)
    }

    private fun setThumbnailLight(on: Boolean) {
        if (on) {
            binding.imageThumbnail.context?.let {
                binding.imageThumbnail.setColorFilter(ContextCompat.getColor(it, R.color.white_99ffffff))
            }
        } else {
            binding.imageThumbnail.clearColorFilter()
        }
    }

    private fun setPartNumber(partNumber: Int, showPlaying: Boolean) {
        // Only the part that is currently playing gets the "number - playing" label.
        binding.textPartNumber.text = if (showPlaying) {
            "$partNumber - ${itemView.resources.getText(R.string.playing)}"
        } else {
            "$partNumber"
        }
    }

    private fun setPosition(position: Long, duration: Long) {
        // A zero duration hides the bar, which also avoids dividing by zero. For example, a
        // position of 30000 with a duration of 120000 gives 25.
        if (duration == 0L) {
            binding.progressPosition.visibility = View.GONE
        } else {
            binding.progressPosition.visibility = View.VISIBLE
            binding.progressPosition.progress = (position / duration.toDouble() * 100).toInt()
        }
    }

}
