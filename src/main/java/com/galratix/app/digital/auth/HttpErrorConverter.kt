/*
 * Turns any HttpError into a DmmAuthSDKException. It always keeps the error code and builds a log
 * message as "code: …, message: …".
 */
package com.galratix.app.digital.auth

import com.galratix.android.lib.auth.model.HttpError
import kotlin.jvm.JvmStatic

object HttpErrorConverter {
    @JvmStatic
    fun convert(error: HttpError): DmmAuthSDKException {
        // InternalError takes its display text from message, using "" when it is null. ServerError
        // keeps apiError and adds its name and reason to the log message, using "" for each when
        // absent. Every other kind uses logMessage and has no apiError.
        return when (error) {
            is HttpError.InternalError -> DmmAuthSDKException(
                    errorCode = error.errorCode,
                    errorMessage = error.message ?: "",
                    apiError = null,
                    message = "code: ${error.errorCode}, message: ${error.logMessage}"
            )
            is HttpError.ServerError -> DmmAuthSDKException(
                    errorCode = error.errorCode,
                    errorMessage = error.logMessage,
                    apiError = error.apiError,
                    message = "code: ${error.errorCode}, apiErrorName: ${error.apiError?.name
                            ?: ""}, apiErrorReason: ${error.apiError?.reason ?: ""}, message: ${error.logMessage}"
            )
            else -> DmmAuthSDKException(
                    errorCode = error.errorCode,
                    errorMessage = error.logMessage,
                    apiError = null,
                    message = "code: ${error.errorCode}, message: ${error.logMessage}"
            )
        }
    }
}
