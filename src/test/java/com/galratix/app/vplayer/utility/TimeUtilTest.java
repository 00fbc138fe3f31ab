/*
 * Starts a JDK HttpServer on the loopback address that answers every path with a JSON body holding
 * serverTime and records the path asked for, and points the server setting at it. fetch() sets
 * that answer, calls TimeUtil.getServerTime and waits on the main looper for onFinished, failing
 * on either error callback. getCurrentTime and isSameTime then read the time TimeUtil kept;
 * isValidPeriod is checked on fixed strings without the server.
 */
package com.galratix.app.vplayer.utility;

import static com.galratix.app.vplayer.MainLooper.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import androidx.test.core.app.ApplicationProvider;

import com.android.volley.VolleyError;
import com.galratix.app.connection.core.DmmApiError;
import com.galratix.app.connection.core.ServerSetting;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Server time: GetServerTimeConnection fetches it through the app's request queue, and the device
 * clock and the sale periods are judged against it.
 */
@RunWith(RobolectricTestRunner.class)
public class TimeUtilTest {

    private HttpServer server;
    /**
     * These are volatile because the handler runs on the server's thread while the test thread
     * writes serverTime and reads requestPath.
     */
    private volatile String serverTime;
    private volatile String requestPath;

    @Before
    public void startServer() throws Exception {
        // Port 0 takes a free port, and a backlog of 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requestPath = exchange.getRequestURI().getPath();
            byte[] body = ("{\"event\":true,\"data\":\"" + serverTime + "\"}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            // The exact byte count gives a fixed Content-Length; 0 here would mean a chunked
            // response.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        System.clearProperty(ServerSetting.PROPERTY);
        server.stop(0);
    }

    private void fetch(String answer) throws InterruptedException {
        serverTime = answer;
        boolean[] done = {false};
        TimeUtil.getServerTime(ApplicationProvider.getApplicationContext(), new TimeUtil.TimeUtilListener() {
            @Override
            public void onFinished() {
                done[0] = true;
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // Throwing turns an error answer into a test failure.
                throw new AssertionError(error);
            }

            @Override
            public void onErrorResponse(DmmApiError error) {
                throw new AssertionError(error);
            }
        });
        until(() -> done[0]);
    }

    @Test
    public void serverTimeIsFetchedAndTheDeviceClockCheckedAgainstIt() throws Exception {
        // The same pattern is used for the answer, so the string can come back unchanged from
        // getCurrentTime.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String now = format.format(new Date());
        fetch(now);
        assertEquals(now, TimeUtil.getCurrentTime());
        assertTrue(requestPath, requestPath.endsWith("/service/digitalapi/-/json/=/method=AndroidApp"));
        // Server and device agree to the second here, so isSameTime holds.
        assertTrue(TimeUtil.isSameTime());

        // A device clock an hour away from the server's is not the same time.
        fetch(format.format(new Date(System.currentTimeMillis() - 3600_000L)));
        assertFalse(TimeUtil.isSameTime());
    }

    @Test
    public void aPeriodHoldsOnlyStrictlyBetweenItsBounds() {
        String start = "2026-01-01 00:00:00";
        String end = "2026-01-31 23:59:59";
        assertTrue(TimeUtil.isValidPeriod("2026-01-15 12:00:00", start, end));
        // Each bound equals the moment here, and both give false: the period is open at both ends.
        assertFalse(TimeUtil.isValidPeriod(start, start, end));
        assertFalse(TimeUtil.isValidPeriod(end, start, end));
        assertFalse(TimeUtil.isValidPeriod("2026-02-01 00:00:00", start, end));
        // A moment that does not parse, or an empty one, gives false rather than an exception.
        assertFalse(TimeUtil.isValidPeriod("not a time", start, end));
        assertFalse(TimeUtil.isValidPeriod("", start, end));
    }
}
