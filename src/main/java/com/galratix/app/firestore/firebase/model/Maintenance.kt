/*
 * Maps a Firestore maintenance document, with each field bound to its stored name and given a
 * default so Firestore can build it without arguments. Two methods give the milliseconds left
 * until the display start and end times, never below zero.
 */
package com.galratix.app.firestore.firebase.model

import com.google.firebase.Timestamp
import com.google.firebase.firestore.PropertyName
import java.util.Calendar

data class Maintenance(
    /**
     * [PropertyName] is using to declare the exact name on this field in firestore.
     * This name of this field may be not the same as your need.
     */
    @get:PropertyName("commit")
    @field:PropertyName("commit")
    val commit: Boolean = false,
    @get:PropertyName("_display_start")
    @field:PropertyName("_display_start")
    val displayStart: Timestamp = Timestamp.now(),
    @get:PropertyName("_display_end")
    @field:PropertyName("_display_end")
    val displayEnd: Timestamp = Timestamp.now(),
    @get:PropertyName("_url")
    @field:PropertyName("_url")
    val url: String = ""
) {
    fun getTimeBeforeStart(): Long {
        val now = Calendar.getInstance()
        val timeBeforeStart = Calendar.getInstance().apply { time = displayStart.toDate() }
        val rSum = timeBeforeStart.timeInMillis - now.timeInMillis
        // A past time gives 0; for example, a start 5000 ms ago yields -5000, which is returned as
        // 0.
        return if (rSum <= 0) 0 else rSum
    }

    fun getTimeBeforeEnd(): Long {
        val now = Calendar.getInstance()
        val timeBeforeEnd = Calendar.getInstance().apply { time = displayEnd.toDate() }
        val rSum = timeBeforeEnd.timeInMillis - now.timeInMillis
        return if (rSum <= 0) 0 else rSum
    }


    companion object {
        /**
         * Document id string kept with this model.
         */
        const val DOCUMENT_ID = "maintenance"
    }

}
