/*
 * Plays one media source through a voOSBasePlayer engine that renders into a VideoSurfaceView,
 * with an Android MediaController for transport controls. onCreate takes the source from the
 * launching intent's data URI, but the engine is only built and started in surfaceCreated, and it
 * is torn down when the surface is destroyed, on back, on play completion or on destroy. Engine
 * callbacks arrive in onEvent, which toggles the buffering icon, forwards video size changes,
 * sends listed error codes to onError, and posts UI work onto mHandler. The mControl adapter maps
 * MediaController calls onto the engine and shares the mIsPaused flag with releasePlayer.
 */
package com.galratix.app.player.mobile.onstream.parts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.galratix.app.player.R;
import com.visualon.OSMPBasePlayer.voOSBasePlayer;
import com.visualon.OSMPUtils.voLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Implements both engine listener interfaces so that, once setupParameters registers this
 * activity, the engine calls back into onEvent and onRequest.
 */
public class PlayerSink extends FragmentActivity implements SurfaceHolder.Callback,
        voOSBasePlayer.onEventListener, voOSBasePlayer.onRequestListener {

    private static final String TAG = "@@@OSMP+PlayerSink";

    private VideoSurfaceView mSurfaceView;
    private SurfaceHolder   mSurfaceHolder;
    /**
     * Either the part of the URI path from "/mnt/" onward or the whole URI string; it stays null
     * when the intent has no data, and then surfaceCreated never builds a player.
     */
    private String mstrVideoPath;

    /**
     * Assigned in initPlayer and set back to null only by releasePlayer; most methods treat null
     * as no playback in progress.
     */
    protected voOSBasePlayer mPlayer = null;
    private  ProgressBar mWaitIcon = null;

    /**
     * Set only by mControl.pause and cleared by mControl.start and releasePlayer, so it reflects
     * only pauses made through this class.
     */
    private boolean mIsPaused = false;

    //original video size
    private int mVideoWidth = 0;
    /**
     * Written on the engine's size-change event and read later by a posted runnable, which
     * therefore uses whatever values are current when it runs.
     */
    private int mVideoHeight = 0;

    /**
     * Counts chunk download warnings and is never reset in this class; passing 60 only adds a log
     * line.
     */
    private int m_nDownloadErrorTimes = 0;

    // If true, the start info is restored once the initial seek completes.
    private boolean mRestoreStartInfoOnSeekComplete = false;

    /**
     * Created with the activity, so posted work runs on the looper of the thread that built it;
     * used to move seek-complete, play-complete and size-change handling and the delayed
     * controller restore off the engine callback.
     */
    private final Handler mHandler = new Handler();
    /**
     * Hooks a subclass may set: the completion listener is called with a null player, and the
     * error listener's return value decides whether the activity finishes.
     */
    protected MediaPlayer.OnCompletionListener mCompletionListener = null;
    protected MediaPlayer.OnErrorListener mErrorListener = null;

    /**
     * Null until resetMediaController runs from playVideo or onPrepared; isInPlaybackState
     * requires it.
     */
    private MediaController mMediaController = null;

    protected void showWaitIcon(boolean show) {
        // mWaitIcon is assigned in onCreate, so this must not run before onCreate has set the
        // content view.
        mWaitIcon.setVisibility(show? View.VISIBLE:View.GONE);
    }

    protected boolean isPlayerPaused() {
        return mIsPaused;
    }

    protected String getPackageUrnOrNull() {
        // Returns null when there is no source; returns the source itself when it was trimmed to
        // "/mnt/" or did not come from the intent data.
        if (TextUtils.isEmpty(mstrVideoPath)) {
            return null;
        }
        Uri intentDataUri = getIntent().getData();
        if (intentDataUri == null || !intentDataUri.toString().equals(mstrVideoPath)) {
            return mstrVideoPath;
        }
        // Create fallback replacement URN.
        String scheme = intentDataUri.getSchemeSpecificPart();
        String authority = intentDataUri.getAuthority();
        if (authority == null || scheme == null) {
            return mstrVideoPath;
        }
        return scheme.replace(authority, "_");
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        voLog.v(TAG, "Player onCreate");
        // Keeps the screen on while this activity's window is visible during playback.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        );
        setContentView(R.layout.onstream_player);
        Uri uri = getIntent().getData();
        if (uri != null) {
            mstrVideoPath = uri.getPath();
            int index = mstrVideoPath.indexOf("/mnt/");
            if (index != -1) {
                mstrVideoPath = mstrVideoPath.subSequence(index, mstrVideoPath.length()).toString();
            } else {
                mstrVideoPath = uri.toString();
            }
            voLog.v(TAG, "Source URI: %s", mstrVideoPath);
        }

        mSurfaceView = new VideoSurfaceView(this);
        RelativeLayout layoutGroup = (RelativeLayout) findViewById(R.id.rootLayout);
        // Inserted at index 0 so the surface is drawn beneath the other children of rootLayout,
        // such as the buffering icon.
        layoutGroup.addView(mSurfaceView, 0);

        mSurfaceHolder = mSurfaceView.getHolder();
        // Registering the callback is what starts playback: surfaceCreated builds the player once
        // the surface exists.
        mSurfaceHolder.addCallback(this);

        mSurfaceHolder.setFormat(PixelFormat.RGBA_8888);
        mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_NORMAL);

        mWaitIcon = (ProgressBar) findViewById(R.id.pbBuffer);
        voLog.v(TAG, "Video source is %s", mstrVideoPath);
        mWaitIcon.setVisibility(View.GONE);

        // Copies the asset into the app data directory before any surface exists, because
        // setupParameters hands the engine that file's path; a missing asset throws and ends
        // onCreate.
        copyfile(this, "cap.xml", "cap.xml");
    }

    /**
     * initialize player, set surface and register the event listener.
     */
    private boolean initPlayer() {
        // On a nonzero Init result, onError may finish the activity, and the false return stops
        // surfaceCreated from calling playVideo.
        boolean res = false;
        mPlayer  = new voOSBasePlayer();
        mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_NORMAL);
        // Uses the same base directory as copyfile and setupParameters, so all engine file paths
        // resolve under getUserPath.
        String licPath = getUserPath(this) + "/lib/";
        int nRet = mPlayer.Init(this, licPath, null, 0, 0, 0);
        if (nRet == 0) {
            // create successfully
            voLog.v(TAG, "MediaPlayer is created.");
            setupParameters();

            res = true;
        }
        else
            onError(mPlayer, nRet, 0);

        return res;
    }

    private void setupParameters() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Passes the full display size in pixels, not the surface size.
        mPlayer.SetDisplaySize(dm.widthPixels, dm.heightPixels);
        mPlayer.SetView(mSurfaceView);
        // From here on, engine events reach onEvent and requests reach onRequest.
        mPlayer.setEventListener(this);
        mPlayer.setRequestListener(this);

        final int MAX_DECODER_SPECIFIC_SIZE = 32 * 1024;

        // Fills at most 32 KB from the asset; a read failure becomes an unchecked exception, so a
        // missing asset ends initialisation with a crash rather than an onError call.
        byte[] decSpecData = new byte[MAX_DECODER_SPECIFIC_SIZE];
        try {
            InputStream is = getAssets().open("voVidDec.dat");
            is.read(decSpecData);
            is.close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        mPlayer.SetParam(43, decSpecData);

        // DRM library and its entry function
        mPlayer.SetParam(50331649, "voDRM");
        mPlayer.SetParam(50331650, "voGetDRMAPI");

        mPlayer.SetParam(8, 0);
        //cap.xml is copied to the app data folder; it lists the supported streaming formats for playback.
        String userPath = getUserPath(this);
        String strCap = userPath + "/cap.xml";
        mPlayer.SetParam(50331660, strCap);
        mPlayer.SetParam(42, 1);
    }

    /**
     * Open a new URI for playing.
     * @param path the source to play
     */
    private void playVideo(String path) {
        // Open the source to be played, then run it.
        int nSourceFlag = 17;

        int nRet = 0;
        // Open must succeed before Run; a nonzero result from either goes to onError and the wait
        // icon is not shown.
        nRet = mPlayer.Open(path, nSourceFlag , 0,0,0);
        if (nRet == 0) {
            voLog.v(TAG, "MediaPlayer is Opened.");
            nRet = mPlayer.Run();
            if (nRet == 0) {
                voLog.v(TAG, "MediaPlayer is running.");
                PlayerStartInfo startInfo =
                    getPlayerStartInfo();
                // The default getPlayerStartInfo returns position 0, so unless a subclass
                // overrides it playback starts from the beginning and the controller is built
                // here. With a position of 45000 the first seek goes to 1000, and onPrepared later
                // seeks to 45000; with 500 it seeks straight to 500.
                if (startInfo.position > 0
                        && startInfo.position < mPlayer.GetDuration()) {
                    // Marks this seek as the restore seek, so only its completion event triggers
                    // onPrepared.
                    mRestoreStartInfoOnSeekComplete = true;
                    mPlayer.SetPos(Math.min(1000, startInfo.position));
                } else {
                    resetMediaController(); // We restore from the start.
                }
                showWaitIcon(true);
            }
            else
                onError(mPlayer, nRet, 0);
        }
        else
            onError(mPlayer, nRet, 0);
    }



    /**
     * called on VOOSMP_CB_SeekComplete. To restore start info and
     * show the media control.
     */
    private void onPrepared() {
        // Runs from a posted runnable, so the player may have been released between the seek event
        // and now.
        if (mPlayer == null) {
            return;
        }
        // Calls getPlayerStartInfo again, so an override must return the same values on both calls
        // for the restore to match playVideo.
        PlayerStartInfo startInfo = getPlayerStartInfo();
        if (startInfo.position > 0
                && startInfo.position < mPlayer.GetDuration()) {
            mPlayer.SetPos(startInfo.position);
        }
        if (startInfo.isPaused) {
            // Pausing through mControl keeps mIsPaused in step with the engine.
            mControl.pause();
        }
        // Replacing the controller hides any previous one first. A paused start then shows the new
        // controller with no timeout; a playing start shows it with the default timeout only when
        // a position was restored.
        resetMediaController();
        if (startInfo.isPaused) {
            mMediaController.show(0);
        } else if (startInfo.position > 0) {
            mMediaController.show();
        }
        showWaitIcon(!startInfo.isPaused);
    }


    /**
     * If the player is seeking due to restore start info, that is on start.
     */
    private void onSeekComplete() {
        // Cleared before posting, so later user seeks through mControl.seekTo do not rerun
        // onPrepared.
        if (mRestoreStartInfoOnSeekComplete) {
            mRestoreStartInfoOnSeekComplete = false;
            // Posted because the seek event arrives through the engine callback, while onPrepared
            // touches views.
            mHandler.post(
                    new Runnable() {
                        public void run() {
                            onPrepared();
                        }
                    }

            );
        }
    }

    /**
     * Subclasses override this to resume at a position or in a paused state.
     */
    protected PlayerStartInfo getPlayerStartInfo() {
        return new PlayerStartInfo();
    }


    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        voLog.i(TAG, "Surface Changed: format=" + format
                + ", w=" + w + ", h=" +h);
        // Only informs an existing player; a surface change never creates one.
        if (mPlayer != null){
            mPlayer.SetParam(4135,1);
        }

    }

    public void surfaceCreated(SurfaceHolder holder) {
        voLog.i(TAG, "surfaceCreated: mPlayer!=null is " + (mPlayer!=null));
        // When a player already exists, the view is handed to it again and the controls are shown,
        // with no reopen or replay.
        if (mPlayer != null) {
            mPlayer.SetParam(51, mSurfaceView);
            voLog.i(TAG, "SetParam(VOOSMP_PID_VIEW_ACTIVE(51 0x33), m_svMain)");
            showMediaController(true);
            return;
        }
        // Blank or whitespace-only paths are skipped, leaving an empty activity with no player.
        if (mstrVideoPath != null
                && mstrVideoPath.trim().length() > 0) {
            if (initPlayer()) {
                playVideo(mstrVideoPath);
            }
        }
    }

    public void surfaceDestroyed(SurfaceHolder holder) {
        voLog.i(TAG, "Surface Destroyed");
        // Because the player is fully released here, a new surface later builds a new player,
        // which starts from getPlayerStartInfo rather than the previous position.
        showMediaController(false);
        releasePlayer();
    }

    public void releasePlayer() {
        // Safe to call repeatedly: once mPlayer is null, only the pause flag is reset.
        mIsPaused = false;
        if (mPlayer != null) {
            // Stop, Close and Uninit undo Run, Open and Init in reverse order.
            mPlayer.Stop();
            mPlayer.Close();
            mPlayer.Uninit();
            mPlayer = null;
            voLog.v(TAG, "MediaPlayer release.");
        }
    }

    @Override
    protected void onDestroy() {
        releasePlayer();
        super.onDestroy();
        voLog.v(TAG, "Player onDestroy Completed!");
    }

    @Override
    protected void onPause()    {
        super.onPause();
        voLog.v(TAG, "Player onPause");
        // Goes through mControl so the pause flag and the controller stay in step with the engine.
        if (mPlayer != null) {
            mControl.pause();
            voLog.v(TAG, "Player pause");
        }
    }

    @Override
    protected void onRestart() {
        voLog.v(TAG, "Player onRestart");
        super.onRestart();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN toggles the controls, and the result of super is returned, so the touch
        // is not consumed here.
        if (ev.getAction()==MotionEvent.ACTION_DOWN) {
            // if in playback state, toggle the media control view
            if (isInPlaybackState()) {
                toggleMediaControlsVisiblity();
            }
        }

        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        voLog.v(TAG, "Key click is " + keyCode);
        // Back, volume, menu and call keys skip the player handling and always reach super
        // unchanged.
        boolean isKeyCodeSupported = keyCode != KeyEvent.KEYCODE_BACK &&
                keyCode != KeyEvent.KEYCODE_VOLUME_DOWN &&
                keyCode != KeyEvent.KEYCODE_VOLUME_UP &&
                keyCode != KeyEvent.KEYCODE_MENU &&
                keyCode != KeyEvent.KEYCODE_CALL &&
                keyCode != KeyEvent.KEYCODE_ENDCALL;
        if (isInPlaybackState() && isKeyCodeSupported && mMediaController != null) {
            if (keyCode ==  KeyEvent.KEYCODE_HEADSETHOOK ||
                    keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
                // Play/pause and headset keys are consumed here by returning true; the stop key
                // pauses only while playing and, like other keys, still falls through to super.
                if (mControl.isPlaying()) {
                    mControl.pause();
                    mMediaController.show();
                } else {
                    mControl.start();
                    mMediaController.hide();
                }
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP
                    && mControl.isPlaying()) {
                mControl.pause();
                mMediaController.show();
            } else {
                toggleMediaControlsVisiblity();
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // The first back press only hides a showing controller; the next one releases the player
        // and leaves.
        if (mMediaController != null && mMediaController.isShowing()) {
            mMediaController.hide();
        } else {
            releasePlayer();
            super.onBackPressed();
        }
    }


    @Override
    protected void onStart() {
        voLog.v(TAG, "Player onStart");
        super.onStart();
    }

    @Override
    protected void onStop() {
        voLog.v(TAG, "Player onStop");
        super.onStop();
    }

    private boolean onError(voOSBasePlayer mp, int what, int extra) {
        // Always returns true; whether the activity finishes depends only on mErrorListener, which
        // receives a null player.
        voLog.v(TAG, "Error message, what is " + what + " extra is " + extra);
        showMediaController(false);
        if (mErrorListener == null
                || !mErrorListener.onError(null, what, extra))
        {
            // No error was handled. Clean up.
            finish();
        }
        return true;
    }

    @Override
    public int onEvent(int nID, int nParam1, int nParam2, Object obj) {
        // Every branch returns 0, and IDs not listed below are only logged.
        voLog.v(TAG, "OnEvent nID is %s, nParam1 is %s, nParam2 is %s",
                Integer.toHexString(nID), Integer.toHexString(nParam1),  Integer.toHexString(nParam2));

        // Adaptive streaming error and warning events are only logged; they never stop playback
        // here.
        if (nID == 33554496)
        {
            if (nParam1 == 4)
            {
                Log.v(TAG, "VOOSMP_SRC_CB_Adaptive_Streaming_Error, nParam1 is VO_SOURCE2_ADAPTIVESTREAMING_ERROREVENT_STREAMING_DOWNLOADFAIL");
            }
        }
        else if (nID == 33554512)
        {
            if (nParam1 == 1)
            {
                Log.v(TAG, "VOOSMP_SRC_CB_Adaptive_Stream_Warning, nParam1 is VOOSMP_SRC_ADAPTIVE_STREAMING_WARNING_EVENT_CHUNK_DOWNLOADERROR");

                m_nDownloadErrorTimes++;
                if (m_nDownloadErrorTimes > 60)
                {
                    Log.v(TAG, "VOOSMP_SRC_CB_Adaptive_Stream_Warning over 60 times");
                }
            }
            else
            {
                Log.v(TAG, "VOOSMP_SRC_CB_Adaptive_Stream_Warning, nParam1 is " + nParam1);
            }
        }
        else if (nID == 33554480)
        {
            // The inner switch on nParam2 only logs which media types are available; no playback
            // state changes.
            switch (nParam1) {
                case 2:
                    voLog.v(TAG,"OnEvent VOOSMP_SRC_ADAPTIVE_STREAMING_INFO_EVENT_MEDIATYPE_CHANGE, param2 is %d . ", nParam2);
                    switch (nParam2){
                        case 2:
                            voLog.v(TAG,"OnEvent VOOSMP_SRC_ADAPTIVE_STREAMING_INFO_EVENT_MEDIATYPE_CHANGE, VOOSMP_AVAILABLE_AUDIOVIDEO");
                            break;
                        case 0:
                            voLog.v(TAG,"OnEvent VOOSMP_SRC_ADAPTIVE_STREAMING_INFO_EVENT_MEDIATYPE_CHANGE, VOOSMP_AVAILABLE_PUREAUDIO");
                            break;
                        case 1:
                            voLog.v(TAG,"OnEvent VOOSMP_SRC_ADAPTIVE_STREAMING_INFO_EVENT_MEDIATYPE_CHANGE, VOOSMP_AVAILABLE_PUREVIDEO");
                            break;
                        default:
                            break;
                    }
                    break;
                    case 1:
                        voLog.v(TAG, "OnEvent VOOSMP_SRC_ADAPTIVE_STREAMING_INFO_EVENT_BITRATE_CHANGE, param2 is %d . ", nParam2);
                        break;
                    default:
                        break;
            }
        }

        else if (nID == -2147483636) {
            onError(mPlayer, -2147483634, 0);
        } else if (nID == 1) {
            voLog.v(TAG, "onEvent: VOOSMP_CB_PlayComplete");
            // Posted so the completion listener, controller hide, release and finish all run on
            // mHandler's thread, in that order.
            mHandler.post(
                    new Runnable() {
                        public void run() {
                            if (mCompletionListener != null) {
                                mCompletionListener.onCompletion(null);
                            }
                            showMediaController(false);
                            releasePlayer();
                            finish();
                        }
                    });
        } else if (nID == 13) {
            voLog.v(TAG, "onEvent: VOOSMP_CB_SeekComplete");
            // Only acts when the restore seek set by playVideo is pending.
            onSeekComplete();
        } else if (nID == 22) {
            voLog.v(TAG, "onEvent: VOOSMP_CB_VideoRenderStart");
        }
        else if (nID == 2)
        {
            // nParam1 of 99 or more hides the icon and anything lower shows it; for example 40
            // shows it and 100 hides it.
            showWaitIcon (!(nParam1>=99));
        } else if (nID == 15) {
            voLog.v(TAG, "VOOSMP_CB_VideoSizeChanged: " + nParam1 + ", " + nParam2);
            mVideoWidth = nParam1;
            mVideoHeight = nParam2;
            // The surface view is resized on mHandler's thread using the stored dimensions.
            mHandler.post(new Runnable() {
                public void run() {
                    mSurfaceView.onVideoSizeChanged(
                            mVideoWidth, mVideoHeight);
                }
            });
        } else if (nID == 4) {
            showWaitIcon(false);
        } else if (nID == 3) {
            showWaitIcon(true);
        } else if (nID == 6) {
            showWaitIcon(false);
        } else if (nID == 5) {
            showWaitIcon(true);
        } else if (nID == 8193) {
            // nothing to do
        } else if (nID == -2113929210 ||
                nID == -2113929209 ||
                nID == -2113929208 ||
                nID == -2113929207 ||
                nID == -2113929206 ||
                nID == 33554444 ||
                nID == -2113929203) {
            // unrecoverable source errors
            onError(mPlayer, nID, 0);
        }
        else if (nID == 33554443)
        {
            voLog.v(TAG,"OnEvent VOOSMP_SRC_CB_BA_Happened, param is %d . ", nParam1);
        }
        else if (nID == -2113929202)
        {
            voLog.v(TAG,"OnEvent VOOSMP_SRC_CB_Download_Fail_Waiting_Recover, param is %d . ", nParam1);
        }
        else if (nID == 33554447)
        {
            voLog.v(TAG,"OnEvent VOOSMP_SRC_CB_Download_Fail_Recover_Success, param is %d . ", nParam1);
        }
        else if (nID == 33554448)
        {
            voLog.v(TAG,"OnEvent VOOSMP_SRC_CB_Open_Finished, param is %d . ", nParam1);
        }
        else if (nID == 33554545) {
            voLog.v(TAG,"onEvent: VOOSMP_SRC_CB_Program_Changed");
        }
        else if (nID == 33554546) {
            voLog.v(TAG,"onEvent: VOOSMP_SRC_CB_Program_Reset");
        }

        return 0;
    }


    /**
     * callback function if user send request to player through nID
     */
    @Override
    public int onRequest(int nID, int nParam1, int nParam2, Object obj) {
        // Logs the request and returns 0 for every ID without acting on it.
        voLog.v(TAG, "OnEvent onRequest nID is %s, nParam1 is %s, nParam2 is %s",
                Integer.toHexString(nID), Integer.toHexString(nParam1),  Integer.toHexString(nParam2));
        return 0;
    }

    private static void copyfile(Context context,
                                 String sourceName, String destName) {
        try {
            InputStream is = context.getAssets().open(sourceName);
            try {
                File file = new File(getUserPath(context) + "/" + destName);
                // Existing files are overwritten either way: FileOutputStream truncates the file
                // even when createNewFile finds it already there.
                file.createNewFile();
                FileOutputStream fos = new FileOutputStream(file);
                try {
                    // Copies in 4 KB chunks until read returns -1; the nested finally blocks close
                    // both streams even when a write throws.
                    byte[] buffer = new byte[4096];

                    int size = 0;
                    while ((size = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, size);
                    }

                    fos.flush();
                } finally {
                    fos.close();
                }
            } finally {
                is.close();
            }
        } catch (IOException e) {
            // Any I/O failure becomes unchecked, so a missing asset crashes onCreate.
            throw new RuntimeException(e);
        }
    }

    @SuppressLint("SdCardPath")
    public static String getUserPath(Context context) {
        String pkg = context.getPackageName();
        // This fallback is used only if the package lookup fails; normally the dataDir reported by
        // the package manager replaces it.
        String ret = new String("/data/data/" + pkg);

        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(pkg, 0);
            ret = pi.applicationInfo.dataDir;
        } catch (PackageManager.NameNotFoundException e) {}
        return ret;
    }


    /**
     * The default instance (not paused, position 0) means no seek in either playVideo or
     * onPrepared; positions use the same units as GetDuration and SetPos.
     */
    static class PlayerStartInfo {
        boolean isPaused = false;
        int position = 0;

        PlayerStartInfo() {
        }

        PlayerStartInfo(boolean paused, int pos) {
            isPaused = paused;
            position = pos;
        }
    }

    /**
     * Helper function to check the status of the current view
     * @return true if the player is ready to start the video playback,
     * which means the MediaPlayer instance is not null and
     * the MediaController instance exist
     */
    private boolean isInPlaybackState() {
        // Both must be set, so touch, key and trackball toggles do nothing before the first
        // controller is built.
        return  mPlayer != null && mMediaController != null;
    }

    public void resetMediaController() {
        // A new controller each time; setMediaController hides the previous one before replacing
        // it.
        setMediaController(new MediaController(this));
    }

    public void setMediaController(MediaController controller) {
        showMediaController(false);
        mMediaController = controller;
        attachMediaController();
    }
    private void attachMediaController() {
        // Does nothing without a player, so a controller set before initPlayer is stored but not
        // wired up.
        if (mPlayer != null && mMediaController != null) {
            mMediaController.setMediaPlayer(mControl);
            // Anchors to the parent layout when there is one, so the controls are placed against
            // the whole layout rather than the surface alone.
            View anchorView = mSurfaceView.getParent() instanceof View ?
                    (View) mSurfaceView.getParent() : mSurfaceView;
            mMediaController.setAnchorView(anchorView);
            mMediaController.setEnabled(true);
            VideoAssets.setup(this,
                    mPlayer, mMediaController, mControl);
        }
    }

    /**
     * Helper function to toggleMediaCotnrol show.
     */
    private void toggleMediaControlsVisiblity() {
        if (mMediaController != null) {
            // Flips visibility using the controller's own showing state.
            showMediaController(!mMediaController.isShowing());
        }
    }

    /**
     * Helper function to handle MediaController visibility.
     */
    private void showMediaController(boolean show) {
        if (mMediaController != null) {
            if (show) {
                mMediaController.show();
            } else {
                mMediaController.hide();
            }
        }
    }


    @Override
    public boolean onTrackballEvent(MotionEvent ev) {
        // Always returns false, so the trackball event is reported as not consumed.
        if (isInPlaybackState()) {
            toggleMediaControlsVisiblity();
        }
        return false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        voLog.d(TAG, "onConfigurationChanged: orientation=" + newConfig.orientation);
        // Hidden before super and restored 200 ms later only if it was showing.
        boolean showing =
                (mMediaController != null && mMediaController.isShowing());
        showMediaController(false);

        super.onConfigurationChanged(newConfig);

        // Delay restore to make sure the media controller has
        // a chance to be laid out in the new configuration.
        if (showing) {
            mHandler.postDelayed(
                    new Runnable() {
                        public void run() {
                            showMediaController(true);
                        }
                    },
                    200
            );
        }
    }

    /**
     * canPause and both seek checks always return true, while the audio session and buffer
     * percentage are always 0; position and duration read 0 when there is no player.
     */
    private final MediaController.MediaPlayerControl mControl =
            new MediaController.MediaPlayerControl() {
                @Override
                public boolean canPause() {
                    return true;
                }
                @Override
                public boolean canSeekBackward() {
                    return true;
                }
                @Override
                public boolean canSeekForward() {
                    return true;
                }
                @Override
                public int getAudioSessionId() { return 0; }
                @Override
                public int getBufferPercentage() { return 0; }
                @Override
                public int getCurrentPosition() {
                    return (mPlayer ==null? 0 :mPlayer.GetPos());
                }
                @Override
                public int getDuration() {
                    return (mPlayer == null ? 0 : mPlayer.GetDuration());
                }
                @Override
                public boolean isPlaying() {
                    // True whenever a player exists and the pause flag is clear, including while
                    // buffering.
                    return (mPlayer != null && !mIsPaused);
                }
                @Override
                public void pause() {
                    // The guard keeps repeated pause calls from pausing the engine twice; show(0)
                    // keeps the controls up until hidden.
                    if (mPlayer != null && !mIsPaused) {
                        mPlayer.Pause();
                        if (mMediaController != null) {
                            mMediaController.show(0);
                        }
                        mIsPaused = true;
                    }
                }
                @Override
                public void seekTo(int i) {
                    if (mPlayer != null) {
                        voLog.v(TAG, "Seek To " + i);
                        mPlayer.SetPos(i);
                    }
                }
                @Override
                public void start() {
                    // Resumes with Run only from a pause made through this adapter; when already
                    // playing it does nothing.
                    if (mPlayer != null && mIsPaused) {
                        mPlayer.Run();
                        mIsPaused = false;
                    }
                }
            };
}
