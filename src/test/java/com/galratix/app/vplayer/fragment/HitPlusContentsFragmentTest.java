/*
 * Builds MainActivity, finds the counter fragment by its container id and changes the count only
 * through activity.setHitPlusCount. Each step then checks the fragment view's visibility and the
 * counter text.
 */
package com.galratix.app.vplayer.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.dmm.com.androidlib.util.PreferencesUtil;

import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main screen's hit-plus counter as the monthly lists set it through MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class HitPlusContentsFragmentTest {

    @Test
    public void theCounterShowsTheCountItIsGivenAndHidesAtZero() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work posted during setup so that the fragment and its view exist before they
        // are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        HitPlusContentsFragment fragment = (HitPlusContentsFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.hit_plus_fragment);
        assertEquals(View.GONE, fragment.getView().getVisibility());

        activity.setHitPlusCount(1234);
        assertEquals(View.VISIBLE, fragment.getView().getVisibility());
        // The count 1234 is shown with a thousands separator as 1,234. Reading the preference with
        // a default of true and getting false means this first count cleared the tutorial flag.
        assertEquals("ヒットプラス 1,234件",
                ((TextView) fragment.getView().findViewById(R.id.text_counter)).getText().toString());
        // the tutorial is offered on the first count only
        assertFalse(PreferencesUtil.getBoolean(activity,
                HitPlusContentsFragment.PREFERENCE_KEY_SHOW_HIT_PLUS_TUTORIAL, true));

        // A count of zero hides the view again rather than showing a zero count.
        activity.setHitPlusCount(0);
        assertEquals(View.GONE, fragment.getView().getVisibility());
    }
}
