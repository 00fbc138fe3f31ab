/*
 * Binds the version row and shows whether a newer version exists, with the presentation chosen by
 * the isTablet resource flag. Phones append an update notice to the version text. Tablets keep the
 * plain version and reveal a separate newVersionTextView instead. Taps anywhere on the row go to
 * the OnClickOtherItemListener.
 */
package com.galratix.app.digital.settings.ui.others.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galratix.app.digital.settings.R
import com.galratix.app.digital.settings.databinding.ViewVersionItemBinding
import com.galratix.app.digital.settings.ui.others.OnClickOtherItemListener
import com.galratix.app.digital.settings.ui.others.bindingmodel.OtherItemType

class VersionItemViewHolder private constructor(private val binding: ViewVersionItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindTo(bindingModel: OtherItemType.Version, onClickOtherItemListener: OnClickOtherItemListener?) {
        val isTablet = binding.root.resources.getBoolean(R.bool.isTablet)
        binding.bindingModel = bindingModel
        val versionBindingModel = bindingModel.versionBindingModel
        // Example: with currentVersion "2.0" and existsNewVersion true, a phone shows "2.0"
        // followed by a space and the update string, while a tablet shows just "2.0". A null
        // versionBindingModel leaves the text null.
        binding.versionNameTextView.text = when {
            !isTablet && versionBindingModel != null && versionBindingModel.existsNewVersion ->
                "${versionBindingModel.currentVersion} ${binding.root.resources.getString(R.string.other_item_version_has_update_version)}"
            else -> versionBindingModel?.currentVersion
        }
        binding.newVersionTextView.visibility =
            when {
                // Visible only on tablets with a known newer version, so the update notice never
                // appears in both the text and this view at once.
                isTablet && versionBindingModel != null && versionBindingModel.existsNewVersion -> View.VISIBLE
                else -> View.GONE
            }
        binding.root.setOnClickListener {
            onClickOtherItemListener?.onClick(bindingModel)
        }
        binding.executePendingBindings()
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean): VersionItemViewHolder {
            return VersionItemViewHolder(ViewVersionItemBinding.inflate(inflater, parent, attachToRoot))
        }
    }
}
