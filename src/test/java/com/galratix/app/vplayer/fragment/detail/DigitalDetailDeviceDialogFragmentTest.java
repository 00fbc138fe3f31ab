/*
 * Checks, under Robolectric with the server property pointing at a StubServer, the detail screen's
 * device dialog and the conversion that feeds it. The main test builds the dialog's items from a
 * work's detail through DigitalDetailDeviceItemConverter and shows the dialog in a bare
 * FragmentActivity. It then drives the one device row: prices, the purchase callback, the quality
 * table, the fit of device names on a narrow screen, the detail button and the footer links. Two
 * smaller tests check the converter when the detail has no delivery content info, and the key
 * order that StringUtil.BitrateComparatorMap gives.
 */
package com.galratix.app.vplayer.fragment.detail;

import static com.galratix.app.vplayer.MainLooper.await;
import static com.galratix.app.vplayer.MainLooper.until;
import static com.galratix.app.vplayer.Screens.tap;
import static com.galratix.app.vplayer.Screens.wordShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.galratix.app.connection.core.ServerSetting;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.entity.connection.digital.GetDigitalDetailEntity;
import com.galratix.app.vplayer.entity.fragment.detail.normal.DetailNormalPurchaseViewModelTest;
import com.galratix.app.vplayer.entity.fragment.detail.normal.DetailNormalSupportDeviceViewModel;
import com.galratix.app.vplayer.entity.fragment.detail.util.DigitalDetailDeviceItemConverter;
import com.galratix.app.vplayer.parts.detail.DigitalDetailDeviceItemImpl;
import com.galratix.app.vplayer.utility.StringUtil;
import com.galratix.stub.server.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * The detail's device dialog, opened with the support-device model as the detail opens it: its row
 * (one DigitalDetailDeviceItemImpl) shows the sale price against the struck list price, hands the
 * product to the purchase listener and fills the quality table for the tapped device.
 */
@RunWith(RobolectricTestRunner.class)
public class DigitalDetailDeviceDialogFragmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // @BeforeClass runs this once, before any test of the class builds entities or views, so
        // the property is already set when they first need it.
        System.setProperty(ServerSetting.PROPERTY, StubServer.start(0).url());
    }

    @Test
    @Config(qualifiers = "w320dp-h640dp")
    public void rowShowsPricesBuysTheProductAndListsTheQualities() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        GetDigitalDetailEntity entity = DetailNormalPurchaseViewModelTest.detail("videoa", "nwp00002");
        DetailNormalSupportDeviceViewModel model = new DetailNormalSupportDeviceViewModel(entity,
                DigitalDetailDeviceItemConverter.convertDeviceItems(context, entity, "2024-06-01 00:00:00"));

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DigitalDetailDeviceDialogFragment dialog = new DigitalDetailDeviceDialogFragment();
        // The title is passed in directly, while the shop name and the product id come from the
        // model, the id being that of the "download" item.
        dialog.setValue(model.items, model.shopName, "Harbor Lights 2: Storm Season", model.getProductId("download"));
        // An array is used because the lambda can only capture effectively final locals. Slot 1
        // receives the title, but only shop and product id are asserted below.
        String[] bought = new String[3];
        dialog.setOnPurchaseClickListener((shop, title, productId) -> {
            bought[0] = shop;
            bought[1] = title;
            bought[2] = productId;
        });
        dialog.show(activity.getSupportFragmentManager(), "device");
        // Idling the main looper runs the queued work, including the dialog's fragment
        // transaction. Without it, getView() below could still be null.
        shadowOf(Looper.getMainLooper()).idle();

        ListView list = dialog.getView().findViewById(R.id.dialog_digital_detail_device_list);
        // A ListView creates its child views only when laid out, so a large explicit layout is
        // forced. Without it getChildCount() stays zero and row stays null.
        list.layout(0, 0, 1080, 4000);
        DigitalDetailDeviceItemImpl row = null;
        // Keeps the last child that is a device row and skips any other kind of child.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i) instanceof DigitalDetailDeviceItemImpl) {
                row = (DigitalDetailDeviceItemImpl) list.getChildAt(i);
            }
        }
        TextView price = row.findViewById(R.id.dialog_digital_detail_device_price);
        // The list price 1,480円 carries the strike-through flag, and the campaign price 980円
        // stands beside it.
        assertEquals("1,480円", price.getText().toString());
        assertTrue((price.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("980円", ((TextView) row.findViewById(R.id.dialog_digital_detail_device_campaign_price)).getText().toString());

        View purchase = row.findViewById(R.id.dialog_digital_detail_device_purchase);
        assertEquals(View.VISIBLE, purchase.getVisibility());
        // The asserts read bought right after performClick, so the listener must have filled it
        // before the click returns.
        purchase.performClick();
        assertEquals("videoa", bought[0]);
        assertEquals("nwp00002", bought[2]);

        // Choosing Android fills the rate table for that device.
        row.findViewById(R.id.dialog_digital_detail_device_android).performClick();
        TableLayout table = row.findViewById(R.id.dialog_digital_detail_device_rate_table);
        // header, the two qualities of the work, footer
        assertEquals(4, table.getChildCount());

        // On a 320dp phone each device's name stands whole in the dialog, with Android chosen and
        // after a tap on PC, which moves PC to the front and Android back into the row.
        ViewGroup icons = (ViewGroup) row.findViewById(R.id.dialog_digital_detail_device_selected).getParent().getParent();
        // Runs the check on the icons row, the grandparent of the selected-device view, first with
        // Android chosen.
        namesFitIn(icons, "Android");
        row.findViewById(R.id.dialog_digital_detail_device_pc).performClick();
        namesFitIn(icons, "PC");

        // 対応デバイスの詳細を見る is a button that opens the row's device details.
        View showDetail = row.findViewById(R.id.dialog_digital_detail_device_show_detail);
        // Counting as a button here means it was laid out with a height and carries a background.
        assertTrue(showDetail.getHeight() > 0 && showDetail.getBackground() != null);
        tap(wordShown(showDetail, "対応デバイスの詳細を見る"));
        View detail = row.findViewById(R.id.dialog_digital_detail_device_detail);
        // until polls, because the detail may appear and the button hide only after further
        // main-looper work.
        until(() -> detail.getVisibility() == View.VISIBLE && showDetail.getVisibility() == View.GONE);

        // The footer's links, once the list is scrolled to them, are buttons, each opening its guide page.
        View footer = list.getAdapter().getView(list.getCount() - 1, null, list);
        // Each poll scrolls by half the list's height until the row from the adapter's last
        // position is shown with its bottom inside the list.
        until(() -> {
            list.scrollListBy(list.getHeight() / 2);
            return footer.isShown() && footer.getBottom() <= list.getHeight();
        });
        // Each entry pairs a link's word with the URL it must open; the first two words share one
        // URL.
        String[][] links = {
                {"ダウンロードについて", context.getString(R.string.url_indefinite_guide_adult)},
                {"ストリーミングについて", context.getString(R.string.url_indefinite_guide_adult)},
                {"再生ガイド", context.getString(R.string.url_play_guide_adult)},
                {"再生テストはこちら", context.getString(R.string.url_play_test_adult)}};
        for (String[] link : links) {
            View word = wordShown(footer, link[0]);
            // A link's word may be a plain text inside a clickable parent, so that parent is then
            // the button whose size and background are checked.
            View button = word.isClickable() ? word : (View) word.getParent();
            assertTrue(link[0], button.getWidth() > 0 && button.getHeight() > 0 && button.getBackground() != null);
            tap(word);
            // Each tap must start an activity whose intent data is that link's URL. Taking the
            // next started activity removes it from the shadow's queue, so the following link
            // reads its own.
            assertEquals(link[1], await(() -> shadowOf(activity).getNextStartedActivityForResult()).intent.getDataString());
        }
    }

    /** Once the chosen device's name leads the icon row, every name there lies whole inside the dialog and the row. */
    private static void namesFitIn(ViewGroup icons, String chosen) {
        // Waits until the chosen name is in the row's first child and no layout is pending, so the
        // positions read below come after the row has reordered.
        until(() -> wordShown(icons.getChildAt(0), chosen) != null && !icons.isLayoutRequested());
        // The root view's width bounds every name.
        int width = icons.getRootView().getWidth();
        int[] row = new int[2];
        icons.getLocationInWindow(row);
        List<TextView> names = new ArrayList<>();
        shownNames(icons, names);
        // More than three shown names are required, so the other names in the row are checked too,
        // not only the chosen one.
        assertTrue(names.size() > 3);
        int[] at = new int[2];
        for (TextView name : names) {
            name.getLocationInWindow(at);
            String word = name.getText().toString();
            // For example, a name at x 250 with width 80 ends at 330 and fails on a root 320 wide;
            // the message prints both numbers.
            assertTrue(word + " ends at " + (at[0] + name.getWidth()) + " of " + width, at[0] >= 0 && at[0] + name.getWidth() <= width);
            // In window coordinates the name's bottom must not pass the bottom of the icons row.
            assertTrue(word + " below the row", at[1] + name.getHeight() <= row[1] + icons.getHeight());
            // A line count of one means the name did not wrap.
            assertEquals(word, 1, name.getLineCount());
        }
    }

    /**
     * Collects shown TextViews depth first, the given view included. The instanceof test in the
     * loop condition stops the recursion at views that are not groups.
     */
    private static void shownNames(View view, List<TextView> names) {
        if (view instanceof TextView && view.isShown()) {
            names.add((TextView) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            shownNames(((ViewGroup) view).getChildAt(i), names);
        }
    }

    /** A work whose detail carries no delivery content info still gets its device row, with no qualities listed. */
    @Test
    public void aWorkWithoutDeliveryContentInfoStillGetsItsDeviceRow() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        GetDigitalDetailEntity entity = DetailNormalPurchaseViewModelTest.detail("videoa", "nwp00002");
        // Clearing the field before conversion takes the converter down the path without delivery
        // content info.
        entity.data.deliveryContentInfo = null;
        Map<String, DigitalDetailDeviceItemImpl.DigitalDetailDeviceItem> items =
                DigitalDetailDeviceItemConverter.convertDeviceItems(context, entity, "2024-06-01 00:00:00");
        // The "download" item is still built and keeps the work's product id. Its android list
        // exists, since isEmpty() is called on it, and holds no qualities.
        assertEquals("nwp00002", items.get("download").productId);
        assertTrue(items.get("download").android.isEmpty());
    }

    /** A VR device's qualities, sorted as its row lists them: ultra-high, high, then the bitrates from the highest. */
    @Test
    public void vrQualitiesListUltraHighBeforeHighAndTheBitratesAfter() {
        // Each key maps to itself, and the insertion order is already the expected one. The check
        // is that after sorting the keys read uhq, hq, 12000, 6000.
        Map<String, String> rates = new LinkedHashMap<>();
        for (String key : new String[] {"uhq", "hq", "12000", "6000"}) {
            rates.put(key, key);
        }
        // Collections.sort needs a modifiable list, so the entry set is copied into a LinkedList.
        List<Map.Entry<String, String>> entries = new LinkedList<>(rates.entrySet());
        Collections.sort(entries, new StringUtil.BitrateComparatorMap());
        List<String> keys = new ArrayList<>();
        for (Map.Entry<String, String> entry : entries) {
            keys.add(entry.getKey());
        }
        assertEquals(Arrays.asList("uhq", "hq", "12000", "6000"), keys);
    }
}
