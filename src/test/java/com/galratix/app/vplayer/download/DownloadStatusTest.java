/*
 * Walks one file name through the four DownloadStatus results. It is NONE before anything exists
 * and LOADING while DownloadClient holds a task for it. It is FAILED once a file sits on disk
 * without a table row, and SUCCESS after the row is inserted. A new DownloadStatus is built at
 * each step, reading the downloader's tasks, the disk and the download table as they stand, so the
 * steps must run in this order.
 */
package com.galratix.app.vplayer.download;

import static com.galratix.app.vplayer.MainLooper.until;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.galratix.app.download.DownloadRequest;
import com.galratix.app.download.database.DownloadContentsDao;
import com.galratix.app.download.entity.DownloadContentEntity;
import com.galratix.app.vplayer.utility.DownloadUtil;
import com.galratix.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * The per-file status the purchased detail's download rows and the downloader read: loading while
 * the downloader's task writes the file, failed for a file left without its table row, success
 * once the download table holds it.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadStatusTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void statusOfAFileFollowsTheDownloaderAndTheTable() throws Exception {
        // The name comes from DownloadUtil, built from content id, bitrate and part plus a flag,
        // so the later row and file use the same name the app builds.
        String fileName = DownloadUtil.getDownloadFileName("old00001", "3000", "1", true);
        String dir = DownloadUtil.getDownloadPath(context);
        // NONE here requires that no file, row or task exists yet for this name.
        assertEquals(DownloadStatus.Status.NONE, new DownloadStatus(context, "old00001", fileName).getStatus());

        StubServer server = StubServer.start(0);
        try {
            DownloadRequest request = new DownloadRequest();
            request.setUrl(server.url() + "/media.stub/none/" + fileName);
            request.setContentId("old00001");
            request.setTitle("old00001");
            request.setFileName(fileName);
            request.setDownloadDirPath(dir);
            DownloadClient client = DownloadClient.getInstance(context);
            int id = client.addDownloadRequest(request);
            DownloadStatus loading = new DownloadStatus(context, "old00001", fileName);
            // LOADING is checked right after addDownloadRequest, while the task is still held, and
            // the status exposes the same id that addDownloadRequest returned.
            assertEquals(DownloadStatus.Status.LOADING, loading.getStatus());
            assertEquals(id, loading.getDownloadId());
            // The stand-in has no such file: the task fails and leaves the downloader.
            until(() -> client.getTaskCount() == 0);
        } finally {
            // Stopping in finally shuts the server down even if an assertion above fails.
            server.stop();
        }

        // An empty file is enough; with no table row, its presence alone gives FAILED.
        File file = new File(dir, fileName);
        file.getParentFile().mkdirs();
        file.createNewFile();
        assertEquals(DownloadStatus.Status.FAILED, new DownloadStatus(context, "old00001", fileName).getStatus());

        DownloadContentEntity row = new DownloadContentEntity();
        row.productId = "old00001";
        row.contentId = "old00001";
        row.bitrate = 3000;
        row.part = 1;
        row.dirPath = dir;
        row.fileName = fileName;
        // The row repeats the directory and file name used above, and its insertion turns the same
        // file into SUCCESS.
        new DownloadContentsDao(context).insert(row);
        assertEquals(DownloadStatus.Status.SUCCESS, new DownloadStatus(context, "old00001", fileName).getStatus());
    }
}
