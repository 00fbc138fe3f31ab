/*
 * Builds a MonthlyAdapter over a header row, a channel list row and two work rows. It checks that
 * each position reports its RowType's view type, and that removing by content id drops only the
 * matching work row. The work rows are local MonthlyItem implementations, so getParams can hand
 * back a content id without any server data.
 */
package com.galratix.app.vplayer.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.galratix.app.vplayer.entity.MonthlyListEntity;
import com.galratix.app.vplayer.parts.monthly.MonthlyHeaderImpl;
import com.galratix.app.vplayer.parts.monthly.MonthlyItem;
import com.galratix.app.vplayer.parts.monthly.MonthlyItemImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The monthly lists' rows keep their kind, and a bookmark's row leaves the list by its content id. */
@RunWith(RobolectricTestRunner.class)
public class MonthlyAdapterTest {

    /** A work row as the bookmark list holds it: its params carry the content id. */
    private static MonthlyItem work(String cid) {
        return new MonthlyItem() {
            public int getViewType() {
                // The view type is the RowType ordinal, the same scheme the adapter's own rows
                // report, so reordering RowType changes these numbers everywhere at once.
                return MonthlyAdapter.RowType.LIST_MOVIE.ordinal();
            }

            public View getView(LayoutInflater inflater, View convertView) {
                // A bare View is enough because the test never draws rows.
                return new View(inflater.getContext());
            }

            public Map<String, Object> getParams() {
                return Map.of("content_id", cid);
            }
        };
    }

    @Test
    public void rowsKeepTheirKindAndABookmarkIsRemovedByItsContentId() {
        Context context = ApplicationProvider.getApplicationContext();
        List<MonthlyItem> items = new ArrayList<>(List.of(new MonthlyHeaderImpl("Channels", 0),
                new MonthlyItemImpl(new MonthlyListEntity("monthly", "star", "", false, true, "Star", 0)),
                work("a1"), work("b2")));
        MonthlyAdapter adapter = new MonthlyAdapter(context, items);

        // One view type per RowType constant, so getViewTypeCount grows with the enum.
        assertEquals(MonthlyAdapter.RowType.values().length, adapter.getViewTypeCount());
        assertEquals(MonthlyAdapter.RowType.HEADER_ITEM.ordinal(), adapter.getItemViewType(0));
        assertEquals(MonthlyAdapter.RowType.LIST_ITEM.ordinal(), adapter.getItemViewType(1));

        // removeItem matches on the content_id param. Row a1 goes, four rows become three, and b2
        // moves from index 3 to index 2.
        adapter.removeItem("a1");
        assertEquals(3, adapter.getCount());
        assertEquals("b2", adapter.getItem(2).getParams().get("content_id"));
    }
}
