/*
 * Reads a Parcelable or a Parcelable list from a Bundle, using the typed getter on Android 13
 * (TIRAMISU) and later and the deprecated untyped getter before that.
 */
package com.galratix.app.helper

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

object BundleHelper {

    inline fun <reified T : Parcelable> getNonNullParcelable(
        bundle: Bundle,
        name: String
    ): T {
        @Suppress("DEPRECATION") val parcelable =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                bundle.getParcelable(name, T::class.java)
            else bundle.getParcelable<T>(name)

        // Throws NullPointerException when the key is absent, so callers must be sure the value
        // was put.
        return parcelable!!
    }

    inline fun <reified T : Parcelable> getNonNullParcelableArrayList(
        bundle: Bundle,
        name: String
    ): ArrayList<T> {
        @Suppress("DEPRECATION") val booksList =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                bundle.getParcelableArrayList(name, T::class.java)
            else bundle.getParcelableArrayList<T>(name)

        // Same rule as above: a missing list throws.
        return booksList!!
    }
}
