package com.galratix.app.digital.player.ui

/**
 * Values are in milliseconds: 10_000 is 10 seconds and 60_000 is one minute.
 */
private const val SHORT_MILLIS_SEC: Long = 10_000
private const val LONG_MILLIS_SEC: Long = 1 * 60 * 1_000
