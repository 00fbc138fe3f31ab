/*
 * Runs the KPI tracker under Robolectric against an in-process HTTP server and checks what reaches
 * the server and what stays queued. The server replies to every request with the current value of
 * the shared answer field. It appends each request's path and UTF-8 body to a synchronized list,
 * which the request helper searches by path. Before each test, reflection nulls the singleton
 * fields of the tracker, the database helper and both request pools, so getInstance builds them
 * anew. Tests wait on a pool's lock and failed-request state through until before they read the
 * recorded requests.
 */
package com.galratix.app.kpi.common;

import static com.galratix.app.vplayer.MainLooper.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.preference.Preference;
import android.widget.ListView;

import androidx.test.core.app.ApplicationProvider;

import com.galratix.app.connection.core.ServerSetting;
import com.galratix.app.kpi.R;
import com.galratix.app.kpi.activity.ClearDataManagementActivity;
import com.galratix.app.kpi.connection.pool.KpiActiveUserRequestPool;
import com.galratix.app.kpi.connection.pool.KpiChargeInfoRequestPool;
import com.galratix.app.kpi.entity.ActiveUserEntity;
import com.galratix.app.kpi.util.database.DataBaseHelper;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** KPI reports reach a local server; a report the server refuses is queued, resent, and cleared by the clear-data screen. */
@RunWith(RobolectricTestRunner.class)
public class KPITrackerTest {

    /**
     * Serves both as the tracker's app id and as part of the preference key read by sentToday, so
     * one change here keeps both in step.
     */
    private static final String APP_ID = "vplayer";
    private static final String API_KEY = "key-1";

    /**
     * Started once for the class in startServer and stopped in stopServer; every test shares it.
     */
    private static HttpServer server;
    /**
     * Each entry is a two-element array with the request path at index 0 and the body text at
     * index 1. The synchronized wrapper lets the handler thread append while the test thread
     * reads, but iterating still needs the explicit lock that request takes.
     */
    private static final List<String[]> requests = Collections.synchronizedList(new ArrayList<>());
    /**
     * Returned as the body of every request. It is volatile so a value set on the test thread is
     * seen by the server's handler thread. setUp does not reset it, so each test that sends sets
     * it first.
     */
    private static volatile String answer;

    private Context context;
    private KPITracker tracker;

    // KPITracker keeps its base URL from the first load of the class, so one server serves the class.
    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which is read back from getAddress when the
        // property is set.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A single context at the root matches every path, so requests to any endpoint are
        // recorded and all get status 200 with the current answer.
        server.createContext("/", exchange -> {
            requests.add(new String[] {exchange.getRequestURI().getPath(),
                    new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)});
            byte[] out = answer.getBytes(StandardCharsets.UTF_8);
            // A positive length given to sendResponseHeaders fixes the body size, so it must equal
            // the number of bytes written next.
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        // The property is set before any test obtains the tracker, so the tracker's requests
        // arrive here; the paths asserted later begin with the API host name under this base.
        System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @AfterClass
    public static void stopServer() {
        // Clearing the property keeps this server's address out of test classes that run later in
        // the same JVM.
        System.clearProperty(ServerSetting.PROPERTY);
        server.stop(0);
    }

    @Before
    public void setUp() throws Exception {
        // The tracker, the database helper and the request pools are process singletons; each test is a fresh process.
        clearStatic(KPITracker.class, "INSTANCE");
        // getDeclaredField needs the declared name spelled exactly as it stands, or it throws
        // NoSuchFieldException.
        clearStatic(DataBaseHelper.class, "INSTANSE");
        clearStatic(KpiActiveUserRequestPool.class, "INSTANCE");
        clearStatic(KpiChargeInfoRequestPool.class, "INSTANCE");
        // Drops records from earlier tests, so request only finds traffic caused by this test.
        requests.clear();
        context = ApplicationProvider.getApplicationContext();
        // Obtained after the reset, so this is a new tracker bound to APP_ID.
        tracker = KPITracker.getInstance(context, APP_ID);
    }

    @Test
    public void refusedActiveReportIsQueuedAndTheClearDataScreenDeletesIt() throws Exception {
        // A reply with result NG makes the report count as refused, so it is expected to end up in
        // the active-user pool's failed requests.
        answer = "{\"result\":\"NG\",\"error_code\":\"E1\",\"error_message\":\"refused\"}";
        // True means a report was started; once today's report has succeeded the same call returns
        // false, as the sale test checks.
        assertTrue(tracker.sendActiveStatus(API_KEY));
        // Waiting for the lock to be released as well as for the queue to fill means the pool has
        // finished with the reply before the body is read.
        until(() -> !activeUserPool().isLocked() && !activeUserPool().getFailedRequests().isEmpty());

        JSONObject sent = new JSONObject(request("/app-api.galratix.com/kpi/v1/activeUser"));
        assertEquals(API_KEY, sent.getString("api_key"));
        assertEquals(APP_ID, sent.getString("app_id"));
        assertEquals(tracker.getUuid().toString(), sent.getString("uuid"));
        assertEquals("0", sent.getString("os"));
        assertEquals("JP", sent.getString("country"));
        // The expected day uses the test's own clock in the default locale; a run that crosses
        // midnight between the send and this line would not match.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()),
                sent.getString("active_date"));
        // The refused report is kept in the database named DmmKpi, so that file now exists and can
        // be checked again after clearing.
        assertTrue(context.getDatabasePath("DmmKpi").exists());

        // setup() drives the activity through create, start and resume, so its preferences exist
        // before they are looked up.
        ClearDataManagementActivity screen = Robolectric.buildActivity(ClearDataManagementActivity.class).setup().get();
        @SuppressWarnings("deprecation")
        Preference databases = screen.findPreference(screen.getString(R.string.kpi_clear_databases_pref_key));
        // Calling the listener directly runs the same handler that a click on the row would run,
        // without needing the row's view.
        databases.getOnPreferenceClickListener().onPreferenceClick(databases);

        // The database file itself is gone, not only its rows.
        assertFalse(context.getDatabasePath("DmmKpi").exists());
        assertEquals(screen.getString(R.string.kpi_clear_databases_message), ShadowToast.getTextOfLatestToast());
    }

    /** Android's storage settings open the activity the application names for "Manage space". */
    @Test
    public void manageSpaceFromTheStorageSettingsOpensTheClearDataScreenWhichClearsTheCache() throws Exception {
        // A file in the cache directory gives the cache-clearing row something visible to delete.
        File cached = new File(context.getCacheDir(), "image.tmp");
        Files.write(cached.toPath(), new byte[] {1, 2, 3});
        // The name comes from the manifest's manageSpaceActivity attribute. Resolving it through
        // the package manager checks that the manifest declares that activity.
        Intent manage = new Intent(Intent.ACTION_DEFAULT).setClassName(context.getPackageName(),
                context.getApplicationInfo().manageSpaceActivityName);
        ResolveInfo resolved = context.getPackageManager().resolveActivity(manage, 0);
        // asSubclass throws ClassCastException if the resolved activity is not
        // ClearDataManagementActivity or a subclass of it.
        ClearDataManagementActivity screen = Robolectric.buildActivity(
                Class.forName(resolved.activityInfo.name).asSubclass(ClearDataManagementActivity.class), manage).setup().get();

        ListView rows = screen.getListView();
        // Row 0 is the cache-clearing entry, as the toast asserted below confirms.
        int row = 0;
        // performItemClick needs a row view, so the adapter builds one for the row before the
        // click is dispatched.
        rows.performItemClick(rows.getAdapter().getView(row, null, rows), row, rows.getItemIdAtPosition(row));

        assertFalse(cached.exists());
        assertEquals(screen.getString(R.string.kpi_clear_internal_cache_data_message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedSaleIsResentWithTheNextActiveReportAndDroppedOnSuccess() throws Exception {
        // A minimal NG body with no error fields still counts as refused, which leaves the sale
        // queued.
        answer = "{\"result\":\"NG\"}";
        // The amount is passed as the string "500" and the receipt as R-1; both are read back from
        // the resent request below.
        tracker.sendChargeInfo(API_KEY, APP_ID, "item-1", "0", "0", "JPY", "500", "R-1");
        until(() -> !chargePool().isLocked() && !chargePool().getFailedRequests().isEmpty());

        // From here the server accepts everything. The records are cleared so the later count of 2
        // covers only requests made after this point.
        answer = "{\"result\":\"OK\"}";
        requests.clear();
        // The successful active report also triggers the resend of the queued sale, so an
        // activeUser request and a charge request both follow.
        assertTrue(tracker.sendActiveStatus(API_KEY));
        // Both conditions are needed because the resent sale and the active report finish
        // separately; sentToday only turns true after the active report succeeds.
        until(() -> !chargePool().isLocked() && chargePool().getFailedRequests().isEmpty() && sentToday());

        JSONArray sales = new JSONObject(request("/app-api.galratix.com/kpi/v1/charge")).getJSONArray("sales");
        assertEquals(1, sales.length());
        assertEquals("R-1", sales.getJSONObject(0).getString("receipt_no"));
        // The string amount "500" arrives as a JSON number, so it is read as a double and compared
        // exactly.
        assertEquals(500.0, sales.getJSONObject(0).getDouble("amount"), 0.0);
        // Today's report went through: no second one today.
        assertFalse(tracker.sendActiveStatus(API_KEY));
        // The two requests are the active report and the resent sale; the second sendActiveStatus
        // call added none.
        assertEquals(2, requests.size());
    }

    @Test
    public void queuedDaysOfEveryCountryAreResentWithTheNextActiveReport() throws Exception {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // Two days with different countries are put straight into the pool without any send, so
        // only the next report can carry them.
        activeUserPool().addFailedRequest(failedDay("JP", day.parse("2026-01-05")));
        activeUserPool().addFailedRequest(failedDay("US", day.parse("2026-01-06")));

        answer = "{\"result\":\"OK\"}";
        assertTrue(tracker.sendActiveStatus(API_KEY));
        until(() -> sentToday() && activeUserPool().getFailedRequests().isEmpty());

        // The pool is emptied on success, so every queued day must have been in the request.
        String days = new JSONObject(request("/app-api.galratix.com/kpi/v1/activeUser")).getJSONArray("active_date").toString();
        // The array text is the failure message, so a failed check shows which days were sent.
        assertTrue(days, days.contains("2026-01-05") && days.contains("2026-01-06"));
    }

    /**
     * Builds one queued active-user record for the tracker's own uuid with a one-element mutable
     * list holding a single day.
     */
    private ActiveUserEntity failedDay(String country, Date date) {
        ActiveUserEntity entity = new ActiveUserEntity();
        entity.setUuid(tracker.getUuid().toString());
        entity.setCountry(country);
        entity.setOs("os");
        entity.setActiveDate(new ArrayList<>(Collections.singletonList(date)));
        return entity;
    }

    /**
     * Reads the once-a-day flag. Its key is PREF_KEY_SEND_DAU followed by the app id and today's
     * date as yyyyMMdd. A missing key reads as false.
     */
    private boolean sentToday() {
        return context.getSharedPreferences(KPIConst.PREF_KPI, Context.MODE_PRIVATE).getBoolean(
                KPIConst.PREF_KEY_SEND_DAU + APP_ID + new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date()),
                false);
    }

    /**
     * Returns the pool singleton, which is created on the first call after setUp's reset.
     */
    private KpiActiveUserRequestPool activeUserPool() {
        return KpiActiveUserRequestPool.getInstance(context, APP_ID);
    }

    private KpiChargeInfoRequestPool chargePool() {
        return KpiChargeInfoRequestPool.getInstance(context, APP_ID);
    }

    /**
     * Returns the body of the first request recorded for the path. It holds the list's lock while
     * iterating, because the handler thread may append at the same time. When nothing matches it
     * throws AssertionError with the number of recorded requests.
     */
    private static String request(String path) {
        synchronized (requests) {
            for (String[] r : requests) {
                if (r[0].equals(path)) {
                    return r[1];
                }
            }
        }
        throw new AssertionError("no request to " + path + " among " + requests.size());
    }

    /**
     * Sets a static field to null through reflection; setAccessible lets this work on private
     * fields.
     */
    private static void clearStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }
}
