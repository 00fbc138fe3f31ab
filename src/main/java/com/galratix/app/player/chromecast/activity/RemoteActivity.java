/*
 * Drives a remote-control screen for media played through CastManager. On creation it registers
 * itself as CastManager's player callback, then either loads new media from the intent extras or
 * shows what the device is already playing. Buttons, volume keys and the seek bar become play,
 * pause, seek and volume calls on CastManager, which calls back on load and status changes. A
 * one-second timer refreshes the time labels and seek bar, a five-second timer reloads remote
 * state while buffering, and a delayed task stops playback after five minutes of pause. Timer work
 * is posted to mHandler, and onDestroy cancels the timers and clears the handler's queued
 * callbacks.
 */
package com.galratix.app.player.chromecast.activity;

import static android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.media.MediaRouter;
import androidx.mediarouter.media.MediaRouter.RouteInfo;

import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.player.R;
import com.galratix.app.player.chromecast.CastManager;
import com.galratix.app.player.chromecast.ChromecastManager;
import com.galratix.app.player.chromecast.callback.CastPlayerCallback;
import com.galratix.app.player.chromecast.callback.MediaRouterCallback;
import com.galratix.app.player.mobile.utility.PassCodeUtil;
import com.google.android.gms.cast.MediaStatus;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * リモコンActivity
 */
public class RemoteActivity extends AppCompatActivity implements CastPlayerCallback, OnSeekBarChangeListener {

    /**
     * Singleton obtained in initVariable; supplies mCastManager and the remote-display callback
     * used when leaving the screen.
     */
    private ChromecastManager mChromecastManager;

    private CastManager mCastManager;

    /**
     * MediaRouterから通知を受け取るリスナー
     */
    private MediaRouterCallback mMediaRouterCallback;

    /**
     * Created in onCreate on the main thread, so Runnables posted from timer threads run where
     * views may be touched.
     */
    private Handler mHandler;

    private SeekBar mSeekBar;

    /**
     * Refreshes the time labels and seek bar every TIME_UPDATE_INTERVAL; replaced on each
     * onCastPlayerLoad and cancelled in onDestroy.
     */
    private Timer mTimeUpdateTimer;

    /**
     * Non-null only while a buffering reload timer is running; onCastPlayerStatusUpdated uses this
     * to start at most one at a time.
     */
    private Timer mBufferingTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature must be requested before the content view is set, so this runs ahead
        // of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays.
        getWindow().setFlags(LayoutParams.FLAG_SECURE, LayoutParams.FLAG_SECURE);

        // アクションバーを消す
        ActionBar actionBar = getSupportActionBar();
        actionBar.hide();

        setContentView(R.layout.activity_remote);

        init();
    }

    @Override
    protected void onResume() {
        Log.d("Chromecast", "RemoteActivity.onResume");
        super.onResume();

        // mCastManager is set in initVariable during onCreate; if it is still null the screen has
        // nothing to control and closes.
        if (mCastManager != null) {
            // Chromecast接続状態を監視
            mCastManager.setMediaRouterCallback(mMediaRouterCallback);
            // 動画再生中の通知エリアへの表示を消す
            mCastManager.stopNotificationService();

            // Brings the play/pause icon in line with the current remote state after returning to
            // the screen.
            if (mCastManager.isPlayable()) {
                // 再生ボタンと停止ボタンの切り替え
                switchPlayerButton();
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onPause() {
        // Router callbacks are only wanted while visible; onResume registers the same listener
        // again.
        mCastManager.removeMediaRouterCallback(mMediaRouterCallback);
        PassCodeUtil.releasePassLock(getApplicationContext());
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onStop() {
        // Only while media is actually playing is a notification started, so the user can still
        // control playback after leaving the app.
        if (mCastManager != null && mCastManager.isPlayable() && mCastManager.isPlaying()) {
            ActivityManager manager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
            // Finds this app's own process and checks whether it is still foreground; the
            // notification service starts only when the app has gone to the background.
            for (RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()){
                if(processInfo.processName.equals(getPackageName())){
                    if (processInfo.importance == IMPORTANCE_FOREGROUND){
                        Log.d("", "app is FOREGROUND");
                    }else{
                        mCastManager.startNotificationService();
                    }
                }
            }
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Detaches this activity from CastManager before the timers are cancelled.
        mCastManager.removeRemoteActivity();
        if (mTimeUpdateTimer != null) {
            mTimeUpdateTimer.cancel();
            mTimeUpdateTimer = null;
        }
        if (mBufferingTimer != null) {
            mBufferingTimer.cancel();
            mBufferingTimer = null;
        }
        // Drops any view-update Runnables already posted by the timers so none run after the
        // activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    /**
     * initVariable must run first: initIntent reads mCastManager, which initVariable assigns.
     */
    private void init() {
        initVariable();
        initIntent();
    }

    private void initVariable() {

        mHandler = new Handler();

        mChromecastManager = ChromecastManager.getInstance();
        mCastManager = mChromecastManager.getCastManager();
        // From here CastManager calls onCastPlayerLoad, onCastPlayerStatusUpdated and the other
        // callbacks on this activity.
        mCastManager.setCastPlayerCallback(this);
        mCastManager.setRemoteActivity(this);
        mCastManager.addMediaRouteButton((MediaRouteButton) this.findViewById(R.id.media_route_button));
        mCastManager.setLockScreen();
        mMediaRouterCallback = new RemoteMediaRouterCallback();

        mSeekBar = (SeekBar) findViewById(R.id.seekbar);
        // The seek bar has 100 steps regardless of media length; positions are scaled through
        // getTimePerSeekBarOneDivision.
        mSeekBar.setMax(SEEKBAR_MAX);
        mSeekBar.setOnSeekBarChangeListener(this);
    }

    private void initIntent() {

        TextView device = (TextView) findViewById(R.id.remocon_playdevice);
        device.setText(getString(R.string.playing_device_remocon, mCastManager.getDeviceName()));

        Intent intent = getIntent();
        if (intent != null) {
            TextView mTopTitle = (TextView)findViewById(R.id.remocon_title);
            ImageView mImageUrl = (ImageView)findViewById(R.id.remocon_Image);

            String product_id = intent.getStringExtra("product_id");
            String title = intent.getStringExtra("title");
            String movie_url = intent.getStringExtra("url");
            String image_url = intent.getStringExtra("image");
            String license_url = intent.getStringExtra("license_url");
            String license_data = intent.getStringExtra("license_data");
            // A missing "part" extra becomes the string "0"; the position extra is a long narrowed
            // to int milliseconds.
            String part = String.valueOf(intent.getIntExtra("part", 0));
            int position = (int) intent.getLongExtra("position", 0);

            // Without complete playback extras the screen shows the media already loaded on the
            // device instead of starting a new load.
            if (DmmCommonUtil.isEmpty(product_id, title, movie_url, image_url, license_url, license_data)) {
                // 再生情報が渡されていない場合は再生中のメディア情報を表示する
                Log.d("Chromecast", "RemoteActivity.initIntent true");
                mTopTitle.setText(mCastManager.getMediaTitle());
                Bitmap image = mCastManager.getRemoconMediaImage();
                if (image != null) {
                    mImageUrl.setImageBitmap(image);
                }

                // ロックスクリーンの情報を更新
                mCastManager.updateLockScreenInfo();
                // リモートの再生状態を再読み込み
                mCastManager.remoteReload();

            } else {

                Log.d("Chromecast", "RemoteActivity.initIntent false");

                mTopTitle.setText(title);

                // The thumbnail is downloaded off the main thread; the title is shown right away.
                AsyncGetImage asyncGetImage = new AsyncGetImage(this);
                asyncGetImage.execute(image_url);

                HashMap<String, String> map = new HashMap<>();
                map.put("product_id", product_id);
                map.put("part", part);
                map.put("license_url", license_url);
                map.put("license_data", license_data);
                // The product, part and license values are sent to the receiver as a JSON object
                // alongside the load request.
                JSONObject mediaData = new JSONObject(map);
                // position, in milliseconds, is passed as the fifth argument of load.
                mCastManager.load(title, movie_url, image_url, true, position, mediaData);
            }

        }
    }

    /**
     * 再生、停止ボタンを制御
     *
     * 一時停止中は時間制限を設け、5分間一時停止が続いた場合は停止して画面を閉じる。
     * 5分以内に再生された場合は、タイマーをキャンセルする。
     *
     * @param view
     */
    @SuppressWarnings("deprecation")
	public void onClickPlayPauseButton(View view) {

        // PLAYING and BUFFERING both count as playing, so a tap during buffering pauses; any other
        // state, such as PAUSED or IDLE, leads to play.
        int mediaPlayerStatus = mCastManager.getMediaPlayerStatus();

        if (mediaPlayerStatus == MediaStatus.PLAYER_STATE_PLAYING || mediaPlayerStatus == MediaStatus.PLAYER_STATE_BUFFERING) {

            mCastManager.pause();
            // Schedules limitPauseTask LIMIT_PAUSE (300000 ms) later on a fresh Handler.
            mPauseHandler = new Handler();
            mPauseHandler.postDelayed(limitPauseTask, LIMIT_PAUSE);

        } else {
            mCastManager.play();
            // Resuming within the limit removes the pending auto-stop task so playback is not cut
            // off later.
            if (mPauseHandler != null) {
                mPauseHandler.removeCallbacks(limitPauseTask);
            }
            mPauseHandler = null;
        }
    }

    private static final long LIMIT_PAUSE = TimeUnit.MINUTES.toMillis(5);

    @SuppressWarnings("deprecation")
	private Handler mPauseHandler;

    private final Runnable limitPauseTask = new Runnable() {
        @Override
        public void run() {
            // The task re-checks the state when it fires, so if the player is no longer paused it
            // does nothing.
            if (mCastManager.getMediaPlayerStatus() == MediaStatus.PLAYER_STATE_PAUSED) {
                mCastManager.stop();
                RemoteActivity.this.finish();
            }
        }
    };

    public void onClickPlayButton(View view) {
        mCastManager.play();
    }

    public void onClickPauseButton(View view) {
        mCastManager.pause();
    }

    public void onClickForwardButton(View view) {

        // Positions are in milliseconds; the double SEEK_INTERVAL is added through compound
        // assignment, which narrows back to int.
        int pos = (int) mCastManager.getPosition();
        pos += SEEK_INTERVAL;

        // Example: position 100000 and duration 120000 gives 130000, which exceeds the duration,
        // so pos falls back to 100000 and the seek targets the current position.
        if (pos > mCastManager.getDuration()) {
            // 再生時間を超えないよう制御
            pos -= SEEK_INTERVAL;
        }

        mCastManager.seek(pos, true);
        // The loading overlay stays visible until the time-update task sees a status other than
        // BUFFERING.
        findViewById(R.id.loading_parts).setVisibility(View.VISIBLE);
    }

    public void onClickRewindButton(View view) {

        int pos = (int) mCastManager.getPosition();
        pos -= SEEK_INTERVAL;

        // Example: position 10000 minus 30000 gives -20000, clamped to 0 so the rewind restarts
        // from the beginning.
        if (pos < 0) {
            // 0未満にならないよう制御
            pos = 0;
        }

        mCastManager.seek(pos, true);
        findViewById(R.id.loading_parts).setVisibility(View.VISIBLE);
    }

    public void onClickVolumeUpButton(View view) {
        double volume = mCastManager.getVolume();
        volume += VOLUME_INCREMENT;
        // Example: volume 0.95 plus 0.1 gives 1.05, clamped to VOLUME_MAX 1.
        if (volume > VOLUME_MAX) {
            volume = VOLUME_MAX;
        }
        mCastManager.setVolume(volume);
    }

    public void onClickVolumeDownButton(View view) {
        double volume = mCastManager.getVolume();
        volume -= VOLUME_INCREMENT;
        // Example: volume 0.05 minus 0.1 gives -0.05, clamped to VOLUME_MIN 0.
        if (volume < VOLUME_MIN) {
            volume = VOLUME_MIN;
        }
        mCastManager.setVolume(volume);
    }

    public void onClickPurchasedButton(View view) {
        // Notifies the registered remote-display callback, if any, before the screen closes.
        if (mChromecastManager.getRemoconDislpayCallback() != null) {
            mChromecastManager.getRemoconDislpayCallback().pressedReturn();
        }
        finish();
    }

    /**
     * 最初にロードされた時に発火するコールバック
     */
    @Override
    public void onCastPlayerLoad() {

        Log.d("Chromecast", "RemoteActivity.onCastPlayerLoad");

        final TextView currentTimeTextView = (TextView)this.findViewById(R.id.current_time);
        final TextView durationTextView = (TextView)this.findViewById(R.id.duration);

        // Cancelling the previous timer keeps a second load from leaving two updaters running.
        if (mTimeUpdateTimer != null) {
            mTimeUpdateTimer.cancel();
        }
        // A daemon timer; its thread cannot touch views, so each tick posts the work to mHandler.
        mTimeUpdateTimer = new Timer(true);
        mTimeUpdateTimer.scheduleAtFixedRate(new TimerTask() {
            public void run() {
                mHandler.post(new Runnable() {
                    public void run() {
                        long position = mCastManager.getPosition();
                        currentTimeTextView.setText(getFormattedPlayTime(position));
                        long duration = mCastManager.getDuration();
                        // The right-hand label shows remaining time with a leading minus, for
                        // example "-00:01:30" when 90000 ms remain.
                        durationTextView.setText("-"
                                + getFormattedPlayTime(duration - position));

                        long seekBarOneDivisionTime = getTimePerSeekBarOneDivision();
                        int seekBarProgress = 0;
                        // With a duration under 100 ms (including unknown zero) the division is 0,
                        // so progress stays 0 and division by zero is avoided.
                        if (seekBarOneDivisionTime > 0) {
                            seekBarProgress = (int) (position / seekBarOneDivisionTime);
                        }
                        mSeekBar.setProgress(seekBarProgress);

                        // Hides the overlay shown by seek actions once the player is no longer
                        // buffering.
                        View largeLoadLayer = findViewById(R.id.loading_parts);
                        if (largeLoadLayer.getVisibility() == View.VISIBLE && mCastManager.getMediaPlayerStatus() != MediaStatus.PLAYER_STATE_BUFFERING) {
                            Log.d("RemoteActivity", "onCastPlayerLoad LAYER_STATE_BUFFERING");
                            largeLoadLayer.setVisibility(View.GONE);
                        }
                    }
                });
            }
        }, 0, TIME_UPDATE_INTERVAL);
    }

    private long getTimePerSeekBarOneDivision() {
        // Integer division: a 600000 ms duration gives 6000 ms per step, so position 90000 maps to
        // progress 15.
        return mCastManager.getDuration() / SEEKBAR_MAX;
    }

    private void switchPlayerButton() {

        ImageButton button = (ImageButton) this.findViewById(R.id.playpause_button);
        int mediaPlayerStatus = mCastManager.getMediaPlayerStatus();

        // Uses the same playing test as onClickPlayPauseButton so the icon matches what a tap
        // would do.
        if (mediaPlayerStatus == MediaStatus.PLAYER_STATE_PLAYING || mediaPlayerStatus == MediaStatus.PLAYER_STATE_BUFFERING) {
            button.setImageResource(R.drawable.btn_remocon_stop);
        } else {
            button.setImageResource(R.drawable.btn_remocon_play);
        }
    }

    @Override
    public void onCastPlayerPlay() {
        Log.d("RemoteActivity", "onCastPlayerPlay");
    }

    @Override
    public void onCastPlayerPause() {
        Log.d("RemoteActivity", "onCastPlayerPause");
    }

    @Override
    public void onCastPlayerStop() {
        Log.d("RemoteActivity", "onCastPlayerStop");
    }

    @Override
    public void onCastPlayerSeek() {
        Log.d("RemoteActivity", "onCastPlayerSeek");
    }

    @Override
    public void onCastPlayerMetadataUpdated() {
    }

    /**
     * メディアコントローラーのステータスが更新された時に発火するコールバック
     */
    @Override
    public void onCastPlayerStatusUpdated() {
        // When playback has finished the screen closes, unless CastManager reports an alert dialog
        // showing.
        if (mCastManager.isFinished()) {
            // 動画が終わったら閉じる
            if (!mCastManager.isAlertDialogShowing()) {
                this.finish();
            }
        } else {
            // ステータスによって再生ボタンと停止ボタンの切り替え
            switchPlayerButton();
            // Starts a reload timer only if none is running; repeated status updates while
            // buffering reuse the existing one.
            if (mCastManager.isBuffering() && mBufferingTimer == null) {
                // バッファリング中の場合、5秒間隔で再読み込み
                final Timer bufferingTimer = new Timer(true);
                mBufferingTimer = bufferingTimer;
                // First tick runs immediately, then every TIME_BUFFERING_INTERVAL (5000 ms).
                bufferingTimer.scheduleAtFixedRate(new TimerTask() {
                    public void run() {
                        mHandler.post(new Runnable() {
                            public void run() {
                                if (mCastManager.isBuffering()) {
                                    mCastManager.remoteReload();
                                } else {
                                    // The whole timer is cancelled, so its thread ends and
                                    // reloading stops once buffering ends.
                                    bufferingTimer.cancel();
                                    // Clears the field only if it still refers to this timer, so a
                                    // newer timer stored there is kept.
                                    if (mBufferingTimer == bufferingTimer) {
                                        mBufferingTimer = null;
                                    }
                                }
                            }
                        });
                    }
                }, 0, TIME_BUFFERING_INTERVAL);
            }
        }
    }

    private String getFormattedPlayTime(long milliSeconds) {
        // Milliseconds to whole seconds. Example: 3725000 ms gives 3725 s, hours 1, minutes 125 /
        // 60 = 2, seconds 3725 % 60 = 5, formatted "01:02:05".
        long second = milliSeconds / MICROSECOND_DIVIDE;
        int hours = (int) (second / HOUR_SEC);
        int minutes = (int) (second % HOUR_SEC / MINUTE_SEC);
        int seconds = (int) (second % SECOND_MILLI);
        return String.format("%02d:%02d:%02d", hours, minutes, seconds);
    }

    /**
     * 音量キーでChromecastの音量を変更する。
     *
     * キーを離したときのイベントは何もせずに消費する。
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Held volume keys send repeated ACTION_DOWN events, so each repeat changes the cast
        // volume again by 0.1.
        int action = event.getAction();
        switch (action) {
        case KeyEvent.ACTION_DOWN:
            int code = event.getKeyCode();
            if (code == KeyEvent.KEYCODE_VOLUME_UP) {
                changeVolume(VOLUME_INCREMENT);
                return true;
            } else if (code == KeyEvent.KEYCODE_VOLUME_DOWN) {
                changeVolume(-VOLUME_INCREMENT);
                return true;
            }
            break;
        // Volume key releases are consumed so they never reach the default handling; all other
        // keys go to super.
        case KeyEvent.ACTION_UP:
            code = event.getKeyCode();
            if (code == KeyEvent.KEYCODE_VOLUME_UP || code == KeyEvent.KEYCODE_VOLUME_DOWN) {
                return true;
            }
            break;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * The sum is passed to setVolume without the VOLUME_MIN to VOLUME_MAX clamping that the button
     * handlers apply.
     */
    private void changeVolume(double increment) {
        if (mCastManager == null) {
            return;
        }
        // Any exception from the volume calls is printed and swallowed, so a key press cannot
        // crash the activity.
        try {
            double nowVolume = mCastManager.getVolume();
            double newVolume = nowVolume + increment;
            mCastManager.setVolume(newVolume);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Copies the reported progress onto mSeekBar, the only bar this listener is registered on.
        mSeekBar.setProgress(seekBar.getProgress());
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Seeking happens only on release, not while dragging. Example: progress 15 with 6000 ms
        // per step seeks to 90000 ms; a zero step seeks to 0.
        long seekBarOneDivisionTime = getTimePerSeekBarOneDivision();
        int newSeekTime = 0;
        if (seekBarOneDivisionTime > 0) {
            newSeekTime = (int) (seekBar.getProgress() * seekBarOneDivisionTime);
        }
        mCastManager.seek(newSeekTime, true);
        findViewById(R.id.loading_parts).setVisibility(View.VISIBLE);
    }

    /**
     * 画像を非同期で取得
     */
    private class AsyncGetImage extends AsyncTask<String, Void, Bitmap> {

        /**
         * Holds the activity that started the task; onPostExecute looks up the image view through
         * it.
         */
        private final AppCompatActivity mActivity;

        AsyncGetImage(AppCompatActivity activity){
            mActivity = activity;
        }

        @Override
        protected Bitmap doInBackground(String... strUrl) {
            // Stays null when the URL or stream fails or the data does not decode, and
            // onPostExecute then leaves the image view unchanged.
            Bitmap imgUrl = null;
            InputStream imgIs = null;
            try {
                URL url = new URL(strUrl[0]);
                imgIs = FirebasePerfUrlConnection.openStream(url);
                imgUrl = BitmapFactory.decodeStream(imgIs);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The stream is closed in finally so it is released on both success and failure.
                if (imgIs != null) {
                    try {
                        imgIs.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return imgUrl;
        }

        @Override
        public void onPostExecute(Bitmap bitmap){
            // onPostExecute runs on the main thread, so the image view can be updated directly
            // here.
            if (bitmap != null){
                ImageView myImg = mActivity.findViewById(R.id.remocon_Image);
                myImg.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * MediaRouterから通知を受け取るリスナー
     */
    @SuppressLint("InlinedApi")
    private class RemoteMediaRouterCallback extends MediaRouterCallback {

        /**
         * The cast device was disconnected: playback is stopped, the display callback is notified,
         * and the screen closes unless an alert dialog is showing.
         */
        @Override
        public void onRouteUnselected(MediaRouter router, RouteInfo route) {
            // Chromecastとの接続が解除された時の処理

            mCastManager.stop();
            super.onRouteUnselected(router, route);
            if (mChromecastManager.getRemoconDislpayCallback() != null) {
                mChromecastManager.getRemoconDislpayCallback().pressedReturn();
            }
            if (!mCastManager.isAlertDialogShowing()) {
                RemoteActivity.this.finish();
            }
        }
    }

    /**
     * Number of seek-bar steps the media duration is divided into.
     */
    private static final int SEEKBAR_MAX = 100;
    /**
     * Used as the seconds-per-minute modulus in getFormattedPlayTime.
     */
    private static final long SECOND_MILLI = 60L;
    /**
     * Divisor turning milliseconds into seconds in getFormattedPlayTime.
     */
    private static final long MICROSECOND_DIVIDE = 1000L;
    private static final long MINUTE_SEC = 60L;
    private static final long HOUR_SEC = MINUTE_SEC * 60;
    /**
     * Period of the time-label and seek-bar refresh, in milliseconds.
     */
    private static final long TIME_UPDATE_INTERVAL = 1000L;
    private static final long TIME_BUFFERING_INTERVAL = 5000L;
    /**
     * Volume values run from VOLUME_MIN 0 to VOLUME_MAX 1, so each step is one tenth of the range.
     */
    private static final double VOLUME_INCREMENT = 0.1;
    private static final double VOLUME_MAX = 1;
    private static final double VOLUME_MIN = 0;
    /**
     * Forward and rewind jump in milliseconds, that is 30 seconds.
     */
    private static final double SEEK_INTERVAL = 30000.0;
}
