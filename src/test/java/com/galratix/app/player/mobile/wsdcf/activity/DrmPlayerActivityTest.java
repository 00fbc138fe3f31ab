/*
 * Opens DrmPlayerActivity on a DCF file written by DcfFixture, with rights for its content saved
 * beforehand in RightsStore. It checks the toast about remaining plays and the title taken from
 * the file. A fixed ANDROID_ID is set first, so every step in the test reads the same value.
 */
package com.galratix.app.player.mobile.wsdcf.activity;

import static com.galratix.app.vplayer.MainLooper.await;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.test.core.app.ApplicationProvider;

import java.io.File;

import jp.co.ixnerex.drm.android.DcfFixture;
import jp.co.ixnerex.drm.android.RightsStore;

import org.joda.time.DateTime;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The DRM file player opens a stored DCF file with its rights, titled from the file and telling what the licence leaves. */
@RunWith(RobolectricTestRunner.class)
public class DrmPlayerActivityTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void showsTheTitleAndTheRemainingPlaysOfTheFile() throws Exception {
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        // DcfFixture.dcf builds a file from 20,000 plain bytes, the fixture key and headers, and
        // write stores it in the temporary file.
        File dcf = DcfFixture.write(tmp.newFile("movie.dcf"), DcfFixture.dcf(DcfFixture.plain(20_000), DcfFixture.KEY,
                DcfFixture.headers("http://127.0.0.1:9/issuer")));
        RightsStore.RightsInfo rights = new RightsStore.RightsInfo();
        // The saved key is the same KEY the file was built with.
        rights.keyValue = DcfFixture.KEY;
        // Three plays are allowed; the toast expected below reports two left.
        rights.count = 3;
        rights.issued = new DateTime();
        // The rights are saved under DcfFixture.CONTENT_URI before the activity is built, so they
        // already exist when the file is opened.
        new RightsStore(context).save(DcfFixture.CONTENT_URI, rights);

        // setup() takes the activity through create, start and resume, which opens the file from
        // the intent's data URI.
        ActivityController<DrmPlayerActivity> controller = Robolectric.buildActivity(DrmPlayerActivity.class,
                new Intent(context, DrmPlayerActivity.class).setData(Uri.fromFile(dcf))).setup();
        // Opening the file uses one of the three plays.
        assertEquals("残り2回再生できます", await(ShadowToast::getTextOfLatestToast));
        // The title is taken from the opened file, not from the file name movie.dcf.
        assertEquals("Test Movie 1.5Mbps", controller.get().getTitle().toString());
        controller.pause().stop().destroy();
    }
}
