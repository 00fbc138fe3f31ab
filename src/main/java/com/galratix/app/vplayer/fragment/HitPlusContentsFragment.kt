/*
 * Shows a count label that stays hidden until setCount receives a positive count, and passes taps
 * on it to the host activity when that activity implements HitPlusContentsClickListener. The first
 * setCount call made while the tutorial preference is unset waits for the next layout pass. It
 * then opens HitPlusContentsTutorialDialogFragment with a bottom margin measured from the
 * activity's views, and stores false under the key. setCount and hide read the lateinit views, so
 * onCreateView must have run before either is called.
 */
package com.galratix.app.vplayer.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.PopupWindow
import android.widget.TextView

import androidx.fragment.app.Fragment

import app.dmm.com.androidlib.util.PreferencesUtil

import com.galratix.app.vplayer.R

import java.io.Serializable

class HitPlusContentsFragment : Fragment() {

    private lateinit var root: View
    private lateinit var countTextView: TextView
    private var mListener: HitPlusContentsClickListener? = null
    private var mPopupWindow: PopupWindow? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is kept only if the attaching context implements the interface; otherwise
        // the safe call in the click handler makes taps do nothing.
        if (context is HitPlusContentsClickListener) {
            mListener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        root = inflater.inflate(
                R.layout.hit_plus_contents_popup_window,
                container,
                false
        )
        countTextView = root.findViewById(R.id.text_counter)!!
        countTextView.setOnClickListener { mListener?.onClickHitTextClick() }
        // The label starts hidden and appears only once setCount reports a positive count.
        root.visibility = View.GONE

        return root
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so that taps arriving after detach do not reach the old host.
        mListener = null
    }

    fun setCount(count: Int) {
        // The default of true means the tutorial is scheduled whenever the key was never written.
        // The flag is cleared right after scheduling, even if the dialog later does not open
        // because the margin is zero or there is no activity.
        if (PreferencesUtil.getBoolean(context, PREFERENCE_KEY_SHOW_HIT_PLUS_TUTORIAL, true)) {
            showTutorial()
            PreferencesUtil.putBoolean(context, PREFERENCE_KEY_SHOW_HIT_PLUS_TUTORIAL, false)
        }
        // A count of 0 or below hides the view; 1234 is shown as "1,234", with grouping separators
        // from the default locale.
        root.visibility = if (count > 0) View.VISIBLE else View.GONE
        countTextView.text =
                getString(R.string.hit_plus_contents, String.format("%,d", count))
    }

    private fun showTutorial() {
        root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself first, so each scheduling opens at most one dialog
                // rather than one per layout pass.
                root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // The dialog's bottom margin is the combined height of the notice layout and the tabs.
                var marginBottom = activity?.findViewById<ViewGroup>(R.id.advance_notice_layout)?.measuredHeight ?: 0
                marginBottom += activity?.findViewById<ViewGroup>(android.R.id.tabs)?.measuredHeight ?: 0
                // If neither view is found, or both measure zero height, no dialog is shown.
                if (marginBottom > 0) {
                    val dialog = HitPlusContentsTutorialDialogFragment.Companion.newInstance(marginBottom)
                    if (activity != null) {
                        dialog.show(activity!!.supportFragmentManager, dialog.javaClass.simpleName)
                    }
                }
            }
        })
    }

    interface HitPlusContentsClickListener {
        fun onClickHitTextClick()
    }

    fun hide() {
        root.visibility = View.GONE
    }

    companion object {
        @JvmField
                val PREFERENCE_KEY_SHOW_HIT_PLUS_TUTORIAL = "show_hit_plus_tutorial"
        private val KEY_PARAMS = "params"

        /**
         * create instance.
         */
        @JvmStatic
        fun newInstance(params: HashMap<String, Any>): HitPlusContentsFragment {
            val fragment = HitPlusContentsFragment()
            val arguments = Bundle()
            // The map is stored in the fragment arguments under KEY_PARAMS; the cast succeeds
            // because HashMap implements Serializable.
            arguments.putSerializable(KEY_PARAMS, params as Serializable)
            fragment.arguments = arguments
            return fragment
        }
    }
}
