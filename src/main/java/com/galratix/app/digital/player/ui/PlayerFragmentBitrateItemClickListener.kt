/*
 * Forwards a tapped bitrate entry to the fragment's setting ViewModel, reading settingViewModel at
 * click time rather than at construction.
 */
package com.galratix.app.digital.player.ui

import com.galratix.app.digital.player.bitrate.BitrateItem
import com.galratix.app.digital.player.bitrate.BitrateListAdapter

/**
 * ビットレートリストのクリックリスナ。
 */
class PlayerFragmentBitrateItemClickListener(
    private val fragment: PlayerFragment
) : BitrateListAdapter.OnItemClickListener {
    override fun onClick(item: BitrateItem) {
        fragment.settingViewModel.onSelectQualityItem(item)
    }
}
