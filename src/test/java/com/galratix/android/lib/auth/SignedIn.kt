package com.galratix.android.lib.auth

import android.content.Context
import com.galratix.android.lib.auth.listener.TokenEventCancelReason
import com.galratix.android.lib.auth.listener.TokenEventListener
import com.galratix.android.lib.auth.model.HttpError

/** Signs a member in on the sign-in stand-in as its login screen does, for tests that start signed in. */
object SignedIn {
    fun member(context: Context, userId: String) {
        val sdk = DMMAuthSDK(context)
        sdk.issueAccessToken(sdk.issueAuthCode(userId), object : TokenEventListener {
            override fun onStartPublishToken() {}
            override fun onCompleteLogin(accessToken: String) {}
            override fun onFailedLogin(error: HttpError) = throw AssertionError("sign-in failed: $error")
            override fun onCancelLogin(reason: TokenEventCancelReason) = throw AssertionError("sign-in cancelled: $reason")
        })
    }
}
