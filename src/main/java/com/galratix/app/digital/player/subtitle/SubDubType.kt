/*
 * Ties the three track kinds to label string resources and converts them to and from the integer
 * codes 0, 1 and 2.
 */
package com.galratix.app.digital.player.subtitle

import androidx.annotation.StringRes
import com.galratix.app.digital.player.R
import kotlin.jvm.JvmStatic

/**
 * Represents possible text track type: ORIGINAL, DUB and SUB
 */
enum class SubDubType(
    @param:StringRes val label: Int,
) {
    Original(R.string.subdub_original),
    Dubbing(R.string.subdub_dubbing),
    Subtitle(R.string.subdub_subtitle),
    ;

    companion object {
        const val ORIGINAL: Int = 0
        const val DUBBING: Int = 1
        const val SUBTITLE: Int = 2

        @JvmStatic
        fun fromInt(subtitleDubType: Int): SubDubType {
            when (subtitleDubType) {
                DUBBING -> return Dubbing
                SUBTITLE -> return Subtitle
                ORIGINAL -> return Original
                else -> return Original
            }
        }

        @JvmStatic
        fun toInt(subDubType: SubDubType): Int {
            // Every constant has a branch, so the function returns without an else.
            when (subDubType) {
                Subtitle -> return SUBTITLE
                Dubbing -> return DUBBING
                Original -> return ORIGINAL
            }
        }
    }
}
