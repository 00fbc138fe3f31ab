/*
 * Declares one no-argument callback, onClickSetting, for implementers to handle.
 */
package com.galratix.app.ui

interface CellularNetworkAlertDialogListener {
    fun onClickSetting()
}
