/*
 * Plays a free sample movie in an ExoPlayer inside this fragment and sends a count-up request each
 * time a movie is started. The arguments bundle ("content_id", "guest_id", "url") flows through
 * onReload into start, which prepares the player and posts a message to LoadingHandler; the
 * handler then calls countUp only while a fragment is attached and no request is in flight. The
 * player is created in onStart and released in onStop on API 24 and up, or created in onResume and
 * released in onPause below that. The playback position saved on pause or release is restored by
 * resume. Mute state follows system volume broadcasts, and the fullscreen button switches
 * orientation together with the activity's bars.
 */
package com.galratix.app.vplayer.fragment.freevideo;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.connection.core.DmmApiError;
import com.galratix.app.connection.core.DmmListener;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.activity.MainActivity;
import com.galratix.app.vplayer.connection.freevideo.GetFreeCountUpConnection;
import com.galratix.app.vplayer.connection.freevideo.GetFreeCountUpParams;
import com.galratix.app.vplayer.entity.connection.freevideo.GetFreeCountUpEntity;
import com.galratix.app.vplayer.fragment.base.BaseListFragment;
import com.galratix.app.vplayer.receiver.SystemVolumeReceiver;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSourceFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import java.util.Map;

import okhttp3.OkHttpClient;

public class MovieFragment extends Fragment {

    /**
     * Tag under which the count-up request is started, and by which cancelConnection cancels it.
     */
    public static final String TAG_CONNECTION = "movie_connection";

    /**
     * The only message code LoadingHandler acts on; each one asks for a single count-up.
     */
    public static final int WHAT_NO_LOADING = 10;

    /**
     * True only when the fragment is created fresh. The first initializePlayer consumes it to load
     * the movie from the start; after recreation, onResume's resume path loads it instead, because
     * the new player is idle.
     */
    private boolean isNeedToReload;
    /**
     * Set in onPause when the movie was actually playing. resume uses it as playWhenReady and then
     * clears it, so a movie that was paused stays paused.
     */
    private boolean mIsPlayingBeforePause = false;
    /**
     * Limits automatic error recovery to one reload. It is cleared when playback reaches READY or
     * when changePlayMovie switches movies.
     */
    private boolean mIsReloadedOnError = false;

    /**
     * Playback position in milliseconds, taken in pause and releasePlayer; resume seeks back to
     * it.
     */
    private long mPosition;

    private GetFreeCountUpConnection<GetFreeCountUpEntity> mGetFreeCountUpConnection;

    /**
     * One handler per fragment instance; the fragment is attached to it in resume and detached
     * from it in pause.
     */
    private final LoadingHandler sLoadingHandler = new LoadingHandler();
    private AudioManager mAudioManager;
    private SystemVolumeReceiver systemVolumeReceiver;
    /**
     * Shared by the player and by every data source factory, so adaptive track selection sees the
     * measured download rate.
     */
    private final DefaultBandwidthMeter defaultBandwidthMeter = new DefaultBandwidthMeter();
    private SimpleExoPlayer player;
    private PlayerView playerView;
    private View rootPlayerControlView;
    private View muteButton;
    private View fullscreenButton;

    // エラーハンドリングのリスナー, リロード処理はメインスレッドで実行されること。(activity.runOnUiThread)
    private final AnalyticsListener playerEventListener = new AnalyticsListener() {

        @Override
        public void onTimelineChanged(final EventTime eventTime, final int reason) {
            // Makes each seek step one fifth of the movie. For example, a 100000 ms movie seeks in
            // 20000 ms steps, so five presses cross the whole movie.
            float incrementMs = (float) player.getDuration() / 5 ;
            playerView.setFastForwardIncrementMs((int) incrementMs);
            playerView.setRewindIncrementMs((int) incrementMs);
        }

        @Override
        public void onPlaybackStateChanged(@NonNull final EventTime eventTime, final int state) {
            if (state == Player.STATE_READY) {
                mIsReloadedOnError = false;
            }
        }

        @Override
        public void onPlayerError(@NonNull final EventTime eventTime, final ExoPlaybackException error) {
            AnalyticsListener.super.onPlayerError(eventTime, error);
            // Reloads from the current arguments without resetting the position, so playback
            // resumes near the point of failure; only once until playback gets ready again.
            if (!mIsReloadedOnError) {
                // The flag is set before reloading, so a second error during the reload does not
                // start another reload.
                mIsReloadedOnError = true;
                onReload(getArguments(), false);
            }
        }

    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Used by the mute button to read and set the music stream volume.
        mAudioManager = (AudioManager) requireActivity().getSystemService(Context.AUDIO_SERVICE);
        // 音量変更の検知 (ミュートボタンの操作用)
        systemVolumeReceiver = new SystemVolumeReceiver() {
            @Override
            public void onMuted() {
                muteButton.setSelected(true);
            }

            @Override
            public void onUnMuted() {
                muteButton.setSelected(false);
            }
        };
        // Registered on the activity for the fragment's whole life; onDestroy unregisters it. It
        // catches volume changes made outside the app, such as with the hardware keys.
        requireActivity().registerReceiver(
                systemVolumeReceiver,
                new IntentFilter("android.media.VOLUME_CHANGED_ACTION")
        );

        // A null saved state means a fresh start, so the movie must be loaded once from the
        // arguments.
        if (savedInstanceState == null) {
            isNeedToReload = true;
        } else {
            isNeedToReload = false;
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_movie, container, false);

        playerView = view.findViewById(R.id.player_view);
        rootPlayerControlView = view.findViewById(R.id.root_player_control_view);
        muteButton = view.findViewById(R.id.btn_mute);
        fullscreenButton = view.findViewById(R.id.btn_fullscreen);

        return view;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        // Attaches this fragment so count-up messages posted by start are processed.
        sLoadingHandler.resume(this);

        muteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                onClickMuteButton();
            }
        });

        fullscreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                onClickFullscreenButton();
            }
        });

    }


    @Override
    public void onStart() {
        super.onStart();
        // On API 24 and up the player lives from onStart to onStop, so it keeps existing while the
        // activity is visible but paused, for example in multi-window mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            initializePlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateSystemUi(requireContext().getResources().getConfiguration());  // UI状態更新

        // Also covers a player that was released while the fragment stayed started.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || player == null) {
            initializePlayer();
        }

        // A position of 0 with a prepared player means nothing was played yet, so there is
        // nothing to resume; an idle player has no movie loaded and needs one.
        if (mPosition != 0 || (player != null && player.getPlaybackState() == Player.STATE_IDLE)) {
            resume(this.getArguments());
        }

        // Attaches again after onPause detached the handler.
        sLoadingHandler.resume(this);
    }

    @Override
    public void onPause() {
        // isPlaying is false while buffering, so a pause during buffering leaves
        // mIsPlayingBeforePause false and resume will not autoplay.
        if(isPlaying()) {
            mIsPlayingBeforePause = true;
            pause();
        }

        // Detaches the fragment; messages that arrive while it is paused are dropped, not queued.
        sLoadingHandler.pause();

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            releasePlayer();
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            releasePlayer();
        }
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // enableButton checks this reference for null, so it stays harmless after the view is
        // gone.
        playerView = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Stops any count-up request still in flight so its callbacks do not fire after
        // destruction.
        cancelConnection();
        requireActivity().unregisterReceiver(systemVolumeReceiver);
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateSystemUi(newConfig);
    }

    /**
     * Stores the bundle as the arguments so later error reloads and resumes use the new movie, and
     * clears the error guard so the new movie gets its own retry.
     */
    public void changePlayMovie(Bundle bundle, boolean needPositionReset){
        this.setArguments(bundle);
        mIsReloadedOnError = false;
        onReload(bundle, needPositionReset);
    }

    /**
     * Reads the three keys from the bundle; a null bundle does nothing.
     */
    private void onReload(final Bundle bundle, final boolean needPositionReset) {
        if (bundle != null) {
            String contentID = bundle.getString("content_id");
            String guestId = bundle.getString("guest_id");
            String movieUrl = bundle.getString("url");
            start(movieUrl, contentID, guestId, needPositionReset);
        }
    }

    /**
     * Toggles between volume 0 and volume 1, the lowest nonzero step, so unmuting does not bring
     * back the earlier level. Flag 0 shows no system volume UI.
     */
    private void onClickMuteButton(){
        if(mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC) > 0){
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
            muteButton.setSelected(true);
        }else{
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 1, 0);
            muteButton.setSelected(false);
        }
    }

    /**
     * Decides the direction from the current orientation. Without a context, as when the fragment
     * is detached, it does nothing.
     */
    private void onClickFullscreenButton(){

        final Context context = getContext();
        if (context == null) {
            return;
        }

        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            this.setOrientationLandscape();
            hideSystemUi();
        } else {
            this.setOrientationPortrait();
            showSystemUi();
        }
    }

    // rootPlayerControlViewの座標を [left, top, right, bottom] の順で返す
    public float[] getControllerPoint() {
        // getX and getY are relative to the parent view, so all four values are in the parent's
        // coordinates. Before the view exists, all four stay 0.
        float[] array = new float[4];

        if (rootPlayerControlView == null) {
            return array;
        }

        array[0] = rootPlayerControlView.getX();
        array[1] = rootPlayerControlView.getY();
        array[2] = array[0] + rootPlayerControlView.getWidth();
        array[3] = array[1] + rootPlayerControlView.getHeight();

        return array;
    }

    /**
     * Shows or hides the playback controller on the UI thread, and also turns its use on or off so
     * that taps cannot bring it back while it is disabled.
     */
    public void enableButton(final boolean enable) {

        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(playerView != null) {
                    if(enable) {
                        playerView.setUseController(true);
                        playerView.showController();
                    } else {
                        playerView.setUseController(false);
                        playerView.hideController();
                    }
                }
            }
        });

    }


    /**
     * Casts assume the parent is FreeVideoFragment and the host is MainActivity. It restores the
     * toolbar, notice, banner and bottom tabs that setOrientationLandscape hides.
     */
    public void setOrientationPortrait(){
        if (getParentFragment() == null || getParentFragment().getActivity() == null) {
            return;
        }
        FreeVideoFragment fragment = (FreeVideoFragment)getParentFragment();
        MainActivity activity = (MainActivity) getActivity();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        fragment.setOrientationPortrait();
        activity.getToolbarController().setToolBarVisibility(View.VISIBLE);
        activity.findViewById(R.id.advance_notice_layout).setVisibility(View.VISIBLE);
        activity.setAdvanceBanner();
        activity.findViewById(R.id.bottom_tab).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.bottom_tab_divider).setVisibility(View.VISIBLE);
    }

    /**
     * Locks landscape and hides the activity's bars so the player can fill the screen.
     */
    public void setOrientationLandscape(){
        if (getParentFragment() == null || getActivity() == null) {
            return;
        }
        FreeVideoFragment fragment = (FreeVideoFragment)getParentFragment();
        MainActivity activity = ((MainActivity) getActivity());
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        fragment.setOrientationLandscape();
        activity.getToolbarController().setToolBarVisibility(View.GONE);
        activity.findViewById(R.id.advance_notice_layout).setVisibility(View.GONE);
        activity.findViewById(R.id.bottom_tab).setVisibility(View.GONE);
        activity.findViewById(R.id.bottom_tab_divider).setVisibility(View.GONE);
    }

    /**
     * Hides the status and navigation bars in sticky immersive mode, so a swipe shows them only
     * for a moment; the layout flags keep the content from resizing as they appear.
     */
    private void hideSystemUi() {
        playerView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                        | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        );
    }

    /**
     * Clears the hide flags and leaves only the stable-layout flag, which brings both bars back.
     */
    public void showSystemUi() {
        playerView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        );
    }

    /**
     * Called from onResume and onConfigurationChanged, so the bars follow the orientation even
     * when the system rotates the screen.
     */
    private void updateSystemUi(@NonNull Configuration configuration) {
        if(configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) { // fullscreen
            hideSystemUi();
        } else {
            showSystemUi();
        }
    }

    /**
     * A track selector is built on every call, but only a newly built player uses it.
     * playWhenReady is set false so nothing plays until start or resume decides.
     */
    private void initializePlayer() {
        ExoTrackSelection.Factory videoTrackSelectionFactory
                = new AdaptiveTrackSelection.Factory();
        TrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);

        if( player == null ) {
            player = new SimpleExoPlayer.Builder(getContext()).setTrackSelector(trackSelector)
                    .setBandwidthMeter(defaultBandwidthMeter).build();
            player.addAnalyticsListener(playerEventListener);
        }
        player.setPlayWhenReady(false);
        if( playerView != null ) {
            playerView.setPlayer(player);
        }
        if (isNeedToReload) {
            isNeedToReload = false;
            onReload(getArguments(), true);
        }
    }

    /**
     * Saves the position before release so resume can seek back to it. The listener is removed
     * first so the release cannot trigger an error reload.
     */
    private void releasePlayer() {

        if (player != null) {
            mPosition = player.getCurrentPosition();
            player.removeAnalyticsListener(playerEventListener);
            player.release();
            player = null;
        }

        if (playerView != null) {
            playerView.setPlayer(null);
        }

    }

    /**
     * A new OkHttpClient is created for each source. DefaultDataSourceFactory passes http(s) URIs
     * to the OkHttp factory and handles other schemes itself.
     */
    private MediaSource buildMediaSource(Uri uri) {
        OkHttpClient httpClient = new OkHttpClient();
        OkHttpDataSourceFactory mediaDataSourceFactory = new OkHttpDataSourceFactory(httpClient,
                DmmCommonUtil.getUserAgent("DMMPLAY", requireContext()), defaultBandwidthMeter);
        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(
                requireContext().getApplicationContext()
                ,defaultBandwidthMeter, mediaDataSourceFactory );
        // For example, ".../sample.mp4" is played as a progressive file, while ".../index.m3u8" or
        // any other ending is treated as an HLS stream.
        if (uri.toString().endsWith(".mp4")){
            return  new ProgressiveMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(uri);
        }else{
            return new HlsMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(uri);
        }
    }

    /**
     * Runs on the UI thread because the player is used on that thread. If no player exists yet,
     * nothing happens, and no count-up is sent either.
     */
    private void start(final String url, final String contentId, final String guestId, final boolean needPositionReset) {

        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (player != null) {

                    // Only the two ids go into the message; countUp does not need the URL.
                    Bundle bundle = new Bundle();
                    bundle.putString("content_id", contentId);
                    bundle.putString("guest_id", guestId);

                    final Message message = sLoadingHandler.obtainMessage(WHAT_NO_LOADING, 0, 0, bundle);
                    sLoadingHandler.sendMessage(message);

                    MediaSource mediaSource = buildMediaSource(Uri.parse(url));
                    // needPositionReset true starts from 0; false keeps the current position,
                    // which the error reload relies on. resetState false keeps the player's other
                    // state.
                    player.prepare(mediaSource, needPositionReset, false);
                    player.setPlayWhenReady(true);
                }
            }
        });

    }

    /**
     * runOnUiThread runs at once when already on the UI thread, so when onPause calls it the
     * position is saved before a release that follows.
     */
    private void pause() {


        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (player != null) {
                    player.setPlayWhenReady(false);
                    mPosition = player.getCurrentPosition();
                }
            }
        });
    }
    /**
     * Prepares the same URL again, seeks to the saved position, and plays only if the movie was
     * playing before the pause. No count-up is sent on a resume.
     */
    private void resume(Bundle bundle) {

        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        if(bundle == null) {
            return;
        }
        final String url = bundle.getString("url");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (player != null) {

                    MediaSource mediaSource = buildMediaSource(Uri.parse(url));
                    player.prepare(mediaSource, false, false);
                    player.seekTo(mPosition);
                    player.setPlayWhenReady(mIsPlayingBeforePause);
                    mIsPlayingBeforePause = false;
                }
            }
        });

    }

    /**
     * True only when playback is requested and the player is ready; a buffering or ended player
     * counts as not playing.
     */
    public boolean isPlaying() {
        return (player != null) && (player.getPlayWhenReady())
                && (player.getPlaybackState() == Player.STATE_READY);
    }

    protected void cancelConnection() {
        if (mGetFreeCountUpConnection != null) {
            mGetFreeCountUpConnection.cancelAll(TAG_CONNECTION);
        }
    }

    /**
     * Every early return and every outcome of the request clears loading, so the handler accepts
     * the next count-up message.
     */
    private void countUp(Bundle bundle){
        String contentId = bundle.getString("content_id");
        String guestId = bundle.getString("guest_id");

        final FragmentActivity activity = getActivity();
        if (activity == null) {
            sLoadingHandler.loading = false;
            return;
        }


        // Without a guest id no request is made.
        if (guestId == null || guestId.isEmpty()) {
            sLoadingHandler.loading = false;
            return;
        }

        final Map parameter = GetFreeCountUpParams.getProxyParameter(contentId, guestId);
        mGetFreeCountUpConnection = new GetFreeCountUpConnection<GetFreeCountUpEntity>(activity, parameter, GetFreeCountUpEntity.class, new DmmListener<GetFreeCountUpEntity>() {
            @Override
            public void onResponse(GetFreeCountUpEntity getFreeCountUpEntity) {
                sLoadingHandler.loading = false;
            }

            @Override
            public void onErrorResponse(DmmApiError dmmApiError) {
                sLoadingHandler.loading = false;
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                sLoadingHandler.loading = false;
            }
        });
        // Starts the request under TAG_CONNECTION, so cancelConnection can find it.
        mGetFreeCountUpConnection.connection(TAG_CONNECTION);

    }


    /**
     * 無料サンプル動画のカウントアップ
     */
    protected static class LoadingHandler extends BaseListFragment.BaseLoadingHandler {

        /**
         * The fragment receiving count-ups; it is null while paused, and processMessage then drops
         * messages.
         */
        protected MovieFragment sFragment;

        /**
         * Synchronized with pause so the fragment reference and the base state change together.
         */
        public final synchronized void resume(final MovieFragment fragment) {
            sFragment = fragment;
            super.resume();
        }

        @Override
        public final synchronized void pause() {
            sFragment = null;
            super.pause();
        }

        @Override
        public final boolean isEmpty() {
            return (sFragment == null);
        }

        @Override
        protected final void processMessage(final Message msg) {
            // Drops the message when no fragment is attached or a count-up is still in flight, so
            // starting again before a reply arrives sends no second request.
            if (sFragment == null || loading) {
                return;
            }
            switch (msg.what) {
                case WHAT_NO_LOADING:
                    // instanceof is already false for null, so this check only lets a Bundle
                    // through.
                    if (msg.obj != null && (msg.obj instanceof Bundle)) {
                        // Set before the request, and cleared by countUp on every exit.
                        loading = true;
                        sFragment.countUp((Bundle) msg.obj);
                    }
                    break;
                default:
                    // なにもしない
            }
        }

    }

}
