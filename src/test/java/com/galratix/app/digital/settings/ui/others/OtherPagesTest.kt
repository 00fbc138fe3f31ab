/*
 * Opens each page below the Others menu in the test host and checks what it loads. The privacy row
 * of the terms list leads to a detail page at the privacy policy URL. The licence page loads a
 * bundled asset. The notice page shows the fields of a JSON file named by the firestore.data
 * system property.
 */
package com.galratix.app.digital.settings.ui.others

import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galratix.app.digital.settings.R
import com.galratix.app.digital.settings.SettingsGraph
import com.galratix.app.digital.settings.ui.others.license.LicenseFragment
import com.galratix.app.digital.settings.ui.others.notice.NoticeFragment
import com.galratix.app.digital.settings.ui.others.terms.TermsDetailFragment
import com.galratix.app.digital.settings.ui.others.terms.TermsListFragment
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The pages under Others: terms list and detail, licences and the notice. */
@RunWith(RobolectricTestRunner::class)
class OtherPagesTest {

    @After
    fun clearData() {
        // The system property is process-wide, so it is cleared after each test to keep notice
        // data out of later tests.
        System.clearProperty("firestore.data")
    }

    @Test
    fun aTermsRowOpensItsPage() {
        val graph = SettingsGraph()
        val (controller, list) = graph.open(TermsListFragment())
        // One second of looper time lets the list bind its rows before a view holder is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val rows = list.requireView().findViewById<RecyclerView>(R.id.terms_list_recycler_view)!!
        // Position 1 is expected to be the privacy policy row; the next assertion checks its text.
        val privacy = rows.findViewHolderForAdapterPosition(1)!!.itemView as TextView
        assertEquals(graph.app.getString(R.string.other_item_terms_privacy_policy), privacy.text)
        privacy.performClick()

        // The host records the switched fragment instead of showing it, so the detail page is
        // taken from switched and opened in a second host built from the same graph.
        val detail = controller.get().switched.last() as TermsDetailFragment
        graph.open(detail)
        val page = detail.requireView().findViewById<WebView>(R.id.terms_detail_web_view)!!
        // lastLoadedUrl comes from Robolectric's shadow WebView and records the last URL the page
        // was asked to load.
        assertEquals(graph.app.getString(R.string.privacy_policy_url), shadowOf(page).lastLoadedUrl)
    }

    @Test
    fun theLicencePageIsTheBundledFile() {
        val graph = SettingsGraph()
        val (_, licence) = graph.open(LicenseFragment())
        val page = licence.requireView().findViewById<WebView>(R.id.license_web_view)!!
        assertEquals("file:///android_asset/licenses.html", shadowOf(page).lastLoadedUrl)
        // The asset itself is read as well, so a missing licences file fails here and not only the
        // URL check.
        assertTrue(graph.app.assets.open("licenses.html").reader().readText().contains("オープンソースライセンス"))
    }

    @Test
    fun theNoticeShowsTheNoticeDocument() {
        val data = File.createTempFile("firestore", ".json").apply {
            // The notice lives under dmm_notice, then notice_data, as title, date and message.
            writeText("""{"dmm_notice": {"notice_data": {"title": "Maintenance", "date": "2026/01/10", "message": "Closed at night"}}}""")
            deleteOnExit()
        }
        System.setProperty("firestore.data", data.path)
        val graph = SettingsGraph()
        val (_, notice) = graph.open(NoticeFragment())
        val texts = mutableListOf<String>()
        // Fifty rounds of idling and 5 ms sleeps give the notice data time to load and reach the
        // view.
        repeat(50) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(5)
        }
        val root = notice.requireView() as android.view.ViewGroup
        // Walks the view tree depth-first and appends each TextView's text in layout order; the
        // assertion then needs exactly these three texts, so any other TextView in the layout
        // would fail it.
        fun collect(v: android.view.View) {
            if (v is TextView) texts += v.text.toString()
            if (v is android.view.ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) }
        }
        collect(root)
        assertEquals(listOf("Maintenance", "2026/01/10", "Closed at night"), texts)
    }
}
