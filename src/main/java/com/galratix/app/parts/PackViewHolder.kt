/*
 * Binds a PackBindingModel to a pack row, showing an optional part label above the title, and
 * reports taps to the shared listener with the bound position and item.
 */
package com.galratix.app.parts

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galratix.app.common.R

class PackViewHolder(
    view: View,
    val listener: ((View, Int, PartBindingModel) -> Unit)? = null
) : RecyclerView.ViewHolder(view) {
    private val partText: TextView = itemView.findViewById(R.id.part_text)!!
    private val titleText: TextView = itemView.findViewById(R.id.title_text)!!
    fun bind(position: Int, item: PackBindingModel) {
        // Both branches set visibility because a recycled holder keeps whatever state its previous
        // item left behind.
        if (item.displayPartText.isEmpty()) {
            partText.visibility = View.GONE
        } else {
            partText.visibility = View.VISIBLE
            partText.text = item.displayPartText
        }
        titleText.text = item.title
        itemView.setOnClickListener {
            listener?.invoke(itemView, position, item)
        }
    }
}
