/*
 * Binds a seek bar and a mute button in the top panel to the music stream volume. User changes go
 * through updateVolume, which remembers the last non-zero level for unmuting. While the hook frame
 * is attached, a daemon Timer posts a refresh to the handler every 200 ms, so volume changes made
 * elsewhere show up. Each interaction also extends the floating panel's visibility.
 */
package com.galratix.app.player.mobile.widget;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.SeekBar;

import com.galratix.app.player.R;
import com.galratix.app.player.mobile.widget.listener.ViewOnAttachStateChangeListener;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 音量パネルコントローラ
 */
public class VolumeController {

    @Nullable
    private final MediaController.MediaPlayerControl mMediaPlayerControl;

    @NonNull
    private final FloatingPanelController mPanel;

    @NonNull
    private final AudioMan mAudioMan;

    /** 親Viewです。Viewで利用するcontextと、音量関連のViewを保持します。 */
    @NonNull
    private final View mParent;

    /** ミュート解除時に音量を保持します。getVolume() != 0であることを期待します。 */
    private int mStockVolume;
    
    /** リアルタイム更新タイマーです。 */
    private Timer mTimer;

    /** 更新周期[ms] */
    private static final int PERIOD_UPDATE = 200;

    /**
     * Created on the constructing thread, so the timer's posts run on that thread's Looper, which
     * must be the one that may touch the widgets.
     */
    private final Handler mHandler = new Handler();

    /** シークバーの変更を受け取るリスナー */
    @NonNull
    private final SeekBar.OnSeekBarChangeListener mSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // During a drag the panel stays up for an hour, and on release it returns to the
            // normal timeout.
            mPanel.keepVisibleLong();
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            mPanel.keepVisible();
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user drags change the volume, so setProgress in updateWidgets does not loop
            // back into updateVolume.
            if (fromUser) {
                updateVolume(progress);
            }
        }
    };
    
    /** ミュートのトグルボタン */
    @NonNull
    private final View.OnClickListener mTogglerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mPanel.keepVisible();
            toggleVolume();
        }
    };
    
    /** ViewGroupに追加された事実を受け取る */
    @NonNull
    private final ViewOnAttachStateChangeListener mAttachStateChangeListener = new ViewOnAttachStateChangeListener() {
        @Override
        public void onViewDetachedFromWindow(View v) {
            if (null != mTimer) {
                mTimer.cancel();
            }
            mTimer = null;
        }

        @Override
        public void onViewAttachedToWindow(View v) {
            // A second attach without a detach keeps the existing timer instead of starting
            // another.
            if (null == mTimer) {
                final TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        mHandler.post(mUpdateWidgets);
                    }
                };
                // A daemon timer does not keep the process alive. Its task runs off the UI thread,
                // which is why it only posts to the handler. The first tick comes after 200 ms.
                mTimer = new Timer(true);
                mTimer.schedule(task, PERIOD_UPDATE, PERIOD_UPDATE);
            }
        }
    };

    /**
     * UIスレッド上で更新処理を呼び出すためのフックです。
     */
    private final Runnable mUpdateWidgets = new Runnable() {
        @Override
        public void run() {
            updateWidgets();
            // Drops any refresh posts still queued, so ticks that pile up on a busy thread cause a
            // single update.
            mHandler.removeCallbacks(mUpdateWidgets);
        }
    };

    /**
     * コンストラクタです。
     * @param parentView コントローラレイアウトの親Viewです。Viewで利用するcontextと、音量関連のViewを保持します。
     * @param hook 接続フックを提供するViewです。
     * @param panel パネルコントローラです。
     * @param mediaPlayerControl_orNull コントローラと関連付けるControl。MediaControllerと同じ。
     */
    public VolumeController(
            @NonNull View parentView,
            @NonNull PanelFrameLayout hook,
            @NonNull FloatingPanelController panel,
            @Nullable MediaController.MediaPlayerControl mediaPlayerControl_orNull
            ) {
        mParent = parentView;
        mPanel = panel;
        mMediaPlayerControl = mediaPlayerControl_orNull;
        mAudioMan = new AudioMan(mParent.getContext());
        mStockVolume = mAudioMan.getVolume();
        // A silent start leaves max/8 as the unmute level: a maximum of 15 gives 1, and a maximum
        // below 8 gives 0.
        if (mStockVolume <= 0) {
            mStockVolume = mAudioMan.getMaxVolume() / 8;
        }
        resetWidgets();
        updateWidgets();
        hook.addOnAttachStateChangeListener(mAttachStateChangeListener);
    }
    
    @Nullable
    Boolean isPlaying() {
        // Null means no control was supplied, which updateVolume treats the same as not playing.
        return (null == mMediaPlayerControl) ? null : mMediaPlayerControl.isPlaying();
    }

    /**
     * ミュート処理を行います。
     */
    void toggleVolume() {
        // Any audible level mutes, and silence restores the stored level.
        updateVolume((mAudioMan.getVolume() > 0) ? (0) : mStockVolume);
    }
    
    void updateVolume(int volume) {
        // Muting first saves the current level, or max/8 when the stream is already silent, so the
        // next toggle can restore it. For example, muting at 9 stores 9.
        if (volume <= 0) {
            int v = mAudioMan.getVolume();
            if (v <= 0) {
                v = mAudioMan.getMaxVolume() / 8;
            }
            mStockVolume = v;
        }
        // 再生中でない場合（Controlなしを含む）は音を鳴らして通知する
        final boolean isPlaySound = !Boolean.TRUE.equals(isPlaying());
        mAudioMan.setVolume(volume, isPlaySound);
        updateWidgets();
    }
    
    @Nullable
    private SeekBar seekBar() {
        return (SeekBar) mParent.findViewById(R.id.sbSound);
    }

    @Nullable
    private ImageView togglerButton() {
        return (ImageView) mParent.findViewById(R.id.ibSoundOnOff);
    }

    /**
     * 表示を更新します。
     */
    private void updateWidgets() {
        final int volume = mAudioMan.getVolume();
        final SeekBar bar = seekBar();
        if (null != bar) {
            // The maximum is set before the progress, so a value above the old maximum is not
            // clamped.
            bar.setMax(mAudioMan.getMaxVolume());
            bar.setProgress(volume);
        }
        final ImageView toggler = togglerButton();
        if (null != toggler) {
            toggler.setImageResource((volume > 0) ? (R.drawable.selector_btn_audionormal) : (R.drawable.selector_btn_audiomute));
        }
    }
    
    /**
     * 表示を初期リセットします。
     */
    private void resetWidgets() {
        final ImageView toggler = togglerButton();
        if (null != toggler) {
            toggler.setOnClickListener(mTogglerClickListener);
        }
        final SeekBar bar = seekBar();
        if (null != bar) {
            bar.setOnSeekBarChangeListener(mSeekBarChangeListener);
        }
    }

    /**
     * AudioManagerのwrapperクラス。
     */
    private static class AudioMan {
        private final static int STREAM_MUSIC = AudioManager.STREAM_MUSIC;
        @NonNull private final AudioManager mMan;
        
        AudioMan(@NonNull Context c) {
            mMan = (AudioManager) c.getSystemService(Context.AUDIO_SERVICE);
        }
        
        /**
         * 最大ボリューム値を取得します。
         */
        int getMaxVolume() {
            return mMan.getStreamMaxVolume(STREAM_MUSIC);
        }

        /**
         * 現在のボリューム値を取得します。
         */
        int getVolume() {
            return mMan.getStreamVolume(STREAM_MUSIC);
        }

        /**
         * Volume値をセットします。
         * 0 未満を入れた場合は、0に補正されます。
         * 音量0の状態から音量を上げる場合は、先に音量を2段階上げてから指定値をセットします。
         * 
         * @param volume 音量値
         * @param isPlaySound サウンド再生を行います。（音量セット変更が行われた事を通知）
         */
        void setVolume(int volume, boolean isPlaySound) {
            // Clamps into the range 0 to max: with a maximum of 15, 20 becomes 15 and -3 becomes
            // 0.
            final int v = Math.min(Math.max(0, volume), getMaxVolume());
            if ((v > 0) && (getVolume() == 0)) {
                // ミュート状態から回復させる為に、音量を2段階上げてから指定値をセットする。
                raiseVolume();
                raiseVolume();
            }
            final int flags = isPlaySound ? AudioManager.FLAG_PLAY_SOUND : 0;
            // FLAG_PLAY_SOUND asks the system to play its feedback sound for the change, while 0
            // changes the volume silently.
            mMan.setStreamVolume(STREAM_MUSIC, v, flags);
        }
        
        /**
         * 音量を1段階上げます。
         */
        void raiseVolume() {
            mMan.adjustStreamVolume(STREAM_MUSIC, AudioManager.ADJUST_RAISE, 0);
        }
    }
}
