/*
 * Shows DownloadBindingModel rows in a RecyclerView. submitList replaces the whole list and
 * redraws every row. updateItem replaces one row. When none of the three status flags changed, it
 * sends an UPDATE_TEXT payload so only the size text is rebound. Any other payload, or none, leads
 * to a full bind.
 */
package com.galratix.app.parts

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galratix.app.common.R

class DownloadListAdapter(
    context: Context,
    private val onClickListener: (View, Int, PartBindingModel) -> Unit
) : RecyclerView.Adapter<DownloadViewHolder>() {

    private val inflater = LayoutInflater.from(context)
    private var itemList = mutableListOf<DownloadBindingModel>()

    fun submitList(list: List<DownloadBindingModel>) {
        // Copies the caller's list, so later edits to it don't affect the adapter until it is
        // submitted again.
        itemList = list.toMutableList()
        notifyDataSetChanged()
    }

    fun updateItem(position: Int, newItem: DownloadBindingModel) {
        // An out-of-range position is ignored and nothing is notified.
        val currentItem = itemList.getOrNull(position) ?: return
        itemList[position] = newItem
        val payload = createPayload(currentItem, newItem)
        notifyItemChanged(position, payload)
    }

    //状態が変わらなければサイズ表示だけ更新する
    private fun createPayload(currentItem: DownloadBindingModel, newItem: DownloadBindingModel): Any? {
        // Any status flag change returns null, forcing a full bind. For example, isDownloading
        // going from false to true must swap the icon, not just the text.
        if (currentItem.isEnqueued != newItem.isEnqueued) {
            return null
        }
        if (currentItem.isDownloading != newItem.isDownloading) {
            return null
        }
        if (currentItem.isSuccess != newItem.isSuccess) {
            return null
        }
        return UPDATE_TEXT
    }

    fun getItem(position: Int) = itemList.getOrNull(position)

    override fun getItemCount(): Int = itemList.size

    override fun onBindViewHolder(holder: DownloadViewHolder, position: Int) {
        // The non-null assertion holds because RecyclerView only binds positions below
        // getItemCount.
        holder.bind(position, getItem(position)!!)
    }

    override fun onBindViewHolder(holder: DownloadViewHolder, position: Int, payloads: MutableList<Any>) {
        // Only the first payload is checked; an empty list gives null and falls through to a full
        // bind.
        val payload = payloads.firstOrNull()
        when (payload) {
            UPDATE_TEXT -> {
                holder.updateSizeText(getItem(position)!!)
            }
            else -> onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DownloadViewHolder {
        val view = inflater.inflate(R.layout.item_download_view, parent, false)
        return DownloadViewHolder(view, onClickListener)
    }
}

/**
 * Payload marker compared by value in the when branch of the partial bind.
 */
private const val UPDATE_TEXT = 1
