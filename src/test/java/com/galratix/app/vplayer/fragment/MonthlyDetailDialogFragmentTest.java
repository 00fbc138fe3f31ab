/*
 * Starts a stub server once for the class and passes its url through the ServerSetting property.
 * The test signs in member 100001, opens the monthly tab and waits for MonthlyFragment to resume.
 * It then calls the fragment's row-click handler with a one-row list. Last, it waits for the
 * detail dialog's view and checks the work's title and its streaming part rows.
 */
package com.galratix.app.vplayer.fragment;

import static com.galratix.app.vplayer.MainLooper.until;
import static com.galratix.app.vplayer.Screens.find;
import static com.galratix.app.vplayer.Screens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.FragmentManager;
import androidx.test.core.app.ApplicationProvider;

import com.galratix.android.lib.auth.SignedIn;
import com.galratix.app.connection.core.ServerSetting;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.activity.MainActivity;
import com.galratix.app.vplayer.fragment.monthly.MonthlyFragment;
import com.galratix.app.vplayer.parts.search.SearchListItem;
import com.galratix.stub.server.StubServer;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * The monthly tab's detail dialog, opened by a row of its lists for a channel work of the server
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MonthlyDetailDialogFragmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the server choose a free port. The property is set before any test builds an
        // activity.
        System.setProperty(ServerSetting.PROPERTY, StubServer.start(0).url());
    }

    @Test
    public void aMonthlyListRowOpensTheDetailDialogWithTheWorksParts() throws Exception {
        // The member is signed in before the activity is built, so the activity starts as that
        // member.
        SignedIn.INSTANCE.member(ApplicationProvider.getApplicationContext(), "100001");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_tab)).setSelectedItemId(R.id.tab_monthl);
        // The tab switch does not finish at once, so the test polls until the fragment exists and
        // is resumed before using it.
        until(() -> find(fm, MonthlyFragment.class) != null && find(fm, MonthlyFragment.class).isResumed());

        SearchListItem row = new SearchListItem();
        row.contentId = "prm00401";
        row.shop = "premium";
        row.imageSrc = "";
        // The click handler takes its row from the list's adapter at the given position. Here that
        // is the single SearchListItem at index 0.
        ListView list = new ListView(activity);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, Collections.singletonList(row)));
        find(fm, MonthlyFragment.class).onSearchListItemClick(list, 0, false);
        // The dialog's view appears only after its data loads, so the test polls for both the
        // fragment and its view.
        until(() -> find(fm, MonthlyDetailDialogFragment.class) != null && find(fm, MonthlyDetailDialogFragment.class).getView() != null);
        View dialog = find(fm, MonthlyDetailDialogFragment.class).getView();
        assertTrue(shown(dialog), shown(dialog).contains("Premium Harbor Special"));
        // one streaming row a part of the work, each quality of the stand-in's pattern
        ListView parts = dialog.findViewById(R.id.detailStreamList);
        // The server's data for prm00401 yields two part rows, and the first row reads 本編1.
        assertEquals(2, parts.getAdapter().getCount());
        View part = parts.getAdapter().getView(0, null, parts);
        assertTrue(shown(part), shown(part).contains("本編1"));
    }
}
