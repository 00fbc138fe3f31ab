package com.galratix.app.vplayer;

import static com.galratix.app.vplayer.MainLooper.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.ColorUtils;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.app.MediaRouteChooserDialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.galratix.android.lib.auth.SignedIn;
import com.galratix.app.chromecast.ui.castexpandedcontroller.CastExpandedControllerActivity;
import com.galratix.app.digital.player.ui.ConstantOrAdaptiveTrackSelection;
import com.galratix.app.digital.player.ui.PlayerViewModel;
import com.galratix.app.digital.player.ui.download.AcquireRightsL8Activity;
import com.galratix.app.digital.player.ui.download.DownloadPlayerActivity;
import com.galratix.app.digital.player.ui.streaming.StreamingPlayerActivity;
import com.galratix.app.digital.purchased.ui.detail.PurchasedDetailFragment;
import com.galratix.app.digital.settings.domain.entity.DownloadSettingEntity;
import com.galratix.app.download.database.DownloadContentsDao;
import com.galratix.app.download.entity.DownloadContentEntity;
import com.galratix.app.parts.StreamingBindingModel;
import com.galratix.app.parts.StreamingViewHolder;
import com.galratix.app.vplayer.activity.MainActivity;
import com.galratix.app.vplayer.activity.MainScreensTest;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastHostStandIn;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.slider.RangeSlider;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;

import java.io.File;
import java.util.List;

/**
 * The purchased tab's detail of a title, opened by a tap on the title as a member who signed in
 * and started the app from the launcher.
 */
@RunWith(MainScreensTest.WithServer.class)
@Config(qualifiers = "w360dp-h1400dp")
public class PurchasedDetailTest {

    private final Context app = ApplicationProvider.getApplicationContext();

    @After
    public void forgetTheCastHost() throws ReflectiveOperationException {
        CastHostStandIn.reset();
        MediaCodecUtil.clearDecoderInfoCache();
    }

    @Test
    public void aTappedTitleOpensOverTheListAndItsPartStreamsOnFromWhereItStopped() {
        SignedIn.INSTANCE.member(app, "100001");
        MainActivity main = (MainActivity) new StartHarness().start(StartHarness.intentFromProperties(app)).front;
        View detail = openDetail(main, 0);
        // Drawn over the list and taking the taps meant for it.
        assertNotNull(detail.getBackground());
        assertTrue(detail.isClickable());
        RecyclerView streaming = detail.findViewById(com.galratix.app.digital.purchased.R.id.streaming_part_list);
        RecyclerView downloads = detail.findViewById(com.galratix.app.digital.purchased.R.id.download_part_list);
        assertTrue(Screens.shown(detail), streaming.isShown() && streaming.getHeight() > 0 && downloads.getHeight() > 0);
        // Its words read in Japanese, as the app's own (視聴期限：...) do.
        for (String word : List.of("ストリーミング", "ダウンロード", "画質：", "閉じる", "お気に入りに追加")) {
            assertTrue(Screens.shown(detail), Screens.shown(detail).contains(word));
        }
        // The purchase's right ends on a day, which the detail reads as its list row does.
        assertTrue(Screens.shown(detail), Screens.shown(detail).contains("視聴期限：2034年05月05日"));

        ActivityController<StreamingPlayerActivity> first = play(main, streaming);
        SimpleExoPlayer player = playing(first.get());
        // The automatic quality's playlist leads to the title's own: four two-second segments for 132 minutes.
        assertEquals(8_000.0, player.getDuration(), 100.0);
        player.seekTo(5_000);
        MainLooper.until(() -> player.getCurrentPosition() >= 5_000);

        // The settings button lists the player's settings; its rotation row lists the rotations.
        first.get().findViewById(com.galratix.app.digital.player.R.id.button_setting).performClick();
        RecyclerView settings = sheetList(com.galratix.app.digital.player.R.id.preference_list);
        assertTrue(Screens.shown(settings), Screens.shown(settings).contains(
                app.getString(com.galratix.app.digital.player.R.string.preference_orientation)));
        settings.getChildAt(settings.getAdapter().getItemCount() - 1).performClick();
        assertTrue(sheetList(com.galratix.app.digital.player.R.id.orientation_list).getChildCount() > 1);
        first.pause().stop().destroy();

        SimpleExoPlayer resumed = playing(play(main, streaming).get());
        assertTrue("resumed at " + resumed.getCurrentPosition(), resumed.getCurrentPosition() >= 5_000);
    }

    @Test
    @Config(instrumentedPackages = {"com.google.android.gms.cast.framework.CastContext", "com.google.android.gms.cast.framework.SessionManager"},
            shadows = {CastHostStandIn.ShadowCastContext.class, CastHostStandIn.ShadowSessionManager.class})
    public void aReceiverPickedFirstIsSentThePlayedPartWithItsTitle() throws Exception {
        SignedIn.INSTANCE.member(app, "100001");
        MainActivity main = (MainActivity) new StartHarness().start(StartHarness.intentFromProperties(app)).front;
        CastHostStandIn.connect(app, "Living Room TV");

        play(main, openDetail(main, 0).findViewById(com.galratix.app.digital.purchased.R.id.streaming_part_list));
        JSONObject media = load().getJSONObject("media");
        assertEquals("Skyline Patrol: First Flight", media.getJSONObject("metadata").getString("title"));
        assertTrue(media.getString("contentId"), media.getString("contentId").contains("/bfs00011/3000/"));
    }

    @Test
    @Config(instrumentedPackages = {"com.google.android.gms.cast.framework.CastContext", "com.google.android.gms.cast.framework.SessionManager"},
            shadows = {CastHostStandIn.ShadowCastContext.class, CastHostStandIn.ShadowSessionManager.class})
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theMainScreensMiniControllerShowsTheCastTitleAndOpensTheExpandedControllerUntilCastingStops() throws Exception {
        SignedIn.INSTANCE.member(app, "100001");
        MainActivity main = (MainActivity) new StartHarness().start(StartHarness.intentFromProperties(app)).front;
        RemoteMediaClient receiver = CastHostStandIn.connect(app, "Living Room TV");
        ActivityController<StreamingPlayerActivity> player = play(main,
                openDetail(main, 0).findViewById(com.galratix.app.digital.purchased.R.id.streaming_part_list));
        // The receiver plays what it was sent and says so.
        JSONObject load = load();
        tell(receiver, load.getLong("requestId"), "PLAYING", load.get("media"));

        // The player hands over to the expanded controller.
        Intent handOver = await(() -> shadowOf(player.get()).getNextStartedActivity());
        View mini = main.getSupportFragmentManager().findFragmentByTag("cast_mini_controller_fragment").getView();
        MainLooper.until(mini::isShown);
        assertEquals("Skyline Patrol: First Flight", ((TextView) mini.findViewById(
                com.google.android.gms.cast.framework.R.id.title_view)).getText().toString());
        // A tap on it opens the expanded controller, titled with what is cast.
        mini.findViewById(com.google.android.gms.cast.framework.R.id.container_current).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(CastExpandedControllerActivity.class.getName(), opened == null ? null : opened.getComponent().getClassName());
        CastExpandedControllerActivity expanded = Robolectric.buildActivity(CastExpandedControllerActivity.class, opened).setup().get();
        MainLooper.until(() -> "Skyline Patrol: First Flight".equals(String.valueOf(expanded.getSupportActionBar().getTitle())));
        // Its toolbar stands at the top, above the seek bar, the title read whole.
        View toolbar = expanded.findViewById(com.galratix.app.chromecast.R.id.toolbar);
        assertTrue(reads(toolbar, "Skyline Patrol: First Flight"));
        assertTrue(toolbar.getBottom() <= expanded.findViewById(com.galratix.app.chromecast.R.id.seek_bar).getTop());
        // Its controls read their words; a tap on 一時停止 asks the receiver to pause, and once it has, 再生 stands there.
        View controls = expanded.getWindow().getDecorView();
        MainLooper.until(() -> reads(controls, "一時停止"));
        for (String word : List.of("音量－", "30秒戻る", "30秒送る", "音量＋")) {
            assertTrue(word, reads(controls, word));
        }
        Screens.tap(Screens.viewShowing(controls, "一時停止"));
        JSONObject pause = new JSONObject(await(() -> CastHostStandIn.sent().stream()
                .filter(message -> message.contains("\"type\":\"PAUSE\"")).findFirst().orElse(null)));
        tell(receiver, pause.getLong("requestId"), "PAUSED", load.get("media"));
        MainLooper.until(() -> reads(controls, "再生") && !reads(controls, "一時停止"));

        // The one the player opened ends the cast with its cast button, once confirmed.
        CastExpandedControllerActivity controller = Robolectric.buildActivity(CastExpandedControllerActivity.class, handOver).setup().get();
        shadowOf(controller).clickMenuItem(com.galratix.app.chromecast.R.id.expanded_controller_media_route_menu_item);
        ((AlertDialog) await(ShadowDialog::getLatestDialog)).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        MainLooper.until(() -> !mini.isShown());
    }

    /** Each control of the player reads its word, drawn whole; a tap on 一時停止 pauses, and 再生 stands in its place. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void thePlayersControlsReadTheirWordsAndATapOnPauseTurnsItIntoPlay() {
        StreamingPlayerActivity activity = playFirstPart();
        SimpleExoPlayer player = playing(activity);
        PlayerView view = activity.findViewById(com.galratix.app.digital.player.R.id.player_view);
        view.showController();
        MainLooper.until(() -> reads(view, "一時停止"));
        for (String word : List.of("設定", "1分戻る", "10秒戻る", "10秒送る", "1分送る")) {
            assertTrue(word, reads(view, word));
        }
        assertFalse(reads(view, "再生"));

        tap(Screens.viewShowing(view, "一時停止"), 0.5f);
        MainLooper.until(() -> !player.getPlayWhenReady() && reads(view, "再生") && !reads(view, "一時停止"));
    }

    /** With a receiver on the network, the player's cast button shows light on the dark player; a tap opens the receiver chooser. */
    @Test
    @Config(instrumentedPackages = {"com.google.android.gms.cast.framework.CastContext", "com.google.android.gms.cast.framework.SessionManager"},
            shadows = {CastHostStandIn.ShadowCastContext.class, CastHostStandIn.ShadowSessionManager.class})
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void thePlayersCastButtonShowsOnTheDarkPlayerAndATapOpensTheReceiverChooser() throws Exception {
        SignedIn.INSTANCE.member(app, "100001");
        MainActivity main = (MainActivity) new StartHarness().start(StartHarness.intentFromProperties(app)).front;
        CastHostStandIn.connect(app, "Living Room TV");
        StreamingPlayerActivity activity = play(main,
                openDetail(main, 0).findViewById(com.galratix.app.digital.purchased.R.id.streaming_part_list)).get();
        PlayerView view = activity.findViewById(com.galratix.app.digital.player.R.id.player_view);
        view.showController();
        MediaRouteButton button = activity.findViewById(com.galratix.app.digital.player.R.id.button_cast);
        MainLooper.until(() -> button.isShown() && button.isEnabled() && button.getHeight() > 0);
        // Drawn over the player's black, its icon stands out: light pixels, not dark ones lost in the black.
        Bitmap drawn = Bitmap.createBitmap(button.getWidth(), button.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(drawn);
        canvas.drawColor(Color.BLACK);
        button.draw(canvas);
        int light = 0;
        for (int x = 0; x < drawn.getWidth(); x++) {
            for (int y = 0; y < drawn.getHeight(); y++) {
                light += ColorUtils.calculateContrast(drawn.getPixel(x, y), Color.BLACK) >= 4.5 ? 1 : 0;
            }
        }
        assertTrue(light + " light pixels", light >= 50);

        Screens.tap(button);
        MediaRouteChooserDialogFragment chooser = await(() -> Screens.find(activity.getSupportFragmentManager(), MediaRouteChooserDialogFragment.class));
        MainLooper.until(() -> chooser.getDialog() != null
                && Screens.wordShown(chooser.getDialog().getWindow().getDecorView(), "Living Room TV") != null);
    }

    /** The speed sheet: its labels under the slider's start, middle and end, a slider that stands out, and a tap at its end plays at ×2.0. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theSpeedSheetLabelsTheSlidersStartMiddleAndEndAndItsEndPlaysAtTwice() {
        StreamingPlayerActivity activity = playFirstPart();
        SimpleExoPlayer player = playing(activity);
        activity.findViewById(com.galratix.app.digital.player.R.id.button_setting).performClick();
        RecyclerView settings = sheetList(com.galratix.app.digital.player.R.id.preference_list);
        View row = Screens.viewShowing(settings, "再生速度");
        while (row.getParent() != settings) {
            row = (View) row.getParent();
        }
        row.performClick();
        RangeSlider slider = await(() -> {
            int id = com.galratix.app.digital.player.R.id.slider_player_speed;
            RangeSlider shown = sheet(id) == null ? null : sheet(id).findViewById(id);
            return shown != null && shown.getWidth() > 0 ? shown : null;
        });
        int[] at = new int[2];
        slider.getLocationInWindow(at);
        View sheet = (View) slider.getParent();
        String[] labels = {"×0.06", "×1.0", "×2.0"};
        for (int i = 0; i < labels.length; i++) {
            TextView label = (TextView) Screens.viewShowing(sheet, labels[i]);
            int[] where = new int[2];
            label.getLocationInWindow(where);
            float middle = where[0] + label.getTotalPaddingLeft() + (label.getLayout().getLineLeft(0) + label.getLayout().getLineRight(0)) / 2;
            float under = at[0] + slider.getWidth() * i / 2f;
            assertEquals(labels[i], under, middle, slider.getWidth() / 10f);
        }
        int background = ((ColorDrawable) sheet.getBackground()).getColor();
        assertTrue(ColorUtils.calculateContrast(slider.getThumbTintList().getDefaultColor(), background) >= 3);
        assertTrue(ColorUtils.calculateContrast(slider.getTrackActiveTintList().getDefaultColor(), background) >= 3);

        tap(slider, 0.97f);
        MainLooper.until(() -> player.getPlaybackParameters().speed == 2f);
    }

    /** A finger on 設定 → 画質 → HD plays HD's rate and ticks HD alone; on 設定 → 画面の回転 → 横向き it turns the screen. */
    @Test
    public void aFingerOnHdPlaysItsRateAndTicksItAloneAndOnLandscapeTurnsTheScreen() {
        // A phone's H.264 decoder (Robolectric has none): with it the player shows the picture and offers its rates.
        MediaCodecUtil.clearDecoderInfoCache();
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("avc.decoder").setCapabilities(
                MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(MediaFormat.createVideoFormat(MimeTypes.VIDEO_H264, 1920, 1080))
                        .setColorFormats(new int[] {MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible}).build()).build());
        ShadowMediaCodec.addDecoder("avc.decoder", new ShadowMediaCodec.CodecConfig(1 << 20, 1 << 20, (in, out) -> out.put(in)));
        StreamingPlayerActivity activity = playFirstPart();
        ConstantOrAdaptiveTrackSelection selection = (ConstantOrAdaptiveTrackSelection) playing(activity).getCurrentTrackSelections().get(0);
        Screens.tap(choose(activity, "画質", com.galratix.app.digital.player.R.id.bitrate_list, "HD"));
        MainLooper.until(() -> selection.getSelectMode() == ConstantOrAdaptiveTrackSelection.SelectMode.CBR
                && selection.getSelectedFormat().bitrate == 3_000_000);
        RecyclerView rates = (RecyclerView) choose(activity, "画質", com.galratix.app.digital.player.R.id.bitrate_list, "HD").getParent().getParent();
        for (int i = 0; i < rates.getChildCount(); i++) {
            CheckBox box = rates.getChildAt(i).findViewById(com.galratix.app.digital.player.R.id.checkbox);
            assertEquals(box.getText().toString(), "HD".contentEquals(box.getText()), box.isChecked());
        }
        sheet(com.galratix.app.digital.player.R.id.bitrate_list).cancel();
        Screens.tap(choose(activity, "画面の回転", com.galratix.app.digital.player.R.id.orientation_list, "横向き"));
        MainLooper.until(() -> activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    /** Taps 設定 and then the row, and returns the word of the sheet it opens (once its rows show). */
    private static View choose(StreamingPlayerActivity activity, String row, int list, String word) {
        PlayerView view = activity.findViewById(com.galratix.app.digital.player.R.id.player_view);
        view.showController();
        Screens.tap(await(() -> Screens.wordShown(view, "設定")));
        Screens.tap(await(() -> Screens.wordShown(sheetList(com.galratix.app.digital.player.R.id.preference_list), row)));
        return await(() -> Screens.wordShown(sheetList(list), word));
    }

    /** Text measured as drawn, so that the part grid's cells lay out as on a device. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPartDownloadsAsItsProductsFileAndPlaysFromTheDownloadedTabThroughTheRightsScreen() {
        SignedIn.INSTANCE.member(app, "100001");
        // Downloads go to the device's storage (the setting is kept for the process: a test before may have chosen the SD card).
        DownloadSettingEntity.getInstance(app).putSavePathState(DownloadSettingEntity.SAVE_PATH_INTERNAL);
        MainActivity main = (MainActivity) new StartHarness().start(StartHarness.intentFromProperties(app)).front;
        RecyclerView downloads = openDetail(main, 0).findViewById(com.galratix.app.digital.purchased.R.id.download_part_list);
        // The part's cell shows its number, size and what a tap does, each as wide as it reads, and its icon, all within the cell.
        View cell = downloads.getChildAt(0);
        TextView word = (TextView) await(() -> Screens.wordShown(cell, "ダウンロード"));
        assertEquals("[1, 約2970MB, ダウンロード]", Screens.shown(cell));
        for (TextView text : List.of((TextView) cell.findViewById(R.id.part_text), cell.findViewById(R.id.size_text), word)) {
            assertTrue(text.getWidth() + " px", text.getPaint().measureText(text.getText().toString()) <= text.getWidth());
        }
        View icon = cell.findViewById(R.id.status_image);
        Rect visible = new Rect();
        assertTrue(icon.getGlobalVisibleRect(visible) && visible.width() == icon.getWidth());

        Screens.tap(word);
        DownloadContentsDao table = new DownloadContentsDao(app);
        String file = "bfs00011_3000_1.wsdcf";
        DownloadContentEntity saved = await(() -> table.fetch(file));
        assertTrue(new File(saved.dirPath, file).length() > 0);
        // Downloaded, the cell plays the part.
        await(() -> Screens.wordShown(downloads.getChildAt(0), "再生"));

        ((BottomNavigationView) main.findViewById(R.id.bottom_tab)).setSelectedItemId(R.id.tab_mylibrary);
        ListView rows = await(() -> {
            ListView shown = main.findViewById(R.id.myLibraryList);
            return shown != null && shown.getChildCount() > 0 ? shown : null;
        });
        assertTrue(Screens.shown(rows), Screens.shown(rows).contains("ライセンス：認証前"));
        // The player plays on.
        playing(playDownloaded(main, rows).get());
    }

    /** A finger on SD in the download 画質 sheet (its heading above its rows, within the window) chooses SD: the sheet closes and the part downloads in SD. */
    @Test
    public void aFingerOnSdInTheDownloadQualitySheetChoosesItAndThePartDownloadsInSd() {
        SignedIn.INSTANCE.member(app, "100001");
        DownloadSettingEntity.getInstance(app).putSavePathState(DownloadSettingEntity.SAVE_PATH_INTERNAL);
        MainActivity main = (MainActivity) new StartHarness().start(StartHarness.intentFromProperties(app)).front;
        View detail = openDetail(main, 0);
        Screens.tap(await(() -> Screens.wordShown(detail, "画質：HD")));
        RecyclerView rows = sheetList(com.galratix.app.digital.purchased.R.id.bottom_sheet_list);
        View heading = await(() -> Screens.wordShown(rows.getRootView(), "ダウンロードの画質"));
        assertTrue(heading.getBottom() <= rows.getTop() && rows.getRootView().getWidth() <= main.getWindow().getDecorView().getWidth());
        Screens.tap(Screens.wordShown(rows, "SD"));
        MainLooper.until(() -> !rows.isAttachedToWindow());
        await(() -> Screens.wordShown(detail, "画質：SD"));
        RecyclerView downloads = detail.findViewById(com.galratix.app.digital.purchased.R.id.download_part_list);
        Screens.tap(await(() -> Screens.wordShown(downloads.getChildAt(0), "ダウンロード")));
        await(() -> Screens.wordShown(downloads.getChildAt(0), "再生"));
        assertNotNull(new DownloadContentsDao(app).fetch("bfs00011_1500_1.wsdcf"));
    }

    /** A streaming part reads 再生 over its art; a tap on the word opens the player. */
    @Test
    public void aStreamingPartReadsPlayAndATapOnTheWordOpensThePlayer() {
        SignedIn.INSTANCE.member(app, "100001");
        MainActivity main = (MainActivity) new StartHarness().start(StartHarness.intentFromProperties(app)).front;
        RecyclerView streaming = openDetail(main, 0).findViewById(com.galratix.app.digital.purchased.R.id.streaming_part_list);
        Screens.tap(await(() -> Screens.wordShown(streaming.getChildAt(0), "再生")));
        Intent next = await(() -> shadowOf(main).getNextStartedActivity());
        assertEquals(StreamingPlayerActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theSitesPlayLinkOpensTheDetailWhichPlaysThePartAtTheLinksQuality() {
        SignedIn.INSTANCE.member(app, "100001");
        StartHarness harness = new StartHarness().start(new Intent(Intent.ACTION_VIEW, Uri.parse(
                "vplayer://open?action=library_play&shop=videoa&mylibrary_id=1&parent_product_id=nwp00001"
                        + "&part=1&part_total=1&bitrate=3000")));
        if (harness.front instanceof MainActivity) {
            // The detail asks the server for the stream on other threads, which the harness's clock does not wait for.
            harness.start(await(() -> shadowOf(harness.front).getNextStartedActivity()));
        }

        assertEquals(MainActivity.class.getName(), harness.started.get(2).getComponent().getClassName());
        StreamingPlayerActivity front = (StreamingPlayerActivity) harness.front;
        String stream = front.getIntent().getData().getPath();
        assertTrue(stream, stream.endsWith("/nwp00001/3000/1/index.m3u8"));
        // Three two-second segments for the 118 minutes.
        assertEquals(6_000.0, playing(front).getDuration(), 100.0);
    }

    /** Member 100001 starts the app from the launcher and plays the first title's first part. */
    private StreamingPlayerActivity playFirstPart() {
        SignedIn.INSTANCE.member(app, "100001");
        MainActivity main = (MainActivity) new StartHarness().start(StartHarness.intentFromProperties(app)).front;
        return play(main, openDetail(main, 0).findViewById(com.galratix.app.digital.purchased.R.id.streaming_part_list)).get();
    }

    /** Taps the row of the purchased tab and waits for the detail's view. */
    static View openDetail(MainActivity main, int row) {
        ((BottomNavigationView) main.findViewById(R.id.bottom_tab)).setSelectedItemId(R.id.tab_purchased);
        RecyclerView list = await(() -> {
            RecyclerView shown = main.findViewById(R.id.purchased_list);
            return shown != null && shown.getChildCount() > row ? shown : null;
        });
        list.getChildAt(row).performClick();
        return await(() -> {
            PurchasedDetailFragment detail = Screens.find(main.getSupportFragmentManager(), PurchasedDetailFragment.class);
            RecyclerView parts = detail == null || detail.getView() == null ? null
                    : detail.getView().findViewById(com.galratix.app.digital.purchased.R.id.streaming_part_list);
            return parts != null && parts.getChildCount() > 0 ? detail.getView() : null;
        });
    }

    /**
     * Taps the first row of the downloaded tab and starts the player it opens: with no rights yet,
     * the rights screen gets them from the file's issuer, and the player goes on from there.
     */
    static ActivityController<DownloadPlayerActivity> playDownloaded(Activity main, ListView rows) {
        rows.performItemClick(rows.getChildAt(0), 0, rows.getAdapter().getItemId(0));
        ActivityController<DownloadPlayerActivity> player = Robolectric.buildActivity(DownloadPlayerActivity.class,
                await(() -> shadowOf(main).getNextStartedActivity())).setup();
        Intent request = await(() -> shadowOf(player.get()).getNextStartedActivity());
        assertEquals(AcquireRightsL8Activity.class.getName(), request.getComponent().getClassName());
        player.pause().stop();
        AcquireRightsL8Activity rights = Robolectric.buildActivity(AcquireRightsL8Activity.class, request).setup().get();
        MainLooper.until(rights::isFinishing);
        shadowOf(player.get()).receiveResult(request, shadowOf(rights).getResultCode(), null);
        return player.restart().resume();
    }

    /** Taps the first streaming part and starts the player it opens. */
    private static ActivityController<StreamingPlayerActivity> play(MainActivity main, RecyclerView streaming) {
        streaming.getChildAt(0).performClick();
        Intent next = await(() -> shadowOf(main).getNextStartedActivity());
        assertEquals(StreamingPlayerActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(StreamingPlayerActivity.class, next).setup();
    }

    /** Whether a text view in the view reads the word whole where it stands. */
    private static boolean reads(View view, String word) {
        TextView text = (TextView) Screens.viewShowing(view, word);
        return text != null && text.isShown() && text.getHeight() > 0 && text.getPaint().measureText(word) <= text.getWidth();
    }

    /** A finger's tap on the view, at the fraction x of its width, as its window hands it down. */
    private static void tap(View view, float x) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action,
                    at[0] + view.getWidth() * x, at[1] + view.getHeight() / 2f, 0));
        }
    }

    /** The LOAD the cast receiver was sent. */
    private static JSONObject load() throws Exception {
        List<String> sent = CastHostStandIn.sent();
        JSONObject load = new JSONObject(await(() -> sent.isEmpty() ? null : sent.get(0)));
        assertEquals("LOAD", load.getString("type"));
        return load;
    }

    /** The receiver's media status, in answer to the request: the media, in the player state. */
    private void tell(RemoteMediaClient receiver, long requestId, String state, Object media) {
        receiver.onMessageReceived(CastContext.getSharedInstance(app).getSessionManager().getCurrentCastSession().getCastDevice(),
                receiver.getNamespace(), "{\"type\":\"MEDIA_STATUS\",\"requestId\":" + requestId
                        + ",\"status\":[{\"mediaSessionId\":1,\"playbackRate\":1,\"playerState\":\"" + state + "\",\"currentTime\":0,"
                        + "\"supportedMediaCommands\":15,\"volume\":{\"level\":1,\"muted\":false},\"media\":" + media + "}]}");
    }

    /** The player of the activity's view model, once it is ready and playing. */
    private static SimpleExoPlayer playing(ViewModelStoreOwner activity) {
        PlayerViewModel model = new ViewModelProvider(activity).get(PlayerViewModel.class);
        return await(() -> {
            SimpleExoPlayer p = model.getPlayerLiveData().getValue();
            return p != null && p.getPlaybackState() == Player.STATE_READY && p.getPlayWhenReady() ? p : null;
        });
    }

    /** The list of the bottom sheet in front, once it has its rows. */
    private static RecyclerView sheetList(int id) {
        return await(() -> {
            RecyclerView list = sheet(id) == null ? null : sheet(id).findViewById(id);
            return list != null && list.getChildCount() > 0 && list.getHeight() > 0 ? list : null;
        });
    }

    /**
     * The latest dialog showing that holds the view: a streaming player of a test before plays on in
     * this process, and once this test's player takes the stream it shows its simultaneous-watch
     * dialog, which may come after the sheet.
     */
    private static Dialog sheet(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** A streaming part's cell used again for another part shows that part alone: no rate word of the one before, and it takes taps. */
    @Test
    public void aStreamingPartsCellUsedAgainForAnotherPartDropsTheRateWordAndTheDimOfTheOneBefore() {
        SignedIn.INSTANCE.member(app, "100001");
        MainActivity main = (MainActivity) new StartHarness().start(StartHarness.intentFromProperties(app)).front;
        RecyclerView streaming = openDetail(main, 0).findViewById(com.galratix.app.digital.purchased.R.id.streaming_part_list);
        View cell = await(() -> streaming.getChildAt(0));
        StreamingViewHolder holder = (StreamingViewHolder) streaming.getChildViewHolder(cell);
        holder.bind(0, new StreamingBindingModel(1, 3000, "HD", false));
        holder.bind(1, new StreamingBindingModel(2, 1500, null, true));
        assertEquals(View.GONE, cell.findViewById(R.id.bitrate_text).getVisibility());
        assertTrue(cell.isEnabled());
    }
}
