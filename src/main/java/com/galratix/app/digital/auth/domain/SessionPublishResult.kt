/*
 * Models a session publish outcome: success, HTTP failure, cancellation with reason, or invalid
 * data carrying the user secrets involved.
 */
package com.galratix.app.digital.auth.domain

import com.galratix.android.lib.auth.listener.SessionEventCancelReason
import com.galratix.android.lib.auth.model.HttpError

sealed class SessionPublishResult {
    /**
     * A singleton object, since success carries no data.
     */
    object Success : SessionPublishResult()
    data class Failure(val error: HttpError) : SessionPublishResult()
    data class Cancel(val reason: SessionEventCancelReason) : SessionPublishResult()
    data class InvalidData(val userSecrets: UserSecrets) : SessionPublishResult()
}
