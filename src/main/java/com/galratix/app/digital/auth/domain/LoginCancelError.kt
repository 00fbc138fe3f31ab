/*
 * Wraps an SDK login cancel reason as a throwable error.
 */
package com.galratix.app.digital.auth.domain

import com.galratix.android.lib.auth.listener.TokenEventCancelReason

class LoginCancelError(val reason: TokenEventCancelReason) : Throwable()
