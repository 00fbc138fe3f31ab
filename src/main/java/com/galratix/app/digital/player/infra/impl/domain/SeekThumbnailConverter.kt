/*
 * Turns a seek-thumbnail API response into the pieces the player uses: metadata, and one loadable
 * image per concatenated strip, fetched over the network or read back from the disk cache. A strip
 * is a bitmap holding several frames side by side. convertToCutImages slices a strip into frames
 * keyed by playback position in milliseconds. convertToApproximatedPosition and
 * convertToConcatImageIndex map a requested position back onto that frame grid and onto a strip
 * index.
 */
package com.galratix.app.digital.player.infra.impl.domain

import android.graphics.Bitmap

import com.galratix.app.digital.player.domain.ConcatSeekThumbnail
import com.galratix.app.digital.player.domain.LoadableImage
import com.galratix.app.digital.player.infra.disk.SeekThumbnailDiskCache
import com.galratix.app.movieplayer.entity.connection.player.GetVideoThumbnailEntity

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

import okhttp3.OkHttpClient

internal object SeekThumbnailConverter {
    private val dateFormatter = SimpleDateFormat("E, d MMM yyyy HH:mm:ss", Locale.ENGLISH)

    fun convertToMetadata(response: GetVideoThumbnailEntity): ConcatSeekThumbnail.Metadata {
        // A date string that does not match the pattern gives a null creation time instead of
        // failing the whole conversion.
        val createdAt: Long? = try {
            dateFormatter.parse(response.createdAt)?.time
        } catch (e: ParseException) {
            null
        }

        // The number of concatenated images is taken from the length of the URL list.
        return ConcatSeekThumbnail.Metadata(
            response.concatenatedImgeUrlList.size,
            response.concat,
            response.timeSpan,
            response.width,
            response.height,
            createdAt
        )
    }

    fun convertToNetworkLoadableImageList(
        response: GetVideoThumbnailEntity,
        diskCache: SeekThumbnailDiskCache,
        httpClient: OkHttpClient
    ): List<LoadableImage> {
        // Each image keeps its index in the URL list, which later fixes the time range its frames
        // cover.
        return response.concatenatedImgeUrlList.mapIndexed { index, url ->
            NetworkLoadableImage(index, url, diskCache, httpClient)
        }
    }

    fun convertToCutImages(
        concatImage: Bitmap,
        indexOfUrlList: Int,
        metadata: ConcatSeekThumbnail.Metadata
    ): Map<Long, Bitmap> {
        val imageWidth = metadata.cutImageWidth
        val timeSpan = metadata.timeSpanInSec
        val maxConcatNum = metadata.maxConcatNum
        val imageHeight = metadata.cutImageHeight

        // The frame count is strip width divided by frame width, and any partial frame at the
        // right edge is dropped. For strip 2 with maxConcatNum 10, frame 3 and a 5 s span, the
        // position is (20+3)*5*1000 = 115000 ms.
        return (0 until (concatImage.width / imageWidth)).mapNotNull { cutImageIndex ->
            val position = (((indexOfUrlList * maxConcatNum) + cutImageIndex) * timeSpan * 1000).toLong()
            try {
                position to Bitmap.createBitmap(
                    concatImage,
                    cutImageIndex * imageWidth,
                    0,
                    imageWidth,
                    imageHeight
                )
            } catch (e: Exception) {
                // A frame whose bounds fall outside the bitmap makes createBitmap throw, so that
                // frame is skipped and the rest are kept.
                null
            }
        }.toMap()
    }

    fun convertToCachedLoadableImageList(
        metadata: ConcatSeekThumbnail.Metadata,
        diskCache: SeekThumbnailDiskCache
    ): List<LoadableImage> {
        // The cached list needs no URLs, only the image count stored in the metadata.
        return (0 until metadata.concatImageCount).map { index ->
            CachedLoadableImage(index, diskCache)
        }
    }

    // Rounds the position to the nearest multiple of the time span.
    fun convertToApproximatedPosition(positionInMillis: Long, timeSpanInSec: Int): Long {
        val timeSpan = timeSpanInSec * 1000
        val flooredPosition = positionInMillis / timeSpan * timeSpan
        val remainder = positionInMillis % timeSpan
        // With a 5 s span, 7600 ms floors to 5000 with remainder 2600. That is above 2500, so the
        // result is 10000. At exactly 7500 the strict comparison rounds down to 5000.
        return flooredPosition + if (timeSpan / 2 < remainder) timeSpan else 0
    }

    fun convertToConcatImageIndex(cutImagePosition: Long, metadata: ConcatSeekThumbnail.Metadata): Int {
        // This inverts the position formula in convertToCutImages: with 10 frames of 5 s, one
        // strip covers 50000 ms, so 115000 ms maps to strip 2.
        val durationOfOneImage = metadata.maxConcatNum * metadata.timeSpanInSec * 1000
        return (cutImagePosition / durationOfOneImage).toInt()
    }
}
