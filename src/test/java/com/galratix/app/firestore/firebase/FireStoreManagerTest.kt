/*
 * Points the firestore.data system property at a JSON file holding common, advance and maintenance
 * documents under one collection. It then gets the FireStoreManager singleton and checks the
 * mapped values: the adult block flag, the info banner fields and the maintenance window. JSON
 * keys with a leading underscore must reach the banner and maintenance properties.
 */
package com.galratix.app.firestore.firebase

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** The common, advance and maintenance documents reach FireStoreManager through their listeners. */
@RunWith(RobolectricTestRunner::class)
class FireStoreManagerTest {

    @After
    fun clearData() {
        // The property is process-wide and is cleared after the test so later tests do not read
        // this file.
        System.clearProperty("firestore.data")
    }

    @Test
    fun documentsAreMappedByTheirPropertyNames() {
        val file = File.createTempFile("firestore", ".json").apply { deleteOnExit() }
        file.writeText(
            """{"dmm-collection": {
                 "common": {"is_adult_block": true},
                 "advance": {"id": 3, "commit": true, "_title": "Sale", "_is_blue_background": true,
                             "_display_start": "2030-01-01T00:00:00+09:00", "_display_end": "2030-01-02T00:00:00+09:00"},
                 "maintenance": {"commit": true, "_url": "https://example.test/m",
                                 "_display_start": "2000-01-01T00:00:00Z", "_display_end": "2100-01-01T00:00:00Z"}}}"""
        )
        // The property is set before getInstance(), so the manager reads the file when it is first
        // obtained.
        System.setProperty("firestore.data", file.path)

        val manager = FireStoreManager.getInstance()
        // Idling lets values posted to the main looper reach the LiveData before they are read.
        ShadowLooper.idleMainLooper()

        assertTrue(manager.commonData.isAdultBlock)
        val banner = manager.infoBannerLiveData.value!!
        assertEquals(3, banner.id)
        assertEquals("Sale", banner.title)
        assertTrue(banner.isBlueBackground)
        // 2030-01-01T00:00:00+09:00 is 2029-12-31T15:00:00Z, which is 1893423600 seconds after the
        // epoch, or 1893423600000 ms.
        assertEquals(1893423600000L, banner.displayStart.toDate().time)
        val maintenance = manager.maintenanceLiveData.value!!
        assertEquals("https://example.test/m", maintenance.url)
        // Started in the past, ends in the future.
        assertEquals(0L, maintenance.getTimeBeforeStart())
        assertTrue(maintenance.getTimeBeforeEnd() > 0)
    }
}
