/*
 * Models when a purchase stops being usable: either at a fixed Calendar instant or never. Limited
 * checks its date against a given time, and its equality works on date fields down to the second.
 */
package com.galratix.app.digital.purchased.domain

import com.galratix.app.common.DmmDate

import java.util.Calendar

sealed class Expiration {

    /**
     * 期限付き
     */
    class Limited(val expireDate: Calendar) : Expiration() {

        /**
         * Uses Calendar's millisecond ordering, so a current time exactly equal to expireDate
         * still counts as not expired.
         */
        fun isExpire(current: Calendar): Boolean {
            return expireDate < current
        }

        override fun toString(): String {
            return "期限付き(${DmmDate.convertDate(expireDate)})"
        }

        /**
         * Hashes the same six fields that equalsDateTime compares, so equal Limited values also
         * hash equal even when their milliseconds differ.
         */
        override fun hashCode(): Int {
            return listOf(
                Calendar.YEAR,
                Calendar.MONTH,
                Calendar.DAY_OF_MONTH,
                Calendar.HOUR_OF_DAY,
                Calendar.MINUTE,
                Calendar.SECOND
            ).map { expireDate[it] }.hashCode()
        }

        /**
         * Unlike isExpire, equality ignores milliseconds and reads each Calendar's fields in its
         * own zone, so the same instant held in two zones can compare unequal.
         */
        override fun equals(other: Any?): Boolean {
            return when {
                other == null -> false
                other !is Limited -> false
                else -> expireDate.equalsDateTime(other.expireDate)
            }
        }
    }

    /**
     * 無期限
     */
    object Unlimited : Expiration() {
        override fun toString(): String = "無期限"

        override fun equals(other: Any?): Boolean {
            return when {
                other == null -> false
                other !is Unlimited -> false
                else -> true
            }
        }
    }
}

/**
 * Compares YEAR, MONTH, DAY_OF_MONTH, HOUR_OF_DAY, MINUTE and SECOND, each read in that Calendar's own
 * zone; 10:30:15.200 and 10:30:15.900 match.
 */
fun Calendar.equalsDateTime(other: Calendar): Boolean {
    return listOf(
        Calendar.YEAR,
        Calendar.MONTH,
        Calendar.DAY_OF_MONTH,
        Calendar.HOUR_OF_DAY,
        Calendar.MINUTE,
        Calendar.SECOND
    ).fold(true) { acc, calendarConst ->
        acc && this[calendarConst] == other[calendarConst]
    }
}
