/*
 * Runs one DownloadContentsDao row through insert, two lookups, a folder move and a delete. The
 * file name is the key for fetch, update and delete. The three-argument fetch finds the same row
 * by the id nwp00001 (product and content id are equal here), the bitrate and the part.
 */
package com.galratix.app.vplayer.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.galratix.app.vplayer.entity.database.DownloadContentEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A downloaded file's row is found by its name and by its title, rate and part, follows the file
 * to another folder and goes with it.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadContentsDaoTest {

    @Test
    public void aFileRowIsStoredMovedAndDeleted() {
        DownloadContentsDao dao = new DownloadContentsDao(ApplicationProvider.getApplicationContext());
        DownloadContentEntity entity = new DownloadContentEntity();
        entity.setTitle("Night Patrol");
        entity.setProductId("nwp00001");
        entity.setContentId("nwp00001");
        entity.setBitrate(3000);
        entity.setPart(1);
        entity.setDirPath("/storage/a");
        entity.setFileName("nwp00001_3000_1.dcf");
        entity.setFileType("dcf");
        // The test requires only that insert returns a value above zero.
        assertTrue(dao.insert(entity) > 0);

        assertEquals("nwp00001", dao.fetch("nwp00001_3000_1.dcf").getContentId());
        assertEquals("nwp00001_3000_1.dcf", dao.fetch("nwp00001", 3000, 1).getFileName());

        // update changes only the folder of the row named by the file. Afterwards the old folder
        // lists nothing, and the new one lists the row with its title intact.
        dao.update("nwp00001_3000_1.dcf", "/storage/b");
        assertEquals(0, dao.fetchList("/storage/a").size());
        assertEquals("Night Patrol", dao.fetchList("/storage/b").get(0).getTitle());

        dao.delete("nwp00001_3000_1.dcf");
        // After delete, fetch by name returns null rather than throwing.
        assertNull(dao.fetch("nwp00001_3000_1.dcf"));
    }
}
