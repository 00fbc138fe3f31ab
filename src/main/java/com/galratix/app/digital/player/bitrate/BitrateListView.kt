package com.galratix.app.digital.player.bitrate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.galratix.app.digital.player.base.FullOpenBottomSheetDialogFragment
import com.galratix.app.digital.player.databinding.BitrateListViewBinding

import kotlin.jvm.JvmStatic

/**
 * A full-open bottom sheet that lists BitrateItem rows in a RecyclerView. A list given through
 * setList before the view exists is kept in contentsList and submitted once the adapter is built
 * in onActivityCreated; after that, setList submits straight to the adapter. The row-click
 * listener and dialog listener are stored by newInstance and attached when the adapter is made.
 */
class BitrateListView : FullOpenBottomSheetDialogFragment() {

    // binding
    private var _binding: BitrateListViewBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; outside that window checkNotNull throws
     * IllegalStateException.
     */
    private val binding get() = checkNotNull(_binding)

    private var adapter: BitrateListAdapter? = null
    private var contentsList: List<BitrateItem>? = null
    private var innerOnItemClickListener: BitrateListAdapter.OnItemClickListener? = null


    fun setList(list: List<BitrateItem>) {
        // Kept so that onActivityCreated can submit it when the adapter doesn't exist yet; before
        // that, adapter is null and the next line does nothing.
        contentsList = list
        adapter?.submitList(list)
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        // onCreateView has already run by this point, so binding is available here. A new adapter
        // is created each time this runs, and it is given the last list passed to setList.
        requireContext().let {
            adapter = BitrateListAdapter(it)
            adapter?.let {
                contentsList?.let {
                    adapter?.submitList(it)
                }
                adapter?.onItemClickListener = innerOnItemClickListener
                binding.bitrateList.adapter = adapter
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BitrateListViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the fragment from holding the destroyed view hierarchy
        // past onDestroyView.
        _binding = null
    }

    companion object {
        const val TAG = "Bitrate"

        @JvmStatic
        fun newInstance(
            onItemClickListener: BitrateListAdapter.OnItemClickListener,
            onDialogListener: FullOpenBottomSheetDialogFragment.OnDialogListener
        ): BitrateListView {
            // The listeners are set on fields of the new instance, not put into its arguments
            // Bundle.
            return BitrateListView().also {
                it.innerOnItemClickListener = onItemClickListener
                it.listener = onDialogListener
            }
        }
    }
}
