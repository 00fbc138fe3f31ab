/*
 * Checks that the series sort menu's radio group keeps exactly one button checked even though its
 * buttons sit in different table rows. The test inflates the dialog's binding and records every id
 * passed to the change listener. It then switches the choice by check() and by a tap, and confirms
 * that the previous button is cleared each time and the listener reports the new id.
 */
package com.galratix.app.vplayer.parts.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.test.core.app.ApplicationProvider;

import com.galratix.app.digital.databinding.DialogSeriesListSortMenuBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The series sort menu: one sort is chosen across all the table's rows, by a tap or by check().
 */
@RunWith(RobolectricTestRunner.class)
public class TableRadioGroupTest {

    @Test
    public void oneButtonIsCheckedAcrossTheRows() {
        Context context = ApplicationProvider.getApplicationContext();
        // The theme must be set before inflation so that the layout's theme attributes resolve.
        context.setTheme(com.galratix.app.vplayer.R.style.AppTheme);
        DialogSeriesListSortMenuBinding menu = DialogSeriesListSortMenuBinding.inflate(LayoutInflater.from(context));
        List<Integer> chosen = new ArrayList<>();
        // The last recorded id is the most recent choice, which the assertions below read.
        menu.seriesSortMenu.setOnCheckedChangeListener((group, checkedId) -> chosen.add(checkedId));

        menu.seriesSortMenu.check(menu.seriesSortDate.getId());
        // A tap on a button in a different row from the date button must still uncheck the date
        // button.
        menu.seriesSortA.performClick();

        assertTrue(menu.seriesSortA.isChecked());
        assertFalse(menu.seriesSortDate.isChecked());
        assertEquals(menu.seriesSortA.getId(), (int) chosen.get(chosen.size() - 1));

        // A programmatic check() must clear the button that was tapped and report the new id like
        // a tap does.
        menu.seriesSortMenu.check(menu.seriesSortKa.getId());
        assertTrue(menu.seriesSortKa.isChecked());
        assertFalse(menu.seriesSortA.isChecked());
        assertEquals(menu.seriesSortKa.getId(), (int) chosen.get(chosen.size() - 1));
    }
}
