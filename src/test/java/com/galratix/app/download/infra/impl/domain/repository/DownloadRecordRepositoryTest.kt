/*
 * Writes two records through WriteDownloadRecordRepositoryImpl and reads them back through
 * GetDownloadRecordRepositoryImpl, both over one DownloadContentsDao on the application context.
 * Records are found by product id, bitrate and part, and a list query can leave out adult records.
 * The directory can be changed by file name, and delete reports whether a row was removed.
 */
package com.galratix.app.download.infra.impl.domain.repository

import androidx.test.core.app.ApplicationProvider
import com.galratix.app.download.database.DownloadContentsDao
import com.galratix.app.download.entity.DownloadContentEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Records of downloaded files are written to and read from the download_content table. */
@RunWith(RobolectricTestRunner::class)
class DownloadRecordRepositoryTest {
    private val dao = DownloadContentsDao(ApplicationProvider.getApplicationContext())
    private val writer = WriteDownloadRecordRepositoryImpl(dao)
    private val reader = GetDownloadRecordRepositoryImpl(dao)

    /**
     * The file name is built from the part, for example part 2 gives "abc00001_3000_2.wsdcf",
     * which update() later uses as its key; adult goes into adultFlg as 0 or 1.
     */
    private fun record(part: Int, adult: Int) = DownloadContentEntity().apply {
        productId = "abc00001"
        contentId = "abc00001"
        title = "Title"
        fileName = "abc00001_3000_$part.wsdcf"
        dirPath = "/downloads"
        bitrate = 3000
        this.part = part
        qualityName = "HD"
        adultFlg = adult
    }

    @Test
    fun recordIsStoredFoundAndDeleted() = runBlocking {
        // Part 1 is stored as not adult and part 2 as adult, so the blocked list should keep only
        // part 1.
        writer.insert(record(1, 0))
        writer.insert(record(2, 1))

        assertEquals("abc00001_3000_2.wsdcf", reader.getDownloadRecord("abc00001", 3000, 2)!!.fileName)
        assertEquals(2, reader.getDownloadRecordList("abc00001", 3000, false).size)
        // The adult block leaves out adult records.
        assertEquals(listOf(1), reader.getDownloadRecordList("abc00001", 3000, true).map { it.part })

        // The update is keyed by file name, not by product, bitrate and part.
        writer.update("abc00001_3000_1.wsdcf", "/sdcard/downloads")
        assertEquals("/sdcard/downloads", reader.getDownloadRecord("abc00001", 3000, 1)!!.dirPath)

        assertTrue(writer.delete("abc00001", 3000, 2))
        assertNull(reader.getDownloadRecord("abc00001", 3000, 2))
        // The second delete finds no row for part 2 and returns false.
        assertFalse(writer.delete("abc00001", 3000, 2))
    }
}
