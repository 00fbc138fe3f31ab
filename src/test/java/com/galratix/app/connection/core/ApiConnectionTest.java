/*
 * Tests for ApiConnection that run against a local HttpServer, started fresh for each test and put
 * in ServerSetting.PROPERTY so requests reach it. The server's handler stores the request path and
 * the URL-decoded form body in shared references and answers with whatever JSON the test put in
 * answer. A test must set answer before it calls call. call sends through ApiConnection and waits
 * for the listener's outcome. The tests then check the answer that came back and what the server
 * saw.
 */
package com.galratix.app.connection.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.android.volley.VolleyError;
import com.galratix.app.vplayer.MainLooper;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/** A request through ApiConnection reaches the server set by vplayer.server and its answer comes back. */
@RunWith(RobolectricTestRunner.class)
public class ApiConnectionTest {

    /**
     * Created in startServer and stopped in stopServer, so each test gets its own server.
     */
    private HttpServer server;
    /**
     * Atomic because the handler writes on the server's thread while assertions read on the test
     * thread; stays null when no request arrives.
     */
    private final AtomicReference<String> body = new AtomicReference<>();
    private final AtomicReference<String> path = new AtomicReference<>();
    /**
     * Volatile for the same cross-thread reason; the handler reads it on every request.
     */
    private volatile String answer;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, and a backlog of 0 asks for the system
        // default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A single context on "/" catches every path, so the test can check which path the client
        // chose.
        server.createContext("/", exchange -> {
            path.set(exchange.getRequestURI().getPath());
            // The whole body is URL-decoded, so assertions can match raw JSON such as
            // params={"shop_name":"videoa"} rather than percent-escaped text.
            body.set(URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(),
                    StandardCharsets.UTF_8), "UTF-8"));
            byte[] out = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=UTF-8");
            // The fixed length must be sent before the body stream is written; it gives the client
            // an exact Content-Length.
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        // Set only after start, because the address needs the port the system picked.
        System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        // Cleared first so that no later test reaches this stopped server; stop(0) does not wait
        // for open exchanges.
        System.clearProperty(ServerSetting.PROPERTY);
        server.stop(0);
    }

    /**
     * All three callbacks (success, API error, Volley error) write into one slot. The caller gets
     * an ApiResult, a DmmApiError or a VolleyError from MainLooper.await, or FALSE when connection
     * refuses to send.
     */
    private Object call(String message, Map<String, Object> params, String[] required) throws Exception {
        AtomicReference<Object> result = new AtomicReference<>();
        Context context = ApplicationProvider.getApplicationContext();
        ApiConnection<ApiResult> connection = new ApiConnection<>(context, message, params, ApiResult.class,
                new DmmListener<ApiResult>() {
                    @Override
                    public void onResponse(ApiResult response) {
                        result.set(response);
                    }

                    @Override
                    public void onErrorResponse(DmmApiError error) {
                        result.set(error);
                    }
                }, (VolleyError error) -> result.set(error));
        // missingRequiredParameterSendsNothing shows that a missing name here makes connection
        // return false before any request is made.
        connection.setRequiredParamNames(required);
        if (!connection.connection("test")) {
            return Boolean.FALSE;
        }
        return MainLooper.await(result::get);
    }

    @Test
    public void requestIsSignedAndAnswered() throws Exception {
        answer = "{\"event\":true,\"error\":0}";
        Map<String, Object> params = new HashMap<>();
        params.put("shop_name", "videoa");
        Object result = call("Digital_Util_Date.getCurrentDatetime", params, new String[]{"shop_name"});

        assertTrue(result instanceof ApiResult);
        assertTrue(((ApiResult) result).getEvent());
        assertTrue(path.get().startsWith("/www.galratix.com/service/digitalapi/"));
        String json = "{\"shop_name\":\"videoa\"}";
        assertTrue(body.get().contains("message=Digital_Util_Date.getCurrentDatetime"));
        assertTrue(body.get().contains("params=" + json));
        // The authkey must equal DmmApiParams.getHash over the exact JSON text sent, so the
        // signature covers the params byte for byte.
        assertTrue(body.get().contains("authkey=" + DmmApiParams.getHash(json, "YOUR_HASH_KEY")));
    }

    @Test
    public void apiErrorReachesTheListenerWithItsCode() throws Exception {
        answer = "{\"event\":false,\"error\":200002}";
        Object result = call("Digital_Api_Bookmark.add", new HashMap<>(), new String[0]);
        // The cast fails if the answer went down the success path instead of onErrorResponse.
        assertEquals(200002, ((DmmApiError) result).getErrorCode());
    }

    @Test
    public void missingRequiredParameterSendsNothing() throws Exception {
        answer = "{\"event\":true,\"error\":0}";
        assertEquals(Boolean.FALSE, call("Digital_Api_Proxy.getURL", new HashMap<>(), new String[]{"product_id"}));
        // A null path shows that no request reached the server at all.
        assertEquals(null, path.get());
    }
}
