/*
 * Spinner that calls its item-selected listener even when the position set is the one already
 * selected.
 */
package com.galratix.app.vplayer.parts.store

import android.content.Context
import android.util.AttributeSet
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatSpinner
import com.galratix.app.vplayer.R

class TvDeviceSpinner : AppCompatSpinner {
    @JvmOverloads
    constructor(
            context: Context,
            attr: AttributeSet? = null,
            defStyleAttr: Int = R.attr.spinnerStyle)
            : super(context, attr, defStyleAttr)

    // Re-selecting the current position still notifies the listener
    override fun setSelection(position: Int) {
        // Read before super.setSelection, because afterwards selectedItemPosition already equals
        // position and the comparison would always be true.
        var isSame = position == selectedItemPosition
        super.setSelection(position)
        // A changed position is left to the base class to report, so the listener is called once
        // either way.
        if (isSame) {
            onItemSelectedListener?.let {
                it.onItemSelected(this, this.selectedView, position, this.selectedItemId)
            }
        }
    }

}
