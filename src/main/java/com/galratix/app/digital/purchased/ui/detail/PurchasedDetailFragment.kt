package com.galratix.app.digital.purchased.ui.detail

/**
 * Private to this file, so only code here can use this key.
 */
private const val SCHEME_STREAM_PLAY_CONSUMED_FLAG = "SCHEME_STREAM_PLAY_CONSUMED_FLAG"
