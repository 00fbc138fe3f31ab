/*
 * Opens SettingFragment through SettingsGraph, clicks its preferences and checks that the values
 * land where the settings host services read them, and in DownloadSettingEntity for the save path.
 * It also checks that a fresh screen shows values stored through those services. The
 * download-destination test marks the first external files directory as removable, so the selector
 * has two rows; it picks the second and checks both the summary and the stored path. The last test
 * saves state while the selector sheet is open and rebuilds a SettingsHost from it with the same
 * injector, then checks the restored sheet.
 */
package com.galratix.app.digital.settings

import android.os.Bundle
import android.widget.CheckBox
import androidx.preference.CheckBoxPreference
import androidx.preference.Preference
import androidx.recyclerview.widget.RecyclerView
import com.galratix.app.digital.settings.domain.entity.DownloadSettingEntity
import com.galratix.app.digital.settings.ui.settings.DownloadDestinationSelector
import com.galratix.app.digital.settings.ui.settings.bindingmodel.DownloadDestination
import com.galratix.app.digital.settings.ui.settings.SettingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * The app settings screen, injected from SettingsComponent as the application builds it, stores
 * the adult and VR filters and the Wi-Fi-only choices that the settings host services read back.
 */
@RunWith(RobolectricTestRunner::class)
class SettingFragmentTest {

    @Test
    fun aChangedFilterIsReadBackByTheHostServices() {
        val graph = SettingsGraph()
        val (controller, screen) = graph.open(SettingFragment.newInstance())
        // Idling the main looper runs work posted while the screen opens, so the preferences are
        // bound before they are read or clicked.
        ShadowLooper.idleMainLooper()

        val services = graph.settings.hostServiceComponent()
        assertFalse(services.getIsAdultContentInvisibleHostService().get())
        assertFalse(services.getIsVrContentInvisibleHostService().get())

        // Each click turns a checkbox from false to true. The host-service reads below see the new
        // values straight away, with no looper idle in between.
        screen.findPreference<CheckBoxPreference>("adult_content_limited")!!.performClick()
        screen.findPreference<CheckBoxPreference>("vr_content_limited")!!.performClick()
        screen.findPreference<CheckBoxPreference>("dl_with_wifi_only")!!.performClick()

        assertTrue(services.getIsAdultContentInvisibleHostService().get())
        assertTrue(services.getIsVrContentInvisibleHostService().get())
        assertTrue(services.getIsDownloadWithWiFiOnlyHostService().get())
        // The streaming Wi-Fi choice was not clicked and stays false, which shows the clicks did
        // not change a neighbouring key.
        assertFalse(services.getIsStreamingWithWiFiOnlyHostService().get())

        // And the other way: what a host service stores, the screen shows when it opens again.
        services.updateIsStreamingWithWiFiOnlyHostService().update(true)
        val again = SettingFragment.newInstance()
        // commitNow swaps the screen synchronously, so the new fragment's preferences are already
        // built from stored values when read. vr_content_limited still being checked shows the
        // earlier clicks were stored too.
        controller.get().supportFragmentManager.beginTransaction().replace(android.R.id.custom, again).commitNow()
        assertEquals(true, again.findPreference<CheckBoxPreference>("st_with_wifi_only")!!.isChecked)
        assertEquals(true, again.findPreference<CheckBoxPreference>("vr_content_limited")!!.isChecked)
    }

    @Test
    fun theDownloadDestinationIsChosenFromTheSelector() {
        val graph = SettingsGraph()
        // An SD card is in: the first app directory that reports removable.
        val sd = graph.app.getExternalFilesDirs(null).first()
        // Marking this directory removable is what makes an SD destination available; with it, the
        // selector is expected to list two rows.
        ShadowEnvironment.setExternalStorageRemovable(sd, true)
        val (_, screen) = graph.open(SettingFragment.newInstance())
        ShadowLooper.idleMainLooper()
        val destination = screen.findPreference<Preference>("dl_destination_dialog_setting")!!
        // Before any choice is made, the summary shows the title of the internal destination.
        assertEquals(DownloadDestination.INTERNAL.title, destination.summary)

        destination.performClick()
        screen.childFragmentManager.executePendingTransactions()
        val selector = screen.childFragmentManager.findFragmentByTag("DownloadDestinationSelector") as DownloadDestinationSelector
        val rows = selector.dialog!!.findViewById<RecyclerView>(R.id.download_destination_list)!!
        // RecyclerView creates no view holders until it has been measured and laid out, and
        // findViewHolderForAdapterPosition needs them; 1000 by 1000 leaves room for both rows.
        rows.measure(0, 0)
        rows.layout(0, 0, 1000, 1000)
        assertEquals(2, rows.adapter!!.itemCount)
        // Row 1 is the SD destination. Clicking it should change the summary and store
        // SAVE_PATH_EXTERNAL.
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(DownloadDestination.SD.title, destination.summary)
        assertEquals(DownloadSettingEntity.SAVE_PATH_EXTERNAL, DownloadSettingEntity.getInstance(graph.app).getSavePathState())
    }

    @Test
    fun anOpenSelectorIsMadeAgainWhenTheScreenIsRestored() {
        val graph = SettingsGraph()
        // The stored destination outlives each test (DownloadSettingEntity is a static singleton): start from internal.
        DownloadSettingEntity.getInstance(graph.app).putSavePathState(DownloadSettingEntity.SAVE_PATH_INTERNAL)
        val (controller, screen) = graph.open(SettingFragment.newInstance())
        ShadowLooper.idleMainLooper()
        screen.findPreference<Preference>("dl_destination_dialog_setting")!!.performClick()
        screen.childFragmentManager.executePendingTransactions()

        // The process goes while the sheet is open; the screen is then made again from its saved state.
        val saved = Bundle()
        controller.saveInstanceState(saved)
        val again = Robolectric.buildActivity(SettingsHost::class.java)
        // The injector is set before create, so the rebuilt host and its fragments are injected
        // from the same graph as the first one.
        again.get().injector = controller.get().injector
        // create receives the saved bundle, so the fragment manager restores SettingFragment and
        // its open selector instead of making new ones; the remaining calls follow the usual
        // lifecycle order.
        again.create(saved).start().restoreInstanceState(saved).resume().visible()
        val restored = again.get().supportFragmentManager.findFragmentById(android.R.id.custom)!!
        val selector = restored.childFragmentManager.findFragmentByTag("DownloadDestinationSelector") as DownloadDestinationSelector
        val rows = selector.dialog!!.findViewById<RecyclerView>(R.id.download_destination_list)!!
        rows.measure(0, 0)
        rows.layout(0, 0, 1000, 1000)
        // Only one row is expected, since this test marks no directory removable, and that row is
        // the stored internal destination, checked.
        assertEquals(1, rows.adapter!!.itemCount)
        val row = rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<CheckBox>(R.id.check_box)!!
        assertEquals(DownloadDestination.INTERNAL.title, row.text)
        assertTrue(row.isChecked)
    }
}
