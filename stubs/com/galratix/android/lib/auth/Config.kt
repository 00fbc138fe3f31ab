// Stand-in for the maker's sign-in SDK (com.galratix.android.lib.auth), which no registry serves:
// the settings the app hands to DMMAuthSDK.init.
package com.galratix.android.lib.auth

data class Config(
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
    val accountListWebViewOptions: List<WebPageOption>,
    val sessionSharing: Boolean
)
