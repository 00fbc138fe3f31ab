/*
 * Enumerates the idol groups, each paired with a fixed shop name string.
 */
package com.galratix.app.domain

/**
 * アイドルグループ一覧
 */
enum class Aks(val shopName: String) {
    AKB48("gakb48"),
    NMB48("gnmb48"),
    SKE48("gske48"),
    HKT48("ghkt48"),
    NGT48("gngt48"),
    STU48("gstu48"),
    ROD("grod")
}
