/*
 * Bottom sheet that lists download qualities, checks the row whose downloadQuality equals
 * selectedQuality and reports row taps to a listener. The fragment supplies its own SelectorDialog
 * so the sheet window gets a fixed width. It fills the title and list in onCreateView and drops
 * the binding in onDestroyView. The listener is handed to the adapter when the view is created, so
 * setOnQualitySelectedListener must be called before that for taps to be reported. A tap only
 * calls the listener; nothing here dismisses the sheet or moves the check.
 */
package com.galratix.app.digital.purchased.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galratix.app.digital.purchased.R
import com.galratix.app.digital.purchased.databinding.BottomSheetRowBinding
import com.galratix.app.digital.purchased.databinding.BottomSheetViewBinding
import com.galratix.app.digital.purchased.ui.dialog.bindingmodel.QualityBindingModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class QualitySelector(
    private val qualityBindingModelList: List<QualityBindingModel>,
    private val selectedQuality: Int,
) : BottomSheetDialogFragment() {

    private var _binding: BottomSheetViewBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private var listener: OnQualitySelectedListener? = null

    override fun getTheme(): Int {
        return R.style.QualitySelectorDialogTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // theme here comes from getTheme, so the dialog uses QualitySelectorDialogTheme.
        return QualitySelector.SelectorDialog(requireContext(), theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = BottomSheetViewBinding.inflate(requireActivity().layoutInflater)

        binding.bottomSheetTitle.text = getString(R.string.quality_selector_title)
        binding.bottomSheetList.let {
            it.layoutManager = LinearLayoutManager(it.context)
            // The adapter keeps the listener it gets at this moment, so a later
            // setOnQualitySelectedListener call does not reach rows that already exist.
            it.adapter = QualityAdapter(qualityBindingModelList, selectedQuality, listener)
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the view reference once the view is gone, so the fragment stops holding the
        // destroyed view hierarchy.
        _binding = null
    }

    fun setOnQualitySelectedListener(listener: OnQualitySelectedListener?) {
        this.listener = listener
    }

    private class QualityAdapter(
        private val qualityBindingModelList: List<QualityBindingModel>,
        private val selectedQuality: Int,
        private val listener: OnQualitySelectedListener?,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = BottomSheetRowBinding.inflate(inflater, parent, false)

            return QualityViewHolder(binding, listener)
        }

        override fun getItemCount(): Int = qualityBindingModelList.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because onCreateViewHolder creates only QualityViewHolder instances.
            val boundViewHolder = holder as QualityViewHolder
            val bindingModel = qualityBindingModelList[position]
            boundViewHolder.bind(bindingModel, selectedQuality)
        }
    }

    private class QualityViewHolder(
        val binding: BottomSheetRowBinding,
        private val listener: OnQualitySelectedListener?,
    ) : RecyclerView.ViewHolder(binding.root) {
        private val qualityCheck = binding.qualityCheck

        fun bind(quality: QualityBindingModel, selectedQuality: Int) {
            qualityCheck.text = quality.displayedQuality
            // Both branches set the checked state and the text color, because a recycled holder
            // keeps whatever the previous row left.
            if (quality.downloadQuality == selectedQuality) {
                qualityCheck.isChecked = true
                qualityCheck.setTextColor(
                    ContextCompat.getColor(
                        qualityCheck.context,
                        R.color.blue_106cf8,
                    ),
                )
            } else {
                qualityCheck.isChecked = false
                qualityCheck.setTextColor(
                    ContextCompat.getColor(
                        qualityCheck.context,
                        R.color.black_de000000,
                    ),
                )
            }

            // The click listener is replaced on each bind so it reports this row's model; with a
            // null listener a tap does nothing.
            binding.root.setOnClickListener {
                listener?.selected(quality)
            }
        }
    }

    interface OnQualitySelectedListener {
        fun selected(selectedQuality: QualityBindingModel)
    }

    private class SelectorDialog(context: Context, themeId: Int) : BottomSheetDialog(context, themeId) {

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            // Without a window the sheet keeps its default width.
            val window = window ?: return

            val layoutParams = WindowManager.LayoutParams()
            // Copying the current attributes keeps the theme's settings and changes only the
            // width.
            layoutParams.copyFrom(window.attributes)
            layoutParams.width = window.context.resources.getDimensionPixelSize(R.dimen.quality_selector_sheet_width)
            window.attributes = layoutParams
        }
    }
}
