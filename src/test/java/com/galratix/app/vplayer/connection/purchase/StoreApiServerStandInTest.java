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
import com.galratix.app.vplayer.connection.search.GetSearchListConnection;
import com.galratix.app.vplayer.entity.connection.purchase.AddBasketEntity;
import com.galratix.app.vplayer.entity.connection.purchase.DeleteBasketEntity;
import com.galratix.app.vplayer.entity.connection.search.GetSearchListEntity;
import com.galratix.stub.server.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The store API calls of the Volley connection classes reach the server stand-in through
 * vplayer.server and get the answers that their entity classes parse.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreApiServerStandInTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty(ServerSetting.PROPERTY, server.url());
    }

    /** The outcome of one call: the entity or the API error. */
    private static final class Outcome<T> implements DmmListener<T> {
        T entity;
        VolleyError error;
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
            until(() -> done);
            return this;
        }
    }

    @Test
    public void searchFindsTheKeywordInTheCatalogNewestFirstAndPages() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        Map<String, Object> params = new HashMap<>();
        params.put(GetSearchListConnection.API_KEY_SEARCH_STR, "patrol");
        params.put(GetSearchListConnection.API_KEY_SORT, "date");
        params.put(GetSearchListConnection.API_KEY_LIMIT, "2");
        params.put(GetSearchListConnection.API_KEY_OFFSET, "2");
        Outcome<GetSearchListEntity> outcome = new Outcome<>();
        new GetSearchListConnection<>(context, GetSearchListConnection.SEARCH_MESSAGE, params,
                GetSearchListEntity.class, outcome, e -> outcome.onErrorResponse(new DmmApiError(-1))).connection();

        GetSearchListEntity entity = outcome.await().entity;
        // Three works match "patrol"; offset is the page number, so page 2 of two holds the oldest.
        assertEquals(Integer.valueOf(3), entity.data.count);
        List<String> ids = new ArrayList<>();
        for (GetSearchListEntity.ListItem item : entity.data.listItems) {
            ids.add(item.contentId);
        }
        assertEquals(List.of("bfs00011"), ids);
        assertEquals("新着順", entity.getSortString("date"));
    }

    @Test
    public void basketTakesAWorkOnceAndGivesItBack() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        Map<String, Object> add = AddBasketParams.getProxyParameter("100002", "cinema", "cin00302");

        Outcome<AddBasketEntity> first = new Outcome<>();
        new AddBasketConnection<>(context, AddBasketConnection.MESSAGE, add, AddBasketEntity.class, first, null).connection();
        assertEquals("1", first.await().entity.data.result);

        Outcome<AddBasketEntity> again = new Outcome<>();
        new AddBasketConnection<>(context, AddBasketConnection.MESSAGE, add, AddBasketEntity.class, again, null).connection();
        assertEquals(200028, ((DmmApiError) again.await().error).getErrorCode());

        DeleteBasketParams.Item item = new DeleteBasketParams.Item();
        item.productId = "cin00302";
        item.shopName = "cinema";
        Outcome<DeleteBasketEntity> removed = new Outcome<>();
        new DeleteBasketConnection<>(context, DeleteBasketConnection.MESSAGE,
                DeleteBasketParams.getProxyParameter("100002", Collections.singletonList(item)),
                DeleteBasketEntity.class, removed, null).connection();
        assertTrue(removed.await().entity.data.result);
    }
}
