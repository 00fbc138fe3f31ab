/*
 * Turns a purchased item's date fields into the period text shown for it, and reads that text back
 * as an active or inactive flag. createViewText compares a current time string against the item's
 * stored timestamps and returns the first message that matches. isActive only looks for the
 * markers that the non-playable messages contain, so the two functions must change together.
 */
package com.galratix.app.movieplayer.data.repository.purchased

import com.galratix.app.movieplayer.data.room.purchased.PurchasedItemInfo
import com.galratix.app.common.DmmDate
import java.text.SimpleDateFormat

fun PurchasedItemInfo.createViewText(currentTime: String): String {
    val baseFormat1 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    // The current time is parsed with a space-separated pattern, while every stored field below is
    // parsed with the 'T…Z' pattern.
    val currentDate = DmmDate.convertDate(currentTime, baseFormat1)

    // paser指定
    val baseFormat2 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
    val outputFormat = SimpleDateFormat("yyyy年MM月dd日 HH:mm")

    // 配信開始前
    if (deliveryBegin != null) {
        val start = DmmDate.convertDate(deliveryBegin, baseFormat2)
        // 現在日時が開始日時前
        if (currentDate < start && liveBegin == null) return "${outputFormat.format(start.time)} ～ 配信予定"
        // A not-yet-delivered item returns here before any later check, even if it has also
        // expired; when liveBegin is set, the live start is shown instead of the delivery start.
        if (currentDate < start) return "${outputFormat.format(DmmDate.convertDate(liveBegin, baseFormat2).time)} ～ 配信予定"
    }

    // 有効期限
    if (expire != null) {
        val disableTime = DmmDate.convertDate(expire, baseFormat2)
        // 現在日時が有効期限より後のとき
        if (currentDate > disableTime) {
            // The order of branches matters: a passed basketPeriod reports the item as
            // discontinued even for live_lod items.
            return when {
                basketPeriod != null &&
                        currentDate > DmmDate.convertDate(basketPeriod, baseFormat2) ->
                    "商品取り扱い終了の為、ご利用できません。"
                contentType == "live_lod" ->
                    "ライブ配信日 期限切れ"
                else ->
                    "視聴期限：期限切れ"
            }
        }

        // ライブの場合
        if (contentType == "live_lod" && liveBegin != null) {
            val deliveryDate = if (deliveryBegin != null) DmmDate.convertDate(deliveryBegin, baseFormat2) else null
            val expireDate = DmmDate.convertDate(expire, baseFormat2)
            // A missing deliveryBegin counts as already delivered, and both bounds are strict
            // comparisons.
            if ((deliveryDate == null || currentDate > deliveryDate) &&
                currentDate < expireDate){
                return "ライブ配信日 " + outputFormat.format(DmmDate.convertDate(liveBegin, baseFormat2).time)
            }
        }
    }

    // Otherwise the lines are joined with newlines, with the viewing line last and no newline
    // after it: streaming, then download, then viewing period.
    var str = ""
    // ストリーミング期限
    if (streamingExpire != null) {
        str = str + "ストリーミング期限：" + outputFormat.format(DmmDate.convertDate(streamingExpire, baseFormat2).time) + "\n"
    }

    // ダウンロード期限
    if (downloadExpire != null) {
        str = str + "ダウンロード期限：" + outputFormat.format(DmmDate.convertDate(downloadExpire, baseFormat2).time) + "\n"
    }

    // 視聴期限
    str = if (expire != null) {
        val disableTime = DmmDate.convertDate(expire, baseFormat2).time
        baseFormat2.applyPattern("視聴期限：yyyy年MM月dd日 HH:mm")
        str + "視聴期限：" + outputFormat.format(disableTime)
    } else {
        "${str}視聴期限：無期限"
    }
    return str
}

// 閲覧期限中かどうかを判定する
fun String.isActive(): Boolean {
    return !contains("配信予定") && !contains("商品取り扱い終了") && !contains("期限切れ")
}
