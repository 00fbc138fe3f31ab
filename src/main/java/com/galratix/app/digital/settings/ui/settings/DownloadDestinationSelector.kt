/*
 * Shows a bottom sheet listing download destination ids passed in through arguments, with the
 * current one checked, and reports the tapped id to listener before dismissing. newInstance packs
 * the list and selection into a Bundle, and the two getters read them back on every access, so the
 * adapter always works from the argument values. setupDialog inflates the binding and attaches the
 * adapter, onResume sizes the window, and onDestroyView drops the binding.
 */
package com.galratix.app.digital.settings.ui.settings

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.CheckBox
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galratix.app.digital.settings.R
import com.galratix.app.digital.settings.databinding.DialogDownloadDestinationSelectorBinding
import com.galratix.app.digital.settings.databinding.ViewDownloadDestinationBinding
import com.galratix.app.digital.settings.ui.settings.bindingmodel.DownloadDestination
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class DownloadDestinationSelector : BottomSheetDialogFragment() {

    /**
     * Throws if the fragment was built without newInstance, because requireArguments fails on
     * missing arguments and the list is force-unwrapped.
     */
    val downloadDestinationList: List<Int> get() = requireArguments().getIntegerArrayList(KEY_DESTINATION_LIST)!!
    val selected: Int get() = requireArguments().getInt(KEY_SELECTED)

    /**
     * Called from a row click; when it is null, a tap only dismisses the sheet.
     */
    var listener: OnDownloadDestinationSelectedListener? = null

    /**
     * Resolved once from resources on first use, so it must not be read before the fragment is
     * attached.
     */
    private val isTablet: Boolean by lazy {
        resources.getBoolean(R.bool.isTablet)
    }
    
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = BottomSheetDialog(requireContext())
    
    /**
     * Runs on each resume and copies the current window attributes so only the width changes: a
     * fixed dimension on tablets, full width otherwise.
     */
    override fun onResume() {
        super.onResume()
        dialog?.window?.let { window: Window ->
            val layoutParams = WindowManager.LayoutParams().apply {
                copyFrom(window.attributes)
                width = if (isTablet) {
                    resources.getDimensionPixelSize(R.dimen.bottom_sheet_dialog_width_tb)
                } else {
                    ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
            window.attributes = layoutParams
        }
    }
    
    private var _binding: DialogDownloadDestinationSelectorBinding? = null
    /**
     * Throws between onDestroyView and the next setupDialog, since _binding is null then.
     */
    private val binding get() = _binding!!

    /**
     * Inflates with the activity's inflater, sets the root as the dialog content, then shows one
     * row per destination id in a vertical list.
     */
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        _binding = DialogDownloadDestinationSelectorBinding.inflate(requireActivity().layoutInflater)
        dialog.setContentView(binding.root)
        binding.downloadDestinationSelectorTitle.text = getString(R.string.download_destination_path_selector_title)
        binding.downloadDestinationList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = DownloadDestinationAdapter()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        private const val KEY_DESTINATION_LIST = "download_destination_list"
        private const val KEY_SELECTED = "selected"

        /**
         * For example newInstance(listOf(0, 1), 1) yields two rows with the second checked; the
         * list is copied into an ArrayList because putIntegerArrayList takes only that type.
         */
        fun newInstance(downloadDestinationList: List<Int>, selected: Int) = DownloadDestinationSelector().apply {
            arguments = Bundle().apply {
                putIntegerArrayList(KEY_DESTINATION_LIST, ArrayList(downloadDestinationList))
                putInt(KEY_SELECTED, selected)
            }
        }
    }

    interface OnDownloadDestinationSelectedListener {
        fun selected(selected: Int)
    }

    inner class DownloadDestinationAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return DownloadDestinationViewHolder(
                ViewDownloadDestinationBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun getItemCount(): Int {
            return downloadDestinationList.size
        }

        /**
         * The cast holds because onCreateViewHolder only ever creates
         * DownloadDestinationViewHolder.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as DownloadDestinationViewHolder).bind(downloadDestinationList[position], selected)
        }
    }

    inner class DownloadDestinationViewHolder(val binding: ViewDownloadDestinationBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val destination: CheckBox = binding.checkBox

        fun bind(destinationId: Int, selectedDestinationId: Int) {
            
            // Looks up the title by matching id in DownloadDestination; an id with no match leaves
            // the text null.
            destination.text = DownloadDestination.values().find { destinationId == it.id }?.title

            // Both branches set the checked state and the colour, so a recycled row never keeps
            // the previous row's look.
            if (destinationId == selectedDestinationId) {
                destination.apply {
                    isChecked = true
                    setTextColor(ContextCompat.getColor(context, R.color.blue_106cf8))
                }
            } else {
                destination.apply {
                    isChecked = false
                    setTextColor(ContextCompat.getColor(context, R.color.black_de000000))
                }
            }
            
            // The listener fires before dismiss, so it receives the id while the sheet is still
            // showing.
            itemView.setOnClickListener {
                listener?.selected(destinationId)
                dismiss()
            }
        }
    }
}
