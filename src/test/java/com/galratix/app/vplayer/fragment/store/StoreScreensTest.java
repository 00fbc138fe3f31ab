package com.galratix.app.vplayer.fragment.store;

import static com.galratix.app.vplayer.MainLooper.await;
import static com.galratix.app.vplayer.MainLooper.until;
import static com.galratix.app.vplayer.Screens.body;
import static com.galratix.app.vplayer.Screens.find;
import static com.galratix.app.vplayer.Screens.heldBy;
import static com.galratix.app.vplayer.Screens.shown;
import static com.galratix.app.vplayer.Screens.tap;
import static com.galratix.app.vplayer.Screens.texts;
import static com.galratix.app.vplayer.Screens.viewShowing;
import static com.galratix.app.vplayer.Screens.wordShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcel;
import android.text.Layout;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.NetworkImageView;
import com.galratix.android.lib.auth.SignedIn;
import com.galratix.app.connection.core.DmmListener;
import com.galratix.app.connection.core.DmmRequestHolder;
import com.galratix.app.connection.core.ServerSetting;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.activity.BarcodeScanActivity;
import com.galratix.app.vplayer.activity.BarcodeScanGuideActivity;
import com.galratix.app.vplayer.activity.BasketActivity;
import com.galratix.app.vplayer.activity.BasketConfirmActivity;
import com.galratix.app.vplayer.activity.DigitalBookMarkListActivity;
import com.galratix.app.vplayer.activity.MainActivity;
import com.galratix.app.vplayer.adapter.ContentsListAdapter;
import com.galratix.app.vplayer.entity.ContentListEntity;
import com.galratix.app.vplayer.entity.connection.barcode.GetBarcodeDigitalListEntity;
import com.galratix.app.vplayer.entity.connection.ranking.GetRankingEntity;
import com.galratix.app.vplayer.entity.connection.store.GetMonthlyTopEntity;
import com.galratix.app.vplayer.fragment.barcode.BarcodeSearchListFragment;
import com.galratix.app.vplayer.fragment.detail.DetailNormalFragment;
import com.galratix.app.vplayer.fragment.search.CalendarDialogFlagment;
import com.galratix.app.vplayer.fragment.monthly.MonthlyMovieListFragmentImpl;
import com.galratix.app.vplayer.fragment.ranking.RankingFragment;
import com.galratix.app.vplayer.fragment.search.GenreDialogFragment;
import com.galratix.app.vplayer.fragment.search.MenuDialogFragment;
import com.galratix.app.vplayer.parts.banner.BannerUrlParser;
import com.galratix.app.vplayer.parts.barcode.BarcodeSearchListItem;
import com.galratix.app.vplayer.parts.ranking.SelectRankingTypeView;
import com.galratix.app.vplayer.parts.store.ActressItem;
import com.galratix.app.vplayer.parts.store.RankingArea;
import com.galratix.app.vplayer.parts.store.RecommendArea;
import com.galratix.app.vplayer.repository.NarrowHistoryRepositoryImpl;
import com.galratix.app.vplayer.repository.RepositoryListener;
import com.galratix.app.vplayer.utility.SearchUtil;
import com.galratix.app.vplayer.utility.ToolbarController;
import com.galratix.stub.server.Catalog;
import com.galratix.stub.server.StubServer;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * The store tab of MainActivity for member 100001, with its data from the server stand-in: the
 * floor's top, a keyword search, narrowing and sorting a list, the ranking, the barcode search and
 * the bookmarks; then a list's paging and the store coming back in a re-created MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreScreensTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty(ServerSetting.PROPERTY, server.url());
    }

    private ActivityController<MainActivity> controller;

    /** The app's one request queue outlives the test: answers still on their way are cancelled, so none reaches the next test's start. */
    @After
    public void cancelTheAnswersOnTheirWay() {
        DmmRequestHolder.newRequestQueue(ApplicationProvider.getApplicationContext()).cancelAll(request -> true);
    }

    /** MainActivity with the store tab selected, once the floor's top is up. */
    private StoreFragment openStore() {
        SignedIn.INSTANCE.member(ApplicationProvider.getApplicationContext(), "100001");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        showStore(controller.get());
        return find(controller.get().getSupportFragmentManager(), StoreFragment.class);
    }

    /** Selects the store tab of the main screen and waits until the floor's top is up. */
    public static void showStore(MainActivity activity) {
        ((BottomNavigationView) activity.findViewById(R.id.bottom_tab)).setSelectedItemId(R.id.tab_store);
        await(() -> {
            StoreTopR18Fragment top = find(activity.getSupportFragmentManager(), StoreTopR18Fragment.class);
            return top != null && top.isResumed() ? top : null;
        });
    }

    @Test
    public void theStoreTopListsTheFloorsTitlesAndAnotherFloorItsOwn() {
        StoreFragment store = openStore();
        // The recommended titles of the video floor, best reviewed first.
        assertEquals(List.of("bfs00011", "nwp00001", "bfs00012", "nwp00002", "nwp00003"),
                await(() -> thumbnails(store, "bfs00011")));
        // A bookmarked title on sale is announced, and no call of the top failed.
        View announce = top(store).getView().findViewById(R.id.store_top_announce);
        await(() -> announce.getVisibility() == View.VISIBLE ? announce : null);
        assertNull(ShadowToast.getTextOfLatestToast());

        store.getView().getRootView().findViewById(R.id.store_anime_button).performClick();
        assertEquals(List.of("kst00201", "kst00202", "kst00203"), await(() -> thumbnails(store, "kst00201")));
    }

    /** The ranking and recommend rows' no-titles texts (the top's answer to 200016) go once the toolbar's reload loads the rows' titles. */
    @Test
    public void theRowsNoTitlesTextsGoWhenAReloadLoadsTheirTitles() {
        StoreFragment store = openStore();
        await(() -> thumbnails(store, "bfs00011"));
        // the top's later calls answered, so that the reload's calls run whole
        long settled = System.currentTimeMillis() + 2000;
        until(() -> System.currentTimeMillis() > settled);
        RecommendArea recommend = top(store).getView().findViewById(R.id.like_item);
        recommend.showErrorText();
        RankingArea ranking = top(store).getView().findViewById(R.id.ranking_item);
        ranking.showErrorText();
        ((LinearLayout) recommend.findViewById(R.id.thumbnail_list)).removeAllViews();

        controller.get().getToolbarController().getButtonItem(ToolbarController.ToolbarItemTag.RELOAD).performClick();
        await(() -> thumbnails(store, "bfs00011"));
        assertEquals(View.GONE, recommend.findViewById(R.id.error_text).getVisibility());
        assertEquals(View.GONE, ranking.findViewById(R.id.error_text).getVisibility());
    }

    /** The store top's ジャンル and メニュー buttons show their words; a tap on each word opens its panel. */
    @Test
    @Config(qualifiers = "w360dp-h1400dp")
    public void theStoreTopsGenreAndMenuButtonsReadTheirWordsAndOpenTheirPanels() {
        StoreFragment store = openStore();
        View nav = top(store).getView().findViewById(R.id.store_top_navigation_view);
        FragmentManager fm = controller.get().getSupportFragmentManager();
        tap(wordOver(nav.findViewById(R.id.btn_search_genre), "ジャンル"));
        GenreDialogFragment genre = await(() -> shownDialog(fm, GenreDialogFragment.class));
        genre.dismiss();
        tap(wordOver(nav.findViewById(R.id.btn_search_menu), "メニュー"));
        await(() -> shownDialog(fm, MenuDialogFragment.class));
    }

    /** The top's floor rows read their floors' names on their shapes; a tap on アニメ opens the anime floor, on 月額動画 the monthly floor. */
    @Test
    @Config(qualifiers = "w360dp-h1400dp")
    public void theStoreTopsFloorRowsReadTheirFloorsAndOpenThem() {
        StoreFragment store = openStore();
        View floors = top(store).getView().findViewById(R.id.search_floor_area);
        int[] rows = {R.id.item_video_a, R.id.item_video_c, R.id.item_anim, R.id.item_nikkatsu, R.id.item_monthly};
        String[] words = {"ビデオ", "素人", "アニメ", "成人映画", "月額動画"};
        for (int i = 0; i < rows.length; i++) {
            wordOver(floors.findViewById(rows[i]), words[i]);
        }
        tap(wordOver(floors.findViewById(R.id.item_anim), "アニメ"));
        assertEquals(List.of("kst00201", "kst00202", "kst00203"), await(() -> thumbnails(store, "kst00201")));
        View animeFloors = top(store).getView().findViewById(R.id.search_floor_area);
        tap(wordOver(animeFloors.findViewById(R.id.item_monthly), "月額動画"));
        await(() -> find(controller.get().getSupportFragmentManager(), StoreMonthlyTop.class));
    }

    /** The top ranking's もっと見る reads its word on its shape; a tap on it opens the real-time ranking. */
    @Test
    @Config(qualifiers = "w360dp-h1400dp")
    public void theStoreTopRankingsMoreReadsItsWordAndOpensTheRanking() {
        StoreFragment store = openStore();
        View more = top(store).getView().findViewById(R.id.ranking_item).findViewById(R.id.more_text_area);
        tap(wordOver(more, "もっと見る"));
        RankingFragment ranking = await(() -> find(store.getChildFragmentManager(), RankingFragment.class));
        ListView list = await(() -> ranking.getView() == null ? null : (ListView) ranking.getView().findViewById(R.id.ranking_list));
        await(() -> wordShown(list, "Skyline Patrol: First Flight"));
        View terms = (View) list.findViewById(R.id.type_select_area).getParent();
        assertTrue(terms.findViewWithTag(SelectRankingTypeView.RANKING_TYPE_REAL_TIME).isSelected());
    }

    /** The おすすめ作品 area's 売り上げ本数順リストを見る reads its word on its shape; a tap on the word opens the list. */
    @Test
    @Config(qualifiers = "w360dp-h1400dp")
    public void theStoreTopsRecommendMoreLinkReadsItsWordAndOpensItsList() {
        StoreFragment store = openStore();
        View more = top(store).getView().findViewById(R.id.like_item).findViewById(R.id.more_area);
        tap(wordOver(more, "売り上げ本数順リストを見る"));
        assertEquals(5, await(() -> listed(store)).size());
    }

    /**
     * On a 320 dp phone the store header's カート reads whole left of 設定; the top's お気に入り一覧 reads its word
     * on its shape, and a tap on it opens the bookmarks.
     */
    @Test
    @Config(qualifiers = "w320dp-h640dp-hdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theStoreHeadersCartFitsBeforeSettingAndTheAnnounceOpensTheBookmarks() {
        StoreFragment store = openStore();
        View announce = top(store).getView().findViewById(R.id.store_top_announce);
        await(() -> announce.getVisibility() == View.VISIBLE ? announce : null);
        TextView cart = controller.get().getToolbarController().getButtonItem(ToolbarController.ToolbarItemTag.BASKET);
        await(() -> cart.isShown() && cart.getWidth() > 0 ? cart : null);
        assertEquals("カート", cart.getText().toString());
        Rect cartOnScreen = new Rect();
        assertTrue(cart.getGlobalVisibleRect(cartOnScreen));
        assertEquals(cart.getWidth(), cartOnScreen.width());
        int[] settingAt = new int[2];
        controller.get().findViewById(R.id.header_setting_btn).getLocationOnScreen(settingAt);
        assertTrue(cartOnScreen.right + " > " + settingAt[0], cartOnScreen.right <= settingAt[0]);

        tap(wordOver(announce, "お気に入り一覧"));
        assertEquals(DigitalBookMarkListActivity.class.getName(),
                await(() -> shadowOf(controller.get()).getNextStartedActivityForResult()).intent.getComponent().getClassName());
    }

    /** Scrolls the view's screen until the view stands on it, so that a finger's tap reaches it. */
    private static void onScreen(View view) {
        until(() -> {
            // The top's areas above it grow as their titles come.
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            int[] at = new int[2];
            view.getLocationInWindow(at);
            return view.getHeight() > 0 && at[1] >= 0 && at[1] + view.getHeight() <= view.getRootView().getHeight();
        });
    }

    /** The shown dialog of the type, or null. */
    private static <T extends DialogFragment> T shownDialog(FragmentManager fm, Class<T> type) {
        T dialog = find(fm, type);
        return dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing() ? dialog : null;
    }

    /**
     * Checks that the button shows a drawn shape, and gives the shown word over it (a text view centred on it),
     * once it is laid out and its middle stands in the window, scrolled there in the same wait, so that a tap right
     * after lands on it.
     */
    private static View wordOver(View button, String text) {
        return await(() -> {
            View word = wordShown((View) button.getParent(), text);
            if (word == null || !button.isShown() || button.getWidth() == 0 || word.getWidth() == 0) {
                return null;
            }
            assertTrue(text, button.getBackground() != null || ((ImageView) button).getDrawable() != null);
            int[] b = new int[2];
            int[] w = new int[2];
            button.getLocationInWindow(b);
            word.getLocationInWindow(w);
            // The word's middle, where a tap on it lands, is on the button.
            int x = w[0] + word.getWidth() / 2;
            int y = w[1] + word.getHeight() / 2;
            assertTrue(text, x > b[0] && x < b[0] + button.getWidth() && y > b[1] && y < b[1] + button.getHeight());
            // The top's areas above it grow as their titles come, while the looper runs.
            Rect seen = new Rect();
            if (!word.getGlobalVisibleRect(seen) || !seen.contains(x, y)) {
                button.requestRectangleOnScreen(new Rect(0, 0, button.getWidth(), button.getHeight()), true);
                return null;
            }
            return word;
        });
    }

    @Test
    public void aKeywordSearchListsTheMatchingTitles() {
        StoreFragment store = openStore();
        search(controller.get(), "Harbor");
        assertEquals(List.of("Harbor Lights 1: Arrival", "Harbor Lights 2: Storm Season"), await(() -> listed(store)));
    }

    @Test
    public void aKeywordThatMatchesNothingSaysSo() {
        StoreFragment store = openStore();
        search(controller.get(), "zzqx");
        TextView none = await(() -> {
            ContentsListFragment list = shownList(store);
            View text = list == null || list.getView() == null ? null : list.getView().findViewById(R.id.list_no_content_text);
            return text != null && text.getVisibility() == View.VISIBLE ? (TextView) text : null;
        });
        assertEquals(store.getString(R.string.layouts_list_no_content), none.getText().toString());
    }

    /** A featured keyword whose link holds a bare percent sign gives no word to search, rather than a crash. */
    @Test
    public void aKeywordLinkWithABarePercentGivesNoWord() {
        assertEquals("", SearchUtil.getSearchTextFromSearchKeywordUrl("https://www.portal.example/search/?searchstr=100%"));
    }

    /** A list narrows its own copy of the conditions it was opened with; the conditions it was given stay as they were. */
    @Test
    public void narrowingACopyOfTheConditionsLeavesTheConditionsItWasCopiedFrom() {
        ContentListEntity given = new ContentListEntity();
        given.addSearchParam("maker", "40001");
        ContentListEntity copy = given.clone();
        copy.addSearchParam("keyword", "1001");
        copy.removeSearchParam("maker", "40001");
        assertEquals(List.of(), given.getKeyword());
        assertEquals(List.of("40001"), given.getMaker());
    }

    /** Types the word in the search box that the toolbar's search button opens and searches. */
    public static void search(MainActivity activity, String word) {
        activity.getToolbarController().getButtonItem(ToolbarController.ToolbarItemTag.SEARCH).performClick();
        Fragment box = await(() -> activity.getSupportFragmentManager().findFragmentByTag("SearchFragment"));
        EditText keyword = box.getView().findViewById(R.id.searchEditText);
        keyword.setText(word);
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void narrowingByMakerAndThenGenreNarrowsTheFloorsList() {
        StoreFragment store = openStore();
        top(store).getView().findViewById(R.id.like_item).findViewById(R.id.more_area).performClick();
        assertEquals(List.of("Skyline Patrol: First Flight", "Skyline Patrol: Night Watch", "Harbor Lights 1: Arrival",
                "Harbor Lights 2: Storm Season", "Midnight Diner Stories"), await(() -> listed(store)));

        narrow(store, "メーカー", "Northwind Pictures");
        assertEquals(List.of("Harbor Lights 1: Arrival", "Harbor Lights 2: Storm Season", "Midnight Diner Stories"),
                await(() -> listed(store)));

        narrow(store, "ジャンル", "ドラマ");
        assertEquals(List.of("Harbor Lights 1: Arrival", "Harbor Lights 2: Storm Season"), await(() -> listed(store)));
    }

    /** A narrowing choice screen covers the list under it with its own background, its 戻る goes back, and a tap on its choice narrows. */
    @Test
    public void aNarrowingChoiceScreenCoversTheListAndItsChoiceNarrows() {
        StoreFragment store = openStore();
        top(store).getView().findViewById(R.id.like_item).findViewById(R.id.more_area).performClick();
        await(() -> listed(store));
        tapNarrow(store);
        // The sections' 戻る closes them (a tap that reached the list under them would open a title).
        View sections = await(() -> narrowScreen(store, R.id.narrow_list));
        await(() -> rowShowing(sections.findViewById(R.id.narrow_list), "ジャンル"));
        tapBack(sections);
        await(() -> newest(store.getChildFragmentManager(), "tag_fragment_narrow_list") == null ? true : null);
        tapNarrow(store);
        clickRow(store, "ジャンル");
        View choices = await(() -> narrowScreen(store, R.id.narrow_list_grid_view));
        assertTrue(choices.getBackground() != null && choices.getBackground().getOpacity() == PixelFormat.OPAQUE);
        // 戻る shows the sections again (a tap that reached the sections under it would open one).
        tapBack(choices);
        await(() -> narrowScreen(store, R.id.narrow_list));
        clickRow(store, "ジャンル");
        clickRow(store, "ドラマ");
        assertEquals(List.of("Harbor Lights 1: Arrival", "Harbor Lights 2: Storm Season"), await(() -> {
            List<String> titles = listed(store);
            return titles != null && titles.size() == 2 ? titles : null;
        }));
    }

    /** A title on sale shows its regular price struck through and its sale price beside it. */
    @Test
    @Config(qualifiers = "w360dp-h1400dp")
    public void aSaleTitlesRowStrikesThroughItsRegularPrice() {
        View row = floorListRow("Skyline Patrol: Night Watch");
        TextView regular = row.findViewById(R.id.content_price);
        assertEquals("1,980円", regular.getText().toString());
        assertTrue((regular.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        TextView sale = row.findViewById(R.id.content_campaign_price);
        assertEquals("1,480円〜", sale.getText().toString());
        // On the same line, after the regular price.
        assertTrue(sale.getTop() == regular.getTop() && sale.getLeft() >= regular.getRight());
    }

    /** At the start command's window a row's 価格 stands on its price's line, left of the price. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aRowsPriceWordStandsBesideItsPrice() {
        standsBefore(floorListRow("Skyline Patrol: First Flight"), R.id.price_title, R.id.content_price);
    }

    /** Checks that the row's first text stands on the second's line, left of it. */
    public static void standsBefore(View row, int first, int second) {
        TextView word = row.findViewById(first);
        TextView price = row.findViewById(second);
        int[] at = new int[2];
        int[] priceAt = new int[2];
        word.getLocationInWindow(at);
        price.getLocationInWindow(priceAt);
        int wordRight = at[0] + word.getWidth();
        String where = word.getText() + " at " + at[0] + "," + at[1] + " to " + wordRight + ", " + price.getText() + " at " + priceAt[0] + "," + priceAt[1];
        assertTrue(where, price.isShown() && Math.abs(at[1] - priceAt[1]) <= 4 && wordRight <= priceAt[0]);
    }

    /**
     * A list row names the title's performers, and its buttons read their words; a tap on サンプル
     * through the window plays the title's sample (the row, which a tap elsewhere opens, leaves it to the button),
     * and a tap on a row's お気に入り adds that title to the member's bookmarks (a second tap says it is there already).
     */
    @Test
    @Config(qualifiers = "w360dp-h1400dp")
    public void aListRowNamesItsPerformersAndItsButtons() {
        View row = floorListRow("Harbor Lights 1: Arrival");
        assertEquals("Aoi Mori Hana Kato", ((TextView) row.findViewById(R.id.content_cast)).getText().toString().trim());
        tap(await(() -> wordShown(row, "サンプル")));
        Intent sample = await(() -> shadowOf(controller.get()).getNextStartedActivity());
        assertTrue(sample.getDataString(), sample.getDataString().endsWith("/sample/nwp00001.mp4"));

        View list = row;
        while (!(list instanceof ListView)) {
            list = (View) list.getParent();
        }
        ListView rows = (ListView) list;
        List<String> marks = server.catalog.user("100001").bookmarks;
        try {
            tap(await(() -> favorite(rows, "Skyline Patrol: Night Watch")));
            assertEquals("お気に入りに登録しました", await(ShadowToast::getTextOfLatestToast));
            assertEquals(List.of("cin00301", "nwp00002", "bfs00012"), marks);
            ShadowToast.reset();
            tap(await(() -> favorite(rows, "Skyline Patrol: Night Watch")));
            assertEquals("すでにお気に入りに登録されています", await(ShadowToast::getTextOfLatestToast));
            assertEquals(List.of("cin00301", "nwp00002", "bfs00012"), marks);
        } finally {
            // The other tests read the member's bookmarks as the stand-in starts them.
            marks.remove("bfs00012");
        }
    }

    /** A row that the list reuses for a title sent without reviews shows none of the earlier title's rating. */
    @Test
    @Config(qualifiers = "w360dp-h1400dp")
    public void aRowReusedForATitleWithoutReviewsKeepsNoEarlierRating() {
        View row = floorListRow("Harbor Lights 1: Arrival");
        assertTrue(texts(row).contains("(18)"));
        ListView list = (ListView) row.getParent();
        ContentsListAdapter adapter = (ContentsListAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        int other = 0;
        while (!"Midnight Diner Stories".equals(adapter.getItem(other).title)) {
            other++;
        }
        adapter.getItem(other).reviewAverage = null;
        adapter.getItem(other).reviewTotal = null;
        adapter.getView(other, row, list);
        assertFalse(texts(row).contains("(18)"));
    }

    /** The お気に入り word of the list's laid-out row of the title. */
    private static View favorite(ListView rows, String title) {
        View row = rowShowing(rows, title);
        return row == null ? null : wordShown(row, "お気に入り");
    }

    /** The narrowing's セール → 期間限定セール lists the floor's titles on sale. */
    @Test
    @Config(qualifiers = "w360dp-h1400dp")
    public void theSaleNarrowingListsTheFloorsTitlesOnSale() {
        StoreFragment store = openStore();
        top(store).getView().findViewById(R.id.like_item).findViewById(R.id.more_area).performClick();
        await(() -> listed(store));
        tapNarrow(store);
        clickRow(store, "セール");
        tap(await(() -> {
            View choices = narrowScreen(store, R.id.single_choice_list);
            return choices == null ? null : wordShown(choices, "期間限定セール");
        }));
        assertEquals(List.of("Skyline Patrol: Night Watch", "Harbor Lights 2: Storm Season"), await(() -> {
            List<String> titles = listed(store);
            return titles != null && titles.size() == 2 ? titles : null;
        }));
    }

    /** The laid-out row of the title in the video floor's list. */
    private View floorListRow(String title) {
        StoreFragment store = openStore();
        top(store).getView().findViewById(R.id.like_item).findViewById(R.id.more_area).performClick();
        await(() -> listed(store));
        ListView list = shownList(store).getView().findViewById(R.id.contents_list);
        return await(() -> rowShowing(list, title));
    }

    /** The top's 売り上げ本数順リストを見る opens the list with its sort word in the header, left of 絞り込み. */
    @Test
    public void theTopsSalesListShowsItsSortWordInTheHeader() {
        StoreFragment store = openStore();
        top(store).getView().findViewById(R.id.like_item).findViewById(R.id.more_area).performClick();
        await(() -> listed(store));
        TextView sort = shownList(store).getView().findViewById(R.id.navigation_sort_button);
        assertEquals("売り上げ本数順", sort.getText().toString());
    }

    @Test
    public void aSortChosenInTheListReordersIt() {
        StoreFragment store = openStore();
        top(store).getView().findViewById(R.id.like_item).findViewById(R.id.more_area).performClick();
        await(() -> listed(store));

        shownList(store).getView().findViewById(R.id.navigation_sort_button).performClick();
        viewShowing(shownList(store).getView().findViewById(R.id.navigation_contents_area), "新着順").performClick();
        assertEquals(List.of("Skyline Patrol: Night Watch", "Skyline Patrol: First Flight", "Harbor Lights 2: Storm Season",
                "Harbor Lights 1: Arrival", "Midnight Diner Stories"), await(() -> {
                    List<String> titles = listed(store);
                    return titles != null && titles.get(0).endsWith("Night Watch") ? titles : null;
                }));
    }

    /** The top's メニューから探す shows its six sorts, each opening the floor's list in its order. */
    @Test
    public void theTopsMenuShowsTheSixSortsAndEachListsTheFloorInItsOrder() {
        StoreFragment store = openStore();
        String first = "Skyline Patrol: First Flight", night = "Skyline Patrol: Night Watch", harbor1 = "Harbor Lights 1: Arrival",
                harbor2 = "Harbor Lights 2: Storm Season", diner = "Midnight Diner Stories";
        Map<String, List<String>> sorts = new LinkedHashMap<>();
        sorts.put("人気順", List.of(first, night, harbor1, harbor2, diner));
        sorts.put("新着順", List.of(night, first, harbor2, harbor1, diner));
        sorts.put("評価の高い順", List.of(first, harbor1, night, harbor2, diner));
        sorts.put("価格の安い順", List.of(harbor2, diner, harbor1, night, first));
        sorts.put("価格の高い順", List.of(first, harbor1, night, diner, harbor2));
        sorts.put("タイトル順", List.of(harbor1, harbor2, diner, first, night));
        View menu = top(store).getView().findViewById(R.id.search_menu_area);
        for (Map.Entry<String, List<String>> sort : sorts.entrySet()) {
            View item = await(() -> viewShowing(menu, sort.getKey()));
            while (!item.hasOnClickListeners()) {
                item = (View) item.getParent();
            }
            assertTrue(sort.getKey(), item.isShown() && item.getWidth() > 0);
            // The sort has no note, so no empty note line stands above its word.
            assertFalse(sort.getKey(), item.findViewById(R.id.sub_text).isShown());
            Fragment before = shownList(store);
            item.performClick();
            assertEquals(sort.getKey(), sort.getValue(), await(() -> shownList(store) != before ? listed(store) : null));
        }
    }

    /** A floor's list of 35 titles loads them 30 at a time as it is scrolled, and asks no further. */
    @Test
    public void aLongListLoadsItsNextPageWhenScrolledAndStopsAtItsCount() throws Exception {
        // A stand-in whose video floor has 30 more titles (no sales, so they follow the 5 it has).
        StubServer longer = StubServer.start(0);
        for (int i = 1; i <= 30; i++) {
            Catalog.Item item = new Catalog.Item();
            item.content_id = "pg" + i;
            item.title = "Title " + i;
            item.shop = "videoa";
            item.release_date = "2020-01-01 10:00:00";
            longer.catalog.items.add(item);
        }
        System.setProperty(ServerSetting.PROPERTY, longer.url());
        try {
            StoreFragment store = openStore();
            top(store).getView().findViewById(R.id.like_item).findViewById(R.id.more_area).performClick();
            assertEquals(30, await(() -> listed(store)).size());

            ListView list = shownList(store).getView().findViewById(R.id.contents_list);
            scrollToEnd(list);
            List<String> all = await(() -> {
                List<String> titles = listed(store);
                return titles.size() > 30 ? titles : null;
            });
            assertEquals(35, all.size());
            assertEquals("Title 30", all.get(34));

            // A third page would come back empty and show the list's "no titles" text.
            scrollToEnd(list);
            for (int i = 0; i < 20; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(25);
            }
            assertEquals(View.GONE, list.findViewById(R.id.list_no_content_text).getVisibility());
        } finally {
            longer.stop();
            System.setProperty(ServerSetting.PROPERTY, server.url());
        }
    }

    /** A floor's list, no release schedule, shows no date buttons and its first titles on the first screen of a 320 dp phone. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aListThatIsNoReleaseScheduleShowsItsTitlesWithoutDateButtons() {
        StoreFragment store = openStore();
        top(store).getView().findViewById(R.id.like_item).findViewById(R.id.more_area).performClick();
        await(() -> listed(store));
        ListView list = shownList(store).getView().findViewById(R.id.contents_list);
        for (int id : new int[]{R.id.previous_day_button, R.id.today_button, R.id.next_day_button}) {
            assertFalse(list.findViewById(id).isShown());
        }
        // Below the header the first title's row starts on the first screen.
        assertTrue(texts(list.getChildAt(1)).contains("Skyline Patrol: First Flight"));
    }

    /** The weekly ranking lists the floor's titles in order; a row's buttons read their words, and サンプル plays its title's sample; the header's terms read their words, and 月間 shows the month's ranking. */
    @Test
    @Config(qualifiers = "w360dp-h1400dp")
    public void theRankingListsTheFloorsTitlesInRankingOrder() {
        StoreFragment store = openStore();
        top(store).getView().findViewById(R.id.ranking_item).findViewById(R.id.term_weekly).performClick();
        RankingFragment ranking = await(() -> find(store.getChildFragmentManager(), RankingFragment.class));
        ListView list = ranking.getView().findViewById(R.id.ranking_list);
        List<String> titles = await(() -> titles(list, GetRankingEntity.Ranking.class, r -> String.valueOf(r.title)));
        assertEquals(List.of("Skyline Patrol: First Flight", "Skyline Patrol: Night Watch", "Harbor Lights 1: Arrival",
                "Harbor Lights 2: Storm Season", "Midnight Diner Stories"), titles);

        View row = await(() -> {
            View title = wordShown(list, "Harbor Lights 1: Arrival");
            return title == null ? null : (View) title.getParent();
        });
        await(() -> wordShown(row, "お気に入り"));
        tap(await(() -> wordShown(row, "サンプル")));
        Intent sample = await(() -> shadowOf(controller.get()).getNextStartedActivity());
        assertTrue(sample.getDataString(), sample.getDataString().endsWith("/sample/nwp00001.mp4"));

        // The header's term buttons read their words; a tap on 月間 selects it and loads the month's ranking.
        View terms = (View) list.findViewById(R.id.type_select_area).getParent();
        assertEquals("[リアルタイム, 日間, 週間, 月間]", await(() -> wordShown(terms, "月間") == null ? null : shown(terms)));
        tap(await(() -> wordShown(terms, "月間")));
        await(() -> wordShown(list, "月間ランキング"));
        assertTrue(terms.findViewWithTag(SelectRankingTypeView.RANKING_TYPE_MONTHLY).isSelected());
        assertFalse(terms.findViewWithTag(SelectRankingTypeView.RANKING_TYPE_WEEKLY).isSelected());
        assertEquals(titles, await(() -> titles(list, GetRankingEntity.Ranking.class, r -> String.valueOf(r.title))));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aScannedBarcodeFindsItsTitle() {
        ListView list = scan("4912345000017");
        assertEquals(List.of("Harbor Lights 1: Arrival"), await(() -> titles(list, BarcodeSearchListItem.class, i -> i.titleName)));
        // The code found its title: the header has no "not found" line.
        assertEquals(View.GONE, list.findViewById(R.id.notFoundLinearLayout).getVisibility());
        // Its row draws the whole title on one line inside the row, after the prefix.
        titleDrawnWhole(list, R.id.content_title);
        // Its shop stands in brackets before it.
        assertEquals("【ビデオ】", ((TextView) list.findViewById(R.id.category_name)).getText().toString());
    }

    /** Waits until the row's title, indented past its prefix, is laid out, and checks it stands whole on one line in its view. */
    private static void titleDrawnWhole(View row, int id) {
        TextView title = await(() -> {
            TextView shown = row.findViewById(id);
            return shown != null && shown.getLayout() != null && shown.getText() instanceof Spanned ? shown : null;
        });
        Layout lines = title.getLayout();
        float end = lines.getPrimaryHorizontal(0) + lines.getLineWidth(0);
        assertEquals(1, lines.getLineCount());
        assertTrue(end + " > " + title.getWidth(), end <= title.getWidth());
    }

    /** The search box's バーコードの読み取り方 reads its word on its shape; a tap on it opens the reading guide. */
    @Test
    public void theSearchBoxsBarcodeGuideLinkReadsItsWordAndOpensTheGuide() {
        openStore();
        MainActivity activity = controller.get();
        activity.getToolbarController().getButtonItem(ToolbarController.ToolbarItemTag.SEARCH).performClick();
        Fragment box = await(() -> activity.getSupportFragmentManager().findFragmentByTag("SearchFragment"));
        View guide = await(() -> {
            View shown = box.getView().findViewById(R.id.barcode_scan_guide_text);
            return shown.isShown() && shown.getWidth() > 0 ? shown : null;
        });
        // A link's shape around its word (the word is the view's own text).
        assertTrue(guide.getBackground() != null);
        tap(wordOver(guide, "バーコードの読み取り方"));
        assertEquals(BarcodeScanGuideActivity.class.getName(),
                await(() -> shadowOf(activity).getNextStartedActivityForResult()).intent.getComponent().getClassName());
    }

    /** At the start command's window a barcode search's row reads 価格, its struck regular price and its sale price on one line. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aBarcodeRowsPriceWordStandsBesideItsPrices() {
        ListView list = scan("4912345070104");
        View row = await(() -> rowShowing(list, "Harbor Lights 2: Storm Season"));
        assertTrue((((TextView) row.findViewById(R.id.content_price)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        standsBefore(row, R.id.price_title, R.id.content_price);
        standsBefore(row, R.id.content_price, R.id.content_campaign_price);
    }

    /** A code no title carries lists the best sellers instead. */
    @Test
    public void anUnknownBarcodeListsTheBestSellers() {
        ListView list = scan("4900000000007");
        List<String> titles = await(() -> titles(list, BarcodeSearchListItem.class, i -> i.titleName));
        assertEquals(List.of("Skyline Patrol: First Flight", "Skyline Patrol: Night Watch", "Harbor Lights 1: Arrival"),
                titles.subList(0, 3));
    }

    /** A title of a barcode search whose answer names no category is listed still. */
    @Test
    public void aBarcodeTitleWhoseAnswerNamesNoCategoryIsListed() {
        GetBarcodeDigitalListEntity found = new Gson().fromJson("{\"data\":{\"output\":{\"contents\":"
                + "[{\"content_id\":\"hbl00001\",\"title\":\"Harbor Lights 1: Arrival\"}]}}}", GetBarcodeDigitalListEntity.class);
        List<BarcodeSearchListItem> items = BarcodeSearchListItem.getItemsFrom(found);
        assertEquals("Harbor Lights 1: Arrival", items.get(0).titleName);
    }

    /** A banner's address with a word left empty (sort=) gives its words, the empty one empty. */
    @Test
    public void aBannerAddressWithAnEmptyWordGivesItsWords() {
        BannerUrlParser banner = new BannerUrlParser("https://www.galratix.com/digital/videoa/-/list/=/article=keyword/sort=/");
        assertEquals(Map.of("article", "keyword", "sort", ""), banner.getParams());
    }

    /** The barcode search's list for a code that the scan screen hands back. */
    private ListView scan(String code) {
        openStore();
        MainActivity activity = controller.get();
        activity.getToolbarController().getButtonItem(ToolbarController.ToolbarItemTag.SEARCH).performClick();
        Fragment box = await(() -> activity.getSupportFragmentManager().findFragmentByTag("SearchFragment"));
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap(wordOver(box.getView().findViewById(R.id.barcodeScanButton), "バーコードで検索"));
        Intent scan = await(() -> shadowOf(activity).getNextStartedActivityForResult()).intent;
        assertEquals(BarcodeScanActivity.class.getName(), scan.getComponent().getClassName());

        // What BarcodeScanActivity hands back for a scanned package.
        controller.pause();
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra(BarcodeScanActivity.KEY_SCAN_CODE, code));
        controller.resume();
        BarcodeSearchListFragment found = await(() -> find(activity.getSupportFragmentManager(), BarcodeSearchListFragment.class));
        ListView list = await(() -> found.getView() == null ? null : found.getView().findViewById(R.id.searchListView));
        return list;
    }

    /** The bookmarks, opened from the store header's お気に入り as the app opens them. */
    private DigitalBookMarkListActivity openBookmarks() {
        // A finger opened it: its window is in touch mode, so no row is kept selected (and in place)
        // while the space over the list grows.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        openStore();
        MainActivity activity = controller.get();
        activity.getToolbarController().getButtonItem(ToolbarController.ToolbarItemTag.FAV_STAR).performClick();
        Intent open = shadowOf(activity).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(DigitalBookMarkListActivity.class, open).setup().get();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h1400dp")
    public void theBookmarkListShowsTheMembersBookmarks() {
        DigitalBookMarkListActivity marks = openBookmarks();
        // The sale page holds only the bookmarked title on sale, its whole title drawn after the prefix.
        ViewGroup sale = marks.findViewById(R.id.bookmark_price_change_pager);
        assertEquals(List.of("Harbor Lights 2: Storm Season"), await(() -> rowTitles(sale)));
        titleDrawnWhole(sale, R.id.bookmark_content_title);
        // Its sale price and the sale's end date are drawn whole inside the pager's height.
        assertEquals("980円", drawnInside(sale, R.id.priceTextView));
        String end = drawnInside(sale, R.id.campaignEndDateTimeTextView);
        assertTrue(end, end.startsWith("※12月31日") && end.endsWith("まで"));
        // Under it the list shows a row with its title for each bookmark.
        ListView list = marks.findViewById(R.id.bookmark_list);
        assertEquals(List.of("The Last Tram", "Harbor Lights 2: Storm Season"), await(() -> rowTitles(list)));
        // A row's 購入する is a red button; a tap on its word opens the purchase of the row's title.
        View buy = wordShown(await(() -> rowShowing(list, "The Last Tram")), "購入する");
        assertEquals(R.id.purchaseImageButton, buy.getId());
        assertTrue(buy.getWidth() > 0 && buy.getHeight() > 0 && buy.getBackground() != null);
        tap(buy);
        Intent buying = await(() -> shadowOf(marks).getNextStartedActivityForResult()).intent;
        assertEquals(BasketActivity.class.getName(), buying.getComponent().getClassName());
        assertEquals("The Last Tram", buying.getStringExtra("EXTRA_KEY_CONTENT_TITLE"));
    }

    /**
     * With two bookmarked titles on sale, 次へ over the sale pages turns to the second page, where
     * 前へ turns back, and the first row starts below the pages and 削除; a row's カートに入れる puts
     * its title in the basket and the row then shows カートを見る, which opens the basket.
     */
    @Test
    @Config(qualifiers = "w360dp-h1400dp")
    public void theBookmarksTurnTheirSalePagesAndPutATitleInTheBasket() {
        List<String> marks = server.catalog.user("100001").bookmarks;
        List<String> basket = server.catalog.user("100001").basket;
        marks.add("bfs00012");
        try {
            DigitalBookMarkListActivity bookmarks = openBookmarks();
            ViewPager pages = bookmarks.findViewById(R.id.bookmark_price_change_pager);
            View before = bookmarks.findViewById(R.id.bookmark_discount_arrow_left);
            View after = bookmarks.findViewById(R.id.bookmark_discount_arrow_right);
            tap(wordOver(after, "次へ"));
            await(() -> pages.getCurrentItem() == 1 && before.isShown() ? pages : null);
            assertFalse(after.isShown());
            tap(wordOver(before, "前へ"));
            await(() -> pages.getCurrentItem() == 0 && after.isShown() && !before.isShown() ? pages : null);

            ListView list = bookmarks.findViewById(R.id.bookmark_list);
            // The first row starts at or below the bottom of the navigation floating over the list,
            // nothing of it hidden under the sale pages and their arrows.
            ShadowLooper.idleMainLooper();
            View over = bookmarks.findViewById(R.id.topNavigationLinearLayout);
            View first = list.getChildAt(list.getHeaderViewsCount() - list.getFirstVisiblePosition());
            int[] rowAt = new int[2];
            int[] navAt = new int[2];
            first.getLocationInWindow(rowAt);
            over.getLocationInWindow(navAt);
            assertTrue(rowAt[1] + " under " + (navAt[1] + over.getHeight()), rowAt[1] >= navAt[1] + over.getHeight());
            View row = await(() -> rowShowing(list, "The Last Tram"));
            View add = row.findViewById(R.id.digital_bookmark_add_basket_button);
            View confirm = row.findViewById(R.id.digital_bookmark_confirm_basket_button);
            assertFalse(confirm.isShown());
            tap(wordOver(add, "カートに入れる"));
            assertEquals(List.of("cin00301"), await(() -> basket.isEmpty() ? null : new ArrayList<>(basket)));
            View seen = await(() -> {
                View shown = rowShowing(list, "The Last Tram");
                return shown != null && shown.findViewById(R.id.digital_bookmark_confirm_basket_button).isShown() ? shown : null;
            });
            assertFalse(seen.findViewById(R.id.digital_bookmark_add_basket_button).isShown());
            tap(wordOver(seen.findViewById(R.id.digital_bookmark_confirm_basket_button), "カートを見る"));
            assertEquals(BasketConfirmActivity.class.getName(),
                    await(() -> shadowOf(bookmarks).getNextStartedActivityForResult()).intent.getComponent().getClassName());
        } finally {
            // The other tests read the member's bookmarks and basket as the stand-in starts them.
            marks.remove("bfs00012");
            basket.clear();
        }
    }

    /**
     * At the start command's 320x470 window a finger drags the bookmark rows up from under the sale
     * pages; a row's カートに入れる puts its title in the basket, 購入する opens its purchase and a tap
     * on its title hands the title back to open its detail.
     */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void atTheSmallWindowTheBookmarkRowsScrollIntoReachAndTheirWordsWork() {
        List<String> basket = server.catalog.user("100001").basket;
        try {
            DigitalBookMarkListActivity marks = openBookmarks();
            ListView list = marks.findViewById(R.id.bookmark_list);
            View over = marks.findViewById(R.id.topNavigationLinearLayout);
            await(() -> rowTitles(list));
            tap(dragTo(list, over, () -> wordInRow(list, "The Last Tram", "カートに入れる")));
            assertEquals(List.of("cin00301"), await(() -> basket.isEmpty() ? null : new ArrayList<>(basket)));
            tap(dragTo(list, over, () -> wordInRow(list, "The Last Tram", "購入する")));
            assertEquals("The Last Tram", await(() -> shadowOf(marks).getNextStartedActivityForResult()).intent
                    .getStringExtra("EXTRA_KEY_CONTENT_TITLE"));
            tap(dragTo(list, over, () -> wordInRow(list, "The Last Tram", "The Last Tram")));
            until(marks::isFinishing);
            assertEquals(DigitalBookMarkListActivity.RESULT_DISPLAY_DETAIL, shadowOf(marks).getResultCode());
            assertEquals("cin00301", shadowOf(marks).getResultIntent()
                    .getStringExtra(DigitalBookMarkListActivity.RESULT_INTENT_EXTRA_KEY_CONTENT_ID));
        } finally {
            basket.clear();
        }
    }

    /** The shown word in the shown row of the list that reads the title, or null. */
    private static View wordInRow(ListView list, String title, String word) {
        View row = rowShowing(list, title);
        return row == null ? null : wordShown(row, word);
    }

    /**
     * Drags the list with a finger through the window until the middle of the view that the supplier
     * finds, where a tap lands, stands in the window below what floats over the list, and gives it.
     */
    private static View dragTo(ListView list, View over, Supplier<View> find) {
        View root = list.getRootView();
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper();
            View view = find.get();
            int[] at = new int[2];
            int[] top = new int[2];
            if (view != null) {
                view.getLocationInWindow(at);
                over.getLocationInWindow(top);
                int middle = at[1] + view.getHeight() / 2;
                if (middle > top[1] + over.getHeight() && middle < root.getHeight()) {
                    return view;
                }
            }
            // Up from low in the window while the view is below, down from its middle once it went past.
            boolean down = view != null && at[1] < root.getHeight() / 2;
            float x = root.getWidth() / 2f;
            float from = root.getHeight() * (down ? 0.5f : 0.9f);
            float by = (down ? 1 : -1) * root.getHeight() / 4f;
            root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, from, 0));
            for (int step = 1; step <= 10; step++) {
                root.dispatchTouchEvent(MotionEvent.obtain(0, step * 16, MotionEvent.ACTION_MOVE, x, from + by * step / 10, 0));
            }
            // The finger rests before it lifts, so the list stops where it was left.
            root.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, x, from + by, 0));
        }
        throw new AssertionError("no drag of the list brought the view into the window");
    }

    /**
     * The monthly floor shows the three most joined channels with their fees; the member's own
     * channel among them opens its titles in the monthly tab.
     */
    @Test
    public void theMonthlyFloorListsThePopularChannels() {
        openStore();
        controller.get().findViewById(R.id.store_monthly_video_button).performClick();
        StoreMonthlyTop monthly = await(() -> find(controller.get().getSupportFragmentManager(), StoreMonthlyTop.class));
        List<String> fees = new ArrayList<>();
        for (int id : new int[]{R.id.store_monthly_top_popular_channel_1, R.id.store_monthly_top_popular_channel_2,
                R.id.store_monthly_top_popular_channel_3}) {
            TextView fee = monthly.getView().findViewById(id).findViewById(R.id.store_monthly_top_popular_channel_text);
            fees.add(await(() -> fee.getText().length() > 0 ? fee.getText().toString() : null));
        }
        assertEquals(List.of("月額550円", "月額1,100円", "月額880円"), fees);

        monthly.getView().findViewById(R.id.store_monthly_top_popular_channel_1).performClick();
        await(() -> {
            MonthlyMovieListFragmentImpl titles = find(controller.get().getSupportFragmentManager(), MonthlyMovieListFragmentImpl.class);
            return titles != null && titles.isResumed() && texts(titles.getView()).contains("Premium Harbor Special") ? titles : null;
        });
    }

    /** The monthly floor's reload (the toolbar's) shows each channel's card once, as before it. */
    @Test
    public void theMonthlyFloorsReloadShowsEachChannelsCardOnce() {
        openStore();
        controller.get().findViewById(R.id.store_monthly_video_button).performClick();
        StoreMonthlyTop monthly = await(() -> find(controller.get().getSupportFragmentManager(), StoreMonthlyTop.class));
        TextView fee = monthly.getView().findViewById(R.id.store_monthly_top_popular_channel_1).findViewById(R.id.store_monthly_top_popular_channel_text);
        await(() -> fee.getText().length() > 0 ? fee : null);
        List<String> cards = cards(monthly.getView(), new ArrayList<>());
        assertFalse(cards.isEmpty());

        // the fee is written again by the reload's answer
        fee.setText("");
        controller.get().getToolbarController().getButtonItem(ToolbarController.ToolbarItemTag.RELOAD).performClick();
        await(() -> fee.getText().length() > 0 ? fee : null);
        assertEquals(cards, cards(monthly.getView(), new ArrayList<>()));
    }

    /** A channel that the floor's answer names under two headings shows its card under each. */
    @Test
    @SuppressWarnings("unchecked")
    public void aChannelNamedUnderTwoHeadingsShowsItsCardUnderEach() throws Exception {
        openStore();
        controller.get().findViewById(R.id.store_monthly_video_button).performClick();
        StoreMonthlyTop monthly = await(() -> find(controller.get().getSupportFragmentManager(), StoreMonthlyTop.class));
        TextView fee = monthly.getView().findViewById(R.id.store_monthly_top_popular_channel_1).findViewById(R.id.store_monthly_top_popular_channel_text);
        await(() -> fee.getText().length() > 0 ? fee : null);
        GetMonthlyTopEntity top = new Gson().fromJson("{\"data\":{\"sp_category_list\":{\"more\":\"premium\",\"low\":\"\","
                + "\"maker\":\"\",\"variety\":\"\",\"genre\":\"premium\"},\"channel_list\":{\"premium\":{\"service_id\":\"5\","
                + "\"floor_name_en\":\"premium\",\"info\":\"3\",\"price\":550}},\"campaign_info\":{}}}", GetMonthlyTopEntity.class);
        Field answer = StoreMonthlyTop.class.getDeclaredField("mMonthlyTopListener");
        answer.setAccessible(true);
        ((DmmListener<GetMonthlyTopEntity>) answer.get(monthly)).onResponse(top);

        View page = monthly.getView();
        assertEquals(List.of("premium"), cards(page.findViewById(R.id.store_monthly_top_want_to_watch_many_video_layout), new ArrayList<>()));
        assertEquals(List.of("premium"), cards(page.findViewById(R.id.store_monthly_top_specific_genre_layout), new ArrayList<>()));
    }

    /** The channels of the monthly floor's cards under the view, in order. */
    private static List<String> cards(View view, List<String> channels) {
        if (view.getTag() instanceof StoreMonthlyTop.MonthlyChannelDetail) {
            channels.add(((StoreMonthlyTop.MonthlyChannelDetail) view.getTag()).mFloorNameEn);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            cards(((ViewGroup) view).getChildAt(i), channels);
        }
        return channels;
    }

    /** MainActivity clears the CSAM info each time it is created, and a re-created one restores the store's floor. */
    @Test
    public void aReCreatedMainScreenBringsBackTheStoresFloor() {
        openStore();
        controller.get().findViewById(R.id.store_monthly_video_button).performClick();
        await(() -> find(controller.get().getSupportFragmentManager(), StoreMonthlyTop.class));

        // The restored monthly top reads the info as its view is made; the store then opens its
        // first floor again.
        controller.recreate();

        await(() -> {
            StoreTopR18Fragment top = find(controller.get().getSupportFragmentManager(), StoreTopR18Fragment.class);
            return top != null && top.isResumed() ? top : null;
        });
    }

    /** The top's 一覧から探す opens the floor's actresses, makers, series and labels; each list's sort button reads 並び替え, and a tap on it opens its sort menu, confirmed by 決定. */
    @Test
    public void eachNamedListsSortButtonReadsItsWordAndOpensItsSortMenu() {
        Map<String, Integer> lists = new LinkedHashMap<>();
        lists.put("女優から探す", R.id.store_actress_list_sort);
        lists.put("メーカー名から探す", R.id.store_digital_maker_list_sort);
        lists.put("シリーズから探す", R.id.store_series_list_sort);
        lists.put("レーベルから探す", R.id.store_digital_label_list_sort);
        StoreFragment store = openStore();
        for (Map.Entry<String, Integer> list : lists.entrySet()) {
            View item = await(() -> viewShowing(top(store).getView().findViewById(R.id.search_list_area), list.getKey()));
            while (!item.hasOnClickListeners()) {
                item = (View) item.getParent();
            }
            item.performClick();
            ImageView sort = await(() -> {
                ImageView shown = store.getView().findViewById(list.getValue());
                return shown != null && shown.isShown() && shown.getWidth() > 0 && shown.getHeight() > 0 ? shown : null;
            });
            assertTrue(list.getKey(), sort.getDrawable() != null);
            // The word stands over the button, and a tap on it opens the sort menu.
            tap(await(() -> wordShown((View) sort.getParent(), "並び替え")));
            AlertDialog menu = await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                    && ShadowAlertDialog.getLatestAlertDialog().isShowing() ? ShadowAlertDialog.getLatestAlertDialog() : null);
            assertEquals("決定", menu.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
            menu.dismiss();
            ShadowAlertDialog.reset();
            store.getChildFragmentManager().popBackStackImmediate();
        }
    }

    /**
     * The アニメ floor's 一覧から探す opens its 声優・俳優 list; か chosen with a finger lists each actor read with か or ご once,
     * asked for once, and わ, read by none, gives the list's empty わ行の声優・俳優. A finger on an actor, in the list or in
     * a work's 作品情報, lists his works.
     */
    @Test
    public void theAnimeFloorsActorListListsTheActorsReadWithTheChosenKanaOnce() {
        StoreFragment store = openStore();
        floor(store, R.id.item_anim, "アニメ");
        await(() -> thumbnails(store, "kst00201"));
        View actors = chooseKana(store, sortMenu(store, "声優・俳優から探す", R.id.store_actress_list_sort), StoreDigitalActorList.class, "か", "Sora Amano");
        listedOnce(actors, "Kaito Kiriyama");
        listedOnce(actors, "Ren Goto");
        assertEquals(1, asked("anime", "[\"か\""));
        chooseKana(store, sortMenu(store, R.id.store_actress_list_sort), StoreDigitalActorList.class, "わ", "Kaito Kiriyama");
        await(() -> shown(actors).contains("わ行の声優・俳優") ? actors : null);
        assertFalse(shown(actors), shown(actors).matches(".*(Amano|Kiriyama|Goto|Tachibana|Mizusawa).*"));
        assertEquals(1, asked("anime", "[\"わ\""));

        // A finger on an actor lists his works under his name.
        chooseKana(store, sortMenu(store, R.id.store_actress_list_sort), StoreDigitalActorList.class, "か", "わ行の声優・俳優");
        tap(await(() -> wordShown(actors, "Kaito Kiriyama")));
        assertEquals(List.of("Paper Kites", "Robot Garden"), await(() -> listed(store)));
        ContentsListFragment works = shownList(store);
        await(() -> wordShown(works.getView(), "Kaito Kiriyama"));

        // So does a finger on his name in a work's 作品情報.
        ListView rows = works.getView().findViewById(R.id.contents_list);
        rows.setSelection(rows.getHeaderViewsCount());
        tap(await(() -> {
            View title = wordShown(rows, "Paper Kites");
            return title != null && title.getHeight() > 0 ? title : null;
        }));
        View actor = await(() -> {
            DetailNormalFragment detail = find(controller.get().getSupportFragmentManager(), DetailNormalFragment.class);
            return detail == null || detail.getView() == null ? null
                    : wordShown(detail.getView().findViewById(R.id.view_digital_detail_normal_content_info), "Kaito Kiriyama");
        });
        actor.requestRectangleOnScreen(new Rect(0, 0, actor.getWidth(), actor.getHeight()), true);
        until(() -> true);
        tap(actor);
        assertEquals(List.of("Paper Kites", "Robot Garden"), await(() -> shownList(store) == works ? null : listed(store)));
    }

    /** With 65 more actors read with か, か in the 声優・俳優 list shows the first 60 of its 67 names, and the rest once scrolled to its end. */
    @Test
    public void theActorListShowsItsNamesAPageAtATime() throws Exception {
        StubServer longer = StubServer.start(0);
        List<String> names = new ArrayList<>();
        for (int i = 101; i <= 165; i++) {
            Catalog.Named actor = new Catalog.Named();
            actor.id = 81000 + i;
            actor.name = "Actor " + i;
            actor.ruby = "かとう" + i;
            longer.catalog.actors.add(actor);
            names.add(actor.name);
        }
        names.addAll(List.of("Kaito Kiriyama", "Ren Goto"));
        System.setProperty(ServerSetting.PROPERTY, longer.url());
        // A finger scrolls it: its window is in touch mode, so no cell is kept selected (and the grid
        // brought back to it) when a picture that came in lays the grid out again.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        try {
            StoreFragment store = openStore();
            floor(store, R.id.item_anim, "アニメ");
            await(() -> thumbnails(store, "kst00201"));
            View actors = chooseKana(store, sortMenu(store, "声優・俳優から探す", R.id.store_actress_list_sort), StoreDigitalActorList.class, "か", "Sora Amano");
            AbsListView grid = actors.findViewById(R.id.store_actress_grid_view);
            assertEquals(names.subList(0, 60), await(() -> titles(grid, ActressItem.class, a -> a.mActress)));
            scrollToEnd(grid);
            until(() -> titles(grid, ActressItem.class, a -> a.mActress).size() > 60);
            assertEquals(names, titles(grid, ActressItem.class, a -> a.mActress));
        } finally {
            longer.stop();
            System.setProperty(ServerSetting.PROPERTY, server.url());
        }
    }

    /** ま chosen in the 声優・俳優 list while た's names are still on their way lists Haruki Mizusawa alone under ま行, not た's late Nagisa Tachibana. */
    @Test
    public void aKanaChosenWhileTheKanaBeforeIsOnItsWayListsOnlyItsOwnNames() {
        StoreFragment store = openStore();
        floor(store, R.id.item_anim, "アニメ");
        await(() -> thumbnails(store, "kst00201"));
        AlertDialog menu = sortMenu(store, "声優・俳優から探す", R.id.store_actress_list_sort);
        View actors = await(() -> find(store.getChildFragmentManager(), StoreDigitalActorList.class)).getView();
        await(() -> shown(actors).contains("Sora Amano") ? actors : null);
        // the network holds た's names until ま's have come
        CountDownLatch ta = new CountDownLatch(1);
        List<Request<?>> held = new CopyOnWriteArrayList<>();
        List<Request<?>> answered = new CopyOnWriteArrayList<>();
        RequestQueue queue = DmmRequestHolder.newRequestQueue(ApplicationProvider.getApplicationContext());
        RequestQueue.RequestEventListener network = holding("\"initial\":[\"た\"", ta, held, answered);
        queue.addRequestEventListener(network);
        try {
            tap(await(() -> wordShown(menu.getWindow().getDecorView(), "た")));
            tap(menu.getButton(AlertDialog.BUTTON_POSITIVE));
            until(() -> held.size() == 1);
            chooseKana(store, sortMenu(store, R.id.store_actress_list_sort), StoreDigitalActorList.class, "ま", "Sora Amano");
            await(() -> shown(actors).contains("Haruki Mizusawa") ? actors : null);
            ta.countDown();
            until(() -> answered.contains(held.get(0)));
        } finally {
            ta.countDown();
            queue.removeRequestEventListener(network);
        }
        long settled = System.currentTimeMillis() + 1000;
        until(() -> System.currentTimeMillis() > settled);
        assertFalse(shown(actors), shown(actors).contains("Tachibana"));
    }

    /** In the maker list, け picked in the reopened 並び替え while か's makers are on their way, and confirmed after they came, lists Kestrel Animation. */
    @Test
    public void aKanaPickedWhileTheKanaBeforeIsOnItsWayIsListedWhenConfirmed() {
        StoreFragment store = openStore();
        AlertDialog menu = sortMenu(store, "メーカー名から探す", R.id.store_digital_maker_list_sort);
        View makers = await(() -> find(store.getChildFragmentManager(), StoreDigitalMakerList.class)).getView();
        await(() -> shown(makers).contains("Northwind Pictures") ? makers : null);
        // the network holds か's makers until け is picked
        CountDownLatch ka = new CountDownLatch(1);
        List<Request<?>> held = new CopyOnWriteArrayList<>();
        List<Request<?>> answered = new CopyOnWriteArrayList<>();
        RequestQueue queue = DmmRequestHolder.newRequestQueue(ApplicationProvider.getApplicationContext());
        RequestQueue.RequestEventListener network = holding("\"initial\":\"ka\"", ka, held, answered);
        queue.addRequestEventListener(network);
        try {
            tap(await(() -> wordShown(menu.getWindow().getDecorView(), "か")));
            tap(menu.getButton(AlertDialog.BUTTON_POSITIVE));
            until(() -> held.size() == 1);
            AlertDialog again = sortMenu(store, R.id.store_digital_maker_list_sort);
            tap(await(() -> wordShown(again.getWindow().getDecorView(), "け")));
            ka.countDown();
            until(() -> answered.contains(held.get(0)));
            await(() -> shown(makers).contains("Copperline Films") ? makers : null);
            tap(again.getButton(AlertDialog.BUTTON_POSITIVE));
        } finally {
            ka.countDown();
            queue.removeRequestEventListener(network);
        }
        await(() -> shown(makers).contains("Kestrel Animation") ? makers : null);
    }

    /**
     * か chosen in the maker list's 並び替え (each kana of the menu drawn whole at 320 dp) and confirmed with 決定 lists
     * the maker read かっぱーらいん, not 全0件; in the series list, which sends the kana as a list (か,が) and whose menu
     * shows each kana whole too, the series read がーでんでいず; in the label list, whose か stands for its row, the labels
     * read かっぱー and けすとれる. In the actress list, か and then は lists Hana Kato once.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aKanaChosenInANamedListsSortMenuListsTheNamesReadWithIt() {
        StoreFragment store = openStore();
        AlertDialog menu = sortMenu(store, "メーカー名から探す", R.id.store_digital_maker_list_sort);
        kanaWhole(menu, R.id.maker_sort_menu);
        View makers = chooseKana(store, menu, StoreDigitalMakerList.class, "か", "Northwind Pictures");
        assertTrue(shown(makers), shown(makers).contains("Copperline Films") && !shown(makers).contains("全0件"));

        store.getChildFragmentManager().popBackStackImmediate();
        ShadowAlertDialog.reset();
        menu = sortMenu(store, "シリーズから探す", R.id.store_series_list_sort);
        kanaWhole(menu, R.id.series_sort_menu);
        View series = chooseKana(store, menu, StoreDigitalSeriesList.class, "か", "Skyline Patrol");
        assertTrue(shown(series), shown(series).contains("Garden Days") && !shown(series).contains("全0件"));

        store.getChildFragmentManager().popBackStackImmediate();
        ShadowAlertDialog.reset();
        View labels = chooseKana(store, sortMenu(store, "レーベルから探す", R.id.store_digital_label_list_sort), StoreDigitalLabelList.class, "か", "Northwind Select");
        assertTrue(shown(labels), shown(labels).contains("Copperline Classics") && shown(labels).contains("Kestrel Kids"));

        store.getChildFragmentManager().popBackStackImmediate();
        ShadowAlertDialog.reset();
        chooseKana(store, sortMenu(store, "女優から探す", R.id.store_actress_list_sort), StoreDigitalVideoaActressList.class, "か", "Aoi Mori");
        listedOnce(chooseKana(store, sortMenu(store, R.id.store_actress_list_sort), StoreDigitalVideoaActressList.class, "は", "Kaede Hoshino"), "Hana Kato");
    }

    /**
     * In the 素人 floor's 女優 list は lists Hana Kato once, and ぬ no one under ぬの素人女優. The 成人映画 floor's lists name
     * only people with a work there: its 女優 list opens with no one under あ行 (Aoi Mori has none) and か lists Kaede
     * Hoshino once; its 成人映画女優 list, linked from the floor's top, opens with no one (nor Tamaki Asano), さ lists
     * Shizuka Saeki once (not Sayuri Shiraishi), and な no one under な行の成人映画女優. The stand-in is asked once for each kana.
     */
    @Test
    public void aKanaChosenInTheGirlAndAdultFilmActressListsListsEachNameReadWithItOnce() {
        StoreFragment store = openStore();
        floor(store, R.id.item_video_c, "素人");
        await(() -> thumbnails(store, "amt00102"));
        View girls = chooseKana(store, sortMenu(store, "女優から探す", R.id.store_actress_list_sort), StoreDigitalVideocActressList.class, "は", "あの素人女優");
        listedOnce(girls, "Hana Kato");
        // Aoi Mori, read with あ, has no 素人 work.
        chooseKana(store, sortMenu(store, R.id.store_actress_list_sort), StoreDigitalVideocActressList.class, "あ", "Hana Kato");
        assertEquals("[並び替え, あの素人女優, , 素人女優]", shown(girls));
        assertEquals(1, asked("videoc", "\"ha\""));
        assertEquals(2, asked("videoc", "\"a\""));

        store.getChildFragmentManager().popBackStackImmediate();
        ShadowAlertDialog.reset();
        floor(store, R.id.item_nikkatsu, "成人映画");
        await(() -> wordShown(top(store).getView().findViewById(R.id.search_list_area), "成人映画女優から探す"));
        AlertDialog menu = sortMenu(store, "女優から探す", R.id.store_actress_list_sort);
        assertEquals("[並び替え, あ行の女優, , ]", nikkatsuList(store));
        View actresses = chooseKana(store, menu, StoreDigitalNikkatsuActressList.class, "か", "あ行の女優");
        listedOnce(actresses, "Kaede Hoshino");
        assertEquals(1, asked("nikkatsu", "\"か\""));
        tap(await(() -> wordShown(actresses, "Kaede Hoshino")));
        assertEquals(List.of("Rainy Season Inn"), await(() -> listed(store)));
        store.getChildFragmentManager().popBackStackImmediate();

        store.getChildFragmentManager().popBackStackImmediate();
        ShadowAlertDialog.reset();
        menu = sortMenu(store, "成人映画女優から探す", R.id.store_actress_list_sort);
        assertEquals("[並び替え, あ行の成人映画女優, , 成人映画女優]", nikkatsuList(store));
        View porno = chooseKana(store, menu, StoreDigitalNikkatsuActressList.class, "さ", "あ行の成人映画女優");
        listedOnce(porno, "Shizuka Saeki");
        assertFalse(shown(porno), shown(porno).contains("Sayuri Shiraishi"));
        chooseKana(store, sortMenu(store, R.id.store_actress_list_sort), StoreDigitalNikkatsuActressList.class, "な", "Shizuka Saeki");
        assertEquals("[並び替え, な行の成人映画女優, , 成人映画女優]", shown(porno));
        assertEquals(1, asked("nikkatsu", "[\"さ\""));
        assertEquals(1, asked("nikkatsu", "[\"な\""));
        chooseKana(store, sortMenu(store, R.id.store_actress_list_sort), StoreDigitalNikkatsuActressList.class, "さ", "な行の成人映画女優");
        tap(await(() -> wordShown(porno, "Shizuka Saeki")));
        assertEquals(List.of("Rainy Season Inn", "Lantern Street"), await(() -> listed(store)));
        await(() -> wordShown(shownList(store).getView(), "Shizuka Saeki"));
    }

    /** What the 成人映画 floor's actress list shows once the stand-in's answer heads it. */
    private static String nikkatsuList(StoreFragment store) {
        View list = await(() -> find(store.getChildFragmentManager(), StoreDigitalNikkatsuActressList.class)).getView();
        return await(() -> shown(list).contains("行の") ? shown(list) : null);
    }

    /** Each kana of the sort menu's right-hand column is drawn whole at 320 dp, before the menu's scroll bar. */
    private static void kanaWhole(AlertDialog menu, int menuId) {
        View kana = await(() -> {
            View scroll = (View) menu.findViewById(menuId).getParent();
            return scroll.getWidth() > 0 ? scroll : null;
        });
        int[] at = new int[2];
        kana.getLocationInWindow(at);
        int right = at[0] + kana.getWidth() - kana.getVerticalScrollbarWidth();
        for (String word : List.of("お", "こ", "そ", "と", "の", "ほ", "も", "ろ")) {
            // The right-hand column's button is as wide as its circle and word, and ends before the menu's scroll bar.
            TextView button = (TextView) viewShowing(kana, word);
            button.getLocationInWindow(at);
            float wanted = button.getCompoundPaddingLeft() + button.getPaint().measureText(word) + button.getCompoundPaddingRight();
            assertTrue(word, button.getWidth() >= wanted && at[0] + button.getWidth() <= right);
        }
    }

    /** Opens the named list from the top's 一覧から探す and taps its 並び替え; gives the shown sort menu. */
    private AlertDialog sortMenu(StoreFragment store, String list, int sortId) {
        View item = await(() -> wordShown(top(store).getView().findViewById(R.id.search_list_area), list));
        onScreen(item);
        tap(item);
        return sortMenu(store, sortId);
    }

    /** Taps the shown list's 並び替え; gives the shown sort menu. */
    private static AlertDialog sortMenu(StoreFragment store, int sortId) {
        View sort = await(() -> {
            View shown = store.getView().findViewById(sortId);
            return shown != null && shown.isShown() && shown.getWidth() > 0 ? shown : null;
        });
        tap(await(() -> wordShown((View) sort.getParent(), "並び替え")));
        return await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing() ? ShadowAlertDialog.getLatestAlertDialog() : null);
    }

    /** Taps the kana and 決定 in the sort menu; gives the list's view once the name the list showed before is gone. */
    private static View chooseKana(StoreFragment store, AlertDialog menu, Class<? extends Fragment> type, String kana, String gone) {
        View list = await(() -> find(store.getChildFragmentManager(), type)).getView();
        await(() -> shown(list).contains(gone) ? list : null);
        tap(await(() -> wordShown(menu.getWindow().getDecorView(), kana)));
        tap(menu.getButton(AlertDialog.BUTTON_POSITIVE));
        return await(() -> shown(list).contains(gone) ? null : list);
    }

    /** Taps the floor's row on the shown top. */
    private static void floor(StoreFragment store, int row, String word) {
        View floor = top(store).getView().findViewById(R.id.search_floor_area).findViewById(row);
        tap(wordOver(floor, word));
    }

    /** Checks that the list shows the name once, a second after it first shows, so that a second answer would show too. */
    private static void listedOnce(View list, String name) {
        await(() -> shown(list).contains(name) ? list : null);
        long settled = System.currentTimeMillis() + 1000;
        until(() -> System.currentTimeMillis() > settled);
        assertEquals(shown(list), 1, shown(list).split(name, -1).length - 1);
    }

    /** How many times the stand-in was asked for the shop's names read with the initial, as the app sends it. */
    private static long asked(String shop, String initial) {
        return server.recorded("/").stream().map(r -> URLDecoder.decode(r.body, StandardCharsets.UTF_8))
                .filter(form -> form.contains("\"shop_name\":\"" + shop + "\"") && form.contains("\"initial\":" + initial)).count();
    }

    /** A list's calendar button reads 日付を選ぶ, and a tap on it opens the calendar at the server's month. */
    @Test
    public void aListsCalendarButtonReadsItsWordAndOpensTheCalendar() {
        StoreFragment store = openStore();
        top(store).getView().findViewById(R.id.like_item).findViewById(R.id.more_area).performClick();
        await(() -> listed(store));
        ImageView calendar = await(() -> {
            ImageView shown = shownList(store).getView().findViewById(R.id.calendar_button);
            return shown.isShown() && shown.getWidth() > 0 && shown.getHeight() > 0 ? shown : null;
        });
        assertTrue(calendar.getDrawable() != null);
        tap(await(() -> wordShown((View) calendar.getParent(), "日付を選ぶ")));
        CalendarDialogFlagment calendarShown = (CalendarDialogFlagment) await(() -> controller.get().getSupportFragmentManager()
                .findFragmentByTag("store_delivery_list_calendar"));
        TextView month = await(() -> calendarShown.getDialog() != null && calendarShown.getDialog().isShowing()
                ? (TextView) calendarShown.getDialog().findViewById(R.id.monthTextView) : null);
        assertTrue(month.isShown() && month.getText().length() > 0);
    }

    /** With the seven-day limit on the month's last day, a month back and forth again leaves the next month shut. */
    @Test
    public void theCalendarsNextMonthStaysShutWhenTheLimitEndsTheMonth() {
        openStore();
        CalendarDialogFlagment calendar = CalendarDialogFlagment.newInstance(2026, 1, 24);
        calendar.show(controller.get().getSupportFragmentManager(), "calendar");
        TextView month = await(() -> calendar.getDialog() != null && calendar.getDialog().isShowing()
                ? (TextView) calendar.getDialog().findViewById(R.id.monthTextView) : null);
        calendar.getDialog().findViewById(R.id.backMonthImageViewButton).performClick();
        calendar.getDialog().findViewById(R.id.moveMonthImageButton).performClick();
        assertEquals("1", month.getText().toString());
        calendar.getDialog().findViewById(R.id.moveMonthImageButton).performClick();
        assertEquals("1", month.getText().toString());
    }

    /**
     * A narrowing history entry's lock reads ロックする; a tap locks the entry (ロック中, other art), which the narrowing
     * shows again when reopened, and a second tap unlocks it. 履歴を保存する shows on, and the entry's 絞り込み narrows the
     * list by it again.
     */
    @Test
    @Config(qualifiers = "w360dp-h1400dp")
    public void aNarrowingHistoryEntrysLockReadsItsStateAndLocksAndUnlocksTheEntry() {
        StoreFragment store = openStore();
        top(store).getView().findViewById(R.id.like_item).findViewById(R.id.more_area).performClick();
        await(() -> listed(store));
        narrow(store, "メーカー", "Northwind Pictures");
        await(() -> {
            List<String> titles = listed(store);
            return titles != null && titles.size() == 3 ? titles : null;
        });
        // The list keeps its narrowing in the history in the background.
        int[] kept = {0};
        NarrowHistoryRepositoryImpl history = new NarrowHistoryRepositoryImpl(controller.get());
        until(() -> {
            history.getCount(new RepositoryListener() {
                @Override
                public void onSuccess(Object count) {
                    kept[0] = (Integer) count;
                }

                @Override
                public void onError(Object error) {
                }
            });
            return kept[0] > 0;
        });

        tapNarrow(store);
        View unlocked = await(() -> lockWord(store, "ロックする"));
        ImageButton lock = ((View) unlocked.getParent()).findViewById(R.id.lock_button);
        assertTrue(lock.isShown() && lock.getWidth() > 0 && lock.getHeight() > 0);
        Drawable.ConstantState unlockedArt = lock.getDrawable().getConstantState();
        tap(unlocked);
        await(() -> lockWord(store, "ロック中"));
        assertTrue(lock.getDrawable().getConstantState() != unlockedArt);

        // The entry stays locked in the narrowing opened again.
        tapBack(narrowScreen(store, R.id.narrow_list));
        await(() -> newest(store.getChildFragmentManager(), "tag_fragment_narrow_list") == null ? true : null);
        tapNarrow(store);
        tap(await(() -> lockWord(store, "ロック中")));
        await(() -> lockWord(store, "ロックする"));

        // 履歴を保存する reads on, as saving is until the user turns it off.
        View screen = narrowScreen(store, R.id.narrow_list);
        SwitchCompat save = screen.findViewById(R.id.narrow_history_switch);
        assertTrue(save.isShown() && save.isChecked() && "履歴を保存する".contentEquals(save.getText()));
        // The entry's 絞り込み, on its own shape, narrows a new list by the entry again.
        View apply = await(() -> {
            View row = rowShowing(screen.findViewById(R.id.narrow_list), "[ビデオ] Northwind Pictures");
            return row == null ? null : row.findViewById(R.id.narrow_history_list);
        });
        View applyWord = wordShown(apply, "絞り込み");
        assertTrue(applyWord != null && apply.getWidth() > 0 && apply.getHeight() > 0 && apply.getBackground() != null);
        ContentsListFragment before = shownList(store);
        tap(applyWord);
        await(() -> {
            List<String> titles = shownList(store) == before ? null : listed(store);
            return titles != null && titles.size() == 3 ? titles : null;
        });
    }

    /** The shown word over a narrowing history entry's lock, once laid out, else null. */
    private static View lockWord(StoreFragment store, String word) {
        View screen = narrowScreen(store, R.id.narrow_list);
        View shown = screen == null ? null : wordShown(screen.findViewById(R.id.narrow_list), word);
        return shown != null && shown.getHeight() > 0 && ((View) shown.getParent()).findViewById(R.id.lock_button) != null ? shown : null;
    }

    /** Taps the shown list's 絞り込み once it is laid out. */
    private void tapNarrow(StoreFragment store) {
        tap(await(() -> {
            View narrow = shownList(store).getView().findViewById(R.id.navigation_narrow_button);
            return narrow.isShown() && narrow.getHeight() > 0 ? narrow : null;
        }));
    }

    /** Opens the narrowing of the shown list, its section of the title and the choice of the name. */
    private void narrow(StoreFragment store, String section, String name) {
        tapNarrow(store);
        clickRow(store, section);
        clickRow(store, name);
    }

    /** The view of the newest narrowing screen once it holds the view of the id, else null. */
    private static View narrowScreen(StoreFragment store, int id) {
        Fragment shown = newest(store.getChildFragmentManager(), "tag_fragment_narrow_list");
        return shown != null && shown.getView() != null && shown.getView().findViewById(id) != null ? shown.getView() : null;
    }

    /** Taps the word 戻る of a narrowing screen once it is laid out. */
    private static void tapBack(View screen) {
        tap(await(() -> {
            View back = wordShown(screen, "戻る");
            return back != null && back.getHeight() > 0 ? back : null;
        }));
    }

    /** Taps the row showing the text in the newest narrowing screen. */
    private static void clickRow(StoreFragment store, String text) {
        View row = await(() -> {
            Fragment shown = newest(store.getChildFragmentManager(), "tag_fragment_narrow_list");
            if (shown == null || shown.getView() == null) {
                return null;
            }
            // The sections are a list, the choices of one section a grid.
            ViewGroup list = shown.getView().findViewById(R.id.narrow_list);
            return rowShowing(list != null ? list : shown.getView().findViewById(R.id.narrow_list_grid_view), text);
        });
        tap(row);
    }

    private static void scrollToEnd(AbsListView list) {
        for (int i = 0; i < 100 && list.getLastVisiblePosition() < list.getCount() - 1; i++) {
            list.scrollListBy(200);
            ShadowLooper.idleMainLooper();
        }
    }

    private static View rowShowing(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                View row = list.getChildAt(i);
                View area = row.findViewById(R.id.narrow_item_area);
                return area != null ? area : row;
            }
        }
        return null;
    }

    private static Fragment newest(FragmentManager fm, String tag) {
        Fragment newest = null;
        for (Fragment f : fm.getFragments()) {
            if (tag.equals(f.getTag())) {
                newest = f;
            }
        }
        return newest;
    }

    private static StoreTopR18Fragment top(StoreFragment store) {
        return find(store.getChildFragmentManager(), StoreTopR18Fragment.class);
    }

    private static ContentsListFragment shownList(StoreFragment store) {
        return (ContentsListFragment) newest(store.getChildFragmentManager(), "tag_fragment_content_list");
    }

    /** The titles of the shown content list, once it has loaded. */
    private static List<String> listed(StoreFragment store) {
        ContentsListFragment shown = shownList(store);
        if (shown == null || shown.getView() == null || !shown.isResumed()) {
            return null;
        }
        ListView list = shown.getView().findViewById(R.id.contents_list);
        // The found titles come first; a popular-titles section may follow them.
        ContentsListAdapter adapter = (ContentsListAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getCount() && adapter.getItemViewType(i) == 0; i++) {
            out.add(adapter.getItem(i).title);
        }
        return out.isEmpty() ? null : out;
    }

    /** The titles of the list's items of the type, once there are any. */
    private static <T> List<String> titles(AbsListView list, Class<T> type, Function<T, String> title) {
        List<String> out = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            if (type.isInstance(list.getAdapter().getItem(i))) {
                out.add(title.apply(type.cast(list.getAdapter().getItem(i))));
            }
        }
        return out.isEmpty() ? null : out;
    }

    /** Checks that the view in the pager is shown at its text's full height within the pager's height, and gives its text. */
    private static String drawnInside(ViewGroup pager, int id) {
        TextView text = pager.findViewById(id);
        Rect bounds = new Rect();
        text.getDrawingRect(bounds);
        pager.offsetDescendantRectToMyCoords(text, bounds);
        assertTrue(bounds + " in " + pager.getHeight(), text.isShown() && bounds.height() >= text.getLayout().getHeight() && bounds.bottom <= pager.getHeight());
        return text.getText().toString();
    }

    /** The bookmark titles drawn by the rows (or pages) that start within the view's height, once all are drawn. */
    private static List<String> rowTitles(ViewGroup rows) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView title = rows.getChildAt(i).findViewById(R.id.bookmark_content_title);
            if (title != null && rows.getChildAt(i).getTop() < rows.getHeight()) {
                if (!(title.getText() instanceof Spanned)) {
                    return null;
                }
                out.add(title.getText().toString());
            }
        }
        return out.isEmpty() ? null : out;
    }

    /** The content ids of the top's recommended thumbnails, once the first one is shown. */
    private static List<String> thumbnails(StoreFragment store, String first) {
        StoreTopR18Fragment top = top(store);
        if (top == null || top.getView() == null) {
            return null;
        }
        LinearLayout strip = top.getView().findViewById(R.id.like_item).findViewById(R.id.thumbnail_list);
        // Volley's NetworkImageView keeps the URL it was given without a getter.
        List<String> out = new ArrayList<>();
        try {
            Field imageUrl = NetworkImageView.class.getDeclaredField("mUrl");
            imageUrl.setAccessible(true);
            for (int i = 0; i < strip.getChildCount(); i++) {
                out.add(((String) imageUrl.get(strip.getChildAt(i))).replaceFirst(".*/image/([^/]+)/.*", "$1"));
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return out.isEmpty() || !out.get(0).equals(first) ? null : out;
    }

    /** The open narrowing's state, its sections included, writes whole when the app goes to the background. */
    @Test
    public void anOpenNarrowingsStateWritesWholeInTheBackground() {
        StoreFragment store = openStore();
        top(store).getView().findViewById(R.id.like_item).findViewById(R.id.more_area).performClick();
        await(() -> listed(store));
        tapNarrow(store);
        await(() -> narrowScreen(store, R.id.narrow_list));
        Bundle saved = new Bundle();
        controller.pause().stop().saveInstanceState(saved);
        // The system writes the saved state into a parcel.
        Parcel parcel = Parcel.obtain();
        try {
            saved.writeToParcel(parcel, 0);
        } finally {
            parcel.recycle();
        }
    }

    /** The network as a test holds it: a request whose form has the text waits for the latch, and each answered one is noted. */
    private static RequestQueue.RequestEventListener holding(String form, CountDownLatch network, List<Request<?>> held, List<Request<?>> answered) {
        return (request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED && body(request).contains(form)) {
                held.add(request);
                request.setRetryPolicy(heldBy(network, request.getRetryPolicy()));
            } else if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) {
                answered.add(request);
            }
        };
    }
}
