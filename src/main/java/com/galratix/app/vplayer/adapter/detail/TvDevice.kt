/*
 * Lists selectable TV models, each with a numeric id, a display name and two HTML5 flags.
 */
package com.galratix.app.vplayer.adapter.detail

/**
 * テレビ機器
 */
enum class TvDevice(val id: Long,
                    val deviceName: String,
                    val hasHtml5: Boolean = false,
                    val isUseHtml5Tv4kBitrate: Boolean = false) {

    // <editor-fold desc="enums">
    NONE(0, "テレビを選択してください"),
    AQUOS(1, "アクオス", true, true),
    REGZA(2, "レグザ", true, true),
    VIERA(3, "ビエラ/ディーガ", true, true),
    /**
     * Both flags default to false here, so an HTML5-only list leaves this entry out.
     */
    BRAVIA(4, "ブラビア®"),
    HISENSE(5, "Hisense", true, true);
    // </editor-fold>
}
