/*
 * A bottom-sheet dialog fragment that opens fully expanded as soon as it is shown and relays show,
 * dismiss and configuration-change events to an optional OnDialogListener. The listener can be set
 * through the public property or through setOnDialogListener, and it receives the live Dialog each
 * time.
 */
package com.galratix.app.digital.player.base

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.widget.FrameLayout

import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class FullOpenBottomSheetDialogFragment : BottomSheetDialogFragment() {

    var listener: OnDialogListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The expansion happens in the show listener because the sheet view and its behavior
            // are only laid out once the dialog is shown. skipCollapsed makes the sheet go
            // straight to hidden when it is dragged down, instead of stopping at the collapsed
            // height.
            setOnShowListener { _ ->
                (this as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let {
                    BottomSheetBehavior.from(it).apply {
                        state = BottomSheetBehavior.STATE_EXPANDED
                        skipCollapsed = true
                    }
                }
                // Runs after the state change, so the listener sees a sheet that has already been
                // told to expand.
                listener?.onShow(this)
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismiss(dialog as Dialog)
    }

    fun setOnDialogListener(listener: OnDialogListener) {
        this.listener = listener
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Nothing is forwarded when the fragment currently has no dialog, for example before
        // onCreateDialog or after it has been torn down.
        dialog?.let {
            listener?.onConfigurationChange(it)
        }
    }

    interface OnDialogListener {
        fun onShow(dialog: Dialog)
        fun onDismiss(dialog: Dialog)
        fun onConfigurationChange(dialog: Dialog)
    }
}
