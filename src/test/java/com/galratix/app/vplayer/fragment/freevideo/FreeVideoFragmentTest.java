package com.galratix.app.vplayer.fragment.freevideo;

import static com.galratix.app.vplayer.MainLooper.await;
import static com.galratix.app.vplayer.MainLooper.until;
import static com.galratix.app.vplayer.Screens.find;
import static com.galratix.app.vplayer.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.galratix.app.connection.core.ServerSetting;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.activity.MainActivity;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.galratix.stub.server.StubServer;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/**
 * The free-video tab: its top and its list show the free videos of the server stand-in with their
 * plays, and a title's sample starts in the player with the URL the proxy API gave, and counts as
 * a play.
 */
@RunWith(RobolectricTestRunner.class)
public class FreeVideoFragmentTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty(ServerSetting.PROPERTY, server.url());
    }

    @After
    public void stopServer() {
        System.clearProperty(ServerSetting.PROPERTY);
        server.stop();
    }

    @Test
    public void topAndListShowTitlesAndATitlesSamplePlays() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_tab)).setSelectedItemId(R.id.tab_free_video);
        FreeVideoFragment tab = await(() -> find(activity.getSupportFragmentManager(), FreeVideoFragment.class));

        Fragment top = await(() -> tab.getChildFragmentManager().findFragmentByTag("tag_fragment_free_adult_top"));
        // The top lists the most played free videos first.
        until(() -> texts(top.getView()).contains("Harbor Lights 1: Arrival"));

        // The top's sort panel opens the list, which shows the titles of the list API.
        top.getView().findViewById(R.id.free_search_decide).performClick();
        Fragment list = await(() -> tab.getChildFragmentManager().findFragmentByTag("tag_fragment_free_adult_list"));
        until(() -> texts(list.getView()).contains("Harbor Lights 1: Arrival"));
        // Each row shows the title's plays, as the top counts them.
        assertTrue(texts(list.getView()).contains("1,240回再生"));

        // The title opens its detail, whose sample plays from the URL the proxy API gave.
        ListView rows = list.getView().findViewById(R.id.free_list_list);
        int position = rows.getHeaderViewsCount();
        rows.performItemClick(rows.getAdapter().getView(position, null, rows), position, position);
        String sampleUrl = server.url() + "/media.stub/sample/nwp00001.mp4";
        MovieFragment movie = await(() -> (MovieFragment) tab.getChildFragmentManager().findFragmentByTag("tag_fragment_movie"));
        assertEquals(sampleUrl, movie.getArguments().getString("url"));
        assertEquals("nwp00001", movie.getArguments().getString("content_id"));
        Player player = await(() -> ((PlayerView) movie.getView().findViewById(R.id.player_view)).getPlayer());
        assertEquals(sampleUrl, await(player::getCurrentMediaItem).playbackProperties.uri.toString());
        assertTrue(player.getPlayWhenReady());
        // The start counts one play under the viewing id the detail gave.
        until(() -> server.catalog.item("nwp00001").recentPlays == 1);
    }
}
