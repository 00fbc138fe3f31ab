/*
 * Robolectric tests of the main screen and the screens it leads to. The WithServer runner sets
 * ServerSetting.PROPERTY to a StubServer before the application is created. Tests sign a member in
 * through SignedIn, build an activity and then poll with MainLooper.await or until; await repeats
 * a lookup until it gives a value, and until waits for a condition. They tap words found through
 * Screens. The startup tab is kept across the process and is reset before each test;
 * SettingDialogFragment's static shown flag is reset by reflection where a test needs its chooser
 * again.
 */
package com.galratix.app.vplayer.activity;

import static android.os.Looper.getMainLooper;
import static com.galratix.app.vplayer.MainLooper.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;

import android.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.CheckBoxPreference;

import app.dmm.com.androidlib.util.PreferencesUtil;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.galratix.android.lib.auth.AuthCodes;
import com.galratix.android.lib.auth.DMMAuthSDK;
import com.galratix.android.lib.auth.SignedIn;
import com.galratix.app.connection.core.ServerSetting;
import com.galratix.app.digital.api.data.CSAMInfo;
import com.galratix.app.unofficialscheme.SchemeReceiverActivity;
import com.galratix.app.updatenotify.ui.updatedialog.AppUpdateDialogFragment;
import com.galratix.app.download.database.DownloadContentsDao;
import com.galratix.app.download.entity.DownloadContentEntity;
import com.galratix.app.vplayer.MainLooper;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.Screens;
import com.galratix.app.vplayer.activity.preference.SettingPreferenceActivity;
import com.galratix.app.vplayer.adapter.purchased.PurchasedAdapter;
import com.galratix.app.vplayer.data.datastore.PurchasedCachePreferenceEntity;
import com.galratix.app.vplayer.data.datastore.PurchasedCachingStatus;
import com.galratix.app.vplayer.fragment.purchased.PurchasedListFragment;
import com.galratix.app.vplayer.viewmodel.PurchasedListViewModel;
import com.galratix.app.vplayer.fragment.purchased.PurchasedSearchFragment;
import com.galratix.app.vplayer.fragment.purchased.bindingmodel.PurchasedBindingModel;
import com.galratix.app.vplayer.utility.DisplaySettingUtil;
import com.galratix.app.vplayer.utility.StorageUtil;
import com.galratix.app.vplayer.utility.ToolbarController;
import com.galratix.app.vplayer.utility.preference.ContentsDisplayUtil;
import com.galratix.app.vplayer.utility.preference.PurchasedViewStyle;
import com.galratix.app.vplayer.define.Define;
import com.galratix.app.vplayer.fragment.guidance.GuidanceDialogFragment;
import com.galratix.app.vplayer.fragment.setting.SettingDialogFragment;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyTop;
import com.galratix.app.vplayer.fragment.store.StoreScreensTest;
import com.galratix.app.vplayer.notification.connection.PullNotificationEntity;
import com.galratix.app.vplayer.notification.fragment.PullDialogFragment;
import com.galratix.app.vplayer.parts.store.FloorFlickAreaView;
import com.galratix.stub.server.StubServer;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** The main screen as the app starts it, with the server stand-in behind the app's own clients. */
@RunWith(MainScreensTest.WithServer.class)
public class MainScreensTest {

    /** Starts the server stand-in before Robolectric creates the Application, as the start command does. */
    public static class WithServer extends RobolectricTestRunner {
        /**
         * The runner is built before Robolectric creates the Application for any test of this
         * class, so the server's URL is set when the app's clients first read it.
         */
        public WithServer(Class<?> testClass) throws InitializationError {
            super(testClass);
            // A server is started only when the property is still unset; otherwise the one an
            // earlier class started is reused.
            if (System.getProperty(ServerSetting.PROPERTY) == null) {
                try {
                    System.setProperty(ServerSetting.PROPERTY, StubServer.start(0).url());
                } catch (IOException e) {
                    // A failed start becomes an InitializationError, so the class fails at once
                    // instead of running with no server.
                    throw new InitializationError(e);
                }
            }
        }
    }

    /** The startup screen is kept for the process, so each test starts on the downloaded tab, the app's default. */
    @Before
    public void startOnTheDefaultTab() {
        DisplaySettingUtil.setStartupScreenType(ApplicationProvider.getApplicationContext(),
                DisplaySettingUtil.STARTUP_SCREEN_TYPE.DOWNLOADED_SCREEN);
    }

    @Test
    public void theMainScreenOpensWithItsFiveTabsAndTheFirstRunGuidanceThatItsButtonCloses() {
        // setup runs create, start, post-create, resume and visible, so the views exist; idling
        // then runs the posted work, such as showing the first-run guidance.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();

        BottomNavigationView tabs = activity.findViewById(R.id.bottom_tab);
        ViewPager2 pager = activity.findViewById(R.id.view_pager);
        // The menu items and the pager's pages are counted separately and must both be five.
        assertEquals(5, tabs.getMenu().size());
        assertEquals(5, pager.getAdapter().getItemCount());
        // Screens.find gives the attached fragment of that class, or null when there is none,
        // which the check after the tap relies on.
        GuidanceDialogFragment guidance = Screens.find(activity.getSupportFragmentManager(), GuidanceDialogFragment.class);
        // The guidance's button reads 閉じる; a tap on that word closes the guidance.
        View word = Screens.viewShowing(guidance.getView(), "閉じる");
        assertTrue(word.isShown());
        Screens.tap(word);
        shadowOf(getMainLooper()).idle();
        // After the tap and an idle, no guidance fragment is left attached.
        assertNull(Screens.find(activity.getSupportFragmentManager(), GuidanceDialogFragment.class));
        // Nothing is being cast: no cast bar above the tabs.
        assertFalse(activity.findViewById(R.id.castController).isShown());

        // Selecting a tab moves the pager to that tab's index from Define.TabENum.
        tabs.setSelectedItemId(R.id.tab_store);
        assertEquals(Define.TabENum.STORE.getIndex(), pager.getCurrentItem());
        tabs.setSelectedItemId(R.id.tab_purchased);
        assertEquals(Define.TabENum.PURCHASED.getIndex(), pager.getCurrentItem());
    }

    /** On a 320 dp phone a member's store tab fits its buttons in the toolbar beside the logo; its setting button opens the settings. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theToolbarsSettingButtonStaysOnTheScreenBesideTheStoresButtons() {
        // The member is signed in before the activity is built, so the store header is built for a
        // member.
        SignedIn.INSTANCE.member(ApplicationProvider.getApplicationContext(), "100001");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // StoreScreensTest.showStore brings the store tab up; the header's buttons are checked
        // only after that.
        StoreScreensTest.showStore(activity);
        View basket = activity.findViewById(R.id.header_digital_basket_btn);
        assertTrue(basket.isShown());
        View setting = activity.findViewById(R.id.header_setting_btn);
        Rect onScreen = new Rect();
        for (View button : List.of(basket, setting)) {
            // getGlobalVisibleRect returns false for a view that is wholly hidden; a width equal
            // to the view's own width means no part is cut off at the screen's edge.
            assertTrue(button.getGlobalVisibleRect(onScreen));
            assertEquals(button.getWidth(), onScreen.width());
        }

        // performClick calls the click listener directly, and the opened activity is read from the
        // shadow's started intents.
        setting.performClick();
        assertEquals(SettingPreferenceActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The toolbar's service button opens the menu of the store's floors and the channels, headed in Japanese. */
    @Test
    public void theServiceMenuHeadsTheStoresFloorsAndTheChannels() {
        SignedIn.INSTANCE.member(ApplicationProvider.getApplicationContext(), "100001");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StoreScreensTest.showStore(activity);
        // NAVIGATION is the toolbar's service button; the menu comes up as the fragment tagged
        // NavigationFragment.
        activity.getToolbarController().getButtonItem(ToolbarController.ToolbarItemTag.NAVIGATION).performClick();
        Fragment menu = await(() -> activity.getSupportFragmentManager().findFragmentByTag("NavigationFragment"));
        // Above the server's navigation the menu has its help and top buttons only.
        String shown = await(() -> menu.getView() == null || Screens.texts(menu.getView()).size() <= 2 ? null
                : Screens.shown(menu.getView()));
        // The expected text assumes Screens.shown joins the visible texts with a comma and space,
        // so the headings must appear in this order with nothing between them.
        assertTrue(shown, shown.contains("ストア, ビデオ, 素人, アニメ, 映画, 成人映画, 無料動画, チャンネル, 月額動画, プレミアムチャンネル"));
        // The headings read on the menu: WCAG's least contrast for text, 4.5 to 1.
        int menuColour = ((ColorDrawable) menu.getView().getBackground()).getColor();
        for (String heading : List.of("ストア", "チャンネル")) {
            // calculateContrast gives the contrast ratio of the text colour over the menu colour,
            // from 1 for equal colours up to 21 for black on white.
            double contrast = ColorUtils.calculateContrast(
                    ((TextView) Screens.viewShowing(menu.getView(), heading)).getCurrentTextColor(), menuColour);
            // The message holds the heading and its ratio, so a failure names the heading that
            // fell short.
            assertTrue(heading + " " + contrast, contrast >= 4.5);
        }
    }

    /**
     * A finger on one of the app's floors in the service menu closes it and shows that floor: 素人, the monthly floor, the
     * free videos' tab; 映画, not one of them, opens the browser over the menu.
     */
    @Test
    public void theServiceMenusFloorsSwitchTheAppsFloor() {
        SignedIn.INSTANCE.member(ApplicationProvider.getApplicationContext(), "100001");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StoreScreensTest.showStore(activity);
        FloorFlickAreaView floors = activity.findViewById(R.id.floor_flick_area);
        // 素人 is one of the app's floors: after the tap the menu must not be visible, and the strip
        // must move to the AMATERUR floor.
        assertFalse(tapInServiceMenu(activity, true, "素人").isVisible());
        // await gives the strip once its current area has switched, and keeps polling until then.
        await(() -> floors.getCurrentArea() == FloorFlickAreaView.FloorType.AMATERUR ? floors : null);
        shownWholeInTheStrip(floors, R.id.store_amateur_button);
        assertFalse(tapInServiceMenu(activity, true, "月額動画").isVisible());
        // The monthly floor shows through StoreMonthlyTop; the strip's area is checked only once
        // that fragment is attached.
        await(() -> Screens.find(activity.getSupportFragmentManager(), StoreMonthlyTop.class));
        assertEquals(FloorFlickAreaView.FloorType.MONTHLY, floors.getCurrentArea());
        shownWholeInTheStrip(floors, R.id.store_monthly_video_button);
        // 映画 is not one of the app's floors: the menu stays visible and an ACTION_VIEW intent for
        // the cinema page is started.
        assertTrue(tapInServiceMenu(activity, true, "映画").isVisible());
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString(), browser.getDataString().endsWith("/digital/cinema/"));
        // open is false because the menu is still up after 映画; 無料動画 switches the bottom pager to
        // the FREEVIDEO tab.
        assertFalse(tapInServiceMenu(activity, false, "無料動画").isVisible());
        assertEquals(Define.TabENum.FREEVIDEO.getIndex(), ((ViewPager2) activity.findViewById(R.id.view_pager)).getCurrentItem());
    }

    /** The floor strip under the header shows the chosen floor's button whole. */
    private static void shownWholeInTheStrip(FloorFlickAreaView floors, int id) {
        View strip = floors.findViewById(R.id.floor_flick_scroll_view);
        View button = floors.findViewById(id);
        // The button is whole in the strip when its left edge is at or after the scroll offset and
        // its right edge at or before offset plus width: with scrollX 200 and width 320, a button
        // from 250 to 380 passes, and one from 150 to 230 fails.
        assertTrue(button.getLeft() + "-" + button.getRight() + " in " + strip.getScrollX() + "+" + strip.getWidth(),
                button.getLeft() >= strip.getScrollX() && button.getRight() <= strip.getScrollX() + strip.getWidth());
    }

    /**
     * Opens the service menu with a finger on サービス unless it is open, and taps the word there once the menu is built
     * (shown again, it builds its cells anew); gives the menu.
     */
    private static Fragment tapInServiceMenu(MainActivity activity, boolean open, String word) {
        // A menu already built keeps its old cells until it is built again, so the cell showing
        // the word now is remembered.
        Fragment was = activity.getSupportFragmentManager().findFragmentByTag("NavigationFragment");
        // With open false, or no menu yet, before stays null and any cell showing the word is
        // accepted.
        View before = open && was != null ? Screens.viewShowing(was.getView(), word) : null;
        if (open) {
            Screens.tap(activity.findViewById(R.id.header_service_btn));
        }
        Fragment menu = await(() -> activity.getSupportFragmentManager().findFragmentByTag("NavigationFragment"));
        // The wait ends when the menu is visible and the word's view is a different object from
        // before, which is a freshly built cell; the lookup runs once to compare and once to
        // return it.
        View cell = await(() -> menu.isVisible() && Screens.wordShown(menu.getView(), word) != before
                ? Screens.wordShown(menu.getView(), word) : null);
        // requestRectangleOnScreen with immediate true scrolls the menu so the whole cell is on
        // screen before it is tapped.
        cell.requestRectangleOnScreen(new Rect(0, 0, cell.getWidth(), cell.getHeight()), true);
        Screens.tap(cell);
        shadowOf(getMainLooper()).idle();
        return menu;
    }

    @Test
    public void thePurchasedTabListsTheSignedInMembersLibrary() throws Exception {
        SignedIn.INSTANCE.member(ApplicationProvider.getApplicationContext(), "100001");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_tab)).setSelectedItemId(R.id.tab_purchased);

        // Not cached yet, the list comes page by page from the server, newest purchase first; each row
        // reads its viewing term, as none of these titles' sale has ended.
        assertEquals(List.of("Skyline Patrol: First Flight / 視聴期限：2034年05月05日 23:59",
                "Paper Kites / 視聴期限：無期限", "Harbor Lights 1: Arrival / 視聴期限：無期限"),
                await(() -> purchased(activity, "Skyline Patrol: First Flight")));

        // "古い順" (oldest first) in the sort menu, closed until its button, which reads 並び替え, opens it,
        // reorders it.
        View list = Screens.find(activity.getSupportFragmentManager(), PurchasedListFragment.class).getView();
        // contents_area is the sort panel; it starts hidden until the 並び替え button opens it.
        View panel = list.findViewById(R.id.contents_area);
        assertFalse(panel.isShown());
        assertTrue(Screens.viewShowing(list, "並び替え").isShown());
        list.findViewById(R.id.btn_sort).performClick();
        assertTrue(panel.isShown());
        // getTouchables lists the panel's touchable views; each TextView whose text is exactly 古い順
        // is clicked.
        for (View button : panel.getTouchables()) {
            if (button instanceof TextView && "古い順".contentEquals(((TextView) button).getText())) {
                button.performClick();
            }
        }
        // btn_decide applies the chosen order; the list is then awaited until its first row is the
        // oldest title.
        list.findViewById(R.id.btn_decide).performClick();
        assertEquals(List.of("Harbor Lights 1: Arrival / 視聴期限：無期限", "Paper Kites / 視聴期限：無期限",
                "Skyline Patrol: First Flight / 視聴期限：2034年05月05日 23:59"),
                await(() -> purchased(activity, "Harbor Lights 1: Arrival")));
    }

    /** The titles and viewing terms of the purchased list, once the first title is the one given. */
    private static List<String> purchased(MainActivity activity, String first) {
        // Rows are built as title, slash, viewing term from the adapter's current list rather than
        // from drawn rows, so rows scrolled off the screen still count.
        List<String> shown = new ArrayList<>();
        RecyclerView list = activity.findViewById(R.id.purchased_list);
        // While the tab is still loading, the list or its adapter may be missing; then shown stays
        // empty.
        if (list != null && list.getAdapter() != null) {
            for (PurchasedBindingModel item : ((PurchasedAdapter) list.getAdapter()).getCurrentList()) {
                shown.add(item.getTitle() + " / " + item.getExpireScreenView());
            }
        }
        // Null is given while the list is empty or starts with another title, which keeps await
        // polling: after a sort, the old order still starting with the newest title gives null
        // until the new order arrives.
        return shown.isEmpty() || !shown.get(0).startsWith(first + " / ") ? null : shown;
    }

    /**
     * The purchased search's hint, inside its box, names what it finds: an actor's name (Kiriyama, of Paper Kites) and a
     * maker's name find that title.
     */
    @Test
    public void thePurchasedSearchHintNamesWhatItFinds() {
        View search = purchasedSearch();
        // The hint is found by its text, so a change in its wording fails here.
        View hint = Screens.viewShowing(search, "出演者・ジャンル・メーカー・レーベル・シリーズで検索");
        assertTrue(hint.isShown());
        TextView box = search.findViewById(R.id.search_edit_text);
        // The hint reads inside the box, over it, not under its line.
        assertEquals(List.of(box.getTop(), box.getBottom()), List.of(hint.getTop(), hint.getBottom()));
        RecyclerView found = search.findViewById(R.id.purchased_search_list);
        // Each word replaces the one before in the box; both an actor's name and a maker's name
        // must narrow the results to one row, Paper Kites.
        for (String word : List.of("Kiriyama", "Kestrel Animation")) {
            box.setText(word);
            // The search word is the failure message, so a failure shows which word missed.
            assertEquals(word, "Paper Kites", await(() -> found.getAdapter().getItemCount() == 1
                    ? ((PurchasedAdapter) found.getAdapter()).getCurrentList().get(0).getTitle() : null));
        }
    }

    /** Once there is text, the purchased search's clear button reads クリア; a tap on the word empties the search, and the hint is back. */
    @Test
    public void thePurchasedSearchsClearButtonReadsItsWordAndEmptiesTheSearch() {
        View search = purchasedSearch();
        TextView text = search.findViewById(R.id.search_edit_text);
        // Typing text is what brings up the clear button, so the tap waits for クリア to show.
        text.setText("Kestrel Animation");
        Screens.tap(await(() -> Screens.wordShown(search, "クリア")));
        // Done once the box is empty and the hint view is shown again.
        await(() -> text.length() == 0 && search.findViewById(R.id.search_edit_text_hint_text_view).isShown() ? text : null);
    }

    /** The purchased tab's search, opened by the toolbar's search button, as a member whose library is cached. */
    private static View purchasedSearch() {
        Context app = ApplicationProvider.getApplicationContext();
        SignedIn.INSTANCE.member(app, "100001");
        // The cache status is stored before the activity is built, so it is in place when the
        // screen starts.
        PurchasedCachePreferenceEntity.putStatus(app, PurchasedCachingStatus.DONE);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_tab)).setSelectedItemId(R.id.tab_purchased);
        // The library's first page is awaited before the search is opened.
        await(() -> purchased(activity, "Skyline Patrol: First Flight"));
        activity.getToolbarController().getButtonItem(ToolbarController.ToolbarItemTag.SEARCH).performClick();
        shadowOf(getMainLooper()).idle();
        // The search fragment's root view is given, which the tests then search for words and ids.
        return Screens.find(activity.getSupportFragmentManager(), PurchasedSearchFragment.class).getView();
    }

    /** A purchased row's favourite button reads お気に入りに追加; a tap on the word marks the title and it reads お気に入りから削除, whose tap unmarks it. */
    @Test
    public void aPurchasedRowsFavouriteButtonReadsItsWordAndMarksThenUnmarksTheTitle() {
        SignedIn.INSTANCE.member(ApplicationProvider.getApplicationContext(), "100001");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_tab)).setSelectedItemId(R.id.tab_purchased);
        await(() -> purchased(activity, "Skyline Patrol: First Flight"));
        RecyclerView list = activity.findViewById(R.id.purchased_list);
        PurchasedAdapter rows = (PurchasedAdapter) list.getAdapter();

        // The list changes when the row is marked and again with the server's answer; the next tap waits for that answer.
        AtomicInteger lists = new AtomicInteger();
        // Every change of the view model's list is counted; observeForever needs no lifecycle
        // owner.
        new ViewModelProvider(Screens.find(activity.getSupportFragmentManager(), PurchasedListFragment.class))
                .get(PurchasedListViewModel.class).purchasedListLiveData.observeForever(changed -> lists.incrementAndGet());
        Screens.tap(await(() -> Screens.wordShown(list.getChildAt(0), "お気に入りに追加")));
        // Three changes are awaited: LiveData first hands the current value to a new observer,
        // then comes the marked row, then the server's answer; only then is the word お気に入りから削除
        // tapped.
        Screens.tap(await(() -> lists.get() >= 3 && rows.getCurrentList().get(0).isMarking()
                ? Screens.wordShown(list.getChildAt(0), "お気に入りから削除") : null));
        // The unmark is done once the first row is no longer marked and shows お気に入りに追加 again.
        await(() -> rows.getCurrentList().get(0).isMarking() ? null : Screens.wordShown(list.getChildAt(0), "お気に入りに追加"));
    }

    /**
     * The purchased tab's header button お気に入り reads its whole word on grey on a 320 dp phone, left of 設定; a tap turns
     * the favourites filter on, the button light with a dark word, and the list holds only marked titles.
     */
    @Test
    @Config(qualifiers = "w320dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void thePurchasedHeadersFavouriteButtonLooksOnWhileItFiltersTheMarkedTitles() {
        SignedIn.INSTANCE.member(ApplicationProvider.getApplicationContext(), "100001");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_tab)).setSelectedItemId(R.id.tab_purchased);
        await(() -> purchased(activity, "Skyline Patrol: First Flight"));
        // FAV_HEART is the purchased tab's header favourite button, a TextView.
        TextView heart = activity.getToolbarController().getButtonItem(ToolbarController.ToolbarItemTag.FAV_HEART);
        assertTrue(heart.isShown() && heart.getWidth() > 0 && heart.getHeight() > 0);
        assertEquals("お気に入り", heart.getText().toString());
        Rect onScreen = new Rect();
        assertTrue(heart.getGlobalVisibleRect(onScreen));
        // The visible part must be as wide as the button, so it is not cut off at 320 dp.
        assertEquals(heart.getWidth(), onScreen.width());
        // An ellipsis count of 0 on the first line means the word is not cut short with an
        // ellipsis.
        assertEquals(0, heart.getLayout().getEllipsisCount(0));
        int[] settingAt = new int[2];
        activity.findViewById(R.id.header_setting_btn).getLocationOnScreen(settingAt);
        // getLocationOnScreen gives the setting button's left x; the favourite button's right edge
        // must not pass it.
        assertTrue(onScreen.right <= settingAt[0]);
        int offText = heart.getCurrentTextColor();
        // The text colour and the background's current drawable state are kept to compare after
        // the tap; getCurrent gives the drawable a state list shows at that moment.
        Drawable.ConstantState offArt = heart.getBackground().getCurrent().getConstantState();

        heart.performClick();
        assertTrue(heart.isSelected());
        assertNotEquals(offText, heart.getCurrentTextColor());
        // The on state must change both the text colour and the background's drawable.
        assertNotEquals(offArt, heart.getBackground().getCurrent().getConstantState());
        RecyclerView list = activity.findViewById(R.id.purchased_list);
        // The filter is on once every row left is marked and fewer than the three titles remain.
        MainLooper.until(() -> list.getAdapter() != null && ((PurchasedAdapter) list.getAdapter()).getCurrentList().stream()
                .allMatch(PurchasedBindingModel::isMarking) && ((PurchasedAdapter) list.getAdapter()).getCurrentList().size() < 3);
    }

    @Test
    public void theSchemeReachesTheIntentReceiverWhichOpensTheMainScreenOrThePurchasedTitle() {
        Context app = ApplicationProvider.getApplicationContext();
        // An implicit start intent limited to this package is given the component the package
        // manager resolves for it, because Robolectric does not route started intents by itself.
        Intent start = new Intent("start").setPackage(app.getPackageName());
        IntentReceiverActivity receiver = Robolectric.buildActivity(IntentReceiverActivity.class,
                start.setComponent(app.getPackageManager().resolveActivity(start, 0).activityInfo.getComponentName()))
                .setup().get();
        // A plain start opens MainActivity and the receiver finishes.
        assertEquals(MainActivity.class.getName(), shadowOf(receiver).getNextStartedActivity().getComponent().getClassName());
        assertTrue(receiver.isFinishing());

        SignedIn.INSTANCE.member(app, "100001");
        // The library_play link carries the shop, library id 7, parent product kst00201, part 1 of
        // 1 and bitrate 3; these must come back in MainActivity's detail bundle.
        Uri uri = Uri.parse("vplayer://open?action=library_play&shop=videoa&mylibrary_id=7&parent_product_id=kst00201"
                + "&part=1&part_total=1&bitrate=3");
        SchemeReceiverActivity scheme = Robolectric.buildActivity(SchemeReceiverActivity.class,
                new Intent(Intent.ACTION_VIEW, uri)).setup().get();
        Intent forwarded = shadowOf(scheme).getNextStartedActivity();
        ResolveInfo handler = app.getPackageManager().resolveActivity(forwarded, 0);
        // SchemeReceiverActivity forwards the link, and the forwarded intent must resolve to
        // IntentReceiverActivity.
        assertEquals(IntentReceiverActivity.class.getName(), handler.activityInfo.name);

        receiver = Robolectric.buildActivity(IntentReceiverActivity.class,
                forwarded.setComponent(handler.activityInfo.getComponentName())).setup().get();
        Intent main = shadowOf(receiver).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The detail values go in a bundle under INTENT_KEY_DETAIL_BUNDLE, not as direct extras.
        Bundle detail = main.getBundleExtra(MainActivity.INTENT_KEY_DETAIL_BUNDLE);
        assertEquals("kst00201", detail.getString(MainActivity.INTENT_KEY_PRODUCT_ID));
        assertEquals(7, detail.getInt(MainActivity.INTENT_KEY_MY_LIBRARY_ID));
        // bitrate=3 from the link comes through as INTENT_KEY_QUALITY, and mylibrary_id as the int
        // 7.
        assertEquals(3, detail.getInt(MainActivity.INTENT_KEY_QUALITY));
    }

    @Test
    public void theSettingsScreenStoresTheGeneralTitlesOnlyChoice() {
        SettingPreferenceActivity activity = Robolectric.buildActivity(SettingPreferenceActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        // The settings fragment sits in the container view of the settings activity.
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat)
                activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // The preference's key is the text of the setting_display_contents_only_general string, so
        // it is found through that resource.
        CheckBoxPreference generalOnly = fragment.findPreference(activity.getString(R.string.setting_display_contents_only_general));
        // It starts unchecked, with adult contents visible.
        assertFalse(ContentsDisplayUtil.isAdultContentsInvisible(activity));

        // performClick toggles the checkbox preference; ContentsDisplayUtil must then see the new
        // choice.
        generalOnly.performClick();

        assertTrue(generalOnly.isChecked());
        assertTrue(ContentsDisplayUtil.isAdultContentsInvisible(activity));
    }

    /**
     * For a member whose library is fetched, the settings' 購入済み一覧の表示 opens the view-style choice on a white surface: グリッド and リスト read their words, the
     * chosen one dark red with a white word and the other white with a dark word; a tap on リスト
     * chooses it, and OK stores the list style.
     */
    @Test
    public void theSettingsViewStyleChoiceShowsWhichStyleIsChosenAndStoresIt() {
        Context app = ApplicationProvider.getApplicationContext();
        SignedIn.INSTANCE.member(app, "100001");
        PurchasedCachePreferenceEntity.putStatus(app, PurchasedCachingStatus.DONE);
        // GRID is stored first, so the dialog opens with グリッド chosen and リスト not chosen.
        PurchasedViewStyle.setPurchasedViewStyle(app, PurchasedViewStyle.ViewStyleEnum.GRID);
        SettingPreferenceActivity activity = Robolectric.buildActivity(SettingPreferenceActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat)
                activity.getSupportFragmentManager().findFragmentById(R.id.container);
        fragment.findPreference(activity.getString(R.string.setting_purchased_view_style_title)).performClick();
        shadowOf(getMainLooper()).idle();
        // The latest dialog is the view-style choice opened by the tap.
        View window = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The window is transparent: the choice's own surface is opaque, so its title and message read on it.
        Drawable surface = ((View) window.findViewById(R.id.dialog_switch_purchased_view_title).getParent()).getBackground();
        // OPAQUE means the surface drawable has no transparency at all.
        assertTrue(surface != null && surface.getOpacity() == PixelFormat.OPAQUE);
        TextView grid = window.findViewById(R.id.dialog_switch_purchased_view_button_grid);
        TextView list = window.findViewById(R.id.dialog_switch_purchased_view_button_list);
        assertEquals(List.of("グリッド", "リスト"), List.of(grid.getText().toString(), list.getText().toString()));
        assertTrue(grid.isShown() && grid.getHeight() > 0 && list.isShown() && list.getHeight() > 0);
        assertTrue(grid.isSelected());
        // The chosen and the other button must differ in text colour and in background state.
        assertNotEquals(grid.getCurrentTextColor(), list.getCurrentTextColor());
        assertNotEquals(grid.getBackground().getCurrent().getConstantState(), list.getBackground().getCurrent().getConstantState());
        // The chosen button's text colour is kept, to check that it moves to リスト after the tap.
        int chosenText = grid.getCurrentTextColor();

        Screens.tap(list);
        shadowOf(getMainLooper()).idle();
        assertTrue(list.isSelected() && !grid.isSelected());
        assertEquals(chosenText, list.getCurrentTextColor());
        window.findViewById(R.id.dialog_switch_purchased_view_button_ok).performClick();
        // The style is stored only after OK; the tap on リスト alone changes the selection.
        assertEquals(PurchasedViewStyle.ViewStyleEnum.LIST, PurchasedViewStyle.getPurchasedViewStyle(activity));
    }

    @Test
    public void onALaterStartTheUnreadNoticesComeUpInThePullDialogAndCloseWithIt() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        // false for IsFirstShowStoreKey marks this as a later start; commit writes at once, before
        // the activity reads the flag.
        app.getSharedPreferences("IsFirstShowStoreKey", Context.MODE_PRIVATE).edit()
                .putBoolean("IsFirstShowStoreKey", false).commit();
        // Settings.canDrawOverlays reports true while the activity starts.
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The pull dialog comes up once the unread notices are fetched, so it is awaited by its
        // TAG.
        PullDialogFragment dialog = await(() ->
                (PullDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(PullDialogFragment.TAG));
        ListView notices = dialog.getDialog().findViewById(R.id.dialog_pull_list);
        // The adapter holds PullNotificationEntity items; index 1 is the second of the two.
        assertEquals(2, notices.getAdapter().getCount());
        assertEquals("春のセール", ((PullNotificationEntity) notices.getAdapter().getItem(1)).title);

        ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // After OK and an idle, the dialog fragment is removed.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(PullDialogFragment.TAG));
    }

    /** The downloaded tab's edit button reads 編集; a tap on the word opens the edit area and the button reads 完了, which ends editing. */
    @Test
    public void theDownloadedTabsEditButtonReadsEditThenDoneAndOpensItsEditAreaThenEndsEditing() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View title = activity.findViewById(R.id.title);
        View area = activity.findViewById(R.id.myLibraryEditArea);
        // The edit area starts hidden.
        assertFalse(area.isShown());

        Screens.tap(await(() -> Screens.wordShown(title, "編集")));
        // The second tap waits until the edit area shows and the button's word has changed to 完了.
        Screens.tap(await(() -> area.isShown() ? Screens.wordShown(title, "完了") : null));
        // Editing is done: the list leaves its multiple choice (the area slides away meanwhile).
        ListView list = activity.findViewById(R.id.myLibraryList);
        // Editing has ended once the list's choice mode is back to none and the button reads 編集
        // again.
        await(() -> list.getChoiceMode() == ListView.CHOICE_MODE_NONE ? Screens.wordShown(title, "編集") : null);
    }

    /** In editing, a tap on a title's row or on its checkbox selects it (移動（N）, 削除（N）), and 削除 deletes just the selected title. */
    @Test
    @Config(qualifiers = "w360dp-h1400dp")
    public void inEditingATapOnATitlesRowOrItsCheckboxSelectsItAndTheDeletionDeletesIt() throws IOException {
        Context app = ApplicationProvider.getApplicationContext();
        // Two downloads are saved, each as a database row through DownloadContentsDao and as a
        // one-byte file at its full path, so the list shows both and the deletion has a file to
        // remove.
        for (String id : new String[] {"nwp00001", "kst00203"}) {
            DownloadContentEntity saved = new DownloadContentEntity();
            saved.title = id;
            saved.productId = id;
            saved.bitrate = 3000;
            saved.part = 1;
            // Both files go in the internal storage path, with the product id as title and file
            // name.
            saved.dirPath = StorageUtil.getInternalStoragePath(app);
            saved.fileName = id + ".mp4";
            new DownloadContentsDao(app).insert(saved);
            // Files.write creates the file the entity points at, so its removal can be seen later.
            Files.write(new File(saved.getFullPath()).toPath(), new byte[] {1});
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View title = activity.findViewById(R.id.title);
        View area = activity.findViewById(R.id.myLibraryEditArea);
        ListView list = activity.findViewById(R.id.myLibraryList);
        Screens.tap(await(() -> Screens.wordShown(title, "編集")));
        // Once editing is on and both rows are drawn, the first row itself is tapped.
        Screens.tap(await(() -> area.isShown() && list.getChildCount() == 2 ? list.getChildAt(0) : null));
        // 移動（1） shows that one title is selected.
        await(() -> Screens.wordShown(area, "移動（1）"));
        // The first row's entity is kept to check that it alone is deleted.
        DownloadContentEntity chosen = (DownloadContentEntity) list.getItemAtPosition(0);
        View box = list.getChildAt(1).findViewById(R.id.mylibListItemCheckBox);
        // The second row's checkbox is tapped twice: the count goes to 2 and back to 1, leaving
        // only the first title selected.
        Screens.tap(box);
        await(() -> Screens.wordShown(area, "移動（2）"));
        Screens.tap(box);
        // 削除（1） starts the deletion of the one selected title.
        Screens.tap(await(() -> Screens.wordShown(area, "削除（1）")));

        // The deletion's own confirmation: a progress dialog opens before it, and MainActivity may open others.
        String delete = activity.getString(R.string.mylibrary_del_dialog_positive);
        // Across all shown dialogs, the positive button of an AlertDialog that is shown and reads
        // the deletion word is tapped; other dialogs give null and are filtered out.
        Screens.tap(await(() -> ShadowDialog.getShownDialogs().stream()
                .map(shown -> shown instanceof AlertDialog ? ((AlertDialog) shown).getButton(AlertDialog.BUTTON_POSITIVE) : null)
                .filter(button -> button != null && button.isShown() && delete.contentEquals(button.getText()))
                .findFirst().orElse(null)));
        // The chosen title's file must disappear from storage.
        MainLooper.until(() -> !new File(chosen.getFullPath()).exists());
        String left = await(() -> list.getChildCount() == 1 ? Screens.shown(list) : null);
        // One row is left, and its shown text must not hold the chosen title.
        assertFalse(left, left.contains(chosen.title));
    }

    /** The notice's close button reads 閉じる; a tap on the word closes the notice. */
    @Test
    public void theNoticesCloseButtonReadsItsWordAndClosesTheNotice() {
        // about:blank gives the notice a page that needs no server, and IS_ALWAYS_SHOW is set
        // true.
        NoticeActivity notice = Robolectric.buildActivity(NoticeActivity.class, new Intent(ApplicationProvider.getApplicationContext(),
                NoticeActivity.class).putExtra(NoticeActivity.NOTICE_WEB_URL, "about:blank")
                .putExtra(NoticeActivity.IS_ALWAYS_SHOW, true)).setup().get();
        Screens.tap(await(() -> Screens.wordShown(notice.getWindow().getDecorView(), "閉じる")));
        shadowOf(getMainLooper()).idle();
        // A tap on 閉じる finishes the notice activity.
        assertTrue(notice.isFinishing());
    }

    /** After the first-run guidance, the start-screen chooser's chosen tab reads clearly: its word stands out from its colour. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theFirstRunStartScreenChoosersChosenItemReadsClearly() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        // Closing the guidance leads on to the start-screen chooser.
        Screens.tap(Screens.viewShowing(Screens.find(activity.getSupportFragmentManager(), GuidanceDialogFragment.class).getView(), "閉じる"));
        SettingDialogFragment chooser = await(() -> Screens.find(activity.getSupportFragmentManager(), SettingDialogFragment.class));
        // ダウンロード済み is the chosen item, matching the startup tab set before each test.
        TextView chosen = (TextView) await(() -> Screens.wordShown(chooser.getDialog().getWindow().getDecorView(), "ダウンロード済み"));
        assertTrue(chosen.isSelected());
        Bitmap drawn = Bitmap.createBitmap(chosen.getWidth(), chosen.getHeight(), Bitmap.Config.ARGB_8888);
        // The item is drawn into a bitmap under native graphics, so the colour actually painted
        // behind the word can be read.
        chosen.draw(new Canvas(drawn));
        // WCAG's least contrast for text: 4.5 to 1, against the colour at the top of the item.
        double contrast = ColorUtils.calculateContrast(chosen.getCurrentTextColor(), drawn.getPixel(chosen.getWidth() / 2, 2));
        assertTrue(String.valueOf(contrast), contrast >= 4.5);
    }

    /** A start screen picked on the first-run chooser is not kept when the screen turns before 決定 is pressed. */
    @Test
    public void theStartScreenChoosersPickIsNotKeptWhenTheScreenTurnsBeforeItIsConfirmed() throws Exception {
        // The chooser's shown flag is static, and an earlier test of this class leaves its chooser open.
        Field shown = SettingDialogFragment.class.getDeclaredField("IS_SHOW");
        // setAccessible allows writing the non-public static field; null is passed as the target
        // because the field is static.
        shown.setAccessible(true);
        shown.set(null, false);
        // The controller is kept so that the same activity can be recreated later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(getMainLooper()).idle();
        Screens.tap(Screens.viewShowing(Screens.find(controller.get().getSupportFragmentManager(), GuidanceDialogFragment.class).getView(), "閉じる"));
        SettingDialogFragment chooser = await(() -> Screens.find(controller.get().getSupportFragmentManager(), SettingDialogFragment.class));
        // ストア is picked in the chooser, but 決定 is not pressed.
        Screens.tap(await(() -> Screens.wordShown(chooser.getDialog().getWindow().getDecorView(), "ストア")));
        shadowOf(getMainLooper()).idle();
        // recreate destroys and rebuilds the activity as a configuration change does; the pick
        // must not have been stored.
        controller.recreate();
        shadowOf(getMainLooper()).idle();
        // The stored startup type is still DOWNLOADED_SCREEN, the value set before the test.
        assertEquals(DisplaySettingUtil.STARTUP_SCREEN_TYPE.DOWNLOADED_SCREEN,
                DisplaySettingUtil.getStartupScreenType(ApplicationProvider.getApplicationContext()));
    }

    @Test
    public void theLicenceScreenShowsTheBundledLicences() {
        LicenseActivity activity = Robolectric.buildActivity(LicenseActivity.class).setup().get();
        String page = shadowOf((WebView) activity.findViewById(R.id.content)).getLastLoadedUrl();
        // The page must be the licences file from the app's assets, not a remote page.
        assertEquals("file:///android_asset/html/licenses.html", page);
    }

    @Test
    public void theMainScreenOpensTheTabItsStartupSettingOrItsIntentAsksFor() {
        Context app = ApplicationProvider.getApplicationContext();
        // With MONTHLY_SCREEN stored, a plain start opens the MONTHLY tab.
        DisplaySettingUtil.setStartupScreenType(app, DisplaySettingUtil.STARTUP_SCREEN_TYPE.MONTHLY_SCREEN);
        ViewPager2 pager = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.view_pager);
        assertEquals(Define.TabENum.MONTHLY.getIndex(), pager.getCurrentItem());

        // The fetch_all_done action opens PURCHASED even though MONTHLY is still stored.
        pager = Robolectric.buildActivity(MainActivity.class, new Intent("fetch_all_done")).setup().get()
                .findViewById(R.id.view_pager);
        assertEquals(Define.TabENum.PURCHASED.getIndex(), pager.getCurrentItem());

        // A download notification whose type is DONE opens the MYLIBRARY tab.
        Intent downloaded = new Intent("ACTION_DOWNLOAD_NOTIFICATION_NAVIGATE_TO_MAIN").putExtra("EXTRA_KEY_TYPE", "DONE");
        pager = Robolectric.buildActivity(MainActivity.class, downloaded).setup().get().findViewById(R.id.view_pager);
        assertEquals(Define.TabENum.MYLIBRARY.getIndex(), pager.getCurrentItem());
    }

    @Test
    public void aMemberFromACsamCountryWhoIsNotRemediedIsKeptOffTheStore() {
        Context app = ApplicationProvider.getApplicationContext();
        SignedIn.INSTANCE.member(app, "100002");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView tabs = activity.findViewById(R.id.bottom_tab);
        ViewPager2 pager = activity.findViewById(R.id.view_pager);
        // The library tab is selected first, so picking the store is a change from another tab.
        tabs.setSelectedItemId(R.id.tab_mylibrary);
        // csam_info is stored as JSON from a CSAMInfo after the activity has started, so it is
        // read when the store tab is picked.
        PreferencesUtil.putString(app, "csam_info", new Gson().toJson(new CSAMInfo(true, true, false, true)));

        tabs.setSelectedItemId(R.id.tab_store);

        // The store is refused: the pager ends on PURCHASED, not STORE, and the toast shows
        // error_foreign_access.
        assertEquals(Define.TabENum.PURCHASED.getIndex(), pager.getCurrentItem());
        assertEquals(app.getString(R.string.error_foreign_access), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNewerReleaseComesUpInTheUpdateDialog() throws Exception {
        // A temporary JSON file holds the update document, and the firestore.data property points
        // at it.
        File document = File.createTempFile("firestore", ".json");
        document.deleteOnExit();
        // The test expects version_code 3 to count as newer than the running build, and
        // force_update_version 0.0.0 as below it.
        Files.write(document.toPath(), ("{\"dmm_update\": {\"update_data\": {\"version\": \"2.0.0\", \"version_code\": 3,"
                + " \"force_update_version\": \"0.0.0\", \"title\": \"New version\", \"message\": \"Fixes\","
                + " \"url\": \"https://example.test/app\"}}}").getBytes(StandardCharsets.UTF_8));
        System.setProperty("firestore.data", document.getPath());
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // The update dialog is awaited under its tag, as the version check runs after the
            // activity starts.
            Fragment dialog = await(() -> activity.getSupportFragmentManager().findFragmentByTag("UPDATE_NOTIFICATION_DIALOG"));
            assertTrue(dialog instanceof AppUpdateDialogFragment);
        } finally {
            // The property is cleared in finally, so later tests start without the update document
            // even when this one fails.
            System.clearProperty("firestore.data");
        }
    }

    @Test
    public void theResumeLoginScreenSignsInWithTheAuthCodeAndOpensTheMainScreen() {
        Context app = ApplicationProvider.getApplicationContext();
        // AuthCodes.forMember makes an auth code for member 100002, which is passed in as
        // dmm_auth_code.
        String code = AuthCodes.forMember(app, "100002");
        ResumeLoginActivity activity = Robolectric.buildActivity(ResumeLoginActivity.class,
                new Intent(app, ResumeLoginActivity.class).putExtra("dmm_auth_code", code)).setup().get();
        // The sign-in finishes later, so the next started activity is awaited.
        Intent main = await(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // A new DMMAuthSDK must read member 100002 as the signed-in user.
        assertEquals("100002", new DMMAuthSDK(app).getUserId());
    }

    @Test
    public void aSchemeLinkWithoutAnActionClosesTheIntentReceiver() {
        Context app = ApplicationProvider.getApplicationContext();
        // The link carries a shop, a library id and a product, but no action parameter.
        Uri uri = Uri.parse("vplayer://open?shop=videoa&mylibrary_id=7&parent_product_id=kst00201");
        SchemeReceiverActivity scheme = Robolectric.buildActivity(SchemeReceiverActivity.class,
                new Intent(Intent.ACTION_VIEW, uri)).setup().get();
        Intent forwarded = shadowOf(scheme).getNextStartedActivity();
        ResolveInfo handler = app.getPackageManager().resolveActivity(forwarded, 0);
        // The forwarded intent is given the resolved component so that the receiver can be built
        // from it.
        IntentReceiverActivity receiver = Robolectric.buildActivity(IntentReceiverActivity.class,
                forwarded.setComponent(handler.activityInfo.getComponentName())).setup().get();
        // With no action in the link, the receiver finishes.
        assertTrue(receiver.isFinishing());
    }
}
