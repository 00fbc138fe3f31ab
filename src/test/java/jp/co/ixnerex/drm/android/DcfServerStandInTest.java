package jp.co.ixnerex.drm.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.provider.Settings;

import androidx.test.core.app.ApplicationProvider;

import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.ApiResult;
import com.galratix.app.connection.core.DmmApiError;
import com.galratix.app.connection.core.DmmListener;
import com.galratix.app.connection.core.ServerSetting;
import com.galratix.stub.server.StubServer;
import com.google.gson.annotations.SerializedName;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.channels.Channels;
import java.util.HashMap;
import java.util.Map;

import jp.co.ixnerex.drm.android.dcfpack.DcfInputStream;
import jp.co.ixnerex.drm.android.dcfpack.DcfMetaHeader;
import jp.co.ixnerex.drm.android.dcfpack.DcfRawHeader;

/**
 * A download URL from the store API gives a DCF file that the DRM library reads; its rights
 * issuer gives the purchaser the key that decrypts the content back to the movie.
 */
@RunWith(RobolectricTestRunner.class)
public class DcfServerStandInTest {

    /** The fields of the store API's getURL answer that this test reads. */
    public static class UrlAnswer extends ApiResult {
        public Data data;

        public static class Data {
            public String redirect;
            @SerializedName("license_url")
            public String licenseUrl;
        }
    }

    @Test
    public void purchasedDownloadDecryptsWithTheIssuedRights() throws Exception {
        StubServer server = StubServer.start(0);
        System.setProperty(ServerSetting.PROPERTY, server.url());
        Context context = ApplicationProvider.getApplicationContext();
        // A device has an ANDROID_ID; the rights store keys its file with it.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f00d1c0ffee42");

        Map<String, Object> params = new HashMap<>();
        params.put("exploit_id", "100001");
        params.put("product_id", "nwp00001");
        params.put("bitrate", 3000);
        params.put("transfer_type", "download");
        UrlAnswer[] answer = new UrlAnswer[1];
        new ApiConnection<>(context, "Digital_Api_Proxy.getURL", params, UrlAnswer.class, new DmmListener<UrlAnswer>() {
            @Override
            public void onResponse(UrlAnswer response) {
                answer[0] = response;
            }

            @Override
            public void onErrorResponse(DmmApiError error) {
            }
        }).connection();
        for (int i = 0; i < 500 && answer[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        byte[] dcf = read(new URL(answer[0].data.redirect).openStream());
        DcfRawHeader header = new DcfRawHeader(new DcfInputStream(new ByteArrayInputStream(dcf), true));
        String issuer = header.meta.get(DcfMetaHeader.Key.RightsIssuer);
        assertEquals(answer[0].data.licenseUrl, issuer);
        assertEquals("video/mp4", header.type);

        assertTrue(new AcquireRightsTask(context).apply(new AcquireRightsTask.Entry(header.getPackageUrn(), issuer)));
        byte[] key = new RightsStore(context).load(header.getPackageUrn()).getKeyValue();

        DcfContent content = DcfContent.of(header, new DcfContent.ByteRange(0, null));
        ByteArrayOutputStream plain = new ByteArrayOutputStream();
        InputStream body = new ByteArrayInputStream(dcf, header.position - 16, dcf.length);
        content.decrypt(Channels.newChannel(plain), Channels.newChannel(body), key);
        byte[] movie = read(StubServer.class.getResourceAsStream("media/sample.mp4"));
        assertEquals(header.length, movie.length);
        assertArrayEquals(movie, plain.toByteArray());

        // Another member's licence gets no rights.
        String stranger = issuer.replaceFirst("lic=100001\\.", "lic=100002.");
        assertFalse(new AcquireRightsTask(context).apply(new AcquireRightsTask.Entry("urn:other", stranger)));
        server.stop();
    }

    private static byte[] read(InputStream in) throws Exception {
        try (InputStream s = in) {
            return s.readAllBytes();
        }
    }
}
