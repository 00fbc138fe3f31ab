/*
 * Lists the terms documents and opens the chosen one in a TermsDetailFragment. onAttach must
 * resolve the FragmentSwitcher before any tap can arrive. It comes from the parent fragment on
 * tablets and from the host activity otherwise. The adapter's listener maps the tapped
 * OtherItemType to a URL string resource and puts it in the detail fragment's arguments. It then
 * hands that fragment to the switcher, with the item's name as the action bar title.
 */
package com.galratix.app.digital.settings.ui.others.terms

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.galratix.app.digital.settings.R
import com.galratix.app.digital.settings.databinding.FragmentTermsListBinding
import com.galratix.app.digital.settings.databinding.ViewOtherItemBinding
import com.galratix.app.digital.settings.ui.others.bindingmodel.OtherItemType
import com.galratix.app.ui.FragmentSwitcher

class TermsListFragment : Fragment() {
    /**
     * Read lazily, so the resource flag is first evaluated in onAttach, once resources are
     * available.
     */
    private val isTablet: Boolean by lazy {
        resources.getBoolean(R.bool.isTablet)
    }
    private lateinit var fragmentSwitcher: FragmentSwitcher

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // On tablets the parent fragment must implement FragmentSwitcher, and on phones the
        // activity must. Otherwise attaching fails with ClassCastException, which stops the
        // fragment before any tap can reach an uninitialised switcher.
        fragmentSwitcher = if (isTablet) {
            parentFragment as? FragmentSwitcher
                    ?: throw ClassCastException("$parentFragment must implements ${FragmentSwitcher::class}")
        } else {
            context as? FragmentSwitcher
                    ?: throw ClassCastException("$context must implements ${FragmentSwitcher::class}")
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentTermsListBinding.inflate(inflater, container, false)
        // TERMS_LIST fixes the rows to terms of use followed by privacy policy.
        binding.termsListRecyclerView.adapter = TermsAdapter(TERMS_LIST, requireContext()).apply {
            onClickTermsItemListener = object : OnClickTermsItemListener {
                override fun onClick(otherItemType: OtherItemType) {
                    val fragment = TermsDetailFragment().apply {
                        // Only TermsOfUse and PrivacyPolicy map to a URL; any other type stores
                        // null under the key.
                        arguments = bundleOf(
                            TermsDetailFragment.KEY_TERMS_DETAIL_URL to when (otherItemType) {
                                is OtherItemType.TermsOfUse -> this@TermsListFragment.getString(R.string.terms_of_use_url)
                                is OtherItemType.PrivacyPolicy -> this@TermsListFragment.getString(R.string.privacy_policy_url)
                                else -> null
                            }
                        )
                    }
                    // The item's name resource becomes the action bar title of the detail screen.
                    switchFragment(fragment, getString(otherItemType.nameResId))
                }
            }
        }
        return binding.root
    }

    /**
     * Passes the title by name, leaving the switcher's other parameters at their defaults.
     */
    private fun switchFragment(target: Fragment, title: String) {
        fragmentSwitcher.switchFragment(target, actionBarTitle = title)
    }

    class TermsAdapter(
            private val termsList: List<OtherItemType>,
            private val context: Context
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Set after construction and handed to each view holder on bind; while it is null, taps do
         * nothing.
         */
        var onClickTermsItemListener: OnClickTermsItemListener? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = ViewOtherItemBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
            return TermsViewHolder(binding)
        }

        override fun getItemCount(): Int = termsList.size

        /**
         * The cast holds because onCreateViewHolder creates only TermsViewHolder, whatever the
         * view type.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as TermsViewHolder).bind(termsList[position], onClickTermsItemListener)
        }

        class TermsViewHolder(
                private val binding: ViewOtherItemBinding
        ) : RecyclerView.ViewHolder(binding.root) {

            fun bind(
                    otherItemType: OtherItemType,
                    onClickTermsItemListener: OnClickTermsItemListener?
            ) {
                binding.bindingModel = otherItemType
                // Only the title text view reacts to taps, not the whole row. The listener is
                // captured at bind time, so replacing it later affects only rows bound afterwards.
                binding.otherItemTitleTextView.setOnClickListener {
                    onClickTermsItemListener?.onClick(otherItemType)
                }
            }
        }
    }

    companion object {
        /**
         * Each entry is created once and shared by every adapter instance.
         */
        private val TERMS_LIST: List<OtherItemType> = listOf(OtherItemType.TermsOfUse(), OtherItemType.PrivacyPolicy())
    }
}
