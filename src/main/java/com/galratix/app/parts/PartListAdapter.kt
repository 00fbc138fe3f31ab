/*
 * Shows part rows in a RecyclerView, where one adapter-wide viewType picks a single layout and
 * holder class for every position. onCreateViewHolder inflates the layout for that type and gives
 * each new holder the listener set at that moment. onBindViewHolder then casts both the holder and
 * the list item to the pair that matches the same type. Callers set viewType and listener before
 * rows are built, and fill the list only with models of the matching class.
 */
package com.galratix.app.parts

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IntDef
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galratix.app.common.R
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Adapter for video parts display.
 *
 * @param context a context.
 * @see [PartBindingModel]
 * @constructor Creates an empty adapter.
 */
class PartListAdapter : ListAdapter<PartBindingModel, RecyclerView.ViewHolder> {

    /**
     * Each holder gets this value when it is created, so a later reassignment does not reach
     * holders already built.
     */
    var listener: ((View, Int, PartBindingModel) -> Unit)? = null
    val context: Context?

    constructor(context: Context?) : super(PartListAdapter.DIFF_CALLBACK) {
        this.context = context

    }


    /**
     * Source-only marker that lets lint flag values other than the three constants; it has no
     * runtime effect.
     */
    @IntDef(
        PACK_ITEM,
        STREAMING_ITEM,
        DOWNLOAD_ITEM,
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class PartViewType

    companion object {
        @PartViewType
        const val PACK_ITEM = 0

        @PartViewType
        const val STREAMING_ITEM = 1

        @PartViewType
        const val DOWNLOAD_ITEM = 2
        /**
         * Identity and contents both use data class equality, so an item whose fields change is
         * treated as a removal plus an insertion rather than an in-place change.
         */
        val DIFF_CALLBACK: DiffUtil.ItemCallback<PartBindingModel> =
            object : DiffUtil.ItemCallback<PartBindingModel>() {

                override fun areItemsTheSame(
                    oldItem: PartBindingModel,
                    newItem: PartBindingModel
                ): Boolean {
                    return areContentsTheSame(oldItem, newItem)
                }

                override fun areContentsTheSame(
                    oldItem: PartBindingModel,
                    newItem: PartBindingModel
                ): Boolean {
                    return oldItem == newItem
                }
            }
    }

    @PartViewType
    var viewType: Int = STREAMING_ITEM

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        return when (viewType) {
            PACK_ITEM -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.item_pack_view, parent, false)
                PackViewHolder(view, listener)
            }
            STREAMING_ITEM -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.item_part_view, parent, false)
                StreamingViewHolder(view, listener)
            }
            DOWNLOAD_ITEM -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.item_download_view, parent, false)
                DownloadViewHolder(view, listener)
            }

            else -> throw IllegalArgumentException("Must be selected part view type.")
        }
    }

    /**
     * Every position reports the same type, so one list cannot mix pack, streaming and download
     * rows.
     */
    override fun getItemViewType(position: Int): Int {
        return viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            PACK_ITEM -> {
                val partHolder = holder as PackViewHolder
                // This cast throws ClassCastException if the item is not the model class for the
                // current viewType.
                val model = currentList[position] as PackBindingModel
                partHolder.bind(position, model)
            }
            STREAMING_ITEM -> {
                val partHolder = holder as StreamingViewHolder
                val model = currentList[position] as StreamingBindingModel
                partHolder.bind(position, model)
            }
            DOWNLOAD_ITEM -> {
                val downloadPartHolder = holder as DownloadViewHolder
                val modelDownloadItem = currentList[position] as DownloadBindingModel
                downloadPartHolder.bind(position, modelDownloadItem)
            }
        }
    }

    /**
     * Submits the items as growing prefixes, one page of 20 more each time. For 45 items, pages is
     * 45/20+1 = 3 and the prefixes hold 20, 40 and 45 items, so the last submission is the full
     * list.
     */
    fun submitListInOrder(items: List<PartBindingModel>?) {

        // A null list is ignored and the current rows stay in place.
        if (items == null) return

        val mPhotosPerPage = 20

        // Lists shorter than one page, including an empty list, are submitted in a single call.
        if (items.size < mPhotosPerPage) {
            submitList(items)
        } else {
            // Submit growing prefixes of the list, one page at a time
            val pages = (items.size / mPhotosPerPage) + 1
            for (page in 1..pages) {
                val max = page * mPhotosPerPage
                var start = 0
                var end = max
                // Clamps the last page so subList never reaches past the end of the list.
                if (max > items.size)
                    end = items.size
                submitList(items.subList(start, end))
            }
        }
    }
}
