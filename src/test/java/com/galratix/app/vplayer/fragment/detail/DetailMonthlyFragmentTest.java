package com.galratix.app.vplayer.fragment.detail;

import static com.galratix.app.vplayer.MainLooper.until;
import static com.galratix.app.vplayer.Screens.find;
import static com.galratix.app.vplayer.Screens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.test.core.app.ApplicationProvider;

import com.galratix.android.lib.auth.SignedIn;
import com.galratix.app.connection.core.ServerSetting;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.activity.MainActivity;
import com.galratix.app.vplayer.fragment.store.StoreMainFragment;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyFragment;
import com.galratix.app.vplayer.parts.store.FloorFlickAreaView;
import com.galratix.stub.server.StubServer;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/**
 * A channel work's monthly detail opened from the store's monthly floor, with its data from the
 * server stand-in: member 100001 has joined the channel, member 100002 has not.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailMonthlyFragmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty(ServerSetting.PROPERTY, StubServer.start(0).url());
    }

    /** Opens prm00401's detail for the member and returns its list, laid out in full. */
    private static View openDetail(String member) {
        SignedIn.INSTANCE.member(ApplicationProvider.getApplicationContext(), member);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_tab)).setSelectedItemId(R.id.tab_store);
        until(() -> find(fm, StoreMainFragment.class) != null && find(fm, StoreMainFragment.class).isResumed());
        // the monthly floor, from whose lists the detail is opened
        find(fm, StoreMainFragment.class).performClickWithFloorType(FloorFlickAreaView.FloorType.MONTHLY);
        until(() -> find(fm, StoreMonthlyFragment.class) != null && find(fm, StoreMonthlyFragment.class).isResumed());

        // What MainActivity.showDigitalMonthlyDetail sends to the store tab, sent plainly as in
        // DetailNormalFragmentTest.
        activity.sendBroadcast(new Intent("broadcast_tab_fragment").putExtra("broadcast_action", "show_monthly_detail")
                .putExtra("content_id", "prm00401").putExtra("shop_name", "premium").putExtra("dream_type", "")
                .putExtra("category_name", "プレミアムチャンネル").putExtra("price", "550").putExtra("from_free_video", false));
        until(() -> find(fm, DetailMonthlyFragment.class) != null && find(fm, DetailMonthlyFragment.class).getView() != null
                && shown(find(fm, DetailMonthlyFragment.class).getView()).contains("Premium Harbor Special"));
        View list = find(fm, DetailMonthlyFragment.class).getView().findViewById(R.id.digital_detail_monthly_list);
        // laid out in full, until the reviews that load last are in
        until(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 20000);
            return shown(list).contains("平均評価");
        });
        return list;
    }

    @Test
    public void aJoinedMemberSeesTheWorkItsPartsAndPlay() throws Exception {
        View detail = openDetail("100001");
        String texts = shown(detail);
        assertTrue(texts, texts.contains("Premium Harbor Special"));
        assertTrue(texts, texts.contains("80分（HD版 80分）"));
        assertTrue(texts, texts.contains("A channel-only special filmed on the harbor set."));
        assertTrue(texts, texts.contains("平均評価 4.0点"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.joined_view).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.not_joined_view).getVisibility());
    }

    /**
     * The comment's and the work information's buttons read 開く/閉じる and close and open their
     * part, the arrow under each differing open and closed.
     */
    @Test
    public void theCommentAndInformationButtonsCloseAndOpenTheirParts() {
        View detail = openDetail("100001");
        closesAndOpens(detail, R.id.digital_detail_comment_button, R.id.digital_detail_item_comment_arrow,
                R.id.digital_detail_item_comment_comment);
        closesAndOpens(detail, R.id.digital_detail_information_button, R.id.digital_detail_item_information_arrow,
                R.id.digital_detail_item_information_table);
    }

    private static void closesAndOpens(View detail, int buttonId, int arrowId, int partId) {
        View button = detail.findViewById(buttonId);
        ImageView arrow = detail.findViewById(arrowId);
        View part = detail.findViewById(partId);
        assertTrue(shown(button), shown(button).contains("開く/閉じる"));
        assertTrue(button.getHeight() > 0 && button.getBackground() != null && arrow.getDrawable() != null);
        boolean open = part.getVisibility() == View.VISIBLE;
        assertEquals(open, arrow.isSelected());
        Object look = arrow.getDrawable().getCurrent().getConstantState();
        button.performClick();
        until(() -> (part.getVisibility() == View.VISIBLE) != open);
        assertEquals(!open, arrow.isSelected());
        assertNotEquals(look, arrow.getDrawable().getCurrent().getConstantState());
        // (the information's rows come back laid out a moment later)
        button.performClick();
        until(() -> (part.getVisibility() != View.GONE) == open && arrow.isSelected() == open);
    }

    @Test
    public void aMemberWhoHasNotJoinedIsOfferedTheChannelAtItsFee() throws Exception {
        View detail = openDetail("100002");
        assertEquals(View.GONE, detail.findViewById(R.id.joined_view).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.not_joined_view).getVisibility());
        assertEquals("プレミアムチャンネルに加入する",
                ((TextView) detail.findViewById(R.id.digital_detail_exec_purchase)).getText().toString());
        assertEquals("550", ((TextView) detail.findViewById(R.id.price)).getText().toString());
    }
}
