/*
 * Formats a download file name from the product id, bitrate, part number and DRM flag, and chooses
 * the extension by that flag.
 */
package com.galratix.app.download

import java.util.Locale

/**
 * ProductId, ビットレート, パート番号, DRM 有無をもとにファイル名を生成するクラス
 */
data class DownloadFileName(
        private val productId: String,
        private val bitrate: Int,
        private val partNo: Int,
        private val isDrm: Boolean
) {
    /**
     * Locale.ROOT keeps the digits ASCII. For example, ("p1", 1500, 2, false) yields
     * "p1_1500_2.mp4".
     */
    fun create(): String = FILE_NAME_FMT.format(
            Locale.ROOT,
            productId,
            bitrate,
            partNo,
            if (isDrm) WSDCF else MP4
    )

    companion object {
        // ファイル名フォーマット
        private const val FILE_NAME_FMT = "%s_%d_%d.%s"
        private const val WSDCF = "wsdcf"
        private const val MP4 = "mp4"
    }
}
