/*
 * Declares the suspend contract for opening a downloaded file in the player, given the file, its
 * display data and product identifiers.
 */
package com.galratix.app.digital.purchased.usecase

import android.content.Context
import java.io.File

interface PlayDownloadedFileUseCase {
    suspend fun execute(
        context: Context,
        downloadFile: File,
        title: String,
        productId: String,
        shopName: String,
        bitrate: Int,
        partNumber: Int,
        contentId: String,
        isAdult: Boolean
    )
}
