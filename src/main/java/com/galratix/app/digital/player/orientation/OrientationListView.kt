/*
 * Bottom-sheet dialog that lists the orientation choices and marks the one currently saved in
 * preferences. newInstance stores the click and dialog listeners. onCreateView inflates the
 * binding, and onActivityCreated builds the adapter, attaches it, then calls setUpList to load the
 * items. setList keeps the list in contentsList, so a list given before the adapter exists is
 * submitted once it does.
 */
package com.galratix.app.digital.player.orientation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galratix.app.digital.player.R
import com.galratix.app.digital.player.base.FullOpenBottomSheetDialogFragment
import com.galratix.app.digital.player.databinding.OrientationListViewBinding
import com.galratix.app.digital.player.infra.preferences.OrientationPreferenceEntity
import com.galratix.app.player.model.ActivityOrientationFree

/**
 * 画面向き一覧のメインViewクラス。
 */
class OrientationListView : FullOpenBottomSheetDialogFragment() {
    private var _binding: OrientationListViewBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding get() = _binding!!
    private var contentsList: List<OrientationItem>? = null
    private var adapter: OrientationListAdapter? = null
    private var innerOnItemClickListener: OrientationListAdapter.OnItemClickListener? = null

    /**
     * レイアウト生成
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = OrientationListViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * ダイアログからリストをセット
     */
    fun setList(list: List<OrientationItem>) {
        contentsList = list
        // If the adapter has not been created yet this does nothing beyond storing the list.
        adapter?.submitList(list)
    }

    /**
     * リストを設定する
     */
    fun setUpList() {
        // If the fragment is not attached there is no context, and no list is built.
        val appContext = context?.applicationContext ?: return
        val orientationEntity = OrientationPreferenceEntity.getInstance(appContext)
        // The saved name is compared with the localized label strings. For example, if it equals
        // getString(R.string.orientation_horizontal), only the Landscape item is checked, and if
        // it matches neither label, both stay unchecked.
        val orientationName = orientationEntity.getOrientationName(appContext)
        setList(listOf(
            OrientationItem(
                orientation = ActivityOrientationFree.Orientation.Unspecified,
                label = R.string.orientation_sensor,
                checked = appContext.getString(R.string.orientation_sensor) == orientationName
            ),
            OrientationItem(
                orientation = ActivityOrientationFree.Orientation.Landscape,
                label = R.string.orientation_horizontal,
                checked = appContext.getString(R.string.orientation_horizontal) == orientationName
            )
        ))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        adapter = OrientationListAdapter(requireContext())
        // Submits a list that setList stored before the adapter existed.
        contentsList?.let { adapter?.submitList(it) }
        // The listener is set before the adapter is attached, so every row bound afterwards gets
        // it.
        adapter?.onItemClickListener = innerOnItemClickListener

        // アダプターを入れる
        binding.orientationList.adapter = adapter
        // Replaces any earlier list with one freshly built from preferences.
        setUpList()
    }

    /**
     * 破棄する
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the view hierarchy is not held after destruction.
        _binding = null
    }

    companion object {
        /**
         * 用途の名前
         */
        const val TAG = "Orientation"

        /**
         * 一覧画面展開
         */
        @JvmStatic
        fun newInstance (
            onItemClickListener: OrientationListAdapter.OnItemClickListener,
            onDialogListener: FullOpenBottomSheetDialogFragment.OnDialogListener,
        ): OrientationListView {
            val orientationList = OrientationListView()
            orientationList.innerOnItemClickListener = onItemClickListener
            orientationList.listener = onDialogListener

            return orientationList
        }
    }
}
