package com.galratix.app.vplayer.fragment.monthly;

import static com.galratix.app.vplayer.MainLooper.await;
import static com.galratix.app.vplayer.MainLooper.until;
import static com.galratix.app.vplayer.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.galratix.android.lib.auth.AuthActivity;
import com.galratix.app.connection.core.ServerSetting;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.Screens;
import com.galratix.app.digital.player.ui.streaming.StreamingPlayerActivity;
import com.galratix.app.vplayer.activity.MainActivity;
import com.galratix.app.vplayer.entity.activity.MovieURLEntity;
import com.galratix.app.vplayer.fragment.MonthlyDetailDialogFragment;
import com.galratix.app.vplayer.parts.monthly.MonthlyItem;
import com.galratix.app.vplayer.parts.search.SearchListItem;
import com.galratix.app.vplayer.utility.SearchHistoryUtils;
import com.galratix.app.vplayer.utility.ToolbarController;
import com.galratix.stub.server.StubServer;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The monthly tab of a signed-in member, against the server stand-in: a joined channel lists its
 * titles, a title is added to the bookmarks and listed there, and a search in the channel finds a
 * title.
 */
@RunWith(RobolectricTestRunner.class)
public class MonthlyFragmentTest {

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

    /** Opens the monthly tab, signs in on the screen it opens, and opens the joined channel. */
    private MonthlyFragment openChannel(MainActivity activity) {
        return openChannel(activity, "プレミアムチャンネル");
    }

    private MonthlyFragment openChannel(MainActivity activity, String channel) {
        ((BottomNavigationView) activity.findViewById(R.id.bottom_tab)).setSelectedItemId(R.id.tab_monthl);
        Application app = ApplicationProvider.getApplicationContext();
        Intent login = await(() -> shadowOf(app).getNextStartedActivity());
        AuthActivity screen = Robolectric.buildActivity(AuthActivity.class, login).setup().get();
        LinearLayout form = (LinearLayout) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText("100001");
        ((Button) form.getChildAt(1)).performClick();

        MonthlyFragment tab = await(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof MonthlyFragment) {
                    return (MonthlyFragment) f;
                }
            }
            return null;
        });
        ListView channels = await(() -> listShowing(tab, channel));
        clickRow(channels, channel);
        return tab;
    }

    @Test
    public void aChannelListsItsTitlesAndATitleIsBookmarkedAndListed() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MonthlyFragment tab = openChannel(activity);
        ListView titles = await(() -> listShowing(tab, "Premium Harbor Special"));
        assertEquals(List.of("Premium Harbor Special", "Premium Patrol Extra"), titles(titles));
        // The sort panel above the list starts closed and opens on its button.
        View panel = ((View) titles.getParent()).findViewById(R.id.contents_area);
        assertFalse(panel.isShown());
        ((View) titles.getParent()).findViewById(R.id.btn_sort).performClick();
        assertTrue(panel.isShown());

        // The title's favourite button adds it; the toolbar's star lists the bookmarks.
        View row = null;
        for (int i = 0; row == null; i++) {
            View view = titles.getAdapter().getView(i, null, titles);
            row = texts(view).contains("Premium Patrol Extra") ? view : null;
        }
        row.findViewById(R.id.favorite_btn).performClick();
        until(() -> server.catalog.user("100001").monthly_bookmarks.contains("prm00402"));
        activity.getToolbarController().getButtonItem(ToolbarController.ToolbarItemTag.FAV_STAR).performClick();
        ListView marks = await(() -> tab.getChildFragmentManager().findFragmentById(R.id.fragment_monthly_container)
                instanceof MonthlyBookMarkListFragmentImpl ? listShowing(tab, "Premium Patrol Extra") : null);
        assertEquals(List.of("Premium Patrol Extra", "Premium Harbor Special"), titles(marks));

        // Its favourite button in the bookmarks removes it.
        await(() -> rowShowing(marks, "Premium Patrol Extra")).findViewById(R.id.favorite_btn).performClick();
        until(() -> !server.catalog.user("100001").monthly_bookmarks.contains("prm00402"));
        until(() -> titles(marks).equals(List.of("Premium Harbor Special")));
    }

    @Test
    public void aTitleOpensItsDetailWhoseStreamPlays() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MonthlyFragment tab = openChannel(activity);
        clickRow(await(() -> listShowing(tab, "Premium Harbor Special")), "Premium Harbor Special");

        // The detail dialog lists the title's parts; a part's button starts the player on the
        // stream that the member's channel allows.
        MonthlyDetailDialogFragment detail = dialog(tab, MonthlyDetailDialogFragment.class);
        ListView parts = detail.getDialog().findViewById(R.id.detailStreamList);
        parts.getAdapter().getView(0, null, parts).findViewById(R.id.streamingButton).performClick();
        Application app = ApplicationProvider.getApplicationContext();
        Intent player = await(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(StreamingPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertTrue(player.getDataString(), player.getDataString().contains("/prm00401/"));
    }

    /** The live on air heads its channel's list; it opens its live-on-demand detail, whose stream starts the player. */
    @Test
    @Config(qualifiers = "w360dp-h1400dp")
    public void aLiveOpensItsLiveOnDemandDetailWhoseStreamPlays() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MonthlyFragment tab = openChannel(activity, "アニメチャンネル");
        clickRow(await(() -> listShowing(tab, "Kite Field Live Camera")), "Kite Field Live Camera");

        MonthlyLiveOnDemandDetailDialogFragment live = dialog(tab, MonthlyLiveOnDemandDetailDialogFragment.class);
        ListView streams = live.getDialog().findViewById(R.id.detailLiveStreamList);
        assertEquals(List.of("Kite Field Live Camera", "本編HD", "本編SD"),
                List.of(((TextView) live.getDialog().findViewById(R.id.detailTitle)).getText().toString(),
                        ((MovieURLEntity) streams.getAdapter().getItem(0)).title,
                        ((MovieURLEntity) streams.getAdapter().getItem(1)).title));
        await(() -> rowShowing(streams, "本編HD")).findViewById(R.id.streamingButton).performClick();
        Application app = ApplicationProvider.getApplicationContext();
        Intent player = await(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(StreamingPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertTrue(player.getDataString(), player.getDataString().contains("/kst00901/"));
    }

    @Test
    public void aSearchInAChannelFindsATitle() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MonthlyFragment tab = openChannel(activity);
        await(() -> listShowing(tab, "Premium Harbor Special"));

        // The toolbar's search opens the search box; a keyword searched there lists what it finds.
        activity.getToolbarController().getButtonItem(ToolbarController.ToolbarItemTag.SEARCH).performClick();
        Fragment box = await(() -> activity.getSupportFragmentManager().findFragmentByTag("SearchFragment"));
        EditText keyword = box.getView().findViewById(R.id.searchEditText);
        keyword.setText("Patrol Extra");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> {
            Fragment shown = tab.getChildFragmentManager().findFragmentById(R.id.fragment_monthly_container);
            if (!(shown instanceof MonthlySearchListFragmentImpl) || shown.getView() == null) {
                return null;
            }
            ListView list = shown.getView().findViewById(R.id.searchListView);
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                Object item = list.getAdapter().getItem(i);
                if (item instanceof SearchListItem && "Premium Patrol Extra".equals(((SearchListItem) item).titleName)) {
                    return item;
                }
            }
            return null;
        });
    }

    /** The search box opened again lists the word searched in the channel under 履歴をクリア, whose tap clears the history. */
    @Test
    public void theSearchBoxsHistoryClearReadsItsWordAndClearsTheHistory() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MonthlyFragment tab = openChannel(activity);
        await(() -> listShowing(tab, "Premium Harbor Special"));
        View search = activity.getToolbarController().getButtonItem(ToolbarController.ToolbarItemTag.SEARCH);
        search.performClick();
        Fragment box = await(() -> activity.getSupportFragmentManager().findFragmentByTag("SearchFragment"));
        EditText keyword = box.getView().findViewById(R.id.searchEditText);
        keyword.setText("Patrol Extra");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        until(() -> activity.getSupportFragmentManager().findFragmentByTag("SearchFragment") == null
                && String.valueOf(SearchHistoryUtils.getSearchHistoryWords(activity)).contains("Patrol Extra"));

        search.performClick();
        View again = await(() -> {
            Fragment shown = activity.getSupportFragmentManager().findFragmentByTag("SearchFragment");
            return shown != null && shown.getView() != null && Screens.wordShown(shown.getView(), "Patrol Extra") != null
                    ? shown.getView() : null;
        });
        View clear = again.findViewById(R.id.historyClearButton);
        View word = await(() -> clear.getWidth() > 0 ? Screens.wordShown(clear, "履歴をクリア") : null);
        assertTrue(clear.getHeight() > 0 && clear.getBackground() != null);
        Screens.tap(word);
        until(() -> SearchHistoryUtils.getSearchHistoryWords(activity) == null && !clear.isShown());
        assertEquals(null, Screens.wordShown(again, "Patrol Extra"));
    }

    /**
     * Through the window: the list's ジャンル opens the genre dialog, whose genre lists the channel's
     * titles of that genre, a row's お気に入りに追加 marks the title and then reads お気に入りから削除,
     * which unmarks it, and a part's 再生 starts the player.
     */
    @Test
    @Config(qualifiers = "w360dp-h1400dp")
    public void theListsAndPartsButtonsReadTheirWordsAndDoTheirJobs() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MonthlyFragment tab = openChannel(activity);
        ListView titles = await(() -> listShowing(tab, "Premium Patrol Extra"));

        Screens.tap(await(() -> Screens.wordShown((View) titles.getParent(), "ジャンル")));
        DialogFragment genres = await(() -> (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("store_monthly_genre"));
        View window = await(() -> genres.getDialog() != null ? genres.getDialog().getWindow().getDecorView() : null);
        await(() -> Screens.wordShown(window, "メーカー"));
        // The channel's section heading sits in from the edge as the menu rows do.
        View heading = await(() -> Screens.wordShown(window, "プレミアムチャンネル"));
        assertEquals(((View) Screens.wordShown(window, "メーカー").getParent()).getPaddingLeft(), heading.getPaddingLeft());
        // The channel's genres, by category: ストーリー opens to アクション, which lists its title only.
        Screens.tap(await(() -> Screens.wordShown(window, "ストーリー")));
        View action = await(() -> Screens.wordShown(window, "アクション"));
        until(() -> action.getHeight() > 0);
        Screens.tap(action);
        until(() -> titles(titles).equals(List.of("Premium Patrol Extra")));

        Screens.tap(await(() -> wordInRow(titles, "Premium Patrol Extra", "お気に入りに追加")));
        until(() -> server.catalog.user("100001").monthly_bookmarks.contains("prm00402"));
        Screens.tap(await(() -> wordInRow(titles, "Premium Patrol Extra", "お気に入りから削除")));
        until(() -> !server.catalog.user("100001").monthly_bookmarks.contains("prm00402"));
        await(() -> wordInRow(titles, "Premium Patrol Extra", "お気に入りに追加"));

        clickRow(titles, "Premium Patrol Extra");
        ListView parts = dialog(tab, MonthlyDetailDialogFragment.class).getDialog().findViewById(R.id.detailStreamList);
        Screens.tap(await(() -> parts.getChildCount() > 0 ? Screens.wordShown(parts.getChildAt(0), "再生") : null));
        Application app = ApplicationProvider.getApplicationContext();
        Intent player = await(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(StreamingPlayerActivity.class.getName(), player.getComponent().getClassName());
    }

    /**
     * アニメチャンネル's ジャンル lists the channel's genres (ストーリー › ドラマ); the category's marker reads closed, then
     * open once ストーリー is tapped, and ドラマ closes the dialog on the channel's list.
     */
    @Test
    @Config(qualifiers = "w360dp-h1400dp")
    public void theAnimeChannelsGenreButtonListsItsGenresWhoseMarkerShowsOpenOrClosed() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MonthlyFragment tab = openChannel(activity, "アニメチャンネル");
        ListView titles = await(() -> listShowing(tab, "Kite Field Live Camera"));

        Screens.tap(await(() -> Screens.wordShown((View) titles.getParent(), "ジャンル")));
        DialogFragment genres = await(() -> (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("store_monthly_genre"));
        View window = await(() -> genres.getDialog() != null ? genres.getDialog().getWindow().getDecorView() : null);
        View story = await(() -> Screens.wordShown(window, "ストーリー"));
        ImageView marker = ((View) story.getParent()).findViewById(R.id.arrow);
        Drawable closed = marker.getDrawable().getCurrent();
        Screens.tap(story);
        View drama = await(() -> Screens.wordShown(window, "ドラマ"));
        assertNotSame(closed, marker.getDrawable().getCurrent());
        until(() -> drama.getHeight() > 0);
        Screens.tap(drama);
        until(() -> genres.getDialog() == null);
        await(() -> listShowing(tab, "Kite Field Live Camera"));
    }

    /** The tab's dialog fragment of the type, once its dialog is up. */
    private static <T extends DialogFragment> T dialog(MonthlyFragment tab, Class<T> type) {
        return await(() -> {
            for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                if (type.isInstance(f) && type.cast(f).getDialog() != null) {
                    return type.cast(f);
                }
            }
            return null;
        });
    }

    private static ListView listShowing(MonthlyFragment tab, String text) {
        Fragment shown = tab.getChildFragmentManager().findFragmentById(R.id.fragment_monthly_container);
        if (shown == null || shown.getView() == null) {
            return null;
        }
        ListView list = shown.getView().findViewById(R.id.monthly_list);
        return list != null && texts(list).contains(text) ? list : null;
    }

    /** The titles of the list's work rows. */
    private static List<String> titles(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof MonthlyItem && ((MonthlyItem) item).getParams().get("title") != null) {
                out.add((String) ((MonthlyItem) item).getParams().get("title"));
            }
        }
        return out;
    }

    /** The laid-out row that shows the text, or null while none does. */
    private static View rowShowing(ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The word shown in the laid-out row that shows the text, or null while there is none. */
    private static View wordInRow(ListView list, String text, String word) {
        View row = rowShowing(list, text);
        return row == null ? null : Screens.wordShown(row, word);
    }

    /** Taps the row's word through the window, as a finger does: the row's buttons must leave the tap to the row. */
    private static void clickRow(ListView list, String text) {
        Screens.tap(await(() -> {
            View word = wordInRow(list, text, text);
            return word != null && word.getHeight() > 0 ? word : null;
        }));
    }
}
