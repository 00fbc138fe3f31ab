/*
 * Renders SubDubItem values as checkbox rows and diffs each submitted list by full data-class
 * equality. Row clicks go to whichever listener is set when a row is bound.
 */
package com.galratix.app.digital.player.subtitle

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

class SubDubListAdapter(context: Context) :
    ListAdapter<SubDubItem, SubDubListViewHolder>(ITEM_CALLBACK) {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Each row captures this listener when it is bound, so replacing it affects only rows bound
     * afterwards.
     */
    var onItemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubDubListViewHolder {
        return SubDubListViewHolder.Companion.create(inflater, parent, false)
    }

    override fun onBindViewHolder(holder: SubDubListViewHolder, position: Int) {
        holder.bind(getItem(position), onItemClickListener)
    }

    fun interface OnItemClickListener {
        fun onClick(type: SubDubItem)
    }

    companion object {
        private val ITEM_CALLBACK: DiffUtil.ItemCallback<SubDubItem> =
            object : DiffUtil.ItemCallback<SubDubItem>() {
                // Comparing whole items means an item whose checked flag flips counts as a
                // different item. DiffUtil then reports a removal plus an insertion rather than a
                // change.
                override fun areItemsTheSame(
                    oldItem: SubDubItem,
                    newItem: SubDubItem,
                ): Boolean {
                    return oldItem == newItem
                }

                override fun areContentsTheSame(
                    oldItem: SubDubItem,
                    newItem: SubDubItem,
                ): Boolean {
                    return oldItem == newItem
                }
            }
    }
}
