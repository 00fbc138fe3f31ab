/*
 * Binds the terms group row, which accepts only OtherItemType.Terms, and reports row taps to an
 * OnClickOtherItemListener. Unlike the other holders, it also sets the expand icon's visibility
 * from the isTablet resource flag on each bind.
 */
package com.galratix.app.digital.settings.ui.others.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galratix.app.digital.settings.R
import com.galratix.app.digital.settings.databinding.ViewTermsItemBinding
import com.galratix.app.digital.settings.ui.others.OnClickOtherItemListener
import com.galratix.app.digital.settings.ui.others.bindingmodel.OtherItemType

class TermsItemViewHolder private constructor(
        private val binding: ViewTermsItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bindTo(bindingModel: OtherItemType.Terms, onClickOtherItemListener: OnClickOtherItemListener?) {
        binding.bindingModel = bindingModel
        // The flag is read from the row's own resources on each bind. On a phone the icon is GONE,
        // so it takes no layout space.
        binding.icoTermsExpandable.visibility = when (binding.root.resources.getBoolean(R.bool.isTablet)) {
            true -> View.VISIBLE
            false -> View.GONE
        }
        binding.root.setOnClickListener {
            onClickOtherItemListener?.onClick(bindingModel)
        }
        binding.executePendingBindings()
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean): TermsItemViewHolder {
            return TermsItemViewHolder(ViewTermsItemBinding.inflate(inflater, parent, attachToRoot))
        }
    }
}
