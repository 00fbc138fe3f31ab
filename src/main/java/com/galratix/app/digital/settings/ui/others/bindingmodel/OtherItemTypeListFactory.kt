/*
 * Builds the ordered item list for the "other" menu: app setting, information, FAQ, terms,
 * license, version, then a final Login or Logout entry chosen by login state. The first overload
 * gives the initial list. The second derives the next list from the previous one after an item is
 * tapped, so callers pass its last result back in as oldOtherItemTypeList. Tapping Version or
 * Login/Logout swaps a single entry in place. Tapping Terms toggles its expanded flag and inserts
 * or removes the TermsOfUse and PrivacyPolicy rows right after it. Any other tap rebuilds the list
 * so that only the tapped item is selected.
 */
package com.galratix.app.digital.settings.ui.others.bindingmodel

object OtherItemTypeListFactory {
    /**
     * その他メニューアイテム選択bindingModel（List）のファクトリー（初期値）
     */
    fun create(
        isLogin: Boolean,
        isTablet: Boolean,
        versionBindingModel: VersionBindingModel? = null
    ): List<OtherItemType> {
        // The login entry is always appended last, and the second overload's Login/Logout branch
        // replaces whatever sits in that final position.
        return listOf(
            OtherItemType.AppSetting(isTablet),
            OtherItemType.Information(),
            OtherItemType.Faq(),
            OtherItemType.Terms(),
            OtherItemType.License(),
            OtherItemType.Version(versionBindingModel),
            if (isLogin) {
                OtherItemType.Logout
            } else {
                OtherItemType.Login
            },
        )
    }

    /**
     * その他メニューアイテム選択bindingModel（List）のファクトリー
     */
    fun create(
        isLogin: Boolean,
        selectedItemType: OtherItemType,
        oldOtherItemTypeList: List<OtherItemType>,
        versionBindingModel: VersionBindingModel? = null
    ): List<OtherItemType> {
        // Only the Version entry is replaced, at the same index and with the new
        // versionBindingModel; every other entry keeps its state. The old list must contain a
        // Version item, because otherwise indexOfFirst returns -1 and removeAt throws.
        if (selectedItemType is OtherItemType.Version) {
            val list = oldOtherItemTypeList.toMutableList()
            val index = oldOtherItemTypeList.indexOfFirst { it is OtherItemType.Version }
            list.removeAt(index)
            list.add(
                index,
                OtherItemType.Version(versionBindingModel)
            )
            return list
        }
        // The last element is dropped and a new login entry is chosen from isLogin. An empty old
        // list makes removeAt(-1) throw.
        return if (selectedItemType is OtherItemType.Login || selectedItemType is OtherItemType.Logout) {
            // ログインとログアウトの更新
            val list = oldOtherItemTypeList.toMutableList()
            list.removeAt(oldOtherItemTypeList.size - 1)
            list.add(
                if (isLogin) {
                    OtherItemType.Logout
                } else {
                    OtherItemType.Login
                }
            )
            list
        } else {
            // The current expanded flag of Terms decides the shape of every list built below. The
            // old list must contain a Terms item, because a missing one makes the cast of null
            // throw.
            val isExpanded = (oldOtherItemTypeList.firstOrNull {
                it is OtherItemType.Terms
            } as OtherItemType.Terms).isExpanded
            if (selectedItemType is OtherItemType.Terms) {
                // 利用規約の開閉
                val type = if (isExpanded) {
                    val appSetting = oldOtherItemTypeList.firstOrNull {
                        it is OtherItemType.AppSetting
                    }?.let { it.isSelected } ?: false
                    val information = oldOtherItemTypeList.firstOrNull {
                        it is OtherItemType.Information
                    }?.let { it.isSelected } ?: false
                    val faq = oldOtherItemTypeList.firstOrNull {
                        it is OtherItemType.Faq
                    }?.let { it.isSelected } ?: false
                    // Because this branch only runs when isExpanded is true, this value is always
                    // false here.
                    val terms = !isExpanded
                    val selectedTerms = (oldOtherItemTypeList.firstOrNull {
                        it is OtherItemType.Terms
                    } as OtherItemType.Terms).selectedItem
                    val license = oldOtherItemTypeList.firstOrNull {
                        it is OtherItemType.License
                    }?.let { it.isSelected } ?: false
                    // Every rebuilt list takes Version from the versionBindingModel argument, not
                    // from the old list, so leaving that argument at its null default gives a
                    // Version entry with null.
                    listOf(
                        OtherItemType.AppSetting(appSetting),
                        OtherItemType.Information(information),
                        OtherItemType.Faq(faq),
                        OtherItemType.Terms(
                            isExpanded = terms,
                            selectedItem = selectedTerms,
                        ),
                        OtherItemType.License(license),
                        OtherItemType.Version(versionBindingModel),
                        if (isLogin) {
                            OtherItemType.Logout
                        } else {
                            OtherItemType.Login
                        },
                    )
                } else {
                    // When Terms was collapsed, this tap expands it. The result has nine entries,
                    // and the two child rows are inserted right after Terms. Their selection comes
                    // from the kept selectedItem: for example, a selectedItem of PrivacyPolicy
                    // gives TermsOfUse(false) and PrivacyPolicy(true), and a null selectedItem
                    // gives both false.
                    val appSetting = oldOtherItemTypeList.firstOrNull {
                        it is OtherItemType.AppSetting
                    }?.let { it.isSelected } ?: false
                    val information = oldOtherItemTypeList.firstOrNull {
                        it is OtherItemType.Information
                    }?.let { it.isSelected } ?: false
                    val faq = oldOtherItemTypeList.firstOrNull {
                        it is OtherItemType.Faq
                    }?.let { it.isSelected } ?: false
                    // This branch only runs when isExpanded is false, so the flipped value is
                    // always true.
                    val terms = !isExpanded
                    val selectedTerms = (oldOtherItemTypeList.firstOrNull {
                        it is OtherItemType.Terms
                    } as OtherItemType.Terms).selectedItem
                    val termsOfUse = ((oldOtherItemTypeList.firstOrNull {
                        it is OtherItemType.Terms
                    } as OtherItemType.Terms).selectedItem is OtherItemType.TermsOfUse)
                    val privacyPolicy = ((oldOtherItemTypeList.firstOrNull {
                        it is OtherItemType.Terms
                    } as OtherItemType.Terms).selectedItem is OtherItemType.PrivacyPolicy)
                    val license = oldOtherItemTypeList.firstOrNull {
                        it is OtherItemType.License
                    }?.let { it.isSelected } ?: false
                    // The order must match the initial list, with the children placed between
                    // Terms and License, because the Login/Logout branch later replaces the last
                    // element by position.
                    listOf(
                        OtherItemType.AppSetting(appSetting),
                        OtherItemType.Information(information),
                        OtherItemType.Faq(faq),
                        OtherItemType.Terms(
                            isExpanded = terms,
                            selectedItem = selectedTerms,
                        ),
                        OtherItemType.TermsOfUse(termsOfUse),
                        OtherItemType.PrivacyPolicy(privacyPolicy),
                        OtherItemType.License(license),
                        OtherItemType.Version(versionBindingModel),
                        if (isLogin) {
                            OtherItemType.Logout
                        } else {
                            OtherItemType.Login
                        },
                    )
                }
                type
            } else {
                // Tapping a child deselects every top-level item and records the tapped child as
                // Terms' selectedItem. The Terms expanded flag is left unchanged.
                if (selectedItemType is OtherItemType.TermsOfUse ||
                    selectedItemType is OtherItemType.PrivacyPolicy
                ) {
                    // 利用規約配下の項目の選択状態を更新する
                    if (isExpanded) {
                        // The child rows are listed only while Terms is expanded. Each child is
                        // marked selected by matching it against the tapped type.
                        listOf(
                            OtherItemType.AppSetting(selectedItemType is OtherItemType.AppSetting),
                            OtherItemType.Information(selectedItemType is OtherItemType.Information),
                            OtherItemType.Faq(selectedItemType is OtherItemType.Faq),
                            OtherItemType.Terms(
                                isExpanded = isExpanded,
                                selectedItem = if (selectedItemType is OtherItemType.TermsOfUse ||
                                    selectedItemType is OtherItemType.PrivacyPolicy
                                ) {
                                    selectedItemType
                                } else {
                                    null
                                },
                            ),
                            OtherItemType.TermsOfUse(selectedItemType is OtherItemType.TermsOfUse),
                            OtherItemType.PrivacyPolicy(selectedItemType is OtherItemType.PrivacyPolicy),
                            OtherItemType.License(selectedItemType is OtherItemType.License),
                            OtherItemType.Version(versionBindingModel),
                            if (isLogin) {
                                OtherItemType.Logout
                            } else {
                                OtherItemType.Login
                            },
                        )
                    } else {
                        // When Terms is collapsed, the child rows are left out even though a child
                        // was tapped. The selection survives only as Terms' selectedItem.
                        listOf(
                            OtherItemType.AppSetting(selectedItemType is OtherItemType.AppSetting),
                            OtherItemType.Information(selectedItemType is OtherItemType.Information),
                            OtherItemType.Faq(selectedItemType is OtherItemType.Faq),
                            OtherItemType.Terms(
                                isExpanded = isExpanded,
                                selectedItem = if (selectedItemType is OtherItemType.TermsOfUse ||
                                    selectedItemType is OtherItemType.PrivacyPolicy
                                ) {
                                    selectedItemType
                                } else {
                                    null
                                },
                            ),
                            OtherItemType.License(selectedItemType is OtherItemType.License),
                            OtherItemType.Version(versionBindingModel),
                            if (isLogin) {
                                OtherItemType.Logout
                            } else {
                                OtherItemType.Login
                            },
                        )
                    }
                } else {
                    // 普通にクリックされた場合は、既存のstateを変えないまま更新する
                    if (isExpanded) {
                        // With Terms expanded, both children stay visible but unselected, and
                        // Terms' selectedItem is cleared. For example, tapping License gives
                        // License(true) and every other selection false.
                        listOf(
                            OtherItemType.AppSetting(selectedItemType is OtherItemType.AppSetting),
                            OtherItemType.Information(selectedItemType is OtherItemType.Information),
                            OtherItemType.Faq(selectedItemType is OtherItemType.Faq),
                            OtherItemType.Terms(
                                isExpanded = isExpanded,
                                selectedItem = null,
                            ),
                            OtherItemType.TermsOfUse(false),
                            OtherItemType.PrivacyPolicy(false),
                            OtherItemType.License(selectedItemType is OtherItemType.License),
                            OtherItemType.Version(versionBindingModel),
                            if (isLogin) {
                                OtherItemType.Logout
                            } else {
                                OtherItemType.Login
                            },
                        )
                    } else {
                        // When Terms is collapsed, the list has seven entries: the children are
                        // left out and Terms' selectedItem is reset to null.
                        listOf(
                            OtherItemType.AppSetting(selectedItemType is OtherItemType.AppSetting),
                            OtherItemType.Information(selectedItemType is OtherItemType.Information),
                            OtherItemType.Faq(selectedItemType is OtherItemType.Faq),
                            OtherItemType.Terms(
                                isExpanded = isExpanded,
                                selectedItem = null,
                            ),
                            OtherItemType.License(selectedItemType is OtherItemType.License),
                            OtherItemType.Version(versionBindingModel),
                            if (isLogin) {
                                OtherItemType.Logout
                            } else {
                                OtherItemType.Login
                            },
                        )
                    }
                }
            }
        }
    }
}
