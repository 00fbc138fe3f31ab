/*
 * Plays HLS streams from StubServer through StreamPlayerActivity. It checks playback and resume,
 * the overlay's sound and quality controls, and cast route callbacks on a download player. Before
 * each test, a new server starts and three process-wide singletons are nulled by reflection.
 * ChromecastManager is then rebuilt with a UserSecretsHostService that returns fixed values. The
 * open helpers build the activity from an intent carrying the stream URI and a
 * ResumeContentsEntity, and control pulls the player's MediaPlayerControl out of the root layout.
 */
package com.galratix.app.player.mobile.onstream.activity;

import static com.galratix.app.vplayer.MainLooper.await;
import static com.galratix.app.vplayer.MainLooper.until;
import static com.galratix.app.vplayer.Screens.tap;
import static com.galratix.app.vplayer.Screens.wordShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.media.AudioManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.galratix.app.connection.core.ServerSetting;
import com.galratix.app.digital.auth.domain.UserSecrets;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;
import com.galratix.app.player.R;
import com.galratix.app.player.chromecast.CastManager;
import com.galratix.app.player.chromecast.ChromecastManager;
import com.galratix.app.player.chromecast.callback.CastRouterCallback;
import com.galratix.app.player.common.Define;
import com.galratix.app.player.mobile.onstream.parts.VosVideoView;
import com.galratix.app.player.mobile.widget.MediaControllerLayoutExtender;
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
        // Port 0 starts the server on a free port; url() supplies the address used in open.
        server = StubServer.start(0);
        // The cast managers and the media router are process-wide: this test's process starts
        // them afresh, as the application does.
        for (String[] global : new String[][] {{ChromecastManager.class.getName(), "INSTANCE"},
                {CastManager.class.getName(), "INSTANCE"}, {"androidx.mediarouter.media.MediaRouter", "sGlobal"}}) {
            Field instance = Class.forName(global[0]).getDeclaredField(global[1]);
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // Building the instance here with a secrets service means the no-argument getInstance used
        // in the cast test finds it.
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
        // Clears ServerSetting.PROPERTY and stops the server, so the next test starts without
        // either.
        System.clearProperty(ServerSetting.PROPERTY);
        server.stop();
    }

    private ActivityController<StreamPlayerActivity> open(ResumeContentsEntity entity) {
        // The default bitrate of 3000 matches the bitrate set on the entity in the resume test.
        return open(entity, 3000);
    }

    private ActivityController<StreamPlayerActivity> open(ResumeContentsEntity entity, int bitrate) {
        // The stream of a 118-minute part: three two-second segments (bitrate 0: its two qualities).
        Uri stream = Uri.parse(server.url() + "/media.stub/hls/s1/nwp00001/" + bitrate + "/1/index.m3u8");
        Intent intent = new Intent(context, StreamPlayerActivity.class)
                .setData(stream)
                .putExtra("intent_key_contents_info", entity);
        // setup() runs create, start and resume, so loading of the stream has begun by the time
        // the controller is returned.
        return Robolectric.buildActivity(StreamPlayerActivity.class, intent).setup();
    }

    private static MediaController.MediaPlayerControl control(StreamPlayerActivity activity) {
        ViewGroup root = activity.findViewById(R.id.rootLayout);
        // Expects the VosVideoView to be the first child of rootLayout; the cast throws
        // ClassCastException otherwise.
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
        // 6,000 ms is the three two-second segments added up.
        assertEquals(6_000, control.getDuration());
        // Seeking to the midpoint leaves a position that the second activity should pick up.
        control.seekTo(3_000);
        until(() -> control.getCurrentPosition() >= 3_000);
        // The first activity goes through the full lifecycle before the second opens, so the
        // second can read the position left here.
        first.pause().stop().destroy();

        ActivityController<StreamPlayerActivity> second = open(entity);
        MediaController.MediaPlayerControl resumed = control(second.get());
        until(() -> resumed.getDuration() > 0);
        until(() -> resumed.getCurrentPosition() >= 3_000);
        // getResumePosition returns the position as a string, so it is parsed before it is
        // compared.
        assertTrue(Long.parseLong(second.get().getResumePosition()) >= 3_000);
        second.pause().stop().destroy();
    }

    /** A control that shows: laid out with a size and art. */
    private static void showsWithArt(View view) {
        // isShown needs the view and all its ancestors to be visible and attached, and a nonzero
        // width and height mean it has been laid out.
        assertTrue(view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        // A background counts as art, or failing that an ImageView's drawable; the cast throws for
        // a view that is not an ImageView and has no background.
        assertTrue(view.getBackground() != null || ((ImageView) view).getDrawable() != null);
    }

    /**
     * The controls over the picture: the sound button reads ミュート, and a tap mutes the sound and
     * turns it to ミュート解除 on other art; 画質 opens the bit rates, the one played on other art.
     */
    @Test
    public void theSoundAndQualityButtonsReadTheirWordsAndShowTheirState() {
        ResumeContentsEntity entity = new ResumeContentsEntity();
        entity.setProductId("nwp00001");
        entity.setContentId("nwp00001");
        entity.setPartNo(1);
        entity.setPlayType("stream");
        // Bitrate 0 selects the stream variant with two qualities, which fills the quality menu
        // with two rows.
        ActivityController<StreamPlayerActivity> player = open(entity, 0);
        MediaController.MediaPlayerControl control = control(player.get());
        until(() -> control.getDuration() > 0);
        // The controls stand in the media controller's window, shown as after a tap on the picture.
        MediaController controller = player.get().getWidgetMediaController();
        // A timeout of 0 keeps the controller shown until it is hidden, so the controls do not
        // disappear while the test polls.
        controller.show(0);
        View window = controller.getRootView();
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Starting from a nonzero volume makes the drop to 0 after the mute tap observable.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);

        ImageView sound = window.findViewById(R.id.ibSoundOnOff);
        View mute = await(() -> wordShown(window, "ミュート"));
        showsWithArt(sound);
        // The drawable's constant state is kept so the art after the tap can be compared with the
        // art before it.
        Object soundOn = sound.getDrawable().getConstantState();
        tap(mute);
        until(() -> wordShown(window, "ミュート解除") != null);
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertNotEquals(soundOn, sound.getDrawable().getConstantState());

        View quality = window.findViewById(R.id.ibBpsQuality);
        View word = await(() -> wordShown(window, "画質"));
        showsWithArt(quality);
        tap(word);
        LinearLayout rates = window.findViewById(R.id.llBpsQualityPopupMenu);
        // Waits until the menu is visible and holds at least two rows, since both are read next.
        until(() -> rates.isShown() && rates.getChildCount() > 1);
        TextView first = rates.getChildAt(0).findViewById(R.id.tvContent);
        TextView second = rates.getChildAt(1).findViewById(R.id.tvContent);
        assertTrue(first.isSelected() && !second.isSelected());
        assertFalse(first.getText().toString().isEmpty());
        // getCurrent picks the state-selected layer of each background, so selected and unselected
        // rows differ here.
        assertNotEquals(first.getBackground().getCurrent().getConstantState(),
                second.getBackground().getCurrent().getConstantState());
        player.pause().stop().destroy();
    }

    /** A player of a downloaded file has no cast button: cast devices coming and going change nothing. */
    @Test
    public void castDevicesComingAndGoingLeaveADownloadPlayerAlone() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Only building the extender is needed for the check; no reference to it is kept.
        new MediaControllerLayoutExtender(activity, new MediaController(activity), Define.PlayType.download);

        // This is the callback of the manager rebuilt in setUp.
        CastRouterCallback callback = ChromecastManager.getInstance().getCastRouterCallback();
        // The test passes if adding, selecting, unselecting and removing a route in turn throws
        // nothing.
        callback.routeAdded();
        callback.routeSelected();
        callback.routeUnselected();
        callback.routeRemoved();
    }
}
