/*
 * Takes one purchase through the whole download path against a StubServer. The getURL call gives a
 * redirect and a license URL, the redirect's bytes are saved to a temporary file and their DCF
 * header is parsed, and AcquireRightsActivity is run with the header's content URI and issuer. The
 * stored rights are compared with the server catalog's purchase record, and their key drives
 * DcfHttpServer, whose output must equal the bundled sample movie byte for byte. Each step uses
 * what the previous one produced; the proxy and the server are shut down in finally blocks.
 */
package jp.co.ixnerex.drm.android;

import static com.galratix.app.vplayer.MainLooper.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.test.core.app.ApplicationProvider;

import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.DmmApiError;
import com.galratix.app.connection.core.DmmListener;
import com.galratix.app.connection.core.ServerSetting;
import com.galratix.app.entity.GetUrlEntity;
import com.galratix.stub.server.Catalog;
import com.galratix.stub.server.StubServer;

import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import jp.co.ixnerex.drm.android.browser.AcquireRightsActivity;
import jp.co.ixnerex.drm.android.dcfpack.DcfMetaHeader;
import jp.co.ixnerex.drm.android.dcfpack.DcfRawHeader;
import jp.co.ixnerex.drm.android.proxy.DcfHttpServer;
import jp.co.ixnerex.drm.android.pub.WsdAcquireRightsInteraction;

/**
 * A download URL from the store API gives a DCF file; the acquire-rights activity gets its rights
 * from the issuer named in the file, keyed by the file's content URI as the player looks them up,
 * and the proxy decrypts the file with them back to the movie.
 */
@RunWith(RobolectricTestRunner.class)
public class DcfServerStandInTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void purchasedDownloadPlaysWithTheIssuedRights() throws Exception {
        StubServer server = StubServer.start(0);
        System.setProperty(ServerSetting.PROPERTY, server.url());
        // A device has an ANDROID_ID; the rights store keys its file with it.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f00d1c0ffee42");
        try {
            // Member 100001 and product bfs00011 are the same pair looked up in the catalog below,
            // so the rights can be checked against that purchase.
            Map<String, Object> params = new HashMap<>();
            params.put("exploit_id", "100001");
            params.put("product_id", "bfs00011");
            params.put("bitrate", 3000);
            params.put("transfer_type", "download");
            // The listener hands the response back through this array; errors are ignored, so a
            // failed call shows only as answer[0] staying null.
            GetUrlEntity[] answer = new GetUrlEntity[1];
            new ApiConnection<>(context, "Digital_Api_Proxy.getURL", params, GetUrlEntity.class, new DmmListener<GetUrlEntity>() {
                @Override
                public void onResponse(GetUrlEntity response) {
                    answer[0] = response;
                }

                @Override
                public void onErrorResponse(DmmApiError error) {
                }
            }).connection();
            until(() -> answer[0] != null);

            File file = File.createTempFile("download", ".dcf");
            file.deleteOnExit();
            Files.write(file.toPath(), read(new URL(answer[0].getData().getRedirect()).openStream()));
            FileDcfInputSource source = new FileDcfInputSource(file);
            // The header is loaded before getDcfHeader reads it.
            source.loadDcfHeader();
            DcfRawHeader header = source.getDcfHeader();
            String issuer = header.meta.get(DcfMetaHeader.Key.RightsIssuer);
            // The Rights-Issuer header of the file must be the license URL the API returned.
            assertEquals(answer[0].getData().getLicenseUrl(), issuer);

            assertEquals(Activity.RESULT_OK, acquire(header.uri, issuer));
            RightsStore.RightsInfo rights = new RightsStore(context).load(header.uri);
            Catalog.Purchase purchase = server.catalog.purchase(server.catalog.user("100001"), "bfs00011");
            // The stored count must equal the purchase's plays, and the end must equal
            // download_expire read as a wall-clock time in the given zone, compared in
            // milliseconds.
            assertEquals(purchase.plays, rights.count);
            assertEquals(DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").withZone(DateTimeZone.forID("Asia/Tokyo"))
                    .parseDateTime(purchase.download_expire).getMillis(), rights.end.getMillis());
            assertTrue(rights.isValid());

            DcfHttpServer proxy = new DcfHttpServer(context, source, rights.keyValue);
            proxy.start();
            try {
                assertArrayEquals(read(StubServer.class.getResourceAsStream("media/sample.mp4")),
                        read(new URL(proxy.getUrl()).openStream()));
            } finally {
                proxy.shutdown();
            }
        } finally {
            server.stop();
        }
    }

    /**
     * Puts the content URI and issuer into the intent through StartParam, takes the activity
     * through setup(), waits on the main looper until it finishes and returns the result code it
     * set.
     */
    private int acquire(String contentUri, String rightsIssuer) {
        Intent intent = new WsdAcquireRightsInteraction.StartParam(contentUri, rightsIssuer)
                .putExtra(new Intent(context, AcquireRightsActivity.class));
        Activity activity = Robolectric.buildActivity(AcquireRightsActivity.class, intent).setup().get();
        until(activity::isFinishing);
        return shadowOf(activity).getResultCode();
    }

    /**
     * Reads the stream to its end and closes it even if reading fails.
     */
    private static byte[] read(InputStream in) throws Exception {
        try (InputStream s = in) {
            return s.readAllBytes();
        }
    }
}
