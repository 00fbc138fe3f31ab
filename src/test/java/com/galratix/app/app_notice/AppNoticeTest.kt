/*
 * Tests that the notice service built by DaggerAppNoticeComponent reads a notice from JSON written
 * to a temp file whose path goes in the firestore.data system property. fetchWith runs the service
 * on the IO dispatcher while the test thread pumps the main looper until the result completes. The
 * property is cleared after each test so that no data reaches the next test.
 */
package com.galratix.app.app_notice

import com.galratix.app.app_notice.domain.AppNotice
import com.galratix.app.vplayer.MainLooper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The notice host service, as DaggerAppNoticeComponent builds it, reads the notice document from Firestore. */
@RunWith(RobolectricTestRunner::class)
class AppNoticeTest {

    @After
    fun clearData() {
        System.clearProperty("firestore.data")
    }

    private fun fetchWith(documents: String): AppNotice? {
        // deleteOnExit removes the file only when the JVM exits, so each call adds a file until
        // then.
        val file = File.createTempFile("firestore", ".json").apply { writeText(documents); deleteOnExit() }
        System.setProperty("firestore.data", file.path)
        val service = DaggerAppNoticeComponent.create().hostServiceComponent().provideFetchAppNoticeHostService()
        // Firestore completes on the main thread, which the test thread drives.
        val result = GlobalScope.async(Dispatchers.IO) { service.execute() }
        MainLooper.until { result.isCompleted }
        return result.getCompleted()
    }

    @Test
    fun noticeDocumentIsReadWithItsLineBreaks() {
        val notice = fetchWith(
            """{"dmm_notice": {"notice_data": {"title": "Maintenance", "date": "2024/05/01",
               "message": "Line one\\nLine two"}}}"""
        )
        // The escaped \n in the stored JSON must come back as a real line break in the message.
        assertEquals(AppNotice("Maintenance", "2024/05/01", "Line one\nLine two"), notice)
    }

    @Test
    fun missingDocumentOrUnreadableDataGivesNoNotice() {
        assertNull(fetchWith("""{"dmm_notice": {}}"""))
        // An empty notice entry and text that is not JSON must both give null rather than an
        // exception.
        assertNull(fetchWith("not json"))
    }
}
