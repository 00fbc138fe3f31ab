/*
 * Declares sending an activity's screen transition, with a nullable screen name and class
 * override.
 */
package com.galratix.app.digital.analytics.hostservice

import android.app.Activity

interface SendScreenNameHostService {

    /**
     * Firebase Analytics へ画面遷移の情報を送信する
     */
    fun execute(activity: Activity, screenName: String?, screenClassOverride: String?)
}
