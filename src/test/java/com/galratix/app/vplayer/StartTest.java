/*
 * Robolectric tests of how the app comes up: the application the manifest makes and what it sets
 * up at start, the injection graph that fills screens and builds workers, a push message turned
 * into a notification, and the launcher path from the splash to the main screen. Each test takes
 * the application from ApplicationProvider. The last two drive start-up through StartHarness: its
 * start method takes an intent, its shown callback can look at the screen in front, and its
 * started list is read by index afterwards.
 */
package com.galratix.app.vplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;

import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.Data;
import androidx.work.WorkManager;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.galratix.app.digital.R;
import com.galratix.app.digital.player.ui.PlayerFragment;
import com.galratix.app.digital.purchased.ui.detail.PurchasedDetailFragment;
import com.galratix.app.digital.settings.ui.settings.SettingFragment;
import com.galratix.app.download.DownloadWorker;
import com.galratix.app.movieplayer.activity.SplashActivity;
import com.galratix.app.movieplayer.data.room.purchased.PurchasedCachePreferenceEntity;
import com.galratix.app.vplayer.activity.MainActivity;
import com.galratix.lib.auth.Urls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.UUID;

/**
 * Robolectric loads the manifest, the Application and the resources in the JVM, so these checks
 * run without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void theManifestMakesDMMApplicationWithItsServerTimeWorkManagerAndSignIn() {
        Context app = ApplicationProvider.getApplicationContext();
        // The manifest's application class must be DMMApplication; any other class fails here,
        // before the other checks run.
        assertTrue(app instanceof DMMApplication);
        // The first ten characters of serverTime must match a yyyy-MM-dd date, so the value is set
        // by the time the application exists. substring throws if the value is shorter than ten
        // characters.
        assertTrue(DMMApplication.serverTime.substring(0, 10).matches("\\d{4}-\\d{2}-\\d{2}"));
        // WorkManager starts on demand only through the application's Configuration.Provider.
        assertNotNull(WorkManager.getInstance(app));
        // The sign-in library is set up with the app's client before any login page opens.
        assertTrue(Urls.getDefaultLoginUrl(app, true).endsWith("client_id=vplayer"));
    }

    @Test
    public void theApplicationInjectsTheJoinedModulesScreensAndMakesTheirWorkers() {
        // The generic getApplicationContext lets the result be typed as DMMApplication; a
        // different application class would throw ClassCastException here.
        DMMApplication app = ApplicationProvider.getApplicationContext();
        SettingFragment fragment = new SettingFragment();
        // The fragment is never attached to an activity; androidInjector fills its fields
        // directly.
        app.androidInjector().inject(fragment);
        // The settings screen reads the purchased cache through the purchased module's service.
        PurchasedCachePreferenceEntity.putLatestFetchDate(app, "2024-01-02 03:04:05");
        // The value written just before must come back through the injected service, which shows
        // the service reads the same store that putLatestFetchDate writes.
        assertEquals("2024-01-02 03:04:05", fragment.getGetPurchasedCacheLatestFetchDateService().get());
        // The player and purchased graphs inject their screens (an unbound class throws).
        app.androidInjector().inject(new PlayerFragment());
        PurchasedDetailFragment detail = new PurchasedDetailFragment();
        app.androidInjector().inject(detail);
        // A non-null provider shows the purchased graph filled the detail screen's field.
        assertNotNull(detail.getProvider());

        // The factory comes from the application's own WorkManager configuration, the one
        // WorkManager uses when it starts on demand.
        WorkerFactory factory = app.getWorkManagerConfiguration().getWorkerFactory();
        // The parameters are built by hand: empty input, an empty tag list, run attempt 0, and
        // executors that run each task on the calling thread, so nothing waits on a background
        // thread.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, Runnable::run, new WorkManagerTaskExecutor(Runnable::run),
                factory, null, null);
        // The worker is asked for by class name; a null from the app's factory would make
        // WorkManager fall back to building it by reflection.
        assertTrue(factory.createWorkerWithDefaultFallback(app, DownloadWorker.class.getName(), params)
                instanceof DownloadWorker);
    }

    @Test
    public void aPushMessageFromPlayServicesPostsTheAppsNotificationThatOpensTheMainScreen() {
        Context app = ApplicationProvider.getApplicationContext();
        // The intent has the shape Play Services delivers to Firebase's receiver: the c2dm RECEIVE
        // action, a message id, the gcm.n.e flag and gcm.notification title and body keys;
        // content_id goes along as a data field.
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .setClassName(app, "com.google.firebase.iid.FirebaseInstanceIdReceiver")
                .putExtra("google.message_id", "0:1700000000000000%a1b2c3")
                .putExtra("gcm.n.e", "1")
                .putExtra("gcm.notification.title", "新作入荷")
                .putExtra("gcm.notification.body", "お気に入りの新作が配信されました")
                .putExtra("content_id", "abc00001");
        new StartHarness().start(message);

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Index 0 expects this notification to be the active one; with nothing posted, the array
        // access throws.
        Notification shown = manager.getActiveNotifications()[0].getNotification();
        assertEquals("お気に入りの新作が配信されました", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The channel's name must be the app's notification_channel_name string, so the
        // notification was posted on the app's own channel.
        assertEquals(app.getString(R.string.notification_channel_name),
                manager.getNotificationChannel(shown.getChannelId()).getName());
        // getSavedIntent gives the intent that the PendingIntent wraps, without firing it.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        // The extra defaults to 0 in this read, so 1 proves the tap intent sets
        // push_notification_invoke.
        assertEquals(1, tap.getIntExtra("push_notification_invoke", 0));
    }

    @Test
    public void theLauncherShowsTheSplashAndThenOpensTheMainScreen() {
        StartHarness harness = new StartHarness();
        // The callback is given the harness; only while the splash is in front does it check that
        // the splash view is shown.
        harness.shown = h -> {
            if (h.front instanceof SplashActivity) {
                assertTrue(h.front.findViewById(R.id.splash).isShown());
            }
        };
        harness.start(StartHarness.intentFromProperties(ApplicationProvider.getApplicationContext()));

        // started is read by index: the splash at 0, then MainActivity at 1, named here by string.
        assertEquals(SplashActivity.class.getName(), harness.started.get(0).getComponent().getClassName());
        assertEquals("com.galratix.app.vplayer.activity.MainActivity",
                harness.started.get(1).getComponent().getClassName());
    }
}
