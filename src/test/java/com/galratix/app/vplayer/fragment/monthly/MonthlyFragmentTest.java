package com.galratix.app.vplayer.fragment.monthly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.galratix.android.lib.auth.AuthActivity;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.activity.MainActivity;
import com.galratix.app.vplayer.fragment.ScreensApiServer;
import com.galratix.app.vplayer.parts.monthly.MonthlyItem;
import com.galratix.app.vplayer.parts.search.SearchListItem;
import com.galratix.app.vplayer.utility.ToolbarController;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/**
 * The monthly tab of a signed-in member: a joined channel lists its titles, a title is added to the
 * bookmarks and listed there, and a search in the channel finds a title.
 */
@RunWith(RobolectricTestRunner.class)
public class MonthlyFragmentTest {

    private ScreensApiServer server;
    private final Map<String, Map<String, Object>> bookmarks = new LinkedHashMap<>();

    private static Map<String, Object> work(String cid, String title) {
        Map<String, Object> w = new LinkedHashMap<>();
        w.put("content_id", cid);
        w.put("title", title);
        w.put("content_category", "monthly_star");
        w.put("package_image_url", "https://pics.stub/" + cid + "pt.jpg");
        w.put("review", "0");
        return w;
    }

    @Before
    public void startServer() throws Exception {
        server = new ScreensApiServer();
        server.answer("Monthly_Api_Channel.getJoiningChannelList", p -> Map.of("adult", List.of(Map.of(
                        "service_name_ja", "Star Channel", "service_name_en", "star", "navi1", "monthly",
                        "navi3", false, "shop", "star"))))
                .answer("Monthly_Api_List.getList", p -> Map.of("output", Map.of("count", 2,
                        "sort_list", Map.of("select", "ranking", "list", Map.of("ranking", "人気順")),
                        "contents", List.of(work("stc00001", "Star Night Talk"), work("stc00002", "Star Morning Walk")))))
                .answer("Monthly_Api_Bookmark.getBookmarkAppOnly", p -> Map.of("bookmarks",
                        new ArrayList<>(bookmarks.keySet()), "bookmark_total", bookmarks.size()))
                .answer("Monthly_Api_Bookmark.addBookmark", p -> {
                    String cid = p.get("content_id").getAsString();
                    boolean had = bookmarks.containsKey(cid);
                    Map<String, Object> mark = work(cid, cid.equals("stc00001") ? "Star Night Talk" : "Star Morning Walk");
                    mark.put("shop_name", p.get("shop_name").getAsString());
                    bookmarks.put(cid, mark);
                    return Map.of("result", true, "already_exists", had);
                })
                .answer("Search.list", p -> Map.of("count", 1, "list", List.of(Map.of("content_id", "stc00002",
                        "product_id", "stc00002", "title", "Star Morning Walk", "shop", "star", "category", "monthly_star", "review", "040",
                        "image_src", "https://pics.stub/stc00002ps.jpg"))))
                .answer("Monthly_Api_Bookmark.getBookmark", p -> Map.of("bookmark_total", bookmarks.size(),
                        "bookmarks", new ArrayList<>(bookmarks.values())));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Opens the monthly tab, signs in on the screen it opens, and opens the joined channel. */
    private MonthlyFragment openChannel(MainActivity activity) {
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
        ListView channels = await(() -> listShowing(tab, "Star Channel"));
        clickRow(channels, "Star Channel");
        return tab;
    }

    @Test
    public void aChannelListsItsTitlesAndATitleIsBookmarkedAndListed() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MonthlyFragment tab = openChannel(activity);
        ListView titles = await(() -> listShowing(tab, "Star Night Talk"));
        assertEquals(List.of("Star Night Talk", "Star Morning Walk"), titles(titles));

        // The title's favourite button adds it; the toolbar's star lists the bookmarks.
        View row = rowShowing(titles, "Star Night Talk");
        row.findViewById(R.id.favorite_btn).performClick();
        await(() -> bookmarks.containsKey("stc00001") ? true : null);
        activity.getToolbarController().getButtonItem(ToolbarController.ToolbarItemTag.FAV_STAR).performClick();
        ListView marks = await(() -> tab.getChildFragmentManager().findFragmentById(R.id.fragment_monthly_container)
                instanceof MonthlyBookMarkListFragmentImpl ? listShowing(tab, "Star Night Talk") : null);
        assertEquals(List.of("Star Night Talk"), titles(marks));
    }

    @Test
    public void aSearchInAChannelFindsATitle() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MonthlyFragment tab = openChannel(activity);
        await(() -> listShowing(tab, "Star Night Talk"));

        // The toolbar's search opens the search box; a keyword searched there lists what it finds.
        activity.getToolbarController().getButtonItem(ToolbarController.ToolbarItemTag.SEARCH).performClick();
        Fragment box = await(() -> activity.getSupportFragmentManager().findFragmentByTag("SearchFragment"));
        EditText keyword = box.getView().findViewById(R.id.searchEditText);
        keyword.setText("Morning");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> {
            Fragment shown = tab.getChildFragmentManager().findFragmentById(R.id.fragment_monthly_container);
            if (!(shown instanceof MonthlySearchListFragmentImpl) || shown.getView() == null) {
                return null;
            }
            ListView list = shown.getView().findViewById(R.id.searchListView);
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                Object item = list.getAdapter().getItem(i);
                if (item instanceof SearchListItem && "Star Morning Walk".equals(((SearchListItem) item).titleName)) {
                    return item;
                }
            }
            return null;
        });
        assertTrue(server.calls.toString(), server.calls.stream().anyMatch(c -> c.contains("Search.list") && c.contains("\"searchstr\":\"Morning\"")));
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

    private static View rowShowing(ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(text + " not shown");
    }

    private static void clickRow(ListView list, String text) {
        View row = rowShowing(list, text);
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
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
