/*
 * Models the app's user-facing error categories as a sealed hierarchy, each with a handle() that
 * reacts on screen, mostly with a long Toast built from the Context it holds. ErrorConverter
 * creates the instances and ErrorHandlerImpl runs them, comparing them with equals to drop
 * duplicates. The data classes compare by all constructor values, while UnknownError compares only
 * by its Context.
 */
package com.galratix.app.vplayer.error

import android.content.Context
import android.widget.Toast
import com.galratix.android.lib.auth.api.openapi.DMMOpenAPIErrorMessage
import com.galratix.android.lib.auth.listener.TokenEventCancelReason
import com.galratix.app.vplayer.R
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * 領域エラー
 */
sealed class Error {
    // コルーチンのキャンセル時は何もしない
    object CoroutineCancelError : Error() {
        override fun handle() {}
    }

    // http通信系エラー
    data class HttpError(private val context: Context, private val throwable: Throwable) : Error() {
        override fun handle() {
            // Shows the same disconnected-network text as DisconnectedNetworkError, and the held
            // throwable is not read here.
            Toast.makeText(context, context.getString(R.string.error_msg_disconnected_network), Toast.LENGTH_LONG).show()
        }
    }

    // ネットワークエラー
    data class DisconnectedNetworkError(private val context: Context) : Error() {
        override fun handle() {
            Toast.makeText(context, context.getString(R.string.error_msg_disconnected_network), Toast.LENGTH_LONG).show()
        }
    }

    // 認証エラー
    data class AuthenticationError(private val context: Context) : Error() {
        override fun handle() {
            Toast.makeText(context, context.getString(R.string.error_msg_authentication), Toast.LENGTH_LONG).show()
        }
    }

    // OAuth認証エラー
    // OAuth認証画面キャンセルによるエラー
    data class AuthenticationCancelError(private val context: Context, private val reason: TokenEventCancelReason) : Error(){
        override fun handle() {
            // Only a NETWORK_INTERRUPT cancel asks the user to retry login, and any other reason
            // shows the generic authentication message.
            val message: Int = if (reason == TokenEventCancelReason.NETWORK_INTERRUPT) {
                // 中断時
                R.string.error_msg_login_retry
            } else {
                R.string.error_msg_authentication
            }
            Toast.makeText(context, context.getString(message), Toast.LENGTH_LONG).show()
        }
    }

    // OAuth認証エラー
    // OAuth認証時のエラー
    data class AuthenticationFailure(private val context: Context, private val error: com.galratix.android.lib.auth.model.HttpError) : Error() {
        override fun handle() {
            // エラーコード include_error毎に出し分ける
            var message: String = context.getString(R.string.error_msg_authentication)
            // Error code 10000 takes priority and asks for a retry. Otherwise only a ServerError
            // whose apiError falls between E210001 and E210006 inclusive, by compareTo, replaces
            // the default with that error's reason. A null apiError or any other error keeps the
            // generic message.
            if (error.errorCode == 10000) {
                message = context.getString(R.string.error_msg_login_retry)
            } else if (error is com.galratix.android.lib.auth.model.HttpError.ServerError) {
                error.apiError?.let {
                    if (it.compareTo(DMMOpenAPIErrorMessage.E210006) <= 0 && it.compareTo(
                            DMMOpenAPIErrorMessage.E210001) >= 0) {
                        message = it.reason
                    }
                }
            }
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        }
    }

    // その他不明なエラー
    class UnknownError(private val context: Context, private val throwable: Throwable) : Error() {
        override fun handle() {
            // Unlike the other cases, the throwable is recorded to Crashlytics before the toast is
            // shown.
            FirebaseCrashlytics.getInstance().recordException(throwable)
            Toast.makeText(context, context.getString(R.string.error_msg_unknown), Toast.LENGTH_LONG).show()
        }

        override fun equals(other: Any?): Boolean {
            // Equality ignores the throwable, so two unknown errors for the same Context count as
            // duplicates in ErrorHandlerImpl's queue. hashCode uses only the context to stay
            // consistent with this.
            return other is Error.UnknownError && other.context == context
        }

        override fun hashCode(): Int {
            return context.hashCode()
        }

        companion object {
            private const val TAG = "UnknownError"
        }
    }

    /**
     * ErrorHandlerImpl runs this through a main-looper Handler, and CoroutineCancelError leaves it
     * empty.
     */
    abstract fun handle()
}
