/*
 * Row holder for the orientation list. create inflates the item layout, and bind puts the item's
 * label and checked state on its CheckBox and forwards clicks on the row to the given listener.
 */
package com.galratix.app.digital.player.orientation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.galratix.app.digital.player.R

/**
 * [OrientationListAdapter] が保持するViewHolder。
 */
class OrientationListViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    companion object {
        fun create(inflater: LayoutInflater, container: ViewGroup, attachToRoot: Boolean): OrientationListViewHolder {
            val view = inflater.inflate(R.layout.orientation_list_item, container, attachToRoot)
            return OrientationListViewHolder(view)
        }
    }

    /**
     * The layout must contain a view with id checkbox, or construction throws.
     */
    private val checkBox: CheckBox = view.findViewById<CheckBox>(R.id.checkbox)!!

    fun bind(item: OrientationItem, onItemClickListener: OrientationListAdapter.OnItemClickListener?) {
        checkBox.setText(item.label)
        checkBox.isChecked = item.checked
        // The click listener is replaced on every bind, so a recycled row reports the item it was
        // bound to last.
        view.setOnClickListener {
            onItemClickListener?.onClick(item)
        }
    }
}
