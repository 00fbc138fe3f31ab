/*
 * Holds the shop-name strings that ChromeCastViewModel.isLod compares against; JvmName fixes the
 * generated Java class name as ChromeCastViewModelKt for Java callers.
 */
@file:JvmName("ChromeCastViewModelKt")

package com.galratix.app.digital.player.ui

const val SHOP_NAME_LOD_AKB = "gakb48"
const val SHOP_NAME_LOD_STU = "gstu48"
const val SHOP_NAME_LOD_NGT = "gngt48"
const val SHOP_NAME_LOD_HKT = "ghkt48"
const val SHOP_NAME_LOD_NMB = "gnmb48"
const val SHOP_NAME_LOD_SKE = "gske48"

const val MONTHLY_SHOP_NAME_ROD = "rod"
const val MONTHLY_SHOP_NAME_LOD_AKB = "akb48"
const val MONTHLY_SHOP_NAME_LOD_SKE = "ske48"
const val MONTHLY_SHOP_NAME_LOD_HKT = "hkt48"
const val MONTHLY_SHOP_NAME_LOD_NMB = "nmb48"
const val MONTHLY_SHOP_NAME_LOD_NGT = "ngt48"
const val MONTHLY_SHOP_NAME_LOD_STU = "stu48"
