/*
 * A RecyclerView list adapter for BitrateItem rows. It creates holders from one shared inflater
 * and hands each holder its item and the current click listener at bind time.
 */
package com.galratix.app.digital.player.bitrate

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

class BitrateListAdapter(context: Context) : ListAdapter<BitrateItem, BitrateListViewHolder>(
    ITEM_CALLBACK
) {
    private val inflater = context.let { LayoutInflater.from(it) }
    var onItemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BitrateListViewHolder.create(inflater, parent, false)

    override fun onBindViewHolder(holder: BitrateListViewHolder, position: Int) {
        val item = getItem(position)
        // The listener is read on every bind, so a listener that is set or changed after rows
        // exist only takes effect on rows bound afterwards.
        holder.bind(item, onItemClickListener)
    }

    interface OnItemClickListener {
        fun onClick(item: BitrateItem)
    }

    companion object {
        private val ITEM_CALLBACK = object : DiffUtil.ItemCallback<BitrateItem>() {
            // Both checks compare all four fields of the data class. Two items that differ only in
            // checked therefore count as different items, and DiffUtil removes and re-inserts that
            // row instead of rebinding it in place.
            override fun areItemsTheSame(oldItem: BitrateItem, newItem: BitrateItem): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: BitrateItem, newItem: BitrateItem): Boolean {
                return oldItem == newItem
            }
        }
    }
}
