/*
 * Shows preference rows in a bottom-sheet dialog. newInstance stores the item-click and dialog
 * listeners on the fragment. setList may be called before or after the view exists: the list is
 * cached in contentsList and replayed once the adapter is built in onActivityCreated. The binding
 * exists only from onCreateView until onDestroyView.
 */
package com.galratix.app.digital.player.preference

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galratix.app.digital.player.base.FullOpenBottomSheetDialogFragment
import com.galratix.app.digital.player.databinding.PreferenceListViewBinding

class PreferenceListView : FullOpenBottomSheetDialogFragment() {

    private var _binding: PreferenceListViewBinding? = null
    /**
     * Throws if used outside the onCreateView to onDestroyView window, when _binding is null.
     */
    private val binding get() = _binding!!

    private var adapter: PreferenceListAdapter? = null
    private var contentsList: List<PreferenceItem>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = PreferenceListViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    private var innerOnItemClickListener: PreferenceListAdapter.OnItemClickListener? = null

    fun setList(list: List<PreferenceItem>) {
        this.contentsList = list
        // Before onActivityCreated the adapter is still null, so this call only caches the list.
        adapter?.submitList(list)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        adapter = PreferenceListAdapter(requireContext())
        contentsList?.let {
            adapter?.submitList(it)
        }
        // The adapter reads its listener on each bind, so assigning it before attaching the
        // adapter means the first rows already get it.
        adapter?.onItemClickListener = innerOnItemClickListener
        binding.preferenceList.adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        const val TAG = "Preference"
        @JvmStatic
        fun newInstance(onItemClickListener: PreferenceListAdapter.OnItemClickListener, onDialogListener: OnDialogListener): PreferenceListView {
            val view = PreferenceListView()
            view.innerOnItemClickListener = onItemClickListener
            // listener is not declared here; it belongs to the base dialog fragment.
            view.listener = onDialogListener
            return view
        }
    }
}
