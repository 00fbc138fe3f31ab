/*
 * Turns each reported Throwable into an Error and runs it on the main looper, while suppressing
 * repeats. A list holds each posted runnable until 200 ms after it runs. A new error equal to one
 * still in the list is dropped, so identical errors within that window show one message.
 */
package com.galratix.app.vplayer.error

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.galratix.app.error.ErrorHandler
import java.util.LinkedList

class ErrorHandlerImpl : ErrorHandler() {
    abstract class ErrorRunnable(val error: Error) : Runnable
    private var queue = LinkedList<ErrorRunnable>()
    private var handler = Handler(Looper.getMainLooper())

    override fun handle(context: Context, throwable: Throwable) {
        val error = ErrorConverter.convertToError(context, throwable)

        val runnable: ErrorHandlerImpl.ErrorRunnable = object : ErrorRunnable(error) {
            override fun run() {
                error.handle()
                // handlerを利用してRunnable処理の200ミリ秒後にキューから要素を削除する
                handler.postDelayed({
                    // Here this is the enclosing ErrorRunnable, because the lambda has no receiver
                    // of its own, so that exact entry is removed.
                    queue.remove(this)
                }, 200)
            }
        }

        // キューの要素の検証
        val hasRunnable = queue.find { queueRunnable ->
            queueRunnable.error == runnable.error
        }

        // Duplicates are judged by the Error types' equals. For example, two
        // DisconnectedNetworkError values for the same Context reported close together show one
        // toast.
        if (hasRunnable == null) {
            // キューに要素を追加
            queue.add(runnable)
            // handlerを利用してRunnable処理をする
            handler.post(runnable)
        }
    }
}
