/*
 * Shows OrientationItem rows in a RecyclerView. Each row is a holder made by
 * OrientationListViewHolder.create, and bind gives it the item and the current click listener.
 */
package com.galratix.app.digital.player.orientation

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

class OrientationListAdapter(context: Context) : ListAdapter<OrientationItem, OrientationListViewHolder>(ITEM_CALLBACK) {
    interface OnItemClickListener {
        fun onClick(item: OrientationItem)
    }

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * The listener is read at bind time, so changing it affects only rows bound afterwards.
     */
    var onItemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrientationListViewHolder {
        return OrientationListViewHolder.create(inflater, parent, false)
    }

    override fun onBindViewHolder(holder: OrientationListViewHolder, position: Int) {
        holder.bind(getItem(position), onItemClickListener)
    }

    companion object {
        /**
         * Both checks use data-class equality over all three fields. An item whose checked flag
         * differs counts as a different item, so DiffUtil removes and inserts it rather than
         * updating it in place.
         */
        private val ITEM_CALLBACK = object : DiffUtil.ItemCallback<OrientationItem>() {
            override fun areItemsTheSame(oldItem: OrientationItem, newItem: OrientationItem): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: OrientationItem, newItem: OrientationItem): Boolean {
                return oldItem == newItem
            }
        }
    }
}
