package com.galratix.app.vplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.WorkManager;

import com.galratix.app.digital.R;
import com.galratix.app.movieplayer.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void theManifestMakesDMMApplicationWithItsServerTimeAndWorkManager() {
        Context app = ApplicationProvider.getApplicationContext();
        assertTrue(app instanceof DMMApplication);
        assertTrue(DMMApplication.serverTime.substring(0, 10).matches("\\d{4}-\\d{2}-\\d{2}"));
        // WorkManager starts on demand only through the application's Configuration.Provider.
        assertNotNull(WorkManager.getInstance(app));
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
