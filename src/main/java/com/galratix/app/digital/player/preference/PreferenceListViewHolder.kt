/*
 * Holds one preference row's label and icon views and fills them from a PreferenceItem. Most kinds
 * show their plain label string. PLAYER_SPEED formats its label with the speed read from
 * PlayerSpeedPreference at bind time, so a changed speed appears only after the row is rebound.
 */
package com.galratix.app.digital.player.preference

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galratix.app.digital.player.R
import com.galratix.app.digital.player.playspeed.PlayerSpeedPreference

class PreferenceListViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    /**
     * The non-null assertion fails at construction if the inflated layout lacks this view.
     */
    private val label: TextView = view.findViewById(R.id.label)!!
    private val icon: ImageView = view.findViewById(R.id.icon)!!

    fun bind(item: PreferenceItem, onItemClickListener: PreferenceListAdapter.OnItemClickListener?) {
        // This when expression must cover every PreferenceType, so adding a constant requires a
        // branch here before the code compiles.
        label.text = when (item.type) {
            PreferenceType.ORIENTATION, PreferenceType.BITRATE, PreferenceType.SUBTITLE ->
                view.context.getString(item.type.label)
            PreferenceType.PLAYER_SPEED ->
                view.context.getString(
                    item.type.label,
                    PlayerSpeedPreference.getPlayerSpeed(view.context).toString()
                )
        }
        icon.setImageResource(item.type.icon)
        // Accessibility services announce the icon with the same text as the label.
        icon.contentDescription = label.text
        view.isEnabled = item.enabled
        // The lambda captures the item as bound, so the callback receives that exact instance.
        view.setOnClickListener { onItemClickListener?.onClick(item) }
    }

    companion object {
        fun create(inflater: LayoutInflater, container: ViewGroup, attachToRoot: Boolean)
            = PreferenceListViewHolder(inflater.inflate(R.layout.preference_list_item, container, attachToRoot))
    }
}
