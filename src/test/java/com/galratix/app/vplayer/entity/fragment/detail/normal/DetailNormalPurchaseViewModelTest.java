/*
 * Fetches real detail responses for two works from a StubServer and feeds them to
 * DetailNormalPurchaseViewModel, checking the prices it renders for the download option. The
 * detail helper sends a GetDigitalDetailConnection request and waits for its entity. The model
 * helper converts that entity's device items at a fixed time and builds the view model from both.
 * One work is on sale and one is at regular price, so the same getters are checked on both
 * branches.
 */
package com.galratix.app.vplayer.entity.fragment.detail.normal;

import static com.galratix.app.vplayer.MainLooper.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;

import androidx.test.core.app.ApplicationProvider;

import com.galratix.app.connection.core.DmmApiError;
import com.galratix.app.connection.core.DmmListener;
import com.galratix.app.connection.core.ServerSetting;
import com.galratix.app.vplayer.connection.digital.GetDigitalDetailConnection;
import com.galratix.app.vplayer.connection.digital.GetDigitalDetailParams;
import com.galratix.app.vplayer.entity.connection.digital.GetDigitalDetailEntity;
import com.galratix.app.vplayer.entity.fragment.detail.util.DigitalDetailDeviceItemConverter;
import com.galratix.stub.server.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The purchase area's prices as the detail shows them for a work from the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DetailNormalPurchaseViewModelTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Set once for the class, so each connection built in these tests uses this server's URL.
        System.setProperty(ServerSetting.PROPERTY, StubServer.start(0).url());
    }

    /**
     * Both error paths throw AssertionError, so a failed request ends the test as a failure. On
     * success the entity is handed back through a one-element array.
     */
    public static GetDigitalDetailEntity detail(String shop, String contentId) throws InterruptedException {
        Context context = ApplicationProvider.getApplicationContext();
        // A one-element array lets the anonymous listener store the entity, since a local captured
        // by it must be effectively final.
        GetDigitalDetailEntity[] result = new GetDigitalDetailEntity[1];
        new GetDigitalDetailConnection<>(context, "Digital_Api_Detail.getDetail",
                GetDigitalDetailParams.getProxyParameter(shop, contentId, true, 0, null), GetDigitalDetailEntity.class,
                new DmmListener<GetDigitalDetailEntity>() {
                    @Override
                    public void onResponse(GetDigitalDetailEntity entity) {
                        result[0] = entity;
                    }

                    @Override
                    public void onErrorResponse(DmmApiError error) {
                        throw new AssertionError(error);
                    }
                }, error -> {
                    throw new AssertionError(error);
                }).connection();
        // await polls until the array slot is non-null, so this returns only after onResponse has
        // run.
        return await(() -> result[0]);
    }

    private static DetailNormalPurchaseViewModel model(String contentId) throws InterruptedException {
        Context context = ApplicationProvider.getApplicationContext();
        GetDigitalDetailEntity entity = detail("videoa", contentId);
        // The device items are converted at a fixed time string, so whether a sale period applies
        // does not depend on the clock when the test runs.
        return new DetailNormalPurchaseViewModel(context, entity,
                DigitalDetailDeviceItemConverter.convertDeviceItems(context, entity, "2024-06-01 00:00:00"));
    }

    @Test
    public void aWorkOnSaleShowsItsListPriceStruckAndItsSalePrice() throws Exception {
        DetailNormalPurchaseViewModel onSale = model("nwp00002");
        // The list price is a SpannableString so it can carry a strike-through span. Its text is
        // 1,480円 for both works, and only the span differs.
        SpannableString list = onSale.getListPriceText("download");
        assertEquals("1,480円", list.toString());
        // On sale, exactly one StrikethroughSpan covers the list price, the sale text is 980円, and
        // getPrice returns the bare number 980 without separator or unit.
        assertEquals(1, list.getSpans(0, list.length(), StrikethroughSpan.class).length);
        assertEquals("980円", onSale.getSalePriceText("download"));
        assertEquals("980", onSale.getPrice("download"));
        assertEquals("nwp00002", onSale.getProductId("download"));
        // getSalesPeriod is true for the on-sale work at the fixed time passed above.
        assertTrue(onSale.getSalesPeriod("download"));

        DetailNormalPurchaseViewModel regular = model("nwp00001");
        list = regular.getListPriceText("download");
        assertEquals("1,480円", list.toString());
        assertEquals(0, list.getSpans(0, list.length(), StrikethroughSpan.class).length);
        // At regular price there is no sale price text and no invalid-price text.
        assertNull(regular.getSalePriceText("download"));
        assertNull(regular.getHasInvalidPriceText());
    }
}
