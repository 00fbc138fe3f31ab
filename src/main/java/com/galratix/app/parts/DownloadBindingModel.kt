package com.galratix.app.parts

/**
 * One downloadable part's row state: display sizes plus mutable progress and three status flags
 * that decide which icon, progress view and size text a row shows.
 */
data class DownloadBindingModel(
    val partNumber: Int,
    var progress: Int,
    val downloadSize: Int,
    val aboutDownloadSize: Int,
    //ダウンロード開始待ち
    var isEnqueued: Boolean = false,
    //ダウンロード中
    var isDownloading: Boolean = false,
    //ダウンロード完了
    var isSuccess: Boolean = false
) : PartBindingModel
