/*
 * Declares one show operation that takes an isCancelable flag.
 */
package com.galratix.app.ui

interface PurchasedViewSwitcher {
    fun show(isCancelable: Boolean)
}
