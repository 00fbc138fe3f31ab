/*
 * Writes one encrypted file with DcfFixture before each test and reads its metadata once for the
 * lookups. RightsInfo values from rights() are checked with isValid directly, saved to RightsStore
 * and read back as constraints through the rights store from WsdTerminalStorage, or spent by
 * opening the file through WsdVideoInteraction. RightsParser is given fixture rights documents
 * with one part removed or spoiled.
 */
package jp.co.ixnerex.drm.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;
import android.provider.Settings;
import android.util.Xml;

import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import jp.co.ixnerex.drm.android.pub.WsdAcquireRightsInteraction;
import jp.co.ixnerex.drm.android.pub.WsdConstraints;
import jp.co.ixnerex.drm.android.pub.WsdMetadata;
import jp.co.ixnerex.drm.android.pub.WsdTerminalStorage;
import jp.co.ixnerex.drm.android.pub.WsdVideoInteraction;
import jp.co.ixnerex.drm.android.pub.WsdcfPackage;

import org.joda.time.DateTime;
import org.joda.time.Period;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParser;

/** Rights expire by count, by term and by interval, and the rights store and DrmManager keep to it. */
@RunWith(RobolectricTestRunner.class)
public class RightsRulesTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Context context = ApplicationProvider.getApplicationContext();
    private WsdMetadata metadata;
    private File dcfFile;

    @Before
    public void setUp() throws Exception {
        // This is set before anything is stored, since both rights stores are created after it in
        // each test.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        // 100 plain bytes pad to 112, seven AES blocks, under the fixture key; the headers name
        // the issuer that the last play test expects back.
        dcfFile = DcfFixture.write(tmp.newFile(),
                DcfFixture.dcf(DcfFixture.plain(100), DcfFixture.KEY, DcfFixture.headers("http://127.0.0.1:9/issuer")));
        metadata = WsdcfPackage.extractor().readMetadataOrNull(dcfFile);
    }

    /**
     * Builds rights with the fixture key; a null count, start, end or interval sets no limit of
     * that kind, as the all-null case below is valid.
     */
    private static RightsStore.RightsInfo rights(Integer count, DateTime start, DateTime end, Period interval, DateTime issued) {
        RightsStore.RightsInfo r = new RightsStore.RightsInfo();
        r.keyValue = DcfFixture.KEY;
        r.count = count;
        r.start = start;
        r.end = end;
        r.interval = interval;
        r.issued = issued;
        return r;
    }

    @Test
    public void validityFollowsCountTermAndInterval() {
        DateTime now = new DateTime();
        assertTrue(rights(null, null, null, null, now).isValid());
        assertTrue(rights(1, now.minusDays(1), now.plusDays(1), null, now).isValid());
        // A count of 0 is used up, while a count of 1 still holds.
        assertFalse(rights(0, null, null, null, now).isValid());
        assertFalse(rights(null, now.plusDays(1), null, null, now).isValid());
        assertFalse(rights(null, null, now.minusSeconds(1), null, now).isValid());
        // The interval counts from issued: 6 days ago plus 7 days ends tomorrow and holds, while 8
        // days ago plus 7 ended yesterday.
        assertTrue(rights(null, null, null, Period.days(7), now.minusDays(6)).isValid());
        assertFalse(rights(null, null, null, Period.days(7), now.minusDays(8)).isValid());
    }

    @Test
    public void storedRightsGiveConstraintsAndExpiredOnesAreRemoved() throws Exception {
        RightsStore store = new RightsStore(context);
        WsdTerminalStorage.WsdRightsStore drm = WsdTerminalStorage.getRightsStore(context);
        assertNull(drm.getConstraintsOrNull(metadata, false));

        DateTime issued = new DateTime().minusDays(1);
        // Three plays, an end 30 days after issued, a 7-day interval and issued yesterday, with no
        // start.
        store.save(DcfFixture.CONTENT_URI, rights(3, null, issued.plusDays(30), Period.days(7), issued));
        WsdConstraints c = drm.getConstraintsOrNull(metadata, false);
        assertEquals(Integer.valueOf(3), c.remainingCount);
        // The interval narrows the stored end to issued + 7 days, and the start becomes issued.
        assertEquals(issued.plusDays(7).getMillis(), c.term.end.longValue());
        assertEquals(issued.getMillis(), c.term.start.longValue());
        // With true, the stored end of issued plus 30 days comes back without the interval
        // applied.
        assertEquals(issued.plusDays(30).getMillis(), drm.getConstraintsOrNull(metadata, true).term.end.longValue());
        assertTrue(c.isEffective());
        drm.removeIneffectiveRights(dcfFile);
        assertNotNull(drm.getConstraintsOrNull(metadata, false));

        // Saving for the same URI replaces the earlier rights; count 0 makes them ineffective, so
        // this time removeIneffectiveRights deletes them and the lookup returns null.
        store.save(DcfFixture.CONTENT_URI, rights(0, null, null, null, issued));
        assertFalse(drm.getConstraintsOrNull(metadata, false).isEffective());
        drm.removeIneffectiveRights(dcfFile);
        assertNull(drm.getConstraintsOrNull(metadata, false));
    }

    @Test
    public void theLastPlayUsesUpTheRightsAndTheNextOpenAsksForNewOnes() throws Exception {
        new RightsStore(context).save(DcfFixture.CONTENT_URI, rights(1, null, null, null, new DateTime()));
        // Records each sink callback in order: a Uri for a passed rights check, an exception, or a
        // StartParam asking for new rights.
        List<Object> events = new ArrayList<>();
        WsdVideoInteraction.Sink sink = new WsdVideoInteraction.Sink() {
            @Override public void onRightsChecked(Uri packageUri) { events.add(packageUri); }
            @Override public void onError(Exception e) { events.add(e); }
            @Override public void onAcquireRights(WsdAcquireRightsInteraction.StartParam p) { events.add(p); }
        };
        // Off the main thread the header loads inline, so each open reports before it returns.
        Thread opener = new Thread(() -> {
            WsdVideoInteraction.Facade first = WsdVideoInteraction.newFacade(context, sink);
            first.openAsync(Uri.fromFile(dcfFile));
            first.closeSilently();
            // The first open spent the only play, so this one finds count 0 and asks for rights
            // with the issuer from the file's header.
            WsdVideoInteraction.newFacade(context, sink).openAsync(Uri.fromFile(dcfFile));
        });
        opener.start();
        opener.join(10_000);

        assertEquals(2, events.size());
        assertTrue(events.get(0) instanceof Uri);
        assertEquals(Integer.valueOf(0), new RightsStore(context).load(DcfFixture.CONTENT_URI).count);
        assertEquals("http://127.0.0.1:9/issuer", ((WsdAcquireRightsInteraction.StartParam) events.get(1)).rightsIssuer);
    }

    @Test
    public void aRightsDocumentWithoutKeyOrUidOrWithABadValueIsRefused() throws Exception {
        String good = DcfFixture.rights(DcfFixture.CONTENT_URI, DcfFixture.KEY, "2", "2030-01-01T00:00:00Z");
        assertTrue(parse(good));
        assertFalse(parse(good.replace("<uid>" + DcfFixture.CONTENT_URI + "</uid>", "")));
        // The greedy pattern takes out the whole KeyValue element with its Base64 text.
        assertFalse(parse(good.replaceAll("<KeyValue>.*</KeyValue>", "")));
        // A non-numeric count or an unparsable end is refused like a missing element, with false
        // rather than an exception.
        assertFalse(parse(good.replace("<count>2</count>", "<count>two</count>")));
        assertFalse(parse(good.replace("2030-01-01T00:00:00Z", "soon")));
    }

    private static boolean parse(String document) throws Exception {
        XmlPullParser p = Xml.newPullParser();
        p.setInput(new StringReader(document));
        return new RightsParser().parse(p);
    }
}
