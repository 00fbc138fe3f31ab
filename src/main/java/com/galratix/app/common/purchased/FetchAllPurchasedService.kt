/*
 * Declares starting a service for an action, with an overload that also takes a toast flag.
 */
package com.galratix.app.common.purchased

import android.content.Context

interface FetchAllPurchasedService {
    fun startService(context: Context, action: String)
    fun startService(context: Context, action: String, isShowToast: Boolean)
}
