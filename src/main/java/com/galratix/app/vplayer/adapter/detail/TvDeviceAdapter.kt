/*
 * Feeds TvDevice entries to a Spinner, optionally narrowed to models with HTML5 support plus the
 * NONE placeholder. The list is fixed at construction, so data-set observers are ignored and item
 * ids come straight from each device's id. Closed and drop-down rows use separate data-binding
 * layouts, and a recycled view's binding is reused when one is present. getTvDeviceListPosition
 * maps a stored device id back to a list position for selection.
 */
package com.galratix.app.vplayer.adapter.detail

import android.content.Context
import android.database.DataSetObserver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SpinnerAdapter
import androidx.databinding.DataBindingUtil
import com.galratix.app.digital.databinding.ViewTvListDropDownViewBinding
import com.galratix.app.digital.databinding.ViewTvListViewBinding
import com.galratix.app.vplayer.R

class TvDeviceAdapter : SpinnerAdapter {

    private val ctx: Context

    val tvTvDeviceList: List<TvDevice>

    /**
     * デバイスリストのアダプタを作成します。
     *
     * @param ctx コンテキスト
     * @param isHtml5TvOnly HTML5-TV採用機器のみの場合は<code>true</code>とする
     */
    constructor(ctx: Context, isHtml5TvOnly: Boolean = false) {
        this.ctx = ctx
        // The filter keeps an entry when it has HTML5 or is NONE (id 0); with the HTML5-only flag,
        // BRAVIA (id 4) is dropped, so HISENSE (id 5) sits at position 4.
        tvTvDeviceList = if (isHtml5TvOnly) {
            TvDevice.values()
                    .filterNot { !it.hasHtml5 && it.id != 0L }
        } else {
            // 全部表示
            TvDevice.values().toList()
        }
    }

    fun getTvDeviceListPosition(id: Long): Int {
        val position = tvTvDeviceList.indexOfFirst { tvDevice -> tvDevice.id == id }
        // An unknown id gives -1 from indexOfFirst and falls back to 0, the NONE position; for
        // example, id 5 in the HTML5-only list returns 4.
        return if (position > 0) position else 0
    }

    /**
     * Left empty because the list never changes after construction, so there is nothing to notify.
     */
    override fun registerDataSetObserver(observer: DataSetObserver?) {}

    override fun unregisterDataSetObserver(observer: DataSetObserver?) {}

    override fun getCount(): Int = tvTvDeviceList.size

    override fun getItem(position: Int): TvDevice = tvTvDeviceList[position]

    override fun getItemId(position: Int): Long = tvTvDeviceList[position].id

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view = convertView
        val binding: ViewTvListViewBinding
        if (view == null) {
            val inflater = LayoutInflater.from(ctx)
            binding = DataBindingUtil.inflate(inflater, R.layout.view_tv_list_view, parent, false)
            view = binding.getRoot()!!
        } else {
            // A recycled view must have been inflated through data binding; if getBinding returns
            // null, the !! throws.
            binding = DataBindingUtil.getBinding<ViewTvListViewBinding>(view)!!
        }
        binding.setTvDevice(tvTvDeviceList[position])

        return view
    }

    override fun isEmpty(): Boolean = tvTvDeviceList.isEmpty()

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view = convertView
        val binding: ViewTvListDropDownViewBinding
        if (view == null) {
            val inflater = LayoutInflater.from(ctx)
            binding = DataBindingUtil.inflate(inflater,
                    R.layout.view_tv_list_drop_down_view, parent, false)
            view = binding.getRoot()!!
        } else {
            binding = DataBindingUtil.getBinding<ViewTvListDropDownViewBinding>(view)!!
        }
        binding.setTvDevice(tvTvDeviceList[position])

        return view
    }

    override fun getItemViewType(position: Int): Int {
        return 1
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    override fun hasStableIds(): Boolean {
        return true
    }
}
