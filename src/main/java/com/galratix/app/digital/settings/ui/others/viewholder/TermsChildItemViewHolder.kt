/*
 * Binds an OtherItemType into the terms child row layout and reports taps on the whole row to an
 * OnClickOtherItemListener. It works like OtherItemViewHolder but inflates
 * ViewTermsChildItemBinding.
 */
package com.galratix.app.digital.settings.ui.others.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galratix.app.digital.settings.databinding.ViewTermsChildItemBinding
import com.galratix.app.digital.settings.ui.others.OnClickOtherItemListener
import com.galratix.app.digital.settings.ui.others.bindingmodel.OtherItemType

class TermsChildItemViewHolder private constructor(
        private val binding: ViewTermsChildItemBinding
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Each bind replaces the click listener, so a recycled holder reports the item it currently
     * shows.
     */
    fun bindTo(bindingModel: OtherItemType, onClickOtherItemListener: OnClickOtherItemListener?) {
        binding.bindingModel = bindingModel
        binding.root.setOnClickListener {
            onClickOtherItemListener?.onClick(bindingModel)
        }
        // Flushes the binding immediately so the row shows this item before the next layout pass.
        binding.executePendingBindings()
    }

    companion object {
        fun create(
                inflater: LayoutInflater,
                parent: ViewGroup,
                attachToRoot: Boolean
        ): TermsChildItemViewHolder {
            return TermsChildItemViewHolder(
                ViewTermsChildItemBinding.inflate(inflater, parent, attachToRoot)
            )
        }
    }
}
