/*
 * Settings that SdkInit.init copies into the DMMAuthSDK Config. isOfficial also decides whether
 * the account list shows a member registration link.
 */
package com.galratix.app.digital.auth

data class LoginProperties(
        val clientId: String,
        val clientSecret: String,
        val redirectUri: String,
        val secretKey: String,
        val appPackageName: String,
        val resumeLoginClassName: String,
        val connectionTimeoutMillis: Int,
        val readTimeoutMillis: Int,
        val isIgnoreSSL: Boolean,
        val isOfficial: Boolean,
        /**
         * 内部実装用共有policy
         */
        val sessionSharing : Boolean,
        val extendTokenAutomatically: Boolean
)
