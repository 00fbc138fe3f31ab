/*
 * Callback that receives the OtherItemType of a tapped row.
 */
package com.galratix.app.digital.settings.ui.others

import com.galratix.app.digital.settings.ui.others.bindingmodel.OtherItemType

interface OnClickOtherItemListener {
    fun onClick(otherItemType: OtherItemType)
}
