/*
 * Sends real Volley requests that add and delete a basket item to a StubServer. The server is
 * started once for the class on a free port, and its address is passed through the system property
 * that ServerSetting reads. Each call reports through an Outcome listener, which the test waits on
 * before checking the parsed entity or the API error code. The three calls share server state and
 * must run in order: add, add again, delete.
 */
package com.galratix.app.vplayer.connection.purchase;

import static com.galratix.app.vplayer.MainLooper.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.android.volley.VolleyError;
import com.galratix.app.connection.core.DmmApiError;
import com.galratix.app.connection.core.DmmListener;
import com.galratix.app.connection.core.ServerSetting;
import com.galratix.app.vplayer.entity.connection.purchase.AddBasketEntity;
import com.galratix.app.vplayer.entity.connection.purchase.DeleteBasketEntity;
import com.galratix.stub.server.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Map;

/**
 * The store API calls of the Volley connection classes reach the server stand-in through
 * vplayer.server and get the answers that their entity classes parse.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreApiServerStandInTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the server pick a free port; its URL goes into ServerSetting.PROPERTY before
        // any connection is built.
        System.setProperty(ServerSetting.PROPERTY, StubServer.start(0).url());
    }

    /** The outcome of one call: the entity or the API error. */
    private static final class Outcome<T> implements DmmListener<T> {
        T entity;
        VolleyError error;
        /**
         * Either callback sets done, so await returns on success or failure alike, and the caller
         * reads whichever of entity and error was filled.
         */
        boolean done;

        @Override
        public void onResponse(T response) {
            entity = response;
            done = true;
        }

        @Override
        public void onErrorResponse(DmmApiError e) {
            error = e;
            done = true;
        }

        Outcome<T> await() {
            // until blocks until the condition holds. Since done is set only from the listener
            // callbacks, this waits for the answer to be delivered.
            until(() -> done);
            return this;
        }
    }

    @Test
    public void basketTakesAWorkOnceAndGivesItBack() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // The same parameters, for product cin00302 of the cinema shop, are used for both add
        // calls, so the second one meets the item already in the basket.
        Map<String, Object> add = AddBasketParams.getProxyParameter("100002", "cinema", "cin00302");

        Outcome<AddBasketEntity> first = new Outcome<>();
        new AddBasketConnection<>(context, AddBasketConnection.MESSAGE, add, AddBasketEntity.class, first, null).connection();
        assertEquals("1", first.await().entity.data.result);

        Outcome<AddBasketEntity> again = new Outcome<>();
        new AddBasketConnection<>(context, AddBasketConnection.MESSAGE, add, AddBasketEntity.class, again, null).connection();
        // Adding the same product twice is answered with API error 200028 through onErrorResponse.
        // The cast is needed because the field is typed as VolleyError.
        assertEquals(200028, ((DmmApiError) again.await().error).getErrorCode());

        // Deletion takes a list of items, each naming product and shop, built here to match the
        // item added above.
        DeleteBasketParams.Item item = new DeleteBasketParams.Item();
        item.productId = "cin00302";
        item.shopName = "cinema";
        Outcome<DeleteBasketEntity> removed = new Outcome<>();
        new DeleteBasketConnection<>(context, DeleteBasketConnection.MESSAGE,
                DeleteBasketParams.getProxyParameter("100002", Collections.singletonList(item)),
                DeleteBasketEntity.class, removed, null).connection();
        // Here result is a boolean, while the add response carries it as the string 1.
        assertTrue(removed.await().entity.data.result);
    }
}
