/*
 * Loads one seek thumbnail, trying the disk cache first and falling back to an HTTP download when
 * that fails. The cache attempt is delegated to a CachedLoadableImage built for the same index. On
 * any error other than cancellation, the image is fetched with OkHttp, written to the disk cache
 * as JPEG bytes and decoded. The callback-based OkHttp call is bridged into the coroutine with
 * suspendCoroutine, and loadingStatus is updated on each path from Progressing to Done or Failed.
 */
package com.galratix.app.digital.player.infra.impl.domain

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.galratix.app.digital.player.domain.LoadableImage
import com.galratix.app.digital.player.domain.SeekThumbnailStatus
import com.galratix.app.digital.player.infra.disk.SeekThumbnailDiskCache
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class NetworkLoadableImage(
    override val index: Int,
    private val imageUrl: String,
    private val diskCache: SeekThumbnailDiskCache,
    private val httpClient: OkHttpClient
) : LoadableImage {
    /**
     * Uses this image's index and disk cache, so a download saved below can be read back by it on
     * a later load.
     */
    private val cacheLoadableImage = CachedLoadableImage(
        index,
        diskCache
    )

    override var loadingStatus: SeekThumbnailStatus = SeekThumbnailStatus.NotYet

    override suspend fun load(onLoad: ((Bitmap) -> Unit)?) {
        // Both the disk read and the network fallback run on the IO dispatcher.
        withContext(Dispatchers.IO) {
            try {
                loadingStatus = SeekThumbnailStatus.Progressing
                cacheLoadableImage.load(onLoad)
                // Reached only when the cache load did not throw, since CachedLoadableImage throws
                // whenever it has no bitmap.
                loadingStatus = SeekThumbnailStatus.Done
            } catch (error: CancellationException) {
                // Cancellation is rethrown instead of being treated as a cache miss, so a
                // cancelled load does not start a network request.
                throw error
            } catch (error: Throwable) {
                // Fall back to the network when the disk cache cannot provide the image
                val bitmap = loadFromNetwork()
                // Errors from the download propagate out of load, and loadingStatus has already
                // been set to Failed inside the callback.
                onLoad?.invoke(bitmap)
            }
        }
    }

    @Suppress("TooGenericExceptionCaught")
    private suspend fun loadFromNetwork(): Bitmap {
        loadingStatus = SeekThumbnailStatus.Progressing
        // Suspends until one of the callbacks resumes the continuation; each branch below resumes
        // it exactly once.
        return suspendCoroutine { continuation ->
            val callback = object : Callback {
                override fun onResponse(call: Call, response: Response) {
                    val responseBody = response.body
                    if (!response.isSuccessful) {
                        response.close()
                        loadingStatus = SeekThumbnailStatus.Failed
                        continuation.resumeWithException(IOException("unexpected response code ${response.code}"))
                    } else if (responseBody == null) {
                        loadingStatus = SeekThumbnailStatus.Failed
                        continuation.resumeWithException(IOException("response body is null"))
                    } else {
                        val byteStream = try {
                            responseBody.bytes()
                        } catch (error: IOException) {
                            loadingStatus = SeekThumbnailStatus.Failed
                            continuation.resumeWithException(error)
                            // Leaves onResponse so that caching and decoding are skipped once the
                            // continuation has been resumed with the error.
                            return
                        }
                        try {
                            // cacheへの書き出しが失敗してもBitmap生成は継続する
                            diskCache.saveJpgByteStream(
                                byteStream,
                                index
                            )
                        } catch (error: Throwable) {
                        }
                        try {
                            val bitmap = BitmapFactory.decodeByteArray(
                                byteStream,
                                0,
                                byteStream.size
                            )
                            // decodeByteArray returns null for bytes that are not a decodable
                            // image, and that case is reported as an IOException.
                            if (bitmap != null) {
                                loadingStatus = SeekThumbnailStatus.Done
                                continuation.resume(bitmap)
                            } else {
                                loadingStatus = SeekThumbnailStatus.Failed
                                continuation.resumeWithException(IOException("bitmap decode is failed."))
                            }
                        } catch (error: Throwable) {
                            loadingStatus = SeekThumbnailStatus.Failed
                            continuation.resumeWithException(error)
                        }
                    }
                }

                override fun onFailure(call: Call, e: IOException) {
                    loadingStatus = SeekThumbnailStatus.Failed
                    continuation.resumeWithException(e)
                }
            }

            val request = Request.Builder()
                .get()
                .url(imageUrl)
                .build()

            // The Firebase Performance wrapper enqueues the call asynchronously and records its
            // network metrics, and OkHttp then invokes the callback on its own thread.
            FirebasePerfOkHttpClient.enqueue(httpClient.newCall(request), callback)
        }
    }
}
