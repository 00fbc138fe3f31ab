package com.galratix.app.vplayer.activity;

import static android.os.Looper.getMainLooper;
import static com.galratix.app.vplayer.MainLooper.await;
import static com.galratix.app.vplayer.MainLooper.until;
import static com.galratix.app.vplayer.Screens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.galratix.android.lib.auth.SignedIn;
import com.galratix.app.connection.core.ServerSetting;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.Screens;
import com.galratix.app.vplayer.entity.connection.purchase.GetBasketEntity;
import com.galratix.stub.server.Catalog;
import com.galratix.stub.server.StubServer;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/**
 * The basket's confirmation as the detail opens it (shop, product and title of the work to add) for
 * member 100001 against the server stand-in, and its purchase through the basket to the cashier.
 */
@RunWith(RobolectricTestRunner.class)
public class BasketConfirmActivityTest {

    private static StubServer server;
    private Catalog.User member;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty(ServerSetting.PROPERTY, server.url());
    }

    @Before
    public void signIn() {
        member = server.catalog.user("100001");
        member.basket.clear();
        SignedIn.INSTANCE.member(ApplicationProvider.getApplicationContext(), "100001");
    }

    private static BasketConfirmActivity confirm(String productId, String title) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), BasketConfirmActivity.class)
                .putExtra("shop_name", "videoa").putExtra("product_id", productId).putExtra("content_title", title);
        return Robolectric.buildActivity(BasketConfirmActivity.class, intent).setup().get();
    }

    private static String total(Activity activity) {
        return ((TextView) activity.findViewById(R.id.basket_confirm_total_product_top)).getText() + " "
                + ((TextView) activity.findViewById(R.id.basket_confirm_total_price_top)).getText();
    }

    @Test
    public void aTitleAddedFromTheDetailIsListedWithItsPriceOnce() throws Exception {
        BasketConfirmActivity first = confirm("nwp00002", "Harbor Lights 2: Storm Season");
        until(() -> shown(first.getWindow().getDecorView()).contains("Storm Season"));
        assertTrue(shown(first.getWindow().getDecorView()).contains("Harbor Lights 2: Storm Season"));
        // 980 on sale plus tax
        assertEquals("1点 1,078円", total(first));

        // Already in the basket: the stand-in refuses it again and the list still holds it once.
        BasketConfirmActivity again = confirm("nwp00002", "Harbor Lights 2: Storm Season");
        until(() -> total(again).startsWith("1点"));
        assertEquals("1点 1,078円", total(again));
    }

    /** The header's basket button opens the confirmation with no title to add: a basket with nothing in it shows as empty. */
    @Test
    public void anEmptyBasketOpensAsEmpty() {
        BasketConfirmActivity activity = Robolectric.buildActivity(BasketConfirmActivity.class).setup().get();
        // The list of titles and totals gives way to the empty basket.
        View list = activity.findViewById(R.id.basket_confirm_scroll_view);
        until(() -> list.getVisibility() == View.GONE);
        assertTrue(shown(activity.getWindow().getDecorView()).contains(activity.getString(R.string.layouts_basket_empty)));
        assertFalse(activity.isFinishing());
    }

    /** The header's basket holding a title whose price changed tells so above and below the list and at the title. */
    @Test
    public void aTitleWhosePriceChangedIsNoticed() {
        // On sale since it was put in: the stand-in marks its price as changed.
        member.basket.add("nwp00002");
        BasketConfirmActivity activity = Robolectric.buildActivity(BasketConfirmActivity.class).setup().get();
        until(() -> total(activity).startsWith("1点"));
        String shown = shown(activity.getWindow().getDecorView());
        for (int id : new int[]{R.id.basket_confirm_price_change_top, R.id.basket_confirm_price_change_bottom, R.id.product_price_change}) {
            TextView notice = activity.findViewById(id);
            assertTrue(shown, notice.isShown() && notice.getText().length() > 0);
        }
    }

    /**
     * The basket's buttons read their words: 購入する on a button of its own leads to the purchase, and a row's
     * 削除, tapped, takes that title out of the basket.
     */
    @Test
    @Config(qualifiers = "w360dp-h1400dp")
    public void thePurchaseAndTheRowsDeleteReadTheirWordsAndDoTheirJobs() {
        member.basket.add("nwp00002");
        BasketConfirmActivity activity = Robolectric.buildActivity(BasketConfirmActivity.class).setup().get();
        View row = activity.findViewById(R.id.basket_confirm_product_item_layout);
        View delete = await(() -> Screens.wordShown(row, "削除"));
        assertTrue(Screens.texts(row).contains("お気に入りへ"));

        View purchase = Screens.wordShown(activity.findViewById(R.id.basket_confirm_scroll_view), "購入する");
        assertNotNull(purchase.getBackground());
        Screens.tap(purchase);
        shadowOf(getMainLooper()).idle();
        assertEquals(BasketActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        Screens.tap(delete);
        until(() -> member.basket.isEmpty());
    }

    @Test
    public void aTitleAlreadyPurchasedIsRefused() throws Exception {
        BasketConfirmActivity activity = confirm("nwp00001", "Harbor Lights 1: Arrival");
        until(() -> activity.isFinishing());
        assertEquals("この商品は既に購入済みです。", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(member.basket.isEmpty());
    }

    @Test
    public void thePurchaseReachesTheCashierAndStaysUnpaid() throws Exception {
        BasketConfirmActivity activity = confirm("nwp00002", "Harbor Lights 2: Storm Season");
        until(() -> total(activity).startsWith("1点"));
        activity.findViewById(R.id.basket_confirm_purchase_button_top).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        BasketActivity basket = Robolectric.buildActivity(BasketActivity.class, next).setup().get();
        WebView web = basket.findViewById(R.id.activity_basket_webview);
        until(() -> shadowOf(web).getLastLoadedUrl() != null);

        // The web view opens the site's pass-through page, which leads to the member's checkout.
        String through = shadowOf(web).getLastLoadedUrl();
        HttpURLConnection page = (HttpURLConnection) new URL(through).openConnection();
        String checkout = read(page.getInputStream());
        assertTrue(checkout, checkout.contains("Harbor Lights 2: Storm Season"));

        Uri cashier = Uri.parse(page.getURL().toString());
        HttpURLConnection pay = (HttpURLConnection) new URL(page.getURL().toString()).openConnection();
        pay.setRequestMethod("POST");
        pay.setDoOutput(true);
        try (OutputStream out = pay.getOutputStream()) {
            out.write(("member=100001&sig=" + cashier.getQueryParameter("sig")).getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(402, pay.getResponseCode());
        assertNull(server.catalog.purchase(member, "nwp00002"));
        assertEquals(List.of("nwp00002"), member.basket);
    }

    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    /** A title in a regular campaign keeps its tax-included sales price, the one the basket compares and shows. */
    @Test
    public void aRegularCampaignKeepsItsTaxIncludedSalesPrice() {
        Map<String, Object> regular = new Gson().fromJson("{\"isCampaign\": true, \"origin_price\": \"1480\","
                + " \"origin_price_add_tax\": 1628, \"tax\": 98, \"sales_price\": 980, \"sales_price_add_tax\": 1078,"
                + " \"info\": true}", Map.class);
        assertEquals("1078", new GetBasketEntity().getRegular(regular).mSalesPriceAddTax);
    }
}
