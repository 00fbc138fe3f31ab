/*
 * Checks under Robolectric that a DCF file built by DcfFixture yields its content type, URI, name,
 * rights issuer and bit rate through WsdcfPackage's extractor, and that DcfRawHeader reports the
 * plaintext length and where the encrypted data starts. Four malformed files must make
 * readMetadataOrNull return null and make DcfInputStream.from throw DcfException: first byte set
 * to 2, file cut to 40 bytes, a header line without a colon, and an empty payload.
 */
package jp.co.ixnerex.drm.android.dcfpack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.File;
import java.util.Arrays;

import jp.co.ixnerex.drm.android.DcfFixture;
import jp.co.ixnerex.drm.android.pub.WsdMetadata;
import jp.co.ixnerex.drm.android.pub.WsdcfPackage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A DCF file's header and metadata, as the app reads them, and the headers it refuses. */
@RunWith(RobolectricTestRunner.class)
public class MetadataExtractorTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final byte[] plain = DcfFixture.plain(1000);

    @Test
    public void readsTheHeaderAndMetadata() throws Exception {
        byte[] dcf = DcfFixture.dcf(plain, DcfFixture.KEY, DcfFixture.headers("http://127.0.0.1:9/issuer"));
        File file = DcfFixture.write(tmp.newFile(), dcf);

        // readMetadataOrNull takes a path string here and a File in the second test.
        WsdMetadata meta = WsdcfPackage.extractor().readMetadataOrNull(file.getPath());
        assertEquals("video/mp4", meta.contentType);
        assertEquals(DcfFixture.CONTENT_URI, meta.contentUri);
        assertEquals("Test Movie", meta.contentName);
        assertEquals("http://127.0.0.1:9/issuer", meta.rightsIssuer);
        assertEquals("1.5Mbps", meta.bitRate);
        assertEquals(DcfFixture.CONTENT_URI, meta.getPackageUrn());

        DcfRawHeader header = new DcfRawHeader(DcfInputStream.from(file));
        // length is the plaintext size, 1000, not the padded size of the encrypted data.
        assertEquals(1000, header.length);
        // The encrypted data (1008 bytes with its padding) follows the header.
        assertEquals(dcf.length - 1008, header.position);
    }

    @Test
    public void refusesABadVersionATruncatedHeaderAndBadHeaderLines() throws Exception {
        byte[] dcf = DcfFixture.dcf(plain, DcfFixture.KEY, DcfFixture.headers("http://127.0.0.1:9/issuer"));
        byte[] badVersion = dcf.clone();
        // Overwriting byte 0 with 2 gives a version the reader has to refuse.
        badVersion[0] = 2;
        // 40 bytes cuts the file before its header ends, so the reader runs out of input.
        byte[] truncated = Arrays.copyOf(dcf, 40);
        byte[] badLine = DcfFixture.dcf(plain, DcfFixture.KEY, "Content-Name Test Movie\r\n");
        // The header line here is valid, so only the empty payload makes this file refused.
        byte[] empty = DcfFixture.dcf(new byte[0], DcfFixture.KEY, "Content-Name: Empty\r\n");

        for (byte[] bytes : new byte[][] {badVersion, truncated, badLine, empty}) {
            File file = DcfFixture.write(tmp.newFile(), bytes);
            // Each case is checked both ways: the metadata reader answers null instead of
            // throwing, while opening the stream throws.
            assertNull(WsdcfPackage.extractor().readMetadataOrNull(file));
            try {
                DcfInputStream.from(file);
                fail();
            } catch (DcfException expected) {
                // refused
            }
        }
    }
}
