/*
 * Sentinel File values that report why a download file is unavailable. isDownloadFileMarker
 * compares by path equality, so any File with a marker's name also counts as a marker.
 */
package com.galratix.app.download

import java.io.File

/**
 * 具象インスタンスとしては存在しないマーク用のファイル
 */
object DownloadFileMarker {
    val SD_UNMOUNTED = File("SD_UNMOUNTED")
    val SD_DIFFERENT = File("SD_DIFFERENT")
    val FILE_MISSING = File("FILE_MISSING")
}

val File.isDownloadFileMarker: Boolean get() = (this == DownloadFileMarker.SD_UNMOUNTED || this == DownloadFileMarker.SD_DIFFERENT || this == DownloadFileMarker.FILE_MISSING)
