/*
 * When a spinner backed by TvDeviceAdapter changes selection, saves the chosen TV device's id to
 * preferences and then reports the device to the subclass through onTvDeviceSelected. With any
 * other adapter, or no entry at that position, nothing happens.
 */
package com.galratix.app.vplayer.listener

import android.view.View
import android.widget.AdapterView

import com.galratix.app.vplayer.adapter.detail.TvDevice
import com.galratix.app.vplayer.adapter.detail.TvDeviceAdapter
import com.galratix.app.vplayer.utility.preference.TvDevicePreferenceUtil

abstract class TvDeviceSpinnerListener(
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val adapter = parent?.adapter as? TvDeviceAdapter

        adapter?.tvTvDeviceList?.get(position)?.let {
            // NONE is passed to the subclass but never stored, so the id saved before stays.
            if (it != TvDevice.NONE) {
                // adapter が取得できていれば parent は null ではない
                TvDevicePreferenceUtil.setSelectedTvDeviceId(parent!!.context, it.id)
            }

            onTvDeviceSelected(it)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}

    abstract fun onTvDeviceSelected(tvDevice: TvDevice)
}
