package com.galratix.app.vplayer.parts.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The actress grids' position rule: a header takes a whole row of positions, so the first item
 * stands at header count times column count; footers start on the row after the last item.
 */
@RunWith(RobolectricTestRunner.class)
public class HeaderFooterGridViewTest {

    @Test
    public void headerAndFooterRowsTakeWholeRows() {
        Context context = ApplicationProvider.getApplicationContext();
        HeaderFooterGridView grid = new HeaderFooterGridView(context);
        grid.setNumColumns(3);
        View header = new TextView(context);
        View footer = new TextView(context);
        grid.addHeaderView(header, null, false);
        grid.addFooterView(footer);
        grid.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1,
                Arrays.asList("a", "b", "c", "d")));
        grid.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 300, 2000);

        ListAdapter adapter = grid.getAdapter();
        int first = grid.getHeaderViewCount() * grid.getNumColumns();
        assertEquals(3, first);
        assertEquals("a", grid.getItemAtPosition(first));
        assertEquals("d", grid.getItemAtPosition(first + 3));
        assertFalse(adapter.isEnabled(0));
        // a header row, two item rows (the second padded), a footer row
        assertEquals(12, adapter.getCount());
        assertNull(grid.getItemAtPosition(7));
        assertTrue(adapter.isEnabled(9));

        assertTrue(grid.removeFooterView(footer));
        assertEquals(9, grid.getAdapter().getCount());
    }
}
