/*
 * Checks which incoming push messages the messaging service turns into a notification. The
 * message() helper builds a RemoteMessage carrying notification keys plus a content_id data entry,
 * with the body optional. The test feeds the service messages in order and reads the active
 * notifications from the system NotificationManager. Messages that are data-only or lack a body
 * post nothing, and a later message with a body takes the place of the one already shown.
 */
package com.galratix.app.vplayer.notification;

import static org.junit.Assert.assertEquals;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Bundle;

import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DMMFirebaseMessagingServiceTest {

    /** A message as the messaging library hands it on: notification keys and data side by side. */
    private static RemoteMessage message(String title, String body) {
        Bundle extras = new Bundle();
        extras.putString("gcm.n.e", "1");
        // Keys with the "gcm.notification." prefix are what RemoteMessage exposes as its
        // notification part rather than as data.
        extras.putString("gcm.notification.title", title);
        // A null body leaves the key out entirely, giving a message with a title but no body.
        if (body != null) {
            extras.putString("gcm.notification.body", body);
        }
        extras.putString("content_id", "abc00001");
        return new RemoteMessage(extras);
    }

    @Test
    public void onlyAMessageWithABodyIsShownAndTheNextReplacesIt() {
        // create() runs the service's onCreate before any message is delivered.
        DMMFirebaseMessagingService service = Robolectric.buildService(DMMFirebaseMessagingService.class).create().get();
        NotificationManager manager = ApplicationProvider.getApplicationContext().getSystemService(NotificationManager.class);

        Bundle dataOnly = new Bundle();
        dataOnly.putString("content_id", "abc00001");
        service.onMessageReceived(new RemoteMessage(dataOnly));
        service.onMessageReceived(message("新作入荷", null));
        // Neither the data-only message nor the title-only one left a notification.
        assertEquals(0, manager.getActiveNotifications().length);

        service.onMessageReceived(message("新作入荷", "1本目"));
        service.onMessageReceived(message("新作入荷", null));
        service.onMessageReceived(message("新作入荷", "2本目"));
        // Two messages with bodies arrived, yet only one notification is active, so the second
        // replaced the first and the body-less message between them removed nothing.
        assertEquals(1, manager.getActiveNotifications().length);
        Notification shown = manager.getActiveNotifications()[0].getNotification();
        assertEquals("2本目", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The ticker text carries the body as well, not the title.
        assertEquals("2本目", shown.tickerText.toString());
    }
}
