/*
 * Handles a quality choice from the QualitySelector dialog: it dismisses the dialog, logs the
 * choice, stores it on the fragment's binding model, relabels the quality button and rebuilds the
 * download grid for the new quality.
 */
package com.galratix.app.digital.purchased.ui.detail

import com.galratix.app.digital.purchased.R
import com.galratix.app.digital.purchased.databinding.FragmentPurchasedDetailBinding
import com.galratix.app.digital.purchased.ui.dialog.QualitySelector
import com.galratix.app.digital.purchased.ui.dialog.bindingmodel.QualityBindingModel

internal class QualitySelectedHandler(private val selector: QualitySelector, private val fragment: PurchasedDetailFragment, private val binding: FragmentPurchasedDetailBinding): QualitySelector.OnQualitySelectedListener {

    override fun selected(selectedQuality: QualityBindingModel) {

        this.selector.dismiss()

        // ビットレート選択タップ
        val selectedBitrateEvent: String = this.selector.getString(R.string.purchased_detail_bitrate)
        this.fragment.viewModel.sendEvent(selectedBitrateEvent, mapOf("bitrate_select" to selectedQuality.displayedQuality))

        // Must come before updateDownloadView, which reads selectedQuality to choose download
        // records and task states; the detail observer also carries this value over when fresh
        // data arrives.
        this.fragment.bindingModel.selectedQuality = selectedQuality
        this.binding.downloadView.qualityButton.text = this.selector.getString(R.string.selected_quality, this.fragment.bindingModel.selectedQuality.displayedQuality)
        // 選択したクオリティ上書きするので download view 再表示
        this.fragment.updateDownloadView(this.fragment.bindingModel)
    }
}
