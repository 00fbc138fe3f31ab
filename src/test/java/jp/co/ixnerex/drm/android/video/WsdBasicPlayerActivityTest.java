/*
 * Drives WsdBasicPlayerActivity under Robolectric with a DCF file written to a temporary folder.
 * With stored rights that hold the key and two plays, the video view must get a local proxy URL
 * that serves the plaintext, and the stored count must drop to one. Without stored rights, the
 * activity must start AcquireRightsActivity for a result, passing the file's content URI and
 * rights issuer, and must finish when that returns ESCAPING.
 */
package jp.co.ixnerex.drm.android.video;

import static com.galratix.app.vplayer.MainLooper.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;

import jp.co.ixnerex.drm.android.DcfFixture;
import jp.co.ixnerex.drm.android.RightsStore;
import jp.co.ixnerex.drm.android.browser.AcquireRightsActivity;
import jp.co.ixnerex.drm.android.pub.WsdAcquireRightsInteraction;
import jp.co.ixnerex.drm.android.pub.WsdVideoInteraction;

import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** The player activity opens a DCF file: through the proxy when rights allow it, else by acquiring rights. */
@RunWith(RobolectricTestRunner.class)
public class WsdBasicPlayerActivityTest {

    /**
     * A concrete player whose sink names AcquireRightsActivity as the rights screen, the class the
     * second test expects to be started; it is public and static so Robolectric can instantiate
     * it.
     */
    public static class Player extends WsdBasicPlayerActivity {
        @Override
        protected WsdVideoInteraction.Sink getWsdSink() {
            return new WsdSink(AcquireRightsActivity.class);
        }
    }

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Context context = ApplicationProvider.getApplicationContext();
    private final byte[] plain = DcfFixture.plain(50_000);
    private File dcfFile;

    @Before
    public void setUp() throws Exception {
        // A fixed ANDROID_ID, set before each test builds its activity, so the device id does not
        // vary between runs.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        dcfFile = DcfFixture.write(tmp.newFile("movie.dcf"),
                DcfFixture.dcf(plain, DcfFixture.KEY, DcfFixture.headers("http://127.0.0.1:9/issuer")));
    }

    private ActivityController<Player> open() {
        // setup() runs create, start, postCreate, resume and visible, so the activity has begun
        // opening the file by the time this returns.
        return Robolectric.buildActivity(Player.class, new Intent(context, Player.class).setData(Uri.fromFile(dcfFile))).setup();
    }

    @Test
    public void playsTheDecryptedContentThroughTheProxyAndUsesOnePlay() throws Exception {
        RightsStore.RightsInfo rights = new RightsStore.RightsInfo();
        rights.keyValue = DcfFixture.KEY;
        // Two plays are stored and one playback uses one, so the check below expects 1.
        rights.count = 2;
        rights.issued = new DateTime();
        // Rights are saved under the content URI carried in the file's headers, which is where the
        // activity looks them up when it opens the file.
        new RightsStore(context).save(DcfFixture.CONTENT_URI, rights);

        ActivityController<Player> controller = open();
        Player player = controller.get();
        // The URI reaches the video view after setup returns, hence the await.
        String videoUri = await(() -> shadowOf(player.getVideoView()).getVideoURIString());
        assertTrue(videoUri.startsWith("http://127.0.0.1:"));
        HttpURLConnection c = (HttpURLConnection) new URL(videoUri).openConnection();
        assertArrayEquals(plain, c.getInputStream().readAllBytes());
        // The count is read back through a new RightsStore, so the decrement must have been saved,
        // not just held in memory.
        assertEquals(Integer.valueOf(1), new RightsStore(context).load(DcfFixture.CONTENT_URI).count);

        // Runs the rest of the lifecycle so the activity is torn down before the next test.
        controller.pause().stop().destroy();
    }

    @Test
    public void withoutRightsItStartsTheAcquisitionAndEndsWhenTheUserLeavesIt() throws Exception {
        ActivityController<Player> controller = open();
        ShadowActivity shadow = shadowOf(controller.get());
        // No rights were saved, so the activity must ask for them; await waits until the request
        // for a result appears.
        ShadowActivity.IntentForResult request = await(shadow::getNextStartedActivityForResult);
        assertEquals(AcquireRightsActivity.class.getName(), request.intent.getComponent().getClassName());
        WsdAcquireRightsInteraction.StartParam param = WsdAcquireRightsInteraction.StartParam.from(request.intent);
        assertEquals(DcfFixture.CONTENT_URI, param.contentUri);
        assertEquals("http://127.0.0.1:9/issuer", param.rightsIssuer);

        // ESCAPING, the result for a user who left the acquisition screen, must make the player
        // finish.
        shadow.receiveResult(request.intent, WsdAcquireRightsInteraction.ResultCode.ESCAPING.toInt(), null);
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
    }
}
