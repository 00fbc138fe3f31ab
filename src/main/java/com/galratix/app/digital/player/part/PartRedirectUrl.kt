/*
 * Pairs a part number with a redirect Uri; the two sealed subclasses mark it as purchased or
 * monthly.
 */
package com.galratix.app.digital.player.part

import android.net.Uri

sealed class PartRedirectUrl(val partNumber: Int, val redirectUrl: Uri) {
    class PurchasedRedirectUrl(
        partNumber: Int,
        redirectUrl: Uri,
    ) : PartRedirectUrl(partNumber, redirectUrl)

    class MonthlyRedirectUrl(
        partNumber: Int,
        redirectUrl: Uri,
    ) : PartRedirectUrl(partNumber, redirectUrl)
}
