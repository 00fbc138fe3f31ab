/*
 * Wraps a VisualOn voOSBasePlayer behind a MediaPlayer-like API, tracking its own State and
 * delivering prepared, completion, error, size and buffering events to MediaPlayer-style
 * listeners. A caller sets the URI and surface; prepareAsync then initialises the player, opens
 * and runs it, pauses it and seeks to 1000 ms, and the seek-complete callback is what moves the
 * state to PREPARED. Library callbacks are re-dispatched to the main thread before they update
 * state or call listeners. start, pause, seekTo and the position queries act on the player only in
 * the PREPARED, PLAYING, PAUSED and PLAYBACK_COMPLETED states, and release tears the player down
 * and returns to END.
 */
package com.galratix.app.player.mobile.onstream.parts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.SurfaceView;

import com.galratix.app.player.R;
import com.galratix.app.player.mobile.onstream.listener.VosEventListener;
import com.visualon.OSMPBasePlayer.voOSBasePlayer;
import com.visualon.OSMPUtils.voLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * VOSを用いてメディアプレイヤーのように振る舞い、中身のプレイヤーへのブリッジとなるもの.
 */
public class VosMediaPlayer {

    /** タグ. */
    private static final String TAG = "@@@VosMediaPlayer";

    /**
     * VOSMediaPlayer状態.
     */
    enum State {
        /** 読み込み前. */
        END,
        /** エラー発生. {@link MediaPlayer.OnErrorListener} が呼ばれた状態. */
        ERROR,
        /** 未準備. 現時点では使われていない. */
        IDLE,
        /** 準備中 {@link #prepareAsync()}が開始してから{@link MediaPlayer.OnPreparedListener}が呼ばれるまで. */
        PREPARING,
        /** 準備完了. {@link MediaPlayer.OnPreparedListener}が呼ばれた状態. */
        PREPARED(true),
        /** 再生中. */
        PLAYING(true),
        /** ポーズ中. */
        PAUSED(true),
        /** 再生終了. {@link MediaPlayer.OnCompletionListener}が呼ばれた状態. */
        PLAYBACK_COMPLETED(true),
        ;

        /**
         * Marks the four states in which the other methods call mPlayer without a null check.
         */
        private final boolean inPlayback;

        /** コンストラクタ. */
        State() {
            this.inPlayback = false;
        }

        /**
         * コンストラクタ.
         * @param inPlayback 再生状態かどうか
         */
        State(boolean inPlayback) {
            this.inPlayback = inPlayback;
        }

        /**
         * @return inPlayback
         */
        boolean isInPlayback() {
            return inPlayback;
        }
    }

    /** 現在の状態. {@link MediaPlayer.OnErrorListener} などの発生に伴い自動的に状態が更新される. */
    private State mState;

    /** 対象となるvoOSBasePlayer. */
    private voOSBasePlayer mPlayer;
    /** 再生対象URI. */
    private Uri mUri;
    /** 画面表示のサーフェイスビュー. */
    private SurfaceView mSurfaceView;
    /** 再生中に画面をオンのままにするかどうか. {@link #mState}に依存して画面制御される. */
    private boolean mScreenOnWhilePlaying;

    /** {@link MediaPlayer.OnPreparedListener}. */
    private MediaPlayer.OnPreparedListener mOnPreparedListener;
    /** {@link MediaPlayer.OnCompletionListener}. */
    private MediaPlayer.OnCompletionListener mOnCompletionListener;
    /** {@link MediaPlayer.OnErrorListener}. */
    private MediaPlayer.OnErrorListener mOnErrorListener;
    /** {@link MediaPlayer.OnVideoSizeChangedListener}. */
    private MediaPlayer.OnVideoSizeChangedListener mOnVideoSizeChangedListener;
    /** {@link OnBufferingListener}. */
    private OnBufferingListener mOnBufferingListener;

    /** 幅. {@link #getVideoWidth()} {@link MediaPlayer.OnVideoSizeChangedListener} を提供するために必要. */
    private int mWidth;
    /** 高さ. {@link #getVideoHeight()} {@link MediaPlayer.OnVideoSizeChangedListener} を提供するために必要. */
    private int mHeight;

    /**
     * Set just before the preparatory seek in playVideo and cleared by the first seek-complete
     * callback, so only that seek leads to actionPrepared and later user seeks do not.
     */
    private boolean mPreparedOnSeekComplete;

    /**
     * Path of the cap.xml copy, shared by all instances and filled once per process by staticInit;
     * setupParameters passes it to the player.
     */
    private static String capFile;

    /** コンテキスト. */
    private final Context context;

    /**
     * Bound to the main looper; runOnUiThread queues work here for callbacks that arrive on other
     * threads.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Each callback hops to the main thread through runOnUiThread before it updates state or calls
     * a listener.
     */
    private final VosEventListener eventListener = new VosEventListener() {

        @Override
        protected void onError(final int nError) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    fireError(nError);
                }
            });
        }

        @Override
        protected void onPlayComplete() {
            runOnUiThread(actionPlayComplete());
        }

        @Override
        protected void onSeekComplete() {
            if (mPreparedOnSeekComplete) {
                // ユーザの操作ではなく、prepare中の初期化の一部としての seekTo のコンプリートだった場合はonPreparedを呼ぶ.
                mPreparedOnSeekComplete = false;
                runOnUiThread(actionPrepared());
            }
        }

        /**
         * {@inheritDoc}
         */
        @Override
        protected void onVideoSizeChanged(final int width, final int height) {
            // The size is stored before notifying, so a listener that calls getVideoWidth or
            // getVideoHeight already sees the new values; the MediaPlayer argument is null because
            // none exists.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // OnBufferingUpdateListener, OnInfoListenerは未対応.
                    mWidth = width;
                    mHeight = height;
                    if (mOnVideoSizeChangedListener != null)
                        mOnVideoSizeChangedListener.onVideoSizeChanged(null, width, height);
                }
            });
        }

        @Override
        protected void onStartBuffering(final OnBufferingListener.Media media) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mOnBufferingListener != null)
                        mOnBufferingListener.onStartBuffering(media);
                }
            });
        }

        @Override
        protected void onStopBuffering(final OnBufferingListener.Media media) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mOnBufferingListener != null)
                        mOnBufferingListener.onStopBuffering(media);
                }
            });
        }
    };

    /**
     * Logs each request from the player in hex and answers 0 to all of them.
     */
    private final voOSBasePlayer.onRequestListener requestListener = new voOSBasePlayer.onRequestListener() {

        @Override
        public int onRequest(int arg0, int arg1, int arg2, Object arg3) {
            voLog.v(TAG, "OnEvent onRequest nID is %s, nParam1 is %s, nParam2 is %s",
                    Integer.toHexString(arg0), Integer.toHexString(arg1), Integer.toHexString(arg2));
            return 0;
        }
    };

    /**
     * コンストラクタ.
     * @param context 利用するコンテキスト
     */
    VosMediaPlayer(Context context){
        // Only the application context is kept, so the wrapper holds no Activity.
        this.context = context.getApplicationContext();
        mState = State.END;
        staticInit(context);
    }

    /**
     * static 初期化.
     */
    private static synchronized void staticInit(Context context) {
        // The check runs under the class lock, so the raw cap resource is copied once even when
        // several instances are built at the same time; a failed copy throws and leaves capFile
        // null, so a later construction tries again.
        if (capFile == null) {
            // xmlファイルコピー.
            capFile = copyfile(context, //
                    context.getResources().openRawResource(R.raw.cap), "cap.xml");
        }
    }

    /**
     * 停止する.
     *
     * 初期状態から呼び出して構いません.
     * プレイヤーが生成済みの場合には、Stop, Close, Uninitが呼び出されます.
     */
    void release() {
        // END is set while mSurfaceView is still attached, so updateSurfaceScreenOn clears
        // keep-screen-on on that holder, and a pending actionPrepared finds END and does nothing.
        updateState(State.END);
        mSurfaceView = null;
        mHeight = 0;
        mWidth = 0;

        // Without a player only the fields above are reset, so release works before prepareAsync
        // and when called twice.
        if (mPlayer != null) {
            // The view is detached first, then Stop, Close and Uninit run in that order, each
            // timed through TimeCal.
            mPlayer.SetView(null);

            TimeCal.printTime("Stop --->");
            mPlayer.Stop();
            TimeCal.printTime("Stop <---");
            TimeCal.printTime("Close --->");
            mPlayer.Close();
            TimeCal.printTime("Close <---");
            TimeCal.printTime("Uninit --->");
            mPlayer.Uninit();
            TimeCal.printTime("Uninit <---");
            mPlayer = null;

            Log.v(TAG, "MediaPlayer release.");
        }
    }

    void onSurfaceCreated(SurfaceView sv) {
        // The new surface goes to the player only once playback is prepared; before that,
        // setupParameters hands mSurfaceView over through SetView.
        if (isInPlaybackState()) {
            mPlayer.SetParam(51, sv);
            Log.i(TAG, "SetParam(VOOSMP_PID_VIEW_ACTIVE(51 0x33), m_svMain)");
        }
    }

    void onSurfaceChanged() {
        // Unlike onSurfaceCreated, this needs only a created player, not a playback state.
        if (null != mPlayer) {
            mPlayer.SetParam(4135, 1);
        }
    }

    /**
     * 再生中で維持しているなら、現在のサーフェイスを画面オンのままにさせる.
     */
    private void updateSurfaceScreenOn() {
        if (mSurfaceView != null) {
            // Keep-screen-on is set only while the flag is true and the state is PLAYING, and
            // every updateState re-evaluates it.
            mSurfaceView.getHolder().setKeepScreenOn(mScreenOnWhilePlaying && isPlaying());
        }
    }

    /**
     * 現在のstateを切り替えて、その他の準備をする.
     * @param state 新しいstate
     */
    private void updateState(State state) {
        mState = state;
        updateSurfaceScreenOn();
    }

    /**
     * 再生中かどうかを判定する.
     * @return true-再生中 / false-未再生
     */
    boolean isInPlaybackState() {
        return mState.isInPlayback();
    }

    /**
     * 再生中状態かどうか.
     * @return true-再生中, false-停止中
     */
    boolean isPlaying() {
        return mState == State.PLAYING;
    }

    /**
     * ポーズにする.
     */
    void pause() {
        // The state changes before the player call so keep-screen-on follows at once; calls
        // outside the playback states are ignored.
        if (isInPlaybackState()) {
            updateState(State.PAUSED);
            mPlayer.Pause();
        }
    }

    /**
     * 再生を開始する.
     *
     * 一時停止から戻した場合にも使用可能.
     */
    void start() {
        // Also accepted from PLAYBACK_COMPLETED, which counts as a playback state.
        if (isInPlaybackState()) {
            updateState(State.PLAYING);
            mPlayer.Run();
        }
    }

    /**
     * 現在の再生位置を取得する.
     *
     * @return 再生位置 (PREPARED以後)/0(その他)
     */
    int getCurrentPosition() {
        return !isInPlaybackState() ? 0 : mPlayer.GetPos();
    }

    /**
     * 再生時間を取得する.
     * @return 再生時間(PREPARED以後)/-1 (その他)
     */
    int getDuration() {
        return !isInPlaybackState() ? -1 : mPlayer.GetDuration();
    }

    /**
     * 位置をシークする.
     * @param pos ミリ秒単位のポジション
     */
    void seekTo(int pos) {
        // Ignored before PREPARED; by then mPreparedOnSeekComplete is false, so this seek's
        // completion does not run actionPrepared again.
        if (isInPlaybackState()) {
            Log.v(TAG, "Seek To " + pos);
            mPlayer.SetPos(pos);
        }
    }

    /**
     * 再生対象URIをセットする.
     *
     * URIをjavaコードから直接指定する.
     * @param uri uri
     */
    void setDataSource(Uri uri) {
        mUri = uri;
    }

    /**
     * デヴァイス描画に用いるサーフェイスビューを設定する.
     * @param sv サーフェイスビュー
     */
    void setDisplay(SurfaceView sv) {
        mSurfaceView = sv;
    }

    /**
     * {@link MediaPlayer.OnPreparedListener}を設定する.
     * @param listener リスナ
     */
    void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    /**
     * {@link MediaPlayer.OnCompletionListener}を設定する.
     * @param listener リスナ
     */
    void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    /**
     * {@link MediaPlayer.OnErrorListener}を設定する.
     * @param listener リスナ
     */
    void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    /**
     * {@link MediaPlayer.OnVideoSizeChangedListener}を設定する.
     * @param listener リスナ
     */
    void setOnVideoSizeChangedListener(MediaPlayer.OnVideoSizeChangedListener listener) {
        mOnVideoSizeChangedListener = listener;
    }

    public interface OnBufferingListener {
        enum Media {
            /**
             * 音声.
             */
            Audio,

            /**
             * 動画.
             */
            Video,
        }
        void onStartBuffering(Media media);
        void onStopBuffering(Media media);
    }

    public void setOnBufferingListener(OnBufferingListener onBufferingListener) {
        mOnBufferingListener = onBufferingListener;
    }

    /**
     * 映像の高さを取得する.
     * @return 映像の高さ (PREPARE以後)/ 0(その他)
     */
    int getVideoHeight() {
        return mHeight;
    }

    /**
     * 映像の幅を取得する.
     * @return 映像の幅 (PREPARE以後)/ 0(その他)
     */
    int getVideoWidth() {
        return mWidth;
    }

    /**
     * キープスクリーンの状態を設定する.
     *
     * 再生中は、サーフェイスの画面をオンのままにする.
     * @param screenOn 画面を点けたまま状態にするなら true
     */
    void setScreenOnWhilePlaying(boolean screenOn) {
        // Only a real change touches the surface; setting true before setDisplay just logs a
        // warning, and the flag takes effect on the next updateState once a surface is set.
        if (mScreenOnWhilePlaying != screenOn) {
            if (screenOn && mSurfaceView == null) {
                Log.w(TAG, "setScreenOnWhilePlaying(true) is ineffective without a SurfaceHolder");
            }
            mScreenOnWhilePlaying = screenOn;
            updateSurfaceScreenOn();
        }
    }

    /**
     * 再生準備.
     *
     * 注意! ほとんどの場合,libのコールバックによる状態変化は非同期で行われるので注意すること.
     */
    void prepareAsync() {
        // The result arrives later: success goes through the seek-complete callback to
        // actionPrepared, while a failed Init, Open or Run calls fireError and leaves ERROR.
        // setDataSource must come first, since mUri is dereferenced.
        updateState(State.PREPARING);
        if (initPlayer()) {
            playVideo(mUri.toString());
        }
    }

    /**
     * 内部の{@link voOSBasePlayer}にアクセスする.
     *
     * 注意! 命令の前後で{@link #isInPlaybackState()}などを使って現在の状態を確認すること.
     * @return プレイヤー
     */
    public voOSBasePlayer getRawPlayer() {
        return mPlayer;
    }

    /**
     * プレイヤーをイニシャライズする.
     * 戻り値 true ならイニシャライズ成功.
     * @return true if success
     */
    private boolean initPlayer() {
        boolean result = false;

        mPlayer = new voOSBasePlayer();

        // The native libraries are looked up in the lib folder of the app's data directory.
        String strPath = getUserPath(context);
        strPath += "/lib/";

        TimeCal.printTime("Init --->");
        int nRet = mPlayer.Init(context, strPath, null, 0, 0, 0);
        TimeCal.printTime("Init <---");
        // A non-zero Init code goes to the error listener as it is, and playVideo is skipped.
        if(nRet == 0)
        {
            Log.v(TAG, "MediaPlayer is created.");
            setupParameters();
            result = true;
        }
        else {
            fireError(nRet);
        }

        return result;
    }

    /**
     * Runs right after a successful Init and before Open, so setDisplay must be called before
     * prepareAsync for the surface to reach SetView.
     */
    private void setupParameters() {
        // 描画先ウィンドウのサイズ設定
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        mPlayer.SetDisplaySize(dm.widthPixels, dm.heightPixels);

        mPlayer.SetView(mSurfaceView);

        mPlayer.setEventListener(eventListener);
        mPlayer.setRequestListener(requestListener);

        // video
        byte[] buf = new byte[32768];
        // The raw voviddec resource is loaded into a fixed buffer and handed to the player; a read
        // failure is rethrown unchecked and aborts prepareAsync.
        try {
            InputStream is = context.getResources().openRawResource(
                    R.raw.voviddec);
            is.read(buf);
            is.close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        mPlayer.SetParam(43, buf);

        mPlayer.SetParam(9,
                context.getString(R.string.onstream_licenseText));
        String strDRMModule = "voDRM";

        mPlayer.SetParam(50331649, strDRMModule);
        String strDRMAPIName = "voGetDRMAPI";
        mPlayer.SetParam(50331650,
                strDRMAPIName);
        mPlayer.SetParam(8, 0);
        mPlayer.SetParam(50331660, capFile);
    }

    private void playVideo(String strPath) {
        // 1. Open
        TimeCal.printTime("Open --->");
        // Each step runs only if the previous one returned 0; the first non-zero code goes to
        // fireError.
        int nRet = mPlayer.Open(strPath, 1, 0, 0, 0);
        TimeCal.printTime("Open <---");
        if(nRet == 0)
        {
            voLog.v(TAG, "MediaPlayer is Opened.");

            // 2. Run
            TimeCal.printTime("Run --->");
            nRet = mPlayer.Run();
            TimeCal.printTime("Run <---");
            if(nRet == 0)
            {
                voLog.v(TAG, "MediaPlayer is running.");

                // 最初は一時停止し、シーク完了時に準備完了とする.
                mPlayer.Pause();
                mPreparedOnSeekComplete = true;
                // The seek lands at 1000 ms; actionPrepared later moves back to 0, and that second
                // seek is ignored because the flag has been cleared by then.
                mPlayer.SetPos(1000);
            } else {
                fireError(nRet);
            }
        } else {
            fireError(nRet);
        }
    }

    /**
     * 準備完了の後に行う処理.
     */
    private Runnable actionPrepared() {
        return new Runnable() {
            /**
             * {@inheritDoc}
             */
            @Override
            public void run() {
                // A release between the seek completing and this runnable running leaves END, so
                // preparation is abandoned instead of using a null mPlayer.
                if (mState == State.END)
                    return;
                updateState(State.PREPARED);
                mPlayer.SetPos(0);
                if (mOnPreparedListener != null)
                    mOnPreparedListener.onPrepared(null);
            }
        };
    }

    /**
     * onCompletionにわたすコールバック処理.
     */
    private Runnable actionPlayComplete() {
        return new Runnable() {
            /**
             * {@inheritDoc}
             */
            @Override
            public void run() {
                updateState(State.PLAYBACK_COMPLETED);
                if (mOnCompletionListener != null)
                    mOnCompletionListener.onCompletion(null);
            }
        };
    }

    /**
     * エラー発生時のコード.
     * @param nError Voのエラーコード
     */
    private void fireError(int nError) {
        // Listeners get the raw VisualOn code as what and 0 as extra, with a null MediaPlayer.
        updateState(State.ERROR);
        if (mOnErrorListener != null)
            mOnErrorListener.onError(null, nError, 0);
    }

    private void runOnUiThread(Runnable action) {
        // Runs inline when already on the main thread, so the listener sees the event before the
        // triggering call returns; otherwise the action is queued on handler.
        if (Looper.getMainLooper().equals(Looper.myLooper())) {
            action.run();
        } else {
            handler.post(action);
        }
    }

    /**
     * デバイスにファイルをコピーする.
     * @param in コピー元inputstream
     * @param desName コピー先ファイル名
     * @return コピー先ファイルパス
     */
    private static String copyfile(Context context, InputStream in, String desName)
    {
        // Returns the copy's path only on success; otherwise the IOException is kept, both streams
        // are closed in finally, and it is rethrown unchecked.
        FileOutputStream fos = null;
        IOException ioex = null;

        try {
            File f = new File(getUserPath(context), desName);
            // createNewFile leaves an existing file alone, and the FileOutputStream then truncates
            // it, so cap.xml is rewritten on each first construction in a process.
            f.createNewFile();
            fos = new FileOutputStream(f);

            byte[] buf = new byte[4096];

            int len;
            while((len = in.read(buf)) != -1){
                fos.write(buf, 0, len);
            }
            fos.flush();
            fos.close();

            return f.getPath();
        } catch (IOException e) {
            ioex = e;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Throwable ignored) {
                }
            }
            try {
                in.close();
            } catch (Throwable ignored) {
            }
        }
        throw new RuntimeException(ioex);
    }

    /**
     * Returns Voのユーザパス.
     *
     * @return Voのユーザパス
     */
    @SuppressLint("SdCardPath")
    private static String getUserPath(Context context)
    {
        // Uses the package's data directory; if the package lookup fails, it falls back to the
        // /data/data/<package> path.
        final String pkg = context.getPackageName();
        String dataDir;

        try {
            PackageInfo p = context.getPackageManager().getPackageInfo(pkg, 0);
            dataDir = p.applicationInfo.dataDir;
        } catch (PackageManager.NameNotFoundException e) {
            dataDir = "/data/data/" + pkg;
        }

        return dataDir;
    }

}
