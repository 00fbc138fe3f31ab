/*
 * Models a playback bitrate as either the automatic setting (bitrate 0) or a fixed bitrate, and
 * each variant decides whether a bitrate passed to it counts as standard or high definition. Auto
 * answers false to both checks. FixedQuality tests the argument, not its own bitrate field.
 */
package com.galratix.app.digital.purchased.domain

sealed class Quality(val bitrate: Int) {
    object Auto : Quality(AUTO) {
        override fun isStandardDefinition(bitrate: Int): Boolean {
            return false
        }

        override fun isHighDefinition(bitrate: Int): Boolean {
            return false
        }
    }

    class FixedQuality(bitrate_: Int) : Quality(bitrate_) {
        override fun isStandardDefinition(bitrate: Int): Boolean {
            return listOf(LOW, PRE_MIDDLE, MIDDLE, HIGH, PRE_HD).contains(bitrate)
        }

        override fun isHighDefinition(bitrate: Int): Boolean {
            return listOf(HD, FULL_HD).contains(bitrate)
        }
    }

    abstract fun isStandardDefinition(bitrate: Int): Boolean
    abstract fun isHighDefinition(bitrate: Int): Boolean

    companion object {
        const val AUTO = 0
        const val LOW = 300
        const val PRE_MIDDLE = 750
        const val MIDDLE = 1000
        const val HIGH = 2000
        const val PRE_HD = 3000
        const val HD = 4000
        const val FULL_HD = 6000

        private val Qualities: List<Int> =
            listOf(
                AUTO,
                LOW,
                PRE_MIDDLE,
                MIDDLE,
                HIGH,
                PRE_HD,
                HD,
                FULL_HD
            )

        /**
         * Returns the bitrate itself when it is one of the known constants, otherwise AUTO. For
         * example, 2000 gives 2000 and 1500 gives 0. The result is an Int, not a Quality.
         */
        fun valueOf(bitrate: Int) = Qualities.find { it == bitrate } ?: AUTO
    }
}
