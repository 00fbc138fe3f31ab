/*
 * Sends, under Robolectric, the pending intent that DownloadBroadcaster builds for a content click
 * on a finished-download notification, then reads the next activity the application started and
 * checks its target class, its action and the type name carried in EXTRA_KEY_TYPE.
 */
package com.galratix.app.vplayer.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.galratix.app.download.DownloadBroadcaster;
import com.galratix.app.vplayer.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A tap on a download notification opens the main screen with the notification's type. */
@RunWith(RobolectricTestRunner.class)
public class DownloadBroadcastReceiverTest {

    @Test
    public void aDownloadNotificationTapOpensTheMainScreen() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        DownloadBroadcaster.INSTANCE.createPendingIntentOfContentClick(app, DownloadBroadcaster.Type.DONE).send();
        // The send is delivered through the main looper, so the looper is drained first; otherwise
        // the started activity may not be recorded yet and started would be null.
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("ACTION_DOWNLOAD_NOTIFICATION_NAVIGATE_TO_MAIN", started.getAction());
        assertEquals("DONE", started.getStringExtra("EXTRA_KEY_TYPE"));
    }
}
