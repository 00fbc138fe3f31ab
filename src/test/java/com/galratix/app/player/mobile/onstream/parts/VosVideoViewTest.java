/*
 * Drives VosVideoView directly against a local server whose /video.m3u8 context returns a fixed
 * two-segment HLS playlist. It goes through prepare, start, seek, pause and completion using the
 * view's MediaPlayerControl. The prepared and completion listeners set flags in one-element
 * boolean arrays, which the lambdas can change, and until polls those flags.
 */
package com.galratix.app.player.mobile.onstream.parts;

import static com.galratix.app.vplayer.MainLooper.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;
import android.widget.MediaController;

import androidx.test.core.app.ApplicationProvider;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The legacy streaming player's view drives the player engine through open, run, pause, seek and end. */
@RunWith(RobolectricTestRunner.class)
public class VosVideoViewTest {

    /**
     * Two 0.6-second segments add up to the 1,200 ms duration asserted after prepare; ENDLIST
     * marks the list as complete.
     */
    private static final String PLAYLIST = "#EXTM3U\n#EXT-X-TARGETDURATION:1\n"
            + "#EXTINF:0.6,\na.ts\n#EXTINF:0.6,\nb.ts\n#EXT-X-ENDLIST\n";

    private HttpServer server;
    private Uri uri;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/video.m3u8", exchange -> {
            byte[] body = PLAYLIST.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            // Closing the exchange ends the response once the body has been written.
            exchange.close();
        });
        server.start();
        uri = Uri.parse("http://127.0.0.1:" + server.getAddress().getPort() + "/video.m3u8");
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void preparesPlaysSeeksAndCompletes() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        VosVideoView view = new VosVideoView(context);
        boolean[] prepared = {false};
        boolean[] completed = {false};
        view.setOnPreparedListener(mp -> prepared[0] = true);
        view.setOnCompletionListener(mp -> completed[0] = true);
        MediaController.MediaPlayerControl control = view.getMediaPlayerControl();

        view.setVideoURI(uri);
        until(() -> prepared[0]);
        assertEquals(1200, control.getDuration());
        assertEquals(0, control.getCurrentPosition());

        control.start();
        assertTrue(control.isPlaying());
        control.seekTo(900);
        // After the seek the position is at least the target of 900 ms, and it may already have
        // moved past it.
        assertTrue(control.getCurrentPosition() >= 900);
        control.pause();
        assertFalse(control.isPlaying());
        int paused = control.getCurrentPosition();
        // The position is unchanged after 50 ms, which shows pause stopped the clock.
        Thread.sleep(50);
        assertEquals(paused, control.getCurrentPosition());

        control.start();
        // Started again after the pause, playback runs to the end, and the position then equals
        // the full 1,200 ms duration.
        until(() -> completed[0]);
        assertEquals(1200, control.getCurrentPosition());
        view.release();
    }
}
