/*
 * Holds string constant keys for analytics event parameters: bitrate selection and download
 * status.
 */
package com.galratix.app.digital.analytics.hostservice

object ParamKey {
    const val BITRATE_SELECT: String = "bitrate_select"
    const val DL_STATUS: String = "dl_status"
}
