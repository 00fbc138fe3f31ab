/*
 * Keeps playback and the seek bar within the part of a progressively downloaded file that is
 * already cached. reset installs a ProgressiveCache built from the media source info. While that
 * cache is not full, getCorrectPosition caps positions at the cached ratio of the duration,
 * decorate swaps in a progressive buffering display, and schedulePositionCheck posts
 * BufferCheckTask to the handler. correctPlayerPosition pauses and seeks back when the player has
 * run past that cap. installInspectionTimer starts a repeating PositionCorrectionTask on a Timer
 * thread, and uninstallInspectionTimer cancels it.
 */
package jp.co.ixnerex.drm.android.video.detail;

import android.os.Handler;
import android.os.Looper;
import android.widget.MediaController.MediaPlayerControl;

import java.util.Timer;

import jp.co.ixnerex.drm.android.MediaSourceInfo;
import jp.co.ixnerex.toolbox.util.TbLog;

/**
 * プログレッシブ再生時のプログレッシブの状態を判断し、SeekBarの位置などを補正するクラス。
 *
 */
public class ProgressLimiter {
    private final TbLog log = TbLog.from("ProgressLimiter", this);
    /**
     * Created once and posted again on each schedulePositionCheck call.
     */
    private final Runnable positionCheckTask = new BufferCheckTask(this);
    private final MediaPlayerControl player;
    /**
     * Falls back to a main-looper handler when none is given.
     */
    private final Handler handler;

    private MediaSourceInfo.ProgressiveCache progressiveCache;
    private Timer inspectionTimer;

    public ProgressLimiter(final MediaPlayerControl player) {
        // The public constructor always posts to the main thread; only same-package code can
        // supply its own handler.
        this(player, null);
    }
    
    ProgressLimiter(final MediaPlayerControl player, Handler handler) {
        this.player = player;
        this.handler = ((null == handler) ? (new Handler(Looper.getMainLooper())) : handler);
    }

    /**
     * 再生位置がバッファ済み位置を越えている場合、一時停止してバッファ済み位置へシークする。
     */
    void correctPlayerPosition() {
        // Example: with a cap of 40000 ms and the player at 55000 ms, it pauses and seeks to
        // 40000; at or below the cap nothing happens.
        int currentPosition = player.getCurrentPosition();
        int correctPosition = getCorrectPosition(currentPosition);
        if (currentPosition != correctPosition) {
            pauseByBufferOverRun();
            player.seekTo(correctPosition);
        }
    }
    
    final void schedulePositionCheck() {
        MediaSourceInfo.ProgressiveCache cache = progressiveCache;
        // Does nothing without a cache or once the file is fully cached.
        if ((null != cache) && (!cache.isFileFull())) {
            // プログレッシブ再生中の場合、再生位置の検査をUIスレッドで行う。
            handler.post(positionCheckTask);
        }
    }

    /**
     * プログレッシブ再生中の場合、プログレッシブ時に使用するバッファ表示機能を提供する。
     * @param presenter 通常時に使用するバッファ表示機能。nullの場合は何も表示しないものを使う
     * @return 使用するバッファ表示機能
     */
    public BufferingPresenter decorate(BufferingPresenter presenter) {
        MediaSourceInfo.ProgressiveCache cache = progressiveCache;
        if ((null != cache) && (!cache.isFileFull())) {
            // While the file is still filling, the given presenter is ignored.
            presenter = new ProgressiveBufferingPresenter(cache);
        }
        else if (null == presenter) {
            presenter = new NullBufferingPresenter();
        }
        
        return presenter;
    }
    
    /**
     * 真のポジションを取得する。
     * @param positionFromMediaPlayer MediaPlayerから取得したポジション
     * @return プログレッシブ再生の場合、バッファ済み位置までに制限した値。
     */
    public int getCorrectPosition(int positionFromMediaPlayer) {
        MediaSourceInfo.ProgressiveCache cache = progressiveCache;
        if ((null != cache) && (!cache.isFileFull())) {
            int duration = player.getDuration();
            // A duration of zero or less leaves the position unchanged.
            if (0 < duration) {
                // バッファ済みの割合を掛け合わせ、バッファ済み位置を越えないようにする。
                int maxUnprogressedPosition = (int)(cache.getBiassedRatio() * duration);
                positionFromMediaPlayer = Math.min(
                        positionFromMediaPlayer,
                        maxUnprogressedPosition
                );
            }
        }

        return positionFromMediaPlayer;
    }
    
    /**
     * 検査タイマーを起動する。
     */
    public void installInspectionTimer() {
        if (null == inspectionTimer) {
            // First run after 500 ms, then every 500 ms on the Timer's own thread; calling this
            // again while a timer exists does nothing.
            Timer tmp = new Timer();
            tmp.schedule(new PositionCorrectionTask(this), 500, 500);
            inspectionTimer = tmp;
        }
    }
    
    /**
     * バッファを越えた再生を一時停止する。
     */
    public void pauseByBufferOverRun() {
        player.pause();
    }

    /**
     * 現在のインスタンスが持つ{@link MediaSourceInfo.ProgressiveCache}の参照を変更する。
     * nullに変更された場合、一切のプログレッシブ機能は適用できない。
     * @param mediaSourceInfo 変更先のプログレッシブデータ。
     */
    public void reset(MediaSourceInfo mediaSourceInfo) {
        // Builds a new ProgressiveCache on each call; null turns off every progressive check in
        // this class.
        progressiveCache = (null == mediaSourceInfo) ? null : new MediaSourceInfo.ProgressiveCache(mediaSourceInfo);
    }

    public void uninstallInspectionTimer() {
        if (null != inspectionTimer) {
            // Cancelling and then clearing the field lets a later installInspectionTimer create a
            // fresh timer; calling this with no timer installed just leaves the field null.
            inspectionTimer.cancel();
        }
        inspectionTimer = null;
    }
}
