/*
 * Exercises ActivityOrientationFree.Controller on a plain activity. reset locks the activity to an
 * orientation and returns it, or returns null when that orientation is already requested. unlock
 * switches to sensor. saveState writes the lock to a Bundle that a new controller reads in
 * onCreate.
 */
package com.galratix.app.player.mobile.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.galratix.app.player.mobile.model.ActivityOrientationFree.Orientation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The player's orientation lock requests the screen orientation and survives recreation. */
@RunWith(RobolectricTestRunner.class)
public class ActivityOrientationFreeTest {

    @Test
    public void resetUnlockAndRestoreDriveTheRequestedOrientation() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The string is the key that saveState writes under and onCreate reads, so the recreated
        // controller must use the same one.
        ActivityOrientationFree.Controller controller = new ActivityOrientationFree.Controller(activity, "orientation");

        assertEquals(Orientation.Landscape, controller.reset(Orientation.Landscape));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertTrue(controller.isLocked());
        // Asking again for what is already requested changes nothing.
        assertNull(controller.reset(Orientation.Landscape));

        Bundle state = new Bundle();
        // Saved while locked to landscape and before unlock, so the bundle holds the landscape
        // lock.
        controller.saveState(state);
        assertEquals(Orientation.Sensor, controller.unlock());
        assertFalse(controller.isLocked());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR, activity.getRequestedOrientation());

        ActivityOrientationFree.Controller recreated = new ActivityOrientationFree.Controller(activity, "orientation");
        // The restored landscape wins over the Portrait default passed here, because the bundle
        // carries a saved value.
        recreated.onCreate(state, Orientation.Portrait);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertEquals(Orientation.ReverseLandscape, Orientation.Landscape.reverse());
    }
}
