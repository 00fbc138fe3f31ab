/*
 * Callback the terms list uses to report which item was tapped.
 */
package com.galratix.app.digital.settings.ui.others.terms

import com.galratix.app.digital.settings.ui.others.bindingmodel.OtherItemType

interface OnClickTermsItemListener {
    fun onClick(otherItemType: OtherItemType)
}
