/*
 * Feeds lists of PreferenceItem into a RecyclerView. Each row is inflated by
 * PreferenceListViewHolder.create and then bound with its item and the current click listener. New
 * lists arrive through submitList, and DiffUtil compares the old and new items using data-class
 * equality.
 */
package com.galratix.app.digital.player.preference

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

class PreferenceListAdapter(context: Context) : ListAdapter<PreferenceItem, PreferenceListViewHolder>(ITEM_CALLBACK) {
    private val inflater = LayoutInflater.from(context)
    /**
     * Read on every bind, so rows bound before this is set keep a null listener until they are
     * rebound.
     */
    var onItemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreferenceListViewHolder {
        return PreferenceListViewHolder.create(inflater, parent, false)
    }

    override fun onBindViewHolder(holder: PreferenceListViewHolder, position: Int) {
        val entity = getItem(position)
        holder.bind(entity, onItemClickListener)
    }

    interface OnItemClickListener {
        fun onClick(item: PreferenceItem)
    }

    companion object {
        private val ITEM_CALLBACK = object : DiffUtil.ItemCallback<PreferenceItem>() {
            // Identity uses full equality, so an item whose enabled flag differs is treated as a
            // removal plus an insertion, not as an in-place change.
            override fun areItemsTheSame(oldItem: PreferenceItem, newItem: PreferenceItem): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: PreferenceItem, newItem: PreferenceItem): Boolean {
                return oldItem == newItem
            }
        }
    }
}
