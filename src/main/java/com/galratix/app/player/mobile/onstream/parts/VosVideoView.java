/*
 * A layout that owns one surface view and one VosMediaPlayer and wires them together. The
 * constructor wraps the player's prepared, completion and error callbacks, so the media controller
 * is enabled or hidden first and the caller's listener, if any, runs after. Video size changes go
 * to the surface view. setVideoURI releases the player, points it at the new URI and surface, and
 * prepares asynchronously, so the controller becomes usable only from the prepared callback.
 * Surface create and change events from the holder are passed on to the player.
 */
package com.galratix.app.player.mobile.onstream.parts;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.widget.MediaController;
import android.widget.RelativeLayout;

/**
 * {@link VosMediaPlayer}で再生するビデオビュー.
 *
 * VideoViewのように、サーフェイスとメディアコントローラをプレイヤーにつなぐ.
 */
public class VosVideoView extends RelativeLayout implements SurfaceHolder.Callback {

    /** 映像を描くサーフェイス. */
    private final VideoSurfaceView mSurfaceView;
    /** 中身のプレイヤー. */
    private final VosMediaPlayer mMediaPlayer;
    /** メディアコントローラ. */
    private MediaController mMediaController;
    /** 利用者のリスナ. */
    private MediaPlayer.OnPreparedListener mOnPreparedListener;
    /**
     * Called after the controller is hidden at the end of playback.
     */
    private MediaPlayer.OnCompletionListener mOnCompletionListener;
    private MediaPlayer.OnErrorListener mOnErrorListener;

    /**
     * MediaPlayerControl の実装. 派生クラスが振る舞いを変えられるよう protected にしている.
     */
    protected class InnerMediaPlayerControl implements MediaController.MediaPlayerControl {
        @Override
        public void start() {
            mMediaPlayer.start();
        }

        @Override
        public void pause() {
            mMediaPlayer.pause();
        }

        @Override
        public int getDuration() {
            return mMediaPlayer.getDuration();
        }

        @Override
        public int getCurrentPosition() {
            return mMediaPlayer.getCurrentPosition();
        }

        @Override
        public void seekTo(int pos) {
            mMediaPlayer.seekTo(pos);
        }

        @Override
        public boolean isPlaying() {
            return mMediaPlayer.isPlaying();
        }

        @Override
        public int getBufferPercentage() {
            // Reports no buffering and no audio session, while the three can-methods allow pause
            // and seeking in both directions.
            return 0;
        }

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
        public int getAudioSessionId() {
            return 0;
        }
    }

    /**
     * One control per view. setMediaController asks getMediaPlayerControl for it, so a subclass
     * that overrides that getter changes what any controller drives.
     */
    private final InnerMediaPlayerControl mDefaultControl = new InnerMediaPlayerControl();

    /**
     * コンストラクタ.
     * @param context コンテキスト
     */
    public VosVideoView(Context context) {
        super(context);
        mSurfaceView = new VideoSurfaceView(context);
        addView(mSurfaceView);
        // This view receives the holder's surface callbacks and forwards them to the player.
        mSurfaceView.getHolder().addCallback(this);
        mMediaPlayer = new VosMediaPlayer(context);
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // The controller is switched on only once the player reports it is prepared.
                if (mMediaController != null) {
                    mMediaController.setEnabled(true);
                }
                if (mOnPreparedListener != null) {
                    mOnPreparedListener.onPrepared(mp);
                }
            }
        });
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mMediaController != null) {
                    mMediaController.hide();
                }
                if (mOnCompletionListener != null) {
                    mOnCompletionListener.onCompletion(mp);
                }
            }
        });
        mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (mMediaController != null) {
                    mMediaController.hide();
                }
                // False when no listener is set; otherwise whatever that listener returns.
                return mOnErrorListener != null && mOnErrorListener.onError(mp, what, extra);
            }
        });
        mMediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                // Only the width and height are passed on; the surface view does its own resizing.
                mSurfaceView.onVideoSizeChanged(width, height);
            }
        });
    }

    /**
     * @return 中身のプレイヤー
     */
    public VosMediaPlayer getMediaPlayer() {
        return mMediaPlayer;
    }

    /**
     * @return メディアコントローラに渡す操作
     */
    public MediaController.MediaPlayerControl getMediaPlayerControl() {
        return mDefaultControl;
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    /**
     * メディアコントローラを設定する.
     * @param controller コントローラ(nullで解除)
     */
    public void setMediaController(MediaController controller) {
        if (mMediaController != null) {
            // The previous controller is hidden before being replaced, so it is not left showing.
            mMediaController.hide();
        }
        mMediaController = controller;
        if (mMediaController != null) {
            mMediaController.setMediaPlayer(getMediaPlayerControl());
            mMediaController.setAnchorView(this);
            // Enabled now only if the player is already in a playback state; otherwise it waits
            // for the prepared callback.
            mMediaController.setEnabled(mMediaPlayer.isInPlaybackState());
        }
    }

    /**
     * 再生対象を設定し、再生準備を始める. それまでのプレイヤーは解放される.
     * @param uri 再生対象
     */
    public void setVideoURI(Uri uri) {
        // The same player object is reused for every URI, and releasing first ends whatever it was
        // playing.
        mMediaPlayer.release();
        mMediaPlayer.setDataSource(uri);
        // The surface is attached before preparing starts.
        mMediaPlayer.setDisplay(mSurfaceView);
        mMediaPlayer.setScreenOnWhilePlaying(true);
        // Returns at once; readiness is reported through the prepared wrapper set in the
        // constructor.
        mMediaPlayer.prepareAsync();
    }

    /**
     * 再生を終了し、プレイヤーを解放する.
     */
    public void release() {
        mMediaPlayer.release();
    }

    /**
     * メディアコントローラを表示する.
     * @param timeout 表示時間(ミリ秒). 0なら消えない
     */
    public void showMediaController(int timeout) {
        if (mMediaController != null) {
            mMediaController.show(timeout);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only a finger-down toggles the controller, and only when a controller is set and the
        // player is in a playback state.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && mMediaController != null
                && mMediaPlayer.isInPlaybackState()) {
            if (mMediaController.isShowing()) {
                mMediaController.hide();
            } else {
                mMediaController.show();
            }
        }
        // Every event is consumed, including ignored ones, so this view keeps receiving the rest
        // of each gesture.
        return true;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mMediaPlayer.onSurfaceCreated(mSurfaceView);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        mMediaPlayer.onSurfaceChanged();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
