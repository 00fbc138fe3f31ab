/*
 * Drives the Others menu's last row through a real sign-in screen and the logout dialog, and
 * through sign-in changes made while the screen is paused. Each test builds its own SettingsGraph
 * and opens OtherFragment in the test host. It waits with settle() for background work, then reads
 * the last row's text, which must be the login label when signed out and the logout label when
 * signed in.
 */
package com.galratix.app.digital.settings.ui.others

import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galratix.android.lib.auth.AuthActivity
import com.galratix.android.lib.auth.SignedIn
import com.galratix.app.digital.settings.R
import com.galratix.app.digital.settings.SettingsGraph
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The Others menu signs a member in from its last row and, after the logout dialog is confirmed,
 * out again; the row follows the state.
 */
@RunWith(RobolectricTestRunner::class)
class OtherFragmentTest {

    /**
     * Runs 20 rounds of a 10 ms real sleep followed by 300 ms of main looper time, about 200 ms of
     * wall time and 6 s of looper time, so work finishing on other threads can post back to the
     * main thread before assertions.
     */
    private fun settle() {
        repeat(20) {
            Thread.sleep(10)
            ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS)
        }
    }

    /**
     * The list is scrolled to its last position and the looper idled, because
     * findViewHolderForAdapterPosition returns null for a position that has not been bound; an
     * empty adapter gives -1 and fails here.
     */
    private fun lastRow(list: RecyclerView): TextView {
        val last = list.adapter!!.itemCount - 1
        list.scrollToPosition(last)
        ShadowLooper.idleMainLooper()
        return list.findViewHolderForAdapterPosition(last)!!.itemView as TextView
    }

    @Test
    fun loginAndLogoutFromTheLastRow() {
        val graph = SettingsGraph()
        val (controller, screen) = graph.open(OtherFragment())
        val list = screen.requireView().findViewById<RecyclerView>(R.id.other_recycler_view)!!
        settle()
        // Taken from the graph's auth component, the same one the screen was injected with, so
        // isLogin() reflects the screen's sign-in.
        val dmmAuth = graph.auth.dmmAuthHostService()
        assertEquals(graph.app.getString(R.string.other_item_login), lastRow(list).text)

        lastRow(list).performClick()
        // The row click started an activity; the intent recorded by the shadow application is used
        // to build AuthActivity, and setup() takes it to resumed.
        val signIn = Robolectric.buildActivity(AuthActivity::class.java, shadowOf(graph.app).nextStartedActivity).setup().get()
        // The sign-in form is the first child of the content view; its first child is the member
        // id field and its second the submit button.
        val form = signIn.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as LinearLayout
        (form.getChildAt(0) as EditText).setText("100002")
        (form.getChildAt(1) as Button).performClick()
        settle()
        assertTrue(dmmAuth.isLogin())
        assertEquals(graph.app.getString(R.string.other_item_logout), lastRow(list).text)

        lastRow(list).performClick()
        settle()
        // The dialog is looked up by tag in the fragment's child fragment manager, so the cast
        // fails if the click did not show it there.
        val dialog = screen.childFragmentManager.findFragmentByTag("LogoutConfirmDialog") as LogoutConfirmDialog
        dialog.dialog!!.findViewById<Button>(R.id.ok_button)!!.performClick()
        settle()
        assertFalse(dmmAuth.isLogin())
        assertEquals(graph.app.getString(R.string.other_item_login), lastRow(list).text)
        controller.pause()
    }

    @Test
    fun theLastRowFollowsASignInAndASignOutMadeOnOtherScreens() {
        val graph = SettingsGraph()
        val (controller, screen) = graph.open(OtherFragment())
        val list = screen.requireView().findViewById<RecyclerView>(R.id.other_recycler_view)!!
        settle()

        // The sign-in changes while the host is paused and the row is read after resume, so the
        // row must refresh on resume and not only after its own clicks.
        controller.pause()
        SignedIn.member(graph.app, "100002")
        controller.resume()
        settle()
        assertEquals(graph.app.getString(R.string.other_item_logout), lastRow(list).text)

        controller.pause()
        graph.auth.dmmAuthHostService().logout()
        controller.resume()
        settle()
        assertEquals(graph.app.getString(R.string.other_item_login), lastRow(list).text)
        controller.pause()
    }
}
