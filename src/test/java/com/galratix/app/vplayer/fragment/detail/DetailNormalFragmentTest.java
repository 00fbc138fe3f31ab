package com.galratix.app.vplayer.fragment.detail;

import static com.galratix.app.vplayer.MainLooper.await;
import static com.galratix.app.vplayer.MainLooper.until;
import static com.galratix.app.vplayer.Screens.find;
import static com.galratix.app.vplayer.Screens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.galratix.android.lib.auth.SignedIn;
import com.galratix.app.connection.core.ServerSetting;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.activity.BasketConfirmActivity;
import com.galratix.app.vplayer.activity.MainActivity;
import com.galratix.app.vplayer.fragment.store.ContentsListFragment;
import com.galratix.app.vplayer.fragment.store.StoreTopR18Fragment;
import com.galratix.app.vplayer.utility.ToolbarController;
import com.galratix.stub.server.StubServer;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * A work's detail opened by a tap on its row in a keyword search of the store tab of MainActivity
 * for member 100001, with its data from the server stand-in, and its add-to-basket.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class DetailNormalFragmentTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty(ServerSetting.PROPERTY, server.url());
    }

    @Test
    public void aDetailShowsItsTitlePriceAndPartsAndAddsToTheBasket() throws Exception {
        server.catalog.user("100001").basket.clear();
        SignedIn.INSTANCE.member(ApplicationProvider.getApplicationContext(), "100001");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_tab)).setSelectedItemId(R.id.tab_store);
        until(() -> {
            StoreTopR18Fragment top = find(activity.getSupportFragmentManager(), StoreTopR18Fragment.class);
            return top != null && top.isResumed();
        });
        activity.getToolbarController().getButtonItem(ToolbarController.ToolbarItemTag.SEARCH).performClick();
        Fragment box = await(() -> activity.getSupportFragmentManager().findFragmentByTag("SearchFragment"));
        EditText keyword = box.getView().findViewById(R.id.searchEditText);
        keyword.setText("Harbor");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView list = await(() -> {
            ContentsListFragment found = find(activity.getSupportFragmentManager(), ContentsListFragment.class);
            return found == null || found.getView() == null ? null : found.getView().findViewById(R.id.contents_list);
        });
        int row = await(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (shown(list.getChildAt(i)).contains("Harbor Lights 2: Storm Season")) {
                    return i;
                }
            }
            return null;
        });
        list.performItemClick(list.getChildAt(row), row, list.getItemIdAtPosition(row));
        until(() -> {
            DetailNormalFragment detail = find(activity.getSupportFragmentManager(), DetailNormalFragment.class);
            return detail != null && detail.getView() != null && shown(detail.getView()).contains("Worth the wait");
        });
        View page = find(activity.getSupportFragmentManager(), DetailNormalFragment.class).getView();
        String texts = shown(page);
        assertTrue(texts, texts.contains("Harbor Lights 2: Storm Season"));
        // list price, sale price, then the purchase, contents info, device and review parts
        assertTrue(texts, texts.contains("1,480円, ダウンロード, 980円"));
        assertTrue(texts, texts.contains("カートに入れる"));
        assertTrue(texts, texts.contains("124分"));
        assertTrue(texts, texts.contains("対応デバイス"));
        // the reviews: average, the work's written review, every rating and the written ones
        assertTrue(texts, texts.contains("平均評価 4.1点, Worth the wait"));
        assertTrue(texts, texts.contains("総評価数 9 （1件のコメント）"));

        page.findViewById(R.id.detail_purchase_add_basket).performClick();
        View confirm = page.findViewById(R.id.detail_purchase_confirm_basket);
        until(() -> confirm.getVisibility() == View.VISIBLE);
        assertEquals(List.of("nwp00002"), server.catalog.user("100001").basket);

        confirm.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        BasketConfirmActivity basket = Robolectric.buildActivity(BasketConfirmActivity.class, next).setup().get();
        until(() -> shown(basket.getWindow().getDecorView()).contains("Storm Season"));
        assertTrue(shown(basket.getWindow().getDecorView()).contains("Harbor Lights 2: Storm Season"));
    }
}
