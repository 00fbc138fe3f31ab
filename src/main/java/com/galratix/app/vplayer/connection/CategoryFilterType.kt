/*
 * Pairs each content category filter with two string keys and a string-resource title: `value` is
 * the form used for a set filter category, and `refineValue` is the form handled as the refine
 * key. The two companion lookups scan the entries in declaration order, return the first match,
 * and fall back to ALL when nothing matches.
 */
package com.galratix.app.vplayer.connection

import android.content.Context
import com.galratix.app.vplayer.R

/**
 * フィルタ機能のカテゴリタイプ
 */
enum class CategoryFilterType (
    val value: String,
    val refineValue: String,
    private val titleResId: Int,
) {
    /** すべて */
    ALL(
        value = "",
        refineValue = "all",
        titleResId = R.string.refine_all,
    ),

    /** ビデオ */
    VIDEOA(
        value = "shop_digital_videoa",
        refineValue = "videoa",
        titleResId = R.string.refine_category_videoa,
    ),

    VIDEOC(
        value = "shop_digital_videoc",
        refineValue = "videoc",
        titleResId = R.string.refine_category_videoc,
    ),

    /** アニメ */
    ANIME(
        value = "shop_digital_anime",
        refineValue = "anime",
        titleResId = R.string.refine_category_anime,
    );

    /**
     * タイトル取得
     *
     * @param context コンテキスト
     * @return タイトル
     */
    fun getRefineTitle(context: Context): String {
        // The title is resolved through the given context, so the text follows that context's
        // resources and locale.
        return context.getString(titleResId)
    }

    companion object {
        /**
         * refineValue → 値 取得
         *
         * @param refineValue 値
         * @return カテゴリタイプ
         */
        @JvmStatic
        fun fromRefineValue(refineValue: String?) =
            values().firstOrNull {
                // A null argument never matches, because every refineValue is non-null, so it
                // yields ALL; for example, "anime" gives ANIME and an unknown "movie" gives ALL.
                it.refineValue == refineValue
            } ?: ALL

        /**
         * 値 → カテゴリタイプ → 取得
         *
         * @param value セットされたフィルタカテゴリの値
         * @return カテゴリタイプ
         */
        @JvmStatic
        fun fromValue(value: String?) =
            values().firstOrNull {
                it.value == value
            } ?: ALL
    }
}
