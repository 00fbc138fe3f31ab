/*
 * Handles a tap on a streaming part. Offline it shows a toast; with Wi-Fi-only streaming on and a
 * mobile connection it shows a settings dialog; otherwise it logs the tap, saves viewing history
 * and asks the fragment to fetch the stream URL for a pack or a single part.
 */
package com.galratix.app.digital.purchased.ui.detail

import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.galratix.app.digital.purchased.R
import com.galratix.app.parts.PackBindingModel
import com.galratix.app.parts.PartBindingModel
import com.galratix.app.parts.PartListAdapter
import com.galratix.app.parts.StreamingBindingModel
import com.galratix.app.kpi.util.NetworkUtil

internal class StreamingItemClickHandler(private val adapter: PartListAdapter, private val fragment: PurchasedDetailFragment): (View, Int, PartBindingModel) -> Unit {

    override fun invoke(view: View, position: Int, item: PartBindingModel) {
        // タップされたときのイベント

        // ネットワーク未接続の場合は
        if (!NetworkUtil.isOnline(this.adapter.context)) {
            Toast.makeText(this.adapter.context, R.string.error_msg_disconnected_network, Toast.LENGTH_LONG).show()
            return
        }

        // Blocks only when both hold: the Wi-Fi-only setting is on and NetworkUtil.is3g reports
        // true.
        val isStreamingWifiOnly = this.fragment.getIsStreamingWithWiFiOnlyHostService.get() && NetworkUtil.is3g(this.adapter.context)

        if (isStreamingWifiOnly) {

            this.adapter.context?.let {
                AlertDialog.Builder(it)
                    .setMessage(R.string.streaming_cellular_network_setting_msg_official)
                    .setPositiveButton(R.string.download_cellular_network_setting_msg_yes_official) { _, _ ->
                        this.fragment.cellularNetworkAlertDialogListener?.onClickSetting()
                    }
                    .setNegativeButton(R.string.download_cellular_network_setting_msg_no_official, null)
                    .show()
            }
            return
        }

        // 再生実行
        this.fragment.viewModel.sendEvent(this.fragment.getString(R.string.purchased_detail_play_st))
        // History is saved before the stream URL request starts.
        this.fragment.viewModel.saveViewingHistory(this.fragment.listener)

        this.adapter.context?.let {
            when {
                // The item type follows the adapter's viewType set in setStreamingViewWith, pack
                // models in pack mode and StreamingBindingModel otherwise, so the casts match.
                this.fragment.bindingModel.isPack -> {

                    this.fragment.playPackContent(it, item as PackBindingModel, this.fragment.bindingModel)
                }
                else -> {
                    this.fragment.playNormalContent(it, item as StreamingBindingModel, this.fragment.bindingModel)
                }
            }
        }
    }
}
