/*
 * Serves DcfFixture-encrypted content through DcfHttpServer, reads its URL with HttpURLConnection
 * and compares what arrives with the plaintext. Each source's header is loaded before the source
 * is used, and every started server is shut down in a finally block. The cases cover a whole
 * fetch, a byte range answered with 206 and Content-Range, a 404 for another path, a wrong key, a
 * truncated file, an HTTP origin that honours Range requests, and decrypting a range that arrives
 * a few bytes per read.
 */
package jp.co.ixnerex.drm.android.proxy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.co.ixnerex.drm.android.DcfContent;
import jp.co.ixnerex.drm.android.DcfFixture;
import jp.co.ixnerex.drm.android.FileDcfInputSource;
import jp.co.ixnerex.drm.android.HttpDcfInputSource;
import jp.co.ixnerex.toolbox.nio.channels.TbChannels;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The local proxy decrypts a DCF file's content for the player, whole or by byte range. */
@RunWith(RobolectricTestRunner.class)
public class DcfHttpServerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * 100,003 does not end on a 16-byte block boundary, so the last block is a partial one.
     */
    private final byte[] plain = DcfFixture.plain(100_003);

    /**
     * Writes the DCF to a fresh temporary file, loads its header, and starts a proxy that decrypts
     * with key; the caller must call shutdown.
     */
    private DcfHttpServer serve(byte[] dcf, byte[] key) throws Exception {
        FileDcfInputSource source = new FileDcfInputSource(DcfFixture.write(tmp.newFile(), dcf));
        source.loadDcfHeader();
        DcfHttpServer server = new DcfHttpServer(ApplicationProvider.getApplicationContext(), source, key);
        server.start();
        return server;
    }

    /** Reads what arrives; a body that stops short (read timeout) ends the read. */
    static byte[] fetch(HttpURLConnection c) throws IOException {
        // Without a read timeout, a body shorter than its announced length would leave the read
        // blocked.
        c.setReadTimeout(3000);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        } catch (IOException cutShort) {
            // keep what arrived
        }
        return out.toByteArray();
    }

    @Test
    public void servesTheOriginalBytesWholeAndByRange() throws Exception {
        DcfHttpServer server = serve(DcfFixture.dcf(plain, DcfFixture.KEY, DcfFixture.headers("http://127.0.0.1:9/ri")), DcfFixture.KEY);
        try {
            HttpURLConnection whole = (HttpURLConnection) new URL(server.getUrl()).openConnection();
            assertEquals(200, whole.getResponseCode());
            assertEquals("video/mp4", whole.getContentType());
            assertArrayEquals(plain, fetch(whole));

            HttpURLConnection part = (HttpURLConnection) new URL(server.getUrl()).openConnection();
            // Range ends are inclusive: bytes=5001-70000 asks for 65,000 bytes, hence copyOfRange
            // up to the exclusive index 70001.
            part.setRequestProperty("Range", "bytes=5001-70000");
            assertEquals(206, part.getResponseCode());
            // The total after the slash is the plaintext length, 100003, not the size of the DCF
            // file.
            assertEquals("bytes 5001-70000/100003", part.getHeaderField("Content-Range"));
            assertArrayEquals(Arrays.copyOfRange(plain, 5001, 70001), fetch(part));

            // Appending "0" changes the path, and a path other than the served one gets 404.
            HttpURLConnection other = (HttpURLConnection) new URL(server.getUrl() + "0").openConnection();
            assertEquals(404, other.getResponseCode());
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void wrongKeyOrTruncatedDataNeverGivesTheOriginal() throws Exception {
        byte[] dcf = DcfFixture.dcf(plain, DcfFixture.KEY, DcfFixture.headers("http://127.0.0.1:9/ri"));

        // A 16-byte key unlike DcfFixture.KEY still yields plaintext.length bytes, but not the
        // original ones.
        DcfHttpServer wrongKey = serve(dcf, "fedcba9876543210".getBytes("US-ASCII"));
        try {
            byte[] got = fetch((HttpURLConnection) new URL(wrongKey.getUrl()).openConnection());
            assertEquals(plain.length, got.length);
            assertFalse(Arrays.equals(plain, got));
        } finally {
            wrongKey.shutdown();
        }

        // Dropping the last 40,000 bytes makes the body stop early; what does arrive must be an
        // exact prefix of the plaintext.
        DcfHttpServer truncated = serve(Arrays.copyOf(dcf, dcf.length - 40_000), DcfFixture.KEY);
        try {
            byte[] got = fetch((HttpURLConnection) new URL(truncated.getUrl()).openConnection());
            assertTrue(got.length < plain.length);
            assertArrayEquals(Arrays.copyOf(plain, got.length), got);
        } finally {
            truncated.shutdown();
        }
    }

    @Test
    public void streamsAnHttpSourceByRanges() throws Exception {
        byte[] dcf = DcfFixture.dcf(plain, DcfFixture.KEY, DcfFixture.headers("http://127.0.0.1:9/ri"));
        HttpServer origin = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The origin honours only a closed range bytes=N-M and clamps M to the last byte, so
        // bytes=0-999999 on a file of L bytes gets 206 with bytes 0-(L-1)/L. Anything else,
        // including no Range header (String.valueOf gives "null", which does not match), gets the
        // whole file with 200.
        origin.createContext("/movie.dcf", x -> {
            Matcher m = Pattern.compile("bytes=(\\d+)-(\\d+)").matcher(String.valueOf(x.getRequestHeaders().getFirst("Range")));
            int from = 0, to = dcf.length - 1;
            if (m.matches()) {
                from = Integer.parseInt(m.group(1));
                to = Math.min(to, Integer.parseInt(m.group(2)));
                x.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + to + "/" + dcf.length);
            }
            x.sendResponseHeaders(m.matches() ? 206 : 200, to + 1 - from);
            try (OutputStream out = x.getResponseBody()) {
                out.write(dcf, from, to + 1 - from);
            }
        });
        origin.start();
        HttpDcfInputSource source = new HttpDcfInputSource(ApplicationProvider.getApplicationContext(),
                new URI("http://127.0.0.1:" + origin.getAddress().getPort() + "/movie.dcf"), "test-agent");
        source.loadDcfHeader();
        DcfHttpServer server = new DcfHttpServer(ApplicationProvider.getApplicationContext(), source, DcfFixture.KEY);
        server.start();
        try {
            assertArrayEquals(plain, fetch((HttpURLConnection) new URL(server.getUrl()).openConnection()));
            // A complete, correct body is not enough; the source must also not have flagged a
            // network error on the way.
            assertFalse(source.isNetworkError());
        } finally {
            server.shutdown();
            // stop(0) stops the origin at once, with no grace period for open exchanges.
            origin.stop(0);
        }
    }

    @Test
    public void decryptsARangeWhoseBytesArriveInSmallReads() throws Exception {
        byte[] dcf = DcfFixture.dcf(plain, DcfFixture.KEY, DcfFixture.headers("http://127.0.0.1:9/ri"));
        FileDcfInputSource source = new FileDcfInputSource(DcfFixture.write(tmp.newFile(), dcf));
        source.loadDcfHeader();
        // computeRange maps the plaintext range 5001-70000 to the span of the DCF file that has to
        // be read; its start and end index the whole file array below.
        DcfContent content = DcfContent.of(source.getDcfHeader(), new DcfContent.ByteRange(5001, 70000L));
        DcfContent.ByteRange wire = content.computeRange();
        // A network stream hands over a few bytes per read, fewer than the 16-byte IV.
        InputStream trickle = new ByteArrayInputStream(dcf, (int) wire.start, (int) (wire.end + 1 - wire.start)) {
            @Override
            public synchronized int read(byte[] b, int off, int len) {
                // At most 10 bytes per call, so the result matches only if decrypt gathers reads
                // until it has the 16-byte IV and whole blocks.
                return super.read(b, off, Math.min(len, 10));
            }
        };
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        content.decrypt(TbChannels.newChannel(out), TbChannels.newChannel(trickle), DcfFixture.KEY);
        assertArrayEquals(Arrays.copyOfRange(plain, 5001, 70001), out.toByteArray());
    }
}
