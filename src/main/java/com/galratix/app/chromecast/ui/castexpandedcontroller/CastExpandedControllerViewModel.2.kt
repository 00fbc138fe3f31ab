package com.galratix.app.chromecast.ui.castexpandedcontroller

/**
 * Volume moves in 0.1 steps between 0.0 and 1.0, so ten steps span the range.
 */
private const val VOLUME_CHANGE_UNIT: Double = 0.1

private const val VOLUME_MAX: Double = 1.0

private const val VOLUME_MIN: Double = 0.0

private const val PLAYING_POSITION_UPDATE_PERIOD_MS: Long = 100L
