/*
 * Puree buffered output that gathers JSON log strings into one array, echoes it to logcat and
 * uploads it through the pigeon API. Puree flushes every 60 s with up to 100 logs per emit call
 * and retries up to 3 times. emit returns at once, and the AsyncResult is settled later from a
 * coroutine once the upload finishes or throws.
 */
package com.galratix.app.playerlog

import android.util.Log
import com.cookpad.puree.async.AsyncResult
import com.cookpad.puree.outputs.OutputConfiguration
import com.cookpad.puree.outputs.PureeBufferedOutput
import com.galratix.app.digital.api.client.PigeonApiFactory
import com.galratix.app.digital.api.data.PlayerLogRequestParams
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient

class OutBufferedLogcat(defaultHttpClient: OkHttpClient) : PureeBufferedOutput() {

    companion object {
        const val TYPE = "puree_buffered_logcat"
        const val MAX_LOG_LENGTH = 4000
    }

    private val pigeonApi = PigeonApiFactory.create(defaultHttpClient)

    override fun configure(conf: OutputConfiguration): OutputConfiguration {
        return conf.apply {
            flushIntervalMillis = 60000
            logsPerRequest = 100
            maxRetryCount = 3
        }
    }

    /**
     * Every buffered string must be valid JSON, because JsonParser throws on malformed input
     * before any upload starts.
     */
    override fun emit(list: MutableList<String>, result: AsyncResult) {
        val jsonArray = JsonArray()
        list.forEach { json ->
            val jsonElement = JsonParser.parseString(json)
            jsonArray.add(jsonElement)
        }
        val logString = jsonArray.toString()

        logDebug(logString)

        // A new IO-dispatcher scope for each batch, so the network call does not block emit.
        val coroutineScope = CoroutineScope(Dispatchers.IO + Job())
        coroutineScope.launch {
            try {
                pigeonApi.sendLogs(
                    body = PlayerLogRequestParams(
                        data = jsonArray
                    )
                )
                result.success()
            } catch (e: Throwable) {
                // Any Throwable, cancellation included, marks the batch as failed so that Puree's
                // retry count applies.
                result.fail()
            }
        }
    }

    override fun type(): String {
        return TYPE
    }

    private fun logDebug(message: String) {
        puree_buffered_logcat(Log.DEBUG, TYPE, message)
    }

    // NOTE: Log出力用コード
    private fun puree_buffered_logcat(priority: Int, tag: String, msg: String) {
        // Short messages are written in a single call, and Log.ASSERT goes through Log.wtf instead
        // of println.
        if (msg.length < MAX_LOG_LENGTH) {
            if (priority == Log.ASSERT) {
                Log.wtf(tag, msg)
            } else {
                Log.println(priority, tag, msg)
            }
            return
        }
        var i = 0
        val length = msg.length
        // Long text is split at newlines, and each line into chunks of at most MAX_LOG_LENGTH
        // characters. For example, a 9000-character line prints 0–4000, 4000–8000, then 8000–9000.
        while (i < length) {
            var newline = msg.indexOf('\n', i)
            newline = if (newline != -1) newline else length
            do {
                val end = Math.min(newline, i + MAX_LOG_LENGTH)
                val part = msg.substring(i, end)
                if (priority == Log.ASSERT) {
                    Log.wtf(tag, part)
                } else {
                    Log.println(priority, tag, part)
                }
                i = end
            } while (i < newline)
            // Steps past the newline so that chunks never contain it.
            i++
        }
    }
}
