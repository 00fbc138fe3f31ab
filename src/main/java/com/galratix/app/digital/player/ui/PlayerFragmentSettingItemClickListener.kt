/*
 * Passes a tapped settings-list item unchanged to the fragment's setting ViewModel, which it reads
 * from the fragment on each click.
 */
package com.galratix.app.digital.player.ui

import com.galratix.app.digital.player.preference.PreferenceItem
import com.galratix.app.digital.player.preference.PreferenceListAdapter

/**
 * 設定リストのItemクリックリスナ。
 */
class PlayerFragmentSettingItemClickListener(
    private val fragment: PlayerFragment
) : PreferenceListAdapter.OnItemClickListener {
    override fun onClick(item: PreferenceItem) {
        fragment.settingViewModel.onSelectSettingItem(item)
    }
}
