/*
 * Gives OkHttp builders a custom TLS setup for devices at or below Android KitKat. It loads the
 * platform's default X509 trust manager and builds a socket factory from a Conscrypt SSL context,
 * falling back to the standard TLS context when Conscrypt throws.
 */
package com.galratix.app.digital.api.client

import android.os.Build
import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient
import org.conscrypt.Conscrypt
import org.conscrypt.OpenSSLContextImpl
import timber.log.Timber

fun OkHttpClient.Builder.applySslSocketIfNeeded(): OkHttpClient.Builder {
    // On newer versions the builder is returned untouched.
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
        val trustManager = buildTrustManager()
        sslSocketFactory(buildSSLSocketFactory(trustManager), trustManager)
    }
    return this
}

private fun buildTrustManager(): X509TrustManager {
    val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
    // A null KeyStore makes the factory use the system's default trusted certificates.
    factory.init(null as KeyStore?)
    val trustManagers = factory.trustManagers
    // sslSocketFactory takes exactly one X509TrustManager, so any other result fails fast here.
    if (trustManagers.size != 1 || trustManagers[0] !is X509TrustManager) {
        throw IllegalStateException("Unexpected default trust managers:$trustManagers")
    } else {
        return trustManagers[0] as X509TrustManager
    }
}

private fun buildSSLSocketFactory(trustManager: TrustManager): SSLSocketFactory {
    try {
        val context=Conscrypt.newPreferredSSLContextSpi() as OpenSSLContextImpl
        context.engineInit(null, arrayOf(trustManager), null)
        return context.engineGetSocketFactory()

    } catch (e: Throwable) {
        // A Conscrypt failure is only logged, and the code continues to the standard TLS context
        // below.
        Timber.e(e)
    }
    val context = SSLContext.getInstance("TLS")
    context.init(null, arrayOf(trustManager), null)
    return context.socketFactory
}
