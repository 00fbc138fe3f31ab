/*
 * Maps a raw Throwable to an Error subtype by checking its runtime type in a fixed order, where
 * the first matching branch wins. A DmmApiError is further split by its error code. Anything
 * unrecognised becomes UnknownError, so every input yields an Error.
 */
package com.galratix.app.vplayer.error

import android.content.Context
import com.galratix.app.connection.core.DmmApiError
import com.galratix.app.digital.auth.domain.LoginCancelError
import com.galratix.app.digital.auth.domain.LoginFailure
import java.io.IOException
import retrofit2.HttpException

/**
 * エラー型変換
 */
object ErrorConverter {
    fun convertToError(context: Context, throwable: Throwable): Error {
        return when (throwable) {
            // ネットワークエラー
            // クライアント側の移動体通信とWiFi接続が無効（オフライン）の場合はこのエラーになる
            is IOException -> Error.DisconnectedNetworkError(context)

            // http通信系エラー
            is HttpException -> Error.HttpError(context, throwable)

            // OpenAPI通信系エラー
            is DmmApiError -> convertDmmApiError(context, throwable)

            // OAuth認証エラー
            // OAuth認証画面キャンセルによるエラー
            is LoginCancelError -> Error.AuthenticationCancelError(context, throwable.reason)

            // OAuth認証エラー
            // OAuth認証時のエラー
            is LoginFailure -> Error.AuthenticationFailure(context, throwable.error)

            // その他のエラー
            else -> Error.UnknownError(context, throwable)
        }
    }

    /**
     * OpenAPIエラーコードを基にError型に変換する
     * @param context
     * @param apiError
     * @return Error
     */
    private fun convertDmmApiError(context: Context, apiError: DmmApiError): Error {
        // Codes 500, 1000 and 100002 become AuthenticationError. Any other code, e.g. 404, falls
        // to UnknownError, which keeps the DmmApiError so it can be recorded as a crash report.
        return when(apiError.errorCode) {
            500,
            1000,
            100002 -> {
                Error.AuthenticationError(context)
            }
            else -> {
                Error.UnknownError(context, apiError)
            }
        }
    }
}
