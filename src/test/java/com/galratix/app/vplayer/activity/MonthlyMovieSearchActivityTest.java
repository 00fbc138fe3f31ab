/*
 * Drives the monthly sort screen through Robolectric. It starts the screen for a non-adult channel
 * and checks which sort radio button is preselected and that the history option is hidden. It then
 * picks another sort, presses decide, and checks the shared search singleton, the result code and
 * that the screen is finishing.
 */
package com.galratix.app.vplayer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;

import androidx.test.core.app.ApplicationProvider;

import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.entity.activity.MonthlySearchEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The monthly sort screen offers the sorts a channel has and keeps the one decided on. */
@RunWith(RobolectricTestRunner.class)
public class MonthlyMovieSearchActivityTest {

    @Test
    public void aGeneralChannelStartsOnNewestAndTheDecidedSortIsKept() {
        // The search condition lives in a singleton that outlives any one screen, so it is cleared
        // first; a sort left over from an earlier test would otherwise be in place when the screen
        // opens.
        MonthlySearchEntity.getInstanse().clearCondition();
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), MonthlyMovieSearchActivity.class)
                .putExtra(MonthlyMovieSearchActivity.KEY_ISADULT, false);
        // setup() runs create, start and resume, so the views are laid out and the checked button
        // shows what the screen chose by itself.
        MonthlyMovieSearchActivity screen = Robolectric.buildActivity(MonthlyMovieSearchActivity.class, intent).setup().get();

        RadioGroup sorts = screen.findViewById(R.id.monthly_narrow_button);
        assertEquals(R.id.narrow_newly, sorts.getCheckedRadioButtonId());
        assertEquals(View.GONE, screen.findViewById(R.id.narrow_history).getVisibility());

        // Checking the famous button and clicking decide is the whole user path; nothing is stored
        // until decide is pressed.
        sorts.check(R.id.narrow_famous);
        screen.findViewById(R.id.purSearchDecide).performClick();
        // The decided sort is written to the singleton as the string ranking, so it can be read
        // after the screen has finished.
        assertEquals("ranking", MonthlySearchEntity.getInstanse().getSortType());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }
}
