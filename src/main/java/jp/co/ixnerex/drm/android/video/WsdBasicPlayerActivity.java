/*
 * Hosts DRM-protected video playback in a full-screen black frame that wraps a PlayerVideoView,
 * which is driven through a VideoViewLike adapter. onCreate registers this activity as the view's
 * prepared, completion and error listener. onResume asks the facade to open the intent's data, and
 * the sink's onRightsChecked callback then passes the checked URI to the view. Rights acquisition
 * runs as a child activity, and its result goes back to the facade. The playback position moves
 * between onPause, saved state and onPrepared through the resumeFrom field, and each lifecycle
 * override reaches Activity only through the SuperDelegater.
 */
package jp.co.ixnerex.drm.android.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import jp.co.ixnerex.drm.android.pub.WsdAcquireRightsInteraction;
import jp.co.ixnerex.drm.android.pub.WsdVideoInteraction;
import jp.co.ixnerex.drm.android.pub.WsdVideoInteraction.Facade;
import jp.co.ixnerex.drm.android.video.detail.PlayerMediaController;
import jp.co.ixnerex.drm.android.video.detail.PlayerVideoView;
import jp.co.ixnerex.toolbox.net.TbConnectivityManager;
import jp.co.ixnerex.toolbox.util.TbLog;

/**
 * <p>
 * 動画再生Activityの基底クラス。
 *
 */
public abstract class WsdBasicPlayerActivity extends Activity implements
    OnCompletionListener,
    OnErrorListener,
    OnPreparedListener
{
    /**
     * Request code that WsdSink.onAcquireRights passes to startActivityForResult; onActivityResult
     * matches it to hand the result to the facade.
     */
    protected static final int REQUEST_CODE_AcquireRights = 321001;

    private final TbLog log = TbLog.from(this);
    /**
     * Single delegater returned by superDelegater(); each lifecycle override here calls the
     * Activity implementation only through it.
     */
    private final SuperDelegater delegater = new SuperDelegater();
    
    /**
     * Main-thread handler that runs the delayed controller relayout after a configuration change.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    
    /**
     * Built by the first getVideoView call and then kept; getVideoViewLike always adapts this same
     * instance.
     */
    private PlayerVideoView videoView;
    private MediaController mediaController;
    /**
     * Created on the first getFacade call and reused; onPause and onDestroy close it, and onResume
     * reopens the same instance.
     */
    private Facade facade;

    /**
     * 位置情報の退避用変数。
     */
    private MediaResumingPosition resumeFrom = new MediaResumingPosition();

    /**
     * アクティビティのフレームレイアウトを生成する。
     * 背景色は黒で作る。
     * @param videoView 生成したVideoView。このレイアウトの中身になる
     * @return 生成したフレームレイアウト
     */
    protected FrameLayout createFrameLayout(View videoView) {
        // Match-parent size with centered gravity makes the video fill the frame and sit in its
        // middle.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT,
            Gravity.CENTER
        );
        videoView.setLayoutParams(lp);

        FrameLayout layout = new FrameLayout(this);
        layout.addView(videoView);
        layout.setBackgroundColor(Color.BLACK);
        
        return layout;
    }

    /**
     * {@link Facade}のインスタンスを生成または取得する。
     * @return {@link Facade}のインスタンス
     */
    public Facade getFacade() {
        // Created with the application context rather than the activity, using the sink supplied
        // by the subclass's getWsdSink.
        if (facade == null) {
            facade = WsdVideoInteraction.newFacade(getApplicationContext(), getWsdSink());
        }
        return facade;
    }
    
    /**
     * {@link MediaController}のインスタンスを生成または取得する。
     * @return {@link MediaController}のインスタンス
     */
    public MediaController getPlayerMediaController() {
        if (mediaController == null) {
            mediaController = new PlayerMediaController(this);
        }
        return mediaController;
    }

    /**
     * 復元用のメディアの再生位置情報を取得する。
     * {@link #getResumingPositionOrNull()}の情報が存在しない場合、
     * VideoViewの再生状態から取得する。
     * @return 復元用のメディアの再生位置情報
     */
    protected MediaResumingPosition getResumingPositionOrFromVideoView() {
        // A held position takes priority; a fresh snapshot of the player's current state is taken
        // only when the held one is null.
        MediaResumingPosition position = getResumingPositionOrNull();
        if (position != null) {
            return position;
        }
        return MediaResumingPosition.from(getVideoViewLike().getMediaPlayerControl());
    }

    /**
     * 保持している復元用のメディアの再生位置情報を取得する。
     * @return 復元用のメディアの再生位置情報
     */
    protected MediaResumingPosition getResumingPositionOrNull() {
        return resumeFrom;
    }

    /**
     * プレイヤービューを表示している{@link VideoView}のインスタンスを生成または取得する。
     * @return プレイヤービューを表示している{@link VideoView}のインスタンス
     */
    @Deprecated
    public VideoView getVideoView() {
        if (videoView == null) {
            // Built on the first call; later calls, including those made through getVideoViewLike,
            // return this same view.
            videoView = new PlayerVideoView(this);
        }
        return videoView;
    }

    /**
     * プレイヤービューを表示している{@link VideoViewLike}のインスタンスを生成または取得する。
     * @return プレイヤービューを表示している{@link VideoViewLike}のインスタンス
     */
    public VideoViewLike getVideoViewLike() {
        // Nothing is cached here; each call passes the single PlayerVideoView to
        // VideoViewLikeAdapter.adapt.
        return VideoViewLikeAdapter.adapt(getVideoView());
    }
    
    /**
     * 呼び出し元の{@link WsdVideoInteraction.Sink}の継承クラスを生成して返す。
     * @return 呼び出し元の{@link WsdVideoInteraction.Sink}の継承クラスのインスタンス
     */
    protected abstract WsdVideoInteraction.Sink getWsdSink();
    
    /**
     * Other request codes only reach the superclass; for rights acquisition, a false result from
     * the facade finishes the activity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        superDelegater().onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
        case REQUEST_CODE_AcquireRights:
            if (!getFacade().onAcquireRightsResult(resultCode, data)) {
                finish();
            }
            break;
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The controller is hidden before the superclass applies the new configuration. If it was
        // showing, a RelayoutTask is posted to the main thread 200 ms later instead of reshowing
        // the controller at once.
        MediaController controller = getPlayerMediaController();
        
        boolean wasShown = (controller == null) ? false : controller.isShowing();
        if (wasShown) {
            controller.hide();
        }
        superDelegater().onConfigurationChanged(newConfig);
        
        if (wasShown) {
            handler.postDelayed(new RelayoutTask(this), 200);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass runs first; requestWindowFeature must then come before setContentView,
        // because Android rejects window feature requests once content is set.
        superDelegater().onCreate(savedInstanceState);
        
        // タイトルバーは表示しない。
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        // setupVideoViewLike attaches the controller and this activity's listeners before the view
        // is placed in the frame.
        setContentView(createFrameLayout(setupVideoViewLike().getView()));
    }

    @Override
    protected void onDestroy() {
        // The view is released before the facade is closed, and the superclass runs last;
        // releasing PlayerVideoView sets its released flag, which ends its polling thread.
        getVideoViewLike().release();
        closeVideoView();

        getFacade().closeSilently();
        
        superDelegater().onDestroy();
    }

    /**
     * Returning true marks the error as handled; returning false lets MediaPlayer go on to call
     * onCompletion, which finishes this activity. Offline streaming is checked before the facade's
     * network-error flag, so it gets its own dialog.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if ((getFacade().isStreaming()) && (!TbConnectivityManager.isConnected(this))) {
            showDialog(4321021);
            return true;
        }
        
        if (getFacade().isNetworkErrorOccurred()) {
            showDialog(4321022);
            return true;
        }

        return false;
    }
    
    @Override
    protected void onPause() {
        // The position is captured before pausing, and a position that is already held, such as
        // one restored but not yet applied, is kept rather than replaced.
        setResumingPosition(getResumingPositionOrFromVideoView());
        getVideoViewLike().getMediaPlayerControl().pause();
        getFacade().closeSilently();

        superDelegater().onPause();
    }

    /**
     * Applies the held position once the media is ready, then drops it so a later prepare starts
     * from the player's own state, and removes the wait dialog shown by onRightsChecked.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        restoreResumingPositionToVideoView();
        setResumingPosition(null);

        removeDialog(4321001);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        superDelegater().onRestoreInstanceState(savedInstanceState);
        
        getFacade().restoreInstanceState(savedInstanceState);
        
        // Overwrites any held position with the one read from the saved bundle; onPrepared applies
        // it later.
        setResumingPosition(MediaResumingPosition.from(savedInstanceState));
    }

    @Override
    protected void onResume() {
        superDelegater().onResume();

        // Opening is asynchronous; once rights are confirmed, the sink's onRightsChecked passes
        // the playable URI to onRightsChecked here.
        getFacade().openAsync(getIntent().getData());
    }

    /**
     * Shows the wait dialog that onPrepared removes and sets the buffering display from the
     * facade's media info and streaming flag. It then loads the URI, which also resets
     * PlayerVideoView's seek state.
     */
    public void onRightsChecked(Uri videoUri) {
        showDialog(4321001);
        VideoViewLike videoView = getVideoViewLike();
        videoView.setShowBuffering(getFacade().getMediaSourceInfo(), getFacade().isStreaming());
        videoView.setVideoURI(videoUri);
        videoView.getView().requestFocus();
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Writes the held position if there is one, otherwise the player's current one, before
        // saving the facade and superclass state.
        getResumingPositionOrFromVideoView().saveTo(outState);

        getFacade().saveInstanceState(outState);
        
        superDelegater().onSaveInstanceState(outState);
    }
    
    @Deprecated
    protected void closeVideoView() {
        // Releases the view only if getVideoView has already built it.
        if (videoView != null) {
            videoView.release();
        }
    }

    /**
     * 復元情報をVideoViewに戻す。
     */
    protected void restoreResumingPositionToVideoView() {
        MediaResumingPosition resume = getResumingPositionOrNull();
        // With no held position nothing is changed, so playback starts wherever the player already
        // is.
        if (resume != null) {
            Context context = getApplicationContext();
            MediaController controller = getPlayerMediaController();
            VideoViewLike videoView = getVideoViewLike();

            // restoreToがtrueを返した場合、復元情報を破棄する。
            if (resume.restoreTo(context, videoView.getMediaPlayerControl(), controller)) {
                setResumingPosition(null);
            }
        }
    }

    /**
     * 復元情報を設定する。
     * @param resumeFrom 復元情報
     */
    protected void setResumingPosition(MediaResumingPosition resumeFrom) {
        // Passing null makes getResumingPositionOrFromVideoView fall back to the player's live
        // state.
        this.resumeFrom = resumeFrom;
    }

    /**
     * 現在のインスタンスで使用する{@link VideoView}のインスタンスを生成しセットアップする。
     * @return 現在のインスタンスで使用するセットアップ済み{@link VideoView}のインスタンス
     */
    @Deprecated
    protected VideoView setupVideoView() {
        // Same wiring as setupVideoViewLike but on the raw VideoView; a null controller leaves the
        // view without one.
        MediaController controller = getPlayerMediaController();
        VideoView videoView = getVideoView();
        if (controller != null) {
            videoView.setMediaController(controller);
        }
        videoView.setOnPreparedListener(this);
        videoView.setOnCompletionListener(this);
        videoView.setOnErrorListener(this);
        
        return videoView;
    }

    /**
     * 現在のインスタンスで使用する{@link VideoViewLike}のインスタンスを生成しセットアップする。
     * @return 現在のインスタンスで使用するセットアップ済み{@link VideoViewLike}のインスタンス
     */
    protected VideoViewLike setupVideoViewLike() {
        // A null controller is skipped; this activity becomes the prepared, completion and error
        // listener for the view.
        MediaController controller = getPlayerMediaController();
        VideoViewLike videoView = getVideoViewLike();
        if (controller != null) {
            videoView.setMediaController(controller);
        }
        videoView.setOnPreparedListener(this);
        videoView.setOnCompletionListener(this);
        videoView.setOnErrorListener(this);
        
        return videoView;
    }

    /**
     * スーパークラスを呼び出す機能を提供する。
     * @return スーパークラスを呼び出す機能を持つクラス
     */
    protected SuperDelegater superDelegater() {
        return delegater;
    }

    /**
     * Activityから{@link WsdVideoInteraction.Sink}インタフェースを経由したコールバックを受け取るクラス。
     */
    public class WsdSink implements WsdVideoInteraction.Sink {
        /**
         * Activity class that onAcquireRights starts for rights acquisition.
         */
        public final Class<?> klass;

        /**
         * 対象クラスの{@link Class}オブジェクトを与えて構築する
         * @param klass 対象クラスの{@link Class}オブジェクト
         */
        public WsdSink(Class<?> klass) {
            this.klass = klass;
        }
        
        @Override
        public void onAcquireRights(WsdAcquireRightsInteraction.StartParam startParam) {
            // startParam adds its extras to the intent, and the REQUEST_CODE_AcquireRights result
            // comes back through onActivityResult to the facade.
            Intent intent = new Intent(getApplicationContext(), klass);
            startActivityForResult(startParam.putExtra(intent), REQUEST_CODE_AcquireRights);
        }

        @Override
        public void onError(Exception e) {
            // Each exception goes to an ErrorSwitcher built around a WsdBasicErrorListener for the
            // enclosing activity.
            new WsdVideoInteraction.ErrorSwitcher(new WsdBasicErrorListener(WsdBasicPlayerActivity.this)).apply(e);
        }

        @Override
        public void onRightsChecked(Uri videoUri) {
            // Forwards to the activity's public onRightsChecked, so an override there also
            // receives the URI.
            WsdBasicPlayerActivity.this.onRightsChecked(videoUri);
        }
    }
    
    /**
     * スーパークラスを呼び出す機能一式を提供するクラス。
     */
    public class SuperDelegater {
        /**
         * Each method calls Activity's own implementation through the outer class's super, which
         * bypasses any override in this class or its subclasses.
         */
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            WsdBasicPlayerActivity.super.onActivityResult(requestCode, resultCode, data);
        }
        public void onConfigurationChanged(Configuration newConfig) {
            WsdBasicPlayerActivity.super.onConfigurationChanged(newConfig);
        }
        public void onCreate(Bundle savedInstanceState) {
            WsdBasicPlayerActivity.super.onCreate(savedInstanceState);
        }
        public void onDestroy() {
            WsdBasicPlayerActivity.super.onDestroy();
        }
        public void onPause() {
            WsdBasicPlayerActivity.super.onPause();
        }
        public void onRestoreInstanceState(Bundle savedInstanceState) {
            WsdBasicPlayerActivity.super.onRestoreInstanceState(savedInstanceState);
        }
        public void onResume() {
            WsdBasicPlayerActivity.super.onResume();
        }
        public void onSaveInstanceState(Bundle outState) {
            WsdBasicPlayerActivity.super.onSaveInstanceState(outState);
        }
    }
}
