/*
 * Lint-checked marker limiting annotated strings to the DL and ST constants.
 */
package com.galratix.app.digital.player.infra.dao

import androidx.annotation.StringDef

@StringDef(PLAY_TYPE_DL, PLAY_TYPE_ST)
annotation class PlayType
