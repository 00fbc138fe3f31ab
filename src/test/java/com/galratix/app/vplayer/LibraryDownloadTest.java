package com.galratix.app.vplayer;

import static com.galratix.app.vplayer.MainLooper.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;

import androidx.test.core.app.ApplicationProvider;

import com.galratix.android.lib.auth.SignedIn;
import com.galratix.app.connection.core.ServerSetting;
import com.galratix.app.digital.player.ui.download.DownloadPlayerActivity;
import com.galratix.app.download.database.DownloadContentsDao;
import com.galratix.app.vplayer.activity.MainActivity;
import com.galratix.stub.server.Catalog;
import com.galratix.stub.server.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The site's download link for a purchased DRM title, opened from the browser after the app was
 * started from the launcher: each part is saved once as a DCF file and shows in the downloaded tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class LibraryDownloadTest {

    private static final String LINK = "vplayer://open?action=library_download&shop=anime&product_id=kst00203"
            + "&parent_product_id=kst00203&content_id=kst00203&mylibrary_id=90&title=Robot%%20Garden"
            + "&bitrate=3000&quality_display_name=HD&part=%d&part_total=2&drm=true&thumbnail_url=%s/media.stub/image/kst00203/ps.png";

    private static StubServer server;
    private static String before;

    @BeforeClass
    public static void startServer() throws IOException {
        server = StubServer.start(0);
        before = System.getProperty(ServerSetting.PROPERTY);
        System.setProperty(ServerSetting.PROPERTY, server.url());
    }

    @AfterClass
    public static void stopServer() {
        if (before == null) {
            System.clearProperty(ServerSetting.PROPERTY);
        } else {
            System.setProperty(ServerSetting.PROPERTY, before);
        }
        server.stop();
    }

    @Test
    public void theDownloadLinkSavesEachPartOfAPurchasedDrmTitleOnce() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        // The member has bought the two-part title.
        Catalog.Purchase bought = new Catalog.Purchase();
        bought.content_id = "kst00203";
        bought.date = "2024-07-02 10:00:00";
        bought.mylibraryId = 90;
        server.catalog.user("100001").purchases.add(bought);
        SignedIn.INSTANCE.member(app, "100001");
        StartHarness harness = new StartHarness().start(StartHarness.intentFromProperties(app));
        assertTrue(harness.front instanceof MainActivity);

        DownloadContentsDao table = new DownloadContentsDao(app);
        for (int part = 1; part <= 2; part++) {
            String file = "kst00203_3000_" + part + ".wsdcf";
            link(harness, part);
            await(() -> table.fetch(file));
            assertTrue(new File(table.fetch(file).dirPath, file).length() > 0);
        }
        List<String> done = new ArrayList<>();
        PendingIntent open = null;
        for (Notification n : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications()) {
            done.add(n.extras.getString(Notification.EXTRA_TITLE) + " " + n.extras.getString(Notification.EXTRA_TEXT));
            open = n.contentIntent;
        }
        assertTrue(done.toString(), done.containsAll(List.of(
                "Robot Garden Part.1 ダウンロードが完了しました。", "Robot Garden Part.2 ダウンロードが完了しました。")));

        // A tap on the notification opens the downloaded tab: both parts, before their rights.
        open.send();
        harness.start(await(() -> shadowOf((Application) app).getNextStartedActivity()));
        ListView rows = harness.front.findViewById(R.id.myLibraryList);
        String shown = await(() -> rows.getChildCount() == 2 ? Screens.shown(rows) : null);
        assertEquals(shown, 3, shown.split("ライセンス：認証前").length);

        // Once its plays are used up, the rights the screen gets do not hold: the player shows the
        // error and closes on the downloaded tab.
        bought.plays = 0;
        DownloadPlayerActivity player = PurchasedDetailTest.playDownloaded(harness.front, rows).get();
        MainLooper.until(player::isFinishing);
        assertEquals(app.getString(R.string.error_msg_unknown), ShadowToast.getTextOfLatestToast());

        // The same link again: the part is there already.
        link(harness, 1);
        assertEquals(app.getString(R.string.download_message_completed), ShadowToast.getTextOfLatestToast());
    }

    /** The download link of a one-part title names no part: the title is saved as its part 1. */
    @Test
    public void theDownloadLinkOfAOnePartTitleSavesItsOnePart() throws Exception {
        // The member bought the one-part title with the catalog.
        Context app = ApplicationProvider.getApplicationContext();
        SignedIn.INSTANCE.member(app, "100001");
        StartHarness harness = new StartHarness().start(StartHarness.intentFromProperties(app));
        harness.start(new Intent(Intent.ACTION_VIEW, Uri.parse("vplayer://open?action=library_download&shop=anime"
                + "&product_id=kst00201&parent_product_id=kst00201&content_id=kst00201&mylibrary_id=2&title=Harbor"
                + "&bitrate=3000&quality_display_name=HD&drm=true&thumbnail_url=" + server.url() + "/media.stub/image/kst00201/ps.png")));
        if (!(harness.front instanceof MainActivity)) {
            harness.start(await(() -> shadowOf(harness.front).getNextStartedActivity()));
        }
        DownloadContentsDao table = new DownloadContentsDao(app);
        await(() -> table.fetch("kst00201_3000_1.wsdcf"));
    }

    /** The browser opens the link; the app answers with its main screen. */
    private static void link(StartHarness harness, int part) {
        harness.start(new Intent(Intent.ACTION_VIEW, Uri.parse(String.format(LINK, part, server.url()))));
        if (!(harness.front instanceof MainActivity)) {
            harness.start(await(() -> shadowOf(harness.front).getNextStartedActivity()));
        }
    }
}
