package com.galratix.app.vplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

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
import com.galratix.lib.auth.Urls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void theManifestMakesDMMApplicationWithItsServerTimeWorkManagerAndSignIn() {
        Context app = ApplicationProvider.getApplicationContext();
        assertTrue(app instanceof DMMApplication);
        assertTrue(DMMApplication.serverTime.substring(0, 10).matches("\\d{4}-\\d{2}-\\d{2}"));
        // WorkManager starts on demand only through the application's Configuration.Provider.
        assertNotNull(WorkManager.getInstance(app));
        // The sign-in library is set up with the app's client before any login page opens.
        assertTrue(Urls.getDefaultLoginUrl(app, true).endsWith("client_id=vplayer"));
    }

    @Test
    public void theApplicationInjectsTheJoinedModulesScreensAndMakesTheirWorkers() {
        DMMApplication app = ApplicationProvider.getApplicationContext();
        SettingFragment fragment = new SettingFragment();
        app.androidInjector().inject(fragment);
        // The settings screen reads the purchased cache through the purchased module's service.
        PurchasedCachePreferenceEntity.putLatestFetchDate(app, "2024-01-02 03:04:05");
        assertEquals("2024-01-02 03:04:05", fragment.getGetPurchasedCacheLatestFetchDateService().get());
        // The player and purchased graphs inject their screens (an unbound class throws).
        app.androidInjector().inject(new PlayerFragment());
        PurchasedDetailFragment detail = new PurchasedDetailFragment();
        app.androidInjector().inject(detail);
        assertNotNull(detail.getProvider());

        WorkerFactory factory = app.getWorkManagerConfiguration().getWorkerFactory();
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, Runnable::run, new WorkManagerTaskExecutor(Runnable::run),
                factory, null, null);
        assertTrue(factory.createWorkerWithDefaultFallback(app, DownloadWorker.class.getName(), params)
                instanceof DownloadWorker);
    }

    @Test
    public void theLauncherShowsTheSplashAndThenOpensTheMainScreen() {
        StartHarness harness = new StartHarness();
        harness.shown = h -> {
            if (h.front instanceof SplashActivity) {
                assertTrue(h.front.findViewById(R.id.splash).isShown());
            }
        };
        harness.start(StartHarness.intentFromProperties(ApplicationProvider.getApplicationContext()));

        assertEquals(SplashActivity.class.getName(), harness.started.get(0).getComponent().getClassName());
        assertEquals("com.galratix.app.vplayer.activity.MainActivity",
                harness.started.get(1).getComponent().getClassName());
    }
}
