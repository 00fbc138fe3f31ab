/*
 * File-private constants for the expanded controller: a request code, intent extra keys, system
 * bar hiding timings, a progress update period and a skip step.
 */
@file:JvmName("CastExpandedControllerActivityKt")

package com.galratix.app.chromecast.ui.castexpandedcontroller

import android.text.format.DateUtils

private const val REQUEST_CODE_PASS_CODE: Int = 100

private const val EXTRA_KEY_IS_MONTHLY: String = "is_monthly"

private const val EXTRA_KEY_IS_REMOTE_MEDIA_CLIENT_LOADED: String = "is_remote_media_client_Loaded"

private const val DELAY_TO_HIDE_SYSTEM_BAR_REPEAT_TIMES: Int = 2

private const val HIDE_SYSTEM_BAR_DELAY_INTERVAL: Long = 3000L

private const val PROGRESS_UPDATE_PERIOD: Long = 1000L

/**
 * SECOND_IN_MILLIS is 1000, so this is 30000 ms.
 */
private const val SKIP_STEP_IN_MS: Long = DateUtils.SECOND_IN_MILLIS * 30
