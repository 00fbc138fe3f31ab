/*
 * Checks the rate-the-app dialog against a remote config file named through the remoteconfig.data
 * system property. Launch counts raised by stepUp decide whether showDialog adds the fragment, and
 * pressing Later keeps the next showDialog from adding it. The property is cleared after each
 * test.
 */
package com.galratix.app.movieplayer.utility

import android.app.AlertDialog
import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** The rate-the-app dialog follows the remote config limits and the counters kept in preferences. */
@RunWith(RobolectricTestRunner::class)
class AppRateUtilTest {

    @After
    fun clearData() {
        // The temp file itself is only removed when the JVM exits; clearing the property stops
        // later tests from reading it.
        System.clearProperty("remoteconfig.data")
    }

    @Test
    fun dialogShowsAfterTheLaunchLimitAndWaitsAfterLater() {
        val file = File.createTempFile("remote_config", ".json").apply { deleteOnExit() }
        file.writeText(
            """{"RateLaunchTimes": 2, "RateLimitShowDialog": 3, "RateRemindIntervalDay": 30,
                "RateTitle": "Rate us", "RateMessage": "Please", "RateCancelable": "false",
                "RateOkButtonText": "Rate", "RateLaterButtonText": "Later"}"""
        )
        // The property is set before the activity is built, so every AppRateUtil call in this test
        // reads these limits.
        System.setProperty("remoteconfig.data", file.path)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragments = activity.supportFragmentManager

        // Two steps equal RateLaunchTimes of 2, and the assertion shows that is not enough: the
        // count must go above the limit.
        repeat(2) { AppRateUtil.stepUp(activity, "launchTimes") }
        AppRateUtil.showDialog(activity, fragments, "rate")
        assertNull("two launches do not exceed the limit of 2", fragments.findFragmentByTag("rate"))

        // The third launch takes the count to 3, past the limit of 2.
        AppRateUtil.stepUp(activity, "launchTimes")
        AppRateUtil.showDialog(activity, fragments, "rate")
        assertNotNull(fragments.findFragmentByTag("rate"))
        val dialog = ShadowAlertDialog.getLatestDialog() as AlertDialog
        assertEquals("Rate us", shadowOf(dialog).title)

        // "Later" starts the remind interval, so the dialog stays away for 30 days.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Running the main looper lets the dismissal triggered by the click take effect before the
        // fragment is looked up.
        ShadowLooper.idleMainLooper()
        assertNull(fragments.findFragmentByTag("rate"))
        // Asked again at once, within the 30-day RateRemindIntervalDay, showDialog adds no
        // fragment.
        AppRateUtil.showDialog(activity, fragments, "rate")
        assertNull(fragments.findFragmentByTag("rate"))
    }
}
