/*
 * Holds two player helpers: one picks a content id, falling back to a product id with a known
 * trailing suffix removed, and one tells whether the device needs a player reset on rotation.
 */
package com.galratix.app.digital.player

import android.os.Build

object Utils {
    /**
     * A non-empty contentId is returned unchanged. Otherwise one suffix anchored at the end of
     * productId is dropped, and the regex prefers the match that starts furthest left, so
     * "abcddl6" becomes "abc" and "x1dl6" becomes "x1".
     */
    fun convertToContentId(productId: String, contentId: String? = null): String {
        return if (contentId != null && contentId.isNotEmpty()) {
            contentId
        } else {
            val newId =
                Regex("(dl|dl6|rp|st|dl3|hd|m|l|r|rs|ddl6|dsdl6|dl7)$").replace(productId, "")
            newId
        }
    }

    /**
     * Android6.0かつKYV端末の場合、回転時にプレイヤーをリセットする必要があるかどうか
     */
    fun isNeedToResetPlayerWhenRotate(): Boolean =
        isNeedToResetPlayerWhenRotate(Build.VERSION.SDK_INT, Build.MODEL)

    /**
     * Takes the version and model as parameters so the rule can be checked with given values
     * instead of the running device's Build fields.
     */
    fun isNeedToResetPlayerWhenRotate(sdkInt: Int, model: String): Boolean =
        sdkInt == Build.VERSION_CODES.M && model.startsWith("KYV")
}
