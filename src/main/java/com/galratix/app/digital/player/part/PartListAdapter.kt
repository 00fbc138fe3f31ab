/*
 * Shows a fixed-size row for each PartListItem and diffs the list by part number, so a submitted
 * list updates only the rows that changed. Each row's size is computed from the screen width and
 * resource dimensions. Binding an item whose thumbnail is NOT_LOADED asks the load listener to
 * fetch it. Clicks from every view holder pass through one shared click lock, which forwards a
 * single click and then blocks further clicks until the listener calls back the unlock function it
 * received.
 */
package com.galratix.app.digital.player.part

import android.util.Size
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.MainThread
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.galratix.app.digital.player.R
import com.galratix.app.digital.player.databinding.PartListItemBinding
import com.galratix.app.vplayer.utility.ConvertUtil
import java.util.concurrent.atomic.AtomicBoolean

internal class PartListAdapter(
        private val onPartThumbnailLoadStartListener: OnPartThumbnailLoadStartListener,
        private val onPartListItemClickListener: OnPartListItemClickListener
) : ListAdapter<PartListItem, PartListViewHolder>(ITEM_CALLBACK) {

    /**
     * Every view holder shares this one lock, so while one click is pending, clicks on all rows
     * are dropped.
     */
    private val partListItemClickLock = PartListItemClickLock(onPartListItemClickListener)

    interface OnPartThumbnailLoadStartListener {
        fun onPartThumbnailLoadStart(partListItem: PartListItem)
    }

    interface OnPartListItemClickListener {
        /**
         * The implementer must call unlockClick when it is done with the click; until then every
         * later click is ignored.
         */
        fun onPartListItemClick(partListItem: PartListItem, unlockClick: () -> Unit)
    }

    // Lets only one click through until the listener calls back to unlock
    class PartListItemClickLock(
            private val listener: OnPartListItemClickListener
    ) {

        private val lock = AtomicBoolean(false)

        fun clickLock(item: PartListItem) {
            // Only the call that flips the flag from false to true reaches the listener; a click
            // that arrives while the lock is held gets false and does nothing.
            if (lock.compareAndSet(false, true)) {
                listener.onPartListItemClick(item, ::unlockClick)
            }
        }

        @MainThread
        private fun unlockClick() {
            lock.set(false)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PartListViewHolder {
        val binding = PartListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        // Every row gets the same size, recomputed from the parent's resources each time a holder
        // is created.
        val size = calcItemSize(parent)
        binding.root.layoutParams
                .apply {
                    width = size.width
                    height = size.height
                }.also {
                    // Assigning the changed params back to the view makes it lay out again at the
                    // new width and height.
                    binding.root.layoutParams = it
                }

        return PartListViewHolder(binding, partListItemClickLock)
    }

    override fun onBindViewHolder(holder: PartListViewHolder, position: Int) {
        val item = getItem(position)
        holder.setItem(item)

        // A load is requested only for NOT_LOADED items, so rebinding an item already marked
        // LOADING or LOADED does not start another load.
        if (item.thumbnailState == PartListItem.ThumbnailState.NOT_LOADED) {
            onPartThumbnailLoadStartListener.onPartThumbnailLoadStart(item)
        }
    }

    private fun calcItemSize(parent: ViewGroup): Size {
        val res = parent.resources
        val screenWidthPx = ConvertUtil.dpToPx(parent.context, res.configuration.screenWidthDp)

        val baseThumbnailWidth = res.getDimension(R.dimen.player_part_thumbnail_base_width)
        val thumbnailAspectRatio = res.getDimension(R.dimen.player_part_thumbnail_base_height) / baseThumbnailWidth
        val thumbnailMarginHorizontal = res.getDimension(R.dimen.player_part_thumbnail_margin_horizontal)
        val entireDisplayItemNum = res.getInteger(R.integer.player_part_list_entire_display_item_num)

        val baseListWidth = res.getDimension(R.dimen.player_part_list_base_width)
        val partialBaseThumbnailWidth = res.getDimension(R.dimen.player_part_thumbnail_partial_base_width)
        val partialThumbnailWidth = partialBaseThumbnailWidth / baseListWidth * screenWidthPx

        // The screen width is converted from dp to px, while getDimension already returns px. For
        // example, a 1080 px screen, a partial width of 40 on a base list width of 360 (giving
        // 120), and a margin of 8 leave 1080 - 128 = 952. With 4 items this gives 238 - 16 = 222
        // px wide, and a 90/160 aspect ratio gives a height of 124 after truncation.
        val totalSpaceHorizontal = (screenWidthPx - (partialThumbnailWidth + thumbnailMarginHorizontal))

        val width = (totalSpaceHorizontal / entireDisplayItemNum) - (thumbnailMarginHorizontal * 2)
        val height = width * thumbnailAspectRatio

        return Size(width.toInt(), height.toInt())
    }

    companion object {

        private val ITEM_CALLBACK = object : DiffUtil.ItemCallback<PartListItem>() {
            override fun areItemsTheSame(oldItem: PartListItem, newItem: PartListItem): Boolean {
                // The part number is what identifies an item across lists.
                return oldItem.partNumber == newItem.partNumber
            }

            // Two items have the same contents when their partNumber and thumbnailState match; no
            // other field is compared.
            override fun areContentsTheSame(oldItem: PartListItem, newItem: PartListItem): Boolean {
                return oldItem.partNumber == newItem.partNumber
                        && oldItem.thumbnailState == newItem.thumbnailState
            }
        }
    }

}
