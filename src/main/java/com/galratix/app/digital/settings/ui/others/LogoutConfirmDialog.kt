/*
 * Log-out confirmation dialog, shown as a plain AppCompatDialog on tablets and as a bottom sheet
 * on phones. The content view is inflated and wired in setupDialog. The OK button runs
 * onPositiveButtonClickListener and then dismisses; cancel only dismisses. onResume sets the
 * window width: a fixed dimension on tablets and full width on phones. The binding lives from
 * setupDialog until onDestroyView.
 */
package com.galratix.app.digital.settings.ui.others

import android.app.Dialog
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import com.galratix.app.digital.settings.R
import com.galratix.app.digital.settings.databinding.DialogLogoutConfirmBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

internal class LogoutConfirmDialog : BottomSheetDialogFragment() {
    fun interface OnButtonClickListener {
        fun onClick()
    }

    /**
     * Set by the caller before the user taps OK; while null, OK just dismisses the dialog.
     */
    var onPositiveButtonClickListener: OnButtonClickListener? = null
    private var _binding: DialogLogoutConfirmBinding? = null
    /**
     * Valid only between setupDialog and onDestroyView; reading it outside that span throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Lazy because resources can be read only once the fragment is attached; onCreateDialog and
     * onResume both read it.
     */
    private val isTablet by lazy { resources.getBoolean(R.bool.isTablet) }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return if (isTablet) {
            AppCompatDialog(requireContext())
        } else {
            BottomSheetDialog(requireContext())
        }
    }

    /**
     * Width is set here because the dialog window exists by now; copying the current attributes
     * keeps every other window parameter.
     */
    override fun onResume() {
        super.onResume()
        // Without a dialog or window there is nothing to size, so the method returns.
        val window = dialog?.window ?: return
        val layoutParams = WindowManager.LayoutParams().apply {
            copyFrom(window.attributes)
            width = if (isTablet) {
                resources.getDimensionPixelSize(R.dimen.logout_confirm_dialog_width_tb)
            } else {
                WindowManager.LayoutParams.MATCH_PARENT
            }
        }
        window.attributes = layoutParams
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        _binding = DialogLogoutConfirmBinding.inflate(requireActivity().layoutInflater)
        dialog.setContentView(binding.root)
        binding.okButton.setOnClickListener {
            // The listener runs before dismiss, so it still sees the dialog as showing.
            onPositiveButtonClickListener?.onClick()
            dismiss()
        }
        binding.cancelButton.setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
