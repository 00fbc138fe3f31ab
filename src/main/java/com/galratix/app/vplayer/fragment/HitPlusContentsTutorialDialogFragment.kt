/*
 * Shows a tutorial balloon as a full-screen, transparent dialog, with bold text in the middle of
 * its description. newInstance stores the bottom margin in the arguments, onCreateDialog reads it
 * to lift the main layout above the caller's bars, and onStart stretches the window and hides the
 * status bar. Tapping outside the dialog, or tapping the parent of the main layout, dismisses it.
 */
package com.galratix.app.vplayer.fragment

import android.app.Dialog
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment

import com.galratix.app.vplayer.R

class HitPlusContentsTutorialDialogFragment : DialogFragment() {

    companion object {
        private const val KEY_MARGIN_BOTTOM = "margin_bottom"

        /**
         * create instance of HitPlusContentsTutorialDialogFragment.
         */
        @JvmStatic
        fun newInstance(marginBottom: Int): HitPlusContentsTutorialDialogFragment {
            val fragment = HitPlusContentsTutorialDialogFragment()
            val arguments = Bundle()
            arguments.putInt(KEY_MARGIN_BOTTOM, marginBottom)
            fragment.arguments = arguments
            return fragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without an activity, the default DialogFragment dialog is returned, with none of the
        // tutorial content.
        if (activity == null) {
            return super.onCreateDialog(savedInstanceState)
        }
        val dialog = Dialog(activity!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.hit_plus_contents_popup_tutorial)
        val layout = dialog.findViewById<ConstraintLayout>(R.id.main_layout)!!
        var params = layout.layoutParams
        if (params is ViewGroup.MarginLayoutParams) {
            // arguments!! requires creation through newInstance; getInt gives 0 if the key is
            // absent.
            params.bottomMargin = arguments!!.getInt(KEY_MARGIN_BOTTOM)
        } else {
            params = null
        }
        layout.layoutParams = params
        val balloonTextView = dialog.findViewById<TextView>(R.id.text_balloon)!!
        setText(balloonTextView)
        dialog.setCanceledOnTouchOutside(true)
        (layout.parent as? View)?.setOnClickListener { dismiss() }
        isCancelable = true
        return dialog
    }

    private fun setText(tv: TextView) {
        val builder = SpannableStringBuilder(
                getString(R.string.hit_plus_description_start)
        )
        // The bold span covers exactly the middle string. For example, a 10-character start and a
        // 5-character middle give a span from 10 to 15, and EXCLUSIVE_EXCLUSIVE keeps the appended
        // end text from turning bold.
        val boldStart = builder.length
        builder.append(getString(R.string.hit_plus_description_middle))
        builder.setSpan(StyleSpan(Typeface.BOLD), boldStart, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(getString(R.string.hit_plus_description_end))
        tv.text = builder
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            if (VERSION.SDK_INT >= VERSION_CODES.R) {
                window.insetsController?.hide(WindowInsets.Type.statusBars())
            } else {
                window.setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
            }
            // A transparent background plus a match-parent size lets the dialog cover the whole
            // screen, so only the layout's own content is visible.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }
}
