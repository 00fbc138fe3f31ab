package com.galratix.app.vplayer.connection.tracking;

import static com.galratix.app.vplayer.MainLooper.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;

import androidx.test.core.app.ApplicationProvider;

import com.android.volley.toolbox.RequestFuture;
import com.galratix.app.connection.core.ServerSetting;
import com.galratix.app.connection.tracking.params.I3TrackingApiShowDetailParams;
import com.galratix.stub.server.StubServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A show/detail tracking event reaches the I3 endpoint of the server stand-in and is recorded. */
@RunWith(RobolectricTestRunner.class)
public class I3TrackingServerStandInTest {

    @Test
    public void showDetailEventIsRecordedWithAPigeonSession() throws Exception {
        StubServer server = StubServer.start(0);
        System.setProperty(ServerSetting.PROPERTY, server.url());

        Map<String, String> product = new HashMap<>();
        product.put("product_id", "nwp00001");
        product.put("price", "1480");
        I3TrackingApiShowDetailParams params = new I3TrackingApiShowDetailParams(
                "100001", new Point(1080, 1920), "nwp00001", Collections.singletonList(product));
        RequestFuture<JSONObject> future = RequestFuture.newFuture();
        I3TrackingApiShowDetailConnection connection =
                new I3TrackingApiShowDetailConnection(ApplicationProvider.getApplicationContext(), params);
        connection.setSuccessListener(future);
        connection.setErrorListener(future);
        connection.execute();
        until(future::isDone);
        JSONObject answer = future.get();

        assertEquals("OK", answer.getString("result"));
        List<StubServer.Recorded> events = server.recorded("/v2/videoplayer/show/detail");
        assertEquals(1, events.size());
        assertTrue(events.get(0).body.contains("\"content_id\":\"nwp00001\""));
        assertTrue(events.get(0).body.contains("\"screen\":\"1080x1920\""));
        server.stop();
    }
}
