/*
 * Models the rows of a settings "others" list as a closed set of item kinds, each with a string
 * resource for its label. Most kinds carry a mutable selection flag, Terms carries expansion state
 * and a chosen child item, and Version carries optional version data.
 */
package com.galratix.app.digital.settings.ui.others.bindingmodel

import androidx.annotation.StringRes
import com.galratix.app.digital.settings.R

sealed class OtherItemType(
    @StringRes val nameResId: Int,
    open var isSelected: Boolean = false
) {

    /**
     * Overriding isSelected makes it a constructor property, so it counts in equals and copy.
     */
    data class AppSetting(override var isSelected: Boolean = false) :
        OtherItemType(R.string.other_item_app_setting, isSelected)

    data class Information(override var isSelected: Boolean = false) :
        OtherItemType(R.string.other_item_information, isSelected)

    data class Faq(override var isSelected: Boolean = false) :
        OtherItemType(R.string.other_item_faq, isSelected)

    /**
     * Terms keeps the inherited isSelected, which starts false and is left out of equality.
     */
    data class Terms(
        var isExpanded: Boolean = false,
        var selectedItem: OtherItemType? = null):
        OtherItemType(R.string.other_item_terms)

    data class TermsOfUse(override var isSelected: Boolean = false) :
        OtherItemType(R.string.other_item_terms_terms_of_use, isSelected)

    data class PrivacyPolicy(override var isSelected: Boolean = false) :
        OtherItemType(R.string.other_item_terms_privacy_policy, isSelected)

    data class License(override var isSelected: Boolean = false) :
        OtherItemType(R.string.other_item_license, isSelected)

    data class Version(var versionBindingModel: VersionBindingModel? = null) :
        OtherItemType(R.string.other_item_version)

    /**
     * These are singletons, so a change to isSelected is seen through every reference.
     */
    object Login : OtherItemType(R.string.other_item_login)

    object Logout : OtherItemType(R.string.other_item_logout)
}
