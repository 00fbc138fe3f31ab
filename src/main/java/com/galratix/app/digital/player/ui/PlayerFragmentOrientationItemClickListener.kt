/*
 * Relays a tapped orientation row to the fragment's setting ViewModel. Only the item's orientation
 * value is passed on, not the item itself.
 */
package com.galratix.app.digital.player.ui

import com.galratix.app.digital.player.orientation.OrientationItem
import com.galratix.app.digital.player.orientation.OrientationListAdapter

/**
 * Orientationリストのクリックリスナ。
 */
class PlayerFragmentOrientationItemClickListener(
    private val fragment: PlayerFragment
) : OrientationListAdapter.OnItemClickListener {
    override fun onClick(item: OrientationItem) {
        fragment.settingViewModel.onSelectOrientationItem(item.orientation)
    }
}
