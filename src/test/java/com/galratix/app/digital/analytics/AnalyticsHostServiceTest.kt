package com.galratix.app.digital.analytics

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/**
 * The analytics host services, as another module reaches them through AnalyticsComponent, hand
 * events, screens and the user id to Firebase Analytics with their parameters converted.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsHostServiceTest {

    private fun logged(): List<String> =
        ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }

    @Test
    fun eventsScreensAndTheUserIdReachAnalytics() {
        val services = DaggerAnalyticsComponent.builder()
            .applicationContext(ApplicationProvider.getApplicationContext<Application>())
            .build()
            .hostServiceComponent()

        services.provideSendEventHostService().execute("purchased_detail_download", "bitrate" to 3000, "hd" to true, "status" to "start")
        val event = logged().last()
        assertEquals(true, event.startsWith("event purchased_detail_download "))
        // Whole numbers go as Long, a Boolean as 1 or 0, text as it is.
        assertEquals(true, event.contains("bitrate=3000") && event.contains("hd=1") && event.contains("status=start"))

        val activity = Robolectric.buildActivity(Activity::class.java).get()
        services.provideSendScreenNameHostService().execute(activity, "purchased_detail", "PurchasedDetailFragment")
        val screen = logged().last()
        assertEquals(true, screen.startsWith("event screen_view "))
        assertEquals(true, screen.contains("screen_name=purchased_detail") && screen.contains("screen_class=PurchasedDetailFragment"))

        services.provideSendUserIdHostService().execute("100001")
        assertEquals("user id 100001", logged().last())
    }
}
