/*
 * Tests of the auth host services, built as DaggerAuthComponent over an analytics component that
 * must be built first. The first test calls SdkInit, starts showLoginScreen in a coroutine, fills
 * in the SDK's AuthActivity, and waits for the result. It then checks the secrets, the analytics
 * user id, session publishing, token refresh and logout, in that order, each step relying on the
 * state the step before left. The second test installs ShadowSessionAlwaysExpired in place of
 * DMMAuthSDK, so every session request fails while refreshes succeed. It then checks that the
 * failure reaches callers through both the suspend form and the listener form of sessionPublish.
 */
package com.galratix.app.digital.auth

import android.app.Application
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.test.core.app.ApplicationProvider
import com.galratix.android.lib.auth.AuthActivity
import com.galratix.android.lib.auth.DMMAuthSDK
import com.galratix.android.lib.auth.api.openapi.DMMOpenAPIErrorMessage
import com.galratix.android.lib.auth.listener.SessionEventCancelReason
import com.galratix.android.lib.auth.listener.SessionEventListener
import com.galratix.android.lib.auth.listener.TokenEventCancelReason
import com.galratix.android.lib.auth.listener.TokenEventListener
import com.galratix.android.lib.auth.model.HttpError
import com.galratix.android.lib.auth.model.SessionID
import com.galratix.app.digital.analytics.DaggerAnalyticsComponent
import com.galratix.app.digital.auth.domain.SessionPublishResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLog

/**
 * DMMAuthHostService, built as the application builds AuthComponent, signs a member in through
 * the sign-in SDK's login screen, publishes a session, refreshes and logs out; UserSecretsHostService
 * reads what that left.
 */
@RunWith(RobolectricTestRunner::class)
class AuthHostServiceTest {

    @Test
    fun loginSessionRefreshAndLogout() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The SDK is set up before the component is built and before any login screen is
        // requested.
        SdkInit.init(LoginProperties("vplayer", "secret", "dmmplayer://android/auth", "key", app.packageName,
            "ResumeLoginActivity", 10_000, 10_000, false, false, false, true))
        // Built first because the auth builder takes its host service component; it is also how
        // the user id later reaches the FirebaseAnalytics log.
        val analytics = DaggerAnalyticsComponent.builder().applicationContext(app).build().hostServiceComponent()
        val services = DaggerAuthComponent.builder()
            .applicationContext(app)
            .analyticsHostServiceComponent(analytics)
            .build()
            .hostServiceComponent()
        val auth = services.dmmAuthHostService()
        assertFalse(auth.isLogin())

        // Unconfined runs the coroutine on this thread up to its first suspension, so the SDK's
        // activity has been started before the next line looks for it.
        val loggedIn = CoroutineScope(Dispatchers.Unconfined).async { auth.showLoginScreen(true) }
        // The member signs in on the screen that the SDK opened.
        val screen = Robolectric.buildActivity(AuthActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Relies on the layout of the SDK's screen: a LinearLayout holding an EditText at index 0
        // and a Button at index 1.
        val form = screen.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as LinearLayout
        (form.getChildAt(0) as EditText).setText("100001")
        (form.getChildAt(1) as Button).performClick()

        assertTrue(runBlocking { loggedIn.await() })
        assertTrue(auth.isLogin())
        // UserSecretsHostService() is a method of the component, read here after sign-in.
        val secrets = services.UserSecretsHostService().fetchUserSecrets()
        assertEquals("100001", secrets.userId)
        assertFalse(secrets.isEmpty())
        // The user id goes to analytics once the session exists.
        assertEquals("user id 100001", ShadowLog.getLogsForTag("FirebaseAnalytics").last().msg)

        assertEquals(SessionPublishResult.Success, runBlocking { auth.sessionPublish() })

        // A token still in its period counts as refreshed with the token kept.
        var refreshed: String? = null
        // The assertion right after this call expects onCompleteLogin to have run before
        // refreshToken returns.
        auth.refreshToken(object : TokenEventListener {
            override fun onStartPublishToken() {}
            override fun onCompleteLogin(accessToken: String) { refreshed = accessToken }
            override fun onFailedLogin(error: HttpError) {}
            override fun onCancelLogin(reason: TokenEventCancelReason) {}
        })
        assertEquals(secrets.accessToken, refreshed)

        auth.logout()
        assertFalse(auth.isLogin())
        // After logout the same service reports empty secrets, so logout clears what sign-in
        // stored.
        assertTrue(services.UserSecretsHostService().fetchUserSecrets().isEmpty())
    }

    /** A server that keeps refusing the session as expired while each token refresh succeeds. */
    @Implements(DMMAuthSDK::class)
    class ShadowSessionAlwaysExpired {
        @Implementation
        fun isAuthorized() = true

        @Implementation
        fun issueSessionID(listener: SessionEventListener) =
            listener.onFailedSession(HttpError.ServerError(401, DMMOpenAPIErrorMessage.E210013))

        @Implementation
        fun refreshAccessTokenIfNeeded(listener: TokenEventListener) = listener.onCompleteLogin("refreshed")
    }

    @Test
    @Config(shadows = [ShadowSessionAlwaysExpired::class])
    fun aSessionStillExpiredAfterTheRefreshFails() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val analytics = DaggerAnalyticsComponent.builder().applicationContext(app).build().hostServiceComponent()
        val auth = DaggerAuthComponent.builder().applicationContext(app).analyticsHostServiceComponent(analytics)
            .build().hostServiceComponent().dmmAuthHostService()

        // The cast throws if sessionPublish returned Success.
        val result = runBlocking { auth.sessionPublish() } as SessionPublishResult.Failure
        assertEquals(DMMOpenAPIErrorMessage.E210013, (result.error as HttpError.ServerError).apiError)
        var failed: HttpError? = null
        auth.sessionPublish(object : SessionPublishListener {
            override fun onCancelSessions(reason: SessionEventCancelReason) {}
            override fun onCompleteSession(session: SessionID) {}
            override fun onFailedSession(httpError: HttpError) { failed = httpError }
        })
        // The cast fails if onFailedSession was never called and failed is still null.
        assertEquals(DMMOpenAPIErrorMessage.E210013, (failed as HttpError.ServerError).apiError)
    }
}
