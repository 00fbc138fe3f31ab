/*
 * When invoked, shows the 4K explanation popup anchored to the streaming view's 4K info button,
 * positioned from the streaming view's vertical offset over the popup background view.
 */
package com.galratix.app.digital.purchased.ui.detail

import com.galratix.app.digital.purchased.databinding.FragmentPurchasedDetailBinding

internal class UhdExplainPopupAction(
    private val fragment: PurchasedDetailFragment,
    private val binding: FragmentPurchasedDetailBinding
) : () -> Unit {

    override fun invoke() {
        this.showUhdExplainPopup()
    }

    private fun showUhdExplainPopup() {

        val window: UhdExplainPopupWindow = UhdExplainPopupWindow()
        window.show(this.fragment.requireActivity(), this.binding.streamingView.info4kButton, this.binding.uhdExplainPopupBackgroundView, this.binding.streamingView.root.y)
    }
}
