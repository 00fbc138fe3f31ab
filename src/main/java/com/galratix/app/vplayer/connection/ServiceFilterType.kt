/*
 * Pairs each service filter with two string keys and a string-resource title: `value` is the form
 * used for a set filter, and `refineValue` is the refine key. The companion lookups scan the
 * entries in declaration order, return the first match, and fall back to ALL when nothing matches.
 */
package com.galratix.app.vplayer.connection

import android.content.Context
import com.galratix.app.vplayer.R

/**
 * フィルタ機能のサービスタイプ
 */
enum class ServiceFilterType (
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

    FANZATV(
        value = "fanzatv",
        refineValue = "fanzatv",
        titleResId = R.string.refine_service_fanzatv,
    ),

    FANZATVPLUS(
        value = "fanzatvplus",
        refineValue = "fanzatvplus",
        titleResId = R.string.refine_service_fanzatvplus,
    );

    /**
     * タイトル取得
     *
     * @param context コンテキスト
     * @return タイトル
     */
    fun getRefineTitle(context: Context): String {
        return context.getString(titleResId)
    }

    companion object {
        /**
         * refineValue → 値 取得
         *
         * @param refineValue 値
         * @return サービスタイプ
         */
        @JvmStatic
        fun fromRefineValue(refineValue: String?) =
            values().firstOrNull {
                // All refineValues are non-null, so a null or unrecognized argument gives ALL; for
                // example, "fanzatvplus" gives FANZATVPLUS.
                it.refineValue == refineValue
            } ?: ALL

        /**
         * 値 → サービスタイプ → 取得
         *
         * @param value セットされたフィルタ値
         * @return サービスタイプ
         */
        @JvmStatic
        fun fromValue(value: String?) =
            values().firstOrNull {
                // This compares against `value` and not `refineValue`, and it falls back to ALL
                // the same way.
                it.value == value
            } ?: ALL
    }
}
