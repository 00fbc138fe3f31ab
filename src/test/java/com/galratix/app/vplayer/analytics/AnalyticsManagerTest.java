/*
 * Checks the screen name sent by the AnalyticsManager by reading the last message logged under the
 * GoogleAnalytics tag, which ShadowLog captures from android.util.Log. A push flag set before send
 * adds a push segment to the cd parameter, and reset clears it before the second send.
 */
package com.galratix.app.vplayer.analytics;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.galratix.app.vplayer.DMMApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/**
 * The notice screen's view is sent under the push screen name only while a push opened it.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsManagerTest {

    private static String lastHit() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("GoogleAnalytics");
        // Takes the newest entry; if nothing was logged under the tag, the list is empty and
        // get(-1) throws.
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void theScreenViewNamesWhetherAPushOpenedIt() {
        DMMApplication application = ApplicationProvider.getApplicationContext();
        AnalyticsManager manager = AnalyticsManager.getInstance(application);

        manager.setIsPush(true);
        manager.send();
        assertTrue(lastHit(), lastHit().contains("&cd=android/pull/push/"));

        // reset is what clears the push flag here, so the second send names the plain pull screen.
        manager.reset();
        manager.send();
        // The plain path is a prefix of the push path, so contains alone would also match a push
        // hit; the assertFalse below rules that out.
        assertTrue(lastHit(), lastHit().contains("&cd=android/pull/"));
        assertFalse(lastHit(), lastHit().contains("&cd=android/pull/push/"));
    }
}
