/*
 * Exposes the auth SDK's current access token through a static companion method that Java can
 * call.
 */
package com.galratix.app.digital.auth.domain

import android.content.Context
import com.galratix.android.lib.auth.DMMAuthSDK

class ApiConnectionAccessToken {
    companion object {

        /**
         * accessToken
         * APIへinjectionするときに使うtokenを取得する
         */
        @JvmStatic
        fun getAccessToken(context: Context): String {
            // A new SDK instance is built on every call.
            return DMMAuthSDK(context).accessToken
        }
    }
}
