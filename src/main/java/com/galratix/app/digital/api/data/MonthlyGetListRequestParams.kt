/*
 * Holds the parameters for a list request, passing the method name "Monthly_Api_List.getList" to
 * BaseRequestParams. Gson writes each property marked with SerializedName under its snake_case
 * key. The StringDef annotations limit several string parameters to the companion constants, but
 * only lint checks this; nothing checks it at run time.
 */
package com.galratix.app.digital.api.data

import androidx.annotation.StringDef
import com.google.gson.annotations.SerializedName

/**
 * Only navi1, navi2, navi3 and isAdult have no default. A bare call therefore sends page 1, limit
 * 50 and ranking sort. navi3 must still be given, although it may be null.
 */
data class MonthlyGetListRequestParams(
    val navi1: String,
    val navi2: String,
    val navi3: String?,
    @SerializedName("adult_flag")
    val isAdult: Boolean,
    val page: Int = 1,
    val limit: Int = 50,
    @Article
    val article: String? = null,
    @SerializedName("article_id")
    val articleId: String? = null,
    @Sort
    val sort: String = SORT_RANKING,
    @Reserve
    val reserve: String? = null,
    @Schedule
    val schedule: String? = null,
    @SerializedName("v_limit")
    val vLimit: Int = 1,
    val channel: String? = null,
    @SerializedName("list_flag")
    val listFlag: Boolean = true,
    @SerializedName(value = "enable_flag")
    val enableFlag: Boolean = true,
    val moreInfoFlag: Boolean = true,
    @SerializedName("androidapp_flag")
    val androidAppFlag: Boolean = false,
    val site: String = "android",
    @SerializedName("foreign_flag")
    val foreignFlag: Boolean = false,
) : BaseRequestParams("Monthly_Api_List.getList") {
    /**
     * Each annotation class lists the companion constants its property may hold. Article, reserve
     * and schedule default to null, so a value is optional.
     */
    @StringDef(
        ARTICLE_MAKER,
        ARTICLE_ACTRESS,
        ARTICLE_DIRECTOR,
        ARTICLE_SERIES,
        ARTICLE_KEYWORD,
    )
    annotation class Article

    @StringDef(SORT_RANKING, SORT_DATE)
    annotation class Sort

    @StringDef(RESERVE_ONLY)
    annotation class Reserve

    @StringDef(SCHEDULE_END)
    annotation class Schedule

    /**
     * These are const strings so that the StringDef lists above can use them.
     */
    companion object {
        const val ARTICLE_MAKER = "maker"
        const val ARTICLE_ACTRESS = "actress"
        const val ARTICLE_DIRECTOR = "director"
        const val ARTICLE_SERIES = "series"
        const val ARTICLE_KEYWORD = "keyword"

        const val SORT_RANKING = "ranking"
        const val SORT_DATE = "date"

        const val RESERVE_ONLY = "only"

        const val SCHEDULE_END = "end"
    }
}
