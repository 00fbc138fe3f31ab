/*
 * Opens the purchased cache screen from two graphs, whose caching status stubs return NONE and
 * then FETCHING. With NONE, the status text is NONE's title and one click records one fetch
 * request. With FETCHING, a click records nothing and a toast with the fetching message appears
 * instead.
 */
package com.galratix.app.digital.settings.ui.settings.purchasedcache

import android.widget.Button
import android.widget.TextView
import com.galratix.android.lib.auth.SignedIn
import com.galratix.app.common.purchased.GetPurchasedCachingStatusService.PurchasedCachingStatusDto
import com.galratix.app.digital.settings.R
import com.galratix.app.digital.settings.SettingsGraph
import com.galratix.app.digital.settings.ui.settings.bindingmodel.PurchasedCachingStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * The purchased cache screen shows the caching state and starts fetching every purchase, unless a
 * fetch is already running.
 */
@RunWith(RobolectricTestRunner::class)
class PurchasedCacheFragmentTest {

    @Test
    fun fetchStartsOnceAndNotWhileFetching() {
        val graph = SettingsGraph(PurchasedCachingStatusDto.NONE)
        // A member is signed in before the screen opens.
        SignedIn.member(graph.app, "100001")
        val (_, screen) = graph.open(PurchasedCacheFragment())
        val root = screen.requireView()
        ShadowLooper.idleMainLooper()
        // The state is the text beside the button.
        val status = root.findViewById<Button>(R.id.purchased_cache_button)!!.let { (it.parent as android.view.ViewGroup).getChildAt(1) as TextView }
        assertEquals(PurchasedCachingStatus.NONE.title, status.text)
        root.findViewById<Button>(R.id.purchased_cache_button)!!.performClick()
        // The stub FetchAllPurchasedService records only the action, so one click gives exactly
        // one "fetch_all_purchased_content" entry.
        assertEquals(listOf("fetch_all_purchased_content"), graph.fetchRequests)

        // A second graph is needed because each graph's caching status is fixed when it is built.
        val fetching = SettingsGraph(PurchasedCachingStatusDto.FETCHING)
        val (_, again) = fetching.open(PurchasedCacheFragment())
        again.requireView().findViewById<Button>(R.id.purchased_cache_button)!!.performClick()
        // Idling lets the toast be shown and recorded by ShadowToast before its text is read.
        ShadowLooper.idleMainLooper()
        assertEquals(emptyList<String>(), fetching.fetchRequests)
        assertEquals(fetching.app.getString(R.string.purchased_content_fetching), ShadowToast.getTextOfLatestToast())
    }
}
