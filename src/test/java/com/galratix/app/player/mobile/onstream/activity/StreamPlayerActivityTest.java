package com.galratix.app.player.mobile.onstream.activity;

import static com.galratix.app.vplayer.MainLooper.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.MediaController;

import androidx.test.core.app.ApplicationProvider;

import com.galratix.app.connection.core.ServerSetting;
import com.galratix.app.digital.auth.domain.UserSecrets;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;
import com.galratix.app.player.R;
import com.galratix.app.player.chromecast.CastManager;
import com.galratix.app.player.chromecast.ChromecastManager;
import com.galratix.app.player.mobile.onstream.parts.VosVideoView;
import com.galratix.app.player.resume.entity.ResumeContentsEntity;
import com.galratix.stub.server.StubServer;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The legacy streaming player drives the player engine through a stream of the server stand-in,
 * and picks up the next time where the member left it.
 */
@RunWith(RobolectricTestRunner.class)
public class StreamPlayerActivityTest {

    private final Context context = ApplicationProvider.getApplicationContext();
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        // The cast managers and the media router are process-wide: this test's process starts
        // them afresh, as the application does.
        for (String[] global : new String[][] {{ChromecastManager.class.getName(), "INSTANCE"},
                {CastManager.class.getName(), "INSTANCE"}, {"androidx.mediarouter.media.MediaRouter", "sGlobal"}}) {
            Field instance = Class.forName(global[0]).getDeclaredField(global[1]);
            instance.setAccessible(true);
            instance.set(null, null);
        }
        ChromecastManager.getInstance(context, new UserSecretsHostService() {
            @Override
            public UserSecrets fetchUserSecrets() {
                return new UserSecrets("u", "100001", "100001", "t", "s");
            }

            @Override
            public int getViewLimitStatus() {
                return 0;
            }

            @Override
            public void setViewLimitStatus(int viewLimitStatus) {
            }
        });
    }

    @After
    public void tearDown() {
        System.clearProperty(ServerSetting.PROPERTY);
        server.stop();
    }

    private ActivityController<StreamPlayerActivity> open(ResumeContentsEntity entity) {
        // The stream of a 118-minute part: three two-second segments.
        Uri stream = Uri.parse(server.url() + "/media.stub/hls/s1/nwp00001/3000/1/index.m3u8");
        Intent intent = new Intent(context, StreamPlayerActivity.class)
                .setData(stream)
                .putExtra("intent_key_contents_info", entity);
        return Robolectric.buildActivity(StreamPlayerActivity.class, intent).setup();
    }

    private static MediaController.MediaPlayerControl control(StreamPlayerActivity activity) {
        ViewGroup root = activity.findViewById(R.id.rootLayout);
        return ((VosVideoView) root.getChildAt(0)).getMediaPlayerControl();
    }

    @Test
    public void playsTheStreamAndResumesWhereItWasLeft() throws Exception {
        ResumeContentsEntity entity = new ResumeContentsEntity();
        entity.setProductId("nwp00001");
        entity.setContentId("nwp00001");
        entity.setBitrate(3000);
        entity.setPartNo(1);
        entity.setPlayType("stream");

        ActivityController<StreamPlayerActivity> first = open(entity);
        MediaController.MediaPlayerControl control = control(first.get());
        until(() -> control.getDuration() > 0 && control.isPlaying());
        assertEquals(6_000, control.getDuration());
        control.seekTo(3_000);
        until(() -> control.getCurrentPosition() >= 3_000);
        first.pause().stop().destroy();

        ActivityController<StreamPlayerActivity> second = open(entity);
        MediaController.MediaPlayerControl resumed = control(second.get());
        until(() -> resumed.getDuration() > 0);
        until(() -> resumed.getCurrentPosition() >= 3_000);
        assertTrue(Long.parseLong(second.get().getResumePosition()) >= 3_000);
        second.pause().stop().destroy();
    }
}
