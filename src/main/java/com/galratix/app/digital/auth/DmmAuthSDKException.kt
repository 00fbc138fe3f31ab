/*
 * Runtime exception with an HTTP error code, a display message and an optional server error.
 */
package com.galratix.app.digital.auth

import com.galratix.android.lib.auth.api.openapi.DMMOpenAPIErrorMessage

class DmmAuthSDKException(
        val errorCode: Int,
        val errorMessage: String,
        val apiError: DMMOpenAPIErrorMessage?, // サーバーエラーの場合のみ
        message: String
) : RuntimeException(message)
