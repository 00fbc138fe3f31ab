/*
 * Pairs a preference kind with an enabled flag that its row view applies.
 */
package com.galratix.app.digital.player.preference

data class PreferenceItem(val type: PreferenceType, var enabled: Boolean = true)
