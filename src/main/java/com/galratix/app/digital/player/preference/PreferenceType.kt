/*
 * Lists the preference kinds, each pairing a string resource for its row label with a drawable for
 * its icon; PLAYER_SPEED's label is formatted with the current speed.
 */
package com.galratix.app.digital.player.preference

import com.galratix.app.digital.player.R

enum class PreferenceType(val label: Int, val icon: Int) {
    BITRATE(R.string.preference_bitrate, R.drawable.icon_bitrate),
    SUBTITLE(R.string.preference_subtitle, R.drawable.icon_subtitle),
    ORIENTATION(R.string.preference_orientation, R.drawable.icon_orientation),
    PLAYER_SPEED(R.string.preference_player_speed, R.drawable.icon_new_arrow)
}
