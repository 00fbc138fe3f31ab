/*
 * Holds one bitrate row. bind copies the item's label and check state into the row's CheckBox and
 * sends clicks anywhere on the row to the adapter's listener together with that item.
 */
package com.galratix.app.digital.player.bitrate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox

import androidx.recyclerview.widget.RecyclerView

import com.galratix.app.digital.player.R

class BitrateListViewHolder(
    val view: View
) : RecyclerView.ViewHolder(view) {
    /**
     * The !! throws at holder creation if the inflated row layout has no view with the checkbox
     * id.
     */
    private val checkBox: CheckBox = view.findViewById(R.id.checkbox)!!

    fun bind(item: BitrateItem, onItemClickListener: BitrateListAdapter.OnItemClickListener?) {

        checkBox.text = item.label
        checkBox.isChecked = item.checked

        // Setting the listener again on every bind means a recycled holder reports the item it
        // currently shows; with a null listener a click does nothing.
        view.setOnClickListener {
            if (onItemClickListener != null) {
                onItemClickListener.onClick(item)
            }
        }
    }

    companion object {
        /**
         * attachToRoot is passed through as the adapter gives it (false), since RecyclerView adds
         * the row view to the parent itself.
         */
        fun create(
            inflater: LayoutInflater,
            container: ViewGroup,
            attachToRoot: Boolean
        ): BitrateListViewHolder =
            BitrateListViewHolder(
                inflater.inflate(
                    R.layout.bitrate_list_item,
                    container,
                    attachToRoot
                )
            )
    }
}
