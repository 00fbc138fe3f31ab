/*
 * Keeps one process-wide controller that casts video to a Cast receiver. It builds a route
 * selector for the given application ID and connects a GoogleApiClient to the device chosen
 * through MediaRouter. Once connected it launches the receiver application, then sends load, play,
 * pause, seek and stop commands through a RemoteMediaPlayer. Receiver state comes back through
 * onStatusUpdated and onMetadataUpdated, which cache the player state, idle reason, media info and
 * artwork in fields shared with the lock screen RemoteControlClient, the notification service and
 * a CastListController. Media commands first need a connected client and a launched application,
 * and when no media status has arrived yet they request one and rerun themselves from the reply. A
 * stop with a media status, a receiver application disconnect and applicationEnd tear down the
 * local controllers through removeControllers, and stop also records the position through
 * ResumeUtil.
 */
package com.galratix.app.player.chromecast;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.RemoteControlClient;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import androidx.core.view.MenuItemCompat;
import androidx.mediarouter.app.MediaRouteActionProvider;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;
import androidx.mediarouter.media.MediaRouter.Callback;

import com.galratix.app.player.R;
import com.galratix.app.player.chromecast.callback.CastMessageReceivedCallback;
import com.galratix.app.player.chromecast.callback.CastPlayerCallback;
import com.galratix.app.player.chromecast.dialog.CustomMediaRouteDialogFactory;
import com.galratix.app.player.chromecast.dialog.MediaRouteDialogUpdater;
import com.galratix.app.player.chromecast.params.CastResumeParams;
import com.galratix.app.player.chromecast.service.CastNotificationService;
import com.galratix.app.player.resume.entity.ResumeContentsEntity;
import com.galratix.app.player.resume.utility.ResumeUtil;
import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.Cast.ApplicationConnectionResult;
import com.google.android.gms.cast.Cast.Listener;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.android.gms.cast.CastStatusCodes;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.RemoteMediaPlayer;
import com.google.android.gms.cast.RemoteMediaPlayer.MediaChannelResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks;
import com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.images.WebImage;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;

import org.json.JSONObject;

/**
 * Chromecastを利用するためのマネージャ クライアント側から利用するべきメソッドを集約したクラス
 */
public final class CastManager implements RemoteMediaPlayer.OnStatusUpdatedListener, RemoteMediaPlayer.OnMetadataUpdatedListener {

    /** singletonインスタンス利用のため */
    private static CastManager INSTANCE;

    /** ListController更新の遅延時間(ミリ秒) */
    private static final long DELAYED_REMOCON = 1000;

    /** ChromecastからのmediaStatusを管理 */
    private RemoteMediaPlayer mRemoteMediaPlayer;

    /** MediaRouterから選択されたChromecastDeviceを管理 */
    private CastDevice mSelectedCastDevice;

    /** Cast用GoogleApiClient */
    private GoogleApiClient mApiClient;

    /** The device that mApiClient was built for */
    private CastDevice mApiClientDevice;

    /** MediaRouterのインスタンスを管理 */
    private final MediaRouter mMediaRouter;

    /** MediaRouterのセレクタ管理 */
    private final MediaRouteSelector mMediaRouteSelector;

    /** RemoteControlClient */
    private RemoteControlClient mRemoteControlClient;

    /** 切断時の表示用AlertDialogオブジェクト */
    private AlertDialog mAlertDialog;

    /** ResumeContentsEntity */
    private ResumeContentsEntity mResumeContentsEntity;

    /** ResumeUtil */
    private final ResumeUtil mResumeUtil;

    /** CastResumeParams */
    private CastResumeParams mCastResumeParams;

    /** RemoconActivity */
    private Activity mRemoteActivity;

    /** 再生メディアの情報を保管 */
    private MediaInfo mMediaInfo;

    /**
     * Optional listener told about load, play, pause, stop, seek, status and metadata events;
     * every call site checks it for null before calling it.
     */
    private CastPlayerCallback mCastPlayerCallback;

    /** ListControllerを更新するためのUIデータ 1 idle, 2 playing, 3 pause, 4 buffering */
    private int mPlayerState = MediaStatus.PLAYER_STATE_IDLE;

    /** ListControllerを更新するためのUIデータ IdleReason */
    private int mIdleReason = MediaStatus.IDLE_REASON_NONE;

    /** 再生メディアのアイコンを管理 */
    private Bitmap mMediaImage;

    /** アプリケーションID */
    private final String mApplicationId;

    /** 選択されたデバイス名を管理 */
    private String mDeviceName;

    /** MediaRouteButtonを管理 */
    private MediaRouteButton mMediaRouteButton;

    /**
     * Optional; its update is called after controllers are removed and after an artwork download
     * finishes.
     */
    private MediaRouteDialogUpdater mMediaRouteDialogUpdater;

    /**
     * Optional list controller view; status and metadata handlers refresh it through
     * setupListController.
     */
    private CastListController mCastController;

    /** メディアのロード完了時にtrue */
    private boolean mIsLoaded = false;

    /** 停止処理中はtrue 停止完了時にfalse */
    private boolean mIsStopping = false;

    /** Context */
    private Context mContext;

    /** シングルトン用 getInstanceからのみコールさせる */
    private CastManager(String applicationId, Context context) {
        // mContext is assigned before ResumeUtil is built from it, and the selector matches only
        // routes that support this receiver application ID, so the cast button lists only devices
        // able to run it.
        mApplicationId = applicationId;
        mMediaRouter = MediaRouter.getInstance(context);
        mContext = context;
        final String category = CastMediaControlIntent.categoryForCast(applicationId);
        mMediaRouteSelector = new MediaRouteSelector.Builder().addControlCategory(category).build();
        mResumeUtil = new ResumeUtil(mContext);
        setRemoteMediaPlayer();
    }

    /**
     * インスタンス自身の取得
     */
    public static CastManager getInstance(String applicationId, Context context) {
        // Only the first call creates the instance; later calls return it and ignore their
        // applicationId and context arguments.
        if (INSTANCE == null) {
            INSTANCE = new CastManager(applicationId, context);
        }
        return INSTANCE;
    }

    /**
     * Returns null until the two-argument getInstance has run once.
     */
    public static CastManager getInstance() {
        return INSTANCE;
    }

    /** RemoteMediaPlayerを準備(ステータス・メタデータ更新リスナの設定) */
    private void setRemoteMediaPlayer() {
        // Registering this object as both listeners routes every receiver status and metadata
        // change into onStatusUpdated and onMetadataUpdated.
        mRemoteMediaPlayer = new RemoteMediaPlayer();
        mRemoteMediaPlayer.setOnStatusUpdatedListener(this);
        mRemoteMediaPlayer.setOnMetadataUpdatedListener(this);
    }

    /**
     * Replaces any earlier callback; null is allowed, since every call site checks for it.
     */
    public void setCastPlayerCallback(CastPlayerCallback callback) {
        mCastPlayerCallback = callback;
    }

    /**
     * MediaRouteDialogUpdaterを登録
     */
    public void setMediaRouteDialogUpdater(MediaRouteDialogUpdater updater) {
        mMediaRouteDialogUpdater = updater;
    }

    /**
     * キャストボタンアイコンを追加するメソッド
     */
    public void addCastButton(Menu menu, int id) {
        // The menu item must carry a MediaRouteActionProvider, because the cast is unchecked and
        // any other provider type throws ClassCastException.
        final MenuItem mediaRouteMenuItem = menu.findItem(id);
        final MediaRouteActionProvider mediaRouteActionProvider = (MediaRouteActionProvider) MenuItemCompat
                .getActionProvider(mediaRouteMenuItem);
        // Set the MediaRouteActionProvider selector for device discovery.
        mediaRouteActionProvider.setRouteSelector(mMediaRouteSelector);
    }

    /**
     * メディアルート用キャストボタンアイコンを追加するメソッド
     */
    public void addMediaRouteButton(MediaRouteButton mMediaRouteButton) {
        // The button is kept so clickMediaRouteButton can trigger it later; it uses the custom
        // dialog factory and the same selector as the menu action provider.
        this.mMediaRouteButton = mMediaRouteButton;
        this.mMediaRouteButton.setDialogFactory(new CustomMediaRouteDialogFactory());
        this.mMediaRouteButton.setRouteSelector(mMediaRouteSelector);
    }

    /**
     * キャストボタンを押したときの動作を実施させる。
     */
    public void clickMediaRouteButton() {
        // Requires addMediaRouteButton to have run first; otherwise mMediaRouteButton is null and
        // this throws NullPointerException.
        mMediaRouteButton.performClick();
    }

    /**
     * MediaRouterにCallBackを設定するメソッド
     */
    public void setMediaRouterCallback(Callback callback) {
        // CALLBACK_FLAG_REQUEST_DISCOVERY asks MediaRouter to scan actively for matching routes
        // while this callback stays registered; removeMediaRouterCallback ends that.
        mMediaRouter.addCallback(mMediaRouteSelector, callback, MediaRouter.CALLBACK_FLAG_REQUEST_DISCOVERY);
    }

    /**
     * MediaRouterのCallBackを除去するメソッド
     */
    public void removeMediaRouterCallback(Callback callback) {
        mMediaRouter.removeCallback(callback);
    }

    /**
     * リモコンクラスRemcotActivityを取得するメソッド
     *
     * @return mRemoteActivity
     */
    public Activity getRemoteActivity() {
        return this.mRemoteActivity;
    }

    /**
     * リモコンクラスRemcotActivityをセットするメソッド
     */
    public void setRemoteActivity(Activity remoteActivity) {
        this.mRemoteActivity = remoteActivity;
    }

    /**
     * Clears the cached activity without finishing it, unlike finishRemoteActivity, which finishes
     * it but keeps the reference.
     */
    public void removeRemoteActivity() {
        this.mRemoteActivity = null;
    }

    /**
     * RemoteActivityを終了するメソッド
     */
    public void finishRemoteActivity() {
        if (mRemoteActivity != null) {
            mRemoteActivity.finish();
        }
    }

    /**
     * 渡されたContextが保持中のものならnullにするメソッド
     */
    public void clearContext(Context context) {
        // Compares by identity, so only the exact context object held here is released;
        // stopNotificationService checks for the resulting null.
        if (mContext != null && mContext == context) {
            mContext = null;
        }
    }

    /**
     * Googleキャストアプリケーションを立ち上げるメソッド
     */
    public void launchApp() {
        // Does nothing unless the client is connected; connectDevice calls this from onConnected.
        if (!isConnect()) {
            return;
        }
        // Channel callbacks are attached before the launch, so messages from the receiver reach
        // mRemoteMediaPlayer on its media namespace and CastMessageReceivedCallback on its own
        // namespace; a failure here is only printed and the launch still runs.
        try {
            final CastMessageReceivedCallback messageReceivedCallback = new CastMessageReceivedCallback();
            final String namespace = messageReceivedCallback.getNamespace();
            // リスナとnamespaceを紐付けさせる
            Cast.CastApi.setMessageReceivedCallbacks(mApiClient, mRemoteMediaPlayer.getNamespace(), mRemoteMediaPlayer);
            Cast.CastApi.setMessageReceivedCallbacks(mApiClient, namespace, messageReceivedCallback);
        } catch (Exception error) {
            error.printStackTrace();
        }
        // The launch result callback is empty, so neither success nor failure is acted on here.
        Cast.CastApi.launchApplication(mApiClient, mApplicationId).setResultCallback(
                new ResultCallback<ApplicationConnectionResult>() {
                    @Override
                    public void onResult(ApplicationConnectionResult r) {
                    }
                });
    }

    /**
     * Googleキャストアプリケーションを終了するメソッド
     */
    public void leaveApp() {
        if (!isConnect()) {
            return;
        }
        // Leaves the receiver application without stopping it, in contrast to setDevice(null),
        // which calls stopApplication.
        Cast.CastApi.leaveApplication(mApiClient);
    }

    /**
     * Builds Cast options whose listener reacts to the receiver application going away: statusCode
     * SUCCESS is treated as a normal end and only drops the client and local controllers, while
     * any other code runs the full disconnect and shows a dialog.
     */
    public Cast.CastOptions.Builder getBuilder(CastDevice device) {
        final Listener castClientListener = new Listener() {
            @Override
            public void onApplicationDisconnected(int statusCode) {
                if (statusCode == CastStatusCodes.SUCCESS) {
                    try {
                        // The client is disconnected and nulled so the next connectDevice builds a
                        // fresh one; removeControllers then hides the lock screen, notification
                        // and list controller.
                        mApiClient.disconnect();
                        mApiClient = null;
                        removeControllers();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // disconnect runs stop, reselects the default route and clears the device
                    // before any dialog is shown.
                    disconnect();
                    // ダイアログ未表示ならIntercept表示
                    if (mAlertDialog == null || !mAlertDialog.isShowing()) {
                        // The check above keeps repeated disconnect codes from stacking dialogs;
                        // the cached remote activity is preferred as the owner, and its OK button
                        // finishes and releases that activity.
                        if (mRemoteActivity != null) { // RemoconActivityがキャッシュされていた場合
                            final AlertDialog.Builder builder = new AlertDialog.Builder(mRemoteActivity);
                            builder.setMessage(R.string.intercept_cast_remocon);
                            builder.setPositiveButton(R.string.intercept_dialog_ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface v, int id) {
                                    mRemoteActivity.finish();
                                    mRemoteActivity = null;
                                }
                            });
                            mAlertDialog = builder.create();
                            mAlertDialog.show();
                        } else {
                            try {
                                // mContext may have been released by clearContext, and any
                                // exception from building or showing this dialog is only printed.
                                final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                                builder.setMessage(R.string.intercept_cast_normal);
                                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface v, int id) {
                                    }
                                });
                                mAlertDialog = builder.create();
                                mAlertDialog.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Runs whether or not a dialog was shown.
                    removeControllers();
                }
            }

            @Override
            public void onApplicationStatusChanged() {
            }

            @Override
            public void onVolumeChanged() {
            }
        };
        // The builder is returned unbuilt; connectDevice calls build on it when adding Cast.API.
        return Cast.CastOptions.builder(device, castClientListener);
    }

    /**
     * CastDeviceにGoogleApiClientを通して接続を試行するメソッド、接続後にアプリケーションを立ち上げる。
     */
    public void connectDevice() {
        // The client is bound to the device passed when it is built. While mApiClient is non-null
        // and bound to the selected device, only a reconnect of that same client happens.
        if (mApiClient != null && mSelectedCastDevice != null && !mSelectedCastDevice.equals(mApiClientDevice)) {
            // The old client is dropped so the block below builds one for the newly selected
            // device.
            mApiClient.disconnect();
            mApiClient = null;
        }
        if (mApiClient == null) {
            // Recording the device here gives the equality check above its reference on the next
            // call; setDevice assigns mSelectedCastDevice before calling this.
            mApiClientDevice = mSelectedCastDevice;
            Cast.CastOptions.Builder builder = getBuilder(mSelectedCastDevice);
            mApiClient = new GoogleApiClient.Builder(mContext)
                    .addApi(Cast.API, builder.build())
                    .addConnectionCallbacks(new ConnectionCallbacks() {
                        @Override
                        public void onConnected(Bundle connectionHint) {
                            // Launching waits for onConnected because launchApp returns early
                            // while the client is not connected.
                            launchApp();
                        }

                        @Override
                        public void onConnectionSuspended(int cause) {
                        }
                    })
                    .addOnConnectionFailedListener(new OnConnectionFailedListener() {
                        @Override
                        public void onConnectionFailed(ConnectionResult result) {
                        }
                    })
                    .build();
            mApiClient.connect();
        } else {
            // An existing client is reconnected only when it is not already connected; a connected
            // client for the same device is left as it is.
            if (!mApiClient.isConnected()) {
                mApiClient.connect();
            }
        }
    }

    /**
     * キャストデバイス上で再生を開始する
     */
    public void load(String title, String url, String thumbnail, boolean autoPlay, int position, JSONObject customData) {
        // Requires a connected client and a launched receiver application; otherwise the request
        // is dropped without notice.
        if (!isPlayable()) {
            return;
        }
        // The old artwork is cleared first, so the lock screen and list controller do not show the
        // previous media's image while the new one downloads.
        mMediaImage = null;
        mMediaInfo = buildMediaInfo(title, url, thumbnail, customData);
        // position is the start offset in milliseconds passed to RemoteMediaPlayer.load, and
        // autoPlay decides whether the receiver starts playing at once.
        mRemoteMediaPlayer.load(mApiClient, mMediaInfo, autoPlay, position).setResultCallback(new ResultCallback<MediaChannelResult>() {
            @Override
            public void onResult(MediaChannelResult result) {
                // On failure no callback fires, and mIsLoaded and mIsStopping keep their previous
                // values.
                if (!result.getStatus().isSuccess()) {
                    return;
                }
                if (mCastPlayerCallback != null) {
                    mCastPlayerCallback.onCastPlayerLoad();
                }
                getMediaImage(); // ロック画面描画用画像取得
                // mIsStopping is reset so a later stop is not skipped by the stopping guard in
                // stop.
                mIsLoaded = true;
                mIsStopping = false;
            }
        });
    }

    /** ロード完了のコールバックを呼び出すメソッド */
    public void remoteReload() {
        // Fires the load callback without sending anything to the receiver.
        if (mCastPlayerCallback != null) {
            mCastPlayerCallback.onCastPlayerLoad();
        }
    }

    /**
     * Builds movie metadata with the title and a single thumbnail image and attaches customData;
     * getMediaImage later downloads that first image.
     */
    public MediaInfo buildMediaInfo(String title, String url, String thumbnail, JSONObject customData) {
        final int mediaType = 1; // MovieType
        final MediaMetadata metadata = new MediaMetadata(mediaType);
        metadata.putString(MediaMetadata.KEY_TITLE, title);
        final WebImage image = new WebImage(Uri.parse(thumbnail));
        metadata.addImage(image);
        // The content type is fixed, so every item built here is announced to the receiver with
        // the same type, whatever its url.
        return new MediaInfo.Builder(url).setStreamType(MediaInfo.STREAM_TYPE_BUFFERED).setContentType("application/vnd.ms-sstr+xml")
                .setMetadata(metadata).setCustomData(customData).build();
    }

    /**
     * Chromecastデバイスのセット
     */
    public void setDevice(CastDevice selectedDevice) {
        // The friendly name is cached for the lock screen artist field and the list controller
        // subtitle.
        mSelectedCastDevice = selectedDevice;
        if (mSelectedCastDevice != null) {
            mDeviceName = mSelectedCastDevice.getFriendlyName();
        } else {
            mDeviceName = null;
        }
        // A null device stops the receiver application while still connected but keeps the client;
        // a non-null device discards saved resume parameters and then builds or reuses the
        // connection.
        if ((mSelectedCastDevice == null)) {
            if (mApiClient != null && mApiClient.isConnected()) {
                Cast.CastApi.stopApplication(mApiClient);
            }
        } else {
            initCastResumeParams();
            connectDevice();
        }
    }

    /**
     * キャストデバイス上のメディア再生を再開させる
     */
    public void play() {
        // Requires a connected client and a launched application.
        if (!isPlayable()) {
            return;
        }
        // Commands are only sent once a media status exists. Otherwise a status request is made
        // and play runs again from its result if a status arrived, which repeats the isPlayable check.
        if (mRemoteMediaPlayer.getMediaStatus() == null) {
            mRemoteMediaPlayer.requestStatus(mApiClient).setResultCallback(new ResultCallback<MediaChannelResult>() {
                @Override
                public void onResult(MediaChannelResult result) {
                    if (mRemoteMediaPlayer.getMediaStatus() != null) {
                        play();
                    }
                }
            });
        } else {
            // The result status is not inspected, so the callback, cached state, list controller,
            // lock screen button and notification refresh run for any result.
            mRemoteMediaPlayer.play(mApiClient).setResultCallback(new ResultCallback<MediaChannelResult>() {
                @Override
                public void onResult(MediaChannelResult result) {
                    {
                        if (mCastPlayerCallback != null) {
                            mCastPlayerCallback.onCastPlayerPlay();
                        }
                        // ListController動作用
                        updateMediaStatus();
                        // updateMediaStatus has just refreshed mPlayerState and mIdleReason, so
                        // the list controller gets the latest values.
                        if (mCastController != null) {
                            mCastController.setPlaybackStatus(mPlayerState, mIdleReason);
                        }
                        // ロック画面再生ボタン動作
                        updateLockScreenMediaButton(true);
                        // The service is only started again when it is already running;
                        // startService on a running service delivers another start command to it
                        // rather than creating a second instance.
                        if (isServiceRunning()) {
                            startNotificationService();
                        }
                    }

                }
            });
        }
    }

    /**
     * キャストデバイス上のメディア再生を一時停止させる
     */
    public void pause() {
        // Same status-first pattern as play: with no media status yet, a status request is sent
        // and pause reruns from its reply.
        if (!isPlayable()) {
            return;
        }
        if (mRemoteMediaPlayer.getMediaStatus() == null) {
            mRemoteMediaPlayer.requestStatus(mApiClient).setResultCallback(new ResultCallback<MediaChannelResult>() {
                @Override
                public void onResult(MediaChannelResult result) {
                    if (mRemoteMediaPlayer.getMediaStatus() != null) {
                        pause();
                    }
                }
            });
        } else {
            // As with play, the completion steps run for any result, and the lock screen button is
            // switched to paused.
            mRemoteMediaPlayer.pause(mApiClient).setResultCallback(new ResultCallback<MediaChannelResult>() {
                @Override
                public void onResult(MediaChannelResult result) {
                    if (mCastPlayerCallback != null) {
                        mCastPlayerCallback.onCastPlayerPause();
                    }
                    // ListController動作用
                    updateMediaStatus();
                    if (mCastController != null) {
                        mCastController.setPlaybackStatus(mPlayerState, mIdleReason);
                    }
                    // ロック画面再生ボタン動作
                    updateLockScreenMediaButton(false);
                    if (isServiceRunning()) {
                        startNotificationService();
                    }
                }
            });
        }
    }

    /**
     * キャストデバイスで再生を停止させる。 やる処理 : 1,再生停止, 2,各種controller除去, 3,再生停止時間保存
     */
    public void stop() {
        // mIsLoaded is cleared before anything else, so isLoaded reports false even when the stop
        // below is deferred or skipped.
        mIsLoaded = false; // load終了フラグ
        if (!isConnect()) { // 接続切れていた場合
            // With no connection, only the stopping flag is reset and the position saved; nothing
            // is sent to the receiver.
            mIsStopping = false;
            positionSave();
            return;
        }
        // A stop already in flight makes this call do nothing until its result arrives and clears
        // mIsStopping.
        if (!mIsStopping) { // stop中でないなら
            if (mRemoteMediaPlayer.getMediaStatus() == null) { // mediastatusの取得
                // With no status yet, the stop request waits for a status reply and then runs stop
                // again if a status arrived, which re-checks the connection and the stopping flag.
                mRemoteMediaPlayer.requestStatus(mApiClient).setResultCallback(new ResultCallback<MediaChannelResult>() {
                    @Override
                    public void onResult(MediaChannelResult result) {
                        if (mRemoteMediaPlayer.getMediaStatus() != null) {
                            stop();
                        }
                    }
                });
            } else {
                // Set before sending, so a second stop issued before the result comes back is
                // ignored.
                mIsStopping = true; // 停止開始フラグ
                mRemoteMediaPlayer.stop(mApiClient).setResultCallback(new ResultCallback<MediaChannelResult>() {
                    @Override
                    public void onResult(MediaChannelResult result) {
                        mIsStopping = false; // 停止完了フラグ
                        if (mCastPlayerCallback != null) {
                            mCastPlayerCallback.onCastPlayerStop();
                        }
                    }
                });
                // Controllers are removed and the position is saved right after the stop is sent,
                // without waiting for its result, so positionSave reads the approximate position
                // as it stood when stop was issued.
                removeControllers();
                positionSave();
            }
        }
    }

    /**
     * キャストデバイス上のメディアを指定位置へシークする
     */
    public void seek(final int position, final boolean play) {
        // Requires a launched application and follows the same status-first rerun as play.
        if (!isPlayable()) {
            return;
        }
        if (mRemoteMediaPlayer.getMediaStatus() == null) {
            mRemoteMediaPlayer.requestStatus(mApiClient).setResultCallback(new ResultCallback<MediaChannelResult>() {
                @Override
                public void onResult(MediaChannelResult result) {
                    if (mRemoteMediaPlayer.getMediaStatus() != null) {
                        seek(position, play);
                    }
                }
            });
        } else {
            // play true resumes playback after the seek, false leaves it paused; position is in
            // milliseconds, so seek(90000, false) moves to 1:30 and stays paused.
            final int resumeState = (!play) ? RemoteMediaPlayer.RESUME_STATE_PAUSE : RemoteMediaPlayer.RESUME_STATE_PLAY;
            mRemoteMediaPlayer.seek(mApiClient, position, resumeState).setResultCallback(new ResultCallback<MediaChannelResult>() {
                @Override
                public void onResult(MediaChannelResult result) {
                    if (mCastPlayerCallback != null) {
                        mCastPlayerCallback.onCastPlayerSeek();
                    }
                }
            });
        }
    }

    /**
     * 現在の再生時間を返すメソッド
     */
    public long getPosition() {
        // Returns 0 when the application is not launched or no status has arrived yet; in that
        // second case a status request is sent, and the getPosition rerun from its reply does not
        // hand its value to this caller.
        long position = 0;
        if (!isPlayable()) {
            return position;
        }
        if (mRemoteMediaPlayer.getMediaStatus() == null) {
            mRemoteMediaPlayer.requestStatus(mApiClient).setResultCallback(new ResultCallback<MediaChannelResult>() {
                @Override
                public void onResult(MediaChannelResult result) {
                    if (mRemoteMediaPlayer.getMediaStatus() != null) {
                        getPosition();
                    }
                }
            });
        } else {
            // getApproximateStreamPosition extrapolates from the last status, so the value
            // advances between calls without new status messages.
            position = mRemoteMediaPlayer.getApproximateStreamPosition();
        }
        return position;
    }

    /**
     * 再生メディアの長さを取得するメソッド
     */
    public long getDuration() {
        // Read from the cached MediaInfo that load or onMetadataUpdated stores; 0 when nothing is
        // cached.
        long duration = 0;
        if (mMediaInfo != null) {
            duration = mMediaInfo.getStreamDuration();
        }
        return duration;
    }

    public double getVolume() {
        // Reads the receiver volume through the current client, on the Cast scale of 0.0 to 1.0;
        // no connection check is made here.
        return Cast.CastApi.getVolume(mApiClient);
    }

    public void setVolume(double volume) {
        // The three exception types Cast.CastApi.setVolume can throw here are only printed, so a
        // failed volume change gives no signal to the caller.
        try {
            {
                Cast.CastApi.setVolume(mApiClient, volume);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies player state and idle reason from the latest receiver status into the cached fields;
     * returns false and leaves the previous values in place when there is no client or no status
     * yet, so callers that ignore the return read the last known state.
     */
    private boolean updateMediaStatus() {
        final MediaStatus mediaStatus = mRemoteMediaPlayer.getMediaStatus();
        if (mApiClient == null || mRemoteMediaPlayer == null || mediaStatus == null) {
            return false;
        }

        mPlayerState = mediaStatus.getPlayerState();
        mIdleReason = mRemoteMediaPlayer.getMediaStatus().getIdleReason();
        return true;
    }

    /**
     * Clearing the params makes isResumable return false; setDevice does this for each newly
     * selected device.
     */
    public void initCastResumeParams() {
        mCastResumeParams = null;
    }

    public void setCastResumeParams(CastResumeParams params) {
        mCastResumeParams = params;
    }

    public CastResumeParams getCastResumeParams() {
        return mCastResumeParams;
    }

    /**
     * True exactly when setCastResumeParams stored a non-null value since the last
     * initCastResumeParams.
     */
    public boolean isResumable() {
        if (mCastResumeParams != null) {
            return true;
        }
        return false;
    }

    /**
     * Re-attaches to media already on the receiver: it asks for status and, on success, marks the
     * media loaded and rebuilds artwork, lock screen and list controller without sending a load;
     * only a non-null client is required.
     */
    public void setupResumeMedia() {
        if (mApiClient != null) {
            mRemoteMediaPlayer.requestStatus(mApiClient).setResultCallback(new ResultCallback<MediaChannelResult>() {
                @Override
                public void onResult(MediaChannelResult mediaChannelResult) {
                    final Status status = mediaChannelResult.getStatus();
                    if (status.isSuccess()) {
                        mIsLoaded = true;
                        // getMediaImage works from mMediaInfo, so artwork is fetched here only if
                        // load or onMetadataUpdated has already filled it.
                        updateMediaStatus();
                        getMediaImage();
                        setLockScreen();
                        if (mCastController != null) {
                            setupListController();
                        }
                    }
                }
            });
        }
    }

    /** 再生止めた時間を保存 */
    private void positionSave() {
        // Nothing is saved when no media info is cached; the position goes to ResumeUtil together
        // with whatever entity setResumeContentsEntity stored.
        if (mMediaInfo != null && mRemoteMediaPlayer != null) {
            final long position = mRemoteMediaPlayer.getApproximateStreamPosition();
            mResumeUtil.reflectionResumeContents(mResumeContentsEntity, position);
        }
    }

    /**
     * Chromecast接続解除後にcached Controllerを消去するメソッド
     */
    public void removeControllers() {
        // The lock screen, notification service and list controller are torn down first, then the
        // route dialog is told to refresh.
        removeLockScreen();
        stopNotificationService();
        removeListController();
        if (mMediaRouteDialogUpdater != null) {
            mMediaRouteDialogUpdater.update();
        }
    }

    /**
     * キャストデバイス上のメディアが再生中か否かを返すメソッド バッファ中・一時停止中も含む
     */
    public boolean isPlaying() {
        // Buffering and paused count as playing, so togglePlay and onMetadataUpdated treat any
        // active media as playing; idle, or no fresh status, returns false.
        boolean isPlaying = false;
        if (!isPlayable()) {
            return isPlaying;
        }
        if (updateMediaStatus()) {
            switch (mPlayerState) {
                case MediaStatus.PLAYER_STATE_BUFFERING: // 緩衝中
                case MediaStatus.PLAYER_STATE_PAUSED: // 一時停止中
                case MediaStatus.PLAYER_STATE_PLAYING: // 再生中
                    isPlaying = true;
            }
        }
        return isPlaying;
    }

    /**
     * 再生中なら一時停止、一時停止中なら再生に切り替える
     */
    public void togglePlay() {
        // Buffering passes isPlaying but matches neither case, so a toggle while buffering does
        // nothing.
        if (isPlaying()) {
            switch (mPlayerState) {
                case MediaStatus.PLAYER_STATE_PLAYING:
                    pause();
                    break;
                case MediaStatus.PLAYER_STATE_PAUSED:
                    play();
                    break;
            }
        }
    }

    // //*********************************
    // lockScreen
    // //*********************************//
    /** 選択されたデバイス名を取得するメソッド */
    public String getDeviceName() {
        return mDeviceName;
    }

    /**
     * ロック画面再生コントローラーを使用可能にするメソッド
     */
    public void setLockScreen() {
        // Any earlier client is removed first, so registering again does not leave a second
        // RemoteControlClient or receiver behind.
        if (isLockScreenEnable()) {
            removeLockScreen();
            final AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
            final Intent mediaButtonIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);
            final ComponentName remoteControlReceiver = new ComponentName(mContext, RemoteControlReceiver.class);

            audioManager.registerMediaButtonEventReceiver(remoteControlReceiver); // RemoteのKEY EVENTを受け取れる
            // Audio focus is requested with a null listener, so focus changes made by other apps
            // are not observed here.
            audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

            mediaButtonIntent.setComponent(remoteControlReceiver);
            final int intentPendingFlag;
            // FLAG_IMMUTABLE is added from API 23, where that flag exists; older versions get
            // FLAG_UPDATE_CURRENT alone, which replaces the extras of any matching existing
            // PendingIntent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                intentPendingFlag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
            } else {
                intentPendingFlag = PendingIntent.FLAG_UPDATE_CURRENT;
            }
            final PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, 0, mediaButtonIntent, intentPendingFlag);

            mRemoteControlClient = new RemoteControlClient(pendingIntent);
            audioManager.registerRemoteControlClient(mRemoteControlClient);
            // The client is registered with both AudioManager and MediaRouter; removeLockScreen
            // undoes both registrations.
            mMediaRouter.addRemoteControlClient(mRemoteControlClient);
            // Starts in the playing state with only the play/pause key enabled;
            // updateLockScreenMediaButton switches between playing and paused afterwards.
            mRemoteControlClient.setPlaybackState(RemoteControlClient.PLAYSTATE_PLAYING);
            mRemoteControlClient.setTransportControlFlags(RemoteControlClient.FLAG_KEY_MEDIA_PLAY_PAUSE);
        }
    }

    /**
     * ロック画面の情報を更新させる。
     */
    public void updateLockScreenInfo() {
        // Title, device name and artwork are written together, and editMetadata(true) starts from
        // empty, so earlier metadata is replaced; onPostExecute calls this once artwork arrives.
        if (isLockScreenEnable()) {
            if (mRemoteControlClient != null) {
                mRemoteControlClient.editMetadata(true)
                        .putString(MediaMetadataRetriever.METADATA_KEY_TITLE, getMediaTitle())
                        .putString(MediaMetadataRetriever.METADATA_KEY_ALBUMARTIST, getDeviceName())
                        .putBitmap(RemoteControlClient.MetadataEditor.BITMAP_KEY_ARTWORK, getLockMediaIcon()).apply();
            }
        }
    }

    /**
     * Only touches an existing client, so calls made before setLockScreen do nothing.
     */
    public void updateLockScreenMediaButton(boolean isPlaying) {
        if (isLockScreenEnable()) {
            if (mRemoteControlClient != null) {
                if (isPlaying) {
                    mRemoteControlClient.setPlaybackState(RemoteControlClient.PLAYSTATE_PLAYING);
                } else {
                    mRemoteControlClient.setPlaybackState(RemoteControlClient.PLAYSTATE_PAUSED);
                }
            }
        }
    }

    /**
     * ロック画面再生コントローラーを破棄するメソッド
     */
    private void removeLockScreen() {
        // The same receiver component used in setLockScreen is unregistered, and the field is
        // nulled so setLockScreen can start over.
        if (isLockScreenEnable() && mRemoteControlClient != null) {
            final AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
            audioManager.abandonAudioFocus(null);
            audioManager.unregisterRemoteControlClient(mRemoteControlClient);
            audioManager.unregisterMediaButtonEventReceiver(new ComponentName(mContext, RemoteControlReceiver.class));
            mMediaRouter.removeRemoteControlClient(mRemoteControlClient);
            mRemoteControlClient = null;
        }
    }

    /**
     * Lock screen work is limited to API 16 and above.
     */
    private boolean isLockScreenEnable() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    /**
     * cast再生のオンオフを切り替えるメソッド return 再生したか止めたかを示すメッセージ
     */
    public String switchPausePlay() {
        // Uses the cached state: any state other than playing, including idle or buffering, sends
        // play; the returned text reflects the branch taken, not whether the command succeeded.
        updateMediaStatus();
        String resultMssage;
        if (mPlayerState == MediaStatus.PLAYER_STATE_PLAYING) {
            pause();
            resultMssage = "再生を停止しました";
        } else {
            play();
            resultMssage = "再生を開始しました";
        }
        return resultMssage;
    }

    /**
     * 現在cast再生されているメディアの再生状態を取得するメソッド 1 idle, 2 playing, 3 pause, 4 buffering
     */
    public int getMediaPlayerStatus() {
        // Returns the last known state when no fresh status is available, since updateMediaStatus
        // then leaves mPlayerState untouched.
        updateMediaStatus();
        return mPlayerState;
    }

    // //*********************************
    // show large remocon
    // //*********************************//
    private void getMediaImage() {
        // Only the first image of the metadata is fetched, off the main thread through
        // AsyncGetMediaImage.
        if (mMediaInfo != null) {
            final MediaMetadata metadata = mMediaInfo.getMetadata();
            // Metadata without any image is skipped. Metadata reported by the receiver is
            // used here as well as the metadata built in buildMediaInfo.
            if (metadata == null || !metadata.hasImages()) {
                return;
            }
            final WebImage image = metadata.getImages().get(0);
            final Uri imageUrl = image.getUrl();
            new AsyncGetMediaImage().execute(imageUrl.toString());
        }
    }

    /**
     * Null until a download finishes for the current media, since load and onMetadataUpdated clear
     * it.
     */
    public Bitmap getRemoconMediaImage() {
        return mMediaImage;
    }

    /**
     * アイコン画像の大きさを縦横比を保護しながら変更するメソッド
     */
    public Bitmap getNotifyMediaIcon() {
        // Scales by the longer side so the result fits the notification large icon and keeps its
        // aspect ratio; for example 400x300 with a width dimension of 64 px gives scale 0.16 and a
        // 64x48 bitmap.
        Bitmap bitmap = null;
        if (mMediaImage != null) {
            final Resources resources = mContext.getResources();
            final float scale;
            final int width = mMediaImage.getWidth();
            final int height = mMediaImage.getHeight();
            if (width > height) {
                scale = resources.getDimension(R.dimen.notification_large_icon_width) / width;
            } else {
                scale = resources.getDimension(R.dimen.notification_large_icon_height) / height;
            }
            final Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            bitmap = Bitmap.createBitmap(mMediaImage, 0, 0, width, height, matrix, true);
        }
        return bitmap;
    }

    /** 正方形の画像へ修正 */
    public Bitmap getLockMediaIcon() {
        // Pads a non-square image, centred, onto a transparent square as wide as its longer side;
        // for example 200x100 gives size 200 with offsets 0 and 50. Square images are returned as
        // they are, not copied.
        Bitmap bitmap = null;
        if (mMediaImage != null) {
            final int width = mMediaImage.getWidth();
            final int height = mMediaImage.getHeight();
            if (width != height) {
                final int size = Math.max(width, height);
                // The subtraction and division are done on ints before Math.round, so an odd
                // difference drops the half pixel: width 100 and height 51 give centerY 24.
                final int centerX = Math.round((size - width) / 2);
                final int centerY = Math.round((size - height) / 2);
                bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                final Canvas canvas = new Canvas(bitmap);
                canvas.drawBitmap(mMediaImage, centerX, centerY, null);
            } else {
                bitmap = mMediaImage;
            }
        }
        return bitmap;
    }

    /**
     * Downloads and decodes the image at the first URL; onPostExecute runs on the main thread and
     * writes the shared mMediaImage.
     */
    public class AsyncGetMediaImage extends AsyncTask<String, Void, Bitmap> {
        @Override
        protected Bitmap doInBackground(String... url) {
            Bitmap bmp = null;
            try {
                // The stream is closed in finally even when decoding fails; an IOException is
                // printed and leaves the result null.
                final InputStream is = FirebasePerfUrlConnection.openStream(new URL(url[0]));
                try {
                    bmp = BitmapFactory.decodeStream(is);
                } finally {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return bmp;
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            // A failed download keeps the image already held, yet the lock screen and route dialog
            // are refreshed in every case.
            if (bitmap != null) {
                mMediaImage = bitmap;
            }
            updateLockScreenInfo();
            if (mMediaRouteDialogUpdater != null) {
                mMediaRouteDialogUpdater.update();
            }
        }
    }

    /**
     * MediaInfoからカスタムデータを取得するメソッド
     */
    public JSONObject getMediaCustom() {
        // Null when no media info is cached or the media carries no custom data.
        JSONObject jsonObj = null;
        if (mMediaInfo != null) {
            jsonObj = mMediaInfo.getCustomData();
        }
        return jsonObj;
    }

    /**
     * MediaInfoからメディアのtitleを取得するメソッド ロック画面update時などに必要
     */
    public String getMediaTitle() {
        // Reads the title from the cached media's metadata; null when no media info is cached.
        String title = null;
        if (mMediaInfo != null) {
            final MediaMetadata metadata = mMediaInfo.getMetadata();
            title = metadata.getString(MediaMetadata.KEY_TITLE);
        }
        return title;
    }

    // //*********************************
    // service
    // //*********************************//

    /**
     * 通知サービスを開始するメソッド
     */
    public boolean startNotificationService() {
        // Returns true when startService reports a component; the intent is explicit and limited
        // to this package, and it needs mContext to still be set.
        boolean isStarted = false;

        final Intent intent = new Intent(mContext, CastNotificationService.class);
        intent.setPackage(mContext.getPackageName());
        ComponentName serviceIntent = mContext.startService(intent);
        if (serviceIntent != null) {
            isStarted = true;
        }
        return isStarted;
    }

    public void stopNotificationService() {
        // Skipped once clearContext has released the context.
        if (mContext != null) {
            final Intent notifyService = new Intent(mContext, CastNotificationService.class);
            mContext.stopService(notifyService);
        }
    }

    /** 再生終了時の処理を行い、エラーで停止した場合にtrueを返すメソッド */
    public boolean isFinished() {
        // Acts on the cached state after a refresh: a normal end shows a toast and returns false,
        // an error end stops playback and returns true, and every other state returns false with
        // no side effect.
        updateMediaStatus();
        boolean IsFinished = false;
        if (mPlayerState == MediaStatus.PLAYER_STATE_IDLE) {
            switch (mIdleReason) {
                case MediaStatus.IDLE_REASON_FINISHED:
                    Toast.makeText(mContext, R.string.cast_play_finish, Toast.LENGTH_LONG).show();
                    break;
                case MediaStatus.IDLE_REASON_ERROR:
                    stop();
                    IsFinished = true;
                    break;
            }
        }
        return IsFinished;
    }

    /** バッファ中か否か */
    public boolean isBuffering() {
        // Can report the last known state when no fresh status exists.
        updateMediaStatus();
        return (mPlayerState == MediaStatus.PLAYER_STATE_BUFFERING);
    }

    // //******************************
    // Util System用
    // //******************************//
    /** Caster側との接続か否か */
    public boolean isConnect() {
        // Connected means a client exists and is connected; the receiver application may still be
        // absent.
        return (mApiClient != null && mApiClient.isConnected());
    }

    /** アプリケーションが立ち上がっているか否か */
    public boolean isApplicationLaunched() {
        // If getApplicationStatus throws, status keeps its non-null initial value and the method
        // still returns true; only a null status returned while connected, or no connection, gives
        // false.
        if (isConnect()) {
            String status = "";
            try {
                status = Cast.CastApi.getApplicationStatus(mApiClient);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (status != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * 再生状態へのContorollが可能な状況か否か
     */
    public boolean isPlayable() {
        // Gives the same result as isApplicationLaunched; load, play, pause, seek, getPosition and
        // isPlaying gate on it.
        if (isApplicationLaunched()) {
            return true;
        }
        return false;
    }

    /** メディアのロードが完了しているか否か */
    public boolean isLoaded() {
        return mIsLoaded;
    }

    /**
     * True from the moment a stop is sent until its result arrives.
     */
    public boolean isStopping() {
        return mIsStopping;
    }

    /** 切断時のダイアログが表示中か否か */
    public boolean isAlertDialogShowing() {
        // False when no dialog has been created yet.
        boolean isShowing = false;
        if (mAlertDialog != null) {
            isShowing = mAlertDialog.isShowing();
        }
        return isShowing;
    }

    /**
     * Scans all running services, with Integer.MAX_VALUE as the limit, and matches on the
     * canonical class name; needs mContext.
     */
    private boolean isServiceRunning() {
        final ActivityManager manager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        final int maxNum = Integer.MAX_VALUE;
        final List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(maxNum);
        final String name = CastNotificationService.class.getCanonicalName();
        for (ActivityManager.RunningServiceInfo serviceInfo : services) {
            final String className = serviceInfo.service.getClassName();
            if (name.equals(className)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Chromecast接続解除やアプリケーション破棄時の処理
     */
    public void disconnect() {
        // stop runs first, while the client is still connected, so a stop can still be sent; then
        // the default route is selected and setDevice(null) stops the receiver application, and
        // the state is reset to idle last so later reads see idle.
        stop();
        mMediaRouter.selectRoute(mMediaRouter.getDefaultRoute());
        setDevice(null);
        mPlayerState = MediaStatus.PLAYER_STATE_IDLE;
    }

    /**
     * Chromecastレシーバーが終了したら呼ぶ
     */
    public void applicationEnd() {
        // Only tears down local controllers; the connection and selected device stay as they are.
        removeControllers();
    }

    // ******
    // callback
    // ******
    @Override
    public void onStatusUpdated() {
        // Runs for each receiver status message: refreshes cached state, re-sends the notification
        // start command if the service is running, rebuilds the list controller and forwards to
        // the callback.
        updateMediaStatus();
        if (isServiceRunning()) {
            startNotificationService();
        }
        if (mCastController != null) {
            setupListController();
        }
        if (mCastPlayerCallback != null) {
            mCastPlayerCallback.onCastPlayerStatusUpdated();
        }
    }

    @Override
    public void onMetadataUpdated() {
        // Clears the artwork and replaces mMediaInfo with what the receiver reports; mIsLoaded
        // becomes true only when that media is active, and is otherwise left as it was.
        mMediaImage = null;
        mMediaInfo = mRemoteMediaPlayer.getMediaInfo();
        if (isPlaying()) {
            mIsLoaded = true;
        }
        getMediaImage();
        // setupListController returns at once when no controller is set.
        setupListController();
        if (mCastPlayerCallback != null) {
            mCastPlayerCallback.onCastPlayerMetadataUpdated();
        }
    }

    // //*****************
    // ListController
    // //*****************/
    public void setListController(CastListController controller) {
        // The controller set here is the one setupListController, removeListController and the
        // delayed runnables update.
        mCastController = controller;
    }

    public void setupListController() {
        if (mCastController == null) {
            return;
        }
        updateMediaStatus();
        // Only active states fill the controller; idle hides it with GONE.
        if (mPlayerState == MediaStatus.PLAYER_STATE_PAUSED || mPlayerState == MediaStatus.PLAYER_STATE_BUFFERING
                || mPlayerState == MediaStatus.PLAYER_STATE_PLAYING) {
            if (mMediaImage != null) {
                mCastController.setIcon(mMediaImage);
            } else {
                // Without artwork a loading icon is shown, and updateListControllerImage polls
                // every DELAYED_REMOCON ms until mMediaImage is set.
                mCastController.setLoadingIcon();
                new Handler().postDelayed(updateListControllerImage, DELAYED_REMOCON);
            }
            mCastController.setTitle(getMediaTitle());
            mCastController.setSubTitle(mContext.getString(R.string.playing_device_miniremocon, getDeviceName()));
            mCastController.setPlaybackStatus(mPlayerState, mIdleReason);
            if (mPlayerState == MediaStatus.PLAYER_STATE_BUFFERING) {
                // While buffering, the button state is polled again every DELAYED_REMOCON ms until
                // another state arrives.
                new Handler().postDelayed(updateListControllerButton, DELAYED_REMOCON);
            }
            // A new listener is set on every refresh, replacing the previous one, and it reads
            // mPlayerState at click time.
            mCastController.getPlayPause().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isPlayable()) {
                        if (mPlayerState == MediaStatus.PLAYER_STATE_PLAYING) {
                            pause();
                        } else {
                            // Non-live media resumes only from paused, while live media plays only
                            // from idle; for example a live stream in PAUSED or a non-live one in
                            // IDLE ignores the tap, as does any media while buffering.
                            boolean isLive = false;
                            if (mMediaInfo != null && mMediaInfo.getStreamType() == MediaInfo.STREAM_TYPE_LIVE) {
                                isLive = true;
                            }
                            if ((mPlayerState == MediaStatus.PLAYER_STATE_PAUSED && !isLive)
                                    || (mPlayerState == MediaStatus.PLAYER_STATE_IDLE && isLive)) {
                                play();
                            }
                        }
                    }
                }
            });
            mCastController.getContainer().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChromecastManager.getInstance().removeRemoconDislpayCallback();
                    ChromecastManager.getInstance().displayRemocon();
                }
            });
        } else {
            mCastController.setVisibility(View.GONE);
        }
    }

    public void removeListController() {
        if (mCastController != null) {
            // The controller gets the cached state from before the refresh, and is then hidden.
            mCastController.setPlaybackStatus(mPlayerState, mIdleReason);
            updateMediaStatus();
            mCastController.setVisibility(View.GONE);
        }
    }

    /**
     * 画像が取得できるまで待ってからListControllerのアイコンを更新する
     */
    private final Runnable updateListControllerImage = new Runnable() {
        @Override
        public void run() {
            // Reposts itself with no retry limit for as long as no artwork arrives, and it calls
            // mCastController, so the controller has to stay set while polling.
            if (mMediaImage == null) {
                new Handler().postDelayed(updateListControllerImage, DELAYED_REMOCON);
            } else {
                mCastController.setIcon(mMediaImage);
            }
        }
    };

    /**
     * Polls the player state once per DELAYED_REMOCON while buffering, then pushes the final state
     * to the list controller.
     */
    private final Runnable updateListControllerButton = new Runnable() {
        @Override
        public void run() {
            updateMediaStatus();
            // バッファ中の間はステータスを再確認する
            if (mPlayerState == MediaStatus.PLAYER_STATE_BUFFERING) {
                new Handler().postDelayed(updateListControllerButton, DELAYED_REMOCON);
            } else {
                mCastController.setPlaybackStatus(mPlayerState, mIdleReason);
            }
        }
    };

    //
    // ResumeContents
    //
    public ResumeContentsEntity getResumeContentsEntity() {
        // The entity that positionSave hands to ResumeUtil; null unless setResumeContentsEntity
        // was called.
        return mResumeContentsEntity;
    }

    public void setResumeContentsEntity(ResumeContentsEntity params) {
        mResumeContentsEntity = params;
    }
}
