/*
 * Plays the rights issuer with a JDK HttpServer on the loopback address: /issuer redirects to
 * /license, /license answers a fixture rights document with three plays to POST only, and /denied
 * refuses with 403. start() builds AcquireRightsActivity from a StartParam for the fixture content
 * URI, and awaitResult waits on the main looper until the activity finishes and reads its result
 * code. UrlHostRewriter is checked on its own.
 */
package jp.co.ixnerex.drm.android.browser;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.test.core.app.ApplicationProvider;

import com.galratix.app.vplayer.MainLooper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import jp.co.ixnerex.drm.android.DcfFixture;
import jp.co.ixnerex.drm.android.RightsStore;
import jp.co.ixnerex.drm.android.UrlHostRewriter;
import jp.co.ixnerex.drm.android.pub.WsdAcquireRightsInteraction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The browser activity acquires rights from a rights issuer and finishes with its result code. */
@RunWith(RobolectricTestRunner.class)
public class AcquireRightsActivityTest {

    private final Context context = ApplicationProvider.getApplicationContext();
    private HttpServer issuer;
    private String base;

    @Before
    public void startIssuer() throws IOException {
        // A device always has an ANDROID_ID; the rights store derives its key from it.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        issuer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // base is known once the port is bound, and the handlers read it when they run to build
        // absolute URLs.
        base = "http://127.0.0.1:" + issuer.getAddress().getPort();
        issuer.createContext("/issuer", x -> {
            String license = base + "/license";
            // The Location points at /license and repeats that address, URL-encoded, in its
            // license_url query parameter.
            x.getResponseHeaders().add("Location", license + "?license_url=" + URLEncoder.encode(license, "UTF-8"));
            reply(x, 302, "");
        });
        // Any method but POST gets 405, so the first test passes only if the activity posts to the
        // license URL; the empty end in the document still leaves the rights valid.
        issuer.createContext("/license", x -> reply(x, "POST".equals(x.getRequestMethod()) ? 200 : 405,
                DcfFixture.rights(DcfFixture.CONTENT_URI, DcfFixture.KEY, "3", "")));
        issuer.createContext("/denied", x -> reply(x, 403, "no"));
        issuer.start();
    }

    @After
    public void stopIssuer() {
        issuer.stop(0);
    }

    private static void reply(HttpExchange x, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        // -1 tells HttpServer there is no body; 0 would mean a chunked body of unknown length.
        x.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = x.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * setup() takes the activity through create, start and resume before it is returned.
     */
    private AcquireRightsActivity start(String rightsIssuer) {
        Intent intent = new WsdAcquireRightsInteraction.StartParam(DcfFixture.CONTENT_URI, rightsIssuer)
                .putExtra(new Intent(context, AcquireRightsActivity.class));
        return Robolectric.buildActivity(AcquireRightsActivity.class, intent).setup().get();
    }

    private static int awaitResult(Activity activity) {
        MainLooper.until(activity::isFinishing);
        return shadowOf(activity).getResultCode();
    }

    @Test
    public void storesTheIssuedRightsAndFinishesAcquired() throws Exception {
        assertEquals(Activity.RESULT_OK, awaitResult(start(base + "/issuer")));

        RightsStore.RightsInfo rights = new RightsStore(context).load(DcfFixture.CONTENT_URI);
        // The key comes back decoded from the document's Base64 KeyValue, and the count is the
        // document's 3.
        assertArrayEquals(DcfFixture.KEY, rights.keyValue);
        assertEquals(Integer.valueOf(3), rights.count);
        assertTrue(rights.isValid());
    }

    @Test
    public void refusedOrLeftAcquisitionFinishesWithItsCode() throws Exception {
        assertEquals(WsdAcquireRightsInteraction.ResultCode.REJECTED.toInt(), awaitResult(start(base + "/denied")));

        AcquireRightsActivity left = start(base + "/denied");
        // A second activity aimed at the same refusing issuer, left with back, finishes with
        // ESCAPING instead of REJECTED.
        left.onBackPressed();
        assertEquals(WsdAcquireRightsInteraction.ResultCode.ESCAPING.toInt(), awaitResult(left));
    }

    @Test
    public void aMovedIssuerHostKeepsTheEscapedCharactersOfItsQuery() throws Exception {
        // The host changes and the scheme becomes https, while %26 and %3D in the query stay
        // escaped instead of turning into & and =.
        assertEquals("https://api.media-a.example/ri?content=a%26b%3Dc",
                new UrlHostRewriter().rewriteUrl("http://api.legacy-host.example/ri?content=a%26b%3Dc"));
    }
}
