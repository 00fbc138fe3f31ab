package com.galratix.app.domain

import java.io.Serializable
import java.util.Calendar

/**
 * 現在時刻を保持するデータクラス
 *
 * @property currentTime 現在時刻
 */
data class ServerTime(
        val currentTime: Calendar
) : Serializable
