/*
 * Models a login outcome: success carrying the token, failure carrying an HTTP error, or
 * cancellation with its reason.
 */
package com.galratix.app.digital.auth.domain

import com.galratix.android.lib.auth.listener.TokenEventCancelReason
import com.galratix.android.lib.auth.model.HttpError

sealed class LoginResult {
    data class Success(val accessToken: String) : LoginResult()
    data class Failure(val error: HttpError) : LoginResult()
    data class Cancel(val reason: TokenEventCancelReason) : LoginResult()
}
