/*
 * Runs a video playback screen. onCreate inflates the layout and puts a lazily built VosVideoView
 * behind the other children of the root layout. It also registers this activity as the view's
 * prepared, completion and error listener, plus a buffering listener that toggles a wait icon.
 * onResume loads the intent's data URI. onPrepared then attaches a newly built media controller,
 * applies full-screen settings and seeks back to any pending position. One MediaResumingPosition
 * field carries that position through onPause, onSaveInstanceState and onRestoreInstanceState
 * until onPrepared consumes it, and passcode-lock hooks run in onStart, onStop and
 * onActivityResult.
 */
package com.galratix.app.player.mobile.onstream.activity.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;

import com.galratix.app.player.R;
import com.galratix.app.player.chromecast.ChromecastManager;
import com.galratix.app.player.chromecast.callback.RemoconDislpayCallback;
import com.galratix.app.player.common.factory.PlayerDialogFactory;
import com.galratix.app.player.mobile.onstream.parts.ErrorCodeDlgStation;
import com.galratix.app.player.mobile.onstream.parts.VideoAssets;
import com.galratix.app.player.mobile.onstream.parts.VoosErrorFormatter;
import com.galratix.app.player.mobile.onstream.parts.VosMediaPlayer;
import com.galratix.app.player.mobile.onstream.parts.VosVideoView;
import com.galratix.app.player.mobile.utility.DeviceUtil;
import com.galratix.app.player.mobile.utility.PlayerSettingUtil;
import com.galratix.app.util.PasscodeLockUtil;

import jp.co.ixnerex.drm.android.video.MediaController_withFullScreenModel;
import jp.co.ixnerex.drm.android.video.MediaResumingPosition;
import jp.co.ixnerex.drm.android.video.view.FullScreenModel;
import jp.co.ixnerex.toolbox.net.TbConnectivityManager;
import jp.co.ixnerex.toolbox.util.TbLog;

/**
 * 再生Activityの基本クラスです。
 **/
@SuppressWarnings("ucd")
public class BasicPlayerActivity extends FragmentActivity implements
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    private final TbLog mLog = TbLog.from(this);
    private final Handler mHandler = new Handler();;
    private VosVideoView mVideoView;
    private MediaController mMediaController;
    /**
     * Pending resume position. It starts as a newly constructed instance rather than null, so the
     * first onPrepared still calls restoreTo on it. Null means no pending position, in which case
     * the live position is read from the view.
     */
    private MediaResumingPosition mResumingPos = new MediaResumingPosition();
    private View mWaitIcon = null;

    /**
     * Finishes this screen when the cast remote-control display is shown, and ignores return
     * presses from it.
     */
    private final RemoconDislpayCallback remoconDislpayCallback = new RemoconDislpayCallback() {
        @Override
        public void display() {
            finish();
        }

        @Override
        public void pressedReturn() {}
    };

    /**
     * @return Pause時の再生位置。未設定の場合はNull
     */
    @Nullable
    protected MediaResumingPosition getResumingPositionOrNull() {
        return mResumingPos;
    }

    /**
     * Pause時の再生位置を設定する。
     */
    protected void setResumingPosition(final MediaResumingPosition pos) {
        this.mResumingPos = pos;
    }

    /**
     * @see com.galratix.app.player.mobile.onstream.activity.base.BasicPlayerActivity#getResumingPositionOrNull()
     */
    protected void restoreResumingPositionToVideoView() {
        final MediaResumingPosition media = getResumingPositionOrNull();
        if (media != null) {
            // Clearing the field only on success lets later saves read the live position from the
            // view. On failure the pending position is kept and a warning is logged.
            final boolean result = media.restoreTo(getApplicationContext(),
                    getMediaPlayerControl(), getWidgetMediaController());
            if (result) {
                setResumingPosition(null);
            } else {
                mLog.w("failed to restore");
            }
        }
    }

    /**
     * @see com.galratix.app.player.mobile.onstream.activity.base.BasicPlayerActivity#getResumingPositionOrNull()
     * @see MediaResumingPosition#from(MediaController.MediaPlayerControl)
     */
    protected MediaResumingPosition getResumingPositionOrFromVideoView() {
        final MediaResumingPosition pos = getResumingPositionOrNull();
        // A pending position that was not yet restored, for example one set in onPause or
        // onRestoreInstanceState, wins over the view's current position, so it is what gets saved
        // again.
        return pos != null ? pos : MediaResumingPosition
                .from(getMediaPlayerControl());
    }

    /**
     * @return W.V製MediaControllerを取得
     */
    public MediaController getWidgetMediaController() {
        // Built lazily; onPrepared nulls the field first, so each prepare gets its own controller
        // instance.
        if (mMediaController == null) {
            mMediaController = new MediaController_withFullScreenModel(
                    getContext());
        }
        return mMediaController;
    }

    protected MediaController.MediaPlayerControl getMediaPlayerControl() {
        return getVideoView().getMediaPlayerControl();
    }

    private VosVideoView getVideoView() {
        if (mVideoView == null) {
            mVideoView = new VosVideoView(getContext());
        }
        return mVideoView;
    }

    private View setupVideoView() {
        final VosVideoView videoView = getVideoView();
        videoView.setOnPreparedListener(this);
        videoView.setOnCompletionListener(this);
        videoView.setOnErrorListener(this);
        final VosMediaPlayer player = videoView.getMediaPlayer();
        player.setOnBufferingListener(mBufferingListener);
        return videoView;
    }

    /** {@inheritDoc} */
    @Override
    public void onPrepared(final MediaPlayer mp) {
        // Dropping the cached controller makes every getWidgetMediaController call below return
        // one new instance for this prepare.
        mMediaController = null;
        final VosVideoView videoView = getVideoView();
        videoView.setMediaController(getWidgetMediaController());
        VideoAssets.setup(this, videoView.getMediaPlayer().getRawPlayer(), getWidgetMediaController(),
                getMediaPlayerControl());
        // Applies the stored full-screen preference to the controller before it is shown.
        final PlayerSettingUtil util = new PlayerSettingUtil(this);
        ((FullScreenModel) getWidgetMediaController()).setFullScreenMode(util
                .isFullScreen());
        getWidgetMediaController().show();
        // The position is cleared even when restoreTo failed, so a failed restore is not retried
        // and later saves read the view instead.
        restoreResumingPositionToVideoView();
        setResumingPosition(null);
        // The device check runs after the preference was applied and forces the controller out of
        // full-screen mode.
        if(DeviceUtil.isFullScreenModeToChange()){
            ((FullScreenModel) getWidgetMediaController()).setFullScreenMode(false);
        }
    }

    /** {@inheritDoc} */
    @Override
    public void onCompletion(final MediaPlayer mp) {
        finish();
    }

    /** {@inheritDoc} */
    @Override
    public boolean onError(final MediaPlayer mp, final int what, final int extra) {
        // The error is always reported as handled by returning true.
        final boolean success = true;

        // A network source with no connectivity gets the fixed dialog id, which onCreateDialog
        // resolves. Otherwise, the SDK code is formatted by VoosErrorFormatter and shown through
        // ErrorCodeDlgStation.
        if (isInternetVideoSource()
                && !TbConnectivityManager.isConnected(getApplicationContext())) {
            showDialog(4321021);
        } else {
            ErrorCodeDlgStation.showDialog(this, VoosErrorFormatter.apply(what));
        }

        return success;
    }

    @Nullable
    private Uri getVideoSourceUri() {
        return getIntent().getData();
    }

    private boolean isInternetVideoSource() {
        final Uri uri = getVideoSourceUri();
        // Any scheme other than "file" counts as internet, including a null scheme, because
        // "file".equals(null) is false. A missing URI does not count.
        return uri != null && !"file".equals(uri.getScheme());
    }

    /**
     * @return コンテンツ単位の一意な値
     */
    @Nullable
    protected String getPackageUrnOrNull() {
        return getPackageUrnOrNull(getVideoSourceUri());
    }

    @Nullable
    private static String getPackageUrnOrNull(@Nullable final Uri content) {
        if (content == null)
            return null;

        final String ssp = content.getSchemeSpecificPart();
        final String au = content.getAuthority();
        if (TextUtils.isEmpty(au) || TextUtils.isEmpty(ssp))
            return content.toString();

        return ssp.replace(au, "_");
    }

    /**
     * A request to show is downgraded to hide unless the player is already playing, while a hide
     * request is always honoured. This must run after onCreate has set mWaitIcon.
     */
    protected void showWaitIcon(boolean showing) {
        if (showing) {
            showing = getMediaPlayerControl().isPlaying();
        }
        mWaitIcon.setVisibility(showing ? View.VISIBLE : View.GONE);
    }

    /**
     * Audio and video buffering are handled the same way; the media argument is ignored.
     */
    private final VosMediaPlayer.OnBufferingListener mBufferingListener = new VosMediaPlayer.OnBufferingListener() {
        @Override
        public void onStartBuffering(final Media media) {
            showWaitIcon(true);
        }

        @Override
        public void onStopBuffering(final Media media) {
            showWaitIcon(false);
        }
    };

    /**
     * Returns the activity itself; used as the context when the view and controller are
     * constructed.
     */
    protected Context getContext() {
        return this;
    }

    /**
     * Chromecastのリモコン表示コールバックを設定する
     */
    private void initChromecast() {
        ChromecastManager.getInstance().setRemoconDislpayCallback(remoconDislpayCallback);
    }

    /** {@inheritDoc} */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        mLog.i("onCreate");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.onstream_player);
        final ViewGroup rootLayout = (ViewGroup) findViewById(R.id.rootLayout);
        // Index 0 puts the video view first among the root's children, so the views from the
        // layout, such as the wait icon, draw above it.
        rootLayout
                .addView(setupVideoView(), 0);

        mWaitIcon = findViewById(R.id.pbBuffer);
        initChromecast();
    }

    /** {@inheritDoc} */
    @Override
    protected void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Loads the position from the bundle. It is applied in onPrepared after onResume sets the
        // URI again.
        setResumingPosition(MediaResumingPosition.from(savedInstanceState));
    }

    /** {@inheritDoc} */
    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        // Writes either the pending position or the view's current one before the superclass saves
        // its state.
        getResumingPositionOrFromVideoView().saveTo(outState);

        super.onSaveInstanceState(outState);
    }

    /** {@inheritDoc} */
    @Override
    protected void onPause() {
        // Captures the position before pausing, so the reload in onResume can seek back to it in
        // onPrepared.
        setResumingPosition(getResumingPositionOrFromVideoView());
        getMediaPlayerControl().pause();
        super.onPause();
    }

    /** {@inheritDoc} */
    @Override
    protected void onResume() {
        super.onResume();
        // Every resume reloads the source. The wait icon only appears if playback is already
        // running.
        getVideoView().setVideoURI(getVideoSourceUri());
        showWaitIcon(true);
    }

    /** {@inheritDoc} */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        mLog.d("onConfigurationChanged(): orientation=" + newConfig.orientation);

        final MediaController c = getWidgetMediaController();
        // A controller that was visible is hidden across the configuration change and shown again
        // 200 ms later on mHandler.
        final boolean restoreVisibility = c != null && c.isShowing();

        if (restoreVisibility) {
            c.hide();
        }

        super.onConfigurationChanged(newConfig);

        if (restoreVisibility) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    final MediaController c = getWidgetMediaController();
                    if (c != null) {
                        c.show();
                    }
                }
            }, 200);
        }
    }

    @Override
    protected Dialog onCreateDialog(final int id) {
        // Tries PlayerDialogFactory first, then ErrorCodeDlgStation, then the framework; a null
        // result passes the id to the next one.
        Dialog d = new PlayerDialogFactory(this).createDialog(id);
        if (d == null) {
            d = new ErrorCodeDlgStation(this).createDialog(id);
            if (d == null) {
                d = super.onCreateDialog(id);
            }
        }
        return d;
    }

    /** {@inheritDoc} */
    @Override
    protected void onStart() {
        // The passcode lock is checked when the screen comes to the foreground, and marked in
        // onStop when it leaves.
        passLockForeground();
        super.onStart();
    }

    /** {@inheritDoc} */
    @Override
    protected void onStop() {
        passLockBackground();
        super.onStop();
    }

    @Override
    public boolean dispatchKeyEvent(final KeyEvent event) {
        // A navigation-bar back press finishes the screen, but the event is still dispatched
        // normally.
        if (DeviceUtil.isNavigationBarBack(this.getApplicationContext(),
                findViewById(R.id.rootLayout), event)) {
            this.finish();
        }

        return super.dispatchKeyEvent(event);
    }

    protected void passLockForeground() {
        PasscodeLockUtil.passLockForeground(this,
                getString(R.string.msg_passcode_cancel),
                10);
    }

    protected void passLockBackground() {
        PasscodeLockUtil.passLockBackground(getApplicationContext());
    }

    @Override
    protected void onActivityResult(final int requestCode,
            final int resultCode, final Intent data) {
        // Every result is forwarded to PasscodeLockUtil instead of the superclass.
        PasscodeLockUtil.passcodeActivityResult(getApplicationContext(),
                requestCode, resultCode);
    }
}
