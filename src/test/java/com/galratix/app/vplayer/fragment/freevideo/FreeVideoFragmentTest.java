package com.galratix.app.vplayer.fragment.freevideo;

import static com.galratix.app.vplayer.MainLooper.await;
import static com.galratix.app.vplayer.MainLooper.until;
import static com.galratix.app.vplayer.Screens.find;
import static com.galratix.app.vplayer.Screens.shown;
import static com.galratix.app.vplayer.Screens.tap;
import static com.galratix.app.vplayer.Screens.texts;
import static com.galratix.app.vplayer.Screens.wordShown;
import static com.galratix.app.vplayer.fragment.store.StoreScreensTest.search;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.AudioManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.galratix.android.lib.auth.SignedIn;
import com.galratix.app.connection.core.ServerSetting;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.activity.MainActivity;
import com.galratix.app.vplayer.fragment.detail.DetailNormalFragment;
import com.galratix.app.vplayer.fragment.store.StoreScreensTest;
import com.galratix.app.vplayer.parts.review.ReviewListView;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;


/**
 * The free-video tab: its top and its list show the free videos of the server stand-in with their
 * plays, and a title's sample starts in the player with the URL the proxy API gave, and counts as
 * a play; a keyword search lists only free videos, with their plays, or says that none match; a
 * title's detail reads its buttons' and tabs' words, and each does its job.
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

    /** Selects the free-video tab and waits until its top lists the most played free videos first. */
    private static FreeVideoFragment showTop(MainActivity activity) {
        ((BottomNavigationView) activity.findViewById(R.id.bottom_tab)).setSelectedItemId(R.id.tab_free_video);
        FreeVideoFragment tab = await(() -> find(activity.getSupportFragmentManager(), FreeVideoFragment.class));
        Fragment top = await(() -> tab.getChildFragmentManager().findFragmentByTag("tag_fragment_free_adult_top"));
        until(() -> texts(top.getView()).contains("Harbor Lights 1: Arrival"));
        return tab;
    }

    @Test
    public void topAndListShowTitlesAndATitlesSamplePlays() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FreeVideoFragment tab = showTop(activity);
        Fragment top = tab.getChildFragmentManager().findFragmentByTag("tag_fragment_free_adult_top");

        // The genre and sort buttons read their words; the sort button opens the panel, whose
        // decide button opens the list, which shows the titles of the list API.
        assertTrue(shown(top.getView()).contains("ジャンル, 並び替え"));
        top.getView().findViewById(R.id.free_button_right).performClick();
        until(() -> shown(top.getView()).contains("決定"));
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

    @Test
    public void aKeywordSearchListsOnlyFreeVideosWithTheirPlaysOrSaysNoneMatch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FreeVideoFragment tab = showTop(activity);

        // Of the two Harbor Lights titles only the first has a free video; its row shows its plays.
        search(activity, "Harbor");
        Fragment list = await(() -> tab.getChildFragmentManager().findFragmentByTag("tag_fragment_free_adult_list"));
        until(() -> texts(list.getView()).contains("Harbor Lights 1: Arrival"));
        List<String> rows = texts(list.getView());
        assertTrue(rows.contains("1,240回再生"));
        assertFalse(rows.contains("Harbor Lights 2: Storm Season"));

        // A keyword that matches nothing says so.
        search(activity, "zzqx");
        until(() -> shown(list.getView()).contains("条件に一致する作品はありませんでした。"));
    }

    /** A request from elsewhere in the app for the free list of one genre lists only that genre's free videos. */
    @Test
    public void aFreeListAskedForByGenreListsOnlyThatGenre() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FreeVideoFragment tab = showTop(activity);

        activity.showFreeList("keyword", "1002", "");
        Fragment list = await(() -> tab.getChildFragmentManager().findFragmentByTag("tag_fragment_free_adult_list"));
        until(() -> texts(list.getView()).stream().anyMatch(text -> text.endsWith("回再生")));
        List<String> rows = texts(list.getView());
        assertTrue(rows.contains("Midnight Diner Stories"));
        assertFalse(rows.contains("Harbor Lights 1: Arrival"));
    }

    /**
     * A title's detail: its buy and favourite buttons and its tabs read their words; each tab
     * shows its part (blue while chosen), お気に入りに追加 marks the title and 購入する opens it in
     * the store.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h1000dp")
    public void theDetailsButtonsAndTabsReadTheirWordsAndDoTheirJobs() {
        SignedIn.INSTANCE.member(ApplicationProvider.getApplicationContext(), "100001");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The store's page stands before the detail asks it for a title (the host's timing).
        StoreScreensTest.showStore(activity);
        FreeVideoFragment tab = showTop(activity);
        ListView rows = tab.getChildFragmentManager().findFragmentByTag("tag_fragment_free_adult_top").getView()
                .findViewById(R.id.free_video_adult_list);
        int position = await(() -> {
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (texts(rows.getChildAt(i)).contains("Midnight Diner Stories")) {
                    return rows.getFirstVisiblePosition() + i;
                }
            }
            return null;
        });
        rows.performItemClick(rows.getAdapter().getView(position, null, rows), position, position);
        View detail = await(() -> {
            Fragment f = tab.getChildFragmentManager().findFragmentByTag("tag_fragment_free_adult_detail");
            return f != null && f.getView() != null && wordShown(f.getView(), "お気に入りに追加") != null ? f.getView() : null;
        });
        assertTrue(shown(detail).contains("1,280円, 購入する, お気に入りに追加, レビュー, 関連動画, 五十音順, 作品詳細"));

        // 関連動画 leaves only the related videos, レビュー shows the reviews (and no related videos),
        // 作品詳細 the details again.
        tap(await(() -> wordShown(detail, "関連動画")));
        until(() -> !shown(detail).contains("作品情報") && shown(detail).contains("Skyline Patrol: Night Watch"));
        assertTrue(detail.findViewById(R.id.free_sort_date).isSelected());
        tap(wordShown(detail, "レビュー"));
        until(() -> reviewsShown(detail) && !shown(detail).contains("Skyline Patrol: Night Watch"));
        tap(wordShown(detail, "作品詳細"));
        until(() -> shown(detail).contains("作品情報"));
        assertTrue(detail.findViewById(R.id.free_sort_ranking).isSelected());

        // お気に入りに追加 marks the title. The app drops a tap while the detail still loads (its
        // handler's loading flag), so the user taps again after a second if nothing came.
        assertFalse(server.catalog.user("100001").bookmarks.contains("nwp00003"));
        long[] tapped = {0};
        until(() -> {
            if (System.currentTimeMillis() - tapped[0] > 1000) {
                tap(wordShown(detail, "お気に入りに追加"));
                tapped[0] = System.currentTimeMillis();
            }
            return server.catalog.user("100001").bookmarks.contains("nwp00003");
        });
        until(() -> "お気に入りに登録しました".equals(ShadowToast.getTextOfLatestToast()));

        // 購入する opens the title in the store.
        tap(wordShown(detail, "購入する"));
        await(() -> {
            DetailNormalFragment store = find(activity.getSupportFragmentManager(), DetailNormalFragment.class);
            return store != null && store.getView() != null && shown(store.getView()).contains("Midnight Diner Stories") ? store : null;
        });
    }

    /**
     * The top's pickup (yesterday's most played) reads 再生 and opens its title, whose sample plays in
     * the detail's inline player; each of the player's controls shows its block with its word:
     * 一時停止 pauses, 再生 plays, 早送り and 巻き戻し move the sample, ミュート mutes (its block changes
     * colour) and 全画面表示 turns the screen to landscape.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h1000dp")
    public void thePickupsPlayAndTheFreePlayersControlsReadTheirWordsAndDoTheirJobs() {
        // Yesterday a few played Midnight Diner Stories; the device's sound is on.
        server.catalog.item("nwp00003").recentPlays = 3;
        AudioManager audio = (AudioManager) ApplicationProvider.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FreeVideoFragment tab = showTop(activity);
        View top = tab.getChildFragmentManager().findFragmentByTag("tag_fragment_free_adult_top").getView();
        View pickup = await(() -> wordShown(top, "Midnight Diner Stories") != null ? top.findViewById(R.id.free_pickup_play_icon) : null);
        wordOver(pickup, "再生");
        pickup.performClick();
        MovieFragment movie = await(() -> (MovieFragment) tab.getChildFragmentManager().findFragmentByTag("tag_fragment_movie"));
        assertEquals("nwp00003", movie.getArguments().getString("content_id"));
        PlayerView playerView = movie.getView().findViewById(R.id.player_view);
        Player player = await(() -> {
            Player p = playerView.getPlayer();
            return p != null && p.getPlaybackState() == Player.STATE_READY && p.getPlayWhenReady() ? p : null;
        });
        playerView.showController();
        View root = movie.getView();

        // 一時停止 pauses; 再生 takes its place and plays again.
        View pause = root.findViewById(R.id.exo_pause);
        until(() -> pause.isShown());
        wordOver(pause, "一時停止");
        pause.performClick();
        assertFalse(player.getPlayWhenReady());
        View play = root.findViewById(R.id.exo_play);
        until(() -> play.isShown() && !pause.isShown());
        wordOver(play, "再生");

        // 早送り and 巻き戻し move the paused sample a fifth of its length.
        long at = player.getCurrentPosition();
        View ffwd = root.findViewById(R.id.exo_ffwd);
        wordOver(ffwd, "早送り");
        ffwd.performClick();
        until(() -> player.getCurrentPosition() >= at + 300);
        View rew = root.findViewById(R.id.exo_rew);
        wordOver(rew, "巻き戻し");
        rew.performClick();
        until(() -> player.getCurrentPosition() <= at + 100);
        play.performClick();
        assertTrue(player.getPlayWhenReady());

        // ミュート silences the sound, its block in another colour; a second tap brings it back.
        View mute = root.findViewById(R.id.btn_mute);
        wordOver(mute, "ミュート");
        int sounding = colour(mute);
        mute.performClick();
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertTrue(mute.isSelected());
        assertNotEquals(sounding, colour(mute));
        mute.performClick();
        assertEquals(1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(sounding, colour(mute));

        // 全画面表示 turns the player to landscape.
        View fullscreen = root.findViewById(R.id.btn_fullscreen);
        wordOver(fullscreen, "全画面表示");
        fullscreen.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
    }

    /** The control shows its block, and a shown text reading the word lies over it. */
    private static void wordOver(View control, String word) {
        assertTrue(word, control.isShown() && control.getWidth() > 0 && control.getHeight() > 0);
        assertTrue(word, control.getBackground() != null
                || control instanceof ImageView && ((ImageView) control).getDrawable() != null);
        Rect block = new Rect();
        control.getGlobalVisibleRect(block);
        assertTrue(word + " over its block", wordIn(control.getRootView(), word, block));
    }

    private static boolean wordIn(View view, String word, Rect block) {
        Rect over = new Rect();
        if (view instanceof TextView && word.contentEquals(((TextView) view).getText()) && view.isShown()
                && view.getGlobalVisibleRect(over) && block.contains(over.centerX(), over.centerY())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (wordIn(((ViewGroup) view).getChildAt(i), word, block)) {
                return true;
            }
        }
        return false;
    }

    /** The colour of the control's own block, drawn alone. */
    private static int colour(View control) {
        Bitmap drawn = Bitmap.createBitmap(control.getWidth(), control.getHeight(), Bitmap.Config.ARGB_8888);
        control.draw(new Canvas(drawn));
        return drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 2);
    }

    /** Whether the detail shows its review section (whose content comes when the app's timing lets it ask). */
    private static boolean reviewsShown(View view) {
        if (view instanceof ReviewListView) {
            return view.isShown();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (reviewsShown(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }
}
