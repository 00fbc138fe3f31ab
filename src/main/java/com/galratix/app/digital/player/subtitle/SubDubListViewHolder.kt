/*
 * Wraps one inflated row and copies a SubDubItem's type label and checked state into its checkbox.
 * Clicks anywhere on the row view report the bound item to the adapter's listener.
 */
package com.galratix.app.digital.player.subtitle

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.galratix.app.digital.player.R

class SubDubListViewHolder(
    val view: View,
) : RecyclerView.ViewHolder(view) {
    private val checkBox: CheckBox

    init {
        // The double-bang throws at holder creation if the inflated layout has no view with this
        // id.
        checkBox = view.findViewById(R.id.checkbox)!!
    }

    fun bind(
        item: SubDubItem,
        onItemClickListener: SubDubListAdapter.OnItemClickListener?,
    ) {
        checkBox.setText(item.story.type.label)
        checkBox.isChecked = item.checked
        // The lambda captures this bound item, and each rebind replaces it, so a recycled row
        // always reports its current item.
        view.setOnClickListener { _: View? ->
            onItemClickListener?.onClick(item)
        }
    }

    companion object {
        fun create(
            inflater: LayoutInflater,
            container: ViewGroup,
            attachToRoot: Boolean,
        ): SubDubListViewHolder {
            // The adapter passes false here because RecyclerView attaches row views itself.
            val view = inflater.inflate(R.layout.subdub_list_item, container, attachToRoot)
            return SubDubListViewHolder(view)
        }
    }
}
