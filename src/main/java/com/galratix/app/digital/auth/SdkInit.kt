/*
 * Initializes DMMAuthSDK from LoginProperties. It copies the client, redirect, package, timeout,
 * SSL, official and session-sharing settings straight into a Config. The only value it derives is
 * the list of account list web view options, which depends on isOfficial.
 */
package com.galratix.app.digital.auth

import com.galratix.android.lib.auth.Config
import com.galratix.android.lib.auth.DMMAuthSDK
import com.galratix.android.lib.auth.WebPageOption
import kotlin.jvm.JvmStatic

object SdkInit {
    @JvmStatic
    fun init(loginProperties: LoginProperties) {
        DMMAuthSDK.init(
                Config(
                        clientId = loginProperties.clientId,
                        clientSecret = loginProperties.clientSecret,
                        redirectUri = loginProperties.redirectUri,
                        secretKey = loginProperties.secretKey,
                        appPackageName = loginProperties.appPackageName,
                        resumeLoginClassName = loginProperties.resumeLoginClassName,
                        connectionTimeoutMillis = loginProperties.connectionTimeoutMillis,
                        readTimeoutMillis = loginProperties.readTimeoutMillis,
                        isIgnoreSSL = loginProperties.isIgnoreSSL,
                        isOfficial = loginProperties.isOfficial,
                        accountListWebViewOptions = if (loginProperties.isOfficial) {
                            // Official builds add no extra options to the account list web view.
                            emptyList()
                        } else {
                            // Non-official builds add the member registration link to the account
                            // list page.
                            listOf(WebPageOption.MEMBER_REGISTRATION_LINK)
                        },
                        sessionSharing = loginProperties.sessionSharing
                )
        )
    }
}
