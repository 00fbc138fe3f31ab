package com.galratix.app.vplayer.fragment.freevideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.activity.MainActivity;
import com.galratix.app.vplayer.fragment.ScreensApiServer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/**
 * The free-video tab: its top and its list show the titles of the free-video API, and a title's
 * sample starts in the player with the URL the proxy API gave.
 */
@RunWith(RobolectricTestRunner.class)
public class FreeVideoFragmentTest {

    private ScreensApiServer server;
    private String sampleUrl;

    @Before
    public void startServer() throws Exception {
        server = new ScreensApiServer();
        sampleUrl = server.url() + "/media.stub/sample/nwp00001.mp4";
        Map<String, Object> work = Map.of("ranking", 3, "all_ranking", 120, "title", "Harbor Lights 1: Arrival",
                "package_image_url", server.url() + "/pics.stub/nwp00001ps.jpg", "content_id", "nwp00001");
        server.answer("LiteVideo_Api_Top.getTop", p -> Map.of(
                        "popular", List.of(Map.of("title", "Midnight Diner Stories",
                                "url", "https://www.galratix.com/litevideo/-/detail/=/cid=nwp00003/",
                                "package_image_src", server.url() + "/pics.stub/nwp00003pt.jpg", "all_play_count", 80))))
                .answer("LiteVideo_Api_List.getList", p -> Map.of("output",
                        Map.of("count", 1, "page", 1, "contents", List.of(work))))
                .answer("LiteVideo_Api_Detail.getDetail", p -> Map.of("title", "Harbor Lights 1: Arrival",
                        "flash", Map.of("cid", "nwp00001", "content_id", "nwp00001", "fid", "nwp00001_sample",
                                "bid", "1", "guest_id", "guest-1"),
                        "recommend", Map.of("nwp00002", Map.of("title", "Harbor Lights 2: Storm Season",
                                "image", server.url() + "/pics.stub/nwp00002pt.jpg", "all_play_count", 9))))
                .answer("LiteVideo_Api_Proxy.getURL", p -> Map.of("url",
                        p.get("fid").getAsString().equals("nwp00001_sample") ? sampleUrl : ""))
                .answer("LiteVideo_Api_Countup.countupPlaycount", p -> Map.of("result", true));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void topAndListShowTitlesAndATitlesSamplePlays() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_tab)).setSelectedItemId(R.id.tab_free_video);
        FreeVideoFragment tab = await(() -> (FreeVideoFragment) find(activity, FreeVideoFragment.class));

        Fragment top = await(() -> tab.getChildFragmentManager().findFragmentByTag("tag_fragment_free_adult_top"));
        assertTrue(await(() -> texts(top.getView()).contains("Midnight Diner Stories") ? true : null));

        // The top's sort panel opens the list, which shows the titles of the list API.
        top.getView().findViewById(R.id.free_search_decide).performClick();
        Fragment list = await(() -> tab.getChildFragmentManager().findFragmentByTag("tag_fragment_free_adult_list"));
        assertTrue(await(() -> texts(list.getView()).contains("Harbor Lights 1: Arrival") ? true : null));

        // The title opens its detail, whose sample plays from the URL the proxy API gave.
        ListView rows = list.getView().findViewById(R.id.free_list_list);
        int position = rows.getHeaderViewsCount();
        rows.performItemClick(rows.getAdapter().getView(position, null, rows), position, position);
        MovieFragment movie = await(() -> (MovieFragment) tab.getChildFragmentManager().findFragmentByTag("tag_fragment_movie"));
        assertEquals(sampleUrl, movie.getArguments().getString("url"));
        assertEquals("nwp00001", movie.getArguments().getString("content_id"));
        Player player = await(() -> ((PlayerView) movie.getView().findViewById(R.id.player_view)).getPlayer());
        assertEquals(sampleUrl, await(player::getCurrentMediaItem).playbackProperties.uri.toString());
        assertTrue(player.getPlayWhenReady());
    }

    private static Fragment find(FragmentActivity activity, Class<?> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        return null;
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    private static <T> T await(Supplier<T> value) {
        for (int i = 0; i < 400; i++) {
            ShadowLooper.idleMainLooper();
            T v = value.get();
            if (v != null) {
                return v;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }
}
