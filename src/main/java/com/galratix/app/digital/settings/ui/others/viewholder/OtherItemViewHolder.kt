/*
 * Binds one OtherItemType row in the others list and forwards taps on the row to an
 * OnClickOtherItemListener.
 */
package com.galratix.app.digital.settings.ui.others.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galratix.app.digital.settings.databinding.ViewOtherItemBinding
import com.galratix.app.digital.settings.ui.others.OnClickOtherItemListener
import com.galratix.app.digital.settings.ui.others.bindingmodel.OtherItemType

/**
 * The constructor is private, so holders are built through create, which inflates the matching
 * layout.
 */
class OtherItemViewHolder private constructor(private val binding: ViewOtherItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindTo(bindingModel: OtherItemType, onClickOtherItemListener: OnClickOtherItemListener?) {
        binding.bindingModel = bindingModel
        // The whole row is the tap target; with a null listener, taps are ignored.
        binding.root.setOnClickListener {
            onClickOtherItemListener?.onClick(bindingModel)
        }
        // Applies the new binding model at once rather than on the next frame, so the row's views
        // show this item before it is measured and drawn.
        binding.executePendingBindings()
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean): OtherItemViewHolder {
            return OtherItemViewHolder(ViewOtherItemBinding.inflate(inflater, parent, attachToRoot))
        }
    }
}
