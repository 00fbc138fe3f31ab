/*
 * Signs a member in, opens FaqFragment and checks the web view's last load. The contact page URL
 * is URL-encoded as UTF-8 and formatted into the session URL string, and the load must carry an
 * Authorization header starting with "Bearer ".
 */
package com.galratix.app.digital.settings.ui.others.faq

import com.galratix.android.lib.auth.SignedIn
import com.galratix.android.lib.auth.view.DMMWebView
import com.galratix.app.digital.settings.R
import com.galratix.app.digital.settings.SettingsGraph
import java.net.URLEncoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The help page opens for a signed-in member through the session URL, carrying the member's token. */
@RunWith(RobolectricTestRunner::class)
class FaqFragmentTest {

    @Test
    fun theHelpPageOpensWithTheSession() {
        val graph = SettingsGraph()
        // The member is signed in before the fragment opens, because the load is checked right
        // after open without idling.
        SignedIn.member(graph.app, "100001")
        val (_, faq) = graph.open(FaqFragment())

        val page = shadowOf(faq.requireView().findViewById<DMMWebView>(R.id.faq_web_view)!!)
        // URLEncoder applies form encoding (a space becomes +), so the expected URL matches only
        // if the fragment encodes the contact URL the same way.
        val contact = URLEncoder.encode(graph.app.getString(R.string.url_contact_page_member), "UTF-8")
        assertEquals(graph.app.getString(R.string.to_pass_session_url, contact), page.lastLoadedUrl)
        assertTrue(page.lastAdditionalHttpHeaders["Authorization"]!!.startsWith("Bearer "))
    }
}
