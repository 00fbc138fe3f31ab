package com.galratix.app.vplayer.fragment.monthly;

import static com.galratix.app.vplayer.MainLooper.await;
import static com.galratix.app.vplayer.MainLooper.until;
import static com.galratix.app.vplayer.Screens.find;
import static com.galratix.app.vplayer.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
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
import com.galratix.android.lib.auth.SignedIn;
import com.galratix.app.vplayer.fragment.search.GenreDialogFragment;
import com.galratix.app.vplayer.fragment.store.StoreMainFragment;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyActressList;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyChannelList;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyChannelTop;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyMakerList;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyRankingList;
import com.galratix.app.vplayer.fragment.store.StoreMonthlySeriesList;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyDreamChannel;
import com.galratix.app.vplayer.parts.store.MonthlyChannelListItem;
import com.galratix.app.vplayer.parts.store.MonthlyDreamChannelItem;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyTop;
import com.galratix.app.vplayer.parts.store.FloorFlickAreaView;
import com.galratix.app.vplayer.utility.UrlParser;
import androidx.fragment.app.FragmentManager;
import com.galratix.app.connection.core.DmmRequestHolder;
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

    /** The app's one request queue outlives the test: answers still on their way are cancelled, so none reaches the next test's start. */
    @After
    public void stopServer() {
        DmmRequestHolder.newRequestQueue(ApplicationProvider.getApplicationContext()).cancelAll(request -> true);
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


    /**
     * The store's monthly floor for a member who has not joined プレミアムチャンネル (a joined one is
     * moved to the monthly tab): its card opens the channel top, which lists the channel's titles.
     */
    private static StoreMonthlyChannelTop openChannelTop() {
        FragmentManager fm = tapCard("premium");
        return await(() -> {
            StoreMonthlyChannelTop channelTop = find(fm, StoreMonthlyChannelTop.class);
            if (channelTop == null || channelTop.getView() == null) {
                return null;
            }
            // its titles between the header and the footer
            ListView titles = channelTop.getView().findViewById(R.id.store_monthly_channel_top_view);
            return titles.getCount() == 4 ? channelTop : null;
        });
    }

    /** Member 100002's store on its monthly floor, the channel's card scrolled into the window and tapped. */
    private static FragmentManager tapCard(String channel) {
        SignedIn.INSTANCE.member(ApplicationProvider.getApplicationContext(), "100002");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_tab)).setSelectedItemId(R.id.tab_store);
        until(() -> find(fm, StoreMainFragment.class) != null && find(fm, StoreMainFragment.class).isResumed());
        find(fm, StoreMainFragment.class).performClickWithFloorType(FloorFlickAreaView.FloorType.MONTHLY);
        View card = await(() -> {
            StoreMonthlyTop top = find(fm, StoreMonthlyTop.class);
            View found = top == null || !top.isResumed() ? null : card(top.getView(), channel);
            return found != null && found.getHeight() > 0 ? found : null;
        });
        // its middle, where the finger lands, in the window (answers still coming grow the areas above it)
        Rect middle = new Rect(0, card.getHeight() / 2 - 20, card.getWidth(), card.getHeight() / 2 + 20);
        until(() -> {
            Rect shown = new Rect();
            card.requestRectangleOnScreen(new Rect(middle), true);
            return card.getLocalVisibleRect(shown) && shown.contains(middle);
        });
        Screens.tap(card);
        return fm;
    }

    /** The titles and infos of the channel page's work rows, the row of the first title brought into the window. */
    private static List<String> works(FragmentManager fm) {
        ListView list = await(() -> {
            StoreMonthlyChannelTop top = find(fm, StoreMonthlyChannelTop.class);
            ListView shown = top == null || top.getView() == null ? null : top.getView().findViewById(R.id.store_monthly_channel_top_view);
            return shown != null && shown.getAdapter() != null && shown.getCount() > 2 ? shown : null;
        });
        List<String> works = new ArrayList<>();
        int first = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) instanceof MonthlyChannelListItem) {
                MonthlyChannelListItem work = (MonthlyChannelListItem) list.getAdapter().getItem(i);
                works.add(work.mTitle + " / " + work.mInfo);
                first = first < 0 ? i : first;
            }
        }
        // the first row shows its title and info in the window
        list.setSelection(first);
        String[] row = works.get(0).split(" / ");
        await(() -> wordInRow(list, row[0], row[1]));
        return works;
    }

    /** The dream channel's page (from its card on the monthly floor), once its three rows are in. */
    private static ListView openDreamChannel(FragmentManager fm) {
        return await(() -> {
            StoreMonthlyDreamChannel dream = find(fm, StoreMonthlyDreamChannel.class);
            View rows = dream == null || dream.getView() == null ? null : dream.getView().findViewById(R.id.store_monthly_dream_channel_list_view);
            return rows != null && ((ListView) rows).getCount() == 4 ? (ListView) rows : null;
        });
    }

    /** A finger on the dream page's row, scrolled into the window. */
    private static void tapDreamRow(ListView rows, String word) {
        for (int i = 0; i < rows.getCount(); i++) {
            if (rows.getAdapter().getItem(i) instanceof MonthlyDreamChannelItem
                    && word.equals(((MonthlyDreamChannelItem) rows.getAdapter().getItem(i)).mChannelTitle)) {
                rows.setSelection(i);
            }
        }
        View row = await(() -> {
            View shown = Screens.wordShown(rows, word);
            return shown != null && wholeOnScreen(shown) ? shown : null;
        });
        Screens.tap(row);
    }

    /** The dream page's ダウンロードTV and 出会い素人 each list their sub floor's works, 出会い素人's with the work's brand. */
    @Test
    public void theDreamChannelsSubFloorsListTheirWorks() {
        FragmentManager fm = tapCard("dream");
        tapDreamRow(openDreamChannel(fm), "ダウンロードTV");
        assertEquals(List.of("Orchard Morning Tapes / 出演者：Kaede Hoshino"), works(fm));
        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            find(fm, StoreMonthlyChannelTop.class).getActivity().getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
        }
        until(() -> find(fm, StoreMonthlyChannelTop.class) == null);
        tapDreamRow(openDreamChannel(fm), "出会い素人");
        assertEquals(List.of("Station Bench Encounter / Bluefield Studio"), works(fm));
    }

    /** The dream page's 彼女の部屋 opens its page in the browser. */
    @Test
    public void theDreamChannelsHerRoomOpensTheBrowser() {
        tapDreamRow(openDreamChannel(tapCard("dream")), "彼女の部屋");
        Application app = ApplicationProvider.getApplicationContext();
        Intent browser = await(() -> {
            Intent started = shadowOf(app).getNextStartedActivity();
            return started != null && Intent.ACTION_VIEW.equals(started.getAction()) ? started : null;
        });
        assertTrue(browser.getDataString(), browser.getDataString().startsWith("http://"));
    }

    /** The dream page's join button reads its word, as the other channels' do. */
    @Test
    public void theDreamChannelsJoinButtonReadsItsWord() {
        ListView rows = openDreamChannel(tapCard("dream"));
        showsWithWord(rows.findViewById(R.id.store_monthly_dream_admission_button), "ドリームチャンネルに加入する");
    }

    /** アニメチャンネル's page lists its released work with the work's brand; its ランキング, of series, lists the work's. */
    @Test
    public void theAnimeChannelsPageListsItsReleasedWork() {
        FragmentManager fm = tapCard("animech");
        assertEquals(List.of("Festival Kite Workshop / Kestrel Animation"), works(fm));
        tapMenuRow(find(fm, StoreMonthlyChannelTop.class), "ランキング");
        until(() -> find(fm, StoreMonthlyRankingList.class) != null && find(fm, StoreMonthlyRankingList.class).getView() != null
                && Screens.wordShown(find(fm, StoreMonthlyRankingList.class).getView(), "Festival Kite Workshop") != null);
    }

    /** The channel top's 全作品を見る below its titles, once it shows. */
    private static View showAllBelow(StoreMonthlyChannelTop top) {
        ListView titles = top.getView().findViewById(R.id.store_monthly_channel_top_view);
        titles.setSelection(titles.getCount() - 1);
        return await(() -> {
            View last = titles.getChildAt(titles.getChildCount() - 1);
            View button = last == null ? null : last.findViewById(R.id.store_monthly_channel_top_show_all_content);
            return button != null && button.isShown() && button.getHeight() > 0 ? button : null;
        });
    }

    /** The channel top's 全作品を見る opens the channel's full list of titles. */
    private static StoreMonthlyChannelList openChannelList() {
        StoreMonthlyChannelTop top = openChannelTop();
        FragmentManager fm = top.getParentFragmentManager();
        Screens.tap(showAllBelow(top));
        return await(() -> {
            StoreMonthlyChannelList list = find(fm, StoreMonthlyChannelList.class);
            return list != null && list.getView() != null
                    && Screens.wordShown(list.getView(), "Premium Patrol Extra") != null ? list : null;
        });
    }

    /** The monthly floor's card of the channel, e.g. premium for プレミアムチャンネル (its name is in its picture). */
    private static View card(View view, String channel) {
        if (view.getTag() instanceof StoreMonthlyTop.MonthlyChannelDetail
                && channel.equals(((StoreMonthlyTop.MonthlyChannelDetail) view.getTag()).mFloorNameEn)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = card(((ViewGroup) view).getChildAt(i), channel);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The colour in the middle of the view's background art. */
    private static int colour(View view) {
        Bitmap art = ((BitmapDrawable) view.getBackground()).getBitmap();
        return art.getPixel(art.getWidth() / 2, art.getHeight() / 2);
    }

    /** The control shows a shape that can be seen, and the word in it or over it reads. */
    private static void showsWithWord(View control, String word) {
        assertTrue(control.isShown() && control.getWidth() > 0 && control.getHeight() > 0);
        assertTrue(control instanceof ImageView ? ((ImageView) control).getDrawable() != null : control.getBackground() != null);
        View shown = Screens.wordShown(control instanceof ViewGroup ? control : (View) control.getParent(), word);
        assertTrue(word, shown != null && shown.getWidth() > 0 && shown.getHeight() > 0);
    }

    /**
     * The channel top's 全作品を見る, above and below its titles, reads its word; the upper one, once
     * the list is scrolled to it (the header is taller than the screen), opens the channel's full
     * list (the lower one does so in {@link #openChannelList}); the menu row 新着順 shows as a row
     * and opens the list newest first.
     */
    @Test
    @Config(qualifiers = "w360dp-h1400dp")
    public void theChannelTopsShowAllReadsItsWordAndOpensTheFullList() {
        StoreMonthlyChannelTop top = openChannelTop();
        View header = top.getView().findViewById(R.id.store_monthly_channel_top_show_all_content);
        until(() -> header.isShown() && header.getHeight() > 0);
        showsWithWord(header, "全作品を見る");
        View footer = showAllBelow(top);
        assertNotSame(header, footer);
        showsWithWord(footer, "全作品を見る");

        ListView titles = top.getView().findViewById(R.id.store_monthly_channel_top_view);
        titles.setSelection(0);
        until(() -> titles.getFirstVisiblePosition() == 0 && header.isShown());
        int[] button = new int[2];
        int[] list = new int[2];
        header.getLocationInWindow(button);
        titles.getLocationInWindow(list);
        titles.scrollListBy(Math.max(0, button[1] + header.getHeight() - list[1] - titles.getHeight()));
        until(() -> wholeOnScreen(header));
        FragmentManager fm = top.getParentFragmentManager();
        Screens.tap(header);
        until(() -> {
            StoreMonthlyChannelList full = find(fm, StoreMonthlyChannelList.class);
            return full != null && full.getView() != null && Screens.wordShown(full.getView(), "Premium Patrol Extra") != null;
        });

        // back on the channel top, its menu row 新着順 shows as a row and opens the list newest first
        StoreMonthlyChannelList all = find(fm, StoreMonthlyChannelList.class);
        fm.popBackStack();
        StoreMonthlyChannelTop back = await(() -> find(fm, StoreMonthlyChannelTop.class) != null
                && find(fm, StoreMonthlyChannelTop.class).getView() != null ? find(fm, StoreMonthlyChannelTop.class) : null);
        ListView again = back.getView().findViewById(R.id.store_monthly_channel_top_view);
        again.setSelection(0);
        View newest = await(() -> again.getFirstVisiblePosition() == 0
                ? Screens.wordShown(back.getView().findViewById(R.id.store_monthly_channel_top_search_menu_layout), "新着順") : null);
        showsWithWord((View) newest.getParent(), "新着順");
        Screens.tap(newest);
        until(() -> {
            StoreMonthlyChannelList full = find(fm, StoreMonthlyChannelList.class);
            return full != null && full != all && "date".equals(full.getArguments().getString("sort_type"));
        });
    }

    /**
     * The channel top's メーカー lists the makers of the channel's titles, by reading, and one of them
     * lists its title alone; back on the top, シリーズ lists the channel's series, the best seller's
     * first, and one of them lists its title alone.
     */
    @Test
    @Config(qualifiers = "w360dp-h1400dp")
    public void theChannelTopsMakersAndSeriesListTheChannelsAndOneListsItsTitles() {
        StoreMonthlyChannelTop top = openChannelTop();
        FragmentManager fm = top.getParentFragmentManager();
        tapMenuRow(top, "メーカー");
        View makers = listReading(fm, StoreMonthlyMakerList.class, "全2件", R.id.store_monthly_maker_list_view);
        assertEquals(List.of("Northwind Pictures", "Bluefield Studio"), rowTitles(makers));
        Screens.tap(await(() -> Screens.wordShown(makers, "Bluefield Studio")));
        listed(fm, "Premium Patrol Extra");

        fm.popBackStack();
        fm.popBackStack();
        StoreMonthlyChannelTop back = await(() -> find(fm, StoreMonthlyChannelTop.class) != null
                && find(fm, StoreMonthlyChannelTop.class).getView() != null ? find(fm, StoreMonthlyChannelTop.class) : null);
        tapMenuRow(back, "シリーズ");
        View series = listReading(fm, StoreMonthlySeriesList.class, "全2件", R.id.store_series_list_view);
        assertEquals(List.of("Harbor Lights", "Skyline Patrol"), rowTitles(series));
        Screens.tap(await(() -> Screens.wordShown(series, "Harbor Lights")));
        listed(fm, "Premium Harbor Special");
    }

    /** Back from a series' titles, the channel's series list, all its rows in, shows no loading row under them. */
    @Test
    public void backFromASeriesTitlesTheSeriesListShowsNoLoadingRow() {
        StoreMonthlyChannelTop top = openChannelTop();
        FragmentManager fm = top.getParentFragmentManager();
        tapMenuRow(top, "シリーズ");
        View series = listReading(fm, StoreMonthlySeriesList.class, "全2件", R.id.store_series_list_view);
        Screens.tap(await(() -> Screens.wordShown(series, "Harbor Lights")));
        listed(fm, "Premium Harbor Special");

        fm.popBackStack();
        ListView again = await(() -> {
            StoreMonthlySeriesList list = find(fm, StoreMonthlySeriesList.class);
            View shown = list == null || !list.isResumed() || list.getView() == null ? null : list.getView().findViewById(R.id.store_series_list_view);
            return shown != null && shown != series && Screens.wordShown(shown, "Harbor Lights") != null ? (ListView) shown : null;
        });
        assertEquals(0, again.getFooterViewsCount());
    }

    /** The list of the shown fragment of the type, once that fragment reads the word. */
    private static <T extends Fragment> View listReading(FragmentManager fm, Class<T> type, String word, int list) {
        return await(() -> find(fm, type) != null && find(fm, type).getView() != null && Screens.wordShown(find(fm, type).getView(), word) != null
                ? find(fm, type).getView().findViewById(list) : null);
    }

    /** A finger on the channel top's menu row that reads the word, once the list has brought it whole into the window. */
    private static void tapMenuRow(StoreMonthlyChannelTop top, String row) {
        ListView titles = top.getView().findViewById(R.id.store_monthly_channel_top_view);
        View menu = top.getView().findViewById(R.id.store_monthly_channel_top_search_menu_layout);
        Screens.tap(await(() -> {
            View word = Screens.wordShown(menu, row);
            if (word == null) {
                return null;
            }
            int[] at = new int[2];
            int[] list = new int[2];
            word.getLocationInWindow(at);
            titles.getLocationInWindow(list);
            titles.scrollListBy(at[1] - list[1] - titles.getHeight() / 2);
            return wholeOnScreen(word) ? word : null;
        }));
    }

    /** The titles of the laid-out rows of the list (each row's first text). */
    private static List<String> rowTitles(View list) {
        List<String> out = new ArrayList<>();
        for (int i = ((ListView) list).getHeaderViewsCount(); i < ((ListView) list).getChildCount(); i++) {
            out.add(texts(((ListView) list).getChildAt(i)).get(0));
        }
        return out;
    }

    /**
     * The channel top's テレビで視聴できる作品 lists only its released titles that play on a TV, and,
     * after the back key, its 近日配信 lists only the title not yet released, under its start date.
     */
    @Test
    public void theChannelTopsTvAndComingSoonRowsListOnlyTheirTitles() {
        StoreMonthlyChannelTop top = openChannelTop();
        StoreMonthlyChannelList tv = openFromMenu(top, "テレビで視聴できる作品", "Premium Harbor Special");
        assertEquals(List.of("Premium Harbor Special"), listed(tv));
        // its row's review stars stand in one row, left to right
        View row = (View) Screens.wordShown(tv.getView(), "Premium Harbor Special").getParent();
        View star = row.findViewById(R.id.review_star_1);
        View next = row.findViewById(R.id.review_star_2);
        assertTrue(star.getLeft() + "," + star.getTop() + " then " + next.getLeft() + "," + next.getTop(),
                star.getWidth() > 0 && next.getTop() == star.getTop() && next.getLeft() >= star.getRight());

        MainActivity activity = (MainActivity) top.getActivity();
        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            activity.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
        }
        StoreMonthlyChannelTop back = await(() -> {
            StoreMonthlyChannelTop shown = find(top.getParentFragmentManager(), StoreMonthlyChannelTop.class);
            return shown != null && shown.isResumed() ? shown : null;
        });
        StoreMonthlyChannelList soon = openFromMenu(back, "近日配信", "Premium Winter Preview");
        assertEquals(List.of("Premium Winter Preview"), listed(soon));
        assertTrue(Screens.shown(soon.getView()), Screens.shown(soon.getView()).contains("2099/04/01 10:00 配信開始"));
    }

    /** A finger on the channel top's menu row, and the list it opens once it shows the title. */
    private static StoreMonthlyChannelList openFromMenu(StoreMonthlyChannelTop top, String row, String title) {
        tapMenuRow(top, row);
        return await(() -> {
            StoreMonthlyChannelList list = find(top.getParentFragmentManager(), StoreMonthlyChannelList.class);
            return list != null && list.getView() != null && Screens.wordShown(list.getView(), title) != null ? list : null;
        });
    }

    /** The titles of the channel list's rows. */
    private static List<String> listed(StoreMonthlyChannelList list) {
        ListView rows = list.getView().findViewById(R.id.store_monthly_channel_list_view);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if (rows.getAdapter().getItem(i) instanceof MonthlyChannelListItem) {
                out.add(((MonthlyChannelListItem) rows.getAdapter().getItem(i)).mTitle);
            }
        }
        return out;
    }

    /** Waits for the channel's list that reads 1作品 and the title, the only one it lists. */
    private static void listed(FragmentManager fm, String title) {
        until(() -> {
            StoreMonthlyChannelList list = find(fm, StoreMonthlyChannelList.class);
            return list != null && list.getView() != null && Screens.wordShown(list.getView(), "1作品") != null
                    && Screens.wordShown(list.getView(), title) != null;
        });
    }

    /** The whole view is inside the window and every view around it. */
    private static boolean wholeOnScreen(View view) {
        Rect shown = new Rect();
        return view.getGlobalVisibleRect(shown) && shown.width() == view.getWidth() && shown.height() == view.getHeight();
    }

    /**
     * The channel's full list: ジャンル opens the genre dialog, 並び替え opens the sort panel, and a
     * row's サンプル動画を再生 plays the title's sample.
     */
    @Test
    @Config(qualifiers = "w360dp-h1400dp")
    public void theChannelListsGenreSortAndSampleButtonsReadTheirWordsAndDoTheirJobs() {
        StoreMonthlyChannelList channelList = openChannelList();
        MainActivity activity = (MainActivity) channelList.getActivity();
        View list = channelList.getView();
        View genre = list.findViewById(R.id.store_monthly_list_genre_search);
        View sort = list.findViewById(R.id.store_monthly_list_sort);
        showsWithWord(genre, "ジャンル");
        showsWithWord(sort, "並び替え");
        View panel = list.findViewById(R.id.monthly_list_sort_area);
        assertFalse(panel.isShown());
        Screens.tap(sort);
        until(panel::isShown);

        ListView rows = list.findViewById(R.id.store_monthly_channel_list_view);
        View sample = await(() -> {
            View row = rowShowing(rows, "Premium Patrol Extra");
            return row == null ? null : row.findViewById(R.id.store_monthly_content_sample_playback);
        });
        showsWithWord(sample, "サンプル動画を再生");
        Screens.tap(sample);
        Application app = ApplicationProvider.getApplicationContext();
        Intent player = await(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(StreamingPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertTrue(player.getDataString(), player.getDataString().contains("prm00402"));

        Screens.tap(genre);
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("store_monthly_genre"));
    }

    /**
     * The channel's actress list (what the genre dialog opens for an actress link): おすすめ is
     * chosen first and 五十音順 not, in another colour; 五十音順 turns them round and lists the channel's
     * actresses under あ in place of the recommended ones; 並び替え opens the sort panel.
     */
    @Test
    @Config(qualifiers = "w360dp-h1400dp")
    public void theActressListsOrdersShowWhichIsChosenAndItsSortOpens() {
        StoreMonthlyChannelList opened = openChannelList();
        MainActivity activity = (MainActivity) opened.getActivity();
        View channelList = opened.getView();
        Screens.tap(channelList.findViewById(R.id.store_monthly_list_genre_search));
        GenreDialogFragment genres = await(() -> (GenreDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("store_monthly_genre"));
        genres.onClickSearchWithType(UrlParser.FragmentType.ACTRESS);
        View list = await(() -> {
            StoreMonthlyActressList actresses = find(opened.getParentFragmentManager(), StoreMonthlyActressList.class);
            return actresses != null && actresses.getView() != null && actresses.getView().isShown() ? actresses.getView() : null;
        });
        View recommend = list.findViewById(R.id.store_actress_recommend);
        View ruby = list.findViewById(R.id.store_actress_sort_ruby);
        showsWithWord(recommend, "おすすめ");
        showsWithWord(ruby, "五十音順");
        int chosen = colour(recommend);
        assertNotEquals(chosen, colour(ruby));

        ruby.performClick();
        assertEquals(chosen, colour(ruby));
        assertNotEquals(chosen, colour(recommend));
        // the list by reading shows in place of the recommended one: the channel's actress under あ
        View byRuby = list.findViewById(R.id.store_actress_sort_ruby_grid_view);
        await(() -> Screens.wordShown(byRuby, "Aoi Mori"));
        // her row shows whole under the heading, down to her count of titles
        View count = ((View) Screens.wordShown(byRuby, "Aoi Mori").getParent()).findViewById(R.id.store_actress_product_count);
        assertEquals("1作品", ((TextView) count).getText().toString());
        until(() -> wholeOnScreen(count));

        View sort = list.findViewById(R.id.store_actress_sort_menu);
        showsWithWord(sort, "並び替え");
        View panel = list.findViewById(R.id.store_actress_sort_select_positive_button);
        assertFalse(panel.isShown());
        sort.performClick();
        until(panel::isShown);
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

    /** The dream page's 出会い素人 and ダウンロードTV each rank only their own sub floor's work in their ランキング. */
    @Test
    public void theDreamChannelsSubFloorsRankOnlyTheirWorks() {
        for (String[] floor : new String[][] {{"出会い素人", "Station Bench Encounter"}, {"ダウンロードTV", "Orchard Morning Tapes"}}) {
            FragmentManager fm = tapCard("dream");
            tapDreamRow(openDreamChannel(fm), floor[0]);
            works(fm);
            tapMenuRow(find(fm, StoreMonthlyChannelTop.class), "ランキング");
            View ranking = listReading(fm, StoreMonthlyRankingList.class, floor[1], R.id.store_monthly_ranking_list_view);
            assertEquals(List.of(floor[1]), rowTitles(ranking));
        }
    }
}
