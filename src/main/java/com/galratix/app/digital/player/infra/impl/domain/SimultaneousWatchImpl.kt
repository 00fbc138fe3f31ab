/*
 * Registers the user as watching a VOD or LIVE stream, then polls the repository at a fixed
 * interval and reports each blocking result through the callback. startMonitoring derives the
 * hashed blocking id and the sid. It then launches an IO job that registers with backoff retries
 * and polls until cancelled, and finishMonitoring cancels that job. The fields are shared state
 * that the running job reads, and startMonitoring returns only when that job ends.
 */
package com.galratix.app.digital.player.infra.impl.domain

import com.galratix.app.digital.auth.hostservice.UserSecretsHostService
import com.galratix.app.digital.player.domain.PlayerConverter
import com.galratix.app.digital.player.domain.SimultaneousWatch
import com.galratix.app.digital.player.domain.callback.SimultaneousWatchCallback
import com.galratix.app.digital.player.domain.repository.PlayerRepository
import com.galratix.app.playerlog.PlayerLog.ContentType
import java.math.BigInteger
import java.security.MessageDigest
import java.util.UUID
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class SimultaneousWatchImpl @Inject constructor(
    private val userSecretsHostService: UserSecretsHostService,
    private val playerRepository: PlayerRepository,
) : SimultaneousWatch {
    /**
     * When this is null, each polling result is still fetched but is dropped.
     */
    override var callback: SimultaneousWatchCallback? = null
    private var pollingJob: Job? = null

    /**
     * Counts failed registration attempts in the current session and serves as the backoff
     * exponent; each startMonitoring resets it.
     */
    private var retryCount = 0
    private var blockingId = ""
    private var sid = ""
    /**
     * Created once per instance, so every LIVE registration and blocking check from this object
     * passes the same value.
     */
    private val uuid = UUID.randomUUID()
    private var retryDelayInMillis = 1000L

    override suspend fun startMonitoring(
        proxyUrl: String,
        contentType: ContentType
    ) {
        blockingId = sha1(userSecretsHostService.fetchUserSecrets().userId + "BLOCKING_ID_SALT_PLACEHOLDER")
        // Falls back to an empty string when no sid can be extracted from the URL.
        sid = PlayerConverter.getSidFromPlayingUrl(proxyUrl, contentType) ?: ""

        cancelPollingJob()
        retryCount = 0
        // coroutineScope waits for its child, so this call suspends until registration gives up or
        // the polling job is cancelled.
        coroutineScope {
            pollingJob = launch(Dispatchers.IO) {
                try {
                    val registered = registerWatching(contentType)
                    Timber.d(
                        "registered watching: " +
                                "[proxyUrl: $proxyUrl, " +
                                "blockingId: $blockingId, " +
                                "sid: $sid, " +
                                "contentType: $contentType]"
                    )
                    if (registered) {
                        polling(contentType)
                    }
                } catch (e: Exception) {
                    // Cancellation by finishMonitoring or a restart is expected, so it is not
                    // logged.
                    if (e !is CancellationException) {
                        Timber.e(e)
                    }
                }
            }
        }
    }

    private suspend fun registerWatching(contentType: ContentType): Boolean = withContext(Dispatchers.IO) {
        return@withContext try {
            when (contentType) {
                ContentType.VOD -> playerRepository.registerWatching(blockingId, sid)
                ContentType.LIVE -> playerRepository.registerLiveWatching(blockingId, sid, uuid.toString())
            }
            true
        } catch (e: Exception) {
            Timber.e(e)
            // With delays of 1000 shl retryCount, failures wait 1s, 2s and 4s. The fourth failed
            // attempt finds retryCount at 3 and returns false, so polling never starts.
            if (retryCount >= REGISTER_RETRY_COUNT) {
                return@withContext false
            }
            // Exponential backoff before retrying
            delay(retryDelayInMillis.shl(retryCount))
            retryCount++
            registerWatching(contentType)
        }
    }

    override suspend fun finishMonitoring(contentType: ContentType) {
        cancelPollingJob()
    }

    private suspend fun cancelPollingJob() {
        Timber.d("cancel watching")
        // Waits for the old job to finish, so a restarted session does not run alongside the
        // previous loop.
        pollingJob?.cancelAndJoin()
    }

    private suspend fun polling(contentType: ContentType) {
        withContext(Dispatchers.IO) {
            Timber.d("start polling")
            while (true) {
                // The catch below also swallows a cancellation thrown by a repository call.
                // Together with delay, this check is what ends the loop once the job is cancelled.
                ensureActive()
                try {
                    val isBlocking = when (contentType) {
                        ContentType.VOD -> playerRepository.isVodBlocking(blockingId, sid)
                        ContentType.LIVE -> playerRepository.isLiveBlocking(blockingId, uuid.toString(), sid)
                    }
                    callback?.onWatching(isBlocking)
                } catch (e: Exception) {
                    // A failed check is logged, and polling carries on at the next interval
                    // instead of stopping.
                    Timber.e(e)
                }
                delay(POLLING_INTERVAL)
            }
        }
    }

    /**
     * BigInteger drops leading zero digits, so padStart restores the fixed 40-character hex form
     * of the 160-bit digest. For example, a digest starting with byte 0x0a would otherwise print
     * starting with "a".
     */
    private fun sha1(input: String) = MessageDigest.getInstance("SHA-1")
        .digest(input.toByteArray())
        .let { BigInteger(1, it).toString(16) }
        .padStart(40, '0')

    companion object {
        private const val REGISTER_RETRY_COUNT = 3

        // Builds whose flavor is "product" poll every 60 seconds; every other flavor polls every
        // 10 seconds.
        private val POLLING_INTERVAL = if (BuildConfig.FLAVOR == "product") 60 * 1000L else 10 * 1000L
    }
}
